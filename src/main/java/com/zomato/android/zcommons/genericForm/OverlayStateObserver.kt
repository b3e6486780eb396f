/*
 * Pushes each observed overlay state into the activity's overlay view and chooses the overlay's
 * visibility from bottomOffset.
 */
package com.zomato.android.zcommons.genericForm

import android.view.View
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2

class OverlayStateObserver(private val activity: BaseGenericFormActivity) : Function1<NitroOverlayData?, Unit> {
    override fun invoke(data: NitroOverlayData?) {
        data!!
        activity.overlay?.setItem(data)
        // A bottomOffset of 1 or 2 shows the overlay on the secondary background colour; any other
        // value hides it with GONE.
        when(data.bottomOffset){
            1 -> activity.overlay?.apply{
                visibility = View.VISIBLE
                setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_SECONDARY))
            }
            2 -> activity.overlay?.apply {
                visibility = View.VISIBLE
                setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_SECONDARY))
            }
            else -> activity.overlay?.visibility = View.GONE
        }
    }
}
