/*
 * Builds and holds the whole game's shared state: one MIDlet creates every sprite pool once,
 * registers it with a single LayerManager, and hands it out to the screen classes through static
 * accessors, some of which take the MIDlet because a few fields belong to the instance. startApp
 * shows the splash canvas and then calls initSprites on the same thread; that creates the objects,
 * calls startLoad to load them into the layer manager, reads the high-score store, applies the
 * volume, clears isLoading and tries to show the menu. Progress and high scores live in two record
 * stores, "D_Patrol" and "D_Patrol_score", each kept as record 1 and written with
 * DataOutputStream. saveGame packs the upgrade flags into a bit mask, and loadGame unpacks it
 * before applyUnlocks turns the flags into live values. The static counter i is shared by every
 * loop here and by other classes through the loop-index accessors, so a call made inside one of
 * those loops that also loops will move it.
 */
package Game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/**
 * Main game class for Dangerous Patrol
 */
public class DangerousMIDlet extends MIDlet {

    /**
     * The one renderer behind getSharedTextPainter, getMenu, getTextPanel, getTextBox, textLayer,
     * getMessages and getTextRenderer; all seven accessors return this same object.
     */
    private static final TextRenderer textRenderer = new TextRenderer();
    private static boolean paused;
    private static boolean patrolComplete = false;
    private static boolean stageCleared = false;
    /**
     * Returned by getLetterMarker; initSprites parks it at (-100, -100), outside the 240x320 view,
     * until other code moves it.
     */
    private static Sprite faceSprite;
    /**
     * Stored by setKeys and read back by getKeys; nothing in this class interprets the value.
     */
    private static int currentIndex;

    // Characters available for high score name entry
    private static final char[] ALPHABET = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p',
            'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.',
            ' '};

    /**
     * Six-slot name buffer, blank at start. getPlayerName returns this array itself, not a copy,
     * so callers that edit it change the name held here.
     */
    private char[] inputChars = {' ', ' ', ' ', ' ', ' ', ' '};
    private static boolean gameOver = false;
    /**
     * Tick counter: tick adds 1, addTicks adds its amount, addTally adds 10 whatever its argument,
     * resetTick clears it and getTick reads it.
     */
    private static int tally = 0;
    private static BackgroundLayers background;
    private static final LayerManager mainLayer = new LayerManager();
    /**
     * The array sizes on these pool fields fix how many of each object can exist; initSprites
     * fills every slot and the accessors return the arrays themselves.
     */
    private static final Explosion[] explosions = new Explosion[5];
    private static final Airplane[] airplanes = new Airplane[3];
    private static final VerticalBulletSprite[] missiles = new VerticalBulletSprite[2];
    /**
     * Starts at 1 and becomes 2 when the Ground2Air flag (index 5) is applied or loaded; read
     * through getMissileCount and put back to 1 by resetMode.
     */
    private int mode = 1;
    private static final Cannon[] cannons = new Cannon[3];
    private static final Bullet[] bullets = new Bullet[4];
    private static final ParticleEffect[] airShots = new ParticleEffect[4];
    private static Stone road;

    // Player vehicle
    private static Hummer adventurer;

    /**
     * The array object itself is handed to each Cannon in initSprites, so cannons and
     * getCannonBalls see the same five slots.
     */
    private static final Cannonball[] cannonBalls = new Cannonball[5];

    // Main MIDlet reference
    private Display display;

    // Scenery groups, by scenery kind
    private static final Scenery[] scenery0 = new Scenery[3];
    /**
     * Each Scenery array is built with the kind number in its name; for example, scenery16 holds
     * kind-16 pieces.
     */
    private static final Scenery[] scenery16 = new Scenery[3];
    private static final Scenery[] scenery2 = new Scenery[3];
    private static final Scenery[] scenery17 = new Scenery[3];
    private static final Scenery[] scenery4 = new Scenery[5];
    /**
     * Returned by hitEffect(); unlike the other objects in startLoad, its load call takes no layer
     * manager.
     */
    private static Sparks hitEffect;
    /**
     * Written only by setFastEffect and read only by isFastEffect.
     */
    private static boolean warningShown;
    private static final Scenery[] scenery6 = new Scenery[2];
    private static final Scenery[] scenery5 = new Scenery[2];
    private static final Scenery[] scenery7 = new Scenery[3];
    private static final Scenery[] scenery8 = new Scenery[2];
    private static final Scenery[] scenery9 = new Scenery[2];
    private static final Scenery[] scenery10 = new Scenery[2];
    private static final Scenery[] scenery11 = new Scenery[2];
    /**
     * Each helicopter receives the rockets array in initSprites, so both share the two rocket
     * slots.
     */
    private static final HelicopterSprite[] helicopters = new HelicopterSprite[2];
    private static final BulletSprite[] rockets = new BulletSprite[2];
    private static final Bomb[] bombs = new Bomb[3];
    private static final MineSprite[] mines = new MineSprite[5];
    private static final Scenery[] scenery12 = new Scenery[8];

    // Oasis scenery
    private static Scenery oasis13;
    private static final Scenery[] oasis14 = new Scenery[2];
    private static final Scenery[] oasis15 = new Scenery[2];
    /**
     * oasis16 and oasis17 use kinds 16 and 17, the same kinds as scenery16 and scenery17, but they
     * are separate objects that only oasis and oasisoff move.
     */
    private static final Scenery[] oasis16 = new Scenery[2];
    private static final Scenery[] oasis17 = new Scenery[2];
    private static final Scenery[] oasis18 = new Scenery[2];
    private static final Scenery[] oasis19 = new Scenery[2];

    private static final Scenery[] scenery20 = new Scenery[4];
    private static Scenery scenery21;
    private static final Scenery[] scenery22 = new Scenery[5];
    private static Scenery scenery23;
    private static final Scenery[] scenery24 = new Scenery[5];
    /**
     * Five digit sprites, handed out by getScoreDigits.
     */
    private static final NumberDisplay[] scoreDisplays = new NumberDisplay[5];

    // Radar sprites
    private static Sprite radarItemsSprite;
    /**
     * Radar sprites start parked off view; each one below has a shown flag with its own setter and
     * getter.
     */
    private static Sprite radarHeliSprite;
    private static Sprite radarPlaneSprite;
    private static Sprite radarMineSprite;
    private static Sprite radarCannonSprite;

    // Flags
    private static boolean radarHeliShown = false;
    /**
     * These flags change only through their set/is pairs; this class itself never reads them.
     */
    private static boolean radarPlaneShown = false;
    private static boolean radarMineShown = false;
    private static boolean radarCannonShown = false;

    // Menu sprites
    private static Sprite messageScreenSprite;

    // Button sprites
    private static Sprite button2Sprite;
    /**
     * getLeftSoftkey returns buttonSprite and getRightSoftkey returns buttonSprite2, both drawn
     * from button.png; getSoftkeyHighlight returns button2Sprite.
     */
    private static Sprite buttonSprite2;
    private static Sprite buttonSprite;

    // Shared loop index
    private static int i;

    /**
     * Changed only through setVibrationOn and read through isVibrationOn.
     */
    private static boolean vibrationOn = false;
    /**
     * changeMusic stops and starts players only while this is true; musicIndex is still updated
     * when it is false.
     */
    private static boolean soundOn = false;
    /**
     * Exposed through setRedrawNeeded and isRedrawNeeded only.
     */
    private static boolean redrawNeeded = true;

    // Music player
    private static final MusicPlayer musicPlayer0 = new MusicPlayer(0);
    /**
     * Players exist for music indices 0, 1, 2, 3 and 5; changeMusic has no player for any other
     * index. setVolume sets players 1, 2, 3 and 5, while musicPlayer0 is reached through
     * getMusicPlayer.
     */
    private static final MusicPlayer musicPlayer1 = new MusicPlayer(1);
    private static final MusicPlayer musicPlayer2 = new MusicPlayer(2);
    private static final MusicPlayer musicPlayer3 = new MusicPlayer(3);
    private static final MusicPlayer musicPlayer5 = new MusicPlayer(5);

    // Game screen
    private final GameScreen gameScreen = new GameScreen(this);

    /**
     * Working score. CommandoVoltar (state 2) and changeFromByteArray reset it to money.
     */
    private static int score;
    /**
     * Lives: resetLives sets it to 1, and loseLife returns the value before it decrements.
     */
    private static int remaining = 1;
    /**
     * Mask in which flag k is worth 2 to the power k. saveGame builds it just before writing, and
     * loadGame's unpacking brings it back down to 0.
     */
    private static int upgradeBits = 0;
    /**
     * Starts at 1; nextLevel returns the value before it increments. Stored as the last int of the
     * progress record.
     */
    private static int stage = 1;
    /**
     * When this is false, CommandoVoltar resets menuChoice to 1 on its way back to the game
     * screen.
     */
    private static boolean shopUpdateFlag = true;

    // Game view (menu)
    private final GameView gameView = new GameView(this);

    // Boot screen
    private final SplashCanvas splashCanvas = new SplashCanvas(this);

    /**
     * Set true by showMainMenu and setMenuRunning, cleared by clearMenuRunning, and read by
     * isMenuRunning.
     */
    private static boolean exitChoice = false;

    /**
     * showMainMenu switches the display only while this is true. setViewReady always sets it true,
     * ignoring its argument, while setSplashDone stores the value given.
     */
    private static boolean assetsLoaded;

    // Shop screen
    private final ShopScreen shopScreen = new ShopScreen(this);

    /**
     * Drives CommandoVoltar: 0 leads to the main menu, 1 to the shop, and 2 or higher back to the
     * game screen.
     */
    private static int currentState = 0;
    /**
     * Given to the HudOverlay built in startApp and returned by getShopLayers.
     */
    private static final LayerManager hudLayers = new LayerManager();
    /**
     * Filled by textRenderer.load at the end of initSprites and returned by getTextLayers.
     */
    private static final LayerManager textLayers = new LayerManager();
    /**
     * Stays true until initSprites finishes. startApp builds only while it is true, so a later
     * startApp, for example after a resume, does nothing.
     */
    private static boolean isLoading = true;

    // Number upgrade flags
    private static final int NUM_UPGRADE_FLAGS = 11;
    /**
     * Index meanings: 0 is a pending armor raise, 1 radar, 2 repair chassis, 3 is saved and loaded
     * but not read by applyUnlocks, 4 bullet range, 5 Ground2Air, 6 score multiplier, 7 to 9 armor
     * steps recorded by applyUnlocks, and 10 is set once 7, 8 and 9 were all already set.
     * getUpgradeFlags returns this array itself.
     */
    private static boolean[] upgradeFlags = {false, false, false, false, false, false, false, false, false, false, false};

    /**
     * Written first in the progress record; loading it also sets score to the same value.
     */
    private static int money;
    /**
     * 1 normally and 2 once flag 4 is applied or loaded; resetBulletRange puts it back to 1.
     */
    private static int bulletRange = 1;
    private static int scoreMultiplier = 1;
    private static boolean radarEnabled = false;
    private static int lastShotTime = -7;
    private static int lastRepairTick = 0;
    private Thread loaderThread;
    private static int exitTick = 56000;
    /**
     * No setter exists for objectHeight; getBulletLifetime1, getSkyHeight, getSpeed,
     * projectileSpeed, getFortressHeight and getObjectHeight all return this one value.
     */
    private static int spawnY = 340;
    private static int objectHeight = 145;
    /**
     * Copy of the armor limit limitRight, taken whenever armor is raised or refilled. It is saved
     * second and becomes limitLeft on load and on a return through CommandoVoltar state 2.
     */
    private static int weaponMode = 4;
    private static int soundOnKey = -6;
    private static int soundOffKey = -7;
    /**
     * Applied to the players once loading ends. setVolumeLevel stores a new value without applying
     * it, and applyVolume applies a value without storing it.
     */
    private static int volume = 70;

    // High scores
    private static int gbr1 = 0;
    private static int gbr2 = 0;
    private static int gbr3 = 0;
    private static int gbr4 = 0;
    private static int gbr5 = 0;
    private static String bmit1 = "";
    private static String bmit2 = "";
    private static String bmit3 = "";
    private static String bmit4 = "";
    private static String bmit5 = "";

    /**
     * Handled through resetCounter, getHoleIndex, nextHoleIndex and setHoleIndex.
     */
    private int counter;

    // Upgrade bit packing indices
    private int bitIndex;
    /**
     * Together with bitIndex this is scratch space for saveGame's packing, yet it is also exposed
     * as the helicopter index (bitValue) and the digit index (bitIndex). A save leaves bitValue at
     * 1 and bitIndex at its last shift count, overwriting whatever other code kept there.
     */
    private int bitValue;

    // Upgrade shop texts and costs
    private static final String[] upgradeNames = {"", "Improve Armor", "Radar", "Repair Chassis", "NanoRepairers",
            "Bullet Range", "Ground2Air fire", "Score Multiplier", ""};
    /**
     * Four parallel nine-entry arrays. Entries 0 and 8 are blank with cost 0, and entries 1 to 7
     * describe shop items, with each description and hint forming two lines of one text.
     */
    private static final String[] upgradeDescriptions = {"", "Increases Armor.", "Early warning on", "Restores Armor.",
            "Restores Armor over", "Increases cannon", "Improved fire", "Same stuff, twice", ""};
    private static final String[] upgradeHints = {"", "", "nasty surprises.", "", "time.", "range.", "rate.", "the fun.", ""};
    /**
     * Parallel to the name arrays; getUpgradeCosts returns this array itself.
     */
    private static final int[] upgradeCosts = {0, 200, 100, 25, 250, 75, 100, 250, 0};

    /**
     * Changed through setInfoScreen and read through isInfoScreen.
     */
    private static boolean infoScreen = false;
    private static boolean inGame = false;
    private static int musicIndex = 0;
    private static int hits = 0;
    /**
     * Changed through setMenuState and read through getMenuState; nothing here interprets it.
     */
    private static int menuState = 0;
    private static boolean hardMode = false;
    /**
     * Exposed under the names setStonePushActive and isStonePushActive.
     */
    private static boolean menuSelectionChanged = false;
    /**
     * Returned by getBuffer.
     */
    private Image offscreenImage;
    /**
     * Exposed through setLandscape and isLandscape.
     */
    private boolean offscreenVisible = false;

    // RMS
    private RecordStore recordStore = null;

    // HUD overlay
    private HudOverlay hudOverlay;

    /**
     * Stays -1 until recordHighScore places a score, then holds its rank 0 to 4; nothing here
     * resets it.
     */
    private static int newScoreIndex = -1;
    /**
     * Exposed through setUpBlocked and isUpBlocked.
     */
    private boolean needsRepaint = false;
    /**
     * Exposed through setSpeedLevel and getSpeedLevel; CommandoVoltar can reset it to 1.
     */
    private int menuChoice = 1;

    /**
     * Constructor
     */
    public DangerousMIDlet() {
        // Field initializers run before this body, so gameScreen, gameView, splashCanvas and
        // shopScreen were constructed while display was still null.
        display = Display.getDisplay(this);

        // Create offscreen image
        if (offscreenImage == null) {
            // The field has no initializer, so this test passes on construction; 240x320 matches
            // the view window that startLoad sets.
            offscreenImage = Image.createImage(240, 320);
        }
    }

    /**
     * Get Display instance
     */
    public Display getDisplay() {
        // Returns the same Display that the constructor stored in the display field.
        return Display.getDisplay(this);
    }

    /**
     * Apply bought upgrades
     */
    private void applyUnlocks() {
        // === Repair Chassis upgrade ===
        if (upgradeFlags[2]) {
            // Repair refill: lifts limitLeft up to limitRight. Flag 2 is not cleared here, so
            // every call made while it is set refills the armor and copies the level into
            // weaponMode.
            if (adventurer.limitLeft < adventurer.limitRight) {
                adventurer.limitLeft = adventurer.limitRight;
                weaponMode = adventurer.limitRight;
            }
        }

        // === Improved Armor upgrade ===
        if (upgradeFlags[0]) {
            // Armor stops at 8. Example: limitRight 5 with flag 7 set and flag 8 clear gives
            // limitRight 6 and limitLeft 6, sets flag 8, and sets flag 2.
            if (adventurer.limitRight < 8) {
                adventurer.limitRight = adventurer.limitRight + 1;
                adventurer.limitLeft = adventurer.limitRight;
                // Clearing the flag makes one purchase raise the level one step, unless the
                // milestone chain below sets it again.
                upgradeFlags[0] = false;

                // Set milestone flags based on armor level
                if (upgradeFlags[7]) {
                    // Sets the first clear flag among 7, 8 and 9. When all three are already set,
                    // flag 0 is set back to true and flag 10 is set.
                    if (upgradeFlags[8]) {
                        if (upgradeFlags[9]) {
                            upgradeFlags[0] = true;
                            upgradeFlags[10] = true;
                        } else {
                            upgradeFlags[9] = true;
                        }
                    } else {
                        upgradeFlags[8] = true;
                    }
                } else {
                    upgradeFlags[7] = true;
                }

                upgradeFlags[2] = true; // Enable repair chassis flag
                // weaponMode follows the new level so that the next saveGame writes it.
                weaponMode = adventurer.limitRight;
            }
        }

        // === Bullet Range upgrade ===
        if (upgradeFlags[4]) {
            // These four blocks only switch effects on; resetBulletRange, resetScoreMultiplier,
            // disableRadar and resetMode switch them off.
            bulletRange = 2;
        }

        // === Score Multiplier upgrade ===
        if (upgradeFlags[6]) {
            scoreMultiplier = 2;
        }

        // === Radar upgrade ===
        if (upgradeFlags[1]) {
            radarEnabled = true;
        }

        // === Ground2Air Fire upgrade ===
        if (upgradeFlags[5]) {
            mode = 2;
        }
    }

    /**
     * Progress record of five ints, 20 bytes, in the order money, weaponMode, limitRight,
     * upgradeBits, stage; changeFromByteArray must read in the same order. If any write throws,
     * for example because adventurer is not built yet, it returns null.
     */
    public byte[] changeToByteArray() {
        byte[] buffer = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            dos.writeInt(money);
            dos.writeInt(weaponMode);
            dos.writeInt(adventurer.limitRight);
            dos.writeInt(upgradeBits);
            dos.writeInt(stage);

            buffer = baos.toByteArray();
            baos.close();
            dos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * Score record of five ints and then five names, each written as a 2-byte length followed by
     * modified UTF-8 bytes; with all names empty it is 20 + 5 × 2 = 30 bytes. It returns null if
     * writing fails.
     */
    public byte[] changeToByteArrayscore()
    {
        byte[] buffer = null;
        try
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(gbr1);//функция автоматически переводит переменную в байты
			dos.writeInt(gbr2);//функция автоматически переводит переменную в байты
			dos.writeInt(gbr3);//функция автоматически переводит переменную в байты
			dos.writeInt(gbr4);//функция автоматически переводит переменную в байты
			dos.writeInt(gbr5);//функция автоматически переводит переменную в байты
			dos.writeUTF(bmit1); 
			dos.writeUTF(bmit2); 
			dos.writeUTF(bmit3); 
			dos.writeUTF(bmit4); 
			dos.writeUTF(bmit5); 
            buffer = baos.toByteArray(); // получить массив байтов
            baos.close();
            dos.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * Reads the fields in the order changeToByteArray wrote them. If the buffer is short, the
     * EOFException is caught, fields already read keep their new values and the rest keep their
     * old ones.
     */
    public void changeFromByteArray(byte[] buffer)
    {
        try
        {
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            DataInputStream dis = new DataInputStream(bais);

            money=dis.readInt();//функция возвращает переданные значения
            weaponMode=dis.readInt();//функция считывает 4 байта и возвращает значение переменной
            // The saved weaponMode becomes limitLeft, and the next int becomes limitRight.
            adventurer.limitLeft=weaponMode;
            adventurer.limitRight=dis.readInt();
            // Score restarts from the saved money instead of being stored separately.
            score=money;
            upgradeBits=dis.readInt();//функция возвращает переданные значения
            stage=dis.readInt();//функция возвращает переданные значения
            bais.close();
            dis.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of changeToByteArrayscore; a short or malformed buffer stops at the failing read, and
     * the exception is caught.
     */
    public void changeFromByteArrayscore(byte[] buffer)
    {
        try
        {
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            DataInputStream dis = new DataInputStream(bais);

            gbr1=dis.readInt();//функция возвращает переданные значения
        	gbr2=dis.readInt();//функция возвращает переданные значения
			gbr3=dis.readInt();//функция возвращает переданные значения
			gbr4=dis.readInt();//функция возвращает переданные значения
			gbr5=dis.readInt();//функция возвращает переданные значения
        	bmit1=dis.readUTF(); 
        	bmit2=dis.readUTF(); 
        	bmit3=dis.readUTF(); 
        	bmit4=dis.readUTF(); 
        	bmit5=dis.readUTF(); 
            bais.close();
            dis.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // ============================================================
    // Saved data
    // ============================================================

    private boolean loadGame() {
        // Passing false means a missing store throws, so the method returns false and a first run
        // keeps the defaults.
        try {
            recordStore = RecordStore.openRecordStore("D_Patrol", false);
        } catch (Exception e) {
            return false;
        }

        try {
            // Only record 1 is read; if the store holds no records, the state is left unchanged.
            i = recordStore.getNumRecords();
            if (i != 0) {
                byte[] b = recordStore.getRecord(1);
                // The tests below take the mask apart from 1024 down to 1, each one subtracting
                // its power of two. Example: 1042 sets flags 10, 4 and 1, makes bulletRange 2,
                // turns radar on, and leaves 0. Flags already true stay true.
                changeFromByteArray(b);

                // Apply saved upgrade flags
                if (upgradeBits >= 1024) {
                    upgradeFlags[10] = true;
                    upgradeBits -= 1024;
                }
                if (upgradeBits >= 512) {
                    upgradeFlags[9] = true;
                    upgradeBits -= 512;
                }
                if (upgradeBits >= 256) {
                    upgradeFlags[8] = true;
                    upgradeBits -= 256;
                }
                if (upgradeBits >= 128) {
                    upgradeFlags[7] = true;
                    upgradeBits -= 128;
                }
                if (upgradeBits >= 64) {
                    upgradeFlags[6] = true;
                    // Flags 6, 5, 4 and 1 set their effect here directly; applyUnlocks sets the
                    // same values again.
                    scoreMultiplier = 2;
                    upgradeBits -= 64;
                }
                if (upgradeBits >= 32) {
                    upgradeFlags[5] = true;
                    mode = 2;
                    upgradeBits -= 32;
                }
                if (upgradeBits >= 16) {
                    upgradeFlags[4] = true;
                    bulletRange = 2;
                    upgradeBits -= 16;
                }
                if (upgradeBits >= 8) {
                    upgradeFlags[3] = true;
                    upgradeBits -= 8;
                }
                if (upgradeBits >= 4) {
                    upgradeFlags[2] = true;
                    upgradeBits -= 4;
                }
                if (upgradeBits >= 2) {
                    upgradeFlags[1] = true;
                    radarEnabled = true;
                    upgradeBits -= 2;
                }
                // Flag 0 (Improve Armor) is saved as 1 once the armor is at its top.
                if (upgradeBits >= 1) {
                    upgradeFlags[0] = true;
                    upgradeBits -= 1;
                }

                // If flag 2 was loaded, this refills limitLeft to limitRight; if flag 0 was loaded
                // and armor is below 8, it raises the armor one step.
                applyUnlocks();
            }
            recordStore.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Once the store has opened this returns true, even if reading the record failed.
        return true;
    }

    private boolean loadScores() {
        try {
            // A missing score store returns false, leaving the zero scores and empty names.
            recordStore = RecordStore.openRecordStore("D_Patrol_score", false);
        } catch (Exception e) {
            return false;
        }

        try {
            i = recordStore.getNumRecords();
            if (i != 0) {
                byte[] b = recordStore.getRecord(1);
                changeFromByteArrayscore(b);
            }
            recordStore.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    // ============================================================
    // MIDlet lifecycle methods
    // ============================================================

    /**
     * Start application
     */
    protected void startApp() {
        // Guarded so that only the first startApp builds the assets.
        if (isLoading) {
            try {
                // Create HUD overlay
                hudOverlay = new HudOverlay(hudLayers);
                // gameView gets full-screen mode later, in showMainMenu.
                this.shopScreen.setFullScreenMode(true);
                this.gameScreen.setFullScreenMode(true);
                this.splashCanvas.setFullScreenMode(true);
                display.setCurrent(this.splashCanvas);

                // Runs on startApp's own thread, so startApp returns only after every asset is
                // loaded.
                initSprites();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initSprites() {
        try {
            // Made here rather than in the static initializer: the host can only load the
            // images once this MIDlet is running.
            background = new BackgroundLayers();
            road = new Stone(mainLayer);
            adventurer = new Hummer();
            hitEffect = new Sparks(mainLayer);
            oasis13 = new Scenery(mainLayer, 13);
            scenery21 = new Scenery(mainLayer, 21);
            scenery23 = new Scenery(mainLayer, 23);

            // Create radar sprites
            radarItemsSprite = new Sprite(Image.createImage("/GameSprites/radar_items.png"));
            radarPlaneSprite = new Sprite(Image.createImage("/GameSprites/radar_aviao.png"));
            radarCannonSprite = new Sprite(Image.createImage("/GameSprites/radar_canhao.png"));
            radarHeliSprite = new Sprite(Image.createImage("/GameSprites/radar_heli.png"));
            radarMineSprite = new Sprite(Image.createImage("/GameSprites/radar_mina.png"));

            // Set positions
            radarItemsSprite.setPosition(-100, -100);
            radarPlaneSprite.setPosition(-100, -100);
            radarCannonSprite.setPosition(-100, -100);
            radarHeliSprite.setPosition(-100, -100);
            radarMineSprite.setPosition(-100, -100);

            faceSprite = new Sprite(Image.createImage("/GameSprites/face.png"));
            faceSprite.setPosition(-100, -100);

            // LayerManager draws index 0 on top and append adds at the end, so among these appends
            // the earlier ones cover the later ones: the face sprite above the radar sprites, and
            // the buttons above the message screen.
            mainLayer.append(faceSprite);

            // Add radar sprites
            mainLayer.append(radarItemsSprite);
            mainLayer.append(radarPlaneSprite);
            mainLayer.append(radarCannonSprite);
            mainLayer.append(radarHeliSprite);
            mainLayer.append(radarMineSprite);

            // Create menu sprites
            messageScreenSprite = new Sprite(Image.createImage("/GameSprites/message_screen.png"));
            button2Sprite = new Sprite(Image.createImage("/GameSprites/button2.png"));
            buttonSprite = new Sprite(Image.createImage("/GameSprites/button.png"));
            // Two sprites from the same image, so the left and right softkeys can be placed on
            // their own.
            buttonSprite2 = new Sprite(Image.createImage("/GameSprites/button.png"));

            messageScreenSprite.setPosition(-300, -300);
            button2Sprite.setPosition(-100, -100);
            buttonSprite.setPosition(-100, -100);
            buttonSprite2.setPosition(-100, -100);

            mainLayer.append(button2Sprite);
            mainLayer.append(buttonSprite2);
            mainLayer.append(buttonSprite);
            mainLayer.append(messageScreenSprite);

            // Create game objects
            i = 0;
            // The eight shields returned by getHealthShields.
            while (i < 8) {
                scenery12[i] = new Scenery(mainLayer, 12);
                i++;
            }

            i = 0;
            while (i < 2) {
                missiles[i] = new VerticalBulletSprite(mainLayer);
                i++;
            }

            i = 0;
            // Each digit sprite adds itself to mainLayer here, and startLoad calls addTo on it
            // again.
            while (i < 5) {
                scoreDisplays[i] = new NumberDisplay();
                scoreDisplays[i].addTo(mainLayer);
                i++;
            }

            // All five cannonBalls are made: GameScreen's lane-enemy check walks slots 0 to 4.
            i = 0;
            while (i < 5) {
                cannonBalls[i] = new Cannonball(mainLayer);
                i++;
            }

            i = 0;
            while (i < 4) {
                bullets[i] = new Bullet(mainLayer);
                i++;
            }

            i = 0;
            while (i < 3) {
                // Airplanes receive the bombs array object before its slots are filled in the bomb
                // loop further down.
                airplanes[i] = new Airplane(mainLayer, bombs);
                i++;
            }

            i = 0;
            while (i < 4) {
                scenery20[i] = new Scenery(mainLayer, 20);
                i++;
            }

            i = 0;
            while (i < 5) {
                scenery24[i] = new Scenery(mainLayer, 24);
                scenery22[i] = new Scenery(mainLayer, 22);
                explosions[i] = new Explosion(mainLayer);
                mines[i] = new MineSprite(mainLayer);
                i++;
            }

            i = 0;
            while (i < 5) {
                scenery4[i] = new Scenery(mainLayer, 4);
                i++;
            }

            i = 0;
            while (i < 3) {
                bombs[i] = new Bomb(mainLayer);
                // Cannons receive cannonBalls after all five balls were made above.
                cannons[i] = new Cannon(mainLayer, cannonBalls);
                scenery7[i] = new Scenery(mainLayer, 7);
                i++;
            }

            i = 0;
            while (i < 4) {
                airShots[i] = new ParticleEffect(mainLayer);
                i++;
            }

            i = 0;
            while (i < 3) {
                scenery16[i] = new Scenery(mainLayer, 16);
                scenery0[i] = new Scenery(mainLayer, 0);
                scenery2[i] = new Scenery(mainLayer, 2);
                scenery17[i] = new Scenery(mainLayer, 17);
                i++;
            }

            i = 0;
            while (i < 2) {
                oasis14[i] = new Scenery(mainLayer, 14);
                oasis15[i] = new Scenery(mainLayer, 15);
                oasis16[i] = new Scenery(mainLayer, 16);
                oasis17[i] = new Scenery(mainLayer, 17);
                oasis18[i] = new Scenery(mainLayer, 18);
                oasis19[i] = new Scenery(mainLayer, 19);
                rockets[i] = new BulletSprite(mainLayer);
                // In the first pass rockets[1] is still null when helicopters[0] receives the
                // array; the second pass fills it.
                helicopters[i] = new HelicopterSprite(mainLayer, rockets);
                scenery8[i] = new Scenery(mainLayer, 8);
                scenery9[i] = new Scenery(mainLayer, 9);
                scenery10[i] = new Scenery(mainLayer, 10);
                scenery11[i] = new Scenery(mainLayer, 11);
                i++;
            }

            i = 0;
            while (i < 2) {
                scenery6[i] = new Scenery(mainLayer, 6);
                i++;
            }

            i = 0;
            while (i < 2) {
                scenery5[i] = new Scenery(mainLayer, 5);
                i++;
            }

            // startLoad calls load on every object created above, so it must stay after all the
            // constructors.
            textRenderer.init();
            startLoad();
            textRenderer.load(textLayers);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Loading complete
        loadScores();
        setVolume(volume);
        // Cleared before showMainMenu, so any later startApp skips building.
        isLoading = false;
        showMainMenu();
    }

    /**
     * Sets players 1, 2, 3 and 5 to the same level.
     */
    private static void setVolume(int value) {
        musicPlayer2.setVolume(value);
        musicPlayer1.setVolume(value);
        musicPlayer3.setVolume(value);
        musicPlayer5.setVolume(value);
    }

    /**
     * Destroy app
     */
    protected void destroyApp(boolean unconditional) {
        // Tells the platform the MIDlet has ended, whatever unconditional is.
        notifyDestroyed();
    }

    /**
     * Pause app
     */
    protected void pauseApp() {
    }

    /**
     * Back action routed by currentState: 0 shows the main menu, 1 starts the shop, and 2 or
     * higher go to the game screen and set the state to 0; negative states do nothing. Exceptions
     * are printed, not raised.
     */
    public void CommandoVoltar() {
        try {
            // Asks for a collection before switching screens.
            Runtime.getRuntime().gc();

            if (currentState == 0) {
                showMainMenu();
                return;
            }

            if (currentState >= 2) {
                if (currentState == 2) {
                    // State 2 throws away the run's score by resetting it to the banked money, and
                    // restores armor limitLeft from weaponMode.
                    score = money;
                    adventurer.limitLeft = weaponMode;
                }
                // After this a second back action takes the state-0 branch to the main menu.
                currentState = 0;
                if (!shopUpdateFlag) {
                    menuChoice = 1;
                }
                display.setCurrent(this.gameScreen);
                this.gameScreen.startGame();
                return;
            }

            if (currentState == 1) {
                display.setCurrent(this.shopScreen);
                this.shopScreen.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always sets exitChoice and returns true. The menu becomes current only if assetsLoaded is
     * already true; otherwise the splash stays up and openMainMenu can repeat the call later.
     */
    private boolean showMainMenu() {
        exitChoice = true;
        if (assetsLoaded) {
            this.gameView.start();
            this.gameView.setFullScreenMode(true);
            display.setCurrent(this.gameView);
        }
        return true;
    }

    // ============================================================
    // Layer setup
    // ============================================================

    /**
     * Add all game objects to the main layer manager
     */
    public void startLoad() {
        // Calls load on each pooled object with mainLayer, so the same objects that initSprites
        // built become part of the drawn scene; it relies on initSprites having filled every slot.
        i = 0;
        while (i < 4) {
            bullets[i].load(mainLayer);
            i++;
        }

        i = 0;
        while (i < 3) {
            cannonBalls[i].load(mainLayer);
            i++;
        }

        i = 0;
        while (i < 2) {
            missiles[i].load(mainLayer);
            i++;
        }

        i = 0;
        while (i < 5) {
            scoreDisplays[i].addTo(mainLayer);
            i++;
        }

        road.load(mainLayer);
        adventurer.load(mainLayer);
        airplanes[0].load(mainLayer);
        airplanes[1].load(mainLayer);
        airplanes[2].load(mainLayer);

        i = 0;
        while (i < 4) {
            scenery20[i].load(mainLayer);
            i++;
        }

        scenery23.load(mainLayer);

        i = 0;
        while (i < 3) {
            bombs[i].load(mainLayer);
            cannons[i].load(mainLayer);
            scenery7[i].load(mainLayer);
            i++;
        }

        hitEffect.load();

        i = 0;
        while (i < 5) {
            scenery24[i].load(mainLayer);
            scenery22[i].load(mainLayer);
            explosions[i].load(mainLayer);
            mines[i].load(mainLayer);
            i++;
        }

        i = 0;
        while (i < 5) {
            mines[i].load(mainLayer);
            i++;
        }

        // Shields load from slot 7 down to 0.
        i = 7;
        while (i >= 0) {
            scenery12[i].load(mainLayer);
            i--;
        }

        i = 0;
        while (i < 4) {
            airShots[i].load(mainLayer);
            i++;
        }

        i = 0;
        while (i < 3) {
            scenery0[i].load(mainLayer);
            i++;
        }

        i = 0;
        while (i < 3) {
            scenery2[i].load(mainLayer);
            i++;
        }

        i = 0;
        while (i < 3) {
            scenery17[i].load(mainLayer);
            i++;
        }

        i = 0;
        while (i < 3) {
            scenery16[i].load(mainLayer);
            i++;
        }

        i = 0;
        while (i < 2) {
            oasis14[i].load(mainLayer);
            oasis15[i].load(mainLayer);
            oasis16[i].load(mainLayer);
            oasis17[i].load(mainLayer);
            oasis18[i].load(mainLayer);
            oasis19[i].load(mainLayer);
            rockets[i].load(mainLayer);
            helicopters[i].load(mainLayer);
            scenery8[i].load(mainLayer);
            scenery9[i].load(mainLayer);
            scenery10[i].load(mainLayer);
            scenery11[i].load(mainLayer);
            i++;
        }

        oasis13.load(mainLayer);
        scenery21.load(mainLayer);

        i = 0;
        while (i < 2) {
            scenery6[i].load(mainLayer);
            i++;
        }

        i = 0;
        while (i < 5) {
            scenery4[i].load(mainLayer);
            i++;
        }

        i = 0;
        while (i < 2) {
            scenery5[i].load(mainLayer);
            i++;
        }

        // The background loads last, after all the objects drawn over it.
        background.load(mainLayer);

        // The view window matches the 240x320 offscreen image.
        mainLayer.setViewWindow(0, 0, 240, 320);
    }

    /**
     * Place the oasis scenery at the given vertical position
     */
    public void oasis(int y) {
        // Places eleven pieces between x 85 and 110 and from y to y + 140. oasis15[1] and
        // oasis18[0] are neither placed here nor hidden by oasisoff.
        oasis13.place(85, y, 3);
        oasis14[0].place(95, y, 3);
        oasis14[1].place(105, y + 20, 3);
        oasis15[0].place(105, y + 45, 3);
        oasis16[0].place(87, y, 3);
        oasis16[1].place(95, y + 140, 3);
        oasis17[0].place(85, y + 95, 3);
        oasis17[1].place(105, y + 65, 3);
        oasis18[1].place(85, y + 80, 3);
        oasis19[0].place(105, y + 110, 3);
        oasis19[1].place(110, y + 90, 3);
    }

    /**
     * Hide the oasis scenery
     */
    public void oasisoff() {
        // Hides the same eleven pieces that oasis places.
        oasis13.hide();
        oasis14[0].hide();
        oasis14[1].hide();
        oasis15[0].hide();
        oasis16[0].hide();
        oasis16[1].hide();
        oasis17[0].hide();
        oasis17[1].hide();
        oasis18[1].hide();
        oasis19[0].hide();
        oasis19[1].hide();
    }

    // ============================================================
    // Getters and setters for game state
    // ============================================================

    static boolean setLandscape(DangerousMIDlet instance, boolean value) {
        instance.offscreenVisible = value;
        return value;
    }

    static Image getBuffer(DangerousMIDlet instance) {
        return instance.offscreenImage;
    }

    static int getSplashStep() {
        return hits;
    }

    static int advanceScreen() {
        return hits++;
    }

    static boolean setViewReady(boolean value) {
        // Ignores its argument: the flag always becomes true.
        assetsLoaded = true;
        return true;
    }

    static boolean isMenuRunning() {
        return exitChoice;
    }

    static boolean openMainMenu(DangerousMIDlet instance) {
        return instance.showMainMenu();
    }

    static int getSoundOnKey() {
        return soundOnKey;
    }

    static boolean setMusicOn(boolean value) {
        soundOn = value;
        return value;
    }

    static MusicPlayer getMusicPlayer() {
        return musicPlayer0;
    }

    static int getSoundOffKey() {
        return soundOffKey;
    }

    static int getMusicIndex() {
        return musicIndex;
    }

    static void changeMusic(DangerousMIDlet instance, int newMusic) {
        // Stops the player for the current musicIndex and starts the one for newMusic. Example:
        // index 2 playing, newMusic 5 stops musicPlayer2 and starts musicPlayer5. Indices without
        // a player are skipped.
        if (soundOn) {
            switch (musicIndex) {
                case 0:
                    musicPlayer0.stop();
                    break;
                case 1:
                    musicPlayer1.stop();
                    break;
                case 2:
                    musicPlayer2.stop();
                    break;
                case 3:
                    musicPlayer3.stop();
                    break;
                case 5:
                    musicPlayer5.stop();
                    break;
                default:
                    break;
            }

            switch (newMusic) {
                case 0:
                    musicPlayer0.start();
                    break;
                case 1:
                    musicPlayer1.start();
                    break;
                case 2:
                    musicPlayer2.start();
                    break;
                case 3:
                    musicPlayer3.start();
                    break;
                case 5:
                    musicPlayer5.start();
                    break;
                case 6:
                    musicIndex += 10;
                    break;
                default:
                    break;
            }
        }
        // Updated whether or not sound is on, so the next change stops the player for this index.
        musicIndex = newMusic;
    }

    static LayerManager getGameLayers() {
        return mainLayer;
    }

    static LayerManager getTextLayers() {
        return textLayers;
    }

    static int setKeys(int value) {
        currentIndex = value;
        return value;
    }

    static int getKeys() {
        return currentIndex;
    }

    static TextRenderer getSharedTextPainter() {
        return textRenderer;
    }

    static boolean setInfoScreen(boolean value) {
        infoScreen = value;
        return value;
    }

    static Sprite getTextBackground() {
        return messageScreenSprite;
    }

    static Sprite getLeftSoftkey() {
        return buttonSprite;
    }

    static Sprite getRightSoftkey() {
        return buttonSprite2;
    }

    static void showDifficultyMenu(DangerousMIDlet instance) {
        textRenderer.drawText("Choose Dificulty", 170, 90);
        textRenderer.drawText("Normal", 140, 129);
        textRenderer.drawText("Hard", 110, 140);
        textRenderer.drawText("back", 50, 140);
    }

    static int setMenuState(int value) {
        menuState = value;
        return value;
    }

    static int resetScoreMultiplier(int value) {
        // Ignores its argument and always restores 1; the other reset methods below ignore theirs
        // in the same way.
        scoreMultiplier = 1;
        return 1;
    }

    static boolean disableRadar(boolean value) {
        radarEnabled = false;
        return false;
    }

    static int resetBulletRange(int value) {
        bulletRange = 1;
        return 1;
    }

    static Hummer player() {
        return adventurer;
    }

    static int resetMode(DangerousMIDlet instance, int value) {
        instance.mode = 1;
        return 1;
    }

    static int addTally(int amount) {
        // Adds 10 whatever amount is passed, and returns the new total.
        return tally += 10;
    }

    static boolean setStageCleared(boolean value) {
        stageCleared = value;
        return value;
    }

    static boolean isInfoScreen() {
        return infoScreen;
    }

    static int getMenuState() {
        return menuState;
    }

    static boolean isLandscape(DangerousMIDlet instance) {
        return instance.offscreenVisible;
    }

    static char[] getPlayerName(DangerousMIDlet instance) {
        return instance.inputChars;
    }

    static char[] getCharset() {
        return ALPHABET;
    }

    static boolean setEnhancedMoves(boolean value) {
        shopUpdateFlag = value;
        return value;
    }

    static boolean isEnhancedMoves() {
        return shopUpdateFlag;
    }

    static boolean isMusicOn() {
        return soundOn;
    }

    static boolean setVibrationOn(boolean value) {
        vibrationOn = value;
        return value;
    }

    static boolean isVibrationOn() {
        return vibrationOn;
    }

    static int getVolume() {
        return volume;
    }

    static void applyVolume(DangerousMIDlet instance, int value) {
        // Applies the value to the players without storing it in volume.
        setVolume(value);
    }

    static void showMainMenuText(DangerousMIDlet instance) {
        // Drawing the menu text also refills armor: both weaponMode and limitLeft become
        // limitRight.
        weaponMode = adventurer.limitRight;
        adventurer.limitLeft = weaponMode;
        textRenderer.drawText("New Game", 200, 120);
        textRenderer.drawText("Load", 170, 140);
        textRenderer.drawText("Options", 140, 128);
        textRenderer.drawText("About", 110, 134);
        textRenderer.drawText("HighScores", 80, 115);
        textRenderer.drawText("Help", 50, 140);
        textRenderer.drawText("Exit", 20, 140);
    }

    static boolean setInGame(boolean value) {
        inGame = value;
        return value;
    }

    static int setVolumeLevel(int value) {
        // Stores the value only; applyVolume makes it audible.
        volume = value;
        return value;
    }

    static boolean setHardMode(boolean value) {
        hardMode = value;
        return value;
    }

    static int setScore(int value) {
        score = value;
        return value;
    }

    static int setSavedMoney(int value) {
        money = value;
        return value;
    }

    static int resetStage(int value) {
        stage = 1;
        return 1;
    }

    static int setLoopIndex(int value) {
        // Sets the shared counter that every loop in this class also uses.
        i = value;
        return value;
    }

    static int getLoopIndex() {
        return i;
    }

    static int incrementLoopIndex() {
        return i++;
    }

    static boolean[] getUpgradeFlags() {
        // Returns the live array, so changes by callers take effect in applyUnlocks and saveGame.
        return upgradeFlags;
    }

    static int setSpeedLevel(DangerousMIDlet instance, int value) {
        instance.menuChoice = value;
        return value;
    }

    static GameScreen getGameScreen(DangerousMIDlet instance) {
        return instance.gameScreen;
    }

    static Display getDisplay(DangerousMIDlet instance) {
        return instance.display;
    }

    static boolean loadGame(DangerousMIDlet instance) {
        return instance.loadGame();
    }

    static int setExitTick(int value) {
        exitTick = value;
        return value;
    }

    static int getTick() {
        return tally;
    }

    static int tick() {
        return tally++;
    }

    static int getExitTick() {
        return exitTick;
    }

    static boolean clearMenuRunning(boolean value) {
        exitChoice = false;
        return false;
    }

    static Sprite getSoftkeyHighlight() {
        return button2Sprite;
    }

    static Sprite getLetterMarker() {
        return faceSprite;
    }

    static int getHighscoreRank() {
        return newScoreIndex;
    }

    static String setHighscoreName5(String name) {
        bmit5 = name;
        return name;
    }

    static String getHighscoreName4() {
        return bmit4;
    }

    static String setHighscoreName4(String name) {
        bmit4 = name;
        return name;
    }

    static String getHighscoreName3() {
        return bmit3;
    }

    static String setHighscoreName3(String name) {
        bmit3 = name;
        return name;
    }

    static String getHighscoreName2() {
        return bmit2;
    }

    static String setHighscoreName2(String name) {
        bmit2 = name;
        return name;
    }

    static String getHighscoreName1() {
        return bmit1;
    }

    static String setHighscoreName1(String name) {
        bmit1 = name;
        return name;
    }

    static void saveScores(DangerousMIDlet instance) {
        // Opens the store with create set to true. If opening fails, the second try works on
        // whatever recordStore held before, and its failure is caught.
        DangerousMIDlet mI = instance;
        try {
            mI.recordStore = RecordStore.openRecordStore("D_Patrol_score", true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            byte[] data = mI.changeToByteArrayscore();
            i = mI.recordStore.getNumRecords();
            // Example: a new store holds 0 records, so addRecord creates record 1, and later saves
            // take the setRecord branch to overwrite it.
            if (i != 1) {
                mI.recordStore.addRecord(data, 0, data.length);
            } else {
                mI.recordStore.setRecord(1, data, 0, data.length);
            }
            mI.recordStore.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static boolean isInGame() {
        return inGame;
    }

    static boolean setLoading(boolean value) {
        isLoading = value;
        return value;
    }

    static void saveGame(DangerousMIDlet instance) {
        DangerousMIDlet mI = instance;
        // Packs the flags so that flag k adds 2 to the power k. Example: flags 1, 4 and 10 give 2
        // + 16 + 1024 = 1042, which loadGame turns back into the same flags; all eleven give 2047.
        mI.bitValue = 1;
        upgradeBits = 0;
        // Pack the upgrade flags into a bit mask
        i = 0;
        while (i < NUM_UPGRADE_FLAGS) {
            // Flag 0 is worth 1, so it needs no shifting.
            if (i == 0 && upgradeFlags[i]) {
                upgradeBits++;
            } else if (upgradeFlags[i]) {
                mI.bitIndex = 0;
                while (mI.bitIndex < i) {
                    // Shifts bitValue left once per index step. Example: index 4 turns 1 into 16.
                    mI.bitValue <<= 1;
                    mI.bitIndex++;
                }
                upgradeBits += mI.bitValue;
                mI.bitValue = 1;
            }
            i++;
        }

        try {
            mI.recordStore = RecordStore.openRecordStore("D_Patrol", true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            byte[] data = mI.changeToByteArray();
            i = mI.recordStore.getNumRecords();
            // Same add-or-overwrite rule as saveScores, on the "D_Patrol" store.
            if (i != 1) {
                mI.recordStore.addRecord(data, 0, data.length);
            } else {
                mI.recordStore.setRecord(1, data, 0, data.length);
            }
            mI.recordStore.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static int getScore() {
        return score;
    }

    static int getHighscore1() {
        return gbr1;
    }

    static int getHighscore2() {
        return gbr2;
    }

    static int getHighscore3() {
        return gbr3;
    }

    static int getHighscore4() {
        return gbr4;
    }

    static int getHighscore5() {
        return gbr5;
    }

    static String getHighscoreName5() {
        return bmit5;
    }

    static int getLevel() {
        return stage;
    }

    static Scenery[] getClouds1() {
        return scenery8;
    }

    static int getBulletLifetime1() {
        return objectHeight;
    }

    static Scenery[] getClouds2() {
        return scenery9;
    }

    static Scenery[] getClouds3() {
        return scenery10;
    }

    static Scenery[] getClouds4() {
        return scenery11;
    }

    static int getSpawnY() {
        return spawnY;
    }

    static Scenery[] getFirstDecorations() {
        return scenery0;
    }

    static Scenery[] getSecondDecorations() {
        return scenery16;
    }

    static Scenery[] getThirdDecorations() {
        return scenery2;
    }

    static Scenery[] getFourthDecorations() {
        return scenery17;
    }

    static int getScreenState() {
        return currentState;
    }

    static int setScreenState(int value) {
        currentState = value;
        return value;
    }

    static boolean isLoading() {
        return isLoading;
    }

    static BackgroundLayers getBackground() {
        return background;
    }

    static Thread setMenuThread(DangerousMIDlet instance, Thread value) {
        instance.loaderThread = value;
        return value;
    }

    static Thread getMenuThread(DangerousMIDlet instance) {
        return instance.loaderThread;
    }

    static int nextLevel() {
        // Returns the stage before it increments.
        return stage++;
    }

    static HudOverlay getHudOverlay(DangerousMIDlet instance) {
        return instance.hudOverlay;
    }

    static boolean setRedrawNeeded(boolean value) {
        redrawNeeded = value;
        return value;
    }

    static int[] getUpgradeCosts() {
        return upgradeCosts;
    }

    static void applyUnlocksFor(DangerousMIDlet instance) {
        instance.applyUnlocks();
    }

    static String[] getUpgradeNames() {
        return upgradeNames;
    }

    static String[] getUpgradeDescriptions() {
        return upgradeDescriptions;
    }

    static String[] getUpgradeHints() {
        return upgradeHints;
    }

    static int resetBitIndex(DangerousMIDlet instance, int value) {
        instance.bitIndex = 0;
        return 0;
    }

    static int decrementLoopIndex() {
        return i--;
    }

    /**
     * Reads bitIndex, which saveGame leaves at the last shift count.
     */
    static int getDigitIndex(DangerousMIDlet instance) {
        return instance.bitIndex;
    }

    static int incrementDigitIndex(DangerousMIDlet instance) {
        return instance.bitIndex++;
    }

    static int setWeaponMode(int value) {
        weaponMode = value;
        return value;
    }

    static boolean isRedrawNeeded() {
        return redrawNeeded;
    }

    static LayerManager getShopLayers() {
        return hudLayers;
    }

    static boolean setPaused(boolean value) {
        paused = value;
        return value;
    }

    static boolean isPaused() {
        return paused;
    }

    static NumberDisplay[] getScoreDigits() {
        return scoreDisplays;
    }

    static boolean isRadarEnabled() {
        return radarEnabled;
    }

    static Sprite getRadarItemsSprite() {
        return radarItemsSprite;
    }

    static int resetTick(int value) {
        tally = 0;
        return 0;
    }

    static boolean setPatrolComplete(boolean value) {
        patrolComplete = value;
        return value;
    }

    static boolean setGameOver(boolean value) {
        gameOver = value;
        return value;
    }

    static int resetLives(int value) {
        remaining = 1;
        return 1;
    }

    static Cannon[] getCannons() {
        return cannons;
    }

    static Cannonball[] getCannonBalls() {
        return cannonBalls;
    }

    static HelicopterSprite[] getHelicopters() {
        return helicopters;
    }

    static Airplane[] getAirplanes() {
        return airplanes;
    }

    static Scenery[] getObstacleBases() {
        return scenery22;
    }

    static Scenery[] getObstacleTops() {
        return scenery24;
    }

    static Explosion[] explosions() {
        return explosions;
    }

    static int setLastShotTime(int value) {
        lastShotTime = value;
        return value;
    }

    static int getSpeedLevel(DangerousMIDlet instance) {
        return instance.menuChoice;
    }

    static Scenery getOasisLake() {
        return oasis13;
    }

    static Scenery[] getOasisPalms1() {
        return oasis14;
    }

    static Scenery[] getOasisPalms2() {
        return oasis15;
    }

    static Scenery[] getOasisPalms3() {
        return oasis16;
    }

    static Scenery[] getOasisPalms4() {
        return oasis17;
    }

    static Scenery[] getOasisPalms5() {
        return oasis18;
    }

    static Scenery[] getOasisPalms6() {
        return oasis19;
    }

    static Sprite getRadarPlaneSprite() {
        return radarPlaneSprite;
    }

    static boolean setRadarPlaneShown(boolean value) {
        radarPlaneShown = value;
        return value;
    }

    static Sprite getRadarHeliSprite() {
        return radarHeliSprite;
    }

    static boolean setRadarHeliShown(boolean value) {
        radarHeliShown = value;
        return value;
    }

    static Sprite getRadarCannonSprite() {
        return radarCannonSprite;
    }

    static boolean setRadarCannonShown(boolean value) {
        radarCannonShown = value;
        return value;
    }

    static MineSprite[] getMines() {
        return mines;
    }

    static Sprite getRadarMineSprite() {
        return radarMineSprite;
    }

    static boolean setRadarMineShown(boolean value) {
        radarMineShown = value;
        return value;
    }

    static Scenery[] getMediumHoles() {
        return scenery5;
    }

    static Scenery[] getSmallHoles() {
        return scenery4;
    }

    static Scenery[] getLaneStones() {
        return scenery20;
    }

    static Scenery getRoadsideRock() {
        return scenery21;
    }

    static Scenery[] getBigHoles() {
        return scenery6;
    }

    static boolean isRadarPlaneShown() {
        return radarPlaneShown;
    }

    static boolean isRadarHeliShown() {
        return radarHeliShown;
    }

    static boolean isRadarCannonShown() {
        return radarCannonShown;
    }

    static boolean isRadarMineShown() {
        return radarMineShown;
    }

    static int getLastRepairTick() {
        return lastRepairTick;
    }

    static int setLastRepairTick(int value) {
        lastRepairTick = value;
        return value;
    }

    static boolean isGameOver() {
        return gameOver;
    }

    static Scenery getBackgroundRock() {
        return scenery23;
    }

    static Scenery[] getRampStones() {
        return scenery7;
    }

    static boolean isStageCleared() {
        return stageCleared;
    }

    static Bomb[] getBombs() {
        return bombs;
    }

    static Sparks hitEffect() {
        return hitEffect;
    }

    static boolean isPatrolComplete() {
        return patrolComplete;
    }

    static boolean recordHighScore(DangerousMIDlet instance) {
        // Inserts score into the top five and shifts lower entries down, dropping the old fifth.
        // Example: 500, 400, 300, 200, 100 with score 350 gives 500, 400, 350, 300, 200 and
        // newScoreIndex 2. A tie does not place.
        if (score > gbr1) {
            // Only the scores shift here; the bmit names are moved by the callers through the name
            // setters.
            gbr5 = gbr4;
            gbr4 = gbr3;
            gbr3 = gbr2;
            gbr2 = gbr1;
            gbr1 = score;
            newScoreIndex = 0;
            return true;
        }
        if (score > gbr2) {
            gbr5 = gbr4;
            gbr4 = gbr3;
            gbr3 = gbr2;
            gbr2 = score;
            newScoreIndex = 1;
            return true;
        }
        if (score > gbr3) {
            gbr5 = gbr4;
            gbr4 = gbr3;
            gbr3 = score;
            newScoreIndex = 2;
            return true;
        }
        if (score > gbr4) {
            gbr5 = gbr4;
            gbr4 = score;
            newScoreIndex = 3;
            return true;
        }
        if (score > gbr5) {
            gbr5 = score;
            newScoreIndex = 4;
            return true;
        }
        // When nothing is placed, newScoreIndex keeps its previous value.
        return false;
    }

    static Scenery[] getHealthShields() {
        return scenery12;
    }

    static int addScore(int amount) {
        return score += amount;
    }

    static int subtractScore(int amount) {
        return score -= amount;
    }

    static Bullet[] getBullets() {
        return bullets;
    }

    static ParticleEffect[] largeExplosions() {
        return airShots;
    }

    static boolean isFastEffect() {
        return warningShown;
    }

    static int resetCounter(DangerousMIDlet instance, int value) {
        instance.counter = 0;
        return 0;
    }

    static int getHoleIndex(DangerousMIDlet instance) {
        return instance.counter;
    }

    static int nextHoleIndex(DangerousMIDlet instance) {
        return instance.counter++;
    }

    static boolean isStonePushActive() {
        return menuSelectionChanged;
    }

    static boolean setStonePushActive(boolean value) {
        menuSelectionChanged = value;
        return value;
    }

    static int loseLife() {
        // Returns the lives before the decrement.
        return remaining--;
    }

    static boolean setUpBlocked(DangerousMIDlet instance, boolean value) {
        instance.needsRepaint = value;
        return value;
    }

    static BulletSprite[] getRockets() {
        return rockets;
    }

    static Stone getStone() {
        return road;
    }

    static int getScoreMultiplier() {
        return scoreMultiplier;
    }

    static int getLives() {
        return remaining;
    }

    static VerticalBulletSprite[] getMissiles() {
        return missiles;
    }

    static int resetBitValue(DangerousMIDlet instance, int value) {
        // Sets bitValue, the same field saveGame uses as its shift value.
        instance.bitValue = 0;
        return 0;
    }

    static int getHelicopterIndex(DangerousMIDlet instance) {
        // Reads bitValue, which saveGame leaves at 1.
        return instance.bitValue;
    }

    static int nextHelicopterIndex(DangerousMIDlet instance) {
        return instance.bitValue++;
    }

    static boolean setFastEffect(boolean value) {
        warningShown = value;
        return value;
    }

    static int getBulletRange() {
        return bulletRange;
    }

    static int getLastShotTime() {
        return lastShotTime;
    }

    static int getMissileCount(DangerousMIDlet instance) {
        return instance.mode;
    }

    static boolean isUpBlocked(DangerousMIDlet instance) {
        return instance.needsRepaint;
    }

    static boolean isHardMode() {
        return hardMode;
    }

    static TextRenderer getMenu() {
        return textRenderer;
    }

    static int getObjectHeight() {
        return objectHeight;
    }

    static int addTicks(int amount) {
        return tally += amount;
    }

    static boolean setMenuRunning(boolean value) {
        exitChoice = value;
        return value;
    }

    static int setScoreMultiplier(int value) {
        scoreMultiplier = value;
        return value;
    }

    static int setBulletRange(int value) {
        bulletRange = value;
        return value;
    }

    static int setLevel(int value) {
        stage = value;
        return value;
    }

    static void playMusic(DangerousMIDlet instance, int newMusic) {
        changeMusic(instance, newMusic);
    }

    static void showMainMenu(DangerousMIDlet instance) {
        showMainMenuText(instance);
    }

    static int setMissileCount(DangerousMIDlet instance, int value) {
        instance.mode = value;
        return value;
    }

    static boolean setSplashDone(boolean value) {
        assetsLoaded = value;
        return value;
    }

    static TextRenderer getTextRenderer() {
        return textRenderer;
    }

    static HudOverlay getBoughtMarker(DangerousMIDlet instance) {
        return instance.hudOverlay;
    }

    static int setDigitIndex(DangerousMIDlet instance, int value) {
        instance.bitIndex = value;
        return value;
    }
    // The player's cannon shot, the one bullet that is ever fired
    static Bullet shot() {
        return bullets[0];
    }

    static TextRenderer getTextPanel() {
        return textRenderer;
    }

    static boolean isNewRecord(DangerousMIDlet instance) {
        // Calls recordHighScore, so every call inserts the score again; call it once per finished
        // game.
        return recordHighScore(instance);
    }

    static int getSkyHeight() {
        return objectHeight;
    }

    static TextRenderer getTextBox() {
        return textRenderer;
    }

    static int getSpeed() {
        // Same objectHeight value as the other five getters.
        return objectHeight;
    }

    static int projectileSpeed() {
        return objectHeight;
    }

    static TextRenderer textLayer() {
        return textRenderer;
    }

    static int getFortressHeight() {
        return objectHeight;
    }

    static TextRenderer getMessages() {
        return textRenderer;
    }

    static int setHoleIndex(DangerousMIDlet instance, int value) {
        // Sets the counter read by getHoleIndex.
        instance.counter = value;
        return value;
    }

    static int setHelicopterIndex(DangerousMIDlet instance, int value) {
        // Writes bitValue, the same field saveGame uses for packing.
        instance.bitValue = value;
        return value;
    }
}
