package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView

class HPRoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SushiRoundedImageView(context, attrs, defStyleAttr) {

    /**
     * Radius in px of all four corners; the image is clipped to the rounded outline. 0 draws
     * square corners.
     */
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, value)
                }
            }
            clipToOutline = value > 0f
        }
}
