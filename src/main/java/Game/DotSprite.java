/*
 * Gives Actor a sprite from TextRenderer.getDot's image, parked at -100,-100 until placed.
 */
package Game;

import javax.microedition.lcdui.game.Sprite;

public final class DotSprite extends Actor {
	

	public DotSprite(TextRenderer textRenderer) {
		this.sprite = new Sprite(TextRenderer.getDot(textRenderer));
		this.sprite.setPosition(-100, -100);
	}

}
