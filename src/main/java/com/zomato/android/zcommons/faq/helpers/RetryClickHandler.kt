/*
 * Click listener that runs an optional callback. With type 0, nothing is called when no callback
 * was supplied.
 */
package com.zomato.android.zcommons.faq.helpers

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

class RetryClickHandler(val clickHandler: (() -> Unit)? = null, val type: Int) :
    ViewClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> clickHandler?.invoke()
            else -> clickHandler!!.invoke()
        }
    }
}
