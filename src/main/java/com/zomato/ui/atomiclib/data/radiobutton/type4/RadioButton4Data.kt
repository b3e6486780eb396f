/*
 * Describes a type-4 radio-button row parsed from JSON by Gson. Each property is bound to the key
 * in its SerializedName and marked with Expose, and every property defaults to null, so a key
 * missing from the response leaves its property null. The row supplies title, subtitle, image,
 * background and measuring data through the interfaces it implements, and it inherits its tracking
 * fields from BaseTrackingData.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable

/**
 * The default-selected flag, click action and bottom separator are private, so code outside this
 * class cannot read them directly. Border, background colour and the two radii are vars, so they
 * can be changed after parsing.
 */
data class RadioButton4Data(
        @SerializedName("identifier")
        @Expose
        override val id: String? = null,
        @SerializedName("title")
        @Expose
        override val titleData: TextData2? = null,
        @SerializedName("subtitle")
        @Expose
        override val subtitleData: TextData2? = null,
        @SerializedName("left_image")
        @Expose
        override val imageData: ImageData2? = null,
        @SerializedName("default_selected")
        @Expose
        private var isDefaultSelected: Boolean? = null,
        @SerializedName("click_action")
        @Expose
        private val clickAction: ActionItemData? = null,
        @SerializedName("bottom_separator")
        @Expose
        private val separatorData: SnippetConfigSeparatorType? = null,
        @SerializedName("border")
        @Expose
        override var border: Border? = null,
        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData? = null,
        @SerializedName("top_radius")
        @Expose
        override var topRadius: Float? = null,
        @SerializedName("bottom_radius")
        @Expose
        override var bottomRadius: Float? = null) : BaseTrackingData(), Identifiable, TitleSubtitleData,
    ImageDataProvider, AnimatableItem, SnippetItem, BackgroundItem, BackgroundColorProvider, Measurable
