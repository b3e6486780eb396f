package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * A bottom tab's icons ("images"): the one shown while the tab is selected and the one shown
 * otherwise. Either may be missing.
 */
class Images : Serializable {

    @SerializedName("selected")
    @Expose
    var selected: ImageData? = null

    @SerializedName("unselected")
    @Expose
    var unselected: ImageData? = null
}
