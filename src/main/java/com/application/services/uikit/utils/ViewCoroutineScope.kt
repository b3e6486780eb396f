package com.application.services.uikit.utils

import android.view.View
import com.application.services.partner.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine scope of an attached view, on the main thread. It is cancelled, and dropped from
 * the view's tag, when the view is detached from its window.
 */
class ViewCoroutineScope : CoroutineScope, View.OnAttachStateChangeListener {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        v.setTag(R.string.view_coroutine_scope, null)
        cancel()
    }
}
