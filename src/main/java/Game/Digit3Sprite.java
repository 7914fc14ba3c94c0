/*
 * Gives Actor's sprite field the image from TextRenderer.getDigit3 and parks it at -100,-100 until
 * it is placed.
 */
package Game;

import javax.microedition.lcdui.game.Sprite;

final class Digit3Sprite extends Actor {
	private Digit3Sprite(TextRenderer textRenderer, byte unused) {
		sprite = new Sprite(TextRenderer.getDigit3(textRenderer));
		sprite.setPosition(-100, -100);
	}
	Digit3Sprite(TextRenderer textRenderer) {
		this(textRenderer, (byte)0);
	}

}
