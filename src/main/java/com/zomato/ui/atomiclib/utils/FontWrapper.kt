package com.zomato.ui.atomiclib.utils

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils

/**
 * The app's fonts by role, loaded once from res/font and then shared.
 */
object FontWrapper {

    enum class Fonts(val fontRes: Int) {
        Regular(R.font.okra_regular),
        Semibold(R.font.okra_semibold),
        Bold(R.font.okra_bold),
        IconFont(R.font.wasabicons)
    }

    private val cache = HashMap<Fonts, Typeface>()

    /**
     * The typeface of [font]; falls back to the platform default when the font cannot be loaded.
     */
    @JvmStatic
    fun getTypeface(font: Fonts): Typeface {
        cache[font]?.let { return it }
        val typeface = ResourcesCompat.getFont(AtomicLibUtils.context, font.fontRes) ?: return Typeface.DEFAULT
        cache[font] = typeface
        return typeface
    }
}
