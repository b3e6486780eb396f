package com.zeus.data.dataStreams

/**
 * Forwards every change to [callback]; [type] only tells the creating call sites apart.
 */
class ChangeObserver<T>(val type: Int, val callback: (T) -> Unit) : com.zomato.lifecycle.ChangeObserver<T> {
    /**
     * Every value goes to the callback unchanged; type is never read here.
     */
    override fun onChanged(value: T) {
        callback(value)
    }
}
