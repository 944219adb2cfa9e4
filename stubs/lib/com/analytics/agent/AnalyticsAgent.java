// Stand-in for the analytics service's com.analytics.agent.AnalyticsAgent (not served here): records events on this device only (kept in memory and logged).
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsAgent {
    private static final String TAG = "AnalyticsAgent";
    private static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    public static class Event {
        public final String eventId;
        public final Map<String, String> values;
        public final long time;

        Event(String eventId, Map<String, String> values, long time) {
            this.eventId = eventId;
            this.values = values;
            this.time = time;
        }
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        Map<String, String> copy = values == null ? new HashMap<String, String>() : new HashMap<String, String>(values);
        events.add(new Event(eventId, copy, System.currentTimeMillis()));
        Log.i(TAG, eventId + " " + copy);
    }

    /** The events recorded in this process, oldest first. */
    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<Event>(events);
        }
    }
}
