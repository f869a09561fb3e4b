package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/* A dialog over the game: shows it, then brings back the screen that was under it */
public class DialogHelper {

    private Display display;
    private Displayable underDialog;

    public DialogHelper(MIDlet midlet) {
        display = Display.getDisplay(midlet);
    }

    public void show(Displayable dialog) {
        underDialog = display.getCurrent();
        display.setCurrent(dialog);
    }

    public void close() {
        display.setCurrent(underDialog);
    }
}
