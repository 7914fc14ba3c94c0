/*
 * A single shot that fire places and gives a per-call vertical step: update moves it 7 px left
 * plus that step, and hide or deactivate parks it at -100,-100 and clears the active flag that
 * shooters check before reusing it.
 */
package Game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public final class BulletSprite
{
  private Sprite sprite;
  private boolean active = false;
  private Image image;
  private int offsetY = 0;
  private int value;

  public BulletSprite(LayerManager layerManager)
  {
    try
    {
      this.image = Image.createImage("/GameSprites/bala_heli2.png");
      this.sprite = new Sprite(this.image);
    }
    catch (Exception e){}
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

  public final void fire(int x, int y, int offsetY, int value)
  {
    this.value = value;
    this.sprite.setPosition(x, y);
    this.active = true;
    // The vertical step is the caller's offset plus 5, so offsetY 0 moves the shot 5 px down per
    // update and -5 keeps it level.
    this.offsetY = (offsetY + 5);
  }

  public final int getValue()
  {
    return this.value;
  }

  public final int getLane()
  {
      return getValue();
  }

  public final void hide()
  {
    try
    {
      this.sprite.setPosition(-100, -100);
      this.active = false;
    } catch (Exception e) {
      e.printStackTrace();
    }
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
    this.sprite.move(-7, this.offsetY);
  }
}
