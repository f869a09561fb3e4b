/*
 * Lists the rows MENU_1 to MENU_4 from the strings file and turns a selection into play, an info
 * screen or exit on the midlet. The constructor takes no midlet, so prepare must be called before
 * any selection.
 */
package weltador;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/* Play, Help, About, Exit */
class MainMenu extends List implements CommandListener {

    private SCFMidlet midlet;

    MainMenu() {
        super(null, List.IMPLICIT);
        unnamed.Texts resources = unnamed.Texts.load(null);
        setTitle(resources.get("TITLE"));
        for (int row = 1; row <= 4; row++) {
            append(resources.get("MENU_" + row), null);
        }
    }

    void prepare(SCFMidlet midlet, boolean first) {
        this.midlet = midlet;
        setCommandListener(this);
        if (first) {
            // Only a first preparation selects Play; otherwise the last selection stays.
            setSelectedIndex(0, true);
        }
    }

    public void commandAction(Command command, Displayable screen) {
        int row = getSelectedIndex();
        if (row == 0) {
            midlet.play();
        } else if (row == 3) {
            midlet.exit();
        } else {
            midlet.showInfo(row);// Help shows info 1, About info 2
        }
    }
}
