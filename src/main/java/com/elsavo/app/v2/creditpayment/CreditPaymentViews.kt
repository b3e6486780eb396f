package com.elsavo.app.v2.creditpayment

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.hpuikit.utilities.setLinkText
import com.elsavo.app.databinding.CreditPaymentBinding
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView

/*
 * The credit payment screen's views by the names its fragment and toolbar updater use, on the
 * binding of the credit payment layout.
 */

/** The back arrow, shown when the screen has a back button. */
val CreditPaymentBinding.backButton: HPImageView
    get() = ivBack

/** The space at the toolbar's start that stands in for the back arrow when there is none. */
val CreditPaymentBinding.altHeader: View
    get() = toolbarStartSpace

/** Shows [status] on the place-order view ([HPPlaceOrderView.setStatus]). */
fun HPPlaceOrderView.dispatchActions(status: HPPlaceOrderView.Status) = setStatus(status)

/** The loading state ([HPPlaceOrderView.Status.Loading]) under the name the pay-bill step sets it by. */
val HPPlaceOrderView.Status.Loading.LOADING: HPPlaceOrderView.Status
    get() = this

/** The NEFT option strip's container. */
val CreditPaymentBinding.neftOptionContainer: LinearLayoutCompat
    get() = containerNeft

/** The plain footer, shown when the pay bar has no breakdown card. */
val CreditPaymentBinding.footerContainer: View
    get() = root.findViewById(R.id.footer_container)

/** Makes [text] in [view] a link in [color] that runs [onClick] ([HPIconTextView.setLinkText]). */
fun ViewUtils2.setLinkText(view: HPIconTextView, text: String, color: Int, onClick: () -> Unit) =
    view.setLinkText(text, color, onClick)

/** [ViewUtils2.setRoundedBackground] in the names the credit pay bar's renderer uses. */
fun ViewUtils2.setRoundedBackground(
    view: View?,
    fillColor: Int,
    radii: FloatArray,
    strokeColor: Int?,
    strokeWidth: Int?
) = setRoundedBackground(view, color = fillColor, cornerRadius = radii, strokeColor = strokeColor, strokeWidth = strokeWidth)
