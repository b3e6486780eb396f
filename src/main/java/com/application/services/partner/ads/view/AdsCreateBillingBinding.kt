package com.application.services.partner.ads.view

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.customviews.LineSeparator
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * View references of the ads_billing_fragment layout (the create-ad billing step), built by the
 * screen from the views it looks up. The other names the billing observers read are the same views:
 * the confirm button is the submit / pay button and carries the confirm text, the sticky payment
 * message is the page's header text, the loader is the loading bar, the list is its recycler view.
 */
class AdsCreateBillingBinding(
    private val rootView: ConstraintLayout,
    val btnConfirm: SushiButton,
    val btnEdit: SushiButton,
    val ncv: NoContentView,
    val pbLoading: ProgressBar,
    val rvAdsBillingInfo: RecyclerView,
    val toolbar: Toolbar,
    val topDivider: LineSeparator,
    val tvPaymentInfoStickyMsg: SushiTextView,
    val tvSupport: SushiButton,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    val noContentView: NoContentView
        get() = ncv

    val loadingBar: ProgressBar
        get() = pbLoading

    val headerText: SushiTextView
        get() = tvPaymentInfoStickyMsg

    val submitButton: SushiButton
        get() = btnConfirm

    val payButton: SushiButton
        get() = btnConfirm

    val confirmText: SushiButton
        get() = btnConfirm

    val recyclerView: RecyclerView
        get() = rvAdsBillingInfo
}
