package Game;
import javax.microedition.lcdui.game.GameCanvas;

public final class GameScreen extends GameCanvas implements Runnable {
    /**
     * index, altIndex and cursor are fields shared by every loop in updateGame2. A nested loop
     * must use a different one than the loop around it, or the outer loop loses its position.
     */
    private int index;
    private int altIndex;
    private int cursor;
    /**
     * Running score. Every award is a base value times getScoreMultiplier(). Example: with
     * multiplier 2, a boss hit adds 40 and a boss kill adds 80.
     */
    private int count;
    // pozycja X każdego pasa
    private int[] laneX;
    private int[] values;
    // przesunięcie gracza w poziomie, cofane po zejściu z przeszkody
    private int horizontalOffset;
    private final DangerousMIDlet midlet;
    private boolean inTransition;
    /**
     * blocked and hazardHit are recomputed only inside the pose/offset branch of updateGame2.
     * Outside it they keep the value from the last frame that ran it.
     */
    private boolean blocked;
    private boolean hazardHit;
    private int counter;

    /**
     * Per-frame update. It drifts effect sprites, fits the player's pose and horizontal shift to
     * platforms, ramps and obstacles, then applies damage, scoring and game over. Pose and offset
     * are settled before the damage checks read the player's position.
     */
    private void updateGame2() {
                // Small explosions drift up 5, 10 or 20 px per frame at speed levels 0, 1 and 2
                // while the game is not over. Any other level leaves them in place.
                for (cursor = 0; cursor< 4; cursor++) {
                    if(DangerousMIDlet.explosions()[cursor].isActive()) {
                        DangerousMIDlet.explosions()[cursor].nextFrame();
                        if (!DangerousMIDlet.isGameOver())
                            switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                case 0:
                                    DangerousMIDlet.explosions()[cursor].getSprite().move(0, -5);
                                    break;
                                case 1:
                                    DangerousMIDlet.explosions()[cursor].getSprite().move(0, -10);
                                    break;
                                case 2:
                                    DangerousMIDlet.explosions()[cursor].getSprite().move(0, -20);
                                    break;
                            }
                    }
                }

                for (cursor = 0; cursor< 4; cursor++) {
                    if (DangerousMIDlet.largeExplosions()[cursor].isActive()) {
                        DangerousMIDlet.largeExplosions()[cursor].nextFrame();
                        // Unlike the small explosions, large ones keep drifting after game over
                        // unless inTransition is set.
                        if (!DangerousMIDlet.isGameOver() || !inTransition)
                            switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                case 0:
                                    DangerousMIDlet.largeExplosions()[cursor].getSprite().move(0, -5);
                                    break;
                                case 1:
                                    DangerousMIDlet.largeExplosions()[cursor].getSprite().move(0, -10);
                                    break;
                                case 2:
                                    DangerousMIDlet.largeExplosions()[cursor].getSprite().move(0, -20);
                                    break;
                            }
                    }
                }

               if (DangerousMIDlet.hitEffect().isActive()) {
                        DangerousMIDlet.hitEffect().nextFrame();
                        // In effect the hit effect drifts only while the game is not over. It
                        // moves down, and it slows as the speed level rises: 4, 2 or 1 px
                        // normally, or double that when isFastEffect() is true.
                        if (!DangerousMIDlet.isGameOver() && (!DangerousMIDlet.isGameOver() ||!inTransition))
                            if ( DangerousMIDlet.isFastEffect()) {
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0:
                                        DangerousMIDlet.hitEffect().getSprite().move(0, 8);
                                        break;
                                    case 1:
                                        DangerousMIDlet.hitEffect().getSprite().move(0, 4);
                                        break;
                                    case 2:
                                        DangerousMIDlet.hitEffect().getSprite().move(0, 2);
                                        break;
                                }
                            } else {
                                switch (DangerousMIDlet.getSpeedLevel(midlet)) {
                                    case 0:
                                        DangerousMIDlet.hitEffect().getSprite().move(0, 4);
                                        break;
                                    case 1:
                                        DangerousMIDlet.hitEffect().getSprite().move(0, 2);
                                        break;
                                    case 2:
                                        DangerousMIDlet.hitEffect().getSprite().move(0, 1);
                                        break;
                                }
                            }
                    }

                //Platformy poruszające się
                try {
                    // d is platform Y minus player Y, and touching the support also counts, with
                    // no lane test. For 26 < d < 70 the player is raised and pushed right 2 while
                    // the offset is above -8, so from zero it stops at -8. For 17 < d < 26 the
                    // pose is reset. For -30 < d < 19 the pose is reset and the player steps back
                    // 2 per frame while the offset is negative.
                    for (altIndex = 0; altIndex < 5; altIndex++) {
                        if (DangerousMIDlet.platforms()[altIndex].isActive()) {
                            if (DangerousMIDlet.platforms()[altIndex].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) || DangerousMIDlet.platformSupports()[altIndex].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false)) {
                                if (DangerousMIDlet.platforms()[altIndex].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 70 && DangerousMIDlet.platforms()[altIndex].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 26) {
                                    DangerousMIDlet.player().setHighPose();
                                    if (horizontalOffset > -8) {
                                        DangerousMIDlet.player().move(2, 0);
                                        horizontalOffset -= 2;
                                    }
                                }
                                if (DangerousMIDlet.platforms()[altIndex].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 26 && DangerousMIDlet.platforms()[altIndex].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 17) {
                                    DangerousMIDlet.player().resetPose();
                                }
                                if (DangerousMIDlet.platforms()[altIndex].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 19 && DangerousMIDlet.platforms()[altIndex].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -30) {
                                    DangerousMIDlet.player().resetPose();
                                    if (horizontalOffset < 0) {
                                        DangerousMIDlet.player().move(-2, 0);
                                        horizontalOffset += 2;
                                    }
                                }
                            }
                        }
                    }

                    for (index = 0; index < 3; index++) {
                        if (DangerousMIDlet.ramps()[index].isActive()) {
                            if (DangerousMIDlet.ramps()[index].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false)) {
                                if (DangerousMIDlet.ramps()[index].getLane() == DangerousMIDlet.player().getLane()) {
                                    // The ramp bands add up over one approach, and the ramp must
                                    // be in the player's lane. 35 < d < 45 pushes up to -9. 10 < d
                                    // < 35 pushes up to -12. In 10 < d < 20 both of those apply,
                                    // and a further 2 can reach -13.
                                    if (DangerousMIDlet.ramps()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 45 && DangerousMIDlet.ramps()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 35) {
                                        DangerousMIDlet.player().setHighPose();
                                        if (horizontalOffset >= -6) {
                                            DangerousMIDlet.player().move(3, 0);
                                            horizontalOffset -= 3;
                                        }
                                    }
                                    // The d < 0 test below runs later and wins, so this raised
                                    // pose holds only for 0 <= d < 10.
                                    if (DangerousMIDlet.ramps()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 10)
                                        DangerousMIDlet.player().setHighPose();
                                    if (DangerousMIDlet.ramps()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 35 && DangerousMIDlet.ramps()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 10) {
                                        DangerousMIDlet.player().setMidPose();
                                        if (horizontalOffset >= -9) {
                                            DangerousMIDlet.player().move(3, 0);
                                            horizontalOffset -= 3;
                                        }
                                    }
                                    if (DangerousMIDlet.ramps()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 20 && DangerousMIDlet.ramps()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 10) {
                                        if (horizontalOffset >= -11) {
                                            DangerousMIDlet.player().move(2, 0);
                                            horizontalOffset -= 2;
                                        }
                                    }
                                    if (DangerousMIDlet.ramps()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 0)
                                        DangerousMIDlet.player().resetPose();
                                    // Past the ramp, d < -20 also meets d < 0, so the pose is
                                    // reset first and then set low. The player steps back 2 per
                                    // frame, and once the offset is above -3 the rest pose
                                    // replaces the low pose.
                                    if (DangerousMIDlet.ramps()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -20) {
                                        DangerousMIDlet.player().setLowPose();
                                        if (horizontalOffset < 0) {
                                            DangerousMIDlet.player().move(-2, 0);
                                            horizontalOffset += 2;
                                        }
                                        if (horizontalOffset > -3)
                                            DangerousMIDlet.player().resetPose();
                                    }
                                }
                            }
                        }
                        if (DangerousMIDlet.redSpiders()[index].isActive()) {
                            DangerousMIDlet.redSpiders()[index].update();
                            // A red spider leaves when its X falls below lane * 20, for example x
                            // < 40 in lane 2. It leaves an explosion 25 px left and 50 px above
                            // itself, and a web at laneX[lane] in its lane. If no explosion or web
                            // slot is free, that part is dropped, but the spider is still removed.
                            if (DangerousMIDlet.redSpiders()[index].getSprite().getX() - DangerousMIDlet.redSpiders()[index].getLane() * 20 < 0) {
                                for (cursor = 0; cursor< 4; cursor++) {
                                    if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                        DangerousMIDlet.explosions()[cursor].start(DangerousMIDlet.redSpiders()[index].getSprite().getX() - 25,
                                                DangerousMIDlet.redSpiders()[index].getSprite().getY() - 50);
                                        break;
                                    }
                                }

                                for (altIndex = 0; altIndex < 5; altIndex++) {
                                    if (!DangerousMIDlet.webs()[altIndex].isActive()) {
                                        DangerousMIDlet.webs()[altIndex].spawn(laneX[DangerousMIDlet.redSpiders()[index].getLane()], DangerousMIDlet.redSpiders()[index].getSprite().getY(), DangerousMIDlet.redSpiders()[index].getLane());
                                        break;
                                    }
                                }
                                DangerousMIDlet.redSpiders()[index].deactivate();
                            }

                        }
                    }

                    // This runs only while the player is posed or shifted. Each obstacle group is
                    // consulted only if the earlier groups found no contact in the player's lane.
                    // blocked means the player is still on something. Only when it is false does
                    // the player return to the rest pose and position.
                    if (DangerousMIDlet.player().getState() != 0 || horizontalOffset != 0) {

                        // Czy gracz stoi na jakiejś przeszkodzie w swoim pasie
                        for (int n = 0; n< 5; n++) {
                            if ((DangerousMIDlet.platformSupports()[n].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && (DangerousMIDlet.platformSupports()[n].getLane() == DangerousMIDlet.player().getLane())) || (DangerousMIDlet.platforms()[n].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && (DangerousMIDlet.platforms()[n].getLane() == DangerousMIDlet.player().getLane()))) {
                                blocked = true;
                                break;
                            }
                            blocked = false;
                        }
                        if (!blocked)
                            for (int i = 0; i < 2; i++) {
                                if (DangerousMIDlet.logs()[i].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && (DangerousMIDlet.logs()[i].getLane() == DangerousMIDlet.player().getLane())) {
                                    blocked = true;
                                    break;
                                }
                                blocked = false;
                            }
                        if (!blocked)
                            for (int l = 0; l < 3; l++)
                                if (DangerousMIDlet.ramps()[l].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && (DangerousMIDlet.ramps()[l].getLane() == DangerousMIDlet.player().getLane())) {
                                    blocked = true;
                                    break;
                                } else
                                    blocked = false;
                        if (!blocked) {
                            // After this loop the web index is left on the blocking web, or at 5
                            // if none blocked.
                            for (DangerousMIDlet.setWebIndex(midlet, 0); DangerousMIDlet.getWebIndex(midlet) < 5; DangerousMIDlet.nextWebIndex(midlet)) {
                                if (DangerousMIDlet.webs()[DangerousMIDlet.getWebIndex(midlet)].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && (DangerousMIDlet.webs()[DangerousMIDlet.getWebIndex(midlet)].getLane() == DangerousMIDlet.player().getLane())) {
                                    blocked = true;
                                    break;
                                } else
                                    blocked = false;
                            }
                        }
                        if (!blocked)
                            for (int i = 0; i < 2; i++) {
                                if (DangerousMIDlet.bats()[i].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && (DangerousMIDlet.bats()[i].getLane() == DangerousMIDlet.player().getLane()))
                                    blocked = true;
                                else
                                    blocked = false;
                            }
                        // One counter is shared by the blocked check and the hazardHit check that
                        // follow.
                        int hazardIndex;
                        if (!blocked) {
                            for (hazardIndex = 0; hazardIndex < 4; hazardIndex++) {
                                if (DangerousMIDlet.spikes()[hazardIndex].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && (DangerousMIDlet.spikes()[hazardIndex].getLane() == DangerousMIDlet.player().getLane())) {
                                    blocked = true;
                                    break;
                                } else
                                    blocked = false;
                            }
                        }
                        // hazardHit is computed whether or not blocked is set, so touching a spike
                        // in the lane holds the offset even when another obstacle already blocks.
                        for (hazardIndex = 0; hazardIndex < 4; hazardIndex++) {
                            if (DangerousMIDlet.spikes()[hazardIndex].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && DangerousMIDlet.spikes()[hazardIndex].getLane() == DangerousMIDlet.player().getLane()) {
                                hazardHit = true;
                                break;
                            } else
                                hazardHit = false;
                        }

                        // With no spike push and no spike contact, an unblocked player undoes the
                        // whole offset in one move.
                        if (!DangerousMIDlet.isSpikePushActive()&&!hazardHit)
                            if (horizontalOffset != 0) {
                                if(!blocked) {
                                    DangerousMIDlet.player().move(horizontalOffset, 0);
                                    horizontalOffset = 0;
                                }
                            }

                        // While the spike push is on, first step back 4. If any offset remains,
                        // undo it and end the push. Example: -12 becomes -8, then is undone and
                        // the flag is cleared in the same frame. From -4 the step reaches 0, so
                        // the flag stays set.
                        if (DangerousMIDlet.isSpikePushActive()) {
                            if (horizontalOffset < 0 && !hazardHit) {
                                DangerousMIDlet.player().move(-4, 0);
                                horizontalOffset += 4;
                            }
                        }
                        if (DangerousMIDlet.isSpikePushActive()) {
                            if (horizontalOffset != 0 && !hazardHit) {
                                DangerousMIDlet.player().move(horizontalOffset, 0);
                                horizontalOffset = 0;
                                DangerousMIDlet.setSpikePushActive(false);
                                hazardHit = false;
                            }
                        }
                        // Every unblocked frame ends with the rest pose and a zero offset. move(0,
                        // 0) is harmless when nothing is left.
                        if(!blocked) {
                            DangerousMIDlet.player().resetPose();
                            DangerousMIDlet.player().move(horizontalOffset, 0);
                            horizontalOffset = 0;
                        }
                    }

//Nietoperze
                    for (index = 0; index<2; index++)
                        if (DangerousMIDlet.bats()[index].isActive()) {
                            if (DangerousMIDlet.bats()[index].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false)&&(DangerousMIDlet.bats()[index].getLane() == DangerousMIDlet.player().getLane())) {
                                // d is bat Y minus player Y. For 0 < d < 40 in state 0 the player
                                // takes the low pose. For 0 < d < 20 in state 1 the player takes
                                // the lowest pose.
                                if((DangerousMIDlet.bats()[index].getSprite().getY()-40< DangerousMIDlet.player().getSprite().getY())&&DangerousMIDlet.player().getState()==0&&(DangerousMIDlet.bats()[index].getSprite().getY()>DangerousMIDlet.player().getSprite().getY()))
                                    DangerousMIDlet.player().setLowPose();
                                if((DangerousMIDlet.bats()[index].getSprite().getY()-20< DangerousMIDlet.player().getSprite().getY())&&DangerousMIDlet.player().getState()==1&&(DangerousMIDlet.bats()[index].getSprite().getY()>DangerousMIDlet.player().getSprite().getY()))
                                    DangerousMIDlet.player().setLowestPose();
                                // For -40 < d < 0 the bat is fatal at once, whatever the health: a
                                // life is lost, the game ends with death cause 1, and the device
                                // vibrates for 1 s. At d = 0 or d = ±40 nothing happens.
                                if ((DangerousMIDlet.bats()[index].getSprite().getY() < DangerousMIDlet.player().getSprite().getY())&&
                                        (DangerousMIDlet.bats()[index].getSprite().getY() + 40 > DangerousMIDlet.player().getSprite().getY())) {
                                    DangerousMIDlet.loseLife();
                                    DangerousMIDlet.setGameOver(true);
                                    DangerousMIDlet.player().setDeathCause(1);
                                    vibrate2(1000);
                                }
                            }
                        }
//Pajęczyna
                    for (index = 0; index < 5; index++) {
                        if (DangerousMIDlet.webs()[index].isActive()){
                            if(DangerousMIDlet.webs()[index].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && (DangerousMIDlet.webs()[index].getLane() == DangerousMIDlet.player().getLane())) {
                                // d is web Y minus player Y. 15 < d < 40 gives the low pose. -30 <
                                // d < 5 gives the high pose and a 100 ms vibration. d < -30, d >
                                // 40 or 5 < d < 15 resets the pose. At exactly 5, 15, -30 or 40
                                // the pose is left unchanged.
                                if (DangerousMIDlet.webs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 40 && DangerousMIDlet.webs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 15)
                                    DangerousMIDlet.player().setLowPose();
                                if (DangerousMIDlet.webs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 5 && DangerousMIDlet.webs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -30) {
                                    DangerousMIDlet.player().setHighPose();
                                    vibrate2(100);
                                }
                                if((DangerousMIDlet.webs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -30)||(DangerousMIDlet.webs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 40)||(DangerousMIDlet.webs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 15 && DangerousMIDlet.webs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 5))
                                    DangerousMIDlet.player().resetPose();
                            }
                        }
                    }
//Kolce
                    for (index = 0; index < 4; index++) {
                        if (DangerousMIDlet.spikes()[index].isActive()){
                            if (DangerousMIDlet.spikes()[index].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false)&&(DangerousMIDlet.spikes()[index].getLane() == DangerousMIDlet.player().getLane())) {

                                // At speed level 2 the spike pushes 3 px right per frame until the
                                // offset reaches -12, and it raises the spike push flag, which
                                // keeps the snap-back below from running. Once d is -35 or less,
                                // or the offset has reached -12, it steps back 3 per frame
                                // instead.
                                if (DangerousMIDlet.getSpeedLevel(midlet) == 2 && horizontalOffset > -12 && DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -35) {
                                    DangerousMIDlet.setSpikePushActive(true);
                                    DangerousMIDlet.player().move(3, 0);
                                    horizontalOffset -= 3;
                                } else if (DangerousMIDlet.getSpeedLevel(midlet) == 2&&horizontalOffset< 0) {
                                    DangerousMIDlet.player().move(-3, 0);
                                    horizontalOffset += 3;
                                }

                                // At speed levels 0 and 1 the spike bands form a stair keyed on
                                // exact offsets. The first band takes 0 to -3 and stops there.
                                // Each lower band advances only from the value the band before it
                                // left, giving 0, -3, -6, -9, -11, -13. Changing one step size
                                // breaks every later equality test.
                                if (DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 56 && DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 44) {
                                    DangerousMIDlet.player().setHighPose();
                                    if (horizontalOffset != -3 && horizontalOffset > -6) {
                                        DangerousMIDlet.player().move(3, 0);
                                        horizontalOffset -= 3;
                                    }
                                } else if (DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 44 && DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 32) {
                                    if (DangerousMIDlet.getSpeedLevel(midlet) != 2)
                                        DangerousMIDlet.player().setMidPose();
                                    else
                                        DangerousMIDlet.player().setHighPose();

                                    if (horizontalOffset == -3) {
                                        DangerousMIDlet.player().move(3, 0);
                                        horizontalOffset -= 3;
                                    }
                                } else if (DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 32 && DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 18) {
                                    if (DangerousMIDlet.getSpeedLevel(midlet) != 2)
                                        DangerousMIDlet.player().setMidPose();
                                    else
                                        DangerousMIDlet.player().setHighPose();
                                    if (horizontalOffset == -6) {
                                        DangerousMIDlet.player().move(3, 0);
                                        horizontalOffset -= 3;
                                    }
                                } else if (DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 18 && DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 9) {
                                    if (DangerousMIDlet.getSpeedLevel(midlet) != 2)
                                        DangerousMIDlet.player().setMidPose();
                                    else
                                        DangerousMIDlet.player().setHighPose();
                                    if (horizontalOffset == -9) {
                                        DangerousMIDlet.player().move(2, 0);
                                        horizontalOffset -= 2;
                                    }
                                } else if (DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 9 && DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 2) {
                                    DangerousMIDlet.player().setHighPose();
                                    if (horizontalOffset == -11) {
                                        DangerousMIDlet.player().move(2, 0);
                                        horizontalOffset -= 2;
                                    }
                                } else if (DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 0 && DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -20) {
                                    DangerousMIDlet.player().resetPose();
                                    if (horizontalOffset < -11) {
                                        DangerousMIDlet.player().move(-1, 0);
                                        horizontalOffset++;
                                    }
                                }


                                // This is a second, separate chain for the way down off the spike,
                                // and it runs after the first chain. For -20 < d < -10, the low
                                // pose set here replaces the reset pose set above. Each band steps
                                // back 2 only while the offset is past that band's limit.
                                if (DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -10 && DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -20 && DangerousMIDlet.getSpeedLevel(midlet) != 2) {
                                    DangerousMIDlet.player().setLowPose();
                                    if (horizontalOffset < -12) {
                                        DangerousMIDlet.player().move(-2, 0);
                                        horizontalOffset += 2;
                                    }
                                } else if (DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -20 && DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -28 && DangerousMIDlet.getSpeedLevel(midlet) != 2) {
                                    DangerousMIDlet.player().setLowestPose();
                                    if (horizontalOffset < -11) {
                                        DangerousMIDlet.player().move(-2, 0);
                                        horizontalOffset += 2;
                                    }
                                } else if (DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -28 && DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -35 && DangerousMIDlet.getSpeedLevel(midlet) != 2) {
                                    DangerousMIDlet.player().setLowPose();
                                    if (horizontalOffset < -3) {
                                        DangerousMIDlet.player().move(-2, 0);
                                        horizontalOffset += 2;
                                    }
                                } else if (DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -35 && DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -45 && DangerousMIDlet.getSpeedLevel(midlet) != 2) {
                                    // In -45 < d < -35 the whole remaining offset is undone in one
                                    // move and the player is marked as on the spike top. The mark
                                    // is cleared once d drops below -45.
                                    DangerousMIDlet.player().resetPose();
                                    DangerousMIDlet.player().move(horizontalOffset, 0);
                                    horizontalOffset = 0;
                                    DangerousMIDlet.setOnSpikeTop(midlet, true);
                                } else if (DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -20 && DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -45 && DangerousMIDlet.getSpeedLevel(midlet) == 2) {
                                    if (horizontalOffset < -2) {
                                        DangerousMIDlet.player().move(-2, 0);
                                        horizontalOffset += 2;
                                    }
                                } else if (DangerousMIDlet.spikes()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -45) {
                                    DangerousMIDlet.setOnSpikeTop(midlet, false);
                                }
                            }
                        }
                    }

//Drewniane kłody
                    for (index = 0; index < 2; index++) {
                        if (DangerousMIDlet.logs()[index].isActive()) {
                            if (DangerousMIDlet.logs()[index].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false)&&(DangerousMIDlet.logs()[index].getLane() == DangerousMIDlet.player().getLane())) {
                                // d is log Y minus player Y. The low pose applies for 25 < d < 40
                                // and for 0 < d < 15.
                                if ((DangerousMIDlet.logs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 40 && DangerousMIDlet.logs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 25) || (DangerousMIDlet.logs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 15 && DangerousMIDlet.logs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 0))
                                    DangerousMIDlet.player().setLowPose();
                                // For 15 < d < 25 the log steps the player 2 px left, so the
                                // offset grows by 2. If the offset then exceeds ±2, all of it is
                                // undone, so at most ±2 is ever carried.
                                if (DangerousMIDlet.logs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 25 && DangerousMIDlet.logs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 15) {
                                    DangerousMIDlet.player().move(-2, 0);
                                    horizontalOffset += 2;
                                    if (horizontalOffset > 2 || horizontalOffset < -2) {
                                        DangerousMIDlet.player().move(horizontalOffset, 0);
                                        horizontalOffset = 0;
                                    }
                                    DangerousMIDlet.player().setLowestPose();
                                }
                                // The high pose and a 200 ms vibration apply for -40 < d < -20 and
                                // for -80 < d < -60.
                                if ((DangerousMIDlet.logs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -20 && DangerousMIDlet.logs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -40) || (DangerousMIDlet.logs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -60 && DangerousMIDlet.logs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -80)) {
                                    DangerousMIDlet.player().setHighPose();
                                    vibrate2(200);
                                }
                                // For -60 < d < -40 the player steps 2 px right and any remainder
                                // is undone at once, so this band always leaves the offset at 0.
                                if (DangerousMIDlet.logs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -40 && DangerousMIDlet.logs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -60) {
                                    DangerousMIDlet.player().setMidPose();
                                    DangerousMIDlet.player().move(2, 0);
                                    horizontalOffset -= 2;
                                    if (horizontalOffset != 0) {
                                        DangerousMIDlet.player().move(horizontalOffset, 0);
                                        horizontalOffset = 0;
                                    }
                                }
                                // Beyond the log's reach, d < -80 or d > 60, and in -20 < d < 0,
                                // the pose is reset.
                                if ((DangerousMIDlet.logs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < -80) || (DangerousMIDlet.logs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > 60))
                                    DangerousMIDlet.player().resetPose();
                                if (DangerousMIDlet.logs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() < 0 && DangerousMIDlet.logs()[index].getSprite().getY() - DangerousMIDlet.player().getSprite().getY() > -20)
                                    DangerousMIDlet.player().resetPose();
                            }
                        }

//Grzybek
                        if (DangerousMIDlet.mushrooms()[index].isActive()){
                            // A shot removes the mushroom with no lane test, but player contact
                            // requires the same lane.
                            if (DangerousMIDlet.mushrooms()[index].getSprite().collidesWith(DangerousMIDlet.shot().getSprite(), false)) {
                                DangerousMIDlet.shot().deactivate();
                                DangerousMIDlet.mushrooms()[index].deactivate();
                            }
                            if (DangerousMIDlet.mushrooms()[index].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false)&&(DangerousMIDlet.mushrooms()[index].getLane() == DangerousMIDlet.player().getLane())) {

                                DangerousMIDlet.player().health = DangerousMIDlet.player().health - 2;
                                vibrate2(500);
                                DangerousMIDlet.mushrooms()[index].deactivate();
                                if (DangerousMIDlet.player().health <= 0) {
                                    // Explosions always take the first of the 4 free slots. When
                                    // all 4 are busy, nothing is shown, but damage, score and game
                                    // over still apply.
                                    for (cursor = 0; cursor < 4; cursor++) {
                                        if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                            setSpritePosition(cursor, DangerousMIDlet.player().getSprite().getX() - 20, DangerousMIDlet.player().getSprite().getY() - 20);
                                            break;
                                        }
                                    }
                                    vibrate2(1000);
                                    // Here health at 0 or below costs a life and ends the game
                                    // right away with death cause 0. Lives are not consulted.
                                    // Example: health 2 minus 2 gives 0, which ends the game.
                                    DangerousMIDlet.loseLife();
                                    DangerousMIDlet.setGameOver(true);
                                    DangerousMIDlet.player().setDeathCause(0);
                                }
                            }
                        }

//Grzybek kolizje
                        if (DangerousMIDlet.mushroomEnemies()[index].isActive()) {
                            if (DangerousMIDlet.mushroomEnemies()[index].getSprite().collidesWith(DangerousMIDlet.shot().getSprite(), false)) {
                                if (DangerousMIDlet.shot().getLane() == DangerousMIDlet.mushroomEnemies()[index].getLane()) {
                                    for (cursor = 0; cursor< 4; cursor++) {
                                        if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                            setSpritePosition(cursor, DangerousMIDlet.mushroomEnemies()[index].getSprite().getX() - 20, DangerousMIDlet.mushroomEnemies()[index].getSprite().getY() - 20);
                                            break;
                                        }
                                    }
                                    DangerousMIDlet.mushroomEnemies()[index].deactivate();
                                    DangerousMIDlet.shot().deactivate();
                                    count += 10*DangerousMIDlet.getScoreMultiplier();
                                }
                            }

                            if (DangerousMIDlet.mushroomEnemies()[index].getSprite().collidesWith(DangerousMIDlet.player().getHitbox(), false)) {
                                if (DangerousMIDlet.player().getLane() == DangerousMIDlet.mushroomEnemies()[index].getLane()) {
                                    // Health must stay above 3 to absorb a 3-point hit: 4 leaves
                                    // 1, while 3 costs a life instead and health is not lowered.
                                    // Destroying the enemy by contact still awards 10 ×
                                    // multiplier.
                                    if (DangerousMIDlet.player().health > 3) {
                                        vibrate2(700);
                                        DangerousMIDlet.player().health = DangerousMIDlet.player().health - 3;

                                        for (cursor = 0; cursor < 4; cursor++) {
                                            if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                                setSpritePosition(cursor, DangerousMIDlet.mushroomEnemies()[index].getSprite().getX() - 20, DangerousMIDlet.mushroomEnemies()[index].getSprite().getY() - 20);
                                                break;
                                            }
                                        }
                                        DangerousMIDlet.mushroomEnemies()[index].deactivate();
                                        count += 10*DangerousMIDlet.getScoreMultiplier();
                                    } else {
                                        // On this branch the enemy stays active, and the game ends
                                        // only once no lives remain.
                                        DangerousMIDlet.loseLife();
                                        vibrate2(1000);
                                        if (DangerousMIDlet.getLives() <= 0) {
                                            DangerousMIDlet.setGameOver(true);
                                            DangerousMIDlet.player().setDeathCause(2);
                                        }
                                    }
                                }
                            }
                        }
                    }
//Czerwone pająki
                    for (index = 0; index< 3; index++) {
                        if (DangerousMIDlet.redSpiders()[index].isActive()) {
                            for (altIndex = 0; altIndex < 2; altIndex++) {
                                // Each of the 2 bullets is tested. A hit removes the spider and
                                // the bullet and gives 4 × multiplier.
                                if (DangerousMIDlet.bullets()[altIndex].isActive() && DangerousMIDlet.redSpiders()[index].getSprite().collidesWith(DangerousMIDlet.bullets()[altIndex].getSprite(), false)) {
                                    for (cursor = 0; cursor< 4; cursor++) {
                                        if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                            setSpritePosition(cursor, DangerousMIDlet.redSpiders()[index].getSprite().getX() - 30, DangerousMIDlet.redSpiders()[index].getSprite().getY() - 20);
                                            break;
                                        }
                                    }
                                    DangerousMIDlet.redSpiders()[index].deactivate();
                                    count += 4*DangerousMIDlet.getScoreMultiplier();
                                    DangerousMIDlet.bullets()[altIndex].deactivate();
                                }
                            }
                            // Contact always removes the spider, with an explosion 50 px left of
                            // and 40 px above it. Above 3 health the player loses 3. Otherwise a
                            // life is lost, and only with no lives left is the player's explosion
                            // shown and the game ended.
                            if(DangerousMIDlet.redSpiders()[index].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false)&&(DangerousMIDlet.redSpiders()[index].getLane() == DangerousMIDlet.player().getLane())) {
                                for (cursor = 0; cursor< 4; cursor++) {
                                    if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                        setSpritePosition(cursor, DangerousMIDlet.redSpiders()[index].getSprite().getX() - 50, DangerousMIDlet.redSpiders()[index].getSprite().getY() - 40);
                                        break;
                                    }
                                }
                                if(DangerousMIDlet.player().health>3) {
                                    vibrate2(700);
                                    DangerousMIDlet.player().health = DangerousMIDlet.player().health - 3;
                                }
                                else{
                                    vibrate2(1000);
                                    DangerousMIDlet.loseLife();
                                    if(DangerousMIDlet.getLives()<=0) {
                                        for (cursor = 0; cursor< 4; cursor++) {
                                            if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                                setSpritePosition(cursor, DangerousMIDlet.player().getSprite().getX() - 20, DangerousMIDlet.player().getSprite().getY() - 20);
                                                break;
                                            }
                                        }
                                        DangerousMIDlet.setGameOver(true);
                                        DangerousMIDlet.player().setDeathCause(0);
                                    }
                                }
                              DangerousMIDlet.redSpiders()[index].deactivate();
                            }
                        }
//Latające drony
                        if (DangerousMIDlet.drones()[index].isActive()) {
                            if (DangerousMIDlet.drones()[index].getSprite().collidesWith(DangerousMIDlet.player().getSprite(), false) && (DangerousMIDlet.drones()[index].getLane() == DangerousMIDlet.player().getLane())) {
                                // The drone's Y minus the player's Y must be below 58. Each hit
                                // costs 1 health and a 200 ms vibration. The push-away and the
                                // drone's removal happen on every hit, including a fatal one.
                                if(DangerousMIDlet.player().getSprite().getY() - DangerousMIDlet.drones()[index].getSprite().getY() > -58) {
                                    vibrate2(200);
                                    DangerousMIDlet.player().health--;
                                    if (DangerousMIDlet.player().health <= 0) {
                                        for (cursor = 0; cursor< 4; cursor++) {
                                            if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                                setSpritePosition(cursor, DangerousMIDlet.player().getSprite().getX() - 20, DangerousMIDlet.player().getSprite().getY() - 20);
                                                break;
                                            }
                                        }

                                        vibrate2(1000);
                                        DangerousMIDlet.loseLife();
                                        DangerousMIDlet.setGameOver(true);
                                        DangerousMIDlet.player().setDeathCause(0);
                                    }


                                    DangerousMIDlet.player().pushAwayFrom(DangerousMIDlet.drones()[index].getSprite().getX(), DangerousMIDlet.drones()[index].getSprite().getY());
                                    DangerousMIDlet.drones()[index].deactivate();
                                }
                            }
                                // A drone at or left of laneX[lane] + 10 bursts in a large
                                // explosion 60 px up-left of it. It is removed only when a
                                // large-explosion slot is free. Otherwise it stays and tries again
                                // next frame.
                                if (laneX[DangerousMIDlet.drones()[index].getLane()]+ 10 >= DangerousMIDlet.drones()[index].getSprite().getX()) {
                                    for (cursor = 0; cursor < 4; cursor++)
                                        if (!DangerousMIDlet.largeExplosions()[cursor].isActive()) {
                                            DangerousMIDlet.largeExplosions()[cursor].start(DangerousMIDlet.drones()[index].getSprite().getX() - 60, DangerousMIDlet.drones()[index].getSprite().getY() - 60);
                                            DangerousMIDlet.drones()[index].deactivate();
                                            break;
                                        }
                                }
                        }
                    }
                }catch (Exception e) {
                    // An exception anywhere in the block above abandons the rest of that block for
                    // this frame. The boss, armored and ground checks below still run.
                    e.printStackTrace();
                }

                // Trafienia pocisków w bossy i opancerzonych przeciwników
                for (DangerousMIDlet.setBossIndex(midlet, 0); DangerousMIDlet.getBossIndex(midlet) < 2; DangerousMIDlet.nextBossIndex(midlet)) {
                    for (altIndex = 0; altIndex < 2; altIndex++){
                        if (DangerousMIDlet.bosses()[DangerousMIDlet.getBossIndex(midlet)].isActive()) {
                            // The boss index lives in the midlet and is read through accessors.
                            // The web index is handled the same way.
                            if (DangerousMIDlet.bosses()[DangerousMIDlet.getBossIndex(midlet)].isActive() && DangerousMIDlet.bullets()[altIndex].isActive() && DangerousMIDlet.bosses()[DangerousMIDlet.getBossIndex(midlet)].getSprite().collidesWith(DangerousMIDlet.bullets()[altIndex].getSprite(), false)) {
                                // dy and dx are bullet minus boss. A bullet with dy < 40 counts
                                // only at or right of the boss X. A bullet with 40 < dy < 88
                                // counts only left of it. At dy = 40 or dy >= 88 the bullet misses
                                // even when the sprites overlap.
                                if (((DangerousMIDlet.bullets()[altIndex].getSprite().getY() - DangerousMIDlet.bosses()[DangerousMIDlet.getBossIndex(midlet)].getSprite().getY()<40) && ((DangerousMIDlet.bullets()[altIndex].getSprite().getX() - DangerousMIDlet.bosses()[DangerousMIDlet.getBossIndex(midlet)].getSprite().getX()>-1))) || (((DangerousMIDlet.bullets()[altIndex].getSprite().getY() - DangerousMIDlet.bosses()[DangerousMIDlet.getBossIndex(midlet)].getSprite().getY()<88) && (DangerousMIDlet.bullets()[altIndex].getSprite().getY() - DangerousMIDlet.bosses()[DangerousMIDlet.getBossIndex(midlet)].getSprite().getY()>40))&&((DangerousMIDlet.bullets()[altIndex].getSprite().getX() - DangerousMIDlet.bosses()[DangerousMIDlet.getBossIndex(midlet)].getSprite().getX()<0)))) {
                                    DangerousMIDlet.bosses()[DangerousMIDlet.getBossIndex(midlet)].hitPoints--;
                                    // The kill needs hit points to land exactly on 0. It gives 40
                                    // × multiplier and an explosion 33 px left of and 40 px below
                                    // the boss origin. Any other hit shows the hit effect 10 px
                                    // above the bullet and gives 20 × multiplier.
                                    if (DangerousMIDlet.bosses()[DangerousMIDlet.getBossIndex(midlet)].hitPoints == 0) {
                                        try {
                                            for (cursor = 0; cursor < 4; cursor++) {
                                                if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                                    setSpritePosition(cursor, DangerousMIDlet.bosses()[DangerousMIDlet.getBossIndex(midlet)].getSprite().getX() - 33, DangerousMIDlet.bosses()[DangerousMIDlet.getBossIndex(midlet)].getSprite().getY() + 40);
                                                    break;
                                                }
                                            }
                                            DangerousMIDlet.bosses()[DangerousMIDlet.getBossIndex(midlet)].deactivate();
                                            count += 40*DangerousMIDlet.getScoreMultiplier();
                                            DangerousMIDlet.bullets()[altIndex].deactivate();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        DangerousMIDlet.setEffectKind(false);
                                        DangerousMIDlet.hitEffect().start(DangerousMIDlet.bullets()[altIndex].getSprite().getX(), DangerousMIDlet.bullets()[altIndex].getSprite().getY() - 10);
                                        count += 20*DangerousMIDlet.getScoreMultiplier();
                                        DangerousMIDlet.bullets()[altIndex].deactivate();
                                    }
                                }
                            }
                        }
                        // This sits inside the boss and bullet loops, so it runs once per boss
                        // index. A bullet that hit is already inactive on the second pass and
                        // cannot count twice. A hit needs bullet X minus enemy X below 2.
                        for (index = 0; index< 3; index++)
                            if (DangerousMIDlet.armoredEnemies()[index].isActive())
                                if (DangerousMIDlet.bullets()[altIndex].isActive()) {
                                    if (DangerousMIDlet.armoredEnemies()[index].isActive() && DangerousMIDlet.armoredEnemies()[index].getSprite().collidesWith(DangerousMIDlet.bullets()[altIndex].getSprite(), false)) {
                                        if (DangerousMIDlet.bullets()[altIndex].getSprite().getX() - DangerousMIDlet.armoredEnemies()[index].getSprite().getX() < 2) {
                                            DangerousMIDlet.armoredEnemies()[index].hitPoints--;
                                            // Zero hit points gives 20 × multiplier and an
                                            // explosion 30 px left of and 20 px above the bullet.
                                            // Any other hit gives 10 × multiplier. Either way the
                                            // bullet is removed.
                                            if (DangerousMIDlet.armoredEnemies()[index].hitPoints == 0) {
                                                try {
                                                    for (cursor = 0; cursor < 4; cursor++) {
                                                        if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                                            setSpritePosition(cursor, DangerousMIDlet.bullets()[altIndex].getSprite().getX() - 30, DangerousMIDlet.bullets()[altIndex].getSprite().getY() - 20);
                                                            break;
                                                        }
                                                    }
                                                    DangerousMIDlet.armoredEnemies()[index].deactivate();
                                                    count += 20*DangerousMIDlet.getScoreMultiplier();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                DangerousMIDlet.setEffectKind(true);
                                                DangerousMIDlet.hitEffect().start(DangerousMIDlet.bullets()[altIndex].getSprite().getX(), DangerousMIDlet.bullets()[altIndex].getSprite().getY() - 10);
                                                count += 10*DangerousMIDlet.getScoreMultiplier();
                                            }
                                            DangerousMIDlet.bullets()[altIndex].deactivate();
                                        }
                                    }
                                }
                    }
                }

                // A ground hazard hit by a shot needs a lane match and gives no score. Player
                // contact uses the hitbox with no lane test, and the hazard is always removed
                // afterwards.
                for (altIndex = 0; altIndex < 5; altIndex++) {
                            if (DangerousMIDlet.groundHazards()[altIndex].isActive()) {
                                if (DangerousMIDlet.groundHazards()[altIndex].getSprite().collidesWith(DangerousMIDlet.shot().getSprite(), false)&&(DangerousMIDlet.groundHazards()[altIndex].getLane() == DangerousMIDlet.shot().getLane())) {
                                    for (cursor = 0; cursor< 4; cursor++) {
                                        if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                            setSpritePosition(cursor, DangerousMIDlet.groundHazards()[altIndex].getSprite().getX() - 20, DangerousMIDlet.groundHazards()[altIndex].getSprite().getY() - 20);
                                            break;
                                        }
                                    }
                                    DangerousMIDlet.shot().deactivate();
                                    DangerousMIDlet.groundHazards()[altIndex].deactivate();
                                }
                                if (DangerousMIDlet.groundHazards()[altIndex].getSprite().collidesWith(DangerousMIDlet.player().getHitbox(), false)) {
                                    for (cursor = 0; cursor< 4; cursor++) {
                                        if (!DangerousMIDlet.explosions()[cursor].isActive()) {
                                            setSpritePosition(cursor, DangerousMIDlet.groundHazards()[altIndex].getSprite().getX() - 35, DangerousMIDlet.groundHazards()[altIndex].getSprite().getY() - 50);
                                            break;
                                        }
                                    }
                                    // Same health rule as the other 3-point hits: above 3 the
                                    // player loses 3 health. Otherwise a life is lost, and the
                                    // game ends only once no lives remain.
                                    if (DangerousMIDlet.player().health > 3) {
                                        DangerousMIDlet.player().health = DangerousMIDlet.player().health - 3;
                                        vibrate2(700);
                                    } else {
                                        vibrate2(1000);
                                        DangerousMIDlet.loseLife();
                                        if (DangerousMIDlet.getLives() <= 0) {
                                            DangerousMIDlet.setGameOver(true);
                                            DangerousMIDlet.player().setDeathCause(0);
                                        }
                                    }
                                    DangerousMIDlet.groundHazards()[altIndex].deactivate();
                                }
                            }

                    // Lane enemies are checked inside the ground hazard loop, once for each
                    // altIndex from 0 to 4. Their own try means an exception for one index skips
                    // only that index.
                    try
                    {
                            if(DangerousMIDlet.laneEnemies()[altIndex].isActive()){

                                // The shot must be active and in the enemy's lane. A hit gives 4 ×
                                // multiplier.
                                if(DangerousMIDlet.laneEnemies()[altIndex].getSprite().collidesWith(DangerousMIDlet.shot().getSprite(), false)&&(DangerousMIDlet.shot().isActive())){
                                    if(DangerousMIDlet.shot().getLane() == DangerousMIDlet.laneEnemies()[altIndex].getLane()) {
                                        for(cursor =0; cursor<4; cursor++){
                                            if(DangerousMIDlet.explosions()[cursor].isActive()==false){
                                                setSpritePosition(cursor, DangerousMIDlet.laneEnemies()[altIndex].getSprite().getX() - 20, DangerousMIDlet.laneEnemies()[altIndex].getSprite().getY() - 40);
                                                break;
                                            }
                                        }
                                        DangerousMIDlet.laneEnemies()[altIndex].deactivate();
                                        DangerousMIDlet.shot().deactivate();
                                        count+=4*DangerousMIDlet.getScoreMultiplier();
                                    }
                                }
                                if(DangerousMIDlet.laneEnemies()[altIndex].getSprite().collidesWith(DangerousMIDlet.player().getHitbox(), false)){
                                    // Contact requires the same lane and player Y minus enemy Y
                                    // above -60. On the life-loss branch the enemy stays active.
                                    if(DangerousMIDlet.player().getLane() == DangerousMIDlet.laneEnemies()[altIndex].getLane()&&(DangerousMIDlet.player().getSprite().getY() - DangerousMIDlet.laneEnemies()[altIndex].getSprite().getY() > -60)){
                                        if(DangerousMIDlet.player().health> 3){
                                            vibrate2(700);
                                            DangerousMIDlet.player().health = DangerousMIDlet.player().health - 3;
                                            for(cursor =0; cursor<4; cursor++){
                                                if(DangerousMIDlet.explosions()[cursor].isActive()==false){
                                                    setSpritePosition(cursor, DangerousMIDlet.laneEnemies()[altIndex].getSprite().getX() - 20, DangerousMIDlet.laneEnemies()[altIndex].getSprite().getY() - 40);
                                                    break;
                                                }
                                            }

                                            DangerousMIDlet.laneEnemies()[altIndex].deactivate();
                                            count+=4*DangerousMIDlet.getScoreMultiplier();
                                        }
                                        else{
                                            vibrate2(1000);
                                            DangerousMIDlet.loseLife();
                                            if(DangerousMIDlet.getLives()<=0) {
                                                DangerousMIDlet.setGameOver(true);
                                                DangerousMIDlet.player().setDeathCause(2);
                                            }
                                        }
                                    }
                                }
                            }
                    }
                    catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
    }
}
