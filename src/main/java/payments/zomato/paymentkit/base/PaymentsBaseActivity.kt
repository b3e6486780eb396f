package payments.zomato.paymentkit.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import payments.zomato.paymentkit.R

/**
 * Base of the payment kit's full-screen pages.
 */
open class PaymentsBaseActivity : AppCompatActivity() {

    /**
     * Hides the page's standard toolbar (R.id.toolbar), for pages that show their own.
     */
    fun hideToolBar() {
        findViewById<View>(R.id.toolbar)?.visibility = View.GONE
    }

    companion object {
        /** Back press of a page's back button. */
        @JvmStatic
        fun onBackPressedClick(activity: PaymentsBaseActivity, view: View?) {
            activity.onBackPressed()
        }
    }
}
