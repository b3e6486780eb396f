/*
 * With type 0, any value finishes the hosting activity. With other types, a false Boolean opens
 * TnCActivity for a result with request code 4, and true does nothing.
 */
package com.elsavo.app.v2.tabs

import android.content.Intent
import androidx.lifecycle.Observer
import com.elsavo.app.onboarding.TnCActivity

class TabsFinishObserver(
    val fragment : HPTabsFragment,
    val type : Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(type) {
            0 -> {
                fragment.activity?.finish()
            }

            else -> {
                // A value that is not a Boolean, null included, throws here.
                if(!(it as Boolean)) {
                    fragment.startActivityForResult(
                        Intent(
                            fragment.activity,
                            TnCActivity::class.java
                        ), 4
                    )
                }
            }
        }
    }
}
