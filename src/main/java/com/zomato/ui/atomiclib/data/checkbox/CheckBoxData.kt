/*
 * Describes a checkbox as it arrives in JSON, with every parsed field nullable so that a missing
 * key leaves null rather than a default. isChecked and isCheckboxAnimated are the only mutable
 * properties, so both can change after parsing. CheckBoxItemData.fromCheckBoxData converts this
 * model into the list item form, mapping its nulls to concrete values.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

open class CheckBoxData(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("is_checked")
    var isChecked: Boolean? = null,
    @Expose
    @SerializedName("title")
    val text: TextData2? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData2? = null,
    @Expose
    @SerializedName("is_disabled")
    val isDisabled: Boolean? = null,
    @Expose
    @SerializedName("bg_color")
    val color: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    val clickActionData: ActionItemData? = null,
    @Expose
    @SerializedName("action_ids")
    val actionIds: CheckBoxActionIds? = null,
    @Expose
    @SerializedName("should_animate_checkbox")
    val shouldAnimateCheckbox: Boolean? = null,
    @Expose
    @SerializedName("animation_data")
    val animationData: AnimationData? = null,
    @Expose
    @SerializedName("is_mandatory")
    val isMandatory: Boolean? = null,
    @Expose
    @SerializedName("size")
    val size: String? = null,
    var isCheckboxAnimated: Boolean = false
) : BaseTrackingData(), Serializable {

    /**
     * Empty companion, which lets extension functions be declared on CheckBoxData.Companion.
     */
    companion object
}
