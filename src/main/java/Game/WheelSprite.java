/*
 * Actor whose sprite uses TextRenderer.getDigit4's image and starts off-screen at (-100, -100).
 */
package Game;

import javax.microedition.lcdui.game.Sprite;

final class WheelSprite extends Actor {
    private WheelSprite(TextRenderer tr, byte dummy) {
        sprite = new Sprite(TextRenderer.getDigit4(tr));
        sprite.setPosition(-100, -100);
    }

    WheelSprite(TextRenderer tr) { this(tr, (byte) 0); }
}
