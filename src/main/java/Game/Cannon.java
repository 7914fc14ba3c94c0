/*
 * Places a cannon sprite in a LayerManager and fires shots from a shared Cannonball array. place
 * sets the position and power and clears the fired flag. fire hands the cannon's current position
 * and power to the first free ball among the first two. hide parks the sprite at -100,-100.
 */
package Game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public final class Cannon 
{
	private Sprite sprite;
	private boolean active = false;
	private Cannonball[] shots;
	private Image image;
	
	public final boolean isActive()
	{
		return active;
	}
	
	private int power;
	private boolean fired;
	
	public final boolean isFired()
	{
		return fired;
	}
	public final void load(LayerManager layerManager)
	{
		layerManager.append(sprite);
	}
	public final int getPower()
	{
		return power;
	}

	public final int getLane()
	{
		return getPower();
	}
	public final Sprite getSprite()
	{
		return sprite;
	}
	
	public final void place(int x, int y, int p)
	{
		power = p;
		sprite.setPosition(x,y);
		active = true;
		fired = false;
	}
	
	public final void launch(int x, int y, int p)
	{
		place(x, y, p);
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

	public final void deactivate()
	{
		hide();
	}
	
	/**
	 * The array is kept by reference, so the cannon sees balls that are launched or hidden
	 * elsewhere; fire reads only slots 0 and 1.
	 */
	public Cannon(LayerManager layerManager, Cannonball[] canBal)
	{
		// make array of cannonballs visible to the cannon
		
		shots = canBal;
		
		// The cannon has no frames and therefore does not need a second argument
		
		try
		{
			image = Image.createImage("/GameSprites/canhao.png");
			sprite = new Sprite(image);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		layerManager.append(sprite);
		sprite.setPosition(-100,-100);
	}
	
	public final void fire()
	{
		// Stops at the first free ball; with both active nothing launches and fired keeps its old
		// value.
		for (int i = 0; i < 2; i++)
		{
			if (!shots[i].isActive())
			{
				//Initially launch from (cannon x + 25)
				
				shots[i].launch((sprite.getX()),sprite.getY(),power);
				fired = true;
				break;
			}
		}
	}
}
