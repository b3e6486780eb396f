/*
 * A Runnable whose kind selects a deferred refresh: the tracking adapter, a ListAdapter,
 * re-initialising the approval bottom sheet with its view, or, for any kind above 2, unwinding the
 * promo back stack and showing the home pager's first page.
 */
package com.application.services.partner.ads.view

import com.application.services.partner.base.approval.detail.GrowthApprovalDetailBottomSheet
import com.application.services.partner.promos.view.PromoHomeFragment
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.google.android.play.core.splitinstall.l0

// ── DeferredViewAction: runs stored lambda later ──────────────────────────────
class DeferredViewAction(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> with(target as AdsTrackingFragment) { mAdapter.notifyDataSetChanged() }

            1 -> (target as ListAdapter).notifyDataSetChanged()

            2 -> with(target as GrowthApprovalDetailBottomSheet) {
                // view is null before the fragment's view is created or after it is destroyed, and
                // it is passed on as is.
                initView((view))
            }

            else -> with(target as PromoHomeFragment) {
                // Pops back to the first back stack entry unless this screen is already on top
                try {
                    // The count check comes first, so an empty stack never reads index -1; the pop
                    // is also skipped when promo home is already the top entry.
                    if (!parentFragmentManager.isStateSaved && parentFragmentManager.backStackEntryCount > 0 &&
                        parentFragmentManager.getBackStackEntryAt(parentFragmentManager.backStackEntryCount - 1).name != "PromoHomeFragment"
                    ) {
                        val name = parentFragmentManager.getBackStackEntryAt(0).name
                        // keepBackStackRoot set gives flags 0 and keeps the root entry; otherwise
                        // 1 pops it too.
                        parentFragmentManager.popBackStack(name, if (keepBackStackRoot) 0 else 1)
                    }
                } catch (e: Exception) {
                    l0.J("MerchantLogger", "Error occured", e)
                }
                // Runs after the try whether or not the pop happened or failed, scrolling smoothly
                // to page 0.
                binding?.viewPager?.setCurrentItem(0, true)
            }
        }
    }
}
