/*
 * Holds one image-text snippet's content, styling, actions and selection state, and is filled from
 * JSON by Gson through the serialized names on its properties. The interface overrides in the body
 * mostly return one of these properties: payload as the value, cornerRadius as the integer, and
 * groupId and isSelected through functions. The JvmName renames on groupId and isSelected keep the
 * property accessors from clashing on the JVM with the getGroupId, isSelected and setSelected
 * functions below. Properties with no serialized name, such as bgColor, spanLayoutConfig,
 * sectionId and postBody, keep their defaults unless code sets them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import com.zomato.ui.atomiclib.data.interfaces.ListAnimatorHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.interfaces.ValueProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.SelectableGroupItem
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3

import java.io.Serializable

/**
 * Every property is nullable or has a default, so any JSON key may be absent. Being a data class,
 * equals, hashCode and copy cover all of these constructor properties, including the private and
 * var ones.
 */
data class ZV3ImageTextSnippetDataType25(
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("unselected_border_color") @Expose val unSelectedBorderColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null,
    @SerializedName("stroke_width") @Expose var strokeWidth: Int? = null,
    @SerializedName("bg_color") @Expose var snippetBgColor: ColorData? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData2? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData2? = null,
    @SerializedName("top_image") @Expose val topImage: ImageData2? = null,
    @SerializedName("top_title") @Expose val topTitle: TextData2? = null,
    @SerializedName("is_inactive") @Expose private val isInactive: Boolean? = false,
    @SerializedName("is_selected") @Expose @get:JvmName("isSelectedValue") @set:JvmName("setSelectedValue") var isSelected: Boolean? = false,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("id") @Expose override var id: String? = null,
    override var shouldRemoveStateListAnimator: Boolean = true,
    @SerializedName("size") @Expose val size: String? = null,
    @SerializedName("payload") @Expose private val payload: ActionItemData? = null,
    @SerializedName("elevation") @Expose val elevation: Float? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val shouldRemoveSubtitleMargin: Boolean? = null,
    @SerializedName("group_id") @Expose @get:JvmName("groupIdValue") val groupId: String? = null,
    @SerializedName("tooltip_data") @Expose val tooltipData: TooltipActionData? = null,
    val sectionId: Int? = null,
    val postBody: String? = null,
    @SerializedName("corner_radius_data") @Expose private var cornerRadiusData: CornerRadiusData? = null,
    @SerializedName("interactive_snippet_data") @Expose val interactiveSnippetData: InteractiveSnippetDataType3? = null,
) : InteractiveBaseSnippetData(), ListAnimatorHolder, AnimatableItem, Serializable, SnippetItem, BackgroundColorProvider, IntegerProvider, TitleSubtitleData, Identifiable, SelectableGroupItem, ValueProvider, SpanConfigAware {

    // Exposes only the private payload action, not the whole item, so ValueProvider callers get
    // that ActionItemData, or null when "payload" was absent.
    override val value: Any? get() = payload
    // Reports the plain cornerRadius field, not cornerRadiusData, so it is null whenever
    // "corner_radius" was omitted.
    override fun getInteger(): Int? = cornerRadius
    override val selectedState: Boolean? get() = isInactive


    // The qualified super call picks SpanConfigAware's own implementation of adjustForSpan.
    override fun adjustForSpan(span: Int): Int = super<SpanConfigAware>.adjustForSpan(span)

    // Reads the groupId property, whose getter is renamed to groupIdValue so it does not collide
    // with this function's JVM signature.
    override fun getGroupId(): String? = groupId

    // Returns the same property that the JvmName-renamed accessors (isSelectedValue and
    // setSelectedValue) read and write, so both paths see one value.
    override fun isSelected(): Boolean? = isSelected

    // Writes straight to the mutable property, so a later isSelected() returns this value; null is
    // stored as given rather than being treated as false.
    override fun setSelected(isSelected: Boolean?) {
        this.isSelected = isSelected
    }
}
