/*
 * Boolean callback that sets the sheet view's layout height. False gives 80% of the screen height.
 * True gives the parent fragment view's height, or that 80% value when there is no parent or
 * parent view. Nothing changes while the sheet has no view.
 */
package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.utils.BooleanCallback
import com.application.services.uikit.utils.AppContextHolder
import kotlin.math.roundToInt

class SheetHeightAdjuster(private val sheet:MultipleMenuItemSelectionBottomSheet):BooleanCallback {
    override fun onResult(value: Boolean) {
        val displayMetrics = AppContextHolder.mContext.resources.displayMetrics
        // Example: a display 2000 px high gives 1600 px.
        val screenHeight = (displayMetrics.heightPixels * 0.8f).roundToInt()
        if(!value){
            this.sheet.view?.let { view ->
                val layoutParams = view.layoutParams
                layoutParams.height = screenHeight
                // Assigning layoutParams back makes the view request a new layout with the changed
                // height.
                view.layoutParams = layoutParams
            }
            return
        }
        this.sheet.view?.let { view ->
            val layoutParams = view.layoutParams
            val parentHeight = this.sheet.parentFragment?.view?.height ?: screenHeight
            layoutParams.height = (parentHeight)
            view.layoutParams = layoutParams
        }
    }
}
