package Game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class GameScreen extends GameCanvas implements Runnable {

	private final DangerousMIDlet midlet;
	private int laneOffsets[];

	private int index;
	private int counter;

	private boolean inTransition;

	private int briefingDone;
	private boolean isLevelTextShown;
	private boolean animating;
	private boolean briefingActive;

	private int auxA;
	private int auxD;

	private int bonus;

	private String statusText;

	/**
	 * Trigger the phone's vibrate motor for a duration
	 * if the setting is enabled.
	 */
	private void vibrate2(int duration) {
		if (DangerousMIDlet.isVibrationOn()) {
			DangerousMIDlet.getDisplay(midlet).vibrate(duration);
		}
	}

	/**
	 * Move the dropping item and the drifting items each frame; when the
	 * dropping item has fallen far enough a splash is placed at it and it is
	 * deactivated, and drifting items past x 250 are deactivated.
	 */
	private void updateSprites() {
		if (DangerousMIDlet.getDroppingItem().isActive())
		{
			// drift sideways once a third of the fall distance is passed
			if ((DangerousMIDlet.getDroppingItem().getSprite().getY() >= DangerousMIDlet.getDroppingItem().baseY + 80
					* DangerousMIDlet.getDifficulty() / 3) && (DangerousMIDlet.getDifficulty() == 1)) {
				DangerousMIDlet.getDroppingItem().getSprite().move(-4, 0);
			}
			if ((DangerousMIDlet.getDroppingItem().getSprite().getY() >= DangerousMIDlet.getDroppingItem().baseY + 80
					* DangerousMIDlet.getDifficulty() / 3) && (DangerousMIDlet.getDifficulty() == 2)) {
				DangerousMIDlet.getDroppingItem().getSprite().move(-3, 0);
			}
			// The update runs after the sideways move, so both offsets apply in the same frame.
			DangerousMIDlet.getDroppingItem().update();
			// The fall ends at baseY+80 on difficulty 1 and baseY+160 on difficulty 2. The splash
			// is placed before deactivation while the sprite still holds its final position.
			if (DangerousMIDlet.getDroppingItem().getSprite().getY() >= DangerousMIDlet.getDroppingItem()
					.baseY + 80 * DangerousMIDlet.getDifficulty()) {
				if (DangerousMIDlet.getDifficulty() == 1)
				{
					DangerousMIDlet
							.getSplashes()[0]
							.placeAt(DangerousMIDlet.getDroppingItem().getSprite()
									.getX() - 60,
									DangerousMIDlet.getDroppingItem().getSprite().getY()
											- 60);

				} else {
					DangerousMIDlet
							.getSplashes()[0]
							.placeAt(DangerousMIDlet.getDroppingItem().getSprite()
									.getX() - 50,
									DangerousMIDlet.getDroppingItem().getSprite().getY()
											- 60);
				}
				DangerousMIDlet
				.getDroppingItem().deactivate();
			}
		}

		// Exactly two drifting items are handled. The loop counter is a field, not a local.
		for (index = 0; index < 2; index++) {
			if (DangerousMIDlet.getDriftingItems()[index]
					.isActive()) {
				DangerousMIDlet.getDriftingItems()[index].update();
				if (DangerousMIDlet.getDriftingItems()[index]
						.getSprite().getX() >= 250)
				{
					DangerousMIDlet.getDriftingItems()[index].deactivate();
				}
			}
		}
	}

	/**
	 * Helper: set the on-screen position of a sprite by index.
	 */
	private static void setSpritePosition(int index, int x, int y) {
		DangerousMIDlet.getMarkers()[index].placeAt(x, y);
	}

	/**
	 * Render a full frame. In landscape mode, draws the layers into the buffer
	 * image and draws it rotated; in portrait, draws directly. The overlay
	 * layers are drawn while the briefing, a popup or the pause menu is shown.
	 */
	private void drawScreen(Graphics graphics) {
		if (getWidth() > getHeight())
		{
			DangerousMIDlet.setLandscape(midlet, true);
			// During the briefing the layers are repainted only when a redraw was requested, and
			// the flag is then cleared. Otherwise the buffer keeps its last frame, and that frame
			// is still rotated and drawn.
			if (briefingActive && DangerousMIDlet.isRedrawNeeded()) {
				DangerousMIDlet.getGameLayers().paint(
						DangerousMIDlet.getBuffer(midlet)
								.getGraphics(), 0, 0);
				DangerousMIDlet.getOverlayLayers().paint(
						DangerousMIDlet.getBuffer(midlet)
								.getGraphics(), 0, 0);
				DangerousMIDlet.setRedrawNeeded(false);
			} else if (!briefingActive) {
				DangerousMIDlet.getGameLayers().paint(
						DangerousMIDlet.getBuffer(midlet)
								.getGraphics(), 0, 0);
				if (DangerousMIDlet.isPaused()
						|| DangerousMIDlet.isPopupShown()
						|| isLevelTextShown) {
					DangerousMIDlet.getOverlayLayers().paint(
							DangerousMIDlet
									.getBuffer(midlet).getGraphics(),
							0, 0);
				}
			}
			// Transform 6 is Sprite.TRANS_ROT270, so the landscape buffer is copied rotated and
			// drawn at the origin. A new image is created every frame.
			graphics
					.drawImage(
							Image.createImage(
									DangerousMIDlet.getBuffer(midlet),
									0,
									0,
									DangerousMIDlet.getBuffer(midlet)
											.getWidth(),
									DangerousMIDlet.getBuffer(midlet)
											.getHeight(), 6), 0, 0,
							Graphics.TOP | Graphics.LEFT);
		} else {
			DangerousMIDlet.setLandscape(midlet, false);
			if (briefingActive && DangerousMIDlet.isRedrawNeeded()) {
				DangerousMIDlet.getGameLayers().paint(graphics, 0, 0);
				DangerousMIDlet.getOverlayLayers().paint(graphics, 0, 0);
				DangerousMIDlet.setRedrawNeeded(false);
			} else if (!briefingActive) {
				DangerousMIDlet.getGameLayers().paint(graphics, 0, 0);
				if (DangerousMIDlet.isPaused()
						|| DangerousMIDlet.isPopupShown()
						|| isLevelTextShown) {
					DangerousMIDlet.getOverlayLayers().paint(graphics, 0, 0);
				}
			}
		}
		flushGraphics();
	}
	@Override
	protected final void keyReleased(int keycode) {
		super.keyReleased(keycode);

		// During the briefing a release only requests a redraw.
		if (briefingActive) {
			DangerousMIDlet.setRedrawNeeded(true);
		} else if (!animating) {
			DangerousMIDlet.getSoftKeyHighlight().setPosition(-100, -100);
			if (!inTransition
					&& (DangerousMIDlet.isPopupShown() || DangerousMIDlet
							.isPaused())) {
				// Left soft key or star.
				if (keycode == -6 || keycode == Canvas.KEY_STAR) {
					if (DangerousMIDlet.isPopupShown()) {
						DangerousMIDlet.setPopupShown(false);

						briefingDone = 1;
						DangerousMIDlet.setMenuState(2);
						// Dismissing the popup returns the progress to its last checkpoint.
						DangerousMIDlet.getProgress().position = DangerousMIDlet
								.getProgress().checkpoint;

					} else if (DangerousMIDlet.getMenuState() == -1) {// wen SaveGame Scrn is active

						// this is wen u click save
						DangerousMIDlet.getCursorSprite().setPosition(-100, -100);
						DangerousMIDlet.getTextPanel().clear();
						DangerousMIDlet.getTextPanel().refresh();

						DangerousMIDlet.getBackButton().setPosition(-100, -100);
						// The saving text is drawn before the save call and replaced once it
						// returns.
						DangerousMIDlet.getTextPanel().drawText(" Saving...", 110, 100);
						DangerousMIDlet.saveGame(midlet);

						DangerousMIDlet.getTextPanel().clear();
						DangerousMIDlet.getBackButton().setPosition(20, 216);
						DangerousMIDlet.getTextPanel().drawText("Back", 24, 230);
						DangerousMIDlet.getTextPanel().drawText("Game Saved", 110, 100);

						// In state -2, the next left key returns to play at position 0.
						DangerousMIDlet.setMenuState(-2);

					} else if (DangerousMIDlet.getMenuState() == -2) { // wen the save done screen is active 
						DangerousMIDlet.setMenuState(0);
						briefingDone = 1;
						DangerousMIDlet.getProgress().position = 0;
						refreshLifeIcons();
					} else {// u are ingame

						hideMenuSprites();
						DangerousMIDlet.setInGameMenu(false);

					}

				}

				// Right soft key or pound. This can never match the same key as the check above.
				if (keycode == -7 || keycode == Canvas.KEY_POUND) {

					if (DangerousMIDlet.getMenuState() == -1) {// wen SaveGame Scrn is active

						DangerousMIDlet.setMenuState(0);
						DangerousMIDlet.getTextPanel().clear();

						briefingDone = 1;
						DangerousMIDlet.getProgress().position = 0;
						refreshLifeIcons();
						if (DangerousMIDlet.hasQuestion(midlet)) {
							DangerousMIDlet.showScreen(midlet, 5);
							DangerousMIDlet.setScreenArg(3);
						} else {
							DangerousMIDlet.showScreen(midlet, 0);
						}
					} else 
						if (DangerousMIDlet
							.getMenuState() == 0) { // If the player is in game.

						DangerousMIDlet.getTextPanel().clear();
						DangerousMIDlet.getTextPanel().drawText("Menu", 198, 228);
						DangerousMIDlet.getTextPanel().drawText("Save", 24, 230);
						DangerousMIDlet.getTextPanel().drawText(
								"press save if you wish ", 130,
								50);
						DangerousMIDlet.getTextPanel().drawText(
								"to save your game.", 100, 50);
						DangerousMIDlet.setMenuState(-1);

					}
				}
			}
		}

	}
	
	@Override
	protected final void keyPressed(int keyCode) {
		if (briefingActive) {
			if (keyCode == -7 || keyCode == Canvas.KEY_POUND) {
				briefingActive = false;
				DangerousMIDlet.setRedrawNeeded(true);
			}
			if (keyCode == -6 || keyCode == Canvas.KEY_STAR) {
				// The page counter is advanced before drawing, so drawBriefing sees the new page.
				// The sixth press ends the briefing.
				auxA++;
				drawBriefing();
				if (auxA == 6) {
					briefingActive = false;
				}
				DangerousMIDlet.setRedrawNeeded(true);
			}
		} else if (!inTransition) {
			if (!DangerousMIDlet.isPopupShown()
					&& !DangerousMIDlet.isPaused()) {
				// Only the soft keys open the menu, not star or pound. Setting animating makes
				// keyReleased ignore the release of this same key, so it is not also taken as a
				// menu choice.
				if (keyCode == -6 || keyCode == -7)// a soft key opens the in-game menu
				{
					DangerousMIDlet.setInGameMenu(true);
					drawMenuOverlay();
					animating = true;
				}
			} else {
				// The next press clears the guard, so its release is handled normally.
				if (animating)
				{
					animating = false;
				}
				if (keyCode == -6 || keyCode == Canvas.KEY_STAR)// soft 1
				{
					DangerousMIDlet.getSoftKeyHighlight().setPosition(20, 216);
				}

				if (keyCode == -7 || keyCode == Canvas.KEY_POUND)// soft 2
				{
					DangerousMIDlet.getSoftKeyHighlight().setPosition(195, 216);
				}
			}
		} else {
			if (animating)
			{
				animating = false;
			}
		}

		repaint();

	}


}
