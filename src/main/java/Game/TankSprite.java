/*
 * Actor whose sprite uses TextRenderer.getLetterD's image and starts off-screen at (-100, -100).
 */
package Game;

import javax.microedition.lcdui.game.Sprite;

public final class TankSprite extends Actor {
    public TankSprite(TextRenderer tr) {
        sprite = new Sprite(TextRenderer.getLetterD(tr));
        sprite.setPosition(-100, -100);
    }
}
