package Game;

import javax.microedition.lcdui.game.Sprite;

/**
 * Base class; a subclass must assign sprite before setPosition is called.
 */
public class Actor {
	
	//Sprite in the world
	
	protected Sprite sprite;
	
	//Whether the actor has been placed in the world
	
	private boolean active = false;
		
	/**
	 * Always clears active; the argument is not read.
	 */
	public final void setUsed(boolean inactivate)
	{
		active = false;
	}
	
	public final boolean isUsed()
	{
		return active;
	}
	
	/**
	* Place the actor in the world.
	* @param aX The x position in the world
	* @param aY The y position in the world
	*/
	
	public final void setPosition(int aX, int aY)
	{
		sprite.setPosition(aX, aY);
		
		active = true;
	}
}
