/*
 * Holds a tour's id, title, subtitle and button text as Gson-mapped private fields, together with
 * the tracking data it inherits; the class is Java-serializable.
 */
package com.zomato.ui.lib.organisms.snippets.tour

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class TourData : BaseTrackingData(), Serializable {
    /**
     * Gson reads each field from the JSON key given in its SerializedName.
     */
    @Expose
    @SerializedName("id")
    private var tourId: TourId? = null

    @Expose
    @SerializedName("title")
    private var titleData: TextData? = null

    @Expose
    @SerializedName("subtitle1")
    private var subtitle1Data: TextData? = null

    @Expose
    @SerializedName("button_text")
    private var buttonTextData: TextData? = null
}
