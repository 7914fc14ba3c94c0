/*
 * Actor whose sprite uses TextRenderer.getDigit8's image; the package constructor delegates to a
 * private one that parks it at (-100, -100).
 */
package Game;

import javax.microedition.lcdui.game.Sprite;

final class TurretSprite extends Actor {
    private TurretSprite(TextRenderer tr, byte dummy) {
        sprite = new Sprite(TextRenderer.getDigit8(tr));
        sprite.setPosition(-100, -100);
    }

    TurretSprite(TextRenderer tr) { this(tr, (byte) 0); }
}
