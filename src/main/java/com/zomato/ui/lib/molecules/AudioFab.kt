/*
 * Inflates the audio_fab layout into this FrameLayout and passes the inflated root to
 * AudioFabViews, which looks up the button text, the icon-font view and the fab layout by id. Both
 * constructors run the same inflation, so a view built in code and one built from XML end up with
 * the same children.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

class AudioFab : FrameLayout {
    class AudioFabViews(root: View) {
        init {
            val audioFabButton = root.findViewById<ZTextView>(R.id.audio_fab_button)
            val fabIcon = root.findViewById<ZIconFontTextView>(R.id.fab_iconfont)
            val fabLayout = root.findViewById<LinearLayout>(R.id.fab_layout)
        }
    }

    companion object {
    }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.audio_fab, this, true).run {
            AudioFabViews(this)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.audio_fab, this, true).run {
            AudioFabViews(this)
        }
    }
}
