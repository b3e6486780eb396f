/*
 * Confirming finishes the Rupifi web view activity with RESULT_CANCELED and returns the guid extra
 * it was started with; cancelling does nothing and leaves it open.
 */
package com.elsavo.app.v2.checkout

import android.app.Activity
import android.content.Intent
import com.elsavo.app.v2.popup.HPConfirmationPopup

class RupifiConfirmationListener(private val activity: RupifiWebViewActivity): HPConfirmationPopup.ConfirmationListener{
    override fun onConfirm() {
        val guid = activity.intent.getStringExtra("guid")
        val resultIntent = Intent()
        resultIntent.putExtra("guid", guid)
        activity.setResult(Activity.RESULT_CANCELED, resultIntent)
        activity.finish()
    }

    override fun onCancel() {

    }
}
