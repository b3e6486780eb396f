package com.elsavo.app.v2.popup.zplotpbottomsheet

import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.beans.OwnerData
import com.elsavo.app.v2.viewholders.OwnerDataViewHolder
import kotlinx.parcelize.Parcelize

/** An owner row of the owners sheet (layout adapter_item_hp_zpl_otp). */
@Parcelize
data class OwnerWidgetType(val owner: OwnerData?) : WidgetType<OwnerData?> {
    override val viewType: Int
        get() = R.layout.adapter_item_hp_zpl_otp
    override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.WidgetViewHolder
        get() = ::OwnerDataViewHolder
    override val item: OwnerData?
        get() = owner
}

/** Shows [owners] as the list's rows. */
fun WidgetAdapter<WidgetType<*>>.setData(owners: List<OwnerData?>) = updateItems(owners.map { OwnerWidgetType(it) })
