/*
 * Runs the card payment OTP screen. It reads its settings from a Bundle passed under INIT_BUNDLE,
 * shows either a fixed-length box or a free-length field, and forwards every edit, submit and
 * resend to NativeOTPActivityViewModel. It then renders that view model's LiveData outputs. When
 * Play services is present and the bundle enables autofill, an SMS User Consent receiver is
 * registered while the screen is resumed; a consented message is matched against a regex from the
 * bundle and filled in. The caller gets back a "payment_status" extra (0 with track_id on success,
 * a failure status otherwise), a webview result, or RESULT_CANCELED plus BACK_PRESSED_RESULT_CODE
 * after a back-press cancellation.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.FlowState
import com.library.zomato.jumbo2.tables.PaymentFlowType
import com.zomato.commons.helpers.ActivityUtils
import com.zomato.commons.network.NetworkResource
import com.zomato.commons.network.NetworkResource.Status as ResourceStatus
import com.zomato.lifecycle.LifecycleUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cancellation.CancellationRequest
import payments.zomato.paymentkit.cancellation.PaymentCancellation
import payments.zomato.paymentkit.clickActions.resolveActionItem
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.common.isGmsAvailable
import payments.zomato.paymentkit.nativeotp.utils.ViewTextModel
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPActivityViewModel
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPStatusObj
import payments.zomato.paymentkit.tracking.getNoCvvFlowString
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.ui.atoms.PaymentsOtpEditTextBox
import payments.zomato.paymentkit.ui.dialogs.ZCustomDialog
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.ui.utils.fadeInAnimation
import payments.zomato.paymentkit.ui.utils.setTextAsHtml
import payments.zomato.paymentkit.ui.utils.setUnderlineClickableText
import payments.zomato.paymentkit.ui.utils.showKeyboardForced
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

class NativeOTPActivity : PaymentsBaseActivity() {

    /**
     * Segmented input used only when the bundle gives a nonzero native_otp_length.
     */
    private var nativeOTPBox: PaymentsOtpEditTextBox? = null
    /**
     * Free-length input used otherwise; its visibility, set once in setUpView, is what every other
     * method checks to decide which input is active.
     */
    private var nativeOTPEditText: ZTextInputField? = null
    private var nativeOTPSubmit: ZButtonWithLoader? = null
    private var nativeOTPResend: ZTextView? = null
    private var nativeOTPBankLogo: ZRoundedImageView? = null
    private var nativeOTPRedirectToBank: ZTextView? = null
    private var renamedNativeOTPTime: ZTextView? = null
    private var nativeOTPMessage: ZTextView? = null
    private var nativeOTPOverlay: PaymentsNoContentView? = null
    /**
     * Assigned in setUpView, so the error path in onPaymentStatus depends on onCreate having run
     * first; it is only reached through observers registered after that.
     */
    private lateinit var nativeOTPErrorContainer: LinearLayout
    private lateinit var nativeOTPErrorText: ZTextView
    private var nativeOTPBankName: ZTextView? = null
    private var nativeOTPActivityViewModel: NativeOTPActivityViewModel? = null
    /**
     * Expected code length from the bundle, left null in free-field mode; it feeds tracking field
     * V3 and the full-box check in the box's watcher.
     */
    private var otpLength: Int? = null
    /**
     * Length of the code matched from an SMS, set only by extractDigitsAndSubmit; reported as
     * tracking field V4.
     */
    private var actualOtpLength: Int? = null
    private var isNoCvvFlow: Boolean? = null
    private var cardId: String? = null
    private var backButtonDialogData: AlertData? = null
    /**
     * Stays null when the extra is missing or not a Bundle, in which case tracking, autofill and
     * the bundle-driven settings silently do nothing.
     */
    var initBundle: Bundle? = null
    /**
     * Request code for the consent screen; kept apart from 910, which onActivityResult treats as
     * the bank webview.
     */
    private val REQUEST_USER_CONSENT_OTP = 1
    /**
     * Guards both registration and unregistration, since Android throws IllegalArgumentException
     * when unregistering a receiver that is not registered.
     */
    private var isSmsBroadcastRegistered = false

    /**
     * Receives the consent API's broadcast; on success it starts the system consent screen, whose
     * answer comes back in onActivityResult under REQUEST_USER_CONSENT_OTP.
     */
    private val smsVerificationReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                    val submitLoader = nativeOTPActivityViewModel?.submitButtonLoader
                    // While a confirm request is loading, a further SMS is only tracked and
                    // dropped, so the code already being submitted is not overwritten.
                    if (submitLoader?.value == true) {
                        track(
                            "SDKNativeOtpMultipleSMS",
                            initBundle?.getString("track_id")
                        )
                        return
                    }
                    when (smsRetrieverStatus.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            val messageIntent: Intent? =
                                extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)

                            // With no consent intent in the extras there is nothing to show the
                            // user, so the broadcast is ignored.
                            if (messageIntent == null) return

                            try {
                                // The intent comes from the broadcast extras; any failure to start
                                // it is tracked instead of crashing the screen.
                                startActivityForResult(
                                    messageIntent,
                                    REQUEST_USER_CONSENT_OTP
                                )
                            } catch (e: ActivityNotFoundException) {
                                trackNativeOtpData("SDKNativeOtpUserConsentException")
                            } catch (e: Exception) {
                                trackNativeOtpData(
                                    eventName = "SDKNativeOtpIntentNotValid",
                                    specificEventJson = e.message
                                )
                            }
                        }
                        // No matching SMS arrived while the API was listening; this is only
                        // tracked, and the listener is not started again here.
                        CommonStatusCodes.TIMEOUT -> {
                            trackNativeOtpData("SDKNativeOtpUserConsentTimeout")
                        }
                    }
                }
            }
        }

    /**
     * A missing native_otp_should_autofill key reads as false, so autofill is opt-in per payment.
     */
    private fun isValidForOTPAutofill(): Boolean {
        return isGmsAvailable(this) && initBundle?.getBoolean("native_otp_should_autofill") == true
    }

    /**
     * Safe to call repeatedly; submit, a successful match and onPause all call it.
     */
    private fun unregisterSmsReceiver() {
        if (isSmsBroadcastRegistered) {
            unregisterReceiver(smsVerificationReceiver)
            isSmsBroadcastRegistered = false
        }
    }

    /**
     * Order matters: the view model must exist before setUpView writes otpLength into it, and
     * initBundle must be read before the actions, observers and tracking that use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_native_otp)
        setUpActionBar()
        setUpViewModel()
        setUpView()
        setUpViewActions()
        setUpObservers()
        trackNativeOtpData("SDKNativeEnterOtpLoaded")
        trackPageOpened()
    }

    private fun setUpViewModel() {
        nativeOTPActivityViewModel = ViewModelProvider(
            this,
            BaseViewModelFactory { NativeOTPActivityViewModel() }
        ).get(NativeOTPActivityViewModel::class.java)
    }

    /**
     * Paired with onResume, so the receiver only runs while the screen is in front. Starting the
     * consent screen also pauses this activity, which unregisters the receiver until the user
     * returns.
     */
    override fun onPause() {
        if (isValidForOTPAutofill() && isSmsBroadcastRegistered) {
            unregisterSmsReceiver()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // SEND_PERMISSION limits senders to holders of the Play services permission; the receiver
        // is exported because the broadcast comes from another process. Each fresh registration
        // also starts a new consent listen.
        if (isValidForOTPAutofill() && !isSmsBroadcastRegistered) {
            ContextCompat.registerReceiver(
                this, smsVerificationReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED
            )
            isSmsBroadcastRegistered = true
            setOTPListener()
        }
    }

    /**
     * super is not called, so back never closes the page directly; it always goes through a cancel
     * dialog.
     */
    override fun onBackPressed() {
        cancelTransactionDialog()
        trackNativeOtpData("SDKNativeOtpBackPressed")
        ActivityUtils.hideKeyboard(this)
    }

    /**
     * group(0) is the whole match. With regex \d{6} and the message "Your OTP is 482913 for txn",
     * the field gets "482913" and actualOtpLength becomes 6. If the bundle has no regex or nothing
     * matches, nothing is filled and the receiver stays registered.
     */
    private fun extractDigitsAndSubmit(msg: String) {
        trackNativeOtpData("SDKNativeOtpAutoRead")
        initBundle?.getString("native_otp_autofill_regex")?.let {
            val pattern = Pattern.compile(it)
            val matcher = pattern.matcher(msg)
            if (matcher.find()) {
                actualOtpLength = matcher.group(0)?.length
                val editText = nativeOTPEditText
                // In free-field mode the text is set, the cursor moves to its end, and submit is
                // tapped programmatically.
                if (editText != null && editText.visibility == View.VISIBLE) {
                    editText.editText?.setText(matcher.group(0))
                    editText.editText?.setSelection(
                        editText.editText?.text?.toString()?.length ?: 0
                    )
                    nativeOTPSubmit?.performClick()
                } else {
                    // In box mode the text is only set; the watcher added in setUpViewActions
                    // passes it to the view model, and no click is made here.
                    nativeOTPBox?.setText(matcher.group(0))
                }
                // Stops listening once a code is used, so a later SMS cannot replace it.
                unregisterSmsReceiver()
            }
        }
    }

    private fun setOTPListener() {
        // A null sender means a message from any number can trigger the consent prompt.
        SmsRetriever.getClient(this).startSmsUserConsent(null)
    }

    private fun setUpActionBar() {
        // Left blank until bindViewTextModel sets otpScreenTitle from the view model.
        title = ""
    }

    private fun setUpView() {
        // The safe cast turns a value of the wrong type into null instead of throwing.
        initBundle = intent.extras?.get(INIT_BUNDLE) as? Bundle
        nativeOTPBox = findViewById(R.id.nativeOTPEditBox)
        nativeOTPEditText = findViewById(R.id.renamedNativeOTPField)
        isNoCvvFlow = initBundle?.getBoolean("is_no_cvv_flow")
        // When present, this alert replaces the default yes/no dialog in cancelTransactionDialog.
        backButtonDialogData = initBundle?.getSerializable("back_button_dialog") as? AlertData

        // getInt returns 0 for a missing key, so a missing length and 0 both fall through to
        // free-field mode. With native_otp_length = 6, the box is shown with six cells and capped
        // at six characters.
        initBundle
            ?.getInt("native_otp_length")
            ?.takeIf { it != 0 } // set edittext view gone or visible based on otp length
            ?.let {
                val numItems = it
                nativeOTPEditText?.visibility = View.GONE
                nativeOTPBox?.visibility = View.VISIBLE
                nativeOTPBox?.setNumItems(numItems)
                nativeOTPBox?.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(numItems))
                otpLength = numItems
                // The view model gets the same length; this relies on setUpViewModel having run
                // earlier in onCreate.
                nativeOTPActivityViewModel?.otpLength = numItems
                handleEditTextFocus(nativeOTPBox)
            } ?: run {
            nativeOTPEditText?.visibility = View.VISIBLE
            nativeOTPBox?.visibility = View.GONE
            handleEditTextFocus(nativeOTPEditText?.editText)
        }

        nativeOTPSubmit = findViewById(R.id.renamedNativeOTPConfirm)
        nativeOTPResend = findViewById(R.id.renamedNativeOTPResend)
        nativeOTPBankLogo = findViewById(R.id.renamedNativeOTPBankLogo)
        nativeOTPRedirectToBank = findViewById(R.id.renamedNativeOTPBankMessage)
        renamedNativeOTPTime = findViewById(R.id.renamedNativeOTPTime)
        nativeOTPMessage = findViewById(R.id.renamedNativeOTPMessage)
        nativeOTPOverlay = findViewById(R.id.renamedoverlay_viewholder_renamed)
        nativeOTPErrorContainer = findViewById<LinearLayout>(R.id.errorContainer)
        nativeOTPErrorText = findViewById<ZTextView>(R.id.errorText)
        nativeOTPBankName = findViewById(R.id.nativeOTPBankName)
    }

    /**
     * Clearing first makes the focus request take effect even if the view already holds focus; the
     * keyboard is then forced open.
     */
    private fun handleEditTextFocus(editText: View?) {
        editText?.clearFocus()
        editText?.requestFocus()
        editText?.let { showKeyboardForced(it, window) }
    }


    private fun setUpViewActions() {
        // fillView fills the view model's LiveData from the bundle; the observers registered later
        // in onCreate still receive the latest values.
        initBundle?.let { nativeOTPActivityViewModel?.fillView(it, application) }
        // The card id comes from a plain intent extra, not from the init bundle; tracking uses it
        // as the V1 fallback.
        cardId = intent?.getStringExtra("card_id")
        val editText = nativeOTPEditText
        // Only the input made visible in setUpView gets a watcher, because visibility is not
        // changed afterwards.
        if (editText != null && editText.visibility == View.VISIBLE) {
            editText.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) = Unit

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) = Unit

                // Every edit, including a programmatic fill, is passed on; the view model decides
                // what to do with partial input.
                override fun afterTextChanged(p0: Editable?) {
                    nativeOTPEditText?.editText?.also {
                        val otpMessage: String = it.text.toString()
                        nativeOTPActivityViewModel?.handleOTPFill(otpMessage)
                    }
                }
            })
        } else {
            nativeOTPBox?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) = Unit

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) = Unit

                override fun afterTextChanged(p0: Editable?) {
                    nativeOTPBox?.text?.also {
                        // This event fires when the box reaches its expected length, for example
                        // on the sixth digit of a six-digit code, before any button is tapped.
                        if (it.length == this@NativeOTPActivity.otpLength) {
                            trackNativeOtpData("SDKNativeOtpSubmitTapped")
                        }
                        nativeOTPActivityViewModel?.handleOTPFill(it.toString())
                    }
                }
            })
        }

        nativeOTPResend?.setOnClickListener {
            trackNativeOtpData("SDKNativeOtpResendTapped")
            nativeOTPActivityViewModel?.handleResendClick() }
        // Submit reads from whichever input is visible, matching the choice made in setUpView.
        nativeOTPSubmit?.setOnClickListener {
            if (nativeOTPEditText?.visibility == View.VISIBLE) {
                nativeOTPEditText?.editText?.text?.also {
                    handleSubmitClick(it.toString())
                }
            } else {
                nativeOTPBox?.text?.also {
                    handleSubmitClick(it.toString())
                }
            }
        }
    }

    /**
     * Resend and the bank link are disabled, and the receiver is removed, so none of them can act
     * on the page while the confirm request runs.
     */
    private fun handleSubmitClick(otpMessage: String) {
        trackNativeOtpData("SDKNativeOtpSubmitTapped")
        nativeOTPResend?.isEnabled = false
        nativeOTPRedirectToBank?.isEnabled = false
        unregisterSmsReceiver()
        nativeOTPActivityViewModel?.handleConfirm(otpMessage)
    }

    /**
     * Each LiveData is mapped to one view update; LifecycleUtils.observe ties every observer to
     * this activity's lifecycle.
     */
    private fun setUpObservers() {
        nativeOTPActivityViewModel?.pageFillData?.let {
            // A null model is skipped, leaving the current texts in place.
            LifecycleUtils.observe(it, this) { model -> model?.run(::bindViewTextModel) }
        }
        nativeOTPActivityViewModel?.focusLD?.let {
            LifecycleUtils.observe(it, this) { value -> scheduleFocus(value) }
        }
        nativeOTPActivityViewModel?.pageLoaderStatus?.let {
            LifecycleUtils.observe(it, this) { value -> setOverlayVisible(value) }
        }
        nativeOTPActivityViewModel?.submitEnabledStatus?.let {
            // submitEnabledStatus only toggles whether the button is enabled, while
            // submitButtonLoader below switches its loading spinner.
            LifecycleUtils.observe(it, this) { value -> setSubmitButtonLoading(value) }
        }
        nativeOTPActivityViewModel?.toastMessage?.let {
            LifecycleUtils.observe(it, this) { value -> showToastMessage(value) }
        }
        nativeOTPActivityViewModel?.submitButtonLoader?.let {
            LifecycleUtils.observe(it, this) { value -> setSubmitButtonState(value) }
        }
        nativeOTPActivityViewModel?.paymentSuccessResponse?.let {
            // The success LiveData carries the track id that is returned to the caller.
            LifecycleUtils.observe(it, this) { value -> finishWithTrackId(value) }
        }
        nativeOTPActivityViewModel?.paymentFailureResponse?.let {
            // All failure outcomes, shown and silent, arrive here as NativeOTPStatusObj values.
            LifecycleUtils.observe(it, this) { value -> onPaymentStatus(value) }
        }
        nativeOTPActivityViewModel?.liveDataResendTimer?.let {
            LifecycleUtils.observe(it, this) { value -> setTimerText(value) }
        }
        nativeOTPActivityViewModel?.bankLink?.let {
            LifecycleUtils.observe(it, this) { value -> setRedirectText(value) }
        }
        nativeOTPActivityViewModel?.liveDataShowRedirection?.let {
            LifecycleUtils.observe(it, this) { value -> setRedirectVisible(value) }
        }
        nativeOTPActivityViewModel?.liveDataEnabledResend?.let {
            LifecycleUtils.observe(it, this) { value -> updateResendState(value) }
        }
        nativeOTPActivityViewModel?.liveDataShowResend?.let {
            LifecycleUtils.observe(it, this) { value -> setResendVisible(value) }
        }
    }

    private fun setResendVisible(visible: Boolean) {
        // INVISIBLE keeps the view's space so the layout does not shift when resend appears.
        nativeOTPResend?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun setRedirectVisible(visible: Boolean) {
        nativeOTPRedirectToBank?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Resend and the countdown take turns: when resend is enabled it uses the accent colour and
     * the timer is hidden; when disabled it turns grey and the timer is shown.
     */
    private fun updateResendState(enabled: Boolean) {
        if (enabled) {
            nativeOTPResend?.setTextColor(
                ThemeUtils.getColorFromAttr(
                    R.attr.colorAccent,
                    this@NativeOTPActivity
                )
            )
        } else {
            nativeOTPResend?.setTextColor(
                resources.getColor(R.color.sushi_grey_400)
            )
        }
        nativeOTPResend?.isEnabled = enabled
        val visibility = if (enabled) {
            View.GONE
        } else {
            View.VISIBLE
        }
        renamedNativeOTPTime?.visibility = visibility
    }

    private fun bindViewTextModel(viewTextModel: ViewTextModel) {
            // The message is rendered as HTML, so markup from the view model is shown formatted.
            nativeOTPMessage?.setTextAsHtml(viewTextModel.otpMessageText)
            nativeOTPSubmit?.setText(viewTextModel.otpScreenButtonText)
            nativeOTPResend?.setText(viewTextModel.otpResendText)
            nativeOTPBankName?.setText(viewTextModel.otpBankName)
            ZImageLoader.loadUrlWithConfig(
                nativeOTPBankLogo,
                null,
                viewTextModel.otpBankLogoImgUrl,
                null
            )
            title = viewTextModel.otpScreenTitle
    }

    /**
     * The argument is not used. The 500 ms delay runs the focus after the window settles, and the
     * lifecycle check stops a late runnable from touching a closing activity.
     */
    private fun scheduleFocus(isScheduleFirst: Boolean?) {
        // checks for activity state, focuses the view and opens the keyboard
        Handler(Looper.getMainLooper()).postDelayed({
            val isValidLifecycle = !isFinishing && !isDestroyed
            if (isValidLifecycle) {
                focusInputField()
            }
        }, 500)
    }

    /**
     * Public, and picks the same visible input that the submit button reads from.
     */
    fun focusInputField() {
        if (nativeOTPEditText?.visibility == View.VISIBLE) {
            handleEditTextFocus(nativeOTPEditText?.editText)
        } else {
            handleEditTextFocus(nativeOTPBox)
        }
    }


    private fun setOverlayVisible(visible: Boolean?) {
        // A null value leaves the overlay as it is; any non-null value hides the keyboard first.
        visible?.let {
            ActivityUtils.hideKeyboard(this)
            if (it) {
                nativeOTPOverlay?.visibility = View.VISIBLE
            } else nativeOTPOverlay?.visibility = View.GONE
        }
    }

    /**
     * Null values are ignored, so the button keeps its previous enabled state.
     */
    private fun setSubmitButtonLoading(enabled: Boolean?) {
        enabled?.let { nativeOTPSubmit?.setButtonEnabled(it) }
    }

    private fun showToastMessage(message: String?) {
        // Null messages are ignored; the keyboard is hidden so it does not cover the toast.
        message?.let {
            ActivityUtils.hideKeyboard(this)
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setSubmitButtonState(isLoading: Boolean?) {
        isLoading?.let { nativeOTPSubmit?.setLoading(it) }
    }

    private fun setTimerText(timerText: String?) {
        renamedNativeOTPTime?.setText(timerText)
    }

    /**
     * The failure event is tracked before the branch, even for a null status, which otherwise sets
     * no result and leaves the page open.
     */
    private fun onPaymentStatus(nativeOTPStatusObj: NativeOTPStatusObj?) {

        trackNativeOtpData("SDKNativeOtpFailure")

        ActivityUtils.hideKeyboard(this)
        val intent = Intent()
        val data = Bundle()
        when (nativeOTPStatusObj) {
            is NativeOTPStatusObj.FailWithDisplayingError -> {
                track(
                    EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                    executionFlowInfo = "FailWithDisplayingError",
                    paymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                    trackId = initBundle?.getString("track_id"),
                    endpointUrl = "v2/sdk/complete_payment",
                    failureReason = nativeOTPStatusObj.displayErrorMessage,
                    isNoCvvFlow = initBundle?.getBoolean("is_no_cvv_flow")
                )
                // A shown error reports payment_status 1 with the message, shows the message
                // inline, and closes the page two seconds later so it can be read.
                data.putString("message", nativeOTPStatusObj.displayErrorMessage)
                data.putInt("payment_status", 1)
                nativeOTPErrorText.text = nativeOTPStatusObj.displayErrorMessage
                fadeInAnimation(nativeOTPErrorContainer)
                intent.putExtras(data)
                // The result is set before the delay, so the caller gets it even if the page
                // closes some other way during those two seconds.
                setResult(RESULT_OK, intent)
                Handler().postDelayed({
                    // The delayed runnable may fire after the page has already closed, hence the
                    // lifecycle check.
                    finishIfAlive()
                }, 2000)
            }
            is NativeOTPStatusObj.FailWithoutDisplayingError -> {
                track(
                    EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                    executionFlowInfo = "FailWithoutDisplayingError",
                    paymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                    trackId = initBundle?.getString("track_id"),
                    endpointUrl = "v2/sdk/complete_payment",
                    isNoCvvFlow = initBundle?.getBoolean("is_no_cvv_flow")
                )
                // Silent failures pass the view model's status code straight through and close at
                // once.
                data.putInt("payment_status", nativeOTPStatusObj.status)
                intent.putExtras(data)
                setResult(RESULT_OK, intent)
                finish()
            }
            is NativeOTPStatusObj.UnknownStatus -> {
                track(
                    EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                    executionFlowInfo = "UnknownStatus",
                    paymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                    trackId = initBundle?.getString("track_id"),
                    endpointUrl = "v2/sdk/complete_payment",
                    isNoCvvFlow = initBundle?.getBoolean("is_no_cvv_flow")
                )
                data.putInt("payment_status", nativeOTPStatusObj.status)
                intent.putExtras(data)
                setResult(RESULT_OK, intent)
                finish()
            }
            null -> {}
        }
    }

    /**
     * Avoids calling finish a second time on an activity that is already finishing or destroyed.
     */
    private fun finishIfAlive() {
        val isValidLifecycle = !isFinishing && !isDestroyed
        if (isValidLifecycle) {
            finish()
        }
    }

    private fun finishWithTrackId(trackId: String?) {
        // A null track id is ignored; otherwise payment_status 0 and the track id go back to the
        // caller.
        trackId?.let {
            ActivityUtils.hideKeyboard(this)
            val intent = Intent()
           intent.putExtras(Bundle().apply {
               putString("track_id", it)
               putInt("payment_status", 0)
           })
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * A button whose action type is skip_online_payment cancels the payment with no dialog loader;
     * any other click action is resolved generically and does not close the page by itself.
     */
    private fun handleBackButtonDialog(trackId: String) {
        AlertDialogHelper.showAlert(
            backButtonDialogData,
            this,
            { buttonData ->
                if (buttonData?.clickAction?.actionType == "skip_online_payment") {
                    handleUserCancellation(trackId, null)
                } else {
                    buttonData?.clickAction?.let { resolveActionItem(this, it) }
                }
            },
            null,
            null
        )
    }

    private fun cancelTransactionDialog() {
        // The track id from the bundle is what both cancel paths send to the cancellation request.
        val trackId = initBundle?.getString("track_id") as String
        if (backButtonDialogData != null) {
            handleBackButtonDialog(trackId)
        } else {
            val dialogListener = object : ZCustomDialog.DialogClickListener {
                override fun onPositiveButtonClicked(zCustomDialog: ZCustomDialog) {
                    handleUserCancellation(trackId, zCustomDialog)
                }

                override fun onNegativeButtonClicked(zCustomDialog: ZCustomDialog) {
                    zCustomDialog.dismiss()
                }
            }
            // apply makes this the listener inside setDialogClickListener; setCancelable(false)
            // forces an explicit yes or no.
            dialogListener.apply {
                ZCustomDialog.Builder(this@NativeOTPActivity)
                    .setMessage(resources.getString(R.string.renamedpayment_cancel_transaction))
                    .setPositiveButtonText(resources.getString(R.string.renamedyes))
                    .setNegativeButtonText(resources.getString(R.string.renamedno))
                    .setDialogClickListener(this)
                    .show()
                    .setCancelable(false)
            }
        }
    }

    private fun handleUserCancellation(trackId: String, dialog: ZCustomDialog?) {
        // The cancellation is sent with reason code user_cancellation through the shared global
        // service.
        val cancellation = PaymentCancellation(
            CancellationRequest(trackId = trackId, reasonCode = "user_cancellation"),
            PaymentsGlobalStore.getGlobalService()
        )
        // The observer is attached before the request starts, so the LOADING state is not missed.
        LifecycleUtils.observe(cancellation.cancellationResult, this) { onCancellationResult(dialog, it) }
        cancellation.cancelTransaction()
    }

    private fun onCancellationResult(dialog: ZCustomDialog?, resultData: NetworkResource<*>) {
        when (resultData.status) {
            ResourceStatus.LOADING -> dialog?.showLoader()
            // An error also closes the page, so a failed cancel call never keeps the user on the
            // OTP screen.
            ResourceStatus.SUCCESS, ResourceStatus.ERROR -> closeNativeOTPPage(dialog)
            else -> {
            }
        }
    }

    private fun closeNativeOTPPage(dialog: ZCustomDialog?) {
        dialog?.removeLoader()
        dialog?.dismiss()
        // RESULT_CANCELED is 0, so the caller receives 100 and can tell a back-press cancellation
        // apart from other results.
        setResult(RESULT_CANCELED + BACK_PRESSED_RESULT_CODE)
        finish()
    }

    private fun trackNativeOtpData(
        eventName: String,
        specificEventJson: String? = null
    ) {

        // Nothing is tracked when initBundle is null. V1 holds the no-CVV flow string, or the card
        // id when that is null; V3 is an empty string in free-field mode.
        initBundle?.let { bundle ->
            track(
                eventName = eventName,
                V1 = getNoCvvFlowString(isNoCvvFlow) ?: cardId,
                V2 = bundle.getString("track_id"),
                V3 = otpLength?.toString() ?: "",
                V4 = actualOtpLength?.toString()
            )
        }
    }

    private fun trackPageOpened() {
        track(
            EventName.EVENT_COMPLETE_PAYMENT_FLOW,
            flowState = FlowState.FLOW_STATE_PAGE_OPENED,
            paymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
            trackId = initBundle?.getString("track_id"),
            isNoCvvFlow = isNoCvvFlow
        )
    }

    private fun setRedirectText(message: String?) {
        // A null or empty message leaves the bank link untouched.
        if (nativeOTPRedirectToBank != null && !TextUtils.isEmpty(message)) {
            nativeOTPRedirectToBank?.let { zTextView ->
                message?.let {
                    setUnderlineClickableText(
                        text = it,
                        view = zTextView,
                        onClick = {
                            trackNativeOtpData("SDKNativeOtpRedirectionPressed")
                            // 910 is the request code of the bank redirection webview
                            Intent(this, PaymentWebviewActivity::class.java).apply {
                                // The webview gets the whole init bundle, and its result comes
                                // back under request code 910.
                                initBundle?.let { bundle ->
                                    putExtras(bundle)
                                }
                                startActivityForResult(this, 910)
                            }
                        })
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The webview's result code and data are passed to the caller unchanged, and this page
        // closes.
        if (requestCode == 910) {
            setResult(resultCode, data)
            finish()
        } else if (requestCode == REQUEST_USER_CONSENT_OTP) {
            // Consent granted: the extra holds the full SMS body, not just the code.
            if (resultCode == RESULT_OK && data != null) {
                // The whole SMS text is returned; the code is extracted with the regex
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                message?.let { extractDigitsAndSubmit(it) }
            } else {
                // Denied or dismissed: listening starts again so the next SMS prompts once more.
                setOTPListener()
                trackNativeOtpData("SDKNativeOtpUserConsentDenied")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the view model's resend countdown when the page is destroyed.
        nativeOTPActivityViewModel?.dismissTimer()
    }

    companion object {
        /** The delayed close posted after an error is shown: the page finishes unless it is already going. */
        fun finishIfAlive(activity: NativeOTPActivity) = activity.finishIfAlive()

        /** A tap routed through ClickDispatcher: the resend button's request for a new OTP. */
        @JvmStatic
        fun onNativeOtpClick(activity: NativeOTPActivity, view: View?) {
            // Unlike the resend button's listener, this path sends no SDKNativeOtpResendTapped
            // event.
            activity.nativeOTPActivityViewModel?.handleResendClick()
        }


        /**
         * Extra key under which the init bundle travels from startActivityForResult to setUpView.
         */
        const val INIT_BUNDLE = "init_bundle"
        /**
         * Added to RESULT_CANCELED in closeNativeOTPPage to mark a user cancellation.
         */
        const val BACK_PRESSED_RESULT_CODE = 100

        // Opens the native OTP screen with the given init bundle
        @JvmStatic
        fun startActivityForResult(activity: Activity, requestCode: Int, initBundle: Bundle) {
            val intent = Intent(activity, NativeOTPActivity::class.java)
            // The caller's bundle is nested whole under INIT_BUNDLE; all other settings are read
            // from inside it.
            intent.putExtra(INIT_BUNDLE, initBundle)
            activity.startActivityForResult(intent, requestCode)
        }

        /** Hands the cancellation result [resource] of [activity]'s cancel request, asked from [dialog], to the activity. */
        @JvmStatic
        fun onDialogResourceChanged(dialog: ZCustomDialog?, activity: NativeOTPActivity, resource: NetworkResource<*>) =
            activity.onCancellationResult(dialog, resource)
    }
}
