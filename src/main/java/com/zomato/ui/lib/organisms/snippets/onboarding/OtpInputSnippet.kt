/*
 * Binds OTP snippet data to a layout holding an OTP entry field, a title, a subtitle and two
 * buttons, and runs the resend countdown on the first button. setData resets and configures the
 * entry field, binds the texts and then starts the countdown through startResendTimer. The text
 * watcher forwards every edit to the interaction handler. The countdown lives in an
 * OtpCountDownTimer, which is dropped when the view detaches, and in an elapsed-realtime deadline,
 * which onAttachedToWindow uses to start a fresh timer for the time that remains.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.content.Context
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText as updateVisibilityV2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.bindButton
import com.zomato.ui.atomiclib.utils.ViewUtils2.buildTextSize
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.atom.ZOtpEditText
import com.zomato.ui.lib.organisms.galleryView.ActionRunnable
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerClickListener

/**
 * OTP input snippet.
 *
 * Contains:
 *  - Title, Subtitle at top
 *  - ZOtpEditText for the OTP digits
 *  - Two bottom buttons; the first one is the resend button with a countdown
 */
class OtpInputSnippet @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    var interaction: OtpInteractionHandler? = null,
) : ConstraintLayout(ctx, set, i), DataBindable<OTPSnippetTypeFieldsData> {

    /**
     * primaryButton is public so OtpCountDownTimer can rewrite its text, color and enabled state.
     */
    val otpEditText: ZOtpEditText?
    val primaryButton: ZButton?
    private val secondaryButton: ZButton?
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?

    @JvmField var data: OTPSnippetTypeFieldsData? = null
    /**
     * Null before the first countdown and while detached; onAttachedToWindow restarts a countdown
     * only when this is null.
     */
    private var timer: OtpCountDownTimer? = null
    /**
     * Elapsed-realtime instant when resend becomes allowed, where 0 means no countdown has
     * started; the monotonic clock keeps wall-clock changes from shifting it.
     */
    private var resendDeadline = 0L

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_snippet_type_otp_input, this, true)

        otpEditText = findViewById(R.id.otp_edit_text)
        primaryButton = findViewById(R.id.bottom_button1)
        secondaryButton = findViewById(R.id.bottom_button2)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)

        // The data provider lambdas read data when invoked, not at init, so they see whatever
        // setData stored last.
        secondaryButton?.bindButton(
            dataProvider = { data?.bottomButton },
            listener = ImageTimerClickListener(this, 9)
        )

        primaryButton?.bindButton(
            dataProvider = { data?.otpSnippetData?.buttonData },
            listener = SnippetClickListener(this, 28)
        )
    }

    /**
     * Only the exact type "numeric" gives a number keyboard; null or any other value falls back to
     * plain text.
     */
    private fun getInputType(): Int {
        return when (data?.otpSnippetData?.type) {
            "numeric" -> InputType.TYPE_CLASS_NUMBER
            else -> InputType.TYPE_CLASS_TEXT
        }
    }

    fun startResendTimer() {
        val buttonData = data?.otpSnippetData?.buttonData
        if (buttonData != null) {
            // The timer value is treated as seconds, so 45 gives 45000 ms and a missing value
            // gives 30000 ms.
            val timeoutMillis = (data?.otpSnippetData?.resendOtpTimer?.toLong() ?: 30L)*1000
            resendDeadline = SystemClock.elapsedRealtime() + timeoutMillis
            // Stays disabled until OtpCountDownTimer.onFinish enables it again.
            primaryButton?.isEnabled = false
            primaryButton?.updateVisibility(buttonData, R.dimen.dimen_0)
            // The font's size, or 13 when no font is set, is converted through dimensionOffsetFor
            // and applied in pixels.
            primaryButton?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ZTextView.styleHelper.dimensionOffsetFor(
                    buttonData.font?.let { buildTextSize(it) } ?: 13,
                    context.resources
                ).toFloat()
            )
            // Cancelling the old timer first means only one timer writes to the button when
            // setData runs again.
            timer?.cancel()
            timer = OtpCountDownTimer(timeoutMillis, this)
            timer?.start()
        } else {
            // Without button data no countdown starts and the button is hidden.
            primaryButton?.visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticks while off-screen; the null lets onAttachedToWindow rebuild the timer from
        // the deadline.
        timer?.cancel()
        timer = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Example: with a 30000 ms timeout started at 100000 the deadline is 130000, so
        // reattaching at 112000 restarts the timer with 18000 ms left.
        val remaining = resendDeadline - SystemClock.elapsedRealtime()
        // A countdown that ran out while detached finishes at once, enabling the resend button.
        if (timer == null && resendDeadline > 0L) {
            timer = OtpCountDownTimer(remaining, this)
            timer?.start()
        }
    }

    override fun setData(snippetData: OTPSnippetTypeFieldsData?) {
        data = snippetData
        // Null input clears the stored data but leaves the views showing the previous content.
        if (snippetData == null) return

        data?.otpSnippetData?.let {
            // Clears any previously typed code before the field is reconfigured.
            otpEditText?.editableText?.clear()
            otpEditText?.visibility = View.VISIBLE
            // The length filter and numItems both use otpSnippetData.length, defaulting to 6, so
            // the character cap always equals numItems.
            otpEditText?.filters = arrayOf(InputFilter.LengthFilter(it.length ?: 6))
            otpEditText?.numItems = it.length ?: 6
            otpEditText?.inputType = getInputType()

            // Focus is taken if either the OTP data or the outer data asks for it.
            if(data?.otpSnippetData?.shouldConsumeFocus == true || data?.shouldConsumeFocus == true) {
                otpEditText?.requestFocus()
                postDelayed(ActionRunnable(this, 10), 500)
            } else {
                otpEditText?.clearFocus()
            }
        } ?: run {
            // Without otpSnippetData the field is shown but keeps its earlier filters and input
            // type.
            otpEditText?.visibility = View.VISIBLE
        }

        // Re-register the watcher so it is attached only once.
        val textWatcher = textWatcher
        otpEditText?.removeTextChangedListener(textWatcher)
        otpEditText?.addTextChangedListener(textWatcher)

        // Title, Subtitle and bottom buttons
        titleView?.updateVisibilityV2(TextData3.create(24, data?.titleData))
        subtitleView?.updateVisibilityV2(TextData3.create(24, data?.subtitleData))

        // Every bind restarts the countdown from the full timeout, replacing any running timer.
        startResendTimer()

        secondaryButton?.updateVisibility(data?.bottomButton, R.dimen.dimen_0)

    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            // The update map is keyed by data.id, or "otp" when that is missing.
            val key = data?.id ?: "otp"
            val updatedData = mutableMapOf<String, Any>(
                key to s.toString()
            )

            // The tracking key prefers otpSnippetData.id, then identificationData.id, then "otp".
            val trackingMap = mutableMapOf(
                (data?.otpSnippetData?.id ?: data?.identificationData?.id
                ?: "otp") to s.toString()
            )
            // Tracking data comes from otpSnippetData only when its trackingDataList is non-empty,
            // otherwise from the whole data; with no interaction handler, edits go nowhere.
            interaction?.handleOtpTypeTextChange(
                data?.otpSnippetData?.submitAction,
                null,
                s.toString(),
                data?.otpSnippetData?.length ?: 6,
                updatedData,
                if (data?.otpSnippetData?.trackingDataList.isNullOrEmpty()) data else data?.otpSnippetData,
                trackingMap,
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
