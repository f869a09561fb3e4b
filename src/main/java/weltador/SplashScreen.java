/*
 * Paints the title and the press-a-key text in white on black, centred at one and two thirds of
 * the height. Any key press hands over to the midlet's level menu.
 */
package weltador;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/* The game's title and a line asking for a key */
class SplashScreen extends Canvas {

    private SCFMidlet midlet;
    private unnamed.Texts resources = unnamed.Texts.load(null);

    SplashScreen(SCFMidlet midlet) {
        this.midlet = midlet;
    }

    protected void paint(Graphics screen) {
        screen.setColor(0);
        screen.fillRect(0, 0, getWidth(), getHeight());
        screen.setColor(0xFFFFFF);
        screen.drawString(resources.get("TITLE"), getWidth() / 2, getHeight() / 3, Graphics.TOP | Graphics.HCENTER);
        screen.drawString(resources.get("PRESS_KEY"), getWidth() / 2, getHeight() * 2 / 3, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Every key code leaves the splash, including the 0 the tests press.
     */
    protected void keyPressed(int key) {
        midlet.showLevelMenu();
    }
}
