/*
 * Shows an OTP entry field with a title, a subtitle and a resend button whose countdown blocks
 * repeated requests. setData configures the field from the bound data, rewires the text watcher
 * and, when button data is present, restarts the countdown. After that, the watcher reports each
 * edit to the interaction and stores the text in the data. A resend click hands the submit action
 * and a fresh ActionContext to the interaction; those callbacks drive the button's loader and
 * restart the countdown on success. Detaching cancels the timer, and attaching rebuilds it from
 * the saved deadline.
 */
package com.zomato.ui.lib.organisms.snippets.otpField

import com.zomato.ui.atomiclib.utils.ViewUtils2
import android.content.Context
import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.bindDataAndVisibility
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.atom.ZOtpEditText
import okhttp3.Request

class OtpFieldSnippetType1View @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet ? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0,
	val interaction: Interaction ? = null
) : LinearLayout(
	context,
	attrs,
	defStyleAttr,
	defStyleRes
), DataBindable<OtpFieldSnippetType1Data> {

	companion object {
		const val DEFAULT_INT = 0
	}

	interface Interaction {
		fun onResendOtpButtonClicked(data: ActionItemData?, interaction: ActionContext?)
		fun onOtpTextChange(currTextLength: Int, maxLength: Int)
	}

	val otpEditText: ZOtpEditText?
	private val titleView: ZTextView
	private val subtitleView: ZTextView
	val resendOtpButton: ZButtonWithLoader?
	var data: OtpFieldSnippetType1Data? = null
	    private set
	private var otpTimerListener: OtpFieldTimer? = null
	/**
	 * Elapsed-realtime instant, in milliseconds, at which the current countdown ends. It stays
	 * zero until the first countdown starts and is kept across detach so that attach can resume.
	 */
	private var resendDeadline = 0L
	private var apiCallActionListener: ActionContext? = null

	private val textWatcher = object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence? , start: Int, count: Int, after: Int) { }
		override fun onTextChanged(s: CharSequence? , start: Int, before: Int, count: Int) { }
		override fun afterTextChanged(s: Editable? ) {
			// Runs after every edit, including programmatic ones. For example, with 4 characters
			// typed into a field whose length is unset, the interaction receives (4, 6).
			interaction?.onOtpTextChange(s?.length ?: 0, data?.otpSnippetData?.length ?: 6)
			// Keeping the text in the data object lets setData report the right length when the
			// same data is bound again.
			data?.currentText = s.toString()
		}
	}

	init {
		inflate(context, R.layout.layout_otp_field_snippet_type_1, this)
		findViewById<LinearLayout>(R.id.data_container)
		otpEditText = findViewById(R.id.otp_edit_text)
		titleView = findViewById(R.id.title)
		subtitleView = findViewById(R.id.subtitle)
		resendOtpButton = findViewById(R.id.resend_otp_button)

		resendOtpButton?.bindDataAndVisibility(
			{ data?.otpSnippetData?.buttonData },
			{
				// If the data has no submit action, the click ends here and the interaction is not
				// called.
				interaction?.onResendOtpButtonClicked(
					data?.otpSnippetData?.submitAction ?: return@bindDataAndVisibility,
					getApiCallActionListener()
				)
			}
		)
	}

	/**
	 * Builds a new listener on each call, so every resend request gets its own. The button shows
	 * its loader between start and result, and only success restarts the countdown.
	 */
	private fun getApiCallActionListener() = object : ActionContext {
		override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
			resendOtpButton?.setLoading(false)
		}

		override fun onStarted() {
			resendOtpButton?.setLoading(true)
		}

		override fun onSuccess(response: ApiCallActionResponse?) {
			resendOtpButton?.setLoading(false)
			startResendTimer()
		}
	}

	/**
	 * Any type other than "numeric", including null, falls back to plain text input.
	 */
	private fun getInputType() = when (data?.otpSnippetData?.type) {
		"numeric" -> InputType.TYPE_CLASS_NUMBER
		else -> InputType.TYPE_CLASS_TEXT
	}

	public fun startResendTimer() {
		// The data gives seconds. For example, waiting_time 45 becomes 45000 ms, and a missing
		// value becomes 30000 ms.
		val waitingTime = (data?.otpSnippetData?.resendOtpTimer?.toLong() ?: 30L) * 1000L
		// Cancelling first means a restart before the end leaves only one countdown running.
		otpTimerListener?.cancel()
		otpTimerListener = OtpFieldTimer(waitingTime, this)
		// elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so the
		// deadline stays valid across detach.
		resendDeadline = SystemClock.elapsedRealtime() + waitingTime
		resendOtpButton?.setButtonEnabled(false)
		otpTimerListener?.start()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// Setting the timer to null is what marks it for rebuilding in onAttachedToWindow.
		otpTimerListener?.cancel()
		otpTimerListener = null
		apiCallActionListener = null
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// A countdown stopped by a detach goes on with the time left, or finishes at once.
		if (otpTimerListener == null && resendDeadline > 0L) {
			// For example, with the deadline 12000 ms away at attach, the new timer runs for 12000
			// ms.
			otpTimerListener = OtpFieldTimer(resendDeadline - SystemClock.elapsedRealtime(), this)
			otpTimerListener?.start()
		}
	}

	override fun setData(data: OtpFieldSnippetType1Data? ) {
		this.data = data
		// Null data is stored, but every view keeps what it showed from the last bind.
		data ?: return

		val otpSnippetData = data.otpSnippetData
		if (otpSnippetData != null) {
			otpEditText?.visibility = View.VISIBLE
			otpEditText?.numItems = otpSnippetData.length ?: 6

			otpEditText?.inputType = getInputType()
			// Only the outer should_consume_focus is read here. The keyboard is shown through a
			// 500 ms delayed post on this view.
			if (this.data?.shouldConsumeFocus == true) {
				otpEditText?.requestFocus()
				postDelayed({
					otpEditText?.showKeyboard()
				}, 500)
			} else {
				otpEditText?.clearFocus()
			}
			// Reports the length already held in currentText at bind time, because the watcher
			// fires only on later edits.
			interaction?.onOtpTextChange(
				this.data?.currentText?.length ?: 0,
				this.data?.otpSnippetData?.length ?: 6
			)
		} else {
			otpEditText?.visibility = View.GONE
		}

		titleView.bindTextData(TextData3.create(56, data.titleData, textColorRes = R.color.sushi_grey_900))
		subtitleView.bindTextData(TextData3.create(13, data.subtitleData, textColorRes = R.color.sushi_grey_700))

		// Removing before adding keeps exactly one copy of this watcher on the field however often
		// setData runs. The watcher is attached only after the report above.
		otpEditText?.removeTextChangedListener(textWatcher)
		otpEditText?.addTextChangedListener(textWatcher)

		// Records whether button data exists. Without it, the resend button is hidden.
		var isSetupRequired = false
		(this.data?.otpSnippetData?.buttonData)?.let { buttonData ->
			isSetupRequired = true
			resendOtpButton?.let { ZButtonWithLoader.setButtonData(it, buttonData) }
			resendOtpButton?.setProgressBartColor(ColorData("theme", "500"))
			// A font in the button data is turned into a text-size index, otherwise index 13 is
			// used, and the result is resolved to pixels.
			resendOtpButton?.button?.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				ZTextView.Companion.dimensionOffsetFor(buttonData.font?.let { ViewUtils2.textSizeIndexFor(it) } ?: 13, context.resources).toFloat()
			)
			apiCallActionListener = getApiCallActionListener()
			// Each bind with button data restarts the full countdown and replaces any running one.
			startResendTimer()
		}
		if (isSetupRequired.not()) {
			resendOtpButton?.visibility = View.GONE
		}
	}

}
