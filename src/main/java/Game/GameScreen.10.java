package Game;
import javax.microedition.lcdui.game.GameCanvas;

public final class GameScreen extends GameCanvas implements Runnable {

    private int index;
    private int number;
    private String message;
    private int[] firstArray;
    private int[] secondArray;
    private int[] thirdArray;
    private int status;
    private boolean enabled;
    private int firstCounter;
    private int secondCounter;
    private int upHoldFrames;
    private int verticalMove;
    private int horizontalMove;
    private final DangerousMIDlet midlet;

    // Turns the key states into player movement, firing and animation; the keys swap roles while the controls are rotated.
    private void handleInput(int keyStates) {
        // Both moves are cleared every call, so a released key stops the player on the next frame.
        this.verticalMove = 0;
        horizontalMove = 0;
        // Keys are GameCanvas masks: 2 up, 4 left, 32 right, 64 down, 256 fire; when rotated, left
        // acts as up.
        if ((keyStates & 2) != 0 && !DangerousMIDlet.isControlsRotated(midlet) || (keyStates & 4) != 0 && DangerousMIDlet.isControlsRotated(midlet)) {
            upHoldFrames++;
        } else {
            upHoldFrames = 0;
        }
        if ((keyStates & 256) != 0) {
            try {
                // A shot needs more than 7 ticks since the last one: after a shot at tick 10, the
                // next comes at tick 18.
                if (DangerousMIDlet.getLastShotTime() + 7 < DangerousMIDlet.getTick()) {
                    if (!DangerousMIDlet.getBullet().isActive()) {
                        DangerousMIDlet.getBullet().fire(DangerousMIDlet.getPlayer().getSprite().getX() + 30, DangerousMIDlet.getPlayer().getSprite().getY() + 67, DangerousMIDlet.getPlayer().getDirection());
                    }
                    // Launches at most one missile per shot, into the first inactive slot; if all
                    // are active, none is launched.
                    this.index = 0;
                    while (this.index < DangerousMIDlet.getMissileCount(this.midlet)) {
                        if (!DangerousMIDlet.getMissiles()[this.index].isActive()) {
                            DangerousMIDlet.getMissiles()[this.index].launch(DangerousMIDlet.getPlayer().getSprite().getX() + 39, DangerousMIDlet.getPlayer().getSprite().getY() + 14);
                            break;
                        }
                        ++this.index;
                    }
                    // The cooldown restarts even when neither bullet nor missile could be
                    // launched.
                    DangerousMIDlet.setLastShotTime(DangerousMIDlet.getTick());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Down is checked before up, so when both are held, down wins.
        if ((keyStates & 64) != 0 && !DangerousMIDlet.isControlsRotated(midlet) || (keyStates & 32) != 0 && DangerousMIDlet.isControlsRotated(midlet)) {
            this.verticalMove = 1;
            if (DangerousMIDlet.isPlayerControllable()) {
                DangerousMIDlet.setPlayerAnimation(midlet, 2);
                DangerousMIDlet.getPlayer().setAnimation(DangerousMIDlet.getPlayerAnimation(midlet));
            }
            DangerousMIDlet.getPlayerEffect().setAnimation(DangerousMIDlet.getPlayerAnimation(midlet));
        } else if ((keyStates & 2) != 0 && !DangerousMIDlet.isControlsRotated(midlet) || (keyStates & 4) != 0 && DangerousMIDlet.isControlsRotated(midlet)) {
            // While up is blocked, the player does not move, but the animation still updates.
            if (!DangerousMIDlet.isUpBlocked(midlet)) {
                this.verticalMove = -1;
            }
            // At exactly 50 held frames, neither branch runs and the animation is left unchanged.
            if (DangerousMIDlet.isPlayerControllable() && upHoldFrames < 50) {
                DangerousMIDlet.setPlayerAnimation(midlet, 0);
                DangerousMIDlet.getPlayer().setAnimation(DangerousMIDlet.getPlayerAnimation(midlet));
            } else if (DangerousMIDlet.isPlayerControllable() && upHoldFrames > 50) {
                DangerousMIDlet.setPlayerAnimation(midlet, 1);
                DangerousMIDlet.getPlayer().setAnimation(DangerousMIDlet.getPlayerAnimation(midlet));
            }
            DangerousMIDlet.getPlayerEffect().setAnimation(DangerousMIDlet.getPlayerAnimation(midlet));
        } else {
            if (DangerousMIDlet.isPlayerControllable()) {
                DangerousMIDlet.setPlayerAnimation(midlet, 1);
                DangerousMIDlet.getPlayer().setAnimation(DangerousMIDlet.getPlayerAnimation(midlet));
            }
            DangerousMIDlet.getPlayerEffect().setAnimation(DangerousMIDlet.getPlayerAnimation(midlet));
        }
        // Left is checked before right, so when both are held, left wins.
        if ((keyStates & 4) != 0 && !DangerousMIDlet.isControlsRotated(midlet) || (keyStates & 64) != 0 && DangerousMIDlet.isControlsRotated(midlet)) {
            horizontalMove = -1;
        } else if ((keyStates & 32) != 0 && !DangerousMIDlet.isControlsRotated(midlet) || (keyStates & 2) != 0 && DangerousMIDlet.isControlsRotated(midlet)) {
            horizontalMove = 1;
        }
        try {
            DangerousMIDlet.getPlayer().move(horizontalMove, this.verticalMove, 0, DangerousMIDlet.getMoveSpeed());
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }
}
