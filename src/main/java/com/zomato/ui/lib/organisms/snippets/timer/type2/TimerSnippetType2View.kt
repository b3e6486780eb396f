/*
 * Shows a countdown snippet made of a progress bar and number counting down whole seconds, a
 * title, a subtitle that can embed the remaining seconds, and up to two buttons. setData stores
 * the item, applies an optional rounded background and lets setupTimerData read the starting
 * seconds from the timer title. It then restarts a CountDownTimer that ticks each second. Each
 * tick lowers the bar, writes the remaining seconds back into the stored title and redraws the
 * number and subtitle. When the count ends, or starts at zero or below, finishTimer hands the
 * timer's click action to the ActionCallback.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ButtonClickListener
import com.elsavo.app.referral.ClickActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.LifecycleListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import java.util.concurrent.TimeUnit

class TimerSnippetType2View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?= null, defStyleAttr: Int= 0,val timerInteraction : ActionCallback? = null,
    val lifecycleObserver: ZLifecycleObserver? = null):FrameLayout(context, attrs, defStyleAttr),
    DataBindable<TimerSnippetDataType2> ,LifecycleListener {
    val pageSidePadding = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_page_side, context)
    val macroSpacing = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_macro, context)
    val nanoSpacing = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_nano, context)
    private val bottomButton : ZButton
    private val progressBar : ZProgressBar
    private val progressTimerText : ZTextView
    private val rightButton : ZButton
    private val subtitle : ZTextView
    private val title : ZTextView
    /**
     * This is the last item bound, and ticks and updateSubtitle read it rather than the argument
     * of setData.
     */
    private var snippetData: TimerSnippetDataType2?=null
    /**
     * At most one timer runs per view, because each bind and each finish cancels the previous one.
     */
    private var countDownTimer : CountDownTimer?= null

    /** Told when a button of the snippet is tapped, with the button's action and [index]. */
    var listener: ButtonInteraction? = null

    /** The position of this snippet, passed with its button taps. */
    var index: Int = 0

    /** The same position, under the name the other click listener reads. */
    val source: Int
        get() = index

    interface ButtonInteraction {
        fun onButtonClicked(clickAction: ActionItemData?, index: Int)
    }

    init {
        View.inflate(context, R.layout.layout_timer_snippet_type_2, this)
        bottomButton=findViewById(R.id.bottomButton)
        progressBar=findViewById(R.id.progressTimer)
        progressTimerText=findViewById(R.id.progressTimerText)
        rightButton=findViewById(R.id.rightButton)
        subtitle=findViewById(R.id.subtitle)
        title=findViewById(R.id.title)
        // Registering here lets onDestroy stop the timer when the observed lifecycle ends. Without
        // an observer the timer stops only through finishTimer or a new bind.
        lifecycleObserver?.addObserver(this)

    }

    /**
     * The title text is read as whole seconds. For "30" with maxTime null, initialTime becomes 30
     * and the bar's max, progress and secondary progress all become 30, so the bar starts full;
     * with maxTime 60 it starts half full. A value of 0 or less calls finishTimer and returns
     * before any colour or text is set. A null text leaves initialTime as it was.
     */
    private fun setupTimerData(data: TimerSnippetDataType2?) {
        data?.timerData?.title?.text?.let {
            if (it.toLong() > 0) {
                data.initialTime = it.toLong()
                progressBar.max = data.timerData.maxTime ?: data.initialTime.toInt()
                progressBar.progress=data.initialTime.toInt()
                // Secondary progress covers the whole bar, so the secondary tint shows as the
                // track behind the shrinking primary progress.
                progressBar.secondaryProgress=progressBar.max
            } else {
                finishTimer()
                return
            }
        }
        // Fall back to theme shades when the timer has no colours of its own
        val secondaryColor = data?.timerData?.secondaryColor ?: ColorData("theme", "200")
        val color = ViewUtils2.resolveColor(context, secondaryColor)
        color?.let { progressBar.secondaryProgressTintList= ColorStateList.valueOf(it.toInt()) }
        progressBar.setProgressColor(data?.timerData?.primaryColor ?: ColorData("theme", "500"))
        ViewUtils2.setTextData(
            progressTimerText, TextData3.TextDataFactory.fromTextModel(
                42,
                data?.timerData?.title,
                textColorRes = R.color.sushi_grey_900,
            )
        )
    }

    /**
     * Reports the end with the timer's click action, which may be null, then drops the timer. It
     * runs from onFinish and also from setupTimerData when the count starts at zero or below.
     */
    fun finishTimer() {
        timerInteraction?.onTimerFinish(snippetData?.timerData?.clickAction)
        countDownTimer?.cancel()
        countDownTimer = null
    }
    override fun setData(data : TimerSnippetDataType2?) {
        if(data == null) return
        // This is stored before setupTimerData, so a finishTimer call from there reports this
        // item's click action, and ticks of the new timer read this item.
        snippetData=data
        // The overlay is applied only when the flag is set to true
        if (data.shouldShowBGOverlay == true) {
            data.backgroundColor?.let {
                val color = ViewUtils2.resolveColor(
                        context, it
                    )
                color?.toInt()?.let {
                    val shape = GradientDrawable()
                    // The corners are rounded by 20 px, and the padding below keeps the content
                    // inside the coloured shape.
                    shape.cornerRadius = 20F
                    shape.setColor(it)
                    background= shape
                    setPadding(
                        pageSidePadding,
                        pageSidePadding,
                        pageSidePadding,
                        pageSidePadding,
                    )
                }
         }
        }
        setupTimerData(data)
        // Cancels any timer already running and starts a new one unless the timer has already
        // ended. The duration is initialTime seconds, e.g. 30 gives 30000
        // ms ticking every 1000 ms.
        countDownTimer?.cancel()
        countDownTimer = null
        // The timer is skipped only when the title text parses to 0 or less. A null text still
        // starts one, lasting initialTime seconds.
        if (data.timerData?.title?.text?.toLong()?.let { it <= 0 } != true) countDownTimer = object : CountDownTimer(data.initialTime * 1000, 1000L) {
            override fun onFinish() {
                finishTimer()
            }
            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished <= 0) {
                    this.onFinish()
                    return
                }

                if (millisUntilFinished <= 0) {
                    finishTimer()
                } else {
                    // toSeconds truncates, so 12500 ms left shows as 12.
                    val secondsIntervalAdjusted = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    progressBar.progress=secondsIntervalAdjusted.toInt()
                    progressTimerText?.let {
                        // Writing the remaining seconds back into the item's title means a later
                        // bind of the same item restarts from the seconds left rather than from
                        // the first value.
                        snippetData?.timerData?.title?.text = String.format("%d", secondsIntervalAdjusted)
                        val title = TextData3.TextDataFactory.fromTextModel(
                            42,
                            snippetData?.timerData?.title,
                            textColorRes = R.color.sushi_grey_900,
                        )
                        ViewUtils2.setTextData(it, title)
                    }
                    // The subtitle follows the count each second, while the title keeps the
                    // starting value formatted at bind time.
                    updateSubtitle(secondsIntervalAdjusted)
                }
            }
        }.start()

        data.titleData?.also {title->
            this.title.visibility=View.VISIBLE
            val str = title.text
            // The title is formatted once with initialTime, so "Ends in %s" with 30 gives "Ends in
            // 30".
            val titleText = formatCount(data.initialTime.toInt(), str)
                ViewUtils2.setTextData(
                this.title, TextData3.TextDataFactory.fromTextModel(
                    11,
                    title,
                    titleText,
                    textColorRes = R.color.sushi_grey_700
                )
            )
        } ?: run { this.title.visibility = View.GONE }

        updateSubtitle(data.initialTime)
        data.rightButtonData?.also {
            rightButton.visibility=View.VISIBLE
            rightButton.updateVisibility(it,R.dimen.dimen_0)
            rightButton.setPadding(nanoSpacing,macroSpacing,nanoSpacing,macroSpacing)
            // A listener is attached only when the button has a click action; otherwise the button
            // is made non-clickable.
            it.clickAction?.let {clickAction->
                rightButton.setOnClickListener(ClickActionListener(16, this, clickAction, it) )
            }?: run { rightButton.isClickable=false }
        }?:rightButton.run {
            visibility=View.GONE
        }
        data.bottomButtonData?.also {
            bottomButton.visibility=View.VISIBLE
            bottomButton.updateVisibility(it,R.dimen.dimen_0)

            // This follows the same rule as the right button, but uses ButtonClickListener in
            // place of ClickActionListener.
            it.clickAction?.let {clickAction->
                bottomButton.setOnClickListener(ButtonClickListener(16, this, clickAction, it) )
            }?: run { bottomButton.isClickable=false }
        }?:bottomButton.run {
            visibility=View.GONE
        }

    }
    companion object {
        /**
         * size is substituted only when str contains %s, so text without it comes back unchanged
         * and null stays null. For example, "Left: %s" with 5 gives "Left: 5".
         */
        fun formatCount(size: Int, str: String?): String? {
            return if (str != null && str.contains("%s")) {
                String.format(str, size)
            } else {
                str
            }
        }
    }

    /**
     * This is called at bind time with initialTime and on every tick with the seconds left. It
     * hides the subtitle when the stored item has none and limits it to two lines.
     */
    fun updateSubtitle(secondsIntervalAdjusted: Long) {
        snippetData?.subtitleData?.also {
            subtitle.visibility=View.VISIBLE
            ViewUtils2.setTextData(
                subtitle, TextData3.TextDataFactory.fromTextModel(
                    13,
                    it,
                    it.text?.let { it1 -> formatCount(secondsIntervalAdjusted.toInt(), it1) },
                    textColorAttr = R.attr.color_text_default,
                    maxLines = 2
                )
            )
        } ?: run { subtitle.visibility = View.GONE }

    }

    /**
     * Cancels the timer without calling finishTimer, so no finish callback is sent when the
     * lifecycle ends.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer =null
    }

    /**
     * None of these callbacks touches the timer, so it keeps counting while the lifecycle is
     * paused or stopped.
     */
    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }
    }
