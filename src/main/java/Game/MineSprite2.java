/*
 * Actor whose sprite uses TextRenderer.getLetterC's image and starts off-screen at (-100, -100).
 */
package Game;

import javax.microedition.lcdui.game.Sprite;

public final class MineSprite2 extends Actor {
    public MineSprite2(TextRenderer tr) {
        sprite = new Sprite(TextRenderer.getLetterC(tr));
        sprite.setPosition(-100, -100);
    }
}
