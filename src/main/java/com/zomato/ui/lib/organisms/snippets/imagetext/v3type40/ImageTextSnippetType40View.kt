/*
 * Renders a card with an image under a black gradient overlay, a rounded container holding a
 * title, three subtitles, an optional rating row and a row of tags, and an optional gradient strip
 * above the container. The constructor inflates the layout, finds every child view, paints the
 * fixed backgrounds and attaches a click handler that fetches snippetData only when a click
 * happens. setData stores the item first and then binds each part, showing or hiding the optional
 * rows. The top strip and the container are reshaped together, so their corner rounding always
 * matches.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.ImageTextSnippetClickListener
import com.zomato.ui.lib.snippets.ZImageTagView

class ImageTextSnippetType40View : ConstraintLayout, DataBindable<ZV3ImageTextSnippetDataType40> {

    /**
     * JvmOverloads generates the shorter Java constructors, so the view can be built with just a
     * Context or inflated from XML with a Context and AttributeSet; in those forms interaction is
     * null.
     */
    @kotlin.jvm.JvmOverloads
    constructor(
        ctx: Context,
        attrs: android.util.AttributeSet? = null,
        defStyleAttr: kotlin.Int = 0,
        interaction: ImageTextSnippetInteraction? = null
    ) : super(ctx, attrs, defStyleAttr) {

        this.interaction = interaction
        // Dimensions are read once: getDimension gives exact pixels as a Float, while
        // getDimensionPixelOffset truncates to an Int, which is why tagSpacing is an Int and
        // tagInset is later cast with toInt().
        tagInset = context.resources.getDimension(R.dimen.sushi_spacing_femto)
        tagSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_base)
        val imageOverlayBlackGradientHeight = context.resources.getDimension(R.dimen.size_20)
        // Three identical black stops, used for this view's background when no bgGradient is
        // available.
        var defaultBgGradient = mutableListOf<ColorData>().apply {
            add(ColorData("black", "500"))
            add(ColorData("black", "500"))
            add(ColorData("black", "500"))
        }
        // Painted BOTTOM_TOP, so the first stop (alpha 1.0) sits at the overlay's bottom edge and
        // the later stops, with transparency 0.2, 0.5, 0.8 and 1.0, step toward its top.
        val imageOverlayGradientColorsData: MutableList<ColorData> = mutableListOf()
        imageOverlayGradientColorsData.add(
            ColorData(
                "black",
                "500",
                alpha = 1.0
            )
        )
        imageOverlayGradientColorsData.add(
            ColorData(
                "black",
                "500",
                transparency = 0.2
            )
        )
        imageOverlayGradientColorsData.add(
            ColorData(
                "black",
                "500",
                transparency = 0.5
            )
        )
        imageOverlayGradientColorsData.add(
            ColorData(
                "black",
                "500",
                transparency = 0.8
            )
        )
        imageOverlayGradientColorsData.add(
            ColorData(
                "black",
                "500",
                transparency = 1.0
            )
        )

        // Inflating with this as the root attaches the layout's children to this ConstraintLayout,
        // so every findViewById below must run after it.
        var rootView = (LayoutInflater.from(context)
            .inflate(R.layout.layout_v3_image_text_snippet_type_40, this))
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Each non-null view property declared below has no initialiser, so Kotlin requires this
        // constructor to assign all of them before it ends.
        titleView = rootView.findViewById(R.id.title)
        subtitle1View = rootView.findViewById(R.id.subtitle1)
        subtitle2View = rootView.findViewById(R.id.subtitle2)
        subtitle3View = rootView.findViewById(R.id.subtitle3)
        ratingSnippetItem = rootView.findViewById(R.id.rating_snippet)
        containerLayout = rootView.findViewById(R.id.container)
        topContainerView = rootView.findViewById(R.id.top_container_view)
        topTitleView = rootView.findViewById(R.id.top_title)
        val imageOverlayView: View = rootView.findViewById(R.id.image_overlay)
        imageView = rootView.findViewById(R.id.image)
        tagsFlexBox = rootView.findViewById(R.id.tags_flex_box)

        ViewUtils.applyCornerRadius(imageOverlayBlackGradientHeight, 0, this)

        // Radii come as x,y pairs per corner in GradientDrawable order (top-left, top-right,
        // bottom-right, bottom-left); with cornerRadius r this squares the top-left corner and
        // rounds the other three by r.
        ViewUtils.setBackgroundWithCornerRadii(
            view = containerLayout,
            backgroundColor = ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadii = floatArrayOf(
                0.0f, 0.0f, // Top-left corner
                cornerRadius, cornerRadius, // Top-right corner
                cornerRadius, cornerRadius, // Bottom-right corner
                cornerRadius, cornerRadius
            )
        )
        // Nothing is bound during construction, so snippetData is still null here and the
        // three-stop default gradient is what gets painted.
        ViewUtils.setGradientBackground(
            view = this,
            data = snippetData?.bgGradient ?: GradientColorData(defaultBgGradient),
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
        )
        ViewUtils.setGradientBackground(
            view = imageOverlayView,
            data = GradientColorData(imageOverlayGradientColorsData),
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
        )

        // The provider lambda reads snippetData at click time, so a click uses whatever setData
        // last stored.
        val clickListener = ImageTextSnippetClickListener(this, 15)
        ViewUtils.setClickData(
            view = this,
            dataProvider = { snippetData },
            listener = clickListener
        )
    }

    var snippetData: ZV3ImageTextSnippetDataType40? = null
    val interaction: ImageTextSnippetInteraction?
    private val tagInset: Float
    private val tagSpacing: Int
    /**
     * Shared by the container and the strip's top-left corner so their curves match.
     */
    private val cornerRadius: Float

    private var titleView: StaticTextView
    private var subtitle1View: StaticTextView
    private var subtitle2View: StaticTextView
    private var subtitle3View: StaticTextView
    private var ratingSnippetItem: RatingSnippetItem
    private var containerLayout: ConstraintLayout
    private var topContainerView: FrameLayout
    private var topTitleView: StaticTextView
    private var imageView: ZRoundedImageView
    private var tagsFlexBox: FlexboxLayout

    companion object {
        const val DEFAULT_VALUE = 0
    }


    /**
     * With null data only snippetData is cleared and the views keep the previous item's content
     * and visibility; otherwise the image and texts are bound, then the strip and container
     * shapes, then the rating and tag rows.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType40?) {
        snippetData = data
        (data ?: return).let { data ->
            ViewUtils.setImageData(imageView, data.image, null)

            StaticViewBinder.bindText(
                view = titleView,
                textData = snippetData?.titleData
            )

            StaticViewBinder.bindText(
                view = subtitle1View,
                textData = snippetData?.subtitleData
            )

            StaticViewBinder.bindText(
                view = subtitle2View,
                textData = snippetData?.subtitle2Data
            )

            StaticViewBinder.bindText(
                view = subtitle3View,
                textData = snippetData?.subtitle3Data
            )

            StaticViewBinder.bindText(
                view = topTitleView,
                textData = data.topContainerData?.title
            )

            snippetData?.let {
                it.apply {
                    val borderRadius = cornerRadius
                    // A gradient in topContainerData is what makes the strip visible; a missing
                    // topContainerData or a missing gradient falls through to the run branch.
                    snippetData?.topContainerData?.bgGradient?.let {
                        topContainerView.visibility = VISIBLE
                        val gradientAngle = GradientDrawable.Orientation.LEFT_RIGHT
                        val topContainerBGGradient = it

                        // Only the top-left pair is r, so the strip rounds just that corner. The
                        // assignment writes into the GradientColorData held by the bound item, so
                        // that item keeps these radii afterwards.
                        topContainerBGGradient.cornerRadiusArray =
                            listOf(
                                // Top left corner
                                borderRadius, borderRadius,
                                // Top right corner
                                0f, 0f,
                                // Bottom right corner
                                0f, 0f,
                                // Bottom left corner
                                0f, 0f
                            )
                        // The gradient with those per-corner radii (the FloatArray form of
                        // setGradientBackground; a gradient is present here, so no fallback colour).
                        ViewUtils.setGradientBackground(
                            topContainerView,
                            topContainerBGGradient,
                            topContainerBGGradient.cornerRadiusArray.orEmpty().toFloatArray(),
                            gradientAngle
                        )
                        // Repaints the container with the surface-primary token in place of the
                        // constructor's white, squaring its top-left corner so it matches the
                        // strip's shape.
                        ViewUtils.setBackgroundWithCornerRadii(
                            view = containerLayout,
                            backgroundColor = ViewUtils.getColorFromToken(
                                context,
                                ColorToken.COLOR_SURFACE_PRIMARY
                            ),
                            cornerRadii = floatArrayOf(
                                0.0f, 0.0f, // Top-left corner
                                borderRadius, borderRadius, // Top-right corner
                                borderRadius, borderRadius, // Bottom-right corner
                                borderRadius, borderRadius
                            )
                        )
                    } ?: run {
                        // Without a strip, the container is rounded on all four corners with the
                        // same radius.
                        topContainerView.visibility = View.GONE
                        ViewUtils.setBackgroundWithCornerRadius(
                            cornerRadius,
                            ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                            containerLayout
                        )
                    }
                }
            }

            // takeIf turns an empty list into null, so an empty list and a missing one both hide
            // the row; for a list [a, b] only a is displayed.
            val ratingData = snippetData?.ratingSnippetItemData?.takeIf { it.isNotEmpty() }
            if (ratingData != null) {
                ratingSnippetItem.visibility = View.VISIBLE
                ratingData.firstOrNull()?.let { ratingSnippetItem.setRatingSnippetItem(it) }
            } else {
                ratingSnippetItem.visibility = View.GONE
            }

            val topTags = snippetData?.topTagsData?.takeIf { it.isNotEmpty() }
            if (topTags != null) {
                tagsFlexBox.visibility = View.VISIBLE
                // Clearing first keeps a rebind from adding the new tags after the previous item's
                // tags; a null or empty list hides the box without clearing it.
                tagsFlexBox.removeAllViews()
                // Add a tag view for each tag
                topTags.forEach { tagData ->
                    // Check if the tagData has a valid image
                    if (tagData.image?.url.isNullOrBlank()) {
                        // Without an image, use a text tag
                        val textTagView = ViewUtils.createTextTagView(
                            this.context, tagData, LayoutConfigData(
                                marginEnd = R.dimen.sushi_spacing_mini,
                                paddingTop = R.dimen.sushi_spacing_mini,
                                paddingBottom = R.dimen.sushi_spacing_mini,
                                paddingStart = R.dimen.sushi_spacing_page_side,
                                paddingEnd = R.dimen.sushi_spacing_page_side
                            )
                        )
                        // This branch runs when the image URL is missing, empty or
                        // whitespace-only, and the margin and paddings above are dimension
                        // resource ids, not pixel values.
                        tagsFlexBox.addView(textTagView)
                    } else {
                        // Use ZImageTagView for tags with images
                        val imageTagView = ZImageTagView(context)
                        imageTagView.setData(tagData)
                        // setPadding takes left, top, right, bottom, so image tags get tagInset on
                        // the left and bottom and tagSpacing on the top and right.
                        imageTagView.setPadding(
                            tagInset.toInt(),
                            tagSpacing,
                            tagSpacing,
                            tagInset.toInt()
                        )
                        tagsFlexBox.addView(imageTagView)
                    }
                }
            } else {
                tagsFlexBox.visibility = View.GONE
            }
        }

    }

}
