package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A floating media overlay (picture in picture) of the home tabs: its id and type, the payload
 * parsed for that type ([queryData], a Media for "media"), its collapsed and expanded looks and
 * its expand, dismiss and mute buttons. Tracking data comes from [BaseTrackingData].
 */
class MediaOverlay(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    val queryData: Any? = null,
    @Expose @SerializedName("collapsed_data") val collapsedData: CollapsedData? = null,
    @Expose @SerializedName("expanded_data") val expandedData: MediaOverlayExpandedData? = null,
    @Expose @SerializedName("expand_button") val expandButton: ButtonData? = null,
    @Expose @SerializedName("dismiss_button") val dismissButton: ButtonData? = null,
    @Expose @SerializedName("mute_button") val muteButton: ButtonData? = null
) : BaseTrackingData(), Serializable
