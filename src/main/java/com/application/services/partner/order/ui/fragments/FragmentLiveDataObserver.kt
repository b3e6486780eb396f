/*
 * Routes LiveData updates for several order screens through one Observer whose behaviour is chosen
 * by the integer kind passed at construction. Each branch casts owner, arg and the emitted value
 * to fixed types, so the three constructor arguments must match the kind or the casts throw. The
 * branches cover loading instructions on new orders, in-app update progress on two order screens,
 * marking items out of stock from the reject sheet, and paging the customer issues list.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Build
import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.MarkIOOSResponse
import com.application.services.partner.data.model.order.OrderInstructionRVData
import com.application.services.partner.data.model.order.RejectReason
import com.application.services.partner.order.databinding.OrderVideoFeedBinding
import com.application.services.partner.order.ui.fragments.customerissues.CustomerIssuesFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewinteractions.DownloadState
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.showToastResId

/**
 * kind selects the branch: 0 is the instruction item, 1 and 2 are update downloads, 3 is the
 * reject sheet, and any other value is the customer issues list.
 */
class FragmentLiveDataObserver(
    val kind: Int,
    val owner: Any?,
    val arg: Any?
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val item = owner as OrderInstructionRVData
                val fragment = arg as NewOrdersListFragment
                val resource = value as Resource<Pair<String, Map<String, String>>>
                // The item's loading LiveData mirrors every status, including LOADING, before the
                // branch below decides whether anything else happens.
                item.loadingLD.value = resource.status
                when (resource.status) {
                    // A null payload becomes an empty instruction string and an empty map, so the
                    // view model update still runs.
                    Resource.Status.SUCCESS -> fragment.ordersViewModel?.updateOrderItemInstruction(
                        resource.data?.first ?: "",
                        resource.data?.second ?: mutableMapOf()
                    )

                    Resource.Status.ERROR -> fragment.context?.let { showToastResId(R.string.try_againg_text, it) }
                    else -> return
                }
            }

            1 -> {
                val fragment = owner as OrderFragment
                val activity = arg as BaseActivity
                // The banner hides while the download runs and comes back if the user rejects the
                // update or the download fails, so the user can start it again from the banner.
                when (value as DownloadState?) {
                    DownloadState.DOWNLOADING -> {
                        val binding = fragment.binding
                        binding?.updateBanner?.visibility = View.GONE
                    }

                    DownloadState.REJECTED, DownloadState.FAILED -> {
                        fragment.context?.let { it.showShortToast(activity.getString(R.string.app_update_cancelled_message_flexible)) }
                        val binding = fragment.binding
                        binding?.updateBanner?.visibility = View.VISIBLE
                    }

                    DownloadState.DOWNLOADED -> {
                        // The app id is logged only while the fragment still has a context; a
                        // detached fragment sends null in that slot.
                        AnalyticsEvent(
                            "soft_app_updates", arrayOf(
                                AppPreferences.resId,
                                if (fragment.context != null) AppPreferences.appId else null,
                                Build.VERSION.SDK_INT.toString(),
                            )
                        ).track()
                        // Installs the downloaded update through the activity's manager; nothing
                        // happens if the activity has none.
                        activity.inAppUpdateManager?.completeUpdate()
                    }

                    else -> return
                }
            }

            // Same flow as kind 1, but here the banner is the nav bar binding's root view and the
            // event name differs, so both branches must be changed together.
            2 -> {
                val fragment = owner as PosPlaceHolderOrderFragment
                val activity = arg as BaseActivity
                when (value as DownloadState?) {
                    DownloadState.DOWNLOADING -> {
                        val binding = fragment.binding?.navBarBinding
                        val updateBanner = binding?.rootView
                        updateBanner?.visibility = View.GONE
                    }

                    DownloadState.REJECTED, DownloadState.FAILED -> {
                        fragment.context?.let { it.showShortToast(activity.getString(R.string.app_update_cancelled_message_flexible)) }
                        val binding = fragment.binding?.navBarBinding
                        val updateBanner = binding?.rootView
                        updateBanner?.visibility = View.VISIBLE
                    }

                    DownloadState.DOWNLOADED -> {
                        AnalyticsEvent(
                            "soft_app_updates_pos", arrayOf(
                                AppPreferences.resId,
                                if (fragment.context != null) AppPreferences.appId else null,
                                Build.VERSION.SDK_INT.toString(),
                            )
                        ).track()
                        activity.inAppUpdateManager?.completeUpdate()
                    }

                    else -> return
                }
            }

            3 -> {
                val fragment = owner as RejectBottomSheetFragment
                val reason = arg as RejectReason
                val res = value as Resource<MarkIOOSResponse>
                // The header view acts as a progress indicator: it is visible only for LOADING and
                // hidden for every other status.
                fragment.binding?.headerView?.visibility = if (res.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        res.data?.message?.takeIf { it.isNotBlank() }?.also { msg ->
                            fragment.context?.let { showToast(R.color.sushi_merchant_grey_800, it, msg) }
                        }
                        // Dismissal is posted 400 ms later on the root view, so the refund options
                        // call below runs first while the sheet is still showing; with a null
                        // binding the sheet is not dismissed here.
                        fragment.binding?.root?.postDelayed({ fragment.dismissAllowingStateLoss() }, 400)
                        fragment.interaction?.showRefundOptions(reason.id, fragment.selectedReasonIndex, fragment.orderId, fragment.selectedDishIds)
                    }

                    // Falls back to the generic app-wide string when the response has no message;
                    // nothing is shown once the fragment is detached.
                    Resource.Status.ERROR -> {
                        fragment.context?.let { ctx ->
                            val errorMessage = res.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                            showToast(R.color.sushi_merchant_grey_800, ctx, errorMessage)
                        }
                    }

                    else -> return
                }
            }

            else -> {
                // The adapter footer tracks load-more paging, while the swipe-refresh spinner
                // covers every other load.
                val fragment = owner as CustomerIssuesFragment
                val binding = arg as OrderVideoFeedBinding
                val resource = value as Resource<List<ListItem>>?
                if (fragment.viewModel?.displayMode == LoadState.LOAD_MORE) {
                    // In LOAD_MORE mode, SUCCESS and ERROR both finish the footer; for ERROR the
                    // when below then sets it to ERROR, so ERROR is the last state applied.
                    when (resource?.status) {
                        Resource.Status.LOADING -> fragment.mAdapter.setLoadMoreState(ListAdapter.LoadMoreState.STARTED)
                        Resource.Status.SUCCESS, Resource.Status.ERROR -> fragment.mAdapter.setLoadMoreState(ListAdapter.LoadMoreState.FINISHED)
                        else -> Unit
                    }
                }
                // The spinner shows only for LOADING outside load-more mode; for example, mode
                // LOAD_MORE with LOADING leaves it off and the footer shows STARTED instead.
                binding.refreshLayout.isRefreshing = fragment.viewModel?.displayMode != LoadState.LOAD_MORE && resource?.status == Resource.Status.LOADING
                when {
                    // A null resource puts the footer into ERROR and clears the list.
                    resource == null -> {
                        fragment.mAdapter.setLoadMoreState(ListAdapter.LoadMoreState.ERROR)
                        fragment.mAdapter.submitList(null)
                    }

                    resource.status == Resource.Status.SUCCESS -> {
                        // SUCCESS without data changes nothing, leaving the current list and
                        // footer as they are.
                        resource.data?.let { items ->
                            fragment.mAdapter.setLoadMoreState(ListAdapter.LoadMoreState.FINISHED)
                            fragment.mAdapter.submitList(items)
                        }
                    }

                    resource.status == Resource.Status.ERROR -> {
                        fragment.context?.let { it.showShortToast(resource.message) }
                        fragment.mAdapter.setLoadMoreState(ListAdapter.LoadMoreState.ERROR)
                        // Whatever data came with the error is still submitted, and a null payload
                        // goes straight to submitList.
                        fragment.mAdapter.submitList(resource.data)
                    }

                    else -> return
                }
            }
        }
    }
}
