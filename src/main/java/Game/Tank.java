package Game;

import javax.microedition.lcdui.game.Sprite;

/**
 * Tank is an Actor whose sprite comes from the TextRenderer's tank image.
 */
public final class Tank extends Actor
{
	public Tank(TextRenderer tr)
	{
		sprite = new Sprite(TextRenderer.getTankImage(tr));
		// Parked at -100,-100, off screen, until setPosition activates it.
		sprite.setPosition(-100,-100);
	}
}
