package com.application.services.partner.order.ui

import androidx.constraintlayout.widget.Group
import com.application.services.partner.order.databinding.OrderActionsBinding

/** The extra rider sheet's content group, swapped with its progress bar while a request runs. */
internal val OrderActionsBinding.placeholderGroup: Group
    get() = group
