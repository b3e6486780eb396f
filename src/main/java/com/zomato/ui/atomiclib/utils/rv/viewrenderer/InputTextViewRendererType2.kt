/*
 * Renders InputTextSpacingData in an InputTextLayout built in code. viewWidth defaults to 1 and
 * goes to ViewWidthRenderer unchanged, and binding is left to the base class.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.data.inputtext.InputTextSpacingData
import com.zomato.ui.atomiclib.molecules.InputTextLayout
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class InputTextViewRendererType2 (viewWidth: Int = 1) : ViewWidthRenderer<InputTextSpacingData>(InputTextSpacingData::class.java,viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InputTextSpacingData> {
        val inputTextSpacing = InputTextLayout(parent.context)
        // The same layout instance is passed as both DataViewHolder arguments.
        return DataViewHolder(inputTextSpacing, inputTextSpacing)
    }
}
