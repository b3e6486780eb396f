/*
 * Turns a click into a back press on the fragment's activity, when it has one.
 */
package com.application.services.partner.soa.soa

import android.view.View

class BackClickListener(private val fragment:InvoicesFragment):View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.activity?.onBackPressed()
    }
}
