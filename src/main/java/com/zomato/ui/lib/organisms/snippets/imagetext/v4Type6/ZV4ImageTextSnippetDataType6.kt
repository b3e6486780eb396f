/*
 * Models one selectable image-text snippet: JSON keys are mapped through Gson's SerializedName
 * onto texts, a left image, two tags, a button, a separator, and border and background colors for
 * the selected and unselected looks. Selection is held in the mutable isSelected property, which
 * the GroupSelectionItem overrides read and write, so group-selection code and the renderer can
 * flip one card without rebuilding it. The JvmName annotations rename the Kotlin accessors for
 * isSelected and groupId, because their default JVM names would collide with the explicitly
 * declared isSelected(), setSelected() and getGroupId() overrides.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6

import com.zomato.ui.atomiclib.data.interfaces.ListAnimatorHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.GroupSelectionItem
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * As a data class, equals and hashCode cover every constructor property, including the mutable
 * isSelected, so an instance compares differently before and after its selection is toggled.
 */
data class ZV4ImageTextSnippetDataType6(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("right_tag")
    @Expose
    val rightTag: TagSnippetData? = null,
    @SerializedName("top_tag")
    @Expose
    val topTag: TagSnippetData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("should_show_radio_button")
    @Expose
    val shouldShowRadioButton: Boolean? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("selected_border_color")
    @Expose
    val selectedBorderColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("selected_bg_gradient")
    @Expose
    val selectedBgGradient: GradientColorData? = null,
    @SerializedName("selected_bg_color")
    @Expose
    val selectedBgColor: ColorData? = null,
    @SerializedName("unselected_bg_color")
    @Expose
    val unselectedBgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("is_selected")
    @Expose
    @get:JvmName("isSelectedValue") @set:JvmName("setSelectedValue") var isSelected: Boolean? = null,

    @SerializedName("group_id")
    @Expose
    @get:JvmName("groupIdValue") val groupId: String? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    val shouldHideBottomSeparator: Boolean? = null,

    val sectionId: Int? = null,

    val postBody: String? = null,

    override var shouldRemoveStateListAnimator: Boolean = true,

    override var bgColor: ColorData? = null

) : InteractiveBaseSnippetData(), ListAnimatorHolder, TitleProvider, SnippetItem, Identifiable, AnimatableItem, GroupSelectionItem, BackgroundColorProvider
{

    // Returns the groupId property through its renamed getter, so the JVM signature getGroupId()
    // belongs only to this override.
    override fun getGroupId(): String? = groupId

    // Returns the stored flag unchanged; null means the JSON had no is_selected value and is
    // passed through to callers rather than treated as false.
    override fun isSelected(): Boolean? = isSelected

    // Only stores the value; nothing here redraws a view, which is why the renderer calls
    // updateRadioAndBorder after changing the flag.
    override fun setSelected(isSelected: Boolean?) {
        this.isSelected = isSelected
    }
}
