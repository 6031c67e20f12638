import javax.microedition.rms.RecordStore;

/**
 * This class manages a record store.
 * <br><br>
 * It can open the record store and read values or set default values.
 * <br><br>
 */

public abstract class RecordStoreManager {
	private String storeName;
	public RecordStore store;
	
	
	/**
	 * Class constructor.
	 * <br><br>This will save the name of the record store that this class will manage.
	 * <br><br>
	 */
	
	public RecordStoreManager(String name) {
		this.storeName = name;
	}
	
	
	/**
	 * Opens the record store.
	 * <br><br>If the record store was created or if records contained within the store 
	 * are empty, then this will create default values for the record store.
	 * 
	 */
	
	public final void openStore() {
		try {
			store = RecordStore.openRecordStore(storeName, true);
			if (store.getNumRecords() > 0) {
				loadRecords();
			} else {
				createDefaults();
			}
		} catch (Exception ex) {
			System.out.println("Could not open the record store.");
		}
	}
	
	
	/**
	 * Closes the record store.
	 * <br><br>If the record store was not opened then this will do nothing, but if the record store
	 * was opened, then this will close it.
	 * <br><br>
	 */
	
	public final void closeStore() {
		if (store != null) {
			try {
				store.closeRecordStore();
			} catch (Exception ex) {
				System.out.println("The record store could not be closed.");
			}
		}
	}
	
	
	/**
	 * Abstract method to load the records.
	 * <br><br>It is the responsibility of the subclass to populate its internal data appropriately.
	 * <br><br>
	 */
	
	public abstract void loadRecords();
	
	
	/**
	 * Abstract method to set default values for the record store.
	 * <br><br>
	 */
	
	public abstract void createDefaults();
			
}
