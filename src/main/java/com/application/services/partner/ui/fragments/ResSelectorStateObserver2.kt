/*
 * Maps a nullable error code from the restaurant selector onto its no-content view. Null hides
 * that view, 3 updates it with an empty string, and any other code shows it with a
 * ResSearchSubmitLambda listener and hides the list. Codes 1, 2 and 8 also get a retry action that
 * calls getMultiResData. A ResSelectorRetryTask carrying 4, the fragment, the code and that action
 * is then posted to the fragment's view.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.ui.customviews.ncv.NoContentView

class ResSelectorStateObserver2(private val fragment: ResSelectorFragment) : (Int?) -> Unit {
    override fun invoke(error: Int?) {
        if (error == null) {
            (fragment.binding?.ncvResSelector as NoContentView?)?.visibility = View.GONE
        } else if (error == 3) {
            val ncv = fragment.binding?.ncvResSelector as NoContentView?
            ncv?.updateContent(3, "")
        } else {
            (fragment.binding?.ncvResSelector as NoContentView?)?.updateContent(error, pListener = { type: Int -> ResSearchSubmitLambda(fragment).invoke(type); Unit })
            val listView = fragment.binding?.recyclerView
            listView?.visibility = View.GONE
        }

        val retryAction: ((Int) -> Unit)? = if (error == 2 || error == 8 || error == 1) {
            ({ _: Int -> fragment.viewModel?.getMultiResData() }) as ((Int) -> Unit)?
        } else {
            // For null, 3 and every other code, the posted task receives no retry action.
            null
        }

        // Nothing is posted when the fragment has no view.
        val handler = fragment.view
        if (handler != null) {
            handler.post(androidx.fragment.app.ResSelectorRetryTask(4, fragment, error, retryAction))
        }
    }
}
