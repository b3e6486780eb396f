/*
 * Describes a tappable image-text snippet read from JSON, holding an id, tag, title, subtitle,
 * image, gradient, button, click action, separator and background colour. The id, tag, subtitle
 * and separator are private and are read through getter functions, and the id reaches callers
 * through Identifiable. secondaryClickActions has no serialization annotations, so it is set only
 * through the constructor. The type 13 view reads these getters when it binds, and it passes the
 * id as the tracking value of the right-button callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

class V2ImageTextSnippetDataType13(
    @SerializedName("id")
    @Expose
    private val itemId: String?,
    @SerializedName("tag")
    @Expose
    private val tag: TagSnippetData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle")
    @Expose
    private var subtitle: TextData?,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    layoutConfigData: LayoutConfigData? = null,
    @SerializedName("separator")
    @Expose
    private var separator : SnippetConfigSeparator? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null
) :
    InteractiveBaseSnippetData(),
    SnippetItem,
    TitleProvider,
    ImageDataProvider,
    AnimatableItem,
    BackgroundColorProvider,
    Identifiable{

    /**
     * This forwards the JSON "id" value, so the Identifiable id is null whenever the payload has
     * no id.
     */
    override val id: String? get() = itemId

    /**
     * These getters are the only way to read the private fields. The view calls getButtonData both
     * at bind time and again at click time.
     */
    fun getButtonData(): ButtonData? = button

    fun getTagData(): TagSnippetData? = tag

    fun getSubtitleData(): TextData? = subtitle

    fun getSeparatorData(): SnippetConfigSeparator? = separator
}
