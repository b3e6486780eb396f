package com.elsavo.app.v2.viewholders

import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpaceItemWidgetType(val model: Int) :WidgetType, Parcelable {
    override val viewHolderFactory: (binding: ViewDataBinding, listener: OnItemClickListener?) -> SpaceItemViewHolder
        get() = SpaceViewHolderFactory
    override val layoutId: Int
        get() = R.layout.adapter_item_space
    override val data: Any
        get() = model
}
