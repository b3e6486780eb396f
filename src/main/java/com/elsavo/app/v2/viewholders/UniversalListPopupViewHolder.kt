/*
 * Binds one numbered entry of a popup list: a UniversalListItem's serial number and text go into
 * two text views, each styled only when non-blank.
 */
package com.elsavo.app.v2.viewholders

import androidx.databinding.ViewDataBinding
import com.elsavo.app.databinding.AdapterItemUniversalListPopupItemBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.UniversalListItem

class UniversalListPopupViewHolder(
    val binding: ViewDataBinding,
    val listener: OnItemClickListener?
) : WidgetAdapter.WidgetViewHolder(binding.root) {

    override fun bind(item: Any?) {
        // The safe cast binds null to both views for a null or wrong-typed item instead of
        // throwing.
        val lineItem = item as? UniversalListItem
        val dataBinding = (binding as AdapterItemUniversalListPopupItemBinding)

        // Unlike the other holders, isCustomTextActive is not passed here, so setTextData's
        // default for it applies.
        dataBinding.pretextHitv.setTextData(
                text = lineItem?.serialNumber,
                isCustomStyle = !lineItem?.serialNumber.isNullOrBlank()
        )

        dataBinding.textHitv.setTextData(
                text = lineItem?.text,
                isCustomStyle = !lineItem?.text.isNullOrBlank()
        )
    }

}
