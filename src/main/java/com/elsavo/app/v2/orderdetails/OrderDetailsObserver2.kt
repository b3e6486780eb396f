/*
 * Observer whose behaviour is chosen by token. Token 0 treats each value as an order details
 * snapshot and binds the header, view pager and tab layout on the fragment; any other token treats
 * the value as an HPError and shows it. It keeps the tab-selected listener and mediator it last
 * attached, so a later bind can detach them before attaching new ones.
 */
package com.elsavo.app.v2.orderdetails

import android.os.Bundle
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator
import com.elsavo.app.v2.beans.OrderDetailsHeader
import com.elsavo.app.v2.beans.OrderDetailsTab
import com.elsavo.app.v2.beans.ToolbarData
import com.elsavo.app.v2.utilities.HPError

internal class OrderDetailsObserver2(
    fragment: HPOrderDetailsFragment,
    private val token: Int,
) : Observer<Any?> {
    private val fragment: HPOrderDetailsFragment = fragment
    private var tabSelectedListener: OrderTabSelectedListener? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Values are cast without checks, so the token must match what the observed source emits.
     */
    override fun onChanged(value: Any?) {
        when (token) {
            0 -> {
                val bundle = value as HPOrderDetailsInteractor.OrderDetailsSnapshot
                bind(
                    fragment, bundle.orderDetailsHeader, bundle.toolBarData,
                    bundle.orderDetailsTabs, bundle.defaultSelectedTabPosition
                )
            }

            else -> bindError(fragment, value as HPError)
        }
    }

    private fun bind(
        fragment: HPOrderDetailsFragment,
        header: OrderDetailsHeader?,
        toolbarData: ToolbarData?,
        tabs: List<OrderDetailsTab>,
        defaultSelectedTabPosition: Int
    ) {
        with(fragment) {
            showHeader(header)
            // A fresh TabsAdapter is created on every bind and set on the pager, which keeps up to
            // four offscreen pages on each side.
            tabsAdapter = TabsAdapter(this).also {
                binding?.viewPager?.also { viewPager ->
                    viewPager.adapter = it
                    viewPager.offscreenPageLimit = 4
                }
            }
            // Each bind replaces the previous tab-selected listener and mediator on the tab layout.
            binding?.tabLayout?.also { tabLayout ->
                this@OrderDetailsObserver2.tabLayoutMediator?.detach()
                this@OrderDetailsObserver2.tabSelectedListener?.let { old ->
                    tabLayout.removeOnTabSelectedListener(old)
                }
                this@OrderDetailsObserver2.tabSelectedListener =
                    OrderTabSelectedListener(this, toolbarData).also { listener ->
                        tabLayout.addOnTabSelectedListener(listener)
                    }
                this@OrderDetailsObserver2.tabLayoutMediator = TabLayoutMediator(
                    tabLayout,
                    binding.viewPager,
                    OrderTabConfigurationStrategy(this, toolbarData, tabs)
                ).also { mediator -> mediator.attach() }
            }
            // Tab titles are set on the adapter before notifyDataSetChanged, and the default tab
            // is selected only after that refresh.
            tabs.map { it.title }.also { list -> tabsAdapter?.tabTitle = list }
            tabsAdapter?.notifyDataSetChanged()
            binding?.viewPager?.currentItem = defaultSelectedTabPosition
        }
    }

    private fun bindError(fragment: HPOrderDetailsFragment, it: HPError) {
        with(fragment) {
            // The error is shown with an empty Bundle.
            showError(Bundle(), it)
        }
    }
}
