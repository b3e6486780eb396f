/*
 * Sizes, colors and spaces one list row from a BgDetails model. The row's root layout gets its
 * height converted from dp to pixels, a background color parsed from the model's string, and
 * margins.
 */
package com.elsavo.app.v2.viewholders

import android.graphics.Color
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.elsavo.app.databinding.LinearRootBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.utilities.dpFloatToPxInt

class BackgroundItemViewHolder(val binding: ViewDataBinding, val listener: OnItemClickListener?) : WidgetAdapter.WidgetViewHolder(binding.root) {

    override fun bind(o: Any?) {
        val bg = o as BgDetails
        val containerLlc = (binding as LinearRootBinding).root
        containerLlc.layoutParams.height = dpFloatToPxInt(bg.height)
        // Without a color the background is cleared, so a recycled view does not keep another row's
        // color.
        bg.color?.also {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            containerLlc.setBackgroundColor(Color.parseColor(it))
        } ?: containerLlc.setBackgroundColor(Color.TRANSPARENT)
        // Missing margins become 0, and the params are assigned back so the view applies the new
        // margins.
        val params = containerLlc.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(bg.marginStart ?: 0, bg.marginTop ?: 0, bg.marginEnd ?: 0, bg.marginBottom ?: 0)
        containerLlc.layoutParams = params
    }
}
