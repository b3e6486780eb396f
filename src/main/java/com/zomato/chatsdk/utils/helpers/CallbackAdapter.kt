package com.zomato.chatsdk.utils.helpers

import com.google.android.material.datepicker.o

/**
 * Adapts a Kotlin lambda to the date-picker listener interface o.
 */
class CallbackAdapter(val callback: (Any?) -> Unit  ) : o {

    // Forward the received value to the passed function (callback)
    override fun a(o: Any?) {
        callback(o) // Invoke the passed lambda or function
    }
}
