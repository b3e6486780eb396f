/*
 * Binds an ImageTextSnippetData into a card with a fixed inflated layout: a main or left image,
 * tags, a struck-through description, several subtitles, a stepper, a top-left tag, ratings, a
 * calorie card and a bottom-right button. setData first stores the item in boundData, and
 * setButtonLoading later reads the button from it, so loading changes only take effect after a
 * bind. ApiCallActionListener turns an API call's start, success and failure into setButtonLoading
 * calls, which swap the button text for a progress bar. The optional interaction receives stepper
 * plus presses and impressions. viewWidth picks the calorie card size and whether the title height
 * listener is attached.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type39

import android.animation.AnimatorInflater
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.molecules.TextImageTagData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderClickListener
import com.zomato.ui.lib.organisms.snippets.helper.CalorieInfoCardView
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper

import okhttp3.Request
import java.lang.ref.WeakReference

/**
 * A viewWidth of 1 selects the MEDIUM calorie card and skips the title height listener, while any
 * other value selects SMALL and attaches it; the value is also handed to TagViewHelper.bindTags.
 */
class ImageTextType39View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ImageTextType39Interaction? = null,
    val viewWidth: Int = 1
) : CardView(ctx, attrs, defStyle),
    DataBindable<ImageTextSnippetData> {

    private val mainImage: ZRoundedImageView
    private val imageGradient: View
    private val leftImage: ZRoundedImageView
    private val overlayImage: ZRoundedImageView
    private val rightImageIcon: ZIconFontTextView
    private val rootContainer: ConstraintLayout
    private val space: Space
    private val stepper: ZStepper
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val subtitle4: ZTextView
    private val subtitle4SuffixIcon: ZIconFontTextView
    private val subtitle5: ZTextView
    private val tagLayout: FlexboxLayout
    private val titleText: StaticTextView
    private val bottomContainer: View
    private val imageTagContainer: LinearLayout
    private val ratingSnippet: RatingSnippetItem
    private val imageTagText: ZTextView
    /**
     * Built in init with this card, then given the item, the white-background flag and the
     * secondary click action on every setData.
     */
    val helper: ResCardHelper

    /**
     * Holds the last item passed to setData, null included; setButtonLoading reads rightButton
     * from here to decide whether to act and which text to restore.
     */
    var boundData: ImageTextSnippetData? = null

    private val bottomRightButton: ZButton
    private val progressBar: ZProgressBar

    /** The title whose line count [TextHeightLayoutListener] reads, and the spacer it sizes. */
    internal val textView: StaticTextView get() = titleText
    internal val heightTarget: View get() = space

    init {
        // The layout is attached to this card, so the findViewById lookups below resolve its
        // children; they would fail if run before this inflate.
        LayoutInflater.from(context).inflate(R.layout.layout_image_text_snippet_type_39, this, true)

        mainImage = findViewById(R.id.image)
        imageGradient = findViewById(R.id.imageGradient)
        imageTagContainer = findViewById(R.id.image_tag)
        imageTagText = findViewById(R.id.image_tag_text)
        leftImage = findViewById(R.id.leftImageIcon)
        overlayImage = findViewById(R.id.overlayImageIcon)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        rightImageIcon = findViewById(R.id.rightImageIcon)
        rootContainer = findViewById(R.id.rootContainerView)
        space = findViewById(R.id.space)
        stepper = findViewById(R.id.stepper)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle4SuffixIcon = findViewById(R.id.subtitle4_suffix_icon)
        subtitle5 = findViewById(R.id.subtitle5)
        tagLayout = findViewById(R.id.tagLayout)
        titleText = findViewById(R.id.title)
        bottomContainer = findViewById(R.id.bottom_container)

        bottomRightButton = findViewById(R.id.bottom_right_button)
        progressBar = findViewById(R.id.pb_btn)
        progressBar.setProgressColor(ColorData(type = "white"))

        setCardBackgroundColor(ViewUtils.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
        radius = context.resources.getDimension(R.dimen.sushi_spacing_macro)
        elevation = context.resources.getDimension(R.dimen.sushi_spacing_micro)
        ViewUtils.setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_600)
        )
        // Children are clipped to the card's bounds and padding.
        clipChildren = true
        clipToPadding = true

        // Rounds mainImage with the same sushi_spacing_macro value that sets the card's default
        // radius above.
        ViewUtils.applyCornerOutline(ViewUtils.getDimension(R.dimen.sushi_spacing_macro, context), 0, mainImage)
        helper = ResCardHelper(this)
        stepper.isClickable = false
        // During init the card has no parent yet, so rootView is the card itself, and both the
        // click listener and the scale animator land on it.
        rootView.setOnClickListener(HeaderClickListener(this, 11))
        rootView.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        val imageTagCornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val imageTagCornerBackgroundColor = ContextCompat.getColor(context, R.color.sushi_white)
        ViewUtils.setCornerBackground(imageTagCornerRadius, imageTagCornerBackgroundColor, rightImageIcon)

        val mealSpecialTagCornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        val mealSpecialTagCornerBackgroundColor = ContextCompat.getColor(context, R.color.sushi_white)
        ViewUtils.setCornerBackground(mealSpecialTagCornerRadius, mealSpecialTagCornerBackgroundColor, rootContainer)

        subtitle3.compoundDrawablePadding = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, context)

        bottomRightButton.setOnClickListener(ImageTextClickListener(this, 13))
    }

    /**
     * Looks up the calorie card by id on each call and returns quietly if the layout has none;
     * null data is still passed on to setData.
     */
    private fun setImageTagData(data: TextImageTagData?) {
        val calorieInfoView = findViewById<CalorieInfoCardView>(R.id.calorie_info_card_layout) ?: return
        calorieInfoView.setData(data)
        calorieInfoView.setType(
            if (viewWidth == 1) CalorieInfoCardView.Size.MEDIUM else CalorieInfoCardView.Size.SMALL
        )
    }

    fun setButtonLoading(loading: Boolean) {
        val button = bottomRightButton
        val progressBar = progressBar

        // With no bound item or no rightButton there is nothing to load, so the spinner is hidden
        // and the button is left untouched.
        boundData?.rightButton ?: run {
            progressBar.visibility = GONE
            return
        }

        if (loading) {
            // Pins the current measured width before the text is cleared, so a 240px button stays
            // 240px wide while showing only the spinner instead of shrinking.
            button.layoutParams.width = button.width
            button.text = ""
            progressBar.visibility = VISIBLE
        } else {
            // Returns to WRAP_CONTENT and puts back the text from boundData, undoing the loading
            // branch.
            button.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            button.text = boundData?.rightButton?.text
            progressBar.visibility = GONE
        }
    }

    override fun setData(item: ImageTextSnippetData?) {
        boundData = item
        // boundData is set before the null check, so a null item clears it but leaves every view
        // showing the previous bind.
        val itemData = item ?: return

        val backColor = itemData.bgColor
        // True when bgColor is absent or of type "white"; it only feeds helper.bind.
        val isWhiteBgColor = backColor == null || backColor.type == "white"
        // cornerRadius is in dp and is truncated to Int before the pixel conversion, so 8.7
        // becomes 8dp; the else branch restores the default, because an earlier bind may have set
        // another radius.
        itemData.cornerRadius?.let { radius ->
            this.radius = ViewUtils.dpIntToPixels(radius.toInt()).toFloat()
        } ?: run {
            this.radius = context.resources.getDimension(R.dimen.sushi_spacing_macro)
        }

        helper.bind(item, isWhiteBgColor, itemData.secondaryClickAction)

        // An image with a non-empty URL takes the main-image branch at aspect ratio 1.68; a
        // missing image or an empty URL falls through to the left-image branch.
        item.imageData?.takeUnless { it.url.isNullOrEmpty() }?.let { imageData ->
            ViewUtils.bindImageWithDefaults(
                view = mainImage,
                imageData = imageData,
                aspectRatio = 1.68f
            )
            leftImage.visibility = GONE

            // In this branch leftImageData is drawn as an overlay on the main image rather than in
            // leftImage.
            ViewUtils.setImageOrHide(
                overlayImage,
                ResolvedImageData.create(item.leftImageData, midColor = R.color.color_transparent),
                null
            )
            mainImage.visibility = VISIBLE
            // The gradient appears only when something sits over the image: an overlay image or a
            // non-empty tag list.
            imageGradient.visibility =
                if (item.leftImageData != null || !item.tags.isNullOrEmpty()) VISIBLE else GONE
        } ?: run {
            overlayImage.visibility = GONE
            leftImage.visibility = VISIBLE
            ViewUtils.bindImageDataWithDefaults(
                view = leftImage,
                resolved = ResolvedImageData.create(item.leftImageData, midColor = R.color.color_transparent)
            )
            mainImage.visibility = GONE
            imageGradient.visibility = GONE
        }

        // Any non-null list, even an empty one, shows the tag layout and rightImageIcon; only null
        // clears the old tag views and hides both.
        val bindList = itemData.tags
        with(tagLayout) {
            bindList?.let {
                visibility = VISIBLE
                rightImageIcon.visibility = VISIBLE
                TagViewHelper.bindTags(this, it, viewWidth, R.layout.snippet_39_healthy_meal_tag)
            } ?: run {
                removeAllViews()
                visibility = GONE
                rightImageIcon.visibility = GONE
            }
        }

        val descriptionText = itemData.description
        if (descriptionText == null) {
            subtitle.visibility = GONE
        } else {
            // A blank text leaves the struck-through subtitle as it was
            descriptionText.text?.takeUnless { it.isBlank() }?.let { text ->
                subtitle.visibility = VISIBLE
                // The strike-through covers the whole text, so for a 5-character price the span
                // runs from 0 to 5.
                val staticString = SpannableString(text)
                staticString.setSpan(StrikethroughSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                subtitle.text = staticString
            }
        }

        ViewUtils.bindTextWithOptions(subtitle2, TextData.fromTextModel(33, item.subtitle2))

        ViewUtils.setTextData(
            subtitle3,
            TextData.fromTextModel(23, item.subtitle3)
        )

        ViewUtils.bindTextData(subtitle4, item.subtitle4, null)

        val stepperData = item.stepper
        with(bottomContainer) {
            // The stepper being present picks mini vertical padding and its absence picks base
            // padding; both apply to top and bottom, and left and right stay as they were.
            val paddingValue = if (stepperData != null) {
                stepper.visibility = VISIBLE
                stepper.setZStepperSizeType(stepperData.getSizeCode())
                ViewUtils.getDimenPixels(R.dimen.sushi_spacing_mini, context)
            } else {
                stepper.visibility = GONE
                ViewUtils.getDimenPixels(R.dimen.sushi_spacing_base, context)
            }
            setPadding(paddingLeft, paddingValue, paddingRight, paddingValue)
        }
        // Replaced on every bind so it captures the current itemData; only a plus press reaches
        // the interaction, and minus and max do nothing.
        stepper.stepperInterface = object : ZStepper.StepperInterface {
            override fun onMaxReached() {
            }

            override fun onMinus() {
            }

            override fun onPlus() {
                interaction?.onType39ItemClicked(itemData)
            }
        }

        // A topLeftTag counts only if its title text is non-empty; otherwise the container is
        // hidden.
        val titleTag = itemData.topLeftTag?.takeIf { !it.title?.text.isNullOrEmpty() }

        titleTag?.let {
            val tagTitle = titleTag.title?.text.orEmpty()
            // Shifts the tag left by sushi_spacing_mini; the else branch sets it back to 0 so a
            // reused view does not keep the offset.
            imageTagContainer.translationX = -resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
            imageTagContainer.visibility = VISIBLE

            imageTagText?.text = tagTitle
            val cornerRadius = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()
            // Falls back to black when bgColor is absent or cannot be resolved.
            val cornerBackgroundColor = ViewUtils.resolveColorData(context, titleTag.bgColor) ?: context.resources.getColor(R.color.sushi_black)
            ViewUtils.setCornerRadiiBackground(
                imageTagText,
                cornerBackgroundColor,
                floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f),
                0,
                0,
                null,
                null
            )
        } ?: run {
            imageTagContainer.translationX = 0f
            imageTagContainer.visibility = GONE
        }

        val resRatingList = itemData.ratingItems
        // Both null and empty rating lists hide the rating snippet.
        if (resRatingList.isNullOrEmpty()) {
            ratingSnippet.visibility = GONE
        } else {
            ratingSnippet.visibility = VISIBLE
            ratingSnippet.bindRatingSnippetItems(null, resRatingList)
        }

        setImageTagData(item.imageTag)
        // No extra top padding for the title when tags are shown
        val topPaddingValue = if (boundData?.tags != null && (boundData?.tags?.size ?: 0) > 0) 0 else resources.getDimensionPixelSize(R.dimen.size_20)
        // Example: two tags give a top padding of 0, while null or empty tags give size_20; that
        // value goes to the listener only when viewWidth is not 1. A new listener is added on each
        // such bind.
        titleText.let {
            if (viewWidth != 1) {
                it.viewTreeObserver.addOnGlobalLayoutListener(
                    TextHeightLayoutListener(this, topPaddingValue)
                )
            }
        }
        // Fires on every setData with a weak reference to rootContainer, so a receiver that keeps
        // the reference does not hold the view alive.
        interaction?.onType39ViewImpression(WeakReference(rootContainer), item)
        val subtitle4Data = itemData.subtitle4
        // The suffix icon shows the icon's trimmedCode only when subtitle4 carries iconData, and
        // is hidden otherwise.
        subtitle4Data?.iconData?.takeIf { subtitle4Data.iconData != null }?.let { iconData ->
            subtitle4SuffixIcon.visibility = VISIBLE
            subtitle4SuffixIcon.text = iconData.trimmedCode
        } ?: run {
            subtitle4SuffixIcon.visibility = GONE
        }
        ViewUtils.bindTextData(subtitle5, item.subtitle5, null)

        // Clears any loading state left from a previous item before the new button data is
        // applied; this call must come before setButtonData, which then sets the button from
        // rightButton.
        setButtonLoading(false)

        ZButton.setButtonData(bottomRightButton, itemData.rightButton)
    }

    /**
     * Holds a strong reference to the view; onStarted shows the spinner, and both success and
     * failure restore the button.
     */
    class ApiCallActionListener(private val view: ImageTextType39View) : ActionContext {
        override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
            view.setButtonLoading(false)
        }

        override fun onStarted() {
            view.setButtonLoading(true)
        }

        override fun onSuccess(response: ApiCallActionResponse?) {
            view.setButtonLoading(false)
        }
    }

    /**
     * Host callbacks: an item click from the stepper's plus, an impression on each bind, and a
     * right-button press that carries an ActionContext.
     */
    interface ImageTextType39Interaction {
        fun onType39ItemClicked(data: ImageTextSnippetData?)
        fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetData)
        fun onType39RightButtonClicked(data: ImageTextSnippetData?, actionContext: ActionContext?)
    }

    companion object {

        /**
         * Inflates the same tag layout that bindTags uses, without attaching it to tagFlex, and
         * applies red 400 text colours; the cast throws if the layout root is not a ZTag.
         */
        fun createTagView(tag: TagSnippetData, tagFlex: FlexboxLayout, layoutInflater: LayoutInflater): ZTag {
            val textLayoutData =
                TextLayoutData.create(
                    tagSnippetData = tag,
                    textColorResId = R.color.sushi_red_400,
                    textColorTheme = R.attr.themeColor400
                )

            val view = layoutInflater.inflate(R.layout.snippet_39_healthy_meal_tag, tagFlex, false)

            val zTag = view as ZTag
            zTag.setZTagDataWithVisibility(textLayoutData)

            return zTag
        }
    }
}
