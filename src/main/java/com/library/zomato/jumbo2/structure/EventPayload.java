package com.library.zomato.jumbo2.structure;

import org.json.JSONObject;

/**
 * One event as stored in the cache: its JSON and whether it carries a device id.
 */
public class EventPayload {

    public final JSONObject data;
    public final boolean hasDeviceId;

    public EventPayload(JSONObject data, boolean hasDeviceId) {
        this.data = data;
        this.hasDeviceId = hasDeviceId;
    }
}
