/*
 * Runs the upgrade shop: start lays out two five-digit rows and the item texts, then starts a
 * thread on run. Each pass of run reads the key states, lets handleKeys move the selection or buy,
 * rewrites the score on the bottom row and the selected cost on the top row, and paints the game,
 * shop and text layers, rotated when the canvas is wider than high. A purchase subtracts the cost,
 * sets the bought flag and applies the unlock, from either fire or the buy key. The leave key
 * stops the loop, and run then saves the game.
 */
package Game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Shop canvas for items 1 to 7. A separate thread polls the keys every 120 ms and draws only while
 * the redraw flag is set.
 */
public final class ShopScreen extends GameCanvas implements Runnable {
	
	private final DangerousMIDlet midlet;
	
	/**
	 * True until a status title has been drawn; moving the selection or leaving sets it again, so
	 * repeated buy presses on one item draw at most one title.
	 */
	private boolean oppMessage;
	
	/**
	 * Decimal text of the last value given to showNumber.
	 */
	private String sCityleton;
	
	public ShopScreen(DangerousMIDlet m)
	{
		// Suppress the key events of the game keys
		
		super(true);
		
		midlet = m;
		
		// selectedItem is declared below without an initializer, so this 7 is kept and the shop
		// opens on the last item.
		selectedItem = 7;
		
		oppMessage = true;
		
		cityleton = new int[5];
		
		cityleton[0] = cityleton[1] = cityleton[2] = cityleton[3] = cityleton[4] = 0;
		
	}
	
	/**
	 * Kept in 1 to 7; it indexes the bought flags at selectedItem - 1, the costs, descriptions and
	 * hints at selectedItem, and the names at selectedItem - 1, selectedItem and selectedItem + 1.
	 */
	private int selectedItem;
	/**
	 * Set by start before the thread begins and cleared by the leave key; run checks it once per
	 * pass.
	 */
	private boolean isRunning;
	private int[] cityleton;
	
	/**
	 * Restarts the music at the midlet's current index whenever the canvas becomes visible;
	 * hideNotify pauses the same player.
	 */
	protected final void showNotify()
	{
		DangerousMIDlet.playMusic(midlet, DangerousMIDlet.getMusicIndex());
	}
	
	protected final void hideNotify()
	{
		super.hideNotify();
		DangerousMIDlet.getMusicPlayer().pause();
	}
	
	protected final void keyPressed(int keyCode)
	{
		// 35 and 42 are the key codes of '#' and '*'; each is paired with a negative device code
		// as the leave and buy keys.
		if (keyCode == -7 || keyCode == 35)
		{
			// Clears bought flag 2 (Repair Chassis) on leaving. run sets it again whenever the
			// armor is full.
			DangerousMIDlet.getUpgradeFlags()[2] = false;
			
			// A local index: run's pass may be inside showNumber, on the shared index, right now.
			for (int digit = 0; digit < 5; digit++)
			{
				TextRenderer.bottomBackdrops[digit].hide();
				TextRenderer.topBackdrops[digit].hide();
			}
			
			oppMessage = true;
			
			DangerousMIDlet.setScreenState(3);
			
			// run's thread finishes its current pass, leaves the loop and calls saveGame.
			isRunning = false;
			DangerousMIDlet.nextLevel();
			DangerousMIDlet.setSavedMoney(DangerousMIDlet.getScore());
			DangerousMIDlet.getTextRenderer().hidePointer();
			DangerousMIDlet.getTextRenderer().hideTile();
			DangerousMIDlet.getBoughtMarker(midlet).hide();
			DangerousMIDlet.getTextRenderer().hideDigits();
			DangerousMIDlet.playMusic(midlet, 2);
			DangerousMIDlet.setRedrawNeeded(true);
			
			midlet.CommandoVoltar();
		}
		
		if (keyCode == -6 || keyCode == 42)
		{
			// Same purchase path as the fire branch of handleKeys: a score equal to the cost is
			// enough, and a score of 500 against a cost of 300 leaves 200.
			if (!DangerousMIDlet.getUpgradeFlags()[selectedItem - 1])
			{
				if (DangerousMIDlet.getScore() >= DangerousMIDlet.getUpgradeCosts()[selectedItem])
				{
					DangerousMIDlet.setScore(DangerousMIDlet.getScore() - DangerousMIDlet.getUpgradeCosts()[selectedItem]);
					
					DangerousMIDlet.getUpgradeFlags()[selectedItem - 1] = true;
					
					// Applied straight after the purchase. Improve Armor clears its flag again there, so it
					// can be bought once per armor step.
					DangerousMIDlet.applyUnlocksFor(midlet);
				
					if (oppMessage)
					{
						DangerousMIDlet.getTextRenderer().drawTitle("Item Bought",80,110,4);
						oppMessage = false;
					}
					
					// Read again after applyUnlocksFor, which may have cleared the flag, so the
					// marker matches the flag as it now stands.
					if (!DangerousMIDlet.getUpgradeFlags()[selectedItem - 1])
					{
						DangerousMIDlet.getBoughtMarker(midlet).hide();
					}
					else
					{
						DangerousMIDlet.getBoughtMarker(midlet).show();
					}
				}
				else
				{
					if (oppMessage)
					{
						DangerousMIDlet.getTextRenderer().drawTitle("Lacking funds",80,110,4);
						oppMessage = false;
					}
				}
			}
			
			else
			{
				if (oppMessage)
				{
					DangerousMIDlet.getTextRenderer().drawTitle("Already Bought",80,110,10);
					oppMessage = false;
					
					if (!DangerousMIDlet.getUpgradeFlags()[selectedItem - 1])
					{
						DangerousMIDlet.getBoughtMarker(midlet).hide();
					}
					else
					{
						DangerousMIDlet.getBoughtMarker(midlet).show();
					}
				}
			}
			
			// Set even when no title was drawn, so the next pass of run repaints.
			DangerousMIDlet.setRedrawNeeded(true);
		}
		
	}
	
	public final void start()
	{
		isRunning = true;
		
		// topBackdrops run from index 4 at y 247 to index 0 at y 287, 10 pixels apart; showNumber
		// puts the units digit at index 0.
		TextRenderer.topBackdrops[4].placeAt(80,247);
		TextRenderer.topBackdrops[3].placeAt(80,257);
		TextRenderer.topBackdrops[2].placeAt(80,267);
		TextRenderer.topBackdrops[1].placeAt(80,277);
		TextRenderer.topBackdrops[0].placeAt(80,287);
		
		// Same order at x 216, y 150 to 190; this row shows the score and the other the selected
		// cost.
		TextRenderer.bottomBackdrops[4].placeAt(216,150);
		TextRenderer.bottomBackdrops[3].placeAt(216,160);
		TextRenderer.bottomBackdrops[2].placeAt(216,170);
		TextRenderer.bottomBackdrops[1].placeAt(216,180);
		TextRenderer.bottomBackdrops[0].placeAt(216,190);
		
		DangerousMIDlet.getTextRenderer().pointerSprite.setPosition(138,98);
		
		// selectedItem + 1 goes at x 185, selectedItem - 1 at x 35 and the selected item at x 140.
		DangerousMIDlet.getTextRenderer().drawItem(
				DangerousMIDlet.getUpgradeNames()[selectedItem + 1],
				185,95);
		DangerousMIDlet.getTextRenderer().drawItem(
				DangerousMIDlet.getUpgradeNames()[selectedItem - 1],
				35,95);
		DangerousMIDlet.getTextRenderer().drawItem(
				DangerousMIDlet.getUpgradeNames()[selectedItem],
				140,100);
		
		DangerousMIDlet.getTextRenderer().drawItem(DangerousMIDlet.getUpgradeDescriptions()[selectedItem],
				120,110);
		
		DangerousMIDlet.getTextRenderer().drawItem(DangerousMIDlet.getUpgradeHints()[selectedItem],
				100,100);
		
		DangerousMIDlet.getTextRenderer().drawText("Next",216,243);
		
		DangerousMIDlet.getTextRenderer().drawText("Buy",4,248);
		
		// isRunning is already true here, so the new thread enters its loop at once.
		new Thread(this).start();
		
	}
	
	// Splits the value into digits and shows them on one of the two digit rows
	private void showNumber(int aVal, boolean aLower)
	{
		sCityleton = Integer.toString(aVal);
		
		// The counter is DangerousMIDlet's loop index, not a local, so each loop here resets and
		// advances that value.
		for (DangerousMIDlet.setLoopIndex(0); DangerousMIDlet.getLoopIndex() < 5; DangerousMIDlet.incrementLoopIndex())
		{
			// Positions past the end of the string become 0, so a short value leaves zeros in the
			// tail of the buffer.
			if (DangerousMIDlet.getLoopIndex() < sCityleton.length())
			{
				cityleton[DangerousMIDlet.getLoopIndex()] = Integer.parseInt(sCityleton.substring(
						DangerousMIDlet.getLoopIndex(), DangerousMIDlet.getLoopIndex() + 1));
			}
			
			else
			{
				cityleton[DangerousMIDlet.getLoopIndex()] = 0;
			}
		}
		
		if (aLower)
		{
			for (DangerousMIDlet.setLoopIndex(0); DangerousMIDlet.getLoopIndex() < 5;DangerousMIDlet.incrementLoopIndex())
			{
				TextRenderer.bottomBackdrops[DangerousMIDlet.getLoopIndex()].setDigit(0);
			}
			
			DangerousMIDlet.setDigitIndex(midlet, 0);
			
			// Copies the buffer reversed. Example: 305 gives cityleton [3,0,5,0,0], so backdrop 2
			// gets 3, backdrop 1 gets 0 and backdrop 0 gets 5, while 3 and 4 keep the 0 written
			// above. The index starts at the string length minus one, so the value must have at
			// most five digits.
			for (DangerousMIDlet.setLoopIndex(sCityleton.length() - 1); DangerousMIDlet.getLoopIndex() >= 0;DangerousMIDlet.decrementLoopIndex())
			{
				TextRenderer.bottomBackdrops[DangerousMIDlet.getLoopIndex()].setDigit(cityleton[DangerousMIDlet.getDigitIndex(midlet)]);
				DangerousMIDlet.incrementDigitIndex(midlet);
			}
		}
		
		else
		{
			for (DangerousMIDlet.setLoopIndex(0); DangerousMIDlet.getLoopIndex() < 5; DangerousMIDlet.incrementLoopIndex())
			{
				TextRenderer.topBackdrops[DangerousMIDlet.getLoopIndex()].setDigit(0);
			}
			
			DangerousMIDlet.setDigitIndex(midlet, 0);
			
			for (DangerousMIDlet.setLoopIndex(sCityleton.length() - 1); DangerousMIDlet.getLoopIndex() >= 0; DangerousMIDlet.decrementLoopIndex())
			{
				TextRenderer.topBackdrops[DangerousMIDlet.getLoopIndex()].setDigit(cityleton[DangerousMIDlet.getDigitIndex(midlet)]);
				DangerousMIDlet.incrementDigitIndex(midlet);
			}
		}
	}
	
	public final void run()
	{
		DangerousMIDlet.setWeaponMode(DangerousMIDlet.player().limitLeft);
		
		// With the armor full (limitLeft at limitRight), slot 2 (Repair Chassis) counts as bought
		// and cannot be bought. Leaving the shop clears it again.
		if (DangerousMIDlet.player().limitLeft == DangerousMIDlet.player().limitRight)
		{
			DangerousMIDlet.getUpgradeFlags()[2] = true;
		}
		
		// Sets the marker for the item the shop opens on; later changes come from handleKeys and
		// keyPressed.
		if (!DangerousMIDlet.getUpgradeFlags()[selectedItem - 1])
		{
			DangerousMIDlet.getBoughtMarker(midlet).hide();
		}
		else
		{
			DangerousMIDlet.getBoughtMarker(midlet).show();
		}
		
		while (isRunning)
		{
			try
			{
				// Poll period of about eight passes per second. getKeyStates is latched, so a key
				// pressed during the sleep is still seen below.
				Thread.sleep(120);
			}
			
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			// Then publish the current key states to the midlet and handle them straight away: the
			// menu's loop goes on running behind the shop and publishes its own (none) to the same field.
			
			DangerousMIDlet.setKeys(getKeyStates());
			
			handleKeys(DangerousMIDlet.getKeys());
			
			// Both rows are rewritten on every pass, so a new score appears at the next repaint
			// without a key move.
			showNumber(DangerousMIDlet.getScore(),true);
			
			showNumber(DangerousMIDlet.getUpgradeCosts()[selectedItem],false);
			
			Graphics g = getGraphics();
			
			try
			{
				if (DangerousMIDlet.isRedrawNeeded())
				{
					//***************************************************************
					// This section rotates the screen if required
					// On a screen wider than high everything is drawn into the
					// off screen buffer and then drawn rotated, otherwise
					// everything is drawn level
					//***************************************************************
					
					if (getWidth() > getHeight())
					{
						// Stored on every repaint; handleKeys reads it to use down and up in place
						// of left and right.
						DangerousMIDlet.setLandscape(midlet, true);
						
						// Painted in this order, so the text layers end up over the shop layers
						// and those over the game layers.
						DangerousMIDlet.getGameLayers().paint(DangerousMIDlet.getBuffer(
								midlet).getGraphics(), 0, 0);
						
						DangerousMIDlet.getShopLayers().paint(DangerousMIDlet.getBuffer(
								midlet).getGraphics(), 0, 0);
						
						DangerousMIDlet.getTextLayers().paint(DangerousMIDlet.getBuffer(
								midlet).getGraphics(), 0, 0);
						
						// Draw the off screen buffer rotated by 270 degrees
						
						g.drawImage(Image.createImage(DangerousMIDlet.getBuffer(
								midlet), 0, 0, DangerousMIDlet.getBuffer(midlet)
								.getWidth(), DangerousMIDlet.getBuffer(midlet).getHeight(),
								Sprite.TRANS_ROT270), 0, 0, Graphics.TOP
								| Graphics.LEFT);
						
						// Cleared only after a full paint; an exception while painting skips this
						// line and leaves the flag set for the next pass.
						DangerousMIDlet.setRedrawNeeded(false);
					}
					
					else
					{
						DangerousMIDlet.setLandscape(midlet,false);
						// otherwise everything is drawn normally
						
						DangerousMIDlet.getGameLayers().paint(g, 0, 0);
						
						DangerousMIDlet.getShopLayers().paint(g, 0, 0);
						
						DangerousMIDlet.getTextLayers().paint(g, 0, 0);
						
						DangerousMIDlet.setRedrawNeeded(false);
					}
				}
				
				// Flushed on every pass, even when nothing was painted, which shows the off-screen
				// buffer unchanged.
				flushGraphics();
			}
			
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		
		// Reached only after isRunning turns false, on this thread.
		DangerousMIDlet.saveGame(midlet);
	}
	
	private void handleKeys(int aAction)
	{
		try
		{
			// Clamped first, so a selectedItem outside 1 to 7 is pulled back before it indexes the
			// arrays.
			if (selectedItem > 7)
			{
				selectedItem = 7;
			}
			
			if (selectedItem < 1)
			{
				selectedItem = 1;
			}
			
			
			
			// Repeats the buy logic of keyPressed. getKeyStates stays set while the key is held,
			// so a held fire key runs this on each pass, and oppMessage keeps the title from being
			// drawn again.
			if ((aAction & GameCanvas.FIRE_PRESSED) != 0)
			{
				if (!DangerousMIDlet.getUpgradeFlags()[selectedItem - 1])
				{
					if (DangerousMIDlet.getScore() >= DangerousMIDlet.getUpgradeCosts()[selectedItem])
					{
						DangerousMIDlet.setScore(DangerousMIDlet.getScore() - DangerousMIDlet.getUpgradeCosts()[selectedItem]);
						
						DangerousMIDlet.getUpgradeFlags()[selectedItem - 1] = true;
						
						DangerousMIDlet.applyUnlocksFor(midlet);
					
						if (oppMessage)
						{
							DangerousMIDlet.getTextRenderer().drawTitle("Item Bought",80,110,4);
							oppMessage = false;
						}
						
						if (!DangerousMIDlet.getUpgradeFlags()[selectedItem - 1])
						{
							DangerousMIDlet.getBoughtMarker(midlet).hide();
						}
						else
						{
							DangerousMIDlet.getBoughtMarker(midlet).show();
						}
					}
					else
					{
						if (oppMessage)
						{
							DangerousMIDlet.getTextRenderer().drawTitle("Lacking funds",80,110,4);
							oppMessage = false;
						}
					}
				}
				
				else
				{
					if (oppMessage)
					{
						DangerousMIDlet.getTextRenderer().drawTitle("Already Bought",80,110,10);
						oppMessage = false;
						
						if (!DangerousMIDlet.getUpgradeFlags()[selectedItem - 1])
						{
							DangerousMIDlet.getBoughtMarker(midlet).hide();
						}
						else
						{
							DangerousMIDlet.getBoughtMarker(midlet).show();
						}
					}
				}
				
				DangerousMIDlet.setRedrawNeeded(true);
			}
		}
		
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// Now check directions (down and up take their place on a rotated screen)
	
		// Check for left
		
		if (((aAction & GameCanvas.LEFT_PRESSED) != 0 && !DangerousMIDlet.isLandscape(midlet)) || (aAction & GameCanvas.DOWN_PRESSED) != 0 && DangerousMIDlet.isLandscape(midlet))
		{
			DangerousMIDlet.getTextRenderer().hideTile();
			
			// Moves one step per pass while the key is held, about eight steps a second; at 1 it
			// stays at 1.
			selectedItem--;
			
			if (selectedItem < 1)
			{
				selectedItem = 1;
			}
			
			DangerousMIDlet.getBoughtMarker(midlet).select(selectedItem-1);
		
			DangerousMIDlet.getTextRenderer().hideLetters();
			DangerousMIDlet.getTextRenderer().hideDigits();
			
			DangerousMIDlet.getTextRenderer().pointerSprite.setPosition(138,98);
			
			DangerousMIDlet.getTextRenderer().drawItem(
					DangerousMIDlet.getUpgradeNames()[selectedItem + 1],
					185,95);
			DangerousMIDlet.getTextRenderer().drawItem(
					DangerousMIDlet.getUpgradeNames()[selectedItem - 1],
					35,95);
			DangerousMIDlet.getTextRenderer().drawItem(
					DangerousMIDlet.getUpgradeNames()[selectedItem],
					140,100);
			
			DangerousMIDlet.getTextRenderer().drawItem(DangerousMIDlet.getUpgradeDescriptions()[selectedItem],
					120,110);
			
			DangerousMIDlet.getTextRenderer().drawItem(DangerousMIDlet.getUpgradeHints()[selectedItem],
					100,100);
			
			DangerousMIDlet.getTextRenderer().drawText("Next",216,243);
			
			DangerousMIDlet.getTextRenderer().drawText("Buy",4,248);
			
			oppMessage = true;
			
			if (!DangerousMIDlet.getUpgradeFlags()[selectedItem - 1])
			{
				DangerousMIDlet.getBoughtMarker(midlet).hide();
			}
			else
			{
				DangerousMIDlet.getBoughtMarker(midlet).show();
			}
			
			DangerousMIDlet.setRedrawNeeded(true);
		}
		
		// Mirrors the left branch: right when not landscape or up when landscape, capped at 7.
		if (((aAction & GameCanvas.RIGHT_PRESSED) != 0 && !DangerousMIDlet.isLandscape(midlet)) || (aAction & GameCanvas.UP_PRESSED) != 0 && DangerousMIDlet.isLandscape(midlet))
		{
			DangerousMIDlet.getTextRenderer().hideTile();
			selectedItem++;
			
			if (selectedItem > 7)
			{
				selectedItem = 7;
			}
			
			DangerousMIDlet.getBoughtMarker(midlet).select(selectedItem-1);
			
			DangerousMIDlet.getTextRenderer().hideLetters();
			DangerousMIDlet.getTextRenderer().hideDigits();
			
			DangerousMIDlet.getTextRenderer().drawItem(
					DangerousMIDlet.getUpgradeNames()[selectedItem + 1],
					185,95);
			DangerousMIDlet.getTextRenderer().drawItem(
					DangerousMIDlet.getUpgradeNames()[selectedItem - 1],
					35,95);
			DangerousMIDlet.getTextRenderer().drawItem(
					DangerousMIDlet.getUpgradeNames()[selectedItem],
					140,100);
			
			DangerousMIDlet.getTextRenderer().drawItem(DangerousMIDlet.getUpgradeDescriptions()[selectedItem],
					120,110);
			
			DangerousMIDlet.getTextRenderer().drawItem(DangerousMIDlet.getUpgradeHints()[selectedItem],
					100,100);
			
			DangerousMIDlet.getTextRenderer().drawText("Next",216,243);

			DangerousMIDlet.getTextRenderer().drawText("Buy",4,248);
			
			oppMessage = true;
			
			if (!DangerousMIDlet.getUpgradeFlags()[selectedItem - 1])
			{
				DangerousMIDlet.getBoughtMarker(midlet).hide();
			}
			else
			{
				DangerousMIDlet.getBoughtMarker(midlet).show();
			}
			
			DangerousMIDlet.setRedrawNeeded(true);
		}
	}
}
