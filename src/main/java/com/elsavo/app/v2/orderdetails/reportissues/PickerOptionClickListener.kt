package com.elsavo.app.v2.orderdetails.reportissues

import android.view.View

/**
 * A click listener that takes the tap and does nothing with it, like the media picker's option
 * layout, so that a tap there does not reach the view beneath (the picker's root dismisses; a
 * disabled stepper ignores it). [which] tells the callers apart; every one is a no-op.
 */
class PickerOptionClickListener(val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
