/*
 * Carries a guided-tour flag with a title and subtitle read from JSON; title and subtitle start as
 * empty strings, showOnTap as null.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GuidedTour {

    @SerializedName("show_on_tap")
    @Expose
    private var showOnTap: Boolean? = null

    @SerializedName("title")
    @Expose
    private var title: String? = ""

    @SerializedName("subtitle")
    @Expose
    private var subtitle: String? = ""
}
