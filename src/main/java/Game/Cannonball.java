package Game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public final class Cannonball 
{
	private Sprite sprite;
	private boolean active = false;
	private Image image;
	private int power;
	
	public Cannonball(LayerManager layerManager)
	{
		// The Cannonball has no frames and therefore does not need a second argument
		
		try
		{
			image = Image.createImage("/GameSprites/bala_canhao.png");
			sprite = new Sprite(image);
		}
		catch (Exception e) {}
		layerManager.append(sprite);
		sprite.setPosition(-100,-100);
	}
	
	public final void load(LayerManager layerManager)
	{
			layerManager.append(sprite);
	}
	
	public final Sprite getSprite()
	{
		return sprite;
	}
	
	/**
	 * x is the cannon's x, and the ball appears 25 pixels to its right. For example, a cannon at x
	 * 40 launches from x 65.
	 */
	public final void launch(int x, int y, int p)
	{
		// Launch in front of the cannon...add 25 to the x position of the cannon
		
		sprite.setPosition((x + 25),y);
		active = true; 
		power = p;
	}
	
	public final int getPower()
	{
		return power;
	}

	public final int getLane()
	{
		return getPower();
	}
	
	public final void hide()
	{
		sprite.setPosition(-100,-100);
		active = false;
	}

	public final void deactivate()
	{
		hide();
	}
	
	public final boolean isActive()
	{
		return active;
	}
	/**
	 * Only y changes; a positive aDy moves the ball down the screen.
	 */
	public final void moveVertically(int aDy)
	{
		sprite.move(0,aDy);
	}

	public final void move(int aDy)
	{
		moveVertically(aDy);
	}
}
