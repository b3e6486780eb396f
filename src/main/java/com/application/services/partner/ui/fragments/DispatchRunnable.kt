package com.application.services.partner.ui.fragments

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.partner.databinding.QuantityCounterBinding
import com.application.services.partner.ui.fragments.manageoutlet.ResStatusTogglePagerAdapter
import com.application.services.partner.ui.fragments.manageoutlet.ResStatusToggleTabsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.quicklinksdetail.HPQLDetailFragment
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * Work that screens post to a view's queue, so it runs after the pending layout pass; [kind]
 * tells what [target] and [payload] are.
 * - 24: the product details page's widget list ([payload]) goes to its widgets list.
 * - 26: the [ViewPager2] [target] moves to page [payload].
 * - 27: the cart badge [View] [target] plays the cart bounce of the quick links screen [payload].
 * - 3: the delivery on/off sheet's pager ([target] its binding) gets its pages, tabs and header
 *   callback, and opens the tab asked for by the tabs page [payload].
 */
class DispatchRunnable(
    private val kind: Int,
    private val target: Any,
    private val payload: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val binding = target as QuantityCounterBinding
                val page = payload as ResStatusToggleTabsFragment
                val pager = binding.increment as ViewPager2
                pager.adapter = ResStatusTogglePagerAdapter(
                    page.requireParentFragment().childFragmentManager, page.viewLifecycleOwner.lifecycle,
                    page.arguments?.getString("arg_source_screen")
                )
                TabLayoutMediator(binding.decrement as TabLayout, pager) { tab, position ->
                    tab.text = page.getString(if (position == 1) R.string.schedule_off_time else R.string.reason_to_go_offline)
                }.attach()
                pager.registerOnPageChangeCallback(ResStatusToggleTabsFragment.TabPageChangeCallback(page))
                pager.setCurrentItem(page.selectedTab, false)
            }
            24 -> {
                val fragment = target as HPProductDetailsFragment
                (fragment.binding.widgetsRv.adapter as? HPWidgetAdapter)?.submitList(payload as List<Any?>?)
            }
            26 -> {
                val pager = target as ViewPager2
                val position = payload as Int
                pager.setCurrentItem(position, true)
            }
            27 -> {
                val view = target as View
                view.startAnimation((payload as HPQLDetailFragment).cartAnimation)
            }
        }
    }
}
