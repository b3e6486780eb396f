/*
 * Renders one image-and-text card: it inflates a fixed layout, binds a
 * V3ImageTextSnippetDataType22 onto its title, subtitles, image, icons, tags, button, stepper and
 * two generated subtitle lists, and reports taps through ImageTextType22Interaction. The click
 * listeners are set once in init and read snippetData when the tap happens, so each rebind through
 * setData changes what they report without registering them again. Accordion state lives in
 * snippetData.accordionData.isExpanded: toggleAccordion flips it, and setData reads it back to
 * restore the list and the icon angle. The companion sends stepper count changes to the UI tracker
 * with the old and new counts.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ZV3ImageTextSnippetType22 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextType22Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType22> {

    /**
     * Last bound model, or null after a null bind; toggleAccordion writes its expanded flag back
     * into this object.
     */
    var snippetData: V3ImageTextSnippetDataType22? = null

    /**
     * Icon angle in degrees while the accordion is open; a closed accordion sits at 0.
     */
    private val accordionRotation = 180f
    /**
     * Length of the icon rotation animation in milliseconds.
     */
    private val rotationDuration = 200L
    /**
     * Fallback stepper colors, resolved once at construction: white for the first three color
     * slots and theme color 500 for the last two.
     */
    private val stepperDefaultColor = ContextCompat.getColor(context, R.color.sushi_white)
    private val stepperThemeColor = ThemeUtils.getThemeColor(R.attr.themeColor500, context)

    private val title: ZTextView?
    private val image: ZRoundedImageView?
    private val subtitle: ZTextView?
    private val subtitle2: ZTextView?
    private val subtitle3: ZTextView?
    private val subtitle4: ZTextView?
    private val button: ZButton?
    private val leftIcon: ZIconFontTextView?
    private val rightIcon: ZIconFontTextView?
    private val rightSubtitle: ZTextView?
    val stepper: ZStepper?
    private val verticalSubtitles: LinearLayout?
    private val subtitlesList: LinearLayout?
    private val accordionIcon: ZIconFontTextView?
    private val topTag: ZTag
    /**
     * Unlike the other views, both tags are typed non-null, so setData calls their methods
     * directly without safe calls.
     */
    private val bottomTag: ZTag
    private val subtitle2Lottie: ZLottieAnimationView?
    private val subtitle2Container: LinearLayout?

    fun getStepperView(): View? = stepper

    /** Hides the snippet while it has no data bound. */
    fun handleNoData() {
        // Only hides the view; nothing in this class sets it back to VISIBLE when data arrives
        // later.
        if (snippetData == null) visibility = GONE
    }

    // The title and subtitle views that the renderer's payloads (stepper text, subtitle update) rewrite.
    val titleView: ZTextView? get() = title
    val subtitleView: ZTextView? get() = subtitle

    init {
        // Inflated with this as the root, so the layout's children are added straight into this
        // ConstraintLayout before the lookups below.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_22, this)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        title = findViewById(R.id.title)
        image = findViewById(R.id.image)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        button = findViewById(R.id.button)
        leftIcon = findViewById(R.id.left_icon)
        rightIcon = findViewById(R.id.right_icon)
        rightSubtitle = findViewById(R.id.right_subtitle)
        stepper = findViewById(R.id.right_stepper)
        verticalSubtitles = findViewById(R.id.vertical_subtitles)
        subtitlesList = findViewById(R.id.subtitles_list)
        accordionIcon = findViewById(R.id.accordion_icon)
        topTag = findViewById(R.id.top_tag)
        bottomTag = findViewById(R.id.bottom_tag)
        subtitle2Lottie = findViewById(R.id.subtitle2_lottie)
        subtitle2Container = findViewById(R.id.subtitle2_container)

        if (button != null) {
            // The tracking lambda reads snippetData at click time, so taps are tracked against
            // whatever was bound last.
            ViewUtils.setLazyTrackedClickListener(button, { snippetData?.button }) {
                interaction?.onV3ImageTextSnippetType22ButtonClick(snippetData?.button)
            }
        }
        rightIcon?.setOnClickListener {
            interaction?.onV3ImageTextSnippetType22RightIconClick(snippetData?.rightIcon?.clickAction)
        }
        // A tap anywhere else on the card reports the whole bound model, which may be null if
        // nothing has been bound yet.
        setOnClickListener { interaction?.onV3ImageTextSnippetType22Click(snippetData) }
        if (accordionIcon != null) {
            // The accordion icon and the accordion title in subtitle3 share the same toggle, so
            // either one opens or closes the list.
            ViewUtils.setLazyTrackedClickListener(accordionIcon, { snippetData?.accordionData }) {
                toggleAccordion()
            }
        }

        if (subtitle3 != null) {
            ViewUtils.setLazyTrackedClickListener(subtitle3, { snippetData?.accordionData }) {
                toggleAccordion()
            }
        }

        subtitle3?.compoundDrawablePadding = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, context)
    }

    /**
     * clearAnimation stops any rotation still running, and the new animation targets an absolute
     * angle, so quick repeated taps still end at 180 or 0.
     */
    fun rotateAccordionIcon(isExpanded: Boolean) {
        accordionIcon?.clearAnimation()
        accordionIcon?.animate()?.rotation(if (isExpanded) accordionRotation else 0f)?.setDuration(rotationDuration)?.start()
    }

    fun toggleAccordion() {
        // With accordionData null this takes the else branch: the list is shown and the icon
        // rotates, but no expanded state is stored for the next bind.
        if (snippetData?.accordionData?.isExpanded == true) {
            verticalSubtitles?.visibility = GONE
            snippetData?.accordionData?.isExpanded = false
            rotateAccordionIcon(false)
        } else {
            verticalSubtitles?.visibility = VISIBLE
            snippetData?.accordionData?.isExpanded = true
            rotateAccordionIcon(true)
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType22?) {
        // Assigned before the null check, so a null bind drops the old model but leaves the views
        // showing the old content.
        snippetData = data
        data ?: return

        ViewUtils.bindText(title, TextData3.fromTextModel(22, data.titleData, defaultTextColor = R.color.sushi_grey_900))

        ViewUtils.bindText(subtitle, TextData3.fromTextModel(22, snippetData?.subtitleData, defaultTextColor = R.color.sushi_grey_500))
        ViewUtils.bindText(subtitle2, TextData3.fromTextModel(22, snippetData?.subtitle2Data, defaultTextColor = R.color.sushi_grey_500))

        ViewUtils.bindText(subtitle4, TextData3.fromTextModel(22, snippetData?.subtitle3Data, defaultTextColor = R.color.sushi_grey_500))

        // A non-empty animation URL loads the Lottie view; a nonzero progress such as 0.5 freezes
        // it at that point, while a null or 0 progress plays it from the start.
        val animationData = snippetData?.subtitle2Data?.imageData?.animation
        if (!animationData?.url.isNullOrEmpty() && animationData != null) {
            subtitle2Lottie?.setAnimation(animationData.url)
            val progress = animationData.progress
            if (progress != null && progress != 0f) {
                subtitle2Lottie?.setProgress(progress)
            } else {
                subtitle2Lottie?.playAnimation()
            }
            subtitle2Lottie?.visibility = VISIBLE
        }
        else{
            subtitle2Lottie?.visibility = GONE
        }
        // Reads the visibility that the subtitle2 bind above left behind, so it must stay after
        // that bind; the container is hidden whenever subtitle2 is.
        subtitle2Container?.visibility = if (subtitle2?.visibility == VISIBLE) VISIBLE else GONE

        // The accordion title goes into subtitle3, which is also one of the accordion's tap
        // targets, with red as its default text color.
        ViewUtils.bindText(subtitle3, TextData3.fromTextModel(31, snippetData?.accordionData?.title, defaultTextColor = R.color.sushi_red_500))

        ViewUtils.bindText(rightSubtitle, TextData3.fromTextModel(32, snippetData?.rightSubtitle, defaultTextColor = R.color.sushi_grey_900))

        val displayText = snippetData?.rightSubtitleSpannableString
        // A non-empty spannable replaces the text just bound from the rightSubtitle model and
        // forces the view visible.
        if (!displayText.isNullOrEmpty()) {
            rightSubtitle?.text = snippetData?.rightSubtitleSpannableString
            rightSubtitle?.visibility = VISIBLE
        }

        // Rows are rebuilt on every bind; clearing first keeps a reused view from piling up rows
        // from earlier models.
        verticalSubtitles?.removeAllViews()
        val accordionSubtitles = snippetData?.accordionData?.subtitlesList
        if (accordionSubtitles != null) {
            accordionSubtitles.forEach { item ->
                if (verticalSubtitles != null) {
                    // Each accordion subtitle becomes its own ZTextView with size_4 bottom spacing
                    // between rows.
                    val textView = ZTextView(context)
                    ViewUtils.bindText(
                        textView,
                        TextData3.fromTextModel(12, item.title, defaultTextColor = R.color.sushi_grey_500)
                    )
                    textView.compoundDrawablePadding =
                        ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, textView.context)
                    textView.setPadding(0, 0, 0, textView.context.resources.getDimensionPixelOffset(R.dimen.size_4))
                    verticalSubtitles.addView(textView)
                }
            }
            // A non-null list shows the icon even when it is empty.
            accordionIcon?.visibility = VISIBLE
            ViewUtils.bindIconText(accordionIcon, snippetData?.accordionData?.suffixIcon)
            // Sets the angle directly with no animation, so a rebind shows the stored state at
            // once.
            accordionIcon?.rotation =
                if (snippetData?.accordionData?.isExpanded == true) accordionRotation else 0f
        } else {
            verticalSubtitles?.visibility = GONE
            accordionIcon?.visibility = GONE
        }
        // This runs after both branches and decides the list's final visibility from isExpanded
        // alone.
        if (snippetData?.accordionData?.isExpanded == true) {
            verticalSubtitles?.visibility = VISIBLE
        } else {
            verticalSubtitles?.visibility = GONE
        }

        stepper?.let { rightStepper ->
            ViewUtils.setStepperData(rightStepper, ZStepperData.create(data.stepperData2))
            // Custom stepper colors apply only when text, icon, border and background all resolve;
            // if any one is null, all five slots use the fallback colors.
            val activeColorConfig = data.stepperData2?.colorConfig?.activeStateColorConfig
            if (activeColorConfig != null) {
                val textColor = ViewUtils.resolveColorData(
                    rightStepper.context,
                    activeColorConfig.textColor
                )
                val primaryIcon = ViewUtils.resolveColorData(
                    rightStepper.context,
                    activeColorConfig.iconColor
                )
                val primaryBgColor = ViewUtils.resolveColorData(
                    rightStepper.context,
                    activeColorConfig.borderColor
                )
                val bgColor = ViewUtils.resolveColorData(
                    rightStepper.context,
                    activeColorConfig.bgColor
                )
                if (textColor != null && primaryIcon != null && primaryBgColor != null && bgColor != null) {
                    // The icon color is passed in both the second and the third slot.
                    rightStepper.setColorConfig(
                        textColor, primaryIcon, primaryIcon, primaryBgColor, bgColor
                    )
                } else {
                    rightStepper.setColorConfig(stepperDefaultColor, stepperDefaultColor, stepperDefaultColor, stepperThemeColor, stepperThemeColor)
                }
            } else {
                rightStepper.setColorConfig(stepperDefaultColor, stepperDefaultColor, stepperDefaultColor, stepperThemeColor, stepperThemeColor)
            }
        }
        // A new listener wrapping this snippet is attached on every bind.
        stepper?.setStepperInterface(V3ImageTextSnippetType22StepperListener(this))

        // Without image data the aspect ratio defaults to 1.0, and the corner radius is converted
        // from dp to pixels, defaulting to 0 when no border radius is given.
        ViewUtils.applyImageAspectRatio(image, data.image, 1.0f, R.dimen.dimen_16)
        ViewUtils.loadImageOrHide(image, data.image, null)
        image?.setCornerRadius(data.image?.border?.cornerRadius?.let { ViewUtils.dpToPxExact(it) } ?: 0f)

        ViewUtils.bindIconText(leftIcon, data.leftIcon)
        ViewUtils.bindIconText(rightIcon, data.rightIcon)

        // Button
        button?.updateVisibility(snippetData?.button, R.dimen.dimen_0)
        // Text-type buttons get micro padding, and their first margin shrinks to femto when a
        // prefix icon color is set; all other types get femto padding with macro and micro
        // margins.
        if (snippetData?.button?.type == "text") {
            if (button != null) {
                ViewUtils.setPaddingDimens(
                    button,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_femto
                )
                ViewUtils.setMarginsFromResources(
                    button,
                    if (snippetData?.button?.prefixIcon?.color != null) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
            }
        } else {
            if (button != null) {
                ViewUtils.setPaddingDimens(
                    button,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
                ViewUtils.setMarginsFromResources(
                    button,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
            }
        }
        // When either icon has a color, the drawables are cleared and the label is rebuilt with
        // icon glyphs; the glyph color comes from the prefix color, then the suffix color, then
        // theme color 500, and its size is sushi_textsize_200.
        if (snippetData?.button?.prefixIcon?.color != null || snippetData?.button?.suffixIcon?.color != null) {
            button?.setCompoundDrawables(null, null, null, null)
            if (button != null) {
                ViewUtils.setButtonText(
                    button,
                    snippetData?.button?.text ?: "",
                    ViewUtils.resolveColorData(context, snippetData?.button?.color)
                        ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context),
                    snippetData?.button?.suffixIcon?.trimmedCode,
                    snippetData?.button?.prefixIcon?.trimmedCode,
                    snippetData?.button?.size?.let {
                        // The text size comes from the named size when one is set; otherwise the
                        // button keeps its current textSize.
                        with(ViewUtils) { button.applyButtonPaddingAndTextSize(parseSizeName(snippetData?.button?.size)) }
                    } ?: button.textSize,
                    intArrayOf(
                        ViewUtils.resolveColorData(
                            context, snippetData?.button?.prefixIcon?.color
                                ?: snippetData?.button?.suffixIcon?.color
                        ) ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context)
                    ),
                    floatArrayOf(
                        ViewUtils.getDimenPixels(R.dimen.sushi_textsize_200, context).toFloat()
                    )
                )
            }
        }

        ZTag.bindTagIfTextPresent(topTag, snippetData?.topTag)
        val tPadding =
            ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, context)
        // Micro padding and the background are applied on every bind, whether or not the tag was
        // shown.
        topTag.setPadding(tPadding, tPadding, tPadding, tPadding)
        topTag.setBackgroundColorOrGradient(snippetData?.topTag)

        ZTag.bindTagIfTextPresent(bottomTag, snippetData?.bottomTag)
        val bPadding =
            ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, context)
        bottomTag.setPadding(bPadding, bPadding, bPadding, bPadding)
        bottomTag.setBackgroundColorOrGradient(snippetData?.bottomTag)

        // Horizontal rows are also rebuilt on every bind.
        subtitlesList?.removeAllViews()
        val horizontalSubtitles = snippetData?.subtitlesList
        if (horizontalSubtitles != null) {
            horizontalSubtitles.forEach { item ->

                val view = LayoutInflater.from(context).inflate(
                    R.layout.layout_horizontal_subtitles,
                    this@ZV3ImageTextSnippetType22,
                    false
                )

                val itemLayoutParams = view.layoutParams
                itemLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = itemLayoutParams
                val title1 = view.findViewById<ZTextView>(R.id.title)
                val subtitle1 = view.findViewById<ZTextView>(R.id.subtitle)
                val verticalSnippetButton: ZButton = view.findViewById(R.id.button)

                ViewUtils.bindText(
                    title1,
                    TextData3.fromTextModel(12, item.title, defaultTextColor = R.color.sushi_grey_500)
                )
                title1.compoundDrawablePadding =
                    ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, title1.context)

                ViewUtils.bindText(
                    subtitle1,
                    TextData3.fromTextModel(12, item.subtitle, defaultTextColor = R.color.sushi_grey_500)
                )
                subtitle1.compoundDrawablePadding =
                    ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, subtitle1.context)
                verticalSnippetButton.updateVisibility(item.button, R.dimen.dimen_0)
                // Each row's button reports that row's own ButtonData, not the snippet's main
                // button.
                verticalSnippetButton.setOnClickListener {
                    interaction?.onV3ImageTextSnippetType22ButtonClick(item.button)
                }

                if (subtitlesList != null) {
                    view.setPadding(0, 0, 0, view.context.resources.getDimensionPixelOffset(R.dimen.size_4))
                    subtitlesList.addView(view)
                }
                // Set inside the loop, so an empty but non-null list leaves subtitlesList at
                // whatever visibility it had before.
                subtitlesList?.visibility = VISIBLE
            }
        } else {
            subtitlesList?.visibility = GONE
        }

        // The title's top margin is femto when the model asks to remove top margins, and dimen_10
        // otherwise.
        if (snippetData?.shouldRemoveTopMargins == true) {
            ViewUtils.setMarginsDefaults(title, top = R.dimen.sushi_spacing_femto)
        } else {
            ViewUtils.setMarginsDefaults(title, top = R.dimen.dimen_10)
        }
    }

    /**
     * Callbacks for the host; this class calls the button, card and right-icon callbacks itself,
     * and the stepper callbacks are not invoked anywhere in this class.
     */
    interface ImageTextType22Interaction {
        fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?)
        fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?)
        fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?)
        fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?)
        fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?)
        fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?)
    }

    companion object {

        const val DEFAULT_INDEX = 0

        // Reports a stepper change with the previous and the new count
        @JvmStatic
        fun trackStepperChange(snippet: ZV3ImageTextSnippetType22, newCount: Int) {
            // A missing stepper model or count counts as 0: going from 2 to 3 sends var5=2 and
            // var6=3, while a first step from no data sends var5=0 and var6=1.
            val previousCount = snippet.snippetData?.stepperData2?.count ?: 0
            val extras = mutableMapOf(
                "var5" to previousCount,
                "var6" to newCount
            )
            // Nothing is tracked when stepperData2 is null, or when no providers or tracker are
            // available.
            snippet.snippetData?.stepperData2?.let { AtomicLibUtils.providers?.getUiTracker()?.trackView(it, extras) }
        }

    }
}
