/*
 * Shows a card with a title and a circular subtitle that counts the bound duration down as minutes
 * and seconds, then hides the subtitle when time runs out. setData styles the card, starts a
 * CountDownTimer and records the end of the countdown in timerEndTime against the elapsed-realtime
 * clock. Detaching cancels and clears the timer. Reattaching while data is bound works out the
 * time left from timerEndTime and passes it back into setData through resumeMillis, so the
 * countdown carries on instead of starting again from the full duration.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type1

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZCircularTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import java.util.concurrent.TimeUnit

class TimerSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr), DataBindable<TimerSnippetDataType1> {

    val pageSidePadding = ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side, context)
    val femtoSpacing = ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context)

    private val titleView: ZTextView
    private val subtitleView: ZCircularTextView

    var currentData: TimerSnippetDataType1? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Elapsed-realtime instant at which the current countdown ends; it is kept after detach so the
     * time left can be recovered on reattach.
     */
    private var timerEndTime: Long = 0L
    /**
     * One-shot override of the duration for the next setData call, set only by onAttachedToWindow
     * and cleared as soon as setData reads it.
     */
    private var resumeMillis: Long? = null


    init {
        View.inflate(context, R.layout.layout_timer_snippet_type_1, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
    }

    /**
     * A null bind is ignored, so the previous data and its timer stay in place.
     */
    override fun setData(data: TimerSnippetDataType1?) {
        if (data == null)
            return

        currentData = data

        ViewUtils.setTextData(
            titleView,
            ZTextData.TextDataFactory.fromTextModel(
                type = 13,
                textModel = data.titleData,
                textColorAttr = R.attr.color_text_default
            )
        )

        titleView.compoundDrawablePadding = ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)

        val strokeColor = ViewUtils.getColor(
            context,
            data.subtitleData?.color
        ) ?: ContextCompat.getColor(
            context,
            R.color.sushi_green_600
        )
        subtitleView.setStrokeColor(strokeColor)

        subtitleView.setSolidColor(
            ContextCompat.getColor(
                context,
                R.color.sushi_white
            )
        )

        subtitleView.setStrokeWidth(
            ViewUtils.getDimensionPixelOffset(
                R.dimen.sushi_spacing_pico,
                context
            )
        )

        // With cardUIData, elevation and radius come from it, or femto spacing when null, padding
        // is the page-side spacing, and the background falls back from bgColor to the surface
        // token; without it the card gets femto values and no background colour.
        data.cardUIData?.let { cardUiData ->
            cardElevation = cardUiData.elevation ?: femtoSpacing.toFloat()
            radius = cardUiData.radius ?: femtoSpacing.toFloat()
            setContentPadding(pageSidePadding, pageSidePadding, pageSidePadding, pageSidePadding)
            setCardBackgroundColor(
                ViewUtils.getColor(
                    context,
                    data.bgColor
                ) ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            )
        } ?: run {
            cardElevation = femtoSpacing.toFloat()
            radius = femtoSpacing.toFloat()
            setContentPadding(femtoSpacing, femtoSpacing, femtoSpacing, femtoSpacing)
            setCardBackgroundColor(null)
        }

        // Every bind replaces any running timer with one counting from the new duration.
        countDownTimer?.cancel()
        countDownTimer = null
        subtitleView.visibility = View.VISIBLE
        // For example, a resumeMillis of 40000 takes precedence over a data duration of 60000;
        // with neither set the timer gets 0 and finishes at once.
        val durationMillis = resumeMillis ?: data.timeInMillis ?: 0L
        resumeMillis = null
        // Bound at elapsedRealtime 1000 with 60000 ms, the end is 61000, so a reattach at 21000
        // resumes with 40000.
        timerEndTime = SystemClock.elapsedRealtime() + durationMillis
        if (countDownTimer == null) {
            // Ticks once a second, and onTick receives the milliseconds still left.
            countDownTimer = object : CountDownTimer(durationMillis, 1000L) {

                override fun onTick(millisUntilFinished: Long) {
                    subtitleView?.let { view ->
                        // Remaining time shown as minutes:seconds
                        val minutesString = String.format(
                            "%d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(
                                            millisUntilFinished
                                        )
                                    )
                        )
                        // Writes the formatted text into the subtitle of the same object that was
                        // passed to setData, so the data item holds the last value shown; 125000
                        // ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "2:05".
                        currentData?.subtitleData?.text = minutesString
                        ViewUtils.setTextData(
                            textView = view,
                            textData = ZTextData.TextDataFactory.fromTextModel(
                                type = 21,
                                textModel = currentData?.subtitleData,
                                textColorRes = R.color.sushi_green_600
                            )
                        )
                    }
                }

                override fun onFinish() {
                    // On finish the subtitle is hidden until the next bind shows it again.
                    subtitleView?.visibility = View.GONE
                }
            }
            countDownTimer?.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinding happens only after a detach has cleared the timer; a timer that setData
        // started before the first attach is left running.
        val remaining = timerEndTime - SystemClock.elapsedRealtime()
        // A countdown that ran out while detached restarts with no time left, so it finishes at
        // once and hides the subtitle.
        if (countDownTimer == null && currentData != null) {
            resumeMillis = remaining
            currentData?.let { setData(it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops ticks from updating a view that is off screen, and timerEndTime is left
        // unchanged for the reattach.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
