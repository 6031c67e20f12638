import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class SaveData 
extends RecordStoreManager {

 public int level, completed;

 public SaveData(String data) {
   super(data);
   openStore2();
 }

 public final void openStore2() {
   try {
     openStore();
     if(store != null) { super.closeStore(); return; }
   }catch(Exception ex) {
     System.out.println("Could not open record store.");
   }
 }

 public final boolean isComplete() {
   if(completed == 1) return true; else return false;
 }

 public final void saveProgress(int level, int completed) {
   openStore();
   this.level = level;
   this.completed = completed;
   writeRecord();
   if(store != null) super.closeStore();
 }

 public final void loadRecords() {
   try {
     byte[] rec = store.getRecord(1);
     DataInputStream inData =
            new DataInputStream(new ByteArrayInputStream(rec,
                                                         0, rec.length));
     level = inData.readInt();
     completed = inData.readInt();

   } catch (Exception e) {
     System.out.println("The data could not be loaded from the record store.");
   }
 }

 public final void createDefaults() {
   level = 1;
   completed = 1;
   try {
     ByteArrayOutputStream outputData = new ByteArrayOutputStream();
     DataOutputStream dataStream = new DataOutputStream(outputData);
     dataStream.writeInt(level);
     dataStream.writeInt(completed);
     dataStream.flush();
     dataStream.close();
     byte[] record = outputData.toByteArray();
     store.addRecord(record, 0, record.length);
   } catch(Exception ex) {
     System.out.println("Unable to update the record store. " + ex);
   }
 }

 private void writeRecord() {
   try {
     ByteArrayOutputStream outputData = new ByteArrayOutputStream();
     DataOutputStream dataStream = new DataOutputStream(outputData);
     dataStream.writeInt(level);
     dataStream.writeInt(completed);
     dataStream.flush();
     dataStream.close();
     byte[] record = outputData.toByteArray();
     store.setRecord(1, record, 0, record.length);
   } catch(Exception ex) {
     System.out.println("Unable to update the record store. " + ex);
   }
 }

}
