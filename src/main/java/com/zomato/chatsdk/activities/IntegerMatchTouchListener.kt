/*
 * Consumes touch events only when the value given at construction is -2 or 99; otherwise the view
 * handles them as usual.
 */
package com.zomato.chatsdk.activities

import android.view.MotionEvent
import android.view.View

class IntegerMatchTouchListener(val value: Int?) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return (value != null && value == -2)
                || (value != null && value == 99)
    }
}
