/*
 * Shows a countdown with hour, minute and second boxes, a title, a subtitle, a tag and an optional
 * Lottie animation. setData binds the texts and starts a CountDownTimer that is stored on the
 * bound data object, and each tick rewrites the digit views from the milliseconds left. When the
 * timer finishes, the view either plays the background animation or swaps in the bottom-container
 * content and calls interaction. Hosts forward lifecycle changes so the timer pauses below RESUMED
 * and restarts from endTime on resume. Every method reads the data field, so setData must run
 * first.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.SnippetClickListener
import com.zomato.ui.lib.utils.hide
import com.zomato.ui.lib.utils.show
import kotlin.jvm.internal.SharedKitHelpers

class TimerSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TimerInteraction? = null
) : ConstraintLayout (context, attrs, defStyleAttr), DataBindable<TimerSnippetType6Data>  {
    /**
     * Resolved once, on first use, and applied as the text size of the digits, separators and
     * subtitle whenever shouldScaleFont is true.
     */
    private val sizeDimen50 by lazy { ViewUtils.getDimenPx(R.dimen.size_50, context) }
    /**
     * Holds the bound model and also its running countDownTimer, so the timer state belongs to the
     * data object rather than to this view.
     */
    @JvmField
    var data: TimerSnippetType6Data? = null
    /**
     * Read lazily by the tag click setup in init, so it must be reassigned whenever the tag
     * content changes, as setData and showStaticContent do.
     */
    @JvmField
    var tagData: TagSnippetData? = null

    @JvmField
    val titleText: StaticTextView?
    @JvmField
    val subtitleText: StaticTextView?
    @JvmField
    val hourText: StaticTextView?
    @JvmField
    val hourTitle: StaticTextView?
    @JvmField
    val separator1: StaticTextView?
    @JvmField
    val minsText: StaticTextView?
    @JvmField
    val minsTitle: StaticTextView?
    @JvmField
    val separator2: StaticTextView?
    @JvmField
    val secondsText: StaticTextView?
    @JvmField
    val secondsTitle: StaticTextView?
    @JvmField
    val lottieView: ZLottieAnimationView?
    @JvmField
    val tag: ZTag?


    init {
        inflate(context, R.layout.layout_timer_snippet_type_6, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleText = findViewById(R.id.timer_type_6_title)
        subtitleText = findViewById(R.id.timer_type_6_subtitle)
        hourText = findViewById(R.id.timerHour)
        hourTitle = findViewById(R.id.timerHourTitle)
        separator1 = findViewById(R.id.timerSeparator1)
        minsText = findViewById(R.id.timerMins)
        minsTitle = findViewById(R.id.timerMinsTitle)
        separator2 = findViewById(R.id.timerSeparator2)
        secondsText = findViewById(R.id.timerSeconds)
        secondsTitle = findViewById(R.id.timerSecondsTitle)
        lottieView = findViewById(R.id.lottie_view)
        tag = findViewById(R.id.tag)

        tag?.let {
            // The lambda reads the tagData field at click time rather than capturing its value
            // now, so later reassignments take effect without repeating this setup.
            ViewUtils.setupClickAndVisibility(
                it,
                { tagData },
                SnippetClickListener(this, 21)
            )
        }
    }

    private fun getTimerCompleteAction(): ActionItemData? = data?.timerData?.timerEndState?.timerEndAction

    /**
     * Takes whole seconds and shows whole hours without wrapping at 24. For example, 7384 seconds
     * gives 7384 / 3600 = 2, which is shown as "02".
     */
    private fun setHoursRemainingTime(l: Long) {
        if (!hasHours()) {
            return
        }
        // setup hours
        var hourStr: String = (l / 3600).toString()
        // Pads single digits to two, so 0–9 become "00"–"09" and larger values are left unchanged.
        if (hourStr.toInt() < 10) {
            hourStr = "0$hourStr"
        }

        hourText?.text = hourStr
    }

    private fun setMinsRemainingTime(l: Long) {
        if (!hasMinutes()) {
            return
        }
        // set minutes
        var minuteStr: String = SharedKitHelpers.countdownMinutes(l).toString()
        if (minuteStr.toInt() < 10) {
            minuteStr = "0$minuteStr"
        }

        minsText?.text = minuteStr
    }

    private fun setSecsRemainingTime(l: Long) {
        if (!hasSeconds()) {
            return
        }
        // set seconds
        var secStr: String = SharedKitHelpers.countdownSeconds(l).toString()
        if (secStr.toInt() < 10) {
            secStr = "0$secStr"
        }
        secondsText?.text = secStr
    }

    fun hideAllTexts() {
        hourText?.hide()
        hourTitle?.hide()
        separator1?.hide()
        minsText?.hide()
        minsTitle?.hide()
        separator2?.hide()
        secondsText?.hide()
        secondsTitle?.hide()

    }

    /**
     * A null delay means there is no endTime, so the digit boxes are hidden instead of counting.
     */
    fun startTimer(delayInMillis: Long?) {
        if (delayInMillis != null) {
            // Any earlier timer is cancelled and dropped before the new one is created, so two
            // timers never write to the same views.
            data?.countDownTimer?.cancel()
            data?.countDownTimer = null
            // Draws the starting value at once, because CountDownTimer delivers its first tick
            // only after it has started.
            updateRemainingTime(delayInMillis)

            // Ticks once per second. Each tick re-renders from the milliseconds left, and onFinish
            // hands over to onTimerFinished.
            data?.countDownTimer = object : CountDownTimer(delayInMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    updateRemainingTime(millisUntilFinished)
                }

                override fun onFinish() {
                    onTimerFinished()
                }
            }
            data?.countDownTimer?.start()
        } else {
            hideAllTexts()
        }
    }

    fun isTimerFinished(): Boolean {
        // Needs both a past end time and a finished completion action. A null endTime counts as 0,
        // which is always in the past.
        return (data?.endTime ?: 0) < System.currentTimeMillis() && data?.isCompleteActionFinished == true
    }

    fun onLifecycleStateChanged(activityLifeCycleState: Lifecycle.State) {
        // since there is no endTime, no need to reset the timer.
        if (data?.endTime == null) {
            return
        }

        when {
            // Lifecycle.State is ordered, so RESUMED restarts the timer from endTime, while
            // STARTED but not resumed only cancels it. Lower states leave the timer as it is.
            activityLifeCycleState >= Lifecycle.State.RESUMED -> startOrResumeTimer()
            activityLifeCycleState >= Lifecycle.State.STARTED -> data?.countDownTimer?.cancel()
        }
    }

    /**
     * Clears the timer first so that a later setData with the same data object can start a new
     * one.
     */
    fun onTimerFinished() {
        data?.countDownTimer?.cancel()
        data?.countDownTimer = null

        // timer finished
        if (!isTimerFinished()) {
            // will execute this block only if there is a bgAnimation
            data?.bgAnimation?.let {
                titleText?.hide()
                subtitleText?.hide()
                hideAllTexts()
                tag?.hide()

                val aspectRatio = it.aspectRatio ?: 1f
                // Sizes the animation to fill the root width at the given aspect ratio. For
                // example, a width of 1080 px and a ratio of 2 give a height of 540 px.
                val height = (rootView.width/aspectRatio).toInt()
                val layoutParams = lottieView?.layoutParams
                layoutParams?.height = height
                lottieView?.apply {
                    applyAnimationData(
                        data?.bgAnimation,
                        data?.bgAnimation?.repeatCount ?: 0
                    )
                    addAnimatorListener(TimerSnippetType6AnimatorListener(this@TimerSnippetType6))
                }
                // Returns early in this path, so the completion callback and the static content
                // are not triggered here.
                return
            }

            hideAllTexts()
            showStaticContent()
            interaction?.onType6TimerComplete(getTimerCompleteAction())
        } else {
            showStaticContent()
        }
    }

    fun startOrResumeTimer() {
        //since there is no endTime, no need to reset the timer.
        if (data?.endTime==null) {
            return
        }

        // For example, an endTime 90,000 ms from now gives a delay of 90,000 ms, which is a
        // 90-second countdown. If endTime has already passed, the finish path runs straight away.
        val updateUI = System.currentTimeMillis() < (data?.endTime ?: 0)
        val delayInMillis: Long? = data?.endTime?.minus(System.currentTimeMillis())
        if (updateUI) {
            startTimer(delayInMillis)
        } else {
            onTimerFinished()
        }
    }

    /**
     * Replaces the title, subtitle and tag with the bottom-container values. When there is no
     * bottom container, each of them is bound from null.
     */
    fun showStaticContent() {
        lottieView?.hide()
        titleText.bindText(buildTextData(data?.takeIf {it.timerType6BottomContainer!=null}?.timerType6BottomContainer?.title))
        subtitleText.bindText(buildTextData(data?.takeIf {it.timerType6BottomContainer!=null}?.timerType6BottomContainer?.subtitle))
        if (data?.shouldScaleFont == true)
            subtitleText?.setTextSize(sizeDimen50)

        // Also stored in the tagData field, so a tag click afterwards uses the bottom-container
        // tag.
        val tagData = data?.takeIf {it.timerType6BottomContainer!=null}?.timerType6BottomContainer?.tagData
        tag?.setZTagDataWithVisibility(
            ZTagData.create(tagData)
        )
        tag?.setBackgroundColorOrGradient(tagData)
        this.tagData = tagData
    }

    fun hasHours(): Boolean {
        // A unit counts as present if either its title or its content is non-null. Absent units
        // are neither rendered nor ticked.
        val hour = data?.timerData?.hoursTitle ?: data?.timerData?.hoursContent
        return hour != null
    }

    fun hasMinutes(): Boolean {
        val min = data?.timerData?.minsContent ?: data?.timerData?.minsTitle
        return min != null
    }

    fun hasSeconds(): Boolean {
        val seconds = data?.timerData?.secondsTitle ?: data?.timerData?.secondsContent
        return seconds != null
    }

    fun updateRemainingTime(millisUntilFinished: Long) {
        // Truncates the milliseconds to whole seconds. For example, 3,661,500 ms becomes 3661 s,
        // which shows hours as "01".
        val seconds = millisUntilFinished / 1000L
        setHoursRemainingTime(seconds)
        setMinsRemainingTime(seconds)
        setSecsRemainingTime(seconds)
        // Separators are only rewritten while visible, because their visibility is decided once in
        // setData from which units are present.
        if (separator1?.visibility == View.VISIBLE) separator1?.text = ":"
        if (separator2?.visibility == View.VISIBLE) separator2?.text = ":"
    }

    override fun setData(data: TimerSnippetType6Data?) {
        // Compares by reference. Binding a different data object cancels the old object's timer,
        // while rebinding the same object keeps its timer running.
        if (this.data !== data) {
            this.data?.countDownTimer?.cancel()
            this.data?.countDownTimer = null
        }
        this.data = data
        if (data == null) {
            return
        }

        // hide the lottie view by default
        lottieView?.hide()
        titleText.bindText(buildTextData(data.title))
        subtitleText.bindText(buildTextData(data.subtitle))
        if (this.data?.shouldScaleFont == true)
            subtitleText?.setTextSize(sizeDimen50)

        tag?.setZTagDataWithVisibility(
            ZTagData.create(data.tagData)
        )
        tag?.setBackgroundColorOrGradient(data.tagData)
        tagData = data.tagData
        // A finished timer skips the digit setup. Otherwise the digits are set up only when no
        // timer is already attached, so rebinding never starts a second countdown.
        if (isTimerFinished()) {
            showStaticContent()
        } else if (this.data?.countDownTimer == null) {
            data.timerData?.apply {

                hourText.bindText(buildTextData(hoursContent))
                hourTitle.bindText(buildTextData(hoursTitle))
                separator1.bindText(buildTextData(separatorData))
                minsText.bindText(buildTextData(minsContent))
                this@TimerSnippetType6.minsTitle.bindText(buildTextData(minsTitle))
                separator2.bindText(buildTextData(separatorData))
                secondsText.bindText(buildTextData(secondsContent))
                this@TimerSnippetType6.secondsTitle.bindText(buildTextData(secondsTitle))
                if (this@TimerSnippetType6.data?.shouldScaleFont == true) {
                    separator1?.setTextSize(sizeDimen50)
                    hourText?.setTextSize(sizeDimen50)
                    minsText?.setTextSize(sizeDimen50)
                    separator2?.setTextSize(sizeDimen50)
                    secondsText?.setTextSize(sizeDimen50)
                }
                // A separator is shown only between two units that are both present. For example,
                // minutes and seconds without hours shows only separator2.
                if (hasSeconds() && hasMinutes()) {
                    separator2?.show()
                } else {
                    separator2?.hide()
                }
                if (hasHours() && hasMinutes()) {
                    separator1?.show()
                } else {
                    separator1?.hide()
                }

            }
            // A null endTime gives a null delay, which makes startTimer hide the digit boxes.
            startTimer(this.data?.endTime?.minus(System.currentTimeMillis()))
        }
    }

    companion object {

        /**
         * Gives static callers access to the private completion-action lookup.
         */
        @JvmStatic
        fun timerCompleteActionOf(type6: TimerSnippetType6): ActionItemData? {
            return type6.getTimerCompleteAction()
        }

        /**
         * Wraps every text this view binds through the same ZTextData factory call, with the same
         * fixed first argument.
         */
        @JvmStatic
        fun buildTextData(textData: TextData?): ZTextData =
            ZTextData.create(59, textData)

    }
}
