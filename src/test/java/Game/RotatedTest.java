package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RotatedTest {

    @Test
    public void aWideScreenIsDrawnRotatedAndTheMenuAndTheJeepTakeTheSwappedKeys() throws Exception {
        Emulator.startGame(320, 240);
        GameView menu = Emulator.startToMenu();
        assertTrue("landscape flag", DangerousMIDlet.isLandscape(Emulator.midlet()));
        assertEquals(0, Emulator.field(menu, "selection"));
        // Held sideways, down steps the menu on as left does on an upright screen.
        Emulator.tap(Emulator.DOWN);
        assertEquals(1, Emulator.field(menu, "selection"));
        Emulator.tap(Emulator.UP);
        assertEquals(0, Emulator.field(menu, "selection"));

        PlayTest.play();
        // In play, down steers the jeep a lane to the left and up a lane to the right.
        Emulator.tap(Emulator.DOWN);
        assertEquals(0, DangerousMIDlet.player().getLane());
        Emulator.tap(Emulator.UP);
        assertEquals(1, DangerousMIDlet.player().getLane());
    }
}
