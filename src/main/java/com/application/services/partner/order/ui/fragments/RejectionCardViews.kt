package com.application.services.partner.order.ui.fragments

import android.view.View
import androidx.cardview.widget.CardView

/**
 * The rejection sheet's info card (a CardView in its layout; BottomSheetSaveRejectionBinding types
 * it as View).
 */
fun View.setCardBackgroundColor(color: Int) {
    (this as? CardView)?.setCardBackgroundColor(color)
}
