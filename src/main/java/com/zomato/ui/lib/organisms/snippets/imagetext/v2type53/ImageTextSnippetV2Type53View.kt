/*
 * Renders one snippet card from V2ImageTextSnippetDataType53: a title with an optional leading
 * image, up to three subtitles, a side image or Lottie animation, a button, a background image or
 * animation, and an optional countdown tag on the left or right. The init block inflates the
 * layout and caches the child views. setData then restyles every child on each bind, so values
 * from an earlier binding are overwritten or hidden. Countdown tags use a shared SnippetTimer:
 * bindTimerTag subscribes this view, onTick rewrites the tag text, and the attach and detach
 * callbacks add and remove the subscription.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.LibViewUtils
import com.zomato.ui.lib.utils.SnippetTimer
import java.text.DecimalFormat

/**
 * A FrameLayout that binds one data object per setData call and reports clicks on the whole card
 * to the optional interaction. It also implements the timer and attach callbacks so the countdown
 * tag can follow a timer that the view does not own.
 */
class ImageTextSnippetV2Type53View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextSnippetV2Type53Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr),
    DataBindable<V2ImageTextSnippetDataType53>,
    SnippetTimer.TimerListener,
    AttachAwareViewRenderer {

    /**
     * Callback receiving the currently bound data when the card is tapped. It is invoked only if
     * setData has stored non-null data.
     */
    interface ImageTextSnippetV2Type53Interaction {
        fun v2ImageTextSnippetType53SnippetClick(snippet: V2ImageTextSnippetDataType53?)
    }

    companion object {
        /**
         * Passed as the second argument to setRoundedOutline for the tilted view.
         */
        const val ZERO_CONSTANT = 0
    }

    /**
     * Holds the last bound data, including null. bindTimerTag reads it for the timer request id,
     * onTick reads it to pick the tag, and the click listener reads it for the callback.
     */
    var snippetData: V2ImageTextSnippetDataType53? = null
    /**
     * Timer this view is subscribed to, if any. setData unsubscribes from it and clears it before
     * rebinding, so a reused view stops getting ticks meant for the previous data.
     */
    private var timerHelper: SnippetTimer? = null

    /**
     * Fallback aspect ratio for the side image when its data gives none, so a missing ratio yields
     * a square image.
     */
    private val aspectRatio = 1f
    private val spacingBase =
        ViewUtils.getDimenPixels(R.dimen.sushi_spacing_base, context)

    private val spacingMacro =
        ViewUtils.getDimenPixels(R.dimen.sushi_spacing_macro, context)

    private val size20 =
        ViewUtils.getDimenPixels(R.dimen.size_20, context)

    private val size24 =
        ViewUtils.getDimenPixels(R.dimen.size_24, context)

    private val size28 =
        ViewUtils.getDimenPixels(R.dimen.size_28, context)

    private val spacingFemto =
        ViewUtils.getDimenPixels(R.dimen.sushi_spacing_femto, context)

    /**
     * Default side-image width is one third of the display width after removing one base spacing
     * on each side. For example, a 1080 px display with 48 px spacing gives (1080 - 96) / 3 = 328
     * px.
     */
    private val imageWidth = (ViewUtils.getDisplayWidth(context) - (spacingBase * 2)) / 3

    /**
     * Reused on every bind. It is cloned from root before each edit, so constraints from an
     * earlier bind are replaced rather than merged.
     */
    private val constraintSet = ConstraintSet()

    private val bgImage: ZRoundedImageView
    val bgLottieView: ZLottieAnimationView
    private val buttonText: ZTextView
    private val image: ZRoundedImageView
    private val leftContainer: LinearLayout
    private val leftTag: ZImageTagView
    private val lottieView: ZLottieAnimationView
    private val rightTag: ZImageTagView
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val tagTriangleView: View
    private val title: ZTextView
    private val titleLeftImage: ZRoundedImageView
    private val subtitleContainer: FrameLayout
    private val subtitle3: ZTextView
    private val tiltedView: View
    private val root: ConstraintLayout

    /**
     * Shows or hides v and keeps the triangle in step. When showing, the triangle follows
     * rightTag's current visibility whichever tag v is. When hiding, the triangle is always
     * hidden.
     */
    fun setViewVisible(v: View, isVisible: Boolean) {
        if (isVisible) {
            v.visibility = View.VISIBLE
            if (rightTag.visibility == View.VISIBLE) {
                tagTriangleView.visibility = View.VISIBLE
            } else {
                tagTriangleView.visibility = View.GONE
            }
        } else {
            v.visibility = View.GONE
            tagTriangleView.visibility = View.GONE
        }
    }

    /**
     * Binds static tag content with no countdown. It sets the minimum width, applies micro
     * horizontal and pico vertical padding, and makes the tag visible.
     */
    fun setupTimerTag(
        data: TimerData,
        timerTag: ZImageTagView
    ) {
        timerTag.minimumWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        timerTag.bind(data)

        timerTag.setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
        setViewVisible(timerTag, true)
    }

    /**
     * Chooses between live and static tag content. With a startTime set, it asks SnippetTimer for
     * a timer keyed by the snippet's identification id, or by a fixed fallback id when there is
     * none. A returned timer gets this view as a subscriber, and text then arrives through onTick.
     * A null timer replaces the title with the end text and binds it statically. With no
     * startTime, only a non-null title is bound. When neither case holds, the tag's visibility is
     * left unchanged.
     */
    fun bindTimerTag(
        data: TimerData,
        timerTag: ZImageTagView
    ) {
        if (data.startTime != null) {
            val updateIntervalMs = SnippetTimer.DEFAULT_TICK_INTERVAL
            // Read from the field, not a parameter, so setData must assign snippetData before
            // calling this.
            val baseSnippet: BaseSnippetData? = snippetData
            val identificationData = baseSnippet?.identificationData
            var requestId: String = identificationData?.id
                ?: "v2_image_text_snippet_type_53"
            timerHelper = SnippetTimer.getTimer(SnippetTimer.TimerRequest(data, updateIntervalMs, requestId))
            if (timerHelper != null) {
                timerHelper?.addSubscriber(this)
                setViewVisible(timerTag, true)
            } else {
                // Mutates the caller's TimerData, so the end text stays as its title on later
                // binds of the same object.
                data.title = data.timerEndText?.title
                setupTimerTag(data, timerTag)
            }
        } else if (data.title != null) {
            setupTimerTag(data, timerTag)
        }
    }

    override fun onFinish(timerData: TimerData) {
    }

    /**
     * Re-subscribes when the renderer reports attachment, pairing with the removal on detach so
     * ticks reach only an attached view.
     */
    override fun onAttachToWindow() {
        timerHelper?.addSubscriber(this)
    }

    override fun onDetachFromWindow() {
        timerHelper?.removeSubscriber(this)
    }

    /**
     * Picks the tag the same way setData does, with leftTimer taking priority over rightTimer,
     * then moves through three phases against endTime, given in seconds. For example, with endTime
     * 60 (60000 ms), 125000 ms left shows a countdown, 30000 ms shows the end text, and 0 ms hides
     * the tag. With endTime null the threshold becomes 0, so every non-negative tick, including 0,
     * shows a countdown such as "ENDS IN 00m:00s".
     */
    override fun onTick(millisUntilFinished: Long, timerData: TimerData) {
        val timerTag: ZImageTagView? = if (snippetData?.leftTimer != null) {
            leftTag
        } else if (snippetData?.rightTimer != null) {
            rightTag
        } else {
            null
        }

        val endTimeMs = (timerData.endTime ?: 0L) * 1000L

        if (millisUntilFinished >= endTimeMs) {
            // Hours do not wrap, so 25 h 2 m 5 s left shows "ENDS IN 25h:02m:05s". With zero hours
            // the text drops to the "mm m:ss s" form, for example 125000 ms gives "ENDS IN
            // 02m:05s".
            val hours = millisUntilFinished / (1000 * 60 * 60)
            val minutes = (millisUntilFinished / (1000 * 60)) % 60
            val seconds = (millisUntilFinished / 1000) % 60
            // DecimalFormat("00") pads to at least two digits, so 5 becomes "05"; hours above 99
            // still print in full.
            val formatter: DecimalFormat = DecimalFormat("00")
            if (hours > 0) {
                timerData.title?.let {
                    it.text = "ENDS IN ${formatter.format(hours)}h:${formatter.format(minutes)}m:${
                        formatter.format(seconds)
                    }s"
                }
            } else {
                timerData.title?.let {
                    it.text =
                        "ENDS IN ${formatter.format(minutes)}m:${formatter.format(seconds)}s"
                }
            }
            // The new text is written into timerData.title first and then the whole TimerData is
            // rebound, so the tag reads it from there.
            timerTag?.bind(timerData)

            // Countdown phases use nano vertical padding, while static tags from setupTimerTag use
            // pico.
            timerTag?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            )
            timerTag?.let { setViewVisible(it, true) }
        } else if (millisUntilFinished > 0 && millisUntilFinished <= (timerData.endTime
                ?: 0L) * 1000
        ) {
            timerData.title?.let {
                it.text = timerData.timerEndText?.title?.text
            }
            timerTag?.bind(timerData)

            // Int.MIN_VALUE as a minimum width leaves no effective lower bound, so the tag shrinks
            // to fit the end text.
            timerTag?.minimumWidth = Int.MIN_VALUE

            timerTag?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            )
            timerTag?.let { setViewVisible(it, true) }
        } else {
            timerTag?.let { setViewVisible(it, false) }
        }
    }

    /**
     * Rebinds the whole card from data in a fixed order: outer margins, title, subtitles, side
     * image, button, timer tags, card background, background image and animation, then corner
     * radii. Each optional part is either styled or hidden. For null data the method returns after
     * dropping the timer, leaving the other views as they were.
     */
    override fun setData(data: V2ImageTextSnippetDataType53?) {
        snippetData = data
        timerHelper?.removeSubscriber(this)
        timerHelper = null
        data ?: return

        // A tilted background color shows the tilted view with rounded corners, using cornerRadius
        // in dp or size18 by default. It also gives the card larger outer margins of 24, 28, 24
        // and 20 so the tilted layer has room; otherwise the margins shrink to femto spacing.
        data.tiltedBgColor?.let {
            tiltedView.visibility = View.VISIBLE
            ViewUtils.setRoundedOutline(
                (data.cornerRadius?.dpIntToPixels()
                    ?: ViewUtils.getDimenPixels(R.dimen.size18, context)).toFloat(),
                ZERO_CONSTANT,
                tiltedView
            )

            ViewUtils.setMarginsOnly(
                this,
                size24,
                size28,
                size24,
                size20
            )
        } ?: run {
            tiltedView.visibility = View.GONE

            ViewUtils.setMarginsOnly(
                this,
                spacingFemto,
                spacingFemto,
                spacingFemto,
                spacingFemto
            )
        }

        // Sizes the leading title image from its data, with size_24 and size_22 passed as
        // defaults, then loads it or hides it when there is no image.
        LibViewUtils.applyImageSize(
            titleLeftImage,
            data.titleData?.imageData,
            R.dimen.size_24,
            R.dimen.size_22
        )
        ViewUtils.loadImageOrHide(titleLeftImage, data.titleData?.imageData, null)

        // A text size counts only when its weight is non-empty; otherwise the size falls back to
        // 31. This value becomes the upper bound of the title's auto-size range.
        val fontSize = data.titleData?.textSize?.let {
            if (data.titleData?.textSize?.weight.isNullOrEmpty()) {
                31
            } else {
                ViewUtils.buildTextSize(it)
            }
        } ?: 31
        // Auto-size is cleared before the text is applied, so a bind with an ellipsized title does
        // not keep the auto-size range from an earlier bind.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(title, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)

        val titleTextData = TextData3.factory.fromTextModel(
            31,
            data.titleData,
            color = R.color.sushi_white,
            maxLines = 1
        )

        ViewUtils.applyTextData(title, titleTextData)
        // Non-ellipsized titles shrink in 1 px steps, from the size for 30 up to the size for
        // fontSize, to fit their single line.
        if (data.titleData?.isEllipsized != true) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                title,
                title.context.resources.getDimensionPixelOffset(ZTextView.styleHelper.textSizeResFor(30)),
                title.context.resources.getDimensionPixelOffset(ZTextView.styleHelper.textSizeResFor(fontSize)),
                1,
                TypedValue.COMPLEX_UNIT_PX
            )
        }

        title.requestLayout()

        // Subtitle styling depends on its extras. A gradient gives it a rounded, padded, colored
        // container with top and bottom margins; without one, the padding and margins collapse to
        // femto spacing. Without icons, the text uses type 48 with up to two lines and auto-sizes
        // between the sizes for 40 and the chosen font size. With icons, the text is drawn with an
        // icon.
        data.subtitleData?.let {
            data.subtitle1GradientColorData?.let { gradient ->
                ViewUtils.setGradientBackground(
                    subtitleContainer,
                    gradient,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
                ViewUtils.setRoundedOutline(
                    spacingBase.toFloat(), spacingFemto,
                    subtitleContainer
                )
                subtitleContainer.setPadding(
                    spacingBase,
                    spacingMacro,
                    spacingBase,
                    spacingMacro
                )

                ViewUtils.setMarginsOnly(
                    subtitleContainer,
                    spacingFemto,
                    ViewUtils.getDimenPixels(R.dimen.size_12, context),
                    spacingFemto,
                    ViewUtils.getDimenPixels(R.dimen.sushi_spacing_macro, context)
                )
            } ?: run {
                subtitleContainer.setPadding(
                    spacingFemto,
                    spacingFemto,
                    spacingFemto,
                    spacingFemto
                )

                ViewUtils.setMarginsOnly(
                    subtitleContainer,
                    spacingFemto,
                    spacingFemto,
                    spacingFemto,
                    spacingFemto
                )
            }
            subtitleContainer.visibility = View.VISIBLE
            subtitle.visibility = View.VISIBLE
            if (it.iconStart == null && it.iconEnd == null) {
                val subtitleTextData = TextData3.factory.fromTextModel(
                    48,
                    data.subtitleData,
                    color = R.color.sushi_white,
                    maxLines = 2
                )
                ViewUtils.applyTextData(
                    subtitle,
                    subtitleTextData
                )

                val fontSizeSubTitle = it.textSize?.let {
                    if (it.weight.isNullOrEmpty()) {
                        48
                    } else {
                        ViewUtils.buildTextSize(it)
                    }
                } ?: 48
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    subtitle,
                    context.resources.getDimensionPixelOffset(ZTextView.styleHelper.textSizeResFor(40)),
                    context.resources.getDimensionPixelOffset(ZTextView.styleHelper.textSizeResFor(fontSizeSubTitle)),
                    1,
                    TypedValue.COMPLEX_UNIT_PX
                )

                requestLayout()
            } else {
                // Only one icon is drawn. The start icon wins whenever its code is non-blank;
                // otherwise the end icon code is used. Text size defaults to 13, icon size to 12,
                // and lines to 2.
                val isPrefix = it.iconStart?.trimmedCode.isNullOrBlank().not()
                ViewUtils.applyTextWithIconsDefaults(
                    subtitle,
                    isPrefix,
                    if (isPrefix) it.iconStart?.trimmedCode.orEmpty() else it.iconEnd?.trimmedCode.orEmpty(),
                    it.text.orEmpty(),
                    textSize = ViewUtils.getDimenPixels(
                        ZTextView.styleHelper.textSizeResFor(it.textSize?.let { ViewUtils.buildTextSize(it) } ?: 13),
                        context
                    ).toFloat(),
                    textColor = ViewUtils.resolveColorData(context, it.colorData)
                        ?: ContextCompat.getColor(context, R.color.sushi_black),
                    spanColorIcon = null,
                    iconSize = it.textSize?.let { ViewUtils.buildTextSize(it) } ?: 12,
                )
                subtitle.maxLines = it.maxLines ?: 2
            }
        } ?: run {
            subtitle.visibility = View.GONE
            subtitleContainer.visibility = View.GONE
        }

        // The icon color comes from the start icon's color, then the end icon's color, then white
        // when neither resolves.
        val subtitle2Color = ViewUtils.resolveColorData(
            subtitle2.context,
            data.subtitle2Data?.iconStart?.color
        ) ?: ViewUtils.resolveColorData(subtitle2.context, data.subtitle2Data?.iconEnd?.color)

        subtitle2.compoundDrawablePadding =
            subtitle2.resources.getDimensionPixelOffset(R.dimen.size_3)

        val spannedText = ViewUtils.parseMarkdownTextDefaults(
            subtitle2.context,
            data.subtitle2Data?.text,
            false
        )

        // The markdown-parsed text gets both icons as prefix and suffix, with white as the default
        // color. The text color is also set on the view below, so unspanned text gets the same
        // color.
        subtitle2.text = ViewUtils.buildSpannedText(
            context = subtitle2.context,
            spannedString = spannedText,
            spanColorText = ViewUtils.resolveColorData(
                subtitle2.context,
                data.subtitle2Data?.colorData
            ) ?: subtitle2.resources.getColor(R.color.sushi_white),
            suffixTextRes = data.subtitle2Data?.iconEnd?.trimmedCode,
            prefixTextRes = data.subtitle2Data?.iconStart?.trimmedCode,
            textSize = subtitle2.textSize,
            colors = intArrayOf(
                subtitle2Color ?: ContextCompat.getColor(subtitle2.context, R.color.sushi_white)
            ),
            sizes = floatArrayOf(
                subtitle2.resources.getDimension(R.dimen.sushi_textsize_100),
            )
        )

        val subtitle2TextColor = ViewUtils.resolveColorData(
            subtitle2.context,
            data.subtitle2Data?.colorData
        )

        subtitle2.setTextColor(
            subtitle2TextColor ?: subtitle2.resources.getColor(R.color.sushi_white)
        )
        // As with the title, the size counts only with a non-empty weight, else 22. Subtitle2 then
        // auto-sizes between the sizes for 20 and this value, with one line unless maxLines is
        // given.
        val fontSizeSubtitle2 = data.subtitle2Data?.textSize?.let {
            if (data.subtitle2Data?.textSize?.weight.isNullOrEmpty()) {
                22
            } else {
                ViewUtils.buildTextSize(it)
            }
        } ?: 22
        subtitle2.maxLines = data.subtitle2Data?.maxLines ?: 1
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            subtitle2,
            subtitle2.context.resources.getDimensionPixelOffset(ZTextView.styleHelper.textSizeResFor(20)),
            subtitle2.context.resources.getDimensionPixelOffset(ZTextView.styleHelper.textSizeResFor(fontSizeSubtitle2)),
            1,
            TypedValue.COMPLEX_UNIT_PX
        )
        subtitle2.requestLayout()

        val subtitle3TextData = TextData3.factory.fromTextModel(
            23,
            data.subtitle3Data
        )
        ViewUtils.applyTextData(
            subtitle3,
            subtitle3TextData
        )

        // A non-empty animation fallback URL replaces the static image with a Lottie animation. A
        // repeat count of -1 means infinite; otherwise the data's count or 0 is used. A non-empty
        // plain URL loads the image instead, and with neither both views are hidden.
        data.imageData?.let {
            val animationData = it.animation
            val fallbackUrl = animationData?.fallback
            if (fallbackUrl?.url.isNullOrEmpty().not()) {
                image.visibility = View.GONE
                lottieView.visibility = View.VISIBLE
                lottieView.setAnimationFromUrl(fallbackUrl?.url)
                lottieView.setRepeatCount(
                    if (animationData?.infinite == true) {
                        -1
                    } else {
                        animationData?.repeatCount ?: 0
                    }
                )
                lottieView.playAnimation()
                // The posted block runs after setData returns, so it copies the image size set
                // just below, not the size from before this bind.
                lottieView.post {
                    // Match the animation's size to the image slot once laid out
                    lottieView.layoutParams = lottieView.layoutParams?.apply {
                        width = image.layoutParams?.width ?: width
                        height = image.layoutParams?.height ?: height
                    }
                }
            } else if (it.url.isNotEmpty()) {
                lottieView.visibility = View.GONE
                ViewUtils.loadImageOrHide(image, it, null)
            } else {
                lottieView.visibility = View.GONE
                image.visibility = View.GONE
            }

            val layoutParams = image.layoutParams

            // Given a height in dp, the width follows as height × ratio. Otherwise the width is
            // imageWidth and the height is imageWidth / ratio. For example, a 328 px width with
            // ratio 2 gives a height of 164. The params are changed in place.
            layoutParams?.let { params ->
                val aspectRatio: Float = it.aspectRatio ?: aspectRatio
                it.height?.let{
                    params.height = it.dpIntToPixels()
                    params.width = (params.height * aspectRatio).toInt()
                }?: run{
                    params.height = (imageWidth / aspectRatio).toInt()
                    params.width = imageWidth
                }
            }
            // Centering pins the image to the parent top with a base-spacing end margin. Otherwise
            // its top constraint is removed and the end margin is dimen_0. Both edits go through a
            // fresh clone of root, then applyTo.
            constraintSet.clone(root)
            if (data.shouldCenterRightImage == true) {
                constraintSet.connect(image.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.connect(
                    image.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                    image.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                )
            } else {
                constraintSet.clear(image.id, ConstraintSet.TOP)
                constraintSet.connect(
                    image.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                    image.resources.getDimensionPixelSize(R.dimen.dimen_0)
                )
            }
            constraintSet.applyTo(root)
        } ?: run {
            lottieView.visibility = View.GONE
            image.visibility = View.GONE
        }

        // The button label takes its text and, when they resolve, its color and a background with
        // size_4 rounded corners. It is hidden without button data.
        val buttonData = data.buttonData
        if (buttonData != null) {
            buttonText.visibility = View.VISIBLE
            buttonText.setTextViewType(42)
            buttonText.text = buttonData.text
            buttonText.setTextViewType(42)
            ViewUtils.resolveColorData(context, buttonData.color)?.let {
                buttonText.setTextColor(it)
            }
            ViewUtils.resolveColorData(buttonText.context, buttonData.bgColor)?.let {
                ViewUtils.setCornerRadiusBackground(
                    buttonText.context.resources.getDimension(R.dimen.size_4),
                    it,
                    buttonText
                )
            }
        } else {
            buttonText.visibility = View.GONE
        }

        // Only one timer tag is shown. leftTimer takes priority and hides the right tag and
        // triangle. A right timer flips and rotates the triangle before binding and then forces it
        // visible. With no timer, both tags and the triangle are hidden.
        if (data.leftTimer != null) {
            val timerData: TimerData? = data.leftTimer
            bindTimerTag(
                timerData ?: return,
                leftTag
            )
            rightTag.visibility = View.GONE
            tagTriangleView.visibility = View.GONE

        } else {
            if (data.rightTimer != null) {
                val timerData: TimerData? = data.rightTimer
                tagTriangleView.rotationY = 180f
                tagTriangleView.rotation = 90f
                bindTimerTag(
                    timerData ?: return,
                    rightTag
                )
                tagTriangleView.visibility = View.VISIBLE
            } else {
                rightTag.visibility = View.GONE
                tagTriangleView.visibility = View.GONE
            }
            leftTag.visibility = View.GONE
        }
        // A gradient background gets the card's corner radius and, when a border color is set, a
        // pico-width stroke. These are written into the data's gradient object before it is
        // applied to root. Without a gradient, a corner radius gives a solid background with theme
        // colors as defaults; with neither, root has no background.
        data.gradientColorData?.let {
            data.cornerRadius?.let { cornerRadius ->
                ViewUtils.applyOutlineOffset(image, cornerRadius.dpIntToPixels().toFloat())
                it.cornerRadius = cornerRadius.dpIntToPixels().toFloat()
            }
            data.borderColor?.let { borderColor ->
                it.strokeColor = ColorResolver.create(borderColor)
                it.strokeWidth = (
                    resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                )
            }
            ViewUtils.setGradientBackground(
                root,
                it,
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            )
        } ?: run {
            data.cornerRadius?.let { cornerRadius ->
                ViewUtils.applyOutlineOffset(image, cornerRadius.dpIntToPixels().toFloat())
                ViewUtils.setSolidBackgroundWithDefaults(
                    root,
                    bgColor = ViewUtils.resolveColorData(context, data.snippetBgColor)
                        ?: ThemeUtils.getThemeColor(R.attr.themeColor050, context),
                    radius = cornerRadius.dpIntToPixels().toFloat(),
                    strokeColor = ViewUtils.resolveColorData(context, data.borderColor)
                        ?: ThemeUtils.getThemeColor(R.attr.themeColor100, context),
                    strokeWidth = resources.getDimensionPixelSize(
                        R.dimen.sushi_spacing_pico
                    )
                )
            } ?: run {
                root.background = null
            }
        }
        // Only works once bgImage has been measured, for example when a view is rebound; on a
        // first bind the width is 0 and the height is left alone. A measured width of 1000 with
        // ratio 2.5 gives a height of 400.
        if (bgImage.measuredWidth != 0) {
            if (data.bgImageData?.aspectRatio != null) {
                var layoutParams = bgImage.layoutParams
                layoutParams.height =
                    (bgImage.measuredWidth / (data.bgImageData?.aspectRatio ?: 1f)).toInt()
                bgImage.layoutParams = layoutParams
            }
        }
        ViewUtils.loadImageOrHide(bgImage, data.bgImageData, null)
        ViewUtils.setMarginsDefaults(leftContainer, R.dimen.size_12)

        // The previous load listener is removed before a new one is added, so rebinding does not
        // stack listeners. The URL is set last, so the listener is in place when the composition
        // loads and starts playback.
        data.bgAnimation?.let {
            val fallbackUrl = it.fallback
            bgLottieView.visibility = View.VISIBLE
            bgLottieView.setRepeatCount(
                if (fallbackUrl.infinite == true) {
                    -1
                } else {
                    fallbackUrl.repeatCount ?: 0
                }
            )
            bgLottieView.removeAllLottieOnCompositionLoadedListener()
            bgLottieView.addLottieOnCompositionLoadedListener {
                bgLottieView.playAnimation()
            }
            bgLottieView.setAnimationFromUrl(fallbackUrl.url)
        } ?: run {
            bgLottieView.visibility = View.GONE
        }

        // The same data-driven corner radii go to the card and to every image and animation layer
        // in it.
        listOf(root, bgImage, bgLottieView, lottieView)
            .forEach {
                ViewUtils.applyCornerRadii(it,data)
            }

    }

    /**
     * Runs after the property initializers above, which already read dimensions from context. It
     * inflates the layout, caches the child views, and sets the card to full width and
     * wrap-content height.
     */
    init {
        inflate(ctx, R.layout.layout_v2_image_text_snippet_type_53, this)
        bgImage = findViewById(R.id.bgImage)
        bgLottieView = findViewById(R.id.bgLottieView)
        buttonText = findViewById(R.id.buttontext)
        image = findViewById(R.id.image)
        leftContainer = findViewById(R.id.leftContainer)
        leftTag = findViewById(R.id.leftTag)
        lottieView = findViewById(R.id.lottieView)
        rightTag = findViewById(R.id.rightTag)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        tagTriangleView = findViewById(R.id.tag_triangle_view)
        title = findViewById(R.id.title)
        titleLeftImage = findViewById(R.id.title_left_image)
        subtitleContainer = findViewById(R.id.subtitle_container)
        subtitle3 = findViewById(R.id.subtitle3)
        tiltedView = findViewById(R.id.tiltedView)
        root = findViewById(R.id.root)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setOnClickListener {
            snippetData?.let { data ->
                interaction?.v2ImageTextSnippetType53SnippetClick(data)
            }
        }

        // Clipping is turned off on root, the tilted view and this view, so children and the
        // margins set in setData can draw outside their parents' bounds.
        ViewUtils.disableClipChildren(root)
        ViewUtils.disableClipChildren(tiltedView)
        clipChildren = false
        clipToPadding = false
    }
}
