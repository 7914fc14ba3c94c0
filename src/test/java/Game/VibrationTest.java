package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.microemu.device.Device;
import org.microemu.device.DeviceFactory;

/** A hit on the jeep vibrates the phone only while Vibration is On. */
public class VibrationTest {

    static final List<Object> vibrations = new ArrayList<Object>();

    @Test
    public void aHitVibratesOnlyWithVibrationOn() throws Exception {
        Emulator.startGame();
        // The device hands every call on and notes the vibrations.
        final Device device = DeviceFactory.getDevice();
        DeviceFactory.setDevice((Device) Proxy.newProxyInstance(Device.class.getClassLoader(), new Class[] {Device.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("vibrate")) {
                        vibrations.add(args[0]);
                    }
                    return method.invoke(device, args);
                }));
        PlayTest.play();
        DangerousMIDlet.setVibrationOn(false);
        PlayTest.steerTo(PlayTest.firstCannon().getLane());
        Emulator.waitUntil("a hit", 8000, () -> DangerousMIDlet.player().limitLeft < 4);
        // Turned on at once: the next hit, which ends the game, may follow within a few frames.
        DangerousMIDlet.setVibrationOn(true);
        assertEquals(0, vibrations.size());

        Emulator.waitUntil("the last life lost", 20000, () -> DangerousMIDlet.isGameOver());
        Emulator.sleep(300);
        assertTrue(vibrations.size() > 0);
    }
}
