package com.Valrolio.batteryhealthchecker;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.lang.reflect.Field;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

/**
 * Plays Android's part for the process lifecycle: creates its initializer before a test, and after
 * it leaves the process owner as a new process has it, since tests share one.
 */
public class ProcessLifecycle extends ExternalResource {
    @Override
    protected void before() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    @Override
    protected void after() {
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        try {
            set(owner, "mRegistry", new LifecycleRegistry(owner));
            set(owner, "mStartedCounter", 0);
            set(owner, "mResumedCounter", 0);
            set(owner, "mPauseSent", true);
            set(owner, "mStopSent", true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
