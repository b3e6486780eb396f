package com.elsavo.app.v2.orderdetails

import androidx.fragment.app.FragmentContainerView
import com.elsavo.app.databinding.FragmentContainerBindingBase

/** The order details screens' container (container), under the name the report-issue summary launch reads. */
internal val FragmentContainerBindingBase.fragmentsContainer: FragmentContainerView
    get() = container
