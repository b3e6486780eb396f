/*
 * One listener object handles pull-to-refresh, toolbar menu clicks, an activity result and a
 * fragment result for a tabs fragment. Each callback casts the fragment to the concrete type it
 * needs. A fragment result carrying a restaurant selection saves the selection, resets shared sync
 * state, restarts the socket and registration, and then reloads the orders from an empty pool.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.coroutineScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.network.PartnerNetworkCache
import com.application.services.partner.order.OrderPreferenceManager
import com.application.services.partner.order.models.OrderItem2
import com.application.services.partner.order.ui.fragments.ordersv2.OrdersFragmentV2
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderPoolState
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.RegistrationScheduler
import com.application.services.partner.SettingsManager

/**
 * The same fragment is cast to OrderFragment in three callbacks and to OrdersFragmentV2 in
 * onFragmentResult, so a callback that is wired to the other fragment type throws
 * ClassCastException.
 */
class OrderFragmentListener(private val fragment : TabsBaseFragment) : SwipeRefreshLayout.OnRefreshListener , Toolbar.OnMenuItemClickListener ,
    ActivityResultCallback<Any?> , androidx.fragment.app.FragmentResultListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment as OrderFragment
        return when (item.itemId) {
            R.id.app_bar_drawer -> {
                (fragment.activity as? BaseActivity)?.showMoreFragment()
                true
            }
            else -> false
        }
    }

    override fun onRefresh() {
        fragment as OrderFragment
        fragment.onPullToRefresh()
    }

    override fun onActivityResult(obj : Any?) {
        fragment as OrderFragment
        obj?.let {
            // An unchecked cast: the result must be a Pair whose first element is an OrderItem or
            // null and whose second element is a String or null.
            val (first, second) = it as Pair<OrderItem?, String?>
            // A null order prints nothing. The string is passed through to doPrintOrder along with
            // the fragment's context, lifecycle coroutine context, view lifecycle owner and parent
            // fragment manager.
            first?.let { order ->
                fragment.printOrderManager?.doPrintOrder(
                    order,
                    fragment.requireContext(),
                    fragment.lifecycle.coroutineScope.coroutineContext,
                    fragment.viewLifecycleOwner,
                    second,
                    fragment.parentFragmentManager,
                    false
                )
            }
        }
    }

    override fun onFragmentResult(requestKey : String, result : Bundle) {
        fragment as OrdersFragmentV2
        val bundle = ListUtils2.readBundle(result)
        ListUtils2.getString(bundle, "select_res", null)?.let { resIdsKey ->
            val selectedResIds = resIdsKey.split(",").toSet()
            OrderPreferenceManager.run {
                isAllResSelected = (selectedResIds.size > 1)
                resIds = selectedResIds
            }
            // reset cached values before reloading for the new selection
            com.facebook.internal.security.SharedAppState.lastSecondaryConfigSyncMs = 0L
            com.facebook.internal.security.SharedAppState.lastRestaurantConfigSyncMs = 0L
            com.facebook.internal.security.SharedAppState.lastFcmTokenSyncMs = 0L
            com.facebook.internal.security.SharedAppState.lastDeviceDetailsSyncMs = 0L
            com.facebook.internal.security.SharedAppState.lastUserProfileSyncMs = 0L
            com.facebook.internal.security.SharedAppState.lastDelayedOrderAnnouncementMs = 0L
            com.facebook.internal.security.SharedAppState.lastModalAssetsFetchSec = 0L
            com.facebook.internal.security.SharedAppState.lastNotificationsFetchSec = 0L
            // The network cache is reset, then the socket service is stopped before it is started
            // again, and only after that is periodic registration restarted.
            PartnerNetworkCache.reset(true)
            SettingsManager.stopSocketServiceFromApp()
            SettingsManager.startSocketService(MerchantApp.MerchantAppInstance.getInstance2())
            RegistrationScheduler.startPeriodicRegistration()
            // The list is cut down to the header section, and the pool state is replaced with a
            // fresh OrderPoolState before reloadOrder, so no orders from the old selection stay on
            // screen.
            fragment.loadSections(listOf(OrderItem2.HEADER))
            fragment.viewModel.run {
                stateStore.orderPoolState.value = OrderPoolState()
                reloadOrder()
            }
        }
    }

}
