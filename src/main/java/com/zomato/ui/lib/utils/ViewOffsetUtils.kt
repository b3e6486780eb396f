package com.zomato.ui.lib.utils

import android.view.View
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** The offset helper the scroll behaviours' animators call: [ViewUtils2.applyOffset]. */
object ViewOffsetUtils {
    fun setViewOffset(offset: Int, view: View) = ViewUtils2.applyOffset(offset, view)
}
