/*
 * A ConstraintLayout that inflates a fixed layout, looks up its child views and, in setData,
 * shows, hides and fills each child from the fields of an ImageTextSnippetDataType38. Each
 * optional part (image, struck price, description, ratings, side icon, corner tag, text tags) is
 * reset or hidden on every bind, so a reused view never keeps a section the new data lacks.
 * Stepper events go through a Type38StepperListener built with this view, which reads snippetData
 * and the optional interaction at the moment of the event.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.zimageloader.ZImageLoader

class ImageTextType38Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ImageTextType38Interaction? = null,
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<ImageTextSnippetDataType38> {
    /**
     * Read by Type38StepperListener when the stepper fires, so callbacks always report the most
     * recently bound data, or null after setData(null).
     */
    var snippetData: ImageTextSnippetDataType38? = null

    // The layout has to be inflated before the views below are looked up.
    init {
        inflate(context, R.layout.layout_image_text_snippet_type_38, this)
    }

    /**
     * Every callback takes the bound data as nullable, since events can arrive before any data is
     * bound.
     */
    interface ImageTextType38Interaction {
        fun onType38ItemClicked(data: ImageTextSnippetDataType38?)
        fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)
        fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)
        fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)
    }

    @JvmField val imageContainer: FrameLayout = findViewById(R.id.imageContainer)
    val imageTag: LinearLayout = findViewById(R.id.image_tag)
    val imageTagText: ZTextView = findViewById(R.id.image_tag_text)
    val imageView: ZRoundedImageView = findViewById(R.id.image_view)
    val rootLayout: LinearLayout = findViewById(R.id.root_view)
    val vegNonVegIcon: ZRoundedImageView = findViewById(R.id.veg_non_veg_icon)
    val dishCustomisation: ZTextView = findViewById(R.id.dish_customisation)
    val dishDesc: ZTruncatedTextView = findViewById(R.id.dish_desc)
    val dishRating: ZMenuRating = findViewById(R.id.dish_rating_average)
    val dishStepper: ZStepper = findViewById(R.id.dish_stepper)
    val dishTitle: ZTextView = findViewById(R.id.dish_title)
    val prevRatingLayout: LinearLayout = findViewById(R.id.prevRatingLayout)
    val previousRatingTag: RatingSnippetItem = findViewById(R.id.previous_rating_tag)
    val subtitle1: ZTextView = findViewById(R.id.subtitle1)
    val subtitle2: ZTextView = findViewById(R.id.subtitle2)
    val subtitle3: ZTextView = findViewById(R.id.subtitle3)
    val textTagsContainer: FlexboxLayout = findViewById(R.id.textTagsContainer)

    /**
     * Kotlin runs property initializers and init blocks in source order, so by this point the
     * inflate above has run and all the view fields are filled.
     */
    init {
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // The stepper starts deactivated with a listener attached, so it reports events even if
        // setData is never called.
        dishStepper.deactivateStepper()

        dishStepper.stepperInterface =
            Type38StepperListener(this)
    }

    override fun setData(data: ImageTextSnippetDataType38?) {
        snippetData = data
        // Null data clears snippetData but returns before touching any view, so the views keep
        // whatever the previous bind showed.
        data ?: return
        // The icon's parent in the layout must be a FrameLayout, or this cast throws
        // ClassCastException.
        val vegNonVegIconLp = vegNonVegIcon.layoutParams as FrameLayout.LayoutParams

        if (snippetData?.imageData != null) {
            ViewUtils.setImageData(imageView, snippetData?.imageData)
            imageView.visibility = VISIBLE
            vegNonVegIconLp.rightMargin = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_between, context)
        } else {
            imageView.visibility = GONE
            vegNonVegIconLp.rightMargin = 0
        }
        // Reassigning the params makes the margin change take effect; editing the object alone
        // does not trigger a new layout.
        vegNonVegIcon.layoutParams = vegNonVegIconLp
        ViewUtils.setTextData(
            dishTitle,
            TextData.fromTextModel(
                24,
                snippetData?.titleData,
            ),
        )
        ViewUtils.bindTextData(subtitle2, snippetData?.subtitle2Data)
        // Hidden first, so a null or blank subtitle leaves it hidden, even if an earlier bind
        // showed it.
        subtitle1.visibility = GONE
        snippetData?.subtitleData?.text?.takeIf { it.isNotBlank() }?.let {
            val struckPrice = SpannableString(snippetData?.subtitleData?.text)
            // The span covers the whole text, since it is the same string as the SpannableString;
            // a price "250" is struck over characters 0 to 3.
            struckPrice.setSpan(StrikethroughSpan(), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            subtitle1.setTextColor(ContextCompat.getColor(subtitle1.context, R.color.sushi_grey_500))
            subtitle1.setTextViewType(21)
            subtitle1.text = struckPrice
            subtitle1.visibility = VISIBLE

        }
        ViewUtils.bindTextData(subtitle3, snippetData?.subtitle3Data)
        // Turning off showFullTextOnClick means a tap on the truncation tail goes to
        // onMenuItemDescriptionExpanded instead of expanding the text in place.
        if (snippetData?.shouldExpandDescription == true) {
            dishDesc.showFullTextOnClick = false
            dishDesc.tailClickListener = View.OnClickListener {
                interaction?.onMenuItemDescriptionExpanded(snippetData)
            }
            ZTruncatedTextView.setTruncatedText(dishDesc, snippetData?.subtitle4Data?.text ?: "")
        } else {
            ViewUtils.bindTextData(dishDesc, snippetData?.subtitle4Data)
        }
        val subtitle4Text = snippetData?.subtitle4Data?.text
        // Set after either binding path, so visibility depends only on whether the subtitle4 text
        // is empty.
        dishDesc.visibility = if (!TextUtils.isEmpty(subtitle4Text)) VISIBLE else GONE
        dishRating.visibility = GONE
        // The rating is shown only when it casts to RatingData and has a value; any other type or
        // a null value keeps it hidden.
        snippetData?.ratingData?.ratingData?.let {
            val ratingData = it as? RatingData
            if (ratingData?.value != null) {
                dishRating.ratingData = ratingData
                dishRating.visibility = VISIBLE
            }
        }
        prevRatingLayout.visibility = GONE
        // Same rule as the average rating: the whole previous-rating row stays hidden unless the
        // cast RatingData has a value.
        snippetData?.previousRatingdata?.let {
            val ratingData = it.ratingData as? RatingData
            if (ratingData?.value != null) {
                previousRatingTag.setRatingSnippetItem(it)
                prevRatingLayout.visibility = VISIBLE
            }
        }
        ViewUtils.bindTextData(dishCustomisation, snippetData?.subtitle5Data)
        if (snippetData?.leftImage != null) {
            ZImageLoader.loadUrlWithConfig(
                vegNonVegIcon,
                null,
                snippetData?.leftImage?.resolveThemedData()?.url,
                snippetData?.leftImage?.crossFadeConfig?.toImageLoaderConfig(),
            )
            vegNonVegIcon.visibility = VISIBLE
        } else {
            vegNonVegIcon.visibility = GONE
        }
        // The tag is shown only when its title text is non-empty; it is shifted left by
        // sushi_spacing_mini while the image container gets a left padding of sushi_spacing_macro.
        snippetData?.topLeftTagData.takeIf { it?.title?.text.isNullOrEmpty().not() }?.let { tagData ->
            imageTag.translationX = -resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
            imageTag.visibility = VISIBLE
            imageTagText?.text = tagData.title?.text ?: ""
            val radius = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()
            // If bgColor does not resolve, the background falls back to sushi_black.
            ViewUtils.setCornerRadiiBackground(
                imageTagText,
                ViewUtils.resolveColorData(context, tagData.bgColor)
                    ?: context.resources.getColor(R.color.sushi_black),
                floatArrayOf(
                    0f,
                    0f,
                    radius,
                    radius,
                    radius,
                    radius,
                    0f,
                    0f,
                ),
                0,
                0,
                null,
                null,
            )
            imageContainer.setPadding(ViewUtils.getDimenPixels(R.dimen.sushi_spacing_macro, context), 0, 0, 0)
        } ?: run {
            imageTag.translationX = 0f
            imageTag.visibility = GONE
            imageContainer.setPadding(0, 0, 0, 0)
        }

        // When isInActive is true, the root is dimmed to 0.3 alpha, activateStepper is called and
        // the stepper's click listener is cleared. When it is false or null, the alpha returns to
        // 1.0 and a new listener replaces the old one.
        if (snippetData?.isInActive != null && snippetData?.isInActive == true) {
            ViewUtils.setAlphaExcluding(rootLayout as? ViewGroup, 0.3f, null)
            dishStepper.activateStepper()
            dishStepper.setOnClickListener(null)
        } else {
            ViewUtils.setAlphaExcluding(rootLayout as? ViewGroup, 1.0f, null)
            dishStepper.deactivateStepper()
            dishStepper.stepperInterface =
                Type38StepperListener(this)
        }

        // The safe call skips this step when the stepper has no button_add child; otherwise its
        // background is removed on every bind.
        dishStepper.findViewById<View>(R.id.button_add)?.apply {
            this.setBackgroundResource(0)
        }

        // A null or empty tag list hides the container. Otherwise at most two tags are bound into
        // it.
        snippetData?.tags?.takeIf { it.isNotEmpty() }?.let {
            textTagsContainer.visibility = VISIBLE
            TagViewHelper.bindTags(
                tagsLayout = textTagsContainer,
                tags = snippetData?.tags!!,
                maxTags = 2
            )
        } ?: run {
            textTagsContainer.visibility = GONE
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
