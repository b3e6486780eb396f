/*
 * On click, hides the transactions search icon, provided the binding exists and the icon is an
 * ImageView.
 */
package com.application.services.partner.soa.soa

import android.view.View
import android.widget.ImageView

class TransactionsClearClickListener(
    private val fragment: TransactionsFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.binding?.searchIcon?.run {
            (this as? ImageView)?.visibility = View.GONE
        }
    }
}
