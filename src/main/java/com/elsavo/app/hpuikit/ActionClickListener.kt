/*
 * Runs an optional action on click, chosen by type: type 0 plays a haptic click first and allows a
 * null action, while every other type requires a non-null action and a null one throws.
 */
package com.elsavo.app.hpuikit

import android.view.View
import com.elsavo.app.hpuikit.utilities.performHapticClick

class ActionClickListener(private val action: (() -> Unit)?, private val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0 ->{
                v!!.performHapticClick()
                action?.invoke()
            }
            1 ->{
                action!!.invoke()
            }
            else ->{
                action!!.invoke()
            }
        }
    }
}
