package Game;

import static org.junit.Assert.assertEquals;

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
        // Health for many hits, so that no hit ends the game before Vibration is turned on.
        DangerousMIDlet.player().limitLeft = 99;
        PlayTest.steerTo(PlayTest.firstCannon().getLane());
        Emulator.waitUntil("a hit", 8000, () -> DangerousMIDlet.player().limitLeft < 99);
        assertEquals(0, vibrations.size());

        DangerousMIDlet.setVibrationOn(true);
        final int health = DangerousMIDlet.player().limitLeft;
        Emulator.waitUntil("the next hit", 20000, () -> DangerousMIDlet.player().limitLeft < health);
        Emulator.waitUntil("a vibration", 2000, () -> vibrations.size() > 0);
    }
}
