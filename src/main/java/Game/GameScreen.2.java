package Game;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Game screen whose tick() runs a fixed level script keyed to the tick from DangerousMIDlet.
 * laneIndex carries lane choices from one call to the next.
 */
public final class GameScreen extends GameCanvas implements Runnable 
{
  private int    playerRunFrame;
  private int    playerRunTimer;
  private int    animFrameCtr;
  
  private int[]  laneOffsets;
  private int[]  bottomOffsets;
  private int homeX;
  
  private int phase;

  private int counter;
  /**
   * Raw value from nextRandom(), kept across tick() calls. Each use reduces it mod 3, and adding 1
   * or 2 first picks the other two lanes. Example: 7 gives 7 % 3 = 1, (7 + 1) % 3 = 2 and (7 + 2)
   * % 3 = 0. The value must stay below Integer.MAX_VALUE - 2 so the +1 and +2 forms do not wrap
   * negative.
   */
  private int laneIndex;

  private int briefingDone;

  private int bonus;
  
  // Level timeline: spawns enemies and effects when the game tick reaches fixed values.
  private void tick()
  { 
	// An event fires only on a call where getTick() equals its case value exactly. If the tick
	// moves forward by more than one between calls, the events in between never run. If tick()
	// runs twice on the same tick, that event runs twice. Ticks with no case do nothing.
	switch (DangerousMIDlet.getTick())
    {
      // The title is shown at ticks 1, 6 and 12 and hidden at 3, 9 and 23. So it is visible for
      // ticks 1-2, 6-8 and 12-22, which gives a blink before a steady display.
      case 1: {
        showLevelTitle();
        break;
      }
      case 3: {
        // laneIndex is set here before its first use, so every later case reads a value that some
        // earlier case has set. Java's % keeps the sign of the left operand, so lanes stay in 0..2
        // only while nextRandom() returns non-negative values.
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        hideLevelTitle();
        break;
      }
      case 6: {
        // Reuses the laneIndex drawn at tick 3, so this flyer lands in a different lane from the
        // idle slot assigned there. The flyer at tick 12 takes the third lane.
        spawnFlyer((laneIndex + 1) % 3);
        showLevelTitle();
        break;
      }
      case 9: {
        hideLevelTitle();
        break;
      }
      case 12: {
        spawnFlyer((laneIndex + 2) % 3);
        showLevelTitle();
        break;
      }
      case 17: {
        spawnWalker(nextRandom() % 3);
        playAlert();
        break;
      }
      case 23: {
        hideLevelTitle();
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 30: {
        playAlert();
        // x is 150 + (r % 30), which is 150..179 for non-negative r. For example, r = 47 gives
        // 167. The speed from DangerousMIDlet is passed negated.
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 40: {
        assignIdleSlot((laneIndex + 1) % 3);
        break;
      }
      case 55: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 60: {
        laneIndex = nextRandom();
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 79: {
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 80: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 85: {
        spawnRunner((laneIndex + 2) % 3);
        break;
      }
      case 100: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 110: {
        spawnWalker(nextRandom() % 3);
        break;
      }
      case 120: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 130: {
        spawnWalker(nextRandom() % 3);
        break;
      }
      case 140: {
        // The projectile draws from nextRandom() before laneIndex does. Swapping these two lines
        // changes which random value each one receives.
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        laneIndex = nextRandom();
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 150: {
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 160: {
        spawnWalker((laneIndex + 1) % 3);
        break;
      }
      case 170: {
        spawnUnit((laneIndex + 2) % 3);
        spawnRunner((laneIndex + 1) % 3);
        break;
      }
      case 180: {
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 190: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 200: {
        spawnRunner((laneIndex + 1) % 3);
        break;
      }
      case 205: {
        spawnWalker(nextRandom() % 3);
        break;
      }
      case 220: {
        spawnUnit((laneIndex + 1) % 3);
        spawnBrute();
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 230: {
        laneIndex = nextRandom();
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 235: {
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 250: {
        // Fixed x of 156 instead of a random one, still inside the 150..179 range used elsewhere.
        launchProjectile(156, -DangerousMIDlet.getSpeed());
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 260: {
        laneIndex = nextRandom();
        spawnFlyer((laneIndex + 1) % 3);
        // Offsets 1 and 0 from the same laneIndex, so the flyer and the unit always take different
        // lanes.
        spawnUnit(laneIndex % 3);
        break;
      }
      case 270: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 280: {
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 290: {
        spawnWalker((laneIndex + 1) % 3);
        break;
      }
      case 300: {
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 320: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 330: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 340: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 355: {
        spawnRunner((laneIndex + 1) % 3);
        break;
      }
      case 365: {
        spawnFlyer(laneIndex % 3);
        break;
      }
      case 375: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 390: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnBrute();
        // This unit's lane comes from a fresh draw, not from laneIndex. It may share a lane with
        // the idle slot assigned just above.
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 400: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 410: {
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 420: {
        spawnSoldier();
        break;
      }
      case 425: {
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 435: {
        assignIdleSlot((laneIndex + 2) % 3);
        break;
      }
      case 445: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 460: {
        spawnUnit(laneIndex % 3);
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 469: {
        laneIndex = nextRandom();
        spawnWalker((laneIndex + 1) % 3);
        break;
      }
      case 470: {
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 480: {
        assignIdleSlot((laneIndex + 2) % 3);
        break;
      }
      case 485: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 510: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 520: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 530: {
        spawnWalker((laneIndex + 1) % 3);
        break;
      }
      case 541: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 549: {
        assignIdleSlot((laneIndex + 1) % 3);
        spawnCaptain();
        break;
      }
      case 559: {
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 580: {
        spawnUnit(nextRandom() % 3);
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        break;
      }
      case 595: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 600: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 610: {
        spawnWalker(laneIndex % 3);
        break;
      }
      case 620: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 625: {
        spawnRunner((laneIndex + 2) % 3);
        break;
      }
      case 630: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnGunner();
        break;
      }
      case 650: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 665: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 681: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 690: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 701: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 714: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 728: {
        spawnWalker((laneIndex + 1) % 3);
        break;
      }
      case 740: {
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnSoldier();
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 750: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 760: {
        spawnWalker(laneIndex % 3);
        break;
      }
      case 770: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 780: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 790: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 799: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 810: {
        spawnFlyer(laneIndex % 3);
        break;
      }
      case 820: {
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 835: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 851: {
        laneIndex = nextRandom();
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 860: {
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 870: {
        spawnWalker((laneIndex + 2) % 3);
        break;
      }
      case 875: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 885: {
        spawnWalker(laneIndex % 3);
        break;
      }
      case 890: {
        spawnFlyer((laneIndex + 2) % 3);
        spawnGunner();
        break;
      }
      case 900: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 910: {
        spawnWalker((laneIndex + 2) % 3);
        break;
      }
      case 920: {
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 935: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 940: {
        spawnWalker(laneIndex % 3);
        break;
      }
      case 950: {
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 955: {
        spawnFlyer(laneIndex % 3);
        break;
      }
      case 970: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 980: {
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnBrute();
        break;
      }
      case 990: {
        spawnWalker((laneIndex + 1) % 3);
        break;
      }
      case 1000: {
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 1023: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnGunner();
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 1030: {
        spawnWalker((laneIndex + 1) % 3);
        break;
      }
      case 1040: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1055: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 1070: {
        spawnWalker((laneIndex + 1) % 3);
        break;
      }
      case 1076: {
        spawnUnit((laneIndex + 2) % 3);
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        break;
      }
      case 1086: {
        spawnUnit((laneIndex + 2) % 3);
        spawnRunner(laneIndex % 3);
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        break;
      }
      case 1100: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1110: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 1135: {
        assignIdleSlot((laneIndex + 1) % 3);
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 1155: {
        spawnUnit((laneIndex + 2) % 3);
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        break;
      }
      case 1160: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 1167: {
        spawnFlyer(laneIndex % 3);
        break;
      }
      case 1180: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 1200: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 1210: {
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 1220: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        break;
      }
      case 1235: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 1240: {
        spawnUnit(laneIndex % 3);
        break;
      }
      case 1245: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 1260: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnBrute();
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1275: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 1290: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1300: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnUnit(nextRandom() % 3);
        // Fixed x of 176, inside the 150..179 range. Later projectiles from tick 1760 on use this
        // same value.
        launchProjectile(176, -DangerousMIDlet.getSpeed());
        break;
      }
      case 1315: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 1330: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 1340: {
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 1345: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnSoldier();
        break;
      }
      case 1370: {
        spawnUnit(laneIndex % 3);
        break;
      }
      case 1390: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 1400: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 1415: {
        spawnRunner((laneIndex + 1) % 3);
        break;
      }
      case 1425: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 1445: {
        laneIndex = nextRandom();
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 1450: {
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        // No new draw here. The idle slot reuses the laneIndex set at tick 1445, so it differs
        // from that tick's flyer lane (offset 2).
        assignIdleSlot(laneIndex % 3);
        spawnBrute();
        break;
      }
      case 1460: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 1470: {
        spawnFlyer(nextRandom() % 3);
        break;
      }
      case 1490: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1500: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 1520: {
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 1530: {
        laneIndex = nextRandom();
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 1540: {
        dropFromHome();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 1555: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 1570: {
        spawnFlyer(nextRandom() % 3);
        break;
      }
      case 1585: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1600: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1621: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 1640: {
        assignIdleSlot((laneIndex + 1) % 3);
        break;
      }
      case 1650: {
        spawnFlyer((laneIndex + 2) % 3);
        launchProjectile(150 + nextRandom() % 30, -DangerousMIDlet.getSpeed());
        break;
      }
      case 1675: {
        spawnFlyer(nextRandom() % 3);
        break;
      }
      case 1690: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1700: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 1705: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1715: {
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 1725: {
        spawnFlyer(nextRandom() % 3);
        break;
      }
      case 1740: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1760: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        launchProjectile(176, -DangerousMIDlet.getSpeed());
        spawnRunner((laneIndex + 1) % 3);
        break;
      }
      case 1775: {
        spawnRunner((laneIndex + 2) % 3);
        break;
      }
      case 1785: {
        spawnRunner((laneIndex + 2) % 3);
        break;
      }
      case 1792: {
        spawnRunner((laneIndex + 2) % 3);
        break;
      }
      case 1800: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 1809: {
        launchProjectile(176, -DangerousMIDlet.getSpeed());
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 1818: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1825: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 1830: {
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 1840: {
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 1845: {
        launchProjectile(176, -DangerousMIDlet.getSpeed());
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 1855: {
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 1865: {
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 1875: {
        spawnFlyer((laneIndex + 1) % 3);
        break;
      }
      case 1885: {
        spawnFlyer((laneIndex + 1) % 3);
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 1895: {
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 1900: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 1909: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 1918: {
        launchProjectile(176, -DangerousMIDlet.getSpeed());
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 1925: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 1930: {
        assignIdleSlot(laneIndex % 3);
        break;
      }
      case 1940: {
        launchProjectile(176, -DangerousMIDlet.getSpeed());
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 1945: {
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 1955: {
        // A one-off lane from a fresh draw. laneIndex is left unchanged, so cases after this still
        // use the value set at tick 1900.
        assignIdleSlot(nextRandom() % 3);
        break;
      }
      case 1965: {
        spawnUnit((laneIndex + 2) % 3);
        break;
      }
      case 1975: {
        spawnRunner((laneIndex + 1) % 3);
        break;
      }
      case 1985: {
        spawnRunner((laneIndex + 1) % 3);
        // Offsets 1 and 0 put the two runners in different lanes on the same tick.
        spawnRunner(laneIndex % 3);
        break;
      }
      case 1995: {
        launchProjectile(176, -DangerousMIDlet.getSpeed());
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 2000: {
        laneIndex = nextRandom();
        assignIdleSlot(laneIndex % 3);
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 2009: {
        spawnUnit((laneIndex + 1) % 3);
        break;
      }
      case 2018: {
        spawnUnit(nextRandom() % 3);
        break;
      }
      case 2025: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 2030: {
        spawnFlyer(laneIndex % 3);
        break;
      }
      case 2040: {
        spawnFlyer(nextRandom() % 3);
        break;
      }
      case 2045: {
        spawnFlyer(nextRandom() % 3);
        break;
      }
      case 2055: {
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 2065: {
        spawnRunner((laneIndex + 1) % 3);
        break;
      }
      case 2075: {
        spawnFlyer((laneIndex + 2) % 3);
        break;
      }
      case 2085: {
        spawnRunner((laneIndex + 2) % 3);
        break;
      }
      case 2090: {
        spawnRunner(nextRandom() % 3);
        break;
      }
      case 2100:
        // Last scripted tick. No case has a larger value, so after this tick() spawns nothing
        // more.
        DangerousMIDlet.setLevelFinished(true);
        break;
    }
  }
}
