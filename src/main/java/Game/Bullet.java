/*
 * Holds one bullet sprite. launch and fire place it at a point, record the speed and the launch y,
 * and mark it active. Each update then moves it down, and deactivate parks it at (-100, -100) and
 * clears active.
 */
package Game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

// Bullet projectile
public final class Bullet {
    private Image image;
    private Sprite sprite;
    private boolean active = false;
    private int speed;
    public int baseY;

    public Bullet(LayerManager layer) {
        try {
            image = Image.createImage(
                "/GameSprites/" + "bala_h" + ".png");
            sprite = new Sprite(image);
        } catch (Exception ex) {}
        layer.append(sprite);
        sprite.setPosition(-100, -100);
    }

    public final void load(LayerManager layer) {
        layer.append(sprite);
    }

    public final Sprite getSprite() { return sprite; }

    /**
     * speed and baseY are only stored; baseY keeps the launch y because update() does not update
     * it.
     */
    public final void launch(int x, int y, int speed) {
        int s = speed;
        this.speed = s;
        sprite.setPosition(x, y);
        baseY = y;
        active = true;
    }

    public final void fire(int x, int y, int speed) {
        launch(x, y, speed);
    }

    public final void deactivate() {
        sprite.setPosition(-100, -100);
        active = false;
    }

    public final boolean isActive() { return active; }

    /**
     * The step is fixed, so a bullet launched at y=40 is at y=88 after three updates, whatever
     * speed was passed.
     */
    public final void update() {
        sprite.move(0, 16);  // moves down 16 px
    }

    public final int getSpeed() { return speed; }
    /**
     * Returns the speed value given to launch; no lane is computed here.
     */
    public final int getLane() { return getSpeed(); }
}
