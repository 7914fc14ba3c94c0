/*
 * A two-frame mine that rises by the given speed on each update. spawn places it, stores a value
 * and marks it visible; hide, or deactivate, parks it at -100,-100.
 */
package Game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public final class MineSprite
{
  private Sprite sprite;
  private Image mineImage;
  private boolean visible = false;
  private int frame;
  private int value;

  public final boolean isActive()
  {
    return this.visible;
  }

  public final void load(LayerManager layerManager)
  {
    layerManager.append(this.sprite);
  }

  public MineSprite(LayerManager layerManager)
  {
    try
    {
      this.mineImage = Image.createImage("/GameSprites/mina.png");
      this.sprite = new Sprite(this.mineImage, 11, 14);
      this.sprite.setPosition(-100, -100);
    }
    catch (Exception e){}
    layerManager.append(this.sprite);
  }

  public final void update(int speed)
  {
    if (this.visible)
    {
      // The animation alternates frames 0 and 1 only while visible, but the move below happens
      // either way, so a hidden mine drifts up from -100,-100 until the next spawn resets its
      // position.
      this.sprite.setFrame(this.frame % 2);
      this.frame += 1;
    }
    // With speed 3, y drops by 3 on each call.
    this.sprite.move(0, -speed);
  }

  public final void move(int speed)
  {
      update(speed);
  }

  public final Sprite getSprite()
  {
    return this.sprite;
  }

  public final void spawn(int x, int y, int value)
  {
    this.value = value;
    this.sprite.setPosition(x, y);
    this.visible = true;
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
    this.sprite.setPosition(-100, -100);
    this.visible = false;
  }

  public final void deactivate()
  {
      hide();
  }

}
