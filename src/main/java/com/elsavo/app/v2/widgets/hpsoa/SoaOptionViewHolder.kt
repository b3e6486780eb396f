/*
 * Binds one SoaOption into a pill-shaped chip in a list. It sets the label, picks a medium or
 * regular font and red or white-and-grey colors from the option's selection flag, draws a rounded
 * stroked background, and sends taps through a WidgetClickListener. The holder expects an
 * AdapterItemHpSoaFilterBinding and SoaOption data.
 */
package com.elsavo.app.v2.widgets.hpsoa

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterItemHpSoaFilterBinding
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.SoaOption
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.widgets.hpcartofferwidget.WidgetClickListener
import com.zomato.ui.atomiclib.utils.dpToPx

class SoaOptionViewHolder(
    val binding: ViewDataBinding,
    val listener: OnItemClickListener?
) : WidgetAdapter.WidgetViewHolder(binding.root) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * The casts throw ClassCastException for any other binding type or data type, including null
     * data.
     */
    override fun bind(data: Any?) {
        (binding as AdapterItemHpSoaFilterBinding).apply {
            with(data as SoaOption) {
                messageText.text = name
                // isSelected is compared with true, so a null flag is styled as unselected here
                // and in both color choices below.
                messageText.typeface = ResourcesCompat.getFont(
                    root.context,
                    if (isSelected == true) R.font.ginger_medium else R.font.ginger_regular
                )
                val boxStrokeWidth = dpToPx(1f)
                val boxCornerRadius = (40f).dpFloatToPx
                val boxBackgroundColor =
                    ContextCompat.getColor(
                        root.context,
                        if (isSelected == true) R.color.sushi_red_100 else R.color.white
                    )
                val boxStrokeColor = ContextCompat.getColor(
                    root.context,
                    if (isSelected == true) R.color.sushi_red_500 else R.color.sushi_grey_200
                )
                // The stroke width is 1dp and the corner radius is 40dp, both converted to pixels
                // before being applied.
                messageText.setCornerRadiusBackground(
                    boxBackgroundColor,
                    boxCornerRadius,
                    boxStrokeColor,
                    boxStrokeWidth
                )

                // The listener is replaced on every bind, so a recycled holder reports the option
                // it was last bound to.
                messageText.setOnClickListener {
                    // Here this is the SoaOption from the with block, so the holder and the tapped
                    // option are passed together with 8.
                    WidgetClickListener(8, this@SoaOptionViewHolder, this).onClick(it)
                }
            }
        }
    }

}
