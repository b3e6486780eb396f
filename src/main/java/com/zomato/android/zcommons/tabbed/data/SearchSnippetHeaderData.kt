/*
 * Open, Serializable Gson model for a search header, holding right-side icon buttons, search bar
 * data, a right image, location header data and a header animation. Every property is a mutable
 * var that defaults to null. Absent keys therefore stay null, and callers or subclasses may assign
 * them later.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData2
import java.io.Serializable

open class SearchSnippetHeaderData : Serializable {
    @Expose
    @SerializedName("right_buttons")
    var rightButtons: List<IconData>? = null

    @Expose
    @SerializedName("search_bar_data")
    var searchBarData: SearchBarData? = null

    @Expose
    @SerializedName("right_image")
    var rightImage: ImageData2? = null

    @Expose
    @SerializedName("location_header_data")
    var locationHeaderData: LocationHeaderData? = null

    @Expose
    @SerializedName("header_animation")
    var headerAnimation: AnimationData? = null
}
