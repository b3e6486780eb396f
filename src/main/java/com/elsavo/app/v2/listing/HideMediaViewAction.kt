/*
 * Hides the given media view; ShowMediaViewAction passes it as the media-load failure callback.
 */
package com.elsavo.app.v2.listing

import android.view.View
import com.elsavo.app.hpuikit.organism.HPMediaView

internal class HideMediaViewAction(private val view: HPMediaView) : () -> Unit {
    override fun invoke() {
        view.visibility = View.GONE
    }
}
