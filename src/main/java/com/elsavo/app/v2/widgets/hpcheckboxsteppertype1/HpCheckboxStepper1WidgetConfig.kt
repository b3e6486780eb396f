/*
 * Holds the parcelable state of one checkbox-stepper row: the server data in snippetData, plus
 * inputType and addingToCartStatus, which the view writes. The type name and view type id are
 * returned through the overrides. equals and hashCode cover all five constructor fields, while
 * isSameItem matches rows only by widgetId. copy gives the view a detached instance to send to the
 * viewModel, so the view's edits stay off the bound one.
 */
package com.elsavo.app.v2.widgets.hpcheckboxsteppertype1

import com.elsavo.network.GsonHolder
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.HPCheckboxStepperWidget1Data
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class HpCheckboxStepper1WidgetConfig(
    val snippetData: HPCheckboxStepperWidget1Data? = null,
    var inputType: String? = null,
    var addingToCartStatus: @RawValue HPStepperView.State2 = HPStepperView.State2.Active(0),
    val type: String = HP_CHECKBOX_STEPPER_1_WIDGET_TYPE,
    val typeInt: Int = HP_CHECKBOX_STEPPER_1_WIDGET_TYPE_INT
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    companion object {
        const val HP_CHECKBOX_STEPPER_1_WIDGET_TYPE = "hp_checkbox_stepper_1_widget"
        const val HP_CHECKBOX_STEPPER_1_WIDGET_TYPE_INT = 178
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpCheckboxStepper1WidgetConfig) return false

        if (snippetData != other.snippetData) return false
        if (inputType != other.inputType) return false
        if (addingToCartStatus != other.addingToCartStatus) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * A null widgetId matches another null. This includes the case where newItem is a different
     * config type.
     */
    override fun isSameItem(newItem: HPWidgetConfig) =
        snippetData?.widgetId == (newItem as? HpCheckboxStepper1WidgetConfig)?.snippetData?.widgetId

    override fun copy(): HPWidgetConfig {

        // Deep copy through a JSON round trip; null if that fails
        val copySnippetData = snippetData?.let {
            try {
                val gson = GsonHolder.gson
                gson.fromJson(gson.toJson(it), HPCheckboxStepperWidget1Data::class.java)
            } catch (e: Exception) {
                null
            }
        }
        val copyInputType = JsonUtils.copyString(inputType)


        // addingToCartStatus is shared, not copied, and type and typeInt take their defaults
        // instead of this instance's values.
        return HpCheckboxStepper1WidgetConfig(copySnippetData, copyInputType, addingToCartStatus).apply {
            copyFrom(this@HpCheckboxStepper1WidgetConfig)
        }
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal configs hash alike.
        var result = snippetData?.hashCode() ?: 0
        result = 31 * result + (inputType?.hashCode() ?: 0)
        result = 31 * result + addingToCartStatus.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

}
