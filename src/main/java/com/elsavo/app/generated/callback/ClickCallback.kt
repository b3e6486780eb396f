package com.elsavo.app.generated.callback

import android.view.View

/**
 * A binding's click listener: a click is handed to the binding ([Listener]) with the id of the
 * view it came from ([sourceId]).
 */
class ClickCallback(private val listener: Listener, private val sourceId: Int) : View.OnClickListener {

    override fun onClick(callbackArg0: View) {
        listener._internalCallbackOnClick(sourceId, callbackArg0)
    }

    interface Listener {
        fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View)
    }
}
