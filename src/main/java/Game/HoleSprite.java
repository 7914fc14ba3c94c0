/*
 * Actor whose sprite uses TextRenderer.getDigit7's image and starts off-screen at (-100, -100).
 */
package Game;

import javax.microedition.lcdui.game.Sprite;

final class HoleSprite extends Actor {
    private HoleSprite(TextRenderer tr, byte dummy) {
        sprite = new Sprite(TextRenderer.getDigit7(tr));
        sprite.setPosition(-100, -100);
    }

    HoleSprite(TextRenderer tr) { this(tr, (byte) 0); }
}
