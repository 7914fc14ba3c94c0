package Game;

import javax.microedition.lcdui.game.Sprite;

/**
 * Glyph comes from TextRenderer. It starts parked off screen at -100,-100.
 */
public final class LetterVSprite extends Actor {
	

	public LetterVSprite(TextRenderer textRenderer) {
		this.sprite = new Sprite(TextRenderer.getLetterV(textRenderer));
		this.sprite.setPosition(-100, -100);
	}

}
