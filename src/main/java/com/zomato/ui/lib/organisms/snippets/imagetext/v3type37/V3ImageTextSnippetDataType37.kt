/*
 * Holds the content of one image-text snippet: a media item, a title, small left and right images
 * and a click action, read from JSON under the keys shown. It also carries values used only for
 * layout: background color, span config, a magnifying factor and a minimum title line count. Those
 * four have no @Expose or @SerializedName annotation, so whether JSON fills them depends on how
 * Gson is set up.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type37

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.PreferenceToggleListener
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.media.Media

/**
 * titleMinLines defaults to Int.MIN_VALUE, which is below V3ImageTextView.DEFAULT_MIN_LINES, so an
 * empty title hides the dummy title. A null magnifyingFactor makes the renderer fall back to 1.08.
 */
data class  V3ImageTextSnippetDataType37(
        @Expose
        @SerializedName("media")
        val media: Media? = null,
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose
        @SerializedName("left_image")
        val leftImage: ImageData? = null,
        @Expose
        @SerializedName("right_image")
        val rightImage: ImageData? = null,
        override var bgColor: ColorData?,
        override var spanLayoutConfig: SpanLayoutConfig?,
        val magnifyingFactor: Float?,
        val titleMinLines: Int = Int.MIN_VALUE,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData?) : BaseSnippetData(), AnimatableItem, TitleProvider, BackgroundColorProvider, SpanConfigAware, SnippetItem, PreferenceToggleListener
