package Game;

import java.util.Random;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Game canvas that owns the spawn and launch helpers; the entity pools themselves live behind
 * static accessors on DangerousMIDlet.
 */
public final class GameScreen extends GameCanvas implements Runnable {   
    private final DangerousMIDlet midlet;
    /**
     * index is shared scratch state: every pool search resets it to 0 and leaves it at the slot
     * used, or at the pool size if none was free.
     */
    private int index, altIndex, cursor, count;
    private Thread gameThread;
    private String statusText;
    private int[] xPositions;
    private int[] yPositions;
    private int[] laneXs;
    private int[] laneSpeeds;
    private int[] laneOffsets;
    private int[] bottomOffsets;
    private int initialX;
    private int midX;
    private int screenX;
    private int phase;
    private boolean isBurstActive;
    private boolean burstTimerSet;
    private int burstCooldown;
    private boolean fadeHoldTimer;
    // Horizontal offset added to the lane position when spawning a unit
    private int xPos;
    private int lastLaneIdx;
    private int shiftTimer;
    private int difficultyOffset;
    private boolean isFlashing;
    private boolean levelTextActive;
    private boolean isHudTextShown;
    private int p1Scraps;
    private int p2Scraps;
    private int levelTextTimer;
    private int animationTimer;

    public GameScreen(DangerousMIDlet midlet) {
        // Passing true suppresses key events for game-action keys, so those keys must be read by
        // polling key states.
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
        this.levelTextActive = false;
        this.isHudTextShown = false;
        this.p1Scraps = 0;
        this.p2Scraps = 0;
    }
    protected final void showNotify() {
        DangerousMIDlet.onCanvasShown(this.midlet, DangerousMIDlet.isPaused());
    }
    
    /**
     * Pauses and draws the menu overlay only while a game is running; sound is stopped in every
     * case.
     */
    protected final void hideNotify() {
        super.hideNotify();
        DangerousMIDlet.getSoundManager().stopAll();
        
        if (DangerousMIDlet.isInGame()) {
            DangerousMIDlet.setPaused(true);
            GameScreen.drawMenuOverlay();
        }
    }

    /**
     * Starts a new game thread on every call and always returns 1.
     */
    public final int startGame() {
        this.midlet.oasisoff();
        // The five life icons stack in one column at x 215, from y 240 for icon 4 down to y 280
        // for icon 0, 10 pixels apart.
        DangerousMIDlet.getLifeIcons()[4].moveTo(215, 240);
        DangerousMIDlet.getLifeIcons()[3].moveTo(215, 250);
        DangerousMIDlet.getLifeIcons()[2].moveTo(215, 260);
        DangerousMIDlet.getLifeIcons()[1].moveTo(215, 270);
        DangerousMIDlet.getLifeIcons()[0].moveTo(215, 280);
        if (DangerousMIDlet.isHintMode()) DangerousMIDlet.getStartHint().setPosition(208, 75);       
        DangerousMIDlet.getPlayer().reset();      
        DangerousMIDlet.setRunning(true);
        DangerousMIDlet.setGameOver(false);
        DangerousMIDlet.setScore(0);
        DangerousMIDlet.setLevelComplete(false);
        DangerousMIDlet.setBossActive(false);
        DangerousMIDlet.setLevel(1);
        this.phase = 0;
        DangerousMIDlet.getHud().moveTo(20, 50);        
        DangerousMIDlet.getProjectiles()[0].reset();
        DangerousMIDlet.getProjectiles()[1].reset();
        DangerousMIDlet.getProjectiles()[2].reset();
        DangerousMIDlet.getExplosions()[1].reset();
        DangerousMIDlet.getExplosions()[0].reset();
        DangerousMIDlet.getExplosions()[2].reset();
        DangerousMIDlet.getRockets()[0].reset();
        DangerousMIDlet.getRockets()[1].reset();
        DangerousMIDlet.getMissiles()[0].reset();
        DangerousMIDlet.getMissiles()[1].reset();
        DangerousMIDlet.getUnitBodies()[0].reset();
        DangerousMIDlet.getUnitTurrets()[0].reset();
        DangerousMIDlet.getUnitShadows()[0].reset();
        DangerousMIDlet.getUnitBodies()[1].reset();
        DangerousMIDlet.getUnitTurrets()[1].reset();
        DangerousMIDlet.getUnitShadows()[1].reset();
        DangerousMIDlet.getUnitBodies()[2].reset();
        DangerousMIDlet.getUnitTurrets()[2].reset();
        DangerousMIDlet.getUnitShadows()[2].reset();
        DangerousMIDlet.getUnitBodies()[3].reset();
        DangerousMIDlet.getUnitTurrets()[3].reset();
        DangerousMIDlet.getUnitShadows()[3].reset();
        DangerousMIDlet.getUnitBodies()[4].reset();
        DangerousMIDlet.getUnitTurrets()[4].reset();
        DangerousMIDlet.getUnitShadows()[4].reset();
        DangerousMIDlet.setScrollOffset(-7);
        // Parks the player off screen and then clears the flag, so the next moveToRetreat starts a
        // fresh retreat.
        DangerousMIDlet.getPlayer().retreatTo(-100, -100);
        DangerousMIDlet.getPlayer().retreating = false;
        DangerousMIDlet.getTextBox().clear();
        this.gameThread = new Thread(this);
        this.gameThread.start();
        return 1;
    }
    
    /**
     * Reseeds a new Random from the clock on every call, so calls within the same millisecond
     * return the same value.
     */
    private static int nextRandom() {
        Random r = new Random();
        r.setSeed(System.currentTimeMillis());
        return Math.abs(r.nextInt());
    }
    
    /**
     * laneIdx must be 0 to 2. The spawn x is yPositions[lane] + xPos, for example lane 1 gives 25
     * + 2 = 27 and lane 2 gives 48 + 7 = 55.
     */
    private void spawnUnit(int laneIdx) {     
        this.xPos = 2;
        if (laneIdx == 2) this.xPos = 7;       
        this.index = 0;
        while (this.index < 5) {
            // A slot counts as free when its turret is inactive; body, turret and shadow share
            // that index. With all five busy, nothing spawns.
            if (!DangerousMIDlet.getUnitTurrets()[this.index].isActive()) {
                DangerousMIDlet.getUnitBodies()[this.index].spawn(this.yPositions[laneIdx] + this.xPos, 320, laneIdx);
                DangerousMIDlet.getUnitTurrets()[this.index].spawn(this.yPositions[laneIdx] + this.xPos, 304, laneIdx);
                DangerousMIDlet.getUnitShadows()[this.index].spawn(this.yPositions[laneIdx] + this.xPos, 310, laneIdx);
                return;
            }
            this.index++;
        }
    }
    
    /**
     * Uses the first of three free slots and drops the shot when all are busy. In hint mode it
     * also sets burstCooldown 20 ticks ahead.
     */
    private void launchProjectile(int xPos, int yPos) {      
    this.index = 0;
        while (this.index < 3) {
            if (!DangerousMIDlet.getProjectiles()[this.index].isActive()) {
                DangerousMIDlet.getProjectiles()[this.index].launch(xPos, yPos);               
                if (DangerousMIDlet.isHintMode()) {
                    DangerousMIDlet.getProjectileHint().setPosition(216, 91);
                    DangerousMIDlet.setProjectileHintShown(true);
                    this.burstCooldown = DangerousMIDlet.getTick() + 20;
                }
                break;
            }
            this.index++;
        }
    }
    
    private void launchMissile(int xPos) {
        this.index = 0;
        while (this.index < 2) {
            if (!DangerousMIDlet.getMissiles()[this.index].isActive()) {
                // The negative sky height starts the missile above the visible top edge.
                DangerousMIDlet.getMissiles()[this.index].launch(xPos, -DangerousMIDlet.getSkyHeight());             
                if (DangerousMIDlet.isHintMode()) {
                    DangerousMIDlet.getMissileHint().setPosition(213, 124);
                    DangerousMIDlet.setMissileHintShown(true);
                    this.burstCooldown = DangerousMIDlet.getTick() + 20;
                    // Returning here has the same effect as the break below.
                    return;
                }
                break;
            }
            this.index++;
        }
    }
    
    private void launchRocket(int laneIdx) {  
        this.index = 0;
        while (this.index < 2) {
            if (!DangerousMIDlet.getRockets()[this.index].isActive()) {
                DangerousMIDlet.getRockets()[this.index].launch(this.yPositions[laneIdx], DangerousMIDlet.getSpawnY(), laneIdx);
                if (DangerousMIDlet.isHintMode()) {
                    DangerousMIDlet.getRocketHint().setPosition(215, 160);
                    DangerousMIDlet.setRocketHintShown(true);
                    // Rockets and mines push burstCooldown 16 ticks ahead, while projectiles and
                    // missiles push it 20.
                    this.burstCooldown = DangerousMIDlet.getTick() + 16;                    
                }
                break;
            }
            this.index++;
        }
    }
    
    private void launchMine(int laneIdx) {
        this.index = 0;
        while (this.index < 5) {
            if (!DangerousMIDlet.getMines()[this.index].isActive()) {
                // Mines sit 5 pixels right of the lane position, for example lane 2 gives 48 + 5 =
                // 53.
                DangerousMIDlet.getMines()[this.index].spawn(this.yPositions[laneIdx] + 5, DangerousMIDlet.getSpawnY(), laneIdx);
                if (DangerousMIDlet.isHintMode()) {
                    DangerousMIDlet.getMineHint().setPosition(215, 190);
                    DangerousMIDlet.setMineHintShown(true);
                    this.burstCooldown = DangerousMIDlet.getTick() + 16;
                }
                break;
            }
            this.index++;
        }
    }
    
    private void placePlayerAtHome() {
        DangerousMIDlet.getPlayer().placeAt(this.screenX, 300);
        DangerousMIDlet.getPlayer().atHome = true;
    }
    
    private void moveToRetreat() {        
        // The flag keeps a retreat that is already in progress from being restarted.
        if (!DangerousMIDlet.getPlayer().retreating) {
            DangerousMIDlet.getPlayer().retreatTo(this.midX, DangerousMIDlet.getSpawnY());
            DangerousMIDlet.getPlayer().retreating = true;
        }
    }
    
    private void advanceHome() {
        DangerousMIDlet.getPlayer().advanceTo(this.screenX, DangerousMIDlet.getSpawnY());
        DangerousMIDlet.getPlayer().advancing = true;
    }
    
    private void dropFromHome() {
        // The drop target is 15 pixels right of home, at 100 + 15 = 115.
        DangerousMIDlet.getPlayer().dropTo(this.screenX + 15, DangerousMIDlet.getSpawnY());
        DangerousMIDlet.getPlayer().dropping = true;
    }
   
    private void spawnEnemy() {  
        this.index = 0;
        while (this.index < 3) {
            if (!DangerousMIDlet.getEnemies()[this.index].isActive()) {
                // The x position ranges from 65 to 72 (65 + tick % 8), so spawns on nearby ticks
                // do not overlap exactly.
                DangerousMIDlet.getEnemies()[this.index].spawn(this.initialX + (DangerousMIDlet.getTick() % 8), DangerousMIDlet.getSpawnY(), 3);
                return;
            }
            this.index++;
        }
    }
    
    private void spawnSoldier() {
        this.index = 0;
        while (this.index < 3) {
            if (!DangerousMIDlet.getSoldiers()[this.index].isActive()) {
                // The x position ranges from 75 to 77.
                DangerousMIDlet.getSoldiers()[this.index].spawn(0x4B + (DangerousMIDlet.getTick() % 3), DangerousMIDlet.getSpawnY(), 3);
                return;
            }
            this.index++;
        }
    }
    
    private void spawnArcher() {
        this.index = 0;
        while (this.index < 3) {
            if (!DangerousMIDlet.getArchers()[this.index].isActive()) {
                // The x position ranges from 69 to 71.
                DangerousMIDlet.getArchers()[this.index].spawn(0x45 + (DangerousMIDlet.getTick() % 3), DangerousMIDlet.getSpawnY(), 3);
                return;
            }
            this.index++;
        }
    }
    
    private void spawnGuard() {
        this.index = 0;
        while (this.index < 3) {
            if (!DangerousMIDlet.getGuards()[this.index].isActive()) {
                // The x position ranges from 65 to 69.
                DangerousMIDlet.getGuards()[this.index].spawn(0x41 + (DangerousMIDlet.getTick() % 5), DangerousMIDlet.getSpawnY(), 3);
                return;
            }
            this.index++;
        }
    }
    
    private void spawnFlyer(int laneIdx) {
        this.index = 0;
        while (this.index < 2) {
            if (!DangerousMIDlet.getFlyers()[this.index].isActive()) {
                // laneIdx must be 0 to 2. Flyers start at -12, 12 or 35, so lane 0 starts partly
                // off the left edge.
                DangerousMIDlet.getFlyers()[this.index].spawn(this.laneOffsets[laneIdx], DangerousMIDlet.getSpawnY(), laneIdx);
                return;
            }
            this.index++;
        }
    }
    
    private void spawnRunner(int laneIdx) {
        this.index = 0;
        while (this.index < 4) {
            if (!DangerousMIDlet.getRunners()[this.index].isActive()) {
                // Despite the array name, these values are passed as the spawn x position; lane 0
                // starts at -5.
                DangerousMIDlet.getRunners()[this.index].spawn(this.laneSpeeds[laneIdx], DangerousMIDlet.getSpawnY(), laneIdx);
                return;
            }
            this.index++;
        }
    }
    
    private void spawnWalker(int laneIdx) {
        this.index = 0;
        while (this.index < 4) {
            if (!DangerousMIDlet.getWalkers()[this.index].isActive()) {
                DangerousMIDlet.getWalkers()[this.index].spawn(this.laneXs[laneIdx], DangerousMIDlet.getSpawnY(), laneIdx);
                return;
            }
            this.index++;
        }
    }
    
    private static void spawnBoss() {
        // Only one boss exists, and a call while it is active does nothing.
        if (!DangerousMIDlet.getBoss().isActive()) {
            DangerousMIDlet.getBoss().spawn(0x64, DangerousMIDlet.getSpawnY(), 0);
        }
    }
     
    private void showLevelTitle() {
        // Levels outside 1 to 6 show no text, but levelTextActive is still set.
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
        this.levelTextActive = true;
    }
    
    private void hideLevelTitle() {
        DangerousMIDlet.getTextBox().clear();
        this.levelTextActive = false;
    }
}
