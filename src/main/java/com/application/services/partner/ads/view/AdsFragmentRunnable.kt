/*
 * A Runnable whose kind selects one deferred, fragment-specific step, with the fragment cast to
 * the type that step needs. It can restore the home pager page from arguments, post a height or
 * footer button update to a view's queue, pop the promo back stack, or refresh the promo list. Any
 * kind above 3 reaches the PromoListFragment branch.
 */
package com.application.services.partner.ads.view

import androidx.fragment.app.Fragment
import com.application.services.partner.base.approval.addetail.infobottomsheet.GrowthApprovalAdDetailInfoBottomSheet
import com.application.services.partner.offer.ui.customoffer.preview.CustomOfferPreviewBottomSheet
import com.application.services.partner.promos.view.PreviewFragment
import com.application.services.partner.promos.view.PromoListFragment
import com.application.services.uikit.utils.valueIfTrue
import com.google.android.play.core.splitinstall.l0

// ── AdsFragmentRunnable: runs stored lambda later ─────────────────────────────
class AdsFragmentRunnable(private val fragment: Fragment, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> with(fragment as AdsDiyHomeFragment) {
                // With arguments present but no such key, getInt yields 0 and the pager moves to
                // the first page; false skips the scroll animation.
                arguments?.getInt("arg_current_item")?.let { index ->
                    binding?.viewPager?.setCurrentItem(index, false)
                }
            }

            1 -> with(fragment as GrowthApprovalAdDetailInfoBottomSheet) {
                // Posting defers the update to a later pass of the UI thread queue; nothing runs
                // if binding or root is null.
                binding?.root?.post {
                    updateTextViewMaxHeight()
                }
            }

            2 -> with(fragment as CustomOfferPreviewBottomSheet) {
                binding?.footerGroup?.post {
                    setMinimizeButton()
                }
            }

            // Pops back to the first back stack entry, keeping it when it is the promo home
            3 -> with(fragment as PreviewFragment) {
                try {
                    // Once state is saved, FragmentManager would throw on a pop, so the pop is
                    // skipped.
                    if (!parentFragmentManager.isStateSaved) {
                        // An empty back stack makes this throw, and the catch below takes it.
                        val name = parentFragmentManager.getBackStackEntryAt(0).name
                        // Flags 0 leave the named entry on the stack; 1 (POP_BACK_STACK_INCLUSIVE)
                        // removes it as well.
                        parentFragmentManager.popBackStack(name, valueIfTrue(name == "PromoHomeFragment", 0) ?: 1)
                    }
                } catch (e: Exception) {
                    // Exceptions from the pop end here instead of leaving run.
                    l0.J("MerchantLogger", "Error occured", e)
                }
            }

            else -> (fragment as PromoListFragment).mAdapter.notifyDataSetChanged()

        }
    }
}
