/*
 * Swaps an action button for a progress view while an API action runs, and swaps it back when the
 * action ends, whether it succeeds or fails. Each callback first reports the loading state to the
 * optional listener and then sets both views' visibility. After any callback, exactly one of the
 * two views is visible.
 */
package com.zomato.ui.lib.organisms.snippets.timeline

import android.view.View

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.lib.data.interfaces.ValueChangeListener

import okhttp3.Request

class ButtonProgressCallback(
    val button: ZButton,
    val progressView: ZProgressView,
    val loadingListener: ValueChangeListener?,
) : ActionContext {
    /**
     * Failure restores exactly the same state as success, so the views alone do not show which
     * outcome happened.
     */
    override fun onFailure(
        response: ApiCallActionResponse?,
        request: Request?,
    ) {
        loadingListener?.onValueChanged(false)
        button.visibility = View.VISIBLE
        progressView.visibility = View.GONE
    }

    override fun onStarted() {
        loadingListener?.onValueChanged(true)
        button.visibility = View.GONE
        progressView.visibility = View.VISIBLE
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        loadingListener?.onValueChanged(false)
        button.visibility = View.VISIBLE
        progressView.visibility = View.GONE
    }
}
