/*
 * Alternates 50 ms of simulated main-looper time with 50 ms of real sleep, so background threads
 * progress between checks. The condition is tested after each idle and its exceptions pass to the
 * caller. After 300 rounds, about 15 s of sleep, it fails.
 */
package server;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the main looper, its clock following the time that background work (network, timers) takes,
 * until a condition holds.
 */
public final class Looping {

    private Looping() {
    }

    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met");
    }
}
