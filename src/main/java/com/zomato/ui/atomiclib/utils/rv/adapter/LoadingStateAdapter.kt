package com.zomato.ui.atomiclib.utils.rv.adapter

/**
 * Records on a list's adapter how the load of its next page stands, as the screen's data
 * reports it.
 */
object LoadingStateAdapter {

    /**
     * A page load that has started, has finished, or has failed.
     */
    enum class LoadState {
        STARTED, FINISHED, ERROR
    }

    /**
     * Marks the page load of [adapter] as running while [state] is STARTED, and as over once it
     * finished or failed. Only item adapters keep the state; other adapters are left as they are.
     */
    @JvmStatic
    fun setState(adapter: RendererAdapter<*>, state: LoadState) {
        (adapter as? ItemAdapter)?.adapterCallback = when (state) {
            LoadState.STARTED -> ItemAdapter.AdapterCallback.STARTED
            LoadState.FINISHED, LoadState.ERROR -> ItemAdapter.AdapterCallback.FINISHED
        }
    }
}
