/*
 * Holds the content and styling of one image-and-text snippet: an image, a title, two subtitles, a
 * trailing icon, a click action, and card styling such as background, border, gradient, corners
 * and spacing. Gson fills the fields marked @Expose from the keys named in @SerializedName, and
 * the other fields are set in code. Through the interfaces it implements, list and styling helpers
 * can treat it as a generic snippet, while ImageTextSnippetView binds it field by field.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type45

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.SelectedHolder
import com.zomato.ui.atomiclib.data.interfaces.TextHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.BackgroundStyleData
import com.zomato.ui.atomiclib.data.interfaces.ListAnimatorHolder

class ImageTextSnippetData(
    @Expose @SerializedName("id") override val id: String?,
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("title") override var titleData: TextData?,
    @Expose @SerializedName("subtitle1") override var subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") var subtitle2Data: TextData?,
    @Expose @SerializedName("icon") var iconData: IconData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    @Expose @SerializedName("border_color") override val borderColor: ColorData?,
    @Expose @SerializedName("corners") @get:JvmName("cornerRadiusValue") var cornerRadius: CornerRadiusData?,
    @Expose @SerializedName("show_margin") @get:JvmName("shadowEnabledValue") var isShadowEnabled: Boolean?,
    @Expose @SerializedName("elevation") @get:JvmName("borderVisibleValue") var isBorderVisible: Boolean?,
    @Expose @SerializedName("gradient") override val gradientColorData: GradientColorData?,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @get:JvmName("elevationValue") val elevation: Int?,
    override var text: String? = null,
    @get:JvmName("spacingDataValue") var spacingData: Spacing? = null,
    override var selected: Boolean? = null
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, BackgroundColorProvider,
    SpanConfigAware, TitleSubtitleData, BackgroundStyleData, SpacingWrapper, TextHolder, SelectedHolder, ListAnimatorHolder {
    // This is not a constructor parameter, so every instance starts with null here until it is
    // assigned after construction.
    override var shouldRemoveStateListAnimator: Boolean? = null

    // These overrides expose the renamed properties under the getter names that the implemented
    // interfaces declare, and they return the stored values unchanged, including nulls.
    override fun getCornerRadius(): CornerRadiusData? = cornerRadius

    override fun isShadowEnabled(): Boolean? = isShadowEnabled

    override fun isBorderVisible(): Boolean? = isBorderVisible

    override fun getElevation(): Int? = elevation

    override fun getSpacingData(): Spacing? = spacingData
}
