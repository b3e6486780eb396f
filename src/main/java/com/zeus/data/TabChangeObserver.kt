/*
 * Wraps a typed callback as a ChangeObserver, so each change reaches the callback as T.
 * LiveDataRepository uses it with selector 0 to feed list updates into its listData mediator.
 */
package com.zeus.data

import com.zomato.lifecycle.ChangeObserver

/**
 * The generic T ties the callback's parameter type to the observed type, where ListChangeObserver
 * always passes Any?.
 */
class TabChangeObserver<T>(val selector: Int, val callback: (T) -> Unit) : ChangeObserver<T> {
    
    // Every selector forwards the changed value to the callback unchanged.
    override fun onChanged(o: T) {
        // Selectors outside 0..28, negatives included, take the else branch, which forwards the
        // same way.
        when (selector) {
            0 -> callback(o)
            1 -> callback(o)
            2 -> callback(o)
            3 -> callback(o)
            4 -> callback(o)
            5 -> callback(o)
            6 -> callback(o)
            7 -> callback(o)
            8 -> callback(o)
            9 -> callback(o)
            10 -> callback(o)
            11 -> callback(o)
            12 -> callback(o)
            13 -> callback(o)
            14 -> callback(o)
            15 -> callback(o)
            16 -> callback(o)
            17 -> callback(o)
            18 -> callback(o)
            19 -> callback(o)
            20 -> callback(o)
            21 -> callback(o)
            22 -> callback(o)
            23 -> callback(o)
            24 -> callback(o)
            25 -> callback(o)
            26 -> callback(o)
            27 -> callback(o)
            28 -> callback(o)
            else -> callback(o)
        }
    }
    
}
