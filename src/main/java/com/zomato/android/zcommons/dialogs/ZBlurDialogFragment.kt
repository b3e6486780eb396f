package com.zomato.android.zcommons.dialogs

import android.os.Build
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment shown over the screen behind it dimmed and, where the platform can (API 31
 * and up), blurred; the screens' close controls dismiss it.
 */
open class ZBlurDialogFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            window.attributes = window.attributes.apply { blurBehindRadius = BLUR_RADIUS_PX }
        }
    }

    companion object {
        private const val BLUR_RADIUS_PX = 24
    }
}
