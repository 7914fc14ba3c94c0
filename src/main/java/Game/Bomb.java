/*
 * Holds one bomb sprite. drop places it 30 px below the given point, tags it with a lane and marks
 * it active. Each move or update slides it 8 px left, and hide or deactivate parks it at (-100,
 * -100). In this class, only those last two clear the active flag.
 */
package Game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public final class Bomb {
    private Image image;
    private Sprite sprite;
    private boolean active = false;
    private int lane;
    public final int getLane() { return lane; }

    public Bomb(LayerManager layer) {
        try {
            image = Image.createImage(
                "/GameSprites/" + "bomb2" + ".png");
            sprite = new Sprite(image);
        } catch (Exception ex) {}
        layer.append(sprite);
        sprite.setPosition(-100, -100);
    }

    public final void load(LayerManager layer) {
        layer.append(sprite);
    }

    /**
     * drop does not check active, so calling it on a live bomb just moves that bomb and retags its
     * lane.
     */
    public final void drop(int x, int y, int lane) {
        this.lane = lane;
        sprite.setPosition(x, y + 30);
        active = true;
    }

    public final void hide() {
        sprite.setPosition(-100, -100);
        active = false;
    }

    public final void deactivate() {
        hide();
    }

    public final void move() {
        sprite.move(-8, 0);  // moves left 8 px
    }

    public final void update() {
        move();
    }

    public final Sprite getSprite() { return sprite; }
    public final boolean isActive() { return active; }
}
