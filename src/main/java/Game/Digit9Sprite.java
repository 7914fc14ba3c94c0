/*
 * Gives Actor's sprite field the image from TextRenderer.getDigit9 and parks it at -100,-100 until
 * it is placed somewhere else.
 */
package Game;

import javax.microedition.lcdui.game.Sprite;

final class Digit9Sprite extends Actor {
	
	private Digit9Sprite(TextRenderer textRenderer, byte unused)
    {
      this.sprite = new Sprite(TextRenderer.getDigit9(textRenderer));
      this.sprite.setPosition(-100, -100);
    }

	Digit9Sprite(TextRenderer textRenderer) {
		this(textRenderer, (byte)0);
	}
   
}
