/*
 * Draws short text on a MIDP `LayerManager` by placing one prebuilt sprite per character, taken
 * from a fixed pool for that character. `init` loads the character images and the pointer and tile
 * sprites, then fills every pool. `load` appends all of those sprites to a layer manager, so it
 * needs `init` to have run first. `drawText` and its aliases then move free glyphs into a vertical
 * column and count how many of each character they placed. `hideDigits` and `hideLetters` use
 * those counts to park glyphs at (-100, -100), free them, and zero the counts. The pools are
 * static and so shared by every instance, while the counts, the text cursor and the sprites belong
 * to each instance.
 */
package Game;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * Holds the character images, the glyph pools built from them, per-character tallies of placed
 * glyphs, and a text cursor (`textX`, `textY`) that `drawText` advances one glyph at a time.
 */
public final class TextRenderer {
    
    // Letras, numeros, tracos e simbolos

    private Image letterA;
    /**
     * One `Image` per supported character: 26 letters, '_', '.', ten digits, '@', '?' and '!'.
     * `init` loads each from its own PNG under `/Letras/`, and the static getters below expose
     * them.
     */
    private Image letterB;
    private Image letterC;
    private Image letterD;
    private Image letterE;
    private Image letterF;
    private Image letterG;
    private Image letterH;
    private Image letterI;
    private Image letterJ;
    private Image letterK;
    private Image letterL;
    private Image letterM;
    private Image letterN;
    private Image letterO;
    private Image letterP;
    private Image letterQ;
    private Image letterR;
    private Image letterS;
    private Image letterT;
    private Image letterU;
    private Image letterV;
    private Image letterW;
    private Image letterX;
    private Image letterY;
    private Image letterZ;
    private Image underscore;
    private Image dot;
    private Image digit0;
    private Image digit1;
    private Image digit2;
    private Image digit3;
    private Image digit4;
    private Image digit5;
    private Image digit6;
    private Image digit7;
    private Image digit8;
    private Image digit9;
    private Image at;
    private Image question;
    private Image exclamation;
    
    /**
     * Per-instance tallies of glyphs placed since the last hide. `drawText` adds one each time it
     * positions a glyph of that character. `hideDigits` and `hideLetters` use each tally as the
     * upper bound of the pool indices they scan, then set it back to zero.
     */
    private int letterACount = 0;
    private int letterBCount = 0;
    private int letterCCount = 0;
    private int letterDCount = 0;
    private int letterECount = 0;
    private int letterFCount = 0;
    private int letterGCount = 0;
    private int letterHCount = 0;
    private int letterICount = 0;
    private int letterJCount = 0;
    private int letterKCount = 0;
    private int letterLCount = 0;
    private int letterMCount = 0;
    private int letterNCount = 0;
    private int letterOCount = 0;
    private int letterPCount = 0;
    private int letterQCount = 0;
    private int letterRCount = 0;
    private int letterSCount = 0;
    private int letterTCount = 0;
    private int letterUCount = 0;
    private int letterVCount = 0;
    private int letterWCount = 0;
    private int letterXCount = 0;
    private int letterYCount = 0;
    private int letterZCount = 0;

    /**
     * Tallies for '_', '.', the digits, '@', '?' and '!'. These are scanned and reset by
     * `hideDigits`, not by `hideLetters`.
     */
    private int underscoreCount = 0;
    private int dotCount = 0;
    private int digit0Count = 0;
    private int digit1Count = 0;
    private int digit2Count = 0;
    private int digit3Count = 0;
    private int digit4Count = 0;
    private int digit5Count = 0;
    private int digit6Count = 0;
    private int digit7Count = 0;
    private int digit8Count = 0;
    private int digit9Count = 0;
    private int atCount = 0;
    private int questionCount = 0;
    private int exclamationCount = 0;
    /**
     * Glyph pools, one array per character, used under the element types declared here. The arrays
     * are allocated in the static block, so their lengths fix how many of each character can be on
     * screen at once. `init` fills their entries. Being static, every `TextRenderer` instance
     * shares them.
     */
    private static LetterASprite[] letterAGlyphs;
    private static Tank[] letterBGlyphs;
    private static MineSprite2[] letterCGlyphs;
    private static TankSprite[] letterDGlyphs;
    private static CarSprite[] letterEGlyphs;
    private static LetterFSprite[] letterFGlyphs;
    private static LetterGSprite[] letterGGlyphs;
    private static LetterHSprite[] letterHGlyphs;
    private static LetterISprite[] letterIGlyphs;
    private static LetterJSprite[] letterJGlyphs;
    private static LetterKSprite[] letterKGlyphs;
    private static LetterLSprite[] letterLGlyphs;
    private static LetterMSprite[] letterMGlyphs;
    private static LetterNSprite[] letterNGlyphs;
    private static LetterOSprite[] letterOGlyphs;
    private static LetterPSprite[] letterPGlyphs;
    private static LetterQSprite[] letterQGlyphs;
    private static LetterRSprite[] letterRGlyphs;
    private static LetterSSprite[] letterSGlyphs;
    private static LetterTSprite[] letterTGlyphs;
    private static LetterUSprite[] letterUGlyphs;
    private static LetterVSprite[] letterVGlyphs;
    private static LetterWSprite[] letterWGlyphs;
    private static LetterXSprite[] letterXGlyphs;
    private static LetterYSprite[] letterYGlyphs;
    private static LetterZSprite[] letterZGlyphs;
    private static PlaneSprite[] underscoreGlyphs;
    private static DotSprite[] dotGlyphs;
    /**
     * From here on, the pool references are final, but `init` still overwrites the entries each
     * time it runs.
     */
    private static final TreeSprite[] digit0Glyphs;
    private static final Digit1Sprite[] digit1Glyphs;
    private static final Digit2Sprite[] digit2Glyphs;
    private static final Digit3Sprite[] digit3Glyphs;
    private static final WheelSprite[] digit4Glyphs;
    private static final BoxSprite[] digit5Glyphs;
    private static final Digit6Sprite[] digit6Glyphs;
    private static final HoleSprite[] digit7Glyphs;
    private static final TurretSprite[] digit8Glyphs;
    private static final Digit9Sprite[] digit9Glyphs;
    private static final CrateSprite[] atGlyphs;
    private static final Rock[] questionGlyphs;
    private static final RockSprite[] exclamationGlyphs;
    /**
     * Length of the lowercased input in the current `drawText` call; it bounds that call's
     * character loop.
     */
    private int textLength;
    /**
     * Five `NumberDisplay` objects in each array, built in `init` and added to the layer manager
     * by `load` through their own `addTo`.
     */
    public static final NumberDisplay[] topBackdrops;
    public static final NumberDisplay[] bottomBackdrops;
    /**
     * Public and initially null; it is created only in init.
     */
    public Sprite pointerSprite;
    // The menu screen moves the same pointer sprite under this name; init sets both.
    public Sprite cursor;
    /**
     * Created in `init` from the red tile image at (-100, -100). `drawTitle` moves it to (80, 97)
     * and `hideTile` parks it again.
     */
    private Sprite tileSprite;
    /**
     * Text cursor. `drawText` sets both fields from its arguments. `textX` stays fixed for the
     * whole call, while `textY` grows by each glyph's advance, so after the call it holds the y
     * just below the last glyph.
     */
    private int textX;
    private int textY;
    /**
     * Loop counter for init only; its value after that call carries no meaning.
     */
    private int loopIndex;
    
    /**
     * Each getter returns null until init has loaded that image, or if loading stopped
     * before reaching it.
     */
    static Image getQuestion(final TextRenderer obj) {
        return obj.question;
    }
    static Image getExclamation(final TextRenderer obj) {
        return obj.exclamation;
    }
    static Image getDigit0(final TextRenderer obj) {
        return obj.digit0;
    }
    static Image getDigit1(final TextRenderer obj) {
        return obj.digit1;
    }
    static Image getDigit2(final TextRenderer obj) {
        return obj.digit2;
    }
    static Image getDigit3(final TextRenderer obj) {
        return obj.digit3;
    }
    static Image getDigit4(final TextRenderer obj) {
        return obj.digit4;
    }
    static Image getDigit5(final TextRenderer obj) {
        return obj.digit5;
    }
    static Image getDigit6(final TextRenderer obj) {
        return obj.digit6;
    }
    static Image getDigit7(final TextRenderer obj) {
        return obj.digit7;
    }
    static Image getDigit8(final TextRenderer obj) {
        return obj.digit8;
    }
    static Image getDigit9(final TextRenderer obj) {
        return obj.digit9;
    }
    static Image getAt(final TextRenderer obj) {
        return obj.at;
    }
    static Image getDot(final TextRenderer obj) {
        return obj.dot;
    }
    static Image getUnderscore(final TextRenderer obj) {
        return obj.underscore;
    }
    static Image getLetterA(final TextRenderer obj) {
        return obj.letterA;
    }
    /**
     * Returns the B image under this name.
     */
    static Image getTankImage(final TextRenderer obj) {
        return obj.letterB;
    }
    static Image getLetterC(final TextRenderer obj) {
        return obj.letterC;
    }
    static Image getLetterD(final TextRenderer obj) {
        return obj.letterD;
    }
    static Image getLetterE(final TextRenderer obj) {
        return obj.letterE;
    }
    static Image getLetterF(final TextRenderer obj) {
        return obj.letterF;
    }
    static Image getLetterG(final TextRenderer obj) {
        return obj.letterG;
    }
    static Image getLetterH(final TextRenderer obj) {
        return obj.letterH;
    }
    static Image getLetterI(final TextRenderer obj) {
        return obj.letterI;
    }
    static Image getLetterJ(final TextRenderer obj) {
        return obj.letterJ;
    }
    static Image getLetterK(final TextRenderer obj) {
        return obj.letterK;
    }
    static Image getLetterL(final TextRenderer obj) {
        return obj.letterL;
    }
    static Image getLetterM(final TextRenderer obj) {
        return obj.letterM;
    }
    static Image getLetterN(final TextRenderer obj) {
        return obj.letterN;
    }
    static Image getLetterO(final TextRenderer obj) {
        return obj.letterO;
    }
    static Image getLetterP(final TextRenderer obj) {
        return obj.letterP;
    }
    static Image getLetterQ(final TextRenderer obj) {
        return obj.letterQ;
    }
    static Image getLetterR(final TextRenderer obj) {
        return obj.letterR;
    }
    static Image getLetterS(final TextRenderer obj) {
        return obj.letterS;
    }
    static Image getLetterT(final TextRenderer obj) {
        return obj.letterT;
    }
    static Image getLetterU(final TextRenderer obj) {
        return obj.letterU;
    }
    static Image getLetterV(final TextRenderer obj) {
        return obj.letterV;
    }
    static Image getLetterW(final TextRenderer obj) {
        return obj.letterW;
    }
    static Image getLetterX(final TextRenderer obj) {
        return obj.letterX;
    }
    static Image getLetterY(final TextRenderer obj) {
        return obj.letterY;
    }
    static Image getLetterZ(final TextRenderer obj) {
        return obj.letterZ;
    }
    
    /**
     * Must run before `load`, `drawText` or any hide method. Those methods index every pool entry,
     * and `drawTitle`, `hidePointer` and `hideTile` use the two sprites, so an incomplete `init`
     * leaves null references that they would dereference.
     */
    public final void init() {
    	// `Image.createImage` throws `IOException` when a resource is missing. Any exception stops
    	// loading at that step: fields set before it keep their values, later images stay null,
    	// and the pools may be only partly filled. The catch only prints the stack trace, so the
    	// caller gets no signal.
    	try {
            Image.createImage("/Letras/font01.png");
            (this.tileSprite = new Sprite(Image.createImage("/GameSprites/Red_tile.png"))).setPosition(-100, -100);
            this.pointerSprite = new Sprite(Image.createImage("/GameSprites/title_base.png"));
            this.pointerSprite.setPosition(-100, -100);
            // From here on, `pointerSprite` and `cursor` are one object, so moving either moves
            // both.
            this.cursor = this.pointerSprite;
            // All 41 character images are loaded before any glyph below is constructed with
            // `this`.
            this.letterA = Image.createImage("/Letras/A.png");
            this.letterB = Image.createImage("/Letras/B.png");
            this.letterC = Image.createImage("/Letras/C.png");
            this.letterD = Image.createImage("/Letras/D.png");
            this.letterE = Image.createImage("/Letras/E.png");
            this.letterF = Image.createImage("/Letras/F.png");
            this.letterG = Image.createImage("/Letras/G.png");
            this.letterH = Image.createImage("/Letras/H.png");
            this.letterI = Image.createImage("/Letras/I.png");
            this.letterJ = Image.createImage("/Letras/J.png");
            this.letterK = Image.createImage("/Letras/K.png");
            this.letterL = Image.createImage("/Letras/L.png");
            this.letterM = Image.createImage("/Letras/M.png");
            this.letterN = Image.createImage("/Letras/N.png");
            this.letterO = Image.createImage("/Letras/O.png");
            this.letterP = Image.createImage("/Letras/P.png");
            this.letterQ = Image.createImage("/Letras/Q.png");
            this.letterR = Image.createImage("/Letras/R.png");
            this.letterS = Image.createImage("/Letras/S.png");
            this.letterT = Image.createImage("/Letras/T.png");
            this.letterU = Image.createImage("/Letras/U.png");
            this.letterV = Image.createImage("/Letras/V.png");
            this.letterW = Image.createImage("/Letras/W.png");
            this.letterX = Image.createImage("/Letras/X.png");
            this.letterY = Image.createImage("/Letras/Y.png");
            this.letterZ = Image.createImage("/Letras/Z.png");
            this.dot = Image.createImage("/Letras/ponto.png");
            this.underscore = Image.createImage("/Letras/_.png");
            this.digit0 = Image.createImage("/Letras/0.png");
            this.digit1 = Image.createImage("/Letras/1.png");
            this.digit2 = Image.createImage("/Letras/2.png");
            this.digit3 = Image.createImage("/Letras/3.png");
            this.digit4 = Image.createImage("/Letras/4.png");
            this.digit5 = Image.createImage("/Letras/5.png");
            this.digit6 = Image.createImage("/Letras/6.png");
            this.digit7 = Image.createImage("/Letras/7.png");
            this.digit8 = Image.createImage("/Letras/8.png");
            this.digit9 = Image.createImage("/Letras/9.png");
            this.at = Image.createImage("/Letras/At.png");
            this.exclamation = Image.createImage("/Letras/exclamation.png");
            this.question = Image.createImage("/Letras/question.png");
            // Each digit pool gets 25 glyphs, matching the array length of 25 set in the static
            // block. Writing past an array's length would throw and end `init` through the catch.
            this.loopIndex = 0;
            while (this.loopIndex < 25) {
                digit0Glyphs[this.loopIndex] = new TreeSprite(this);
                digit1Glyphs[this.loopIndex] = new Digit1Sprite(this);
                digit2Glyphs[this.loopIndex] = new Digit2Sprite(this);
                digit3Glyphs[this.loopIndex] = new Digit3Sprite(this);
                digit4Glyphs[this.loopIndex] = new WheelSprite(this);
                digit5Glyphs[this.loopIndex] = new BoxSprite(this);
                digit6Glyphs[this.loopIndex] = new Digit6Sprite(this);
                digit7Glyphs[this.loopIndex] = new HoleSprite(this);
                digit8Glyphs[this.loopIndex] = new TurretSprite(this);
                digit9Glyphs[this.loopIndex] = new Digit9Sprite(this);
                ++this.loopIndex;
            }
            this.loopIndex = 0;
            // '@', '?' and '!' get two glyphs each, so at most two of each can be placed between
            // hides.
            while (this.loopIndex < 2) {
                atGlyphs[this.loopIndex] = new CrateSprite(this);
                questionGlyphs[this.loopIndex] = new Rock(this);
                exclamationGlyphs[this.loopIndex] = new RockSprite(this);
                ++this.loopIndex;
            }
            this.loopIndex = 0;
            // 'e' gets the largest letter pool, 17 entries.
            while (this.loopIndex < 17) {
                letterEGlyphs[this.loopIndex] = new CarSprite(this);
                ++this.loopIndex;
            }
            this.loopIndex = 0;
            // 'r', 's' and 'i' each get 15 entries.
            while (this.loopIndex < 15) {
                letterRGlyphs[this.loopIndex] = new LetterRSprite(this);
                letterSGlyphs[this.loopIndex] = new LetterSSprite(this);
                letterIGlyphs[this.loopIndex] = new LetterISprite(this);
                ++this.loopIndex;
            }
            this.loopIndex = 0;
            // 'n', 't' and 'o' each get 12 entries.
            while (this.loopIndex < 12) {
                letterNGlyphs[this.loopIndex] = new LetterNSprite(this);
                letterTGlyphs[this.loopIndex] = new LetterTSprite(this);
                letterOGlyphs[this.loopIndex] = new LetterOSprite(this);
                ++this.loopIndex;
            }
            this.loopIndex = 0;
            // The backdrops are built without a reference to this renderer, unlike every glyph.
            while (this.loopIndex < 5) {
                bottomBackdrops[this.loopIndex] = new NumberDisplay();
                topBackdrops[this.loopIndex] = new NumberDisplay();
                ++this.loopIndex;
            }
            this.loopIndex = 0;
            // 'a' gets 13 entries.
            while (this.loopIndex < 13) {
                letterAGlyphs[this.loopIndex] = new LetterASprite(this);
                ++this.loopIndex;
            }
            this.loopIndex = 0;
            // Every remaining letter, plus '.' and '_', gets 10 entries; these are the same bounds
            // that `drawText` scans for those characters.
            while (this.loopIndex < 10) {
                letterBGlyphs[this.loopIndex] = new Tank(this);
                letterCGlyphs[this.loopIndex] = new MineSprite2(this);
                letterDGlyphs[this.loopIndex] = new TankSprite(this);
                letterFGlyphs[this.loopIndex] = new LetterFSprite(this);
                letterGGlyphs[this.loopIndex] = new LetterGSprite(this);
                letterHGlyphs[this.loopIndex] = new LetterHSprite(this);
                letterJGlyphs[this.loopIndex] = new LetterJSprite(this);
                letterKGlyphs[this.loopIndex] = new LetterKSprite(this);
                letterLGlyphs[this.loopIndex] = new LetterLSprite(this);
                letterMGlyphs[this.loopIndex] = new LetterMSprite(this);
                letterPGlyphs[this.loopIndex] = new LetterPSprite(this);
                letterQGlyphs[this.loopIndex] = new LetterQSprite(this);
                letterUGlyphs[this.loopIndex] = new LetterUSprite(this);
                letterVGlyphs[this.loopIndex] = new LetterVSprite(this);
                letterWGlyphs[this.loopIndex] = new LetterWSprite(this);
                letterXGlyphs[this.loopIndex] = new LetterXSprite(this);
                letterYGlyphs[this.loopIndex] = new LetterYSprite(this);
                letterZGlyphs[this.loopIndex] = new LetterZSprite(this);
                dotGlyphs[this.loopIndex] = new DotSprite(this);
                underscoreGlyphs[this.loopIndex] = new PlaneSprite(this);
                ++this.loopIndex;
            }
        }
        catch (Exception e) {
            // Reports the failure on standard error; `init` then returns normally.
            e.printStackTrace();
        }
    }
    
    /**
     * init must have run first. Null pool entries make these calls throw, and nothing
     * here catches that.
     */
    public final void load(final LayerManager manager) {
        // Backdrops are added first, each through its own `addTo`, before any glyph sprite.
        for (int i = 0; i < 5; ++i) {
            bottomBackdrops[i].addTo(manager);
            topBackdrops[i].addTo(manager);
        }
        // Appends each pool entry's `sprite` to the manager, pool by pool. The loop bounds match
        // the pool lengths from the static block, so every entry filled by `init` ends up in the
        // manager.
        int c = 0;
        while (c < 25) {
            manager.append(digit0Glyphs[c].sprite);
            manager.append(digit1Glyphs[c].sprite);
            manager.append(digit2Glyphs[c].sprite);
            manager.append(digit3Glyphs[c].sprite);
            manager.append(digit4Glyphs[c].sprite);
            manager.append(digit5Glyphs[c].sprite);
            manager.append(digit6Glyphs[c].sprite);
            manager.append(digit7Glyphs[c].sprite);
            manager.append(digit8Glyphs[c].sprite);
            manager.append(digit9Glyphs[c].sprite);
            ++c;
        }
        c = 0;
        while (c < 2) {
            manager.append(digit1Glyphs[c].sprite);
            manager.append(digit2Glyphs[c].sprite);
            manager.append(digit9Glyphs[c].sprite);
            manager.append(atGlyphs[c].sprite);
            manager.append(questionGlyphs[c].sprite);
            manager.append(exclamationGlyphs[c].sprite);
            ++c;
        }
        c = 0;
        while (c < 15) {
            manager.append(letterIGlyphs[c].sprite);
            manager.append(letterRGlyphs[c].sprite);
            manager.append(letterSGlyphs[c].sprite);
            ++c;
        }
        c = 0;
        while (c < 17) {
            manager.append(letterEGlyphs[c].sprite);
            ++c;
        }
        c = 0;
        while (c < 12) {
            manager.append(letterNGlyphs[c].sprite);
            manager.append(letterTGlyphs[c].sprite);
            manager.append(letterOGlyphs[c].sprite);
            ++c;
        }
        // This loop uses a separate counter `j`, but it runs over the same range as the others.
        int j = 0;
        while (j < 13) {
            manager.append(letterAGlyphs[j].sprite);
            ++j;
        }
        c = 0;
        while (c < 10) {
            manager.append(letterBGlyphs[c].sprite);
            manager.append(letterCGlyphs[c].sprite);
            manager.append(letterDGlyphs[c].sprite);
            manager.append(letterFGlyphs[c].sprite);
            manager.append(letterGGlyphs[c].sprite);
            manager.append(letterHGlyphs[c].sprite);
            manager.append(letterJGlyphs[c].sprite);
            manager.append(letterKGlyphs[c].sprite);
            manager.append(letterLGlyphs[c].sprite);
            manager.append(letterMGlyphs[c].sprite);
            manager.append(letterPGlyphs[c].sprite);
            manager.append(letterQGlyphs[c].sprite);
            manager.append(letterRGlyphs[c].sprite);
            manager.append(letterUGlyphs[c].sprite);
            manager.append(letterVGlyphs[c].sprite);
            manager.append(letterWGlyphs[c].sprite);
            manager.append(letterXGlyphs[c].sprite);
            manager.append(letterYGlyphs[c].sprite);
            manager.append(letterZGlyphs[c].sprite);
            manager.append(dotGlyphs[c].sprite);
            manager.append(underscoreGlyphs[c].sprite);
            ++c;
        }
        // `LayerManager.append` puts a layer at the end of the list, and the layer at index 0 is
        // drawn on top. Appended last, the pointer and tile sprites are painted beneath every
        // layer appended before them in this method.
        manager.append(this.pointerSprite);
        manager.append(this.tileSprite);
    }
    
    /**
     * Always draws at x = 80, choosing the starting y from `typeStr`: 10 gives 105, 16 gives 102,
     * 20 gives 116, and any other value gives 110. It then places the tile at (80, 97). For
     * example, `typeStr` 16 starts the text 5 pixels below the tile's y, and 20 starts it 19
     * pixels below.
     */
    public final void drawTitle(final String str, final int scrollX, final int scrollY, final int typeStr) {
        String str2 = str;
        if (typeStr == 10) {
            str2 = str;
            this.drawText(str2, 80, 105);
        }
        else if (typeStr == 16) {
            str2 = str;
            this.drawText(str2, 80, 102);
        }
        else if (typeStr == 20) {
            str2 = str;
            this.drawText(str2, 80, 116);
        }
        else {
            str2 = str;
            this.drawText(str2, 80, 110);
        }

        this.tileSprite.setPosition(80, 97);
    }
    
    // Glyphs are stacked downwards from (x, y); unknown characters only leave a gap
    public final void drawText(final String input, final int x, final int y) {
        // Both cursor fields are overwritten, so each call starts fresh at (x, y) no matter where
        // the previous call ended.
        this.textX = x;
        this.textY = y;
        // Lowercasing lets 'A' and 'a' share the 'a' pool. Digits and symbols pass through
        // unchanged. A null `input` throws `NullPointerException` here, before the try, so it
        // reaches the caller.
        final String string = input.toLowerCase();
        this.textLength = string.length();
        TextRenderer char1 = null;
        try {
            // For each character, the matching pool is scanned from index 0, and the first entry
            // whose `isUsed()` is false is positioned at the cursor. Then `textY` grows by that
            // character's advance and the character's tally goes up by one. If every entry reports
            // used, the loop ends without a break: nothing is placed, the tally is unchanged,
            // `textY` does not move, and the next character lands at the same y.
            for (int charIndex = 0; charIndex < this.textLength; ++charIndex) {
                final char char2 = string.charAt(charIndex);
                // `char1` is this object on every use, so the cursor and tally updates below go to
                // this instance's fields.
                char1 = this;
                if (char2 == '0') {
                    // Digits scan all 25 entries of their pool and advance the cursor 10 pixels.
                    for (int digit0 = 0; digit0 < 25; ++digit0) {
                        if (!digit0Glyphs[digit0].isUsed()) {
                            digit0Glyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.digit0Count++;
                            break;
                        }
                    }
                    // Each digit branch for 0 through 8 ends in `continue`, which skips the rest
                    // of the chain for this character. The '9' branch instead relies on the `else
                    // if` chain that follows it.
                    continue;
                }
                if (char2 == '1') {
                    for (int digit0 = 0; digit0 < 25; ++digit0) {
                        if (!digit1Glyphs[digit0].isUsed()) {
                            digit1Glyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.digit1Count++;
                            break;
                        }
                    }
                    continue;
                }
                if (char2 == '2') {
                    for (int digit0 = 0; digit0 < 25; ++digit0) {
                        if (!digit2Glyphs[digit0].isUsed()) {
                            digit2Glyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.digit2Count++;
                            break;
                        }
                    }
                    continue;
                }
                if (char2 == '3') {
                    for (int digit0 = 0; digit0 < 25; ++digit0) {
                        if (!digit3Glyphs[digit0].isUsed()) {
                            digit3Glyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.digit3Count++;
                            break;
                        }
                    }
                    continue;
                }
                if (char2 == '4') {
                    for (int digit0 = 0; digit0 < 25; ++digit0) {
                        if (!digit4Glyphs[digit0].isUsed()) {
                            digit4Glyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.digit4Count++;
                            break;
                        }
                    }
                    continue;
                }
                if (char2 == '5') {
                    for (int digit0 = 0; digit0 < 25; ++digit0) {
                        if (!digit5Glyphs[digit0].isUsed()) {
                            digit5Glyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.digit5Count++;
                            break;
                        }
                    }
                    continue;
                }
                if (char2 == '6') {
                    for (int digit0 = 0; digit0 < 25; ++digit0) {
                        if (!digit6Glyphs[digit0].isUsed()) {
                            digit6Glyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.digit6Count++;
                            break;
                        }
                    }
                    continue;
                }
                if (char2 == '7') {
                    for (int digit0 = 0; digit0 < 25; ++digit0) {
                        if (!digit7Glyphs[digit0].isUsed()) {
                            digit7Glyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.digit7Count++;
                            break;
                        }
                    }
                    continue;
                }
                if (char2 == '8') {
                    for (int digit0 = 0; digit0 < 25; ++digit0) {
                        if (!digit8Glyphs[digit0].isUsed()) {
                            digit8Glyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.digit8Count++;
                            break;
                        }
                    }
                    continue;
                }
                if (char2 == '9') {
                    for (int digit0 = 0; digit0 < 25; ++digit0) {
                        if (!digit9Glyphs[digit0].isUsed()) {
                            digit9Glyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.digit9Count++;
                            break;
                        }
                    }
                }
                else if (char2 == '@') {
                    // '@' advances only 4 pixels, the smallest step. A glyph drawn right after it
                    // starts 4 pixels lower.
                    for (int digit0 = 0; digit0 < 2; ++digit0) {
                        if (!atGlyphs[digit0].isUsed()) {
                            atGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 4;
                            char1.atCount++;
                            break;
                        }
                    }
                }
                else if (char2 == '!') {
                    for (int digit0 = 0; digit0 < 2; ++digit0) {
                        if (!exclamationGlyphs[digit0].isUsed()) {
                            exclamationGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.exclamationCount++;
                            break;
                        }
                    }
                }
                else if (char2 == '?') {
                    for (int digit0 = 0; digit0 < 2; ++digit0) {
                        if (!questionGlyphs[digit0].isUsed()) {
                            questionGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.questionCount++;
                            break;
                        }
                    }
                }
                else if (char2 == '.') {
                    // '.' and '_' each have a 10-entry pool, and their advance is 10.
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!dotGlyphs[digit0].isUsed()) {
                            dotGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.dotCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'a') {
                    // Letter advances are not uniform. The step is 7 for i, s and t; 8 for c, e,
                    // f, j and l; 9 for r; 11 for u; 12 for m; 14 for w; and 10 for every other
                    // letter. For example, "Sim!" drawn at (80, 110) puts 's' at y 110, 'i' at
                    // 117, 'm' at 124 and '!' at 136, and leaves `textY` at 146.
                    for (int digit0 = 0; digit0 < 13; ++digit0) {
                        if (!letterAGlyphs[digit0].isUsed()) {
                            letterAGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.letterACount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'b') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!letterBGlyphs[digit0].isUsed()) {
                            letterBGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.letterBCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'c') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!letterCGlyphs[digit0].isUsed()) {
                            letterCGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            // 'c' moves the cursor 8 rather than the default 10.
                            char1.textY += 8;
                            char1.letterCCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'd') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!letterDGlyphs[digit0].isUsed()) {
                            letterDGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.letterDCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'e') {
                    // Scans 17 entries, the length of the 'e' pool.
                    for (int digit0 = 0; digit0 < 17; ++digit0) {
                        if (!letterEGlyphs[digit0].isUsed()) {
                            letterEGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 8;
                            char1.letterECount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'f') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!letterFGlyphs[digit0].isUsed()) {
                            letterFGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 8;
                            char1.letterFCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'g') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!letterGGlyphs[digit0].isUsed()) {
                            letterGGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.letterGCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'h') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!letterHGlyphs[digit0].isUsed()) {
                            letterHGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.letterHCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'i') {
                    for (int digit0 = 0; digit0 < 15; ++digit0) {
                        if (!letterIGlyphs[digit0].isUsed()) {
                            letterIGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            // 'i' is one of the narrow steps at 7 pixels; its pool holds 15.
                            char1.textY += 7;
                            char1.letterICount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'j') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!letterJGlyphs[digit0].isUsed()) {
                            letterJGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 8;
                            char1.letterJCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'k') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!letterKGlyphs[digit0].isUsed()) {
                            letterKGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.letterKCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'l') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!letterLGlyphs[digit0].isUsed()) {
                            letterLGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 8;
                            char1.letterLCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'm') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!letterMGlyphs[digit0].isUsed()) {
                            letterMGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            // 'm' takes a 12-pixel step.
                            char1.textY += 12;
                            char1.letterMCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'n') {
                    for (int digit0 = 0; digit0 < 12; ++digit0) {
                        if (!letterNGlyphs[digit0].isUsed()) {
                            letterNGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.letterNCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'o') {
                    for (int digit0 = 0; digit0 < 12; ++digit0) {
                        if (!letterOGlyphs[digit0].isUsed()) {
                            letterOGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.letterOCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'p') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!letterPGlyphs[digit0].isUsed()) {
                            letterPGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.letterPCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'q') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!letterQGlyphs[digit0].isUsed()) {
                            letterQGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.letterQCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'r') {
                    // 'r' scans 15 entries and advances 9.
                    for (int digit0 = 0; digit0 < 15; ++digit0) {
                        if (!letterRGlyphs[digit0].isUsed()) {
                            letterRGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 9;
                            char1.letterRCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 's') {
                    for (int digit0 = 0; digit0 < 15; ++digit0) {
                        if (!letterSGlyphs[digit0].isUsed()) {
                            letterSGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 7;
                            char1.letterSCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 't') {
                    for (int digit0 = 0; digit0 < 12; ++digit0) {
                        if (!letterTGlyphs[digit0].isUsed()) {
                            letterTGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 7;
                            char1.letterTCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'u') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!letterUGlyphs[digit0].isUsed()) {
                            letterUGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            // 'u' advances 11.
                            char1.textY += 11;
                            char1.letterUCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'v') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!letterVGlyphs[digit0].isUsed()) {
                            letterVGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.letterVCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'w') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!letterWGlyphs[digit0].isUsed()) {
                            letterWGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            // 'w' has the largest advance, 14 pixels.
                            char1.textY += 14;
                            char1.letterWCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'x') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!letterXGlyphs[digit0].isUsed()) {
                            letterXGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.letterXCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'y') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!letterYGlyphs[digit0].isUsed()) {
                            letterYGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.letterYCount++;
                            break;
                        }
                    }
                }
                else if (char2 == 'z') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!letterZGlyphs[digit0].isUsed()) {
                            letterZGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.letterZCount++;
                            break;
                        }
                    }
                }
                else if (char2 == '_') {
                    for (int digit0 = 0; digit0 < 10; ++digit0) {
                        if (!underscoreGlyphs[digit0].isUsed()) {
                            underscoreGlyphs[digit0].setPosition(char1.textX, char1.textY);
                            char1.textY += 10;
                            char1.underscoreCount++;
                            break;
                        }
                    }
                }
                else {
                    // Any other character, such as a space or a comma, places nothing, leaves
                    // every tally unchanged, and only moves the cursor down 10.
                    char1.textY += 10;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
    
    // The shop draws its item names and texts, and the game screen its messages, under these names.
    public final void drawItem(final String input, final int x, final int y) {
        // Identical to `drawText`, with the same cursor and tally effects.
        this.drawText(input, x, y);
    }
    public final void show(final String input, final int x, final int y) {
        this.drawText(input, x, y);
    }
    
    /**
     * Returns the pointer to its starting off-screen spot. Because `cursor` is the same `Sprite`,
     * this hides it too. It throws if `init` failed before the pointer was created.
     */
    public final void hidePointer() {
        this.pointerSprite.setPosition(-100, -100);
        // Logs a fixed line to standard output on every call.
        System.out.println("Ponteiro offed");
    }
    // The menu screen hides its cursor under this name.
    public final void hideMenu() {
        this.hidePointer();
    }
    
    /**
     * Undoes the placement made by `drawTitle`. The tile stays at (-100, -100) until the next
     * `drawTitle`.
     */
    public final void hideTile() {
        this.tileSprite.setPosition(-100, -100);
    }
    
    // Moves every digit and symbol glyph in use off-screen and frees it
    public final boolean hideDigits() {
        try {
            // Each scan covers indices 0 up to the character's tally, not the whole pool. For
            // example, after `drawText("2020", ...)` the '2' and '0' tallies are both 2, so
            // indices 0 and 1 of each pool are checked. Entries that report used are moved to
            // (-100, -100) and marked free.
            for (int c0 = 0; c0 < this.digit0Count; ++c0) {
                if (digit0Glyphs[c0].isUsed()) {
                    digit0Glyphs[c0].setPosition(-100, -100);
                    digit0Glyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.digit1Count; ++c0) {
                if (digit1Glyphs[c0].isUsed()) {
                    digit1Glyphs[c0].setPosition(-100, -100);
                    digit1Glyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.digit2Count; ++c0) {
                if (digit2Glyphs[c0].isUsed()) {
                    digit2Glyphs[c0].setPosition(-100, -100);
                    digit2Glyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.digit3Count; ++c0) {
                if (digit3Glyphs[c0].isUsed()) {
                    digit3Glyphs[c0].setPosition(-100, -100);
                    digit3Glyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.digit4Count; ++c0) {
                if (digit4Glyphs[c0].isUsed()) {
                    digit4Glyphs[c0].setPosition(-100, -100);
                    digit4Glyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.digit5Count; ++c0) {
                if (digit5Glyphs[c0].isUsed()) {
                    digit5Glyphs[c0].setPosition(-100, -100);
                    digit5Glyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.digit6Count; ++c0) {
                if (digit6Glyphs[c0].isUsed()) {
                    digit6Glyphs[c0].setPosition(-100, -100);
                    digit6Glyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.digit7Count; ++c0) {
                if (digit7Glyphs[c0].isUsed()) {
                    digit7Glyphs[c0].setPosition(-100, -100);
                    digit7Glyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.digit8Count; ++c0) {
                if (digit8Glyphs[c0].isUsed()) {
                    digit8Glyphs[c0].setPosition(-100, -100);
                    digit8Glyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.digit9Count; ++c0) {
                if (digit9Glyphs[c0].isUsed()) {
                    digit9Glyphs[c0].setPosition(-100, -100);
                    digit9Glyphs[c0].setUsed(false);
                }
            }
            // The '@', '!' and '?' scans use their own tallies, which stay within their two-entry
            // pools only while at most two of each were placed.
            for (int c0 = 0; c0 < this.atCount; ++c0) {
                if (atGlyphs[c0].isUsed()) {
                    atGlyphs[c0].setPosition(-100, -100);
                    atGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.exclamationCount; ++c0) {
                if (exclamationGlyphs[c0].isUsed()) {
                    exclamationGlyphs[c0].setPosition(-100, -100);
                    exclamationGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.questionCount; ++c0) {
                if (questionGlyphs[c0].isUsed()) {
                    questionGlyphs[c0].setPosition(-100, -100);
                    questionGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.dotCount; ++c0) {
                if (dotGlyphs[c0].isUsed()) {
                    dotGlyphs[c0].setPosition(-100, -100);
                    dotGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.underscoreCount; ++c0) {
                if (underscoreGlyphs[c0].isUsed()) {
                    underscoreGlyphs[c0].setPosition(-100, -100);
                    underscoreGlyphs[c0].setUsed(false);
                }
            }
            // The tallies are zeroed only after every scan above has finished. If a call inside
            // the try throws, the empty catch skips this block, the tallies keep their values, and
            // the method still returns true.
            this.underscoreCount = 0;
            this.dotCount = 0;
            this.atCount = 0;
            this.questionCount = 0;
            this.exclamationCount = 0;
            this.digit0Count = 0;
            this.digit1Count = 0;
            this.digit2Count = 0;
            this.digit3Count = 0;
            this.digit4Count = 0;
            this.digit5Count = 0;
            this.digit6Count = 0;
            this.digit7Count = 0;
            this.digit8Count = 0;
            this.digit9Count = 0;
        }
        catch (Exception e) {}
        return true;
    }
    // The menu and game screens clear digits, '.' and '_' under these names.
    public final boolean clearScreen() {
        return this.hideDigits();
    }
    public final boolean reset() {
        return this.hideDigits();
    }
    public final boolean hide() {
        return this.hideDigits();
    }
    public final boolean refresh() {
        return this.hideDigits();
    }
    
    // Moves every letter glyph in use off-screen and frees it
    public final boolean hideLetters() {
        try {
            // Letters are scanned in this order, starting with r, s, e, t, n and a, and then the
            // rest alphabetically. Each scan is bounded by the letter's tally, so a letter with a
            // tally of 0 costs nothing.
            for (int c0 = 0; c0 < this.letterRCount; ++c0) {
                if (letterRGlyphs[c0].isUsed()) {
                    letterRGlyphs[c0].setPosition(-100, -100);
                    letterRGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterSCount; ++c0) {
                if (letterSGlyphs[c0].isUsed()) {
                    letterSGlyphs[c0].setPosition(-100, -100);
                    letterSGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterECount; ++c0) {
                if (letterEGlyphs[c0].isUsed()) {
                    letterEGlyphs[c0].setPosition(-100, -100);
                    letterEGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterTCount; ++c0) {
                if (letterTGlyphs[c0].isUsed()) {
                    letterTGlyphs[c0].setPosition(-100, -100);
                    letterTGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterNCount; ++c0) {
                if (letterNGlyphs[c0].isUsed()) {
                    letterNGlyphs[c0].setPosition(-100, -100);
                    letterNGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterACount; ++c0) {
                if (letterAGlyphs[c0].isUsed()) {
                    letterAGlyphs[c0].setPosition(-100, -100);
                    letterAGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterBCount; ++c0) {
                if (letterBGlyphs[c0].isUsed()) {
                    letterBGlyphs[c0].setPosition(-100, -100);
                    letterBGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterCCount; ++c0) {
                if (letterCGlyphs[c0].isUsed()) {
                    letterCGlyphs[c0].setPosition(-100, -100);
                    letterCGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterDCount; ++c0) {
                if (letterDGlyphs[c0].isUsed()) {
                    letterDGlyphs[c0].setPosition(-100, -100);
                    letterDGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterFCount; ++c0) {
                if (letterFGlyphs[c0].isUsed()) {
                    letterFGlyphs[c0].setPosition(-100, -100);
                    letterFGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterGCount; ++c0) {
                if (letterGGlyphs[c0].isUsed()) {
                    letterGGlyphs[c0].setPosition(-100, -100);
                    letterGGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterHCount; ++c0) {
                if (letterHGlyphs[c0].isUsed()) {
                    letterHGlyphs[c0].setPosition(-100, -100);
                    letterHGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterICount; ++c0) {
                if (letterIGlyphs[c0].isUsed()) {
                    letterIGlyphs[c0].setPosition(-100, -100);
                    letterIGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterJCount; ++c0) {
                if (letterJGlyphs[c0].isUsed()) {
                    letterJGlyphs[c0].setPosition(-100, -100);
                    letterJGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterKCount; ++c0) {
                if (letterKGlyphs[c0].isUsed()) {
                    letterKGlyphs[c0].setPosition(-100, -100);
                    letterKGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterLCount; ++c0) {
                if (letterLGlyphs[c0].isUsed()) {
                    letterLGlyphs[c0].setPosition(-100, -100);
                    letterLGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterMCount; ++c0) {
                if (letterMGlyphs[c0].isUsed()) {
                    letterMGlyphs[c0].setPosition(-100, -100);
                    letterMGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterOCount; ++c0) {
                if (letterOGlyphs[c0].isUsed()) {
                    letterOGlyphs[c0].setPosition(-100, -100);
                    letterOGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterPCount; ++c0) {
                if (letterPGlyphs[c0].isUsed()) {
                    letterPGlyphs[c0].setPosition(-100, -100);
                    letterPGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterQCount; ++c0) {
                if (letterQGlyphs[c0].isUsed()) {
                    letterQGlyphs[c0].setPosition(-100, -100);
                    letterQGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterUCount; ++c0) {
                if (letterUGlyphs[c0].isUsed()) {
                    letterUGlyphs[c0].setPosition(-100, -100);
                    letterUGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterVCount; ++c0) {
                if (letterVGlyphs[c0].isUsed()) {
                    letterVGlyphs[c0].setPosition(-100, -100);
                    letterVGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterWCount; ++c0) {
                if (letterWGlyphs[c0].isUsed()) {
                    letterWGlyphs[c0].setPosition(-100, -100);
                    letterWGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterXCount; ++c0) {
                if (letterXGlyphs[c0].isUsed()) {
                    letterXGlyphs[c0].setPosition(-100, -100);
                    letterXGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterYCount; ++c0) {
                if (letterYGlyphs[c0].isUsed()) {
                    letterYGlyphs[c0].setPosition(-100, -100);
                    letterYGlyphs[c0].setUsed(false);
                }
            }
            for (int c0 = 0; c0 < this.letterZCount; ++c0) {
                if (letterZGlyphs[c0].isUsed()) {
                    letterZGlyphs[c0].setPosition(-100, -100);
                    letterZGlyphs[c0].setUsed(false);
                }
            }
            // As in `hideDigits`, the tallies are reset only when every scan completes. After an
            // exception, they keep their counts for the next call.
            this.letterACount = 0;
            this.letterBCount = 0;
            this.letterCCount = 0;
            this.letterDCount = 0;
            this.letterECount = 0;
            this.letterFCount = 0;
            this.letterGCount = 0;
            this.letterHCount = 0;
            this.letterICount = 0;
            this.letterJCount = 0;
            this.letterKCount = 0;
            this.letterLCount = 0;
            this.letterMCount = 0;
            this.letterNCount = 0;
            this.letterOCount = 0;
            this.letterPCount = 0;
            this.letterQCount = 0;
            this.letterRCount = 0;
            this.letterSCount = 0;
            this.letterTCount = 0;
            this.letterUCount = 0;
            this.letterVCount = 0;
            this.letterWCount = 0;
            this.letterXCount = 0;
            this.letterYCount = 0;
            this.letterZCount = 0;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
    // The menu and game screens clear letters under these names.
    public final boolean clearText() {
        return this.hideLetters();
    }
    public final boolean clear() {
        return this.hideLetters();
    }
    public final boolean clearLines() {
        return this.hideLetters();
    }
    
    
    static {
        // Runs once, when the class is loaded, and allocates every pool before any instance
        // exists. Each length here must equal the loop bounds used in `init`, `load` and
        // `drawText` for that character. For example, the 'e' pool has length 17, and all three
        // methods loop to 17.
        TextRenderer.letterAGlyphs = new LetterASprite[13];
        TextRenderer.letterBGlyphs = new Tank[10];
        TextRenderer.letterCGlyphs = new MineSprite2[10];
        TextRenderer.letterDGlyphs = new TankSprite[10];
        TextRenderer.letterEGlyphs = new CarSprite[17];
        TextRenderer.letterFGlyphs = new LetterFSprite[10];
        TextRenderer.letterGGlyphs = new LetterGSprite[10];
        TextRenderer.letterHGlyphs = new LetterHSprite[10];
        TextRenderer.letterIGlyphs = new LetterISprite[15];
        TextRenderer.letterJGlyphs = new LetterJSprite[10];
        TextRenderer.letterKGlyphs = new LetterKSprite[10];
        TextRenderer.letterLGlyphs = new LetterLSprite[10];
        TextRenderer.letterMGlyphs = new LetterMSprite[10];
        TextRenderer.letterNGlyphs = new LetterNSprite[12];
        TextRenderer.letterOGlyphs = new LetterOSprite[12];
        TextRenderer.letterPGlyphs = new LetterPSprite[10];
        TextRenderer.letterQGlyphs = new LetterQSprite[10];
        TextRenderer.letterRGlyphs = new LetterRSprite[15];
        TextRenderer.letterSGlyphs = new LetterSSprite[15];
        TextRenderer.letterTGlyphs = new LetterTSprite[12];
        TextRenderer.letterUGlyphs = new LetterUSprite[10];
        TextRenderer.letterVGlyphs = new LetterVSprite[10];
        TextRenderer.letterWGlyphs = new LetterWSprite[10];
        TextRenderer.letterXGlyphs = new LetterXSprite[10];
        TextRenderer.letterYGlyphs = new LetterYSprite[10];
        TextRenderer.letterZGlyphs = new LetterZSprite[10];
        TextRenderer.underscoreGlyphs = new PlaneSprite[10];
        TextRenderer.dotGlyphs = new DotSprite[10];
        // The digit pools hold 25 entries each, the largest of any pool; '@', '?' and '!' get the
        // smallest, at two.
        digit0Glyphs = new TreeSprite[25];
        digit1Glyphs = new Digit1Sprite[25];
        digit2Glyphs = new Digit2Sprite[25];
        digit3Glyphs = new Digit3Sprite[25];
        digit4Glyphs = new WheelSprite[25];
        digit5Glyphs = new BoxSprite[25];
        digit6Glyphs = new Digit6Sprite[25];
        digit7Glyphs = new HoleSprite[25];
        digit8Glyphs = new TurretSprite[25];
        digit9Glyphs = new Digit9Sprite[25];
        atGlyphs = new CrateSprite[2];
        questionGlyphs = new Rock[2];
        exclamationGlyphs = new RockSprite[2];
        // Five backdrops each, matching the loops in init and load.
        topBackdrops = new NumberDisplay[5];
        bottomBackdrops = new NumberDisplay[5];
    }
}
