// Stand-in for Firebase A/B Testing, which is not served here: one experiment a user is in, and its form as a string map.
package com.google.firebase.abt;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    private static final String[] REQUIRED_KEYS = {
        "experimentId", "variantId", "experimentStartTime", "triggerTimeoutMillis", "timeToLiveMillis"
    };

    private final String experimentId;
    private final String variantId;
    private final String triggerEvent;
    private final Date startTime;
    private final long triggerTimeoutMillis;
    private final long timeToLiveMillis;

    public a_2(String experimentId, String variantId, String triggerEvent, Date startTime,
            long triggerTimeoutMillis, long timeToLiveMillis) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEvent = triggerEvent;
        this.startTime = startTime;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
        this.timeToLiveMillis = timeToLiveMillis;
    }

    /** The experiment as a string map; the map is the caller's to change. */
    public Map<String, String> c() {
        Map<String, String> map = new HashMap<>();
        map.put("experimentId", experimentId);
        map.put("variantId", variantId);
        map.put("triggerEvent", triggerEvent == null ? "" : triggerEvent);
        map.put("experimentStartTime", Long.toString(startTime.getTime()));
        map.put("triggerTimeoutMillis", Long.toString(triggerTimeoutMillis));
        map.put("timeToLiveMillis", Long.toString(timeToLiveMillis));
        return map;
    }

    /** Checks that the map names every required field. */
    public static void d(Map<String, String> map) throws AbtException {
        for (String key : REQUIRED_KEYS) {
            if (!map.containsKey(key)) {
                throw new AbtException("The experiment lacks " + key);
            }
        }
    }

    /** Reads an experiment back from its string map. */
    public static a_2 a(Map<String, String> map) throws AbtException {
        d(map);
        try {
            return new a_2(
                    map.get("experimentId"),
                    map.get("variantId"),
                    map.containsKey("triggerEvent") ? map.get("triggerEvent") : "",
                    new Date(Long.parseLong(map.get("experimentStartTime"))),
                    Long.parseLong(map.get("triggerTimeoutMillis")),
                    Long.parseLong(map.get("timeToLiveMillis")));
        } catch (NumberFormatException e) {
            throw new AbtException("The experiment has a malformed number: " + e.getMessage());
        }
    }
}
