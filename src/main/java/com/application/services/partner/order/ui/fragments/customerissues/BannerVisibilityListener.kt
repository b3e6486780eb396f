/*
 * Handles incoming communications data by launching the banner strip coroutine when a top strip
 * banner exists, and shows the banner title and divider only then. Both are hidden when the data
 * or its banner is null.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.order.databinding.OrderVideoFeedBinding
import com.application.services.partner.ui.snippet.model.CommunicationsData
import kotlinx.coroutines.launch

class BannerVisibilityListener(
    private val binding: OrderVideoFeedBinding,
    private val fragment: CustomerIssuesFragment,
) : (CommunicationsData?) -> Unit {

    override fun invoke(data: CommunicationsData?) {
        val banner = data?.topStripBanner
        if (banner != null) {
            // The launch is tied to the view lifecycle scope, so the coroutine is cancelled when
            // the fragment's view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                BannerStripCoroutine(binding, fragment, banner).run()
            }
        }
        binding.tvBannerTitle.visibility =
            if (data?.topStripBanner != null) View.VISIBLE else View.GONE
        binding.divider1.visibility = if (data?.topStripBanner == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
