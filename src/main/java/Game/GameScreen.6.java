package Game;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * A game canvas whose run method is the game thread. It advances every game object held by
 * DangerousMIDlet, drives the end-of-patrol sequence, moves on to the next level or the result
 * screens, and draws each frame.
 */
public final class GameScreen extends GameCanvas implements Runnable {

    // === Main loop state ===
    private int index, altIndex;
    private int cursor;
    /**
     * Score still to be added (positive) or removed (negative). The run loop drains it a few steps
     * per frame.
     */
    private int count;
    private Thread gameThread;
    private String statusText;

    // === Tables (xPositions holds the score digits) ===
    private int[] xPositions, yPositions;
    private int[] laneXs, laneSpeeds, laneOffsets, bottomOffsets;
    private int baseSpawnX, homeX, counter;

    // === Level transition state and timers ===
    private boolean inTransition;
    private int laneIndex;
    /**
     * Exit sequence state. 0 means playing or waiting out the exit, 1 means the exit deadline has
     * passed and cleanup is due, and 2 means cleanup is done and the next frame starts the next
     * level and sets this back to 0.
     */
    private int briefingDone;
    /**
     * Tick deadline for the exit sequence, set 30 ticks after completion. 0 means no exit sequence
     * is armed.
     */
    private int bonus;
    /**
     * Tick at which the exit sequence began. It is advanced once per transition frame and compared
     * against bonus.
     */
    private int endStartTick;

    // === Briefing flags ===
    private boolean briefingActive;
    /**
     * Set during the exit sequence and cleared when the next briefing opens.
     */
    private boolean isLevelTextShown;

    // === Auxiliary ===
    private boolean animating;
    private int auxA, auxB, auxC, auxD;

    // MIDlet reference
    private final DangerousMIDlet midlet;

    /**
     * Main game loop
     */
    public final void run() {
        // Set the level of the gunner groups from the difficulty
        if (DangerousMIDlet.getDifficulty() > 2) {
            // Difficulty above 4 gives level 3, difficulty 3 or 4 gives level 2, and 2 or below
            // gives level 1. The level is applied to all three gunners and both heavy gunners
            // once, before the loop starts.
            if (DangerousMIDlet.getDifficulty() > 4) {
                DangerousMIDlet.getGunners()[0].setLevel(3);
                DangerousMIDlet.getGunners()[1].setLevel(3);
                DangerousMIDlet.getGunners()[2].setLevel(3);
                DangerousMIDlet.getHeavyGunners()[0].setLevel(3);
                DangerousMIDlet.getHeavyGunners()[1].setLevel(3);
            } else {
                DangerousMIDlet.getGunners()[0].setLevel(2);
                DangerousMIDlet.getGunners()[1].setLevel(2);
                DangerousMIDlet.getGunners()[2].setLevel(2);
                DangerousMIDlet.getHeavyGunners()[0].setLevel(2);
                DangerousMIDlet.getHeavyGunners()[1].setLevel(2);
            }
        } else {
            DangerousMIDlet.getGunners()[0].setLevel(1);
            DangerousMIDlet.getGunners()[1].setLevel(1);
            DangerousMIDlet.getGunners()[2].setLevel(1);
            DangerousMIDlet.getHeavyGunners()[0].setLevel(1);
            DangerousMIDlet.getHeavyGunners()[1].setLevel(1);
        }

        // Each pass is one frame: score, input and projectiles first, then movement, then the exit
        // sequence, then drawing and a 15 ms sleep.
        while (DangerousMIDlet.isRunning()) {
            if (!DangerousMIDlet.isPaused()) {
                try {
                    // ── Score display update ──────────────────────────────────────
                    statusText = Integer.toString(DangerousMIDlet.getScore());
                    // Splits the score into decimal digits, most significant first, and fills up
                    // to five entries with zero. The reverse loop below then fills the digit
                    // sprites so that digit sprite 0 shows the ones place. A score of 305 gives
                    // xPositions {3,0,5,0,0} and digit sprites 0 to 4 showing 5,0,3,0,0. The
                    // reverse loop indexes digit sprites by string length, so the score must fit
                    // in five digits.
                    index = 0;
                    while (index < 5) {
                        if (index < statusText.length()) {
                            xPositions[index] = Integer.parseInt(
                                    statusText.substring(index, index + 1)
                            );
                        } else {
                            xPositions[index] = 0;
                        }
                        index++;
                    }

                    // All five digit sprites are zeroed first, so high digits left over from a
                    // longer earlier score do not stay on screen.
                    index = 0;
                    while (index < 5) {
                        DangerousMIDlet.getScoreDigits()[index].setDigit(0);
                        index++;
                    }

                    altIndex = 0;
                    for (index = statusText.length() - 1; index >= 0; index--) {
                        DangerousMIDlet.getScoreDigits()[index].setDigit(xPositions[altIndex]);
                        altIndex++;
                    }

                    // ── Score animation (counting up/down) ───────────────────────
                    if (count > 0) {
                        // Drains the pending score by at most 1000 + 100 + 10 + 1 per frame, so
                        // the score visibly counts. All tests but the last are strict: a count of
                        // 1234 adds 1111 and leaves 123, while a count of exactly 1000 skips the
                        // 1000 step, adds 111 and leaves 889.
                        if (count > 1000) { DangerousMIDlet.addScore(1000); count -= 1000; }
                        if (count > 100)  { DangerousMIDlet.addScore(100);  count -= 100;  }
                        if (count > 10)   { DangerousMIDlet.addScore(10);   count -= 10;   }
                        if (count >= 1)   { DangerousMIDlet.addScore(1);    count -= 1;    }
                    } else if (count < 0) {
                        if (count < -1000) { DangerousMIDlet.subtractScore(1000); count += 1000; }
                        if (count < -100)  { DangerousMIDlet.subtractScore(100);  count += 100;  }
                        if (count < -10)   { DangerousMIDlet.subtractScore(10);   count += 10;   }
                        if (count <= -1)   { DangerousMIDlet.subtractScore(1);    count += 1;    }
                    }

                    // Subtraction can drop the score below zero, so it is clamped. Any negative
                    // count still pending keeps being applied and clamped on later frames.
                    if (DangerousMIDlet.getScore() < 0) {
                        DangerousMIDlet.setScore(0);
                    }

                    refreshLifeIcons();  // Update life icons
                    updateGame();

                    // ── Input polling ─────────────────────────────────────────────
                    DangerousMIDlet.setKeys(getKeyStates());
                    // Key input is ignored while the player is hit or the exit sequence runs.
                    if (!DangerousMIDlet.isPlayerHit() && !inTransition) {
                        processKeys(DangerousMIDlet.getKeys());
                    }

                    updateItems();

                    // ── Projectiles; a gunner level with the player fires ────────
                    for (index = 0; index < 3; index++) {
                        if (DangerousMIDlet.getProjectiles()[index].isActive()) {
                            DangerousMIDlet.getProjectiles()[index].move();

                            // Projectiles are hidden once they pass below y 320 or to the left of
                            // x -10.
                            if (DangerousMIDlet.getProjectiles()[index].getSprite().getY() > 320
                                    || DangerousMIDlet.getProjectiles()[index].getSprite().getX() < -10) {
                                DangerousMIDlet.getProjectiles()[index].hide();
                            }
                        }
                        // A gunner fires only when it is within 40 pixels above or below the
                        // player, and only on every tenth tick.
                        if (DangerousMIDlet.getGunners()[index].isActive()
                                && DangerousMIDlet.getGunners()[index].getSprite().getY() - 40
                                   < DangerousMIDlet.getPlayer().getSprite().getY()
                                && DangerousMIDlet.getGunners()[index].getSprite().getY() + 40
                                   > DangerousMIDlet.getPlayer().getSprite().getY()
                                && DangerousMIDlet.getTick() % 10 == 0) {
                            DangerousMIDlet.getGunners()[index]
                                    .fireAt(DangerousMIDlet.getPlayer().getPosition());
                            // This break lets at most one gunner fire per frame. It also ends the
                            // loop, so projectiles with a higher index are not moved on that
                            // frame.
                            break;
                        }
                    }

                } catch (Exception ex) {
                    // An exception skips the rest of this section for the frame but keeps the loop
                    // running.
                    ex.printStackTrace();
                }
            }

            // ── Sprite movement updates ───────────────────────────────────────────
            if (!DangerousMIDlet.isPlayerHit() && !DangerousMIDlet.isPaused()) {

                // World objects move only outside the exit sequence.
                if (!inTransition) {
                    try {
                        DangerousMIDlet.getPlayer().update();

                        for (index = 0; index < 2; index++) {
                            if (DangerousMIDlet.getHeavyGunners()[index].isActive()) {
                                // getSpeed is expected to return 0, 1 or 2. With any other value
                                // these switches move nothing. Heavy gunner steps of 4, 2 and 1
                                // shrink as speed rises, unlike the scenery steps.
                                switch (DangerousMIDlet.getSpeed(midlet)) {
                                    case 0 -> DangerousMIDlet.getHeavyGunners()[index].move(4);
                                    case 1 -> DangerousMIDlet.getHeavyGunners()[index].move(2);
                                    case 2 -> DangerousMIDlet.getHeavyGunners()[index].move(1);
                                }
                                // A heavy gunner fires only while it is above the player, with y
                                // greater than -110, and on every tenth tick. tick % 3 passes a
                                // value from 0 to 2.
                                if (DangerousMIDlet.getHeavyGunners()[index].getSprite().getY()
                                        < DangerousMIDlet.getPlayer().getSprite().getY()
                                        && DangerousMIDlet.getTick() % 10 == 0
                                        && DangerousMIDlet.getHeavyGunners()[index].getSprite().getY() > -110) {
                                    DangerousMIDlet.getHeavyGunners()[index]
                                            .fire(DangerousMIDlet.getTick() % 3,
                                               DangerousMIDlet.getPlayer().getPosition());
                                }
                                // Only an exact y of 230 hides a heavy gunner, so its step sizes
                                // must be able to land on 230.
                                if (DangerousMIDlet.getHeavyGunners()[index].getSprite().getY() == 230) {
                                    DangerousMIDlet.getHeavyGunners()[index].hide();
                                }
                            }
                        }

                        for (index = 0; index < 5; index++) {
                            if (DangerousMIDlet.getFloaters()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeed(midlet)) {
                                    case 0 -> DangerousMIDlet.getFloaters()[index].move(5);
                                    case 1 -> DangerousMIDlet.getFloaters()[index].move(10);
                                    case 2 -> DangerousMIDlet.getFloaters()[index].move(20);
                                }
                                if (DangerousMIDlet.getFloaters()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getFloaters()[index].hide();
                                }
                            }
                        }

                        for (index = 0; index < 2; index++) {
                            if (DangerousMIDlet.getMines()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeed(midlet)) {
                                    case 0 -> DangerousMIDlet.getMines()[index].getSprite().move(0, -5);
                                    case 1 -> DangerousMIDlet.getMines()[index].getSprite().move(0, -10);
                                    case 2 -> DangerousMIDlet.getMines()[index].getSprite().move(0, -20);
                                }
                                // The mine triggers the first frame its y reaches the player's y.
                                // The isTriggered check keeps it from triggering again.
                                if (DangerousMIDlet.getMines()[index].getSprite().getY()
                                        >= DangerousMIDlet.getPlayer().getSprite().getY()
                                        && !DangerousMIDlet.getMines()[index].isTriggered()) {
                                    DangerousMIDlet.getMines()[index].trigger();
                                }
                                if (DangerousMIDlet.getMines()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getMines()[index].hide();
                                }
                            }
                            // Shots are dropped above y -100, nearer the top than the -220 limit
                            // used for scenery.
                            if (DangerousMIDlet.getShots()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeed(midlet)) {
                                    case 0 -> DangerousMIDlet.getShots()[index].move(-7);
                                    case 1 -> DangerousMIDlet.getShots()[index].move(-14);
                                    case 2 -> DangerousMIDlet.getShots()[index].move(-28);
                                }
                                if (DangerousMIDlet.getShots()[index].getSprite().getY() < -100) {
                                    DangerousMIDlet.getShots()[index].hide();
                                }
                            }
                        }

                        for (index = 0; index < 3; index++) {
                            if (DangerousMIDlet.getGunners()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeed(midlet)) {
                                    case 0 -> DangerousMIDlet.getGunners()[index].move(8);
                                    case 1 -> DangerousMIDlet.getGunners()[index].move(4);
                                    case 2 -> DangerousMIDlet.getGunners()[index].move(2);
                                }
                                // Gunners are also hidden only at an exact y of 230, so the 8, 4
                                // and 2 steps must be able to reach it.
                                if (DangerousMIDlet.getGunners()[index].getSprite().getY() == 230) {
                                    DangerousMIDlet.getGunners()[index].hide();
                                }
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    updateSprites();

                    // Scroll the world objects upward at the current speed
                    if (!DangerousMIDlet.isPlayerHit()) {
                        // Scenery moves up 5, 10 or 20 pixels per frame by speed. Mines, barrels,
                        // buoys and crates use the same steps, so they keep their spacing.
                        for (index = 0; index < 5; index++) {
                            if (DangerousMIDlet.getObstacleTops()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeed(midlet)) {
                                    case 0 -> {
                                        DangerousMIDlet.getObstacleBases()[index].getSprite().move(0, -5);
                                        DangerousMIDlet.getObstacleTops()[index].getSprite().move(0, -5);
                                        DangerousMIDlet.getObstacleMarks()[index].getSprite().move(0, -5);
                                    }
                                    case 1 -> {
                                        DangerousMIDlet.getObstacleBases()[index].getSprite().move(0, -10);
                                        DangerousMIDlet.getObstacleTops()[index].getSprite().move(0, -10);
                                        DangerousMIDlet.getObstacleMarks()[index].getSprite().move(0, -10);
                                    }
                                    case 2 -> {
                                        DangerousMIDlet.getObstacleBases()[index].getSprite().move(0, -20);
                                        DangerousMIDlet.getObstacleTops()[index].getSprite().move(0, -20);
                                        DangerousMIDlet.getObstacleMarks()[index].getSprite().move(0, -20);
                                    }
                                }
                                // The top sprite drives all three parts. Its activity gates their
                                // movement and its y decides when all three are deactivated, so
                                // the three must move by the same step. They are deactivated with
                                // setActive instead of hide.
                                if (DangerousMIDlet.getObstacleTops()[index].getSprite().getY() < -230) {
                                    DangerousMIDlet.getObstacleBases()[index].setActive(false);
                                    DangerousMIDlet.getObstacleTops()[index].setActive(false);
                                    DangerousMIDlet.getObstacleMarks()[index].setActive(false);
                                }
                            }
                        }

                        for (index = 0; index < 2; index++) {
                            if (DangerousMIDlet.getDebris()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeed(midlet)) {
                                    case 0 -> DangerousMIDlet.getDebris()[index].getSprite().move(0, -5);
                                    case 1 -> DangerousMIDlet.getDebris()[index].getSprite().move(0, -10);
                                    case 2 -> DangerousMIDlet.getDebris()[index].getSprite().move(0, -20);
                                }
                                if (DangerousMIDlet.getDebris()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getDebris()[index].hide();
                                }
                            }
                        }

                        // Rocks, plants, shells and wrecks drift 1 pixel per frame at every speed.
                        for (index = 0; index < 2; index++) {
                            if (DangerousMIDlet.getRocks()[index].isActive()) {
                                DangerousMIDlet.getRocks()[index].getSprite().move(0, -1);
                                if (DangerousMIDlet.getRocks()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getRocks()[index].hide();
                                }
                            }
                            if (DangerousMIDlet.getPlants()[index].isActive()) {
                                DangerousMIDlet.getPlants()[index].getSprite().move(0, -1);
                                if (DangerousMIDlet.getPlants()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getPlants()[index].hide();
                                }
                            }
                            if (DangerousMIDlet.getShells()[index].isActive()) {
                                DangerousMIDlet.getShells()[index].getSprite().move(0, -1);
                                if (DangerousMIDlet.getShells()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getShells()[index].hide();
                                }
                            }
                            if (DangerousMIDlet.getWrecks()[index].isActive()) {
                                DangerousMIDlet.getWrecks()[index].getSprite().move(0, -1);
                                if (DangerousMIDlet.getWrecks()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getWrecks()[index].hide();
                                }
                            }
                            if (DangerousMIDlet.getBubbles()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeed(midlet)) {
                                    case 0 -> DangerousMIDlet.getBubbles()[index].getSprite().move(0, -5);
                                    case 1 -> DangerousMIDlet.getBubbles()[index].getSprite().move(0, -10);
                                    case 2 -> DangerousMIDlet.getBubbles()[index].getSprite().move(0, -20);
                                }
                                if (DangerousMIDlet.getBubbles()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getBubbles()[index].hide();
                                }
                            }
                        }

                        // The backdrop moves 1 pixel per frame and is never hidden here.
                        if (DangerousMIDlet.getBackdrop().isActive()) {
                            DangerousMIDlet.getBackdrop().getSprite().move(0, -1);
                        }

                        // Weeds, stones and logs step 2, 3 or 5 pixels and corals 1, 2 or 4, all
                        // slower than the 5, 10 or 20 used for scenery.
                        for (index = 0; index < 3; index++) {
                            if (DangerousMIDlet.getWeeds()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeed(midlet)) {
                                    case 0 -> DangerousMIDlet.getWeeds()[index].getSprite().move(0, -2);
                                    case 1 -> DangerousMIDlet.getWeeds()[index].getSprite().move(0, -3);
                                    case 2 -> DangerousMIDlet.getWeeds()[index].getSprite().move(0, -5);
                                }
                                if (DangerousMIDlet.getWeeds()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getWeeds()[index].hide();
                                }
                            }
                            if (DangerousMIDlet.getCorals()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeed(midlet)) {
                                    case 0 -> DangerousMIDlet.getCorals()[index].getSprite().move(0, -1);
                                    case 1 -> DangerousMIDlet.getCorals()[index].getSprite().move(0, -2);
                                    case 2 -> DangerousMIDlet.getCorals()[index].getSprite().move(0, -4);
                                }
                                if (DangerousMIDlet.getCorals()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getCorals()[index].hide();
                                }
                            }
                            if (DangerousMIDlet.getStones()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeed(midlet)) {
                                    case 0 -> DangerousMIDlet.getStones()[index].getSprite().move(0, -2);
                                    case 1 -> DangerousMIDlet.getStones()[index].getSprite().move(0, -3);
                                    case 2 -> DangerousMIDlet.getStones()[index].getSprite().move(0, -5);
                                }
                                if (DangerousMIDlet.getStones()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getStones()[index].hide();
                                }
                            }
                            if (DangerousMIDlet.getLogs()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeed(midlet)) {
                                    case 0 -> DangerousMIDlet.getLogs()[index].getSprite().move(0, -2);
                                    case 1 -> DangerousMIDlet.getLogs()[index].getSprite().move(0, -3);
                                    case 2 -> DangerousMIDlet.getLogs()[index].getSprite().move(0, -5);
                                }
                                if (DangerousMIDlet.getLogs()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getLogs()[index].hide();
                                }
                            }
                        }

                        for (index = 0; index < 3; index++) {
                            if (DangerousMIDlet.getBarrels()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeed(midlet)) {
                                    case 0 -> DangerousMIDlet.getBarrels()[index].getSprite().move(0, -5);
                                    case 1 -> DangerousMIDlet.getBarrels()[index].getSprite().move(0, -10);
                                    case 2 -> DangerousMIDlet.getBarrels()[index].getSprite().move(0, -20);
                                }
                                if (DangerousMIDlet.getBarrels()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getBarrels()[index].hide();
                                }
                            }
                        }

                        for (index = 0; index < 5; index++) {
                            if (DangerousMIDlet.getBuoys()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeed(midlet)) {
                                    case 0 -> DangerousMIDlet.getBuoys()[index].getSprite().move(0, -5);
                                    case 1 -> DangerousMIDlet.getBuoys()[index].getSprite().move(0, -10);
                                    case 2 -> DangerousMIDlet.getBuoys()[index].getSprite().move(0, -20);
                                }
                                if (DangerousMIDlet.getBuoys()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getBuoys()[index].hide();
                                }
                            }
                        }

                        for (index = 0; index < 4; index++) {
                            if (DangerousMIDlet.getCrates()[index].isActive()) {
                                switch (DangerousMIDlet.getSpeed(midlet)) {
                                    case 0 -> DangerousMIDlet.getCrates()[index].getSprite().move(0, -5);
                                    case 1 -> DangerousMIDlet.getCrates()[index].getSprite().move(0, -10);
                                    case 2 -> DangerousMIDlet.getCrates()[index].getSprite().move(0, -20);
                                }
                                if (DangerousMIDlet.getCrates()[index].getSprite().getY() < -220) {
                                    DangerousMIDlet.getCrates()[index].hide();
                                }
                            }
                        }

                        // The fortress and its parts move together
                        DangerousMIDlet.getTick();
                        if (DangerousMIDlet.getFortress().isActive()) {
                            switch (DangerousMIDlet.getSpeed(midlet)) {
                                case 0 -> {
                                    // At speed 0 the fortress moves 1 pixel only on even ticks, at
                                    // speed 1 it moves 1 pixel every frame, and at speed 2 it
                                    // moves 2 pixels. All thirteen sprites must get the same step
                                    // or the parts drift apart.
                                    if (DangerousMIDlet.getTick() % 2 == 0) {
                                        DangerousMIDlet.getFortress().getSprite().move(0, -1);
                                        DangerousMIDlet.getFortressGuns()[0].getSprite().move(0, -1);
                                        DangerousMIDlet.getFortressGuns()[1].getSprite().move(0, -1);
                                        DangerousMIDlet.getFortressTowers()[0].getSprite().move(0, -1);
                                        DangerousMIDlet.getFortressTowers()[1].getSprite().move(0, -1);
                                        DangerousMIDlet.getFortressFlags()[0].getSprite().move(0, -1);
                                        DangerousMIDlet.getFortressFlags()[1].getSprite().move(0, -1);
                                        DangerousMIDlet.getFortressLights()[0].getSprite().move(0, -1);
                                        DangerousMIDlet.getFortressLights()[1].getSprite().move(0, -1);
                                        DangerousMIDlet.getFortressDoors()[0].getSprite().move(0, -1);
                                        DangerousMIDlet.getFortressDoors()[1].getSprite().move(0, -1);
                                        DangerousMIDlet.getFortressWalls()[0].getSprite().move(0, -1);
                                        DangerousMIDlet.getFortressWalls()[1].getSprite().move(0, -1);
                                    }
                                }
                                case 1 -> {
                                    DangerousMIDlet.getFortress().getSprite().move(0, -1);
                                    DangerousMIDlet.getFortressGuns()[0].getSprite().move(0, -1);
                                    DangerousMIDlet.getFortressGuns()[1].getSprite().move(0, -1);
                                    DangerousMIDlet.getFortressTowers()[0].getSprite().move(0, -1);
                                    DangerousMIDlet.getFortressTowers()[1].getSprite().move(0, -1);
                                    DangerousMIDlet.getFortressFlags()[0].getSprite().move(0, -1);
                                    DangerousMIDlet.getFortressFlags()[1].getSprite().move(0, -1);
                                    DangerousMIDlet.getFortressLights()[0].getSprite().move(0, -1);
                                    DangerousMIDlet.getFortressLights()[1].getSprite().move(0, -1);
                                    DangerousMIDlet.getFortressDoors()[0].getSprite().move(0, -1);
                                    DangerousMIDlet.getFortressDoors()[1].getSprite().move(0, -1);
                                    DangerousMIDlet.getFortressWalls()[0].getSprite().move(0, -1);
                                    DangerousMIDlet.getFortressWalls()[1].getSprite().move(0, -1);
                                }
                                case 2 -> {
                                    DangerousMIDlet.getFortress().getSprite().move(0, -2);
                                    DangerousMIDlet.getFortressGuns()[0].getSprite().move(0, -2);
                                    DangerousMIDlet.getFortressGuns()[1].getSprite().move(0, -2);
                                    DangerousMIDlet.getFortressTowers()[0].getSprite().move(0, -2);
                                    DangerousMIDlet.getFortressTowers()[1].getSprite().move(0, -2);
                                    DangerousMIDlet.getFortressFlags()[0].getSprite().move(0, -2);
                                    DangerousMIDlet.getFortressFlags()[1].getSprite().move(0, -2);
                                    DangerousMIDlet.getFortressLights()[0].getSprite().move(0, -2);
                                    DangerousMIDlet.getFortressLights()[1].getSprite().move(0, -2);
                                    DangerousMIDlet.getFortressDoors()[0].getSprite().move(0, -2);
                                    DangerousMIDlet.getFortressDoors()[1].getSprite().move(0, -2);
                                    DangerousMIDlet.getFortressWalls()[0].getSprite().move(0, -2);
                                    DangerousMIDlet.getFortressWalls()[1].getSprite().move(0, -2);
                                }
                            }
                            // The fortress and its twelve parts are hidden together once the
                            // fortress is more than its height plus 20 pixels above the top. With
                            // a height of 100 that means a y below -120.
                            if (DangerousMIDlet.getFortress().getSprite().getY()
                                    < -DangerousMIDlet.getFortressHeight() - 20) {
                                DangerousMIDlet.getFortress().hide();
                                DangerousMIDlet.getFortressGuns()[0].hide();
                                DangerousMIDlet.getFortressGuns()[1].hide();
                                DangerousMIDlet.getFortressTowers()[0].hide();
                                DangerousMIDlet.getFortressTowers()[1].hide();
                                DangerousMIDlet.getFortressFlags()[0].hide();
                                DangerousMIDlet.getFortressFlags()[1].hide();
                                DangerousMIDlet.getFortressLights()[0].hide();
                                DangerousMIDlet.getFortressLights()[1].hide();
                                DangerousMIDlet.getFortressDoors()[0].hide();
                                DangerousMIDlet.getFortressDoors()[1].hide();
                                DangerousMIDlet.getFortressWalls()[0].hide();
                                DangerousMIDlet.getFortressWalls()[1].hide();
                            }
                        }

                        // Pickups and sign
                        switch (DangerousMIDlet.getSpeed(midlet)) {
                            // Pickups and the sign follow one rate scheme. At speed 0 the main
                            // pickup and the sign move on even ticks and the other pickups every
                            // third tick. At speed 1 the main pickup and the sign move every frame
                            // and the others on even ticks. At speed 2 the main pickup moves
                            // twice, the sign 2 pixels and the others once.
                            case 0 -> {
                                if (DangerousMIDlet.getTick() % 2 == 0) {
                                    if (DangerousMIDlet.getPickups().mainPickupActive)
                                        DangerousMIDlet.getPickups().moveMainPickup();
                                    if (DangerousMIDlet.getSign().isActive())
                                        DangerousMIDlet.getSign().getSprite().move(0, -1);
                                }
                                if (DangerousMIDlet.getTick() % 3 == 0) {
                                    if (DangerousMIDlet.getPickups().firstPickupActive)
                                        DangerousMIDlet.getPickups().moveFirstPickup();
                                    if (DangerousMIDlet.getPickups().secondPickupActive)
                                        DangerousMIDlet.getPickups().moveSecondPickup();
                                    if (DangerousMIDlet.getPickups().thirdPickupActive)
                                        DangerousMIDlet.getPickups().moveThirdPickup();
                                }
                            }
                            case 1 -> {
                                if (DangerousMIDlet.getPickups().mainPickupActive)
                                    DangerousMIDlet.getPickups().moveMainPickup();
                                if (DangerousMIDlet.getSign().isActive())
                                    DangerousMIDlet.getSign().getSprite().move(0, -1);
                                if (DangerousMIDlet.getTick() % 2 == 0) {
                                    if (DangerousMIDlet.getPickups().firstPickupActive)
                                        DangerousMIDlet.getPickups().moveFirstPickup();
                                    if (DangerousMIDlet.getPickups().secondPickupActive)
                                        DangerousMIDlet.getPickups().moveSecondPickup();
                                    if (DangerousMIDlet.getPickups().thirdPickupActive)
                                        DangerousMIDlet.getPickups().moveThirdPickup();
                                }
                            }
                            case 2 -> {
                                if (DangerousMIDlet.getSign().isActive())
                                    DangerousMIDlet.getSign().getSprite().move(0, -2);
                                if (DangerousMIDlet.getPickups().mainPickupActive) {
                                    DangerousMIDlet.getPickups().moveMainPickup();
                                    DangerousMIDlet.getPickups().moveMainPickup();
                                }
                                if (DangerousMIDlet.getPickups().firstPickupActive)
                                    DangerousMIDlet.getPickups().moveFirstPickup();
                                if (DangerousMIDlet.getPickups().secondPickupActive)
                                    DangerousMIDlet.getPickups().moveSecondPickup();
                                if (DangerousMIDlet.getPickups().thirdPickupActive)
                                    DangerousMIDlet.getPickups().moveThirdPickup();
                            }
                        }

                        // This check runs whether or not the sign is active.
                        if (DangerousMIDlet.getSign().getSprite().getY() < -220) {
                            DangerousMIDlet.getSign().hide();
                        }
                    } // end !isPlayerHit

                    if (DangerousMIDlet.getExplosion().isActive()) {
                        DangerousMIDlet.getExplosion().update();
                    }

                } else { // inTransition
                    // During the exit sequence the scenery stands still while sprites and any
                    // explosion keep animating.
                    updateSprites();

                    if (DangerousMIDlet.getExplosion().isActive()) {
                        DangerousMIDlet.getExplosion().update();
                    }
                }

            } else if (DangerousMIDlet.isPlayerHit()) {
                DangerousMIDlet.getPlayer().updateHit();
                // While the player is hit, only the hit animation runs. A panel x of -300, the
                // parked position set when leaving this screen, starts resetPatrol.
                if (DangerousMIDlet.getPanelSprite().getX() == -300) {
                    resetPatrol();
                }
            }

            // ── Player exit during transition, otherwise scroll ──────────
            if (!DangerousMIDlet.isPlayerHit()) {
                // During the exit sequence the player drops 10 pixels per frame and endStartTick
                // counts the frames. Scrolling runs only in normal, unpaused play.
                if (inTransition) {
                    DangerousMIDlet.getPlayer().move(0, 10);
                    endStartTick++;
                } else if (!DangerousMIDlet.isPaused()) {
                    DangerousMIDlet.scroll();
                }
            }

            // ── Level completion sequence ────────────────────────────────
            if (DangerousMIDlet.isPatrolComplete()
                    && briefingDone == 0
                    && bonus == 0
                    && !DangerousMIDlet.isPlayerHit()) {

                inTransition = true;
                // Arms the exit sequence: bonus becomes a deadline 30 ticks ahead and endStartTick
                // starts at the current tick. endStartTick then gains one per transition frame, so
                // with a tick of 500 the deadline is 530 and the next branch fires once
                // endStartTick reaches 531.
                bonus = DangerousMIDlet.getTick() + 30;
                endStartTick = DangerousMIDlet.getTick();
                DangerousMIDlet.getMessages().show("Congratulations.", 170, 90);
                DangerousMIDlet.getMessages().show("you survived the patrol.", 150, 60);

            } else if (DangerousMIDlet.isPatrolComplete()
                    && briefingDone == 0
                    && bonus < endStartTick) {

                // Deadline passed. The cleanup branch below runs in this same frame and sets
                // briefingDone to 2, so the next-level branch runs on the following frame.
                briefingDone = 1;
                DangerousMIDlet.setResult(1);

            } else if (DangerousMIDlet.isPatrolComplete()
                    && briefingDone == 0
                    && bonus > DangerousMIDlet.getTick()
                    && !DangerousMIDlet.isPlayerHit()) {

                // The step is endStartTick minus the current tick. At 1 the level text flag is
                // set. At 5, 10, 15, 20 and 25 a dot is added, each 10 pixels lower (y 140 to
                // 180), with x going 80, 78, 75, 78, 80.
                switch (endStartTick - DangerousMIDlet.getTick()) {
                    case 1  -> isLevelTextShown = true;
                    case 5  -> DangerousMIDlet.getMessages().show(".", 80, 140);
                    case 10 -> DangerousMIDlet.getMessages().show(".", 78, 150);
                    case 15 -> DangerousMIDlet.getMessages().show(".", 75, 160);
                    case 20 -> DangerousMIDlet.getMessages().show(".", 78, 170);
                    case 25 -> DangerousMIDlet.getMessages().show(".", 80, 180);
                }
            }

            // ── Transition to next level ──────────────────────────────────
            if (briefingDone == 2) {
                DangerousMIDlet.setPatrolComplete(false);
                briefingDone = 0;
                inTransition = false;

                // Only a stage result of 1 opens the briefing panel and screen 3. The briefing
                // loop after the main loop keeps drawing while briefingActive stays true.
                if (DangerousMIDlet.getStageResult() == 1) {
                    // Show the briefing
                    isLevelTextShown = false;
                    briefingActive = true;
                    DangerousMIDlet.getPanelSprite().setPosition(10, 21);
                    DangerousMIDlet.getLeftKeySprite().setPosition(20, 216);
                    DangerousMIDlet.getRightKeySprite().setPosition(195, 216);
                    drawBriefing();
                    DangerousMIDlet.showScreen(midlet, 3);
                }

            } else if (briefingDone == 1) {
                // Cleanup state. Resets modes, score digit sprites, pickups and the player, then
                // hides or parks every object used in this patrol so none of it is drawn in the
                // next.
                DangerousMIDlet.setActionMode(false);
                DangerousMIDlet.setHitMode(false);
                DangerousMIDlet.getScoreDigits()[4].reset();
                DangerousMIDlet.getScoreDigits()[3].reset();
                DangerousMIDlet.getScoreDigits()[2].reset();
                DangerousMIDlet.getScoreDigits()[1].reset();
                DangerousMIDlet.getScoreDigits()[0].reset();
                DangerousMIDlet.getPickups().reset();
                DangerousMIDlet.getPlayer().reset();

                // (-100, -100) is the off-screen parking spot used throughout this cleanup.
                DangerousMIDlet.getOverlaySprite().setPosition(-100, -100);
                DangerousMIDlet.getIndicatorSprite().setPosition(-100, -100);
                DangerousMIDlet.getHintSprite().setPosition(-100, -100);
                DangerousMIDlet.getBadgeSprite().setPosition(-100, -100);
                DangerousMIDlet.getIconSprite().setPosition(-100, -100);

                DangerousMIDlet.setOverlayShown(false);
                DangerousMIDlet.setIndicatorShown(false);
                DangerousMIDlet.setHintShown(false);
                DangerousMIDlet.setBadgeShown(false);

                DangerousMIDlet.getPlayer().clearEffects();
                midlet.oasisoff();

                // Reset obstacles
                DangerousMIDlet.getObstacleBases()[0].hide(); DangerousMIDlet.getObstacleTops()[0].hide();
                DangerousMIDlet.getObstacleMarks()[0].hide();
                DangerousMIDlet.getObstacleBases()[1].hide(); DangerousMIDlet.getObstacleTops()[1].hide();
                DangerousMIDlet.getObstacleMarks()[1].hide();
                DangerousMIDlet.getObstacleBases()[2].hide(); DangerousMIDlet.getObstacleTops()[2].hide();
                DangerousMIDlet.getObstacleMarks()[2].hide();
                DangerousMIDlet.getObstacleBases()[3].hide(); DangerousMIDlet.getObstacleTops()[3].hide();
                DangerousMIDlet.getObstacleMarks()[3].hide();
                DangerousMIDlet.getObstacleBases()[4].hide(); DangerousMIDlet.getObstacleTops()[4].hide();
                DangerousMIDlet.getObstacleMarks()[4].hide();

                // Each pickup is parked and its flag cleared together, since the flags gate pickup
                // movement in the loop above.
                DangerousMIDlet.getSign().hide();
                if (DangerousMIDlet.getPickups().firstPickupActive) {
                    DangerousMIDlet.getPickups().setFirstPickupPosition(-100, -100);
                    DangerousMIDlet.getPickups().firstPickupActive = false;
                }
                if (DangerousMIDlet.getPickups().secondPickupActive) {
                    DangerousMIDlet.getPickups().setSecondPickupPosition(-100, -100);
                    DangerousMIDlet.getPickups().secondPickupActive = false;
                }
                if (DangerousMIDlet.getPickups().thirdPickupActive) {
                    DangerousMIDlet.getPickups().setThirdPickupPosition(-100, -100);
                    DangerousMIDlet.getPickups().thirdPickupActive = false;
                }

                // Supplies and crates are only moved off screen, not deactivated.
                for (index = 0; index < 4; index++) {
                    if (DangerousMIDlet.getSupplies()[index].isActive()) {
                        DangerousMIDlet.getSupplies()[index].getSprite().setPosition(-100, -100);
                    }
                    if (DangerousMIDlet.getCrates()[index].isActive()) {
                        DangerousMIDlet.getCrates()[index].getSprite().setPosition(-100, -100);
                    }
                }

                for (index = 0; index < 3; index++) {
                    if (DangerousMIDlet.getWeeds()[index].isActive()) DangerousMIDlet.getWeeds()[index].hide();
                    if (DangerousMIDlet.getCorals()[index].isActive()) DangerousMIDlet.getCorals()[index].hide();
                    if (DangerousMIDlet.getStones()[index].isActive()) DangerousMIDlet.getStones()[index].hide();
                    if (DangerousMIDlet.getLogs()[index].isActive()) DangerousMIDlet.getLogs()[index].hide();
                }

                for (index = 0; index < 2; index++) {
                    DangerousMIDlet.getDebris()[index].hide();
                }

                for (index = 0; index < 3; index++) {
                    DangerousMIDlet.getFlares()[index].reset();
                    DangerousMIDlet.getProjectiles()[index].hide();
                }

                for (index = 0; index < 4; index++) {
                    DangerousMIDlet.getSplashes()[index].reset();
                }

                for (index = 0; index < 5; index++) {
                    DangerousMIDlet.getBuoys()[index].hide();
                    DangerousMIDlet.getFloaters()[index].hide();
                }

                DangerousMIDlet.getShots()[0].hide();
                DangerousMIDlet.getShots()[1].hide();
                DangerousMIDlet.getHelicopter().reset();
                DangerousMIDlet.getBoats()[0].reset();
                DangerousMIDlet.getBoats()[1].reset();
                DangerousMIDlet.getHeavyGunners()[0].hide();
                DangerousMIDlet.getHeavyGunners()[1].hide();
                DangerousMIDlet.getBubbles()[0].hide();
                DangerousMIDlet.getBubbles()[1].hide();
                DangerousMIDlet.getGunners()[0].hide();
                DangerousMIDlet.getGunners()[1].hide();
                DangerousMIDlet.getGunners()[2].hide();
                DangerousMIDlet.getMines()[0].hide();
                DangerousMIDlet.getMines()[1].hide();
                DangerousMIDlet.getPickups().setMainPickupPosition(-100, -100);
                DangerousMIDlet.getPickups().mainPickupActive = false;

                for (index = 0; index < 8; index++) {
                    DangerousMIDlet.getLifeIcons()[index].hide();
                }

                if (DangerousMIDlet.getPickups().secondPickupActive) {
                    DangerousMIDlet.getPickups().setSecondPickupPosition(-100, -100);
                    DangerousMIDlet.getPickups().secondPickupActive = false;
                }

                hideMenuSprites();
                // Moving to state 2 makes the next frame run the next-level branch.
                briefingDone = 2;
                DangerousMIDlet.getMessages().clearLines();
                DangerousMIDlet.getMessages().hide();
            }

            // The screen is drawn every frame, paused or not.
            drawScreen(getGraphics());

            try {
                Thread.sleep(15L);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Briefing loop
        while (briefingActive) {
            // Redraws every 10 ms until briefingActive becomes false. Nothing in this loop clears
            // it.
            drawScreen(getGraphics());
            try { Thread.sleep(10L); } catch (Exception ex) { ex.printStackTrace(); }
        }

        // Leave the game screen
        DangerousMIDlet.getMessages().hide();
        DangerousMIDlet.getMessages().clearLines();
        auxA = 0;
        // Parks the panel at (-300, -300), the position the hit branch in the main loop watches
        // for.
        DangerousMIDlet.getPanelSprite().setPosition(-300, -300);
        DangerousMIDlet.getLeftKeySprite().setPosition(-100, -100);
        DangerousMIDlet.getRightKeySprite().setPosition(-100, -100);

        // Reached when the main loop stopped with cleanup still pending. The run ends here instead
        // of moving on to a next level.
        if (briefingDone == 1) {
            DangerousMIDlet.setActionMode(false);
            DangerousMIDlet.setHitMode(false);
            briefingDone = 2;
            DangerousMIDlet.setPatrolComplete(false);
            briefingDone = 0;
            inTransition = false;
            // Result 0 ends the run. A new record opens screen 5 in entry mode 3; otherwise screen
            // 0 is shown.
            DangerousMIDlet.setResult(0);

            if (DangerousMIDlet.isNewRecord(midlet)) {
                DangerousMIDlet.showScreen(midlet, 5);
                DangerousMIDlet.setEntryMode(3);
            } else {
                DangerousMIDlet.showScreen(midlet, 0);
            }
        }

        drawScreen(getGraphics());

        // Life icons are hidden after the final draw.
        for (index = 0; index < 8; index++) {
            DangerousMIDlet.getLifeIcons()[index].hide();
        }

        midlet.CommandoVoltar();
        // Clearing bonus lets the exit sequence arm again, since it only arms while bonus is 0.
        bonus = 0;
    }

    // ── Helpers ───────────────────────────────────────────────────────────

    private void refreshLifeIcons() {
        // Uses the shared index field as its counter, so it must not be called from inside a loop
        // over index in run. Shows one icon per life, up to 8, in a column at x 210 starting at y
        // 10 in 8-pixel steps, so icon 7 sits at y 66. With exactly one life this loop shows no
        // icon and hides icons 1 to 7, which leaves icon 0 to the blink below. With 0 lives all
        // eight are hidden.
        for (index = 0; index < 8; index++) {
            if (DangerousMIDlet.getPlayer().lives != 1
                    && DangerousMIDlet.getPlayer().lives > index) {
                DangerousMIDlet.getLifeIcons()[index].show(210, 10 + 8 * index, 3);
            }
            if (DangerousMIDlet.getPlayer().lives <= index) {
                DangerousMIDlet.getLifeIcons()[index].hide();
            }
        }
        // The last life blinks
        if (DangerousMIDlet.getPlayer().lives == 1 && DangerousMIDlet.getTick() % 4 == 0) {
            // Toggling icon 0 on every fourth tick makes the last life blink with a period of
            // eight ticks.
            if (!DangerousMIDlet.getLifeIcons()[0].isActive()) {
                DangerousMIDlet.getLifeIcons()[0].show(210, 10, 3);
            } else {
                DangerousMIDlet.getLifeIcons()[0].hide();
            }
        }
    }

}
