/*
 * Actor whose sprite uses TextRenderer.getUnderscore's image and starts off-screen at (-100,
 * -100).
 */
package Game;

import javax.microedition.lcdui.game.Sprite;

public final class PlaneSprite extends Actor {
    public PlaneSprite(TextRenderer tr) {
        sprite = new Sprite(TextRenderer.getUnderscore(tr));
        sprite.setPosition(-100, -100);
    }
}
