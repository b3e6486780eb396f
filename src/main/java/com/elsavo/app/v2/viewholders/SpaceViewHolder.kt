/*
 * Sizes a blank spacer row. The bound item must be an Int height in dp; it is converted to pixels
 * and written as the container's layout height, and any other type fails the cast.
 */
package com.elsavo.app.v2.viewholders

import androidx.databinding.ViewDataBinding
import com.elsavo.app.databinding.AdapterItemSpaceBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.utilities.dpIntToPxInt

class SpaceViewHolder(
    val binding: ViewDataBinding,
    val listener: OnItemClickListener?
) : WidgetAdapter.WidgetViewHolder(binding.root) {

    override fun bind(item: Any?) {
        val size = item as Int
        (binding as AdapterItemSpaceBinding).containerLayout.layoutParams.height = size.dpIntToPxInt()
    }

}
