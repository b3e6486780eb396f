package com.zomato.sushilib.atoms.drawables

import android.content.Context
import androidx.annotation.StringRes

/**
 * Holder of the icon drawable builder [Builder].
 */
class SushiIcons {

    /**
     * The [IconDrawable.IconDrawableBuilder] that also takes its glyph as a string resource
     * ([setTextRes]); the drawable, glyph, colour and size are set through the builder's own members.
     */
    class Builder(private val context: Context) : IconDrawable.IconDrawableBuilder(context) {
        fun setTextRes(@StringRes iconRes: Int): Builder = apply { setText(context.getString(iconRes)) }
    }
}
