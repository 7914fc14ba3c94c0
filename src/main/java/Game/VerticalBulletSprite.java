/*
 * A shot that fire, or launch, places and marks active; update moves it, and hide, reset or
 * deactivate parks it at -100,-100 with the flag cleared.
 */
package Game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public final class VerticalBulletSprite
{
  private Sprite sprite;
  private boolean active = false;
  private Image image;

  public VerticalBulletSprite(LayerManager layerManager)
  {
    try
    {
      this.image = Image.createImage("/GameSprites/bala_v.png");
      this.sprite = new Sprite(this.image);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // The sprite is appended here and again on each load call.
    layerManager.append(this.sprite);
    this.sprite.setPosition(-100, -100);
  }

  public final void load(LayerManager layerManager)
  {
    layerManager.append(this.sprite);
  }

  public final Sprite getSprite()
  {
    return this.sprite;
  }

  public final void fire(int x, int y)
  {
    this.sprite.setPosition(x, y);
    this.active = true;
  }

  public final void launch(int x, int y)
  {
    fire(x, y);
  }

  public final void hide()
  {
    this.sprite.setPosition(-100, -100);
    this.active = false;
  }

  public final void reset()
  {
    hide();
  }

  public final void deactivate()
  {
    hide();
  }

  public final boolean isActive()
  {
    return this.active;
  }

  public final void update()
  {
    // Moves 14 px right with no vertical change, whether or not the shot is active.
    this.sprite.move(14, 0);
  }
}
