/*
 * Keeps one plane sprite and uses a bomb array supplied by the caller. show places the plane and
 * marks it active, fireAt drops a free bomb from 10 px left of the plane, and hide, deactivate and
 * reset park the sprite at (-100, -100) and clear the active flag. The plane never moves a bomb
 * after dropping it; the bombs move themselves through their own methods.
 */
package Game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

// Airplane actor that drops bombs
public final class Airplane {
    private Image image;
    private Sprite sprite;
    private boolean active = false;
    private Bomb[] bombs;
    private int index;
    private int dropMode = 1;
    public int lastDropMode;

    public final void setLevel(int mode) { dropMode = mode; }

    public Airplane(LayerManager layer, Bomb[] bombArray) {
        bombs = bombArray;
        try {
            image = Image.createImage(
                "/GameSprites/" + "aviao1" + ".png");
            sprite = new Sprite(image);
            layer.append(sprite);
            sprite.setPosition(-100, -100);
        } catch (Exception ex) {}
    }

    public final void load(LayerManager layer) {
        layer.append(sprite);
    }

    public final Sprite getSprite() { return sprite; }

    public final void move(int dy) {
        sprite.move(0, dy);
    }

    /**
     * This scans only slots 0 to 2. When all three are active, nothing is dropped and bombs[3] is
     * returned, so the array needs at least four entries. Because index is a field, it keeps the
     * last slot checked after the call.
     */
    public final Bomb fireAt(int lane) {
        index = 0;
        // Drop the first inactive bomb of the first three
        while (index < 3) {
            if (!bombs[index].isActive()) {
                bombs[index].drop(sprite.getX() - 10, sprite.getY(), lane);
                return bombs[index];
            }
            index++;
        }
        return bombs[index];
    }

    public final void hide() {
        active = false;
        sprite.setPosition(-100, -100);
    }

    public final void deactivate() {
        hide();
    }

    public final void reset() {
        hide();
    }

    public final void show(int x, int y) {
        int sx = x;
        int sy = y;
        // Snapshot taken here, so setLevel during a pass only affects the next show.
        lastDropMode = dropMode;
        active = true;
        sprite.setPosition(sx, sy);
    }

    public final void launch(int x, int y) {
        show(x, y);
    }

    public final boolean isActive() { return active; }
}
