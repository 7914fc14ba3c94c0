package Game;

import javax.microedition.lcdui.game.Sprite;

/**
 * Glyph comes from TextRenderer. It starts parked off screen at -100,-100.
 */
public final class LetterGSprite extends Actor {
	

	public LetterGSprite(TextRenderer textRenderer) {
		this.sprite = new Sprite(TextRenderer.getLetterG(textRenderer));
		this.sprite.setPosition(-100, -100);
	}
}
