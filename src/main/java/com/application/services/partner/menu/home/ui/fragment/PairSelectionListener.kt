package com.application.services.partner.menu.home.ui.fragment

/**
 * Listener interface for pair selection callbacks.
 */
interface PairSelectionListener {
    /**
     * Called when a pair is selected.
     *
     * @param pair The selected Pair<String, String>.
     */
    fun onPairSelected(pair: Pair<String, String>)
}
