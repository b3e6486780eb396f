/*
 * Models the referral scratch card page as Gson reads it: snippet results, a header, a has-more
 * paging flag, postback params, a page background colour, a background image, a bottom button and
 * blocker data. Every field is nullable with a null default, so any key missing from the JSON
 * stays null.
 */
package com.zomato.android.zcommons.referralScratchCard

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

@Keep
data class ReferralScratchCardData(
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>? = null,
    @SerializedName(value="header_data",alternate= arrayOf("header"))
    @Expose
    val headerData: ReferralScratchHeaderData? = null,
    @SerializedName("has_more")
    @Expose
    val hasMore: Boolean? = null,
    @SerializedName("postback_params")
    @Expose
    val postBackParams: String? = null,
    @SerializedName("page_background_color")
    @Expose
    val fullScreenBgColor: ColorData? = null,
    @SerializedName("background_image")
    @Expose
    val collapsibleBgImage: ImageData2? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButtonData: ButtonData? = null,
    @SerializedName("blocker_data")
    @Expose
    val blockerData: BlockerItemData? = null
): BaseTrackingData(), Serializable
