/*
 * Once nothing is loading, hides the progress bar and treats the received value as an error code.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.View

class ChatMainWindowVisibilityObserver(val fragment: ChatMainWindowFragment) : (Int) -> Unit {
    override fun invoke(visibility: Int) {
        // A null view model counts as not loading.
        if (fragment.viewModel?.isLoading()?.not() ?: true) {
            fragment.setProgressBarVisibility(View.GONE)
            fragment.handleErrorCode(visibility)
        }
    }
}
