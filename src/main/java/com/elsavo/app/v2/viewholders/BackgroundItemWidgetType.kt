/*
 * Wraps a BgDetails model as a list widget entry, so the widget adapter can use the background row
 * layout as the view type and build the row through BackgroundViewHolderFactory.
 */
package com.elsavo.app.v2.viewholders

import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetType
import kotlinx.parcelize.Parcelize

@Parcelize
data class BackgroundItemWidgetType(val model: BgDetails) :WidgetType<BgDetails>, Parcelable {
    override val viewHolderFactory: (binding: ViewDataBinding, listener: OnItemClickListener?) -> BackgroundItemViewHolder
        get() = BackgroundViewHolderFactory
    override val viewType: Int
        get() = R.layout.adapter_item_bg
    override val item: BgDetails
        get() = model
}
