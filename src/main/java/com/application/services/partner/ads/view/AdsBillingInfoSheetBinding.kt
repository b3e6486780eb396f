package com.application.services.partner.ads.view

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * View references of the ads_billing_info_bottom_sheet layout (the billing info sheet), built by the
 * sheet from the views it looks up: the close button, the info rows, the offer box with its text,
 * the insight line and the title.
 */
class AdsBillingInfoSheetBinding(
    val clRoot: ConstraintLayout,
    val ibClose: SushiTextView,
    val infoRv: RecyclerView,
    val topContainer: LinearLayout,
    val tvInsight: SushiTextView,
    val tvSubTitle: SushiTextView,
    val tvTitle: SushiTextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = clRoot
}
