package Game;

import javax.microedition.lcdui.game.Sprite;

final class Rock extends Actor
{
	Rock(TextRenderer tr)
	{
		sprite = new Sprite(TextRenderer.getQuestion(tr));
		// Kept off screen at -100,-100 until setPosition activates it.
		sprite.setPosition(-100,-100);
	}
}
