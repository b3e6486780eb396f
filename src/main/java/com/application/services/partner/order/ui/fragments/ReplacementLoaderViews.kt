package com.application.services.partner.order.ui.fragments

import android.widget.ProgressBar
import com.application.services.partner.R
import com.application.services.partner.order.databinding.OosCallCustomerBinding
import com.application.services.partner.order.databinding.OrderReplacementInputBinding

/* The loaders of the out-of-stock call and replacement screens under the names their observers read. */
internal val OosCallCustomerBinding.loader: ProgressBar
    get() = pbLoader

internal val OrderReplacementInputBinding.pbLoader: ProgressBar
    get() = root.findViewById(R.id.pbLoader)

internal val OrderReplacementInputBinding.loader: ProgressBar
    get() = pbLoader
