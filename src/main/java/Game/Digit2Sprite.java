/*
 * Gives Actor's sprite field the image from TextRenderer.getDigit2 and parks it at -100,-100 until
 * it is placed.
 */
package Game;

import javax.microedition.lcdui.game.Sprite;

final class Digit2Sprite extends Actor {
	private Digit2Sprite(TextRenderer textRenderer, byte unused) {
		sprite = new Sprite(TextRenderer.getDigit2(textRenderer));
		sprite.setPosition(-100, -100);
	}

	Digit2Sprite(TextRenderer textRenderer) {
		this(textRenderer, (byte) 0);
	}

}
