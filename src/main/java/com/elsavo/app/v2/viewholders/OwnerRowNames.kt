package com.elsavo.app.v2.viewholders

import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.beans.OwnerData

// The owner row's tap under the names OwnerDataViewHolder reads: the row's action is picking its
// owner, reported to the list's listener as the tapped row's data.
val OwnerData.action: OwnerData
    get() = this

operator fun OnItemClickListener.invoke(owner: OwnerData) = onItemClick(0, null, owner)
