/*
 * A card view that inflates a fixed layout, looks up its child views once, and binds a
 * V3ImageTextSnippetDataType49 to them on each setData call. Construction wires three input paths
 * to the interaction: a whole-card click, a debounced toggle on the top-right lottie, and the
 * stepper through a listener that reads snippetData when each callback fires. A single
 * ConstraintSet cloned from the inflated layout is shared across binds and reapplied every time.
 * Because of this, the title constraint set by one bind is overwritten by the next.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type49

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction

/**
 * The interaction is fixed at construction. With the default null, card clicks and stepper
 * callbacks reach no handler.
 */
class V3ImageTextSnippetType49View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: V3ImageTextSnippetInteraction? = null
) : CardView(ctx, attrs, defStyle), DataBindable<V3ImageTextSnippetDataType49> {
    /**
     * Holds the layout's constraints as cloned in init. setData changes only the title's end
     * anchor and then reapplies the whole set to rootContainer.
     */
    val constraintSet: ConstraintSet = ConstraintSet()
    private val topLeftImage: ZRoundedImageView?
    private val topLeftTag: ZTag?
    private val titleText: StaticTextView?
    private val subtitle1Text: StaticTextView?
    private val subtitle2Text: StaticTextView?
    private val subtitle3Text: StaticTextView?
    private val subtitle4Text: StaticTextView?
    private val subtitle5Text: StaticTextView?
    private val ratingSnippetItem: RatingSnippetItem?
    private val image: ZRoundedImageView?
    val topRightLottie: ZLottieAnimationView?
    private val stepper: ZStepper?
    private val rootContainer: ConstraintLayout

    /**
     * The last bound data, which may be null. The stepper listener and the click handlers read it
     * when they fire, not when they are set up.
     */
    var snippetData: V3ImageTextSnippetDataType49? = null
    /**
     * These are dimension resource ids, not pixels. They are resolved through resources or passed
     * as ids to ViewUtils.
     */
    private val largeImageSize = R.dimen.size_124
    private val smallImageSize = R.dimen.size_112

    init {
        inflate(context, R.layout.v3_image_text_snippet_type_49, this)

        topLeftImage = findViewById(R.id.top_left_image)
        topLeftTag = findViewById(R.id.top_left_tag)
        titleText = findViewById(R.id.title)
        subtitle1Text = findViewById(R.id.subtitle1)
        subtitle2Text = findViewById(R.id.subtitle2)
        subtitle3Text = findViewById(R.id.subtitle3)
        subtitle4Text = findViewById(R.id.subtitle4)
        subtitle5Text = findViewById(R.id.subtitle5)
        ratingSnippetItem = findViewById(R.id.rating_snippet_item)
        image = findViewById(R.id.image)
        topRightLottie = findViewById(R.id.top_right_lottie)
        stepper = findViewById(R.id.stepper)
        val rightBarrier: Barrier? = findViewById(R.id.rightBarrier)

        rootContainer = findViewById(R.id.root_container)
        // Cloning must come after inflation so the set captures the layout's own constraints
        // before any bind changes them.
        constraintSet.clone(rootContainer)

        topRightLottie?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(view: View) {
                // Without a rightToggleButton in the data the tap does nothing, not even haptic
                // feedback. The cast gives null when the interaction is not a SnippetInteraction.
                snippetData?.rightToggleButton?.let {
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    ToggleButtonHelper.handleToggleClick(it, interaction as? SnippetInteraction, it.sourceId)
                }
            }
        })

        // The stepper starts active so it works before the first bind. setData later deactivates
        // it for inactive data.
        stepper?.activateStepper()

        stepper?.setStepperInterface(V3ImageTextSnippetType49StepperListener(this))

        // A card tap reports false as the second argument, while a stepper plus reports true to
        // the same callback.
        setOnClickListener { interaction?.onV3ImageTextSnippetType49Clicked(snippetData, false) }
    }

    override fun setData(data: V3ImageTextSnippetDataType49?) {
        this.snippetData = data
        // Null data is stored, but nothing is rebound, so the views keep whatever the previous
        // bind showed.
        if (data == null) return

        if (data.shouldHideShadow == true) {
            // With no outline provider, the elevation shadow is not drawn, and the radius is left
            // as a previous bind set it.
            outlineProvider = null
        } else {
            outlineProvider = ViewOutlineProvider.BACKGROUND
            // A cornerRadius in the data is treated as dp and converted to pixels. Otherwise the
            // card corner radius dimension is used.
            val radius = snippetData?.cornerRadius?.let { ViewUtils.dpToPxFloat(it) }
                ?: context.resources.getDimension(R.dimen.res_card_corner_radius)
            this.radius = radius
            cardElevation = this.cardElevation
        }

        // Only an explicit false gets the pico-width border. Both true and null fall through to
        // the femto width, with the same color and radius.
        if (snippetData?.shouldHideBorder == false) {
            val radius = snippetData?.cornerRadius?.let { ViewUtils.dpToPxFloat(it) }
                ?: context.resources.getDimension(R.dimen.res_card_corner_radius)
            ViewUtils.setRoundedBackground(
                this,
                ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                radius,
                ContextCompat.getColor(context, R.color.sushi_grey_200),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        } else {
            val radius = snippetData?.cornerRadius?.let { ViewUtils.dpToPxFloat(it) }
                ?: context.resources.getDimension(R.dimen.res_card_corner_radius)
            ViewUtils.setRoundedBackground(
                this,
                ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                radius,
                ContextCompat.getColor(context, R.color.sushi_grey_200),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )
        }

        val imageData = snippetData?.imageData
        val constraintSet = this.constraintSet
        val rootContainer = this.rootContainer

        // With no image data, the title may extend to the parent's end. Otherwise it ends at the
        // start of rightBarrier. Reconnecting on every bind keeps a recycled view from holding the
        // previous item's anchor.
        if (imageData == null) {
            constraintSet.connect(
                R.id.title,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            constraintSet.applyTo(rootContainer)
        } else {
            constraintSet.connect(
                R.id.title,
                ConstraintSet.END,
                R.id.rightBarrier,
                ConstraintSet.START
            )
            constraintSet.applyTo(rootContainer)
        }

        // Each text gets its default color from the resource passed here. Subtitle3 falls back to
        // one line when the data sets no maxLines.
        titleText?.let {
            StaticViewBinder.bindText(
                it,
                TextData3.fromTextModel(33, snippetData?.titleData, textColorRes = R.color.sushi_grey_900)
            )
        }
        subtitle1Text?.let {
            StaticViewBinder.bindText(
                it,
                TextData3.fromTextModel(11, snippetData?.subtitleData, textColorRes = R.color.sushi_grey_700)
            )
        }
        subtitle2Text?.let {
            StaticViewBinder.bindText(
                it,
                TextData3.fromTextModel(33, snippetData?.subtitle2Data, textColorRes = R.color.sushi_grey_900)
            )
        }
        subtitle3Text?.let {
            StaticViewBinder.bindText(
                it,
                TextData3.fromTextModel(
                    33,
                    snippetData?.subtitle3Data,
                    textColorRes = R.color.sushi_grey_600,
                    maxLines = snippetData?.subtitle3Data?.maxLines ?: 1
                )
            )
        }
        subtitle4Text?.let {
            StaticViewBinder.bindText(
                it,
                TextData3.fromTextModel(10, snippetData?.subtitle4Data, textColorRes = R.color.sushi_blue_500)
            )
        }
        subtitle5Text?.let {
            StaticViewBinder.bindText(
                it,
                TextData3.fromTextModel(11, snippetData?.subtitle5Data, " ", textColorRes = R.color.sushi_grey_600),
                minLines = 0, defaultVisibility = 4
            )
        }

        topLeftImage?.let { ViewUtils.setImageData(it, snippetData?.topLeftImageData, null) }
        topLeftTag?.bindTagIfTextPresent(snippetData?.topLeftTag)

        snippetData?.ratingData?.let {
            ratingSnippetItem?.visibility = View.VISIBLE
            if (it.ratingType == "bar") {
                if (ratingSnippetItem != null) {
                    // The defaults are written into the BarRatingData object held by the data, so
                    // later binds of the same data find them already set. A ratingData that is not
                    // a BarRatingData becomes null here.
                    val barRatingData = (it.ratingData as? BarRatingData)?.apply {
                        containerBgColor = containerBgColor ?: ColorData(
                            "yellow",
                            "100",
                            bucketData = BucketData(ColorToken.COLOR_DISH_RATING_BACKGROUND)
                        )
                        containerBorderColor = containerBorderColor ?: ColorData(
                            "yellow",
                            "300",
                            bucketData = BucketData(ColorToken.COLOR_DISH_RATING_BORDER)
                        )
                    }
                    ratingSnippetItem.setRatingSnippetItem(RatingSnippetItemData("bar", barRatingData))
                }
            } else {
                ratingSnippetItem?.setRatingSnippetItem(it)
            }
            // The bottom margin is micro while a rating shows and zero when it is hidden, so the
            // gap below disappears along with the rating.
            ViewUtils.setMarginDimens(
                ratingSnippetItem,
                bottom = R.dimen.sushi_spacing_micro
            )
        } ?: run {
            ViewUtils.setMarginDimens(
                ratingSnippetItem,
                bottom = R.dimen.dimen_0
            )
            ratingSnippetItem?.visibility = View.GONE
        }

        // An empty or missing url makes the image INVISIBLE rather than GONE. It therefore still
        // takes layout space, sized from the small dimension.
        if (TextUtils.isEmpty(snippetData?.imageData?.url)) {
            ViewUtils.applyImageSize(image, snippetData?.imageData, smallImageSize, R.dimen.sushi_spacing_femto)
            image?.visibility = View.INVISIBLE
        } else {
            // A zero aspect ratio is skipped to avoid dividing by zero. Without a width or height in
            // the data, the height is the small size in pixels divided by the ratio.
            snippetData?.imageData?.aspectRatio?.takeIf { it != 0f }?.let {
                // When the ratio is null or zero, the fallback after this block sizes the image
                // from the small and large dimensions instead.
                ViewUtils.applyImageSize(
                    image,
                    snippetData?.imageData,
                    smallImageSize,
                    smallImageSize
                )
                if (snippetData?.imageData?.width == null && snippetData?.imageData?.height == null) {
                    // For example, if the small size resolves to 300 px and the ratio is 1.5, the
                    // height becomes 200. Any fractional result is truncated by toInt.
                    ViewUtils.setImageSize(image, null, (resources.getDimensionPixelSize(smallImageSize) / it).toInt())
                }
            } ?: ViewUtils.applyImageSize(image, snippetData?.imageData, smallImageSize, largeImageSize)

            ViewUtils.setImageData(image, snippetData?.imageData, null)
        }

        if (snippetData?.stepperData?.shouldHide == true) {
            stepper?.visibility = View.GONE
        } else {
            stepper?.visibility = View.VISIBLE
            // Without stepperData the stepper is still shown, using size code 4 as the fallback.
            stepper?.setZStepperSizeType(snippetData?.stepperData?.getSizeCode() ?: 4)
            // Each bind sets the active state explicitly, so a recycled view does not keep the
            // previous item's state.
            if (snippetData?.isInactive == true) stepper?.deactivateStepper() else stepper?.activateStepper()
        }

        val maxContainerHeight = snippetData?.maxContainerHeight
        val layoutParams = rootContainer.layoutParams

        // Int.MIN_VALUE makes the container wrap its content
        if (snippetData?.maxContainerHeight == Int.MIN_VALUE) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            rootContainer.layoutParams = layoutParams
        } else {
            val currentHeight = layoutParams.height
            // A null max height leaves the height as it was but still reassigns the params. A
            // non-null value is applied only when it differs. For example, 300 against a current
            // 400 sets 300, while 400 against 400 changes nothing.
            if (maxContainerHeight == null || currentHeight != maxContainerHeight) {
                maxContainerHeight?.let { layoutParams.height = it }
                rootContainer.layoutParams = layoutParams
            }
        }

        // The lottie is bound from the same data object that the toggle click handler reads later.
        ToggleButtonHelper.bindLottieAnimation(topRightLottie, snippetData)
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
