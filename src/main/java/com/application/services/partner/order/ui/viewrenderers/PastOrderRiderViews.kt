package com.application.services.partner.order.ui.viewrenderers

import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.partner.order.databinding.PastOrderRiderViewBinding

/** The past order rider row's rider photo (past_order_rider_view; the built binding has no image view). */
internal val PastOrderRiderViewBinding.ivRiderImage: ImageView
    get() = root.findViewById(R.id.ivRiderImage)
