/*
 * Keeps the sound and vibration settings in record 1 of a record store as two ints written with
 * DataOutputStream, 8 bytes in all. The store is opened for an operation and closed afterwards.
 * loadRecords(), createDefaults() and writeRecord() expect the store field to be open already.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class SaveData 
extends RecordStoreManager {

 /**
  * 1 means on.
  */
 public int sound, vibration;

 public SaveData(String name) {
   super(name);
   loadStore();
 }

 public final void loadStore() {
   try {
     openStore();
     // The store is closed again right after opening; this method reads nothing itself.
     if(store != null) { super.closeStore(); return; }
   }catch(Exception ex) {
     System.out.println("Could not open record store.");
   }
 }

 public final boolean isVibrationOn() {
   // Any value other than 1 counts as off.
   if(vibration == 1) return true; else return false;
 }

 public final void saveSettings(int sound, int vibration) {
   // Opens the store, updates the fields, overwrites the record, then closes.
   openStore();
   this.sound = sound;
   this.vibration = vibration;
   writeRecord();
   if(store != null) super.closeStore();
 }

 public final void loadRecords() {
   try {
     // Reads the ints in the order they were written; on any failure the fields keep their
     // previous values.
     byte[] rec = store.getRecord(1);
     DataInputStream inData =
            new DataInputStream(new ByteArrayInputStream(rec,
                                                         0, rec.length));
     sound = inData.readInt();
     vibration = inData.readInt();

   } catch (Exception e) {
     System.out.println("The data could not be loaded from the record store.");
   }
 }

 public final void createDefaults() {
   sound = 1;
   vibration = 1;
   try {
     ByteArrayOutputStream outputData = new ByteArrayOutputStream();
     DataOutputStream dataStream = new DataOutputStream(outputData);
     dataStream.writeInt(sound);
     dataStream.writeInt(vibration);
     dataStream.flush();
     dataStream.close();
     byte[] record = outputData.toByteArray();
     // addRecord appends a new record; in an empty store that is record ID 1, which loadRecords()
     // and writeRecord() use.
     store.addRecord(record, 0, record.length);
   } catch(Exception ex) {
     System.out.println("Unable to update the record store. " + ex);
   }
 }

 private void writeRecord() {
   try {
     ByteArrayOutputStream outputData = new ByteArrayOutputStream();
     DataOutputStream dataStream = new DataOutputStream(outputData);
     dataStream.writeInt(sound);
     dataStream.writeInt(vibration);
     dataStream.flush();
     dataStream.close();
     byte[] record = outputData.toByteArray();
     // setRecord replaces record 1 in place, so that record must already exist.
     store.setRecord(1, record, 0, record.length);
   } catch(Exception ex) {
     System.out.println("Unable to update the record store. " + ex);
   }
 }

}
