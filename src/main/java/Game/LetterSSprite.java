package Game;

import javax.microedition.lcdui.game.Sprite;

/**
 * Glyph comes from TextRenderer. It starts parked off screen at -100,-100.
 */
public final class LetterSSprite extends Actor {
	

	public LetterSSprite(TextRenderer textRenderer) {
		this.sprite = new Sprite(TextRenderer.getLetterS(textRenderer));
		this.sprite.setPosition(-100, -100);
	}

}
