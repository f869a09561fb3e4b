package weltador;

import java.util.Random;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/* The game canvas: the level menu, the two levels and the continue prompt */
class g extends Canvas implements CommandListener {

    /* The states: a_8 the level menu, 1 the first level, b the second level, c the continue prompt */
    final int a_8 = 0;
    final int b = 2;
    final int c = 3;
    /* d is the state shown, e_2 the state a new game starts in */
    int d;
    int e_2;
    /* The step within the state: the highlighted row, or the target being shot */
    int h;
    /* The columns, of five, of the target at the top and the gun at the bottom */
    int target;
    int gun;
    private Random random = new Random();
    private SCFMidlet midlet;
    private unnamed.Texts resources = unnamed.Texts.load(null);

    g(SCFMidlet midlet) {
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
        if (d == a_8) {
            screen.drawString(resources.get("LEVELS"), 0, 0, Graphics.TOP | Graphics.LEFT);
            for (int row = 1; row <= 2; row++) {
                screen.drawString((row == h ? "> " : "  ") + resources.get("LEVEL") + " " + row,
                        0, row * line * 2, Graphics.TOP | Graphics.LEFT);
            }
        } else if (d == c) {
            screen.drawString(resources.get("CONTINUE"), 0, 0, Graphics.TOP | Graphics.LEFT);
            screen.drawString(resources.get("CONTINUE_KEYS"), 0, line * 2, Graphics.TOP | Graphics.LEFT);
        } else {
            screen.drawString(resources.get("LEVEL") + " " + d, 0, 0, Graphics.TOP | Graphics.LEFT);
            screen.fillRect(target * width / 5 + 4, line * 2, width / 5 - 8, line);
            screen.fillRect(gun * width / 5 + 4, getHeight() - line * 2, width / 5 - 8, line);
        }
    }

    protected void keyPressed(int key) {
        int action = getGameAction(key);
        if (d == a_8) {
            if (action == UP) {
                h = 1;
            } else if (action == DOWN) {
                h = 2;
            } else if (action == FIRE && h == 1) {
                midlet.a(1);
            } else if (action == FIRE) {
                midlet.d();// calling Second Game Level
            }
        } else if (d == c) {
            d = action == FIRE ? m.a_3[0] : e_2;
            h = 1;
        } else if (action == LEFT && gun > 0) {
            gun--;
        } else if (action == RIGHT && gun < 4) {
            gun++;
        } else if (action == FIRE && gun == target) {
            target = (target + 1 + random.nextInt(4)) % 5;// a hit: the target jumps to another column
            if (++h > 3) {
                if (d == b) {
                    midlet.c();
                } else {
                    m.a(b);
                    midlet.d();
                }
                midlet.checkRateMe();
            }
        }
        repaint();
    }

    public void commandAction(Command command, Displayable screen) {
        if (d == a_8) {
            SCFMidlet.ScreenNo = 0;
            midlet.startApp();// calling main menu
        } else {
            midlet.c();
        }
    }
}
