/*
 * Renders a ZV3ImageTextSnippetDataType12 as an elevated white card. init inflates the layout,
 * caches every child view and sets the press animator. It also wires the card click and the
 * subtitle4 tail tap to Interaction. setData stores snippetData first. For non-null data it then
 * binds, in order: images, the bottom gradient strip, texts and card radius, the stepper through
 * StepperHelper, the top-left tag, the rating row and the review list. snippetData is shared state
 * that the click listeners and onAttachedToWindow read later. After setData(null) the old views
 * stay as they were, but clicks and view reports do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.StarRatingViewData
import com.zomato.ui.atomiclib.data.interfaces.ItemViewedListener
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels as getDimensionInPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2.setData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.atomiclib.utils.setViewBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.stepper.StepperHelper
import com.zomato.ui.lib.utils.ViewUtils

class ZV3ImageTextSnippetType12View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ZV3ImageTextSnippetType12View.Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType12> {

    /**
     * Last bound data. It is null before the first bind and after setData(null); in both cases the
     * click and view-tracking callbacks stay silent.
     */
    var snippetData: ZV3ImageTextSnippetDataType12? = null
    /**
     * Stepper colours: three white values, then two themeColor500 and one themeColor400 resolved
     * from the current theme. They are passed to bindStepper on every bind.
     */
    private val stepperStyle =
        ZStepperV2.ColorConfig2(
            ctx.resources.getColor(R.color.sushi_white),
            ctx.resources.getColor(R.color.sushi_white),
            ctx.resources.getColor(R.color.sushi_white),
            ThemeUtils.getColorFromAttr(
                R.attr.themeColor500,
                context
            ),
            ThemeUtils.getColorFromAttr(
                R.attr.themeColor500,
                context
            ),
            ThemeUtils.getColorFromAttr(
                R.attr.themeColor400,
                context
            )
        )

    /**
     * Default card radius in px. It is used for the bottom strip corners, and for the card when
     * the data has no cornerRadius.
     */
    private val cornerRadius = getDimensionInPx(R.dimen.sushi_corner_radius_huge, context).toFloat()
    /**
     * Assigned in init after inflation because StepperHelper is given this view.
     */
    val stepperHelper: StepperHelper

    private val title1: ZTextView?
    private val subtitle1: ZTextView?
    private val subtitle2: ZTextView?

    private val additionalInfoContainer: LinearLayout?
    private val ratingValue: ZTextView?
    private val ratingCount: ZTextView?
    private val subtitle3: ZTextView?
    private val subtitle4: ZTruncatedTextView?
    private val subtitle5: ZTextView?
    private val subtitle6: ZTextView?
    private val ratingSnippet: RatingSnippetItem?

    private val topLeftTag: ZTag?

    private val bottomContainer: FrameLayout?
    private val bottomContainerInner: FrameLayout?
    private val bottomText: ZTextView?

    private val image: ZRoundedImageView?
    private val imageGradient: View?

    private val rightImage: ZRoundedImageView?
    private val image2: ZRoundedImageView?

    init {
        // attachToRoot is true, so the layout's children become children of this ConstraintLayout
        // and the findViewById calls below can reach them. An ID absent from the layout yields
        // null, which is why every view field is nullable.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_12, this, true)

        // views
        stepperHelper = StepperHelper(this)
        title1 = findViewById(R.id.title1)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        additionalInfoContainer = findViewById(R.id.additional_info_container)
        ratingValue = findViewById(R.id.rating_value)
        ratingCount = findViewById(R.id.rating_count)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        subtitle6 = findViewById(R.id.subtitle6)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        topLeftTag = findViewById(R.id.top_left_tag)
        bottomContainer = findViewById(R.id.bottom_container)
        // This ID is resolved from com.zomato.ui.lib.R, unlike the app R used for the other views.
        bottomContainerInner = findViewById(com.zomato.ui.lib.R.id.bottom_container_inner_child)
        bottomText = findViewById(R.id.bottom_text)
        image = findViewById(R.id.image)
        imageGradient = findViewById(R.id.imageGradient)
        rightImage = findViewById(R.id.right_image)
        image2 = findViewById(R.id.image2)

        elevation = getDimensionInPx(R.dimen.elevation_large, context).toFloat()
        // backgrounds
        setBackgroundColor(ctx.resources.getColor(R.color.sushi_white))
        ratingCount?.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        ratingValue?.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        // A whole-card click reports the currently stored snippetData, so nothing is sent before
        // the first non-null bind.
        setOnClickListener {
            snippetData?.let {
                interaction?.onZV3ImageTextSnippetType12Clicked(it)
            }
        }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context, R.animator.scale_animator
        )
        // A tap on subtitle4's truncation tail reports the expansion together with the bound data.
        subtitle4?.tailClickListener = View.OnClickListener {
            snippetData?.let { data ->
                interaction?.onV3ImageTextSnippetType12Subtitle4Expanded(data)
            }
        }
    }
    /**
     * Shows the bottom strip only when bottomTextData has non-blank text; otherwise it hides the
     * strip and leaves bottomText as it was. The outer container gets startShader, and the inner
     * child gets the darker endShader.
     */
    private fun setBottomContainerData(data: ZV3ImageTextSnippetDataType12?) {
        // Fades from grey at 0.8 alpha to fully transparent black, left to right.
        val startShader =
            GradientColorData(
                colors = listOf(
                    ColorData(
                        colorType = "grey",
                        colorShade = "500",
                        alpha = 0.8
                    ),
                    ColorData(
                        colorType = "black",
                        colorShade = "500",
                        alpha = 0.0
                    )
                ),
                orientation = "LEFT_RIGHT"
            )
        val endShader = GradientColorData(
            colors = listOf(
                ColorData(
                    colorType = "black",
                    colorShade = "800",
                    alpha = 0.8
                ),
                ColorData(
                    colorType = "black",
                    colorShade = "500",
                    alpha = 0.2
                )
            ),
            orientation = "LEFT_RIGHT"
        )

        val container = bottomContainer
        val container2 = bottomContainerInner

        // isNullOrBlank also covers a null data or a null bottomTextData, so either one hides the
        // strip.
        if (data?.bottomTextData?.text.isNullOrBlank()) {
            container?.visibility = GONE
        } else {
            container?.visibility = VISIBLE
            container?.let {
                val radius = cornerRadius
                // The eight radii are x/y pairs. Read in GradientDrawable's corner order starting
                // at top-left, they round only the two left-hand corners with cornerRadius.
                ViewUtils.setGradientBackground(
                    it,
                    startShader,
                    cornerRadii = floatArrayOf(
                        radius, radius, 0f, 0f, 0f, 0f, radius, radius
                    ),
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
            }
            container2?.let {
                val radius = cornerRadius
                ViewUtils.setGradientBackground(
                    it,
                    endShader,
                    cornerRadii = floatArrayOf(
                        radius, radius, 0f, 0f, 0f, 0f, radius, radius
                    ),
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
            }
            bottomText?.setData(data?.bottomTextData)
        }
    }

    private fun setTitleSubtitleData(data: ZV3ImageTextSnippetDataType12?) {
        title1?.setData(data?.title1Data)
        subtitle1?.setData(data?.subtitle1Data)
        subtitle2?.setData(data?.subtitle2Data)
        subtitle3?.setData(data?.subtitle3Data)
        subtitle4?.setData(data?.subtitle4Data)

        // Runs after setData so subtitle4 is re-truncated to fit lineCount lines (1 when unset)
        // within the size_136 width. This lets tailClickListener report the expansion.
        subtitle4?.truncateByWidth(
            data?.subtitle4Data?.text.toString(),
            data?.subtitle4Data?.lineCount ?: 1,
            context.resources.getDimension(R.dimen.size_136)
        )

        subtitle5?.setData(data?.subtitle5Data)
        subtitle6?.setData(data?.subtitle6Data)

        // A data cornerRadius is treated as dp and converted with dpToPx; null falls back to the
        // default field. This reads this.snippetData rather than the argument, so setData must
        // store snippetData before calling here.
        val cornerRadius: Float = this.snippetData?.cornerRadius?.dpToPx()?.toFloat() ?: cornerRadius

        // Rounds the whole card, not just its children, with the chosen radius.
        setCornerRadius(cornerRadius, 0, this)
    }

    /**
     * image1 and image2 are always handed their data, even when null. rightImage is first sized
     * from its own data with 1f and size_100, then loaded.
     */
    private fun setUpImages(data: ZV3ImageTextSnippetDataType12) {
        image.setImageData(data.image1Data, null)

        val showImageGradient = data.showImageGradient
        // The gradient is shown only when showImageGradient is true. The GONE branch below runs
        // only when imageGradient itself is null.
        imageGradient?.visibility = if (showImageGradient == true) VISIBLE else GONE

        // When the gradient view exists, it always gets a four-colour left-to-right background,
        // even while hidden by showImageGradient.
        imageGradient?.apply {
            setViewBackground(
                gradientColorList = intArrayOf(
                    R.color.color_black_alpha_eighty,
                    R.color.color_black_alpha_sixty,
                    R.color.color_black_alpha_twenty_five,
                    R.color.color_transparent
                ),
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            )
        } ?: run {
            imageGradient?.visibility = GONE
        }

        ViewUtils.setImageDimensions(rightImage, data.rightImageData, 1f, R.dimen.size_100)


        rightImage.loadImage(data.rightImageData)
        image2.loadImage(data.image2Data)
    }

    /**
     * Reports the item as viewed on each attach while isTracked is false. Nothing here sets
     * isTracked, so repeated attaches during recycling report again unless the flag changes
     * elsewhere.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        snippetData?.let {
            if (!it.isTracked) {
                interaction?.onMetdataInterfaceItemViewed(snippetData)
            }
        }
    }

    /**
     * Card callbacks: whole-card clicks, subtitle4 tail taps and, through ItemViewedListener, the
     * attach-time view event.
     */
    interface Interaction : ItemViewedListener {
        fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?)
        fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12)
    }

    /**
     * Order matters here. snippetData is stored before the guard and before binding, because
     * setTitleSubtitleData and the later steps read the field rather than the argument.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType12?) {
        snippetData = data
        if (data == null) {
            return
        }
        setUpImages(data)

        setBottomContainerData(snippetData)
        setTitleSubtitleData(snippetData)
        // also() writes "medium" into the size of the data's own StepperData before it is wrapped,
        // so the bound data keeps that change. A missing stepperData reaches create as null.
        stepperHelper.bindStepper(
            host = snippetData,
            stepperData = ZStepperData.create(snippetData?.stepperData?.also {
                it.size = "medium"
            }),
            metadataHost = interaction,
            stepperStyle = stepperStyle
        )
        val imageTopLeftTagData = snippetData?.imageTopLeftTag
        // The tag is bound only if the data has text. The alpha and padding below are still
        // applied when there is no tag data.
        topLeftTag?.let {
            ZTag.bindTagIfTextPresent(it, imageTopLeftTagData, R.color.sushi_black)
        }

        // transparency is subtracted from full opacity: 0.3 gives alpha 0.7, and a null tag or
        // transparency gives 1.
        topLeftTag?.alpha =
            1f - (imageTopLeftTagData?.transparency?.toFloat() ?: 0f)

        val sp2 = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        // Sets sushi_spacing_micro on both horizontal sides and zero vertically, replacing any
        // earlier padding.
        topLeftTag?.setPadding(sp2, 0, sp2, 0)

        // Rating Data
        val ratingValueText =
            (snippetData?.ratingSnippetItem?.ratingData as? StarRatingViewData)
                ?.title?.text
        // The row shows when either the star rating's title or subtitle text is non-blank.
        // ratingData that is not a StarRatingViewData counts as empty and hides the row. The value
        // and count views then receive the titleStyle and subtitleStyle data, not the text fields
        // checked here.
        if (!ratingValueText.isNullOrBlank() ||
            !(snippetData?.ratingSnippetItem?.ratingData as? StarRatingViewData)
                ?.subtitle?.text.isNullOrBlank()
        ) {
            additionalInfoContainer?.visibility = VISIBLE
            ratingValue?.setData(
                (snippetData?.ratingSnippetItem?.ratingData as? StarRatingViewData)?.titleStyle
            )
            ratingCount?.setData(
                (snippetData?.ratingSnippetItem?.ratingData as? StarRatingViewData)?.subtitleStyle
            )
        } else {
            additionalInfoContainer?.visibility = GONE
        }

        // bind reviewSnippet Item
        val reviewSnippet = snippetData?.ratingSnippetItemData?.takeIf {
            it.isNotEmpty()
        }?.let {
            ratingSnippet?.visibility = VISIBLE
            ratingSnippet?.bindRatingSnippetItems(null, it)
        }
        if (reviewSnippet == null) {
            ratingSnippet?.visibility = GONE
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
