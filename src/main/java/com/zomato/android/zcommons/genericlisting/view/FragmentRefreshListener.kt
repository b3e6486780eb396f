/*
 * Handles pull-to-refresh events for a listing fragment. For a type-1 pull-to-refresh snippet,
 * onRefresh applies each success action in order: update_snippet actions patch matching adapter
 * items in place, and every other action goes to the fragment's action handler. It may then detach
 * the feed scroll listener, asks the first type-7 video snippet to play, and schedules the
 * fragment to drop its loading state after the view model's timeout. setRefreshing writes the
 * refreshing flag into the view model's stored pull-to-refresh data and rebinds the view that
 * shows it.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.pulltorefresh.PullToRefreshSnippetType1Data
import com.zomato.ui.lib.data.pulltorefresh.PullToRefreshSnippetView
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.CounterSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.VideoSnippetType7VR
import java.util.concurrent.TimeUnit

class FragmentRefreshListener(
    private val fragment: GenericListingFragment
) : PullToRefreshInteraction {
    override fun onRefresh(activity: FragmentActivity, uiData: SnippetItem, adapter: ItemAdapter) {
        // Nothing here runs once the calling activity is finishing or destroyed, including the
        // video play and the timeout below.
        if (!activity.isFinishing && !activity.isDestroyed) {
            if(uiData is PullToRefreshSnippetType1Data) {
                uiData.let {
                    // Success actions need the fragment's adapter and action handler, so they are
                    // skipped while the fragment is detached; the scroll-listener step below still
                    // runs.
                    if (fragment.isAdded) {
                        fragment.activity.also { parentActivity ->
                            if (parentActivity != null && !parentActivity.isFinishing && !parentActivity.isDestroyed) {
                                // Actions are applied in list order, and a null list applies
                                // nothing.
                                if (it.successActionList != null) {
                                    for (action in it.successActionList!!) {
                                        // update_snippet actions are handled here and end with
                                        // continue, so they never reach handleActionClick.
                                        if (action.actionType == "update_snippet") {
                                            val actionData =
                                                action.actionData as? UpdateSnippetActionData
                                            val updatedData =
                                                actionData?.data?.snippetData as? Identifiable
                                            // Falls back to the first listed item's id, then the response id, then the snippet config identifier
                                            val updatedItemId =
                                                updatedData?.id ?: actionData?.data?.snippetData.let { snippetData ->
                                                    if (snippetData is SnippetItemListResponse<*>) snippetData.items?.firstOrNull()
                                                        ?.let { firstItem ->
                                                            if (firstItem is Identifiable) firstItem.id
                                                            else null
                                                        } else
                                                        null
                                                } ?: actionData?.data?.id ?: actionData?.data?.snippetConfig?.identifier
                                            // If the payload is not a SnippetItem, this action is
                                            // skipped entirely, even when an id was resolved.
                                            val updatedSnippet =
                                                actionData?.data?.snippetData as? SnippetItem
                                                    ?: continue
                                            // Every item whose id matches is updated, not just the
                                            // first. If items 2 and 5 both carry the id, both
                                            // change. A counter item gets only a partial-payload
                                            // event, and only when the new snippet is also a
                                            // counter, so its row rebinds without being replaced.
                                            // Any other Identifiable item is replaced by the new
                                            // snippet at that index.
                                            fragment.adapter?.items?.forEachIndexed { index, listItem ->
                                                if (listItem is CounterSnippetDataType1 && listItem.id == updatedItemId) {
                                                    if (updatedSnippet is CounterSnippetDataType1) {
                                                        fragment.adapter?.notifyItemChanged(
                                                            index,
                                                            CounterSnippetType1VR.CounterSnippetEvent.CounterDataEvent(
                                                                updatedSnippet
                                                            )
                                                        )
                                                    }
                                                } else if (listItem is Identifiable && listItem.id == updatedItemId) {
                                                    fragment.adapter?.setItemAt(
                                                        index,
                                                        updatedSnippet
                                                    )
                                                }
                                            }
                                            continue
                                        }
                                        // Non-update actions run through the action-item resolver
                                        // flow with no extra argument.
                                        fragment.handleActionClick(action, ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
                                    }
                                }
                            }
                        }
                    }
                }
                // For a snippet marked shouldAllowOnlyOnce, the helper's feed scroll listener is
                // removed from the recycler view and its reference is nulled, so it receives no
                // further scroll events.
                if(fragment.recyclerView != null && uiData.shouldAllowOnlyOnce == true) {
                    val scrollHelper =  fragment.scrollHelper
                    scrollHelper?.apply {
                        this.feedScrollListener?.let {
                            fragment.recyclerView?.removeOnScrollListener(it)
                        }
                        this.feedScrollListener = null
                    }
                }
            }

            // indexOfFirst returns -1 when no video snippet exists, and then no item is
            // notified.
            fragment.adapter?.items?.indexOfFirst { it is VideoSnippetDataType7 }?.takeIf { it >= 0 }?.let {
                fragment.adapter?.notifyItemChanged(it, VideoSnippetType7VR.VideoSnippetVRPayload.PlayVideo())
            }
            // The timeout is in seconds and is converted to milliseconds. For example,
            // timeoutSeconds 3 posts removeLoadingAndProceed 3000 ms later on the main thread.
            // With no timeout, nothing is scheduled.
            fragment.viewModel?.loadingState?.value?.timeoutSeconds?.let {
                Handler(Looper.getMainLooper()).postDelayed(
                    { fragment.removeLoadingAndProceed() },
                    TimeUnit.SECONDS.toMillis(it)
                )
            }
        }
    }

    /**
     * This returns without effect when the fragment is detached, its activity is gone, or the
     * stored data is not a type-1 pull-to-refresh snippet.
     */
    override fun setRefreshing(refreshing: Boolean) {
        if (!fragment.isAdded)
            return

        fragment.activity.let { activity ->
            if (activity == null || activity.isFinishing || activity.isDestroyed)
                return

            fragment.viewModel?.pullToRefreshData?.value?.let {
                (it.data as? PullToRefreshSnippetType1Data)?.also { uiData ->
                    uiData.pullToRefreshTriggered = refreshing

                    // Only the container's first child is rebound, and only if it is a
                    // PullToRefreshSnippetView. An empty container makes getChildAt return null,
                    // so the step is skipped.
                    fragment.ptrViewContainer?.apply {
                        if (childCount >= 0) {
                            getChildAt(0)?.let {
                                (it as? PullToRefreshSnippetView)?.setData(uiData)
                            }
                        }
                    }
                }
            }
        }
    }

}
