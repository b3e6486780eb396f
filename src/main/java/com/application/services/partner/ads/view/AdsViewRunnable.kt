/*
 * A Runnable whose kind decides both how the target is cast and what is done to it. Depending on
 * the kind, it highlights the last billing row, refreshes a list adapter, posts further setup
 * work, pages the offers home pager or redraws one highlighted offer row. A target of the wrong
 * type for its kind fails with a cast error, and any kind outside 0 to 5 treats the target as the
 * promo history fragment.
 */
package com.application.services.partner.ads.view

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.partner.base.approval.detail.GrowthApprovalDetailBottomSheet
import com.application.services.partner.offer.ui.home.OffersHomeFragment
import com.application.services.partner.offer.ui.offerconfig.OfferConfigFragment
import com.application.services.partner.promos.view.PromoHistoryFragment
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ItemListAdapter

// Posted work for several screens; the kind picks what the target is.
class AdsViewRunnable(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Briefly highlights the last billing row
                val adsCreateBillingFragment = target as AdsCreateBillingFragment
                // The row may be off screen and have no view holder, in which case nothing is
                // animated; with 5 items the lookup uses position 4.
                val view = adsCreateBillingFragment.binding?.recyclerView
                    ?.findViewHolderForAdapterPosition(adsCreateBillingFragment.mAdapter.itemCount - 1)?.itemView
                if (view != null) {
                    val evaluator = ArgbEvaluator()
                    val startColor = AppContextHolder.mContext.resources
                        .getColor(R.color.sushi_blue_200, AppContextHolder.mContext.theme)
                    val endColor = AppContextHolder.mContext.resources
                        .getColor(R.color.color_transparent, AppContextHolder.mContext.theme)
                    // Fades the row background from light blue to transparent over two seconds.
                    val animator = ObjectAnimator.ofObject(view, "backgroundColor", evaluator, startColor, endColor)
                    animator.duration = 2000L
                    animator.start()
                }
            }
            1 -> {
                val adsHistoryFragment = target as AdsHistoryFragment
                adsHistoryFragment.mAdapter.notifyDataSetChanged()
            }
            2 -> {
                val listAdapter = target as ItemListAdapter?
                listAdapter?.notifyDataSetChanged()
            }
            3 -> {
                val growthApprovalDetailBottomSheet = target as GrowthApprovalDetailBottomSheet
                growthApprovalDetailBottomSheet.binding?.root
                    ?.post(DeferredViewAction(growthApprovalDetailBottomSheet, 2))
            }
            4 -> {
                val offersHomeFragment = target as OffersHomeFragment
                (offersHomeFragment.binding?.viewPager as ViewPager2?)?.setCurrentItem(1, true)
            }
            5 -> {
                val offerConfigFragment = target as OfferConfigFragment
                val pair = offerConfigFragment.currentState().highlightedItem
                if (pair != null) {
                    // The second part of the highlighted pair is the row position, so only that
                    // row is redrawn.
                    val position = (pair.second as Number).toInt()
                    offerConfigFragment.getAdapter().notifyItemChanged(position)
                }
            }
            else -> {
                val promoHistoryFragment = target as PromoHistoryFragment
                promoHistoryFragment.mAdapter.notifyDataSetChanged()
            }
        }
    }
}
