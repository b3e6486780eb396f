/*
 * Acts as tab configurator, refresh listener and fragment-result listener for several lead-list
 * screens. What target must be depends on the callback used and, for results, on type. Each
 * callback casts target, so it must be built with the matching object: the tab list for tabs, the
 * drives fragment for refresh, and the details fragment (type 0) or the drive input fragment (any
 * other type) for results. A mismatch throws at the cast.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.os.Bundle
import androidx.activity.ParcelAndStringHelpers
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.data.model.GenericTabData
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.bundleToMap
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayout

internal class LeadListFragmentCallbacks(
    private val target: Any,
    private val type: Int,
) : FragmentResultListener, TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabs = target as List<GenericTabData?>
        // A null entry leaves the tab's text and tag unset; an out-of-range position throws.
        tabs[position]?.let { param ->
            tab.text = param.title?.text
            tab.tag = param.tabId
        }
    }

    override fun onRefresh() {
        val fragment = target as LeadListResDrivesFragment
        // Pull-to-refresh starts the drives search job again.
        fragment.viewModel.relaunchSearchJob()
    }

    /**
     * Every non-blank value in the result bundle is treated as a deep link and routed in turn;
     * blank values are skipped.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            0 -> {
                val fragment = target as LeadListDetailsFragment
                result.bundleToMap().values.forEach { link ->
                    if (link.isNotBlank()) {
                        val uri = ListUtils2.parseUriSafe(link)
                        // Routes the deep link through the hosting activity, if it can handle one
                        (fragment.activity as? DeepLinkHandler)?.let { ParcelAndStringHelpers.handleDeepLinkWithDefaults(it, uri, 2) }
                    }
                }
            }
            else -> {
                val fragment = target as LeadListDriveResponseUserInputFragment
                result.bundleToMap().values.forEach { link ->
                    if (link.isNotBlank()) {
                        val uri = ListUtils2.parseUriSafe(link)
                        // Routes the deep link through the hosting activity, if it can handle one
                        (fragment.activity as? DeepLinkHandler)?.let { ParcelAndStringHelpers.handleDeepLinkWithDefaults(it, uri, 2) }
                    }
                }
            }
        }
    }

}
