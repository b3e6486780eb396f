/*
 * Binds V4ImageTextSnippetDataType17 to an inflated card that holds a title, an image, two
 * subtitles and a rating, then styles the card itself. setData fills each text view and loads the
 * image. It converts the data's corner radius and stroke width from dp to pixels and uses them
 * both for the card background and for an outline that clips the image inside the stroke. A click
 * anywhere on the card passes the last bound data to the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type17

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorForToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.getIconTextSize
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setBottomRoundedCorners
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiiBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setTopRoundedCorners

class V4ImageTextSnippetType17View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: SnippetInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<V4ImageTextSnippetDataType17> {

    /**
     * Last data given to setData. It stays null until the first non-null bind, and the click
     * listener reports whatever it holds when the click happens.
     */
    var currentData: V4ImageTextSnippetDataType17? = null
    private val imageAspectRatio: Float = 1f
    private val titleView: StaticTextView
    private val imageView: ZRoundedImageView
    private val subtitle1View: StaticTextView
    private val subtitle2View: StaticTextView
    private val ratingView: RatingSnippetItem

    /**
     * Receives card clicks; the argument is currentData, which is null if the card is clicked
     * before any data is bound.
     */
    interface SnippetInteraction {
        fun onV4ImageTextSnippetDataType17Clicked(snippetData: V4ImageTextSnippetDataType17?)
    }

    init {
        // The layout must contain views with these ids; each lookup runs once here and the result
        // is kept in a final field.
        inflate(context, R.layout.layout_v4_image_text_snippet_type_17, this)
        titleView = findViewById(R.id.title)
        imageView = findViewById(R.id.image)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        ratingView = findViewById(R.id.rating)
        setOnClickListener { interaction?.onV4ImageTextSnippetDataType17Clicked(currentData) }
    }

    override fun setData(data: V4ImageTextSnippetDataType17?) {
        // A null bind returns early and leaves the earlier content and currentData in place.
        data ?: return
        currentData = data
        titleView.setTextData(
            ZTextData.create(
                22, data.titleData,
                ellipsize = TextUtils.TruncateAt.END
            )
        )
        subtitle1View.setTextData(
            ZTextData.create(
                11, data.subtitleData,
                textColorAttr = R.attr.color_text_default,
                maxLines = 1,
                ellipsize = TextUtils.TruncateAt.END
            )
        )
        val subtitle2Data = data.subtitle2Data
        if (subtitle2Data != null) {
            // Without a lineCount, the second subtitle is limited to one line.
            val maxLines = subtitle2Data.lineCount ?: 1
            // The icon size is resolved only when the icon declares a font size; otherwise null is
            // passed as iconSize.
            val iconSize =
                if (subtitle2Data.iconData?.fontSize != null) resources.getDimensionPixelSize(
                    ZTextView.textSizeResFor(
                        getIconTextSize(subtitle2Data.iconData)
                    )
                ) else null
            subtitle2View.setTextData(
                // The positional create, the form with an icon size (the short form has none).
                ZTextData.create(
                    11, data.subtitle2Data, null, null, null, null, null,
                    textColorAttr = R.attr.color_text_default,
                    iconSize = iconSize,
                    maxLines = maxLines,
                    ellipsize = TextUtils.TruncateAt.END
                )
            )
        } else {
            // With no second subtitle, its view is hidden.
            subtitle2View.visibility = View.GONE
        }

        // Load the image with a fixed aspect ratio
        val imageUrl = data.imageData
        imageView.loadImageOrHide(imageUrl, imageAspectRatio)

        // Top and bottom corner radii of the card in pixels
        val topCornerRadius =
            currentData?.cornerRadius?.dpToPixels()?.toFloat() ?: 0f
        val bottomCornerRadius =
            currentData?.cornerRadius?.dpToPixels()?.toFloat() ?: 0f
        // This branch therefore runs whenever cornerRadius converts to a non-zero value, so 12 dp
        // rounds all four corners alike. With no radius, the else branch applies 0 to the top and
        // bottom separately.
        if (topCornerRadius == bottomCornerRadius && topCornerRadius != 0f) {
            setRoundedCorners(topCornerRadius, 0, this)
        } else {
            setTopRoundedCorners(topCornerRadius, 0, this)
            setBottomRoundedCorners(this, bottomCornerRadius)
        }

        // Clip the image inside the card's stroke
        val outlineInset = (currentData?.strokeWidth ?: 0.5f).dpToPixels()
        // The image outline reuses the top radius; its right corners fall outside the view.
        imageView.outlineProvider = RoundedOutlineProvider(outlineInset, topCornerRadius)
        imageView.clipToOutline = true

        // The background falls back to the primary surface token when bgColor is missing or does
        // not resolve.
        val bgColor = resolveColorData(
            context,
            currentData?.bgColor
        ) ?: getColorForToken(
            context,
            ColorToken.COLOR_SURFACE_PRIMARY
        )

        // Eight values, two per corner: the first four use the top radius and the last four use
        // the bottom radius.
        val cornerRadii = floatArrayOf(
            topCornerRadius, topCornerRadius, topCornerRadius, topCornerRadius,
            bottomCornerRadius, bottomCornerRadius, bottomCornerRadius, bottomCornerRadius
        )

        // The border falls back to the grey theme color when borderColor is missing or does not
        // resolve.
        val strokeColor = resolveColorData(
            context,
            currentData?.borderColor
        ) ?: ThemeUtils.getColor(context, R.color.sushi_grey_100)

        // This uses the same pixel width as the image inset, so the border and the clip line up.
        val strokeWidthPx = (currentData?.strokeWidth ?: 0.5f).dpToPixels()

        // Set corner radii and stroke
        this.setCornerRadiiBackground(
            bgColor,
            cornerRadii,
            strokeColor,
            strokeWidthPx,
            null,
            null
        )

        // Bind RatingSnippetItem
        val ratingSnippetItem = data.ratingSnippetItemData
        // The rating view is shown and bound only when the data carries rating data; otherwise it
        // is hidden.
        if (ratingSnippetItem != null) {
            ratingView.visibility = View.VISIBLE
            ratingView.bindRatingSnippetItems(null, ratingSnippetItem)
        } else {
            ratingView.visibility = View.GONE
        }
    }
}
