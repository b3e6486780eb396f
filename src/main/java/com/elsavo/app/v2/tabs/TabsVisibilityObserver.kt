/*
 * With type 0, the pager moves to the posted page index. With other types, true shows the progress
 * dialog and anything else dismisses it.
 */
package com.elsavo.app.v2.tabs

import androidx.lifecycle.Observer
import com.elsavo.app.v2.utilities.ElsaVoManager

class TabsVisibilityObserver(
    val fragment : HPTabsFragment,
    val type : Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(type) {
            0 -> {
                fragment.binding.viewPager.setCurrentItem(it as Int)
            }

            else -> {
                // For the DINING_ANDROID client type, even a true value dismisses the dialog.
                if(it as Boolean && ElsaVoManager.getClientType() != "DINING_ANDROID") {
                    fragment.getProgressDialog()?.show()
                } else {
                    fragment.getProgressDialog()?.dismiss()
                }
            }
        }
    }
}
