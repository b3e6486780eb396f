/*
 * Draws one rounded bar sized and coloured from NotchSnippetType1Data. The layout is inflated in
 * the constructor, the bar is looked up once, and each setData call resizes and repaints it.
 */
package com.zomato.ui.lib.organisms.snippets.notchSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class NotchSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<NotchSnippetType1Data> {

    init {
        inflate(context, R.layout.layout_notch_snippet_type_1, this)
    }

    /**
     * This is declared after the init block so the lookup runs only once the layout is inflated.
     * Declared earlier, it would find nothing.
     */
    private val notchView: View? = findViewById<View>(R.id.notch_view)

    override fun setData(data: NotchSnippetType1Data?) {
        data ?: return
        notchView?.run {
            layoutParams = layoutParams.apply {
                // Width and height arrive in dp and are converted to pixels. With no data, the bar
                // is 50 by 4 dp.
                width = ViewUtils2.dpToPx(data.width ?: 50)
                height = ViewUtils2.dpToPx(data.height ?: 4)
            }
            val color = ViewUtils2.getColorFromData(context, data.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
            ViewUtils2.setRoundedBackground(data.cornerRadius ?: 24f, color, this)
        }
    }

    companion object
}
