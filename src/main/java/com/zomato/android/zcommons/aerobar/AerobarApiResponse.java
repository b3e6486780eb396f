/*
 * Gson-mapped response for the aerobar API: each @Expose field is filled from the JSON key named
 * in its @SerializedName, such as "local_aerobars" or "server_timestamp".
 */
package com.zomato.android.zcommons.aerobar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.polling.SubscriberChannel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AerobarApiResponse implements Serializable {

    /**
     * Starts as an empty list, so it stays empty rather than null when the key is missing.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Object> data = new ArrayList<>();

    /**
     * Boxed, so it stays null when the key is missing, which differs from false.
     */
    @SerializedName("is_multi_saved_cart_aerobar_enabled")
    @Expose
    Boolean multiSavedCartAerobarEnabled;

    @SerializedName("subscriber_channel")
    @Expose
    private SubscriberChannel subscriberChannel;

    @SerializedName("local_aerobars")
    @Expose
    private List<LocalAerobarData> localAerobars;

    /**
     * A primitive long, so it is 0 when the key is missing.
     */
    @SerializedName("server_timestamp")
    @Expose
    private long serverTimestamp;

    @SerializedName("config_data")
    @Expose
    private ConfigData configData;
}
