/*
 * A card view that inflates a fixed layout, draws a white rounded background with a grey border,
 * and fills it from one data object: an image with a top tag, three stacked texts, an optional
 * right box and an optional bottom section. setData stores the item, then runs the four private
 * binders in a fixed order, and each binder reads only its own slice of the data. A click hands
 * whatever data is stored at that moment to the interaction, so a click before any setData sends
 * null. A null item skips all binding, which leaves the earlier content on screen.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ImageTextSnippetV3Type15View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetType15Data> {

    /**
     * Used only for the right container's background, with all eight entries equal.
     * setImageandTopTag declares a local of the same name, which hides this field there.
     */
    private val cornerRadius = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_macro, context).toFloat()
    private val dummyTagView: View
    private val topTagText: ZTextView
    private val image: ZRoundedImageView
    private val topTitleText: ZTextView
    private val titleText: ZTextView
    private val subtitleText: ZTextView
    private val rightContainer: LinearLayout
    private val rightTitleText: ZTextView
    private val rightSubtitleText: ZTextView
    private val divider: ZSeparator
    private val bottomTitleText: ZTextView
    private val bottomSubtitleText: ZTextView
    private val ratingItem: RatingSnippetItem

    /**
     * Writable only through setData. The click listener reads it at click time rather than
     * capturing it in init.
     */
    var data: V3ImageTextSnippetType15Data? = null
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_15, this)
        // Sets full width and wrapped height as the default params. A parent that adds this view
        // with its own params replaces them.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dummyTagView = findViewById(R.id.dummy_tag_view)
        topTagText = findViewById(R.id.top_tag)
        image = findViewById(R.id.image)
        topTitleText = findViewById(R.id.top_title)
        titleText = findViewById(R.id.title)
        subtitleText = findViewById(R.id.subtitle)
        rightContainer = findViewById(R.id.right_container)
        rightTitleText = findViewById(R.id.right_title)
        rightSubtitleText = findViewById(R.id.right_subtitle)
        divider = findViewById(R.id.divider)
        bottomTitleText = findViewById(R.id.bottom_title)
        bottomSubtitleText = findViewById(R.id.bottom_subtitle)
        ratingItem = findViewById(R.id.rating)

        // The same outer radius fills every entry of the eight-value array, so all four corners of
        // the card round alike.
        val outerRadius = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_extra, context).toFloat()
        ViewUtils.setCornerRadiiBackground(
            this,
            ContextCompat.getColor(context, R.color.sushi_white),
            floatArrayOf(
                outerRadius,
                outerRadius,
                outerRadius,
                outerRadius,
                outerRadius,
                outerRadius,
                outerRadius,
                outerRadius
            ),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            ViewUtils.getDimenPixels(R.dimen.sushi_spacing_pico, context),
            null,
            null
        )

        setOnClickListener { interaction?.onV3ImageTextSnippetType15Click(data) }
        ViewUtils.setMarginDimens(this, bottom = R.dimen.sushi_spacing_base)
    }

    /**
     * Binds divider, texts and ratings from the container. When the container is null, the divider
     * and ratings are hidden and both texts receive null text data.
     */
    private fun setBottomContainer(container: V3ImageTextSnippetDataType15BottomContainer?) {
        divider.apply {
            val separatorData = container?.dividerData
            if (container != null && separatorData != null) {
                visibility = View.VISIBLE
                ViewUtils.setSeparatorData(this, separatorData, R.color.sushi_grey_300)
            } else {
                visibility = View.GONE
            }
        }

        ViewUtils.setTextData(bottomTitleText, ZTextData.create(36, container?.titleData,
            colorResource = R.color.sushi_grey_900))

        ViewUtils.setTextData(bottomSubtitleText, ZTextData.create(36, container?.subtitleData,
            colorResource = R.color.sushi_grey_900))
        // Reapplied on every bind, so icons drawn beside the bottom subtitle keep a micro gap.
        bottomSubtitleText.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

        ratingItem.let {
            // An empty rating list is turned into null here, so it hides the rating row exactly as
            // a missing list does.
            val ratingList = container?.ratingItems?.takeIf { it.isNotEmpty()}
            if (ratingList != null) {
                it.visibility = View.VISIBLE
                it.bindRatingSnippetItems(null, ratingList)
            } else {
                it.visibility = View.GONE
            }
        }
    }


    /**
     * Works out one radius and shares it between the image outline, the dummy tag backdrop and the
     * tag text. If the tag has cornerRadius 8, the radius is dpToPx(8). With no tag or no radius,
     * it falls back to the macro spacing dimension.
     */
    private fun setImageandTopTag(a_: V3ImageTextSnippetType15Data?) {
        val topTag = a_?.topTag
        val cornerRadius = topTag?.cornerRadius

        val finalCornerRadius =
            if (a_ != null && topTag != null && cornerRadius != null) {
                ViewUtils.dpToPx(cornerRadius)
            } else {
                ViewUtils.getDimenPixels(R.dimen.sushi_spacing_macro, context)
            }
        val cornerRadiusF = finalCornerRadius.toFloat()

        val imageData = a_?.image
        ViewUtils.loadImageOrHide(image, imageData, null)
        ViewUtils.setRoundedOutline(cornerRadiusF, 0, image)

        // The backdrop view is shown only when the tag has a title. Its colour falls back to
        // white, while the tag text below falls back to grey 200.
        if (a_?.topTag?.titleData != null) {
            dummyTagView.visibility = View.VISIBLE
            dummyTagView.setBackgroundColor(ViewUtils.resolveColorData(context, a_?.topTag?.bgColor) ?: context.resources.getColor(R.color.sushi_white))
            ViewUtils.setCornerRadius(dummyTagView, cornerRadiusF)
        } else {
            dummyTagView.visibility = View.GONE
        }
        ViewUtils.setTextData(topTagText, ZTextData.create(12, a_?.topTag?.titleData,
            colorResource = R.color.sushi_grey_900))

        val tagBgColorInt = ViewUtils.resolveColorData(context, a_?.topTag?.bgColor) ?:
            ContextCompat.getColor(context, R.color.sushi_grey_200)

        // Only the first four entries carry the radius and the last four are zero, so only one
        // edge of the tag text is rounded.
        ViewUtils.setRoundedBackground(
            topTagText,
            tagBgColorInt,
            floatArrayOf(cornerRadiusF, cornerRadiusF, cornerRadiusF, cornerRadiusF, 0f, 0f, 0f, 0f)
        )
    }

    /**
     * Sets both right-side texts first, then decides whether the whole box is shown.
     */
    private fun setRightContainer(container: V3ImageTextSnippetDataType15RightContainer?) {
        ViewUtils.setTextData(rightTitleText, ZTextData.create(36, container?.titleData,
            colorResource = R.color.sushi_grey_900))

        ViewUtils.setTextData(rightSubtitleText, ZTextData.create(36, container?.subtitleData,
            colorResource = R.color.sushi_grey_900))

        // Visibility depends only on titleData. A right container that has a subtitle but no title
        // stays hidden.
        container?.titleData.let {
            rightContainer.apply {
                if (it != null) {
                    visibility = View.VISIBLE
                    // A missing or unresolvable colour falls back to grey 200.
                    val bgColorInt = ViewUtils.resolveColorData(context, container?.bgColor) ?:
                        ContextCompat.getColor(context, R.color.sushi_grey_200)
                    ViewUtils.setRoundedBackground(this, bgColorInt , FloatArray(8) { _ -> cornerRadius })
                } else {
                    visibility = View.GONE
                }
            }
        }

    }

    /**
     * All three texts share text type 36 and a default colour of grey 900.
     */
    private fun setTitleAndSubtitle(a_: V3ImageTextSnippetType15Data?) {
        ViewUtils.setTextData(topTitleText, ZTextData.create(36, a_?.topTitleData,
            colorResource = R.color.sushi_grey_900))
        ViewUtils.setTextData(titleText, ZTextData.create(36, a_?.titleData,
            colorResource = R.color.sushi_grey_900))
        ViewUtils.setTextData(subtitleText, ZTextData.create(36, a_?.subtitleData,
            colorResource = R.color.sushi_grey_900))
    }

    /**
     * Stores the item before binding so the click listener sees the new value.
     */
    override fun setData(item: V3ImageTextSnippetType15Data?) {
        data = item
        data?.let {
            // An item elevation in dp becomes pixels through dpToPx. Without one, the micro
            // spacing dimension is used, so the card always has some elevation once bound.
            elevation = it.elevation?.let {
                ViewUtils.dpToPx(it).toFloat()
            } ?:resources.getDimension(R.dimen.sushi_spacing_micro)
            setImageandTopTag(data)
            setTitleAndSubtitle(data)
            setRightContainer(data?.rightContainer)
            setBottomContainer(data?.bottomContainer)
        }
    }
}
