/*
 * One digit sprite cut from a sheet of 15x10 frames: setDigit picks the frame, placeAt or moveTo
 * shows it, and hide or reset parks it at -100,-100.
 */
package Game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public final class NumberDisplay
{
  private Sprite sprite;
  private Image image;

  public NumberDisplay()
  {
    try
    {
      this.image = Image.createImage("/Letras/numbers2.png");
      this.sprite = new Sprite(this.image, 15, 10);
    }
    catch (Exception e)
    {
    }
    this.sprite.setPosition(-100, -100);
  }

  public final void addTo(LayerManager layerManager)
  {
    // The constructor does not append the sprite, so addTo must run before it can be drawn.
    layerManager.append(this.sprite);
  }

  public final void setDigit(int frame)
  {
    this.sprite.setFrame(frame);
  }

  public final void placeAt(int x, int y)
  {
    this.sprite.setPosition(x, y);
  }

  public final void moveTo(int x, int y)
  {
    placeAt(x, y);
  }

  public final void hide()
  {
    this.sprite.setPosition(-100, -100);
  }

  public final void reset()
  {
    hide();
  }
}
