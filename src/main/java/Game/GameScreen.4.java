package Game;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Game canvas that also implements Runnable. The part here holds two wave scripts driven by the
 * level timer and the slot activation they share.
 */
public final class GameScreen extends GameCanvas implements Runnable {
    private final DangerousMIDlet midlet;

    private int index;
    private int altIndex;
    private int cursor;
    private int count;
    private Thread gameThread;
    private int phase;
    // Lane chosen at the start of a multi-step pattern and reused by its later steps.
    private int laneIndex;
    private int briefingDone;
    private int frameCounter;
    private int tickCounter;
    private int waitCounter;

    private int[] yPositions;
    private int[] laneOffsets;
    // Per-lane value handed to a slot when it is activated in assignIdleSlot().
    private int[] bottomOffsets;

    /** Scripted wave events, keyed by the current level timer. */
    private void dispatchState() {
        // A case matches only the exact timer value. An event fires on every call made while the
        // timer holds that value, and values between the labels do nothing. Two events on one
        // value must share a case.
        switch (DangerousMIDlet.getTimer()) {
            case 1: {
                // Only this script calls advanceHome(), at timer 1. The alternative script starts
                // with the title alone.
                advanceHome();
                // The title is shown at 1, 6 and 12 and hidden at 3, 9 and 16. It is visible three
                // times during the first sixteen timer steps.
                showLevelTitle();
                return;
            }
            case 3: {
                // nextRandom() % 3 assumes nextRandom() is not negative. Java's % keeps the
                // dividend's sign, so -4 % 3 gives -1, a lane outside 0 to 2. Separate
                // nextRandom() calls in one case are independent, so two objects placed in the
                // same case can land in the same lane.
                spawnUnit(nextRandom() % 3);
                hideLevelTitle();
                return;
            }
            case 6: {
                spawnFlyer(nextRandom() % 3);
                showLevelTitle();
                return;
            }
            case 9: {
                hideLevelTitle();
                return;
            }
            case 12: {
                showLevelTitle();
                return;
            }
            case 16: {
                hideLevelTitle();
                // The second argument is always the negated current speed. Only the first argument
                // changes between launches, ranging from 150 to 182 across both scripts.
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 21: {
                launchProjectile(164, -DangerousMIDlet.getSpeed());
                return;
            }
            case 30: {
                spawnUnit(nextRandom() % 3);
                launchMine(nextRandom() % 3);
                return;
            }
            case 50: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 60: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 80: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 100: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 120: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 140: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 150: {
                launchRocket(nextRandom() % 3);
                launchMissile(170);
                return;
            }
            case 170: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 180: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 220: {
                spawnEnemy();
                launchMine(nextRandom() % 3);
                return;
            }
            case 235: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 250: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 260: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 280: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 300: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 320: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 350: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 375: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 390: {
                spawnEnemy();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 400: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 410: {
                // Both scripts call moveToRetreat() at 410, together with a missile and a unit.
                moveToRetreat();
                launchMissile(170);
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 420: {
                spawnEnemy();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 425: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 445: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 460: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 470: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 485: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 500: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 520: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 539: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 559: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 580: {
                spawnEnemy();
                spawnUnit(nextRandom() % 3);
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                return;
            }
            case 595: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 600: {
                launchMissile(160);
                // This is the first slot activation in this script. If both slots are still
                // active, assignIdleSlot does nothing and this step is lost.
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 620: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 640: {
                spawnUnit(nextRandom() % 3);
                spawnEnemy();
                return;
            }
            case 650: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 670: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 685: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 700: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 710: {
                // This case starts a lane pattern. laneIndex is stored here and later read by 720,
                // 730 and 760. Offsets +0, +1 and +2 modulo 3 always name three different lanes:
                // with laneIndex 7 they are 1, 2 and 0.
                laneIndex = nextRandom();
                launchMine((laneIndex + 1) % 3);
                return;
            }
            case 720: {
                // This uses the laneIndex stored at 710. The flyer takes lane +0 while the mine
                // repeats lane +1, the same lane as the mine at 710, so the flyer and the mine
                // never share a lane.
                spawnFlyer(laneIndex % 3);
                launchMine((laneIndex + 1) % 3);
                return;
            }
            case 730: {
                // The mine moves to the remaining lane +2. Case 760 uses lane +2 again, because
                // 740 and 750 draw fresh random lanes without changing laneIndex.
                launchMine((laneIndex + 2) % 3);
                spawnSoldier();
                return;
            }
            case 740: {
                launchMissile(170);
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 750: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 760: {
                launchMine((laneIndex + 2) % 3);
                return;
            }
            case 780: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 800: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 820: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 845: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 860: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 870: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 890: {
                launchMine(nextRandom() % 3);
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                return;
            }
            case 909: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 920: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 930: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 940: {
                launchProjectile(166, -DangerousMIDlet.getSpeed());
                return;
            }
            case 950: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 970: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 980: {
                spawnGuard();
                launchMine(nextRandom() % 3);
                return;
            }
            case 982: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1000: {
                launchMissile(170);
                // This starts a new pattern: a unit on +0 and a flyer on +1. Case 1023 reuses this
                // laneIndex, putting a flyer where this unit went and a unit on the third lane.
                laneIndex = nextRandom();
                spawnUnit(laneIndex % 3);
                spawnFlyer((laneIndex + 1) % 3);
                return;
            }
            case 1023: {
                spawnFlyer(laneIndex % 3);
                spawnUnit((laneIndex + 2) % 3);
                return;
            }
            case 1033: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1040: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1055: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1070: {
                assignIdleSlot(nextRandom() % 3);
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                return;
            }
            case 1085: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1095: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1110: {
                spawnRunner(nextRandom() % 3);
                launchMissile(150);
                return;
            }
            case 1135: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1145: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                return;
            }
            case 1155: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1180: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1190: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1210: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1220: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1236: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                // This mine always uses lane 0, not a random lane. The same holds at 1395.
                launchMine(0);
                return;
            }
            case 1240: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1255: {
                // This pattern lasts until 1290. Here the flyer goes on +0 and the unit on +1. At
                // 1270 a mine goes on +2 and a flyer on +1, and at 1290 a runner goes on +2. Cases
                // 1280 and 1300 leave laneIndex unchanged.
                laneIndex = nextRandom();
                spawnFlyer(laneIndex % 3);
                spawnUnit((laneIndex + 1) % 3);
                return;
            }
            case 1270: {
                launchMine((laneIndex + 2) % 3);
                spawnFlyer((laneIndex + 1) % 3);
                return;
            }
            case 1280: {
                launchProjectile(176, -DangerousMIDlet.getSpeed());
                return;
            }
            case 1290: {
                spawnRunner((laneIndex + 2) % 3);
                return;
            }
            case 1300: {
                spawnUnit(nextRandom() % 3);
                launchProjectile(166, -DangerousMIDlet.getSpeed());
                return;
            }
            case 1330: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1345: {
                // This laneIndex is read up to 1415. The runner goes on +1 here, then a flyer on
                // +2 at 1355, a runner on +1 again at 1385, a flyer on +0 at 1390 and a runner on
                // +0 at 1415. The random picks at 1370, 1400 and 1425 do not reset it.
                laneIndex = nextRandom();
                spawnRunner((laneIndex + 1) % 3);
                return;
            }
            case 1355: {
                spawnFlyer((laneIndex + 2) % 3);
                return;
            }
            case 1370: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1385: {
                spawnRunner((laneIndex + 1) % 3);
                return;
            }
            case 1390: {
                spawnFlyer(laneIndex % 3);
                return;
            }
            case 1395: {
                launchMine(0);
                return;
            }
            case 1400: {
                launchMissile(180);
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1415: {
                spawnRunner(laneIndex % 3);
                return;
            }
            case 1425: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1450: {
                spawnArcher();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1470: {
                launchProjectile(152, -DangerousMIDlet.getSpeed());
                // This laneIndex is read until 1585. The flyer goes on +0 here. At 1500 a flyer
                // goes on +1 and a rocket on +2, and at 1520 a runner on +0. Units go on +1 and +2
                // at 1540 and 1542. At 1560 a flyer goes on +1 and a mine on +0, and at 1585 a
                // unit on +1.
                laneIndex = nextRandom();
                spawnFlyer(laneIndex % 3);
                return;
            }
            case 1480: {
                launchProjectile(158, -DangerousMIDlet.getSpeed());
                return;
            }
            case 1500: {
                spawnFlyer((laneIndex + 1) % 3);
                launchRocket((laneIndex + 2) % 3);
                return;
            }
            case 1520: {
                spawnRunner(laneIndex % 3);
                return;
            }
            case 1540: {
                spawnUnit((laneIndex + 1) % 3);
                return;
            }
            case 1542: {
                spawnUnit((laneIndex + 2) % 3);
                return;
            }
            case 1560: {
                spawnFlyer((laneIndex + 1) % 3);
                launchMine(laneIndex % 3);
                return;
            }
            case 1585: {
                spawnUnit((laneIndex + 1) % 3);
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                return;
            }
            case 1600: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1620: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1630: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1640: {
                launchMissile(170);
                launchMine(nextRandom() % 3);
                return;
            }
            case 1650: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1660: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1670: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1680: {
                launchProjectile(176, -DangerousMIDlet.getSpeed());
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1690: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1700: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1715: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1725: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1740: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1760: {
                launchProjectile(176, -DangerousMIDlet.getSpeed());
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1780: {
                launchProjectile(182, -DangerousMIDlet.getSpeed());
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1800: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1820: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1830: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1840: {
                launchMissile(170);
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1850: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1860: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1870: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1880: {
                launchProjectile(182, -DangerousMIDlet.getSpeed());
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1890: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1900: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1910: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1920: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1930: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1940: {
                launchMissile(170);
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1950: {
                // A flyer goes on +2 here and another on +1 at 1955, so the two never share a
                // lane.
                laneIndex = nextRandom();
                spawnFlyer((laneIndex + 2) % 3);
                return;
            }
            case 1955: {
                spawnFlyer((laneIndex + 1) % 3);
                return;
            }
            case 1960: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1970: {
                launchProjectile(162, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1980: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1985: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1990: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 2000: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 2010: {
                launchProjectile(150, -DangerousMIDlet.getSpeed());
                return;
            }
            case 2020: {
                // The rockets sweep all three lanes: +1 here, +2 at 2030 and +0 at 2035. Units
                // then follow on +1 and +2 at 2040 and 2045.
                laneIndex = nextRandom();
                launchRocket((laneIndex + 1) % 3);
                return;
            }
            case 2030: {
                launchRocket((laneIndex + 2) % 3);
                return;
            }
            case 2035: {
                launchRocket(laneIndex % 3);
                return;
            }
            case 2040: {
                spawnUnit((laneIndex + 1) % 3);
                return;
            }
            case 2045: {
                spawnUnit((laneIndex + 2) % 3);
                return;
            }
            case 2055: {
                // A runner goes on +2 here, a flyer on +1 at 2058 and a runner on +0 at 2060, one
                // object per lane.
                laneIndex = nextRandom();
                spawnRunner((laneIndex + 2) % 3);
                return;
            }
            case 2058: {
                spawnFlyer((laneIndex + 1) % 3);
                return;
            }
            case 2060: {
                spawnRunner(laneIndex % 3);
                return;
            }
            case 2070: {
                // A slot goes on +2 and a unit on +1 in the same step. No later case reads this
                // laneIndex before 2120 replaces it.
                laneIndex = nextRandom();
                assignIdleSlot((laneIndex + 2) % 3);
                spawnUnit((laneIndex + 1) % 3);
                return;
            }
            case 2080: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 2085: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 2090: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 2100: {
                launchProjectile(150, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 2110: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 2120: {
                launchProjectile(160, -DangerousMIDlet.getSpeed());
                // From 2120 to 2145 the units cycle +1, +2, +0, +1, +2, so two consecutive units
                // never share a lane.
                laneIndex = nextRandom();
                spawnUnit((laneIndex + 1) % 3);
                return;
            }
            case 2130: {
                spawnUnit((laneIndex + 2) % 3);
                return;
            }
            case 2135: {
                spawnUnit(laneIndex % 3);
                return;
            }
            case 2140: {
                spawnUnit((laneIndex + 1) % 3);
                return;
            }
            case 2145: {
                launchProjectile(173, -DangerousMIDlet.getSpeed());
                spawnUnit((laneIndex + 2) % 3);
                return;
            }
            case 2155: {
                // A unit goes on +2 here, a unit on +1 at 2158 and a runner on +0 at 2160.
                laneIndex = nextRandom();
                spawnUnit((laneIndex + 2) % 3);
                return;
            }
            case 2158: {
                spawnUnit((laneIndex + 1) % 3);
                return;
            }
            case 2160: {
                spawnRunner(laneIndex % 3);
                return;
            }
            case 2170: {
                // A slot goes on +2 here and a runner on +1 at 2173.
                laneIndex = nextRandom();
                assignIdleSlot((laneIndex + 2) % 3);
                return;
            }
            case 2173: {
                spawnRunner((laneIndex + 1) % 3);
                return;
            }
            case 2180: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 2185: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 2190: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 2200: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 2205: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 2210: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 2220: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 2230: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 2240: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 2245: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 2255: {
                // A flyer goes on +2 here and a runner on +1 at 2257. Slots go on +0 at 2262 and
                // on +2 at 2267. Runners go on +1 at 2275 and +2 at 2280. Either slot step may do
                // nothing if both slots are still active.
                laneIndex = nextRandom();
                spawnFlyer((laneIndex + 2) % 3);
                return;
            }
            case 2257: {
                spawnRunner((laneIndex + 1) % 3);
                return;
            }
            case 2262: {
                assignIdleSlot(laneIndex % 3);
                return;
            }
            case 2267: {
                assignIdleSlot((laneIndex + 2) % 3);
                return;
            }
            case 2275: {
                spawnRunner((laneIndex + 1) % 3);
                return;
            }
            case 2280: {
                spawnRunner((laneIndex + 2) % 3);
                return;
            }
            case 2290: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 2300: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 2320: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 2340: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 2355: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 2360: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 2375: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 2384: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            // end of the script
            case 2400: {
                // This ends the main script at 2400. Any later timer value matches no case.
                DangerousMIDlet.setFinished(true);
                break;
            }

            default: {
                break;
            }
        }
    }

    /** Alternative script of wave events, keyed by the current level timer. */
    private void dispatchAltState() {
        // Timer values are matched exactly, as in dispatchState. Most cases return. 650, 665 and
        // 680 instead break out and run the two spawns after the switch. 1900 falls into default
        // and returns.
        switch (DangerousMIDlet.getTimer()) {
            case 1: {
                showLevelTitle();
                return;
            }
            case 3: {
                spawnUnit(nextRandom() % 3);
                hideLevelTitle();
                return;
            }
            case 6: {
                spawnFlyer(nextRandom() % 3);
                showLevelTitle();
                return;
            }
            case 9: {
                // This script fires its first projectile at 9, while the main script fires it at
                // 16.
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                hideLevelTitle();
                return;
            }
            case 12: {
                showLevelTitle();
                return;
            }
            case 16: {
                hideLevelTitle();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 30: {
                spawnUnit(nextRandom() % 3);
                launchMine(nextRandom() % 3);
                return;
            }
            case 50: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 60: {
                spawnUnit(nextRandom() % 3);
                // Only this script calls spawnSpecial(), here and at 1240.
                spawnSpecial();
                return;
            }
            case 70: {
                // This laneIndex serves cases 80 through 140. Flyers go on +0 at 80 and +1 at 85,
                // then a runner on +2 at 95. At 100 a rocket goes on +1 and a flyer on +0, and at
                // 140 a flyer on +1. Cases 120 and 130 draw fresh lanes without changing
                // laneIndex.
                laneIndex = nextRandom();
                launchMine((laneIndex + 1) % 3);
                return;
            }
            case 80: {
                spawnFlyer(laneIndex % 3);
                launchMissile(170);
                return;
            }
            case 85: {
                spawnFlyer((laneIndex + 1) % 3);
                return;
            }
            case 95: {
                spawnRunner((laneIndex + 2) % 3);
                return;
            }
            case 100: {
                launchRocket((laneIndex + 1) % 3);
                spawnFlyer(laneIndex % 3);
                return;
            }
            case 120: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 130: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 140: {
                spawnFlyer((laneIndex + 1) % 3);
                return;
            }
            case 150: {
                launchRocket(nextRandom() % 3);
                launchMissile(170);
                return;
            }
            case 170: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 180: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 220: {
                spawnEnemy();
                launchMine(nextRandom() % 3);
                return;
            }
            case 235: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 250: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 260: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 280: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 300: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 320: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 350: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 375: {
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 390: {
                spawnEnemy();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 400: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 410: {
                moveToRetreat();
                launchMissile(170);
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 420: {
                spawnEnemy();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 425: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 445: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 460: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 470: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 485: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 500: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 520: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 539: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 559: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 580: {
                spawnUnit(nextRandom() % 3);
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                return;
            }
            case 595: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 600: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 620: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 640: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            // 650 falls through into 665; both then continue after the switch
            case 650: {
                // Example with laneIndex 4, which is lane 1. This case puts a unit on lane 0 and a
                // flyer on lane 1. Falling into 665 adds a unit on 2 and a runner on 0. The code
                // after the switch adds a unit on 1 and a flyer on 2. So timer 650 places a unit
                // in every lane.
                laneIndex = nextRandom();
                spawnUnit((laneIndex + 2) % 3);
                spawnFlyer(laneIndex % 3);
            }
            case 665: {
                // At timer 665 this case is reached directly, using the laneIndex stored at 650,
                // and then the two spawns after the switch run.
                spawnUnit((laneIndex + 1) % 3);
                spawnRunner((laneIndex + 2) % 3);
                break;
            }
            case 680: {
                // This case breaks instead of returning, so timer 680 runs only the two spawns
                // after the switch, using the laneIndex from 650.
                break;
            }
            case 690: {
                // This still uses the laneIndex from 650, as does 700.
                spawnUnit((laneIndex + 2) % 3);
                return;
            }
            case 700: {
                launchMine((laneIndex + 1) % 3);
                spawnRunner(laneIndex % 3);
                return;
            }
            case 720: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 740: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 750: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 760: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 770: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 780: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 800: {
                // A slot goes on +0 here, a mine on +2 at 810 and a slot on +1 at 820, three
                // different lanes.
                laneIndex = nextRandom();
                assignIdleSlot(laneIndex % 3);
                return;
            }
            case 810: {
                launchMine((laneIndex + 2) % 3);
                return;
            }
            case 820: {
                assignIdleSlot((laneIndex + 1) % 3);
                return;
            }
            case 840: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 850: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 860: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 870: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 890: {
                launchMine(nextRandom() % 3);
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                return;
            }
            case 900: {
                // oasis receives the current stage before the mine is launched on fixed lane 0.
                midlet.oasis(DangerousMIDlet.getStage());
                launchMine(0);
                return;
            }
            case 905: {
                launchMine(nextRandom());
                return;
            }
            case 910: {
                launchProjectile(162, -DangerousMIDlet.getSpeed());
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 920: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 930: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 940: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 950: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 965: {
                launchMissile(150);
                return;
            }
            case 980: {
                spawnEnemy();
                launchMine(nextRandom() % 3);
                return;
            }
            case 990: {
                spawnEnemy();
                launchMine(nextRandom() % 3);
                return;
            }
            case 1005: {
                spawnEnemy();
                launchMine(nextRandom() % 3);
                return;
            }
            case 1023: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1040: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1055: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1060: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1074: {
                spawnRunner(nextRandom() % 3);
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                return;
            }
            case 1080: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1090: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1100: {
                launchMissile(150);
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1110: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1125: {
                launchMissile(150);
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1135: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1155: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1180: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1190: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1210: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1220: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1230: {
                launchMissile(150);
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1240: {
                spawnSpecial();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1250: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1255: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1260: {
                spawnEnemy();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1270: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1280: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1290: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1300: {
                spawnUnit(nextRandom() % 3);
                launchProjectile(176, -DangerousMIDlet.getSpeed());
                return;
            }
            case 1315: {
                spawnEnemy();
                launchMine(nextRandom() % 3);
                return;
            }
            case 1325: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1330: {
                spawnEnemy();
                launchMine(nextRandom() % 3);
                return;
            }
            case 1340: {
                spawnEnemy();
                launchMine(nextRandom() % 3);
                return;
            }
            case 1345: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1370: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1380: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1400: {
                launchMissile(180);
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1415: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1425: {
                launchMissile(180);
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1435: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1440: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1450: {
                spawnEnemy();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1455: {
                spawnEnemy();
                return;
            }
            case 1459: {
                spawnSoldier();
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1462: {
                spawnEnemy();
                return;
            }
            case 1470: {
                launchProjectile(154, -DangerousMIDlet.getSpeed());
                spawnEnemy();
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1480: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1490: {
                launchProjectile(166, -DangerousMIDlet.getSpeed());
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1510: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1520: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1530: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1540: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1545: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1560: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1570: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1585: {
                spawnUnit(nextRandom() % 3);
                launchProjectile(156, -DangerousMIDlet.getSpeed());
                return;
            }
            case 1600: {
                assignIdleSlot(nextRandom() % 3);
                return;
            }
            case 1620: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1640: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1650: {
                laneIndex = nextRandom();
                // Rockets go on +0 here, +1 at 1660 and +2 at 1662, covering all three lanes
                // within twelve timer steps.
                launchRocket((laneIndex) % 3);
                return;
            }
            case 1660: {
                launchRocket((laneIndex + 1) % 3);
                return;
            }
            case 1662: {
                launchRocket((laneIndex + 2) % 3);
                return;
            }
            case 1670: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1680: {
                launchMine(nextRandom() % 3);
                return;
            }
            case 1690: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1700: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1715: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1725: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1740: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1760: {
                launchProjectile(176, -DangerousMIDlet.getSpeed());
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1780: {
                launchRocket(nextRandom() % 3);
                return;
            }
            case 1800: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1820: {
                spawnUnit(nextRandom() % 3);
                return;
            }
            case 1840: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            case 1855: {
                spawnRunner(nextRandom() % 3);
                return;
            }
            case 1875: {
                spawnFlyer(nextRandom() % 3);
                return;
            }
            // end of the script
            case 1900: {
                // This falls through into default and returns, so the end of this script never
                // reaches the spawns after the switch.
                DangerousMIDlet.setFinished(true);
            }
            default: {
                return;
            }
        }
        // Only 650, 665 and 680 reach these two lines, and all of them use the laneIndex stored at
        // 650.
        spawnUnit(laneIndex % 3);
        spawnFlyer((laneIndex + 1) % 3);
    }

    /** Activates the first of the two slots that is not active yet, for the given lane. */
    private void assignIdleSlot(int lane) {
        // index is a field, not a local. After this method it holds the slot that was taken (0 or
        // 1), or 2 when both slots were active. Any other code using index sees that value.
        index = 0;
        // Only slots 0 and 1 are checked, and slot 0 wins when both are idle. If both are active
        // the request is dropped, and the calling script step does not retry it.
        while (index < 2) {
            if (!DangerousMIDlet.getSlots()[index].isActive()) {
                // lane indexes bottomOffsets, so it must be a valid index of that array. The same
                // lane and the current stage are also passed to the slot.
                DangerousMIDlet.getSlots()[index].activate(bottomOffsets[lane], DangerousMIDlet.getStage(), lane);
                return;
            }
            index++;
        }
    }
}
