/*
 * Renders a snippet card from ZV3ImageTextSnippetDataType13: background and rounded outline, an
 * optional top block with a countdown, a bordered image with tags, text rows and a button. setData
 * binds every view and, only while attached to a window, subscribes the view to the data's shared
 * SnippetTimer. onTick rewrites the hh:mm:ss cells, and onFinish runs resetTimer. The attach and
 * detach callbacks and onDestroy add and remove that subscription, so that a recycled or destroyed
 * view stops getting ticks. snippetData and the three time strings are shared by binding, ticking
 * and resetting.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.support.v4.media.ViewAndConcatHelpers
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.LifecycleListener
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.bindIconText as bindIconData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimensionFloat
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImageData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.setClickListenerWithData as setOnClickWithData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedStrokeBackground as setRoundedBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackgroundColor as setRoundedColorBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadius as setRoundedCornerOutline
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.ImageTextSnippetClickListener
import com.zomato.ui.lib.utils.SnippetTimer
import com.zomato.ui.lib.utils.setGradientBackground
import kotlin.jvm.internal.SharedKitHelpers

/**
 * interaction is stored but not read here, and lifecycleObserver is only used to register this
 * view for lifecycle callbacks.
 */
class ImageTextSnippetType13View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ActionCallback? = null,
    val lifecycleObserver: ZLifecycleObserver? = null
) : FrameLayout(context, attrs, defStyleAttr),
    DataBindable<ZV3ImageTextSnippetDataType13>,
    LifecycleListener,
    SnippetTimer.TimerListener {

      /**
       * Pixel width of the image border, used when the image data has no border width of its own.
       */
      private val strokeWidth = resources
        .getDimensionPixelOffset(R.dimen.dimen_point_five)
      /**
       * Fallback card corner radius when the data has no cornerRadius.
       */
      private val defaultRadius = getDimensionFloat(R.dimen.size24, context)
    /**
     * Corner radius of the stroked background drawn around the image container.
     */
    private val borderRadius = resources.getDimension(R.dimen.dimen_16)

    init {
        // Inflation must run before the findViewById initialisers below, since Kotlin runs
        // initialisers and init blocks in source order.
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_13, this)
    }

    private val rootContainer: ConstraintLayout? = findViewById(R.id.root_container)

    private val topTitle: ZTextView? = findViewById(R.id.top_title)
    private val topSubtitle: ZTextView? = findViewById(R.id.top_subtitle)

    private val imageContainer: FrameLayout? = findViewById(R.id.imageContainer)
    private val image: ZRoundedImageView? = findViewById(R.id.image)
    private val imageTag: ZTag? = findViewById(R.id.imageTag)
    private val bottomTag: ZTag? = findViewById(R.id.bottomTag)

    /**
     * Unlike its neighbours this is non-null, so it relies on the layout always containing
     * R.id.image1.
     */
    private val image1: ZRoundedImageView = findViewById(R.id.image1)
    private val title: ZTextView? = findViewById(R.id.title)
    private val subtitle: ZTextView? = findViewById(R.id.subtitle)

    private val subtitle1Icon: ZIconFontTextView? = findViewById(R.id.subtitle1_icon)
    private val subtitle1: ZTextView? = findViewById(R.id.subtitle1)

    private val rightTitle1: ZTextView? = findViewById(R.id.right_title_1)
    private val rightTitle2: ZTextView? = findViewById(R.id.right_title_2)
    private val rightTitle3: ZTextView? = findViewById(R.id.right_title_3)

    val button: ZButton? = findViewById(R.id.button)

    private val timerContainer: ConstraintLayout? = findViewById(R.id.timerContainer)
    private val timerTitle: ZTextView? = findViewById(R.id.timerTitle)
    private val timerHour: ZTextView? = findViewById(R.id.timerHour)
    private val timerMinute: ZTextView? = findViewById(R.id.timerMin)
    private val timerSecond: ZTextView? = findViewById(R.id.timerSec)
    private val timerSeparator1: ZTextView? = findViewById(R.id.timerSeparator1)
    private val timerSeparator2: ZTextView? = findViewById(R.id.timerSeparator2)

    /**
     * The timer this view is currently subscribed to; it is set only while the view is attached
     * and cleared on detach or rebind.
     */
    private var timerManager: SnippetTimer? = null

    /**
     * The bound data, read lazily by the click lambdas and timer code. resetTimer mutates it, so a
     * finished state survives rebinding the same object.
     */
    var snippetData: ZV3ImageTextSnippetDataType13? = null

    companion object {
        /**
         * Which entry of the image border colour list is used.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * These strings persist across setData calls, so a rebind shows the last ticked values (or
     * "00") until the next tick arrives.
     */
    private var hoursText: String? = "00"
    private var minutesText: String? = "00"
    private var secondsText: String? = "00"

    private val separatorText: String = ":"

    init {
        // Registers for onStart through onDestroy callbacks; only onDestroy acts.
        lifecycleObserver?.addObserver(this)

        rootContainer?.setPadding(
            context.resources.getDimensionPixelSize(R.dimen.dimen_12),
            context.resources.getDimensionPixelSize(R.dimen.size_20),
            context.resources.getDimensionPixelSize(R.dimen.dimen_12),
            context.resources.getDimensionPixelSize(R.dimen.dimen_12)
        )
        setBackgroundColor(resources.getColor(R.color.sushi_color_white))
        // Elevation shadow colours (API 28+), set with the elevation below: the same (view, grey 400,
        // grey 600) pair other snippets pass to ViewUtils2.applyAccessibilityFlags (see notes).
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            outlineAmbientShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
            outlineSpotShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
        }

        // The elevation is taken in pixels from the size_4 dimension and converted to float, as
        // elevation expects.
        elevation = resources.getDimensionPixelOffset(R.dimen.size_4).toFloat()

        // The data is supplied through a lambda, so a click reports whatever is bound at click
        // time, not at init.
        setOnClickWithData(this@ImageTextSnippetType13View, { snippetData }, SnippetClickListener(this, 12))

        // The button's click reads button.currentData at click time, the data last given to the
        // button by updateVisibility.
        button?.let { setOnClickWithData(it, { button?.currentData }, ImageTextSnippetClickListener(this, 8)) }
    }

    /**
     * Null data only clears snippetData and any subscription; views keep their previous content.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType13?) {
        snippetData = data
        // While attached, the previous item's subscription is dropped first, so a recycled view
        // never ticks for an old timer. When detached, onDetachedFromWindow already did this.
        if (isAttachedToWindow) {
            timerManager?.removeSubscriber(this)
            timerManager = null
        }
        if (data == null) {
            return
        }
        // A finished timer leaves the whole card unclickable; a missing or false flag keeps it
        // clickable.
        isClickable = data.isTimerFinished != true

        // A dp radius is converted to px, e.g. 12 dp at density 2 gives 24 px; null falls back to
        // defaultRadius.
        data.cornerRadius.let {
            setRoundedCornerOutline(
                it?.dpToPx()?.toFloat() ?: defaultRadius,
                0,
                this@ImageTextSnippetType13View
            )
        }

        // The gradient is drawn on this view itself, while the plain bgColor path below styles
        // rootContainer instead.
        if (snippetData?.bgGradient != null) {
            snippetData?.let { currentData ->
                currentData.bgGradient?.let { gradient ->
                    gradient.cornerRadius = currentData.cornerRadius?.dpToPx()?.toFloat() ?: defaultRadius
                    // GradientDrawable radii take an x and y value per corner, so eight equal
                    // entries round all four corners alike.
                    val cornerRadii = floatArrayOf(
                        gradient.cornerRadius,
                        gradient.cornerRadius,
                        gradient.cornerRadius,
                        gradient.cornerRadius,
                        gradient.cornerRadius,
                        gradient.cornerRadius,
                        gradient.cornerRadius,
                        gradient.cornerRadius
                    )
                    // The border colour falls back to corn 100 when borderColor is absent or
                    // cannot be resolved.
                    setGradientBackground(
                        this@ImageTextSnippetType13View,
                        gradient,
                        cornerRadii,
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        resolveColor(context, snippetData?.borderColor)
                            ?: ContextCompat.getColor(context, R.color.sushi_corn_100),
                        getDimensionFloat(R.dimen.dimen_point_five, context)
                    )
                }
            }
        } else {
            // An unresolvable bgColor falls back to black; with no bgColor at all, rootContainer's
            // background is cleared so a recycled view keeps no old colour.
            snippetData?.bgColor?.let {
                rootContainer?.let { root ->
                    setRoundedBackgroundWithStroke(
                        root,
                        resolveColor(context, it) ?: ContextCompat.getColor(context, R.color.sushi_black),
                        snippetData?.cornerRadius?.dpToPx()?.toFloat() ?: context.resources.getDimension(R.dimen.size24),
                        resolveColor(context, snippetData?.borderColor)
                            ?: ContextCompat.getColor(context, R.color.sushi_corn_100),
                        getDimensionFloat(R.dimen.dimen_point_five, context).toInt()
                    )
                }
            } ?: rootContainer?.run {
                background = null
            }
        }

        // This shadows the field with a non-null local, so later reads in this block cannot see a
        // concurrent change to the field.
        snippetData?.let { snippetData ->
            snippetData.topContainer?.apply {
                topTitle.bindTextData(title)
                topSubtitle.bindTextData(subtitle)
                // The timer block is shown only when the top container carries timer data. Its
                // cells show the current time strings, and later ticks change only their text.
                if (timer != null) {
                    timerContainer?.visibility = View.VISIBLE
                    timerContainer?.let {
                        setRoundedColorBackground(
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                            resolveColor(context, timer?.bgColor)
                                ?: ContextCompat.getColor(context, R.color.color_black),
                            it
                        )
                    }
                    // The timer title defaults to black text when its data gives no colour.
                    timerTitle?.bindTextData(
                        ZTextData.create(42, timer?.titleData, defaultTextColor = R.color.color_black)
                    )
                    // The true flag gives the digit cells their rounded background.
                    timerHour.bindTimerText(hoursText, true)
                    timerMinute.bindTimerText(minutesText, true)
                    timerSecond.bindTimerText(secondsText, true)
                    // The false flag leaves the separators unstyled apart from the text.
                    timerSeparator1.bindTimerText(separatorText, false)
                    timerSeparator2.bindTimerText(separatorText, false)
                } else {
                    timerContainer?.visibility = View.GONE
                }
            } ?: run {
                // With no top container the whole top block is hidden, including the countdown.
                topTitle?.visibility = View.GONE
                topSubtitle?.visibility = View.GONE
                timerContainer?.visibility = View.GONE
            }

            // Despite its name, this holds the image border width in px; null means fall back to
            // strokeWidth.
            val cornerRadius = snippetData.imageData?.border?.width?.let {
                com.google.android.gms.internal.clearcut.BorderDpConverter.dpToPx(it)
            }
            imageContainer.let { container ->
                snippetData.imageData?.let { imageData ->
                    container?.visibility = View.VISIBLE
                    // One width drives both the padding and the stroke, so the image sits just
                    // inside the drawn border.
                    val borderWidth = strokeWidth
                    container?.setPadding(
                        cornerRadius ?: borderWidth,
                        cornerRadius ?: borderWidth,
                        cornerRadius ?: borderWidth,
                        cornerRadius ?: borderWidth
                    )

                    container?.let {
                        // A transparent fill keeps only the stroke visible; the stroke colour is
                        // the first border colour, else gold 500.
                        setRoundedBackgroundWithStroke(
                            it,
                            context.resources.getColor(R.color.color_transparent),
                            borderRadius,
                            resolveColor(context, imageData.border?.colors?.let { colors ->
                                getSafely(DEFAULT_INDEX, colors)
                            }) ?: resources.getColor(R.color.sushi_gold_500),
                            (cornerRadius ?: borderWidth)
                        )
                    }
                    // The inner image view and both tags are bound only when imageData exists;
                    // otherwise the elvis below hides the container.
                    loadImageData(image, snippetData.imageData, null)
                    imageTag?.bindTagIfTextPresent(snippetData.tagData,
                        R.color.sushi_purple_500,
                        textColor = R.color.sushi_white
                    )
                    // The container stays visible only when the bottom tag view exists
                    bottomTag?.bindTagIfTextPresent(snippetData.bottomTagData,
                        R.color.sushi_blue_500,
                        textColor = R.color.sushi_white
                    )
                }
            } ?: imageContainer?.let { it.visibility = View.GONE }

            // These views are bound unconditionally, so each binder receives possibly null data
            // and decides its own visibility.
            loadImageData(image1, snippetData.image1, null)
            title.bindTextData(snippetData.titleData)
            subtitle.bindTextData(snippetData.subtitleData)

            subtitle1Icon.bindIconData(snippetData.subtitle1IconData)
            subtitle1.bindTextData(snippetData.subtitle1Data)

            rightTitle1.bindTextData(snippetData.rightTitle1Data)
            rightTitle2.bindTextData(snippetData.rightTitle2Data)
            rightTitle3.bindTextData(snippetData.rightTitle3Data)

            // A running timer shows button; a finished timer, or no timer at all, shows button2
            // and may hide the third right title.
            if (snippetData.timerObject != null && snippetData.isTimerFinished != true) {
                button?.updateVisibility(snippetData.button, R.dimen.dimen_0)
            } else {
                button?.updateVisibility(snippetData.button2, R.dimen.dimen_0)
                if (snippetData.shouldHideRightTitle3 == true) {
                    rightTitle3?.visibility = View.GONE
                }
            }

            // Subscribing waits for attachment; a detached view subscribes later in
            // onAttachedToWindow using the same checks.
            if (isAttachedToWindow) {
                snippetData.timerObject?.let { timer ->
                    timerManager = timer
                    // A timer no longer held in SnippetTimer.timerMap is treated as ended, just
                    // like an explicit finished flag.
                    if (snippetData.isTimerFinished != true &&
                        SnippetTimer.timerMap.containsValue(timer)) {
                        timer.addSubscriber(this)
                    } else {
                        // resetTimer marks the data finished and swaps to button2, so the rebound
                        // card shows its ended state at once.
                        resetTimer()
                    }
                }
            }
        }
    }

    override fun onStart() {
      // Do nothing
    }

    override fun onPause() {
      // Do nothing
    }

    /**
     * Drops the tick subscription when the observed lifecycle is destroyed, even if the view is
     * still attached.
     */
    override fun onDestroy() {
        timerManager?.removeSubscriber(this)
    }

    override fun onStop() {
      // Do nothing
    }

    override fun onResume() {
       // Do nothing
    }

    // Digit cells get a rounded background; separators only get the text style
    private fun ZTextView?.bindTimerText(timerText: String?, showTimer: Boolean?) {
        // The background colour comes from the timer's textContainer, with grey 500 as fallback,
        // and is reapplied on each bind.
        this?.takeIf { showTimer == true }?.let {
            setRoundedColorBackground(
                this@ImageTextSnippetType13View.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resolveColor(
                    this@ImageTextSnippetType13View.context,
                    snippetData?.topContainer?.timer?.textContainer?.bgColor
                ) ?: ContextCompat.getColor(this@ImageTextSnippetType13View.context, R.color.sushi_grey_500),
                it
            )
        }
        // Every cell, including the separators, gets its text and the timer's optional text
        // gradient.
        this?.let {
            applyTextData(it, ZTextData.create(44, TextData(timerText,
                gradient = snippetData?.topContainer?.timer?.textContainer?.textGradient)))
        }
    }

    /**
     * Called on each tick with the remaining milliseconds, and with zero from resetTimer.
     */
    private fun updateTimer(millis: Long) {
        // Integer division drops the sub-second part, e.g. 3 725 999 ms gives 3725 s.
        val seconds = millis / 1000
        // Hours are not capped, so 3725 s gives "1", padded to "01" below, while 360 000 s gives
        // "100" and stays three digits.
        hoursText = (seconds / 3600).toString()
        minutesText = SharedKitHelpers.countdownMinutes(seconds).toString()
        secondsText = SharedKitHelpers.countdownSeconds(seconds).toString()
        // Values under 10 get a leading zero so each cell always shows at least two characters.
        hoursText?.let {
            if (it.toInt() < 10) {
                hoursText = ViewAndConcatHelpers.concatTwo("0", it)
            }
        }
        minutesText?.let {
            if (it.toInt() < 10) {
                minutesText = ViewAndConcatHelpers.concatTwo("0", it)
            }
        }
        secondsText?.let {
            if (it.toInt() < 10) {
                secondsText = ViewAndConcatHelpers.concatTwo("0", it)
            }
        }
        // Only text is updated on ticks; the cell backgrounds set in setData stay as they are.
        timerHour?.text = hoursText
        timerMinute?.text = minutesText
        timerSecond?.text = secondsText
        timerSeparator1?.text = separatorText
        timerSeparator2?.text = separatorText
    }

    /**
     * Shared end-of-timer path for onFinish, an unregistered timer, and data already marked
     * finished.
     */
    private fun resetTimer() {
        // This writes back into the bound data object, so binding the same object again keeps the
        // card in its finished state.
        snippetData?.isTimerFinished = true
        timerManager?.removeSubscriber(this)
        // Snippet clicks stay disabled after the timer ends. setData sets this again from the
        // bound data.
        isClickable = false
        // The same button2 and rightTitle3 rules that setData applies when the timer is not
        // running.
        button?.updateVisibility(snippetData?.button2, R.dimen.dimen_0)
        if (snippetData?.shouldHideRightTitle3 == true) {
            rightTitle3?.visibility = View.GONE
        }
        // Zero remaining time sets the hour cell to "00" and rewrites the other cells through the
        // same formatting path.
        updateTimer(0)
    }

    /**
     * Mirrors the subscription step of setData for views bound while detached, such as before
     * RecyclerView attaches them.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        snippetData?.let {
            if (it.timerObject != null) {
                timerManager = it.timerObject
                // Subscribe only while the shared timer is still running
                if (it.isTimerFinished != true &&
                    SnippetTimer.timerMap.containsValue(timerManager)) {
                    timerManager?.addSubscriber(this)
                } else {
                    resetTimer()
                }
            }
        }
    }

    /**
     * Clearing timerManager here lets setData skip its own unsubscribe while the view is detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timerManager?.removeSubscriber(this)
        timerManager = null
    }

    /**
     * Fired by the shared timer when the countdown ends.
     */
    override fun onFinish(timerData: TimerData) {
        resetTimer()
    }

    /**
     * Each tick only reformats the time text.
     */
    override fun onTick(millis: Long, timerData: TimerData) {
        updateTimer(millis)
    }
}
