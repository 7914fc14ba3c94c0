package Game;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * This canvas renders the text briefing shown between levels. Each drawBriefing call draws one
 * page, chosen by the level number and briefingPage.
 */
public  final class GameScreen extends GameCanvas implements Runnable    {
    private int index;
    private  Thread gameThread;
    private int[] yPositions;
    /**
     * Set to 1 only by the level 6 branch of drawBriefing. No other level writes it here.
     */
    private int briefingDone;
    /**
     * Gates drawBriefing. Page 6 of levels 1 to 5 turns it off, and from then on drawBriefing does
     * nothing until something sets it again.
     */
    private  boolean briefingActive;
    /**
     * Page index into the current level's briefing. Page 0 is the shared satcom link header, 1 to
     * 5 carry the message, and 6 ends it for levels 1 to 5. Any value outside 0 to 6 matches no
     * case, so that call only clears and resets.
     */
    private int briefingPage;

    // Draws the current page of the between-level briefing for the current level.
    private void drawBriefing()  {
        // While the briefing is off nothing runs, not even the clear, so the renderer is left
        // exactly as the last call left it.
        if (this.briefingActive)  {
            // Clear and reset run before the level switch on every call. This includes the closing
            // page 6 and any level or page with no case, so those calls end with no new text.
            DangerousMIDlet.getTextRenderer().clear();
            DangerousMIDlet.getTextRenderer().reset();
            // Levels 1 to 6 each have their own script. Any other level value matches no case and
            // draws nothing after the clear.
            switch(DangerousMIDlet.getLevel())  {
            case 1:
                switch(this.briefingPage)  {
                    case 0:
                        // Every page uses the same layout. Five rows sit at x 35 and y 160, 135,
                        // 110, 85 and 60, which is 160 minus 25 per row. The row at y 160 reads
                        // first, and Skip and Next follow below it.
                        DangerousMIDlet.getTextRenderer().drawText("", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Starting Secure satcomlink", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        // Skip and Next are drawn again on each page because the clear above runs
                        // on every call.
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 1:
                        // Sentences run from the y 60 row of one page into the y 160 row of the
                        // next. The rows and pages must stay in this order, and rewording one page
                        // can mean changing its neighbour.
                        DangerousMIDlet.getTextRenderer().drawText("   Nice work operative, ", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  it looks like you had", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" quite a reception party,", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   obviusly the ground", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("situation changed dramaticly", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 2:
                        // This row finishes the sentence left open at y 60 on page 1.
                        DangerousMIDlet.getTextRenderer().drawText(" while you where infligth.", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Heavy bombardments reshaped", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("the landscape with craters", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" and debris and they have", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" stepped up hostile patrols", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 3:
                        DangerousMIDlet.getTextRenderer().drawText("       in the area.", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  in ligth of these events", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  mission objectives have", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("         changed. ", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  Get out of the hotzone", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 4:
                        DangerousMIDlet.getTextRenderer().drawText("  in one piece and bring", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("      back the ACRV.", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" We have friendlys in the", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("checkpoints that can repair", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" and upgrade your ACRV.", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 5:
                        // Page 5 is the last message page of levels 1 to 5 and ends with the
                        // sign-off row.
                        DangerousMIDlet.getTextRenderer().drawText("Move out as soon as possible ", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("new checkpoint coordinates", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("are encoded in this message.", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("       Control out.", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 6:
                        // Page 6 draws nothing and closes the briefing. After this call
                        // drawBriefing returns at once, so page 6 only ever appears as the screen
                        // this call cleared.
                        this.briefingActive = false;
                        break;
                }
                break;

            // Level 2 follows the level 1 pattern: page 0 is the header, pages 1 to 5 are the
            // message, and page 6 closes it.
            case 2:
                switch(this.briefingPage)  {
                    case 0:
                        DangerousMIDlet.getTextRenderer().drawText("", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Starting Secure satcomlink", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 1:
                        DangerousMIDlet.getTextRenderer().drawText(" Bad news operative based,", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   on intercepted local ", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  transmissions you were,", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" pinpointed by one of the", 85, 35);
                        // This row and the next page's rows form one sentence.
                        DangerousMIDlet.getTextRenderer().drawText(" patrols you meet meaning ", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 2:
                        DangerousMIDlet.getTextRenderer().drawText("  hostile interceptors are", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" inbound to your location ", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   evade them or take", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("them out if you are able.", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   be advised these are ", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 3:
                        DangerousMIDlet.getTextRenderer().drawText("  tougher that the ones ", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("    you faced so far.", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   the ensuing area is", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  filled with craters so", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" keep your eyes open for", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 4:
                        DangerousMIDlet.getTextRenderer().drawText("     the deep ones", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" the acrv migth be tough", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" but i still have to see", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   one that can climb.", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 5:
                        DangerousMIDlet.getTextRenderer().drawText("Move out as soon as possible", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("new checkpoint coordinates ", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("are encoded in this message", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("       Control out.", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    // Same closing step as level 1. Without it the briefing would stay active, and
                    // every later call would clear the screen and draw nothing.
                    case 6:
                        this.briefingActive = false;
                        break;
                }
                break;

            // Level 3 keeps the same seven-page shape as levels 1 and 2.
            case 3:
                switch (this.briefingPage)  {
                    case 0:
                        DangerousMIDlet.getTextRenderer().drawText("", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Starting Secure satcomlink", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 1:
                        DangerousMIDlet.getTextRenderer().drawText("   operative You have a ", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("    real talent to get ", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" yourself from the frying ", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("     pan to the fire.  ", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   while evading your", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 2:
                        DangerousMIDlet.getTextRenderer().drawText(" pursuers you managed to  ", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" place yourself in a mine ", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" field of size unknown...", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("still we were able to plot", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  a exit path with the ", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 3:
                        DangerousMIDlet.getTextRenderer().drawText("highest survival probability", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("       as possible...", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" And you wont like where ", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("       it leads...", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" well no point on ruining ", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 4:
                        DangerousMIDlet.getTextRenderer().drawText("  the surprise you will ", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  find out soon enough.", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 5:
                        DangerousMIDlet.getTextRenderer().drawText("Move out as soon as possible ", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("new checkpoint coordinates", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("are encoded in this message.", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("       Control out.", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 6:
                        this.briefingActive = false;
                        break;
                }
                break;

            // Level 4 moves its coordinates line earlier than the other levels. It starts on page
            // 4 at y 60 and finishes on page 5 at y 160.
            case 4:
                switch(this.briefingPage)   {
                    case 0:
                        DangerousMIDlet.getTextRenderer().drawText("", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Starting Secure satcomlink", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 1:
                        DangerousMIDlet.getTextRenderer().drawText("  lady luck must have a", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" love hate thing with you.", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("you survived the mine field", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   just to get yourself", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  in the perimeter of a ", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 2:
                        DangerousMIDlet.getTextRenderer().drawText("   major hostile camp...", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("from the looks of it seems", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("you will still be able to", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  complete the original  ", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("objectives, if you manage", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 3:
                        DangerousMIDlet.getTextRenderer().drawText("to stay alive long enough", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("         that is.", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  Do i have to point out", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" that getting out of there", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  migth help your health? ", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 4:
                        DangerousMIDlet.getTextRenderer().drawText("  Especialy the part of", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("       keeping it?", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        // The checkpoint sentence starts here and carries onto page 5, so these
                        // two pages must stay adjacent.
                        DangerousMIDlet.getTextRenderer().drawText("Move out!", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("new checkpoint coordinates", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 5:
                        // This row completes the page 4 coordinates sentence, which leaves rows
                        // 135 to 85 of this page without text.
                        DangerousMIDlet.getTextRenderer().drawText("are encoded in this message.", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("       Control out.", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 6:
                        this.briefingActive = false;
                        break;
                }
                break;

            // Level 5 names the retrieval point rather than a checkpoint, but keeps the same page
            // numbering and the page 6 close.
            case 5:
                switch(this.briefingPage)   {
                    case 0:
                        DangerousMIDlet.getTextRenderer().drawText("", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Starting Secure satcomlink", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 1:
                        DangerousMIDlet.getTextRenderer().drawText(" Okay operative, you are", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" almost on the clear you", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" just have to loose your", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("     pursuers...", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" which migth not be easy", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 2:
                        DangerousMIDlet.getTextRenderer().drawText("   since you just managed", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  to mobilize their entire", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   camp to hunt you...", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("You dont like easy do you?", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 3:
                        DangerousMIDlet.getTextRenderer().drawText(" anyway Congratulations", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  against all odds you ", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" managed to complete the  ", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("original mission objectives", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 4:
                        DangerousMIDlet.getTextRenderer().drawText(" head out to the retrieval", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" point for extraction and", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   you are home free.", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 5:
                        // Same two-row sign-off as the checkpoint message, moved up to y 160 and
                        // 135.
                        DangerousMIDlet.getTextRenderer().drawText("retrieval point coordinates", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("are encoded in this message.", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("     Control out.", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 6:
                        this.briefingActive = false;
                        break;
                }
                break;

            // Level 6 is the final script. It has no page 6 case, so it never sets briefingActive
            // to false here. Page 5 also ends with a continuation line instead of coordinates.
            case 6:
                switch(this.briefingPage)   {
                    case 0:
                        DangerousMIDlet.getTextRenderer().drawText("", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Starting Secure satcomlink", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 1:
                        DangerousMIDlet.getTextRenderer().drawText("      Well, well...", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" not only you managed to", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  complete the contract ", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  you managed to stay ", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("     alive as well!", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 2:
                        DangerousMIDlet.getTextRenderer().drawText("  quite a feat operative.", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" we have sent the mission", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   report to the client. ", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  Needless to say we has", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 3:
                        DangerousMIDlet.getTextRenderer().drawText("      very pleased...", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Until he saw the surcharge", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   for the faulty intel ", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   he gave us that is.", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 4:
                        DangerousMIDlet.getTextRenderer().drawText("  But onto what really ", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("        matters.", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("     Congratulations.", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText("  You are now a member", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("     of the legion!", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break;
                    case 5:
                        // Any page past 5 on this level matches no case and draws nothing after
                        // the clear, but briefingDone below is still set.
                        DangerousMIDlet.getTextRenderer().drawText("   And we have just the", 160, 35);
                        DangerousMIDlet.getTextRenderer().drawText("   assignment for you...", 135, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 110, 35);
                        DangerousMIDlet.getTextRenderer().drawText(" Continues in episode 2... ", 85, 35);
                        DangerousMIDlet.getTextRenderer().drawText("", 60, 35);
                        DangerousMIDlet.getTextRenderer().drawText("Skip", 198, 228);
                        DangerousMIDlet.getTextRenderer().drawText("Next", 24, 230);
                        break; }
                // This sits outside the page switch, so briefingDone becomes 1 on every level 6
                // call. That holds whatever the page, the header page 0 included, and even when no
                // case matched.
                this.briefingDone = 1;
                break;
            }
        }
    }
}
