/*
 * Renders a TextSnippetType14Data as a vertical LinearLayout: an optional large heading, then one
 * horizontal row for each icon-subtitle entry, each holding an optional icon followed by an
 * optional text. setData rebuilds all children on every non-null call. It then draws a rounded,
 * stroked background from the data's colors and radii and sets padding based on whether a border
 * color is present. setupViewBackground reads the stored data field, so it only gives the right
 * result after setData has assigned it.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type14

import com.zomato.ui.atomiclib.utils.ViewUtils2
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindIconData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import androidx.core.content.ContextCompat

class TextSnippetType14View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DataBindable<TextSnippetType14Data> {

    init{
        this.orientation = VERTICAL
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
    }

    private var data: TextSnippetType14Data? = null
    /**
     * Stroke width of the background border, resolved once when the view is created.
     */
    private val picoSpacing = this.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    private fun setupViewBackground(view: View?) {
        // getInteger gives the radius in dp, so 8 becomes 8 dp in pixels; a null value gives
        // square corners unless topRadius or bottomRadius is set.
        val cornerRadius = data?.getInteger()?.dpToPx()?.toFloat() ?: 0f
        val topRadius = data?.topRadius?.dpToPxFloat() ?: cornerRadius
        val bottomRadius = data?.bottomRadius?.dpToPxFloat() ?: cornerRadius
        // The first four entries carry the top radius and the last four the bottom radius.
        val radii = floatArrayOf(
            topRadius, topRadius, topRadius, topRadius,
            bottomRadius, bottomRadius, bottomRadius, bottomRadius
        )

        // When resolveColor returns null, the background is transparent.
        val bgColor = context?.let {
            it.resolveColor(data?.bgColor) ?: ContextCompat.getColor(context, android.R.color.transparent)
        } ?: ContextCompat.getColor(context, android.R.color.transparent)

        // The border falls back to the background color when no border color is set.
        val borderColor = context?.let {
            // With neither color set, the stroke falls back to transparent, so it is drawn but not
            // visible.
            it.resolveColor(data?.borderColor ?: data?.bgColor)
            ?: ContextCompat.getColor(context, android.R.color.transparent)
        } ?: ContextCompat.getColor(context, android.R.color.transparent)

        ViewUtils2.setCornerRadiiBackground(
            view,
            color = bgColor,
            cornerRadii = radii,
            strokeColor = borderColor,
            strokeWidth = picoSpacing
        )
    }

    companion object {
        /**
         * Builds a wrap-content, top-aligned text view for the heading or a row's text;
         * textSizeToUse and color are passed to ZTextData.fromTextModel as its size value and
         * color resource.
         */
        fun createTitleView(
            textSnippetType14View: TextSnippetType14View,
            titleData: TextData,
            textSizeToUse: Int = 21,
            color: Int = R.color.sushi_grey_500
        ): ZTextView {
            val zTextView = ZTextView(textSnippetType14View.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.TOP
            }
            zTextView.bindTextData(
                ZTextData.fromTextModel(
                    textSizeToUse,
                    model = titleData,
                    colorResId = color,
                )
            )
            return zTextView
        }
    }

    override fun setData(item: TextSnippetType14Data?) {
        this.data = item
        // A null item is stored but leaves the previous children, background and padding in place.
        if (item == null) {
            return
        }

        // Clearing first keeps repeated setData calls from stacking duplicate headings and rows.
        this.removeAllViews()
        item.titleData?.let {
          // The heading uses size value 31, while row texts use the default of 21.
          val titleView = createTitleView(this, it, 31)
          this.addView(titleView)
        }

        item.iconSubtitleList?.forEach { iconSubtitleData ->
            val rootView =
                LinearLayout(context).apply {
                    this.orientation = HORIZONTAL
                    this.layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                    )
                    this.gravity = Gravity.CENTER_VERTICAL
                }
            // The icon is added before the text, so it sits at the start of the row.
            iconSubtitleData.iconData?.let {
                val iconSpacing = iconSubtitleData.iconSpacing
                val iconView = ZIconFontTextView(context)
                iconView.apply {
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.START or Gravity.TOP
                    }
                }

                ViewUtils2.bindIconText(iconView, 
                    it,
                    colorDefault = ContextCompat.getColor(iconView.context, R.color.sushi_grey_500)
                )

                // An icon size from the data is applied in the default text unit, sp; without one,
                // the size_3 dimen is applied as raw pixels.
                it.size?.let { size -> iconView.textSize = size.toFloat() }
                    ?: iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, R.dimen.size_3.getDimenPx(iconView.context).toFloat())
                // Each missing spacing side falls back on its own: top to the mini spacing dimen,
                // end to the size_8 dimen, bottom and start to 0. Sides that are given are dp
                // converted to pixels, so end = 4 becomes 4 dp in pixels.
                val top = iconSpacing?.top?.dpToPx() ?: R.dimen.sushi_spacing_mini.getDimenPx(iconView.context)
                val bottom = iconSpacing?.bottom?.dpToPx() ?: 0
                val start = iconSpacing?.start?.dpToPx() ?: 0
                val end = iconSpacing?.end?.dpToPx() ?: R.dimen.size_8.getDimenPx(iconView.context)
                iconView.setPadding(start, top, end, bottom)
                rootView.addView(iconView)
            }

            iconSubtitleData.titleData?.let { titleData ->
                val titleView = createTitleView(this, titleData)
                rootView.addView(titleView)
            }
            // Margins from the dimen resources are applied to each row before it is attached to
            // this layout.
            setMarginsFromDimens(rootView, R.dimen.dimen_0, R.dimen.sushi_spacing_mini, R.dimen.dimen_0)
            this.addView(rootView)
        }

        // This runs after data is assigned and the rows are built, since setupViewBackground reads
        // the stored data.
        setupViewBackground(this)
        // Only the border color decides the padding, so a background with no border color gets
        // femto spacing even though its stroke is still drawn.
        if (data?.borderColor != null) {
            setPaddingFromDimens(this, 
                R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base
            )
        } else {
            setPaddingFromDimens(this, 
                R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto
            )
        }
    }
}
