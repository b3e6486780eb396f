/*
 * Caps a LinearLayout's measured width at 75% of the screen width on phones, or the full screen
 * width on tablets, and keeps the parent's measure mode. Width specs already within the cap pass
 * through unchanged.
 */
package com.zomato.chatsdk.chatuikit.helpers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor

open class MaxWidthLinearLayout @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * For example, a 1080-pixel-wide phone screen gives 810, truncated to an int.
     */
    fun computeMaxWidth(isTablet: Boolean): Int {
        val screenSize = ctx.getScreenWidth()
        return if (isTablet) {
            screenSize
        } else {
            (screenSize * 0.75f).toInt()
        }
    }

    /**
     * Being final, this cannot be overridden by subclasses to skip the cap, and the tablet flag is
     * read again from the provider on every measure pass.
     */
    public final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = computeMaxWidth(ChatUiKitAccessor.getProvider().isTablet())

        val calculatedWidthMeasureSpec = if (View.MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.getMode(widthMeasureSpec))
        } else {
            widthMeasureSpec
        }
        super.onMeasure(calculatedWidthMeasureSpec, heightMeasureSpec)
    }
}
