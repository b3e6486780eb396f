/*
 * Describes an image grid snippet as Gson reads it: optional top and bottom containers around a
 * list of item groups, plus an outsideContainer flag that picks two height ratios.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ImageGridSnippetType1Data(
    @SerializedName("top_container") @Expose
    val topContainerData: TopContainerData? = null,
    @SerializedName("items") @Expose
    val items: List<ImageGridSnippetType1ItemData?>? = null,
    @SerializedName("bottom_container") @Expose
    val bottomContainerData: BottomContainerData? = null,
    @SerializedName("outside_container") @Expose
    val outsideContainer: Boolean? = null
) : BaseSnippetConfig(), Parcelable {

    /**
     * Only an explicit true picks the larger values, so null and false both give 0.6 and 0.7; true
     * gives 0.85 and 0.95.
     */
    val shortRatio
        get() = if (outsideContainer == true) 0.85 else 0.6
    val tallRatio
        get() = if (outsideContainer == true) 0.95 else 0.7

    companion object
}
