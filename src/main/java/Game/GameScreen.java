/*
 * Runs one game session on its own thread. startGame resets the shared sprites, pools and flags
 * held by DangerousMIDlet and starts run, whose loop updates and draws one frame at a time, with a
 * 15 ms sleep, until the in-game flag is cleared. On each unpaused frame, updateGame fires the
 * spawn events of the current level's tick script, processKeys turns the polled keys into movement
 * and shots, updateItems resolves contacts and adds score to count, and run scrolls every pool
 * upward by the speed level. The spawn helpers, the scripts and updateItems share the scratch
 * counters index, altIndex and cursor, and laneIndex carries lane choices from one tick to the
 * next. When a script flags the patrol as complete, run plays a short exit, cleans up through
 * briefingDone states 1 and 2, shows the briefing pages that keyPressed steps through, and then
 * hands back to the host.
 */
package Game;

import java.util.Random;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The canvas is built with super(true), so presses of the game keys reach the loop only through
 * getKeyStates polling in run. Soft keys, star and pound still arrive in keyPressed and
 * keyReleased, which drive the pause menu and the briefing. The same object is the Runnable that
 * startGame hands to its thread.
 */
public final class GameScreen extends GameCanvas implements Runnable {   
    // MIDlet reference
    private final DangerousMIDlet midlet;
    // === Main loop state ===
    /**
     * index is shared scratch state: every pool search resets it to 0 and leaves it at the slot
     * used, or at the pool size if none was free.
     * <p>
     * index, altIndex and cursor are fields shared by every loop in updateItems. A nested loop
     * must use a different one than the loop around it, or the outer loop loses its position.
     * <p>
     * count:
     * Score still to be added (positive) or removed (negative). The run loop drains it a few steps
     * per frame.
     * updateItems adds every award to it: a base value times getScoreMultiplier(). Example: with
     * multiplier 2, a boss hit adds 40 and a boss kill adds 80.
     */
    private int index, altIndex, cursor, count;
    /**
     * Thread executing run. startGame creates and starts a new one on every call, and nothing in
     * this class joins it. The loop in run ends by itself after the in-game flag is cleared, and
     * the thread ends after the briefing and the hand-back.
     */
    private Thread gameThread;
    /**
     * Decimal text of the current score, rebuilt at the start of every unpaused frame in run. Its
     * length decides how many digit sprites receive a value in the reverse copy loop. The five
     * digit sprites were zeroed just before that loop.
     */
    private String statusText;
    // === Tables (xPositions holds the score digits) ===
    private int[] xPositions;
    /**
     * Per-lane y anchor. spawnUnit adds 2 to it (7 in lane 2), launchRocket uses it as it is, and
     * launchMine adds 5. A lane argument outside 0 to 2 would index past the three entries, so
     * every caller reduces its draw modulo 3 first.
     */
    private int[] yPositions;
    // pozycja X każdego pasa
    private int[] laneXs;
    /**
     * Per-lane x handed to spawnRunner for small holes: -5 for lane 0, 20 for lane 1 and 40 for
     * lane 2.
     */
    private int[] laneSpeeds;
    /**
     * Per-lane x handed to spawnFlyer for medium holes: -12, 12 and 35 for lanes 0, 1 and 2.
     */
    private int[] laneOffsets;
    // Per-lane value handed to a slot when it is activated in assignIdleSlot().
    private int[] bottomOffsets;
    /**
     * Base x for spawnEnemy, which adds tick % 8, so first-kind decorations appear at x 65 to 72.
     * At tick 220 the remainder is 4, which gives x 69.
     */
    private int initialX;
    /**
     * X at which moveToRetreat shows the dunes, paired with the current spawn y.
     */
    private int midX;
    /**
     * X of the pyramids in placePlayerAtHome and of the rocks in advanceHome. dropFromHome places
     * the camels 15 further right, at x 115.
     */
    private int screenX;
    private int phase;
    private boolean isBurstActive;
    private boolean burstTimerSet;
    // Tick at which updateGame stops blinking the hint markers and parks them again.
    private int burstCooldown;
    private boolean fadeHoldTimer;
    // Horizontal offset added to the lane position when spawning a unit
    private int xPos;
    private int lastLaneIdx;
    private int shiftTimer;
    private int difficultyOffset;
    private boolean isFlashing;
    private boolean isHudTextShown;
    private int p1Scraps;
    private int p2Scraps;
    private int levelTextTimer;
    private int animationTimer;

    private int    playerRunFrame;
    private int    playerRunTimer;
    private int    animFrameCtr;
    private int homeX;
    private int counter;
    /**
     * Raw value from nextRandom(), kept across updateGame3() calls. Each use reduces it mod 3, and adding 1
     * or 2 first picks the other two lanes. Example: 7 gives 7 % 3 = 1, (7 + 1) % 3 = 2 and (7 + 2)
     * % 3 = 0. The value must stay below Integer.MAX_VALUE - 2 so the +1 and +2 forms do not wrap
     * negative.
     * <p>
     * In updateGame4:
     * Lane draw kept between ticks so later timeline entries can place hazards relative to it.
     * Ticks 20, 100 and 170 store the raw draw, while ticks 600 and 1110 store it already reduced
     * to 0..2. Every reader therefore applies % 3 itself.
     * <p>
     * In updateGame2 and updateHelpScreen:
     * Lane chosen at the start of a multi-step pattern and reused by its later steps.
     * <p>
     * In updateGame (levels 1 and 2):
     * Kept between frames, so a lane drawn in one scripted case steers spawns in later cases until
     * it is redrawn. Offsets of +1 and +2 modulo 3 pick the other two lanes: with laneIndex 2,
     * (2+1)%3 is 0 and (2+2)%3 is 1.
     */
    private int laneIndex;
    /**
     * Exit sequence state. 0 means playing or waiting out the exit, 1 means the exit deadline has
     * passed and cleanup is due, and 2 means cleanup is done and the next frame starts the next
     * level and sets this back to 0.
     * drawBriefing sets it to 1 only in its level 6 branch.
     */
    private int briefingDone;
    /**
     * Deadline of the exit sequence in run. It is set to the tick plus 30 when a completed patrol
     * is first seen, and cleared to 0 only as run returns. While it is non-zero, the starting
     * branch of the exit sequence cannot fire again, so the congratulation messages are shown once
     * per run.
     */
    private int bonus;

    private int gameState;
    private int heading;
    private int score;
    private int escaped;
    private int[] spawnX;
    private int[] spawnY;
    private int[] spawnType;
    private int hitCount;
    private int shieldValue;
    private int ammoCount;
    private int autoFrame;

    private int frameCounter;
    private int tickCounter;
    private int waitCounter;

    /**
     * Loop counter of the cloud refill at the top of updateGame. It is kept as a field like the
     * other scratch counters.
     */
    private int spawnIndex;
    private int promptX;
    private int promptY;
    private int currentFrame;
    private String promptText;
    private int[] xTable;
    private int[] yTable;
    private int[] timeTable;
    private int[] typeTable;
    private int status;
    private int stageTimer;
    private int tickCount;
    private int stepCount;
    private int waitCount;
    private boolean battleFireToggle;
    private int drawX;
    private int drawY;
    private int drawOffset;
    private int drawState;

    private int baseSpawnX;
    // === Level transition state and timers ===
    private boolean inTransition;
    /**
     * Frame counter of the exit. run stores the tick when the exit starts, then adds one per frame
     * while inTransition holds. The tick does not advance during the transition, so endStartTick
     * minus the tick is the number of frames since the exit began, and the dot messages and the
     * deadline test are based on that difference.
     */
    private int endStartTick;
    // === Briefing flags ===
    private boolean briefingActive;
    /**
     * Set while a level title shows and during the exit sequence; cleared when the title hides and
     * when the next briefing opens.
     */
    private boolean isLevelTextShown;
    // === Auxiliary ===
    private boolean animating;
    private int auxB, auxC, auxD;

    private int[] values;
    // przesunięcie gracza w poziomie, cofane po zejściu z przeszkody
    private int horizontalOffset;
    /**
     * blocked and hazardHit are recomputed only inside the pose/offset branch of updateItems.
     * Outside it they keep the value from the last frame that ran it.
     */
    private boolean blocked;
    /**
     * A stone that sets hazardHit also leaves blocked true, because the lane-stone scan for
     * blocked uses the same test. While hazardHit holds, none of the snap-back moves at the end of
     * the pose branch in updateItems run.
     */
    private boolean hazardHit;

    /**
     * Page index into the current level's briefing. Page 0 is the shared satcom link header, 1 to
     * 5 carry the message, and 6 ends it for levels 1 to 5. Any value outside 0 to 6 matches no
     * case, so that call only clears and resets.
     * keyPressed advances it, run resets it to 0.
     */
    private int briefingPage;

    private int number;
    private String message;
    private int[] firstArray;
    private int[] secondArray;
    private int[] thirdArray;
    private boolean enabled;
    private int firstCounter;
    private int secondCounter;
    /**
     * Counts the frames the up direction has been held, under whichever key means up for the
     * current orientation. It resets to 0 on any frame without that key. Under enhanced moves,
     * fewer than 50 held frames select speed level 0 and more than 50 select speed level 1.
     */
    private int upHoldFrames;
    /**
     * Vertical step for this frame: 1 for down, -1 for up unless upward moves are blocked, 0
     * otherwise. processKeys clears it at the start of every call and passes it to the player's
     * move.
     */
    private int verticalMove;
    /**
     * Horizontal step for this frame, -1, 0 or 1, recomputed on every processKeys call from the
     * orientation-dependent key mapping.
     */
    private int horizontalMove;

    /**
     * Fills only the lane tables and spawn anchors kept in this object. The sprites, pools, tick
     * and game flags live in DangerousMIDlet and are reset by startGame, which has to run before
     * the loop so that the level's objects start from a clean state.
     */
    public GameScreen(DangerousMIDlet midlet) {
        super(true);
        this.midlet = midlet;
        this.xPositions = new int[] { 0, 0, 0, 0, 0 };
        this.yPositions = new int[] { 0, 25, 48 };
        this.laneXs = new int[] { 0, 25, 50 };
        this.laneSpeeds = new int[] { -5, 20, 40 };
        this.laneOffsets = new int[] { -12, 12, 35 };
        this.bottomOffsets = new int[] { -15, 5, 25 };
        this.initialX = 65;
        this.midX = 80;
        this.screenX = 100;
        this.phase = 0;
        this.isBurstActive = false;
        this.burstTimerSet = false;
        this.burstCooldown = 9;
        this.fadeHoldTimer = false;
        this.lastLaneIdx = 0;
        this.shiftTimer = 0;
        this.difficultyOffset = 0;
        this.isFlashing = false;
        this.isLevelTextShown = false;
        this.isHudTextShown = false;
        this.p1Scraps = 0;
        this.p2Scraps = 0;
    }
    /**
     * drawScreen sets the landscape flag again from the canvas width and height on every frame it
     * draws, so the value set here lasts only until the next frame.
     */
    protected final void showNotify() {
        DangerousMIDlet.setLandscape(this.midlet, DangerousMIDlet.isPaused());
    }
    
    /**
     * Pauses and draws the menu overlay only while a game is running and this screen is still the
     * current one; sound is stopped in every case. A game that has handed over to the menu is not
     * paused: the menu's name entry sets the same running flag before the host hides this screen.
     */
    protected final void hideNotify() {
        super.hideNotify();
        DangerousMIDlet.getMusicPlayer().stopAll();
        
        if (DangerousMIDlet.isInGame() && DangerousMIDlet.getDisplay(midlet).getCurrent() == this) {
            DangerousMIDlet.setPaused(true);
            GameScreen.drawMenuOverlay();
        }
    }

    /**
     * Prepares a fresh game and starts the loop. It places the HUD, resets the player and the
     * first slots of the airplane, explosion, cannon, helicopter and obstacle pools, and sets the
     * shared flags for tick 0 with one life. It then starts a new thread on run and returns 1 on
     * every call. Each call starts another thread over the same fields, so any earlier run is
     * expected to have returned first.
     */
    public final int startGame() {
        this.midlet.oasisoff();
        // The five score digits stack in one column at x 215, from y 240 for digit 4 down to y 280
        // for digit 0 (the ones), 10 pixels apart.
        DangerousMIDlet.getScoreDigits()[4].moveTo(215, 240);
        DangerousMIDlet.getScoreDigits()[3].moveTo(215, 250);
        DangerousMIDlet.getScoreDigits()[2].moveTo(215, 260);
        DangerousMIDlet.getScoreDigits()[1].moveTo(215, 270);
        DangerousMIDlet.getScoreDigits()[0].moveTo(215, 280);
        // The radar panel appears only when the radar option is on. The cleanup in run parks it at
        // -100, -100 again at the end of a level or game.
        if (DangerousMIDlet.isRadarEnabled()) DangerousMIDlet.getRadarItemsSprite().setPosition(208, 75);       
        DangerousMIDlet.getBackground().reset();      
        DangerousMIDlet.setInGame(true);
        // The menu's loop ends while a level runs: it counts the same tick as the level scripts.
        DangerousMIDlet.clearMenuRunning(false);
        DangerousMIDlet.setPaused(false);
        // The first frame runs updateGame at tick 0 before the tick advances, so no switch case of
        // the scripts fires then. Only updateGame4's modulo spawns match 0. Case 1 of every script
        // fires on the second frame.
        DangerousMIDlet.resetTick(0);
        DangerousMIDlet.setPatrolComplete(false);
        DangerousMIDlet.setGameOver(false);
        DangerousMIDlet.resetLives(1);
        this.phase = 0;
        DangerousMIDlet.player().moveTo(20, 50);        
        // Only these slots are reset here: three airplanes, explosions 0 to 2, both cannons, both
        // helicopters and the five obstacle triplets. Other pools are hidden by the cleanup that
        // run performs when a level or game ends, and at tick 0 updateGame deactivates the first
        // two slots of four hole and stone pools.
        DangerousMIDlet.getAirplanes()[0].reset();
        DangerousMIDlet.getAirplanes()[1].reset();
        DangerousMIDlet.getAirplanes()[2].reset();
        DangerousMIDlet.explosions()[1].reset();
        DangerousMIDlet.explosions()[0].reset();
        DangerousMIDlet.explosions()[2].reset();
        DangerousMIDlet.getCannons()[0].reset();
        DangerousMIDlet.getCannons()[1].reset();
        DangerousMIDlet.getHelicopters()[0].reset();
        DangerousMIDlet.getHelicopters()[1].reset();
        DangerousMIDlet.getObstacleBases()[0].reset();
        DangerousMIDlet.getObstacleTops()[0].reset();
        DangerousMIDlet.getSmallHoles()[0].reset();
        DangerousMIDlet.getObstacleBases()[1].reset();
        DangerousMIDlet.getObstacleTops()[1].reset();
        DangerousMIDlet.getSmallHoles()[1].reset();
        DangerousMIDlet.getObstacleBases()[2].reset();
        DangerousMIDlet.getObstacleTops()[2].reset();
        DangerousMIDlet.getSmallHoles()[2].reset();
        DangerousMIDlet.getObstacleBases()[3].reset();
        DangerousMIDlet.getObstacleTops()[3].reset();
        DangerousMIDlet.getSmallHoles()[3].reset();
        DangerousMIDlet.getObstacleBases()[4].reset();
        DangerousMIDlet.getObstacleTops()[4].reset();
        DangerousMIDlet.getSmallHoles()[4].reset();
        // processKeys fires only when lastShotTime + 7 is below the tick. With -7 the sum is 0, so
        // a shot is allowed from tick 1 on.
        DangerousMIDlet.setLastShotTime(-7);
        // Parking the dunes off-screen and clearing dunesActive lets moveToRetreat place them
        // again, because it acts only while that flag is false.
        DangerousMIDlet.getBackground().showDunes(-100, -100);
        DangerousMIDlet.getBackground().dunesActive = false;
        // Clears any level title left in the text box from an earlier game.
        DangerousMIDlet.getTextBox().clear();
        this.gameThread = new Thread(this);
        this.gameThread.start();
        return 1;
    }

    // GameView starts a new game through this name.
    public final int start() {
        return startGame();
    }
    
    /**
     * Builds a new Random seeded with the current time in milliseconds on every call and returns
     * the absolute value of its first int. Calls within the same millisecond therefore return the
     * same value. A script case that stores laneIndex and then calls nextRandom() % 3 for another
     * spawn can get the same lane for both.
     */
    private static int nextRandom() {
        Random r = new Random();
        r.setSeed(System.currentTimeMillis());
        return Math.abs(r.nextInt());
    }
    
    /**
     * Places one linked triplet in the first slot whose obstacle top is inactive: the base at y
     * 320, the top at 304 and the small hole at 310, all at x yPositions[lane] + xPos. Lane 1
     * gives 25 + 2 = 27 and lane 2 gives 48 + 7 = 55. The three parts share one slot index, and
     * run scrolls and retires them together by the top's flag. When all five tops are active,
     * nothing spawns.
     */
    private void spawnUnit(int laneIdx) {     
        this.xPos = 2;
        if (laneIdx == 2) this.xPos = 7;       
        // Sets the shared index field, which is left at the slot used, or at 5 if none was free.
        this.index = 0;
        while (this.index < 5) {
            if (!DangerousMIDlet.getObstacleTops()[this.index].isActive()) {
                // All three parts get the same lane value, which updateItems compares with the
                // player's lane before applying poses or blocking.
                DangerousMIDlet.getObstacleBases()[this.index].spawn(this.yPositions[laneIdx] + this.xPos, 320, laneIdx);
                DangerousMIDlet.getObstacleTops()[this.index].spawn(this.yPositions[laneIdx] + this.xPos, 304, laneIdx);
                DangerousMIDlet.getSmallHoles()[this.index].spawn(this.yPositions[laneIdx] + this.xPos, 310, laneIdx);
                return;
            }
            this.index++;
        }
    }
    
    /**
     * Launches the first inactive of the three airplanes at the given x and y. With the radar on,
     * it also shows the plane marker at 216, 91 and sets burstCooldown to tick + 20. That moves
     * the blink end for every marker, not only this one. If all three airplanes are active,
     * nothing happens.
     */
    private void launchProjectile(int xPos, int yPos) {      
    this.index = 0;
        while (this.index < 3) {
            if (!DangerousMIDlet.getAirplanes()[this.index].isActive()) {
                // launch takes x first. The scripts pass an x from 150 to 182, and y as minus the
                // current speed or, in level 1, minus projectileSpeed().
                DangerousMIDlet.getAirplanes()[this.index].launch(xPos, yPos);               
                if (DangerousMIDlet.isRadarEnabled()) {
                    DangerousMIDlet.getRadarPlaneSprite().setPosition(216, 91);
                    DangerousMIDlet.setRadarPlaneShown(true);
                    this.burstCooldown = DangerousMIDlet.getTick() + 20;
                }
                break;
            }
            this.index++;
        }
    }
    
    /**
     * Launches the first inactive helicopter at the given x with y set to minus the sky height.
     * The radar branch returns and the other path breaks, and both end the method the same way.
     * With both helicopters active, no launch happens.
     */
    private void launchMissile(int xPos) {
        this.index = 0;
        while (this.index < 2) {
            if (!DangerousMIDlet.getHelicopters()[this.index].isActive()) {
                DangerousMIDlet.getHelicopters()[this.index].launch(xPos, -DangerousMIDlet.getSkyHeight());             
                if (DangerousMIDlet.isRadarEnabled()) {
                    DangerousMIDlet.getRadarHeliSprite().setPosition(213, 124);
                    DangerousMIDlet.setRadarHeliShown(true);
                    this.burstCooldown = DangerousMIDlet.getTick() + 20;
                    return;
                }
                break;
            }
            this.index++;
        }
    }
    
    /**
     * Starts the first inactive of two cannons at the lane's y anchor and the shared spawn y. With
     * the radar on, the cannon marker shows at 215, 160 and the blink end becomes tick + 16. run's
     * movement loop later makes each cannon fire once, when its y reaches the player's y.
     */
    private void launchRocket(int laneIdx) {  
        this.index = 0;
        while (this.index < 2) {
            if (!DangerousMIDlet.getCannons()[this.index].isActive()) {
                DangerousMIDlet.getCannons()[this.index].launch(this.yPositions[laneIdx], DangerousMIDlet.getSpawnY(), laneIdx);
                if (DangerousMIDlet.isRadarEnabled()) {
                    DangerousMIDlet.getRadarCannonSprite().setPosition(215, 160);
                    DangerousMIDlet.setRadarCannonShown(true);
                    this.burstCooldown = DangerousMIDlet.getTick() + 16;                    
                }
                break;
            }
            this.index++;
        }
    }
    
    /**
     * Spawns the first inactive of five mines at the lane's y anchor plus 5 and the spawn y. For
     * lane 0 that is 0 + 5 = 5, for lane 2 it is 53. With the radar on, the mine marker shows at
     * 215, 190 and the blink end becomes tick + 16.
     */
    private void launchMine(int laneIdx) {
        this.index = 0;
        while (this.index < 5) {
            if (!DangerousMIDlet.getMines()[this.index].isActive()) {
                DangerousMIDlet.getMines()[this.index].spawn(this.yPositions[laneIdx] + 5, DangerousMIDlet.getSpawnY(), laneIdx);
                if (DangerousMIDlet.isRadarEnabled()) {
                    DangerousMIDlet.getRadarMineSprite().setPosition(215, 190);
                    DangerousMIDlet.setRadarMineShown(true);
                    this.burstCooldown = DangerousMIDlet.getTick() + 16;
                }
                break;
            }
            this.index++;
        }
    }
    
    /**
     * Shows the pyramids backdrop at x 100, y 300 and sets pyramidsActive. That flag makes the
     * pickup block in run call moveMainPickup, every other tick at speed 0, once a frame at speed
     * 1 and twice at speed 2.
     */
    private void placePlayerAtHome() {
        DangerousMIDlet.getBackground().showPyramids(this.screenX, 300);
        DangerousMIDlet.getBackground().pyramidsActive = true;
    }
    
    /**
     * Shows the dunes at x 80 and the spawn y only while they are not already active, so repeated
     * calls while they scroll leave them where they are. startGame and the level cleanup clear the
     * flag.
     */
    private void moveToRetreat() {        
        if (!DangerousMIDlet.getBackground().dunesActive) {
            DangerousMIDlet.getBackground().showDunes(this.midX, DangerousMIDlet.getSpawnY());
            DangerousMIDlet.getBackground().dunesActive = true;
        }
    }
    
    private void advanceHome() {
        // Shows the rocks at x 100 and the spawn y and marks them active. There is no guard, so
        // calling it again while they scroll moves them back to the spawn y. Level 1 does this at
        // ticks 3, 9 and 16.
        DangerousMIDlet.getBackground().showRocks(this.screenX, DangerousMIDlet.getSpawnY());
        DangerousMIDlet.getBackground().rocksActive = true;
    }

    // updateGame3 opens with advanceHome under this name.
    private void playAlert() {
        advanceHome();
    }
    
    /**
     * Shows the camels at x 115 and the spawn y and marks them active. Like advanceHome, a second
     * call moves them back to the spawn y.
     */
    private void dropFromHome() {
        DangerousMIDlet.getBackground().showCamels(this.screenX + 15, DangerousMIDlet.getSpawnY());
        DangerousMIDlet.getBackground().camelsActive = true;
    }
   
    /**
     * Fills the first inactive of three first-kind decorations at x 65 plus tick % 8, the spawn y
     * and lane value 3. A full pool skips the spawn. run scrolls these decorations 2, 3 or 5 px
     * per frame by speed level and hides them above y -220.
     */
    private void spawnEnemy() {  
        this.index = 0;
        while (this.index < 3) {
            if (!DangerousMIDlet.getFirstDecorations()[this.index].isActive()) {
                DangerousMIDlet.getFirstDecorations()[this.index].spawn(this.initialX + (DangerousMIDlet.getTick() % 8), DangerousMIDlet.getSpawnY(), 3);
                return;
            }
            this.index++;
        }
    }

    // updateGame3 spawns enemies under this name.
    private void spawnBrute() {
        spawnEnemy();
    }
    
    /**
     * Second-kind decorations use x 75 plus tick % 3, so 75 to 77. At tick 420 that is 75. There
     * are three slots, and a call with all of them active adds nothing.
     */
    private void spawnSoldier() {
        this.index = 0;
        while (this.index < 3) {
            if (!DangerousMIDlet.getSecondDecorations()[this.index].isActive()) {
                DangerousMIDlet.getSecondDecorations()[this.index].spawn(0x4B + (DangerousMIDlet.getTick() % 3), DangerousMIDlet.getSpawnY(), 3);
                return;
            }
            this.index++;
        }
    }
    
    /**
     * Third-kind decorations use x 69 plus tick % 3, so 69 to 71, with three slots.
     */
    private void spawnArcher() {
        this.index = 0;
        while (this.index < 3) {
            if (!DangerousMIDlet.getThirdDecorations()[this.index].isActive()) {
                DangerousMIDlet.getThirdDecorations()[this.index].spawn(0x45 + (DangerousMIDlet.getTick() % 3), DangerousMIDlet.getSpawnY(), 3);
                return;
            }
            this.index++;
        }
    }

    // updateGame3 spawns archers under this name.
    private void spawnGunner() {
        spawnArcher();
    }
    
    /**
     * Fourth-kind decorations use x 65 plus tick % 5, so 65 to 69. At tick 198 that is 65 + 3 =
     * 68. There are three slots.
     */
    private void spawnGuard() {
        this.index = 0;
        while (this.index < 3) {
            if (!DangerousMIDlet.getFourthDecorations()[this.index].isActive()) {
                DangerousMIDlet.getFourthDecorations()[this.index].spawn(0x41 + (DangerousMIDlet.getTick() % 5), DangerousMIDlet.getSpawnY(), 3);
                return;
            }
            this.index++;
        }
    }

    // updateGame4 spawns guards under this name.
    private void spawnScout() {
        spawnGuard();
    }
    
    /**
     * Spawns one of the two medium holes at laneOffsets[lane] and the spawn y, keeping the lane.
     * updateItems bends the player's pose and x offset while one overlaps the player in the same
     * lane. A call while both holes are active is dropped.
     */
    private void spawnFlyer(int laneIdx) {
        this.index = 0;
        while (this.index < 2) {
            if (!DangerousMIDlet.getMediumHoles()[this.index].isActive()) {
                DangerousMIDlet.getMediumHoles()[this.index].spawn(this.laneOffsets[laneIdx], DangerousMIDlet.getSpawnY(), laneIdx);
                return;
            }
            this.index++;
        }
    }
    
    /**
     * Spawns a small hole at laneSpeeds[lane] and the spawn y. This search covers only slots 0 to
     * 3 of the five, while spawnUnit and the web that a bomb leaves search all five.
     */
    private void spawnRunner(int laneIdx) {
        this.index = 0;
        while (this.index < 4) {
            if (!DangerousMIDlet.getSmallHoles()[this.index].isActive()) {
                DangerousMIDlet.getSmallHoles()[this.index].spawn(this.laneSpeeds[laneIdx], DangerousMIDlet.getSpawnY(), laneIdx);
                return;
            }
            this.index++;
        }
    }
    
    /**
     * Spawns one of four lane stones at laneXs[lane] and the spawn y. laneXs holds 0, 25 and 50
     * for the three lanes. updateItems steps the player's x offset and pose as a stone passes in
     * the same lane, and blocks upward moves near its tail.
     */
    private void spawnWalker(int laneIdx) {
        this.index = 0;
        while (this.index < 4) {
            if (!DangerousMIDlet.getLaneStones()[this.index].isActive()) {
                DangerousMIDlet.getLaneStones()[this.index].spawn(this.laneXs[laneIdx], DangerousMIDlet.getSpawnY(), laneIdx);
                return;
            }
            this.index++;
        }
    }
    
    /**
     * Spawns the single roadside rock at x 100, the spawn y and lane 0, only if it is not already
     * active. run moves it up 1 or 2 px depending on speed and hides it above y -220.
     */
    private static void spawnBoss() {
        if (!DangerousMIDlet.getRoadsideRock().isActive()) {
            DangerousMIDlet.getRoadsideRock().spawn(0x64, DangerousMIDlet.getSpawnY(), 0);
        }
    }

    // updateGame3 spawns the boss under this name.
    private static void spawnCaptain() {
        spawnBoss();
    }

    // updateHelpScreen spawns the boss under this name.
    private static void spawnSpecial() {
        spawnBoss();
    }
     
    /**
     * Puts the level name in the text box at 170, 115 and sets isLevelTextShown. That flag makes
     * drawScreen paint the text layers over the game until hideLevelTitle clears it.
     */
    private void showLevelTitle() {
        // Levels outside 1 to 6 show no text, but isLevelTextShown is still set.
        switch (DangerousMIDlet.getLevel()) {
            case 1:
                DangerousMIDlet.getTextBox().show("Level one", 170, 115);
                break;
            case 2:
                DangerousMIDlet.getTextBox().show("Level two", 170, 115);
                break;
            case 3:
                DangerousMIDlet.getTextBox().show("Level three", 170, 115);
                break;
            case 4:
                DangerousMIDlet.getTextBox().show("Level four", 170, 115);
                break;
            case 5:
                DangerousMIDlet.getTextBox().show("Level five", 170, 115);
                break;
            case 6:
                DangerousMIDlet.getTextBox().show("Level six", 170, 115);
                break;
        }
        this.isLevelTextShown = true;
    }
    
    /**
     * Clears the whole text box, not just the title, and lets drawScreen stop painting the text
     * layers unless the game is paused or over.
     */
    private void hideLevelTitle() {
        DangerousMIDlet.getTextBox().clear();
        this.isLevelTextShown = false;
    }

    /*
     * updateGame3() runs the fixed level 3 script keyed to the tick from DangerousMIDlet.
     * laneIndex carries lane choices from one call to the next.
     */

  // Level timeline: spawns enemies and effects when the game tick reaches fixed values.
  private void updateGame3()
  { 
	// An event fires only on a call where getTick() equals its case value exactly. If the tick
	// moves forward by more than one between calls, the events in between never run. If updateGame3()
	// runs twice on the same tick, that event runs twice. Ticks with no case do nothing.
	switch (DangerousMIDlet.getTick())
    {
      // Level 3 title blink: shown at 1, hidden at 3, shown at 6, hidden at 9, shown at 12 and
      // hidden at 23. The title is visible on ticks 1 to 2, 6 to 8 and 12 to 22.
      case 1: {
        showLevelTitle();
        break;
      }
      case 3: {
        // The raw draw is stored, and assignIdleSlot places a big hole in lane laneIndex % 3.
        // updateItems ends the game when the player is less than 40 px behind a big hole in its
        // lane.
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        hideLevelTitle();
        break;
      }
      case 6: {
        spawnFlyer((laneIndex + 1) % 3);
        showLevelTitle();
        break;
      }
      case 9: {
        hideLevelTitle();
        break;
      }
      case 12: {
        spawnFlyer((laneIndex + 2) % 3);
        showLevelTitle();
        break;
      }
      case 17: {
        // playAlert runs advanceHome, so the rocks backdrop jumps back to the spawn y here and
        // again at 30.
        spawnWalker(nextRandom() % 3);
        playAlert();
        break;
      }
      case 23: {
        hideLevelTitle();
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 30: {
        playAlert();
        // 150 + nextRandom() % 30 gives an airplane x from 150 to 179. The same form recurs
        // through the script until fixed x values of 156 and 176 take over in places.
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 40: {
        assignIdleSlot((laneIndex + 1) % 3);
        break;
      }
      case 55: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 60: {
        laneIndex = nextRandom();
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 79: {
        // Ticks 79, 80 and 85 use the draw made at 60 to put one hazard in each lane: a big hole
        // in laneIndex % 3, an obstacle triplet in the next lane and a small hole in the lane
        // after that.
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 80: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 85: {
        spawnRunner((laneIndex + 2) % 3);
        break;
      }
      case 100: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 110: {
        spawnWalker(nextRandom() % 3);
        break;
      }
      case 120: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 130: {
        spawnWalker(nextRandom() % 3);
        break;
      }
      case 140: {
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        laneIndex = nextRandom();
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 150: {
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 160: {
        spawnWalker((laneIndex + 1) % 3);
        break;
      }
      case 170: {
        spawnUnit((laneIndex + 2) % 3);
        spawnRunner((laneIndex + 1) % 3);
        break;
      }
      case 180: {
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 190: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 200: {
        spawnRunner((laneIndex + 1) % 3);
        break;
      }
      case 205: {
        spawnWalker(nextRandom() % 3);
        break;
      }
      case 220: {
        spawnUnit((laneIndex + 1) % 3);
        // spawnBrute adds a first-kind decoration at x 65 + 220 % 8 = 69, next to a triplet and a
        // medium hole in the two other lanes.
        spawnBrute();
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 230: {
        laneIndex = nextRandom();
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 235: {
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 250: {
        launchProjectile(156, -DangerousMIDlet.getSpeed());
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 260: {
        laneIndex = nextRandom();
        spawnFlyer((laneIndex + 1) % 3);
        spawnUnit(laneIndex % 3);
        break;
      }
      case 270: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 280: {
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 290: {
        spawnWalker((laneIndex + 1) % 3);
        break;
      }
      case 300: {
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 320: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 330: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 340: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 355: {
        spawnRunner((laneIndex + 1) % 3);
        break;
      }
      case 365: {
        spawnFlyer(laneIndex % 3);
        break;
      }
      case 375: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 390: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        // At 390 a new draw places the big hole, then a separate nextRandom() % 3 picks the unit's
        // lane, which may equal the hole's lane.
        spawnBrute();
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 400: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 410: {
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 420: {
        // spawnSoldier adds a second-kind decoration at x 75 + 420 % 3 = 75.
        spawnSoldier();
        break;
      }
      case 425: {
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 435: {
        assignIdleSlot((laneIndex + 2) % 3);
        break;
      }
      case 445: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 460: {
        spawnUnit(laneIndex % 3);
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 469: {
        laneIndex = nextRandom();
        spawnWalker((laneIndex + 1) % 3);
        break;
      }
      case 470: {
        // Big holes at 470 and 480 take both of the pool's two slots. The call at 510 finds a free
        // slot only if one of them has already been hidden above y -220.
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 480: {
        assignIdleSlot((laneIndex + 2) % 3);
        break;
      }
      case 485: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 510: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 520: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 530: {
        spawnWalker((laneIndex + 1) % 3);
        break;
      }
      case 541: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 549: {
        assignIdleSlot((laneIndex + 1) % 3);
        // spawnCaptain adds the roadside rock only if none is active.
        spawnCaptain();
        break;
      }
      case 559: {
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 580: {
        spawnUnit(nextRandom() % 3);
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        break;
      }
      case 595: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 600: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 610: {
        spawnWalker(laneIndex % 3);
        break;
      }
      case 620: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 625: {
        spawnRunner((laneIndex + 2) % 3);
        break;
      }
      case 630: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        // spawnGunner adds a third-kind decoration at x 69 + 630 % 3 = 69.
        spawnGunner();
        break;
      }
      case 650: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 665: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 681: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 690: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 701: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 714: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 728: {
        spawnWalker((laneIndex + 1) % 3);
        break;
      }
      case 740: {
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        // This one tick launches a plane, redraws laneIndex, puts a big hole in that lane, adds a
        // second-kind decoration at x 75 + 740 % 3 = 77 and a triplet in the next lane.
        spawnSoldier();
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 750: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 760: {
        spawnWalker(laneIndex % 3);
        break;
      }
      case 770: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 780: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 790: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 799: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 810: {
        spawnFlyer(laneIndex % 3);
        break;
      }
      case 820: {
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 835: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 851: {
        laneIndex = nextRandom();
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 860: {
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 870: {
        spawnWalker((laneIndex + 2) % 3);
        break;
      }
      case 875: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 885: {
        spawnWalker(laneIndex % 3);
        break;
      }
      case 890: {
        spawnFlyer((laneIndex + 2) % 3);
        spawnGunner();
        break;
      }
      case 900: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 910: {
        spawnWalker((laneIndex + 2) % 3);
        break;
      }
      case 920: {
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 935: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 940: {
        spawnWalker(laneIndex % 3);
        break;
      }
      case 950: {
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 955: {
        spawnFlyer(laneIndex % 3);
        break;
      }
      case 970: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 980: {
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnBrute();
        break;
      }
      case 990: {
        spawnWalker((laneIndex + 1) % 3);
        break;
      }
      case 1000: {
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 1023: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnGunner();
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 1030: {
        spawnWalker((laneIndex + 1) % 3);
        break;
      }
      case 1040: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1055: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 1070: {
        spawnWalker((laneIndex + 1) % 3);
        break;
      }
      case 1076: {
        spawnUnit((laneIndex + 2) % 3);
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        break;
      }
      case 1086: {
        spawnUnit((laneIndex + 2) % 3);
        spawnRunner(laneIndex % 3);
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        break;
      }
      case 1100: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1110: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 1135: {
        assignIdleSlot((laneIndex + 1) % 3);
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 1155: {
        spawnUnit((laneIndex + 2) % 3);
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        break;
      }
      case 1160: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 1167: {
        spawnFlyer(laneIndex % 3);
        break;
      }
      case 1180: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 1200: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 1210: {
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 1220: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        break;
      }
      case 1235: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 1240: {
        spawnUnit(laneIndex % 3);
        break;
      }
      case 1245: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 1260: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnBrute();
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1275: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 1290: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1300: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnUnit(nextRandom() % 3);
        // From 1300 onward several launches use a fixed x of 176 instead of a random one.
        launchProjectile(176, -DangerousMIDlet.getSpeed());
        break;
      }
      case 1315: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 1330: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 1340: {
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 1345: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnSoldier();
        break;
      }
      case 1370: {
        spawnUnit(laneIndex % 3);
        break;
      }
      case 1390: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 1400: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 1415: {
        spawnRunner((laneIndex + 1) % 3);
        break;
      }
      case 1425: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 1445: {
        laneIndex = nextRandom();
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 1450: {
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        assignIdleSlot(laneIndex % 3);
        spawnBrute();
        break;
      }
      case 1460: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 1470: {
        spawnFlyer(nextRandom() % 3);
        break;
      }
      case 1490: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1500: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 1520: {
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 1530: {
        laneIndex = nextRandom();
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 1540: {
        // The camels backdrop appears only once in this script, at 1540.
        dropFromHome();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 1555: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 1570: {
        spawnFlyer(nextRandom() % 3);
        break;
      }
      case 1585: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1600: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1621: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 1640: {
        assignIdleSlot((laneIndex + 1) % 3);
        break;
      }
      case 1650: {
        spawnFlyer((laneIndex + 2) % 3);
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        break;
      }
      case 1675: {
        spawnFlyer(nextRandom() % 3);
        break;
      }
      case 1690: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1700: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 1705: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1715: {
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 1725: {
        spawnFlyer(nextRandom() % 3);
        break;
      }
      case 1740: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1760: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        launchProjectile(176, -DangerousMIDlet.getSpeed());
        spawnRunner((laneIndex + 1) % 3);
        break;
      }
      case 1775: {
        // Ticks 1775, 1785 and 1792 repeat a runner in (laneIndex + 2) % 3 from the 1760 draw, so
        // three small holes follow one another down one lane. Four small-hole slots are searched,
        // so they fit if the 1760 runner's slot is still the only other one in use.
        spawnRunner((laneIndex + 2) % 3);
        break;
      }
      case 1785: {
        spawnRunner((laneIndex + 2) % 3);
        break;
      }
      case 1792: {
        spawnRunner((laneIndex + 2) % 3);
        break;
      }
      case 1800: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 1809: {
        launchProjectile(176, -DangerousMIDlet.getSpeed());
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 1818: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1825: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 1830: {
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 1840: {
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 1845: {
        launchProjectile(176, -DangerousMIDlet.getSpeed());
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 1855: {
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 1865: {
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 1875: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 1885: {
        spawnFlyer((laneIndex + 1) % 3);
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 1895: {
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 1900: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 1909: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 1918: {
        launchProjectile(176, -DangerousMIDlet.getSpeed());
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1925: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 1930: {
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 1940: {
        launchProjectile(176, -DangerousMIDlet.getSpeed());
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 1945: {
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 1955: {
        // This call ignores laneIndex and draws its own lane.
        assignIdleSlot(nextRandom() % 3);
        break;
      }
      case 1965: {
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 1975: {
        spawnRunner((laneIndex + 1) % 3);
        break;
      }
      case 1985: {
        // Two runners in one tick take two of the four small-hole slots that spawnRunner searches,
        // in lanes laneIndex % 3 and the next one.
        spawnRunner((laneIndex + 1) % 3);
        spawnRunner(laneIndex % 3);
        break;
      }
      case 1995: {
        launchProjectile(176, -DangerousMIDlet.getSpeed());
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 2000: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 2009: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 2018: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 2025: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 2030: {
        spawnFlyer(laneIndex % 3);
        break;
      }
      case 2040: {
        spawnFlyer(nextRandom() % 3);
        break;
      }
      case 2045: {
        spawnFlyer(nextRandom() % 3);
        break;
      }
      case 2055: {
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 2065: {
        spawnRunner((laneIndex + 1) % 3);
        break;
      }
      case 2075: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 2085: {
        spawnRunner((laneIndex + 2) % 3);
        break;
      }
      case 2090: {
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 2100:
        // Last scripted tick. No case has a larger value, so after this updateGame3() spawns nothing
        // more.
        DangerousMIDlet.setPatrolComplete(true);
        break;
    }
  }

    /*
     * The level 4 spawn timeline in updateGame4 is driven entirely by
     * DangerousMIDlet's shared tick counter.
     */

    // Scripted spawn timeline, keyed by the current game tick.
    private void updateGame4()
    {
        // Besides the fixed timeline, every multiple of 66 adds a second-kind decoration and every
        // multiple of 99 a fourth-kind one, both before the switch. They also match tick 0 on the
        // first frame. At 198, which is both 66 × 3 and 99 × 2, both fire together.
        if ((DangerousMIDlet.getTick() % 66) == 0)
            spawnSoldier();
        if ((DangerousMIDlet.getTick() % 99) == 0)
            spawnScout();
        switch (DangerousMIDlet.getTick())
        {
        // Case order does not matter to a switch. The level 4 end at 2000 sits first in the source
        // but still fires only when the tick equals 2000.
        case 2000:
            // Level end reached
            DangerousMIDlet.setPatrolComplete(true);
            break;

        // Level 4 title: shown at 1, 6 and 12 and hidden at 3, 9 and 16, so it is visible on ticks
        // 1 to 2, 6 to 8 and 12 to 15. advanceHome here brings the rocks backdrop in.
        case 1:
            advanceHome();
            spawnRunner( nextRandom() % 3 );
            showLevelTitle();
            break;

        case 3:
            spawnFlyer( nextRandom() % 3 );
            hideLevelTitle();
            break;
        case 6:
            showLevelTitle();
            break;
        case 9:
            spawnRunner( nextRandom() % 3 );
            hideLevelTitle();
            break;
        case 12:
            showLevelTitle();
            break;
        case 16:
            hideLevelTitle();
            break;

        // The raw draw stored here feeds case 40. Lane (laneIndex + 1) % 3 gets a mine now, and at
        // 40 a mine goes in (laneIndex + 2) % 3 and a triplet in laneIndex % 3, so each lane gets
        // one hazard.
        case 20:
            laneIndex = nextRandom() ;
            launchMine( (laneIndex + 1) % 3 );
            break;
        // Empty cases such as this one behave the same as a tick with no case.
        case 23:
            break;
        case 40:
            launchMine( (laneIndex + 2) % 3 );
            spawnUnit( laneIndex % 3 );
            break;
        case 50:
            spawnFlyer( nextRandom() % 3 );
            launchMine( nextRandom() % 3 );
            break;

        case 60:
            launchMine( nextRandom() % 3 );
            break;
        case 70:

            launchMine( nextRandom() % 3 );
            break;
        case 80:
            break;
        case 90:
            launchMine( nextRandom() % 3 );
            break;
        case 100:
            laneIndex = nextRandom() ;
            spawnRunner((laneIndex + 1) % 3);
            break;
        case 110:
            launchMine( nextRandom() % 3 );
            break;
        case 120:
            spawnUnit( nextRandom() % 3 );
            break;
        case 130:
            launchMine( nextRandom() % 3 );
            break;
        case 140:
            launchMine( nextRandom() % 3 );
            break;
        case 150:
            // launchMissile starts a helicopter at x 170. Later launches in this script move it to
            // 150 and then 180.
            launchMissile( 170 );
            break;
        // Mines at 170, 175, 178, 179 and 190 are five launches in 21 ticks, as many as the mine
        // pool holds. A further mine is dropped unless an earlier one has passed y -220 and been
        // hidden.
        case 170:
            laneIndex = nextRandom() ;
            launchMine( (laneIndex + 1) % 3 );
            spawnUnit( laneIndex % 3 );
            break;
        case 175:
            launchMine( (laneIndex + 2) % 3 );
            break;
        case 178:
            launchMine( nextRandom() % 3 );
            break;
        case 179:
            launchMine( nextRandom() % 3 );
            break;
        case 180:
            spawnUnit( nextRandom() % 3 );
            break;
        case 190:
            launchMine( laneIndex % 3 );
            break;
        case 200:
            spawnUnit( nextRandom() % 3);
            break;
        case 208:
            launchMine( nextRandom() % 3 );
            break;
        case 215:
            spawnUnit( nextRandom() % 3 );
            break;
        case 220:
            // spawnEnemy adds a first-kind decoration at x 65 + 220 % 8 = 69.
            spawnEnemy();
            launchMine( nextRandom() % 3 );
            break;
        case 230:
            launchProjectile( 156, - DangerousMIDlet.getSpeed() );
            spawnRunner( nextRandom() % 3 );
            break;
        case 240:
            launchMine( nextRandom() % 3 );
            break;
        case 250:
            spawnUnit( nextRandom() % 3 );
            break;
        case 255:
            launchMine( nextRandom() % 3 );
            break;
        case 260:
            spawnUnit( nextRandom() % 3 );
            break;
        case 265:
            launchMine( nextRandom() % 3 );
            break;
        case 275:
            launchMine( nextRandom() % 3 );
            break;
        case 280:
            break;
        case 290:
            launchMine( nextRandom() % 3 );
            break;
        case 300:
            launchMissile( 170 );
            spawnUnit( nextRandom() % 3 );
            break;
        case 310:
            launchMine( nextRandom() % 3 );
            break;
        case 320:
            spawnUnit( nextRandom() % 3 );
            break;
        case 330:
            launchMine( nextRandom() % 3 );
            break;
        case 340:
            spawnUnit( nextRandom() % 3 );
            break;
        case 350:
            launchMine( nextRandom() % 3 );
            break;
        case 360:
            break;
        case 370:
            launchMine( nextRandom() % 3 );
            break;
        case 375:
            launchProjectile( 156, - DangerousMIDlet.getSpeed() );
            spawnUnit( nextRandom() % 3 );
            break;
        case 385:
            launchMine( nextRandom() % 3 );
            break;
        case 390:
            spawnEnemy();
            spawnUnit( nextRandom() % 3 );
            break;
        case 400:
            spawnUnit( nextRandom() % 3 );
            break;
        case 410:
            // moveToRetreat shows the dunes at x 80 unless they are already active.
            moveToRetreat();
            launchMissile( 170 );
            spawnUnit( nextRandom() % 3 );
            break;
        case 420:
            spawnEnemy();
            spawnUnit( nextRandom() % 3 );
            break;
        case 425:
            spawnUnit( nextRandom() % 3 );
            break;
        case 435:
            launchMine( nextRandom() % 3 );
            break;
        case 445:

            launchMine( nextRandom() % 3 );
            break;
        case 455:
            spawnUnit( nextRandom() % 3 );
            break;
        case 464:
            launchMine( nextRandom() % 3 );
            break;
        case 470:
            spawnUnit( nextRandom() % 3 );
            break;
        case 480:
            launchMine( nextRandom() % 3 );
            break;
        case 485:
            break;
        case 500:
            launchMine( nextRandom() % 3 );
            break;
        case 520:
            spawnUnit( nextRandom() % 3 );
            break;
        case 530:
            launchMine( nextRandom() % 3 );
            break;
        case 539:
            break;
        case 540:
            launchMine( nextRandom() % 3 );
            break;
        case 550:
            launchMine( nextRandom() % 3 );
            break;
        case 559:
            spawnUnit( nextRandom() % 3 );
            break;
        case 570:
            launchMine( nextRandom() % 3 );
            break;
        case 580:
            spawnEnemy();
            spawnUnit( nextRandom() % 3 );
            launchProjectile( 156, - DangerousMIDlet.getSpeed() );

            break;
        case 590:
            launchMine( nextRandom() % 3 );
            break;
        case 595:
            launchMine( nextRandom() % 3 );
            break;
        // laneIndex is stored already reduced here, but the big hole uses a fresh draw. The last
        // case in this script that reads laneIndex is 190.
        case 600:
            laneIndex = nextRandom() % 3;
            assignIdleSlot( nextRandom() % 3 );
            break;
        case 620:
            break;
        case 630:
            launchMine( nextRandom() % 3 );
            break;
        case 635:
            launchMine( nextRandom() % 3 );
            break;
        case 640:
            spawnUnit( nextRandom() % 3 );
            spawnEnemy();
            break;
        case 650:
            launchMine( nextRandom() % 3 );
            break;
        case 660:
            launchMine( nextRandom() % 3 );
            break;
        case 665:
            launchMine( nextRandom() % 3 );
            break;
        case 670:
            launchMine( nextRandom() % 3 );
            break;
        case 680:
            launchMine( nextRandom() % 3 );
            break;
        case 690:
            spawnUnit( nextRandom() % 3 );
            break;
        case 700:
            launchMine( nextRandom() % 3 );
            break;
        case 710:
            launchMine( nextRandom() % 3 );
            break;
        case 725:
            spawnUnit( nextRandom() % 3 );
            break;
        case 740:
            spawnUnit( nextRandom() % 3 );
            break;
        case 745:
            launchMine( nextRandom() % 3 );
            break;
        case 750:
            break;
        case 760:
            launchMine( nextRandom() % 3 );
            break;
        case 770:
            launchMine( nextRandom() % 3 );
            break;
        case 780:
            spawnUnit( nextRandom() % 3 );
            break;
        case 790:
            launchMine( nextRandom() % 3 );
            break;
        case 810:
            launchMine( nextRandom() % 3 );
            break;
        case 820:
            launchMine( nextRandom() % 3 );
            break;
        case 830:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 840:
            launchMine( nextRandom() % 3 );
            break;
        case 848:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 858:
            spawnUnit( nextRandom() % 3 );
            break;
        case 865:
            launchMine( nextRandom() % 3 );
            break;
        case 870:

            break;
        case 880:
            spawnUnit( nextRandom() % 3 );
            break;
        case 890:
            launchMine( nextRandom() % 3 );
            launchProjectile( 156, - DangerousMIDlet.getSpeed() );
            break;
        case 900:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 920:
            launchMine( nextRandom() % 3 );
            break;
        case 925:
            launchMine( nextRandom() % 3 );
            break;
        case 930:
            launchMine( nextRandom() % 3 );
            break;
        case 940:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 950:
            spawnUnit( nextRandom() % 3 );
            break;
        case 960:
            launchMine( nextRandom() % 3 );
            break;
        case 970:
            launchMine( nextRandom() % 3 );
            break;
        case 975:
            spawnUnit( nextRandom() % 3 );
            break;
        case 980:
            spawnEnemy();
            launchMine( nextRandom() % 3 );
            break;
        case 990:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1000:
            launchMine( nextRandom() % 3 );
            break;
        case 1005:
            break;
        case 1023:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1040:
            spawnUnit( nextRandom() % 3);
            break;
        case 1045:
            launchMine( nextRandom() % 3 );
            break;
        case 1055:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1065:
            launchMine( nextRandom() % 3 );
            break;
        case 1076:
            break;
        case 1086:
            launchMine( nextRandom() % 3 );
            break;
        case 1096:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1105:
            // Mines at 1105, 1425 and 1800 go in fixed lane 0, and the one at 1733 in lane 2.
            launchMine( 0 );
            break;
        case 1110:
            laneIndex = nextRandom() % 3;
            assignIdleSlot( nextRandom() % 3 );
            // This helicopter starts at x 150, 20 px left of the earlier launches. From 1400 on
            // they use 180.
            launchMissile( 150 );
            break;
        case 1120:
            launchMine( nextRandom() % 3 );
            break;
        case 1130:
            launchMine( nextRandom() % 3 );
            break;
        case 1135:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1150:
            launchMine( nextRandom() % 3 );
            break;
        case 1155:
            break;
        case 1160:
            launchMine( nextRandom() % 3 );
            break;
        case 1165:
            launchMine( nextRandom() % 3 );
            break;
        case 1170:
            launchMine( nextRandom() % 3 );
            break;
        case 1180:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1190:
            launchMine( nextRandom() % 3 );
            break;
        case 1200:
            launchMine( nextRandom() % 3 );
            break;
        case 1210:
            launchMine( nextRandom() % 3 );
            break;
        case 1215:
            launchMine( nextRandom() % 3 );
            break;
        case 1220:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1230:
            launchMine( nextRandom() % 3 );
            break;
        case 1240:
            launchMine( nextRandom() % 3 );
            break;
        case 1250:
            launchMine( nextRandom() % 3 );
            break;
        case 1255:
            launchMine( nextRandom() % 3 );
            break;
        case 1260:
            spawnEnemy();
            spawnUnit( nextRandom() % 3 );
            break;
        case 1270:
            launchMine( nextRandom() % 3 );
            break;
        case 1275:
            launchMine( nextRandom() % 3 );
            break;
        case 1280:
            launchMine( nextRandom() % 3 );
            break;
        case 1290:
            launchMine( nextRandom() % 3 );
            break;
        case 1300:
            spawnUnit( nextRandom() % 3 );
            launchProjectile( 176, - DangerousMIDlet.getSpeed() );
            break;
        case 1310:
            launchMine( nextRandom() % 3 );
            break;
        case 1320:
            launchMine( nextRandom() % 3 );
            break;
        case 1325:
            spawnRunner( nextRandom() % 3 );
            break;
        case 1330:
            break;
        case 1340:
            launchMine( nextRandom() % 3 );
            break;
        case 1350:
            launchMine( nextRandom() % 3 );
            break;
        case 1360:
            launchMine( nextRandom() % 3 );
            break;
        case 1370:
            break;
        case 1380:
            launchMine( nextRandom() % 3 );
            break;
        case 1390:
            launchMine( nextRandom() % 3 );
            break;
        case 1400:
            launchMissile( 180 );
            spawnUnit( nextRandom() % 3 );
            break;
        case 1415:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1425:
            launchMine( 0 );
            break;
        case 1435:
            launchMine( nextRandom() % 3 );
            break;
        case 1440:
            break;
        case 1450:
            launchMine( nextRandom() % 3 );
            break;
        case 1460:
            spawnSoldier();
            spawnUnit( nextRandom() % 3 );
            break;
        case 1465:
            launchMine( nextRandom() % 3 );
            break;
        case 1470:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1480:
            launchMine( nextRandom() % 3 );
            break;
        case 1490:
            break;
        case 1500:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1510:
            launchMine( nextRandom() % 3 );
            break;
        case 1520:
            launchMissile( 180 );
            spawnRunner( nextRandom() % 3 );
            break;
        case 1530:
            launchMine( nextRandom() % 3 );
            break;
        case 1540:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1550:
            launchMine( nextRandom() % 3 );
            break;
        case 1560:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1570:
            launchMine( nextRandom() % 3 );
            break;
        case 1585:
            spawnUnit( nextRandom() % 3 );
            launchProjectile( 156, - DangerousMIDlet.getSpeed() );
            break;
        case 1600:
            launchMissile( 180 );
            assignIdleSlot( nextRandom() % 3 );
            break;
        case 1610:
            launchMine( nextRandom() % 3 );
            break;
        case 1620:
            break;
        case 1630:
            launchMine( nextRandom() % 3 );
            break;
        case 1640:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1650:
            launchMine( nextRandom() % 3 );
            break;
        case 1660:
            launchMine( nextRandom() % 3 );
            break;
        case 1670:
            launchMine( nextRandom() % 3 );
            break;
        case 1680:
            launchMine( nextRandom() % 3 );
            break;
        case 1690:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1700:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1710:
            launchMine( nextRandom() % 3 );
            break;
        case 1715:
            spawnRunner( nextRandom() % 3 );
            break;
        case 1725:
            launchMissile( 180 );
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1733:
            launchMine( 2 );
            break;
        case 1740:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1750:
            launchMine( nextRandom() % 3 );
            break;
        case 1760:
            launchProjectile( 176, - DangerousMIDlet.getSpeed() );
            spawnRunner( nextRandom() % 3 );
            break;
        case 1770:
            launchMine( nextRandom() % 3 );
            break;
        case 1780:
            launchMissile( 180 );
            break;
        case 1790:
            launchMine( nextRandom() % 3);
            break;
        case 1800:
            launchMine( 0 );
            break;
        case 1810:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1820:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1830:
            launchMine( nextRandom() % 3 );
            break;
        case 1840:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1850:
            launchMine( nextRandom() % 3 );
            break;
        case 1855:
            spawnRunner( nextRandom() % 3 );
            break;
        case 1865:
            launchMine( nextRandom() % 3 );
            break;
        case 1875:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1885:
            launchMine( nextRandom() % 3 );
            break;
        case 1910:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1920:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1930:
            launchMine( nextRandom() % 3 );
            break;
        case 1940:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1950:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1955:
            spawnRunner( nextRandom() % 3 );
            break;
        case 1965:
            spawnRunner( nextRandom() % 3 );
            break;
        case 1975:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1985:
            spawnRunner( nextRandom() % 3 );
            break;
        default:
            break;
        }
    }

    /*
     * The part here holds the level 5 and 6 wave scripts driven by the
     * level timer, and the slot activation that every level script shares.
     */

    /** Level 5 script of wave events, keyed by the current level timer. */
    private void updateGame2() {
        switch (DangerousMIDlet.getTick()) {
            case 1: {
                // Of the level 5 and 6 scripts only this one calls advanceHome(), at timer 1. The
                // level 6 script starts with the title alone.
                advanceHome();
                showLevelTitle();
                return;
            }
            case 3: {
                // The level 5 title blink matches level 4: visible on ticks 1 to 2, 6 to 8 and 12
                // to 15.
                spawnUnit(nextRandom() % 3);
                hideLevelTitle();
                return;
            }
            case 6: {
                spawnFlyer(nextRandom() % 3);
                showLevelTitle();
                return;
            }
            case 9: {
                hideLevelTitle();
                return;
            }
            case 12: {
                showLevelTitle();
                return;
            }
            case 16: {
                hideLevelTitle();
                // The second argument is always the negated current speed. Only the first argument
                // changes between launches, ranging from 150 to 182 across the level 5 and 6 scripts.
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 21: {
                launchProjectile(164, -DangerousMIDlet.getSpeed());
                return;
            }
            case 30: {
                spawnUnit(nextRandom() % 3);
                launchMine(nextRandom() % 3);
                return;
            }
            case 50: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 60: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 80: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 100: {
                // launchRocket starts a cannon in a random lane. run moves it up by 5, 10 or 20 px
                // and fires its cannonballs once it reaches the player's y.
                launchRocket(nextRandom() % 3);
                return;
            }
            case 120: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 140: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 150: {
                launchRocket(nextRandom() % 3);
                launchMissile(170);
                return;
            }
            case 170: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 180: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 220: {
                spawnEnemy();
                launchMine(nextRandom() % 3);
                return;
            }
            case 235: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 250: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 260: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 280: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 300: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 320: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 350: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 375: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 390: {
                spawnEnemy();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 400: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 410: {
                // The level 5 and 6 scripts both call moveToRetreat() at 410, together with a missile and a unit.
                moveToRetreat();
                launchMissile(170);
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 420: {
                spawnEnemy();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 425: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 445: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 460: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 470: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 485: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 500: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 520: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 539: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 559: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 580: {
                spawnEnemy();
                spawnUnit(nextRandom() % 3);
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                return;
            }
            case 595: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 600: {
                launchMissile(160);
                // The only helicopter at x 160 in this script. The big hole here picks its own
                // lane from a separate draw.
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 620: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 640: {
                spawnUnit(nextRandom() % 3);
                spawnEnemy();
                return;
            }
            case 650: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 670: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 685: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 700: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 710: {
                // The 710 draw sets up 720, 730 and 760, with L = laneIndex % 3: mines in L+1 at
                // 710 and 720, a medium hole in L at 720, and mines in L+2 at 730 and 760.
                laneIndex = nextRandom();
                launchMine((laneIndex + 1) % 3);
                return;
            }
            case 720: {
                spawnFlyer(laneIndex % 3);
                launchMine((laneIndex + 1) % 3);
                return;
            }
            case 730: {
                launchMine((laneIndex + 2) % 3);
                spawnSoldier();
                return;
            }
            case 740: {
                launchMissile(170);
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 750: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 760: {
                launchMine((laneIndex + 2) % 3);
                return;
            }
            case 780: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 800: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 820: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 845: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 860: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 870: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 890: {
                launchMine(nextRandom() % 3);
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                return;
            }
            case 909: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 920: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 930: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 940: {
                launchProjectile(166, -DangerousMIDlet.getSpeed());
                return;
            }
            case 950: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 970: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 980: {
                // spawnGuard adds a fourth-kind decoration at x 65 + 980 % 5 = 65.
                spawnGuard();
                launchMine(nextRandom() % 3);
                return;
            }
            case 982: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1000: {
                launchMissile(170);
                laneIndex = nextRandom();
                spawnUnit(laneIndex % 3);
                spawnFlyer((laneIndex + 1) % 3);
                return;
            }
            case 1023: {
                spawnFlyer(laneIndex % 3);
                spawnUnit((laneIndex + 2) % 3);
                return;
            }
            case 1033: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1040: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1055: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1070: {
                assignIdleSlot(nextRandom() % 3);
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                return;
            }
            case 1085: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1095: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1110: {
                spawnRunner(nextRandom() % 3);
                launchMissile(150);
                return;
            }
            case 1135: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1145: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                return;
            }
            case 1155: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1180: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1190: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1210: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1220: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1236: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                // Like the mine at 1395, this mine goes in fixed lane 0.
                launchMine(0);
                return;
            }
            case 1240: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1255: {
                // The 1255 draw steers 1270 and 1290. The draw at 1345 replaces it for 1355 to
                // 1415.
                laneIndex = nextRandom();
                spawnFlyer(laneIndex % 3);
                spawnUnit((laneIndex + 1) % 3);
                return;
            }
            case 1270: {
                launchMine((laneIndex + 2) % 3);
                spawnFlyer((laneIndex + 1) % 3);
                return;
            }
            case 1280: {
                launchProjectile(176, -DangerousMIDlet.getSpeed());
                return;
            }
            case 1290: {
                spawnRunner((laneIndex + 2) % 3);
                return;
            }
            case 1300: {
                spawnUnit(nextRandom() % 3);
                launchProjectile(166, -DangerousMIDlet.getSpeed());
                return;
            }
            case 1330: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1345: {
                laneIndex = nextRandom();
                spawnRunner((laneIndex + 1) % 3);
                return;
            }
            case 1355: {
                spawnFlyer((laneIndex + 2) % 3);
                return;
            }
            case 1370: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1385: {
                spawnRunner((laneIndex + 1) % 3);
                return;
            }
            case 1390: {
                spawnFlyer(laneIndex % 3);
                return;
            }
            case 1395: {
                launchMine(0);
                return;
            }
            case 1400: {
                launchMissile(180);
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1415: {
                spawnRunner(laneIndex % 3);
                return;
            }
            case 1425: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1450: {
                // spawnArcher adds a third-kind decoration at x 69 + 1450 % 3 = 70.
                spawnArcher();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1470: {
                launchProjectile(152, -DangerousMIDlet.getSpeed());
                laneIndex = nextRandom();
                spawnFlyer(laneIndex % 3);
                return;
            }
            case 1480: {
                launchProjectile(158, -DangerousMIDlet.getSpeed());
                return;
            }
            case 1500: {
                // Cases 1500 to 1585 place hazards around the lane L drawn at 1470. 1500 gets a
                // flyer in L+1 and a cannon in L+2, 1520 a runner in L, 1540 and 1542 units in L+1
                // and L+2, and 1560 a flyer in L+1 and a mine in L.
                spawnFlyer((laneIndex + 1) % 3);
                launchRocket((laneIndex + 2) % 3);
                return;
            }
            case 1520: {
                spawnRunner(laneIndex % 3);
                return;
            }
            case 1540: {
                spawnUnit((laneIndex + 1) % 3);
                return;
            }
            case 1542: {
                spawnUnit((laneIndex + 2) % 3);
                return;
            }
            case 1560: {
                spawnFlyer((laneIndex + 1) % 3);
                launchMine(laneIndex % 3);
                return;
            }
            case 1585: {
                spawnUnit((laneIndex + 1) % 3);
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                return;
            }
            case 1600: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1620: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1630: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1640: {
                launchMissile(170);
                launchMine(nextRandom() % 3);
                return;
            }
            case 1650: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1660: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1670: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1680: {
                launchProjectile(176, -DangerousMIDlet.getSpeed());
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1690: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1700: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1715: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1725: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1740: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1760: {
                launchProjectile(176, -DangerousMIDlet.getSpeed());
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1780: {
                launchProjectile(182, -DangerousMIDlet.getSpeed());
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1800: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1820: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1830: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1840: {
                launchMissile(170);
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1850: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1860: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1870: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1880: {
                launchProjectile(182, -DangerousMIDlet.getSpeed());
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1890: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1900: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1910: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1920: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1930: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1940: {
                launchMissile(170);
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1950: {
                laneIndex = nextRandom();
                spawnFlyer((laneIndex + 2) % 3);
                return;
            }
            case 1955: {
                spawnFlyer((laneIndex + 1) % 3);
                return;
            }
            case 1960: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1970: {
                launchProjectile(162, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1980: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1985: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1990: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 2000: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 2010: {
                launchProjectile(150, -DangerousMIDlet.getSpeed());
                return;
            }
            case 2020: {
                laneIndex = nextRandom();
                // Cannons in L+1, L+2 and L at 2020, 2030 and 2035 cover all three lanes.
                // launchRocket has two slots, so the third launches only if a cannon has been
                // hidden above y -220 by then.
                launchRocket((laneIndex + 1) % 3);
                return;
            }
            case 2030: {
                launchRocket((laneIndex + 2) % 3);
                return;
            }
            case 2035: {
                launchRocket(laneIndex % 3);
                return;
            }
            case 2040: {
                spawnUnit((laneIndex + 1) % 3);
                return;
            }
            case 2045: {
                spawnUnit((laneIndex + 2) % 3);
                return;
            }
            case 2055: {
                laneIndex = nextRandom();
                spawnRunner((laneIndex + 2) % 3);
                return;
            }
            case 2058: {
                spawnFlyer((laneIndex + 1) % 3);
                return;
            }
            case 2060: {
                spawnRunner(laneIndex % 3);
                return;
            }
            case 2070: {
                laneIndex = nextRandom();
                // The big hole goes in L+2 and the triplet in L+1, so they never share a lane.
                assignIdleSlot((laneIndex + 2) % 3);
                spawnUnit((laneIndex + 1) % 3);
                return;
            }
            case 2080: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 2085: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 2090: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 2100: {
                launchProjectile(150, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 2110: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 2120: {
                launchProjectile(160, -DangerousMIDlet.getSpeed());
                laneIndex = nextRandom();
                spawnUnit((laneIndex + 1) % 3);
                return;
            }
            case 2130: {
                spawnUnit((laneIndex + 2) % 3);
                return;
            }
            case 2135: {
                spawnUnit(laneIndex % 3);
                return;
            }
            case 2140: {
                spawnUnit((laneIndex + 1) % 3);
                return;
            }
            case 2145: {
                launchProjectile(173, -DangerousMIDlet.getSpeed());
                spawnUnit((laneIndex + 2) % 3);
                return;
            }
            case 2155: {
                laneIndex = nextRandom();
                spawnUnit((laneIndex + 2) % 3);
                return;
            }
            case 2158: {
                spawnUnit((laneIndex + 1) % 3);
                return;
            }
            case 2160: {
                spawnRunner(laneIndex % 3);
                return;
            }
            case 2170: {
                laneIndex = nextRandom();
                assignIdleSlot((laneIndex + 2) % 3);
                return;
            }
            case 2173: {
                spawnRunner((laneIndex + 1) % 3);
                return;
            }
            case 2180: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 2185: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 2190: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 2200: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 2205: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 2210: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 2220: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 2230: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 2240: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 2245: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 2255: {
                laneIndex = nextRandom();
                spawnFlyer((laneIndex + 2) % 3);
                return;
            }
            case 2257: {
                spawnRunner((laneIndex + 1) % 3);
                return;
            }
            case 2262: {
                assignIdleSlot(laneIndex % 3);
                return;
            }
            case 2267: {
                assignIdleSlot((laneIndex + 2) % 3);
                return;
            }
            case 2275: {
                spawnRunner((laneIndex + 1) % 3);
                return;
            }
            case 2280: {
                spawnRunner((laneIndex + 2) % 3);
                return;
            }
            case 2290: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 2300: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 2320: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 2340: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 2355: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 2360: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 2375: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 2384: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            // end of the script
            case 2400: {
                // This ends the level 5 script at 2400. Any later timer value matches no case.
                DangerousMIDlet.setPatrolComplete(true);
                break;
            }

            default: {
                break;
            }
        }
    }

    /** Level 6 script of wave events, keyed by the current level timer. */
    private void updateHelpScreen() {
        // Timer values are matched exactly, as in updateGame2. Most cases return. 650, 665 and
        // 680 instead break out and run the two spawns after the switch. 1900 falls into default
        // and returns.
        switch (DangerousMIDlet.getTick()) {
            case 1: {
                // The level 6 title is visible on ticks 1 to 2, 6 to 8 and 12 to 15, like levels 4
                // and 5.
                showLevelTitle();
                return;
            }
            case 3: {
                spawnUnit(nextRandom() % 3);
                hideLevelTitle();
                return;
            }
            case 6: {
                spawnFlyer(nextRandom() % 3);
                showLevelTitle();
                return;
            }
            case 9: {
                // This script fires its first projectile at 9, while the level 5 script fires it at
                // 16.
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                hideLevelTitle();
                return;
            }
            case 12: {
                showLevelTitle();
                return;
            }
            case 16: {
                hideLevelTitle();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 30: {
                spawnUnit(nextRandom() % 3);
                launchMine(nextRandom() % 3);
                return;
            }
            case 50: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 60: {
                spawnUnit(nextRandom() % 3);
                // spawnSpecial adds the roadside rock here and again at 1240, the second time only
                // if the first has been hidden.
                spawnSpecial();
                return;
            }
            case 70: {
                // The 70 draw feeds 80 to 140. 80 gets a flyer in L with a helicopter, 85 a flyer
                // in L+1, 95 a runner in L+2, 100 a cannon in L+1 and a flyer in L, and 140 a
                // flyer in L+1. The medium-hole pool has two slots, so the flyers at 80, 85 and
                // 100 fit only as earlier ones leave.
                laneIndex = nextRandom();
                launchMine((laneIndex + 1) % 3);
                return;
            }
            case 80: {
                spawnFlyer(laneIndex % 3);
                launchMissile(170);
                return;
            }
            case 85: {
                spawnFlyer((laneIndex + 1) % 3);
                return;
            }
            case 95: {
                spawnRunner((laneIndex + 2) % 3);
                return;
            }
            case 100: {
                launchRocket((laneIndex + 1) % 3);
                spawnFlyer(laneIndex % 3);
                return;
            }
            case 120: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 130: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 140: {
                spawnFlyer((laneIndex + 1) % 3);
                return;
            }
            case 150: {
                launchRocket(nextRandom() % 3);
                launchMissile(170);
                return;
            }
            case 170: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 180: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 220: {
                spawnEnemy();
                launchMine(nextRandom() % 3);
                return;
            }
            case 235: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 250: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 260: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 280: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 300: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 320: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 350: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 375: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 390: {
                spawnEnemy();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 400: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 410: {
                moveToRetreat();
                launchMissile(170);
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 420: {
                spawnEnemy();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 425: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 445: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 460: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 470: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 485: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 500: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 520: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 539: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 559: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 580: {
                spawnUnit(nextRandom() % 3);
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                return;
            }
            case 595: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 600: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 620: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 640: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            // 650 falls through into 665; both then continue after the switch
            case 650: {
                // Trace for tick 650, with L = laneIndex % 3. This case adds a unit in L+2 and a
                // flyer in L. Falling into 665 adds a unit in L+1 and a runner in L+2. After the
                // switch come a unit in L and a flyer in L+1. That is a triplet in each lane,
                // using three of the five obstacle slots, and two flyers, which fill both
                // medium-hole slots.
                laneIndex = nextRandom();
                spawnUnit((laneIndex + 2) % 3);
                spawnFlyer(laneIndex % 3);
            }
            case 665: {
                // At 665 laneIndex still holds the 650 draw, so its spawns reuse those lanes.
                // Units go in L+1 and, after the switch, in L, with a runner in L+2 and a flyer in
                // L+1.
                spawnUnit((laneIndex + 1) % 3);
                spawnRunner((laneIndex + 2) % 3);
                break;
            }
            case 680: {
                // 680 spawns only the pair after the switch: a unit in L and a flyer in L+1.
                break;
            }
            case 690: {
                spawnUnit((laneIndex + 2) % 3);
                return;
            }
            case 700: {
                launchMine((laneIndex + 1) % 3);
                spawnRunner(laneIndex % 3);
                return;
            }
            case 720: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 740: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 750: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 760: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 770: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 780: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 800: {
                // Cases 800 to 820 use one draw: a big hole in L, a mine in L+2 at 810, and a
                // second big hole in L+1 at 820.
                laneIndex = nextRandom();
                assignIdleSlot(laneIndex % 3);
                return;
            }
            case 810: {
                launchMine((laneIndex + 2) % 3);
                return;
            }
            case 820: {
                assignIdleSlot((laneIndex + 1) % 3);
                return;
            }
            case 840: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 850: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 860: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 870: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 890: {
                launchMine(nextRandom() % 3);
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                return;
            }
            case 900: {
                // The oasis is placed at the spawn y before the mine is launched on fixed lane 0.
                midlet.oasis(DangerousMIDlet.getSpawnY());
                launchMine(0);
                return;
            }
            case 905: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 910: {
                launchProjectile(162, -DangerousMIDlet.getSpeed());
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 920: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 930: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 940: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 950: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 965: {
                // This script's helicopter launches at 965, 1100, 1125 and 1230 use x 150, and
                // later ones use 180.
                launchMissile(150);
                return;
            }
            case 980: {
                // 980, 990 and 1005 each add a first-kind decoration and a mine. The decoration
                // pool has three slots, so a call adds nothing while all three earlier decorations
                // are still active.
                spawnEnemy();
                launchMine(nextRandom() % 3);
                return;
            }
            case 990: {
                spawnEnemy();
                launchMine(nextRandom() % 3);
                return;
            }
            case 1005: {
                spawnEnemy();
                launchMine(nextRandom() % 3);
                return;
            }
            case 1023: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1040: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1055: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1060: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1074: {
                spawnRunner(nextRandom() % 3);
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                return;
            }
            case 1080: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1090: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1100: {
                launchMissile(150);
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1110: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1125: {
                launchMissile(150);
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1135: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1155: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1180: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1190: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1210: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1220: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1230: {
                launchMissile(150);
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1240: {
                spawnSpecial();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1250: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1255: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1260: {
                spawnEnemy();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1270: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1280: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1290: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1300: {
                spawnUnit(nextRandom() % 3);
                launchProjectile(176, -DangerousMIDlet.getSpeed());
                return;
            }
            case 1315: {
                spawnEnemy();
                launchMine(nextRandom() % 3);
                return;
            }
            case 1325: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1330: {
                spawnEnemy();
                launchMine(nextRandom() % 3);
                return;
            }
            case 1340: {
                spawnEnemy();
                launchMine(nextRandom() % 3);
                return;
            }
            case 1345: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1370: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1380: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1400: {
                launchMissile(180);
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1415: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1425: {
                launchMissile(180);
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1435: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1440: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1450: {
                spawnEnemy();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1455: {
                // spawnEnemy is called at 1450, 1455, 1462 and 1470. With three decoration slots,
                // the fourth call adds nothing while the first three are still active.
                spawnEnemy();
                return;
            }
            case 1459: {
                spawnSoldier();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1462: {
                spawnEnemy();
                return;
            }
            case 1470: {
                launchProjectile(154, -DangerousMIDlet.getSpeed());
                spawnEnemy();
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1480: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1490: {
                launchProjectile(166, -DangerousMIDlet.getSpeed());
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1510: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1520: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1530: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1540: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1545: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1560: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1570: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1585: {
                spawnUnit(nextRandom() % 3);
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                return;
            }
            case 1600: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1620: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1640: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1650: {
                // Cases 1650 to 1662 put cannons in L, L+1 and L+2. The third needs one of the two
                // cannon slots to have been freed.
                laneIndex = nextRandom();
                launchRocket((laneIndex) % 3);
                return;
            }
            case 1660: {
                launchRocket((laneIndex + 1) % 3);
                return;
            }
            case 1662: {
                launchRocket((laneIndex + 2) % 3);
                return;
            }
            case 1670: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1680: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1690: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1700: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1715: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1725: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1740: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1760: {
                launchProjectile(176, -DangerousMIDlet.getSpeed());
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1780: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1800: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1820: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1840: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1855: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1875: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            // end of the script
            case 1900: {
                // After the flag is set, control falls into default and returns, so the spawns
                // after the switch are skipped at 1900.
                DangerousMIDlet.setPatrolComplete(true);
            }
            default: {
                return;
            }
        }
        // Reached only from 650, 665 and 680, with laneIndex from the 650 draw.
        spawnUnit(laneIndex % 3);
        spawnFlyer((laneIndex + 1) % 3);
    }

    /** Activates the first of the two slots that is not active yet, for the given lane. */
    private void assignIdleSlot(int lane) {
        // Uses the shared index field. After a full search with both slots busy, index is left at
        // 2 and nothing is activated.
        index = 0;
        while (index < 2) {
            if (!DangerousMIDlet.getBigHoles()[index].isActive()) {
                // lane indexes bottomOffsets, so it must be a valid index of that array. The slot
                // starts at the spawn y below the screen and keeps the lane.
                DangerousMIDlet.getBigHoles()[index].activate(bottomOffsets[lane], DangerousMIDlet.getSpawnY(), lane);
                return;
            }
            index++;
        }
    }

    /*
     * The per-frame script. Each level phase spawns enemies at fixed frame
     * counts (levels 1 and 2 inline, 3 to 6 in their own scripts); it also blinks the result markers and shows or hides the pause and game-over
     * menu.
     */

	private void updateGame() {
		// fill the first free slot of each enemy pool
		for (spawnIndex = 0; spawnIndex < 2; spawnIndex++) {
			// Refills at most one cloud per frame. Slot 0 of the four kinds is tried first, then
			// slot 1, and the first inactive one found is spawned before the break ends the loop.
			// With slot 0 of the first kind active and slot 0 of the second kind free, the second
			// kind spawns at 190, 400. Clouds rise 1 px per frame and are hidden above y -220, so
			// a hidden cloud is respawned on the next frame.
			if (!DangerousMIDlet.getClouds1()[spawnIndex].isActive()) {
				// Slot 1 of each kind starts 20 px lower than slot 0: y 300 and 320 for the first
				// kind, 400 and 420 for the second.
				DangerousMIDlet.getClouds1()[spawnIndex].spawn(180, 300 + spawnIndex * 20, 3);
				break;
			}
			if (!DangerousMIDlet.getClouds2()[spawnIndex].isActive()) {
				DangerousMIDlet.getClouds2()[spawnIndex].spawn(190, 400 + spawnIndex * 20, 3);
				break;
			}
			if (!DangerousMIDlet.getClouds3()[spawnIndex].isActive()) {
				DangerousMIDlet.getClouds3()[spawnIndex].spawn(160, 450 + spawnIndex * 20, 3);
				break;
			}
			if (!DangerousMIDlet.getClouds4()[spawnIndex].isActive()) {
				DangerousMIDlet.getClouds4()[spawnIndex].spawn(150, 350 + spawnIndex * 20, 3);
				break;
			}
		}
		// On the first frame of every level except level 1, only slots 0 and 1 of the medium
		// holes, small holes, lane stones and big holes are deactivated. Slots 2 and up of the
		// small holes and lane stones are left as they are.
		if ((DangerousMIDlet.getLevel() != 1) && (DangerousMIDlet.getTick() == 0)) {
			DangerousMIDlet.getMediumHoles()[0].deactivate();
			DangerousMIDlet.getSmallHoles()[0].deactivate();
			DangerousMIDlet.getLaneStones()[0].deactivate();
			DangerousMIDlet.getBigHoles()[0].deactivate();
			DangerousMIDlet.getMediumHoles()[1].deactivate();
			DangerousMIDlet.getSmallHoles()[1].deactivate();
			DangerousMIDlet.getLaneStones()[1].deactivate();
			DangerousMIDlet.getBigHoles()[1].deactivate();
		}
		
		//main screen update: scripted spawns keyed by the frame counter
		switch (DangerousMIDlet.getLevel()) {
		case 1:
			switch (DangerousMIDlet.getTick()) {
			// Level 1 title: visible on ticks 1 to 2 and 6 to 15. Later hideLevelTitle calls at
			// 200, 300, 535, 550, 720 and 770 clear the text box again.
			case 1:
				spawnRunner(nextRandom() % 3);
				showLevelTitle();
				break;
			case 3:
				hideLevelTitle();
				laneIndex = nextRandom();
				spawnFlyer((laneIndex + 1) % 3);
				// advanceHome shows the rocks at 3, 9 and 16, and each call moves them back to the
				// spawn y.
				advanceHome();
				break;
			case 6:
				showLevelTitle();
				break;
			case 9:
				spawnWalker((laneIndex + 2) % 3);
				advanceHome();
				break;
			case 12:
				spawnRunner((laneIndex + 1) % 3);
				// placePlayerAtHome brings the pyramids in. Of the scripts, only level 1 calls it.
				placePlayerAtHome();
				showLevelTitle();
				break;
			case 16:
				advanceHome();
				hideLevelTitle();
				break;
			case 22:
				spawnRunner(nextRandom() % 3);
				break;
			case 27:
				spawnRunner((laneIndex + 1) % 3);
				spawnFlyer(laneIndex % 3);
				break;
			case 39:
				spawnRunner(nextRandom() % 3);
				break;
			case 45:
				spawnRunner(nextRandom() % 3);
				break;
			case 50:
				spawnRunner(nextRandom() % 3);
				break;
			case 60:
				// Here laneIndex is stored reduced to 0 to 2. At 780, 835, 900, 940 and 950 it is
				// stored raw. Both forms work because every reader applies % 3.
				laneIndex = nextRandom() % 3;
				spawnFlyer((laneIndex + 1) % 3);
				break;
			case 70:
				spawnUnit(laneIndex % 3);
				spawnRunner((laneIndex + 1) % 3);
				break;
			case 75:
				spawnFlyer((laneIndex + 2) % 3);
				break;
			case 85:
				spawnRunner(nextRandom() % 3);
				break;
			case 90:
				spawnRunner(nextRandom() % 3);
				break;
			case 97:
				spawnFlyer(nextRandom() % 3);
				break;
			case 110:
				spawnWalker(nextRandom() % 3);
				break;
			case 120:
				spawnRunner(nextRandom() % 3);
				break;
			case 130:
				laneIndex = nextRandom() % 3;
				spawnFlyer((laneIndex + 2) % 3);
				break;
			case 140:
				spawnUnit(laneIndex % 3);
				break;
			case 150:
				spawnFlyer(nextRandom() % 3);
				break;
			case 160:
				spawnUnit(nextRandom() % 3);
				break;
			case 170:
				spawnRunner(nextRandom() % 3);
				break;
			case 180:
				laneIndex = nextRandom() % 3;
				// laneIndex is already 0 to 2 here, so % 3 leaves it unchanged.
				assignIdleSlot(laneIndex % 3);
				break;
			case 190:
				spawnRunner((laneIndex + 1) % 3);
				break;
			case 200:
				hideLevelTitle();
				spawnFlyer(nextRandom() % 3);
				break;
			case 220:
				spawnUnit(nextRandom() % 3);
				break;
			case 240:
				spawnFlyer(nextRandom() % 3);
				break;
			case 255:
				laneIndex = nextRandom() % 3;
				spawnSoldier();
				spawnUnit((laneIndex + 1) % 3);
				break;
			case 260:
				spawnUnit(laneIndex % 3);
				break;
			case 270:
				spawnFlyer((laneIndex + 2) % 3);
				break;
			case 275:
				spawnWalker((laneIndex + 1) % 3);
				break;
			case 285:
				spawnFlyer(laneIndex % 3);
				break;
			case 300:
				hideLevelTitle();
				launchRocket(nextRandom() % 3);
				break;
			case 320:
				spawnEnemy();
				spawnFlyer(nextRandom() % 3);
				break;
			case 340:
				spawnUnit(nextRandom() % 3);
				break;
			case 350:
				spawnFlyer(nextRandom() % 3);
				break;
			case 370:
				spawnFlyer(nextRandom() % 3);
				// Level 1 launches airplanes with y set to minus projectileSpeed(), while the
				// scripts for levels 3 to 6 use minus getSpeed().
				launchProjectile(176, -DangerousMIDlet.projectileSpeed());
				break;
			case 385:
				laneIndex = nextRandom() % 3;
				spawnWalker((laneIndex + 1) % 3);
				break;
			case 395:
				spawnWalker((laneIndex + 2) % 3);
				break;
			case 400:
				spawnWalker((laneIndex + 1) % 3);
				break;
			case 410:
				laneIndex = nextRandom() % 3;
				// At 410 laneIndex is redrawn but neither spawn here uses it. Cases 450 to 485
				// read it.
				assignIdleSlot(nextRandom() % 3);
				spawnUnit(nextRandom() % 3);
				break;
			case 430:
				spawnFlyer(nextRandom() % 3);
				break;
			case 445:
				spawnUnit(nextRandom() % 3);
				break;
			case 450:
				spawnRunner((laneIndex + 2) % 3);
				break;
			case 455:
				spawnFlyer((laneIndex + 1) % 3);
				break;
			case 465:
				spawnUnit(laneIndex % 3);
				break;
			case 475:
				launchProjectile(156, -DangerousMIDlet.projectileSpeed());
				spawnFlyer(nextRandom() % 3);
				break;
			case 485:
				spawnWalker((laneIndex + 2) % 3);
				break;
			case 500:
				spawnFlyer(nextRandom() % 3);
				spawnArcher();
				break;
			case 510:
				spawnFlyer(nextRandom() % 3);
				break;
			case 535:
				hideLevelTitle();
				spawnUnit(nextRandom() % 3);
				break;
			case 550:
				spawnFlyer(nextRandom() % 3);
				hideLevelTitle();
				break;
			case 570:
				spawnWalker((laneIndex + 2) % 3);
				break;
			case 580:
				spawnSoldier();
				spawnUnit(nextRandom() % 3);
				launchProjectile(156, -DangerousMIDlet.projectileSpeed());
				break;
			case 600:
				// midlet.oasis puts the oasis at the spawn y. run then scrolls the lake and twelve
				// palms together until the lake passes above minus the fortress height minus 20.
				midlet.oasis(DangerousMIDlet.getSpawnY());
				spawnUnit(nextRandom() % 3);
				break;
			case 610:
				laneIndex = nextRandom() % 3;
				assignIdleSlot(nextRandom() % 3);
				break;
			case 630:
				spawnArcher();
				launchRocket(nextRandom() % 3);
				break;
			case 645:
				spawnUnit(nextRandom() % 3);
				break;
			case 662:
				launchProjectile(156, -DangerousMIDlet.projectileSpeed());
				spawnUnit(nextRandom() % 3);
				break;
			case 670:
				spawnFlyer(nextRandom() % 3);
				break;
			case 680:
				spawnUnit(nextRandom() % 3);
				break;
			case 690:
				spawnRunner(nextRandom() % 3);
				break;
			case 700:
				spawnFlyer(nextRandom() % 3);
				break;
			case 710:
				spawnRunner(nextRandom() % 3);
				break;
			case 715:
				spawnRunner(nextRandom() % 3);
				break;
			case 720:
				hideLevelTitle();
				spawnRunner(nextRandom() % 3);
				break;
			case 730:
				spawnRunner(nextRandom() % 3);
				break;
			case 740:
				spawnFlyer(nextRandom() % 3);
				break;
			case 760:
				launchRocket((laneIndex + 1) % 3);
				spawnFlyer(laneIndex % 3);
				break;
			case 770:
				spawnRunner(nextRandom() % 3);
				hideLevelTitle();
				break;
			case 775:
				spawnRunner(nextRandom() % 3);
				break;
			case 780:
				laneIndex = nextRandom();
				launchProjectile(156, -DangerousMIDlet.projectileSpeed());
				spawnFlyer(laneIndex % 3);
				spawnUnit((laneIndex + 2) % 3);
				break;
			case 800:
				spawnUnit(laneIndex % 3);
				break;
			case 810:
				spawnRunner((laneIndex + 2) % 3);
				break;
			case 815:
				spawnWalker((laneIndex + 1) % 3);
				break;
			case 825:
				spawnFlyer((laneIndex + 2) % 3);
				break;
			case 835:
				laneIndex = nextRandom();
				spawnUnit(laneIndex % 3);
				break;
			case 840:
				spawnWalker((laneIndex + 1) % 3);
				break;
			case 850:
				launchProjectile(170, -DangerousMIDlet.projectileSpeed());
				break;
			case 870:
				spawnUnit((laneIndex + 2) % 3);
				break;
			case 872:
				spawnUnit((laneIndex + 1) % 3);
				break;
			case 885:
				spawnUnit(laneIndex % 3);
				break;
			case 890:
				spawnUnit((laneIndex + 1) % 3);
				break;
			case 900:
				laneIndex = nextRandom();
				spawnWalker((laneIndex + 2) % 3);
				break;
			case 905:
				spawnWalker(laneIndex % 3);
				break;
			case 920:
				spawnFlyer((laneIndex + 1) % 3);
				spawnFlyer(laneIndex % 3);
				break;
			case 930:
				spawnFlyer(laneIndex % 3);
				break;
			case 940:
				// Tick 940 falls through 945 and 950. It launches a plane, draws laneIndex and
				// puts a runner in L+1, then a runner in L+2 from the 945 case, then draws again
				// and adds a runner in a random lane. That is three of the four small-hole slots
				// spawnRunner searches. At 945 only the last two runners spawn, and at 950 only
				// the last one.
				launchProjectile(170, -DangerousMIDlet.projectileSpeed());
				laneIndex = nextRandom();
				spawnRunner((laneIndex + 1) % 3);
				// falls through
			case 945:
				spawnRunner((laneIndex + 2) % 3);
				// falls through
			case 950:
				laneIndex = nextRandom();
				spawnRunner(nextRandom() % 3);
				break;
			case 960:
				spawnFlyer((laneIndex + 1) % 3);
				break;
			case 965:
				spawnRunner(laneIndex % 3);
				break;
			case 975:
				spawnRunner((laneIndex + 1) % 3);
				break;
			case 980:
				spawnFlyer((laneIndex + 2) % 3);
				break;
			case 990:
				spawnRunner(nextRandom() % 3);
				break;
			case 1000:
				spawnFlyer(nextRandom() % 3);
				break;
			case 1010:
				spawnFlyer(nextRandom() % 3);
				break;
			case 1020:
				spawnWalker((laneIndex + 1) % 3);
				break;
			case 1025:
				spawnWalker(laneIndex % 3);
				break;
			case 1030:
				spawnFlyer((laneIndex + 2) % 3);
				break;
				
			//Final instructions of Level
			case 1060:

				// Level 1 ends at 1060, the shortest script. run starts the exit sequence later in
				// this same frame.
				DangerousMIDlet.setPatrolComplete(true);

				break;
			default:
				break;
			}
			break;
		case 2:
			switch (DangerousMIDlet.getTick()) {
			case 1:
				// Level 2 opens with fixed lanes: a triplet in lane 2 at 1, and runners in lane 1
				// at 12 and 40.
				spawnUnit(2);
				showLevelTitle();
				break;

			case 3:
				// Tick 3 brings in the rocks, the camels and the roadside rock at once.
				advanceHome();
				dropFromHome();
				spawnBoss();
				break;
			case 6:
				showLevelTitle();
				break;
			case 9:
				advanceHome();
				break;
			case 12:
				spawnRunner(1);
				showLevelTitle();
				break;
			case 16:

				advanceHome();
				spawnWalker(nextRandom() % 3);
				break;
			case 30:
				spawnWalker(nextRandom() % 3);
				break;
			case 40:
				spawnRunner(1);
				break;

			case 50:
				spawnUnit(nextRandom() % 3);
				break;

			case 60:
				spawnUnit(nextRandom() % 3);
				break;

			case 75:
				spawnWalker(nextRandom() % 3);
				break;

			case 90:
				spawnUnit(nextRandom() % 3);
				break;

			case 100:
				spawnUnit(nextRandom() % 3);
				break;

			case 115:
				spawnUnit(nextRandom() % 3);
				break;
			case 128:
				spawnRunner(nextRandom() % 3);
				break;

			case 135:
				spawnWalker(nextRandom() % 3);
				spawnUnit(nextRandom() % 3);
				break;

			case 150:
				spawnUnit(nextRandom() % 3);
				launchMissile(170);
				spawnEnemy();
				break;

			case 165:
				spawnWalker(nextRandom() % 3);
				break;

			case 175:
				spawnUnit(nextRandom() % 3);
				break;

			case 185:
				spawnUnit(nextRandom() % 3);
				break;

			case 201:
				spawnFlyer(nextRandom() % 3);
				break;

			case 220:
				spawnEnemy();
				spawnUnit(nextRandom() % 3);
				break;

			case 235:
				spawnWalker(nextRandom() % 3);
				break;

			case 250:
				spawnUnit(nextRandom() % 3);
				break;

			case 260:
				spawnUnit(nextRandom() % 3);
				spawnEnemy();
				break;

			case 270:
				spawnRunner(nextRandom() % 3);
				break;

			case 280:
				spawnUnit(nextRandom() % 3);
				break;

			case 295:
				launchMissile(170);
				spawnUnit(nextRandom() % 3);
				break;

			case 310:
				spawnUnit(nextRandom() % 3);
				break;

			case 320:
				laneIndex = nextRandom();
				spawnWalker((laneIndex + 1) % 3);
				break;

			case 335:
				spawnWalker((laneIndex + 2) % 3);
				break;

			case 345:
				spawnUnit(nextRandom() % 3);
				break;

			case 360:
				spawnWalker(nextRandom() % 3);
				break;

			case 375:
				spawnUnit(nextRandom() % 3);
				break;

			case 390:
				spawnEnemy();
				spawnUnit(nextRandom() % 3);
				break;

			case 395:
				spawnWalker(nextRandom() % 3);
				spawnUnit(nextRandom() % 3);
				break;

			case 410:
				launchMissile(170);
				spawnUnit(nextRandom() % 3);
				break;

			case 415:
				spawnWalker(nextRandom() % 3);
				spawnUnit(nextRandom() % 3);
				break;

			case 420:
				spawnEnemy();
				break;

			case 425:
				spawnUnit(nextRandom() % 3);
				break;

			case 435:
				spawnWalker(nextRandom() % 3);
				break;

			case 450:
				// spawnBoss does nothing while the roadside rock is active, so 470 adds one only
				// if the 450 rock has already been hidden above y -220.
				spawnBoss();
				spawnUnit(nextRandom() % 3);
				break;

			case 460:
				spawnUnit(nextRandom() % 3);
				break;

			case 470:
				spawnBoss();
				spawnUnit(nextRandom() % 3);
				break;

			case 485:
				spawnUnit(nextRandom() % 3);
				spawnEnemy();
				break;

			case 500:
				spawnUnit(nextRandom() % 3);
				break;

			case 510:
				launchMissile(170);
				spawnRunner(nextRandom() % 3);
				break;

			case 520:
				spawnUnit(nextRandom() % 3);
				break;

			case 530:
				spawnUnit(nextRandom() % 3);
				spawnWalker(nextRandom() % 3);
				break;

			case 539:
				spawnWalker(nextRandom() % 3);
				break;

			case 559:
				spawnUnit(nextRandom() % 3);
				spawnWalker(nextRandom() % 3);
				break;

			case 580:
				spawnEnemy();
				spawnUnit(nextRandom() % 3);
				break;

			case 595:
				spawnUnit(nextRandom() % 3);
				break;

			case 600:
				spawnUnit(nextRandom() % 3);
				break;

			case 610:
				spawnWalker(nextRandom() % 3);
				break;

			case 622:
				launchRocket(nextRandom() % 3);
				break;

			case 640:
				launchMissile(170);
				spawnUnit(nextRandom() % 3);
				spawnEnemy();
				break;

			case 650:
				// Level 2's big holes at 650, 950 and 1250 all go in lane 0.
				assignIdleSlot(0);
				break;

			case 660:
				moveToRetreat();
				spawnRunner(nextRandom() % 3);
				break;

			case 675:
				spawnWalker(nextRandom() % 3);
				break;

			case 690:
				spawnUnit(nextRandom() % 3);
				break;

			case 705:
				spawnWalker(nextRandom() % 3);
				break;

			case 720:
				spawnWalker(nextRandom() % 3);
				break;

			case 740:
				spawnUnit(nextRandom() % 3);
				break;

			case 750:
				launchMissile(170);
				spawnUnit(nextRandom() % 3);
				break;

			case 770:
				spawnUnit(nextRandom() % 3);
				break;

			case 790:
				spawnWalker(nextRandom() % 3);
				break;

			case 800:
				spawnWalker(nextRandom() % 3);
				break;

			case 820:
				spawnUnit(nextRandom() % 3);
				spawnEnemy();
				break;

			case 840:
				spawnWalker(nextRandom() % 3);
				break;

			case 860:
				spawnBoss();
				launchMissile(170);
				spawnUnit(nextRandom() % 3);
				break;

			case 880:
				spawnWalker(nextRandom() % 3);
				break;

			case 900:
				spawnUnit(nextRandom() % 3);
				break;

			case 910:
				spawnRunner(nextRandom() % 3);
				break;

			case 925:
				spawnWalker(nextRandom() % 3);
				break;

			case 930:
				spawnRunner(nextRandom() % 3);
				break;

			case 940:
				spawnWalker(nextRandom() % 3);
				break;

			case 950:
				assignIdleSlot(0);
				break;

			case 970:
				launchMissile(170);
				spawnRunner(nextRandom() % 3);
				break;

			case 980:
				spawnEnemy();
				spawnUnit(nextRandom() % 3);
				break;

			case 990:
				spawnWalker(nextRandom() % 3);
				break;

			case 995:
				spawnRunner(nextRandom() % 3);
				// The reduced draw stored here is used by 1000 to 1095.
				laneIndex = nextRandom() % 3;
				break;

			case 1000:
				spawnUnit(laneIndex % 3);
				break;

			case 1010:
				spawnFlyer((laneIndex + 1) % 3);
				break;
			case 1015:
				spawnUnit(laneIndex % 3);
				break;

			case 1025:
				spawnWalker(nextRandom() % 3);
				spawnUnit((laneIndex + 2) % 3);
				break;

			case 1035:
				spawnWalker(laneIndex % 3);
				break;

			case 1040:
				moveToRetreat();
				spawnUnit((laneIndex + 1) % 3);
				break;

			case 1055:
				spawnUnit(laneIndex % 3);
				break;

			case 1060:
				spawnWalker(nextRandom() % 3);
				break;

			case 1070:
				spawnUnit((laneIndex + 1) % 3);
				break;

			case 1080:
				spawnFlyer(laneIndex % 3);
				break;

			case 1085:
				spawnUnit((laneIndex + 1) % 3);
				break;

			case 1095:
				spawnUnit((laneIndex + 2) % 3);
				break;

			case 1105:
				spawnRunner(nextRandom() % 3);
				break;
			case 1120:
				// 1120 moves the camels back to the spawn y, along with a unit and a helicopter at
				// x 150.
				dropFromHome();
				laneIndex = nextRandom() % 3;
				spawnUnit(nextRandom() % 3);
				launchMissile(150);
				break;
			case 1130:
				spawnWalker(nextRandom() % 3);
				break;

			case 1140:
				spawnRunner(nextRandom() % 3);
				spawnEnemy();
				break;

			case 1150:
				launchRocket(nextRandom() % 3);
				break;

			case 1180:
				spawnBoss();
				spawnUnit(nextRandom() % 3);
				break;

			case 1200:
				spawnWalker(nextRandom() % 3);
				break;

			case 1220:
				spawnUnit(nextRandom() % 3);
				break;

			case 1240:
				spawnWalker(nextRandom() % 3);
				break;

			case 1250:
				assignIdleSlot(0);
				break;

			case 1260:
				spawnEnemy();
				spawnUnit(1);
				break;
			case 1279:
				launchMissile(170);
				spawnFlyer(nextRandom() % 3);
				break;

			case 1289:
				spawnWalker(nextRandom() % 3);
				break;

			case 1299:
				spawnRunner(nextRandom() % 3);
				break;

			case 1310:
				spawnUnit(nextRandom() % 3);
				break;

			case 1315:
				spawnWalker(nextRandom() % 3);
				break;

			case 1330:
				spawnUnit(nextRandom() % 3);
				break;
			case 1355:
				spawnUnit(nextRandom() % 3);
				break;

			case 1370:
				spawnFlyer(nextRandom() % 3);
				spawnEnemy();
				break;

			case 1380:
				spawnWalker(nextRandom() % 3);
				break;

			case 1400:
				launchMissile(180);
				spawnUnit(nextRandom() % 3);
				break;

			case 1420:
				spawnWalker(nextRandom() % 3);
				break;

			case 1430:
				spawnWalker(nextRandom() % 3);
				break;

			case 1450:
				spawnEnemy();
				spawnUnit(nextRandom() % 3);
				break;

			case 1470:
				spawnFlyer(nextRandom() % 3);
				break;

			case 1485:
				spawnWalker(nextRandom() % 3);
				break;

			case 1500:
				spawnFlyer(nextRandom() % 3);
				break;

			case 1520:
				spawnBoss();
				spawnRunner(nextRandom() % 3);
				spawnEnemy();
				launchMissile(170);
				break;

			case 1540:
				spawnUnit(nextRandom() % 3);
				break;

			case 1555:
				spawnWalker(nextRandom() % 3);
				break;

			case 1565:
				spawnWalker(nextRandom() % 3);
				break;

			case 1580:
				spawnUnit(nextRandom() % 3);
				break;

			case 1600:
				spawnUnit(nextRandom() % 3);
				laneIndex = nextRandom() % 3;
				assignIdleSlot(nextRandom() % 3);
				break;

			case 1610:
				spawnWalker(nextRandom() % 3);
				break;

			case 1625:
				launchMissile(170);
				launchRocket(nextRandom() % 3);
				break;

			case 1645:
				spawnUnit(nextRandom() % 3);
				break;

			case 1680:
				spawnRunner(nextRandom() % 3);
				break;

			case 1690:
				spawnUnit(nextRandom() % 3);
				break;

			case 1700:
				spawnBoss();
				spawnUnit(nextRandom() % 3);
				break;

			case 1710:
				spawnWalker(nextRandom() % 3);
				break;

			case 1720:
				launchMissile(170);
				spawnFlyer(nextRandom() % 3);
				spawnEnemy();
				break;

			case 1730:
				spawnWalker(nextRandom() % 3);
				break;

			case 1740:
				spawnUnit(nextRandom() % 3);
				break;

			case 1750:
				spawnWalker(nextRandom() % 3);
				break;

			case 1760:
				spawnWalker(nextRandom() % 3);
				break;

			case 1770:
				spawnWalker(nextRandom() % 3);
				break;

			case 1780:
				launchRocket(nextRandom() % 3);
				break;

			case 1790:
				spawnWalker(nextRandom() % 3);
				break;

			case 1800:
				laneIndex = nextRandom();
				spawnUnit((laneIndex + 2) % 3);
				break;

			case 1810:
				spawnFlyer((laneIndex + 1) % 3);
				break;

			case 1815:
				spawnUnit(laneIndex % 3);
				break;

			case 1820:
				spawnWalker(laneIndex % 3);
				spawnUnit((laneIndex + 2) % 3);
				break;

			case 1830:
				spawnWalker(laneIndex % 3);
				break;

			case 1840:
				spawnUnit((laneIndex + 1) % 3);
				break;

			case 1860:
				laneIndex = nextRandom();
				spawnUnit(laneIndex % 3);
				break;

			case 1870:
				spawnUnit((laneIndex + 1) % 3);
				spawnWalker(laneIndex % 3);
				break;

			case 1885:
				spawnWalker(laneIndex % 3);
				spawnUnit((laneIndex + 1) % 3);
				break;

			case 1895:
				spawnUnit((laneIndex + 2) % 3);
				break;

			case 1900:
				spawnWalker((laneIndex + 1) % 3);
				launchMissile(170);
				spawnUnit(laneIndex % 3);
				spawnEnemy();
				break;

			case 1920:
				spawnUnit(nextRandom() % 3);
				break;

			case 1940:
				spawnFlyer(nextRandom() % 3);
				spawnArcher();
				break;

			case 1955:
				spawnRunner(nextRandom() % 3);
				spawnSoldier();
				break;

			case 1975:
				spawnFlyer(nextRandom() % 3);
				break;

			// Final instructions of Level
			case 2000:
				// Level 2 ends at 2000, the same tick as level 4.
				DangerousMIDlet.setPatrolComplete(true);
				break;
			default:
				break;
			}
			break;
		case 3:
			updateGame3();
			break;

		case 4:
			updateGame4();
			break;

		case 5:
			updateGame2();
			break;

		case 6:
			updateHelpScreen();
			break;
		default:
			break;
		}
		
		

		// Result markers blink only while this flag holds. Each destroyed flag stays set until
		// burstCooldown comes round.
		if (DangerousMIDlet.isRadarEnabled()) {
			// blink the result markers: shown on odd frames, hidden on even ones
			if (DangerousMIDlet.isRadarPlaneShown()) {
				// Blink trace: a plane launched by a script at tick 100 sets burstCooldown to 120
				// and puts the marker at 216, 91. The even tick then parks it in the same frame.
				// The marker shows on odd ticks 101 to 119 and is cleared at 120.
				if (DangerousMIDlet.getTick() % 2 == 0) {
					DangerousMIDlet.getRadarPlaneSprite().setPosition(-100, -100);
				} else {
					DangerousMIDlet.getRadarPlaneSprite().setPosition(216, 91);
				}

			}

			if (DangerousMIDlet.isRadarHeliShown()) {
				if (DangerousMIDlet.getTick() % 2 == 0) {
					DangerousMIDlet.getRadarHeliSprite().setPosition(-100, -100);
				} else {
					DangerousMIDlet.getRadarHeliSprite().setPosition(213, 124);
				}

			}

			if (DangerousMIDlet.isRadarCannonShown()) {
				if (DangerousMIDlet.getTick() % 2 == 0) {
					DangerousMIDlet.getRadarCannonSprite().setPosition(-100, -100);
				} else {
					DangerousMIDlet.getRadarCannonSprite().setPosition(215, 160);
				}

			}

			if (DangerousMIDlet.isRadarMineShown()) {
				if (DangerousMIDlet.getTick() % 2 == 0) {
					DangerousMIDlet.getRadarMineSprite().setPosition(-100, -100);
				} else {
					DangerousMIDlet.getRadarMineSprite().setPosition(215, 190);
				}

			}

			// blinking ends at this frame
			if (burstCooldown == DangerousMIDlet.getTick()) {

				// The test needs the tick to equal burstCooldown, and outside the exit the tick
				// moves by one per unpaused frame, so each deadline is met. All four markers are
				// cleared together, whichever launch set the deadline.
				if (DangerousMIDlet.isRadarMineShown()) {
		
					DangerousMIDlet.setRadarMineShown(false);
					DangerousMIDlet.getRadarMineSprite().setPosition(-100, -100);
				}

				if (DangerousMIDlet.isRadarCannonShown()) {
			
					DangerousMIDlet.setRadarCannonShown(false);
					DangerousMIDlet.getRadarCannonSprite().setPosition(-100, -100);
				}

				if (DangerousMIDlet.isRadarHeliShown()) {
				
					DangerousMIDlet.setRadarHeliShown(false);
					DangerousMIDlet.getRadarHeliSprite().setPosition(-100, -100);
				}

				if (DangerousMIDlet.isRadarPlaneShown()) 
				{ 
					DangerousMIDlet.setRadarPlaneShown(false); 
					DangerousMIDlet.getRadarPlaneSprite().setPosition(-100, -100); 
				}
				 

			}
		}

		// with upgrade 3 the player regains one health point every 200 frames
		if (DangerousMIDlet.getUpgradeFlags()[3] && DangerousMIDlet.getLastRepairTick() + 200 < DangerousMIDlet.getTick()
				&& DangerousMIDlet.player().limitLeft < DangerousMIDlet.player().limitRight) {
			// The test is strict, so with lastRepairTick at 100 the next point comes at frame 301
			// at the earliest. Health rises only while it is below maxHealth, so regeneration
			// never takes it past the cap.
			DangerousMIDlet.player().limitLeft++;
			DangerousMIDlet.setLastRepairTick(DangerousMIDlet.getTick()); 
		}
	}

	/**
	 * Draws the pause or game-over overlay on the text layer: the background at 10, 21, the soft
	 * keys at 20, 216 and 195, 216, and Menu on the right. Game over takes precedence and adds
	 * Restart on the left. Otherwise a paused game gets Resume. If neither flag is set, only the
	 * frame and Menu appear.
	 */
	private static void drawMenuOverlay() {
		DangerousMIDlet.textLayer().clear();
		DangerousMIDlet.getTextBackground().setPosition(10, 21);
		DangerousMIDlet.getLeftSoftkey().setPosition(20, 216);
		DangerousMIDlet.getRightSoftkey().setPosition(195, 216);
		DangerousMIDlet.textLayer().drawText("Menu", 198, 228);
		if (DangerousMIDlet.isGameOver()) {
			DangerousMIDlet.textLayer().drawText("Restart", 24, 220);
			DangerousMIDlet.textLayer().drawText("Your jeep was destroyed", 110, 50);
			return;
		}
		if (DangerousMIDlet.isPaused()) {
			DangerousMIDlet.textLayer().drawText("Resume", 24, 220);
			DangerousMIDlet.textLayer().drawText("The Game is Paused", 110, 70);
		}
	}

	// run shows the menu under this name once the player is hit.
	private static void resetPatrol() {
		drawMenuOverlay();
	}

	/**
	 * Clears the text layer, parks the background at -300, -300 and both soft keys at -100, -100.
	 * run takes the background's x of -300 to mean the overlay is hidden, and redraws the overlay
	 * while the game is over. The return value is always true.
	 */
	private static boolean hideMenuSprites() {
		DangerousMIDlet.textLayer().clear();
		DangerousMIDlet.getTextBackground().setPosition(-300, -300);
		DangerousMIDlet.getLeftSoftkey().setPosition(-100, -100);
		DangerousMIDlet.getRightSoftkey().setPosition(-100, -100);
		return true;
	}

    /*
     * The run method is the game thread. It advances every game object held by
     * DangerousMIDlet, drives the end-of-patrol sequence, moves on to the next level or the result
     * screens, and draws each frame.
     */

    /**
     * Main game loop
     */
    public final void run() {
        // Set the level of the airplanes and helicopters from the level being played
        if (DangerousMIDlet.getLevel() > 2) {
            // Levels 5 and 6 give level 3, levels 3 and 4 give level 2, and levels 1 and 2
            // give level 1. The level is applied to all three airplanes and both helicopters
            // once, before the loop starts.
            if (DangerousMIDlet.getLevel() > 4) {
                DangerousMIDlet.getAirplanes()[0].setLevel(3);
                DangerousMIDlet.getAirplanes()[1].setLevel(3);
                DangerousMIDlet.getAirplanes()[2].setLevel(3);
                DangerousMIDlet.getHelicopters()[0].setLevel(3);
                DangerousMIDlet.getHelicopters()[1].setLevel(3);
            } else {
                DangerousMIDlet.getAirplanes()[0].setLevel(2);
                DangerousMIDlet.getAirplanes()[1].setLevel(2);
                DangerousMIDlet.getAirplanes()[2].setLevel(2);
                DangerousMIDlet.getHelicopters()[0].setLevel(2);
                DangerousMIDlet.getHelicopters()[1].setLevel(2);
            }
        } else {
            DangerousMIDlet.getAirplanes()[0].setLevel(1);
            DangerousMIDlet.getAirplanes()[1].setLevel(1);
            DangerousMIDlet.getAirplanes()[2].setLevel(1);
            DangerousMIDlet.getHelicopters()[0].setLevel(1);
            DangerousMIDlet.getHelicopters()[1].setLevel(1);
        }

        // One pass per frame. When not paused, it updates the score display and counter, the life
        // icons, the script, the keys, the contacts, the bombs and the rockets. It then moves the
        // world unless the game is over, advances the tick or the exit counter, runs the exit and
        // cleanup states, draws and sleeps 15 ms. Clearing the in-game flag ends the loop after
        // the current pass.
        while (DangerousMIDlet.isInGame()) {
            if (!DangerousMIDlet.isPaused()) {
                try {
                    // ── Score display update ──────────────────────────────────────
                    statusText = Integer.toString(DangerousMIDlet.getScore());
                    index = 0;
                    while (index < 5) {
                        // xPositions receives the digits most significant first, padded with
                        // zeros. A score of 407 fills it with 4, 0, 7, 0, 0.
                        if (index < statusText.length()) {
                            xPositions[index] = Integer.parseInt(
                                    statusText.substring(index, index + 1)
                            );
                        } else {
                            xPositions[index] = 0;
                        }
                        index++;
                    }

                    index = 0;
                    // All five sprites are set to 0 first, so a score that lost a digit leaves no
                    // stale high digit.
                    while (index < 5) {
                        DangerousMIDlet.getScoreDigits()[index].setDigit(0);
                        index++;
                    }

                    altIndex = 0;
                    // Copies the digits in reverse. For 407, altIndex 0, 1 and 2 writes 4, 0 and 7
                    // to sprites 2, 1 and 0, so sprite 0 holds the ones.
                    for (index = statusText.length() - 1; index >= 0; index--) {
                        DangerousMIDlet.getScoreDigits()[index].setDigit(xPositions[altIndex]);
                        altIndex++;
                    }

                    // ── Score animation (counting up/down) ───────────────────────
                    if (count > 0) {
                        // Drains count in steps. With count 1234, one frame adds 1000, 100, 10 and
                        // 1 and leaves 123. The next frame adds 100, 10 and 1 and leaves 12. The
                        // tests are strict, so a count of exactly 1000 drains 100 + 10 + 1 first
                        // and leaves 889.
                        if (count > 1000) { DangerousMIDlet.addScore(1000); count -= 1000; }
                        if (count > 100)  { DangerousMIDlet.addScore(100);  count -= 100;  }
                        if (count > 10)   { DangerousMIDlet.addScore(10);   count -= 10;   }
                        if (count >= 1)   { DangerousMIDlet.addScore(1);    count -= 1;    }
                    } else if (count < 0) {
                        // Negative counts mirror this, removing the same steps from the score, so
                        // a loss of 1234 takes the same frames as a gain.
                        if (count < -1000) { DangerousMIDlet.subtractScore(1000); count += 1000; }
                        if (count < -100)  { DangerousMIDlet.subtractScore(100);  count += 100;  }
                        if (count < -10)   { DangerousMIDlet.subtractScore(10);   count += 10;   }
                        if (count <= -1)   { DangerousMIDlet.subtractScore(1);    count += 1;    }
                    }

                    // Clamps the score at zero. A removal larger than the score stops the score
                    // there while count still drains to zero.
                    if (DangerousMIDlet.getScore() < 0) {
                        DangerousMIDlet.setScore(0);
                    }

                    refreshLifeIcons();  // Update life icons
                    // updateGame sees the tick left by the previous frame's advance, because the
                    // tick moves only near the end of this loop.
                    updateGame();

                    // ── Input polling ─────────────────────────────────────────────
                    DangerousMIDlet.setKeys(getKeyStates());
                    if (!DangerousMIDlet.isGameOver() && !inTransition) {
                        processKeys(DangerousMIDlet.getKeys());
                    }

                    updateItems();

                    // ── Projectiles; a gunner level with the player fires ────────
                    for (index = 0; index < 3; index++) {
                        // Bombs move each frame and are hidden below y 320 or left of x -10.
                        if (DangerousMIDlet.getBombs()[index].isActive()) {
                            DangerousMIDlet.getBombs()[index].move();

                            if (DangerousMIDlet.getBombs()[index].getSprite().getY() > 320
                                    || DangerousMIDlet.getBombs()[index].getSprite().getX() < -10) {
                                DangerousMIDlet.getBombs()[index].hide();
                            }
                        }
                        // An active airplane within 40 px of the player's y fires at the player's
                        // position on ticks that are multiples of 10. With the plane at y 100, a
                        // player at y 130 qualifies, since 60 < 130 < 140. The break lets only the
                        // lowest-numbered qualifying plane fire in a frame.
                        if (DangerousMIDlet.getAirplanes()[index].isActive()
                                && DangerousMIDlet.getAirplanes()[index].getSprite().getY() - 40
                                   < DangerousMIDlet.player().getSprite().getY()
                                && DangerousMIDlet.getAirplanes()[index].getSprite().getY() + 40
                                   > DangerousMIDlet.player().getSprite().getY()
                                && DangerousMIDlet.getTick() % 10 == 0) {
                            DangerousMIDlet.getAirplanes()[index]
                                    .fireAt(DangerousMIDlet.player().getPosition());
                            break;
                        }
                    }
                    // The helicopters' rockets fly on until they pass x -10.
                    for (index = 0; index < 2; index++) {
                        if (DangerousMIDlet.getRockets()[index].isActive()) {
                            DangerousMIDlet.getRockets()[index].update();
                            if (DangerousMIDlet.getRockets()[index].getSprite().getX() < -10) {
                                DangerousMIDlet.getRockets()[index].hide();
                            }
                        }
                    }

                } catch (Exception ex) {
                    // Any exception in this block is printed and the rest of the frame still runs.
                    ex.printStackTrace();
                }
            }

            // ── Sprite movement updates ───────────────────────────────────────────
            if (!DangerousMIDlet.isGameOver() && !DangerousMIDlet.isPaused()) {

                // Outside the exit transition everything moves. During the transition only the
                // shot, the missiles and the hit effect move, while the rest of the world holds
                // still.
                if (!inTransition) {
                    try {
                        DangerousMIDlet.player().update();

                        for (index = 0; index < 2; index++) {
                            // A helicopter fires on ticks that are multiples of 10 while it is
                            // above the player (smaller y) and below y -110. It passes tick % 3 as
                            // the first fire argument, which is 1 at tick 130.
                            if (DangerousMIDlet.getHelicopters()[index].isActive()) {
                                // getSpeedLevel is expected to return 0, 1 or 2. With any other value
                                // these switches move nothing. Heavy gunner steps of 4, 2 and 1
                                // shrink as speed rises, unlike the scenery steps.
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0: DangerousMIDlet.getHelicopters()[index].move(4); break;
                                    case 1: DangerousMIDlet.getHelicopters()[index].move(2); break;
                                    case 2: DangerousMIDlet.getHelicopters()[index].move(1); break;
                                }
                                if (DangerousMIDlet.getHelicopters()[index].getSprite().getY()
                                        < DangerousMIDlet.player().getSprite().getY()
                                        && DangerousMIDlet.getTick() % 10 == 0
                                        && DangerousMIDlet.getHelicopters()[index].getSprite().getY() > -110) {
                                    DangerousMIDlet.getHelicopters()[index]
                                            .fire(DangerousMIDlet.getTick() % 3,
                                               DangerousMIDlet.player().getPosition());
                                }
                                // A helicopter is hidden when its y equals 230 exactly.
                                if (DangerousMIDlet.getHelicopters()[index].getSprite().getY() == 230) {
                                    DangerousMIDlet.getHelicopters()[index].hide();
                                }
                            }
                        }

                        for (index = 0; index < 5; index++) {
                            if (DangerousMIDlet.getMines()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0: DangerousMIDlet.getMines()[index].move(5); break;
                                    case 1: DangerousMIDlet.getMines()[index].move(10); break;
                                    case 2: DangerousMIDlet.getMines()[index].move(20); break;
                                }
                                if (DangerousMIDlet.getMines()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getMines()[index].hide();
                                }
                            }
                        }

                        for (index = 0; index < 2; index++) {
                            if (DangerousMIDlet.getCannons()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0: DangerousMIDlet.getCannons()[index].getSprite().move(0, -5); break;
                                    case 1: DangerousMIDlet.getCannons()[index].getSprite().move(0, -10); break;
                                    case 2: DangerousMIDlet.getCannons()[index].getSprite().move(0, -20); break;
                                }
                                // A cannon fires its cannonballs on the first frame it is at or
                                // below the player's y. The isFired check keeps it from firing
                                // again.
                                if (DangerousMIDlet.getCannons()[index].getSprite().getY()
                                        >= DangerousMIDlet.player().getSprite().getY()
                                        && !DangerousMIDlet.getCannons()[index].isFired()) {
                                    DangerousMIDlet.getCannons()[index].fire();
                                }
                                // Cannons are hidden above y -220. Cannonballs, which rise 7, 14
                                // or 28 px per frame, are hidden above y -100.
                                if (DangerousMIDlet.getCannons()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getCannons()[index].hide();
                                }
                            }
                            // Cannonball slot i pairs with cannon slot i in this loop, which
                            // covers two of each.
                            if (DangerousMIDlet.getCannonBalls()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0: DangerousMIDlet.getCannonBalls()[index].move(-7); break;
                                    case 1: DangerousMIDlet.getCannonBalls()[index].move(-14); break;
                                    case 2: DangerousMIDlet.getCannonBalls()[index].move(-28); break;
                                }
                                if (DangerousMIDlet.getCannonBalls()[index].getSprite().getY() < -100) {
                                    DangerousMIDlet.getCannonBalls()[index].hide();
                                }
                            }
                        }

                        for (index = 0; index < 3; index++) {
                            if (DangerousMIDlet.getAirplanes()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0: DangerousMIDlet.getAirplanes()[index].move(8); break;
                                    case 1: DangerousMIDlet.getAirplanes()[index].move(4); break;
                                    case 2: DangerousMIDlet.getAirplanes()[index].move(2); break;
                                }
                                if (DangerousMIDlet.getAirplanes()[index].getSprite().getY() == 230) {
                                    DangerousMIDlet.getAirplanes()[index].hide();
                                }
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // updateSprites moves the dropping shot and the missiles after the enemies
                    // have moved.
                    updateSprites();

                    // Scroll the world objects upward at the current speed
                    if (!DangerousMIDlet.isGameOver()) {
                        for (index = 0; index < 5; index++) {
                            // The whole triplet moves by the top's flag, so a base or small hole
                            // in the same slot moves only while that top is active.
                            if (DangerousMIDlet.getObstacleTops()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0: {
                                        DangerousMIDlet.getObstacleBases()[index].getSprite().move(0, -5);
                                        DangerousMIDlet.getObstacleTops()[index].getSprite().move(0, -5);
                                        DangerousMIDlet.getSmallHoles()[index].getSprite().move(0, -5);
                                        break;
                                    }
                                    case 1: {
                                        DangerousMIDlet.getObstacleBases()[index].getSprite().move(0, -10);
                                        DangerousMIDlet.getObstacleTops()[index].getSprite().move(0, -10);
                                        DangerousMIDlet.getSmallHoles()[index].getSprite().move(0, -10);
                                        break;
                                    }
                                    case 2: {
                                        DangerousMIDlet.getObstacleBases()[index].getSprite().move(0, -20);
                                        DangerousMIDlet.getObstacleTops()[index].getSprite().move(0, -20);
                                        DangerousMIDlet.getSmallHoles()[index].getSprite().move(0, -20);
                                        break;
                                    }
                                }
                                // Triplets are retired above y -230 through setActive(false),
                                // while most other pools use hide() above -220.
                                if (DangerousMIDlet.getObstacleTops()[index].getSprite().getY() < -230) {
                                    DangerousMIDlet.getObstacleBases()[index].setActive(false);
                                    DangerousMIDlet.getObstacleTops()[index].setActive(false);
                                    DangerousMIDlet.getSmallHoles()[index].setActive(false);
                                }
                            }
                        }

                        for (index = 0; index < 2; index++) {
                            if (DangerousMIDlet.getMediumHoles()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0: DangerousMIDlet.getMediumHoles()[index].getSprite().move(0, -5); break;
                                    case 1: DangerousMIDlet.getMediumHoles()[index].getSprite().move(0, -10); break;
                                    case 2: DangerousMIDlet.getMediumHoles()[index].getSprite().move(0, -20); break;
                                }
                                if (DangerousMIDlet.getMediumHoles()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getMediumHoles()[index].hide();
                                }
                            }
                        }

                        for (index = 0; index < 2; index++) {
                            // Clouds rise 1 px per frame at every speed level.
                            if (DangerousMIDlet.getClouds1()[index].isActive()) {
                                DangerousMIDlet.getClouds1()[index].getSprite().move(0, -1);
                                if (DangerousMIDlet.getClouds1()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getClouds1()[index].hide();
                                }
                            }
                            if (DangerousMIDlet.getClouds2()[index].isActive()) {
                                DangerousMIDlet.getClouds2()[index].getSprite().move(0, -1);
                                if (DangerousMIDlet.getClouds2()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getClouds2()[index].hide();
                                }
                            }
                            if (DangerousMIDlet.getClouds3()[index].isActive()) {
                                DangerousMIDlet.getClouds3()[index].getSprite().move(0, -1);
                                if (DangerousMIDlet.getClouds3()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getClouds3()[index].hide();
                                }
                            }
                            if (DangerousMIDlet.getClouds4()[index].isActive()) {
                                DangerousMIDlet.getClouds4()[index].getSprite().move(0, -1);
                                if (DangerousMIDlet.getClouds4()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getClouds4()[index].hide();
                                }
                            }
                            if (DangerousMIDlet.getBigHoles()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0: DangerousMIDlet.getBigHoles()[index].getSprite().move(0, -5); break;
                                    case 1: DangerousMIDlet.getBigHoles()[index].getSprite().move(0, -10); break;
                                    case 2: DangerousMIDlet.getBigHoles()[index].getSprite().move(0, -20); break;
                                }
                                if (DangerousMIDlet.getBigHoles()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getBigHoles()[index].hide();
                                }
                            }
                        }

                        // The background rock rises 1 px per frame, and no hide test follows it.
                        if (DangerousMIDlet.getBackgroundRock().isActive()) {
                            DangerousMIDlet.getBackgroundRock().getSprite().move(0, -1);
                        }

                        // The first, third and fourth decorations step 2, 3 or 5 pixels and the second 1, 2 or 4, all
                        // slower than the 5, 10 or 20 used for scenery.
                        for (index = 0; index < 3; index++) {
                            if (DangerousMIDlet.getFirstDecorations()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0: DangerousMIDlet.getFirstDecorations()[index].getSprite().move(0, -2); break;
                                    case 1: DangerousMIDlet.getFirstDecorations()[index].getSprite().move(0, -3); break;
                                    case 2: DangerousMIDlet.getFirstDecorations()[index].getSprite().move(0, -5); break;
                                }
                                if (DangerousMIDlet.getFirstDecorations()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getFirstDecorations()[index].hide();
                                }
                            }
                            if (DangerousMIDlet.getSecondDecorations()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0: DangerousMIDlet.getSecondDecorations()[index].getSprite().move(0, -1); break;
                                    case 1: DangerousMIDlet.getSecondDecorations()[index].getSprite().move(0, -2); break;
                                    case 2: DangerousMIDlet.getSecondDecorations()[index].getSprite().move(0, -4); break;
                                }
                                if (DangerousMIDlet.getSecondDecorations()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getSecondDecorations()[index].hide();
                                }
                            }
                            if (DangerousMIDlet.getThirdDecorations()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0: DangerousMIDlet.getThirdDecorations()[index].getSprite().move(0, -2); break;
                                    case 1: DangerousMIDlet.getThirdDecorations()[index].getSprite().move(0, -3); break;
                                    case 2: DangerousMIDlet.getThirdDecorations()[index].getSprite().move(0, -5); break;
                                }
                                if (DangerousMIDlet.getThirdDecorations()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getThirdDecorations()[index].hide();
                                }
                            }
                            if (DangerousMIDlet.getFourthDecorations()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0: DangerousMIDlet.getFourthDecorations()[index].getSprite().move(0, -2); break;
                                    case 1: DangerousMIDlet.getFourthDecorations()[index].getSprite().move(0, -3); break;
                                    case 2: DangerousMIDlet.getFourthDecorations()[index].getSprite().move(0, -5); break;
                                }
                                if (DangerousMIDlet.getFourthDecorations()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getFourthDecorations()[index].hide();
                                }
                            }
                        }

                        for (index = 0; index < 3; index++) {
                            if (DangerousMIDlet.getRampStones()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0: DangerousMIDlet.getRampStones()[index].getSprite().move(0, -5); break;
                                    case 1: DangerousMIDlet.getRampStones()[index].getSprite().move(0, -10); break;
                                    case 2: DangerousMIDlet.getRampStones()[index].getSprite().move(0, -20); break;
                                }
                                if (DangerousMIDlet.getRampStones()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getRampStones()[index].hide();
                                }
                            }
                        }

                        for (index = 0; index < 5; index++) {
                            if (DangerousMIDlet.explosions()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0: DangerousMIDlet.explosions()[index].getSprite().move(0, -5); break;
                                    case 1: DangerousMIDlet.explosions()[index].getSprite().move(0, -10); break;
                                    case 2: DangerousMIDlet.explosions()[index].getSprite().move(0, -20); break;
                                }
                                if (DangerousMIDlet.explosions()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.explosions()[index].hide();
                                }
                            }
                        }

                        for (index = 0; index < 4; index++) {
                            if (DangerousMIDlet.getLaneStones()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0: DangerousMIDlet.getLaneStones()[index].getSprite().move(0, -5); break;
                                    case 1: DangerousMIDlet.getLaneStones()[index].getSprite().move(0, -10); break;
                                    case 2: DangerousMIDlet.getLaneStones()[index].getSprite().move(0, -20); break;
                                }
                                if (DangerousMIDlet.getLaneStones()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getLaneStones()[index].hide();
                                }
                            }
                        }

                        // The fortress and its parts move together
                        DangerousMIDlet.getTick();
                        // The oasis lake and its twelve palms move as one group: 1 px every other
                        // tick at speed 0, 1 px every frame at speed 1 and 2 px at speed 2.
                        if (DangerousMIDlet.getOasisLake().isActive()) {
                            switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                case 0: {
                                    if (DangerousMIDlet.getTick() % 2 == 0) {
                                        DangerousMIDlet.getOasisLake().getSprite().move(0, -1);
                                        DangerousMIDlet.getOasisPalms1()[0].getSprite().move(0, -1);
                                        DangerousMIDlet.getOasisPalms1()[1].getSprite().move(0, -1);
                                        DangerousMIDlet.getOasisPalms2()[0].getSprite().move(0, -1);
                                        DangerousMIDlet.getOasisPalms2()[1].getSprite().move(0, -1);
                                        DangerousMIDlet.getOasisPalms3()[0].getSprite().move(0, -1);
                                        DangerousMIDlet.getOasisPalms3()[1].getSprite().move(0, -1);
                                        DangerousMIDlet.getOasisPalms4()[0].getSprite().move(0, -1);
                                        DangerousMIDlet.getOasisPalms4()[1].getSprite().move(0, -1);
                                        DangerousMIDlet.getOasisPalms5()[0].getSprite().move(0, -1);
                                        DangerousMIDlet.getOasisPalms5()[1].getSprite().move(0, -1);
                                        DangerousMIDlet.getOasisPalms6()[0].getSprite().move(0, -1);
                                        DangerousMIDlet.getOasisPalms6()[1].getSprite().move(0, -1);
                                    }
                                    break;
                                }
                                case 1: {
                                    DangerousMIDlet.getOasisLake().getSprite().move(0, -1);
                                    DangerousMIDlet.getOasisPalms1()[0].getSprite().move(0, -1);
                                    DangerousMIDlet.getOasisPalms1()[1].getSprite().move(0, -1);
                                    DangerousMIDlet.getOasisPalms2()[0].getSprite().move(0, -1);
                                    DangerousMIDlet.getOasisPalms2()[1].getSprite().move(0, -1);
                                    DangerousMIDlet.getOasisPalms3()[0].getSprite().move(0, -1);
                                    DangerousMIDlet.getOasisPalms3()[1].getSprite().move(0, -1);
                                    DangerousMIDlet.getOasisPalms4()[0].getSprite().move(0, -1);
                                    DangerousMIDlet.getOasisPalms4()[1].getSprite().move(0, -1);
                                    DangerousMIDlet.getOasisPalms5()[0].getSprite().move(0, -1);
                                    DangerousMIDlet.getOasisPalms5()[1].getSprite().move(0, -1);
                                    DangerousMIDlet.getOasisPalms6()[0].getSprite().move(0, -1);
                                    DangerousMIDlet.getOasisPalms6()[1].getSprite().move(0, -1);
                                    break;
                                }
                                case 2: {
                                    DangerousMIDlet.getOasisLake().getSprite().move(0, -2);
                                    DangerousMIDlet.getOasisPalms1()[0].getSprite().move(0, -2);
                                    DangerousMIDlet.getOasisPalms1()[1].getSprite().move(0, -2);
                                    DangerousMIDlet.getOasisPalms2()[0].getSprite().move(0, -2);
                                    DangerousMIDlet.getOasisPalms2()[1].getSprite().move(0, -2);
                                    DangerousMIDlet.getOasisPalms3()[0].getSprite().move(0, -2);
                                    DangerousMIDlet.getOasisPalms3()[1].getSprite().move(0, -2);
                                    DangerousMIDlet.getOasisPalms4()[0].getSprite().move(0, -2);
                                    DangerousMIDlet.getOasisPalms4()[1].getSprite().move(0, -2);
                                    DangerousMIDlet.getOasisPalms5()[0].getSprite().move(0, -2);
                                    DangerousMIDlet.getOasisPalms5()[1].getSprite().move(0, -2);
                                    DangerousMIDlet.getOasisPalms6()[0].getSprite().move(0, -2);
                                    DangerousMIDlet.getOasisPalms6()[1].getSprite().move(0, -2);
                                    break;
                                }
                            }
                            // The group is hidden once the lake is above minus the fortress height
                            // minus 20. With a height of 100 that is y -120.
                            if (DangerousMIDlet.getOasisLake().getSprite().getY()
                                    < -DangerousMIDlet.getFortressHeight() - 20) {
                                DangerousMIDlet.getOasisLake().hide();
                                DangerousMIDlet.getOasisPalms1()[0].hide();
                                DangerousMIDlet.getOasisPalms1()[1].hide();
                                DangerousMIDlet.getOasisPalms2()[0].hide();
                                DangerousMIDlet.getOasisPalms2()[1].hide();
                                DangerousMIDlet.getOasisPalms3()[0].hide();
                                DangerousMIDlet.getOasisPalms3()[1].hide();
                                DangerousMIDlet.getOasisPalms4()[0].hide();
                                DangerousMIDlet.getOasisPalms4()[1].hide();
                                DangerousMIDlet.getOasisPalms5()[0].hide();
                                DangerousMIDlet.getOasisPalms5()[1].hide();
                                DangerousMIDlet.getOasisPalms6()[0].hide();
                                DangerousMIDlet.getOasisPalms6()[1].hide();
                            }
                        }

                        // Pickups and sign
                        switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                            // At speed 0 the pyramids and the roadside rock move every second
                            // tick, and the dunes, rocks and camels every third. At speed 1 the
                            // first two move every frame and the others every second tick. At
                            // speed 2 the rock moves 2 px, the pyramids twice per frame, and the
                            // others once.
                            case 0: {
                                if (DangerousMIDlet.getTick() % 2 == 0) {
                                    if (DangerousMIDlet.getBackground().pyramidsActive)
                                        DangerousMIDlet.getBackground().moveMainPickup();
                                    if (DangerousMIDlet.getRoadsideRock().isActive())
                                        DangerousMIDlet.getRoadsideRock().getSprite().move(0, -1);
                                }
                                if (DangerousMIDlet.getTick() % 3 == 0) {
                                    if (DangerousMIDlet.getBackground().dunesActive)
                                        DangerousMIDlet.getBackground().moveFirstPickup();
                                    if (DangerousMIDlet.getBackground().rocksActive)
                                        DangerousMIDlet.getBackground().moveSecondPickup();
                                    if (DangerousMIDlet.getBackground().camelsActive)
                                        DangerousMIDlet.getBackground().moveThirdPickup();
                                }
                                break;
                            }
                            case 1: {
                                if (DangerousMIDlet.getBackground().pyramidsActive)
                                    DangerousMIDlet.getBackground().moveMainPickup();
                                if (DangerousMIDlet.getRoadsideRock().isActive())
                                    DangerousMIDlet.getRoadsideRock().getSprite().move(0, -1);
                                if (DangerousMIDlet.getTick() % 2 == 0) {
                                    if (DangerousMIDlet.getBackground().dunesActive)
                                        DangerousMIDlet.getBackground().moveFirstPickup();
                                    if (DangerousMIDlet.getBackground().rocksActive)
                                        DangerousMIDlet.getBackground().moveSecondPickup();
                                    if (DangerousMIDlet.getBackground().camelsActive)
                                        DangerousMIDlet.getBackground().moveThirdPickup();
                                }
                                break;
                            }
                            case 2: {
                                if (DangerousMIDlet.getRoadsideRock().isActive())
                                    DangerousMIDlet.getRoadsideRock().getSprite().move(0, -2);
                                if (DangerousMIDlet.getBackground().pyramidsActive) {
                                    DangerousMIDlet.getBackground().moveMainPickup();
                                    DangerousMIDlet.getBackground().moveMainPickup();
                                }
                                if (DangerousMIDlet.getBackground().dunesActive)
                                    DangerousMIDlet.getBackground().moveFirstPickup();
                                if (DangerousMIDlet.getBackground().rocksActive)
                                    DangerousMIDlet.getBackground().moveSecondPickup();
                                if (DangerousMIDlet.getBackground().camelsActive)
                                    DangerousMIDlet.getBackground().moveThirdPickup();
                                break;
                            }
                        }

                        // The roadside rock is hidden above y -220 whichever speed moved it.
                        if (DangerousMIDlet.getRoadsideRock().getSprite().getY() < -220) {
                            DangerousMIDlet.getRoadsideRock().hide();
                        }
                    } // end !isGameOver

                    if (DangerousMIDlet.hitEffect().isActive()) {
                        DangerousMIDlet.hitEffect().update();
                    }

                } else { // inTransition
                    // During the exit only the dropping shot, the missiles and the hit effect keep
                    // moving.
                    updateSprites();

                    if (DangerousMIDlet.hitEffect().isActive()) {
                        DangerousMIDlet.hitEffect().update();
                    }
                }

            } else if (DangerousMIDlet.isGameOver()) {
                // While the game is over the player keeps its hit animation. The overlay is drawn
                // once the background sits at x -300, the position hideMenuSprites sets.
                DangerousMIDlet.player().updateHit();
                if (DangerousMIDlet.getTextBackground().getX() == -300) {
                    resetPatrol();
                }
            }

            // ── Player exit during transition, otherwise scroll ──────────
            if (!DangerousMIDlet.isGameOver()) {
                // During the exit the player drives down 10 px per frame and endStartTick counts
                // frames while the tick stays put. Otherwise an unpaused frame advances the tick.
                // A paused game therefore stops every tick-keyed script and timer.
                if (inTransition) {
                    DangerousMIDlet.player().move(0, 10);
                    endStartTick++;
                } else if (!DangerousMIDlet.isPaused()) {
                    DangerousMIDlet.tick();
                }
            }

            // ── Level completion sequence ────────────────────────────────
            if (DangerousMIDlet.isPatrolComplete()
                    && briefingDone == 0
                    && bonus == 0
                    && !DangerousMIDlet.isGameOver()) {

                // Exit start, entered on the frame the patrol completes. With the tick at T, bonus
                // becomes T + 30 and endStartTick becomes T. The tick stays at T through the exit,
                // so bonus stays ahead of it and the dot branch below runs every frame until the
                // deadline.
                inTransition = true;
                bonus = DangerousMIDlet.getTick() + 30;
                endStartTick = DangerousMIDlet.getTick();
                DangerousMIDlet.getMessages().show("Congratulations.", 170, 90);
                DangerousMIDlet.getMessages().show("you survived the patrol.", 150, 60);

            } else if (DangerousMIDlet.isPatrolComplete()
                    && briefingDone == 0
                    && bonus < endStartTick) {

                // Reached once endStartTick passes bonus, 31 frames after the exit began, since T
                // + 31 > T + 30. Screen state 1 asks for a briefing once the cleanup state has
                // run.
                briefingDone = 1;
                DangerousMIDlet.setScreenState(1);

            } else if (DangerousMIDlet.isPatrolComplete()
                    && briefingDone == 0
                    && bonus > DangerousMIDlet.getTick()
                    && !DangerousMIDlet.isGameOver()) {

                // endStartTick minus the tick is the number of frames since the exit began. Frame
                // 1 turns on the text layers, and frames 5 to 25 add one dot every 5 frames.
                switch (endStartTick - DangerousMIDlet.getTick()) {
                    case 1: isLevelTextShown = true; break;
                    case 5: DangerousMIDlet.getMessages().show(".", 80, 140); break;
                    case 10: DangerousMIDlet.getMessages().show(".", 78, 150); break;
                    case 15: DangerousMIDlet.getMessages().show(".", 75, 160); break;
                    case 20: DangerousMIDlet.getMessages().show(".", 78, 170); break;
                    case 25: DangerousMIDlet.getMessages().show(".", 80, 180); break;
                }
            }

            // ── Transition to next level ──────────────────────────────────
            if (briefingDone == 2) {
                // Ends the main loop after this frame, so the briefing loop and CommandoVoltar
                // follow.
                DangerousMIDlet.setInGame(false);
                DangerousMIDlet.setPatrolComplete(false);
                briefingDone = 0;
                inTransition = false;

                // Only the finished-patrol path sets screen state 1. The game-over restart sets 2,
                // so it skips the briefing and the thread ends straight away.
                if (DangerousMIDlet.getScreenState() == 1) {
                    // Show the briefing
                    isLevelTextShown = false;
                    // The briefing starts at page 0, set when the previous run ended, and the loop
                    // after this one runs until keyPressed or drawBriefing clears briefingActive.
                    briefingActive = true;
                    DangerousMIDlet.getTextBackground().setPosition(10, 21);
                    DangerousMIDlet.getLeftSoftkey().setPosition(20, 216);
                    DangerousMIDlet.getRightSoftkey().setPosition(195, 216);
                    drawBriefing();
                    DangerousMIDlet.playMusic(midlet, 3);
                }

            } else if (briefingDone == 1) {
                // Cleanup state, reached from the exit deadline or from the menu keys in
                // keyReleased. It hides every pool and backdrop, parks the radar markers and the
                // overlay, and moves to state 2 so the next frame ends the loop.
                DangerousMIDlet.setGameOver(false);
                DangerousMIDlet.getScoreDigits()[4].reset();
                DangerousMIDlet.getScoreDigits()[3].reset();
                DangerousMIDlet.getScoreDigits()[2].reset();
                DangerousMIDlet.getScoreDigits()[1].reset();
                DangerousMIDlet.getScoreDigits()[0].reset();
                DangerousMIDlet.getBackground().reset();
                DangerousMIDlet.player().reset();

                // All radar markers and the radar panel are parked and their flags cleared, so no
                // blink carries into the next level.
                DangerousMIDlet.getRadarPlaneSprite().setPosition(-100, -100);
                DangerousMIDlet.getRadarHeliSprite().setPosition(-100, -100);
                DangerousMIDlet.getRadarCannonSprite().setPosition(-100, -100);
                DangerousMIDlet.getRadarMineSprite().setPosition(-100, -100);
                DangerousMIDlet.getRadarItemsSprite().setPosition(-100, -100);

                DangerousMIDlet.setRadarPlaneShown(false);
                DangerousMIDlet.setRadarHeliShown(false);
                DangerousMIDlet.setRadarCannonShown(false);
                DangerousMIDlet.setRadarMineShown(false);

                DangerousMIDlet.player().clearEffects();
                midlet.oasisoff();

                // Reset obstacles
                DangerousMIDlet.getObstacleBases()[0].hide(); DangerousMIDlet.getObstacleTops()[0].hide();
                DangerousMIDlet.getSmallHoles()[0].hide();
                DangerousMIDlet.getObstacleBases()[1].hide(); DangerousMIDlet.getObstacleTops()[1].hide();
                DangerousMIDlet.getSmallHoles()[1].hide();
                DangerousMIDlet.getObstacleBases()[2].hide(); DangerousMIDlet.getObstacleTops()[2].hide();
                DangerousMIDlet.getSmallHoles()[2].hide();
                DangerousMIDlet.getObstacleBases()[3].hide(); DangerousMIDlet.getObstacleTops()[3].hide();
                DangerousMIDlet.getSmallHoles()[3].hide();
                DangerousMIDlet.getObstacleBases()[4].hide(); DangerousMIDlet.getObstacleTops()[4].hide();
                DangerousMIDlet.getSmallHoles()[4].hide();

                DangerousMIDlet.getRoadsideRock().hide();
                // Each backdrop is parked at -100, -100 and its flag cleared, so moveToRetreat can
                // place the dunes again next level.
                if (DangerousMIDlet.getBackground().dunesActive) {
                    DangerousMIDlet.getBackground().setFirstPickupPosition(-100, -100);
                    DangerousMIDlet.getBackground().dunesActive = false;
                }
                if (DangerousMIDlet.getBackground().rocksActive) {
                    DangerousMIDlet.getBackground().setSecondPickupPosition(-100, -100);
                    DangerousMIDlet.getBackground().rocksActive = false;
                }
                if (DangerousMIDlet.getBackground().camelsActive) {
                    DangerousMIDlet.getBackground().setThirdPickupPosition(-100, -100);
                    DangerousMIDlet.getBackground().camelsActive = false;
                }

                for (index = 0; index < 4; index++) {
                    if (DangerousMIDlet.getBullets()[index].isActive()) {
                        DangerousMIDlet.getBullets()[index].getSprite().setPosition(-100, -100);
                    }
                    if (DangerousMIDlet.getLaneStones()[index].isActive()) {
                        DangerousMIDlet.getLaneStones()[index].getSprite().setPosition(-100, -100);
                    }
                }

                for (index = 0; index < 3; index++) {
                    if (DangerousMIDlet.getFirstDecorations()[index].isActive()) DangerousMIDlet.getFirstDecorations()[index].hide();
                    if (DangerousMIDlet.getSecondDecorations()[index].isActive()) DangerousMIDlet.getSecondDecorations()[index].hide();
                    if (DangerousMIDlet.getThirdDecorations()[index].isActive()) DangerousMIDlet.getThirdDecorations()[index].hide();
                    if (DangerousMIDlet.getFourthDecorations()[index].isActive()) DangerousMIDlet.getFourthDecorations()[index].hide();
                }

                for (index = 0; index < 2; index++) {
                    DangerousMIDlet.getMediumHoles()[index].hide();
                }

                for (index = 0; index < 3; index++) {
                    DangerousMIDlet.getCannons()[index].reset();
                    DangerousMIDlet.getBombs()[index].hide();
                }

                for (index = 0; index < 4; index++) {
                    DangerousMIDlet.largeExplosions()[index].reset();
                }

                for (index = 0; index < 5; index++) {
                    DangerousMIDlet.explosions()[index].hide();
                    DangerousMIDlet.getMines()[index].hide();
                }

                DangerousMIDlet.getCannonBalls()[0].hide();
                DangerousMIDlet.getCannonBalls()[1].hide();
                DangerousMIDlet.getStone().reset();
                DangerousMIDlet.getMissiles()[0].reset();
                DangerousMIDlet.getMissiles()[1].reset();
                DangerousMIDlet.getHelicopters()[0].hide();
                DangerousMIDlet.getHelicopters()[1].hide();
                DangerousMIDlet.getBigHoles()[0].hide();
                DangerousMIDlet.getBigHoles()[1].hide();
                DangerousMIDlet.getAirplanes()[0].hide();
                DangerousMIDlet.getAirplanes()[1].hide();
                DangerousMIDlet.getAirplanes()[2].hide();
                DangerousMIDlet.getMines()[0].hide();
                DangerousMIDlet.getMines()[1].hide();
                DangerousMIDlet.getBackground().setMainPickupPosition(-100, -100);
                DangerousMIDlet.getBackground().pyramidsActive = false;

                // All eight shields are hidden. refreshLifeIcons shows them again on the first
                // unpaused frame of a later run.
                for (index = 0; index < 8; index++) {
                    DangerousMIDlet.getHealthShields()[index].hide();
                }

                if (DangerousMIDlet.getBackground().rocksActive) {
                    DangerousMIDlet.getBackground().setSecondPickupPosition(-100, -100);
                    DangerousMIDlet.getBackground().rocksActive = false;
                }

                hideMenuSprites();
                // Set in the same frame, so the next frame takes the state 2 branch above and ends
                // the loop.
                briefingDone = 2;
                DangerousMIDlet.getMessages().clearLines();
                DangerousMIDlet.getMessages().hide();
            }

            // Each frame costs the work above plus a 15 ms sleep.
            drawScreen(getGraphics());

            try {
                Thread.sleep(15L);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Briefing loop
        while (briefingActive) {
            // The briefing loop redraws every 10 ms. drawScreen paints only after keyPressed or
            // keyReleased has asked for a redraw.
            drawScreen(getGraphics());
            try { Thread.sleep(10L); } catch (Exception ex) { ex.printStackTrace(); }
        }

        // Leave the game screen
        DangerousMIDlet.getMessages().hide();
        DangerousMIDlet.getMessages().clearLines();
        // briefingPage goes back to 0, so the next briefing starts at the satcom header.
        briefingPage = 0;
        DangerousMIDlet.getTextBackground().setPosition(-300, -300);
        DangerousMIDlet.getLeftSoftkey().setPosition(-100, -100);
        DangerousMIDlet.getRightSoftkey().setPosition(-100, -100);

        // briefingDone is 1 here after the level 6 briefing, whose page draws each set it. This
        // path ends the game: it clears the flags, sets state 0, and plays the record music with
        // menu state 3 for a new record, or the menu music otherwise.
        if (briefingDone == 1) {
            DangerousMIDlet.setInGame(false);
            DangerousMIDlet.setGameOver(false);
            briefingDone = 2;
            DangerousMIDlet.setPatrolComplete(false);
            briefingDone = 0;
            inTransition = false;
            DangerousMIDlet.setScreenState(0);

            if (DangerousMIDlet.isNewRecord(midlet)) {
                DangerousMIDlet.playMusic(midlet, 5);
                DangerousMIDlet.setMenuState(3);
            } else {
                DangerousMIDlet.playMusic(midlet, 0);
            }
        }

        drawScreen(getGraphics());

        for (index = 0; index < 8; index++) {
            DangerousMIDlet.getHealthShields()[index].hide();
        }

        // CommandoVoltar hands control back to the host.
        midlet.CommandoVoltar();
        // Clearing bonus rearms the exit start for the next run, whose first exit branch needs
        // bonus 0.
        bonus = 0;
    }

    // ── Helpers ───────────────────────────────────────────────────────────

    private void refreshLifeIcons() {
        // Shows one shield per point of limitLeft, up to eight, at x 210 and y 10 + 8 × i. With
        // limitLeft 3, shields 0 to 2 sit at y 10, 18 and 26 and shields 3 to 7 are hidden. At
        // limitLeft 1 the loop shows none, and the blink below toggles shield 0 on ticks that are
        // multiples of 4, so it is on for 4 ticks and off for 4.
        for (index = 0; index < 8; index++) {
            if (DangerousMIDlet.player().limitLeft != 1
                    && DangerousMIDlet.player().limitLeft > index) {
                DangerousMIDlet.getHealthShields()[index].show(210, 10 + 8 * index, 3);
            }
            if (DangerousMIDlet.player().limitLeft <= index) {
                DangerousMIDlet.getHealthShields()[index].hide();
            }
        }
        // The last life blinks
        if (DangerousMIDlet.player().limitLeft == 1 && DangerousMIDlet.getTick() % 4 == 0) {
            if (!DangerousMIDlet.getHealthShields()[0].isActive()) {
                DangerousMIDlet.getHealthShields()[0].show(210, 10, 3);
            } else {
                DangerousMIDlet.getHealthShields()[0].hide();
            }
        }
    }

    /**
     * Runs once per unpaused frame after processKeys. It advances the explosions and the hit
     * effect. Then, inside one try block, it resolves the player's contact with obstacles, ramp
     * stones, holes, stones, logs, rockets, cannons, bombs and drones. After that come missile
     * hits on helicopters and airplanes, then mines and cannonballs. Every award goes into count,
     * and each damage path lowers limitLeft or calls loseLife. Each nested loop uses a different
     * counter from the loop around it.
     */
    private void updateItems() {
                // Only explosion slots 0 to 3 animate here. They also scroll with the world unless
                // the game is over.
                for (cursor = 0; cursor< 4; cursor++) {
                    if(DangerousMIDlet.explosions()[cursor].isActive()) {
                        DangerousMIDlet.explosions()[cursor].nextFrame();
                        if (!DangerousMIDlet.isGameOver())
                            switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                case 0:
                                    DangerousMIDlet.explosions()[cursor].getSprite().move(0, -5);
                                    break;
                                case 1:
                                    DangerousMIDlet.explosions()[cursor].getSprite().move(0, -10);
                                    break;
                                case 2:
                                    DangerousMIDlet.explosions()[cursor].getSprite().move(0, -20);
                                    break;
                            }
                    }
                }

                // Large explosions scroll unless the game is both over and in the exit transition.
                for (cursor = 0; cursor< 4; cursor++) {
                    if (DangerousMIDlet.largeExplosions()[cursor].isActive()) {
                        DangerousMIDlet.largeExplosions()[cursor].nextFrame();
                        if (!DangerousMIDlet.isGameOver() || !inTransition)
                            switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                case 0:
                                    DangerousMIDlet.largeExplosions()[cursor].getSprite().move(0, -5);
                                    break;
                                case 1:
                                    DangerousMIDlet.largeExplosions()[cursor].getSprite().move(0, -10);
                                    break;
                                case 2:
                                    DangerousMIDlet.largeExplosions()[cursor].getSprite().move(0, -20);
                                    break;
                            }
                    }
                }

               // The hit effect animates every frame. Unless the game is over, it moves down 8, 4
               // or 2 px when an airplane hit set the fast flag, and 4, 2 or 1 px after a
               // helicopter hit.
               if (DangerousMIDlet.hitEffect().isActive()) {
                        DangerousMIDlet.hitEffect().nextFrame();
                        if (!DangerousMIDlet.isGameOver() && (!DangerousMIDlet.isGameOver() ||!inTransition))
                            if ( DangerousMIDlet.isFastEffect()) {
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0:
                                        DangerousMIDlet.hitEffect().getSprite().move(0, 8);
                                        break;
                                    case 1:
                                        DangerousMIDlet.hitEffect().getSprite().move(0, 4);
                                        break;
                                    case 2:
                                        DangerousMIDlet.hitEffect().getSprite().move(0, 2);
                                        break;
                                }
                            } else {
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0:
                                        DangerousMIDlet.hitEffect().getSprite().move(0, 4);
                                        break;
                                    case 1:
                                        DangerousMIDlet.hitEffect().getSprite().move(0, 2);
                                        break;
                                    case 2:
                                        DangerousMIDlet.hitEffect().getSprite().move(0, 1);
                                        break;
                                }
                            }
                    }

                //Platformy poruszające się
                try {
                    // Obstacle contact, with d = top y minus player y. 26 < d < 70 raises the pose
                    // and pushes the player right 2 px per frame while horizontalOffset is above
                    // -8. -30 < d < 19 pushes back left until the offset is 0. From 0 the push
                    // takes four frames: -2, -4, -6, -8. Each step moves the player by k and
                    // subtracts k from the offset, so move(horizontalOffset) undoes the whole
                    // shift.
                    for (altIndex = 0; altIndex < 5; altIndex++) {
                        if (DangerousMIDlet.getObstacleTops()[altIndex].isActive()) {
                            if (DangerousMIDlet.getObstacleTops()[altIndex].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) || DangerousMIDlet.getObstacleBases()[altIndex].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false)) {
                                if (DangerousMIDlet.getObstacleTops()[altIndex].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 70 && DangerousMIDlet.getObstacleTops()[altIndex].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 26) {
                                    DangerousMIDlet.player().setHighPose();
                                    if (horizontalOffset > -8) {
                                        DangerousMIDlet.player().move(2, 0);
                                        horizontalOffset -= 2;
                                    }
                                }
                                if (DangerousMIDlet.getObstacleTops()[altIndex].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 26 && DangerousMIDlet.getObstacleTops()[altIndex].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 17) {
                                    DangerousMIDlet.player().resetPose();
                                }
                                if (DangerousMIDlet.getObstacleTops()[altIndex].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 19 && DangerousMIDlet.getObstacleTops()[altIndex].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -30) {
                                    DangerousMIDlet.player().resetPose();
                                    if (horizontalOffset < 0) {
                                        DangerousMIDlet.player().move(-2, 0);
                                        horizontalOffset += 2;
                                    }
                                }
                            }
                        }
                    }

                    for (index = 0; index < 3; index++) {
                        if (DangerousMIDlet.getRampStones()[index].isActive()) {
                            // Ramp stone in the player's lane, with d = stone y minus player y. 35
                            // < d < 45 pushes 3 px while the offset is at least -6. 10 < d < 35
                            // pushes 3 px more while it is at least -9. 10 < d < 20 adds 2 px
                            // while it is at least -11. The checks are separate ifs run in order,
                            // so for d below -20 the high, reset and low poses are all set and the
                            // low one stays.
                            if (DangerousMIDlet.getRampStones()[index].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false)) {
                                if (DangerousMIDlet.getRampStones()[index].getLane() == DangerousMIDlet.player().getLane()) {
                                    if (DangerousMIDlet.getRampStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 45 && DangerousMIDlet.getRampStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 35) {
                                        DangerousMIDlet.player().setHighPose();
                                        if (horizontalOffset >= -6) {
                                            DangerousMIDlet.player().move(3, 0);
                                            horizontalOffset -= 3;
                                        }
                                    }
                                    if (DangerousMIDlet.getRampStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 10)
                                        DangerousMIDlet.player().setHighPose();
                                    if (DangerousMIDlet.getRampStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 35 && DangerousMIDlet.getRampStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 10) {
                                        DangerousMIDlet.player().setMidPose();
                                        if (horizontalOffset >= -9) {
                                            DangerousMIDlet.player().move(3, 0);
                                            horizontalOffset -= 3;
                                        }
                                    }
                                    if (DangerousMIDlet.getRampStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 20 && DangerousMIDlet.getRampStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 10) {
                                        if (horizontalOffset >= -11) {
                                            DangerousMIDlet.player().move(2, 0);
                                            horizontalOffset -= 2;
                                        }
                                    }
                                    if (DangerousMIDlet.getRampStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 0)
                                        DangerousMIDlet.player().resetPose();
                                    // On the way out the player steps left 2 px per frame, and the
                                    // pose resets once the offset is above -3.
                                    if (DangerousMIDlet.getRampStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -20) {
                                        DangerousMIDlet.player().setLowPose();
                                        if (horizontalOffset < 0) {
                                            DangerousMIDlet.player().move(-2, 0);
                                            horizontalOffset += 2;
                                        }
                                        if (horizontalOffset > -3)
                                            DangerousMIDlet.player().resetPose();
                                    }
                                }
                            }
                        }
                        if (DangerousMIDlet.getBombs()[index].isActive()) {
                            // The bomb update runs inside the ramp-stone loop, one bomb for each
                            // index from 0 to 2.
                            DangerousMIDlet.getBombs()[index].update();
                            // A red spider leaves when its X falls below lane * 20, for example x
                            // < 40 in lane 2. It leaves an explosion 25 px left and 50 px above
                            // itself, and a web at laneXs[lane] in its lane. If no explosion or web
                            // slot is free, that part is dropped, but the spider is still removed.
                            if (DangerousMIDlet.getBombs()[index].getSprite().getX() - DangerousMIDlet.getBombs()[index].getLane() * 20 < 0) {
                                for (cursor = 0; cursor< 4; cursor++) {
                                    if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                        DangerousMIDlet.explosions()[cursor].start(DangerousMIDlet.getBombs()[index].getSprite().getX() - 25,
                                                DangerousMIDlet.getBombs()[index].getSprite().getY() - 50);
                                        break;
                                    }
                                }

                                for (altIndex = 0; altIndex < 5; altIndex++) {
                                    if (!DangerousMIDlet.getSmallHoles()[altIndex].isActive()) {
                                        DangerousMIDlet.getSmallHoles()[altIndex].spawn(laneXs[DangerousMIDlet.getBombs()[index].getLane()], DangerousMIDlet.getBombs()[index].getSprite().getY(), DangerousMIDlet.getBombs()[index].getLane());
                                        break;
                                    }
                                }
                                DangerousMIDlet.getBombs()[index].deactivate();
                            }

                        }
                    }

                    // Runs only while the player's state is not 0 or an offset is pending. blocked
                    // ends true if any same-lane obstacle base or top, medium hole, ramp stone,
                    // small hole, big hole or lane stone touches the player. Each pool is scanned
                    // only while nothing earlier matched, and a pool with no match leaves blocked
                    // false.
                    if (DangerousMIDlet.player().getState() != 0 || horizontalOffset != 0) {

                        // Czy gracz stoi na jakiejś przeszkodzie w swoim pasie
                        for (int n = 0; n< 5; n++) {
                            if ((DangerousMIDlet.getObstacleBases()[n].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && (DangerousMIDlet.getObstacleBases()[n].getLane() == DangerousMIDlet.player().getLane())) || (DangerousMIDlet.getObstacleTops()[n].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && (DangerousMIDlet.getObstacleTops()[n].getLane() == DangerousMIDlet.player().getLane()))) {
                                blocked = true;
                                break;
                            }
                            blocked = false;
                        }
                        if (!blocked)
                            for (int i = 0; i < 2; i++) {
                                if (DangerousMIDlet.getMediumHoles()[i].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && (DangerousMIDlet.getMediumHoles()[i].getLane() == DangerousMIDlet.player().getLane())) {
                                    blocked = true;
                                    break;
                                }
                                blocked = false;
                            }
                        if (!blocked)
                            for (int l = 0; l < 3; l++)
                                if (DangerousMIDlet.getRampStones()[l].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && (DangerousMIDlet.getRampStones()[l].getLane() == DangerousMIDlet.player().getLane())) {
                                    blocked = true;
                                    break;
                                } else
                                    blocked = false;
                        if (!blocked) {
                            // The small-hole scan keeps its counter on the host, through
                            // setHoleIndex, getHoleIndex and nextHoleIndex.
                            for (DangerousMIDlet.setHoleIndex(midlet, 0); DangerousMIDlet.getHoleIndex(midlet) < 5; DangerousMIDlet.nextHoleIndex(midlet)) {
                                if (DangerousMIDlet.getSmallHoles()[DangerousMIDlet.getHoleIndex(midlet)].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && (DangerousMIDlet.getSmallHoles()[DangerousMIDlet.getHoleIndex(midlet)].getLane() == DangerousMIDlet.player().getLane())) {
                                    blocked = true;
                                    break;
                                } else
                                    blocked = false;
                            }
                        }
                        if (!blocked)
                            for (int i = 0; i < 2; i++) {
                                if (DangerousMIDlet.getBigHoles()[i].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && (DangerousMIDlet.getBigHoles()[i].getLane() == DangerousMIDlet.player().getLane())) {
                                    blocked = true;
                                    break;
                                } else
                                    blocked = false;
                            }
                        int hazardIndex;
                        if (!blocked) {
                            for (hazardIndex = 0; hazardIndex < 4; hazardIndex++) {
                                if (DangerousMIDlet.getLaneStones()[hazardIndex].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && (DangerousMIDlet.getLaneStones()[hazardIndex].getLane() == DangerousMIDlet.player().getLane())) {
                                    blocked = true;
                                    break;
                                } else
                                    blocked = false;
                            }
                        }
                        // hazardHit is recomputed here whatever blocked says. It is true when any
                        // lane stone in the player's lane touches the player.
                        for (hazardIndex = 0; hazardIndex < 4; hazardIndex++) {
                            if (DangerousMIDlet.getLaneStones()[hazardIndex].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && DangerousMIDlet.getLaneStones()[hazardIndex].getLane() == DangerousMIDlet.player().getLane()) {
                                hazardHit = true;
                                break;
                            } else
                                hazardHit = false;
                        }

                        // With no stone push active and nothing blocking, a pending offset is
                        // undone at once.
                        if (!DangerousMIDlet.isStonePushActive()&&!hazardHit)
                            if (horizontalOffset != 0) {
                                if(!blocked) {
                                    DangerousMIDlet.player().move(horizontalOffset, 0);
                                    horizontalOffset = 0;
                                }
                            }

                        if (DangerousMIDlet.isStonePushActive()) {
                            // During a stone push the player returns 4 px, then the rest at once,
                            // and the push flag clears. From -9 that is a step of -4 followed by
                            // -5.
                            if (horizontalOffset < 0 && !hazardHit) {
                                DangerousMIDlet.player().move(-4, 0);
                                horizontalOffset += 4;
                            }
                        }
                        if (DangerousMIDlet.isStonePushActive()) {
                            if (horizontalOffset != 0 && !hazardHit) {
                                DangerousMIDlet.player().move(horizontalOffset, 0);
                                horizontalOffset = 0;
                                DangerousMIDlet.setStonePushActive(false);
                                hazardHit = false;
                            }
                        }
                        // Last step: when nothing blocks, the pose resets and any offset left is
                        // undone, so leaving every hazard restores the base x.
                        if(!blocked) {
                            DangerousMIDlet.player().resetPose();
                            DangerousMIDlet.player().move(horizontalOffset, 0);
                            horizontalOffset = 0;
                        }
                    }

//Nietoperze
                    for (index = 0; index<2; index++)
                        if (DangerousMIDlet.getBigHoles()[index].isActive()) {
                            // Big hole in the player's lane, with the hole's y compared to the
                            // player's. If the hole is within 40 px below the player in state 0,
                            // the pose lowers. If it is within 20 px below in state 1, the pose
                            // drops to the lowest. Once the hole is above the player by less than
                            // 40 px, for example a hole at 100 and the player at 130, a life is
                            // lost and the game ends with death cause 1, whatever lives remain.
                            if (DangerousMIDlet.getBigHoles()[index].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false)&&(DangerousMIDlet.getBigHoles()[index].getLane() == DangerousMIDlet.player().getLane())) {
                                if((DangerousMIDlet.getBigHoles()[index].getSprite().getY()-40< DangerousMIDlet.player().getSprite().getY())&&DangerousMIDlet.player().getState()==0&&(DangerousMIDlet.getBigHoles()[index].getSprite().getY()>DangerousMIDlet.player().getSprite().getY()))
                                    DangerousMIDlet.player().setLowPose();
                                if((DangerousMIDlet.getBigHoles()[index].getSprite().getY()-20< DangerousMIDlet.player().getSprite().getY())&&DangerousMIDlet.player().getState()==1&&(DangerousMIDlet.getBigHoles()[index].getSprite().getY()>DangerousMIDlet.player().getSprite().getY()))
                                    DangerousMIDlet.player().setLowestPose();
                                if ((DangerousMIDlet.getBigHoles()[index].getSprite().getY() < DangerousMIDlet.player().getSprite().getY())&&
                                        (DangerousMIDlet.getBigHoles()[index].getSprite().getY() + 40 > DangerousMIDlet.player().getSprite().getY())) {
                                    DangerousMIDlet.loseLife();
                                    DangerousMIDlet.setGameOver(true);
                                    DangerousMIDlet.player().setDeathCause(1);
                                    vibrate2(1000);
                                }
                            }
                        }
//Pajęczyna
                    for (index = 0; index < 5; index++) {
                        if (DangerousMIDlet.getSmallHoles()[index].isActive()){
                            // Small hole in the player's lane. 15 < d < 40 lowers the pose. -30 <
                            // d < 5 raises it and vibrates 100 ms every frame. Outside -30 to 40,
                            // or between 5 and 15, the pose resets. The exact values -30, 5, 15
                            // and 40 match none of these.
                            if(DangerousMIDlet.getSmallHoles()[index].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && (DangerousMIDlet.getSmallHoles()[index].getLane() == DangerousMIDlet.player().getLane())) {
                                if (DangerousMIDlet.getSmallHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 40 && DangerousMIDlet.getSmallHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 15)
                                    DangerousMIDlet.player().setLowPose();
                                if (DangerousMIDlet.getSmallHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 5 && DangerousMIDlet.getSmallHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -30) {
                                    DangerousMIDlet.player().setHighPose();
                                    vibrate2(100);
                                }
                                if((DangerousMIDlet.getSmallHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -30)||(DangerousMIDlet.getSmallHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 40)||(DangerousMIDlet.getSmallHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 15 && DangerousMIDlet.getSmallHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 5))
                                    DangerousMIDlet.player().resetPose();
                            }
                        }
                    }
//Kolce
                    for (index = 0; index < 4; index++) {
                        if (DangerousMIDlet.getLaneStones()[index].isActive()){
                            // Lane stone in the player's lane, with d = stone y minus player y. At
                            // speed 2, while d > -35 and the offset is above -12, the stone push
                            // flag is set and the player is pushed 3 px. Otherwise at speed 2 a
                            // negative offset returns 3 px.
                            if (DangerousMIDlet.getLaneStones()[index].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false)&&(DangerousMIDlet.getLaneStones()[index].getLane() == DangerousMIDlet.player().getLane())) {

                                if (DangerousMIDlet.getSpeedLevel(midlet) == 2 && horizontalOffset > -12 && DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -35) {
                                    DangerousMIDlet.setStonePushActive(true);
                                    DangerousMIDlet.player().move(3, 0);
                                    horizontalOffset -= 3;
                                } else if (DangerousMIDlet.getSpeedLevel(midlet) == 2&&horizontalOffset< 0) {
                                    DangerousMIDlet.player().move(-3, 0);
                                    horizontalOffset += 3;
                                }

                                // Bands from 56 down to 2 step the push once each as the stone
                                // passes: 0 to -3 between 44 and 56, -3 to -6 between 32 and 44,
                                // -6 to -9 between 18 and 32, -9 to -11 between 9 and 18, and -11
                                // to -13 between 2 and 9. Each band acts only at the exact offset
                                // the band before it left.
                                if (DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 56 && DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 44) {
                                    DangerousMIDlet.player().setHighPose();
                                    if (horizontalOffset != -3 && horizontalOffset > -6) {
                                        DangerousMIDlet.player().move(3, 0);
                                        horizontalOffset -= 3;
                                    }
                                } else if (DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 44 && DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 32) {
                                    if (DangerousMIDlet.getSpeedLevel(midlet) != 2)
                                        DangerousMIDlet.player().setMidPose();
                                    else
                                        DangerousMIDlet.player().setHighPose();

                                    if (horizontalOffset == -3) {
                                        DangerousMIDlet.player().move(3, 0);
                                        horizontalOffset -= 3;
                                    }
                                } else if (DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 32 && DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 18) {
                                    if (DangerousMIDlet.getSpeedLevel(midlet) != 2)
                                        DangerousMIDlet.player().setMidPose();
                                    else
                                        DangerousMIDlet.player().setHighPose();
                                    if (horizontalOffset == -6) {
                                        DangerousMIDlet.player().move(3, 0);
                                        horizontalOffset -= 3;
                                    }
                                } else if (DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 18 && DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 9) {
                                    if (DangerousMIDlet.getSpeedLevel(midlet) != 2)
                                        DangerousMIDlet.player().setMidPose();
                                    else
                                        DangerousMIDlet.player().setHighPose();
                                    if (horizontalOffset == -9) {
                                        DangerousMIDlet.player().move(2, 0);
                                        horizontalOffset -= 2;
                                    }
                                } else if (DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 9 && DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 2) {
                                    DangerousMIDlet.player().setHighPose();
                                    if (horizontalOffset == -11) {
                                        DangerousMIDlet.player().move(2, 0);
                                        horizontalOffset -= 2;
                                    }
                                } else if (DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 0 && DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -20) {
                                    DangerousMIDlet.player().resetPose();
                                    if (horizontalOffset < -11) {
                                        DangerousMIDlet.player().move(-1, 0);
                                        horizontalOffset++;
                                    }
                                }


                                // Behind the stone, at speeds 0 and 1: -20 < d < -10 gives the low
                                // pose, -28 < d < -20 the lowest, and -35 < d < -28 the low pose,
                                // each stepping back 2 px while the offset is below its limit. -45
                                // < d < -35 resets the pose, undoes the whole offset and blocks
                                // upward moves. At speed 2 the band from -45 to -20 only steps
                                // back. Below -45, upward moves are allowed again.
                                if (DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -10 && DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -20 && DangerousMIDlet.getSpeedLevel(midlet) != 2) {
                                    DangerousMIDlet.player().setLowPose();
                                    if (horizontalOffset < -12) {
                                        DangerousMIDlet.player().move(-2, 0);
                                        horizontalOffset += 2;
                                    }
                                } else if (DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -20 && DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -28 && DangerousMIDlet.getSpeedLevel(midlet) != 2) {
                                    DangerousMIDlet.player().setLowestPose();
                                    if (horizontalOffset < -11) {
                                        DangerousMIDlet.player().move(-2, 0);
                                        horizontalOffset += 2;
                                    }
                                } else if (DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -28 && DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -35 && DangerousMIDlet.getSpeedLevel(midlet) != 2) {
                                    DangerousMIDlet.player().setLowPose();
                                    if (horizontalOffset < -3) {
                                        DangerousMIDlet.player().move(-2, 0);
                                        horizontalOffset += 2;
                                    }
                                } else if (DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -35 && DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -45 && DangerousMIDlet.getSpeedLevel(midlet) != 2) {
                                    DangerousMIDlet.player().resetPose();
                                    DangerousMIDlet.player().move(horizontalOffset, 0);
                                    horizontalOffset = 0;
                                    DangerousMIDlet.setUpBlocked(midlet, true);
                                } else if (DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -20 && DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -45 && DangerousMIDlet.getSpeedLevel(midlet) == 2) {
                                    if (horizontalOffset < -2) {
                                        DangerousMIDlet.player().move(-2, 0);
                                        horizontalOffset += 2;
                                    }
                                } else if (DangerousMIDlet.getLaneStones()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -45) {
                                    DangerousMIDlet.setUpBlocked(midlet, false);
                                }
                            }
                        }
                    }

//Drewniane kłody
                    for (index = 0; index < 2; index++) {
                        if (DangerousMIDlet.getMediumHoles()[index].isActive()) {
                            // Medium hole in the player's lane. 25 < d < 40 or 0 < d < 15 lowers
                            // the pose. 15 < d < 25 steps 2 px left, undoes the offset once it
                            // passes 2 either way, and sets the lowest pose. -40 < d < -20 or -80
                            // < d < -60 raises the pose with a 200 ms vibration. -60 < d < -40
                            // takes the mid pose, steps right and undoes the offset at once.
                            if (DangerousMIDlet.getMediumHoles()[index].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false)&&(DangerousMIDlet.getMediumHoles()[index].getLane() == DangerousMIDlet.player().getLane())) {
                                if ((DangerousMIDlet.getMediumHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 40 && DangerousMIDlet.getMediumHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 25) || (DangerousMIDlet.getMediumHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 15 && DangerousMIDlet.getMediumHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 0))
                                    DangerousMIDlet.player().setLowPose();
                                if (DangerousMIDlet.getMediumHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 25 && DangerousMIDlet.getMediumHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 15) {
                                    DangerousMIDlet.player().move(-2, 0);
                                    horizontalOffset += 2;
                                    if (horizontalOffset > 2 || horizontalOffset < -2) {
                                        DangerousMIDlet.player().move(horizontalOffset, 0);
                                        horizontalOffset = 0;
                                    }
                                    DangerousMIDlet.player().setLowestPose();
                                }
                                if ((DangerousMIDlet.getMediumHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -20 && DangerousMIDlet.getMediumHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -40) || (DangerousMIDlet.getMediumHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -60 && DangerousMIDlet.getMediumHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -80)) {
                                    DangerousMIDlet.player().setHighPose();
                                    vibrate2(200);
                                }
                                if (DangerousMIDlet.getMediumHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -40 && DangerousMIDlet.getMediumHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -60) {
                                    DangerousMIDlet.player().setMidPose();
                                    DangerousMIDlet.player().move(2, 0);
                                    horizontalOffset -= 2;
                                    if (horizontalOffset != 0) {
                                        DangerousMIDlet.player().move(horizontalOffset, 0);
                                        horizontalOffset = 0;
                                    }
                                }
                                if ((DangerousMIDlet.getMediumHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -80) || (DangerousMIDlet.getMediumHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 60))
                                    DangerousMIDlet.player().resetPose();
                                if (DangerousMIDlet.getMediumHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 0 && DangerousMIDlet.getMediumHoles()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -20)
                                    DangerousMIDlet.player().resetPose();
                            }
                        }

//Grzybek
                        if (DangerousMIDlet.getRockets()[index].isActive()){
                            // The rocket slot matches the medium-hole index of this loop. A rocket
                            // touching the dropping shot removes both, with no lane test and no
                            // score.
                            if (DangerousMIDlet.getRockets()[index].getSprite().collidesWith(DangerousMIDlet.shot().getSprite(), false)) {
                                DangerousMIDlet.shot().deactivate();
                                DangerousMIDlet.getRockets()[index].deactivate();
                            }
                            // A rocket touching the player in the same lane costs 2 of limitLeft
                            // and is removed, so from 3 one hit leaves 1. At 0 or below the player
                            // explodes, loses a life and the game ends with death cause 0.
                            if (DangerousMIDlet.getRockets()[index].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false)&&(DangerousMIDlet.getRockets()[index].getLane() == DangerousMIDlet.player().getLane())) {

                                DangerousMIDlet.player().limitLeft = DangerousMIDlet.player().limitLeft - 2;
                                vibrate2(500);
                                DangerousMIDlet.getRockets()[index].deactivate();
                                if (DangerousMIDlet.player().limitLeft <= 0) {
                                    for (cursor = 0; cursor < 4; cursor++) {
                                        if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                            setSpritePosition(cursor, DangerousMIDlet.player().getSprite().getX() - 20, DangerousMIDlet.player().getSprite().getY() - 20);
                                            break;
                                        }
                                    }
                                    vibrate2(1000);
                                    DangerousMIDlet.loseLife();
                                    DangerousMIDlet.setGameOver(true);
                                    DangerousMIDlet.player().setDeathCause(0);
                                }
                            }
                        }

//Grzybek kolizje
                        if (DangerousMIDlet.getCannons()[index].isActive()) {
                            // A cannon hit by the dropping shot in the same lane explodes 20 px up
                            // and left of itself and awards 10 × multiplier, which is 20 with
                            // multiplier 2.
                            if (DangerousMIDlet.getCannons()[index].getSprite().collidesWith(DangerousMIDlet.shot().getSprite(), false)) {
                                if (DangerousMIDlet.shot().getLane() == DangerousMIDlet.getCannons()[index].getLane()) {
                                    for (cursor = 0; cursor< 4; cursor++) {
                                        if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                            setSpritePosition(cursor, DangerousMIDlet.getCannons()[index].getSprite().getX() - 20, DangerousMIDlet.getCannons()[index].getSprite().getY() - 20);
                                            break;
                                        }
                                    }
                                    DangerousMIDlet.getCannons()[index].deactivate();
                                    DangerousMIDlet.shot().deactivate();
                                    count += 10*DangerousMIDlet.getScoreMultiplier();
                                }
                            }

                            // Cannons test the player's hitbox, not its sprite. With limitLeft
                            // above 3 it drops by 3 and the cannon is destroyed, still awarding 10
                            // × multiplier. At 3 or below a life is lost, and the game ends once
                            // getLives is 0 or less.
                            if (DangerousMIDlet.getCannons()[index].getSprite().collidesWith(DangerousMIDlet.player().getHitbox(), false)) {
                                if (DangerousMIDlet.player().getLane() == DangerousMIDlet.getCannons()[index].getLane()) {
                                    if (DangerousMIDlet.player().limitLeft > 3) {
                                        vibrate2(700);
                                        DangerousMIDlet.player().limitLeft = DangerousMIDlet.player().limitLeft - 3;

                                        for (cursor = 0; cursor < 4; cursor++) {
                                            if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                                setSpritePosition(cursor, DangerousMIDlet.getCannons()[index].getSprite().getX() - 20, DangerousMIDlet.getCannons()[index].getSprite().getY() - 20);
                                                break;
                                            }
                                        }
                                        DangerousMIDlet.getCannons()[index].deactivate();
                                        count += 10*DangerousMIDlet.getScoreMultiplier();
                                    } else {
                                        DangerousMIDlet.loseLife();
                                        vibrate2(1000);
                                        if (DangerousMIDlet.getLives() <= 0) {
                                            DangerousMIDlet.setGameOver(true);
                                            DangerousMIDlet.player().setDeathCause(2);
                                        }
                                    }
                                }
                            }
                        }
                    }
//Czerwone pająki
                    for (index = 0; index< 3; index++) {
                        if (DangerousMIDlet.getBombs()[index].isActive()) {
                            for (altIndex = 0; altIndex < 2; altIndex++) {
                                // Each of the 2 missiles is tested. A hit removes the bomb and
                                // the missile and gives 4 × multiplier.
                                if (DangerousMIDlet.getMissiles()[altIndex].isActive() && DangerousMIDlet.getBombs()[index].getSprite().collidesWith(DangerousMIDlet.getMissiles()[altIndex].getSprite(), false)) {
                                    for (cursor = 0; cursor< 4; cursor++) {
                                        if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                            setSpritePosition(cursor, DangerousMIDlet.getBombs()[index].getSprite().getX() - 30, DangerousMIDlet.getBombs()[index].getSprite().getY() - 20);
                                            break;
                                        }
                                    }
                                    DangerousMIDlet.getBombs()[index].deactivate();
                                    count += 4*DangerousMIDlet.getScoreMultiplier();
                                    DangerousMIDlet.getMissiles()[altIndex].deactivate();
                                }
                            }
                            // A bomb touching the player in the same lane explodes 50 px left of
                            // and 40 px above itself and is removed in either case. With limitLeft
                            // above 3 it drops by 3. Otherwise a life is lost and, with no lives
                            // left, the player explodes and the game ends.
                            if(DangerousMIDlet.getBombs()[index].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false)&&(DangerousMIDlet.getBombs()[index].getLane() == DangerousMIDlet.player().getLane())) {
                                for (cursor = 0; cursor< 4; cursor++) {
                                    if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                        setSpritePosition(cursor, DangerousMIDlet.getBombs()[index].getSprite().getX() - 50, DangerousMIDlet.getBombs()[index].getSprite().getY() - 40);
                                        break;
                                    }
                                }
                                if(DangerousMIDlet.player().limitLeft>3) {
                                    vibrate2(700);
                                    DangerousMIDlet.player().limitLeft = DangerousMIDlet.player().limitLeft - 3;
                                }
                                else{
                                    vibrate2(1000);
                                    DangerousMIDlet.loseLife();
                                    if(DangerousMIDlet.getLives()<=0) {
                                        for (cursor = 0; cursor< 4; cursor++) {
                                            if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                                setSpritePosition(cursor, DangerousMIDlet.player().getSprite().getX() - 20, DangerousMIDlet.player().getSprite().getY() - 20);
                                                break;
                                            }
                                        }
                                        DangerousMIDlet.setGameOver(true);
                                        DangerousMIDlet.player().setDeathCause(0);
                                    }
                                }
                              DangerousMIDlet.getBombs()[index].deactivate();
                            }
                        }
//Latające drony
                        if (DangerousMIDlet.getBullets()[index].isActive()) {
                            // A drone touching the player in the same lane counts only while it is
                            // less than 58 px below the player. It costs one limitLeft, pushes the
                            // player away from the drone's position and is removed. At 0 the game
                            // ends with death cause 0.
                            if (DangerousMIDlet.getBullets()[index].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && (DangerousMIDlet.getBullets()[index].getLane() == DangerousMIDlet.player().getLane())) {
                                if(DangerousMIDlet.player().getSprite().getY() - DangerousMIDlet.getBullets()[index].getSprite().getY() > -58) {
                                    vibrate2(200);
                                    DangerousMIDlet.player().limitLeft--;
                                    if (DangerousMIDlet.player().limitLeft <= 0) {
                                        for (cursor = 0; cursor< 4; cursor++) {
                                            if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                                setSpritePosition(cursor, DangerousMIDlet.player().getSprite().getX() - 20, DangerousMIDlet.player().getSprite().getY() - 20);
                                                break;
                                            }
                                        }

                                        vibrate2(1000);
                                        DangerousMIDlet.loseLife();
                                        DangerousMIDlet.setGameOver(true);
                                        DangerousMIDlet.player().setDeathCause(0);
                                    }


                                    DangerousMIDlet.player().pushAwayFrom(DangerousMIDlet.getBullets()[index].getSprite().getX(), DangerousMIDlet.getBullets()[index].getSprite().getY());
                                    DangerousMIDlet.getBullets()[index].deactivate();
                                }
                            }
                                // A drone at or left of laneXs[lane] + 10 bursts in a large
                                // explosion 60 px up-left of it. It is removed only when a
                                // large-explosion slot is free. Otherwise it stays and tries again
                                // next frame.
                                if (laneXs[DangerousMIDlet.getBullets()[index].getLane()]+ 10 >= DangerousMIDlet.getBullets()[index].getSprite().getX()) {
                                    for (cursor = 0; cursor < 4; cursor++)
                                        if (!DangerousMIDlet.largeExplosions()[cursor].isActive()) {
                                            DangerousMIDlet.largeExplosions()[cursor].start(DangerousMIDlet.getBullets()[index].getSprite().getX() - 60, DangerousMIDlet.getBullets()[index].getSprite().getY() - 60);
                                            DangerousMIDlet.getBullets()[index].deactivate();
                                            break;
                                        }
                                }
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }

                // Trafienia pocisków w bossy i opancerzonych przeciwników
                for (DangerousMIDlet.setHelicopterIndex(midlet, 0); DangerousMIDlet.getHelicopterIndex(midlet) < 2; DangerousMIDlet.nextHelicopterIndex(midlet)) {
                    // Missiles against helicopters, with the helicopter index kept on the host. A
                    // hit counts when the missile is less than 40 px below the helicopter's y and
                    // at or right of its x, or 40 to 88 px below it and left of it. Each hit
                    // lowers the helicopter's facing counter. At 0 it explodes 33 px left and 40
                    // px below its position and awards 40 × multiplier. Otherwise the slow hit
                    // effect starts at the missile and 20 × multiplier is added. The missile is
                    // removed either way.
                    for (altIndex = 0; altIndex < 2; altIndex++){
                        if (DangerousMIDlet.getHelicopters()[DangerousMIDlet.getHelicopterIndex(midlet)].isActive()) {
                            if (DangerousMIDlet.getHelicopters()[DangerousMIDlet.getHelicopterIndex(midlet)].isActive() && DangerousMIDlet.getMissiles()[altIndex].isActive() && DangerousMIDlet.getHelicopters()[DangerousMIDlet.getHelicopterIndex(midlet)].getSprite().collidesWith(DangerousMIDlet.getMissiles()[altIndex].getSprite(), false)) {
                                if (((DangerousMIDlet.getMissiles()[altIndex].getSprite().getY() - DangerousMIDlet.getHelicopters()[DangerousMIDlet.getHelicopterIndex(midlet)].getSprite().getY()<40) && ((DangerousMIDlet.getMissiles()[altIndex].getSprite().getX() - DangerousMIDlet.getHelicopters()[DangerousMIDlet.getHelicopterIndex(midlet)].getSprite().getX()>-1))) || (((DangerousMIDlet.getMissiles()[altIndex].getSprite().getY() - DangerousMIDlet.getHelicopters()[DangerousMIDlet.getHelicopterIndex(midlet)].getSprite().getY()<88) && (DangerousMIDlet.getMissiles()[altIndex].getSprite().getY() - DangerousMIDlet.getHelicopters()[DangerousMIDlet.getHelicopterIndex(midlet)].getSprite().getY()>40))&&((DangerousMIDlet.getMissiles()[altIndex].getSprite().getX() - DangerousMIDlet.getHelicopters()[DangerousMIDlet.getHelicopterIndex(midlet)].getSprite().getX()<0)))) {
                                    DangerousMIDlet.getHelicopters()[DangerousMIDlet.getHelicopterIndex(midlet)].facing--;
                                    if (DangerousMIDlet.getHelicopters()[DangerousMIDlet.getHelicopterIndex(midlet)].facing == 0) {
                                        try {
                                            for (cursor = 0; cursor < 4; cursor++) {
                                                if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                                    setSpritePosition(cursor, DangerousMIDlet.getHelicopters()[DangerousMIDlet.getHelicopterIndex(midlet)].getSprite().getX() - 33, DangerousMIDlet.getHelicopters()[DangerousMIDlet.getHelicopterIndex(midlet)].getSprite().getY() + 40);
                                                    break;
                                                }
                                            }
                                            DangerousMIDlet.getHelicopters()[DangerousMIDlet.getHelicopterIndex(midlet)].deactivate();
                                            count += 40*DangerousMIDlet.getScoreMultiplier();
                                            DangerousMIDlet.getMissiles()[altIndex].deactivate();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        DangerousMIDlet.setFastEffect(false);
                                        DangerousMIDlet.hitEffect().start(DangerousMIDlet.getMissiles()[altIndex].getSprite().getX(), DangerousMIDlet.getMissiles()[altIndex].getSprite().getY() - 10);
                                        count += 20*DangerousMIDlet.getScoreMultiplier();
                                        DangerousMIDlet.getMissiles()[altIndex].deactivate();
                                    }
                                }
                            }
                        }
                        for (index = 0; index< 3; index++)
                            if (DangerousMIDlet.getAirplanes()[index].isActive())
                                if (DangerousMIDlet.getMissiles()[altIndex].isActive()) {
                                    if (DangerousMIDlet.getAirplanes()[index].isActive() && DangerousMIDlet.getAirplanes()[index].getSprite().collidesWith(DangerousMIDlet.getMissiles()[altIndex].getSprite(), false)) {
                                        // An airplane hit counts when the missile's x is less than
                                        // 2 px right of the plane's. lastDropMode counts down per
                                        // hit. At 0 the plane explodes at the missile and awards
                                        // 20 × multiplier. Otherwise the fast hit effect starts
                                        // and 10 × multiplier is added.
                                        if (DangerousMIDlet.getMissiles()[altIndex].getSprite().getX() - DangerousMIDlet.getAirplanes()[index].getSprite().getX() < 2) {
                                            DangerousMIDlet.getAirplanes()[index].lastDropMode--;
                                            if (DangerousMIDlet.getAirplanes()[index].lastDropMode == 0) {
                                                try {
                                                    for (cursor = 0; cursor < 4; cursor++) {
                                                        if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                                            setSpritePosition(cursor, DangerousMIDlet.getMissiles()[altIndex].getSprite().getX() - 30, DangerousMIDlet.getMissiles()[altIndex].getSprite().getY() - 20);
                                                            break;
                                                        }
                                                    }
                                                    DangerousMIDlet.getAirplanes()[index].deactivate();
                                                    count += 20*DangerousMIDlet.getScoreMultiplier();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                DangerousMIDlet.setFastEffect(true);
                                                DangerousMIDlet.hitEffect().start(DangerousMIDlet.getMissiles()[altIndex].getSprite().getX(), DangerousMIDlet.getMissiles()[altIndex].getSprite().getY() - 10);
                                                count += 10*DangerousMIDlet.getScoreMultiplier();
                                            }
                                            DangerousMIDlet.getMissiles()[altIndex].deactivate();
                                        }
                                    }
                                }
                    }
                }

                for (altIndex = 0; altIndex < 5; altIndex++) {
                            if (DangerousMIDlet.getMines()[altIndex].isActive()) {
                                // A mine hit by the dropping shot in the same lane explodes and
                                // vanishes along with the shot, but awards nothing.
                                if (DangerousMIDlet.getMines()[altIndex].getSprite().collidesWith(DangerousMIDlet.shot().getSprite(), false)&&(DangerousMIDlet.getMines()[altIndex].getLane() == DangerousMIDlet.shot().getLane())) {
                                    for (cursor = 0; cursor< 4; cursor++) {
                                        if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                            setSpritePosition(cursor, DangerousMIDlet.getMines()[altIndex].getSprite().getX() - 20, DangerousMIDlet.getMines()[altIndex].getSprite().getY() - 20);
                                            break;
                                        }
                                    }
                                    DangerousMIDlet.shot().deactivate();
                                    DangerousMIDlet.getMines()[altIndex].deactivate();
                                }
                                // A mine touching the player's hitbox hurts in any lane. With
                                // limitLeft above 3 it drops by 3. Otherwise a life is lost, and
                                // the game ends once lives reach 0. The mine is removed either
                                // way.
                                if (DangerousMIDlet.getMines()[altIndex].getSprite().collidesWith(DangerousMIDlet.player().getHitbox(), false)) {
                                    for (cursor = 0; cursor< 4; cursor++) {
                                        if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                            setSpritePosition(cursor, DangerousMIDlet.getMines()[altIndex].getSprite().getX() - 35, DangerousMIDlet.getMines()[altIndex].getSprite().getY() - 50);
                                            break;
                                        }
                                    }
                                    if (DangerousMIDlet.player().limitLeft > 3) {
                                        DangerousMIDlet.player().limitLeft = DangerousMIDlet.player().limitLeft - 3;
                                        vibrate2(700);
                                    } else {
                                        vibrate2(1000);
                                        DangerousMIDlet.loseLife();
                                        if (DangerousMIDlet.getLives() <= 0) {
                                            DangerousMIDlet.setGameOver(true);
                                            DangerousMIDlet.player().setDeathCause(0);
                                        }
                                    }
                                    DangerousMIDlet.getMines()[altIndex].deactivate();
                                }
                            }

                    try
                    {
                            // Cannonballs are checked inside the mine loop with the same altIndex,
                            // under their own try block, so an exception here is printed and the
                            // mine loop goes on.
                            if(DangerousMIDlet.getCannonBalls()[altIndex].isActive()){

                                // A cannonball hit by the active shot in the same lane awards 4 ×
                                // multiplier.
                                if(DangerousMIDlet.getCannonBalls()[altIndex].getSprite().collidesWith(DangerousMIDlet.shot().getSprite(), false)&&(DangerousMIDlet.shot().isActive())){
                                    if(DangerousMIDlet.shot().getLane() == DangerousMIDlet.getCannonBalls()[altIndex].getLane()) {
                                        for(cursor =0; cursor<4; cursor++){
                                            if(DangerousMIDlet.explosions()[cursor].isActive()==false){
                                                setSpritePosition(cursor, DangerousMIDlet.getCannonBalls()[altIndex].getSprite().getX() - 20, DangerousMIDlet.getCannonBalls()[altIndex].getSprite().getY() - 40);
                                                break;
                                            }
                                        }
                                        DangerousMIDlet.getCannonBalls()[altIndex].deactivate();
                                        DangerousMIDlet.shot().deactivate();
                                        count+=4*DangerousMIDlet.getScoreMultiplier();
                                    }
                                }
                                if(DangerousMIDlet.getCannonBalls()[altIndex].getSprite().collidesWith(DangerousMIDlet.player().getHitbox(), false)){
                                    // A cannonball hurts only in the player's lane and while it is
                                    // less than 60 px below the player. With limitLeft above 3 it
                                    // costs 3, awards 4 × multiplier and is removed. Otherwise a
                                    // life is lost, and the game ends at no lives with death cause
                                    // 2.
                                    if(DangerousMIDlet.player().getLane() == DangerousMIDlet.getCannonBalls()[altIndex].getLane()&&(DangerousMIDlet.player().getSprite().getY() - DangerousMIDlet.getCannonBalls()[altIndex].getSprite().getY() > -60)){
                                        if(DangerousMIDlet.player().limitLeft> 3){
                                            vibrate2(700);
                                            DangerousMIDlet.player().limitLeft = DangerousMIDlet.player().limitLeft - 3;
                                            for(cursor =0; cursor<4; cursor++){
                                                if(DangerousMIDlet.explosions()[cursor].isActive()==false){
                                                    setSpritePosition(cursor, DangerousMIDlet.getCannonBalls()[altIndex].getSprite().getX() - 20, DangerousMIDlet.getCannonBalls()[altIndex].getSprite().getY() - 40);
                                                    break;
                                                }
                                            }

                                            DangerousMIDlet.getCannonBalls()[altIndex].deactivate();
                                            count+=4*DangerousMIDlet.getScoreMultiplier();
                                        }
                                        else{
                                            vibrate2(1000);
                                            DangerousMIDlet.loseLife();
                                            if(DangerousMIDlet.getLives()<=0) {
                                                DangerousMIDlet.setGameOver(true);
                                                DangerousMIDlet.player().setDeathCause(2);
                                            }
                                        }
                                    }
                                }
                            }
                    }
                    catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
    }

	/**
	 * Trigger the phone's vibrate motor for a duration
	 * if the setting is enabled.
	 */
	private void vibrate2(int duration) {
		// Vibrates for the given milliseconds through Display.vibrate, only when the vibration
		// option is on. Callers here pass 100 to 1000.
		if (DangerousMIDlet.isVibrationOn()) {
			DangerousMIDlet.getDisplay(midlet).vibrate(duration);
		}
	}

	/**
	 * Move the dropping item and the drifting items each frame; when the
	 * dropping item has fallen far enough a splash is placed at it and it is
	 * deactivated, and drifting items past x 250 are deactivated.
	 */
	private void updateSprites() {
		// The dropping shot falls from baseY by 80 px per bullet range step. It ends at baseY + 80
		// on range 1 and at baseY + 160 on range 2.
		if (DangerousMIDlet.shot().isActive())
		{
			// drift sideways once a third of the fall distance is passed
			if ((DangerousMIDlet.shot().getSprite().getY() >= DangerousMIDlet.shot().baseY + 80
					* DangerousMIDlet.getBulletRange() / 3) && (DangerousMIDlet.getBulletRange() == 1)) {
				// After a third of the fall, 80 × range / 3 in integer arithmetic (26 px on range
				// 1, 53 on range 2), the shot drifts left 4 px per frame on range 1 and 3 px on
				// range 2.
				DangerousMIDlet.shot().getSprite().move(-4, 0);
			}
			if ((DangerousMIDlet.shot().getSprite().getY() >= DangerousMIDlet.shot().baseY + 80
					* DangerousMIDlet.getBulletRange() / 3) && (DangerousMIDlet.getBulletRange() == 2)) {
				DangerousMIDlet.shot().getSprite().move(-3, 0);
			}
			DangerousMIDlet.shot().update();
			// The fall ends at baseY+80 on range 1 and baseY+160 on range 2. The large explosion
			// is placed before deactivation while the sprite still holds its final position.
			if (DangerousMIDlet.shot().getSprite().getY() >= DangerousMIDlet.shot()
					.baseY + 80 * DangerousMIDlet.getBulletRange()) {
				if (DangerousMIDlet.getBulletRange() == 1)
				{
					// Large explosion slot 0 is used for every landing, so a new landing moves the
					// previous blast.
					DangerousMIDlet
							.largeExplosions()[0]
							.placeAt(DangerousMIDlet.shot().getSprite()
									.getX() - 60,
									DangerousMIDlet.shot().getSprite().getY()
											- 60);

				} else {
					DangerousMIDlet
							.largeExplosions()[0]
							.placeAt(DangerousMIDlet.shot().getSprite()
									.getX() - 50,
									DangerousMIDlet.shot().getSprite().getY()
											- 60);
				}
				DangerousMIDlet
				.shot().deactivate();
			}
		}

		// Each active missile updates and is removed once its x reaches 250.
		for (index = 0; index < 2; index++) {
			if (DangerousMIDlet.getMissiles()[index]
					.isActive()) {
				DangerousMIDlet.getMissiles()[index].update();
				if (DangerousMIDlet.getMissiles()[index]
						.getSprite().getX() >= 250)
				{
					DangerousMIDlet.getMissiles()[index].deactivate();
				}
			}
		}
	}

	/**
	 * Helper: set the on-screen position of a sprite by index.
	 */
	private static void setSpritePosition(int index, int x, int y) {
		// Places explosion slot index at the given position. Callers look for a free slot first.
		// If none of the four is free, their loop ends at 4 and this is not called, so the blast
		// is skipped.
		DangerousMIDlet.explosions()[index].placeAt(x, y);
	}

	/**
	 * Render a full frame. In landscape mode, draws the layers into the buffer
	 * image and draws it rotated; in portrait, draws directly. The overlay
	 * layers are drawn while the briefing, a popup or the pause menu is shown.
	 */
	private void drawScreen(Graphics graphics) {
		// A canvas wider than tall counts as landscape. The layers are then painted into the
		// host's buffer image, and a copy rotated with transform 6 (Sprite.TRANS_ROT270 in MIDP)
		// is drawn at 0, 0. A new image is created on every frame.
		if (getWidth() > getHeight())
		{
			DangerousMIDlet.setLandscape(midlet, true);
			// During the briefing both layers are repainted only when a redraw is pending, and the
			// flag is then cleared. Otherwise the buffer keeps the last briefing frame.
			if (briefingActive && DangerousMIDlet.isRedrawNeeded()) {
				DangerousMIDlet.getGameLayers().paint(
						DangerousMIDlet.getBuffer(midlet)
								.getGraphics(), 0, 0);
				DangerousMIDlet.getTextLayers().paint(
						DangerousMIDlet.getBuffer(midlet)
								.getGraphics(), 0, 0);
				DangerousMIDlet.setRedrawNeeded(false);
			} else if (!briefingActive) {
				DangerousMIDlet.getGameLayers().paint(
						DangerousMIDlet.getBuffer(midlet)
								.getGraphics(), 0, 0);
				// Outside the briefing, the text layers are painted on top while paused, after
				// game over, or while isLevelTextShown holds.
				if (DangerousMIDlet.isPaused()
						|| DangerousMIDlet.isGameOver()
						|| isLevelTextShown) {
					DangerousMIDlet.getTextLayers().paint(
							DangerousMIDlet
									.getBuffer(midlet).getGraphics(),
							0, 0);
				}
			}
			graphics
					.drawImage(
							Image.createImage(
									DangerousMIDlet.getBuffer(midlet),
									0,
									0,
									DangerousMIDlet.getBuffer(midlet)
											.getWidth(),
									DangerousMIDlet.getBuffer(midlet)
											.getHeight(), 6), 0, 0,
							Graphics.TOP | Graphics.LEFT);
		} else {
			// In portrait the same layers go straight to the canvas graphics.
			DangerousMIDlet.setLandscape(midlet, false);
			if (briefingActive && DangerousMIDlet.isRedrawNeeded()) {
				DangerousMIDlet.getGameLayers().paint(graphics, 0, 0);
				DangerousMIDlet.getTextLayers().paint(graphics, 0, 0);
				DangerousMIDlet.setRedrawNeeded(false);
			} else if (!briefingActive) {
				DangerousMIDlet.getGameLayers().paint(graphics, 0, 0);
				if (DangerousMIDlet.isPaused()
						|| DangerousMIDlet.isGameOver()
						|| isLevelTextShown) {
					DangerousMIDlet.getTextLayers().paint(graphics, 0, 0);
				}
			}
		}
		// flushGraphics shows the GameCanvas off-screen buffer.
		flushGraphics();
	}

	@Override
	protected final void keyReleased(int keycode) {
		super.keyReleased(keycode);

		// During the briefing a release only requests a redraw, so the page drawn by keyPressed
		// appears on the next pass of the briefing loop.
		if (briefingActive) {
			DangerousMIDlet.setRedrawNeeded(true);
		} else if (!animating) {
			// animating is set by keyPressed when it opens the menu, so the release of that same
			// key is ignored. The next press in the menu clears animating, and its release then
			// acts.
			DangerousMIDlet.getSoftkeyHighlight().setPosition(-100, -100);
			if (!inTransition
					&& (DangerousMIDlet.isGameOver() || DangerousMIDlet
							.isPaused())) {
				// Left soft key (code -6) or star, while the menu is open.
				if (keycode == -6 || keycode == Canvas.KEY_STAR) {
					if (DangerousMIDlet.isGameOver()) {
						// Restart after game over. briefingDone 1 makes run clean up and, with
						// screen state 2, end without a briefing. limitLeft is restored to
						// limitRight.
						DangerousMIDlet.setGameOver(false);

						briefingDone = 1;
						DangerousMIDlet.setScreenState(2);
						DangerousMIDlet.player().limitLeft = DangerousMIDlet
								.player().limitRight;

					} else if (DangerousMIDlet.getScreenState() == -1) {// wen SaveGame Scrn is active

						// this is wen u click save
						DangerousMIDlet.getRightSoftkey().setPosition(-100, -100);
						// The save prompt is showing: this saves, shows Game Saved with Back, and
						// moves to state -2.
						DangerousMIDlet.getTextPanel().clear();
						DangerousMIDlet.getTextPanel().refresh();

						DangerousMIDlet.getLeftSoftkey().setPosition(-100, -100);
						DangerousMIDlet.getTextPanel().drawText(" Saving...", 110, 100);
						DangerousMIDlet.saveGame(midlet);

						DangerousMIDlet.getTextPanel().clear();
						DangerousMIDlet.getTextPanel().refresh();
						DangerousMIDlet.getLeftSoftkey().setPosition(20, 216);
						DangerousMIDlet.getTextPanel().drawText("Back", 24, 230);
						DangerousMIDlet.getTextPanel().drawText("Game Saved", 110, 100);

						DangerousMIDlet.setScreenState(-2);

					} else if (DangerousMIDlet.getScreenState() == -2) { // wen the save done screen is active 
						// Back from the saved screen: state 0, briefingDone 1 and limitLeft 0 make
						// run clean up and end the game, and refreshLifeIcons hides every shield
						// at once.
						DangerousMIDlet.setScreenState(0);
						briefingDone = 1;
						DangerousMIDlet.player().limitLeft = 0;
						refreshLifeIcons();
					} else {// u are ingame

						// Otherwise the menu was a plain pause, and the left key resumes.
						hideMenuSprites();
						DangerousMIDlet.setPaused(false);

					}

				}

				// Right soft key (code -7) or pound, while the menu is open.
				if (keycode == -7 || keycode == Canvas.KEY_POUND) {

					if (DangerousMIDlet.getScreenState() == -1) {// wen SaveGame Scrn is active

						// Declining the save prompt quits the same way as Back, and picks the
						// record or menu music.
						DangerousMIDlet.setScreenState(0);
						DangerousMIDlet.getTextPanel().clear();

						briefingDone = 1;
						DangerousMIDlet.player().limitLeft = 0;
						refreshLifeIcons();
						if (DangerousMIDlet.isNewRecord(midlet)) {
							DangerousMIDlet.playMusic(midlet, 5);
							DangerousMIDlet.setMenuState(3);
						} else {
							DangerousMIDlet.playMusic(midlet, 0);
						}
					} else 
						if (DangerousMIDlet
							.getScreenState() == 0) { // If the player is in game.

						// In state 0 the right key turns the menu into the save prompt, state -1.
						DangerousMIDlet.getTextPanel().clear();
						DangerousMIDlet.getTextPanel().drawText("Menu", 198, 228);
						DangerousMIDlet.getTextPanel().drawText("Save", 24, 230);
						DangerousMIDlet.getTextPanel().drawText(
								"press save if you wish ", 130,
								50);
						DangerousMIDlet.getTextPanel().drawText(
								"to save your game.", 100, 50);
						DangerousMIDlet.setScreenState(-1);

					}
				}
			}
		}

	}

	@Override
	protected final void keyPressed(int keyCode) {
		// In the briefing, the right soft key or pound skips to the end, and the left soft key or
		// star moves to the next page, where page 6 also ends it. Each of these sets the redraw
		// flag so the briefing loop paints.
		if (briefingActive) {
			if (keyCode == -7 || keyCode == Canvas.KEY_POUND) {
				briefingActive = false;
				DangerousMIDlet.setRedrawNeeded(true);
			}
			if (keyCode == -6 || keyCode == Canvas.KEY_STAR) {
				briefingPage++;
				drawBriefing();
				if (briefingPage == 6) {
					briefingActive = false;
				}
				DangerousMIDlet.setRedrawNeeded(true);
			}
		} else if (!inTransition) {
			// During play a soft key pauses the game, draws the menu and sets animating.
			if (!DangerousMIDlet.isGameOver()
					&& !DangerousMIDlet.isPaused()) {
				if (keyCode == -6 || keyCode == -7)// a soft key opens the in-game menu
				{
					DangerousMIDlet.setPaused(true);
					drawMenuOverlay();
					animating = true;
				}
			} else {
				// In the menu a press clears animating and moves the highlight to the left or
				// right soft key. keyReleased then acts on the release.
				if (animating)
				{
					animating = false;
				}
				if (keyCode == -6 || keyCode == Canvas.KEY_STAR)// soft 1
				{
					DangerousMIDlet.getSoftkeyHighlight().setPosition(20, 216);
				}

				if (keyCode == -7 || keyCode == Canvas.KEY_POUND)// soft 2
				{
					DangerousMIDlet.getSoftkeyHighlight().setPosition(195, 216);
				}
			}
		} else {
			// During the exit transition, presses only clear animating.
			if (animating)
			{
				animating = false;
			}
		}

		repaint();

	}

    /*
     * The text briefing shown between levels. Each drawBriefing call draws one
     * page, chosen by the level number and briefingPage.
     */

    // Draws the current page of the between-level briefing for the current level.
    private void drawBriefing()  {
        // Draws nothing unless the briefing is active. Each page writes five lines, with first
        // coordinates 160, 135, 110, 85 and 60 and second coordinate 35, plus Skip and Next at the
        // soft-key label positions. Next sits over the left key, which advances, and Skip over the
        // right key, which ends the briefing.
        if (this.briefingActive)  {
            DangerousMIDlet.getTextRenderer().clear();
            DangerousMIDlet.getTextRenderer().reset();
            switch(DangerousMIDlet.getLevel())  {
            case 1:
                switch(this.briefingPage)  {
                    // Page 0 is the same satcom header for every level.
                    case 0:
                        DangerousMIDlet.getTextRenderer().drawText("", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Starting Secure satcomlink", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 1:
                        DangerousMIDlet.getTextRenderer().drawText("   Nice work operative, ", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  it looks like you had", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" quite a reception party,", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   obviusly the ground", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("situation changed dramaticly", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 2:
                        DangerousMIDlet.getTextRenderer().drawText(" while you where infligth.", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Heavy bombardments reshaped", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("the landscape with craters", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" and debris and they have", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" stepped up hostile patrols", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 3:
                        DangerousMIDlet.getTextRenderer().drawText("       in the area.", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  in ligth of these events", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  mission objectives have", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("         changed. ", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  Get out of the hotzone", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 4:
                        DangerousMIDlet.getTextRenderer().drawText("  in one piece and bring", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("      back the ACRV.", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" We have friendlys in the", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("checkpoints that can repair", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" and upgrade your ACRV.", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 5:
                        DangerousMIDlet.getTextRenderer().drawText("Move out as soon as possible ", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("new checkpoint coordinates", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("are encoded in this message.", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("       Control out.", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    // Page 6 ends the briefing, and keyPressed also clears the flag when the page
                    // reaches 6.
                    case 6:
                        this.briefingActive = false;
                        break;
                }
                break;

            case 2:
                switch(this.briefingPage)  {
                    case 0:
                        DangerousMIDlet.getTextRenderer().drawText("", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Starting Secure satcomlink", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 1:
                        DangerousMIDlet.getTextRenderer().drawText(" Bad news operative based,", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   on intercepted local ", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  transmissions you were,", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" pinpointed by one of the", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" patrols you meet meaning ", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 2:
                        DangerousMIDlet.getTextRenderer().drawText("  hostile interceptors are", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" inbound to your location ", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   evade them or take", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("them out if you are able.", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   be advised these are ", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 3:
                        DangerousMIDlet.getTextRenderer().drawText("  tougher that the ones ", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("    you faced so far.", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   the ensuing area is", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  filled with craters so", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" keep your eyes open for", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 4:
                        DangerousMIDlet.getTextRenderer().drawText("     the deep ones", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" the acrv migth be tough", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" but i still have to see", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   one that can climb.", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 5:
                        DangerousMIDlet.getTextRenderer().drawText("Move out as soon as possible", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("new checkpoint coordinates ", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("are encoded in this message", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("       Control out.", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 6:
                        this.briefingActive = false;
                        break;
                }
                break;

            case 3:
                switch (this.briefingPage)  {
                    case 0:
                        DangerousMIDlet.getTextRenderer().drawText("", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Starting Secure satcomlink", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 1:
                        DangerousMIDlet.getTextRenderer().drawText("   operative You have a ", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("    real talent to get ", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" yourself from the frying ", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("     pan to the fire.  ", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   while evading your", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 2:
                        DangerousMIDlet.getTextRenderer().drawText(" pursuers you managed to  ", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" place yourself in a mine ", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" field of size unknown...", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("still we were able to plot", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  a exit path with the ", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 3:
                        DangerousMIDlet.getTextRenderer().drawText("highest survival probability", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("       as possible...", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" And you wont like where ", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("       it leads...", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" well no point on ruining ", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 4:
                        DangerousMIDlet.getTextRenderer().drawText("  the surprise you will ", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  find out soon enough.", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 5:
                        DangerousMIDlet.getTextRenderer().drawText("Move out as soon as possible ", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("new checkpoint coordinates", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("are encoded in this message.", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("       Control out.", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 6:
                        this.briefingActive = false;
                        break;
                }
                break;

            case 4:
                switch(this.briefingPage)   {
                    case 0:
                        DangerousMIDlet.getTextRenderer().drawText("", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Starting Secure satcomlink", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 1:
                        DangerousMIDlet.getTextRenderer().drawText("  lady luck must have a", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" love hate thing with you.", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("you survived the mine field", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   just to get yourself", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  in the perimeter of a ", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 2:
                        DangerousMIDlet.getTextRenderer().drawText("   major hostile camp...", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("from the looks of it seems", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("you will still be able to", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  complete the original  ", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("objectives, if you manage", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 3:
                        DangerousMIDlet.getTextRenderer().drawText("to stay alive long enough", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("         that is.", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  Do i have to point out", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" that getting out of there", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  migth help your health? ", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 4:
                        DangerousMIDlet.getTextRenderer().drawText("  Especialy the part of", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("       keeping it?", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Move out!", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("new checkpoint coordinates", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 5:
                        DangerousMIDlet.getTextRenderer().drawText("are encoded in this message.", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("       Control out.", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 6:
                        this.briefingActive = false;
                        break;
                }
                break;

            case 5:
                switch(this.briefingPage)   {
                    case 0:
                        DangerousMIDlet.getTextRenderer().drawText("", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Starting Secure satcomlink", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 1:
                        DangerousMIDlet.getTextRenderer().drawText(" Okay operative, you are", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" almost on the clear you", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" just have to loose your", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("     pursuers...", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" which migth not be easy", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 2:
                        DangerousMIDlet.getTextRenderer().drawText("   since you just managed", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  to mobilize their entire", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   camp to hunt you...", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("You dont like easy do you?", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 3:
                        DangerousMIDlet.getTextRenderer().drawText(" anyway Congratulations", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  against all odds you ", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" managed to complete the  ", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("original mission objectives", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 4:
                        DangerousMIDlet.getTextRenderer().drawText(" head out to the retrieval", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" point for extraction and", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   you are home free.", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 5:
                        DangerousMIDlet.getTextRenderer().drawText("retrieval point coordinates", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("are encoded in this message.", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("     Control out.", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 6:
                        this.briefingActive = false;
                        break;
                }
                break;

            // Level 6 has no page 6 case. Pressing on from page 5 ends it through keyPressed.
            case 6:
                switch(this.briefingPage)   {
                    case 0:
                        DangerousMIDlet.getTextRenderer().drawText("", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Starting Secure satcomlink", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 1:
                        DangerousMIDlet.getTextRenderer().drawText("      Well, well...", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" not only you managed to", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  complete the contract ", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  you managed to stay ", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("     alive as well!", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 2:
                        DangerousMIDlet.getTextRenderer().drawText("  quite a feat operative.", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" we have sent the mission", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   report to the client. ", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  Needless to say we has", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 3:
                        DangerousMIDlet.getTextRenderer().drawText("      very pleased...", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Until he saw the surcharge", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   for the faulty intel ", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   he gave us that is.", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 4:
                        DangerousMIDlet.getTextRenderer().drawText("  But onto what really ", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("        matters.", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("     Congratulations.", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  You are now a member", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("     of the legion!", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 5:
                        DangerousMIDlet.getTextRenderer().drawText("   And we have just the", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   assignment for you...", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" Continues in episode 2... ", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break; }
                // Set after every level 6 page draw, so once this briefing ends, run takes its
                // end-of-game path with the record check before CommandoVoltar.
                this.briefingDone = 1;
                break;
            }
        }
    }

    // Turns the key states into player movement, firing and animation; the keys swap roles while the controls are rotated.
    private void processKeys(int keyStates) {
        // GameCanvas key bits: 2 up, 4 left, 32 right, 64 down, 256 fire. In landscape the roles
        // turn: left acts as up, right as down, down as horizontal -1 and up as horizontal +1.
        this.verticalMove = 0;
        horizontalMove = 0;
        if ((keyStates & 2) != 0 && !DangerousMIDlet.isLandscape(midlet) || (keyStates & 4) != 0 && DangerousMIDlet.isLandscape(midlet)) {
            upHoldFrames++;
        } else {
            upHoldFrames = 0;
        }
        // A fire volley is allowed when lastShotTime + 7 is below the tick, so at most one per 8
        // ticks: a shot at 100 allows the next at 108. The shot leaves only when none is active,
        // and one missile from the first free of getMissileCount slots. The time is stamped even
        // if neither launched.
        if ((keyStates & 256) != 0) {
            try {
                if (DangerousMIDlet.getLastShotTime() + 7 < DangerousMIDlet.getTick()) {
                    if (!DangerousMIDlet.shot().isActive()) {
                        // The shot starts 30 px right of and 67 px below the player's sprite
                        // position, with the player's direction.
                        DangerousMIDlet.shot().fire(DangerousMIDlet.player().getSprite().getX() + 30, DangerousMIDlet.player().getSprite().getY() + 67, DangerousMIDlet.player().getDirection());
                    }
                    this.index = 0;
                    while (this.index < DangerousMIDlet.getMissileCount(this.midlet)) {
                        if (!DangerousMIDlet.getMissiles()[this.index].isActive()) {
                            // Missiles start 39 px right of and 14 px below the player's sprite
                            // position.
                            DangerousMIDlet.getMissiles()[this.index].launch(DangerousMIDlet.player().getSprite().getX() + 39, DangerousMIDlet.player().getSprite().getY() + 14);
                            break;
                        }
                        ++this.index;
                    }
                    DangerousMIDlet.setLastShotTime(DangerousMIDlet.getTick());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Down moves by +1 vertically. With enhanced moves it also selects speed level 2, the
        // fastest scroll, with 20 px steps for scenery.
        if ((keyStates & 64) != 0 && !DangerousMIDlet.isLandscape(midlet) || (keyStates & 32) != 0 && DangerousMIDlet.isLandscape(midlet)) {
            this.verticalMove = 1;
            if (DangerousMIDlet.isEnhancedMoves()) {
                DangerousMIDlet.setSpeedLevel(midlet, 2);
                DangerousMIDlet.player().setAnimation(DangerousMIDlet.getSpeedLevel(midlet));
            }
            DangerousMIDlet.player().setAnimation(DangerousMIDlet.getSpeedLevel(midlet));
        } else if ((keyStates & 2) != 0 && !DangerousMIDlet.isLandscape(midlet) || (keyStates & 4) != 0 && DangerousMIDlet.isLandscape(midlet)) {
            // Up moves by -1 unless a lane stone has blocked upward moves. With enhanced moves it
            // selects speed 0 below 50 held frames and speed 1 above 50, and leaves the speed
            // unchanged at exactly 50.
            if (!DangerousMIDlet.isUpBlocked(midlet)) {
                this.verticalMove = -1;
            }
            if (DangerousMIDlet.isEnhancedMoves() && upHoldFrames < 50) {
                DangerousMIDlet.setSpeedLevel(midlet, 0);
                DangerousMIDlet.player().setAnimation(DangerousMIDlet.getSpeedLevel(midlet));
            } else if (DangerousMIDlet.isEnhancedMoves() && upHoldFrames > 50) {
                DangerousMIDlet.setSpeedLevel(midlet, 1);
                DangerousMIDlet.player().setAnimation(DangerousMIDlet.getSpeedLevel(midlet));
            }
            DangerousMIDlet.player().setAnimation(DangerousMIDlet.getSpeedLevel(midlet));
        } else {
            // With no vertical key, enhanced moves return to speed level 1.
            if (DangerousMIDlet.isEnhancedMoves()) {
                DangerousMIDlet.setSpeedLevel(midlet, 1);
                DangerousMIDlet.player().setAnimation(DangerousMIDlet.getSpeedLevel(midlet));
            }
            DangerousMIDlet.player().setAnimation(DangerousMIDlet.getSpeedLevel(midlet));
        }
        if ((keyStates & 4) != 0 && !DangerousMIDlet.isLandscape(midlet) || (keyStates & 64) != 0 && DangerousMIDlet.isLandscape(midlet)) {
            horizontalMove = -1;
        } else if ((keyStates & 32) != 0 && !DangerousMIDlet.isLandscape(midlet) || (keyStates & 2) != 0 && DangerousMIDlet.isLandscape(midlet)) {
            horizontalMove = 1;
        }
        try {
            // The player moves by the two steps. The third argument is 0 and the fourth is the
            // hard-mode flag.
            DangerousMIDlet.player().move(horizontalMove, this.verticalMove, 0, DangerousMIDlet.isHardMode());
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }
}
