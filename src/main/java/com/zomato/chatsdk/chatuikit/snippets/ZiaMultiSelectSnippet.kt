/*
 * Builds one interactive option row by inflating a layout into itself, filling a labels column
 * with one text view per content label and, only for a stepper type, adding a ZStepper to the
 * selection column. The stepper starts from the type's count and maxCount, and its callbacks go to
 * a ZiaStepperListener that holds this view. Through the view, that listener reaches
 * ziaInteractiveChildData and onCountChangeListener and updates them.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromToken

class ZiaMultiSelectSnippet @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    columnSpan: Int = 0,
    val ziaInteractiveChildData: ZiaInteractiveChildData,
    val onCountChangeListener: OnCountChangeListener?
) : LinearLayout(ctx, set, i, columnSpan) {

    val labelsLayout: LinearLayout
    val selectionLayout: LinearLayout
    private val context = ctx

    init {
        val view = View.inflate(context, R.layout.zia_multi_select_option_snippet, this)
        labelsLayout = view.findViewById(R.id.labelsLayout)
        selectionLayout = view.findViewById(R.id.selectionLayout)

        // The inflated root gets the primary surface colour, and this view is sized full width
        // with wrapped height.
        val bgColor = getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        view.setBackgroundColor(bgColor)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        val items = ziaInteractiveChildData.content.labels
        items.forEach {
            val labelTextView = ZTextView(context)
            labelTextView.bindTextData(
                TextData.fromTextModel(
                    12,
                    it.textData
                )
            )
            labelsLayout.addView(labelTextView)
        }

        if(ziaInteractiveChildData.type is ZiaStepperInteractiveType) {
            val stepper = ZStepper(context)
            stepper.setZStepperSizeType(2)

            val currentStepperData = (ziaInteractiveChildData.type as? ZiaStepperInteractiveType)
            // Count and maxCount are only copied when present, narrowed to Int, so missing values
            // keep the stepper's own defaults.
            currentStepperData?.let {
                it.count?.let {
                    stepper.count = it.toInt()
                }
                it.maxCount?.let {
                    stepper.maxCount = it.toInt()
                }
            }

            stepper.setStepperInterface(ZiaStepperListener(stepper, this))

            selectionLayout.addView(stepper)
        }
    }

    /**
     * Receives the count delta from each stepper tap, +1 or -1, and not the new total.
     */
    interface OnCountChangeListener {
        fun onCountChanged(countChange: Int)
    }
}
