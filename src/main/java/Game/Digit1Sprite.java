/*
 * Gives Actor's sprite field the image from TextRenderer.getDigit1 and parks it at -100,-100 until
 * it is placed.
 */
package Game;

import javax.microedition.lcdui.game.Sprite;

final class Digit1Sprite extends Actor {
	private Digit1Sprite(TextRenderer textRenderer, byte unused) {
		sprite = new Sprite(TextRenderer.getDigit1(textRenderer));
		sprite.setPosition(-100, -100);
	}

	Digit1Sprite(TextRenderer textRenderer) {
		this(textRenderer, (byte) 0);
	}

}
