/*
 * Holds the data for one radio-option snippet as Gson reads it from JSON, with every field marked
 * `@Expose` under its own JSON key. It plugs into the shared snippet interfaces for title,
 * subtitle, image, id and tracking, and hands out its payload as its value. Only
 * `isDefaultSelected` and `shouldShowRadioButton` are `var`, so the renderer and the view can
 * change selection and radio state after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.interfaces.ValueProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Every field defaults to null, so keys missing from the JSON stay null. The two Boolean flags
 * treat null on its own terms: the view treats a null `shouldShowRadioButton` as showing the
 * radio, and a null `isDefaultSelected` as unchecked.
 */
data class RadioButtonDataType8(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,
    @Expose
    @SerializedName("tag")
    val tagData: TagSnippetData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("top_left_image")
    val topLeftImageData: ImageData? = null,
    @Expose
    @SerializedName("default_selected")
    var isDefaultSelected: Boolean? = null,
    @Expose
    @SerializedName("should_show_radio_button")
    var shouldShowRadioButton: Boolean? = null,
    @Expose
    @SerializedName("rating_snippet")
    val ratingData: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("payload")
    @Expose
    val payload: ActionItemData? = null
) : BaseTrackingData(), TitleSubtitleData, ImageDataProvider, SnippetItem, Identifiable, AnimatableItem, ValueProvider {

    /**
     * Returns `payload`, not `clickAction`, so callers reading the `ValueProvider` value of a
     * selected option get the payload action.
     */
    override val value: Any?
        get() = payload

    /** Whether the option can be picked: it shows a radio button (null when the API did not say). */
    fun getIsSelectable(): Boolean? = shouldShowRadioButton
}
