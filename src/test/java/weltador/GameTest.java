/*
 * Each test launches the MIDlet in MicroEmulator's headless runner with record stores in memory,
 * then drives the screens by calling their key and command handlers directly while polling the
 * display. Helpers walk from the main menu through the splash to the level menu and aim the gun
 * column by column. The tests assert on Game's package fields, ScreenNo and the record stores
 * SCF2_Game and SCF2_Rating.
 */
package weltador;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/* Starts the MIDlet in MicroEmulator's headless runner and plays it through its own screens */
public class GameTest {

    SCFMidlet midlet;

    @Before
    public void start() {
        // The system class loader loads the MIDlet, so the test sees the same static fields such
        // as ScreenNo and SavedGame.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "weltador.SCFMidlet"});
        midlet = (SCFMidlet) MIDletBridge.getCurrentMIDlet();
    }

    /* Waits for a screen of the type to show */
    <T> T shows(Class<T> type) throws Exception {
        Object current = null;
        // Polls every 20 ms up to 100 times, about two seconds; on timeout a null screen returns
        // null and a screen of another type makes cast throw ClassCastException.
        for (int wait = 0; wait < 100 && !type.isInstance(current); wait++) {
            Thread.sleep(20);
            current = Display.getDisplay(midlet).getCurrent();
        }
        return type.cast(current);
    }

    void choose(int row) throws Exception {
        MainMenu menu = shows(MainMenu.class);
        menu.setSelectedIndex(row, true);
        // Sends SELECT_COMMAND straight to the handler, as choosing a row in an implicit list
        // does.
        menu.commandAction(List.SELECT_COMMAND, menu);
    }

    Game levelMenu() throws Exception {
        choose(0);
        shows(SplashScreen.class).keyPressed(0);
        return shows(Game.class);
    }

    static void press(Game canvas, int action) {
        // Turns a game action into a device key code, which Game maps back with getGameAction.
        canvas.keyPressed(canvas.getKeyCode(action));
    }

    static void fireAt(Game canvas, int column) {
        // Moves one column per press; from column 0 to column 3 that is three RIGHT presses, then
        // FIRE.
        while (canvas.gun != column) {
            press(canvas, canvas.gun < column ? Canvas.RIGHT : Canvas.LEFT);
        }
        press(canvas, Canvas.FIRE);
    }

    static void clearLevel(Game canvas) {
        for (int hit = 1; hit <= 3; hit++) {
            // The target is read again before each shot because every hit moves it.
            assertEquals(hit, canvas.step);
            fireAt(canvas, canvas.target);
        }
    }

    static int stored(String store) {
        // Reads the first byte and throws NullPointerException where the store has no record.
        return unnamed.Storage.read(store)[0];
    }

    @Test
    public void launchShowsTheMainMenuFromTheStringsFile() throws Exception {
        assertEquals("Play", shows(MainMenu.class).getString(0));
    }

    @Test
    public void helpAndAboutShowTheirTextsAndBackReturnsToTheMainMenu() throws Exception {
        for (int ID = 1; ID <= 2; ID++) {
            choose(ID);
            InfoScreen info = shows(InfoScreen.class);
            assertEquals(1, info.size());
            assertEquals(unnamed.Texts.load(null).get("INFO_" + ID), ((StringItem) info.get(0)).getText());
            info.commandAction(null, info);
            assertEquals(0, SCFMidlet.ScreenNo);
        }
    }

    @Test
    public void resumeShowsTheScreenThatScreenNoNames() throws Exception {
        SCFMidlet.ScreenNo = 1;
        midlet.startApp();
        assertNotNull(shows(Game.class));
        SCFMidlet.ScreenNo = 3;
        midlet.startApp();
        assertNotNull(shows(InfoScreen.class));
    }

    @Test
    public void exitDestroysTheMidlet() throws Exception {
        choose(3);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void levelMenuRowsAndBack() throws Exception {
        Game canvas = levelMenu();
        assertEquals(1, SCFMidlet.ScreenNo);
        // DOWN then UP leaves row 1; DOWN and FIRE then open level 2 with ScreenNo 5, and two
        // Backs go level, level menu, main menu.
        press(canvas, Canvas.DOWN);
        press(canvas, Canvas.UP);
        assertEquals(1, canvas.step);
        press(canvas, Canvas.DOWN);
        press(canvas, Canvas.FIRE);
        assertEquals(2, canvas.state);
        assertEquals(5, SCFMidlet.ScreenNo);
        canvas.commandAction(null, canvas);
        canvas.commandAction(null, canvas);
        assertNotNull(shows(MainMenu.class));
    }

    @Test
    public void newGameWithoutSaveClearsBothLevelsAndSavesTheSecond() throws Exception {
        Game canvas = levelMenu();
        press(canvas, Canvas.FIRE);
        assertEquals(1, canvas.state);
        int target = canvas.target;
        // One column off is a miss, so step and target stay unchanged.
        fireAt(canvas, (target + 1) % 5);
        assertEquals(1, canvas.step);
        assertEquals(target, canvas.target);
        clearLevel(canvas);
        assertEquals(2, canvas.state);
        assertEquals(2, stored("SCF2_Game"));
        clearLevel(canvas);
        assertEquals(0, canvas.state);
    }

    @Test
    public void newGameWithSaveAsksToContinue() throws Exception {
        // With level 2 saved, FIRE gives the continue prompt and FIRE again goes to level 2; after
        // Back, LEFT at the prompt starts at level 1.
        SavedGame.save(2);
        Game canvas = levelMenu();
        press(canvas, Canvas.FIRE);
        assertEquals(3, canvas.state);
        press(canvas, Canvas.FIRE);
        assertEquals(2, canvas.state);
        canvas.commandAction(null, canvas);
        press(canvas, Canvas.FIRE);
        press(canvas, Canvas.LEFT);
        assertEquals(1, canvas.state);
    }

    /* Sets the rating count and starts level 1 or 2 */
    Game play(int ratingCount, int row) throws Exception {
        // The rating count is written before launch; UP picks row 1 and DOWN row 2.
        unnamed.Storage.write("SCF2_Rating", new byte[] {(byte) ratingCount});
        Game canvas = levelMenu();
        press(canvas, row == 2 ? Canvas.DOWN : Canvas.UP);
        press(canvas, Canvas.FIRE);
        return canvas;
    }

    @Test
    public void thirdClearedLevelBringsTheRatePromptAndCancelResetsIt() throws Exception {
        // From count 1, one cleared level stores 2 and the next shows the prompt; cancel stores 0
        // and returns to the same canvas.
        Game canvas = play(1, 1);
        clearLevel(canvas);
        assertEquals(2, stored("SCF2_Rating"));
        clearLevel(canvas);
        assertEquals(unnamed.Texts.load(null).get("RATE_ME_MESSAGE"), shows(Alert.class).getString());
        midlet.commandAction(SCFMidlet.RATEME_CANCEL, null);
        assertEquals(0, stored("SCF2_Rating"));
        assertSame(canvas, shows(Game.class));
    }

    @Test
    public void rateNowStoresFourAndReturnsToTheGame() throws Exception {
        // From count 2 one cleared level shows the prompt, and RATEME_NOW stores 4.
        clearLevel(play(2, 2));
        assertNotNull(shows(Alert.class));
        midlet.commandAction(SCFMidlet.RATEME_NOW, null);
        assertEquals(4, stored("SCF2_Rating"));
        assertNotNull(shows(Game.class));
    }
}
