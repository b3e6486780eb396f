package com.elsavo.app.v2.nps

import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.ButtonPairBinding

/**
 * The ticket details header (layout_order_details_order_status, OrderStatusBindingImpl): its order
 * status block (orderStatusCl, the binding's containerLayout), which the ticket page keeps hidden
 * beside the refund block (footerLayout).
 */
val ButtonPairBinding.refundStatusFooter: ConstraintLayout
    get() = containerLayout
