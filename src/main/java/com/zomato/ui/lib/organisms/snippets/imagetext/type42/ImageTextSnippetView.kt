/*
 * Shows a card with a sized rounded image, a title, a subtitle and a background, all bound from
 * ImageTextSnippetDataType42 through setData. The constructor inflates the layout and caches the
 * child views once, so setData only updates them, and currentData keeps the last bound item.
 * Clicks anywhere on the view go to an ImageTextSnippetClickListener that is built with this view.
 * Pixel conversion, text styling and background drawing are handled by ViewUtils2 helpers.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type42

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextSnippetClickListener

class ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType42Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType42> {

    private val cardContainer: CardView
    private val imageView: ZRoundedImageView
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val dummySubtitle: ZTextView
    var currentData: ImageTextSnippetDataType42? = null
    /**
     * Read once in pixels and used as the fallback for both image width and image height.
     */
    private val imageHeight = context.resources.getDimensionPixelSize(R.dimen.snippet_type_42_image_height)

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_42, this)
        cardContainer = findViewById(R.id.cardContainerView)
        dummySubtitle = findViewById(R.id.dummySubtitle)
        imageView = findViewById(R.id.image)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)

        // The listener is attached once here, not in each setData call, so rebinding never stacks
        // listeners.
        setOnClickListener(ImageTextSnippetClickListener(this, 9))
        // Lets child views draw outside this frame's bounds.
        clipChildren = false
    }

    /**
     * A null item is stored as currentData but leaves every view showing its previous content.
     */
    override fun setData(data: ImageTextSnippetDataType42?) {
        this.currentData = data
        data?.apply {

            val imageDimensions = imageView.layoutParams
            // The image is resized only when its layout params are LinearLayout params; any other
            // params keep the size from the layout.
            if (imageDimensions is LinearLayout.LayoutParams) {
                // Data sizes are in dp and get converted. For example, if only a height is given,
                // the width falls back to imageHeight pixels.
                val width = imageData?.width?.let { ViewUtils2.dpToPx(it) } ?: imageHeight
                val height = imageData?.height?.let { ViewUtils2.dpToPx(it) } ?: imageHeight

                // Writes the params only when the width or the height actually changes.
                if (imageDimensions.width != width || imageDimensions.height != height) {
                    imageDimensions.width = width
                    imageDimensions.height = height
                }
            }

            ViewUtils2.setImageData(imageView, imageData, 1.0f)
            ViewUtils2.setTextData(titleView, TextData3.create(
                21,
                titleData,
                textColorId = R.color.sushi_grey_500
            ))
            ViewUtils2.setTextData(subtitleView, TextData3.create(
                24,
                subtitleData,
                textColorId = R.color.sushi_grey_800,
                maxLines = 2
            ))

            // The invisible dummy subtitle keeps the card height stable for multi-line subtitles
            val shouldRenderDummy = subtitleData?.text?.isNotEmpty() == true && subtitleMinLines > 1
            dummySubtitle.apply {
                if (shouldRenderDummy) {
                    visibility = View.INVISIBLE
                    minLines = 2
                } else {
                    visibility = View.GONE
                }
            }

            // A gradient takes precedence, and its corner radius is replaced by the tag corner
            // radius dimension.
            if (getGradientColor() != null) {
                getGradientColor()?.cornerRadius = ViewUtils2.getDimenPx(
                    R.dimen.sushi_tag_rounded_corner_radius,
                    cardContainer.context
                ).toFloat()
                ViewUtils2.setGradientBackground(cardContainer, getGradientColor())
            } else {
                // Without a gradient, the card gets a solid rounded rectangle. Background, corner
                // radius and border each fall back to white, the base radius and grey 200 when the
                // data leaves them unset.
                ViewUtils2.setRoundedRectBackground(
                    cardContainer,
                    ViewUtils2.getColor(context, getBackgroundColor()) ?: ContextCompat.getColor(context, R.color.sushi_white),
                    (cornerRadius ?: ViewUtils2.getDimenPx(R.dimen.corner_radius_base, context)).toFloat(),
                    ViewUtils2.getColor(context, borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                    ViewUtils2.getDimenPx(R.dimen.dimen_point_five, context)
                )
            }

        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
