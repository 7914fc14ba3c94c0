/*
 * Checks how TextRenderer places glyph layers in a LayerManager. Each test gets its own renderer
 * and LayerManager. onScreen lists the positions of the layers that are not parked at (-100,
 * -100), and count reads the renderer's private per-letter counters by reflection.
 */
package Game;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.LayerManager;

import org.junit.Before;
import org.junit.Test;

public class TextRendererTest {

    private TextRenderer renderer;
    private LayerManager layers;

    @Before
    public void setUp() {
        // The emulator is started before the renderer is built, and init runs before load hands
        // the glyph layers to this test's LayerManager.
        Emulator.startGame();
        renderer = new TextRenderer();
        renderer.init();
        layers = new LayerManager();
        renderer.load(layers);
    }

    // "x,y" of every layer that is not parked at (-100, -100), sorted by y.
    private List<String> onScreen() {
        List<Layer> shown = new ArrayList<Layer>();
        for (int i = 0; i < layers.getSize(); i++) {
            Layer layer = layers.getLayerAt(i);
            // The host's LayerManager may hold a re-appended layer twice; count it once.
            if ((layer.getX() != -100 || layer.getY() != -100) && !shown.contains(layer)) {
                shown.add(layer);
            }
        }
        // Ascending y matches the order in which the pen moves down the column.
        Collections.sort(shown, (a, b) -> a.getY() - b.getY());
        List<String> places = new ArrayList<String>();
        for (Layer layer : shown) {
            places.add(layer.getX() + "," + layer.getY());
        }
        return places;
    }

    private int count(String name) throws Exception {
        Field field = TextRenderer.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(renderer);
    }

    @Test
    public void drawTextPlacesOneGlyphPerCharacterAtThePenAndCountsThem() throws Exception {
        // 'a' steps 10, the space leaves a 10 gap, 'i' steps 7.
        renderer.drawText("Aa ib", 80, 100);
        // 'A' sits at 100 and 'a' 10 lower at 110. The space leaves a 10 gap, which puts 'i' at
        // 130, and 'i' steps 7 to 'b' at 137. The space makes no layer.
        assertEquals(Arrays.asList("80,100", "80,110", "80,130", "80,137"), onScreen());
        // Upper and lower case 'a' both count toward the same counter.
        assertEquals(2, count("letterACount"));
        assertEquals(1, count("letterICount"));
        assertEquals(1, count("letterBCount"));
    }

    @Test
    public void hideLettersAndHideDigitsParkTheGlyphsOffScreen() {
        renderer.drawText("ab1.", 50, 100);
        renderer.hideLetters();
        // "ab1." fills 100, 110, 120 and 130. Hiding letters leaves the digit at 120 and the dot
        // at 130, and hiding digits removes the dot as well.
        assertEquals(Arrays.asList("50,120", "50,130"), onScreen());
        renderer.hideDigits();
        assertEquals(Collections.<String>emptyList(), onScreen());
        // The freed slots take text again.
        renderer.drawText("a", 60, 70);
        assertEquals(Arrays.asList("60,70"), onScreen());
    }

    @Test
    public void drawTitleDrawsTheTitleOverItsTile() {
        renderer.drawTitle("Hi", 80, 110, 10);
        // Two characters give three layers: the title's glyphs and its tile.
        assertEquals(Arrays.asList("80,97", "80,105", "80,115"), onScreen());
    }
}
