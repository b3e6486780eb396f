package com.application.services.uikit.utils

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R

/** Loads the app's fonts for the uikit views. */
class FontWrapper {

    enum class FontType(val fontRes: Int) {
        Regular(R.font.okra_regular),
        Semibold(R.font.okra_semibold),
        Bold(R.font.okra_bold),
        IconFont(R.font.wasabicons),
    }

    /** The typeface of [type]; null when the font cannot be loaded. */
    fun loadTypeface(context: Context, type: FontType): Typeface? =
        ResourcesCompat.getFont(context, type.fontRes)
}
