package Game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * Helicopter with 52x114 frames. It shares the caller's shot array, of which fire uses indices
 * 0..1 (the game's rockets).
 */
public final class HelicopterSprite
{
  private Sprite sprite;
  private boolean active = false;
  private BulletSprite[] shots;
  private int index;
  private Image heliImage;
  private int frame;
  /**
   * Pending value for facing, copied into facing by show; it starts at 1.
   */
  private int nextFacing = 1;
  public int facing;

  public final void setLevel(int facing)
  {
    this.nextFacing = facing;
  }

  public HelicopterSprite(LayerManager layerManager, BulletSprite[] shots)
  {
    this.shots = shots;
    // Load failures are swallowed, leaving sprite null.
    try
    {
      this.sprite = createSprite();
      layerManager.append(this.sprite);
      this.sprite.setPosition(-100, -100);
    }
    catch (Exception e)
    {
    }
  }

  public final void load(LayerManager layerManager)
  {
    layerManager.append(this.sprite);
  }

  private Sprite createSprite()
  {
    if (this.sprite == null)
      try
      {
        HelicopterSprite helicopter = this;
        if (helicopter.heliImage == null)
          helicopter.heliImage = Image.createImage("/GameSprites/heli1_sprites2.png");
        this.sprite = new Sprite(this.heliImage, 52, 114);
      } catch (Exception e) {
        e.printStackTrace();
      }
    return this.sprite;
  }

  public final Sprite getSprite()
  {
    return this.sprite;
  }

  public final void move(int dy)
  {
    if (this.active)
    {
      // The frame counter keeps growing and % 4 cycles through frames 0, 1, 2, 3; while inactive
      // the frame stays frozen, but the vertical move below still happens.
      ++this.frame;
      this.sprite.setFrame(this.frame % 4);
    }
    this.sprite.move(0, dy);
  }

  /**
   * Shots leave 80 px below the helicopter's top. If both are in flight, nothing is fired.
   */
  public final void fire(int offsetY, int value)
  {
    // uses the first of the two shots that is not in flight
    for (this.index = 0; this.index < 2; ++this.index)
      if (!this.shots[this.index].isActive())
      {
        // The shot starts at the sprite's upper-left x.
        this.shots[this.index].fire(this.sprite.getX(), this.sprite.getY() + 80, offsetY, value);
        break;
      }
  }

  public final void hide()
  {
    this.active = false;
    this.sprite.setPosition(-100, -100);
  }

  public final void deactivate()
  {
      hide();
  }

  public final void reset()
  {
      hide();
  }

  public final void show(int x, int y)
  {
    this.facing = this.nextFacing;
    this.active = true;
    this.sprite.setPosition(x, y);
  }

  public final void launch(int x, int y)
  {
    show(x, y);
  }

  public final boolean isActive()
  {
    return this.active;
  }
}
