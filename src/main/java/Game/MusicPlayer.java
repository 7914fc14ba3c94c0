/*
 * Wraps one MIDI Player, chosen by a track number in the constructor, that is realized, prefetched
 * and set to loop without end. start, play and run all begin playback; run also prints a message,
 * so the object can be handed to a Thread. stop, pause and stopAll all halt playback. playing
 * reflects only the last start or stop call that completed without an exception.
 */
package Game;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class MusicPlayer  implements Runnable{
	
	private Player player;
	private VolumeControl volumeControl;
	private int volume = 70;
	private boolean playing = false;
	private InputStream midiStream;

	public final void setVolume(int volume) {
		try {
			this.volume = volume;
			// If volumeControl is null the exception is swallowed, but the new level is still
			// stored in volume.
			this.volumeControl.setLevel(volume);
		} catch (Exception e) {
		}

	}

	public final void run() {
		try {
			start();
			System.out.println("Player Started");
		} catch (Exception e) {
			System.out.println(e.toString());
		}

	}

	public final void start() {
		try {
			player.start();
			playing = true;
		} catch (Exception e) {
			System.out.println(e.toString());
		}

	}

	public final void play() {
		start();
	}

	public final void stop() {
		if (player != null)
			try {
				player.stop();
				playing = false;
			} catch (Exception e) {
				e.printStackTrace();
			}

	}
	
	public final void pause() {
		stop();
	}

	public final void stopAll() {
		stop();
	}

	public final boolean isPlaying(){
		return playing;
	}

	public MusicPlayer(int track) {

		try {
			// Only tracks 0, 1, 2, 3 and 5 select a resource; any other number leaves midiStream
			// null.
			switch (track) {
			case 0:
				midiStream = getClass().getResourceAsStream("/Audio/MenuMusic.mid");
				System.out.println("Main Theme");
				break;
			case 1:
				midiStream = getClass().getResourceAsStream("/Audio/CreditsMidi.mid");
				System.out.println("Credits");
				break;
			case 2:
				midiStream = getClass().getResourceAsStream("/Audio/CombatMusic.mid");
				System.out.println("Combat_1");
				break;
			case 3:
				midiStream = getClass().getResourceAsStream("/Audio/MakemydayMidi.mid");
				System.out.println("Store Music");
				break;
			case 5:
				midiStream = getClass().getResourceAsStream("/Audio/YouLoseMidi.mid");
				System.out.println("lose");
				break;

			default:
				break;
			}

			player = Manager.createPlayer(midiStream, "audio/midi"); // loading
																		// the
																		// music
																		// as
																		// midi
			player.realize(); // reserving the resources
			// getControl is asked only after realize, since a Player in the unrealized state
			// rejects control requests.
			volumeControl = (VolumeControl) player.getControl("VolumeControl"); // getting
																				// and
																				// initializing
																				// the
																				// volumecontrol
			if (volumeControl != null) {

				volumeControl.setLevel(volume); // declaring the volume

			}
			player.prefetch(); // loading the file to memory
			// A loop count of -1 makes the player repeat until it is stopped.
			player.setLoopCount(-1);

		} catch (Exception exception) {
			exception.printStackTrace(); // exception handling

		}

	}

}
