/*
 * One canvas draws and drives the level menu, the continue prompt and the two shooting levels,
 * chosen by state. keyPressed updates state, step, gun and target, then repaints, and leaves
 * screen changes to the midlet. In a level, FIRE with the gun in the target's column is a hit, and
 * three hits clear it, saving level 2 once level 1 is cleared.
 */
package weltador;

import java.util.Random;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/* The level menu, the two levels and the continue prompt */
class Game extends Canvas implements CommandListener {

    /* The states; 1 is the first level */
    final int LEVEL_MENU = 0;
    /**
     * Level 1 has no constant; paint shows "LEVEL " plus the state, so each level state must equal
     * its level number.
     */
    final int SECOND_LEVEL = 2;
    final int CONTINUE = 3;
    int state;
    /**
     * The state that any key but FIRE leads to from the continue prompt.
     */
    int startState;
    /* The step within the state: the highlighted row, or the target being shot */
    int step;
    /* The columns, of five, of the target at the top and the gun at the bottom */
    int target;
    int gun;
    private Random random = new Random();
    private SCFMidlet midlet;
    private unnamed.Texts resources = unnamed.Texts.load(null);

    Game(SCFMidlet midlet) {
        this.midlet = midlet;
        target = random.nextInt(5);
        addCommand(new Command(resources.get("BACK"), Command.BACK, 1));
        setCommandListener(this);
    }

    protected void paint(Graphics screen) {
        int width = getWidth();
        int line = screen.getFont().getHeight();
        screen.setColor(0);
        screen.fillRect(0, 0, width, getHeight());
        screen.setColor(0xFFFFFF);
        if (state == LEVEL_MENU) {
            screen.drawString(resources.get("LEVELS"), 0, 0, Graphics.TOP | Graphics.LEFT);
            for (int row = 1; row <= 2; row++) {
                screen.drawString((row == step ? "> " : "  ") + resources.get("LEVEL") + " " + row,
                        0, row * line * 2, Graphics.TOP | Graphics.LEFT);
            }
        } else if (state == CONTINUE) {
            screen.drawString(resources.get("CONTINUE"), 0, 0, Graphics.TOP | Graphics.LEFT);
            screen.drawString(resources.get("CONTINUE_KEYS"), 0, line * 2, Graphics.TOP | Graphics.LEFT);
        } else {
            screen.drawString(resources.get("LEVEL") + " " + state, 0, 0, Graphics.TOP | Graphics.LEFT);
            // Each column is width/5 wide, less 4 pixels each side; at width 240, target 2 fills x
            // 100 to 140.
            screen.fillRect(target * width / 5 + 4, line * 2, width / 5 - 8, line);
            screen.fillRect(gun * width / 5 + 4, getHeight() - line * 2, width / 5 - 8, line);
        }
    }

    protected void keyPressed(int key) {
        int action = getGameAction(key);
        if (state == LEVEL_MENU) {
            if (action == UP) {
                // UP and DOWN set the row directly, so there are only rows 1 and 2; FIRE with any
                // row but 1 highlighted, including none at step 0, takes the second-level path.
                step = 1;
            } else if (action == DOWN) {
                step = 2;
            } else if (action == FIRE && step == 1) {
                midlet.startGame(1);
            } else if (action == FIRE) {
                midlet.showSecondLevel();
            }
        } else if (state == CONTINUE) {
            // FIRE continues at the level in the saved byte, which needs SavedGame.data to be
            // loaded; any other key goes to startState, and step 1 restarts at the first target.
            state = action == FIRE ? SavedGame.data[0] : startState;
            step = 1;
        } else if (action == LEFT && gun > 0) {
            gun--;
        } else if (action == RIGHT && gun < 4) {
            gun++;
        } else if (action == FIRE && gun == target) {
            // Adding 1 to 4 and wrapping by five never gives the same column: target 4 plus 3
            // gives 7 % 5 = 2.
            target = (target + 1 + random.nextInt(4)) % 5;// a hit: the target jumps to another column
            // Step counts targets 1 to 3; the third hit makes it 4 and ends the level.
            if (++step > 3) {
                if (state == SECOND_LEVEL) {
                    midlet.showLevelMenu();
                } else {
                    SavedGame.save(SECOND_LEVEL);
                    midlet.showSecondLevel();
                }
                midlet.checkRateMe();
            }
        }
        repaint();
    }

    public void commandAction(Command command, Displayable screen) {
        // From the level menu, Back resets ScreenNo to 0 and resumes at the main menu; in any
        // other state it returns to the level menu.
        if (state == LEVEL_MENU) {
            SCFMidlet.ScreenNo = 0;
            midlet.startApp();// calling main menu
        } else {
            midlet.showLevelMenu();
        }
    }
}
