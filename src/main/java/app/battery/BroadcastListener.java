/*
 * Carries no intent, so listeners learn only that a broadcast came.
 */
package app.battery;

/**
 * Told by {@link ActionReceiver} kind 0 of each broadcast it receives.
 */
public interface BroadcastListener {
    void onBroadcast();
}
