/*
 * Wraps one ground stone sprite, appended to the LayerManager on construction and parked at
 * -100,-100. placeOnGround activates it and stores a value for getValue; hide and reset() park it
 * and clear the flag.
 */
package Game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public final class Stone 
{
	private Image image;
	private Sprite sprite;
	private boolean active = false;
	private int value;
	
	public Stone(LayerManager lm)
	{
		try
		{
			image = Image.createImage("/GameSprites/pedra4.png");
			sprite = new Sprite(image);
			sprite.setPosition(-100,-100);
		}
		
		catch (Exception e)
		{
		}
		
		lm.append(sprite);
	}
	
	public final int getValue()
	{
		return value;
	}

	
	public final void load(LayerManager lm)
	{
		lm.append(sprite);
	}
	
	public final Sprite getSprite()
	{
		return sprite;
	}
	
	public final void placeOnGround(int x,int y, int val)
	{
		// y is ignored, so the stone always sits at y 310.
		sprite.setPosition(x, 310);
		active = true;
		value = val;
	}
	
	public final void hide()
	{
		sprite.setPosition(-100,-100);
		active = false;
	}

	public final void reset()
	{
		hide();
	}

	
	public final boolean isActive()
	{
		return active;
	}
	/**
	 * Clears only the flag; the sprite stays where it is.
	 */
	public final void reset(boolean aResetValue)
	{
		active = false;
	}

}
