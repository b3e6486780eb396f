/*
 * Holds the content of one image-text snippet: titles, three subtitles, two buttons, a stepper,
 * background colour, id, click actions and a left image, each filled by Gson from the JSON key
 * named in its annotation. Several interfaces expose this one object to shared snippet code, with
 * the "stepper" field reached through stepperData. Value changes arrive through onValueChanged and
 * are stored in the mutable isLoading flag. isLoading has no Gson annotations, and
 * secondaryClickActions has no default, so Kotlin callers must always pass it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type80

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataHolder
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.StepperDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.interfaces.ValueChangeListener

/**
 * The JSON key "subtitle1" fills subtitle2Data and "subtitle2" fills subtitle3Data, so each key
 * number is one lower than its property name.
 */
data class ZV3ImageTextSnippetDataType80(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("stepper") val stepper: StepperData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    var isLoading: Boolean? = null,
    override val secondaryClickActions: List<ActionItemData>?,
) : InteractiveBaseSnippetData(),
    Subtitle2DataHolder,
    SnippetItem,
    AnimatableItem,
    BackgroundColorProvider,
    Identifiable,
    StepperDataProvider,
    ValueChangeListener {

    // Exposes the "stepper" field through the stepper provider contract.
    override val stepperData: StepperData?
        get() = stepper

    /**
     * Stores the incoming value, null included, as the loading flag; the renderer in this package
     * also writes this field directly when a loading payload arrives.
     */
    override fun onValueChanged(value: Boolean?) {
        isLoading = value
    }
}
