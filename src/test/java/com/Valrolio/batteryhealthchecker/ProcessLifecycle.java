/*
 * Sets the shared ProcessLifecycleOwner back to a state with nothing started, both before and
 * after each test, by writing its private fields through reflection. Before the test, when the
 * application is a d_2, it is passed to a0_2.l.a before the lifecycle provider is set up.
 */
package com.Valrolio.batteryhealthchecker;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.d_2;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.lang.reflect.Field;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays Android's part for the process lifecycle. Tests share one process owner, so before a test
 * it is made new, holding only this test's application, before its initializer is created, and
 * after the test it is made new again.
 */
public class ProcessLifecycle extends ExternalResource {
    @Override
    protected void before() {
        reset();
        if (RuntimeEnvironment.getApplication() instanceof d_2) {
            a0_2.l.a((d_2) RuntimeEnvironment.getApplication());
        }
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    @Override
    protected void after() {
        reset();
    }

    /**
     * A new registry, zero counters and both sent flags true: no activity has started, and pause
     * and stop count as already sent.
     */
    private static void reset() {
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        try {
            set(owner, "mRegistry", new LifecycleRegistry(owner));
            set(owner, "mStartedCounter", 0);
            set(owner, "mResumedCounter", 0);
            set(owner, "mPauseSent", true);
            set(owner, "mStopSent", true);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test as an AssertionError rather than
            // letting it run on stale state.
            throw new AssertionError(e);
        }
    }

    private static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        // Fields are looked up on ProcessLifecycleOwner itself, and setAccessible lets the private
        // ones be written.
        Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
