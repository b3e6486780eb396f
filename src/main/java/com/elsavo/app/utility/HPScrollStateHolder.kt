package com.elsavo.app.utility

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the scroll position of the horizontal lists inside widgets, so that a rail scrolled by
 * the user is back at the same place when its widget is bound again after recycling. Each list is
 * known by the key its widget view provides; a view without a key is not tracked.
 */
class HPScrollStateHolder {

    interface ScrollStateKeyProvider {
        fun getScrollStateKey(): String?
    }

    private val scrollStates = HashMap<String, Parcelable?>()

    /**
     * Starts saving the list's position under the provider's key whenever a scroll comes to rest.
     */
    fun attach(recyclerView: RecyclerView, provider: ScrollStateKeyProvider) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    saveScrollState(recyclerView, provider)
                }
            }
        })
    }

    fun registerRecyclerView(recyclerView: RecyclerView, provider: ScrollStateKeyProvider) =
        attach(recyclerView, provider)

    fun setupRecyclerView(recyclerView: RecyclerView, provider: ScrollStateKeyProvider) =
        attach(recyclerView, provider)

    fun trackScrollState(recyclerView: RecyclerView, provider: ScrollStateKeyProvider) =
        attach(recyclerView, provider)

    fun saveScrollState(recyclerView: RecyclerView, provider: ScrollStateKeyProvider) {
        val key = provider.getScrollStateKey() ?: return
        scrollStates[key] = recyclerView.layoutManager?.onSaveInstanceState()
    }

    /**
     * Puts the list back where it was last left; a list never scrolled starts at the beginning.
     */
    fun restoreScrollState(recyclerView: RecyclerView, provider: ScrollStateKeyProvider) {
        val key = provider.getScrollStateKey() ?: return
        val state = scrollStates[key]
        if (state != null) {
            recyclerView.layoutManager?.onRestoreInstanceState(state)
        } else {
            recyclerView.scrollToPosition(0)
        }
    }

    fun restoreState(recyclerView: RecyclerView, provider: ScrollStateKeyProvider) =
        restoreScrollState(recyclerView, provider)
}
