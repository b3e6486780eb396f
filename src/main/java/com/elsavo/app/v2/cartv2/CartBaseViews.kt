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

/** The "move items" banner over the cart: its card, text and image. */
val FragmentCartBaseBinding.moveContainer: com.google.android.material.card.MaterialCardView
    get() = moveButton

val FragmentCartBaseBinding.moveHitv: com.elsavo.app.hpuikit.atom.HPIconTextView
    get() = moveText

val FragmentCartBaseBinding.moveIv: com.elsavo.app.hpuikit.atom.HPImageView
    get() = moveIcon

/** The header's actions (its clear-cart button), hidden while the cart is empty. */
val FragmentCartBaseBinding.headerActions: View
    get() = clearButton

/** The site-wide message over the cart. */
val FragmentCartBaseBinding.siteWideMessage: com.elsavo.app.hpuikit.molecule.HPSiteWideMessageView
    get() = siteWideMessageView

/** The cart's nudge. */
val FragmentCartBaseBinding.nudgeView: com.elsavo.app.hpuikit.molecule.HPNudgeView
    get() = cartNudgeView

/** The checkout bar, shown while the cart has a checkout status. */
val FragmentCartBaseBinding.checkoutGroup: View
    get() = checkoutView

/** The empty state's CTA, message and image. */
val com.elsavo.app.hpuikit.databinding.NoOrdersBinding.actionText: com.elsavo.app.hpuikit.atom.HPTextView
    get() = refreshButton

val com.elsavo.app.hpuikit.databinding.NoOrdersBinding.messageText: com.elsavo.app.hpuikit.atom.HPTextView
    get() = titleText

val com.elsavo.app.hpuikit.databinding.NoOrdersBinding.image: com.elsavo.app.hpuikit.atom.HPImageView
    get() = noOrdersImage

/** The empty cart's CTA ([EmptyCartState.primaryCTA]), text and image. */
val com.elsavo.app.v2.beans.EmptyCartState.cta: com.elsavo.app.hpuikit.models.CTA?
    get() = primaryCTA

val com.elsavo.app.v2.beans.EmptyCartState.message: String?
    get() = text

val com.elsavo.app.v2.beans.EmptyCartState.imageUrl: String?
    get() = image

/** A CTA's icon image ([com.elsavo.app.hpuikit.models.HPIconFont.imageUrl]) and its image ([com.elsavo.app.hpuikit.models.CTA.imageURL]). */
val com.elsavo.app.hpuikit.models.CTA.icon: String?
    get() = iconFont?.imageUrl

val com.elsavo.app.hpuikit.models.CTA.imageUrl: String?
    get() = imageURL

/** [text] with the image at [icon] at its start. */
fun com.elsavo.app.hpuikit.atom.HPIconTextView.setData(text: CharSequence?, icon: String?) =
    setData(text, icon, rtl = false)

/** Shows [info] in the nudge ([com.elsavo.app.hpuikit.molecule.HPNudgeView.setNudgeInfo]); null clears it. */
fun com.elsavo.app.hpuikit.molecule.HPNudgeView.setData(info: com.elsavo.app.hpuikit.molecule.HPNudgeView.HPNudgeInfo?) =
    setNudgeInfo(info)

/** Shows [info] in the site-wide message ([com.elsavo.app.hpuikit.molecule.HPSiteWideMessageView.bindInfo]). */
fun com.elsavo.app.hpuikit.molecule.HPSiteWideMessageView.setData(info: com.elsavo.app.hpuikit.molecule.HPSiteWideMessageView.HPSiteWideMessageInfo?) =
    bindInfo(info)
