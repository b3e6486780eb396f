/*
 * Models one interactive snippet as parsed with Gson. The annotated properties map JSON keys to
 * texts, buttons, radio buttons, images, a gradient, actions and a progress list. The unannotated
 * properties at the end hold runtime state, such as whether the animation has played, the current
 * selection and the button state. Title, first subtitle and id serve the snippet interfaces
 * directly, and the second subtitle is exposed through getR2Data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.R2Holder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property,
 * runtime state included. Two instances with the same server fields but a different buttonState or
 * animationPlayed therefore compare unequal. isPaused and animatedValue are read-only, so changing
 * them needs copy.
 */
data class InteractiveSnippetDataType1(
    @SerializedName("state") @Expose private var state: Int? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose private val subtitle2Data: TextData? = null,
    @SerializedName("button") @Expose var defaultButton: ButtonData? = null,
    @SerializedName("button_animating") @Expose val animateButton: ButtonData? = null,
    @SerializedName("audio_url") @Expose val audioData: String? = null,
    @SerializedName("radio_button_1") @Expose val radioButton1: RadioButtonData? = null,
    @SerializedName("radio_button_2") @Expose val radioButton2: RadioButtonData? = null,
    @SerializedName("image_default") @Expose private val imageDefault: ImageData? = null,
    @SerializedName("image_1") @Expose val image1: ImageData? = null,
    @SerializedName("image_2") @Expose val image2: ImageData? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData? = null,
    @SerializedName("corner_radius") @Expose private val cornerRadius: Int? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
    @SerializedName("bg_animation") @Expose private val bgAnimation: AnimationData? = null,
    @SerializedName("success_actions") @Expose private var successList: List<ActionItemData?>? = null,
    @SerializedName("success_action") @Expose var successAction: ActionItemData? = null,
    @SerializedName("image_translate") @Expose var imageTranslate: ImageData? = null,
    @SerializedName("is_translation_enabled") @Expose var isTranslationEnabled: Boolean = false,
    @SerializedName("progress_list") @Expose var progressList: List<Int?>? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    var animationPlayed: Boolean = false,
    var fallback: Boolean = true,
    var shouldCallApi: Boolean = false,
    var isMediaPrepared: Boolean = false,
    var headUrl: String? = null,
    var currentSelection: String? = null,
    var buttonState: String = BUTTON_STATE_NOT_TOSSED,
    val isPaused: Boolean = false,
    val animatedValue: Float? = null,
    var wasAnimating: Boolean? = null
) : BaseSnippetData(), R2Holder, SnippetItem, Identifiable, AnimatableItem {
    // subtitle2Data is private, so callers read the second subtitle through this R2Holder
    // override.
    override fun getR2Data(): TextData? {
        return subtitle2Data
    }

    companion object {
        /**
         * This is the default for buttonState, so a freshly parsed instance starts in this state.
         */
        const val BUTTON_STATE_NOT_TOSSED: String = "not_tossed"
    }

    /** [titleData] under the name the view reads it by. */
    val title: TextData?
        get() = titleData
}
