package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.partner.order.databinding.OrderDetailsListBinding

/** The order details row's collapse arrow (the binding's arrowIcon). */
val OrderDetailsListBinding.ivCollapseIcon: ImageView
    get() = arrowIcon

/** The order details row's title, whose tap expands or collapses the row. */
val OrderDetailsListBinding.tvComplaintTitle: View
    get() = root.findViewById(R.id.tvComplaintTitle)
