/*
 * Renders one image-text snippet from ImageTextSnippetDataType25. Init inflates the layout, caches
 * its child views, styles the tag background, shifts the tag layout and sets a click listener
 * once. setData then stores the data and binds a square image, the title, the subtitle, the tag
 * when present and a rounded, coloured background behind the text. Clicks read whatever data was
 * last stored, so the interaction receives nothing until setData has been given non-null data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type25

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ImageTextSnippetType25View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ImageTextType25Interaction? = null
) : FrameLayout(ctx, attrs, defStyle), DataBindable<ImageTextSnippetDataType25> {

    private val imageView: ZRoundedImageView
    private val tagText: ZTextView
    private val subtitleText: ZTextView
    private val tagLayout: LinearLayout
    private val textContainer: LinearLayout
    private val titleText: ZTextView

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_25, this)
        imageView = findViewById(R.id.image)
        tagText = findViewById(R.id.image_tag_text)
        subtitleText = findViewById(R.id.subtitle)
        tagLayout = findViewById(R.id.tag_layout)
        textContainer = findViewById(R.id.text_container)
        titleText = findViewById(R.id.title)

        // The tag radius comes from the micro spacing dimension. In the array below, the first and
        // last x/y pairs are 0 and the middle two pairs use this radius, so only two corners are
        // rounded.
        val cornerRadius = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()

        ViewUtils.setCornerRadiiBackground(
            view = tagText,
            color = ContextCompat.getColor(context, R.color.tag_background_transparency),
            cornerRadii = floatArrayOf(
                0f,
                0f,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                0f,
                0f
            ),
            strokeColor = ContextCompat.getColor(context, R.color.tag_background_transparency),
            strokeWidth = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_femto, context),
            dashWidth = null,
            dashGap = null,
        )

        // The negative translation moves the tag layout left by the mini spacing. It is a drawing
        // offset and does not change how the parent measures or lays the tag out.
        tagLayout.translationX = -resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
        // Forwards clicks on the whole snippet with the currently bound data
        setOnClickListener {
            // Reading data at click time forwards the latest bound value, and with null data or no
            // interaction the click does nothing.
            data?.let { interaction?.onImageTextType25Click(it) }
        }
    }

    var data: ImageTextSnippetDataType25? = null
        private set

    override fun setData(data: ImageTextSnippetDataType25?) {
        this.data = data
        // Null data only clears the stored value, and the views keep whatever was bound before.
        if (data == null) return
        ViewUtils.bindImageWithDefaults(imageView, data.imageData)
        imageView.aspectRatio = 1.0f
        val titleTextData = ZTextData.create(24, data.titleData, textColorAttr = R.attr.color_text_default)
        ViewUtils.setTextData(titleText, titleTextData)
        val subtitleTextData = ZTextData.create(22, data.subtitleData, textColorRes = R.color.sushi_grey_500)
        ViewUtils.setTextData(subtitleText, subtitleTextData)
        val tagData = data.tagData
        // Visibility is set in both branches, so a view rebound from tagged to untagged data hides
        // the tag again.
        if (tagData == null) {
            tagLayout.visibility = GONE
        } else {
            tagLayout.visibility = VISIBLE
            val tagTitleTextData = ZTextData.create(23, data.tagData?.title, textColorRes = R.color.sushi_white)
            ViewUtils.setTextData(tagText, tagTitleTextData)
        }
        // When resolving bgColor yields null, the blur background colour is used instead.
        val bgColorRes = rootView.context?.let { ViewUtils.resolveColorData(it, data.bgColor) }
            ?: ContextCompat.getColor(context, R.color.blur_view_background)
        val cornerRadius = resources.getDimension(R.dimen.corner_radius_base)
        val radii = floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius
        )
        // All eight radii are equal and the stroke width is 0, so the text container gets evenly
        // rounded corners and no border.
        ViewUtils.setCornerRadiiBackground(
            view = textContainer,
            color = bgColorRes,
            cornerRadii = radii,
            strokeColor = 0,
            strokeWidth = 0,
            dashWidth = null,
            dashGap = null,
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface ImageTextType25Interaction {
        fun onImageTextType25Click(data: ImageTextSnippetDataType25?)
    }
}
