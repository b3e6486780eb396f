/*
 * Draws one card of the pager: a rounded, bordered frame that holds an image, a tag and a title.
 * The constructor inflates the layout, sets the paddings, and clips the frame to a rounded outline
 * with a white fill and a grey stroke. setData then either hides the card for null data or fills
 * the image, tag and title, parsing the title as markdown when it is flagged.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.parseMarkdown
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageOrHide
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.tagViews.ZUniversalTagView

class ZViewPagerType6Item @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ViewPagerSnippetType6ItemData> {

    val image: ZRoundedImageView
    val tagView: ZUniversalTagView

    val title: ZTextView

    init {
        View.inflate(context, R.layout.item_viewpager_type6, this)
        image = findViewById(R.id.image)
        tagView = findViewById(R.id.tag)
        title = findViewById(R.id.title)

        val nanoSpacing =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        val microSpacing =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        val sideSpacing =
            resources.getDimensionPixelSize(R.dimen.ui_sushi_spacing_10)
        val strokeWidth = resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
        val cornerRadius =
            resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()

        // Padding by the stroke width keeps the child content inside the drawn border.
        setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)

        image.setAspectRatio(1.67f)

        // The inner padding is the 10 spacing at the start, the sushi_spacing_macro dimension at
        // the top and end, and the sushi_spacing_micro dimension at the bottom.
        findViewById<LinearLayout>(R.id.containerView).setPadding(
            sideSpacing,
            microSpacing,
            microSpacing,
            nanoSpacing
        )

        // Clips the card to its rounded corners.
        outlineProvider = object : ViewOutlineProvider() {
            // The outline is built from the view's current width and height, so the rounding
            // follows size changes.
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true

        // The background uses the same corner radius as the clip, and its stroke width matches the
        // padding set above.
        setSolidBackgroundWithDefaults(
            resources.getColor(R.color.sushi_white),
            cornerRadius,
            resources.getColor(R.color.sushi_grey_300),
            strokeWidth,
            null
        )
    }

    override fun setData(data: ViewPagerSnippetType6ItemData?) {
        // A null item, such as the empty second slot of a page, hides the card; any other data
        // makes it visible again.
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // Declared params (R8 renamed them): the colour res is midColor, the int option endAlpha.
        val imageData = ResolvedImageData.create(
            data.imageData,
            midColor = R.color.color_transparent,
            endAlpha = 5
        )

        setImageOrHide(image, imageData, null)

        tagView.setData(data.tag)

        val titleData = data.titleData
        // Only an isMarkdown value of 1 takes the markdown path. The text is parsed with its
        // config and capped at three lines, and the method then returns so the plain binding below
        // is skipped.
        if (titleData?.isMarkdown == 1) {
            val markdownText = parseMarkdown(context, titleData.text, false, titleData.markdownConfig)
            title.setTextData(
                ZTextData.create(23, titleData, text = markdownText, maxLines = 3)
            )
            return
        }

        title.setTextData(
            ZTextData.create(23, data.titleData)
        )
    }
}
