/*
 * Runs the front-end menus of a mobile game on a GameCanvas: the main menu, difficulty choice,
 * options, About and help pages, highscore list, saved-game load, intro story and highscore name
 * entry. start() draws the opening screen and starts run() on a new thread. Each pass of that loop
 * polls the direction and fire keys through getKeyStates, acts on the current menu state, scrolls
 * background clouds and decorations, and paints, sleeping 120 ms and then 15 ms. Softkeys and the
 * * and # keys arrive through keyPressed, which mostly lights a softkey box or steps the intro,
 * and then keyReleased, which performs the action. All of these share the selection field and
 * static state on DangerousMIDlet, and a game start hands the display to the game screen.
 */
package Game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Screen elements are hidden by moving them to negative coordinates and shown by moving them back.
 * The text background goes to (10, 21), the left softkey box to (20, 216) and the right one to
 * (195, 216). The softkey highlight sits on whichever of those two boxes is being pressed. Code -6
 * or * (42) works with the left box, which is labelled Next, Done or Menu. Code -7 or # (35) works
 * with the right box.
 */
public final class GameView extends GameCanvas implements Runnable {

    /**
     * Owning MIDlet, passed to each DangerousMIDlet helper that needs the instance, such as
     * playMusic, showMainMenu, getDisplay and getGameScreen.
     */
    private final DangerousMIDlet midlet;
    /**
     * Shared cursor and page code. On menus it is the entry index: main 0..6, difficulty 2, 3 and
     * 5, options 1..5. In name entry it is the index into getCharset(). On info screens it is a
     * page code: -7..-2 About pages, 0..4 help pages, -100 exit message, -101 loaded-game message,
     * 12 no-save message, -150 highscore list, and 9 then 10 for the save message. The same number
     * means different things, so every check pairs it with the menu state or the info-screen flag.
     */
    private int selection;
    /**
     * Number of letters stored in the player name so far, from 0 to 6. It is also the slot the
     * next letter goes into, and while it is 0 the Done box stays hidden and the Done key is
     * ignored.
     */
    private int nameIndex;
    /**
     * Intro page being shown, from 0 to 5. Reaching 6 ends the intro through resetGame(), which
     * sets it back to 0, so a later New Game starts the story again from its first page.
     */
    private int introStep;
    /**
     * True while the intro story is up. Presses then only step or skip the story, and run() skips
     * menu handling and the exit check while the scenery keeps scrolling.
     */
    private boolean inIntro;
    /**
     * Set once the final About or help page has been drawn, so keyPressed stops lighting the Next
     * box on later presses. A right-key press on that page clears it again.
     */
    private boolean atLastPage;
    /**
     * True from showHighscoreEntry() until keyReleased commits the name. While it is set, run()
     * pins the cursor, and a left-key press lights Done instead of running a menu action.
     */
    private boolean enteringName;

    /**
     * super(true) suppresses key events for game-action keys, so direction and fire are seen only
     * by polling in run(). Softkeys and other keys still reach keyPressed and keyReleased. All
     * fields start in main-menu state with no intro, page or name entry active.
     */
    public GameView(DangerousMIDlet midlet) {
        super(true);
        this.midlet = midlet;

        // reset some values
        selection = 0;
        nameIndex = 0;
        introStep = 0;
        inIntro = false;
        atLastPage = false;
        enteringName = false;
    }

    /**
     * The platform calls this when the canvas becomes visible. It restarts whichever track
     * getMusicIndex() reports, so music resumes when the menu comes back on screen.
     */
    @Override
    protected final void showNotify() {
        DangerousMIDlet.playMusic(midlet, DangerousMIDlet.getMusicIndex());
    }

    /**
     * The platform calls this when the canvas leaves the screen, which includes setCurrent
     * switching the display to the game screen. The music stops here, and showNotify starts it
     * again on return.
     */
    @Override
    protected final void hideNotify() {
        super.hideNotify();
        // stop music
        DangerousMIDlet.getMusicPlayer().stop();
    }

    /**
     * Leaves the intro, whether the story finished at step 6 or was skipped, and opens the
     * difficulty menu. It also resets per-run settings before a difficulty is picked: score
     * multiplier 1, radar enabled, bullet range 1, limitLeft 4 on the player, and one missile. The
     * text background and both softkey boxes are hidden because the difficulty menu uses only the
     * cursor.
     */
    private void resetGame() {
        DangerousMIDlet.getMenu().clearText();
        DangerousMIDlet.getMenu().clearScreen();
        inIntro = false;
        DangerousMIDlet.setInfoScreen(false);
        introStep = 0;
        // reset textboxes
        DangerousMIDlet.getTextBackground().setPosition(-300, -300);
        DangerousMIDlet.getLeftSoftkey().setPosition(-100, -100);
        DangerousMIDlet.getRightSoftkey().setPosition(-100, -100);
        // refresh menu
        DangerousMIDlet.getMenu().clearText();
        DangerousMIDlet.showDifficultyMenu(midlet);
        this.repaint();
        // set defaults
        DangerousMIDlet.setMenuState(1);
        // Entry 2 is the first difficulty entry, where run() puts the cursor. The state-1 handler
        // in run() acts on 2, 3 and 5 only.
        selection = 2;
        DangerousMIDlet.setScoreMultiplier(1);
        DangerousMIDlet.disableRadar(false);
        DangerousMIDlet.setBulletRange(1);
        DangerousMIDlet.player().limitLeft = 4;
        DangerousMIDlet.setMissileCount(midlet, 1);
    }

    /**
     * Draws intro page introStep: five story lines spaced 25 apart in drawText's first coordinate,
     * plus labels for both softkeys. Page 0 also sets the info-screen flag and hides the menu,
     * because the intro is entered straight from the main menu. keyPressed increments introStep
     * before calling here, so each left-key press shows the next page. Step 6 is one past the last
     * page and hands over to resetGame().
     */
    private void showIntro() {
        //refresh text screen
        DangerousMIDlet.getMenu().clearText();
        DangerousMIDlet.getMenu().clearScreen();
        // draw text 
        switch (introStep) {
            case 0:
                DangerousMIDlet.setInfoScreen(true);
                DangerousMIDlet.getMenu().hideMenu();
                DangerousMIDlet.getMenu().drawText("    Welcome Operative.", 160, 35);
                DangerousMIDlet.getMenu().drawText("  We at the legion proud ", 135, 35);
                DangerousMIDlet.getMenu().drawText("ourselfs of hiring only the", 110, 35);
                DangerousMIDlet.getMenu().drawText("     best of the best.", 85, 35);
                DangerousMIDlet.getMenu().drawText(" That is one of the things", 60, 35);
                // Both labels are redrawn on every page because clearText() at the top wiped them.
                // Skip labels the right box, which keyPressed maps to resetGame(), and Next labels
                // the left box, which advances introStep.
                DangerousMIDlet.getMenu().drawText("Skip", 198, 228);
                DangerousMIDlet.getMenu().drawText("Next", 24, 230);
                break;
            case 1:
                DangerousMIDlet.getMenu().drawText("  that makes us the best", 160, 35);
                DangerousMIDlet.getMenu().drawText("mercenary company around.", 135, 35);
                DangerousMIDlet.getMenu().drawText("Of hundreds of applicants", 110, 35);
                DangerousMIDlet.getMenu().drawText(" only a few were selected", 85, 35);
                DangerousMIDlet.getMenu().drawText("  and you were lucky to", 60, 35);
                DangerousMIDlet.getMenu().drawText("Skip", 198, 228);
                DangerousMIDlet.getMenu().drawText("Next", 24, 230);
                break;
            case 2:
                DangerousMIDlet.getMenu().drawText("  be counted among them.", 160, 35);
                DangerousMIDlet.getMenu().drawText(" But Before you join the ", 135, 35);
                DangerousMIDlet.getMenu().drawText(" legion you have to pass ", 110, 35);
                DangerousMIDlet.getMenu().drawText("  yet another trial but ", 85, 35);
                DangerousMIDlet.getMenu().drawText("   this time by fire...", 60, 35);
                DangerousMIDlet.getMenu().drawText("Skip", 198, 228);
                DangerousMIDlet.getMenu().drawText("Next", 24, 230);
                break;
            case 3:
                DangerousMIDlet.getMenu().drawText("so we have a litle job for", 160, 35);
                DangerousMIDlet.getMenu().drawText("  you. from the info our ", 135, 35);
                DangerousMIDlet.getMenu().drawText("client gave us its a simple", 110, 35);
                DangerousMIDlet.getMenu().drawText(" recon and area sweep but ", 85, 35);
                DangerousMIDlet.getMenu().drawText("our informants in the area", 60, 35);
                DangerousMIDlet.getMenu().drawText("Skip", 198, 228);
                DangerousMIDlet.getMenu().drawText("Next", 24, 230);
                break;
            case 4:
                DangerousMIDlet.getMenu().drawText(" have a slighly different ", 160, 35);
                DangerousMIDlet.getMenu().drawText("       opinion...", 135, 35);
                DangerousMIDlet.getMenu().drawText("  but no matter. payment", 110, 35);
                DangerousMIDlet.getMenu().drawText("  has already been made,", 85, 35);
                DangerousMIDlet.getMenu().drawText("     so its settled.", 60, 35);
                DangerousMIDlet.getMenu().drawText("Skip", 198, 228);
                DangerousMIDlet.getMenu().drawText("Next", 24, 230);
                break;
            case 5:
                DangerousMIDlet.getMenu().drawText("   A Acrvmk2 has been ", 160, 35);
                DangerousMIDlet.getMenu().drawText("prepared and its ready for", 135, 35);
                DangerousMIDlet.getMenu().drawText("   aerial deployment.", 110, 35);
                DangerousMIDlet.getMenu().drawText("", 85, 35);
                DangerousMIDlet.getMenu().drawText("      Good hunting.", 60, 35);
                DangerousMIDlet.getMenu().drawText("Skip", 198, 228);
                DangerousMIDlet.getMenu().drawText("Next", 24, 230);
                break;
            // The press after page 5 lands here, so finishing the story ends in the same
            // difficulty menu as skipping it.
            case 6:
                resetGame();
                break;
        }
    }

    /**
     * Performs the action for a released softkey, *, or # key. keyPressed has already lit a
     * highlight for the same key, and the first step here removes it. Committing a name, going
     * back, confirming a loaded game and turning info pages are all done from here, not from
     * run(). During the intro only a repaint happens, because keyPressed already stepped the
     * story.
     */
    @Override
    protected final void keyReleased(int keyCode) {
        super.keyReleased(keyCode);
        if (!inIntro) {
            // hide softkey highlight
            DangerousMIDlet.getSoftkeyHighlight().setPosition(-100, -100);

            // Done on the name entry is accepted only when at least one letter is stored, matching
            // showHighscoreEntry(), which shows the Done box only then. It returns to menu state 0
            // and clears the in-game flag so the menu handlers take over again. It also resets
            // selection and nameIndex for the next entry.
            if (enteringName && (keyCode == -6 || keyCode == 42)) {
                if (nameIndex != 0) {
                    DangerousMIDlet.setMenuState(0);
                    enteringName = false;
                    // refresh menu
                    DangerousMIDlet.getMenu().clearText();
                    DangerousMIDlet.getMenu().clearScreen();
                    DangerousMIDlet.setInGame(false);
                    DangerousMIDlet.showMainMenu(midlet);
                    // hide textboxes
                    DangerousMIDlet.getTextBackground().setPosition(-300, -300);
                    DangerousMIDlet.getLeftSoftkey().setPosition(-100, -100);
                    selection = 0;
                    DangerousMIDlet.getLetterMarker().setPosition(-100, -100);
                    this.repaint();
                    nameIndex = 0;
                    // update highscores
                    if (DangerousMIDlet.getHighscoreRank() == 0) {
                        // The new name goes into slot getHighscoreRank()+1 after the names below
                        // it move down one. Names are copied from the bottom up, so each is moved
                        // before its slot is overwritten. Example: rank 1 copies name 4 to 5, 3 to
                        // 4 and 2 to 3, then stores the new name as name 2. Name 1 stays put and
                        // the old name 5 is dropped. A rank outside 0..4 changes no name, and no
                        // score is touched in this block.
                        DangerousMIDlet.setHighscoreName5(DangerousMIDlet.getHighscoreName4());
                        DangerousMIDlet.setHighscoreName4(DangerousMIDlet.getHighscoreName3());
                        DangerousMIDlet.setHighscoreName3(DangerousMIDlet.getHighscoreName2());
                        DangerousMIDlet.setHighscoreName2(DangerousMIDlet.getHighscoreName1());
                        // String.valueOf on the char array copies its characters into a new
                        // String, so blanking the array further down does not change the stored
                        // name.
                        DangerousMIDlet.setHighscoreName1(String.valueOf(DangerousMIDlet.getPlayerName(midlet)));
                    } else if (DangerousMIDlet.getHighscoreRank() == 1) {
                        DangerousMIDlet.setHighscoreName5(DangerousMIDlet.getHighscoreName4());
                        DangerousMIDlet.setHighscoreName4(DangerousMIDlet.getHighscoreName3());
                        DangerousMIDlet.setHighscoreName3(DangerousMIDlet.getHighscoreName2());
                        DangerousMIDlet.setHighscoreName2(String.valueOf(DangerousMIDlet.getPlayerName(midlet)));
                    } else if (DangerousMIDlet.getHighscoreRank() == 2) {
                        DangerousMIDlet.setHighscoreName5(DangerousMIDlet.getHighscoreName4());
                        DangerousMIDlet.setHighscoreName4(DangerousMIDlet.getHighscoreName3());
                        DangerousMIDlet.setHighscoreName3(String.valueOf(DangerousMIDlet.getPlayerName(midlet)));
                    } else if (DangerousMIDlet.getHighscoreRank() == 3) {
                        DangerousMIDlet.setHighscoreName5(DangerousMIDlet.getHighscoreName4());
                        DangerousMIDlet.setHighscoreName4(String.valueOf(DangerousMIDlet.getPlayerName(midlet)));
                    } else if (DangerousMIDlet.getHighscoreRank() == 4) {
                        DangerousMIDlet.setHighscoreName5(String.valueOf(DangerousMIDlet.getPlayerName(midlet)));
                    }
                    // clear the entered name
                    DangerousMIDlet.setLoopIndex(0);
                    // Fills all six name slots with spaces for the next entry. This must come
                    // after the conversions above, or the highscore table would store blanks.
                    while (DangerousMIDlet.getLoopIndex() < 6) {
                        DangerousMIDlet.getPlayerName(midlet)[DangerousMIDlet.getLoopIndex()] = ' ';
                        DangerousMIDlet.incrementLoopIndex();
                    }
                    // save
                    DangerousMIDlet.playMusic(midlet, 0);
                    // Track 0 is the menu music that the other screens also restore. The scores
                    // are saved only after every name has been moved into place.
                    DangerousMIDlet.saveScores(midlet);
                }
            }

            // if user is not playing
            if (!DangerousMIDlet.isInGame()) {
                // A right softkey or # release outside a game or name entry leaves the current
                // screen. In menu state 0 it returns to the main menu from any screen except the
                // three that show only the left box: -101 loaded game, 12 no save and -150
                // highscores. Those three must be left with the left key.
                if (keyCode == -7 || keyCode == 35) {
                    // About pages -7..-2 run under track 1, started when About opens; backing out
                    // restores track 0.
                    if (selection >= -7 && selection <= -2) {
                        DangerousMIDlet.playMusic(midlet, 0);
                    }
                    // check if it should go back
                    if (DangerousMIDlet.getMenuState() == 0 && selection != -101 && selection != 12 && selection != -150) {
                        // if it should exit
                        if (selection == -100) {
                            // On the farewell screen this key only pushes the tick count 10 closer
                            // to the threshold run() checks. The message stays up until the MIDlet
                            // is destroyed.
                            DangerousMIDlet.addTicks(10);
                        } else {
                            //update menu
                            DangerousMIDlet.getMenu().clearText();
                            DangerousMIDlet.getMenu().clearScreen();
                            DangerousMIDlet.setInfoScreen(false);
                            DangerousMIDlet.showMainMenu(midlet);
                            // hide all textboxes
                            DangerousMIDlet.getTextBackground().setPosition(-300, -300);
                            DangerousMIDlet.getLeftSoftkey().setPosition(-100, -100);
                            DangerousMIDlet.getRightSoftkey().setPosition(-100, -100);
                            // draw changes
                            this.repaint();
                            // Setting selection to 0 puts the cursor back on the first main-menu
                            // entry in place of the page code it held.
                            this.selection = 0;
                        }
                    }
                }
                // A left softkey or * release outside a game either confirms a loaded game, turns
                // an info page, saves, or returns to the main menu from a single-page screen.
                if (keyCode == -6 || keyCode == 42) {
                    // check if in menu and not intro                           
                    if (DangerousMIDlet.getMenuState() == 0) {
                        // continue a loaded game
                        if (selection == -101) {
                            // remove loaded text 
                            DangerousMIDlet.getMenu().clearText();
                            // The loaded game resumes here. stageCleared is cleared, selection
                            // goes back to 0 for when the menu returns, and the loading flag makes
                            // the next run() pass skip cursor placement once before clearing it.
                            // Speed is forced to level 1 unless enhanced moves is on, as for a new
                            // game. setCurrent hides this canvas, and the game screen's start()
                            // then begins play.
                            DangerousMIDlet.getMenu().clearScreen();
                            DangerousMIDlet.setStageCleared(false);
                            // hide all textboxes
                            DangerousMIDlet.getTextBackground().setPosition(-300, -300);
                            DangerousMIDlet.getLeftSoftkey().setPosition(-100, -100);
                            DangerousMIDlet.getRightSoftkey().setPosition(-100, -100);

                            // reset
                            selection = 0;
                            DangerousMIDlet.setLoading(true);

                            if (!DangerousMIDlet.isEnhancedMoves()) {
                                DangerousMIDlet.setSpeedLevel(midlet, 1);
                            }
                            // switch to the game canvas
                            DangerousMIDlet.getDisplay(midlet).setCurrent(DangerousMIDlet.getGameScreen(midlet));
                            DangerousMIDlet.getGameScreen(midlet).start();
                        }
                        // On info screens the left key pages forward. Each paged branch draws the
                        // page named by selection and then advances selection, so the next release
                        // draws the following page.
                        if (DangerousMIDlet.isInfoScreen()) {
                            if (selection == -100) {
                                DangerousMIDlet.addTicks(10); // exit the game
                            } else if (selection >= -7 && selection <= -2) {
                                // remove old text
                                DangerousMIDlet.getMenu().clearText();
                                DangerousMIDlet.getMenu().clearScreen();
                                // About pages run from -7 up to -2. Opening About in run() drew a
                                // title page and set selection to -7, so the first release here
                                // shows page -7.
                                switch (selection) {
                                    case -7:
                                        DangerousMIDlet.getMenu().drawText("About", 198, 35);
                                        DangerousMIDlet.getMenu().drawText("Programing", 160, 50);
                                        DangerousMIDlet.getMenu().drawText("Sam Porter", 130, 100);
                                        DangerousMIDlet.getMenu().drawText("Design", 90, 65);
                                        DangerousMIDlet.getMenu().drawText("Jordan Hale", 60, 100);
                                        break;
                                    case -6:
                                        DangerousMIDlet.getMenu().drawText("About", 198, 35);
                                        DangerousMIDlet.getMenu().drawText("Concept and testing", 160, 50);
                                        DangerousMIDlet.getMenu().drawText("Casey Rowe", 130, 100);
                                        DangerousMIDlet.getMenu().drawText("Sam Porter", 100, 100);
                                        DangerousMIDlet.getMenu().drawText("Robin Avery", 70, 100);
                                        break;
                                    case -5:
                                        DangerousMIDlet.getMenu().drawText("About", 198, 35);
                                        DangerousMIDlet.getMenu().drawText("Sounds and music", 160, 50);
                                        DangerousMIDlet.getMenu().drawText("Taylor Quinn", 130, 100);
                                        DangerousMIDlet.getMenu().drawText("Story", 90, 65);
                                        DangerousMIDlet.getMenu().drawText("Sam Porter", 60, 100);
                                        break;
                                    case -4:
                                        DangerousMIDlet.getMenu().drawText("About", 198, 35);
                                        DangerousMIDlet.getMenu().drawText("For more information, ", 150, 60);
                                        DangerousMIDlet.getMenu().drawText("please go to:", 130, 90);
                                        DangerousMIDlet.getMenu().drawText("www.studio.example", 90, 45);
                                        DangerousMIDlet.getMenu().drawText("www.game.example", 70, 45);
                                        break;
                                    case -3:
                                        DangerousMIDlet.getMenu().drawText("About", 198, 35);
                                        DangerousMIDlet.getMenu().drawText("For Questions or ", 150, 75);
                                        DangerousMIDlet.getMenu().drawText("feedback Mail us to:", 120, 60);
                                        DangerousMIDlet.getMenu().drawText("support@studio.example", 70, 45);
                                        break;
                                    case -2:
                                        DangerousMIDlet.getMenu().drawText("About", 198, 35);
                                        DangerousMIDlet.getMenu().drawText("Sample Studio Ltd. 2009", 140, 30);
                                        DangerousMIDlet.getMenu().drawText("Dangerous Patrol V.1.0.", 80, 45);
                                        break;
                                }
                                // softkey labels
                                DangerousMIDlet.getMenu().drawText("Menu", 198, 228);
                                // Example: at -3 the page is drawn, Next is shown and selection
                                // becomes -2. The next release draws page -2, sets atLastPage and
                                // hides the left box, and selection stays at -2.
                                if (selection != -2) {
                                    // show next text
                                    DangerousMIDlet.getMenu().drawText("Next", 24, 230);
                                    selection++;
                                } else {
                                    atLastPage = true;
                                    DangerousMIDlet.getLeftSoftkey().setPosition(-100, -100);
                                }
                            } else if (selection <= 4 && selection >= 0) {
                                DangerousMIDlet.getMenu().clearText();
                                DangerousMIDlet.getMenu().clearScreen();
                                switch (selection) {
                                    case 0:
                                        DangerousMIDlet.getMenu().drawText("this is a action based game", 160, 30);
                                        DangerousMIDlet.getMenu().drawText("where You control a Jeep", 130, 30);
                                        DangerousMIDlet.getMenu().drawText("patroling the desert that", 100, 30);
                                        DangerousMIDlet.getMenu().drawText("Must avoid Obstacles such ", 70, 30);

                                        break;
                                    case 1:
                                        DangerousMIDlet.getMenu().drawText("as mines and rocks while", 160, 30);
                                        DangerousMIDlet.getMenu().drawText("under fire from Aerial", 130, 30);
                                        DangerousMIDlet.getMenu().drawText("hostiles and ground ", 100, 30);
                                        DangerousMIDlet.getMenu().drawText("artillery.", 70, 30);
                                        break;
                                    case 2:
                                        DangerousMIDlet.getMenu().drawText("between each level a shop", 160, 30);
                                        DangerousMIDlet.getMenu().drawText("will appear in which", 130, 30);
                                        DangerousMIDlet.getMenu().drawText("upgrades for the jeep can ", 100, 30);
                                        DangerousMIDlet.getMenu().drawText("be purchased.", 70, 30);
                                        break;
                                    case 3:
                                        DangerousMIDlet.getMenu().drawText("Five keys are used", 160, 30);
                                        DangerousMIDlet.getMenu().drawText("The directional keys for ", 130, 30);
                                        DangerousMIDlet.getMenu().drawText("movement And the middle ", 100, 30);
                                        DangerousMIDlet.getMenu().drawText("button for firing", 70, 30);
                                        break;
                                    case 4:
                                        DangerousMIDlet.getMenu().drawText("Enjoy It...", 100, 115);
                                        break;
                                }
                                // softkey labels
                                DangerousMIDlet.getMenu().drawText("Menu", 198, 228);
                                if (selection != 4) {
                                    // show next text
                                    DangerousMIDlet.getMenu().drawText("Next", 24, 230);
                                    selection++;
                                } else {
                                    atLastPage = true;
                                    DangerousMIDlet.getLeftSoftkey().setPosition(-100, -100);
                                }
                            } else if (selection == 9) {
                                DangerousMIDlet.getMenu().clearText();
                                DangerousMIDlet.saveGame(midlet);
                                DangerousMIDlet.getMenu().drawText("Game Saved", 110, 100);                               
                                selection++;
                                DangerousMIDlet.getMenu().drawText("Menu", 198, 228);
                                DangerousMIDlet.getMenu().drawText("Menu", 24, 233);
                            } else {
                                // Any other code is a single-page screen, such as no save (12),
                                // highscores (-150) or saved (10), and the release returns to the
                                // main menu. The highscore list started track 5, so leaving it
                                // puts track 0 back.
                                if (selection == -150) {
                                    DangerousMIDlet.getMenu().clearScreen();
                                    DangerousMIDlet.playMusic(midlet, 0);
                                }
                                selection = 0;
                                // remove description
                                DangerousMIDlet.getMenu().clearText();
                                DangerousMIDlet.getMenu().clearScreen();
                                DangerousMIDlet.setInfoScreen(false);
                                DangerousMIDlet.showMainMenu(midlet);
                                // hide textboxes
                                DangerousMIDlet.getTextBackground().setPosition(-300, -300);
                                DangerousMIDlet.getLeftSoftkey().setPosition(-100, -100);
                                DangerousMIDlet.getRightSoftkey().setPosition(-100, -100);
                                this.repaint();
                            }
                        }
                    }
                }
            }
        } else {
            // During the intro keyPressed has already stepped or skipped the story, so the release
            // only refreshes the screen.
            repaint();
        }
    }

    /**
     * Gives immediate feedback while the key is down. In the intro it steps or skips the story,
     * acting on press so that each press moves exactly one page. Everywhere else it only lights
     * the softkey box, and keyReleased carries out the action and removes the highlight.
     */
    @Override
    protected final void keyPressed(int keyCode) {

        if (inIntro) {
            if (keyCode == -6 || keyCode == 42) {
                introStep++;
                showIntro();
            }
            // Skip leaves the intro at once through resetGame(), with the same defaults and
            // difficulty menu as finishing the story.
            if (keyCode == -7 || keyCode == 35) {
                // skip intro
                resetGame();
            }
        } else {
            // With at least one letter stored, pressing the left key on name entry lights Done,
            // and keyReleased then commits the name. With no letters, neither happens.
            if (enteringName && (keyCode == -6 || keyCode == 42)) {
                if (nameIndex != 0) {
                    DangerousMIDlet.getSoftkeyHighlight().setPosition(20, 216);
                }
            }

            // if user is not playing
            if (!DangerousMIDlet.isInGame()) {
                // check softkeys
                if (keyCode == -7 || keyCode == 35) {
                    // Lights the right box only where it is shown: not on the loaded-game, no-save
                    // and highscore screens, not on the farewell screen, and not at selection 0.
                    // atLastPage is cleared because the user is leaving the paged screen.
                    if (DangerousMIDlet.getMenuState() == 0 && selection != -101 && selection != 12 && selection != -150 && selection != -100 && selection != 0) {
                        DangerousMIDlet.getSoftkeyHighlight().setPosition(195, 216);
                        atLastPage = false;
                    }
                }
                if (keyCode == -6 || keyCode == 42) {
                    // check if in menu and not intro                           
                    if (DangerousMIDlet.getMenuState() == 0) {
                        //check if game loaded is showing
                        if (selection == -101) {
                            DangerousMIDlet.getMenu().clearText();
                            // highlight the softkey
                            DangerousMIDlet.getSoftkeyHighlight().setPosition(20, 216);
                        }
                        // check if in an info screen
                        if (DangerousMIDlet.isInfoScreen() && selection != -100) {
                            // On paged screens the box lights only while more pages remain.
                            // keyPressed runs before keyReleased draws the final page, so the
                            // press that reaches the last page still lights it, and only presses
                            // after that do not.
                            if (selection >= -7 && selection <= -2) {
                                // check if it should highlight the softkey
                                if (!atLastPage) {
                                    DangerousMIDlet.getSoftkeyHighlight().setPosition(20, 216);
                                }
                            } else if (selection <= 4 && selection >= 0) {
                                // check if it should highlight the softkey
                                if (!atLastPage) {
                                    DangerousMIDlet.getSoftkeyHighlight().setPosition(20, 216);
                                }
                            } else {
                                int dummy = selection;
                                // highlight the softkey
                                DangerousMIDlet.getSoftkeyHighlight().setPosition(20, 216);
                            }
                        }
                    }
                }
            }
        }

        // Requests a repaint after every press, whichever branch ran, so a moved highlight appears
        // without waiting for the next run() pass.
        this.repaint();

    }

    /**
     * Draws the name-entry screen from nameIndex and selection: the stored letters, the candidate
     * charset[selection] in the next slot, a marker on that slot, the score, and the Done box once
     * a letter exists. Letters sit 10 apart in drawText's second coordinate, starting at 80. With
     * nameIndex 3 the letters are at 80, 90 and 100, the candidate at 110 and the marker at (98,
     * 108). Setting in-game true keeps the menu branches of the key handlers idle.
     */
    private void showHighscoreEntry() {
        enteringName = true;
        DangerousMIDlet.setInGame(true);
        // refresh menu
        DangerousMIDlet.getMenu().clearText();
        // show congratulations text
        DangerousMIDlet.getMenu().drawText("Congratulations you ", 200, 50);
        DangerousMIDlet.getMenu().drawText("reached a highscore!", 170, 75);

        // draw entered letters
        DangerousMIDlet.setLoopIndex(0);
        while (DangerousMIDlet.getLoopIndex() < nameIndex) {
            DangerousMIDlet.getMenu().drawText(String.valueOf(DangerousMIDlet.getPlayerName(midlet)[DangerousMIDlet.getLoopIndex()]),
                    100, 80 + (10 * DangerousMIDlet.getLoopIndex()));
            DangerousMIDlet.incrementLoopIndex();
        }
        // draw the selected character
        if (nameIndex != 6) {
            DangerousMIDlet.getMenu().drawText(String.valueOf(DangerousMIDlet.getCharset()[selection]), 100, (80 + 10 * nameIndex));
        }
        // mark the current letter
        DangerousMIDlet.getLetterMarker().setPosition(98, (78 + 10 * nameIndex));
        // draw score
        DangerousMIDlet.getMenu().drawText(String.valueOf(DangerousMIDlet.getScore()), 100, 180);

        // show textboxes
        DangerousMIDlet.getTextBackground().setPosition(10, 21);
        // Done appears only when there is something to save, matching the nameIndex != 0 checks on
        // the Done key in keyPressed and keyReleased.
        if (nameIndex != 0) {
            DangerousMIDlet.getLeftSoftkey().setPosition(20, 216);
            // show done text
            DangerousMIDlet.getMenu().drawText("Done", 24, 228);
        } else {
            if (nameIndex == 0) {
                // hide done textbox
                DangerousMIDlet.getLeftSoftkey().setPosition(-100, -100);
            }
        }

    }

    // used to show the options text
    private static void showOptions() {
        // Draws the options screen: each toggle label with On or Off from its current flag, the
        // volume as bars, and a Done entry. It reads only DangerousMIDlet's static state. Setting
        // in-game true keeps the softkey menu handlers idle while run() drives this screen in menu
        // state 2.
        DangerousMIDlet.setInGame(true);
        // refresh menu
        DangerousMIDlet.getMenu().clearText();
        // draw text and curent value
        DangerousMIDlet.getMenu().drawText("EnhancedMoves", 170, 70);
        if (DangerousMIDlet.isEnhancedMoves()) {
            DangerousMIDlet.getMenu().drawText("On", 170, 220);
        } else {
            DangerousMIDlet.getMenu().drawText("Off", 170, 220);
        }
        DangerousMIDlet.getMenu().drawText("Music ....", 140, 100);
        if (DangerousMIDlet.isMusicOn()) {
            DangerousMIDlet.getMenu().drawText("On", 140, 220);
        } else {
            DangerousMIDlet.getMenu().drawText("Off", 140, 220);
        }
        DangerousMIDlet.getMenu().drawText("Vibration .", 110, 100);
        if (DangerousMIDlet.isVibrationOn()) {
            DangerousMIDlet.getMenu().drawText("On", 110, 220);
        } else {
            DangerousMIDlet.getMenu().drawText("Off", 110, 220);
        }
        DangerousMIDlet.getMenu().drawText("Volume:", 80, 70);
        // draw lines keeping track of the volume
        DangerousMIDlet.setLoopIndex(0);
        while (DangerousMIDlet.getLoopIndex() < DangerousMIDlet.getVolume()) {
            DangerousMIDlet.getMenu().drawText("I", 80, 150 + DangerousMIDlet.getLoopIndex());
            DangerousMIDlet.setLoopIndex(DangerousMIDlet.getLoopIndex() + 10);
        }
        DangerousMIDlet.getMenu().drawText("Done", 50, 140);
    }

    /**
     * Menu thread. Each pass polls keys, handles the current menu screen, scrolls obstacles and
     * decorations behind it, and paints. It runs until isMenuRunning() is false or start() has begun a
     * newer loop. An exception in one pass is printed and the loop carries on.
     */
    public final void run() {
        int keyStates;

        // hide textboxes
        if (DangerousMIDlet.getScreenState() != -1 && DangerousMIDlet.getMenuState() != 3) {
            // This is skipped when the screen state is -1 or the name entry (menu state 3) is up.
            // In the name-entry case, start() has just drawn the entry screen, which needs its
            // text background and Done box.
            DangerousMIDlet.getTextBackground().setPosition(-300, -300);
            DangerousMIDlet.getLeftSoftkey().setPosition(-100, -100);
            DangerousMIDlet.getRightSoftkey().setPosition(-100, -100);
            // reset ticks
            DangerousMIDlet.setScreenState(0);
        }

        // Each new run() places the player, the four clouds and eight decorations at fixed
        // starting spots. The two decorations of each kind start far apart so they do not scroll
        // past together.
        DangerousMIDlet.player().place(20, 50);
        DangerousMIDlet.getClouds1()[0].place(190, -200, 3);
        DangerousMIDlet.getClouds2()[0].place(180, -100, 3);
        DangerousMIDlet.getClouds3()[0].place(200, 50, 3);
        DangerousMIDlet.getClouds4()[0].place(180, -50, 3);

        // init positions
        DangerousMIDlet.getFirstDecorations()[0].place(65, 200, 3);
        DangerousMIDlet.getSecondDecorations()[0].place(75, 30, 3);
        DangerousMIDlet.getThirdDecorations()[0].place(70, 340, 3);
        DangerousMIDlet.getFourthDecorations()[0].place(65, 100, 3);
        DangerousMIDlet.getFirstDecorations()[1].place(65, 450, 3);
        DangerousMIDlet.getSecondDecorations()[1].place(75, 400, 3);
        DangerousMIDlet.getThirdDecorations()[1].place(70, 150, 3);
        DangerousMIDlet.getFourthDecorations()[1].place(65, 500, 3);


        DangerousMIDlet.player().refresh();


        // Each return to the menu calls start() again; the loop it replaces ends here, so two
        // loops never share the published key states.
        while (DangerousMIDlet.isMenuRunning() && DangerousMIDlet.getMenuThread(midlet) == Thread.currentThread()) {
            try {
                // getKeyStates latches presses since its previous call, so a tap made during the
                // sleep is still seen on the next pass. The states are published through setKeys
                // before the 120 ms sleep, then read back through getKeys, so every check in this
                // pass uses the same value.
                DangerousMIDlet.setKeys(getKeyStates());
                try {
                    Thread.sleep(120);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                keyStates = DangerousMIDlet.getKeys();
                // if not in intro    
                if (!inIntro) {
                    // if it should exit
                    if (selection == -100) {
                        // While the exit message is up (-100), addTicks(10) is called on every
                        // pass.
                        DangerousMIDlet.addTicks(10);
                    }
                    DangerousMIDlet.setStageCleared(false);
                    // if not in an info screen
                    if (!DangerousMIDlet.isInfoScreen()) {
                        // highscore name entry
                        if (DangerousMIDlet.getMenuState() == 3) {
                            // Name-entry controls in portrait: UP deletes the last letter, DOWN or
                            // FIRE stores the candidate, and LEFT and RIGHT step through the
                            // charset. In landscape the frame is drawn rotated, so LEFT deletes,
                            // RIGHT or FIRE stores, and DOWN and UP step through the charset.
                            // Deleting needs at least one letter, and the freed slot is set back
                            // to a space.
                            if (nameIndex != 0 && (((keyStates & GameCanvas.UP_PRESSED) != 0) && !DangerousMIDlet.isLandscape(midlet) || ((keyStates & GameCanvas.LEFT_PRESSED) != 0) && DangerousMIDlet.isLandscape(midlet))) {
                                DangerousMIDlet.getMenu().clearText();
                                DangerousMIDlet.getMenu().clearScreen();
                                // step back one letter
                                nameIndex--;
                                DangerousMIDlet.getPlayerName(midlet)[nameIndex] = ' ';
                                showHighscoreEntry();
                            }
                            // At six letters only deletion works. Storing and stepping wait until
                            // a letter has been removed.
                            if (nameIndex != 6) {
                                if ((keyStates & GameCanvas.FIRE_PRESSED) != 0) {
                                    if (nameIndex != 6) {
                                        //check if 6 letters were inserted
                                        DangerousMIDlet.getMenu().clearText();
                                        DangerousMIDlet.getMenu().clearScreen();
                                        // Writes the candidate into the next slot and advances
                                        // nameIndex. showHighscoreEntry() then redraws with the
                                        // candidate and marker one slot further on.
                                        DangerousMIDlet.getPlayerName(midlet)[nameIndex] = DangerousMIDlet.getCharset()[selection];
                                        nameIndex++;
                                        showHighscoreEntry();
                                    }
                                }

                                if (((keyStates & GameCanvas.DOWN_PRESSED) != 0) && !DangerousMIDlet.isLandscape(midlet) || ((keyStates & GameCanvas.RIGHT_PRESSED) != 0) && DangerousMIDlet.isLandscape(midlet)) {
                                    // accept the selected letter
                                    DangerousMIDlet.getMenu().clearText();
                                    DangerousMIDlet.getMenu().clearScreen();
                                    DangerousMIDlet.getPlayerName(midlet)[nameIndex] = DangerousMIDlet.getCharset()[selection];
                                    nameIndex++;
                                    showHighscoreEntry();
                                }
                                // LEFT in portrait (DOWN in landscape) moves to the next charset
                                // index, and RIGHT (UP in landscape) to the previous one. Each
                                // change clears and redraws the whole entry screen.
                                if (((keyStates & GameCanvas.LEFT_PRESSED) != 0) && !DangerousMIDlet.isLandscape(midlet) || ((keyStates & GameCanvas.DOWN_PRESSED) != 0) && DangerousMIDlet.isLandscape(midlet)) {
                                    DangerousMIDlet.getMenu().clearText();
                                    DangerousMIDlet.getMenu().clearScreen();
                                    selection++;

                                    // Indices wrap within 0..37: stepping forward from 37 gives 0,
                                    // and stepping back from 0 gives 37.
                                    if (selection < 0) {
                                        selection = 37;
                                    } else if (selection > 37) {
                                        selection = 0;
                                    }

                                    showHighscoreEntry();
                                }
                                if (((keyStates & GameCanvas.RIGHT_PRESSED) != 0) && !DangerousMIDlet.isLandscape(midlet) || ((keyStates & GameCanvas.UP_PRESSED) != 0) && DangerousMIDlet.isLandscape(midlet)) {
                                    DangerousMIDlet.getMenu().clearText();
                                    DangerousMIDlet.getMenu().clearScreen();
                                    selection--;

                                    if (selection < 0) {
                                        selection = 37;
                                    } else if (selection > 37) {
                                        selection = 0;
                                    }

                                    showHighscoreEntry();
                                }

                                if (selection < 0) {
                                    selection = 38;
                                } else if (selection > 38) {
                                    selection = 0;
                                }
                            }
                        } else if (DangerousMIDlet.getMenuState() == 2) {
                            // Options screen, menu state 2. The entries are 1 enhanced moves, 2
                            // music, 3 vibration, 4 volume and 5 Done. FIRE on a toggle flips its
                            // flag and redraws through showOptions(). FIRE on entry 4 does
                            // nothing, because the volume changes with the direction keys.
                            if ((keyStates & GameCanvas.FIRE_PRESSED) != 0) {
                                // check if any option needs to be set
                                switch (selection) {
                                    case 1:
                                        // remove text
                                        DangerousMIDlet.getMenu().clearText();
                                        // toggle option
                                        DangerousMIDlet.setEnhancedMoves(!DangerousMIDlet.isEnhancedMoves());
                                        // add options
                                        showOptions();
                                        break;
                                    case 2:
                                        // remove text
                                        DangerousMIDlet.getMenu().clearText();
                                        // toggle option
                                        DangerousMIDlet.setMusicOn(!DangerousMIDlet.isMusicOn());
                                        // add options
                                        showOptions();
                                        break;
                                    case 3:
                                        // remove text
                                        DangerousMIDlet.getMenu().clearText();
                                        // toggle option
                                        DangerousMIDlet.setVibrationOn(!DangerousMIDlet.isVibrationOn());
                                        // add options
                                        showOptions();
                                        break;
                                    // Done applies the music choice here, not when music is
                                    // toggled. With music on, the player gets the current volume
                                    // and starts if it is idle; with music off it stops.
                                    // applyVolume stores the level. A failure is printed, and the
                                    // return to the main menu still happens.
                                    case 5:
                                        // apply music settings
                                        try {
                                            if (DangerousMIDlet.isMusicOn()) {
                                                DangerousMIDlet.getMusicPlayer().setVolume(DangerousMIDlet.getVolume());
                                                if (!DangerousMIDlet.getMusicPlayer().isPlaying()) {
                                                    DangerousMIDlet.getMusicPlayer().play();
                                                }
                                            } else {
                                                DangerousMIDlet.getMusicPlayer().stop();
                                            }
                                            // store volume level
                                            DangerousMIDlet.applyVolume(midlet, DangerousMIDlet.getVolume());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        //reset options menu
                                        DangerousMIDlet.getMenu().clearText();
                                        DangerousMIDlet.getMenu().clearScreen();
                                        DangerousMIDlet.setMenuState(0);
                                        DangerousMIDlet.showMainMenu(midlet);
                                        this.repaint();
                                        selection = 0;
                                        // Clearing the in-game flag lets the softkey handlers in
                                        // keyPressed and keyReleased work again on the main menu.
                                        DangerousMIDlet.setInGame(false);
                                        break;
                                }
                            }
                            // change volume
                            if (((keyStates & GameCanvas.UP_PRESSED) != 0) && !DangerousMIDlet.isLandscape(midlet) || ((keyStates & GameCanvas.LEFT_PRESSED) != 0) && DangerousMIDlet.isLandscape(midlet)) {
                                // check if volume should lower
                                if (selection == 4 && DangerousMIDlet.getVolume() != 0) {
                                    // remove text
                                    DangerousMIDlet.getMenu().clearText();
                                    // decrease volume
                                    DangerousMIDlet.setVolumeLevel(DangerousMIDlet.getVolume() - 10);
                                    // add options
                                    showOptions();
                                }
                            }
                            // The volume changes only while entry 4 is selected, in steps of 10
                            // between 0 and 100. UP (LEFT in landscape) lowers it unless it is
                            // already 0. DOWN (RIGHT in landscape) raises it unless it is already
                            // 100. Example: from 90 one raise gives 100, and further raises are
                            // ignored.
                            if ((((keyStates & GameCanvas.DOWN_PRESSED) != 0) && !DangerousMIDlet.isLandscape(midlet) || ((keyStates & GameCanvas.RIGHT_PRESSED) != 0) && DangerousMIDlet.isLandscape(midlet)) && selection == 4) {
                                // check if volume should raise
                                if (DangerousMIDlet.getVolume() != 100) {
                                    // remove text
                                    DangerousMIDlet.getMenu().clearText();
                                    // increase volume
                                    DangerousMIDlet.setVolumeLevel(DangerousMIDlet.getVolume() + 10);
                                    // add options
                                    showOptions();
                                }
                            }

                            //check key
                            if (((keyStates & GameCanvas.LEFT_PRESSED) != 0) && !DangerousMIDlet.isLandscape(midlet) || ((keyStates & GameCanvas.DOWN_PRESSED) != 0) && DangerousMIDlet.isLandscape(midlet)) {
                                // The keys that move between entries differ from the volume keys
                                // in both orientations. So on entry 4, LEFT/RIGHT in portrait move
                                // the selection while UP/DOWN change the volume.
                                selection++;
                            }
                            if (((keyStates & GameCanvas.RIGHT_PRESSED) != 0) && !DangerousMIDlet.isLandscape(midlet) || ((keyStates & GameCanvas.UP_PRESSED) != 0) && DangerousMIDlet.isLandscape(midlet)) {
                                selection--;
                            }

                            // change selection, only while the options stay open: Done has
                            // just set selection 0 for the main menu.
                            if (DangerousMIDlet.getMenuState() == 2 && selection >= -1 && selection <= 8) {
                                // Entries wrap within 1..5: from 5, a forward step gives 6, which
                                // wraps to 1, and from 1 a backward step gives 0, which wraps to
                                // 5.
                                if (selection < 1) {
                                    selection = 5;
                                } else if (selection > 5) {
                                    selection = 1;
                                }
                            }

                        } else if (DangerousMIDlet.getMenuState() == 1) {
                            // Difficulty menu, menu state 1, entered from resetGame() with
                            // selection 2. Entry 2 starts a normal game, 3 a hard game, and 5 goes
                            // back to the main menu. Navigation skips entry 4.
                            if ((keyStates & GameCanvas.FIRE_PRESSED) != 0) {
                                // check if any option needs to be set
                                switch (selection) {
                                    // Starting a game draws the main menu behind it, sets
                                    // selection to 0, and sets menu state -1 so run() stops moving
                                    // the cursor. Score, saved money and level restart, track 2
                                    // plays, and all 11 upgrade flags are cleared so no upgrade
                                    // carries over. Speed falls to level 1 unless enhanced moves
                                    // is on. The display then switches to the game screen and its
                                    // start() runs.
                                    case 2:
                                        // remove text
                                        DangerousMIDlet.getMenu().clearText();
                                        // refresh screen
                                        DangerousMIDlet.showMainMenu(midlet);
                                        this.repaint();
                                        DangerousMIDlet.setHardMode(false);
                                        selection = 0;
                                        DangerousMIDlet.setMenuState(-1);
                                        DangerousMIDlet.setScore(0);
                                        DangerousMIDlet.setSavedMoney(0);
                                        DangerousMIDlet.setLevel(1);
                                        DangerousMIDlet.playMusic(midlet, 2);
                                        // reset flags
                                        DangerousMIDlet.setLoopIndex(0);
                                        while (DangerousMIDlet.getLoopIndex() < 11) {
                                            DangerousMIDlet.getUpgradeFlags()[DangerousMIDlet.getLoopIndex()] = false;
                                            DangerousMIDlet.incrementLoopIndex();
                                        }

                                        // load canvas
                                        if (!DangerousMIDlet.isEnhancedMoves()) {
                                            DangerousMIDlet.setSpeedLevel(midlet, 1);
                                        }
                                        DangerousMIDlet.getMenu().hideMenu();
                                        DangerousMIDlet.getDisplay(midlet).setCurrent(DangerousMIDlet.getGameScreen(midlet));
                                        DangerousMIDlet.getGameScreen(midlet).start();
                                        break;
                                    // This is the same sequence as entry 2 except that hard mode
                                    // is set. Any change to how a game starts has to be made in
                                    // both places.
                                    case 3:
                                        // remove text
                                        DangerousMIDlet.getMenu().clearText();
                                        // refresh screen
                                        DangerousMIDlet.showMainMenu(midlet);
                                        this.repaint();
                                        DangerousMIDlet.setHardMode(true);
                                        selection = 0;
                                        DangerousMIDlet.setMenuState(-1);
                                        DangerousMIDlet.setScore(0);
                                        DangerousMIDlet.setSavedMoney(0);
                                        DangerousMIDlet.setLevel(1);
                                        DangerousMIDlet.playMusic(midlet, 2);
                                        // reset flags
                                        DangerousMIDlet.setLoopIndex(0);
                                        while (DangerousMIDlet.getLoopIndex() < 11) {
                                            DangerousMIDlet.getUpgradeFlags()[DangerousMIDlet.getLoopIndex()] = false;
                                            DangerousMIDlet.incrementLoopIndex();
                                        }

                                        // load canvas
                                        if (!DangerousMIDlet.isEnhancedMoves()) {
                                            DangerousMIDlet.setSpeedLevel(midlet, 1);
                                        }
                                        DangerousMIDlet.getMenu().hideMenu();
                                        DangerousMIDlet.getDisplay(midlet).setCurrent(DangerousMIDlet.getGameScreen(midlet));
                                        DangerousMIDlet.getGameScreen(midlet).start();
                                        break;

                                    // Back returns to the main menu in state 0 and leaves the
                                    // settings made by resetGame() in place.
                                    case 5:
                                        // remove text
                                        DangerousMIDlet.getMenu().clearText();
                                        DangerousMIDlet.setMenuState(0);
                                        // refresh menu
                                        DangerousMIDlet.showMainMenu(midlet);
                                        this.repaint();
                                        selection = 0;
                                        break;
                                }
                            }

                            //check keystates
                            if (((keyStates & GameCanvas.LEFT_PRESSED) != 0) && !DangerousMIDlet.isLandscape(midlet) || ((keyStates & GameCanvas.DOWN_PRESSED) != 0) && DangerousMIDlet.isLandscape(midlet)) {
                                // check if selection should skip to 5
                                if (selection == 3) {
                                    // Entry 4 is skipped: LEFT (DOWN in landscape) from 3 jumps to
                                    // 5, and RIGHT (UP in landscape) from 5 jumps back to 3.
                                    selection = selection + 2;

                                } else {
                                    selection++;
                                }
                            }
                            if (((keyStates & GameCanvas.RIGHT_PRESSED) != 0) && !DangerousMIDlet.isLandscape(midlet) || ((keyStates & GameCanvas.UP_PRESSED) != 0) && DangerousMIDlet.isLandscape(midlet)) {
                                // check if selection should skip to 3
                                if (selection == 5) {
                                    selection = selection - 2;
                                } else {
                                    selection--;
                                }
                            }

                            // change selection
                            if (selection >= -1 && selection <= 8) {
                                // Entries wrap between 2 and 5. Selection 0 is left alone because
                                // entries 2 and 3 set it to 0 earlier in this same pass. The
                                // main-menu handlers also run in state -1, and wrapping 0 to 5
                                // would leave them pointing at help.
                                if (selection < 2 && selection != 0) {
                                    selection = 5;
                                } else if (selection > 5) {
                                    selection = 2;
                                }
                            }

                        } else if (DangerousMIDlet.getMenuState() <= 0) {
                            // Main menu, menu state 0 or -1. FIRE acts on entry 0 new game
                            // (intro), 1 load, 2 options, 3 About, 4 highscores, 5 help and 6
                            // exit.
                            if ((keyStates & GameCanvas.FIRE_PRESSED) != 0) {
                                // act on the selected entry
                                switch (selection) {
                                    // New game first plays the intro. inIntro makes keyPressed
                                    // step the story and makes run() stop reading menu keys. Both
                                    // softkey boxes are shown for Next and Skip.
                                    case 0:
                                        DangerousMIDlet.getMenu().hideMenu();
                                        // refresh menu
                                        DangerousMIDlet.getMenu().clearText();
                                        DangerousMIDlet.getMenu().clearScreen();
                                        inIntro = true;
                                        this.repaint();
                                        // show all textboxes
                                        DangerousMIDlet.getTextBackground().setPosition(10, 21);
                                        DangerousMIDlet.getLeftSoftkey().setPosition(20, 216);
                                        DangerousMIDlet.getRightSoftkey().setPosition(195, 216);
                                        showIntro();
                                        break;
                                    // Loading shows one of two pages. On success it shows the
                                    // level and sets selection -101 without setting the
                                    // info-screen flag, and the left key in keyReleased starts the
                                    // game. Otherwise it shows a no-save page with code 12, which
                                    // the left key dismisses as a single-page info screen.
                                    case 1:
                                        DangerousMIDlet.getMenu().hideMenu();
                                        // try to load the saved game
                                        if (DangerousMIDlet.loadGame(midlet)) {
                                            DangerousMIDlet.getMenu().clearText();
                                            // show textboxes
                                            DangerousMIDlet.getTextBackground().setPosition(10, 21);
                                            DangerousMIDlet.getLeftSoftkey().setPosition(20, 216);

                                            // show next text
                                            DangerousMIDlet.getMenu().drawText("Next", 24, 230);
                                            DangerousMIDlet.getMenu().drawText("The game has loaded ", 130, 50);
                                            DangerousMIDlet.getMenu().drawText("successfuly!", 100, 50);
                                            DangerousMIDlet.getMenu().drawText("Level . " + DangerousMIDlet.getLevel(), 70, 110);

                                            selection = -101;
                                        } else {
                                            DangerousMIDlet.setInfoScreen(true);
                                            DangerousMIDlet.getMenu().clearText();
                                            // show textboxes
                                            DangerousMIDlet.getTextBackground().setPosition(10, 21);
                                            DangerousMIDlet.getLeftSoftkey().setPosition(20, 216);
                                            // show menu text
                                            DangerousMIDlet.getMenu().drawText("Menu", 24, 230);

                                            DangerousMIDlet.getMenu().drawText("there is not a Saved Game", 130, 50);
                                            DangerousMIDlet.getMenu().drawText("To load from.", 100, 70);

                                            selection = 12;
                                        }
                                        break;
                                    case 2:
                                        // view options
                                        DangerousMIDlet.setMenuState(2);
                                        showOptions();
                                        break;
                                    case 3:
                                        // view about
                                        DangerousMIDlet.getMenu().hideMenu();
                                        if (!DangerousMIDlet.isInfoScreen()) {
                                            DangerousMIDlet.playMusic(midlet, 1);
                                        }
                                        DangerousMIDlet.setInfoScreen(true);
                                        // The title page is drawn here and selection is set to -7,
                                        // so the first left release draws About page -7.
                                        selection = -7;
                                        // show text
                                        DangerousMIDlet.getMenu().clearText();
                                        // show all textboxes
                                        DangerousMIDlet.getTextBackground().setPosition(10, 21);
                                        DangerousMIDlet.getLeftSoftkey().setPosition(20, 216);
                                        DangerousMIDlet.getRightSoftkey().setPosition(195, 216);
                                        // show softkey text
                                        DangerousMIDlet.getMenu().drawText("Menu", 198, 228);
                                        DangerousMIDlet.getMenu().drawText("Next", 24, 230);
                                        // show possible text
                                        DangerousMIDlet.getMenu().drawText("About", 198, 35);
                                        DangerousMIDlet.getMenu().drawText("DangerousPatrol V.1.0", 150, 60);
                                        DangerousMIDlet.getMenu().drawText("    A product of:", 100, 60);
                                        DangerousMIDlet.getMenu().drawText("Sample Studio Ltd.", 70, 60);
                                        break;
                                    case 4:
                                        // view highscores
                                        DangerousMIDlet.getMenu().hideMenu();
                                        // Highscores play track 5 and use code -150; the right key
                                        // ignores it, and the left key leaves it and restores
                                        // track 0. Each of the five rows is drawn only when its
                                        // score is positive. When slot 1 has no score, a
                                        // placeholder line is shown in its place.
                                        DangerousMIDlet.playMusic(midlet, 5);
                                        DangerousMIDlet.setInfoScreen(true);
                                        selection = -150;
                                        DangerousMIDlet.getMenu().clearText();
                                        // show title
                                        DangerousMIDlet.getMenu().drawText("HighScores", 200, 185);
                                        if (DangerousMIDlet.getHighscore1() > 0) {
                                            DangerousMIDlet.getMenu().drawText("." + DangerousMIDlet.getHighscore1(), 150, 150);
                                            DangerousMIDlet.getMenu().drawText(DangerousMIDlet.getHighscoreName1(), 150, 70);
                                        } else {
                                            DangerousMIDlet.getMenu().drawText("no highscores to display", 110, 50);
                                        }
                                        if (DangerousMIDlet.getHighscore2() > 0) {
                                            DangerousMIDlet.getMenu().drawText("." + DangerousMIDlet.getHighscore2(), 130, 150);
                                            DangerousMIDlet.getMenu().drawText(DangerousMIDlet.getHighscoreName2(), 130, 70);
                                        }
                                        if (DangerousMIDlet.getHighscore3() > 0) {
                                            DangerousMIDlet.getMenu().drawText("." + DangerousMIDlet.getHighscore3(), 110, 150);
                                            DangerousMIDlet.getMenu().drawText(DangerousMIDlet.getHighscoreName3(), 110, 70);
                                        }
                                        if (DangerousMIDlet.getHighscore4() > 0) {
                                            DangerousMIDlet.getMenu().drawText("." + DangerousMIDlet.getHighscore4(), 90, 150);
                                            DangerousMIDlet.getMenu().drawText(DangerousMIDlet.getHighscoreName4(), 90, 70);
                                        }
                                        if (DangerousMIDlet.getHighscore5() > 0) {
                                            DangerousMIDlet.getMenu().drawText("." + DangerousMIDlet.getHighscore5(), 70, 150);
                                            DangerousMIDlet.getMenu().drawText(DangerousMIDlet.getHighscoreName5(), 70, 70);
                                        }

                                        // show textboxes
                                        DangerousMIDlet.getTextBackground().setPosition(10, 21);
                                        DangerousMIDlet.getLeftSoftkey().setPosition(20, 216);
                                        // show menu text
                                        DangerousMIDlet.getMenu().drawText("Menu", 24, 228);
                                        break;
                                    case 5:
                                        DangerousMIDlet.getMenu().hideMenu();
                                        // view help
                                        DangerousMIDlet.setInfoScreen(true);
                                        // Help opens on a welcome page with selection 0, so the
                                        // first left release draws help page 0.
                                        selection = 0;
                                        DangerousMIDlet.getMenu().clearText();
                                        DangerousMIDlet.getTextBackground().setPosition(10, 21);
                                        DangerousMIDlet.getLeftSoftkey().setPosition(20, 216);
                                        DangerousMIDlet.getRightSoftkey().setPosition(195, 216);
                                        // show softkey text
                                        DangerousMIDlet.getMenu().drawText("Menu", 198, 228);
                                        DangerousMIDlet.getMenu().drawText("Next", 24, 230);
                                        // show starting text
                                        DangerousMIDlet.getMenu().drawText("Welcome to the Dangerous", 130, 50);
                                        DangerousMIDlet.getMenu().drawText("patrol Help Pages.", 100, 50);
                                        break;
                                    case 6:
                                        // close game
                                        DangerousMIDlet.setExitTick(DangerousMIDlet.getTick());
                                        // Exit records the current tick as the start of a
                                        // countdown that run() checks after each pass. Selection
                                        // -100 shows the farewell text, makes run() add 10 extra
                                        // ticks per pass, and makes either softkey release add 10
                                        // more.
                                        DangerousMIDlet.getMenu().hideMenu();
                                        DangerousMIDlet.setInfoScreen(true);
                                        selection = -100;
                                        DangerousMIDlet.getMenu().clearText();
                                        DangerousMIDlet.getTextBackground().setPosition(10, 21);
                                        DangerousMIDlet.getMenu().drawText("Thank you for playing", 130, 50);
                                        DangerousMIDlet.getMenu().drawText("Have a great day!", 90, 80);


                                        break;
                                }
                            }

                            //check keystates
                            if (((keyStates & GameCanvas.LEFT_PRESSED) != 0) && !DangerousMIDlet.isLandscape(midlet) || ((keyStates & GameCanvas.DOWN_PRESSED) != 0) && DangerousMIDlet.isLandscape(midlet)) {
                                selection++;
                            }
                            if (((keyStates & GameCanvas.RIGHT_PRESSED) != 0) && !DangerousMIDlet.isLandscape(midlet) || ((keyStates & GameCanvas.UP_PRESSED) != 0) && DangerousMIDlet.isLandscape(midlet)) {
                                selection--;
                            }

                            // change selection
                            if (selection >= -1 && selection <= 8) {
                                // Entries wrap within 0..6. Values outside -1..8, such as the -101
                                // set by a successful load, are page codes and are not wrapped.
                                // The loaded-game screen therefore keeps its code while this
                                // branch keeps running.
                                if (selection < 0) {
                                    selection = 6;
                                } else if (selection > 6) {
                                    selection = 0;
                                }
                            }
                        }
                    }

                    // tick() runs once per pass outside the intro, and the check below compares
                    // the count with exitTick. exitTick must therefore stay more than 200 ahead of
                    // the count until exit is chosen.
                    DangerousMIDlet.tick();
                 
                    // Once the countdown has passed, the MIDlet is destroyed and the menu-running
                    // flag is cleared, so the while condition ends this loop.
                    if (DangerousMIDlet.getTick() > DangerousMIDlet.getExitTick() + 200) {
                        midlet.destroyApp(false);
                        midlet.notifyDestroyed();
                        DangerousMIDlet.setMenuRunning(false);
                    }

                }
                // The cursor sits at 198 minus 30 per entry. Main-menu entry 0 is at 198 and entry
                // 6 at 18, and difficulty entries 2, 3 and 5 land at 138, 108 and 48. It is not
                // moved on info screens, while loading, during name entry, or in menu state -1
                // after a game start.
                if (!DangerousMIDlet.isInfoScreen() && !DangerousMIDlet.isLoading() && !enteringName && DangerousMIDlet.getMenuState() != -1) {
                    DangerousMIDlet.getMenu().cursor.setPosition(198 - (selection * 30), 60);
                }
                if (enteringName) {
                    // Name entry keeps the cursor at a fixed spot beside the letters, whatever
                    // selection holds.
                    DangerousMIDlet.getMenu().cursor.setPosition(98, 60);
                }
                // The loading flag set when a loaded game is confirmed holds off cursor placement
                // for one pass and is then cleared here.
                if (DangerousMIDlet.isLoading()) {
                    DangerousMIDlet.setLoading(false);
                }

                //sleep
                Thread.sleep(15);

                // Everything from here on runs on every pass, the intro included, so the
                // background keeps moving behind every screen.
                DangerousMIDlet.player().animate();
                // update animation
                DangerousMIDlet.getBackground().update(0);
                //check obstacle status
                if (DangerousMIDlet.getClouds1()[0].isActive() != true) {
                    // Clouds move 1 unit in +y per pass. An inactive cloud is placed again at x
                    // 180 just above the top, at -getObjectHeight(). It is deactivated once its y
                    // reaches getSpawnY(), and the next pass places it back at the top.
                    DangerousMIDlet.getClouds1()[0].place(180, -DangerousMIDlet.getObjectHeight(), 3);
                }
                if (DangerousMIDlet.getClouds2()[0].isActive() != true) {
                    DangerousMIDlet.getClouds2()[0].place(180, -DangerousMIDlet.getObjectHeight(), 3);
                }
                if (DangerousMIDlet.getClouds3()[0].isActive() != true) {
                    DangerousMIDlet.getClouds3()[0].place(180, -DangerousMIDlet.getObjectHeight(), 3);
                }
                if (DangerousMIDlet.getClouds4()[0].isActive() != true) {
                    DangerousMIDlet.getClouds4()[0].place(180, -DangerousMIDlet.getObjectHeight(), 3);
                }

                // set new Y coordinats to obstacles
                DangerousMIDlet.getClouds1()[0].getSprite().move(0, 1);
                DangerousMIDlet.getClouds2()[0].getSprite().move(0, 1);
                DangerousMIDlet.getClouds3()[0].getSprite().move(0, 1);
                DangerousMIDlet.getClouds4()[0].getSprite().move(0, 1);

                // check if obstacle should be hidden
                if (DangerousMIDlet.getClouds1()[0].getSprite().getY() >= DangerousMIDlet.getSpawnY()) {
                    DangerousMIDlet.getClouds1()[0].deactivate();
                }
                if (DangerousMIDlet.getClouds2()[0].getSprite().getY() >= DangerousMIDlet.getSpawnY()) {
                    DangerousMIDlet.getClouds2()[0].deactivate();
                }
                if (DangerousMIDlet.getClouds3()[0].getSprite().getY() >= DangerousMIDlet.getSpawnY()) {
                    DangerousMIDlet.getClouds3()[0].deactivate();
                }
                if (DangerousMIDlet.getClouds4()[0].getSprite().getY() >= DangerousMIDlet.getSpawnY()) {
                    DangerousMIDlet.getClouds4()[0].deactivate();
                }

                // decorations
                //check decoration status
                if (DangerousMIDlet.getFirstDecorations()[0].isActive() != true) {
                    // Decorations scroll the other way, in -y, at 3, 1, 2 and 3 units per pass by
                    // kind. Each respawns at getSpawnY() when inactive and is deactivated once it
                    // is fully above the top, at -getObjectHeight().
                    DangerousMIDlet.getFirstDecorations()[0].place(65, DangerousMIDlet.getSpawnY(), 3);
                }
                if (DangerousMIDlet.getSecondDecorations()[0].isActive() != true) {
                    DangerousMIDlet.getSecondDecorations()[0].place(75, DangerousMIDlet.getSpawnY(), 3);
                }
                if (DangerousMIDlet.getThirdDecorations()[0].isActive() != true) {
                    DangerousMIDlet.getThirdDecorations()[0].place(70, DangerousMIDlet.getSpawnY(), 3);
                }
                if (DangerousMIDlet.getFourthDecorations()[0].isActive() != true) {
                    DangerousMIDlet.getFourthDecorations()[0].place(65, DangerousMIDlet.getSpawnY(), 3);
                }
                // set new Y coordinats to decorations
                DangerousMIDlet.getFirstDecorations()[0].getSprite().move(0, -3);
                DangerousMIDlet.getSecondDecorations()[0].getSprite().move(0, -1);
                DangerousMIDlet.getThirdDecorations()[0].getSprite().move(0, -2);
                DangerousMIDlet.getFourthDecorations()[0].getSprite().move(0, -3);

                // check if decoration should be hidden
                if (DangerousMIDlet.getFirstDecorations()[0].getSprite().getY() <= -DangerousMIDlet.getObjectHeight()) {
                    DangerousMIDlet.getFirstDecorations()[0].deactivate();
                }
                if (DangerousMIDlet.getSecondDecorations()[0].getSprite().getY() <= -DangerousMIDlet.getObjectHeight()) {
                    DangerousMIDlet.getSecondDecorations()[0].deactivate();
                }
                if (DangerousMIDlet.getThirdDecorations()[0].getSprite().getY() <= -DangerousMIDlet.getObjectHeight()) {
                    DangerousMIDlet.getThirdDecorations()[0].deactivate();
                }
                if (DangerousMIDlet.getFourthDecorations()[0].getSprite().getY() <= -DangerousMIDlet.getObjectHeight()) {
                    DangerousMIDlet.getFourthDecorations()[0].deactivate();
                }

                // decorations 1
                // set new Y coordinats to decorations
                DangerousMIDlet.getFirstDecorations()[1].getSprite().move(0, -3);
                // The second decoration of each kind moves at the same speed as the first, so each
                // pair keeps the spacing set at the start of run(). For this second set the hide
                // check runs before the respawn check, so one leaving the top is placed back at
                // the bottom in the same pass.
                DangerousMIDlet.getSecondDecorations()[1].getSprite().move(0, -1);
                DangerousMIDlet.getThirdDecorations()[1].getSprite().move(0, -2);
                DangerousMIDlet.getFourthDecorations()[1].getSprite().move(0, -3);
                // check if decoration should be hidden
                if (DangerousMIDlet.getFirstDecorations()[1].getSprite().getY() <= -DangerousMIDlet.getObjectHeight()) {
                    DangerousMIDlet.getFirstDecorations()[1].deactivate();
                }
                if (DangerousMIDlet.getSecondDecorations()[1].getSprite().getY() <= -DangerousMIDlet.getObjectHeight()) {
                    DangerousMIDlet.getSecondDecorations()[1].deactivate();
                }
                if (DangerousMIDlet.getThirdDecorations()[1].getSprite().getY() <= -DangerousMIDlet.getObjectHeight()) {
                    DangerousMIDlet.getThirdDecorations()[1].deactivate();
                }
                if (DangerousMIDlet.getFourthDecorations()[1].getSprite().getY() <= -DangerousMIDlet.getObjectHeight()) {
                    DangerousMIDlet.getFourthDecorations()[1].deactivate();
                }
                //check decoration status
                if (DangerousMIDlet.getFirstDecorations()[1].isActive() != true) {
                    DangerousMIDlet.getFirstDecorations()[1].place(65, DangerousMIDlet.getSpawnY(), 3);
                }
                if (DangerousMIDlet.getSecondDecorations()[1].isActive() != true) {
                    DangerousMIDlet.getSecondDecorations()[1].place(75, DangerousMIDlet.getSpawnY(), 3);
                }
                if (DangerousMIDlet.getThirdDecorations()[1].isActive() != true) {
                    DangerousMIDlet.getThirdDecorations()[1].place(70, DangerousMIDlet.getSpawnY(), 3);
                }
                if (DangerousMIDlet.getFourthDecorations()[1].isActive() != true) {
                    DangerousMIDlet.getFourthDecorations()[1].place(65, DangerousMIDlet.getSpawnY(), 3);
                }

                // paint graphics, rotated if the screen is in landscape 
                Graphics g = this.getGraphics();
                // Orientation is detected each frame from the canvas size and stored with
                // setLandscape. The direction-key checks earlier in the pass read that flag, so a
                // change takes effect on the next pass. In landscape both layer sets are painted
                // into the MIDlet's off-screen buffer, which is copied onto the canvas rotated by
                // 270 degrees. In portrait they are painted straight to the canvas graphics.
                if (this.getWidth() > this.getHeight()) {
                    DangerousMIDlet.setLandscape(midlet, true);
                    DangerousMIDlet.getGameLayers().paint(DangerousMIDlet.getBuffer(midlet).getGraphics(), 0, 0);
                    DangerousMIDlet.getTextLayers().paint(DangerousMIDlet.getBuffer(midlet).getGraphics(), 0, 0);
                    // In landscape this builds a new rotated image from the whole buffer on every
                    // frame, before drawing it at the canvas origin.
                    Image image = Image.createImage(DangerousMIDlet.getBuffer(midlet), 0, 0,
                            DangerousMIDlet.getBuffer(midlet).getWidth(), DangerousMIDlet.getBuffer(midlet).getHeight(),
                            Sprite.TRANS_ROT270);
                    g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
                } else {
                    DangerousMIDlet.setLandscape(midlet, false);
                    DangerousMIDlet.getGameLayers().paint(g, 0, 0);
                    DangerousMIDlet.getTextLayers().paint(g, 0, 0);
                }
                // flush graphics
                flushGraphics();

            } catch (Exception ex) {
                // The rest of the failing pass, painting included, is skipped. The 120 ms sleep
                // has its own catch, so an interruption there does not cut the pass short.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Prepares the screen for the current menu state and starts a new thread on run(). State 3
     * opens the name entry. Otherwise, unless lastState is -1, the main menu is shown. Each call
     * starts another thread, and the earlier run() loop ends at its next pass.
     */
    public final void start() {
        // Clears the previous text before the opening screen is drawn. In menu state 3 the name
        // entry opens, and nameIndex is 0 after any earlier entry because keyReleased resets it on
        // Done. When the screen state is -1, neither screen is drawn here.
        DangerousMIDlet.getMenu().clearText();
        DangerousMIDlet.getMenu().clearScreen();
        if (DangerousMIDlet.getMenuState() == 3) {
            showHighscoreEntry();
        } else if (DangerousMIDlet.getScreenState() != -1) {
            DangerousMIDlet.setMenuState(0);
            DangerousMIDlet.showMainMenu(midlet);
            this.repaint();
        }
        // The new thread is stored on the MIDlet before it starts, so its run() finds itself in
        // getMenuThread and keeps looping. Any older loop sees a different thread on its next
        // check and stops.
        DangerousMIDlet.setMenuThread(midlet, new Thread(this));
        DangerousMIDlet.getMenuThread(midlet).start();

    }
}
