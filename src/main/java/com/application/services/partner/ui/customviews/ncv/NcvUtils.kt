package com.application.services.partner.ui.customviews.ncv

/** Builds what a no-content view shows from a screen's no-content state. */
object NcvUtils {
    /**
     * The content of [state] for the view. [handleRefreshActionButt] asks that the view's button
     * refresh the page; the state's own button action (setStateData) is what runs it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getNoContentConfig(state: NoContentViewStateData, handleRefreshActionButt: Boolean = false): NoContentViewStateData = state
}
