/*
 * Holds a checkbox as a list item, with non-null TextData3 title and subtitle and plain Boolean
 * flags in place of the nullable JSON values. The companion factory builds it from a CheckBoxData,
 * turning missing flags into false, and the class implements Identifiable and SnippetItem.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

data class CheckBoxItemData(
    override val id: String?,
    var isChecked: Boolean,
    val text: TextData3,
    val subtitle: TextData3,
    val clickActionData: ActionItemData? = null,
    val makeTextStyleBold: Boolean = false,
    val applyFontSize: Boolean = false,
    val isMandatory: Boolean = false
) : Serializable, Identifiable, SnippetItem {

    // Debug form names the type ZCheckboxData
    override fun toString(): String {
        return "ZCheckboxData(id=$id, isChecked=$isChecked, text=$text, subtitle=$subtitle, " +
            "clickActionData=$clickActionData, makeTextStyleBold=$makeTextStyleBold, " +
            "applyFontSize=$applyFontSize, isMandatory=$isMandatory)"
    }

    companion object {
        /**
         * Accepts null. In that case id becomes null, isChecked and isMandatory become false, and
         * text and subtitle are whatever fromTextModel builds from a null model.
         */
        fun fromCheckBoxData(checkBoxData: CheckBoxData?): CheckBoxItemData {
            val factory = TextData3.factory
            return CheckBoxItemData(
                id = checkBoxData?.id,
                isChecked = checkBoxData?.isChecked == true,
                text = factory.fromTextModel(24, checkBoxData?.text, null, null, null, null, null, 0, Int.MIN_VALUE, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, 67108604),
                subtitle = factory.fromTextModel(13, checkBoxData?.subtitle, null, null, null, null, null, 0, Int.MIN_VALUE, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, 67108604),
                clickActionData = checkBoxData?.clickActionData,
                makeTextStyleBold = false,
                applyFontSize = false,
                isMandatory = checkBoxData?.isMandatory == true
            )
        }
    }
}
