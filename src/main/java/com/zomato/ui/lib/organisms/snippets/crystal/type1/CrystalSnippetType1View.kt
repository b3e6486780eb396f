/*
 * Renders a card-style snippet from a CrystalSnippetDataType1, with optional left and right
 * images, a title, three subtitles, buttons, a tag, several rating widgets and a footer. The
 * constructor inflates the layout once and looks up every child view, and setData then binds each
 * section of the data. Sections whose data is null are hidden, so a recycled view carries no
 * content over from an earlier bind. Clicks and rating changes are forwarded to the optional
 * CrystalSnippetClickListener, which receives the whole data object. A star rating from the rating
 * container also sends tap tracking on a background coroutine.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.atomic.sendTrackingEvents
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBarData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.organisms.snippets.crystal.ImageTextTag
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar
import com.zomato.ui.lib.utils.EllipsizeTextListener
import com.zomato.ui.lib.utils.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The view is reusable: setData may be called many times on one instance, so each section sets
 * visibility, listeners and margins in both its present and absent branches.
 */
class CrystalSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetClickListener? = null,
) : FrameLayout(context, attrs, defStyleAttr),
    DataBindable<CrystalSnippetDataType1> {

    /**
     * Kept in a field so the next setData can remove the listener added by the previous bind
     * before adding a new one; otherwise a recycled title would collect one listener per bind.
     */
    private var titleLayoutListener: EllipsizeTextListener? = null
    /**
     * Pixel size from size_32, used for an image's width or height when the data gives no dp
     * value.
     */
    private val defaultSize: Int

    private val root: ConstraintLayout
    private val image: ZRoundedImageView
    private val bottomRatingBar: ZStarRatingBar
    private val overlayIcon: ZIconFontTextView
    private val imageGradient: View
    private val imageTextTag: ImageTextTag
    private val rightIcon: ZIconFontTextView
    private val title: ZTextView
    private val subtitle1: ZTextView
    private val subtitle1Tag: ZTag
    private val subtitle1Container: ConstraintLayout
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val bottomButton: ZButton
    val rightButton: ZButton
    private val ratingView: RatingSnippetItem
    private val spacingBase: Int
    private val spacingMacro: Int
    private val rightImage: ZRoundedImageView
    private val footerData: ZTextView
    private val llContainer: LinearLayout
    private val ratingBar: FeedbackRatingBar

    companion object {
        /**
         * Uses the system display density rather than this view's context, and toInt truncates: 10
         * dp at density 2.75 gives 27.5, which becomes 27 px.
         */
        private fun dpToPx(dp: Int): Int {
            return (dp * Resources.getSystem().displayMetrics.density).toInt()
        }
    }

    /**
     * The spacing dimensions can be read before inflate, but every findViewById must come after
     * inflate, because until then the children are not attached to this FrameLayout.
     */
    init {
        spacingBase = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        spacingMacro = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        inflate(context, R.layout.layout_crystal_snippet_type_1, this)
        defaultSize = resources.getDimensionPixelSize(R.dimen.size_32)
        root = findViewById(R.id.root)
        bottomButton = findViewById(R.id.bottom_button)
        bottomRatingBar = findViewById(R.id.bottom_rating_bar)
        footerData = findViewById(R.id.footer_data)
        image = findViewById(R.id.image)
        imageGradient = findViewById(R.id.image_gradient)
        imageTextTag = findViewById(R.id.image_text_tag)
        llContainer = findViewById(R.id.ll_container)
        overlayIcon = findViewById(R.id.overlay_icon)
        ratingView = findViewById(R.id.rating_view)
        rightButton = findViewById(R.id.right_button)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle1Container = findViewById(R.id.subtitle1_container)
        subtitle1Tag = findViewById(R.id.subtitle1_tag)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        title = findViewById(R.id.title)
        rightImage = findViewById(R.id.right_image)
        ratingBar = findViewById(R.id.rating_bar)
        rightIcon = findViewById(R.id.right_icon)
        // Starts the feedback bar at rating 0 with page-side spacing; setData later only attaches
        // a listener to it and never resets this rating.
        ratingBar.setData(
            FeedbackRatingBarData(
                rating = 0,
                spacing = R.dimen.sushi_spacing_page_side,
            )
        )
    }

    /**
     * A null item returns early and leaves whatever the previous bind displayed.
     */
    override fun setData(data: CrystalSnippetDataType1?) {
        if (data == null) return

        // margin
        ViewUtils.setLayoutMargins(root, data.layoutConfigData)

        // padding
        ViewUtils.setPaddingFromConfig(root, data.layoutConfigData)

        // The background is chosen in this order: the gradient wins, then a border colour alone
        // gives a solid rounded fill, and otherwise the background is cleared.
        val gradient = data.bgGradient
        val cardUIData = data.cardUIData
        if (gradient != null) {
            val config = ColorResolver.create(data.borderColor)
            // These assignments write the stroke and radius into the data's own gradient object
            // before it is drawn.
            gradient.strokeColor = config
            gradient.strokeWidth = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_pico, context)
            gradient.cornerRadius =
                cardUIData?.radius ?: resources.getDimension(R.dimen.sushi_spacing_macro)
            ViewUtils.setGradientBackground(
                this,
                gradient,
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            )
        } else if (data.borderColor != null) {
            val borderRadius =
                cardUIData?.radius ?: resources.getDimension(R.dimen.sushi_spacing_macro)
            ViewUtils.setSolidBackgroundWithDefaults(
                this,
                ViewUtils.resolveColorData(context, data.bgColor) ?: ContextCompat.getColor(
                    context,
                    R.color.color_transparent
                ),
                borderRadius,
                ViewUtils.resolveColorData(context, data.borderColor) ?: ContextCompat.getColor(
                    context,
                    R.color.color_transparent
                ),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
            // Elevation is only set in this branch; the gradient and plain branches leave the
            // view's existing elevation unchanged.
            val elevation =
                cardUIData?.elevation ?: resources.getDimension(R.dimen.sushi_spacing_femto)
            setElevation(elevation)
        } else {
            background = null
        }

        data.leftImage?.let { leftImage ->
            image.visibility = VISIBLE
            (image.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // The dp sizes from the data are converted to pixels and written into the existing
                // layout params, for example a 48 dp height at density 3 becomes 144 px.
                height = leftImage.height?.let { dpToPx(it) } ?: defaultSize
                width = leftImage.width?.let { dpToPx(it) } ?: defaultSize
            }
            // Runs after the size is assigned, because roundedRadius is half the new height, which
            // draws a circle when width equals height.
            ImageUtils.setCornerRadiusByShape(
                leftImage,
                image,
                topLeft = resources.getDimension(R.dimen.dimen_0),
                topRight = resources.getDimension(R.dimen.sushi_spacing_mini),
                roundedRadius = image.layoutParams.height / 2f,
                bottomRadius = resources.getDimension(R.dimen.dimen_0)
            )
            ViewUtils.setImageScaleType(
                view = image,
                type = leftImage.scaleMode,
                defaultMode = ImageView.ScaleType.FIT_CENTER
            )
            ViewUtils.bindImageWithDefaults(image, leftImage)
            // The listener is cleared when there is no click action, so a recycled image does not
            // keep a handler from an earlier item.
            leftImage.clickAction?.let { action ->
                image.setOnClickListener {
                    interaction?.onLeftImageClicked(data)
                }
            } ?: image.setOnClickListener(null)

            // The overlay shades from 60 percent black at the bottom-right to transparent at the
            // top-left, behind the overlay icon.
            leftImage.overlayIcon?.let { overlayIcon ->
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.BR_TL,
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.color_black_alpha_sixty),
                        ContextCompat.getColor(context, R.color.color_transparent)
                    )
                )
                gradientDrawable.shape = GradientDrawable.RECTANGLE
                // Reads the image corner radius that setCornerRadiusByShape applied above, so the
                // shade matches the image's shape only because that call comes first.
                gradientDrawable.cornerRadius = image.cornerRadius
                imageGradient.visibility = VISIBLE
                imageGradient.background = gradientDrawable
                this.overlayIcon.visibility = VISIBLE
                ViewUtils.bindIconText(
                    view = this.overlayIcon,
                    data = overlayIcon
                )
            } ?: run {
                this.overlayIcon.visibility = GONE
                imageGradient.visibility = GONE
            }
        } ?: run {
            image.visibility = GONE
            overlayIcon.visibility = GONE
            imageGradient.visibility = GONE
        }


        // Same sizing and rounding steps as the left image, but with no click handling or overlay.
        data.rightImage?.let { rightImage ->
            this.rightImage.visibility = VISIBLE
            (this.rightImage.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                height = rightImage.height?.let { dpToPx(it) } ?: defaultSize
                width = rightImage.width?.let { dpToPx(it) } ?: defaultSize
            }
            ImageUtils.setCornerRadiusByShape(
                rightImage,
                this.rightImage,
                topLeft = resources.getDimension(R.dimen.dimen_0),
                topRight = resources.getDimension(R.dimen.sushi_spacing_mini),
                roundedRadius = this.rightImage.layoutParams.height / 2f,
                bottomRadius = resources.getDimension(R.dimen.dimen_0)
            )
            ViewUtils.setImageScaleType(
                view = this.rightImage,
                type = rightImage.scaleMode,
                defaultMode = ImageView.ScaleType.FIT_CENTER
            )
            ViewUtils.bindImageWithDefaults(this.rightImage, data.rightImage)
        } ?: run {
            this.rightImage.visibility = GONE
        }



        // A title with maxLines 2 or more gets no ellipsizing listener, although any listener from
        // an earlier bind is still removed.
        data.title?.let { titleData ->
            title.removeOnLayoutChangeListener(titleLayoutListener)
            // Single-line (or unspecified) titles get an ellipsizing layout listener
            if (titleData.maxLines == null || titleData.maxLines == 1) {
                titleLayoutListener = EllipsizeTextListener(
                    title,
                    titleData.maxLines ?: 1,
                    title.context.resources.getDimensionPixelOffset(R.dimen.size_32),
                    titleData.text ?: ""
                )
                title.addOnLayoutChangeListener(titleLayoutListener)
            }
            ViewUtils.setTextData(
                title,
                TextData.TextDataFactory.fromTextModel(
                    24,
                    titleData,
                    textAppearanceColor = R.attr.color_text_default,
                    isMarkdownEnabled = true
                )
            )
        } ?: run {
            // The present branch does not set the title to VISIBLE here.
            title.visibility = GONE
        }

        // The subtitle1 tag is bound only inside this branch, so a tag without a subtitle1 is
        // hidden along with the container.
        data.subtitle1?.let { subtitle1Data ->
            subtitle1Container.visibility = VISIBLE
            subtitle1Tag.setZTagDataWithVisibility(
                TextLayoutData.create(
                    tagSnippetData = data.subtitle1Tag,
                )
            )
            ViewUtils.setTextData(
                subtitle1,
                TextData.TextDataFactory.fromTextModel(
                    21,
                    subtitle1Data,
                    fontFamily = subtitle1Data.fontFamily,
                    textType = subtitle1Data.text,
                    textColorRes = R.color.sushi_grey_500,
                    isMarkdownEnabled = true,
                )
            )
        } ?: run {
            subtitle1.visibility = GONE
            subtitle1Container.visibility = GONE
        }


        data.subtitle2?.let { subtitle2Data ->
            ViewUtils.setTextData(
                subtitle2,
                TextData.TextDataFactory.fromTextModel(
                    21,
                    subtitle2Data,
                    textColorRes = R.color.sushi_grey_500,
                )
            )
        } ?: run {
            subtitle2.visibility = GONE
        }

        // subtitle3 is passed without a null check, so whether it shows depends on how setTextData
        // handles absent data.
        ViewUtils.setTextData(
            subtitle3,
            TextData.TextDataFactory.fromTextModel(
                13,
                data.subtitle3,
                textColorRes = R.color.sushi_grey_800,
            )
        )
        // Button clicks pass the whole snippet data to the listener, not only the button's own
        // data.
        data.bottomButton?.let { buttonData ->
            bottomButton.visibility = VISIBLE
            bottomButton.bindData(buttonData, R.dimen.sushi_spacing_micro)
            bottomButton.setOnClickListener {
                interaction?.onBottomButtonClicked(data)
            }
        } ?: run {
            bottomButton.visibility = GONE
        }

        data.rightButton?.let { buttonData ->
            rightButton.visibility = VISIBLE
            rightButton.bindData(buttonData, R.dimen.sushi_spacing_micro)
            // The padding is applied after bindData, so these values, macro vertical and base
            // horizontal, are the ones left on the button.
            val paddingVertical = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_macro, context)
            val paddingHorizontal = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_base, context)
            rightButton.setPadding(
                paddingHorizontal,
                paddingVertical,
                paddingHorizontal,
                paddingVertical
            )
            rightButton.setOnClickListener {
                interaction?.onRightButtonClicked(data)
            }
        } ?: run {
            rightButton.visibility = GONE
        }

        // Only the inner root gets the click listener, not this FrameLayout, and it is cleared
        // when the item has no click action.
        data.clickAction?.let {
            root.setOnClickListener {
                interaction?.onCrystalSnippet1Clicked(data)
            }
        } ?: root.setOnClickListener(null)

        data.tagData?.let {
            imageTextTag.visibility = VISIBLE
            imageTextTag.setData(it)
        } ?: run {
            imageTextTag.visibility = GONE
        }
        // The rating sections run in order and later ones can override earlier ones: a rating
        // container hides the rating snippet view and the bottom bar, and a bottom rating then
        // shows the bottom bar again.
        data.ratingSnippet?.let {
            ratingView.visibility = VISIBLE
            val itemData = arrayListOf(it)
            ratingView.bindRatingSnippetItems(
                RATING_DIMEN_TYPES.DEFAULT_TYPE,
                itemData,
            )
        } ?: run { ratingView.visibility = GONE }
        // With both ratingSnippet and ratingContainer set, the snippet view is shown first and
        // then hidden here, so only the feedback bar remains.
        data.ratingContainer?.let { ratingData ->
            ratingView.visibility = GONE
            ratingBar.visibility = VISIBLE
            bottomRatingBar.visibility = GONE
            ratingBar.setOnRatingChangeListener(object :
                FeedbackRatingBar.OnRatingChangeListener {
                // The chosen rating is written into the shared PostOrderReviewActionData before
                // the callback, so the listener and any later use of that action see the new
                // value.
                override fun onRatingChanged(rating: Int) {
                    (ratingData.clickAction?.actionData as? PostOrderReviewActionData)?.rating =
                        rating
                    this@CrystalSnippetType1View.ratingBar.updateRating(rating)
                    interaction?.onCrystalSnippet1RatingStarBarClicked(
                        ratingData.clickAction?.actionData as? PostOrderReviewActionData,
                        data,
                        rating
                    )
                    // Tracking is sent only when SharedAppState.uiInitProvider is non-null, and prepareTracking runs
                    // before the events are sent.
                    val trackingProvider = SharedAppState.uiInitProvider
                    if (trackingProvider != null) {
                        trackingProvider.prepareTracking()
                        // Reads the container again from data rather than from ratingData; at bind
                        // time both refer to the same object.
                        data.ratingContainer?.trackingDataList?.let { trackingDataList ->
                            GlobalScope.launch(Dispatchers.Default) {
                                sendTrackingEvents(trackingDataList, "tap", null)
                            }
                        }
                    }
                }
            })
        } ?: run {
            ratingBar.visibility = GONE
        }
        data.bottomRating?.let { ratingData ->
            bottomRatingBar.visibility = VISIBLE
            // A missing value shows zero stars, and a present value is converted with toInt.
            bottomRatingBar.setRating(ratingData.value?.toInt() ?: 0)
            val filledColor = ViewUtils.resolveColorData(
                context,
                ratingData.starColor
            )
            val bgColor = resources.getColor(R.color.sushi_black)
            // Uses sushi_black for filled stars when the data has no star colour or it cannot be
            // resolved.
            bottomRatingBar.setFilledColor(filledColor ?: bgColor)
            // As with the feedback bar, the tapped rating is first stored on the action data
            // before the listener is called.
            bottomRatingBar.setOnRatingChangeListener {
                (ratingData.clickAction?.actionData as? PostOrderReviewActionData)?.rating = it
                // The callback takes a non-null action: a rating row without one reports nothing.
                val ratingAction = ratingData.clickAction
                if (ratingAction != null) {
                    interaction?.onCrystalSnippet1RatingViewClicked(
                        ratingAction,
                        data,
                        it
                    )
                }
                return@setOnRatingChangeListener false
            }
        } ?: run {
            bottomRatingBar.visibility = GONE
        }
        // The footer shows only when footerData and its titleData are both present, and its
        // background falls back to sushi_brown_050.
        data.footerData?.let {
            val text = it.titleData
            if (text != null) {
                footerData.visibility = VISIBLE
                ViewUtils.setTextData(
                    footerData,
                    TextData.TextDataFactory.fromTextModel(
                        11,
                        text,
                        textAppearanceColor = R.attr.color_text_default
                    )
                )
                val bgColor = ViewUtils.resolveColorData(context, it.bgColor)
                footerData.setBackgroundColor(
                    bgColor ?: ContextCompat.getColor(
                        context,
                        R.color.sushi_brown_050
                    )
                )
            } else {
                footerData.visibility = GONE
            }
        } ?: run {
            footerData.visibility = GONE
        }



        // The right icon is bound with no null check and no visibility change in this method.
        ViewUtils.bindIconText(
            rightIcon,
            data.rightIconData,
        )
        // The container's horizontal margins depend on its neighbours: the side next to a left
        // image or a right button gets the smaller macro spacing, and a side with no neighbour
        // gets base spacing. For example, a left image with no right button gives macro on the
        // first side and base on the other.
        if (data.leftImage != null && data.rightButton != null) {
            ViewUtils.setMargins(
                llContainer,
                spacingMacro,
                0,
                spacingMacro,
                0
            )
        } else if (data.leftImage != null) {
            ViewUtils.setMargins(
                llContainer,
                spacingMacro,
                0,
                spacingBase,
                0
            )
        } else if (data.rightButton != null) {
            ViewUtils.setMargins(
                llContainer,
                spacingBase,
                0,
                spacingMacro,
                0
            )
        } else {
            ViewUtils.setMargins(
                llContainer,
                spacingBase,
                0,
                spacingBase,
                0
            )
        }
    }
}
