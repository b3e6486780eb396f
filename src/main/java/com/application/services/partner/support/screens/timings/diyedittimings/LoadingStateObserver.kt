/*
 * Maps a loading-state code onto the fragment's views. Code 5 shows the progress bar over an
 * emptied no-content view, and any other value goes to the no-content view with a retry listener
 * and hides the progress bar.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import androidx.core.view.isVisible
import com.application.services.partner.ui.customviews.ncv.NoContentView

class LoadingStateObserver(
    private val fragment: DIYRestaurantTimingsFragment,
) : (Int?) -> Unit {
    override fun invoke(loadingState: Int?) {
        fragment.run {
            // State 5 clears the no-content view and shows the progress bar
            if (loadingState == 5) {
                (binding?.secondaryContainer as? NoContentView)?.updateContent(null)
                binding?.progressBar?.isVisible = true
            } else {
                (binding?.secondaryContainer as? NoContentView)?.updateContent(loadingState, pListener = RetryActionListener(fragment))
                binding?.progressBar?.isVisible = false
            }
            // Tabs are visible only when the state is null; any non-null code hides them.
            binding?.tabLayout?.isVisible = (loadingState == null)
        }
    }
}
