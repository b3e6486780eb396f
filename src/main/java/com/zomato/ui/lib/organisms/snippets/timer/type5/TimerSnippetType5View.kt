package com.zomato.ui.lib.organisms.snippets.timer.type5

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.SnippetClickListener
import java.util.Locale

/**
 * The type 5 timer snippet: its title and the time left until the bound expiry, counted down each
 * second. When the countdown ends the interaction is told once, with the timer's completed action.
 */
class TimerSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TimerSnippetType5Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TimerSnippetDataType5> {

    @JvmField
    var data: TimerSnippetDataType5? = null

    private val titleView = TextView(context)
    private val timerText = TextView(context)
    private var countDownTimer: CountDownTimer? = null

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(timerText)
        setOnClickListener(SnippetClickListener(this, 29))
    }

    override fun setData(data: TimerSnippetDataType5?) {
        this.data = data
        titleView.text = data?.title?.text
        countDownTimer?.cancel()
        val millisLeft = (data?.expiredTimestamp ?: 0L) - System.currentTimeMillis()
        if (millisLeft <= 0L) {
            timerText.text = format(0L)
            return
        }
        timerText.text = format(millisLeft)
        countDownTimer = object : CountDownTimer(millisLeft, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                timerText.text = format(millisUntilFinished)
            }

            override fun onFinish() {
                timerText.text = format(0L)
                interaction?.onTimerSnippetType5TimerCompleted(this@TimerSnippetType5View.data?.timerCompletedAction)
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
    }

    private fun format(millis: Long): String {
        val seconds = millis / 1000L
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60)
    }
}
