/*
 * Renders a rounded, bordered card from AccordionSnippetDataType9. The card has an image and title
 * on top, two side-by-side blocks that each hold a gradient strip, a title and a subtitle, and a
 * subtitle at the bottom. The init block inflates the layout into this view, caches the child
 * views and styles the top and bottom separators once. setData then paints the card background and
 * binds every slot from the data. A null passed to setData returns early, so the views keep
 * whatever was bound before.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type9

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class AccordionSnippetType9View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), DataBindable<AccordionSnippetDataType9> {
    /**
     * Unlike the other child views, this one is public, so code outside the class can reach the
     * top image directly.
     */
    val topLeftImage: ZRoundedImageView
    private val topText: ZTextView
    private val leftGradient: View
    private val leftTitle: ZTextView
    private val leftSubtitle: ZTextView
    private val rightGradient: View
    private val rightTitle: ZTextView
    private val rightSubtitle: ZTextView
    private val bottomSubtitle: ZTextView
    /**
     * These dimensions are read in property initializers, which run before the init block because
     * they are declared above it.
     */
    private val strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    private val defaultCornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_extra)

    private fun setParentBackground(snippetType9Data: AccordionSnippetDataType9) {
        // The background falls back to white when the snippet color cannot be resolved.
        val bgColor = ViewUtils.resolveColorData(context, snippetType9Data.snippetBGColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        // A cornerRadius from the data overrides the default dimension, and the same radius
        // applies to the fill and the stroke.
        val cornerRadius = snippetType9Data.cornerRadius ?: defaultCornerRadius
        // Only the first color in the border list is used for the stroke.
        val borderColor = ViewUtils.resolveColorData(
            context,
            snippetType9Data.border?.colors?.let { getOrNull(0, it) }
        )
        // When no border color resolves, the stroke is drawn white, so against the default white
        // background the outline does not show.
        ViewUtils.setSolidBackgroundWithDefaults(
            view = this,
            bgColor = bgColor,
            radius = cornerRadius,
            strokeColor = borderColor ?: ContextCompat.getColor(context, R.color.sushi_white),
            strokeWidth = strokeWidth
        )
    }

    override fun setData(data: AccordionSnippetDataType9?) {
        data ?: return
        setParentBackground(data)
        val imageData: ImageData? = data.topLeftImageData
        ViewUtils.loadImageOrHide(topLeftImage, imageData, null)
        ViewUtils.bindTextData(
            topText,
            ZTextData.fromTextModel(
                type = 24,
                textModel = data.titleData
            )
        )

        // The left and right gradients use mirrored orientations with the same white end color, so
        // each one fades to white toward the centre of the card.
        ViewUtils.setGradientBackground(
            view = leftGradient,
            data = data.middleContainer?.leftContainer?.bgGradient,
            endColorRes = R.color.sushi_white,
            orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        )
        ViewUtils.bindTextData(
            leftTitle,
            ZTextData.fromTextModel(
                type = 24,
                textModel = data.middleContainer?.leftContainer?.titleData
            )
        )
        ViewUtils.bindTextData(
            leftSubtitle,
            ZTextData.fromTextModel(
                type = 44,
                textModel = data.middleContainer?.leftContainer?.subtitleData
            )
        )

        ViewUtils.setGradientBackground(
            view = rightGradient,
            data = data.middleContainer?.rightContainer?.bgGradient,
            endColorRes = R.color.sushi_white,
            orientation = GradientDrawable.Orientation.RIGHT_LEFT,
        )
        ViewUtils.bindTextData(
            rightTitle,
            ZTextData.fromTextModel(
                type = 24,
                textModel = data.middleContainer?.rightContainer?.titleData
            )
        )
        ViewUtils.bindTextData(
            rightSubtitle,
            ZTextData.fromTextModel(
                type = 44,
                textModel = data.middleContainer?.rightContainer?.subtitleData
            )
        )
        ViewUtils.bindTextData(
            bottomSubtitle,
            ZTextData.fromTextModel(
                type = 23,
                textModel = data.subtitleData
            )
        )
    }

    init {
        // Inflating with this view as root attaches the layout's children here, so every
        // findViewById call below must come after this line.
        View.inflate(context, R.layout.accordion_snippet_type_9, this)
        topLeftImage = findViewById(R.id.iv_top_left)
        topText = findViewById(R.id.tv_top)
        val topSeparator: ZSeparator = findViewById(R.id.separator_top)
        leftGradient = findViewById(R.id.view_gradient_left)
        leftTitle = findViewById(R.id.tv_title_left)
        leftSubtitle = findViewById(R.id.tv_subtitle_left)
        // Looked up but left with its layout styling
        val middleSeparator: ZSeparator = findViewById(R.id.separator_middle)
        rightGradient = findViewById(R.id.view_gradient_right)
        rightTitle = findViewById(R.id.tv_title_right)
        rightSubtitle = findViewById(R.id.tv_subtitle_right)
        val bottomSeparator: ZSeparator = findViewById(R.id.separator_bottom)
        bottomSubtitle = findViewById(R.id.tv_subtitle_bottom)
        // Only the top and bottom separators are restyled, with type 0 and the light grey color.
        topSeparator.setZSeparatorType(0)
        topSeparator.setSeparatorColor(ContextCompat.getColor(context, R.color.sushi_grey_050))
        bottomSeparator.setZSeparatorType(0)
        bottomSeparator.setSeparatorColor(ContextCompat.getColor(context, R.color.sushi_grey_050))
    }
}
