package weltador;

/* The saved game, kept in record store SCF2_Game */
class m {

    /* null where no game is saved, else a_3[0] is the level state to continue at */
    static byte[] a_3;

    static void b() {
        a_3 = unnamed.Storage.read("SCF2_Game");
    }

    static void a(int level) {
        unnamed.Storage.write("SCF2_Game", new byte[] {(byte) level});
    }
}
