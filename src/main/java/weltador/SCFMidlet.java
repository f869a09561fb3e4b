package weltador;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class SCFMidlet extends MIDlet implements CommandListener {

    private MainMenu mainMenu;
    private SplashScreen splashScreen;
    private Game gameCanvas;
    private InfoScreen infoScreen;

 
    
    
    /**
     *  --variable ScreenNumber
     *  @if ScreenNo is 0 Option Menu(Main Menu)
     *  @if ScreenNo is 1 Game Level Menu
     *  @if ScreenNo is 2 Game Mode
     *  @if ScreenNo is 3 Show Game Info Screen
     *  @if ScreenNo is 5 Second Game Level
     */
    public static int ScreenNo;
     static String appId = "";
    public static String isSoundOn = "";
    public static String exclusionSet = "";
    private static String contentNo = "";
    private static String rateUrl = "";
     public static Command RATEME_NOW;
    public static Command RATEME_LATER;
    public static Command RATEME_CANCEL;
    private unnamed.Texts resources = null;
     private Form rateForm = null;
    private int rateCount;
    private unnamed.DialogHelper dialogHelper = null;

    public SCFMidlet() {
        // getAppProperty returns null for any property missing from the descriptor.
        appId = this.getAppProperty("App-ID");
        isSoundOn = this.getAppProperty("IsSoundOn");
        exclusionSet = this.getAppProperty("exclusionset");

        ScreenNo = 0;
        this.mainMenu = new MainMenu();
        this.splashScreen = new SplashScreen(this);
	this.gameCanvas = new Game(this);
        this.infoScreen = new InfoScreen(this);
    }

    protected final void play() {
        

        if (ScreenNo == 1) {
            showLevelMenu();// calling Game Levels Menu
        } else if (ScreenNo == 2) {
            showInfo();// calling Game Info Screen
        } else if (ScreenNo == 3) {
            showInfo(1);//calling InfoScrn
        } else {
            
           // Any ScreenNo not matched above, including 0, shows the splash screen.
           Display.getDisplay(this).setCurrent(splashScreen); // call splash Screen
        }
    }

    public void constructorMainApp() {
    }

    public void startApp() {
         // startApp runs again each time the MIDlet resumes, so the commands and the form are
         // rebuilt and ScreenNo picks the screen to come back to.
         contentNo = this.getAppProperty("contentNo");
        System.out.println("contentNo" + contentNo);
        rateUrl = "http://store.ovi.mobi/content/" + contentNo + "/comments/add";
        this.resources = unnamed.Texts.load(null);
        /* Initialize rate me now commandstyle part */
        RATEME_NOW = new Command(resources.get("RATE_ME_NOW"), Command.OK, 2);
        RATEME_LATER = new Command(resources.get("RATE_ME_LATER"), Command.CANCEL, 3);
        RATEME_CANCEL = new Command(resources.get("RATE_ME_CANCEL"), Command.CANCEL, 4);
        this.dialogHelper = new unnamed.DialogHelper(this);

        /* Create the form to be used for the dialogs */
        rateForm = new Form(resources.get("Super Contra Fighter 2"));
        rateForm.setCommandListener(this);
        rateForm.addCommand(RATEME_NOW);
        rateForm.addCommand(RATEME_LATER);

        /* Append one string item to the form */
        rateForm.append(new StringItem(resources.get("LABEL"),
                resources.get("CONTENT")));

        /*setting the form content to rate me..*/
        this.dialogHelper.show(this.rateForm);


        if (ScreenNo == 0) {
            mainMenu.prepare(this,true);
            Display.getDisplay(this).setCurrent(this.mainMenu);//calling main menu
        } else if (ScreenNo == 1) {
            showLevelMenu();// calling Game Levels Menu
        } else if (ScreenNo == 2) {
            showInfo();//calling Game Info Screen
        } else if (ScreenNo == 3) {
            showInfo(1);// calling Game Info Screen
        }


    }

    private void showInfo() {
         Display.getDisplay(this).setCurrent(infoScreen);

    }

    final void exit() {
        // The platform does not call destroyApp after notifyDestroyed, so it is called here first.
        this.destroyApp(false);
        this.notifyDestroyed();
    }

    protected void pauseApp() {
    }

    /**
     * --Method name: showLevelMenu(); 
     * @description: using for show Level Selection Menu
     */
    final void showLevelMenu() {
        // ScreenNo is set before the screen changes so that a later resume shows this same screen.
        ScreenNo=1;
        gameCanvas.state = gameCanvas.LEVEL_MENU;
        gameCanvas.step = 1;
         Display.getDisplay(this).setCurrent(gameCanvas);
        
        

    }
 
    /* Shows the second game level */
    final void showSecondLevel() {
        ScreenNo=5;
        gameCanvas.state = gameCanvas.SECOND_LEVEL;
        gameCanvas.step = 1;
         Display.getDisplay(this).setCurrent(gameCanvas);
        
        

    }
    final void startGame(int level) {
        
        SavedGame.load();
        this.gameCanvas.startState = level;
        if ( SavedGame.data != null) 
            this.gameCanvas.state = this.gameCanvas.CONTINUE;
        else
            this.gameCanvas.state = this.gameCanvas.startState;


        

    }
    /**
     *
     * --Method name: showInfo(); 
     * @param ID : 
     * @description: using for show InfoScreen
     */
    final void showInfo(int ID) {
        ScreenNo=3;
        this.infoScreen.setInfo(ID);
        Display.getDisplay(this).setCurrent(this.infoScreen);

    }

    public void destroyApp(boolean unconditional) {
    }

     /* =================================================================
     * Function:iOpenUrl
     * Description:  the used for opening url from button
     * Parameters: String url sting
     * Return Value:
     * =================================================================
     */
    public void iOpenUrl(String url) {
        // Failures are ignored; where the platform needs the MIDlet to exit first, it exits.
        try {
            if (platformRequest(url)) {
                notifyDestroyed();
            }
        } catch (Exception ex) {
        }
    }
    public void commandAction(Command c, Displayable d) {


        if (c == RATEME_NOW) {
            this.dialogHelper.close();
            try {

                boolean mustExit = platformRequest(rateUrl);
                // Storing 4 puts the count past 3, so it only reaches 3 again after the one-byte
                // counter wraps.
                saveRateCount(4);
                // platformRequest returns true when the MIDlet must exit before the request can be
                // handled.
                if (mustExit) {
                    notifyDestroyed();
                } else {
                    notifyPaused();
                }

            } catch (Exception e) {

                Alert alert = new Alert(resources.get("RATE_ERROR_TITLE"));
                alert.setString(resources.get("RATE_ERROR_MESSAGE"));
                alert.setType(AlertType.ERROR);
                // The error alert closes after 3000 ms, and the display then returns to rateForm.
                alert.setTimeout(3000);

                /* Show error alert */
                Display.getDisplay(this).setCurrent(alert, this.rateForm);
            }

        } else if (c == RATEME_LATER || c == RATEME_CANCEL) {
            // Resetting to 0 means the prompt comes back after three more calls to checkRateMe.
            this.rateCount = 0;
            saveRateCount(rateCount);
            this.dialogHelper.close();


        }

    }
    
    public void checkRateMe() {

        byte[] rate = null;
        int currentRate = 0;
        if ((rate = unnamed.Storage.read("SCF2_Rating")) != null) {
            currentRate = rate[0];
        }
        // The stored count is raised and saved before the check, so the prompt depends on how many
        // times this has run in total. Example: a stored 2 becomes 3 and the prompt is shown.
        rateCount = currentRate;
        rateCount=rateCount+1;
        saveRateCount(rateCount);
        // The test is for exactly 3, so the prompt appears once per run of three calls and not on
        // later calls.
        if (rateCount == 3) {
            Alert rateAlert = new Alert(this.resources.get("RATE_ME_TITLE"));
            rateAlert.setString(this.resources.get("RATE_ME_MESSAGE"));
            rateAlert.setCommandListener(this);
            rateAlert.addCommand(RATEME_NOW);
            rateAlert.addCommand(RATEME_CANCEL);
            rateAlert.setTimeout(Alert.FOREVER);
            dialogHelper.show(rateAlert);
        }
    }

    private static void saveRateCount(int count) {
        byte[] counter = new byte[1];
        // Only the low eight bits are kept, so counts above 127 wrap to negative values.
        counter[0] = (byte) count;
        RecordStore store = null;
        try {
            /* Open the record store */
            store = RecordStore.openRecordStore("SCF2_Rating", true);
            /* Erase any previous values */
            if (store.getNumRecords() != 0) {
                store.closeRecordStore();
                RecordStore.deleteRecordStore("SCF2_Rating");
                store = RecordStore.openRecordStore("SCF2_Rating", true);
            }
            /* Add the rating counter */
            store.addRecord(counter, 0, counter.length);
            /* Close the record store */
            store.closeRecordStore();
        } catch (RecordStoreException rse) {
            try {
                /* A store left open can not be deleted */
                if (store != null) {
                    store.closeRecordStore();
                }
                RecordStore.deleteRecordStore("SCF2_Rating");
            } catch (RecordStoreException e) {
            }
            return; // Intentionally ignore
        }
    }
}
