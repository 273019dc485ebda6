/*
 * Base class for the Robolectric tests. Its helpers create activities through their full setup,
 * advance the paused main looper by simulated time, and follow the activity starts Android would
 * make. Each test runs in a new application that starts Koin again, so Koin is stopped after every
 * test. idleUntil mixes looper time with real sleeps, so work that finishes on another thread can
 * post its results back.
 */
package com.cytaria.wifi.dynamic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Runs each test in a fresh app; MyApplication starts Koin, so it is stopped after each. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Lets the main looper run for the given time, as the device's clock would. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles until the condition holds, for work that ends on another thread. */
    protected static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // It runs at most 500 rounds of 10 ms looper time plus a 10 ms real sleep, about 5 s each.
        // If the condition never holds it returns quietly and leaves the failure to the caller's
        // assertions.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle(10);
            Thread.sleep(10);
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Starts the activity that {@code from} started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each start can be followed
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no activity started", intent);
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new activity is built with the very same intent, so its extras reach it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }
}
