package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class SaveLoadTest {

    static void set(String field, int value) throws Exception {
        java.lang.reflect.Field f = DangerousMIDlet.class.getDeclaredField(field);
        f.setAccessible(true);
        f.setInt(null, value);
    }

    static int menuSelection() throws Exception {
        return (Integer) Emulator.field(Emulator.current(), "selection");
    }

    @Test
    public void aGameSavedInOneStartIsLoadedInTheNext() throws Exception {
        // Level 1 ends with 500 earned and the armor raised three times before (7 of 8); the shop
        // sells Score Multiplier (250) and the last Improve Armor (200).
        ShopScreen shop = ShopTest.openShop(500);
        DangerousMIDlet.player().limitLeft = 7;
        DangerousMIDlet.player().limitRight = 7;
        DangerousMIDlet.getUpgradeFlags()[7] = DangerousMIDlet.getUpgradeFlags()[8] = DangerousMIDlet.getUpgradeFlags()[9] = true;
        Emulator.press(Emulator.LEFT_SOFT);
        ShopTest.select(shop, 1);
        Emulator.press(Emulator.LEFT_SOFT);
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.waitFor(GameScreen.class, 5000);

        // Level 2: the in-game menu, its save screen, Save, and Back to the main menu.
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.press(Emulator.LEFT_SOFT);
        assertEquals(-2, DangerousMIDlet.getScreenState());
        assertEquals("gamesaved", ShopTest.textAt(110));
        Emulator.press(Emulator.LEFT_SOFT);
        Emulator.press(Emulator.LEFT_SOFT);
        Emulator.waitFor(GameView.class, 5000);

        // The next start of the MIDlet holds none of it in memory; only the record store keeps it.
        set("score", 0);
        set("money", 0);
        set("stage", 1);
        set("weaponMode", 4);
        set("scoreMultiplier", 1);
        DangerousMIDlet.player().limitLeft = 4;
        DangerousMIDlet.player().limitRight = 4;
        Arrays.fill(DangerousMIDlet.getUpgradeFlags(), false);

        // Down the menu to Load, tapped: a held key can step twice.
        for (int presses = 0; presses < 8 && menuSelection() != 1; presses++) {
            Emulator.tap(Emulator.LEFT);
        }
        Emulator.press(Emulator.FIRE);
        Emulator.waitUntil("the loaded notice", 3000, () -> menuSelection() == -101);
        assertEquals("successfuly!", ShopTest.textAt(100));
        assertEquals("level.2", ShopTest.textAt(70));

        Emulator.press(Emulator.LEFT_SOFT);
        Emulator.waitFor(GameScreen.class, 5000);
        assertEquals(2, DangerousMIDlet.getLevel());
        assertEquals(50, DangerousMIDlet.getScore());
        assertEquals(50, Emulator.field(Emulator.midlet(), "money"));
        assertEquals(8, DangerousMIDlet.player().limitRight);
        assertEquals(8, DangerousMIDlet.player().limitLeft);
        // Score Multiplier, and the armor at its top: Improve Armor shows as bought.
        assertTrue(DangerousMIDlet.getUpgradeFlags()[6]);
        assertTrue(DangerousMIDlet.getUpgradeFlags()[0]);
        assertEquals(2, DangerousMIDlet.getScoreMultiplier());
    }
}
