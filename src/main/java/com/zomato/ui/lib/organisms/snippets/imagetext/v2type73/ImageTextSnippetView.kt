/*
 * Lays out an image-text snippet as a vertical stack. At the top is a frame that holds a colored
 * divider band and a round image placed across its lower edge. A title and a subtitle follow below
 * it. The constructor creates, sizes and positions every child once. setData only fills the
 * children from an ImageTextSnippetData, so it can run again on the same view; title and subtitle
 * line limits are reset whenever the data gives none.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type73

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyElevation
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.setSnippetBackground as applySnippetStyle

class ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetData> {

    val image = ZRoundedImageView(context)
    val divider = View(context)
    val title = ZTextView(context)
    val subtitle = ZTextView(context)

    /**
     * These values are read once in init and reused by setData to draw the image's circular
     * background.
     */
    val imageSize: Int
    val imagePadding: Int
    val backgroundColor: Int

    init {
        val dividerHeight = context.resources.getDimensionPixelSize(R.dimen.size_40)

        imageSize = context.resources.getDimensionPixelSize(R.dimen.size_56)
        imagePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        val sideMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val halfMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        val topMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

        backgroundColor = ContextCompat.getColor(context, R.color.sushi_white)

        orientation = VERTICAL

        // The frame is twice the divider height tall. With divider height h, the vertically
        // centered image has its center at h, while the divider spans from the pico top margin
        // down to that margin plus h. As a result, the image sits across the divider's lower edge.
        val frameLayout = FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight * 2)
        }
        addView(frameLayout)

        divider.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, dividerHeight
        ).also {
            it.topMargin = topMargin
            // The same pico spacing also insets the divider on the left and right, matching its
            // top.
            it.leftMargin = topMargin
            it.rightMargin = topMargin
        }
        // The divider is added before the image, so the image draws on top of it inside the frame.
        frameLayout.addView(divider)

        image.layoutParams = FrameLayout.LayoutParams(
            imageSize, imageSize
        ).also {
            it.leftMargin = halfMargin
            it.gravity = Gravity.CENTER_VERTICAL
        }
        // The padding shrinks the drawn image inside its square, and setData fills that ring with
        // a stroke of the same width.
        image.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        frameLayout.addView(image)

        title.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        ).also {
            it.leftMargin = sideMargin
            it.rightMargin = sideMargin
        }
        addView(title)

        // The title and subtitle share the same side margins. Only the subtitle adds a gap above
        // it, sized as the image padding, and a bottom margin that closes the snippet.
        subtitle.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        ).also {
            it.leftMargin = sideMargin
            it.rightMargin = sideMargin
            it.topMargin = imagePadding
            it.bottomMargin = sideMargin
        }
        addView(subtitle)
    }

    override fun setData(data: ImageTextSnippetData?) {
        applySnippetStyle(data)
        // The elevation field holds a dimension resource id. When the data or its elevation is
        // null, the code falls back to dimen_0.
        applyElevation(divider, context.resources.getDimensionPixelSize(data?.elevation ?: R.dimen.dimen_0), null, null)
        divider.setBackgroundColor(ColorResolver.create(data?.overlayColor).resolveColor(context))
        image.setImageData(data?.image, null)
        // White circular background with a white stroke as wide as the image padding
        image.setRoundedBackground(backgroundColor, (imageSize / 2).toFloat(), backgroundColor, imagePadding)
        title.applyTextData(data?.title)
        // setLines pins the title to exactly the given number of lines. With no count, the limits
        // are opened up so that a count set by a previous setData call does not carry over.
        data?.titleLines?.let {
            title.setLines(it)
        } ?: run {
            title.maxLines = Int.MAX_VALUE
            title.minLines = 0
        }
        subtitle.applyTextData(data?.subtitle)
        // The subtitle follows the same rule as the title: a given count fixes its height, and
        // null restores unbounded lines.
        data?.subtitleLines?.let {
            subtitle.setLines(it)
        } ?: run {
            subtitle.maxLines = Int.MAX_VALUE
            subtitle.minLines = 0
        }
    }
}
