package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.TreeMap;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class ShopTest {

    // The shop as the end of a level opens it: screen state 1 through CommandoVoltar, with the money
    // earned in score, nothing bought yet and the menu's text gone as a level leaves it.
    static ShopScreen openShop(int money) throws Exception {
        Emulator.startGame();
        if (!(Emulator.current() instanceof ShopScreen || Emulator.current() instanceof GameScreen)) {
            Emulator.startToMenu();
            DangerousMIDlet.getTextRenderer().clearText();
        }
        // A level that runs is held, then ended as a level's end does, so that its loop opens the
        // shop and stops.
        boolean playing = Emulator.current() instanceof GameScreen;
        if (playing) {
            DangerousMIDlet.setPaused(true);
            Emulator.sleep(100);
        }
        DangerousMIDlet.setScore(money);
        Arrays.fill(DangerousMIDlet.getUpgradeFlags(), false);
        if (!(Emulator.current() instanceof ShopScreen)) {
            DangerousMIDlet.setScreenState(1);
            if (playing) {
                DangerousMIDlet.setInGame(false);
            } else {
                Emulator.midlet().CommandoVoltar();
            }
            Emulator.waitFor(ShopScreen.class, 5000);
        }
        Emulator.sleep(400);
        return (ShopScreen) Emulator.current();
    }

    // Moves the selection to the item by the keys that move it (right up, left down), tapped: the
    // shop polls the keys, and a held key can step twice.
    static void select(ShopScreen shop, int item) throws Exception {
        for (int presses = 0; presses < 14 && (Integer) Emulator.field(shop, "selectedItem") != item; presses++) {
            Emulator.tap((Integer) Emulator.field(shop, "selectedItem") < item ? Emulator.RIGHT : Emulator.LEFT);
        }
        assertEquals(item, Emulator.field(shop, "selectedItem"));
    }

    // The letters and digits that the text renderer shows in the column at x, top to bottom.
    static String textAt(int x) throws Exception {
        TreeMap<Integer, Character> column = new TreeMap<Integer, Character>();
        Field glyphSprite = Actor.class.getDeclaredField("sprite");
        glyphSprite.setAccessible(true);
        for (Field pool : TextRenderer.class.getDeclaredFields()) {
            String name = pool.getName();
            if (!name.endsWith("Glyphs")) {
                continue;
            }
            pool.setAccessible(true);
            String kind = name.substring(0, name.length() - 6);
            char c = kind.startsWith("letter") || kind.startsWith("digit") ? Character.toLowerCase(kind.charAt(kind.length() - 1))
                    : kind.equals("dot") ? '.' : kind.equals("exclamation") ? '!' : '?';
            for (Object glyph : (Object[]) pool.get(null)) {
                Sprite sprite = (Sprite) glyphSprite.get(glyph);
                if (sprite.getX() == x) {
                    column.put(sprite.getY(), c);
                }
            }
        }
        StringBuilder text = new StringBuilder();
        for (char c : column.values()) {
            text.append(c);
        }
        return text.toString();
    }

    // The money the shop shows on its lower digit row, ones digit in backdrop 0.
    static int moneyShown() throws Exception {
        int value = 0;
        for (int k = 4; k >= 0; k--) {
            value = value * 10 + ((Sprite) Emulator.field(TextRenderer.bottomBackdrops[k], "sprite")).getFrame();
        }
        return value;
    }

    static boolean markerShown() throws Exception {
        Sprite shade = (Sprite) Emulator.field(DangerousMIDlet.getBoughtMarker(Emulator.midlet()), "shadeSprite");
        return shade.getX() == 81 && shade.getY() == 15;
    }

    @Test
    public void buyingWithEnoughMoneyTakesThePriceAndMarksTheItem() throws Exception {
        ShopScreen shop = openShop(300);
        select(shop, 7);
        assertEquals(300, moneyShown());
        assertFalse(markerShown());
        Emulator.press(Emulator.LEFT_SOFT);
        // Score Multiplier costs 250.
        assertEquals(50, DangerousMIDlet.getScore());
        assertTrue(DangerousMIDlet.getUpgradeFlags()[6]);
        assertTrue(markerShown());
        assertTrue(textAt(80), textAt(80).startsWith("itembought"));
        Emulator.sleep(300);
        assertEquals(50, moneyShown());
        // A second press on the bought item.
        select(shop, 6);
        select(shop, 7);
        Emulator.press(Emulator.LEFT_SOFT);
        assertEquals(50, DangerousMIDlet.getScore());
        assertTrue(textAt(80), textAt(80).startsWith("alreadybought"));
    }

    @Test
    public void buyingWithTooLittleMoneyChangesNothing() throws Exception {
        ShopScreen shop = openShop(199);
        // Improve Armor costs 200.
        select(shop, 1);
        int armor = DangerousMIDlet.player().limitRight;
        Emulator.press(Emulator.LEFT_SOFT);
        assertEquals(199, DangerousMIDlet.getScore());
        assertFalse(DangerousMIDlet.getUpgradeFlags()[0]);
        assertFalse(markerShown());
        assertEquals(armor, DangerousMIDlet.player().limitRight);
        assertTrue(textAt(80), textAt(80).startsWith("lackingfunds"));
        assertSame(shop, Emulator.current());
    }

    @Test
    public void leavingTheShopKeepsTheBoughtArmorAndStartsTheNextLevel() throws Exception {
        ShopScreen shop = openShop(230);
        int stage = DangerousMIDlet.getLevel();
        int armor = DangerousMIDlet.player().limitRight;
        select(shop, 1);
        Emulator.press(Emulator.LEFT_SOFT);
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.waitFor(GameScreen.class, 5000);
        assertEquals(stage + 1, DangerousMIDlet.getLevel());
        // Improve Armor (200) raised the armor by one and filled it; the rest is the money kept.
        assertEquals(armor + 1, DangerousMIDlet.player().limitRight);
        assertEquals(armor + 1, DangerousMIDlet.player().limitLeft);
        assertEquals(30, DangerousMIDlet.getScore());
        assertEquals(30, Emulator.field(Emulator.midlet(), "money"));
    }

    @Test
    public void aRadarBoughtInTheShopShowsInTheNextLevelAndWarnsOfItsHelicopter() throws Exception {
        ShopScreen shop = openShop(100);
        // The shop after level 1.
        DangerousMIDlet.setLevel(1);
        select(shop, 2);
        Emulator.press(Emulator.LEFT_SOFT);
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.waitFor(GameScreen.class, 5000);
        assertEquals(208, DangerousMIDlet.getRadarItemsSprite().getX());
        assertEquals(75, DangerousMIDlet.getRadarItemsSprite().getY());
        // Level 2 sends its first helicopter at tick 150; its warning blinks beside the radar. The
        // tick is set forward once the level's start has reset it.
        Emulator.waitUntil("level 2 running", 2000, () -> DangerousMIDlet.getTick() > 0 && DangerousMIDlet.getTick() < 100);
        PlayTest.setTick(145);
        Emulator.waitUntil("the helicopter warning", 2000, () -> DangerousMIDlet.getRadarHeliSprite().getX() == 213
                && DangerousMIDlet.getRadarHeliSprite().getY() == 124);
    }
}
