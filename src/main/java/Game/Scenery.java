/*
 * Wraps one scenery sprite, chosen by a number at construction and parked off screen at -100,-100
 * until placed. place, spawn, activate and show all set the position, the active flag and a stored
 * value that getLane returns. hide, deactivate and reset move the sprite back off screen and clear
 * the flag. moveTo and setActive each change only one of position and flag, so the two can
 * disagree after them.
 */
package Game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public final class Scenery 
{
	private Sprite sprite;
	private boolean active = false;
	/**
	 * Set only by place, and returned unchanged by getLane.
	 */
	private int value;
	
	public final boolean isActive()
	{
		return active;
	}
	public final int getLane()
	{
		return value;
	}

	public final Sprite getSprite()
	{
		return sprite;
	}

	public final void load(LayerManager layerManager)
	{
		layerManager.append(sprite);
	}

	/**
	 * Position first, then flag and value; a later place overwrites the value, so getLane always
	 * reports the latest one.
	 */
	public final void place(int x, int y, int val)
	{
		sprite.setPosition(x,y);
		active = true;
		value = val;
	}

	public final void hide()
	{
		sprite.setPosition(-100,-100);
		active = false;
	}

	public final void spawn(int x, int y, int val)
	{
		place(x, y, val);
	}

	public final void activate(int x, int y, int val)
	{
		spawn(x, y, val);
	}

	public final void show(int x, int y, int val)
	{
		place(x, y, val);
	}

	public final void deactivate()
	{
		hide();
	}

	public final void reset()
	{
		hide();
	}

	/**
	 * Moves without touching active, so a hidden sprite moved here still reports inactive.
	 */
	public final void moveTo(int x, int y)
	{
		sprite.setPosition(x,y);
	}

	public Scenery(LayerManager layerManager, int numToGet)
	{
		try
		{
			// Picks the image file by numToGet; cases 7 and 20 load the same file, so two numbers
			// can give identical scenery.
			switch (numToGet)
			{
				case 0:
					sprite = new Sprite(Image.createImage("/GameSprites/arvore1.png"));
					break;
					
				case 2:
					sprite = new Sprite(Image.createImage("/GameSprites/arvore3.png"));
					break;
					
				case 4:
					sprite = new Sprite(Image.createImage("/GameSprites/buraco1.png"));
					break;
					
				case 5:
					sprite = new Sprite(Image.createImage("/GameSprites/buraco2.png"));
					break;
					
				case 6:
					sprite = new Sprite(Image.createImage("/GameSprites/buraco3.png"));
					break;
					
				case 7:
					sprite = new Sprite(Image.createImage("/GameSprites/pedra1.png"));
					break;
					
				case 8:
					sprite = new Sprite(Image.createImage("/GameSprites/nuvem1.png"));
					break;
					
				case 9:
					sprite = new Sprite(Image.createImage("/GameSprites/nuvem2.png"));
					break;
					
				case 10:
					sprite = new Sprite(Image.createImage("/GameSprites/nuvem3.png"));
					break;
					
				case 11:
					sprite = new Sprite(Image.createImage("/GameSprites/nuvem4.png"));
					break;
					
				case 12:
					sprite = new Sprite(Image.createImage("/GameSprites/escudo2.png"));
					break;
					
				case 13:
					sprite = new Sprite(Image.createImage("/GameSprites/lago.png"));
					break;
					
				case 14:
					sprite = new Sprite(Image.createImage("/GameSprites/palmeira1.png"));
					break;
					
				case 15:
					sprite = new Sprite(Image.createImage("/GameSprites/palmeira2.png"));
					break;
					
				case 16:
					sprite = new Sprite(Image.createImage("/GameSprites/palmeira3.png"));
					break;
					
				case 17:
					sprite = new Sprite(Image.createImage("/GameSprites/palmeira4.png"));
					break;
					
				case 18:
					sprite = new Sprite(Image.createImage("/GameSprites/palmeira5.png"));
					break;
					
				case 19:
					sprite = new Sprite(Image.createImage("/GameSprites/palmeira6.png"));
					break;
					
				case 20:
					sprite = new Sprite(Image.createImage("/GameSprites/pedra1.png"));
					break;
					
				case 21:
					sprite = new Sprite(Image.createImage("/GameSprites/pedra2.png"));
					break;
					
				case 22:
					sprite = new Sprite(Image.createImage("/GameSprites/pedra3.png"));
					break;
					
				case 23:
					sprite = new Sprite(Image.createImage("/GameSprites/pedra5.png"));
					break;
					
				case 24:
					sprite = new Sprite(Image.createImage("/GameSprites/pedra6.png"));
					break;
			}
		}
		
		catch (Exception e)
		{
			// A failed image load is only printed; construction goes on to the append below.
			e.printStackTrace();
		}
		// Appended on construction. A later load call makes LayerManager remove the sprite
		// and append it again at the end.
		layerManager.append(sprite);
		// Starts hidden and inactive; nothing shows until one of the placing methods moves it.
		sprite.setPosition(-100,-100);
	}
	
	/**
	 * Changes only the flag: the sprite stays where it is, so setActive(true) on a hidden sprite
	 * reports active while it is still at -100,-100.
	 */
	public final void setActive(boolean aActivate)
	{
		active = aActivate;
	}
}
