package Game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A big hole in the jeep's lane: the raised jeep tips down over its lip, and then it falls in. */
public class BigHoleTest {

    @Test
    public void aBigHoleInTheLaneTipsTheRaisedJeepDownAndSwallowsIt() throws Exception {
        GameScreen screen = PlayTest.play();
        Hummer jeep = DangerousMIDlet.player();
        // One of the two big holes comes up the jeep's lane just below it; the other stays away.
        DangerousMIDlet.getBigHoles()[1].hide();
        int lane = jeep.getLane();
        DangerousMIDlet.getBigHoles()[0].activate(((int[]) Emulator.field(screen, "bottomOffsets"))[lane], jeep.getSprite().getY() + 38, lane);
        jeep.setHighPose();
        Emulator.waitUntil("the lowest pose", 3000, () -> jeep.getState() == 4 || DangerousMIDlet.isGameOver());
        assertEquals(4, jeep.getState());
        Emulator.waitUntil("the jeep falls in", 3000, DangerousMIDlet::isGameOver);
    }
}
