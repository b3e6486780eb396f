/*
 * Converts one banner event to JSON with JumboHelper.customEventToJson and hands it to
 * Jumbo.sendEvent as type jevent with an empty tag; any exception from either step is logged, not
 * thrown.
 */
package com.library.zomato.jumbo2;

import com.library.zomato.jumbo2.tables.BannerAnalyticsData;

import org.json.JSONObject;

public final class EventSendTask implements Runnable {

    public final BannerAnalyticsData event;
    public final String tag;

    public EventSendTask(final BannerAnalyticsData event) {
        this.event = event;
        tag = "";
    }

    @Override
    public final void run() {

        try {
            JSONObject payload = JumboHelper.customEventToJson(event);
            Jumbo.sendEvent("jevent", payload, tag, false);
        } catch (Exception e) {
            Jumbo.logException(e);
        }
    }
}
