/*
 * Shows a bottom sheet for entering an OTP. onCreate reads an OtpBottomSheetData from saved state
 * or arguments, and onCreateDialog opens the sheet fully expanded. onViewCreated binds the views,
 * styles and wires the two buttons, fills title, subtitle and OTP input from the data, and
 * observes the view model's timer value. The lateinit views exist only after onViewCreated's
 * findViewById calls, so nothing may touch them earlier. The view model owns the countdown timer,
 * and this sheet sets its timeoutMillis before starting it, both in onViewCreated and again in
 * onDismiss.
 */
package com.zomato.android.zcommons.otpBottomSheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.jumbo2.Jumbo
import com.zeus.domain.ObserverDispatcher
import com.zeus.ui.DispatchingClickListener as ViewClickDispatcher
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.bottomsheets.BottomSheetSetup
import com.zomato.android.zcommons.genericForm.ActionListener
import com.zomato.android.zcommons.genericsnippetslist.DispatchingClickListener
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.lib.atom.ZOtpEditText
import okhttp3.Request

class BaseOTPBottomSheet :
    CommonsKitBottomSheetProviderFragment(), ActionContext {

    lateinit var dataContainer: LinearLayout
    lateinit var crossButtonContainer: FrameLayout

    var timeoutSeconds: Int? = null
    var bottomSheetData: OtpBottomSheetData? = null
    var subtext: String? = null

    lateinit var otpEditText: ZOtpEditText
    lateinit var titleTV: ZTextView
    lateinit var subtitleTV: ZTextView
    lateinit var resendOTPButton: ZButtonWithLoader
    lateinit var confirmButton: ZButtonWithLoader

    /**
     * Provided with this fragment as owner, so the same instance holds the timer across
     * configuration changes while the fragment lives.
     */
    val otpViewModel: OtpBottomSheetViewModel by lazy {
        ViewModelProvider(this).get(OtpBottomSheetViewModel::class.java)
    }

    /**
     * Host interactions go to the view model, the same object that holds the timer.
     */
    override fun getInteractionHandler(): BottomSheetHost {
        return otpViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over fragment arguments only when it holds "init_model"; otherwise the
        // arguments are read. If neither holds an OtpBottomSheetData, bottomSheetData stays null
        // and the title, subtitle and OTP setup below are skipped.
        val bundle = savedInstanceState?.takeIf { it.containsKey("init_model") } ?: arguments
        // The style is set here, before the dialog is built in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
        bottomSheetData = bundle?.run {
            // A value of any other type under the key yields null rather than a cast failure.
            val temp = getSerializable("init_model")
            if (temp is OtpBottomSheetData) temp else null
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        (dialog as? BottomSheetDialog)?.run {
            behavior.run {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return View.inflate(context, R.layout.layout_otp_bottom_sheet, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)
        otpEditText = view.findViewById(R.id.otp_edit_text)
        titleTV = view.findViewById(R.id.title)
        subtitleTV = view.findViewById(R.id.subtitle)
        resendOTPButton = view.findViewById(R.id.resendOTPButton)
        confirmButton = view.findViewById(R.id.confirmButton)

        // tracking
        (AtomicLibUtils.getProviders()?.getTracker())
            ?.trackImpression(bottomSheetData, null)

        otpEditText.addTextChangedListener(OtpTextWatcher(this))

        BottomSheetSetup.setUpBottomSheet(
            dialog,
            dataContainer,
            crossButtonContainer,
            backButton = null, clickAction = ResendTimerAction(this)
        )

        // Both buttons are disabled first, so the setupButton calls below receive isActive false
        // and draw the grey inactive style.
        confirmButton.setButtonEnabled(false)
        resendOTPButton.setButtonEnabled(false)

        // Buttons start disabled
        setupButton(
            confirmButton,
            confirmButton.isButtonEnabled() == true,
            "solid",
            "large",
            "Submit"
        )
        confirmButton.setProgressBartColor(ColorData("white", "500"))
        setupButton(
            resendOTPButton,
            resendOTPButton.isButtonEnabled() == true,
            "text",
            "medium",
            "Resend OTP"
        )
        resendOTPButton.setProgressBartColor(ColorData("theme", "500"))

        // The integer arguments of both dispatchers are passed through as they stand.
        resendOTPButton.setOnClickListener(
            DispatchingClickListener(this, 1)
        )

        confirmButton.setOnClickListener(ViewClickDispatcher(this, 15))

        // The observation is tied to this fragment's lifecycle.
        LiveDataUtils.observe(otpViewModel.timerValue, this, ObserverDispatcher(this, 4))

        // Set data
        bottomSheetData?.title?.let {
            titleTV.setData(
                TextData3.fromTextModel(
                    56,
                    it,
                    textColorRes = R.color.sushi_grey_900
                )
            )
        } ?: run {
            titleTV.visibility = View.GONE
        }
        // setup subtitle
        bottomSheetData?.subtitle?.let {
            subtitleTV.setData(
                TextData3.fromTextModel(
                    13,
                    it,
                    textColorRes = R.color.sushi_grey_700
                )
            )
        } ?: run {
            subtitleTV.visibility = View.GONE
        }

        bottomSheetData?.otpSnippetData?.let { otpSnippetData ->
            timeoutSeconds = otpSnippetData.getWaitingTime() ?: 30
            otpEditText.numItems = otpSnippetData.getLength() ?: 6
            otpEditText.setInputType(
                otpSnippetData.getType()?.let { optSnippetType ->
                    when (optSnippetType) {
                        "numeric" -> InputType.TYPE_CLASS_NUMBER
                        else -> InputType.TYPE_CLASS_TEXT
                    }
                } ?: InputType.TYPE_CLASS_TEXT
            )
            otpSnippetData.getButtonData()?.let { buttonData ->
                val buttonText = buttonData.text
                // Only subtext is kept; the timer below is set and started only when the snippet
                // carries button data.
                subtext =
                    buttonData.subtext

                // Seconds become milliseconds here, e.g. a waitingTime of 30 gives 30000; the
                // fallback is 30 seconds.
                otpViewModel.timeoutMillis = timeoutSeconds?.let { (it * 1000).toLong() } ?: 30_000L
                // The timeout must be set before this first value access, because the view model's
                // lazy timer reads timeoutMillis when it is created.
                otpViewModel.countdownTimer.value.start()
            }
        }

        // request focus
        otpEditText.requestFocus()

        // show keyboard
        val imgr = otpEditText.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imgr.showSoftInput(otpEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Reports the dismiss view, then forwards dismissData's click action only when the host
     * activity implements ActionListener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (AtomicLibUtils.getProviders()?.getTracker())
            ?.trackView(bottomSheetData?.dismissData)
        bottomSheetData?.dismissData?.clickAction?.let { (activity as? ActionListener)?.onAction(it) }

        // Uses the same seconds-to-milliseconds conversion as onViewCreated, e.g. 45 seconds gives
        // 45000, and then starts the timer.
        otpViewModel.timeoutMillis = timeoutSeconds?.let { (it * 1000).toLong() } ?: 30_000L
        otpViewModel.countdownTimer.value.start()
        super.onDismiss(dialog)
        (if (isAdded) this else null)
            ?.activity
            ?.takeIf { !it.isFinishing and !it.isDestroyed }
            ?.let { hideKeyboard() }
    }

    /**
     * These ActionContext callbacks have no behaviour here.
     */
    override fun onSuccess(response: ApiCallActionResponse?) {

    }

    override fun onStarted() {
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
    }

    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * Builds a ButtonData and binds it. Active "solid" gets white 600 text, active of other
         * types gets theme 600 text, and both have a theme 600 background. Inactive gets grey 300
         * on grey 100. A null text becomes "Submit", and a null button is skipped.
         */
        fun setupButton(
            zButtonWithLoader: ZButtonWithLoader?,
            isActive: Boolean,
            type: String?,
            size: String?,
            text: String?
        ) {
            val buttonData = ButtonData()
            buttonData.type = type
            buttonData.size = size
            buttonData.text = text ?: "Submit"
            buttonData.color = if (isActive)
                ColorData(if (buttonData.type == "solid") "white" else "theme", "600")
            else
                ColorData("grey", "300")
            buttonData.bgColor = if (isActive) ColorData("theme", "600") else ColorData(
                "grey",
                "100"
            )
            zButtonWithLoader?.let { ZButtonWithLoader.bindButtonData(it, buttonData) }
        }

        fun BaseOTPBottomSheet.hideKeyboard() {
            // A null context makes the cast throw; the catch logs that or any other failure
            // instead of letting it propagate.
            try {
                val imm = context?.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager

                // The window token comes from the root of this fragment's view.
                imm.hideSoftInputFromWindow(this@hideKeyboard.view?.rootView?.windowToken, 0)
            } catch (e: Exception) {
                Jumbo.logException(e)
            }
            return
        }
    }
}
