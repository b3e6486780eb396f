/*
 * Binds one line of a popup list: a LineItem's key, primary value and secondary value go into
 * three text views, and the item's isBold flag switches the key and the primary value between bold
 * and regular font. A null or non-LineItem item leaves every text null and uses the regular font.
 */
package com.elsavo.app.v2.viewholders

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterItemTptListPopupItemBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.LineItem

class TptListPopupViewHolder(
    val binding: ViewDataBinding,
    val listener: OnItemClickListener?
) : WidgetAdapter.WidgetViewHolder(binding.root) {

    override fun bind(item: Any?) {
        val lineItem = item as? LineItem
        val dataBinding = (binding as AdapterItemTptListPopupItemBinding)

        dataBinding.iconOne.setTextData(
            text = lineItem?.key,
            isCustomTextActive = true,
            isCustomStyle = !lineItem?.key.isNullOrBlank(),
        )
        // The font is set on both branches on every bind, so a recycled holder drops bold from an
        // earlier item. A null isBold counts as not bold.
        dataBinding.iconOne.typeface = ResourcesCompat.getFont(dataBinding.root.context,
            if (lineItem?.isBold == true) R.font.ginger_bold else R.font.ginger_regular)

        dataBinding.iconThree.setTextData(
            text = lineItem?.primaryValue,
            isCustomTextActive = true,
            isCustomStyle = !lineItem?.primaryValue.isNullOrBlank(),
        )
        dataBinding.iconThree.typeface = ResourcesCompat.getFont(dataBinding.root.context,
            if (lineItem?.isBold == true) R.font.ginger_bold else R.font.ginger_regular)

        // iconTwo's typeface is never touched here, so the secondary value keeps whatever font the
        // view already has.
        dataBinding.iconTwo.setTextData(
            text = lineItem?.secondaryValue,
            isCustomTextActive = true,
            isCustomStyle = !lineItem?.secondaryValue.isNullOrBlank(),
        )
    }

}
