/*
 * Actor whose sprite uses TextRenderer.getDigit0's image and starts off-screen at (-100, -100).
 */
package Game;

import javax.microedition.lcdui.game.Sprite;

final class TreeSprite extends Actor {
    private TreeSprite(TextRenderer tr, byte dummy) {
        sprite = new Sprite(TextRenderer.getDigit0(tr));
        sprite.setPosition(-100, -100);
    }

    TreeSprite(TextRenderer tr) { this(tr, (byte) 0); }
}
