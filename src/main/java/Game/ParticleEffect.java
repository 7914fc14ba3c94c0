/*
 * Plays an eight-frame bomb particle burst from 120x121 frames. spawn, start and placeAt place the
 * sprite, show the current frame and mark it active. update and nextFrame then advance one frame
 * per call until the eighth step hides the sprite, and reset stops and hides it at once.
 */
package Game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public final class ParticleEffect {
    private Image image;
    private Sprite sprite;
    private boolean active = false;
    private int frame = 0;
    private static int[] frameSequence = new int[]{0, 1, 2, 3, 4, 5, 6, 7};

    /**
     * Frames are 120x121. The sprite is appended here, and load re-appends it, which moves
     * it to the end of the paint order.
     */
    public ParticleEffect(LayerManager layer) {
        try {
            if (image == null) {
                image = Image.createImage(
                    "/GameSprites/" + "particulas_bomba" + ".png");
            }
            sprite = new Sprite(image, 120, 121);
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

    /**
     * Trace after a spawn at frame 0: calls 1 to 7 show frames 1 to 7. Call 8 resets the frame to
     * 0, hides the sprite and returns before setFrame, so the sprite is left on frame 7 until the
     * next spawn.
     */
    public final void update() {
        if (active) {
            frame++;
            if (frame == 8) {
                frame = 0;
                active = false;
                sprite.setPosition(-100, -100);
                return;
            }
            sprite.setFrame(frameSequence[frame]);
        }
    }

    public final void nextFrame() {
        update();
    }

    /**
     * Spawning while active keeps the current frame and only moves the sprite; after a reset or a
     * finished run, it starts again from frame 0.
     */
    public final void spawn(int x, int y) {
        sprite.setPosition(x, y);
        sprite.setFrame(frameSequence[frame]);
        active = true;
    }

    public final void reset() {
        frame = 0;
        active = false;
        sprite.setPosition(-100, -100);
    }

    public final void start(int x, int y) {
        spawn(x, y);
    }

    public final void placeAt(int x, int y) {
        spawn(x, y);
    }

    public final Sprite getSprite() { return sprite; }
    public final boolean isActive() { return active; }
}
