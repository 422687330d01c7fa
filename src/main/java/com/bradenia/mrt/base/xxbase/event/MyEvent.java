/*
 * Static publish-subscribe for integer event codes over one shared listener list guarded by its
 * own lock. The list holds receivers strongly, so a receiver stays registered until it calls
 * unregister.
 */
package com.bradenia.mrt.base.xxbase.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide event codes. sendEvent posts the code on the main thread to the receivers registered
 * when it is sent.
 */
public class MyEvent {

    public interface OnEventListener {
        void onEvent(int code);
    }

    private static final List<OnEventListener> listeners = new ArrayList<>();

    public static void register(OnEventListener listener) {
        synchronized (listeners) {
            // A listener added twice receives each event twice; unregister removes one occurrence.
            listeners.add(listener);
        }
    }

    public static void unregister(OnEventListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public static void sendEvent(final int code) {
        final List<OnEventListener> receivers;
        synchronized (listeners) {
            // The snapshot is taken under the lock. Changes made after sendEvent returns don't
            // affect this delivery, and a receiver may unregister during onEvent without
            // disturbing the loop.
            receivers = new ArrayList<>(listeners);
        }
        // Delivery is posted even when sent from the main thread, so onEvent runs later and never
        // inside the sendEvent call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (OnEventListener listener : receivers) {
                    listener.onEvent(code);
                }
            }
        });
    }
}
