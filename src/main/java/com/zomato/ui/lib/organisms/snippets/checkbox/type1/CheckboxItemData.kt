/*
 * Describes one checkbox row. Gson fills the keyed fields (title, subtitle, checked state,
 * actions, colours, border, alignment), while spacing, radii, offset, visible cards and layout
 * config have no JSON key and are set in code. Most private JSON fields are read through explicit
 * getters, and isChecked is the one private field with a setter, so setChecked is how the checked
 * state changes after parsing. Spacing lives in one field reached three ways: the spacing
 * property, spacingConfiguration and getSpacingData.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.atomiclib.utils.rv.interfaces.TrackableItem
import com.zomato.ui.lib.data.textfield.FormField

class CheckboxItemData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") private val subtitle: TextData? = null,
    @Expose @SerializedName("is_checked") private var isChecked: Boolean? = null,
    @Expose @SerializedName("is_trailing_checkbox") private val isTrailingCheckbox: Boolean? = null,
    @Expose
    @SerializedName("id")
    override var id: String? = null,
    @Expose @SerializedName("bg_color") val color: ColorData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("checked_click_action") private var checkedClickAction: ActionItemData? = null,
    @Expose @SerializedName("unchecked_click_action") private var uncheckedClickAction: ActionItemData? = null,
    @Expose @SerializedName("border_data") private val borderData: Border? = null,
    // Accepted but not stored.
    disable: Boolean? = false,
    var spacing: Spacing? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var border: Border? = null,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null,
    override var shouldAddOffset: Boolean?,
    override var visibleCards: Float? = null,
    @Expose @SerializedName("alignment") val alignment: String? = null,
    val isSelectable: Boolean? = null,
    @Expose @SerializedName("disable_on_error_state") private val disableOnErrorState: Boolean? = false,
) : BaseTrackingData(),
    FormField, SnippetItem, TrackableItem, SpacingWrapper, BackgroundItem, Measurable,
    BackgroundColorProvider, VisibleCardsHolder {
    // Returns the same field that spacingConfiguration reads and writes, so a value set through
    // either is seen here.
    override fun getSpacingData(): Spacing? = spacing

    /** The row's spacing (spacing), under the name the sheets set it by. */
    var spacingConfiguration: Spacing?
        get() = spacing
        set(value) {
            spacing = value
        }


    /** The action a toggle of this row reports to the form as a custom validation event; null for none. */
    @Expose @SerializedName("interaction_data")
    var interactionData: ActionItemData? = null

    // Separate from color, which comes from bg_color; this one fills BackgroundColorProvider and,
    // being declared in the body, is set only after construction or by Gson.
    @Expose @SerializedName("snippet_bg_color")
    override var bgColor: ColorData? = null

    // Private, read only through getShouldRemoveBgColorAndStroke; it stays null when the key is
    // absent.
    @Expose @SerializedName("should_remove_bg_color_and_stroke")
    private var shouldRemoveBgColorAndStroke: Boolean? = null

    fun getShouldRemoveBgColorAndStroke() = shouldRemoveBgColorAndStroke

    fun getUncheckedClickAction() = uncheckedClickAction


    fun getIsChecked() = isChecked

    fun getIsTrailingCheckbox() = isTrailingCheckbox

    // Accepts null, so the checked state can go back to unset as well as to true or false.
    fun setChecked(isChecked: Boolean?) {
        this.isChecked = isChecked
    }

    fun getSubtitle() = subtitle

    fun getCheckedClickAction() = checkedClickAction

    // Defaults to false when the row is built in Kotlin without this argument.
    fun getDisableOnErrorState() = disableOnErrorState

    fun getBorderData() = borderData

    // The qualified super call picks SpacingWrapper's implementation of each spacing side from
    // among the implemented interfaces.
    override val bottomSpacing: Int
        get() = super<SpacingWrapper>.bottomSpacing

    override val leftSpacing: Int
        get() = super<SpacingWrapper>.leftSpacing

    override val rightSpacing: Int
        get() = super<SpacingWrapper>.rightSpacing

    override val topSpacing: Int
        get() = super<SpacingWrapper>.topSpacing
}
