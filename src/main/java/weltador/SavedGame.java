package weltador;

/* Kept in record store SCF2_Game */
class SavedGame {

    /* null where no game is saved, else data[0] is the level state to continue at */
    static byte[] data;

    static void load() {
        data = unnamed.Storage.read("SCF2_Game");
    }

    static void save(int level) {
        unnamed.Storage.write("SCF2_Game", new byte[] {(byte) level});
    }
}
