/*
 * Wraps a plain Int as a list widget entry, which the widget adapter shows with the space row
 * layout and builds through SpaceViewHolderFactory.
 */
package com.elsavo.app.v2.viewholders

import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpaceItemWidgetType(val model: Int) :WidgetType<Int>, Parcelable {
    /**
     * The factory is typed to return the general WidgetViewHolder rather than a specific holder
     * class.
     */
    override val viewHolderFactory: (binding: ViewDataBinding, listener: OnItemClickListener?) -> WidgetAdapter.WidgetViewHolder
        get() = SpaceViewHolderFactory
    override val viewType: Int
        get() = R.layout.adapter_item_space
    override val item: Int
        get() = model
}
