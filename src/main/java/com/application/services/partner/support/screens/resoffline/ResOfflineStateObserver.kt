/*
 * Maps each Resource status of the screen state to the visibility of the content frame and the
 * progress bar.
 */
package com.application.services.partner.support.screens.resoffline

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Status
import com.application.services.partner.support.databinding.HelpfulListBinding
import com.application.services.partner.support.screens.resoffline.data.ResOfflineData
import com.application.services.uikit.utils.showShortToast

internal class ResOfflineStateObserver(
    private val binding: HelpfulListBinding,
    private val fragment: ResOfflineFragment
) : Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>) {
        val binding = binding
        // Both views are hidden first, so each status shows at most one of them and nothing
        // lingers from the previous emission. Any other status leaves both hidden.
        binding.frameContainer.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        when (resource.status) {
            // Success and error both reveal the content frame; nothing in this observer differs
            // between them.
            Status.SUCCESS -> {
                binding.frameContainer.visibility = View.VISIBLE
            }
            Status.ERROR -> {
                binding.frameContainer.visibility = View.VISIBLE
            }
            Status.LOADING -> {
                // Loading shows only the progress bar; the content frame stays hidden until a
                // result arrives.
                binding.progressBar.visibility = View.VISIBLE
                fragment.context?.let { it.showShortToast(resource.message) }
            }
            else -> {}
        }
    }
}
