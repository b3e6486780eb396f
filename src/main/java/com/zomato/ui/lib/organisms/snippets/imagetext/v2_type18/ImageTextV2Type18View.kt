/*
 * Renders a ticket-shaped snippet with an image, a title and two subtitles from a
 * V2ImageTextSnippetDataType18 model. The constructor inflates the layout, caches the child views
 * and attaches a SnippetClickListener to the whole view. setData then pushes the model's texts,
 * image, colours, border type, elevation and inactive state onto those cached views. Missing
 * colours, border type and elevation fall back to fixed defaults. The last model bound is kept in
 * currentData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.organisms.snippets.headers.SnippetClickListener
import com.zomato.ui.lib.utils.ImageUtils

/**
 * Each non-null setData call writes background colour, border colour, border type, elevation,
 * image saturation and text alpha whether or not the model carries them, so these never keep
 * values from an earlier model.
 */
class ImageTextV2Type18View : ConstraintLayout, DataBindable<V2ImageTextSnippetDataType18> {

    constructor(ctx: Context, set: AttributeSet?, interaction: ImageTextV2Type18Interaction?) : this(ctx, set, 0, interaction)
    constructor(ctx: Context, interaction: ImageTextV2Type18Interaction?) : this(ctx, null, 0, interaction)
    /**
     * Both shorter constructors end here with defStyleAttr 0; the findViewById lookups must come
     * after inflate, because the children are only attached to this view once the layout is
     * inflated into it.
     */
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int, interaction: ImageTextV2Type18Interaction?) : super(ctx, attrs, defStyleAttr) {
        this.interaction = interaction
        inflate(getContext(), R.layout.layout_image_text_v2_type_18, this)
        imageView = findViewById(R.id.image)
        imageContainer = findViewById(R.id.imageContainer)
        subtitleView = findViewById(R.id.subtitle1)
        secondarySubtitleView = findViewById(R.id.subtitle2)
        textContainer = findViewById(R.id.text_container)
        ticketBackground = findViewById(R.id.ticketView)
        titleView = findViewById(R.id.title)
        // Set in code so the snippet spans its parent's width and wraps its content height even
        // when it is created without XML attributes.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setOnClickListener(SnippetClickListener(this, 21))
    }

    /**
     * Holds the last non-null model passed to setData; a null call leaves it unchanged.
     */
    var currentData: V2ImageTextSnippetDataType18? = null

    /**
     * Pixel size from the size_54 dimension, handed to setRoundedImageLayout to size the image
     * container.
     */
    val imageSize = context.resources.getDimensionPixelSize(R.dimen.size_54)
    private val imageView: ZRoundedImageView
    private val imageContainer: FrameLayout
    private val subtitleView: ZTextView
    private val secondarySubtitleView: ZTextView
    private val textContainer: LinearLayout
    private val ticketBackground: ZTicketBackground
    private val titleView: ZTextView

    val interaction: ImageTextV2Type18Interaction?

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun setData(data: V2ImageTextSnippetDataType18?) {
        // A null model is ignored entirely, so the view keeps showing whatever was bound before.
        if (data == null) return
        currentData = data

        val titleTextData = ZTextData.fromTextModel(
                type = 34, textModel = data.titleData, textColorAttr = R.attr.color_text_default)
        ViewUtils.setTextData(titleView, titleTextData)
        ticketBackground.apply {
            // A colour that is absent or cannot be resolved falls back to sushi_white for the
            // background and sushi_grey_300 for the border.
            setTicketBackgroundColor(ViewUtils.resolveColorData(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white))
            setBorderColor(ViewUtils.resolveColorData(context, data.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_300))
        }

        val subtitleTextData = ZTextData.fromTextModel(
                type = 33, textModel = data.subtitleData, textColorResId = R.color.sushi_grey_900)
        ViewUtils.bindTextWithOptions(subtitleView, subtitleTextData)

        val secondarySubtitleTextData = ZTextData.fromTextModel(
                type = 13, textModel = data.secondarySubtitleData, textColorResId = R.color.sushi_grey_900)
        ViewUtils.bindTextWithOptions(secondarySubtitleView, secondarySubtitleTextData)

        ViewUtils.loadImageOrHide(imageView, data.imageData, 1f)

        // Saturation is left off here because the inactive state sets saturation separately
        // further down.
        ImageUtils.setRoundedImageLayout(imageContainer, imageView, data.imageData, imageSize, shouldShowSaturation = false)

        // Border type 0 for "normal", 1 for any other or missing value
        data.borderType?.let {
            if (it == "normal") {
                ticketBackground.setmBorderType(0)
            } else {
                ticketBackground.setmBorderType(1)
            }
        } ?: run {
            ticketBackground.setmBorderType(1)
        }

        // A null elevation resets the ticket to 0f rather than keeping the previous value.
        data.elevation?.let {
            ticketBackground.setTicketElevation(it)
        } ?: run {
            ticketBackground.setTicketElevation(0f)
        }

        // Only an explicit true counts as inactive, so null or false leave the view active. An
        // inactive snippet gets image saturation 0 and text container alpha 0.7, while an active
        // one gets 1 for both.
        ViewUtils.setSaturation(imageView, if (data.isInActive == true) 0f else 1f)
        if (data.isInActive == true) {
            ViewUtils.setAlphaExcluding(textContainer, 0.7f, null)
        } else {
            ViewUtils.setAlphaExcluding(textContainer, 1f, null)
        }
    }
}
