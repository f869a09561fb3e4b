package weltador;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/* How to play (ID 1) or about the game (ID 2), with Back to the main menu */
class InfoScreen extends Form implements CommandListener {

    private SCFMidlet midlet;
    private unnamed.Texts resources = unnamed.Texts.load(null);

    InfoScreen(SCFMidlet midlet) {
        super(null);
        this.midlet = midlet;
        addCommand(new Command(resources.get("BACK"), Command.BACK, 1));
        setCommandListener(this);
    }

    void setInfo(int ID) {
        setTitle(resources.get("MENU_" + (ID + 1)));// the main menu row that leads here
        deleteAll();
        append(resources.get("INFO_" + ID));
    }

    public void commandAction(Command command, Displayable screen) {
        SCFMidlet.ScreenNo = 0;
        midlet.startApp();// shows the main menu as a resume does
    }
}
