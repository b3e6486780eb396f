package com.application.services.partner.order.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** Shows a holder's option rows kept as Any (RiderRateQuestionViewHolder.options); non-rows are left out. */
fun ListAdapter.submitList(rows: ArrayList<Any>) = submitList(rows.filterIsInstance<ListItem>())
