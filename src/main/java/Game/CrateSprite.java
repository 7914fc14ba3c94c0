/*
 * Actor whose sprite uses TextRenderer.getAt's image; the package constructor delegates to a
 * private one that parks it at (-100, -100).
 */
package Game;

import javax.microedition.lcdui.game.Sprite;

final class CrateSprite extends Actor {
    private CrateSprite(TextRenderer tr, byte dummy) {
        sprite = new Sprite(TextRenderer.getAt(tr));
        sprite.setPosition(-100, -100);
    }

    CrateSprite(TextRenderer tr) {
        this(tr, (byte) 0);
    }
}
