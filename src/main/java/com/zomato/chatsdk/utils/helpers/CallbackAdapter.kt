package com.zomato.chatsdk.utils.helpers

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * Adapts a Kotlin lambda to the date-picker listener interface o.
 */
class CallbackAdapter(val callback: (Any?) -> Unit  ) : MaterialPickerOnPositiveButtonClickListener<Any?> {

    // Forward the received value to the passed function (callback)
    override fun onPositiveButtonClick(o: Any?) {
        callback(o) // Invoke the passed lambda or function
    }
}
