/*
 * Callback that receives a start drawable, loads the bitmap at url through HPUtils.loadImage and,
 * once it is ready, sets the start drawable and the loaded end drawable together before notifying
 * the view.
 */
package com.elsavo.app.hpuikit.atom

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.elsavo.app.hpuikit.HPUtils

class IconUrlLoader(
    private val view: HPIconTextView,
    private val url: String?
) : (Drawable) -> Unit {
    override fun invoke(drawable1: Drawable) {
        HPUtils.loadImage(view.context, url!!, onReady = { bitmap: Bitmap -> val drawable2 = BitmapDrawable(view.resources, bitmap)
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable1, null, drawable2, null)
            view.onCompoundDrawablesSet()
        })
    }
}
