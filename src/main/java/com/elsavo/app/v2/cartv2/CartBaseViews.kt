package com.elsavo.app.v2.cartv2

import android.view.View
import com.elsavo.app.databinding.FragmentCartBaseBinding

/** The cart's empty state (its no-items layout), shown in place of the cart when it is empty. */
val FragmentCartBaseBinding.noCartContainer: View
    get() = noItemsBinding.root

/** The cart's empty-state layout (its no-items binding). */
val FragmentCartBaseBinding.emptyCartLayout: com.elsavo.app.hpuikit.databinding.NoOrdersBinding
    get() = noItemsBinding

/** The cart's title in the toolbar (its header text). */
val FragmentCartBaseBinding.toolbarTitle: com.elsavo.app.hpuikit.atom.HPTextView
    get() = headerText

/** The site-wide message (surge prompt) over the cart. */
val FragmentCartBaseBinding.cartSurgePromptView: com.elsavo.app.hpuikit.molecule.HPSiteWideMessageView
    get() = siteWideMessageView

/** The cart's "move items" CTA ([CartCtaView] on its move button). */
val FragmentCartBaseBinding.ctaView: CartCtaView
    get() = CartCtaView(this)

/** The cart's header message (the site-wide message over the list). */
val FragmentCartBaseBinding.cartHeader: com.elsavo.app.hpuikit.molecule.HPSiteWideMessageView
    get() = siteWideMessageView

/** The cart's title row ([infoView] opens its delivery charge info). */
val FragmentCartBaseBinding.cartTitle: FragmentCartBaseBinding
    get() = this

/** The view of the title row that opens the delivery charge info (the title text). */
val FragmentCartBaseBinding.infoView: View
    get() = headerText
