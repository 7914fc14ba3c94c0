package Game;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Game canvas that runs the per-frame script. Each level phase spawns enemies at fixed frame
 * counts, and this class also blinks the result markers and shows or hides the pause and game-over
 * menu.
 */
public final class GameScreen extends GameCanvas implements Runnable {
	private int spawnIndex;
	private int promptX;
	private int promptY;
	private int currentFrame;

	private Thread gameThread;

	private String promptText;

	private int[] xTable;
	private int[] yTable;
	private int[] timeTable;
	private int[] typeTable;

	private int status;
	private int stageTimer;
	private int blinkEndFrame;
	/**
	 * Kept between frames, so a lane drawn in one scripted case steers spawns in later cases until
	 * it is redrawn. Offsets of +1 and +2 modulo 3 pick the other two lanes: with laneIndex 2,
	 * (2+1)%3 is 0 and (2+2)%3 is 1.
	 */
	private int laneIndex;
	private int tickCount;
	private int stepCount;
	private int waitCount;

	private boolean battleFireToggle;

	private int drawX;
	private int drawY;
	private int drawOffset;
	private int drawState;

	private final DangerousMIDlet midlet;

	private void updateGame() {
		// fill the first free slot of each enemy pool
		for (spawnIndex = 0; spawnIndex < 2; spawnIndex++) {
			if (!DangerousMIDlet.enemyMissiles()[spawnIndex].isActive()) {
				DangerousMIDlet.enemyMissiles()[spawnIndex].spawn(180, 300 + spawnIndex * 20, 3);
				// Leaving the loop here means at most one object spawns per call. Slot 0 of all
				// four pools is tried before any slot 1, in the order missile, rocket, acid,
				// guard. Slot 1 spawns 20 lower than slot 0: a missile in slot 0 starts at y 300,
				// in slot 1 at y 320.
				break;
			}
			if (!DangerousMIDlet.enemyRockets()[spawnIndex].isActive()) {
				DangerousMIDlet.enemyRockets()[spawnIndex].spawn(190, 400 + spawnIndex * 20, 3);
				break;
			}
			if (!DangerousMIDlet.acids()[spawnIndex].isActive()) {
				DangerousMIDlet.acids()[spawnIndex].spawn(160, 450 + spawnIndex * 20, 3);
				break;
			}
			if (!DangerousMIDlet.guards()[spawnIndex].isActive()) {
				DangerousMIDlet.guards()[spawnIndex].spawn(150, 350 + spawnIndex * 20, 3);
				break;
			}
		}
		// Outside phase 1, frame 0 clears both slots of the four unit pools so nothing from an
		// earlier phase carries over. Only indexes 0 and 1 are touched, so each pool must hold at
		// least two entries.
		if ((DangerousMIDlet.gamePhase() != 1) && (DangerousMIDlet.getAnimCounter() == 0)) {
			DangerousMIDlet.redSoldiers()[0].deactivate();
			DangerousMIDlet.archers()[0].deactivate();
			DangerousMIDlet.mercenaries()[0].deactivate();
			DangerousMIDlet.spartans()[0].deactivate();
			DangerousMIDlet.redSoldiers()[1].deactivate();
			DangerousMIDlet.archers()[1].deactivate();
			DangerousMIDlet.mercenaries()[1].deactivate();
			DangerousMIDlet.spartans()[1].deactivate();
		}
		
		//main screen update: scripted spawns keyed by the frame counter
		switch (DangerousMIDlet.gamePhase()) {
		case 1:
			switch (DangerousMIDlet.getAnimCounter()) {
			case 1:
				spawnRunner(nextRandom() % 3);
				showLevelTitle();
				break;
			case 3:
				hideLevelTitle();
				// Drawn without % 3 here, unlike some later cases. Every later use reduces it with
				// % 3.
				laneIndex = nextRandom();
				spawnFlyer((laneIndex + 1) % 3);
				advanceHome();
				break;
			case 6:
				showLevelTitle();
				break;
			case 9:
				spawnWalker((laneIndex + 2) % 3);
				advanceHome();
				break;
			case 12:
				spawnRunner((laneIndex + 1) % 3);
				placePlayerAtHome();
				showLevelTitle();
				break;
			case 16:
				advanceHome();
				hideLevelTitle();
				break;
			case 22:
				spawnRunner(nextRandom() % 3);
				break;
			case 27:
				spawnRunner((laneIndex + 1) % 3);
				spawnFlyer(laneIndex % 3);
				break;
			case 39:
				spawnRunner(nextRandom() % 3);
				break;
			case 45:
				spawnRunner(nextRandom() % 3);
				break;
			case 50:
				spawnRunner(nextRandom() % 3);
				break;
			case 60:
				laneIndex = nextRandom() % 3;
				spawnFlyer((laneIndex + 1) % 3);
				break;
			case 70:
				spawnUnit(laneIndex % 3);
				spawnRunner((laneIndex + 1) % 3);
				break;
			case 75:
				spawnFlyer((laneIndex + 2) % 3);
				break;
			case 85:
				spawnRunner(nextRandom() % 3);
				break;
			case 90:
				spawnRunner(nextRandom() % 3);
				break;
			case 97:
				spawnFlyer(nextRandom() % 3);
				break;
			case 110:
				spawnWalker(nextRandom() % 3);
				break;
			case 120:
				spawnRunner(nextRandom() % 3);
				break;
			case 130:
				laneIndex = nextRandom() % 3;
				spawnFlyer((laneIndex + 2) % 3);
				break;
			case 140:
				spawnUnit(laneIndex % 3);
				break;
			case 150:
				spawnFlyer(nextRandom() % 3);
				break;
			case 160:
				spawnUnit(nextRandom() % 3);
				break;
			case 170:
				spawnRunner(nextRandom() % 3);
				break;
			case 180:
				laneIndex = nextRandom() % 3;
				assignIdleSlot(laneIndex % 3);
				break;
			case 190:
				spawnRunner((laneIndex + 1) % 3);
				break;
			case 200:
				hideLevelTitle();
				spawnFlyer(nextRandom() % 3);
				break;
			case 220:
				spawnUnit(nextRandom() % 3);
				break;
			case 240:
				spawnFlyer(nextRandom() % 3);
				break;
			case 255:
				laneIndex = nextRandom() % 3;
				spawnSoldier();
				spawnUnit((laneIndex + 1) % 3);
				break;
			case 260:
				spawnUnit(laneIndex % 3);
				break;
			case 270:
				spawnFlyer((laneIndex + 2) % 3);
				break;
			case 275:
				spawnWalker((laneIndex + 1) % 3);
				break;
			case 285:
				spawnFlyer(laneIndex % 3);
				break;
			case 300:
				hideLevelTitle();
				launchRocket(nextRandom() % 3);
				break;
			case 320:
				spawnEnemy();
				spawnFlyer(nextRandom() % 3);
				break;
			case 340:
				spawnUnit(nextRandom() % 3);
				break;
			case 350:
				spawnFlyer(nextRandom() % 3);
				break;
			case 370:
				spawnFlyer(nextRandom() % 3);
				launchProjectile(176, -DangerousMIDlet.projectileSpeed());
				break;
			case 385:
				laneIndex = nextRandom() % 3;
				spawnWalker((laneIndex + 1) % 3);
				break;
			case 395:
				spawnWalker((laneIndex + 2) % 3);
				break;
			case 400:
				spawnWalker((laneIndex + 1) % 3);
				break;
			case 410:
				laneIndex = nextRandom() % 3;
				assignIdleSlot(nextRandom() % 3);
				spawnUnit(nextRandom() % 3);
				break;
			case 430:
				spawnFlyer(nextRandom() % 3);
				break;
			case 445:
				spawnUnit(nextRandom() % 3);
				break;
			case 450:
				spawnRunner((laneIndex + 2) % 3);
				break;
			case 455:
				spawnFlyer((laneIndex + 1) % 3);
				break;
			case 465:
				spawnUnit(laneIndex % 3);
				break;
			case 475:
				launchProjectile(156, -DangerousMIDlet.projectileSpeed());
				spawnFlyer(nextRandom() % 3);
				break;
			case 485:
				spawnWalker((laneIndex + 2) % 3);
				break;
			case 500:
				spawnFlyer(nextRandom() % 3);
				spawnArcher();
				break;
			case 510:
				spawnFlyer(nextRandom() % 3);
				break;
			case 535:
				hideLevelTitle();
				spawnUnit(nextRandom() % 3);
				break;
			case 550:
				spawnFlyer(nextRandom() % 3);
				hideLevelTitle();
				break;
			case 570:
				spawnWalker((laneIndex + 2) % 3);
				break;
			case 580:
				spawnSoldier();
				spawnUnit(nextRandom() % 3);
				launchProjectile(156, -DangerousMIDlet.projectileSpeed());
				break;
			case 600:
				midlet.oasis(DangerousMIDlet.oasisParam());
				spawnUnit(nextRandom() % 3);
				break;
			case 610:
				laneIndex = nextRandom() % 3;
				assignIdleSlot(nextRandom() % 3);
				break;
			case 630:
				spawnArcher();
				launchRocket(nextRandom() % 3);
				break;
			case 645:
				spawnUnit(nextRandom() % 3);
				break;
			case 662:
				launchProjectile(156, -DangerousMIDlet.projectileSpeed());
				spawnUnit(nextRandom() % 3);
				break;
			case 670:
				spawnFlyer(nextRandom() % 3);
				break;
			case 680:
				spawnUnit(nextRandom() % 3);
				break;
			case 690:
				spawnRunner(nextRandom() % 3);
				break;
			case 700:
				spawnFlyer(nextRandom() % 3);
				break;
			case 710:
				spawnRunner(nextRandom() % 3);
				break;
			case 715:
				spawnRunner(nextRandom() % 3);
				break;
			case 720:
				hideLevelTitle();
				spawnRunner(nextRandom() % 3);
				break;
			case 730:
				spawnRunner(nextRandom() % 3);
				break;
			case 740:
				spawnFlyer(nextRandom() % 3);
				break;
			case 760:
				launchRocket((laneIndex + 1) % 3);
				spawnFlyer(laneIndex % 3);
				break;
			case 770:
				spawnRunner(nextRandom() % 3);
				hideLevelTitle();
				break;
			case 775:
				spawnRunner(nextRandom() % 3);
				break;
			case 780:
				laneIndex = nextRandom();
				launchProjectile(156, -DangerousMIDlet.projectileSpeed());
				spawnFlyer(laneIndex % 3);
				spawnUnit((laneIndex + 2) % 3);
				break;
			case 800:
				spawnUnit(laneIndex % 3);
				break;
			case 810:
				spawnRunner((laneIndex + 2) % 3);
				break;
			case 815:
				spawnWalker((laneIndex + 1) % 3);
				break;
			case 825:
				spawnFlyer((laneIndex + 2) % 3);
				break;
			case 835:
				laneIndex = nextRandom();
				spawnUnit(laneIndex % 3);
				break;
			case 840:
				spawnWalker((laneIndex + 1) % 3);
				break;
			case 850:
				launchProjectile(170, -DangerousMIDlet.projectileSpeed());
				break;
			case 870:
				spawnUnit((laneIndex + 2) % 3);
				break;
			case 872:
				spawnUnit((laneIndex + 1) % 3);
				break;
			case 885:
				spawnUnit(laneIndex % 3);
				break;
			case 890:
				spawnUnit((laneIndex + 1) % 3);
				break;
			case 900:
				laneIndex = nextRandom();
				spawnWalker((laneIndex + 2) % 3);
				break;
			case 905:
				spawnWalker(laneIndex % 3);
				break;
			case 920:
				spawnFlyer((laneIndex + 1) % 3);
				spawnFlyer(laneIndex % 3);
				break;
			case 930:
				spawnFlyer(laneIndex % 3);
				break;
			case 940:
				launchProjectile(170, -DangerousMIDlet.projectileSpeed());
				laneIndex = nextRandom();
				// At frame 940 the fall-through runs three cases in one call. laneIndex is drawn,
				// runners go to lanes (r+1)%3 and (r+2)%3, then laneIndex is redrawn and one more
				// runner spawns. Frames 945 and 950 each run only the tail from their own case.
				spawnRunner((laneIndex + 1) % 3);
				// falls through
			case 945:
				// Reached directly at frame 945, this uses whatever laneIndex was left by frame
				// 940. The line below then replaces it before later cases read it.
				spawnRunner((laneIndex + 2) % 3);
				// falls through
			case 950:
				laneIndex = nextRandom();
				spawnRunner(nextRandom() % 3);
				break;
			case 960:
				spawnFlyer((laneIndex + 1) % 3);
				break;
			case 965:
				spawnRunner(laneIndex % 3);
				break;
			case 975:
				spawnRunner((laneIndex + 1) % 3);
				break;
			case 980:
				spawnFlyer((laneIndex + 2) % 3);
				break;
			case 990:
				spawnRunner(nextRandom() % 3);
				break;
			case 1000:
				spawnFlyer(nextRandom() % 3);
				break;
			case 1010:
				spawnFlyer(nextRandom() % 3);
				break;
			case 1020:
				spawnWalker((laneIndex + 1) % 3);
				break;
			case 1025:
				spawnWalker(laneIndex % 3);
				break;
			case 1030:
				spawnFlyer((laneIndex + 2) % 3);
				break;
				
			//Final instructions of Level
			case 1060:

				// Last scripted frame of phase 1. Cases beyond this value would only run if the
				// counter keeps advancing after the level is marked complete.
				DangerousMIDlet.setLevelComplete(true);

				break;
			default:
				break;
			}
			break;
		case 2:
			switch (DangerousMIDlet.getAnimCounter()) {
			case 1:
				spawnUnit(2);
				showLevelTitle();
				break;

			case 3:
				advanceHome();
				dropFromHome();
				spawnBoss();
				break;
			case 6:
				showLevelTitle();
				break;
			case 9:
				advanceHome();
				break;
			case 12:
				spawnRunner(1);
				showLevelTitle();
				break;
			case 16:

				advanceHome();
				spawnWalker(nextRandom() % 3);
				break;
			case 30:
				spawnWalker(nextRandom() % 3);
				break;
			case 40:
				spawnRunner(1);
				break;

			case 50:
				spawnUnit(nextRandom() % 3);
				break;

			case 60:
				spawnUnit(nextRandom() % 3);
				break;

			case 75:
				spawnWalker(nextRandom() % 3);
				break;

			case 90:
				spawnUnit(nextRandom() % 3);
				break;

			case 100:
				spawnUnit(nextRandom() % 3);
				break;

			case 115:
				spawnUnit(nextRandom() % 3);
				break;
			case 128:
				spawnRunner(nextRandom() % 3);
				break;

			case 135:
				spawnWalker(nextRandom() % 3);
				spawnUnit(nextRandom() % 3);
				break;

			case 150:
				spawnUnit(nextRandom() % 3);
				launchMissile(170);
				spawnEnemy();
				break;

			case 165:
				spawnWalker(nextRandom() % 3);
				break;

			case 175:
				spawnUnit(nextRandom() % 3);
				break;

			case 185:
				spawnUnit(nextRandom() % 3);
				break;

			case 201:
				spawnFlyer(nextRandom() % 3);
				break;

			case 220:
				spawnEnemy();
				spawnUnit(nextRandom() % 3);
				break;

			case 235:
				spawnWalker(nextRandom() % 3);
				break;

			case 250:
				spawnUnit(nextRandom() % 3);
				break;

			case 260:
				spawnUnit(nextRandom() % 3);
				spawnEnemy();
				break;

			case 270:
				spawnRunner(nextRandom() % 3);
				break;

			case 280:
				spawnUnit(nextRandom() % 3);
				break;

			case 295:
				launchMissile(170);
				spawnUnit(nextRandom() % 3);
				break;

			case 310:
				spawnUnit(nextRandom() % 3);
				break;

			case 320:
				laneIndex = nextRandom();
				spawnWalker((laneIndex + 1) % 3);
				break;

			case 335:
				spawnWalker((laneIndex + 2) % 3);
				break;

			case 345:
				spawnUnit(nextRandom() % 3);
				break;

			case 360:
				spawnWalker(nextRandom() % 3);
				break;

			case 375:
				spawnUnit(nextRandom() % 3);
				break;

			case 390:
				spawnEnemy();
				spawnUnit(nextRandom() % 3);
				break;

			case 395:
				spawnWalker(nextRandom() % 3);
				spawnUnit(nextRandom() % 3);
				break;

			case 410:
				launchMissile(170);
				spawnUnit(nextRandom() % 3);
				break;

			case 415:
				spawnWalker(nextRandom() % 3);
				spawnUnit(nextRandom() % 3);
				break;

			case 420:
				spawnEnemy();
				break;

			case 425:
				spawnUnit(nextRandom() % 3);
				break;

			case 435:
				spawnWalker(nextRandom() % 3);
				break;

			case 450:
				spawnBoss();
				spawnUnit(nextRandom() % 3);
				break;

			case 460:
				spawnUnit(nextRandom() % 3);
				break;

			case 470:
				spawnBoss();
				spawnUnit(nextRandom() % 3);
				break;

			case 485:
				spawnUnit(nextRandom() % 3);
				spawnEnemy();
				break;

			case 500:
				spawnUnit(nextRandom() % 3);
				break;

			case 510:
				launchMissile(170);
				spawnRunner(nextRandom() % 3);
				break;

			case 520:
				spawnUnit(nextRandom() % 3);
				break;

			case 530:
				spawnUnit(nextRandom() % 3);
				spawnWalker(nextRandom() % 3);
				break;

			case 539:
				spawnWalker(nextRandom() % 3);
				break;

			case 559:
				spawnUnit(nextRandom() % 3);
				spawnWalker(nextRandom() % 3);
				break;

			case 580:
				spawnEnemy();
				spawnUnit(nextRandom() % 3);
				break;

			case 595:
				spawnUnit(nextRandom() % 3);
				break;

			case 600:
				spawnUnit(nextRandom() % 3);
				break;

			case 610:
				spawnWalker(nextRandom() % 3);
				break;

			case 622:
				launchRocket(nextRandom() % 3);
				break;

			case 640:
				launchMissile(170);
				spawnUnit(nextRandom() % 3);
				spawnEnemy();
				break;

			case 650:
				// Slot 0 is assigned directly here, at 950 and at 1250; other assignIdleSlot calls
				// pick a random lane.
				assignIdleSlot(0);
				break;

			case 660:
				moveToRetreat();
				spawnRunner(nextRandom() % 3);
				break;

			case 675:
				spawnWalker(nextRandom() % 3);
				break;

			case 690:
				spawnUnit(nextRandom() % 3);
				break;

			case 705:
				spawnWalker(nextRandom() % 3);
				break;

			case 720:
				spawnWalker(nextRandom() % 3);
				break;

			case 740:
				spawnUnit(nextRandom() % 3);
				break;

			case 750:
				launchMissile(170);
				spawnUnit(nextRandom() % 3);
				break;

			case 770:
				spawnUnit(nextRandom() % 3);
				break;

			case 790:
				spawnWalker(nextRandom() % 3);
				break;

			case 800:
				spawnWalker(nextRandom() % 3);
				break;

			case 820:
				spawnUnit(nextRandom() % 3);
				spawnEnemy();
				break;

			case 840:
				spawnWalker(nextRandom() % 3);
				break;

			case 860:
				spawnBoss();
				launchMissile(170);
				spawnUnit(nextRandom() % 3);
				break;

			case 880:
				spawnWalker(nextRandom() % 3);
				break;

			case 900:
				spawnUnit(nextRandom() % 3);
				break;

			case 910:
				spawnRunner(nextRandom() % 3);
				break;

			case 925:
				spawnWalker(nextRandom() % 3);
				break;

			case 930:
				spawnRunner(nextRandom() % 3);
				break;

			case 940:
				spawnWalker(nextRandom() % 3);
				break;

			case 950:
				assignIdleSlot(0);
				break;

			case 970:
				launchMissile(170);
				spawnRunner(nextRandom() % 3);
				break;

			case 980:
				spawnEnemy();
				spawnUnit(nextRandom() % 3);
				break;

			case 990:
				spawnWalker(nextRandom() % 3);
				break;

			case 995:
				spawnRunner(nextRandom() % 3);
				laneIndex = nextRandom() % 3;
				break;

			case 1000:
				spawnUnit(laneIndex % 3);
				break;

			case 1010:
				spawnFlyer((laneIndex + 1) % 3);
				break;
			case 1015:
				spawnUnit(laneIndex % 3);
				break;

			case 1025:
				spawnWalker(nextRandom() % 3);
				spawnUnit((laneIndex + 2) % 3);
				break;

			case 1035:
				spawnWalker(laneIndex % 3);
				break;

			case 1040:
				moveToRetreat();
				spawnUnit((laneIndex + 1) % 3);
				break;

			case 1055:
				spawnUnit(laneIndex % 3);
				break;

			case 1060:
				spawnWalker(nextRandom() % 3);
				break;

			case 1070:
				spawnUnit((laneIndex + 1) % 3);
				break;

			case 1080:
				spawnFlyer(laneIndex % 3);
				break;

			case 1085:
				spawnUnit((laneIndex + 1) % 3);
				break;

			case 1095:
				spawnUnit((laneIndex + 2) % 3);
				break;

			case 1105:
				spawnRunner(nextRandom() % 3);
				break;
			case 1120:
				dropFromHome();
				laneIndex = nextRandom() % 3;
				spawnUnit(nextRandom() % 3);
				launchMissile(150);
				break;
			case 1130:
				spawnWalker(nextRandom() % 3);
				break;

			case 1140:
				spawnRunner(nextRandom() % 3);
				spawnEnemy();
				break;

			case 1150:
				launchRocket(nextRandom() % 3);
				break;

			case 1180:
				spawnBoss();
				spawnUnit(nextRandom() % 3);
				break;

			case 1200:
				spawnWalker(nextRandom() % 3);
				break;

			case 1220:
				spawnUnit(nextRandom() % 3);
				break;

			case 1240:
				spawnWalker(nextRandom() % 3);
				break;

			case 1250:
				assignIdleSlot(0);
				break;

			case 1260:
				spawnEnemy();
				spawnUnit(1);
				break;
			case 1279:
				launchMissile(170);
				spawnFlyer(nextRandom() % 3);
				break;

			case 1289:
				spawnWalker(nextRandom() % 3);
				break;

			case 1299:
				spawnRunner(nextRandom() % 3);
				break;

			case 1310:
				spawnUnit(nextRandom() % 3);
				break;

			case 1315:
				spawnWalker(nextRandom() % 3);
				break;

			case 1330:
				spawnUnit(nextRandom() % 3);
				break;
			case 1355:
				spawnUnit(nextRandom() % 3);
				break;

			case 1370:
				spawnFlyer(nextRandom() % 3);
				spawnEnemy();
				break;

			case 1380:
				spawnWalker(nextRandom() % 3);
				break;

			case 1400:
				launchMissile(180);
				spawnUnit(nextRandom() % 3);
				break;

			case 1420:
				spawnWalker(nextRandom() % 3);
				break;

			case 1430:
				spawnWalker(nextRandom() % 3);
				break;

			case 1450:
				spawnEnemy();
				spawnUnit(nextRandom() % 3);
				break;

			case 1470:
				spawnFlyer(nextRandom() % 3);
				break;

			case 1485:
				spawnWalker(nextRandom() % 3);
				break;

			case 1500:
				spawnFlyer(nextRandom() % 3);
				break;

			case 1520:
				spawnBoss();
				spawnRunner(nextRandom() % 3);
				spawnEnemy();
				launchMissile(170);
				break;

			case 1540:
				spawnUnit(nextRandom() % 3);
				break;

			case 1555:
				spawnWalker(nextRandom() % 3);
				break;

			case 1565:
				spawnWalker(nextRandom() % 3);
				break;

			case 1580:
				spawnUnit(nextRandom() % 3);
				break;

			case 1600:
				spawnUnit(nextRandom() % 3);
				laneIndex = nextRandom() % 3;
				assignIdleSlot(nextRandom() % 3);
				break;

			case 1610:
				spawnWalker(nextRandom() % 3);
				break;

			case 1625:
				launchMissile(170);
				launchRocket(nextRandom() % 3);
				break;

			case 1645:
				spawnUnit(nextRandom() % 3);
				break;

			case 1680:
				spawnRunner(nextRandom() % 3);
				break;

			case 1690:
				spawnUnit(nextRandom() % 3);
				break;

			case 1700:
				spawnBoss();
				spawnUnit(nextRandom() % 3);
				break;

			case 1710:
				spawnWalker(nextRandom() % 3);
				break;

			case 1720:
				launchMissile(170);
				spawnFlyer(nextRandom() % 3);
				spawnEnemy();
				break;

			case 1730:
				spawnWalker(nextRandom() % 3);
				break;

			case 1740:
				spawnUnit(nextRandom() % 3);
				break;

			case 1750:
				spawnWalker(nextRandom() % 3);
				break;

			case 1760:
				spawnWalker(nextRandom() % 3);
				break;

			case 1770:
				spawnWalker(nextRandom() % 3);
				break;

			case 1780:
				launchRocket(nextRandom() % 3);
				break;

			case 1790:
				spawnWalker(nextRandom() % 3);
				break;

			case 1800:
				// From here to frame 1895 the lane is redrawn only at 1800 and 1860. The cases
				// between them place walkers and units relative to those two draws.
				laneIndex = nextRandom();
				spawnUnit((laneIndex + 2) % 3);
				break;

			case 1810:
				spawnFlyer((laneIndex + 1) % 3);
				break;

			case 1815:
				spawnUnit(laneIndex % 3);
				break;

			case 1820:
				spawnWalker(laneIndex % 3);
				spawnUnit((laneIndex + 2) % 3);
				break;

			case 1830:
				spawnWalker(laneIndex % 3);
				break;

			case 1840:
				spawnUnit((laneIndex + 1) % 3);
				break;

			case 1860:
				laneIndex = nextRandom();
				spawnUnit(laneIndex % 3);
				break;

			case 1870:
				spawnUnit((laneIndex + 1) % 3);
				spawnWalker(laneIndex % 3);
				break;

			case 1885:
				spawnWalker(laneIndex % 3);
				spawnUnit((laneIndex + 1) % 3);
				break;

			case 1895:
				spawnUnit((laneIndex + 2) % 3);
				break;

			case 1900:
				spawnWalker((laneIndex + 1) % 3);
				launchMissile(170);
				spawnUnit(laneIndex % 3);
				spawnEnemy();
				break;

			case 1920:
				spawnUnit(nextRandom() % 3);
				break;

			case 1940:
				spawnFlyer(nextRandom() % 3);
				spawnArcher();
				break;

			case 1955:
				spawnRunner(nextRandom() % 3);
				spawnSoldier();
				break;

			case 1975:
				spawnFlyer(nextRandom() % 3);
				break;

			// Final instructions of Level
			case 2000:
				// Last scripted frame of phase 2, as at frame 1060 in phase 1.
				DangerousMIDlet.setLevelComplete(true);
				break;
			default:
				break;
			}
			break;
		case 3:
			updateGame3();
			break;

		case 4:
			updateGame4();
			break;

		case 5:
			updateGame2();
			break;

		case 6:
			updateHelpScreen();
			break;
		default:
			break;
		}
		
		

		// Result markers blink only while this flag holds. Each destroyed flag stays set until
		// blinkEndFrame comes round.
		if (DangerousMIDlet.gameOverOtherParts()) {
			// blink the result markers: shown on odd frames, hidden on even ones
			if (DangerousMIDlet.isJeepDestroyed()) {
				if (DangerousMIDlet.getAnimCounter() % 2 == 0) {
					// (-100, -100) lies outside the visible canvas, so this hides the marker
					// without removing it. The same parking spot is used for every marker and soft
					// key.
					DangerousMIDlet.endButton().setPosition(-100, -100);
				} else {
					DangerousMIDlet.endButton().setPosition(216, 91);
				}

			}

			if (DangerousMIDlet.isMercDestroyed()) {
				if (DangerousMIDlet.getAnimCounter() % 2 == 0) {
					DangerousMIDlet.hostButton().setPosition(-100, -100);
				} else {
					DangerousMIDlet.hostButton().setPosition(213, 124);
				}

			}

			if (DangerousMIDlet.isSpartsDestroyed()) {
				if (DangerousMIDlet.getAnimCounter() % 2 == 0) {
					DangerousMIDlet.itemButton().setPosition(-100, -100);
				} else {
					DangerousMIDlet.itemButton().setPosition(215, 160);
				}

			}

			if (DangerousMIDlet.isEnemyDestroyed()) {
				if (DangerousMIDlet.getAnimCounter() % 2 == 0) {
					DangerousMIDlet.nextKillButton().setPosition(-100, -100);
				} else {
					DangerousMIDlet.nextKillButton().setPosition(215, 190);
				}

			}

			// blinking ends at this frame
			if (blinkEndFrame == DangerousMIDlet.getAnimCounter()) {

				if (DangerousMIDlet.isEnemyDestroyed()) {
		
					DangerousMIDlet.setEnemyDestroyed(false);
					DangerousMIDlet.nextKillButton().setPosition(-100, -100);
				}

				if (DangerousMIDlet.isSpartsDestroyed()) {
			
					DangerousMIDlet.setSpartsDestroyed(false);
					DangerousMIDlet.itemButton().setPosition(-100, -100);
				}

				if (DangerousMIDlet.isMercDestroyed()) {
				
					DangerousMIDlet.setMercDestroyed(false);
					DangerousMIDlet.hostButton().setPosition(-100, -100);
				}

				if (DangerousMIDlet.isJeepDestroyed()) 
				{ 
					DangerousMIDlet.setJeepDestroyed(false); 
					DangerousMIDlet.endButton().setPosition(-100, -100); 
				}
				 

			}
		}

		// with upgrade 3 the player regains one health point every 200 frames
		if (DangerousMIDlet.upgradeFlags()[3] && DangerousMIDlet.lastBonusFrame() + 200 < DangerousMIDlet.getAnimCounter()
				&& DangerousMIDlet.player().health < DangerousMIDlet.player().maxHealth) {
			// The test is strict, so with lastBonusFrame at 100 the next point comes at frame 301
			// at the earliest. Health rises only while it is below maxHealth, so regeneration
			// never takes it past the cap.
			DangerousMIDlet.player().health++;
			DangerousMIDlet.setLastBonusFrame(DangerousMIDlet.getAnimCounter()); 
		}
	}

	private static void showMenu() {
		// Clearing first stops earlier text from overlapping the labels drawn below.
		DangerousMIDlet.textLayer().clear();
		DangerousMIDlet.menuBackground().setPosition(10, 21);
		DangerousMIDlet.leftSoftKey().setPosition(20, 216);
		DangerousMIDlet.rightSoftKey().setPosition(195, 216);
		DangerousMIDlet.textLayer().drawText("Menu", 198, 228);
		// Game over takes priority over pause: the early return keeps "Resume" from being drawn
		// over "Restart". If neither state holds, only the background, the soft keys and "Menu"
		// appear.
		if (DangerousMIDlet.isGameOver()) {
			DangerousMIDlet.textLayer().drawText("Restart", 24, 220);
			DangerousMIDlet.textLayer().drawText("Your jeep was destroyed", 110, 50);
			return;
		}
		if (DangerousMIDlet.isPaused()) {
			DangerousMIDlet.textLayer().drawText("Resume", 24, 220);
			DangerousMIDlet.textLayer().drawText("The Game is Paused", 110, 70);
		}
	}

	private static boolean hideMenu() {
		DangerousMIDlet.textLayer().clear();
		// Parked further out than the soft keys, at (-300, -300), so the larger background lies
		// fully off-screen.
		DangerousMIDlet.menuBackground().setPosition(-300, -300);
		DangerousMIDlet.leftSoftKey().setPosition(-100, -100);
		DangerousMIDlet.rightSoftKey().setPosition(-100, -100);
		// Always true; callers get no signal of failure from this value.
		return true;
	}
}
