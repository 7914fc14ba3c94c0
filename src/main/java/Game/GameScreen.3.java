package Game;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Game canvas that also implements Runnable. The spawn timeline in tick2 is driven entirely by
 * DangerousMIDlet's shared tick counter.
 */
public final class GameScreen extends GameCanvas implements Runnable
{
    private int gameState;
    private int heading;
    private int score;
    private int escaped;
    private int[] spawnX;
    private int[] spawnY;
    private int[] spawnType;
    private int hitCount;
    private int shieldValue;
    /**
     * Lane draw kept between ticks so later timeline entries can place hazards relative to it.
     * Ticks 20, 100 and 170 store the raw draw, while ticks 600 and 1110 store it already reduced
     * to 0..2. Every reader therefore applies % 3 itself.
     */
    private int laneIndex;
    private int ammoCount;
    private int autoFrame;

    // Scripted spawn timeline, keyed by the current game tick.
    private void tick2()
    {
        // The periodic spawns run on every tick, before the scripted switch and regardless of it,
        // including the level-end tick. Soldiers come every 66 ticks and scouts every 99, so both
        // fire together every 198 ticks (198, 396, ...). A tick of 0 also passes both checks.
        if ((DangerousMIDlet.getTick() % 66) == 0)
            spawnSoldier();
        if ((DangerousMIDlet.getTick() % 99) == 0)
            spawnScout();
        // Each case fires only when getTick() equals that exact value, so an event is lost if the
        // counter skips its tick. getTick() is read separately for each of the three checks, and
        // the value must stay the same across them. Otherwise the periodic spawns and the scripted
        // event would be judged on different ticks. Empty cases act exactly like default and only
        // hold a slot in the timeline.
        switch (DangerousMIDlet.getTick())
        {
        // The last scripted spawn is at 1985, so this is the final entry. Listing it first changes
        // nothing, because a switch matches by value, not by order.
        case 2000:
            // Level end reached
            DangerousMIDlet.setLevelDone(true);
            break;

        // Lane arguments computed as nextRandom() % 3 stay within 0..2 only while nextRandom() is
        // non-negative, because Java's % keeps the sign of the dividend.
        case 1:
            advanceHome();
            spawnRunner( nextRandom() % 3 );
            // The title is shown at ticks 1, 6 and 12 and hidden at 3, 9 and 16, so it blinks
            // three times: visible on ticks 1-2, 6-8 and 12-15.
            showLevelTitle();
            break;

        case 3:
            spawnFlyer( nextRandom() % 3 );
            hideLevelTitle();
            break;
        case 6:
            showLevelTitle();
            break;
        case 9:
            spawnRunner( nextRandom() % 3 );
            hideLevelTitle();
            break;
        case 12:
            showLevelTitle();
            break;
        case 16:
            hideLevelTitle();
            break;

        case 20:
            // The raw draw stays in laneIndex until tick 40. With L = laneIndex % 3, tick 20 uses
            // lane L+1, and tick 40 uses L+2 and L (all mod 3). The two mines and the unit
            // therefore land in three different lanes. For example, a draw of 7 gives L = 1: a
            // mine in lane 2 here, then a mine in lane 0 and a unit in lane 1 at tick 40. Nothing
            // between ticks 20 and 40 may reassign laneIndex.
            laneIndex = nextRandom() ;
            launchMine( (laneIndex + 1) % 3 );
            break;
        case 23:
            break;
        case 40:
            launchMine( (laneIndex + 2) % 3 );
            spawnUnit( laneIndex % 3 );
            break;
        case 50:
            // Each nextRandom() call draws afresh, so the flyer and the mine may or may not share
            // a lane.
            spawnFlyer( nextRandom() % 3 );
            launchMine( nextRandom() % 3 );
            break;

        case 60:
            launchMine( nextRandom() % 3 );
            break;
        case 70:

            launchMine( nextRandom() % 3 );
            break;
        case 80:
            break;
        case 90:
            launchMine( nextRandom() % 3 );
            break;
        case 100:
            // This replaces the draw from tick 20; here only the runner's lane depends on it.
            laneIndex = nextRandom() ;
            spawnRunner((laneIndex + 1) % 3);
            break;
        case 110:
            launchMine( nextRandom() % 3 );
            break;
        case 120:
            spawnUnit( nextRandom() % 3 );
            break;
        case 130:
            launchMine( nextRandom() % 3 );
            break;
        case 140:
            launchMine( nextRandom() % 3 );
            break;
        case 150:
            launchMissile( 170 );
            break;
        case 170:
            // This repeats the three-lane pattern of ticks 20 and 40. A mine goes in L+1 and a
            // unit in L now, and a mine goes in L+2 at tick 175. At tick 190 a final mine goes in
            // lane L, where this unit was placed. No entry from 170 to 190 may reassign laneIndex,
            // or these lanes would stop lining up.
            laneIndex = nextRandom() ;
            launchMine( (laneIndex + 1) % 3 );
            spawnUnit( laneIndex % 3 );
            break;
        case 175:
            launchMine( (laneIndex + 2) % 3 );
            break;
        case 178:
            launchMine( nextRandom() % 3 );
            break;
        case 179:
            launchMine( nextRandom() % 3 );
            break;
        case 180:
            spawnUnit( nextRandom() % 3 );
            break;
        case 190:
            launchMine( laneIndex % 3 );
            break;
        case 200:
            spawnUnit( nextRandom() % 3);
            break;
        case 208:
            launchMine( nextRandom() % 3 );
            break;
        case 215:
            spawnUnit( nextRandom() % 3 );
            break;
        case 220:
            spawnEnemy();
            launchMine( nextRandom() % 3 );
            break;
        case 230:
            // The second argument is the negated speed as read when this event fires, so a later
            // speed change affects only later projectiles.
            launchProjectile( 156, - DangerousMIDlet.getSpeed() );
            spawnRunner( nextRandom() % 3 );
            break;
        case 240:
            launchMine( nextRandom() % 3 );
            break;
        case 250:
            spawnUnit( nextRandom() % 3 );
            break;
        case 255:
            launchMine( nextRandom() % 3 );
            break;
        case 260:
            spawnUnit( nextRandom() % 3 );
            break;
        case 265:
            launchMine( nextRandom() % 3 );
            break;
        case 275:
            launchMine( nextRandom() % 3 );
            break;
        case 280:
            break;
        case 290:
            launchMine( nextRandom() % 3 );
            break;
        case 300:
            launchMissile( 170 );
            spawnUnit( nextRandom() % 3 );
            break;
        case 310:
            launchMine( nextRandom() % 3 );
            break;
        case 320:
            spawnUnit( nextRandom() % 3 );
            break;
        case 330:
            launchMine( nextRandom() % 3 );
            break;
        case 340:
            spawnUnit( nextRandom() % 3 );
            break;
        case 350:
            launchMine( nextRandom() % 3 );
            break;
        case 360:
            break;
        case 370:
            launchMine( nextRandom() % 3 );
            break;
        case 375:
            launchProjectile( 156, - DangerousMIDlet.getSpeed() );
            spawnUnit( nextRandom() % 3 );
            break;
        case 385:
            launchMine( nextRandom() % 3 );
            break;
        case 390:
            spawnEnemy();
            spawnUnit( nextRandom() % 3 );
            break;
        case 400:
            spawnUnit( nextRandom() % 3 );
            break;
        case 410:
            moveToRetreat();
            launchMissile( 170 );
            spawnUnit( nextRandom() % 3 );
            break;
        case 420:
            spawnEnemy();
            spawnUnit( nextRandom() % 3 );
            break;
        case 425:
            spawnUnit( nextRandom() % 3 );
            break;
        case 435:
            launchMine( nextRandom() % 3 );
            break;
        case 445:

            launchMine( nextRandom() % 3 );
            break;
        case 455:
            spawnUnit( nextRandom() % 3 );
            break;
        case 464:
            launchMine( nextRandom() % 3 );
            break;
        case 470:
            spawnUnit( nextRandom() % 3 );
            break;
        case 480:
            launchMine( nextRandom() % 3 );
            break;
        case 485:
            break;
        case 500:
            launchMine( nextRandom() % 3 );
            break;
        case 520:
            spawnUnit( nextRandom() % 3 );
            break;
        case 530:
            launchMine( nextRandom() % 3 );
            break;
        case 539:
            break;
        case 540:
            launchMine( nextRandom() % 3 );
            break;
        case 550:
            launchMine( nextRandom() % 3 );
            break;
        case 559:
            spawnUnit( nextRandom() % 3 );
            break;
        case 570:
            launchMine( nextRandom() % 3 );
            break;
        case 580:
            spawnEnemy();
            spawnUnit( nextRandom() % 3 );
            launchProjectile( 156, - DangerousMIDlet.getSpeed() );

            break;
        case 590:
            launchMine( nextRandom() % 3 );
            break;
        case 595:
            launchMine( nextRandom() % 3 );
            break;
        case 600:
            // This value is stored already reduced to 0..2. The slot below uses its own separate
            // draw, not laneIndex.
            laneIndex = nextRandom() % 3;
            assignIdleSlot( nextRandom() % 3 );
            break;
        case 620:
            break;
        case 630:
            launchMine( nextRandom() % 3 );
            break;
        case 635:
            launchMine( nextRandom() % 3 );
            break;
        case 640:
            spawnUnit( nextRandom() % 3 );
            spawnEnemy();
            break;
        case 650:
            launchMine( nextRandom() % 3 );
            break;
        case 660:
            launchMine( nextRandom() % 3 );
            break;
        case 665:
            launchMine( nextRandom() % 3 );
            break;
        case 670:
            launchMine( nextRandom() % 3 );
            break;
        case 680:
            launchMine( nextRandom() % 3 );
            break;
        case 690:
            spawnUnit( nextRandom() % 3 );
            break;
        case 700:
            launchMine( nextRandom() % 3 );
            break;
        case 710:
            launchMine( nextRandom() % 3 );
            break;
        case 725:
            spawnUnit( nextRandom() % 3 );
            break;
        case 740:
            spawnUnit( nextRandom() % 3 );
            break;
        case 745:
            launchMine( nextRandom() % 3 );
            break;
        case 750:
            break;
        case 760:
            launchMine( nextRandom() % 3 );
            break;
        case 770:
            launchMine( nextRandom() % 3 );
            break;
        case 780:
            spawnUnit( nextRandom() % 3 );
            break;
        case 790:
            launchMine( nextRandom() % 3 );
            break;
        case 810:
            launchMine( nextRandom() % 3 );
            break;
        case 820:
            launchMine( nextRandom() % 3 );
            break;
        case 830:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 840:
            launchMine( nextRandom() % 3 );
            break;
        case 848:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 858:
            spawnUnit( nextRandom() % 3 );
            break;
        case 865:
            launchMine( nextRandom() % 3 );
            break;
        case 870:

            break;
        case 880:
            spawnUnit( nextRandom() % 3 );
            break;
        case 890:
            launchMine( nextRandom() % 3 );
            launchProjectile( 156, - DangerousMIDlet.getSpeed() );
            break;
        case 900:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 920:
            launchMine( nextRandom() % 3 );
            break;
        case 925:
            launchMine( nextRandom() % 3 );
            break;
        case 930:
            launchMine( nextRandom() % 3 );
            break;
        case 940:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 950:
            spawnUnit( nextRandom() % 3 );
            break;
        case 960:
            launchMine( nextRandom() % 3 );
            break;
        case 970:
            launchMine( nextRandom() % 3 );
            break;
        case 975:
            spawnUnit( nextRandom() % 3 );
            break;
        case 980:
            spawnEnemy();
            launchMine( nextRandom() % 3 );
            break;
        case 990:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1000:
            launchMine( nextRandom() % 3 );
            break;
        case 1005:
            break;
        case 1023:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1040:
            spawnUnit( nextRandom() % 3);
            break;
        case 1045:
            launchMine( nextRandom() % 3 );
            break;
        case 1055:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1065:
            launchMine( nextRandom() % 3 );
            break;
        case 1076:
            break;
        case 1086:
            launchMine( nextRandom() % 3 );
            break;
        case 1096:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1105:
            // A fixed lane instead of a random one. Ticks 1425 and 1800 also use lane 0, and tick
            // 1733 uses lane 2.
            launchMine( 0 );
            break;
        case 1110:
            laneIndex = nextRandom() % 3;
            assignIdleSlot( nextRandom() % 3 );
            // Same call as at ticks 150, 300 and 410, but with 150 instead of 170; from tick 1400
            // on the argument is 180.
            launchMissile( 150 );
            break;
        case 1120:
            launchMine( nextRandom() % 3 );
            break;
        case 1130:
            launchMine( nextRandom() % 3 );
            break;
        case 1135:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1150:
            launchMine( nextRandom() % 3 );
            break;
        case 1155:
            break;
        case 1160:
            launchMine( nextRandom() % 3 );
            break;
        case 1165:
            launchMine( nextRandom() % 3 );
            break;
        case 1170:
            launchMine( nextRandom() % 3 );
            break;
        case 1180:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1190:
            launchMine( nextRandom() % 3 );
            break;
        case 1200:
            launchMine( nextRandom() % 3 );
            break;
        case 1210:
            launchMine( nextRandom() % 3 );
            break;
        case 1215:
            launchMine( nextRandom() % 3 );
            break;
        case 1220:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1230:
            launchMine( nextRandom() % 3 );
            break;
        case 1240:
            launchMine( nextRandom() % 3 );
            break;
        case 1250:
            launchMine( nextRandom() % 3 );
            break;
        case 1255:
            launchMine( nextRandom() % 3 );
            break;
        case 1260:
            spawnEnemy();
            spawnUnit( nextRandom() % 3 );
            break;
        case 1270:
            launchMine( nextRandom() % 3 );
            break;
        case 1275:
            launchMine( nextRandom() % 3 );
            break;
        case 1280:
            launchMine( nextRandom() % 3 );
            break;
        case 1290:
            launchMine( nextRandom() % 3 );
            break;
        case 1300:
            spawnUnit( nextRandom() % 3 );
            // Uses 176 instead of the 156 passed at ticks 230, 375, 580 and 890. Tick 1760 also
            // passes 176, while 1585 returns to 156.
            launchProjectile( 176, - DangerousMIDlet.getSpeed() );
            break;
        case 1310:
            launchMine( nextRandom() % 3 );
            break;
        case 1320:
            launchMine( nextRandom() % 3 );
            break;
        case 1325:
            spawnRunner( nextRandom() % 3 );
            break;
        case 1330:
            break;
        case 1340:
            launchMine( nextRandom() % 3 );
            break;
        case 1350:
            launchMine( nextRandom() % 3 );
            break;
        case 1360:
            launchMine( nextRandom() % 3 );
            break;
        case 1370:
            break;
        case 1380:
            launchMine( nextRandom() % 3 );
            break;
        case 1390:
            launchMine( nextRandom() % 3 );
            break;
        case 1400:
            launchMissile( 180 );
            spawnUnit( nextRandom() % 3 );
            break;
        case 1415:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1425:
            launchMine( 0 );
            break;
        case 1435:
            launchMine( nextRandom() % 3 );
            break;
        case 1440:
            break;
        case 1450:
            launchMine( nextRandom() % 3 );
            break;
        case 1460:
            // A scripted soldier added on top of the periodic ones. 1460 is not a multiple of 66
            // (22 * 66 = 1452), so it never coincides with a periodic soldier.
            spawnSoldier();
            spawnUnit( nextRandom() % 3 );
            break;
        case 1465:
            launchMine( nextRandom() % 3 );
            break;
        case 1470:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1480:
            launchMine( nextRandom() % 3 );
            break;
        case 1490:
            break;
        case 1500:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1510:
            launchMine( nextRandom() % 3 );
            break;
        case 1520:
            launchMissile( 180 );
            spawnRunner( nextRandom() % 3 );
            break;
        case 1530:
            launchMine( nextRandom() % 3 );
            break;
        case 1540:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1550:
            launchMine( nextRandom() % 3 );
            break;
        case 1560:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1570:
            launchMine( nextRandom() % 3 );
            break;
        case 1585:
            spawnUnit( nextRandom() % 3 );
            launchProjectile( 156, - DangerousMIDlet.getSpeed() );
            break;
        case 1600:
            launchMissile( 180 );
            // Here the slot index comes from a fresh draw without touching laneIndex, unlike ticks
            // 600 and 1110, which also reassign laneIndex.
            assignIdleSlot( nextRandom() % 3 );
            break;
        case 1610:
            launchMine( nextRandom() % 3 );
            break;
        case 1620:
            break;
        case 1630:
            launchMine( nextRandom() % 3 );
            break;
        case 1640:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1650:
            launchMine( nextRandom() % 3 );
            break;
        case 1660:
            launchMine( nextRandom() % 3 );
            break;
        case 1670:
            launchMine( nextRandom() % 3 );
            break;
        case 1680:
            launchMine( nextRandom() % 3 );
            break;
        case 1690:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1700:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1710:
            launchMine( nextRandom() % 3 );
            break;
        case 1715:
            spawnRunner( nextRandom() % 3 );
            break;
        case 1725:
            launchMissile( 180 );
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1733:
            launchMine( 2 );
            break;
        case 1740:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1750:
            launchMine( nextRandom() % 3 );
            break;
        case 1760:
            launchProjectile( 176, - DangerousMIDlet.getSpeed() );
            spawnRunner( nextRandom() % 3 );
            break;
        case 1770:
            launchMine( nextRandom() % 3 );
            break;
        case 1780:
            launchMissile( 180 );
            break;
        case 1790:
            launchMine( nextRandom() % 3);
            break;
        case 1800:
            launchMine( 0 );
            break;
        case 1810:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1820:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1830:
            launchMine( nextRandom() % 3 );
            break;
        case 1840:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1850:
            launchMine( nextRandom() % 3 );
            break;
        case 1855:
            spawnRunner( nextRandom() % 3 );
            break;
        case 1865:
            launchMine( nextRandom() % 3 );
            break;
        case 1875:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1885:
            launchMine( nextRandom() % 3 );
            break;
        case 1910:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1920:
            spawnUnit( nextRandom() % 3 );
            break;
        case 1930:
            launchMine( nextRandom() % 3 );
            break;
        case 1940:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1950:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1955:
            spawnRunner( nextRandom() % 3 );
            break;
        case 1965:
            spawnRunner( nextRandom() % 3 );
            break;
        case 1975:
            spawnFlyer( nextRandom() % 3 );
            break;
        case 1985:
            spawnRunner( nextRandom() % 3 );
            break;
        default:
            break;
        }
    }
    
}
