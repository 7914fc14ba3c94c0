/*
 * Actor whose sprite uses TextRenderer.getDigit5's image and starts off-screen at (-100, -100).
 */
package Game;

import javax.microedition.lcdui.game.Sprite;

final class BoxSprite extends Actor {
    private BoxSprite(TextRenderer tr, byte dummy) {
        sprite = new Sprite(TextRenderer.getDigit5(tr));
        sprite.setPosition(-100, -100);
    }

    BoxSprite(TextRenderer tr) { this(tr, (byte) 0); }
}
