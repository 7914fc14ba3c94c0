/*
 * Actor whose sprite uses TextRenderer.getExclamation's image and starts off-screen at (-100,
 * -100).
 */
package Game;

import javax.microedition.lcdui.game.Sprite;

final class RockSprite extends Actor {
    private RockSprite(TextRenderer tr, byte dummy) {
        sprite = new Sprite(TextRenderer.getExclamation(tr));
        sprite.setPosition(-100, -100);
    }

    RockSprite(TextRenderer tr) { this(tr, (byte) 0); }
}
