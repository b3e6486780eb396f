/*
 * Models a selectable pill snippet. Gson fills its display, selection styling, click and
 * visibility data from JSON keys, and the remaining fields are set in code. It plugs into shared
 * list helpers by implementing the group selection, identity, span layout, animation and
 * background colour interfaces. isSelected is the mutable selection flag that those interfaces
 * read and write.
 */
package com.zomato.ui.lib.organisms.snippets.cart.pill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.GroupSelectionItem
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Fields without SerializedName, such as sectionId, postBody, layoutConfigData and
 * spanLayoutConfig, have no explicit JSON key. The JvmName renames keep the generated property
 * accessors from clashing with the overrides below.
 */
data class PillSnippetType1Data(
    @Expose @SerializedName("title") val titleData: TextData2? = null,
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("bg_gradient") private var bgGradient: GradientColorData? = null,
    @Expose @SerializedName("selection_config") var selectionConfigData: SelectionConfigData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @get:JvmName("isSelectedValue") @set:JvmName("setSelectedValue") var isSelected: Boolean? = false,
    @get:JvmName("groupIdValue") val groupId: String? = null,
    val sectionId: Int? = null,
    val postBody: String? = null,
    val layoutConfigData: LayoutConfigData? = null,
    @Expose @SerializedName("is_hidden") val isHidden: Boolean? = null,
    @Expose @SerializedName("apply_gradient_end_to_end") private var shouldApplyGradientEndToEnd: Boolean? = null
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, BackgroundColorProvider, SpanConfigAware, GroupSelectionItem, Identifiable
{

    // Without @get:JvmName("groupIdValue"), the groupId property getter would compile to
    // getGroupId() and collide with this override on the JVM.
    override fun getGroupId(): String? = groupId

    // Inside the class, isSelected names the property, so this returns the stored flag: false by
    // default, or null if it was set that way. Its getter is renamed isSelectedValue to avoid the
    // same JVM clash.
    override fun isSelected(): Boolean? = isSelected

    // Overwrites the stored flag in place. The setter is renamed setSelectedValue, which keeps
    // this signature unique.
    override fun setSelected(isSelected: Boolean?) {
        this.isSelected = isSelected
    }
}
