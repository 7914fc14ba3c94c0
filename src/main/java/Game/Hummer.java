/*
 * Builds the player vehicle from a body sprite, two wheel sprites, three dust sprites and three
 * death overlays, and keeps them moving as one. The constructor loads the images; load must then
 * add the sprites to the layer manager and create the Sparks effect before any movement. update(h,
 * v, groundY, touch) turns input into moveBy steps of 3 px sideways and 6 px per unit vertically,
 * driven by a signed tilt counter and two turn flags that getLane also reads. Pose setters realign
 * the wheels to a body frame, and setDeathCause swaps the vehicle for one overlay.
 */
package Game;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

// Player vehicle: body, two wheels and dust effects
public final class Hummer {
    private Sprite body;
    private Image bodyImage;
    private Image wheelImage;
    private Image dustImageA;
    private Image dustImageB;
    private Image dustImageC;
    private Image bombImage;
    private Image holeImage;
    private Image starImage;
    private Sprite frontWheel;
    private Sprite rearWheel;
    private Sprite dustA;
    private Sprite dustB;
    private Sprite dustC;
    private Sprite bombSprite;
    private Sprite holeSprite;
    private Sprite starSprite;
    /**
     * -1 means no death overlay is shown; setDeathCause stores 0, 1 or 2, and place clears it back
     * to -1.
     */
    private int weapon = -1;
    private int animFrame = 0;
    private Sparks shooter;
    /**
     * Pose index from 0 to 4, written by resetPose and the four pose setters.
     */
    private int state = 0;
    /**
     * Signed steering counter. In keypad mode it rests at -8, 0 or 8; in touch mode it runs to ±24
     * during a swerve and stays there until the next turn.
     */
    private int tilt;
    private boolean turningRight = false;
    private boolean turningLeft = false;
    /**
     * Selects which dust sprite follows the body: 0 is dustC, 1 is dustA, 2 is dustB. It starts at
     * 1 even though dustA starts off-screen.
     */
    private int dustState = 1;
    private int tick;
    private boolean touchControl;
    public int limitLeft = 4;
    public int limitRight = 4;
    private int[] steerOffsets = new int[]{-1, 0, 1};
    /**
     * Current one-pixel wheel offsets. A nonzero value is undone on the next moveBy call.
     */
    private int rearJitter = 0;
    private int frontJitter = 0;

    public final int getState() { return state; }
    /**
     * Returns the rear wheel sprite, not the body.
     */
    public final Sprite getHitbox() { return rearWheel; }
    public final Sprite getSprite() { return body; }

    public final void load(LayerManager layer) {
        layer.append(body);
        layer.append(dustA);
        layer.append(dustB);
        layer.append(dustC);
        layer.append(frontWheel);
        layer.append(rearWheel);
        // Appending body again removes its earlier entry, since LayerManager holds each layer
        // once. This leaves body after the dust and wheel sprites, which are painted over it,
        // while the three overlays appended next are painted beneath it.
        layer.append(body);
        layer.append(bombSprite);
        layer.append(holeSprite);
        layer.append(starSprite);
        // shooter exists only after load; pushAwayFrom, clearEffects, moveBy and animate require it.
        shooter = new Sparks(layer);
        shooter.show();
    }

    /**
     * Acts only when the state changes. The chosen dust sprite is placed 10 px left of the body,
     * at y offset -42, -67 or -80, and the other two are parked. A value outside 0 to 2 is stored
     * but shows nothing, and moveBy then moves no dust sprite.
     */
    public final void setAnimation(int dust) {
        int d = dust;
        int prev = dustState;
        if (prev != d) {
            switch (d) {
                case 0:
                    dustC.setPosition(body.getX() - 10, body.getY() - 42);
                    dustA.setPosition(-100, -100);
                    dustB.setPosition(-100, -100);
                    break;
                case 1:
                    dustA.setPosition(body.getX() - 10, body.getY() - 67);
                    dustC.setPosition(-100, -100);
                    dustB.setPosition(-100, -100);
                    break;
                case 2:
                    dustB.setPosition(body.getX() - 10, body.getY() - 80);
                    dustC.setPosition(-100, -100);
                    dustA.setPosition(-100, -100);
                    break;
            }
            dustState = d;
        }
    }

    private Image loadWheelImage() throws IOException {
        if (wheelImage == null) {
            wheelImage = Image.createImage(
                "/GameSprites/" + "rodas_hummer_anim3" + ".png");
        }
        return wheelImage;
    }

    /**
     * Both wheels share one image through loadWheelImage's cache. An IOException skips the rest of
     * the block, so every sprite after the failing load stays null.
     */
    public Hummer() {
        try {
            body = createBody();
            frontWheel = new Sprite(loadWheelImage(), 15, 15);
            rearWheel = new Sprite(loadWheelImage(), 15, 15);
            rearWheel.setPosition(-100, -100);
            frontWheel.setPosition(-100, -100);
            if (dustImageA == null) {
                dustImageA = Image.createImage(
                    "/GameSprites/" + "poeira01" + ".png");
            }
            dustA = new Sprite(dustImageA, 70, 85);
            dustA.setPosition(-100, -100);
            if (dustImageB == null) {
                dustImageB = Image.createImage(
                    "/GameSprites/" + "poeira02" + ".png");
            }
            dustB = new Sprite(dustImageB, 70, 100);
            dustB.setPosition(-100, -100);
            if (dustImageC == null) {
                dustImageC = Image.createImage(
                    "/GameSprites/" + "poeira03" + ".png");
            }
            dustC = new Sprite(dustImageC, 60, 60);
            dustC.setPosition(-100, -100);
            bombImage = Image.createImage(
                "/GameSprites/" + "hummer_bomb" + ".png");
            bombSprite = new Sprite(bombImage);
            holeImage = Image.createImage(
                "/GameSprites/" + "hummer_buraco" + ".png");
            holeSprite = new Sprite(holeImage);
            starImage = Image.createImage(
                "/GameSprites/" + "hummer_estrg" + ".png");
            starSprite = new Sprite(starImage);
            bombSprite.setPosition(-100, -100);
            holeSprite.setPosition(-100, -100);
            starSprite.setPosition(-100, -100);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private Sprite createBody() {
        try {
            bodyImage = Image.createImage(
                "/GameSprites/" + "hummer_s_rodas2" + ".png");
            body = new Sprite(bodyImage, 80, 46);
            body.setTransform(7);  // Sprite.TRANS_MIRROR_ROT90
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return body;
    }

    /**
     * Creates a new Random seeded with the current millisecond on each call, so calls within the
     * same millisecond return the same value.
     */
    private static int nextRandom() {
        Random rng = new Random();
        rng.setSeed(System.currentTimeMillis());
        return Math.abs(rng.nextInt());
    }

    public final void pushAwayFrom(int x, int y) {
        shooter.playAt(x, y);
    }

    public final void clearEffects() {
        shooter.playAt(-100, -100);
    }

    public final void move(int dx, int dy) {
        moveBy(dx, dy);
    }

    /**
     * Every move, including the zero-length vertical step that update makes each frame, also
     * advances the wheel jitter. As a result, the jitter steps one to three times per update.
     */
    public final void moveBy(int dx, int dy) {
        shooter.getSprite().move(dx, dy);
        body.move(dx, dy);
        rearWheel.move(dx, dy);
        frontWheel.move(dx, dy);

        switch (dustState) {
            case 0: dustC.move(dx, dy); break;
            case 1: dustA.move(dx, dy); break;
            case 2: dustB.move(dx, dy); break;
        }

        // Wheels jitter by one pixel and return on the next step
        if (rearJitter == 0) {
            // When both calls fall in the same millisecond, the +1 shifts the rear index by one,
            // so the two wheels pick different offsets. For a value of 7, the front gets index 1
            // (offset 0) and the rear gets index 2 (offset +1).
            rearJitter = steerOffsets[(nextRandom() + 1) % 3];
            rearWheel.move(rearJitter, 0);
        } else if (rearJitter == -1) {
            rearWheel.move(1, 0);
            rearJitter = 0;
        } else {
            rearWheel.move(-1, 0);
            rearJitter = 0;
        }

        tick++;
        if (frontJitter == 0) {
            frontJitter = steerOffsets[nextRandom() % 3];
            frontWheel.move(frontJitter, 0);
        } else if (frontJitter == -1) {
            frontWheel.move(1, 0);
            frontJitter = 0;
        } else {
            frontWheel.move(-1, 0);
            frontJitter = 0;
        }
    }

    /**
     * Both sheets cycle from one counter, dust over 8 frames and wheels over 12. The call also
     * steps the Sparks effect while it plays.
     */
    public final void animate() {
        dustA.setFrame(animFrame % 8);
        dustB.setFrame(animFrame % 8);
        dustC.setFrame(animFrame % 8);
        rearWheel.setFrame(animFrame % 12);
        frontWheel.setFrame(animFrame % 12);
        animFrame++;
        updateShooter();
    }

    public final void update() {
        animate();
    }

    public final void updateShooter() {
        if (shooter.isPlaying()) {
            shooter.advance();
        }
    }

    public final void updateHit() {
        updateShooter();
    }

    /**
     * In keypad mode the lane flips halfway through a turn: going right from tilt 0, tilt 5
     * already reports lane 2. In touch mode the turn flags stay set for the whole swerve, so lane
     * 0 or 2 lasts until tilt reaches ±24.
     */
    public final int getLane() {
        if (touchControl) {
            if (turningLeft) return 0;
            if (turningRight) return 2;
        } else {
            if (tilt < -4) return 0;
            if (tilt > 4) return 2;
        }
        return 1;
    }

    public final int getDirection() {
        return getLane();
    }

    public final int getPosition() {
        return getLane();
    }

    public final void move(int horizontal, int vertical, int groundY, boolean touch) {
        update(horizontal, vertical, groundY, touch);
    }

    public final void update(int horizontal, int vertical, int groundY, boolean touch) {
        int h = horizontal;
        int v = vertical;
        int ground = groundY;
        touchControl = touch;

        if (touch) {
            // Touch-based steering
            if (h < 0 && !turningLeft && !turningRight) {
                turningLeft = true;
                tilt = 0;
            }
            if (h > 0 && !turningRight && !turningLeft) {
                turningRight = true;
                tilt = 0;
            }
            // Touch swerve to the right: at tilt 0 to 7 it moves 3 px right each frame (24 px), at
            // 8 to 15 it holds, and at 16 to 23 it moves 24 px back. At 24 the turn ends where it
            // began.
            if (turningRight && tilt < 8) moveBy(3, 0);
            if (tilt >= 16 && tilt < 24) moveBy(-3, 0);  // move back while tilt is in [16, 24)
            if (turningRight) tilt++;
            if (tilt >= 24) turningRight = false;  // clamp at 24

            // Left swerve mirrors the right one with negative tilt and ends at -24. The back-move
            // tests cannot fire after a swerve ends, because ±24 lies outside both ranges.
            if (turningLeft && -tilt < 8) moveBy(-3, 0);
            if (-tilt >= 16 && -tilt < 24) moveBy(3, 0);
            if (turningLeft) tilt--;
            if (-tilt >= 24) turningLeft = false;

            // Negative v is dropped once body y is less than groundY, and positive v once it
            // exceeds groundY + 230. The test runs before the move, so y = groundY + 2 with v = -1
            // still moves to groundY - 4.
            if (body.getY() < ground && v < 0) v = 0;
            if (body.getY() > ground + 230 && v > 0) v = 0;

            moveBy(0, v * 6);
        } else {
            // Keypad-based steering
            if (h < 0 && !turningLeft && !turningRight && tilt >= 0) {
                turningLeft = true;
            }
            // A left turn may start only from tilt 0 or above, and a right turn only from 0 or
            // below. This gives three rest positions, at tilt -8, 0 and 8, each 24 px apart.
            if (h > 0 && !turningRight && !turningLeft && tilt <= 0) {
                turningRight = true;
            }
            // Trace going right from tilt 0: for eight frames the vehicle moves 3 px while tilt
            // runs 0 to 7, then tilt reaches 8 and the flag clears. Going left from 8, tilt runs
            // down to 0, where the tilt == 0 test ends the turn at the centre.
            if (turningRight && tilt < 8) moveBy(3, 0);
            if (turningRight) tilt++;
            if (tilt >= 8 || tilt == 0) turningRight = false;  // clamp at 8

            if (turningLeft && -tilt < 8) moveBy(-3, 0);
            if (turningLeft) tilt--;
            if (-tilt >= 8 || tilt == 0) turningLeft = false;

            // Keypad mode stops negative v 10 px further from groundY than touch mode does.
            if (body.getY() < ground + 10 && v < 0) v = 0;
            if (body.getY() > ground + 230 && v > 0) v = 0;

            moveBy(0, v * 6);
        }
    }

    public final void reset() {
        place(20, 50);
    }

    public final void place(int startX, int startY) {
        // Wheel offsets (13, 10) and (13, 54) are 1 px left of resetPose's (14, 10) and (14,
        // 54).
        body.setPosition(20, 50);
        frontWheel.setPosition(33, 60);
        rearWheel.setPosition(33, 104);
        dustA.setPosition(10, -17);
        // dustA is dust state 1's sprite; from another state, the state's own sprite is hidden.
        setAnimation(1);
        // Clearing the flags and tilt returns keypad steering to its centre rest position.
        turningRight = turningLeft = false;
        tilt = 0;
        // Overlays are cleared only if setDeathCause ran since the last reset.
        if (weapon != -1) {
            bombSprite.setPosition(-100, -100);
            holeSprite.setPosition(-100, -100);
            starSprite.setPosition(-100, -100);
            weapon = -1;
        }
    }

    public final void moveTo(int x, int y) {
        place(x, y);
    }

    /**
     * Each pose setter picks a body frame and places the wheels relative to the body's current
     * position, so it must run after the body has been placed.
     */
    final void setHighPose() {
        body.setFrame(1);
        rearWheel.setPosition(body.getX() + 8, body.getY() + 52);
        frontWheel.setPosition(body.getX() + 15, body.getY() + 8);
        state = 1;
    }

    public final void setMidPose() {
        body.setFrame(2);
        rearWheel.setPosition(body.getX() + 5, body.getY() + 50);
        frontWheel.setPosition(body.getX() + 15, body.getY() + 8);
        state = 2;
    }

    public final void setLowPose() {
        body.setFrame(3);
        frontWheel.setPosition(body.getX() + 11, body.getY() + 12);
        rearWheel.setPosition(body.getX() + 15, body.getY() + 56);
        state = 3;
    }

    public final void setLowestPose() {
        body.setFrame(4);
        frontWheel.setPosition(body.getX() + 7, body.getY() + 15);
        rearWheel.setPosition(body.getX() + 20, body.getY() + 58);
        state = 4;
    }

    public final void refresh() {
        resetPose();
    }

    public final void resetPose() {
        body.setFrame(0);
        frontWheel.setPosition(body.getX() + 14, body.getY() + 10);
        rearWheel.setPosition(body.getX() + 14, body.getY() + 54);
        state = 0;
    }

    /**
     * The overlay position is read from the body before the body is parked, ending 5 px right of
     * where the body stood. A type outside 0 to 2 shows no overlay and leaves weapon unchanged,
     * but still hides the vehicle and zeroes limitLeft.
     */
    public final void setDeathCause(int type) {
        int t = type;
        switch (t) {
            case 0:
                bombSprite.setPosition(body.getX() + 5, body.getY());
                weapon = 0;
                break;
            case 1:
                holeSprite.setPosition(body.getX() + 5, body.getY());
                weapon = 1;
                break;
            case 2:
                starSprite.setPosition(body.getX() + 5, body.getY());
                weapon = 2;
                break;
        }
        limitLeft = 0;
        body.setPosition(-100, -100);
        frontWheel.setPosition(-100, -100);
        rearWheel.setPosition(-100, -100);
        dustA.setPosition(-100, -100);
    }

    public final void hide() {
        body.setPosition(-100, -100);
        frontWheel.setPosition(-100, -100);
        rearWheel.setPosition(-100, -100);
        dustA.setPosition(-100, -100);
    }
}
