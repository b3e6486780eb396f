package com.zomato.android.zcommons.tabbed.location

import android.view.View

/**
 * actionType is stored but onClick never reads it.
 */
class ActionClickListener(val action : ()->Unit ,val actionType:Int) : View.OnClickListener {

    // Every action type runs the same callback.
    override fun onClick(v: View?) {
        action()
    }
}
