/*
 * Card view that renders a V4ImageTextSnippetDataType2. The init block inflates the layout, looks
 * up the child views once, and sets outline clipping, a small grey-shadowed elevation and bottom
 * padding. It also installs a tracked click listener. setData stores the data in snippetData,
 * which the click lambdas read only when a tap happens, so a tap reports the most recently bound
 * clickAction to the optional listener. Each bind shows or hides the top container, binds the
 * title and subtitle, sets the subtitle margin by whether a prefix image URL exists, binds ratings
 * and repaints the rounded card background.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V4ImageTextType2Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V4ImageTextType2Listener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V4ImageTextSnippetDataType2> {

    /**
     * Last value passed to setData, including null; the click listener and tracking lambda read it
     * on every tap.
     */
    var snippetData: V4ImageTextSnippetDataType2? = null

    private val topTitle: StaticTextView
    private val title: StaticTextView
    private val subtitle: StaticTextView
    private val ratingSnippet: RatingSnippetItem
    private val topContainer: FrameLayout
    private val subtitlePrefixImage: ZRoundedImageView

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Implemented by the host to receive taps; the argument is the bound clickAction and may be
     * null.
     */
    interface V4ImageTextType2Listener {
        fun handleV4Type2SnippetClick(clickAction: ActionItemData?)
    }

    init {
        inflate(ctx, R.layout.layout_v4_image_text_snippet_type2, this)
        topTitle = findViewById(R.id.top_title)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        ratingSnippet = findViewById(R.id.rating_snippet)
        topContainer = findViewById(R.id.top_container)
        subtitlePrefixImage = findViewById(R.id.subtitle_prefix_image)
        // Clips children to the view's outline, so content follows the rounded background set in
        // setData.
        clipToOutline = true
        elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()
        ViewUtils2.setShadowColors(
            this,
            resources.getColor(R.color.sushi_grey_500),
            resources.getColor(R.color.sushi_grey_500)
        )

        // Both lambdas read snippetData when invoked rather than at construction, because no data
        // is bound yet during init.
        ViewUtils2.setLazyTrackedClickListener(
            view = this,
            trackingData = { snippetData },
            clickListener = { interaction?.handleV4Type2SnippetClick(snippetData?.clickAction) }
        )

        setPadding(0,0,0, resources.getDimensionPixelOffset(R.dimen.dimen_12))

    }

    /**
     * With null data only snippetData is cleared; the views keep whatever an earlier call bound.
     */
    override fun setData(data: V4ImageTextSnippetDataType2?) {
        snippetData = data
        data?.let {
            val imgCornerRadius = resources.getDimensionPixelSize(R.dimen.dimen_16)
            // cornerRadiusLarge shapes only the top container's outline; imgCornerRadius shapes
            // the whole card background.
            val cornerRadiusLarge = resources.getDimensionPixelSize(R.dimen.dimen_15)

            it.topContainerData?.let { tc ->
                StaticViewBinder.bindText(
                    textData = TextData3.TextDataFactory.fromTextModel(type = 31, textData = tc.titleData, color = R.color.sushi_green_600),
                    view = topTitle
                )
                topTitle.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.size_4)
                val gradientColorData = tc.bgGradientColorData
                val gradientOrientation = ViewUtils2.findOrientation(gradientColorData)
                // The corner radius comes from the gradient's own cornerRadius in dp, converted to
                // pixels, or 0 when there is no gradient. Orientation falls back to LEFT_RIGHT
                // when findOrientation returns null.
                ViewUtils2.setGradientBackground(
                    view = topContainer,
                    cornerRadius = if (gradientColorData != null) ViewUtils2.dpToPixels(gradientColorData.cornerRadius).toFloat() else 0f,
                    data = gradientColorData,
                    endColorRes = R.color.sushi_red_100,
                    orientation = gradientOrientation ?: GradientDrawable.Orientation.LEFT_RIGHT
                )
                ViewUtils2.applyCornerOutline(
                    cornerRadiusLarge.toFloat(),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    topContainer
                )
                // Restored explicitly because an earlier bind without top data may have set it to
                // GONE.
                topContainer.visibility = View.VISIBLE
            } ?: run {
                // Clearing the backgrounds keeps a reused view from showing the previous item's
                // gradient while hidden.
                topContainer.background = null
                topTitle.visibility = View.GONE
                topTitle.background = null
                topContainer.visibility = View.GONE
            }

            StaticViewBinder.bindText(
                textData = TextData3.TextDataFactory.fromTextModel(type = 33, textData = it.titleData),
                view = title
            )

            StaticViewBinder.bindText(
                textData = TextData3.TextDataFactory.fromTextModel(
                    type = 12,
                    textData = it.subtitleData,
                    color = R.color.sushi_grey_800
                ),
                view = subtitle
            )

            val imgData = it.subtitleData?.prefixImage
            ViewUtils2.loadImageOrHide(subtitlePrefixImage, imgData, null)
            // The check uses isNotBlank, so a URL of only spaces counts as absent. With a usable
            // image, the subtitle gets a start margin of size_4 and sits beside the image.
            // Otherwise it gets size_12.
            if(imgData?.url?.isNotBlank() == true) {
                ViewUtils2.setMarginsDefaults(
                    view = subtitle,
                    start = R.dimen.size_4
                )
            }
            else {
                ViewUtils2.setMarginsDefaults(
                    view = subtitle,
                    start = R.dimen.size_12
                )
            }

            // Rebinding happens only for a non-null list; with null, the rating view is left as it
            // was.
            it.ratingSnippetItemData?.let { rs ->
                ratingSnippet.bindRatingSnippetItems(
                    RATING_DIMEN_TYPES.HORIZ_AXIS,
                    rs
                )
            }

            val bgColor = ViewUtils2.resolveColorData(context, it.bgColorData)

            // Each style value falls back separately: white background, white stroke, and a
            // sushi_spacing_pico stroke width. For example, a borderWidth of 2 is converted from
            // dp through dpToPixels, while null uses the dimension.
            ViewUtils2.setSolidBackgroundWithDefaults(
                this,
                bgColor = bgColor ?: resources.getColor(R.color.sushi_white),
                radius = imgCornerRadius.toFloat(),
                strokeColor = ViewUtils2.resolveColorData(context, it.borderColorData)
                    ?: resources.getColor(R.color.sushi_white),
                strokeWidth = it.borderWidth?.let { width -> ViewUtils2.dpToPixels(width) }
                    ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            )
        }
    }
}
