package com.elsavo.app.v2.paymentv2

import androidx.appcompat.widget.LinearLayoutCompat
import com.elsavo.app.databinding.PlaceOrderBinding2
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.google.android.material.card.MaterialCardView

/*
 * The payment screen's views by the names HPPaymentV2Activity uses, on the binding of
 * activity_hp_payment_v2 (the header card with its title, the amount breakdown the bottom
 * container binder fills, and the place-order box).
 */

/** The header card, shown while the page has a header. */
val PlaceOrderBinding2.headerContainer: MaterialCardView
    get() = cardView

/** The header's first title. */
val PlaceOrderBinding2.tvFirstHeader: HPIconTextView
    get() = titleView

/** The amount breakdown over the place-order button (the bottom container). */
val PlaceOrderBinding2.amountContainer: LinearLayoutCompat
    get() = leftLayout

/** The place-order box: amount, button text and the payment method. */
val PlaceOrderBinding2.placeOrderBoxView: HPPlaceOrderView
    get() = placeOrderView
