/*
 * Pager adapter that builds one ReportingFragment per tab position. Each page gets its tab data
 * and selected tab from the tab list in the arguments bundle, plus the shared deeplink bundle.
 * Every created fragment is recorded by position.
 */
package lorvabex.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import lorvabex.data.ReportingTabsList

internal class ReportingTabsPagerAdapter(
    fragment: Fragment,
    private val arguments: Bundle?,
    private val tabCount: Int?,
    private val deeplinkParams: Bundle?
) : FragmentStateAdapter(fragment) {

    val fragmentsByPosition: MutableMap<Int, Fragment> = LinkedHashMap()

    /**
     * A null tabCount still yields one page.
     */
    override fun getItemCount() = tabCount ?: 1

    override fun createFragment(position: Int): Fragment {
        // Past the end of the list, getOrNull gives null, so both selectedTab and tabData become
        // null. Example: apiParams "x=1,selected_tab=orders" maps to {x=1, selected_tab=orders},
        // which gives "orders".
        val tabs = arguments?.getParcelable<ReportingTabsList?>("arg_reporting_tabs_list")
        // apiParams is a comma-separated list of key=value pairs.
        val selectedTab = tabs?.tabs?.getOrNull(position)?.apiParams?.split(",")
            ?.filter { it.contains("=") }
            ?.associate {
                // Pieces without an "=" are skipped above; text after a second "="
                // is dropped.
                val (key, value) = it.split("=")
                key to value
            }?.get("selected_tab")
        val tabsData = tabs?.tabs?.getOrNull(position)?.tabData
        return ReportingFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg_reporting_tab_data", tabsData)
                putString("selected_tab", selectedTab)
                putBundle(
                    "deeplink_params",
                    this@ReportingTabsPagerAdapter.deeplinkParams
                )
            }
            // bottom_inset defaults to 0f when absent, and is null when there is no deeplink
            // bundle.
            trackScreenView(position, this@ReportingTabsPagerAdapter.deeplinkParams?.getFloat("bottom_inset", 0f))
        }.also {
            // If a page is created again, it replaces the earlier entry for that position.
            fragmentsByPosition[position] = it
        }
    }
}
