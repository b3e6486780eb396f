package com.elsavo.app.v2.popup

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class CardRoundedOutlineProvider(
    private val radius: Float
) : ViewOutlineProvider() {

    // The outline reaches past the bottom edge so only the top corners show as rounded.
    override fun getOutline(view: View?, outline: Outline?) {
         // For example, radius 24 on a 200px view gives a 224px outline, so only the top corners
         // look rounded.
         outline?.setRoundRect(
            0,
            0,
            view!!.width,
            (view.height + radius).toInt(),
            radius
          )
    }
}
