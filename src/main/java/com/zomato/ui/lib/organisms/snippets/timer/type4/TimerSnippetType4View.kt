/*
 * Renders a snippet card with a top image and title, up to two middle tag items, a bottom-left
 * tag, a button and an optional countdown bar. setData binds every section and stops any running
 * timer. When timer data is present, it splits the timer title around '$' and starts a
 * TimerCountDownTimer, whose ticks come back through updateTimerTitle into setTimerTitleText. The
 * countDownTimer reference is shared by startTimer, setData, window attach and detach, and the
 * lifecycle callbacks. A timer is created only when the reference is null, and detach, pause and
 * destroy clear it, so a later attach or resume restarts the countdown from the stored expiry.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type4

import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyCornerBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import com.zomato.ui.atomiclib.utils.bind
import com.zomato.ui.atomiclib.utils.ViewUtils2.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveColorToken
import com.zomato.ui.atomiclib.utils.resolveDimen
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setTextDataDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.organisms.snippets.savings.type2.SnippetClickDispatcher
import com.zomato.ui.lib.utils.setImageDimensions
import com.zomato.ui.lib.utils.hide

class TimerSnippetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TimerSnippetType4Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataBindable<TimerSnippetDataType4>,
    AttachAwareViewRenderer,
    LifecycleEventObserver {
    private val topContainer: ConstraintLayout?
    private val image: ZRoundedImageView?
    private val title: ZTextView?
    private val middleContainer: LinearLayout?
    private val firstImage: ZRoundedImageView?
    private val firstTitle: StaticTextView?
    private val secondImage: ZRoundedImageView?
    private val secondTitle: StaticTextView?
    private val bottomLeftTagPrefixImage: ZRoundedImageView?
    private val bottomLeftTagText: StaticTextView?
    private val button: ZButton?
    private val bottomContainer: LinearLayout?
    private val timerText: StaticTextView?
    internal var data: TimerSnippetDataType4? = null
    private val cornerRadii: FloatArray
    private val cornerStrokeWidth: Int
    /**
     * These hold the text before and after the '$' placeholder in the timer title. setData sets
     * them, and every tick wraps the countdown text between them.
     */
    private var prefixText: String = ""
    private var suffixText: String = ""

    /**
     * This is also the multiplier that turns expiredTimeStamp into milliseconds in startTimer, so
     * the timestamp is read as seconds since the epoch.
     */
    val tickIntervalMillis: Long = 1000L
    private val transparentColor: Int
    private val primaryButtonBackgroundColor: Int
    /**
     * This is non-null from startTimer until setData, detach, pause or destroy clears it. It is
     * not cleared when the countdown finishes, so startTimer does not start a new timer until one
     * of those clears it.
     */
    private var countDownTimer: CountDownTimer? = null
    private val macroCornerRadii: FloatArray
    /**
     * Assigned by the renderer. setData registers this view on the owner's lifecycle so that
     * ON_RESUME, ON_PAUSE and ON_DESTROY reach onStateChanged.
     */
    var parentLifeCycleOwner: LifecycleOwner? = null
    /**
     * Builds prefix + countdown + suffix and colours only the countdown. The colour comes from the
     * timer title data and falls back to the red 500 token when that colour does not resolve.
     */
    private fun setTimerTitleText(text: String) {
        val timerTitleColor = resolveColor(
            context, data?.timerContainerData
                ?.timerTitleData
                ?.color
        )
            ?: resolveColorToken(context, ColorToken.COLOR_BASE_RED_500)

        val spannableString = SpannableStringBuilder()
            .append(prefixText)
            .apply {
                // Kotlin evaluates arguments left to right, so the span start is the length after
                // the prefix and the end is the length after appending the text. With an
                // 8-character prefix and "2:05", the span covers 8 to 12.
                setSpan(
                    ForegroundColorSpan(timerTitleColor),
                    length,
                    append(text).length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            .append(suffixText)
        timerText?.text = spannableString
    }

    /**
     * Remaining time is expiredTimeStamp × 1000 minus the current time, so an expiry 90 s from now
     * gives 90000 ms. Null data or a missing expiry gives 0.
     */
    fun startTimer() {
        var timerVal = data?.timerContainerData
            ?.expiredTimeStamp
            ?.let { it * tickIntervalMillis - System.currentTimeMillis() } ?: 0L
        // A remaining time at or below 0 hides the timer text and starts a zero-length timer. A
        // zero-length CountDownTimer goes straight to onFinish, which still reports the completion
        // actions.
        if (timerVal <= DEFAULT_INT) {
            timerText?.hide()
            timerVal = 0L
        }
        // Attach, resume and setData all call startTimer, and this check keeps them from running
        // two timers at once.
        if (countDownTimer == null) {
            // Initialize the timer
            countDownTimer = TimerCountDownTimer(
                this,
                timerVal,
                tickIntervalMillis
            ).start()
        }
    }

    override fun onAttachToWindow() {
        startTimer()
    }

    /**
     * The timer is cancelled before the reference is dropped so the old timer stops calling back
     * into this view. The next attach creates a fresh timer.
     */
    override fun onDetachFromWindow() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Pause and destroy stop the countdown the same way detach does. Resume restarts it from the
     * stored expiry, so the shown time catches up with the time spent paused. All other events are
     * ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                startTimer()
            }

            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_DESTROY -> {
                countDownTimer?.cancel()
                countDownTimer = null
            }
            else -> Unit
        }
    }

    override fun setData(data: TimerSnippetDataType4?) {
        // Any running timer is cancelled before the reference is dropped, so it stops ticking on
        // this view.
        countDownTimer?.cancel()
        countDownTimer = null
        this.data = data
        // Null data returns before anything is rebound or the lifecycle observer is re-registered.
        // Only the timer has been stopped at this point.
        if (data == null) {
            return
        }
        // The image falls back to an aspect ratio of 1 when none is given.
        image?.setImageDimensions(data.imageData, data.imageData?.aspectRatio ?: 1f, R.dimen.size_62)
        image?.bind(data.imageData, null)
        title?.setTextDataDefaults(
            with(TextData.factory) {
                fromTextModel(33, data.titleData)
            }
        )

        val middleItems = data.middleContainer
        // Only the first two middle items are shown. A slot for which getOrNull yields null is
        // hidden by bindOptionalItem.
        if (middleItems != null) {
            middleContainer?.visibility = View.VISIBLE
            bindOptionalItem(getOrNull(0, middleItems), firstTitle, firstImage)
            bindOptionalItem(getOrNull(1, middleItems), secondTitle, secondImage)
        } else {
            middleContainer?.visibility = View.GONE
        }

        bindOptionalItem(data.bottomLeftTagData, bottomLeftTagText, bottomLeftTagPrefixImage)

        // The root view and the top container get the same background colour, radii and border
        // colour. Both fall back to transparent when a colour does not resolve.
        val bgColor = resolveColor(context, data.snippetBGColorData) ?: transparentColor
        applyBackground(
            view = this,
            bgColor = bgColor,
            cornerRadii = cornerRadii,
            strokeColor = resolveColor(context, data.snippetBorderColor)
                ?: transparentColor,
            strokeWidth = cornerStrokeWidth
        )
        // Top Container
        applyBackground(
            view = topContainer,
            bgColor = bgColor,
            cornerRadii = cornerRadii,
            strokeColor = resolveColor(context, data.snippetBorderColor)
                ?: transparentColor,
            strokeWidth = cornerStrokeWidth
        )

        // Button
        button?.run {
            updateVisibility(data.buttonData, R.dimen.dimen_0)
            // The button's own background is cleared here, then replaced below by the primary
            // colour with the smaller macro radii and no stroke.
            background = null
        }
        applyBackground(
            button,
            primaryButtonBackgroundColor,
            macroCornerRadii,
            transparentColor,
            0
        )

        // Timer container
        val timerData = data.timerContainerData
        if (timerData != null) {
            bottomContainer?.visibility = View.VISIBLE
            setRoundedBackground(
                bottomContainer,
                resolveColor(context, timerData.bgColorData) ?: transparentColor,
                cornerRadii
            )
            // The title is split at '$': the countdown goes between prefix and suffix
            val titleText = timerData.titleData?.text
            val index = titleText?.indexOfFirst { it == '$' }
            // cutIndex is the position of the '$' when there is one. With no '$' it is the full
            // length, so the whole title becomes the prefix, and with a null title it is 0. For
            // "Ends in $ min", the prefix is "Ends in " and the suffix " min"; the '$' itself is
            // skipped by cutIndex + 1.
            val cutIndex = index?.takeIf { it != -1 } ?: titleText?.length ?: 0
            prefixText = titleText?.substring(DEFAULT_INT, cutIndex).orEmpty()
            // Without a '$', cutIndex equals the length, so the check fails and the suffix is
            // empty.
            suffixText = titleText?.takeIf { cutIndex < it.length }
                ?.substring(cutIndex.inc()).orEmpty()
            // The raw title shows until the first tick replaces it with the formatted countdown.
            timerText?.setTextData(
                TextData.factory.fromTextModel(31, timerData.titleData)
            )
            // countDownTimer was cleared at the top of setData, so this always starts a new timer
            // for the new expiry.
            startTimer()
            bottomContainer?.let {
                // The container is pulled up by size_32 through the negative margin below, so it
                // overlaps the section above. The size_40 top padding keeps its content below that
                // overlap.
                it.setPadding(
                    it.paddingStart,
                    resolveDimen(R.dimen.size_40, context),
                    it.paddingEnd,
                    it.paddingBottom
                )
            }

            bottomContainer?.setMargins(
                top = resolveDimen(R.dimen.size_32, context)
                    .times(-1)
            )
        } else {
            bottomContainer?.visibility = View.GONE
        }

        // Removing the observer before adding it keeps a single registration when setData runs
        // many times on the same view.
        parentLifeCycleOwner?.lifecycle?.removeObserver(this)
        parentLifeCycleOwner?.lifecycle?.addObserver(this)
    }

    companion object {
        /**
         * Gives TimerCountDownTimer access to the private setTimerTitleText.
         */
        fun updateTimerTitle(view: TimerSnippetType4View, text: String) {
            view.setTimerTitleText(text)
        }

        /**
         * Binds a tag's title and image into a pair of views, with titles and images sized at
         * dimen_16. A null item hides both views.
         */
        fun bindOptionalItem(
            item: TagSnippetData?,
            text: StaticTextView?,
            image: ZRoundedImageView?
        ) {
            if (item != null) {
                text.setTextData(
                    with(TextData.factory) {
                        fromTextModel(20, item.title)
                    }
                )
                image?.setImageDimensions(
                    item.image,
                    item.image?.aspectRatio ?: 1f,
                    R.dimen.dimen_16
                )
                image?.bind(item.image, null)
            } else {
                text?.visibility = View.GONE
                image?.visibility = View.GONE
            }
        }

        const val DEFAULT_INT = 0
    }

    /**
     * Dimensions and colours are resolved before inflation. All eight entries of each radii array
     * are equal.
     */
    init {
        val cornerRadius = resolveDimen(R.dimen.sushi_spacing_base, context).toFloat()
        val macroCornerRadius = resolveDimen(R.dimen.sushi_spacing_macro, context).toFloat()
        cornerStrokeWidth = resolveDimen(R.dimen.corner_stroke_one, context)
        cornerRadii = floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )
        macroCornerRadii = floatArrayOf(
            macroCornerRadius,
            macroCornerRadius,
            macroCornerRadius,
            macroCornerRadius,
            macroCornerRadius,
            macroCornerRadius,
            macroCornerRadius,
            macroCornerRadius
        )
        transparentColor = ContextCompat.getColor(context, R.color.color_transparent)
        primaryButtonBackgroundColor =
            resolveColorToken(context, ColorToken.COLOR_BUTTON_PRIMARY_BACKGROUND)
        orientation = VERTICAL
        val view = inflate(context, R.layout.layout_timer_snippet_type_4, this)
        topContainer = view.findViewById(R.id.top_container)
        image = view.findViewById(R.id.image)
        title = view.findViewById(R.id.title)
        middleContainer = view.findViewById(R.id.middle_container)
        firstImage = view.findViewById(R.id.first_image)
        firstTitle = view.findViewById(R.id.first_title)
        secondImage = view.findViewById(R.id.second_image)
        secondTitle = view.findViewById(R.id.second_title)
        bottomLeftTagPrefixImage = view.findViewById(R.id.bottom_left_tag_prefix_image)
        bottomLeftTagText = view.findViewById(R.id.bottom_left_tag_text)
        button = view.findViewById(R.id.button)
        bottomContainer = view.findViewById(R.id.bottom_container)
        timerText = view.findViewById(R.id.timer_text)
        // The data lambda is read at click time, so clicks use the buttonData bound most recently
        // rather than the data present at construction.
        button?.let { it ->
            setClickListenerWithData(
                it,
                { data?.buttonData }, SnippetClickDispatcher(this, 15)
            )
        }
        setRoundedCorners(
            resolveDimen(R.dimen.sushi_corner_radius, context),
            0,
            image
        )
    }
}
