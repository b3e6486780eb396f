package com.elsavo.app.v2.cartv2

import android.view.View
import com.elsavo.app.databinding.FragmentCartBaseBinding

/** The cart's empty state (its no-items layout), shown in place of the cart when it is empty. */
val FragmentCartBaseBinding.noCartContainer: View
    get() = noItemsBinding.root

/** The cart's empty-state layout (its no-items binding). */
val FragmentCartBaseBinding.emptyCartLayout: com.elsavo.app.hpuikit.databinding.NoOrdersBinding
    get() = noItemsBinding
