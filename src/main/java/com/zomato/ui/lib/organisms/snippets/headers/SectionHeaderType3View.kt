/*
 * Section header whose title sits between two separator views; the header is hidden when the title
 * text is empty. setData measures the title text at its resolved size in the okra_medium font and
 * compares it with 60% of the screen width. A wider title takes the weighted free space, while
 * each separator gets a fixed 20% of the screen. A narrower title wraps its content, and the two
 * separators split the rest equally through weight 1. Layout params are replaced on every bind, so
 * rebinding with another title can switch between the two modes.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class SectionHeaderType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<SectionHeaderData2> {

    private val firstSeparator: View
    private val secondSeparator: View
    private val subtitle: ZTextView
    private val title: ZTextView

    init {
        layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.section_header_type_3, this)
        firstSeparator = findViewById(R.id.sep1)
        secondSeparator = findViewById(R.id.sep2)
        subtitle = findViewById(R.id.subtile)
        title = findViewById(R.id.title)
    }

    override fun setData(data: SectionHeaderData2?) {
        if (data == null) {
            return
        }

        // Only an empty string hides the view; a null title or null text leaves it visible.
        if (data.title?.text?.isEmpty() == true) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }

        // Screen width minus 20% on each side. For example, 1080 px gives 1080 - 432 = 648 px.
        val maxTitleWidth =
            (((ViewUtils2.getScreenWidth(context)) - ((ViewUtils2.getScreenWidth(context) * (0.2)) * 2)))
        // A missing text is measured as an empty string. The size comes from the title's font, or
        // 25 when there is none, and is mapped through the style helper to a dimension resource.
        val width = ViewUtils2.measureTextBounds(
            data.title?.text ?: "",
            ViewUtils2.getDimensionPixelSize(ZTextView.styleHelper.textSizeResFor(data.title?.font?.let {
                ViewUtils2.buildTextSize(
                    it
                )
            } ?: 25), context).toFloat(),
            ResourcesCompat.getFont(context, R.font.okra_medium)
        ).width()

        // Wide case: on a 1080 px screen each separator is 216 px, and the title takes whatever
        // width remains through weight 1.
        if (width > maxTitleWidth) {

            title.layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
                gravity = Gravity.CENTER
            }
            firstSeparator.layoutParams = LayoutParams(
                ((ViewUtils2.getScreenWidth(context)) * 0.2).toInt(),
                ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_pico, context)
            ).apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            secondSeparator.layoutParams =
                LayoutParams( ((ViewUtils2.getScreenWidth(context)) * 0.2).toInt(),
                    ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_pico, context)).apply {
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }

        } else {

            // Narrow case: the title keeps its own width, and both separators have width 0 with
            // weight 1, so they stretch equally to fill the rest.
            title.layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            firstSeparator.layoutParams = LayoutParams(
                0,
                ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_pico, context)
            ).apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                weight = 1f
            }
            secondSeparator.layoutParams = LayoutParams(
                0,
                ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_pico, context)
            ).apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                weight = 1f
            }

        }
        // Texts are bound after the layout params. The title defaults to size 25 and the subtitle
        // to 12.
        ViewUtils2.setTextData(
            title,
            TextDataFactory.fromTextModel(textSize = 25, data = data.title)
        )
        ViewUtils2.setTextData(
            subtitle,
            TextDataFactory.fromTextModel(
                textSize = 12,
                data = data.subtitle
            )
        )
    }
}
