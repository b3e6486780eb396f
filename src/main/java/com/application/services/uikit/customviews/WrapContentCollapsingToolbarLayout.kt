package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.CollapsingToolbarLayout

class WrapContentCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    /**
     * Reads the top system inset stored by [CollapsingToolbarLayout] via reflection.
     */
    private fun getTopSystemInset(): Int {
        // Reads the private inset field by a fixed name; if the library renames it,
        // getDeclaredField throws NoSuchFieldException.
        val lastInsetField =
            CollapsingToolbarLayout::class.java.getDeclaredField("k0").apply { isAccessible = true }
        val insetValue = lastInsetField.get(this)
        val windowInsets = insetValue as? WindowInsetsCompat
        return windowInsets?.systemWindowInsetTop ?: 0
    }

    /**
     * Called when the layout needs to be measured.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // First pass lets the parent measure normally, including its own inset handling.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (ViewCompat.getFitsSystemWindows(this)) {
            val mode = MeasureSpec.getMode(heightMeasureSpec)
            val inset = getTopSystemInset()
            /**
             * Only applies when the height is unspecified and there is a top inset.
             */
            if (mode == MeasureSpec.UNSPECIFIED && inset > 0) {
                /**
                 * If any child fits system windows, remeasure with the top inset removed
                 * from the measured height.
                 */
                val children = (0 until childCount).map { getChildAt(it) }
                if (children.any { it.fitsSystemWindows }) {
                    // Example: measured 300 px with a 60 px status-bar inset remeasures at exactly
                    // 240 px.
                    val updatedHeight = measuredHeight - inset
                    val fixedSpec = MeasureSpec.makeMeasureSpec(updatedHeight, MeasureSpec.EXACTLY)
                    super.onMeasure(widthMeasureSpec, fixedSpec)
                }
            }
        }
    }
}
