package androidx.activity

import android.view.View
import com.elsavo.app.v2.checkout.HpCheckoutPaymentActivity
import com.elsavo.app.v2.listing.HPListingFragment
import java.util.concurrent.Future

/**
 * The app's posted tasks (one Runnable for several callers): kind picks what runs on target.
 * Kind 5 cancels a capture future (when the request that waits for it is cancelled); kind 28
 * hides the checkout's payment-method update message; kind 29
 * starts the listing's banner auto-scroll once its offers list is laid out.
 */
class PostedTask(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (target as Future<*>).cancel(true)
            // The checkout's payment-method update message hides itself again after its delay.
            28 -> (target as HpCheckoutPaymentActivity).binding.container.visibility = View.GONE
            else -> (target as HPListingFragment).autoScrollBanner()
        }
    }
}
