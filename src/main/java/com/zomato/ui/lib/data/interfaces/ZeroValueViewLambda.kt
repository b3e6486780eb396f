/*
 * Singleton function that returns 0 for any view; it is ViewportTrackable's default header
 * impression id.
 */
package com.zomato.ui.lib.data.interfaces

import android.view.View

object ZeroValueViewLambda : (View) -> Int {
    override fun invoke(it: View): Int = 0
}
