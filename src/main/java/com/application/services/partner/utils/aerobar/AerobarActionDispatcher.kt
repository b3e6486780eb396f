package com.application.services.partner.utils.aerobar

import com.application.services.partner.ui.activities.ViewModelActionHandler

/**
 * A helper class to dispatch aerobar actions to the ViewModelActionHandler.
 *
 * @param activity The ViewModelActionHandler to dispatch aerobar actions to.
 */
class AerobarActionDispatcher(
    activity: ViewModelActionHandler
) {
    /**
     * The handler is used directly as a three-argument function.
     */
    private val callback: (Int, String, String) -> Unit = activity

    // The callback is only invoked when an id is present
    fun dispatch(id: Int?, firstText: String?, secondText: String?) {
        // A null id drops the call entirely, so the two texts are never delivered on their own.
        id?.let { callback(it, firstText.orEmpty(), secondText.orEmpty()) }
    }
}
