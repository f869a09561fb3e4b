package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/* Each record store here holds one record */
public class Storage {

    /* The first record of the store, or null where there is no such store or record */
    public static byte[] read(String name) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, false);
            byte[] data = store.getNumRecords() == 0 ? null : store.getRecord(1);
            store.closeRecordStore();
            return data;
        } catch (RecordStoreException e) {
            return null;
        }
    }

    /* Leaves data as the store's only record */
    public static void write(String name, byte[] data) {
        try {
            RecordStore.deleteRecordStore(name);
        } catch (RecordStoreException e) {
            // There was no such store yet
        }
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(name, true);
            store.addRecord(data, 0, data.length);
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            try {
                if (store != null) {
                    store.closeRecordStore();
                }
            } catch (RecordStoreException closed) {
            }
        }
    }
}
