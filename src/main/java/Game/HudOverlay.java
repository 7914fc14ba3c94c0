/*
 * Builds the fixed HUD sprites once, places them at hard-coded positions and appends them to the
 * LayerManager. After that only two things change: setFrame, or select, picks which 80x80 cell of
 * the item sheet scoreSprite shows, and show or hide moves the shade sprite onto that cell or back
 * to -100,-100.
 */
package Game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public final class HudOverlay
{
  private Sprite scoreSprite;
  private Sprite itemSprite1;
  private Sprite itemSprite2;
  private Sprite itemBigSprite;
  private Sprite arrowSprite1;
  private Sprite arrowSprite2;
  private Sprite shadeSprite;
  private Sprite buttonSprite1;
  private Sprite buttonSprite2;

  public HudOverlay(LayerManager layerManager)
  {
    try
    {
      this.shadeSprite = new Sprite(Image.createImage("/GameSprites/shade.png"));
      // A sheet of 80x80 cells; setFrame indexes it, starting at frame 6 below.
      this.scoreSprite = new Sprite(Image.createImage("/GameSprites/items_loja.png"), 80, 80);
      this.itemSprite1 = new Sprite(Image.createImage("/GameSprites/item_peq.png"));
      // The two small item sprites and the two arrow sprites each load their own copy of the same
      // image.
      this.itemSprite2 = new Sprite(Image.createImage("/GameSprites/item_peq.png"));
      this.itemBigSprite = new Sprite(Image.createImage("/GameSprites/item_big.png"));
      this.arrowSprite1 = new Sprite(Image.createImage("/GameSprites/seta_up.png"));
      this.arrowSprite2 = new Sprite(Image.createImage("/GameSprites/seta_up.png"));
      // Transform 3 is Sprite.TRANS_ROT180, so arrowSprite2 draws the same image turned half a
      // turn relative to arrowSprite1.
      this.arrowSprite2.setTransform(3);
      this.buttonSprite1 = new Sprite(Image.createImage("/GameSprites/button.png"));
      this.buttonSprite2 = new Sprite(Image.createImage("/GameSprites/button.png"));
    } catch (Exception e) {
    }
    this.scoreSprite.setPosition(81, 15);
    this.itemSprite1.setPosition(177, 85);
    this.itemSprite2.setPosition(28, 85);
    this.itemBigSprite.setPosition(70, 5);
    this.arrowSprite2.setPosition(19, 20);
    this.arrowSprite1.setPosition(177, 20);
    // Both buttons sit at y 230, one at the left edge and one at x 213.
    this.buttonSprite1.setPosition(0, 230);
    this.buttonSprite2.setPosition(213, 230);
    this.shadeSprite.setPosition(-100, -100);

    setFrame(6);

    // The shade is appended first so it draws above every other sprite. show places it at the
    // same 81,15 as scoreSprite.
    layerManager.append(this.shadeSprite);
    layerManager.append(this.scoreSprite);
    layerManager.append(this.itemSprite1);
    layerManager.append(this.itemSprite2);
    layerManager.append(this.itemBigSprite);
    layerManager.append(this.arrowSprite2);
    layerManager.append(this.arrowSprite1);
    layerManager.append(this.buttonSprite1);
    layerManager.append(this.buttonSprite2);
  }

  public final void show()
  {
    this.shadeSprite.setPosition(81, 15);
  }

  public final void hide() {
    this.shadeSprite.setPosition(-100, -100);
  }

  public final void setFrame(int frame) {
    this.scoreSprite.setFrame(frame);
  }

  public final void select(int frame) {
    setFrame(frame);
  }
}
