/*
 * Plays a one-shot explosion from a sheet of 100x100 frames. start places the sprite and marks it
 * active. Each nextFrame call then steps through frameSequence until the counter reaches 15, when
 * the sprite is hidden and the counter reset. reset and hide stop it at once, so the pace depends
 * only on how often nextFrame is called.
 */
package Game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public final class Explosion {
    public final boolean isActive() { return active; }

    private Image image;
    private boolean active = false;
    private int frame = 0;
    /**
     * Shows sheet frames 1..15, so the 100x100 sheet needs at least 16 frames. Frame 0 is never
     * selected by nextFrame.
     */
    private static int[] frameSequence = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
    private Sprite sprite;

    public Explosion(LayerManager layer) {
        try {
            if (image == null) {
                image = Image.createImage(
                    "/GameSprites/" + "explosao" + ".png");
            }
            sprite = new Sprite(image, 100, 100);
            sprite = sprite;
            sprite.setPosition(-100, -100);
            layer.append(sprite);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void load(LayerManager layer) {
        layer.append(sprite);
    }

    public final void reset() {
        frame = 0;
        active = false;
        sprite.setPosition(-100, -100);
    }

    public final void hide() {
        reset();
    }

    /**
     * Trace after start with frame 0: calls 1 to 14 show sheet frames 2 to 15. Call 15 hides the
     * sprite and then sets frameSequence[0], leaving the sheet on frame 1, so later starts open on
     * frame 1; before the first wrap, a start opens on the sprite's initial frame 0.
     */
    public final void nextFrame() {
        if (active) {
            frame++;
            if (frame == 15) {
                frame = 0;
                active = false;
                sprite.setPosition(-100, -100);
            }
            sprite.setFrame(frameSequence[frame]);
        }
    }

    public final Sprite start(int x, int y) {
        try {
            sprite.setPosition(x, y);
            active = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return sprite;
    }

    public final void placeAt(int x, int y) {
        start(x, y);
    }

    public final Sprite getSprite() { return sprite; }
}
