/*
 * Models one tip pill as a Gson-parsed, tracked SnippetItem. It holds the amount or percentage,
 * the label text, an image, optional top and bottom ZTipTagContainerData bands and, for a custom
 * tip card, a ZTipInputTextData field. Fields without @Expose, such as the currency, the custom
 * tip amount and the view index, carry no JSON key of their own.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and keys
 * missing from the JSON keep their defaults; for example, markDownVersion stays 1 and
 * customTipCard stays false rather than null.
 */
data class ZTipPillViewData(

    @Expose
    @SerializedName("custom_tip_card")
    val customTipCard: Boolean? = false,

    @Expose
    @SerializedName("is_enlarged")
    val isEnlarged: Boolean? = null,

    @Expose
    @SerializedName("top_container")
    val topContainer: ZTipTagContainerData? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: ZTipTagContainerData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("text")
    var text: String? = null,

    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null,

    @Expose
    @SerializedName("is_markdown")
    val isMarkdown: Int? = null,

    @Expose
    @SerializedName("markdown_version")
    var markDownVersion: Int? = 1,

    @Expose
    @SerializedName("amount")
    var amount: Double? = null,

    @Expose
    @SerializedName("percentage")
    var percentage: Int? = null,

    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,

    @Expose
    @SerializedName("textfield")
    val textfield: ZTipInputTextData? = null,

    @Expose
    @SerializedName("tips_animation")
    val tipsAnimation: DuplicateViewAnimatorData? = null,

    @Expose
    @SerializedName("is_selected")
    var isSelected: Boolean? = null,

    @Expose
    @SerializedName("radius")
    var tipRadius: Float? = null,

    @Expose
    @SerializedName("height")
    var height: Float? = null,

    var viewindex: Int = 0,
    var mostTippedAmount: Double? = null,
    var currency: String? = null,
    var customTipAmount: String? = null,
    var suffixIconData: IconData? = null,
    var snippetId: String? = null

) : BaseTrackingData(), SnippetItem {
    // The pill's position among its container's children, as the tip views read it.
    var viewIndex: Int
        get() = viewindex
        set(value) {
            // Writes through to the constructor field viewindex, so unlike a plain body property
            // the change takes part in equals, hashCode and copy.
            viewindex = value
        }


}
