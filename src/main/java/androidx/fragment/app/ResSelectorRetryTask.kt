package androidx.fragment.app

import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.ResSelectorFragment

/**
 * Work the app's screens post to a view, chosen by [kind]. Kind 4: the outlet selector's
 * no-content view, once its error state is shown, gets the retry that reloads the outlets
 * ([retry], set only for the errors that can be retried; without one the view keeps its own
 * listener).
 */
class ResSelectorRetryTask(
    private val kind: Int,
    private val target: Any?,
    private val error: Any?,
    private val retry: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            else -> {
                val fragment = target as ResSelectorFragment
                val retryAction = retry as ((Int) -> Unit)? ?: return
                (fragment.binding?.ncvResSelector as NoContentView?)?.updateContent(error as Int?, retryCallback = retryAction)
            }
        }
    }
}
