/*
 * Shows the startup screens: a sound prompt, a logo and a rotate prompt, chosen by the splash step
 * held in DangerousMIDlet. In portrait, painting goes straight to the canvas; in landscape it
 * draws into the MIDlet's buffer and then draws a rotated copy. Pressing the sound-on or sound-off
 * key sets the music flag. At step 0 it also runs the loop that advances the step, marks the
 * splash done and may open the main menu.
 */
package Game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

// Splash screen canvas — displays logo and rotation prompt
public final class SplashCanvas extends GameCanvas implements Runnable {
    private final DangerousMIDlet midlet;
    private Image logoImage;
    private Image rotateImage;
    private Image soundImage;

    public SplashCanvas(DangerousMIDlet midlet) {
        // Passing true suppresses GameCanvas key events for game-action keys, so keyPressed is not
        // called for those keys.
        super(true);
        this.midlet = midlet;
        try {
            soundImage = Image.createImage("/GameSprites/sound_screen.png");
            logoImage  = Image.createImage("/GameSprites/_Dangerous_.png");
            rotateImage = Image.createImage(
                "/GameSprites/" + "splash2_rotate" + ".png");
            // Draws the current step once during construction, so a screen shows before any key
            // press.
            paint(getGraphics());
            flushGraphics();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        System.gc();
    }

    public final void paint(Graphics g) {
        // When the screen is wider than tall, the frame goes into the buffer. A copy made with
        // transform 6 (Sprite.TRANS_ROT270) is then drawn at the origin, and a new Image is
        // created on every such paint.
        if (getWidth() > getHeight()) {
            // Landscape mode
            DangerousMIDlet.setLandscape(midlet, true);
            drawFrame(DangerousMIDlet.getBuffer(midlet).getGraphics());
            g.drawImage(
                Image.createImage(
                    DangerousMIDlet.getBuffer(midlet),
                    0, 0,
                    DangerousMIDlet.getBuffer(midlet).getWidth(),
                    DangerousMIDlet.getBuffer(midlet).getHeight(),
                    6),
                0, 0, Graphics.LEFT | Graphics.TOP);
        } else {
            // Portrait mode
            DangerousMIDlet.setLandscape(midlet, false);
            drawFrame(g);
        }
    }

    private void drawFrame(Graphics g) {
        // State 0 shows the sound prompt, 1 the logo and 2 the rotate prompt; any other value
        // draws nothing.
        if (DangerousMIDlet.getSplashStep() == 0) {
            g.drawImage(soundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        } else if (DangerousMIDlet.getSplashStep() == 1) {
            g.drawImage(logoImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        } else if (DangerousMIDlet.getSplashStep() == 2) {
            g.drawImage(rotateImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        }
    }

    private void startLoop() {
        try {
            run();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Advances the screen state every 3.5 s until it reaches 2, then marks the splash done and
     * opens the main menu if loading has already asked for it. Through startLoop it runs on the
     * key-event thread.
     */
    public final void run() {
        // If the step is already 2, the loop is skipped and the splash is marked done at once. An
        // exception inside the loop skips only that pass's sleep, and the loop then tries again.
        while (DangerousMIDlet.getSplashStep() != 2) {
            try {
                DangerousMIDlet.advanceScreen();
                paint(getGraphics());
                flushGraphics();
                Thread.sleep(3500L);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        DangerousMIDlet.setSplashDone(true);
        if (DangerousMIDlet.isMenuRunning()) {
            DangerousMIDlet.openMainMenu(midlet);
        }
    }

    /**
     * For the sound-on key at step 0, the whole splash loop runs first, because startLoop blocks.
     * The music player starts only after the loop returns. At other steps the key only sets the
     * flag, and sound-on also starts the player.
     */
    protected final void keyPressed(int code) {
        if (code == DangerousMIDlet.getSoundOnKey()) {
            DangerousMIDlet.setMusicOn(true);
            if (DangerousMIDlet.getSplashStep() == 0) {
                startLoop();
            }
            try {
                DangerousMIDlet.getMusicPlayer().run();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (code == DangerousMIDlet.getSoundOffKey()) {
            DangerousMIDlet.setMusicOn(false);
            if (DangerousMIDlet.getSplashStep() == 0) {
                startLoop();
            }
        }
    }
}
