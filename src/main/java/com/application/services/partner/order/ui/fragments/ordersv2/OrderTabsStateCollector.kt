/*
 * Renders each OrderTabsUIState onto OrdersFragmentV2: header, a pager of per-tab order lists, tab
 * titles and tags, and an error toast. The pager and its TabLayoutMediator are rebuilt only when
 * the tab count changes, and each rebuild swaps in fresh tab and page listeners held in this
 * collector. On every emission the existing tabs are re-bound in place and selected according to
 * isSelected.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import androidx.core.os.bundleOf
import com.application.services.partner.R
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderTabsUIState
import com.application.services.partner.utils.DataHolder
import com.application.services.uikit.animations.ViewAnimations
import com.application.services.uikit.utils.genericHeader.HeaderContainer
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.showToast
import com.google.android.material.tabs.TabLayoutMediator
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.flow.FlowCollector

class OrderTabsStateCollector(private val ordersFragment: OrdersFragmentV2) : FlowCollector<OrderTabsUIState> {
    /**
     * Listeners registered by the latest rebuild, kept so the next rebuild can unregister them.
     */
    private var tabSelectionListener: OrderTabSelectionListener? = null
    private var pageChangeListener: OrderPageChangeListener? = null

    override suspend fun emit(value: OrderTabsUIState) {
        with(ordersFragment) {
            (binding?.headerContainer as? HeaderContainer)?.render(value.header, this)
            selectedItem = value.header
            // The pager is rebuilt only when there is no adapter yet or the tab count changed
            orderListHolder?.items
                ?.takeUnless { it.size != value.tabList.size }
                ?: run {
                    val fragments = value.tabList
                        .map { tab -> OrderListV2Fragment().apply { this.arguments = bundleOf("parent_tab_id" to tab.id) } }
                    orderListHolder = DataHolder(childFragmentManager, lifecycle, fragments)
                    binding?.let {
                        with(it) {
                            viewPager.adapter = orderListHolder
                            val tabIds = value.tabList.map { tab -> tab.id }
                            val tabItemViewFactory = TabItemViewFactory(ordersFragment, it)
                            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                                tab.customView = tabItemViewFactory(position)
                                // This tag is what OrderTabSelectionListener reads when forwarding
                                // selections.
                                tab.tag = tabIds[position]
                            }.attach()
                            // The swap is posted, so it runs after this emission returns; old
                            // listeners are removed first so repeated rebuilds never stack
                            // duplicate callbacks.
                            viewPager.post(Runnable {
                                val collector = this@OrderTabsStateCollector
                                collector.tabSelectionListener?.let { old -> tabLayout.removeOnTabSelectedListener(old) }
                                collector.pageChangeListener?.let { old -> viewPager.unregisterOnPageChangeCallback(old) }
                                val newTabListener = OrderTabSelectionListener(
                                    ordersFragment
                                )
                                val newPageListener = OrderPageChangeListener(ordersFragment)
                                collector.tabSelectionListener = newTabListener
                                collector.pageChangeListener = newPageListener
                                tabLayout.addOnTabSelectedListener(newTabListener)
                                viewPager.registerOnPageChangeCallback(newPageListener)
                            })
                        }
                    }
                }
            // Indexes beyond the current tab count get no tab and are skipped.
            value.tabList.forEachIndexed { index, view ->
                binding?.tabLayout?.getTabAt(index)?.let { tab ->
                    if (view.isSelected) tab.select()
                    tab.customView?.findViewById<SushiTextView>(R.id.title)?.bindTextView(view.title)
                    tab.customView?.findViewById<SushiTextView>(R.id.tag1)?.let { tagView ->
                        val tagTitle = view.tags.getOrNull(0)?.title
                        // Compared before binding so the animation fires only when the text
                        // differs; a missing tag passes a null title to bindTextView.
                        val isChanged = tagView.text != tagTitle?.text
                        tagView.bindTextView(tagTitle)
                        if (isChanged) ViewAnimations.animate(tagView, 200, 200)
                    }
                    tab.customView?.findViewById<SushiTextView>(R.id.tag2)?.let { tagView ->
                        val tagTitle = view.tags.getOrNull(1)?.title
                        // Second tag slot mirrors the first, reading tags index 1.
                        val isChanged = tagView.text != tagTitle?.text
                        tagView.bindTextView(tagTitle)
                        if (isChanged) ViewAnimations.animate(tagView, 200, 200)
                    }
                }
            }
            // Only skipped when the fragment has no context.
            context?.let { showToast(R.color.sushi_merchant_grey_800, it, value.errorMessage?.getValue()) }
        }
    }
}
