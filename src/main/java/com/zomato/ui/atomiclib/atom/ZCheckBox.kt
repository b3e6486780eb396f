/*
 * Applies CheckBoxItemData to a SushiCheckBox: text, colour and size from the data's text model,
 * the checked state, and a bold or normal weight, keeping the data in currentData.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import com.application.services.partner.R
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxItemData

class ZCheckBox @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.checkboxStyle,
) : SushiCheckBox(ctx, attrs, defStyleAttr) {

    var currentData: CheckBoxItemData? = null

    fun setCheckBoxData(data: CheckBoxItemData?) {
        // Null data leaves the checkbox unchanged.
        data ?: return;
        currentData = data
        data.text.let {
            this.text = it.text
            this.setTextColor(it.getTextColor(ctx))
            // The data's font size counts only when applyFontSize is set, otherwise 13 is used;
            // the size is mapped to a dimension resource and applied in pixels.
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(
                    ZTextView.textSizeResFor(
                        it.fontSize?.takeIf { data.applyFontSize } ?: 13
                    )
                )
            )
        }
        this.isChecked = data.isChecked
        if (data.makeTextStyleBold) {
            this.setTypeface(this.typeface, Typeface.BOLD)
        } else {
            // Creating the typeface with NORMAL drops a bold style set by an earlier bind.
            this.setTypeface(Typeface.create(this.typeface, Typeface.NORMAL))
        }
    }

}
