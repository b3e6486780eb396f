/*
 * Settles a pulled RecyclerView back to rest and, when the pull went far enough, asks the
 * interaction to refresh. activityRef and snippetData must be set before settling, because
 * settlePull otherwise returns early.
 */
package com.zomato.ui.lib.utils.rv.pulltorefresh

import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.lang.ref.WeakReference

class PullToRefreshController(
    val interaction: PullToRefreshInteraction

) {

    var pullState: PullState? = null

    var activityRef: WeakReference<FragmentActivity>? = null

    var snippetData: SnippetItem? = null

    fun settlePull(
        view: RecyclerView,
        threshold: Float,
        pullAmount: Float
    ) {

        // If the activity is gone, the adapter is not an ItemAdapter or no snippet is set,
        // settlePull does nothing: the list keeps its offset and pullState is not cleared.
        val activity = activityRef?.get() ?: return
        val itemAdapter = view.adapter as? ItemAdapter ?: return
        val snippetItem = snippetData ?: return

        view.animate()
            ?.translationY(0f)
            ?.setInterpolator(DecelerateInterpolator())
            ?.setDuration(300)
            ?.start()

        // Refresh runs only when the pull reaches or passes the threshold; a shorter pull just
        // animates back.
        val isRefreshing = pullAmount >= threshold

        if (isRefreshing) {
            interaction.onRefresh(activity, snippetItem,itemAdapter)
        }
        pullState?.translation  = 0f
    }
}
