package com.application.services.partner.ui.activities

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.services.partner.ui.fragments.TabsBaseFragment

/**
 * The main screen's pager over a tab list: one tab fragment per tab (see
 * TabbedActivityViewModel.fragmentList); [update] replaces the tabs.
 */
class TabbedFragmentPagerAdapterV2(
    private val activity: TabbedMainActivity,
    list: List<*>,
) : FragmentStateAdapter(activity) {

    private var fragments: List<TabsBaseFragment> = activity.viewModel.fragmentList(list)

    fun update(list: List<*>) {
        fragments = activity.viewModel.fragmentList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
