/*
 * Holds the content for one interactive type 3 snippet: icons, title, click action, a radio
 * dropdown, a stepper, and colours and corner radius, most of it filled from JSON by Gson under
 * the keys in @SerializedName. The click listeners read it through the view's data, using
 * radioDropdownObject and the whole object. The renderer binds instances of this class. Several
 * supertypes come in as overrides here (id, clickAction, secondaryClickActions, bgColor,
 * spanLayoutConfig, shouldRemoveStateListAnimator), so shared list code can use them without
 * knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import com.zomato.ui.atomiclib.data.interfaces.ListAnimatorHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioDropdownObject
import java.io.Serializable

data class InteractiveSnippetDataType3(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("dropdown") @Expose val radioDropdownObject: RadioDropdownObject? = null,
    @SerializedName("stepper") @Expose val stepper: StepperData? = null,
    @SerializedName("disabled_left_icon_color") @Expose val disabledLeftIconColor: ColorData? = null,
    @SerializedName("disabled_right_icon_color") @Expose
    val disabledRightIconColor: ColorData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("snippet_bg_color") @Expose var snippetBgColor: ColorData?= null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var shouldRemoveStateListAnimator: Boolean = true,
    @SerializedName("corner_radius_data") @Expose var cornerRadiusData: CornerRadiusData? = null,
) : InteractiveBaseSnippetData(), ListAnimatorHolder,
    Serializable,
    SnippetItem,
    SpanConfigAware,
    AnimatableItem, BackgroundColorProvider, Identifiable {

    /** [stepper] under the name the interactive type 3 view reads it by. */
    val stepperData: StepperData?
        get() = stepper
}
