/*
 * Binds ImageTextSnippetDataType8 into a vertical card made of an image with an optional gradient,
 * a one-line title, subtitle and description, an optional tag, a rating row, a background color
 * and a selection border. The init block inflates the layout once and caches the child views.
 * setData then sets or resets each property on every call, so a reused view does not keep the
 * previous item's look. Border data switches the image frame between a padded, bordered and
 * selectable look and a flat one. Clicks pass the last bound data to the interaction callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type8

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.dimension
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimension
import com.zomato.ui.atomiclib.utils.ViewUtils2.getTextGravity
import com.zomato.ui.atomiclib.utils.ViewUtils2.buildTextSize as getTextSizeType
import com.zomato.ui.atomiclib.utils.setBorderCustom
import com.zomato.ui.atomiclib.utils.setCustomBorderConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2.setData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.atomiclib.utils.setInterSpacing
import com.zomato.ui.atomiclib.utils.setTextData as setTextAndColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * interaction is a var, so the click callback can be attached or replaced after construction;
 * while it is null, clicks do nothing.
 */
class ImageTextType8View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType8> {

    private val optionalTextView: ZTextView
    private val ratingSnippet: RatingSnippetItem
    private val subtitleTextView: ZTextView
    private val titleTextView: ZTextView
    private val imageContainer: ZRoundedImageView
    private val tagLayout: LinearLayout
    private val imageTagText: ZTextView
    private val imageFrame: FrameLayout
    private val bottomIcon: ZIconFontTextView

    /**
     * Holds the most recently bound item. It is assigned only after every view has been updated,
     * and the click listener reads it when the click happens.
     */
    var currentData: ImageTextSnippetDataType8? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_image_text_snippet_type_8, this)
        imageContainer = findViewById(R.id.imageContainer)
        optionalTextView = findViewById(R.id.optionalTextView)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        subtitleTextView = findViewById(R.id.subtitleTextView)
        tagLayout = findViewById(R.id.tag_layout)
        titleTextView = findViewById(R.id.titleTextView)
        imageTagText = findViewById(R.id.image_tag_text)
        imageFrame = findViewById(R.id.flImage)
        bottomIcon = findViewById(R.id.bottomIcon)
        // The image keeps a fixed 1.15 ratio whatever the bound data contains.
        imageContainer.setAspectRatio(1.15f)

        // The scale animator plays on state changes such as press. With clipChildren off, children
        // such as the tag layout, shifted left below, can draw outside this view's bounds.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        clipChildren = false
    }

    override fun setData(data: ImageTextSnippetDataType8?) {

        // Null data returns at once, leaving the views and currentData as they were.
        data ?: return

        data.layoutConfig?.let { setInterSpacing(marginStart = it.marginStart, marginEnd = it.marginEnd) }

        // Gradient
        if (data.gradient != null) {
            // Only the presence of gradient matters; its content is not read. Both branches set
            // the foreground, so a reused view drops an old gradient.
            imageContainer.foreground = context.getDrawable(R.drawable.gradient_bottom_right_drawable)
        } else {
            imageContainer.foreground = null
        }

        // Image Data
        imageContainer.setImageData(data.imageData)

        // Title
        titleTextView.setTextAndColor(ZTextData.create(35, data.titleData, maxLines = 1))
        // When no textSizeData is given, the title defaults to a semibold size of 500 before the
        // size-15 check below.
        val textSizeType = if (data.titleData?.textSizeData == null) {
            getTextSizeType(TextSizeData("semibold", "500"))
        } else {
            data.titleData?.textSizeData?.let { getTextSizeType(it) }!!
        }
        // Size type 15 falls back to the default title text size
        textSizeType.takeIf { it != 15 }?.let {
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(ZTextView.textSizeResFor(textSizeType), context).toFloat())
        } ?: titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sushi_textsize_050, context).toFloat())
        // Letter spacing falls back to 0 and gravity to START, also for an empty alignment string,
        // so values from an earlier item are cleared.
        titleTextView.letterSpacing = data.titleData?.letterSpacing ?: 0f
        data.titleData?.alignment?.takeIf { it.isNotEmpty() }?.let {
            titleTextView.gravity = getTextGravity(it)
        } ?: run {
            titleTextView.gravity = Gravity.START
        }

        // SubTitle
        subtitleTextView.setTextAndColor(
            ZTextData.create(22, data.subtitleData, textColorAttr = R.attr.color_text_secondary, maxLines = 1)
        )

        // Description
        optionalTextView.setTextAndColor(
            ZTextData.create(22, data.descriptionData, textColorAttr = R.attr.color_text_secondary, maxLines = 1)
        )

        // Tags
        data.tagTextData?.takeIf { !it.textValue.isNullOrEmpty() }?.let {
            // The tag shows only when its text is non-empty and is shifted left by the mini
            // spacing in pixels. When hidden, the old text stays but is not visible.
            val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            tagLayout.translationX = -padding.toFloat()
            tagLayout.visibility = VISIBLE
            imageTagText?.text = it.textValue
        } ?: run {
            tagLayout.translationX = 0f
            tagLayout.visibility = GONE
        }

        // Rating
        ratingSnippet.also {
            // The rating row is shown whenever ratingItems is non-null, even for an empty list.
            data.ratingItems?.run {
                it.visibility = VISIBLE
                it.bindRatingSnippetItems(null, this)
            } ?: it.run {
                visibility = GONE
            }
        }

        // BgColor
        data.bgColor?.let {
            // A bgColor that cannot be resolved falls back to transparent, the same as having no
            // bgColor.
            setBackgroundColor(
                getColor(imageContainer.context, it)
                    ?: ContextCompat.getColor(imageContainer.context, R.color.color_transparent)
            )
        } ?: setBackgroundColor(ContextCompat.getColor(imageContainer.context, R.color.color_transparent))
        // Used as the padding on all four sides of the image frame in the bordered look.
        val largePadding = getDimension(R.dimen.sushi_spacing_mini, context)
        val lp = imageFrame.layoutParams as? ViewGroup.MarginLayoutParams
        // With borderData, the image gets the larger extra-spacing corner radius. The border color
        // is used only while selected and is transparent otherwise, so the frame keeps the same
        // size when selection toggles.
        if (data.borderData != null) {
            imageContainer?.setCornerRadius(getDimension(R.dimen.sushi_spacing_extra, context).toFloat())
            val color = if (data.isSelected == true) {
                context?.let {
                    getColor(it, data.borderData?.borderColor)
                        ?: ContextCompat.getColor(context, R.color.color_transparent)
                } ?: ContextCompat.getColor(context, R.color.color_transparent)
            } else {
                ContextCompat.getColor(context, R.color.color_transparent)
            }
            // Border width comes from borderData.radius truncated to an Int, so 2.7 becomes 2,
            // before dimension() converts it; without a radius, the macro spacing is used.
            val border = data.borderData
                ?.radius?.toInt()?.dimension()
                ?: context.resources.getDimension(R.dimen.sushi_spacing_macro)
            setBorderCustom(border, color, imageFrame)
            lp?.bottomMargin = getDimension(R.dimen.sushi_spacing_extra, context).toInt()
            imageFrame.setPadding(largePadding.toInt(), largePadding.toInt(), largePadding.toInt(), largePadding.toInt())
            bottomIcon.setIconData(data.icon)
            // When selected, the bottom icon gets a white background with extra-spacing radius and
            // a nano-width transparent stroke and is shown. Otherwise its background is cleared
            // and it is hidden.
            if (data.isSelected == true) {
                setCustomBorderConfig(
                    context.resources.getDimension(R.dimen.sushi_spacing_extra),
                    ContextCompat.getColor(context, R.color.sushi_white),
                    getDimension(R.dimen.sushi_spacing_nano, context),
                    ContextCompat.getColor(context, R.color.color_transparent),
                    bottomIcon
                )
            } else {
                bottomIcon.background = null
            }
            bottomIcon.visibility = if (data.isSelected == true) VISIBLE else GONE
        } else {
            // The flat look resets padding and bottom margin to zero, uses the smaller micro
            // radius and hides the icon, undoing the bordered branch.
            imageFrame.setPadding(0, 0, 0, 0)
            imageContainer?.setCornerRadius(context.resources.getDimension(R.dimen.sushi_spacing_micro))
            lp?.bottomMargin = 0
            bottomIcon.visibility = GONE
        }
        // Assigning the params back makes the changed bottom margin take effect.
        imageFrame.layoutParams = lp
        // The listener reads currentData when clicked, not the data captured here, so it reports
        // whatever was bound last.
        if (data.clickAction != null) setOnClickListener { interaction?.onImageTextType8Click(currentData) }
        else isClickable = false
        currentData = data
    }
}
