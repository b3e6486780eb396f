/*
 * Turns permission results, a fragment result, swipe refresh and search-view close into calls on
 * one target object. In onActivityResult, types 0 and 1 handle a single storage permission result
 * for two different fragments, and any other type handles a multi-permission map for a
 * BluetoothHelper. The remaining overrides ignore type and each cast target to one fixed fragment
 * class. The fragment-result path patches one review card in place and redraws only that row.
 */
package com.application.services.partner.order.ui.fragments

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.R
import com.application.services.partner.order.models.reviews.ReviewItem
import com.application.services.partner.order.ui.fragments.ordersv2.OrderListV2Fragment
import com.application.services.partner.order.ui.fragments.ordersv2.helper.BluetoothHelper
import com.application.services.partner.order.ui.fragments.ordersv2.helper.BluetoothPermissionDenied
import com.application.services.partner.order.ui.fragments.reviews.ReviewsFragment
import com.application.services.partner.order.ui.viewholders.ReviewCardData
import com.application.services.partner.utils.FileUtils2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

// Shared listener; `type` selects which target and result handling apply
class FragmentListenerAdapter(
    val target: Any,
    val type: Int,
) : ActivityResultCallback<Any?>, SearchView.OnCloseListener, SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {

    override fun onActivityResult(value: Any?) {
        when (type) {
            0 -> {
                // This is a nullable cast, so a null result falls to the else branch and shows the
                // denied toast, just as false does.
                val it = value as Boolean?
                val fragment = target as NewOrdersListFragment
                if (it == true) {
                    // Passes the view model's filterValues; if ordersViewModel is null, null is
                    // passed instead.
                    FileUtils2.downloadOrderImages(fragment.activity, fragment.ordersViewModel?.filterValues)
                } else {
                    fragment.context?.let {
                        showShortToast(
                            it,
                            AppContextHolder.mContext.resources.getString(R.string.storage_permission_denied_error)
                        )
                    }
                }
            }
            1 -> {
                val it = value as Boolean?
                val fragment = target as OrderDetailFragment
                if (it == true) {
                    // Same flow as type 0, but the date range comes from pastOrdersDetailVM.
                    FileUtils2.downloadOrderImages(fragment.activity, fragment.pastOrdersDetailVM?.dateRange)
                } else {
                    fragment.context?.let {
                        showShortToast(
                            it,
                            AppContextHolder.mContext.resources.getString(R.string.storage_permission_denied_error)
                        )
                    }
                }
            }
            else -> {
                val it = value as Map<String, Boolean>
                val helper = target as BluetoothHelper
                // For example, {A=true, B=false} stops the loop at B and re-requests with a
                // BluetoothPermissionDenied handler. An empty map is treated as if every
                // permission were granted.
                if (it.isNotEmpty()) {
                    var allGranted = true
                    for (entry in it.entries) {
                        if (!entry.value) {
                            allGranted = false
                            break
                        }
                    }
                    if (allGranted) {
                        helper.onAllGranted()
                    } else {
                        helper.requestPermissions(BluetoothPermissionDenied(helper))
                    }
                } else {
                    helper.onAllGranted()
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = target as ReviewsFragment
        if (bundle.getInt("operation_result") == Activity.RESULT_OK && requestKey == "refresh") {
            val review = bundle.getParcelable<ReviewItem>("review_item")
            if (review != null) {
                // getInt returns 0 when the key is missing, so in that case the first row is
                // updated. The position must lie inside currentList, or the lookup throws.
                val position = bundle.getInt("review_position")
                val item = fragment.adapter.currentList[position] as? ReviewCardData

                // If the row is not a ReviewCardData, the safe cast gives null and both
                // assignments are skipped. If the review has no reply status, replyStatus is set
                // to null. apply changes the parsed textData itself before it is stored.
                item?.replyStatus = review.reviewInfo?.replyStatus?.textData?.apply {
                    layoutConfigData.marginTop = R.dimen.sushi_spacing_micro
                }

                item?.replyCountText = review.reviewInfo?.replyCount?.textData?.apply {
                    layoutConfigData = LayoutConfigData(
                        R.dimen.sushi_spacing_mini, 0, 0, 0,
                        R.dimen.sushi_spacing_base,
                        0, 0,
                        R.dimen.sushi_spacing_base,
                        0, 0, null, null
                    )
                }

                // This runs even when item is null, and passes item as the change payload for that
                // position.
                fragment.adapter.notifyItemChanged(position, item)
            }
        }
    }

    override fun onRefresh() {
        val fragment = target as OrderListV2Fragment
        fragment.viewModel.refreshData()
    }

    override fun onClose(): Boolean {
        val fragment = target as OrderFragment
        // The query is reset before onSearchCleared runs. If ordersViewModel is null, only
        // onSearchCleared runs.
        fragment.ordersViewModel?.let { it.searchQuery.value = "" }
        fragment.onSearchCleared()
        // Returning false lets SearchView carry out its default close behaviour after this
        // listener.
        return false
    }
}
