/*
 * Displays one snippet: a left panel with a sized, bordered background box, a background or
 * fallback image, overlay badge texts and a bottom title, beside a title, five subtitle rows, two
 * ratings, a stepper and two optional buttons. The init block inflates the layout, caches the
 * child views and pixel dimensions, and attaches click and stepper listeners that receive this
 * view. setData stores the data in snippetData first and then rebinds every child, because
 * updateBgSize reads snippetData rather than its arguments alone. Each bind also rewrites the
 * title's constraints through a ConstraintSet and replaces tagged badge views, so a recycled view
 * does not keep the previous item's layout.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ScaleMode
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.ImageTextSnippetClickListener as ItemActionListener
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.SnippetViewUtils

class ImageTextSnippetType30View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: InteractionListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType30> {
    private val bgImage: ZRoundedImageView
    private val bgOverlayText: StaticTextView
    private val overlayTextContainer: FrameLayout
    private val bgView: View
    private val topImage: ZRoundedImageView
    private val title: ZTextView
    private val topLeftImage: ZRoundedImageView
    private val gradientView: View
    private val bottomTitle: ZTextView
    private val subtitle1: ZImageWithTextView
    private val subtitle2: ZImageWithTextView
    private val subtitle3: ZTextView
    private val subtitle4: ZImageWithTextView
    private val subtitle5: ZImageWithTextView
    private val ratingSnippet: RatingSnippetItem
    private val rightRatingSnippet: RatingSnippetItem
    private val stepper: ZStepper
    /**
     * findViewById results for both buttons are kept nullable, and every later use goes through
     * ?.let or ?. so a layout without them still binds.
     */
    private val rightButton: ZButton?
    private val leftButton: ZButton?
    var snippetData: V3ImageTextSnippetDataType30? = null
    /**
     * Kept as a float from getDimension; it is the corner radius for bottomTitle and the gradient
     * outline, and the fallback corner radius of bgView.
     */
    private val defaultRadius: Float
    /**
     * updateBgSize uses this for both width and height when neither the data nor the caller
     * supplies a size.
     */
    private val defaultImageHeight: Int
    /**
     * The larger of the two title top margins, chosen at the end of setData when a rating or top
     * image is visible.
     */
    private val regularTopMargin: Int
    /**
     * The smaller title top margin, used when neither the rating nor the top image is visible.
     */
    private val compactTopMargin: Int
    /**
     * Gap between icon and text, passed to every ZImageWithTextView subtitle bind.
     */
    private val subtitleSpacing: Int
    /**
     * Padding for the whole snippet when the data has no border.
     */
    private val paddingWithoutBorder: Int
    /**
     * Padding for the whole snippet when a border drawable is applied, larger than the borderless
     * value.
     */
    private val paddingWithBorder: Int
    /**
     * Shown only when leftContainerData exists, so the left column collapses otherwise.
     */
    private val leftGuideline: View
    /**
     * Marks badge views created in setData, so a later bind can find and remove them before adding
     * new ones.
     */
    private val viewTag = "programmatic_view"

    /**
     * Inflation must come first, since every findViewById below looks up children of the inflated
     * layout.
     */
    init {
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_30, this)
        bgImage = findViewById(R.id.bg_image)
        bgOverlayText = findViewById(R.id.bg_image_overlay_text)
        overlayTextContainer = findViewById(R.id.overlay_text_container)
        bgView = findViewById(R.id.bg_view)
        topImage = findViewById(R.id.top_image)
        title = findViewById(R.id.title)
        topLeftImage = findViewById(R.id.top_left_image)
        gradientView = findViewById(R.id.imageGradient)
        bottomTitle = findViewById(R.id.bottom_title)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        rightRatingSnippet = findViewById(R.id.right_rating_snippet)
        stepper = findViewById(R.id.stepper)
        rightButton = findViewById(R.id.right_button)
        leftButton = findViewById(R.id.left_button)
        leftGuideline = findViewById(R.id.guideline_left)

        // getDimension keeps fractional pixels, while the other dimensions are read as whole
        // pixels.
        defaultRadius = context.resources.getDimension(R.dimen.sushi_spacing_base)
        defaultImageHeight = ViewUtils.getDimenPixels(R.dimen.size_142, context)
        regularTopMargin = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_mini, context)
        compactTopMargin = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_femto, context)
        subtitleSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        paddingWithoutBorder = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_femto, context)
        paddingWithBorder = ViewUtils.getDimenPixels(R.dimen.dimen_12, context)

        ViewUtils.applyBackgroundRadius(bottomTitle, defaultRadius)
        ViewUtils.setRoundedOutline(defaultRadius, 0, gradientView)
        // The stepper starts deactivated with this view's listener; setData toggles this again on
        // every bind according to isInactive.
        stepper.deactivateStepper()
        stepper.stepperInterface = V3ImageTextSnippetType30StepperListener(this)

        // At construction snippetData is still null, so the button tracking data passed here is
        // null; setData registers both listeners again with the bound button data.
        setOnClickListener(SnippetClickListener(this, 22))
        leftButton?.let {
            ViewUtils.setTrackedClickListener(
                it,
                snippetData?.leftButton,
                ImageTextSnippetClickListener(this, 17)
            )
        }
        rightButton?.let {
            ViewUtils.setTrackedClickListener(
                it,
                trackingData = snippetData?.rightButton,
                clickListener = ItemActionListener(this, 12)
            )
        }
    }

    /**
     * Width and height are resolved separately: a dp size in leftContainerData.bgImageData wins,
     * then the argument, then defaultImageHeight. For example, with bgImageData.width = 100 and a
     * width argument of 60, the width becomes dpIntToPixels(100); with no data width and a null
     * argument, it becomes defaultImageHeight.
     */
    private fun updateBgSize(height: Int?, width: Int?) {
        val snippet = snippetData
        val defaultSize = defaultImageHeight

        val targetWidth = run {
            val leftData = snippet?.leftContainerData
            val imageData = leftData?.bgImageData
            val dimensionWidth = imageData?.width
            if (snippet != null && leftData != null && imageData != null && dimensionWidth != null) {
                ViewUtils.dpIntToPixels(dimensionWidth)
            } else {
                width ?: defaultSize
            }
        }

        val targetHeight = run {
            val leftData = snippet?.leftContainerData
            val imageData = leftData?.bgImageData
            val dimensionHeight = imageData?.height
            if (snippet != null && leftData != null && imageData != null && dimensionHeight != null) {
                ViewUtils.dpIntToPixels(dimensionHeight)
            } else {
                height ?: defaultSize
            }
        }

        // The existing layoutParams object is edited in place, and each field is written only when
        // the new value differs.
        bgView.run {
            if (layoutParams.width != targetWidth) {
                layoutParams.width = targetWidth
            }
            if (layoutParams.height != targetHeight) {
                layoutParams.height = targetHeight
            }
        }
    }

    /**
     * snippetData is assigned before the null check, so binding null clears the stored data but
     * leaves every child view showing what it had.
     */
    override fun setData(t: V3ImageTextSnippetDataType30?) {
        snippetData = t
        t ?: return
        // With a border, the whole snippet gets a surface-coloured drawable: the radius comes from
        // the data in dp or defaults to dimen_16, the stroke colour is the first entry of
        // border.colors or grey_400, and the stroke width comes from the data or defaults to
        // sushi_spacing_pico.
        t.border?.let { border ->
            val bgColor = ViewUtils.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            val radius = border.cornerRadius?.let { ViewUtils.dpToPixels(it) }
                ?: ViewUtils.getDimenPixels(R.dimen.dimen_16, context)

            val borderColor = ViewUtils.resolveColorData(context, getOrNull(0, border.colors))
                ?: resources.getColor(R.color.sushi_grey_400)
            val strokeWidth = border.strokeWidth?.let { ViewUtils.dpToPixels(it) }
                ?: ViewUtils.getDimenPixels(R.dimen.sushi_spacing_pico, context)

            ViewUtils.setSolidBackgroundWithDefaults(
                view = this@ImageTextSnippetType30View,
                bgColor = bgColor,
                radius = radius.toFloat(),
                strokeColor = borderColor,
                strokeWidth = strokeWidth
            )

            setPadding(paddingWithBorder)
        } ?: run {
            background = null
            setPadding(paddingWithoutBorder)
        }
        // bgView is styled on every bind, even when leftContainerData is null and the box is
        // hidden a few lines below.
        val bgViewColor =
            ViewUtils.resolveColorData(context, t.leftContainerData?.bgColorData) ?: ContextCompat.getColor(
                context,
                R.color.sushi_grey_100
            )
        val bgViewCornerRadius =
            t.leftContainerData?.cornerRadius?.let { ViewUtils.dpToPixels(it).toFloat() } ?: defaultRadius
        // With no border colour in the image data, the stroke is transparent and, per the next
        // value, zero wide.
        val bgViewBorderColor = ViewUtils.resolveColorData(
            context,
            t.leftContainerData?.bgImageData?.border?.colors?.let { getOrNull(0, it) }
        )
            ?: ContextCompat.getColor(context, R.color.color_transparent)
        val bgViewBorderWidth =
            t.leftContainerData?.bgImageData?.border?.strokeWidth?.let { ViewUtils.dpToPixels(it) } ?: 0

        ViewUtils.setSolidBackgroundWithDefaults(
            bgView,
            bgViewColor,
            bgViewCornerRadius,
            bgViewBorderColor,
            bgViewBorderWidth
        )
        // Reset on every bind before the image calls below, which decide the image's final state.
        bgImage.visibility = View.VISIBLE
        t.leftContainerData?.let {
            // Both arguments are null, so the size comes from the bgImageData dp values or
            // defaults to defaultImageHeight for each side.
            updateBgSize(null, null)
            bgView.visibility = View.VISIBLE
        } ?: run {
            bgView.visibility = View.GONE
        }

        leftGuideline.visibility = if (t.leftContainerData != null) View.VISIBLE else View.GONE

        // With no background image URL, the plain imageData is shown instead, sized with size_120
        // defaults and FIT_XY scaling. Otherwise bgImageData is used with size_142 defaults and
        // CENTER_CROP.
        if (t.leftContainerData?.bgImageData?.url.isNullOrEmpty()) {
            ViewUtils.loadImageOrHide(bgImage, t.leftContainerData?.imageData, null)
            SnippetViewUtils.resizeImageToData(
                bgImage,
                t.leftContainerData?.imageData,
                R.dimen.size_120,
                R.dimen.size_120
            )
            ViewUtils.bindRoundedImageFitCenter(
                bgImage,
                t.leftContainerData?.imageData?.scaleMode ?: ScaleMode.FIT_XY
            )
        } else {
            ViewUtils.bindRoundedImageFitCenter(
                bgImage,
                t.leftContainerData?.bgImageData?.scaleMode ?: ScaleMode.CENTER_CROP
            )
            SnippetViewUtils.resizeImageToData(
                bgImage,
                t.leftContainerData?.bgImageData,
                R.dimen.size_142,
                R.dimen.size_142
            )
            ViewUtils.loadImageOrHide(bgImage, t.leftContainerData?.bgImageData, null)
        }


        // The overlay text comes from bgImageData.overlayTextData, so it is bound only through the
        // background image data.
        StaticViewBinder.bindText(
            bgOverlayText,
            TextData.fromTextModel(
                type = 20,
                textModel = t.leftContainerData?.bgImageData?.overlayTextData
            )
        )

        // Fallback fill for the overlay pill when bgImageData has no bgColor.
        val bgViewColor2 =
            ViewUtils.resolveColorData(context, t.leftContainerData?.bgImageData?.bgColor)
                ?: ViewUtils.getColorForToken(context, ColorToken.COLOR_BASE_LIME_100)

        // The radius is half of the overlay's width from its last measure pass, which rounds the
        // ends into a pill.
        bgOverlayText.background = ViewUtils.createRoundedDrawable(
            bgViewColor2,
            (bgOverlayText.measuredWidth / 2).toFloat(),
            0,
            0
        )


        // clone copies the current constraints of every child; applyTo in either branch writes the
        // edited set back to this layout.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        // When images exist, the title is pinned to the parent bottom, old tagged badges are
        // removed, and one 30 dp circular badge per image is added to the container.
        overlayTextContainer.let { container ->
            t.leftContainerData?.images?.let { images ->
                // Side 4 is the bottom side, id 0 is the parent
                constraintSet.connect(title.id, 4, 0, 4, 0)
                constraintSet.applyTo(this)

                (container.getChildCount() - 1 downTo 0).forEach { index ->
                    if (container.getChildAt(index)?.getTag() == viewTag) {
                        container.removeViewAt(index)
                    }
                }
                images.indices.forEach { index ->
                    val textView: StaticTextView = StaticTextView(getContext())
                    textView.setLayoutParams(
                        FrameLayout.LayoutParams(
                            ViewUtils.dpIntToPixels(30),
                            ViewUtils.dpIntToPixels(30)
                        ).apply {
                            gravity = Gravity.CENTER
                            // Badges are centred and shifted by 15 dp per index, half their width,
                            // so they overlap: index 0 gets −15 dp, index 1 gets 0, and index 2
                            // gets 15 dp.
                            setMargins(ViewUtils.dpIntToPixels(15 * index - 15), 0, 0, 0)
                        }
                    )

                    textView.setGravity(Gravity.CENTER)
                    textView.setTextAlignment(TEXT_ALIGNMENT_CENTER)
                    StaticViewBinder.bindText(
                        textView,
                        TextData.fromTextModel(
                            type = 20,
                            textModel = getOrNull(index, images)?.overlayTextData,
                        )
                    )

                    // Each badge takes its own bgColor, with red 500 as the fallback.
                    val bgColor2 = ViewUtils.resolveColorData(context, getOrNull(index, images)?.bgColor)
                        ?: ViewUtils.getColorForToken(context, ColorToken.COLOR_BASE_RED_500)
                    // A radius of half the 30 dp size turns each square badge into a circle.
                    textView.setBackground(
                        ViewUtils.createRoundedDrawable(
                            bgColor2,
                            (ViewUtils.dpIntToPixels(30) / 2).toFloat(),
                            0,
                            0
                        )
                    )

                    // Tagging lets the removal loops on later binds find this badge.
                    textView.setTag(viewTag)
                    container.addView(textView)
                }

                // The arguments are height first, then width, with the width spanning (n − 1)
                // badge widths; for 3 images that is 2 × size_30. Dp sizes in bgImageData still
                // take precedence inside updateBgSize.
                updateBgSize(
                    ViewUtils.getDimenPixels(R.dimen.size_30, context),
                    (images.size - 1) * ViewUtils.getDimenPixels(R.dimen.size_30, context)
                )


            } ?: run {
                // Walk backwards so removing a view does not shift the ones still to be checked
                (container.getChildCount() - 1 downTo 0).forEach { index ->
                    val view = container.getChildAt(index)
                    // This branch removes any child with any non-null tag, not only badges tagged
                    // viewTag.
                    if (view?.getTag() != null) {
                        container.removeView(view)
                    }
                }
                // Clearing the title's bottom constraint undoes the pin set by an earlier bind
                // that had images.
                constraintSet.clear(title.id, 4)

                constraintSet.applyTo(this)
            }
        }


        // The top image defaults to 18 dp when the data gives no size.
        SnippetViewUtils.resizeImageToData(topImage, t.imageData, R.dimen.dimen_18, R.dimen.dimen_18)
        ViewUtils.loadImageOrHide(topImage, t.imageData, null)

        // The title shows at most lineCount lines, or 2 when the data leaves it unset.
        ViewUtils.setTextData(
            title,
            TextData.fromTextModel(
                type = 44,
                textModel = t.titleData,
                textColorAttr = R.attr.color_text_primary,
                maxLines = t.titleData?.lineCount?.toInt() ?: 2
            )
        )

        var bottomTitlePadding = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, context)
        bottomTitle.compoundDrawablePadding = bottomTitlePadding
        // The bottom title is shown only when its text exists. The icon-aware setter receives the
        // variant 13 alongside the text.
        val visibility = t.leftContainerData?.bottomContainerData?.titleData?.let {
            SnippetViewUtils.setTextWithIcon(bottomTitle, it, 13)
            View.VISIBLE
        } ?: run {
            View.GONE
        }
        bottomTitle.visibility = visibility
        // The background colour is set even when the bottom title is hidden.
        bottomTitle.setBackgroundColor(
            ViewUtils.resolveColorData(getContext(), t.leftContainerData?.bottomContainerData?.bgColorData)
                ?: Color.GREEN
        )

        ViewUtils.loadImageOrHide(topLeftImage, t.leftContainerData?.topLeftImageData, null)
        // The gradient depends only on whether topLeftImageData is present, not on whether its
        // image loaded.
        gradientView.visibility = if (t.leftContainerData?.topLeftImageData != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Subtitles 1, 2, 4 and 5 share one style (type 32, grey 700, optional leading image);
        // subtitle 3 is plain text in black with type 34.
        ZImageWithTextView.bind(
            view = subtitle1,
            item = TextData.fromTextModel(
                type = 32,
                textModel = t.subtitle1Data,
                textColorRes = R.color.sushi_grey_700
            ),
            imageData = t.subtitle1Data?.imageData,
            space = subtitleSpacing
        )

        ZImageWithTextView.bind(
            view = subtitle2,
            item = TextData.fromTextModel(
                type = 32,
                textModel = t.subtitle2Data,
                textColorRes = R.color.sushi_grey_700
            ),
            imageData = t.subtitle2Data?.imageData,
            space = subtitleSpacing
        )

        ViewUtils.setTextData(
            subtitle3,
            TextData.fromTextModel(
                type = 34,
                textModel = t.subtitle3Data,
                textColorRes = R.color.sushi_color_black
            )
        )
        ZImageWithTextView.bind(
            view = subtitle4,
            item = TextData.fromTextModel(
                type = 32,
                textModel = t.subtitle4Data,
                textColorRes = R.color.sushi_grey_700
            ),
            imageData = t.subtitle4Data?.imageData,
            space = subtitleSpacing
        )
        ZImageWithTextView.bind(
            view = subtitle5,
            item = TextData.fromTextModel(
                type = 32,
                textModel = t.subtitle5Data,
                textColorRes = R.color.sushi_grey_700
            ),
            imageData = t.subtitle5Data?.imageData,
            space = subtitleSpacing
        )

        // Visibility follows the presence of each button's data, and the listeners are registered
        // again with the data from this bind.
        rightButton?.updateVisibility(t.rightButton, R.dimen.sushi_spacing_micro)
        leftButton?.updateVisibility(t.leftButton, R.dimen.sushi_spacing_micro)
        leftButton?.let {
            ViewUtils.setTrackedClickListener(it, t.leftButton, ImageTextSnippetClickListener(this, 17))
        }
        rightButton?.let {
            ViewUtils.setTrackedClickListener(
                it,
                trackingData = t.rightButton,
                clickListener = ItemActionListener(this, 12)
            )
        }

        // Each rating row is shown only when its data exists, and is hidden otherwise so a
        // recycled view drops the old rating.
        t.ratingData?.let {
            ratingSnippet.visibility = View.VISIBLE
            ratingSnippet.setRatingSnippetItem(it)
        } ?: run {
            ratingSnippet.visibility = View.GONE
        }

        t.rightRatingData?.let {
            rightRatingSnippet.visibility = View.VISIBLE
            rightRatingSnippet.setRatingSnippetItem(it)
        } ?: run {
            rightRatingSnippet.visibility = View.GONE
        }

        // The stepper is bound from whatever ZStepperData.create returns for the item's stepper
        // data.
        val stepperData: ZStepperData? = ZStepperData.create(t.stepperData)
        ViewUtils.bindStepper(stepper, stepperData)

        // Only an explicit true counts as inactive; null and false take the else branch. Inactive
        // turns the image grey (saturation 0), calls activateStepper and drops the stepper's click
        // listener, while the else branch restores full colour and the listener.
        if (t.isInactive == true) {
            ViewUtils.setSaturation(bgImage, 0f)
            stepper.activateStepper()
            stepper.setOnClickListener(null)
        } else {
            ViewUtils.setSaturation(bgImage, 1f)
            stepper.deactivateStepper()
            stepper.stepperInterface = V3ImageTextSnippetType30StepperListener(this)
        }

        // This runs last so it reads the visibilities set earlier in this bind: with the rating or
        // top image visible the title gets regularTopMargin, otherwise compactTopMargin.
        val topMargin = (if (ratingSnippet.visibility == View.VISIBLE || topImage.visibility == View.VISIBLE)
            regularTopMargin
        else
            compactTopMargin)
        val existingParams = title.layoutParams as? ViewGroup.MarginLayoutParams
        // When the title's params are not MarginLayoutParams the current margin is treated as 0,
        // and the margin is written only when it changes.
        if ((existingParams?.topMargin ?: 0) != topMargin) {
            ViewUtils.setMarginsOnlyDefaults(title, top = topMargin)
        }
    }

    /**
     * Callbacks a host implements and assigns to interaction; every method receives the bound
     * data, which may be null.
     */
    interface InteractionListener {
        fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?)
        fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30?, unchecked: Boolean)
        fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30?, selected: Boolean)
        fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?)
        fun onV3ImageTextSnippetType30RightButtonClicked(data: V3ImageTextSnippetDataType30?)
        fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30?)
    }

    companion object {
        const val defaultIndex = 0
    }
}
