/*
 * Builds each game object on its own in a fresh LayerManager, drives it through the calls the
 * level scripts and game loop would make, and checks sprite positions, frames and active flags
 * afterwards. Many objects hide by parking their sprite at x or y -100, so that value marks an
 * inactive object in these checks. Pools such as rockets, cannonballs and bombs are passed in as
 * arrays, and the tests show which slot the owner takes next.
 */
package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules of the game objects that the level scripts and the game loop drive, each through the
 * objects' own code.
 */
public class GameObjectsTest {

    /**
     * A new LayerManager per test, so counts such as getSize start from zero and no sprite carries
     * over between tests.
     */
    private LayerManager layers;

    @Before
    public void setUp() {
        // startGame does nothing after its first call in this JVM, so only the first test pays for
        // starting the emulator.
        Emulator.startGame();
        layers = new LayerManager();
    }

    /**
     * Reads the private field named sprite declared on the owner's own class; getDeclaredField
     * does not search superclasses, so this fits only classes that declare the field themselves.
     */
    private static Sprite spriteOf(Object owner) throws Exception {
        Field field = owner.getClass().getDeclaredField("sprite");
        field.setAccessible(true);
        return (Sprite) field.get(owner);
    }

    // ---- Helicopter and its rockets ----

    @Test
    public void helicopterFiresTheFirstIdleRocketBelowItAndTheRocketMoves() {
        BulletSprite[] rockets = {new BulletSprite(layers), new BulletSprite(layers), new BulletSprite(layers)};
        HelicopterSprite helicopter = new HelicopterSprite(layers, rockets);
        helicopter.show(120, 40);

        // The first idle rocket, rockets[0], is taken, and the second argument comes back from
        // getValue; for a helicopter shown at 120, 40 the rocket starts at x 120 and y 120.
        helicopter.fire(0, 2);

        assertTrue(rockets[0].isActive());
        assertFalse(rockets[1].isActive());
        assertEquals(120, rockets[0].getSprite().getX());
        assertEquals(120, rockets[0].getSprite().getY());
        assertEquals(2, rockets[0].getValue());

        // Each update moves the rocket 7 px left and offsetY + 5 px down.
        rockets[0].update();
        // From 120, 120 one update gives 113 and 125, so the offset passed to fire here is 0.
        assertEquals(113, rockets[0].getSprite().getX());
        assertEquals(125, rockets[0].getSprite().getY());

        // rockets[0] is still flying, so the next shot takes rockets[1].
        helicopter.fire(0, 1);
        assertTrue(rockets[1].isActive());
    }

    @Test
    public void helicopterMovesVerticallyAndAnimatesOnlyWhileShown() {
        HelicopterSprite helicopter = new HelicopterSprite(layers, new BulletSprite[3]);
        helicopter.show(100, 10);
        // move(4) adds 4 to y, taking it from 10 to 14, and steps the animation to frame 1.
        helicopter.move(4);
        assertEquals(14, helicopter.getSprite().getY());
        assertEquals(1, helicopter.getSprite().getFrame());

        helicopter.hide();
        assertFalse(helicopter.isActive());
        assertEquals(-100, helicopter.getSprite().getX());
    }

    // ---- Cannon and cannonballs ----

    @Test
    public void cannonLaunchesItsCannonball25PxInFrontWithItsPower() {
        Cannonball[] balls = {new Cannonball(layers), new Cannonball(layers), new Cannonball(layers)};
        Cannon cannon = new Cannon(layers, balls);
        // With place(40, 60, 3) the ball appears at 40 + 25 = 65 on the same y and carries power
        // 3.
        cannon.place(40, 60, 3);
        assertFalse(cannon.isFired());

        cannon.fire();

        assertTrue(cannon.isFired());
        assertTrue(balls[0].isActive());
        assertEquals(65, balls[0].getSprite().getX());
        assertEquals(60, balls[0].getSprite().getY());
        assertEquals(3, balls[0].getPower());

        // moveVertically adds its argument to y: 60 + 10 = 70.
        balls[0].moveVertically(10);
        assertEquals(70, balls[0].getSprite().getY());
    }

    @Test
    public void cannonUsesOnlyTwoCannonballs() {
        Cannonball[] balls = {new Cannonball(layers), new Cannonball(layers), new Cannonball(layers)};
        Cannon cannon = new Cannon(layers, balls);
        cannon.place(40, 60, 1);
        // Three shots with three balls in the pool: the first two slots fill and the third stays
        // idle.
        cannon.fire();
        cannon.fire();
        cannon.fire();
        assertTrue(balls[1].isActive());
        assertFalse(balls[2].isActive());
    }

    // ---- Airplane and bombs ----

    @Test
    public void airplaneDropsABombThatFallsAndIsHidden() {
        Bomb[] bombs = {new Bomb(layers), new Bomb(layers), new Bomb(layers), new Bomb(layers)};
        Airplane plane = new Airplane(layers, bombs);
        plane.show(150, 40);

        // From the plane at 150, 40 the bomb starts 10 px left and 30 px lower, at 140, 70, and
        // keeps the lane it was aimed at.
        Bomb bomb = plane.fireAt(2);

        assertSame(bombs[0], bomb);
        assertTrue(bomb.isActive());
        assertEquals(2, bomb.getLane());
        assertEquals(140, bomb.getSprite().getX());
        assertEquals(70, bomb.getSprite().getY());

        // A bomb falls towards the ground, 8 px to the left per step.
        bomb.move();
        assertEquals(132, bomb.getSprite().getX());

        bomb.hide();
        assertFalse(bomb.isActive());
        assertEquals(-100, bomb.getSprite().getX());
        // Once hidden, bombs[0] is idle again and is the first one fireAt takes.
        assertSame(bombs[0], plane.fireAt(0));
    }

    // ---- Score display ----

    @Test
    public void scoreDisplayShowsADigitWhereItIsPlaced() throws Exception {
        NumberDisplay digit = new NumberDisplay();
        digit.addTo(layers);
        // placeAt sets the sprite's x and y directly, and setDigit selects the frame, so digit 7
        // is frame 7.
        digit.placeAt(80, 247);
        digit.setDigit(7);

        Sprite sprite = spriteOf(digit);
        assertEquals(7, sprite.getFrame());
        assertEquals(80, sprite.getX());
        assertEquals(247, sprite.getY());
        // addTo put exactly one sprite into the manager.
        assertEquals(1, layers.getSize());

        digit.reset();
        assertEquals(-100, sprite.getX());
    }

    // ---- Mines ----

    @Test
    public void mineBlinksAndRisesWithTheRoad() {
        MineSprite mine = new MineSprite(layers);
        // Each update(10) lifts the mine 10 px, so two calls take it from 320 to 300 and leave the
        // blink on frame 1.
        mine.spawn(53, 320, 2);
        mine.update(10);
        mine.update(10);
        assertEquals(300, mine.getSprite().getY());
        assertEquals(1, mine.getSprite().getFrame());
    }

    // ---- Scenery ----

    @Test
    public void sceneryPlacesWithItsLaneAndHides() {
        Scenery tree = new Scenery(layers, 0);
        tree.spawn(65, 200, 3);
        assertTrue(tree.isActive());
        assertEquals(3, tree.getLane());
        assertEquals(65, tree.getSprite().getX());
        assertEquals(200, tree.getSprite().getY());

        tree.deactivate();
        assertFalse(tree.isActive());
        assertEquals(-100, tree.getSprite().getY());
    }

    // ---- Explosions and hit sparks ----

    @Test
    public void explosionPlaysItsFramesThenParks() {
        Explosion explosion = new Explosion(layers);
        explosion.start(30, 40);
        // Fourteen nextFrame calls leave frame 15 with the explosion still active; the fifteenth
        // call parks it.
        for (int i = 0; i < 14; i++) {
            explosion.nextFrame();
        }
        assertTrue(explosion.isActive());
        assertEquals(15, explosion.getSprite().getFrame());

        explosion.nextFrame();
        assertFalse(explosion.isActive());
        assertEquals(-100, explosion.getSprite().getX());
    }

    @Test
    public void hitSparksPlayThreeStepsThenPark() {
        Sparks sparks = new Sparks(layers);
        sparks.load();
        // start(50, 60) sets the sprite 7 px left and 5 px up of the given point, at 43, 55.
        sparks.start(50, 60);
        assertTrue(sparks.isActive());
        assertEquals(43, sparks.getSprite().getX());
        assertEquals(55, sparks.getSprite().getY());

        sparks.nextFrame();
        sparks.nextFrame();
        assertTrue(sparks.isActive());
        sparks.nextFrame();
        assertFalse(sparks.isActive());
        assertEquals(-100, sparks.getSprite().getX());
    }

    @Test
    public void bombParticlesPlayEightFramesThenPark() {
        ParticleEffect particles = new ParticleEffect(layers);
        particles.spawn(10, 20);
        // Seven updates reach frame 7; the eighth ends the effect and parks it.
        for (int i = 0; i < 7; i++) {
            particles.update();
        }
        assertEquals(7, particles.getSprite().getFrame());
        particles.update();
        assertFalse(particles.isActive());
        assertEquals(-100, particles.getSprite().getX());
    }

    // ---- The player's shots ----

    @Test
    public void playerBulletFlies16PxPerStepAndKeepsItsLaunchY() {
        Bullet bullet = new Bullet(layers);
        bullet.fire(50, 117, 1);
        // Two updates add 16 to y twice, 117 to 149, while baseY keeps the launch y of 117.
        bullet.update();
        bullet.update();
        assertTrue(bullet.isActive());
        assertEquals(149, bullet.getSprite().getY());
        assertEquals(117, bullet.baseY);
        bullet.deactivate();
        assertFalse(bullet.isActive());
    }

    @Test
    public void airShotFlies14PxTowardsTheSky() {
        VerticalBulletSprite shot = new VerticalBulletSprite(layers);
        shot.launch(59, 64);
        // One update adds 14 to x, 59 to 73, and leaves y at 64.
        shot.update();
        assertTrue(shot.isActive());
        assertEquals(73, shot.getSprite().getX());
        assertEquals(64, shot.getSprite().getY());
        shot.reset();
        assertFalse(shot.isActive());
    }

    // ---- The player ----

    @Test
    public void playerChangesLaneWithTheKeypad() {
        Hummer player = new Hummer();
        player.load(layers);
        // place(20, 50) puts the jeep in lane 1.
        player.place(20, 50);
        assertEquals(1, player.getLane());

        // Eight steps left take x from 20 to -4, 24 px in all, and the lane becomes 0.
        for (int i = 0; i < 8; i++) {
            player.move(-1, 0, 0, false);
        }

        assertEquals(0, player.getLane());
        assertEquals(-4, player.getSprite().getX());
    }

    @Test
    public void playerPoseRaisesTheWheelsAndRestoresThem() {
        Hummer player = new Hummer();
        player.load(layers);
        player.place(20, 50);
        // High pose is state 1 and frame 1 and moves the hitbox to x 28; resetPose gives state 0
        // and the hitbox back at 34, 104.
        player.setHighPose();
        assertEquals(1, player.getState());
        assertEquals(1, player.getSprite().getFrame());
        assertEquals(28, player.getHitbox().getX());

        player.resetPose();
        assertEquals(0, player.getState());
        assertEquals(34, player.getHitbox().getX());
        assertEquals(104, player.getHitbox().getY());
    }

    @Test
    public void playerDeathCauseShowsItsOverlayAndHidesTheCar() {
        Hummer player = new Hummer();
        player.load(layers);
        player.place(20, 50);
        // Death cause 1 parks the car sprite at -100 and sets limitLeft to 0.
        player.setDeathCause(1);
        assertEquals(-100, player.getSprite().getX());
        assertEquals(0, player.limitLeft);
    }

    // ---- Background decor ----

    @Test
    public void pyramidsRiseUntilTheyLeaveTheScreen() {
        BackgroundLayers background = new BackgroundLayers();
        background.load(layers);
        // With the pickup at 80, -428 the first move keeps the pyramids active and the second
        // clears the flag.
        background.setMainPickupPosition(80, -428);
        background.moveMainPickup();
        assertTrue(background.pyramidsActive);
        background.moveMainPickup();
        assertFalse(background.pyramidsActive);
    }
}
