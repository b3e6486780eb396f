/*
 * Describes one image-text snippet whose fields Gson fills from keys such as "left_image", "tag1",
 * "tag2" and "right_container". The class exposes those fields through shared provider interfaces
 * for title, image, tag, background colour, click action and identity. When Gson is built to
 * honour @Expose, isLoading and id are skipped, so they never come from JSON that way. Loading
 * state instead arrives through onValueChanged, which overwrites isLoading.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.interfaces.ValueChangeListener

data class V2ImageTextSnippetType60Data(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("tag1")
    override val tagData: TagSnippetData? = null,
    @Expose
    @SerializedName("tag2")
    val tagData2: TagSnippetData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("left_image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("right_container")
    val rightContainer: SnippetType3RightContainerData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("should_hide_shadow")
    val shouldHideShadow: Boolean? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @JvmField
    var isLoading: Boolean? = null,
    override val id: String? = null
) : InteractiveBaseSnippetData(), SnippetItem, TitleSubtitleData, AnimatableItem,
    ImageDataProvider, TagDataProvider, BackgroundColorProvider, ValueChangeListener, Identifiable {


    /**
     * Copies the reported value into isLoading with no checks. A null value returns the flag to
     * its default unset state.
     */
    override fun onValueChanged(value: Boolean?) {
        isLoading = value
    }
}
