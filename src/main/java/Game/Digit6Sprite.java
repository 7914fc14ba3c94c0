/*
 * Gives Actor's sprite field the image from TextRenderer.getDigit6 and parks it at -100,-100 until
 * it is placed.
 */
package Game;

import javax.microedition.lcdui.game.Sprite;

final class Digit6Sprite extends Actor {
	private Digit6Sprite(TextRenderer textRenderer, byte unused) {
		sprite = new Sprite(TextRenderer.getDigit6(textRenderer));
		sprite.setPosition(-100, -100);
	}

	Digit6Sprite(TextRenderer textRenderer) {
		this(textRenderer, (byte) 0);
	}
}
