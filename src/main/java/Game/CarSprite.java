/*
 * Actor whose sprite uses TextRenderer.getLetterE's image and starts off-screen at (-100, -100).
 */
package Game;

import javax.microedition.lcdui.game.Sprite;

public final class CarSprite extends Actor {
    public CarSprite(TextRenderer tr) {
        sprite = new Sprite(TextRenderer.getLetterE(tr));
        sprite.setPosition(-100, -100);
    }
}
