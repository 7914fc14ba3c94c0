/*
 * Builds and animates a desert backdrop for a LayerManager: two tiled strips whose tiles scroll,
 * two fixed strips, an interface strip that moves between two x positions, and four scenery
 * sprites that rise one pixel per call until they park themselves. The constructor builds the
 * tiled layers. load must be called afterwards, because it creates the four sprites and appends
 * everything, and the show and move methods need those sprites. update, or scroll, rewrites the
 * cells of layer1 and layer2 on each call so their tile pattern shifts toward row 0. Every loop in
 * the class uses the shared index field as its counter.
 */
package Game;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

public final class BackgroundLayers
{
  private TiledLayer layer3;
  private TiledLayer layer2;
  private TiledLayer skyLayer;
  private TiledLayer layer1;
  private TiledLayer topInterfaceLayer;
  /**
   * Scroll positions into each layer's tile sequence, kept in 0..199 for layer1 and 0..159 for
   * layer2 by the modulo in the scroll methods.
   */
  private int layer1Offset = 0;
  private int layer2Offset = 0;
  private Sprite pyramidsSprite;
  /**
   * Each *Active flag is set by its show method and cleared when its move method parks the sprite;
   * the move methods do nothing while the flag is false.
   */
  public boolean pyramidsActive = false;
  private Sprite dunesSprite;
  public boolean dunesActive = false;
  private Sprite rocksSprite;
  public boolean rocksActive = false;
  private Sprite camelsSprite;
  public boolean camelsActive = false;
  /**
   * Working copy of layer1's cell values; layer3Cells plays the same role for layer3 but is only
   * written when the layer is created.
   */
  private int[] layer1Cells = new int[64];
  /**
   * Scratch fields shared by the loops in this class instead of being declared locally.
   */
  private int cellValue;
  private int index;
  private int[] layer3Cells = new int[16];

  /**
   * Layers appended earlier are drawn in front, so the four sprites sit above every tiled layer,
   * and layer2, appended last, is the backmost; the sprites are created here, not in the
   * constructor.
   */
  public final void load(LayerManager layerManager)
  {
    layerManager.append(createCamels());
    layerManager.append(createDunes());
    layerManager.append(createPyramids());
    layerManager.append(createRocks());

    layerManager.append(this.layer1);


    layerManager.append(this.topInterfaceLayer);
    layerManager.append(this.skyLayer);

    layerManager.append(this.layer3);
    layerManager.append(this.layer2);
  }

  public final void showTopInterface()
  {
    // Brings the strip in at x 210; reset returns it to x -100, where the constructor also puts
    // it.
    this.topInterfaceLayer.setPosition(210, 0);
  }

  public final void reset()
  {
    this.topInterfaceLayer.setPosition(-100, 0);
  }

  public BackgroundLayers()
  {
    try
    {
      // If any of these create calls throws, the calls after it and the setPosition calls are
      // skipped and the exception is only printed.
      createTopInterface();
      createLayer1();
      createLayer2();
      createLayer3();
      createSky();

      this.layer1.setPosition(0, 0);
      this.topInterfaceLayer.setPosition(-100, 0);
      this.layer3.setPosition(0, 0);
      // The sky alone starts offset, at x 130.
      this.skyLayer.setPosition(130, 0);
      this.layer2.setPosition(0, 0);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Adds step to the offset, writes tile (offset + row) % 200 into each of the 64 rows, then adds
   * one more, so each call shifts the pattern step + 1 tiles; offset 198 with step 2 gives 0, row
   * 0 gets tile 1 instead of 0, row 5 gets tile 5, and the stored offset ends at 1.
   */
  private void scrollLayer1(int step)
  {
    this.layer1Offset = ((this.layer1Offset + step) % 200);
    for (this.index = 0; this.index < 64; ++this.index)
    {
      this.layer1Cells[1] = 0;
      this.layer1Cells[this.index] = ((this.layer1Offset + this.index) % 200);
      // Tile index 0 means an empty cell in a TiledLayer, so a 0 is replaced by tile 1 to keep the
      // strip filled.
      if (this.layer1Cells[this.index] == 0)
        this.layer1Cells[this.index] = 1;
      this.layer1.setCell(0, this.index, this.layer1Cells[this.index]);
    }

    this.layer1Offset += 1;
    this.layer1Offset %= 200;
  }

  /**
   * Same scheme as scrollLayer1 over 160 rows with period 160: offset 150 with step 1 gives 151,
   * row 9 gets (9 + 151) % 160 = 0, shown as tile 1, and the offset ends at 152.
   */
  private void scrollLayer2(int step)
  {
    this.layer2Offset = ((this.layer2Offset + step) % 160);
    for (this.index = 0; this.index < 160; ++this.index)
    {
      this.cellValue = ((this.index + this.layer2Offset) % 160);
      if (this.cellValue == 0)
        this.cellValue = 1;
      this.layer2.setCell(0, this.index, this.cellValue);
    }

    this.layer2Offset += 1;
    this.layer2Offset %= 160;
  }

  public final void scroll(int speed)
  {
    // Speeds 0 to 2 pass straight through as the step, and any other value leaves both layers
    // untouched; even speed 0 shifts the pattern one tile per call because of the extra increment
    // in each scroll method.
    switch (speed)
    {
    case 0:

      scrollLayer1(0);
      scrollLayer2(0);

      break;
    case 1:

      scrollLayer1(1);
      scrollLayer2(1);

      break;
    case 2:

      scrollLayer1(2);
      scrollLayer2(2);

      break;
    }
  }

  public final void update(int speed)
  {
    scroll(speed);
  }

  private TiledLayer createTopInterface()
  {
    // Built only on the first call; all 54 rows of the one-column grid show tile 1 of the 34x6
    // tiles, and a load failure is printed here instead of reaching the constructor.
    if (this.topInterfaceLayer == null)
    {
      try
      {
        this.topInterfaceLayer = new TiledLayer(1, 54, Image.createImage("/GameSprites/base_top_interface.png"), 34, 6);
        for (this.index = 0; this.index < 54; ++this.index)
          this.topInterfaceLayer.setCell(0, this.index, 1);
      } catch (Exception e) {
        e.printStackTrace(); }
    }
    return this.topInterfaceLayer;
  }

  private TiledLayer createLayer1() throws IOException
  {
    if (this.layer1 == null)
    {
      // One column of 64 rows of 80x5 tiles, starting with tiles 1 to 64 from top to bottom.
      this.layer1 = new TiledLayer(1, 64, Image.createImage("/GameSprites/1plano.png"), 80, 5);

      for (this.index = 0; this.index < 64; ++this.index)
      {
        this.layer1Cells[this.index] = (this.index + 1);
        this.layer1.setCell(0, this.index, this.layer1Cells[this.index]);
      }
    }

    return this.layer1;
  }

  private TiledLayer createLayer2() throws IOException
  {
    if (this.layer2 == null)
    {
      // One column of 160 rows of 148x2 tiles, starting with tiles 1 to 160.
      this.layer2 = new TiledLayer(1, 160, Image.createImage("/GameSprites/2plano.png"), 148, 2);

      for (this.index = 0; this.index < 160; ++this.index)
        this.layer2.setCell(0, this.index, this.index + 1);
    }

    return this.layer2;
  }

  private TiledLayer createLayer3() throws IOException
  {
    if (this.layer3 == null)
    {
      // Sixteen rows of 148x20 tiles holding tiles 1 to 16; nothing in this class rewrites them
      // afterwards.
      this.layer3 = new TiledLayer(1, 16, Image.createImage("/GameSprites/3plano.png"), 148, 20);

      for (this.index = 0; this.index < 16; ++this.index)
      {
        this.layer3Cells[this.index] = (this.index + 1);
        this.layer3.setCell(0, this.index, this.layer3Cells[this.index]);
      }
    }

    return this.layer3;
  }

  private TiledLayer createSky() throws IOException
  {
    if (this.skyLayer == null)
    {
      // Sixteen rows of 110x20 tiles, all showing tile 1.
      this.skyLayer = new TiledLayer(1, 16, Image.createImage("/GameSprites/ceu.png"), 110, 20);

      for (this.index = 0; this.index < 16; ++this.index)
        this.skyLayer.setCell(0, this.index, 1);
    }

    return this.skyLayer;
  }

  private Sprite createPyramids()
  {
    try
    {
      // Each scenery sprite is rebuilt on every load call, replacing the previous instance, and
      // starts parked at -100,-100.
      this.pyramidsSprite = new Sprite(Image.createImage("/GameSprites/piramides.png"));
      this.pyramidsSprite.setPosition(-100, -100);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return this.pyramidsSprite;
  }

  public final void moveMainPickup()
  {
    // Rises one pixel per call. The reset test is an exact match, so the sprite only parks itself
    // if it started at a y greater than -430; from y 0 that takes 430 calls.
    if (this.pyramidsActive) {
      this.pyramidsSprite.move(0, -1);
      if (this.pyramidsSprite.getY() == -430) {
        this.showPyramids(-100, -100);
        this.pyramidsActive = false;
      }
    }
  }

  public final void showPyramids(int x, int y)
  {
    this.pyramidsSprite.setPosition(x, y);
    this.pyramidsActive = true;
  }

  public final void setMainPickupPosition(int x, int y)
  {
    // The other three set*PickupPosition methods map the same way onto dunes, rocks and camels.
    showPyramids(x, y);
  }

  private Sprite createDunes()
  {
    try
    {
      this.dunesSprite = new Sprite(Image.createImage("/GameSprites/dunas.png"));
      this.dunesSprite.setPosition(-100, -100);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return this.dunesSprite;
  }

  public final void showDunes(int x, int y) {
    this.dunesSprite.setPosition(x, y);
    this.dunesActive = true;
  }

  public final void setFirstPickupPosition(int x, int y) {
    showDunes(x, y);
  }

  /**
   * Same as moveMainPickup, but it resets at y == -220.
   */
  public final void moveFirstPickup() {
    if (this.dunesActive) {
      this.dunesSprite.move(0, -1);
      if (this.dunesSprite.getY() == -220) {
        this.showDunes(-100, -100);
        this.dunesActive = false;
      }
    }
  }

  private Sprite createRocks()
  {
    try
    {
      this.rocksSprite = new Sprite(Image.createImage("/GameSprites/rochedos.png"));
      this.rocksSprite.setPosition(-100, -100);
    } catch (Exception e)
    {
      e.printStackTrace();
    }
    return this.rocksSprite;
  }

  public final void showRocks(int x, int y) {
    this.rocksSprite.setPosition(x, y);
    this.rocksActive = true;
  }

  public final void setSecondPickupPosition(int x, int y) {
    showRocks(x, y);
  }

  public final void moveSecondPickup() {
    if (this.rocksActive) {
      // Rocks, like dunes and camels, park themselves at an exact y of -220; from y 0 that is 220
      // calls.
      this.rocksSprite.move(0, -1);
      if (this.rocksSprite.getY() == -220) {
        showRocks(-100, -100);
        this.rocksActive = false;
      }
    }
  }

  private Sprite createCamels()
  {
    try
    {
      this.camelsSprite = new Sprite(Image.createImage("/GameSprites/camelos.png"));
      this.camelsSprite.setPosition(-100, -100);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return this.camelsSprite;
  }

  public final void showCamels(int x, int y)
  {
    this.camelsSprite.setPosition(x, y);
    this.camelsActive = true;
  }

  public final void setThirdPickupPosition(int x, int y) {
    showCamels(x, y);
  }

  public final void moveThirdPickup() {
    if (this.camelsActive) {
      this.camelsSprite.move(0, -1);
      if (this.camelsSprite.getY() == -220) {
        this.showCamels(-100, -100);
        this.camelsActive = false;
      }
    }
  }

}
