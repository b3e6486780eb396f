/*
 * Renders a rounded card that inflates a fixed layout and fills it from a
 * ZV3ImageTextSnippetDataType32: image, title and subtitles, a top container with gradient, tag
 * and separator, a bottom container with texts, separator and button, two tag rows, a stepper, a
 * right tag, a radio button and a section header. The init block inflates the layout and looks up
 * the child views before it wires the listeners. setData stores the model in currentData and then
 * binds each area in turn. Every click handler and trackEvent read currentData at the moment they
 * run, so listeners set once keep working after the view is rebound with new data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.lib.utils.setThemedGradientBackground
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayout
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagSnippetData as BaseTagData
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.headers.ZSectionHeaderType5
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.ui.lib.snippets.GenericSeparatorView
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.LibViewUtils

class V3ImageTextSnippetType32 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: V3ImageTextSnippetType32Listener? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<ZV3ImageTextSnippetDataType32> {

    // configurations
    private val defaultAspectRatio = 1f
    /**
     * A raw float radius from getDimension, shared by the card, the image, the bottom layout and
     * every corner of the top layout.
     */
    private val cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_extra)
    private val femtoSpacing = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_femto, context)
    private val nanoSpacing = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_nano, context)
    private val microSpacing = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_micro, context)
    private val miniSpacing = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_mini, context)
    private val macroSpacing = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_macro, context)
    /**
     * Used as both the width and the height of an image tag whose image data gives no size.
     */
    private val tagPadding = ViewUtils2.getDimenPixels(R.dimen.dimen_15, context)

    // views
    private lateinit var title: ZTextView
    private lateinit var image: ZRoundedImageView
    private lateinit var tagsFlexBox: FlexboxLayout
    private lateinit var tagsFlexBox2: FlexboxLayout
    private lateinit var subtitle: ZTextView
    private lateinit var subtitle1: ZTextView
    private lateinit var subtitle2: ZTextView
    private lateinit var subtitle3: ZTextView
    private lateinit var subtitle4: ZTextView
    private lateinit var topLayout: ConstraintLayout
    private lateinit var bottomLayout: ConstraintLayout
    private lateinit var bottomText: ZTextView
    private lateinit var bottomText2: ZTextView
    private lateinit var imageTopTag: ZRoundedImageView
    private lateinit var topTag: ZTextView
    /**
     * Unlike the other views this one is not private, so code outside the class can reach the
     * stepper.
     */
    lateinit var stepper: ZStepper
    private lateinit var bottomSeparator: ZSeparator
    private lateinit var space: Space
    private lateinit var topSeparator: GenericSeparatorView
    private lateinit var radio: SushiRadioButton
    private lateinit var rightTag: ZTag
    private lateinit var sectionHeader: ZSectionHeaderType5
    private lateinit var button: ZButton

    // data
    var currentData: ZV3ImageTextSnippetDataType32? = null

    /**
     * setUpView must run first, because setUpListeners touches stepper, image, radio and button,
     * which are lateinit; in the other order the first access would throw
     * UninitializedPropertyAccessException.
     */
    init {

        setUpView()
        setUpListeners()
    }

    private fun setUpView() {

        // Passing this as the root attaches the inflated children to this ConstraintLayout, which
        // the findViewById lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_32, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        title = findViewById(R.id.title)
        image = findViewById(R.id.image)
        tagsFlexBox = findViewById(R.id.tagsFlexBox)
        tagsFlexBox2 = findViewById(R.id.tagsFlexBox2)
        subtitle = findViewById(R.id.tv_subtitle)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        topLayout = findViewById(R.id.top_layout)
        bottomLayout = findViewById(R.id.bottom_layout)
        bottomText = findViewById(R.id.bottom_text)
        bottomText2 = findViewById(R.id.bottom_text_2)
        imageTopTag = findViewById(R.id.image_top_tag)
        // The result of this lookup is discarded; no field holds the lottie view.
        findViewById<ZLottieAnimationView>(R.id.top_lottie)
        topTag = findViewById(R.id.top_tag)
        stepper = findViewById(R.id.stepper)
        bottomSeparator = findViewById(R.id.bottom_separator)
        space = findViewById(R.id.space)
        topSeparator = findViewById(R.id.top_separator)
        radio = findViewById(R.id.radio)
        rightTag = findViewById(R.id.right_tag)
        sectionHeader = findViewById(R.id.section_header)
        button = findViewById(R.id.button)

        elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()
    }

    private fun setUpListeners() {

        // Paints the whole card with the primary surface color and rounded corners once, at
        // construction; setData does not repaint it.
        ViewUtils2.setCornerRadiusBackground(
            cornerRadius,
            ViewUtils2.getColorForToken(
                context, ColorToken.COLOR_SURFACE_PRIMARY
            ),
            this
        )
        stepper.setStepperInterface(StepperListener(this))
        ViewUtils2.createBackgroundDrawable(cornerRadius, 0, image)

        // Both lambdas read currentData when invoked rather than capturing it now. A radio tap
        // reports the same clickAction as a tap on the card.
        ViewUtils2.setLazyTrackedClickListener(
            radio,
            { currentData },
            {
                currentData?.let {
                    interaction?.onV3ImageTextSnippetType32Click(it.clickAction, it)
                }
            }
        )

        // With no bound data the click is swallowed and the listener is not called.
        this.setOnClickListener {
            currentData?.let {
                interaction?.onV3ImageTextSnippetType32Click(it.clickAction, it)
            }
        }

        ViewUtils2.setLazyTrackedClickListener(
            button,
            { currentData?.bottomContainer?.button },
            {
                // Unlike the card click, this callback fires even when currentData or the button
                // data is null, passing a null action and possibly null data.
                val buttonData = currentData?.bottomContainer?.button
                interaction?.onV3ImageTextSnippetType32ButtonClick(buttonData?.clickAction, currentData)
            }
        )

    }

    /**
     * Picks one of three bottom-layout looks. If the radio is requested and the item is selected,
     * it uses the selected gradient or a default. If the radio is requested but the item is not
     * selected, it always uses the default. Otherwise it hides the radio and uses a plain fill.
     * For example, shouldShowRadioButton = true with isSelected = null takes the unchecked branch,
     * and shouldShowRadioButton = null falls through to the plain fill. Internal, so it can be
     * rerun after selection state changes without a full setData.
     */
    internal fun updateBackground() {
        // Border color comes from the model when it resolves, otherwise from the subtle border
        // token; both radio branches and the plain fill share it.
        val strokeColor = ViewUtils2.resolveColorData(context, currentData?.borderColor)
            ?: ViewUtils2.getColorForToken(
                context,
                ColorToken.COLOR_BORDER_SUBTLE
            )
        // Without a model width the border is the pico spacing.
        val strokeWidth = currentData?.borderWidth?.toInt()
            ?: ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_pico, context)
        // Two identical stops, so the "gradient" drawn from this bucket is a flat primary-surface
        // color.
        val defaultColorBucket = arrayListOf(
            ColorData(
                color = "white",
                shade = "500",
                bgColor = BucketData(ColorToken.COLOR_SURFACE_PRIMARY)
            ),
            ColorData(
                color = "white",
                shade = "500",
                bgColor = BucketData(ColorToken.COLOR_SURFACE_PRIMARY)
            )
        )
        currentData?.let { snippetData ->
            if (snippetData.shouldShowRadioButton == true) {
                radio.visibility = View.VISIBLE
                if (snippetData.isSelected == true) {
                    radio.isChecked = true
                    setThemedGradientBackground(
                        bottomLayout,
                        snippetData.selectedBgGradient ?: GradientColorData(defaultColorBucket),
                        cornerRadius,
                        ViewUtils2.findOrientation(snippetData.selectedBgGradient)
                            ?: GradientDrawable.Orientation.LEFT_RIGHT,
                        strokeColor,
                        strokeWidth
                    )
                    // The early return keeps the fallback at the end from hiding the radio and
                    // overwriting this background.
                    return
                } else {
                    radio.isChecked = false
                    setThemedGradientBackground(
                        bottomLayout,
                        GradientColorData(defaultColorBucket),
                        cornerRadius,
                        ViewUtils2.findOrientation(snippetData.selectedBgGradient)
                            ?: GradientDrawable.Orientation.LEFT_RIGHT,
                        strokeColor,
                        strokeWidth
                    )
                    return
                }
            }
        }
        // Reached when currentData is null or the radio is not requested.
        radio.visibility = View.GONE
        // Eight entries, an x and a y radius for each of the four corners, all equal, so every
        // corner is rounded.
        ViewUtils2.setCornerRadiiBackground(
            bottomLayout,
            ViewUtils2.getColorForToken(
                context, ColorToken.COLOR_SURFACE_PRIMARY
            ),
            floatArrayOf(
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
            ),
            strokeColor,
            strokeWidth,
            null,
            null
        )
    }

    /**
     * The layout is emptied first, so rebinding does not stack tags from earlier binds. A tag
     * whose image has a non-blank url becomes a ZImageTagView. Any other tag becomes a text tag,
     * built with an explicit LayoutConfigData when type2 is true (the bottom row) or by
     * TagViewHelper when it is false (the top row).
     */
    private fun addTags(tags: List<BaseTagData>, layout: FlexboxLayout, type2: Boolean) {
        layout.removeAllViews()
        for (tag in tags) {
            // tags with an image url are shown as image tags, the rest as text tags
            tag.image?.takeIf { it.url.isNotBlank() }?.let { tagImage ->
                val tagView = ZImageTagView(context)
                // For example, an image width of 20 is converted with dpToPx(20), while a missing
                // width or height falls back to tagPadding.
                val width = tagImage.width?.let { ViewUtils2.dpToPx(it) } ?: tagPadding
                val height = tagImage.height?.let { ViewUtils2.dpToPx(it) } ?: tagPadding
                tagView.bind(tag, width, height)
                // Padding order is left, top, right, bottom: femto on the left and bottom, mini on
                // the top and right.
                tagView.setPadding(femtoSpacing, miniSpacing, miniSpacing, femtoSpacing)
                layout.addView(tagView)
            } ?: run {
                if (type2) {
                    layout.addView(
                        ViewUtils2.createTagView(
                            context,
                            tag,
                            LayoutConfigData(
                                0,
                                R.dimen.sushi_spacing_mini,
                                0,
                                R.dimen.sushi_spacing_mini,
                                R.dimen.sushi_spacing_mini,
                                R.dimen.sushi_spacing_mini,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side
                            )
                        )
                    )
                } else {
                    layout.addView(TagViewHelper.createTagView(tag, layout, LayoutInflater.from(context)))
                }
            }
        }
    }

    /**
     * Shows the top layout and its spacer only when the top container has gradient data, then
     * binds the sticky title, the tag image with its width, and the separator. It reads everything
     * from currentData, so it must run after setData stores the model.
     */
    private fun bindTopContainer() {

        val gradientColorData = currentData?.topContainer?.gradientColorData

        if (gradientColorData != null) {
            topLayout.visibility = View.VISIBLE
            space.visibility = View.VISIBLE
            // These assignments change the model's own gradient object, so the stroke, width and
            // radii stay on it after binding.
            gradientColorData.strokeColor = ColorResolver.create(ColorData("grey", "100"))
            gradientColorData.strokeWidth =
                ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_pico, context)
            gradientColorData.cornerRadiusArray = arrayOf(
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
            ).toList()
            // The blue color is handed to setGradientBackground alongside the gradient data.
            ViewUtils2.setGradientBackground(
                topLayout,
                gradientColorData,
                ContextCompat.getColor(
                    context,
                    R.color.sushi_blue_200
                ),
                GradientDrawable.Orientation.LEFT_RIGHT
            )
        } else {
            topLayout.visibility = View.GONE
            space.visibility = View.GONE
        }

        ViewUtils2.bindText(topTag, currentData?.topContainer?.stickyTitleData)

        ViewUtils2.loadImageOrHide(
            imageTopTag,
            currentData?.topContainer?.image,
            defaultAspectRatio
        )

        // The height is fixed at size_12 and the width follows the aspect ratio. For example, an
        // aspect ratio of 2 makes the width twice that height; a missing ratio uses 1, giving a
        // square.
        imageTopTag?.run {
            layoutParams?.run {
                val height = context.resources.getDimensionPixelOffset(R.dimen.size_12)
                val width = (height * (currentData?.topContainer?.image?.aspectRatio
                    ?: defaultAspectRatio)).toInt()
                this.width = width
            }
        }

        // The separator is shown only when the top container has separator data, and its type,
        // color and gradient are copied into a new SnippetConfigSeparatorType.
        topSeparator.run {
            val separatorData = currentData?.topContainer?.separator
            if (separatorData != null) {
                visibility = View.VISIBLE
                // Set the separator data on the GenericSeparatorView
                this.setData(
                    SnippetConfigSeparatorType(
                        type = separatorData.snippetConfigSeparatorType?.type,
                        colorData = separatorData.colorData,
                        gradient = separatorData.gradient
                    )
                )
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun setData(data: ZV3ImageTextSnippetDataType32?) {
        // Assigned before anything else, because updateBackground and bindTopContainer read
        // currentData and not the parameter. A null model is stored, but the views keep whatever
        // they showed before.
        currentData = data
        if (data != null) {

            // heights
            // an unchanged bottom height leaves both layouts' params untouched
            run heights@{
                bottomLayout.run {
                    val params = this.layoutParams
                    // A height whose toInt() equals Int.MIN_VALUE is treated like a missing one
                    // and gives WRAP_CONTENT. For example, a height of 120 with params already at
                    // 120 returns from the labelled block.
                    currentData?.bottomContainerHeight?.let { if(it.toInt() == Int.MIN_VALUE) null else it }?.toInt()?.let {
                        if (params.height == it) return@heights
                        params.height = it
                    } ?: kotlin.run { params.height = LayoutParams.WRAP_CONTENT }
                    // Reassigning layoutParams makes the view request a new layout; changing the
                    // height field alone would not.
                    this.layoutParams = params
                }

                topLayout.run {
                    val params = this.layoutParams
                    currentData?.topContainerHeight?.let { if(it.toInt() == Int.MIN_VALUE) null else it }?.toInt()?.let {
                        // This return only skips reassigning the top layout's params, since it is
                        // the last step of the block.
                        if (params.height == it) return@heights
                        params.height = it
                    } ?: kotlin.run { params.height = LayoutParams.WRAP_CONTENT }
                    this.layoutParams = params
                }
            }

            // colors
            updateBackground()

            bindTopContainer()

            // images
            ViewUtils2.loadImageOrHide(image, data.image, null)

            bindTopContainer()

            // texts
            ViewUtils2.bindText(title, currentData?.titleData)
            ViewUtils2.bindText(subtitle1, currentData?.subtitle1Data)
            ViewUtils2.bindText(subtitle, currentData?.subtitleData)
            ViewUtils2.bindText(subtitle2, currentData?.subtitle2Data)
            ViewUtils2.bindText(subtitle3, currentData?.subtitle3Data)
            ViewUtils2.bindText(subtitle4, currentData?.subtitle4Data)

            val bottom = currentData?.bottomContainer
            // The bottom separator shows only when both the bottom container and its topSeparator
            // exist; grey 100 is passed along with the separator config.
            if (bottom != null && bottom.topSeparator != null) {
                bottomSeparator.visibility = View.VISIBLE
                ViewUtils2.bindSeparatorConfig(
                    bottomSeparator,
                    bottom.topSeparator,
                    R.color.sushi_grey_100
                )
            } else {
                bottomSeparator.visibility = View.GONE
            }

            ViewUtils2.bindText(bottomText, bottom?.titleData)
            ViewUtils2.bindText(bottomText2, bottom?.subtitleData)
            // A null bottom container passes null button data here.
            ZButton.setButtonData(button, bottom?.button)

            // stepper
            val stepperData = ZStepperData.create(
                data.stepperData
            )
            // The stepper is rebuilt from the model's stepperData on every bind.
            ViewUtils2.bindStepper(stepper, stepperData)

            //rightTag
            val topContainer = currentData?.topContainer
            rightTag.bindTagIfTextPresent(topContainer?.rightTag)
            val rightTagData = currentData?.topContainer?.rightTag
            rightTag.setBackgroundColorOrGradient(rightTagData)
            // This padding, micro horizontally and nano vertically, is applied on every bind
            // whether or not the tag has content.
            rightTag.setPadding(microSpacing, nanoSpacing, microSpacing, nanoSpacing)

            // tags
            val topTagsData = currentData?.topTagsData
            // A null or empty list hides the row. The top row uses the TagViewHelper path (type2 =
            // false), while the bottom row below uses the LayoutConfigData path (type2 = true).
            if (!topTagsData.isNullOrEmpty()) {
                tagsFlexBox.visibility = View.VISIBLE
                addTags(topTagsData, tagsFlexBox, false)
            } else {
                tagsFlexBox.visibility = View.GONE
            }

            val bottomTagsData = currentData?.bottomTagsData
            if (!bottomTagsData.isNullOrEmpty()) {
                tagsFlexBox2.visibility = View.VISIBLE
                addTags(bottomTagsData, tagsFlexBox2, true)
            } else {
                tagsFlexBox2.visibility = View.GONE
            }

            // The section header is shown and bound only when the model has one; otherwise it is
            // hidden.
            val sectionHeaderData = data.sectionHeader
            if (sectionHeaderData != null) {
                sectionHeader.visibility = View.VISIBLE
                sectionHeader.setData(sectionHeaderData)
            } else {
                sectionHeader.visibility = View.GONE
            }

        }
    }

    companion object {

        private const val DEFAULT_INDEX = 0

        /**
         * Builds the extra attributes from the view's current state and sends them with the
         * stepper data through the UI tracker. It does nothing when no provider is set. For
         * example, a stepper count of 3 and eventIndex 1 give var5 = 3 and var6 = 1; with no data
         * or stepper, var5 is 0.
         */
        fun trackEvent(
            view: V3ImageTextSnippetType32,
            eventIndex: Int
        ) {
            val map: MutableMap<String, Any?> =
                mutableMapOf("var5" to (view.currentData?.stepperData?.count ?: 0), "var6" to eventIndex)
            AtomicUiKit.provider?.getUiTracker()?.triggerEventWithDefaults(view.currentData?.stepperData, map)
        }
    }
}
