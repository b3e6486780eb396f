/*
 * Shows a blank full-width block whose height and colour come from EmptySnippetType2Data. Each
 * setData call replaces the layout params and repaints the background.
 */
package com.zomato.ui.lib.organisms.snippets.emptySnippet

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class EmptySnippetType2View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<EmptySnippetType2Data> {

    override fun setData(data: EmptySnippetType2Data?) {
        // A null bind returns early and keeps the previous size and colour.
        data ?: return
        layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    // Height is given in dp and converted to pixels. A missing height gives 0, so
                    // the block collapses instead of wrapping its content.
                    height = data.height?.let { ViewUtils.dpToPx(it) } ?: 0
                }
        // Uses the primary background token colour whenever the data colour resolves to null.
        setBackgroundColor(ViewUtils.getColorFromData(context, data.bgColor)
            ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY))
    }
}
