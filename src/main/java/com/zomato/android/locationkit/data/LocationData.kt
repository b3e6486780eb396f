/*
 * Gson model for a location map screen that groups map data, a GPS message, three buttons, pin
 * info, header, footer, current-location info and a bottom container, each read from its own JSON
 * key. All fields are private, and the class has no constructor parameters or accessors, so Gson
 * sets them through reflection.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.map.MapData
import java.io.Serializable

class LocationData : Serializable {

    /**
     * Each field is nullable and stays null when its key is missing from the JSON.
     */
    @Expose
    @SerializedName("map_data")
    private var mapData: MapData? = null

    @Expose
    @SerializedName("gps_message_data")
    private var gpsMessageData: MessageData? = null

    @Expose
    @SerializedName("confirm_button")
    private var confirmButton: ButtonData? = null

    @Expose
    @SerializedName("map_location_button")
    private var mapLocationButton: ButtonData? = null

    @Expose
    @SerializedName("secondary_button")
    private var secondaryButton: ButtonData? = null

    @Expose
    @SerializedName("pin_location_info")
    private var pinLocationInfo: PinLocationInfo? = null

    @Expose
    @SerializedName("header_info")
    private var headerInfo: HeaderInfo? = null

    @Expose
    @SerializedName("location_map_footer")
    private var locationMapFooter: LocationMapFooter? = null

    @Expose
    @SerializedName("current_location_info")
    private var currentLocationInfo: CurrentLocationInfo? = null

    @Expose
    @SerializedName("bottom_container")
    private var bottomContainer: BottomPromptContainer? = null
}
