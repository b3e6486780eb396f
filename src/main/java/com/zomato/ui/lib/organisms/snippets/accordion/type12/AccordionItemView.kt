/*
 * Renders one accordion entry as a bordered top card with texts and an image, plus an optional
 * bottom strip with its own image and title. The constructor inflates the layout once and caches
 * every child view, so setData only binds values to them. setData binds every text and image
 * field, picks the top card background from a gradient or a solid fill, and then shows or hides
 * the bottom strip from bottomContainerData. Each call sets the background, visibility and
 * elevation again, so the view shows only the latest item passed in.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type12

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.utils.ViewUtils2

class AccordionItemView(context: Context) : LinearLayout(context) {

    /**
     * These are resolved once at construction and shared by the top card and the bottom strip, so
     * both get the same corner radius and stroke width.
     */
    private val cornerRadius = ViewUtils.getDimenPixels(R.dimen.dimen_12, context).toFloat()
    private val strokeWidth = ViewUtils.getDimenPixels(R.dimen.dimen_point_five, context)
    /**
     * This is the fallback for fills and borders: when a color from the data does not resolve, the
     * surface color is used, so the border blends into the card.
     */
    private val surfaceColor = ViewUtils.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

    private val leftTitle: ZTextView
    private val image: ZRoundedImageView
    private val title: ZTextView
    private val subtitle: ZTextView
    private val rightTitle: ZTextView
    private val rightSubtitle: ZTextView
    private val topContainer: ConstraintLayout
    private val bottomContainer: LinearLayout
    private val bottomImage: ZRoundedImageView
    private val bottomTitle: ZTextView

    init {
        // Inflating with this as parent attaches the layout's children to this view, and every
        // findViewById below depends on that, so it must run first.
        View.inflate(context, R.layout.accordion_snippet_type_12_item, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        leftTitle = findViewById(R.id.left_title)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        rightTitle = findViewById(R.id.right_title)
        rightSubtitle = findViewById(R.id.right_subtitle)
        topContainer = findViewById(R.id.top_container)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomImage = findViewById(R.id.bottom_image)
        bottomTitle = findViewById(R.id.bottom_title)
    }

    fun setData(data: AccordionSnippetDataType12.AccordionSnippetDataType12Item) {
        ViewUtils.bindTextData(leftTitle, TextData3.fromTextModel(11, data.leftTitleData, colorRes = R.color.sushi_grey_700))
        // The image is resized before it is loaded, so the ratio and size are applied before
        // loadImageOrHide shows or hides it.
        data.imageData.let { imageData ->
            ViewUtils2.resizeImageByRatio(image, imageData, 1f, R.dimen.size_34)
            ViewUtils.loadImageOrHide(image, data.imageData, null)
        }
        ViewUtils.bindTextData(title, TextData3.fromTextModel(14, data.titleData, colorAttr = R.attr.color_text_default))
        ViewUtils.bindTextData(subtitle, TextData3.fromTextModel(11, data.subTitleData, colorRes = R.color.sushi_grey_700))
        ViewUtils.bindTextData(rightTitle, TextData3.fromTextModel(33, data.rightTitleData, colorAttr = R.attr.color_text_default))
        ViewUtils.bindTextData(rightSubtitle, TextData3.fromTextModel(21, data.rightSubTitleData, colorRes = R.color.sushi_grey_700))
        // The border color drives both branches: it becomes the gradient stroke, or it is resolved
        // for the solid border.
        data.borderColor.let { borderColorData ->
            data.bgGradient?.let { gradient ->
                gradient.cornerRadius = cornerRadius
                gradient.strokeColor = ColorResolver.create(borderColorData)
                gradient.strokeWidth = strokeWidth
                // When createBackgroundDrawable returns null, the top container keeps whatever
                // background it had before.
                gradient.createBackgroundDrawable(context)?.let { topContainer.background = it }
            } ?: run {
                // Without a gradient, the card gets a solid surface fill and a border resolved
                // from borderColor, falling back to the surface color.
                ViewUtils.setSolidBackgroundWithDefaults(topContainer, surfaceColor, cornerRadius, ViewUtils.resolveColorData(context, borderColorData) ?: surfaceColor, strokeWidth, null)
            }
        }
        // The bottom strip reuses the item's borderColor for its border, and its fill comes from
        // bgColor, falling back to the surface color.
        data.bottomContainerData?.apply {
            ViewUtils2.resizeImageByRatio(bottomImage, imageData, 1f, R.dimen.dimen_16)
            ViewUtils.loadImageOrHide(bottomImage, this.imageData, null)
            ViewUtils.bindTextData(bottomTitle, TextData3.fromTextModel(32, titleData, colorRes = R.color.sushi_indigo_500))
            ViewUtils.setSolidBackgroundWithDefaults(bottomContainer, ViewUtils.resolveColorData(bottomContainer.context, bgColor) ?: surfaceColor, cornerRadius, ViewUtils.resolveColorData(bottomContainer.context, data.borderColor) ?: surfaceColor, strokeWidth, null)
            // Elevation is set on both branches, from sushi_spacing_pico when the strip is shown
            // and from sushi_spacing_femto when it is not.
            topContainer.elevation = bottomContainer.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico).toFloat()
            bottomContainer.visibility = VISIBLE
        } ?: run {
            topContainer.elevation = bottomContainer.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto).toFloat()
            // GONE takes the strip out of layout, so only the top card sets this view's height.
            bottomContainer.visibility = GONE
        }
    }
}
