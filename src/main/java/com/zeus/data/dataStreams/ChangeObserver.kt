package com.zeus.data.dataStreams

/**
 * Forwards every change to [callback]; [type] only tells the creating call sites apart.
 */
class ChangeObserver(val type: Int, val callback: (Any?) -> Unit) : com.zomato.lifecycle.ChangeObserver<Any?> {
    /**
     * Every value goes to the callback unchanged; type is never read here.
     */
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
