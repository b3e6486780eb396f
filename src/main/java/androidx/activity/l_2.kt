package androidx.activity

import com.elsavo.app.v2.listing.HPListingFragment
import java.util.concurrent.Future

/**
 * The app's posted tasks (one Runnable for several callers): kind picks what runs on target.
 * Kind 5 cancels a capture future (when the request that waits for it is cancelled); kind 29
 * starts the listing's banner auto-scroll once its offers list is laid out.
 */
class l_2(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (target as Future<*>).cancel(true)
            else -> (target as HPListingFragment).autoScrollBanner()
        }
    }
}
