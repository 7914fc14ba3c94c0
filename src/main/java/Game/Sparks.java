/*
 * Plays a three-frame spark effect from a sheet of 30x40 frames. The constructor only builds and
 * parks the sprite; show, load or showMirrored must append it before it can be seen. playAt shows
 * frame 1 at (x-7, y-5), and each advance steps to frame 4, then frame 7, and on the third call
 * parks the sprite and stops.
 */
package Game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public final class Sparks 
{
	private Sprite sprite;
	private Image image;
	private int frame = 0;
	private static int[] frameSequence = {1,4,7};
	private boolean playing = false;
	private LayerManager layerManager;
	
	public Sparks(LayerManager lm)
	{
		layerManager = lm;
		try
		{
			if (image == null)
			{
				image = Image.createImage("/GameSprites/fagulhas.png");
			}
			
			sprite = new Sprite(image,30,40);
			sprite.setPosition(-100,-100);
		}
		
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public final void showMirrored()
	{
		// The rotation stays on the sprite for every later play.
		sprite.setTransform(Sprite.TRANS_ROT180);
		layerManager.append(sprite);
	}
	
	public final void show()
	{
		layerManager.append(sprite);
	}
	
	public final void load()
	{
		show();
	}
	
	public final void advance()
	{
		if (playing)
		{
			frame++;
			
			//First frame is 1 in the frame sequence, 2nd frame
			//is 4 and 3rd frame is 7.
			
			if (frame == 3)
			{
				frame = 0;
				playing = false;
				sprite.setPosition(-100,-100);
			}
			
			else
			{
				sprite.setFrame(frameSequence[frame]);
			}
		}
	}

	public final void update()
	{
		advance();
	}
	
	public final void playAt(int x,int y)
	{
		sprite.setPosition((x-7),(y-5));
		// frame is 0 unless this is called while the effect is still running, in which case the
		// sequence goes on from where it was.
		sprite.setFrame(frameSequence[frame]);
		playing = true;
	}
	
	public final void start(int x,int y)
	{
		playAt(x, y);
	}
	
	public final void nextFrame()
	{
		advance();
	}
	
	public final Sprite getSprite()
	{
		return sprite;
	}
	
	public final boolean isPlaying()
	{
		return playing;
	}
	
	public final boolean isActive()
	{
		return isPlaying();
	}
}
