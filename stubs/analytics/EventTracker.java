/*
 * Stand-in for the app's analytics reporter (events went to an analytics service that is not
 * rebuilt here): every event is written to the log under the tag "EventTracker" and nowhere else.
 */
package analytics;

import android.content.Context;
import android.util.Log;

public final class EventTracker {
    public static Context context;
    public static boolean appKeyEnabled;

    private EventTracker() {
    }

    public static void logEvent(String event) {
        Log.d("EventTracker", event);
    }

    public static void logEvent(String event, String value) {
        Log.d("EventTracker", event + ": " + value);
    }

    public static void logEvent(String event, String key, String value) {
        Log.d("EventTracker", event + ": " + key + "=" + value);
    }

    public static void logEventWithValue(String event, String value) {
        logEvent(event, value);
    }

    public static void log(String event) {
        logEvent(event);
    }

    public static void log(String event, String value) {
        logEvent(event, value);
    }

    public static void track(String event) {
        logEvent(event);
    }

    public static void track(String event, String value) {
        logEvent(event, value);
    }

    public static void trackEvent(String event) {
        logEvent(event);
    }

    public static void trackEvent(String event, String value) {
        logEvent(event, value);
    }

    public static void logClick(String event) {
        logEvent(event);
    }

    public static void logClick(String event, String value) {
        logEvent(event, value);
    }

    public static void logScreen(String screen) {
        logEvent(screen);
    }
}
