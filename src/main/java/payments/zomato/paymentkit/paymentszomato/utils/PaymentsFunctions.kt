package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import payments.zomato.paymentkit.BuildConfig
import payments.zomato.paymentkit.basePaymentHelper.PaymentUtils
import payments.zomato.paymentkit.cancellation.CancellationRequest
import payments.zomato.paymentkit.cancellation.PaymentCancellation
import payments.zomato.paymentkit.clickActions.resolveActionItem
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.common.PaymentsTracker
import payments.zomato.paymentkit.common.TokenFetcher
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryResultInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteStatus
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.models.EnvironmentData
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.PaymentsAddCardData
import payments.zomato.paymentkit.models.PaymentsCompletionData
import payments.zomato.paymentkit.models.RetryPaymentRequest
import payments.zomato.paymentkit.models.initializesdk.InitResponse
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutConfig
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.tokenisation.CardTokenisationActivity
import payments.zomato.paymentkit.tokenisation.TokenisationInitData
import payments.zomato.paymentkit.tracking.track
import retrofit2.Call
import retrofit2.Response

open class PaymentsFunctions(
    ctx: Context,
    private val serviceType: String,
    private val countryId: String,
    private val accessToken: String,
    private val accessTokenFetcher: TokenFetcher,
    private val trackingImpl: PaymentsTracker? =null,
    environmentData: EnvironmentData? =null,
    private val sdkInitConfig : Boolean = false,
    private val companyId: String,
    private val appEnv: String? = null
) {
    /**
     * Only the application context is kept, so this object can outlive the activity that created
     * it without holding on to that activity.
     */
    private val context: Context = ctx.applicationContext

    /**
     * Environment data is used only when a communicator is registered and reports debug mode. In
     * every other case it is null, whatever the caller passes.
     */
    private val envData =
        PaymentsGlobalStore.paymentSdkCommunicator?.takeIf { it.isDebug() }?.let { environmentData }

    /**
     * One callback serves both the configure and the init endpoint. Success copies every
     * server-driven flag from the init response into PaymentsGlobalStore, where later SDK calls
     * read them.
     */
    private val initCallback =
        object : APICallback<APIResponseContainer<InitResponse>>() {
            override fun onResponseImpl(call: Call<APIResponseContainer<InitResponse>>, response: Response<APIResponseContainer<InitResponse>>?) {
                // A null response, a null body or a null responseContainer all skip the store
                // updates. None of the global flags are touched in that case.
                response?.body()?.responseContainer?.let {
                    track("SDKInitCallSuccess")
                    PaymentsGlobalStore.initShouldUseGpayIsReadyToPay(it.shouldUseGpayIsReadyToPay )
                    PaymentsGlobalStore.initGooglePaySDK( context.applicationContext,it.gpaySdkConfigurationString)
                    PaymentsGlobalStore.initLowSrtConfig(it.lowSrtConfig ?: null)
                    PaymentsGlobalStore.setFirestoreTtlInDays(it.firestoreTtlInDays)
                    PaymentsGlobalStore.initEnablePaymentsV5Flow(it.enablePaymentsPageV5)
                    PaymentsGlobalStore.initEnableNewRetryPaymentsPageFlow(it.newRetryPaymentsPageFlow)
                    PaymentsGlobalStore.initAmazonPayMerchantId(it.amazonPayMerchantId)
                    PaymentsGlobalStore.initRetryFlowVersion(it.retryFlowVersion)

                } ?: kotlin.run {
                    // Missing data is reported through the same failure path as a network error,
                    // so it is tracked as SDKInitCallFailure and not as a success.
                    onFailureImpl(call, null)
                }

            }

            override fun onFailureImpl(call: Call<APIResponseContainer<InitResponse>>, t: Throwable?) {
                track("SDKInitCallFailure")
            }
        }


    /**
     * Globals are set before either request is enqueued, so the shared callback and any SDK method
     * called right after construction see the values passed to this constructor.
     */
    init {
        setGlobalParameters()
        // sdkInitConfig only chooses the endpoint. Both paths send the package name as app_id and
        // share initCallback.
        if(sdkInitConfig){
            configure(context)
        }
        else {
            makeInitCall(context)
        }
    }

    private fun configure(context: Context){
        val formBody = FormBody.Builder()
        val bundleId = context.packageName
        formBody.add("app_id", bundleId)
        // If globalService is null, no request is made and neither success nor failure is tracked.
        // The server-driven flags then keep whatever values the store already had.
        PaymentsGlobalStore.globalService?.configure(formBody.build())?.let { call ->
            call.enqueue(initCallback)
        }
    }

    private fun makeInitCall(context: Context){
        val formBuilder = FormBody.Builder()
        val bundleId = context.packageName
        formBuilder.add("app_id", bundleId)
        PaymentsGlobalStore.globalService?.init(formBuilder.build())?.let { call ->
            call.enqueue(initCallback)
        }
    }

    // set static params, tokens etc that will stay constant for all paysdk method calls
    private fun setGlobalParameters() {
        // set global tokens and other parameters
        if(serviceType != "RECHARGE") {
            // This is skipped entirely for the "RECHARGE" service type. For that type, the store
            // keeps whatever globals were set earlier.
            PaymentsGlobalStore.initializeGlobals(
                accessTokenFetcher,
                countryId,
                accessToken,
                serviceType,
                trackingImpl,
                envData,
                context,
                companyId,
                appEnv
            )
        }
    }

    /**
    Used to send intent for add card page with the required parameters
    @access public
    @pre startActivityForResult method should be implemented in order to receive the intent
    @pre onActivityResult method should be implemented to pick up the intent send from add card page
    @post Add card page is shown
    @param businessActivityContext Activity Context from where the SDK function is called
    @param addCardData model to send the params to add card page
    @return Intent to show addPaymentsPage
     */
    fun getAddCardIntent(businessActivityContext: Context, addCardData: PaymentsAddCardData): Intent {
        // Most public methods re-apply the globals first. The most recently used PaymentsFunctions
        // instance therefore decides the token, country and service type seen by the flow it
        // starts.
        setGlobalParameters()
        // Each intent-building method throws a RuntimeException when no activity can be resolved
        // from the given context. An application context passed here fails at this point, not
        // later when the page starts.
        return PaymentFunctionsHelper.createIntentForAddCardPage(
            businessActivityContext.getActivityContext()
                ?: throw RuntimeException("[CRASH] Activity context not provided"),
            addCardData
        )
    }


    /**
     * Generates the eligibility config for the selected payment instrument
     * @access public
     * @param businessActivityContext Activity Context from where the SDK function is called
     * @param paymentInstrument Payment Instrument selected by the user
     * @param preOrderPaymentRequest Pre Order payment Request
     * @return [EligibilityInfo] for the selected payment instrument
     */

    fun getEligibilityForPaymentInfo(
        businessActivityContext: Context,
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest
    ): EligibilityInfo {
        setGlobalParameters()

        // The request is built from pre-order data only. There is no order id or payments hash
        // yet, and pageType comes from this instance's serviceType.
        return PaymentHandler.functionsHandler.generateEligibilityConfig(
            businessActivityContext.getActivityContext()
                ?: throw RuntimeException("[CRASH] Activity context not provided"),
            paymentRequest = PaymentRequest(
                amount = preOrderPaymentRequest.amount,
                phone = preOrderPaymentRequest.phone,
                addressId = preOrderPaymentRequest.cityId,
                address = preOrderPaymentRequest.address,
                addressName = preOrderPaymentRequest.cityName,
                promoCode = preOrderPaymentRequest.promoCode,
                email = preOrderPaymentRequest.email,
                isResCFT = preOrderPaymentRequest.resCFT,
                credits = preOrderPaymentRequest.credits,
                pageType = serviceType,
                countryId = countryId
            ),
            paymentInstrument = paymentInstrument
        )
    }

    /**
     * To get the extra eligibility info fields shown on the payment info modal
     * @access public
     * @pre getEligibilityForPaymentInfo method should be called
     * @param data Intent holding the extra eligibility info
     * @return extra eligibility info to show in the payment info modal, or null if the intent has none
     */
    fun getExtraEligibilityInfo(data: Intent): HashMap<String, String>?{
        setGlobalParameters()
        val extras = data.extras
        // Returns null when the intent has no extras or lacks the key. Callers must handle both
        // cases the same way.
        if (extras != null && extras.containsKey("extra_eligibility_info")) {
            // The cast is unchecked. A value stored under this key with a different serializable
            // type fails with ClassCastException here.
            return extras.getSerializable("extra_eligibility_info") as HashMap<String, String>
        }
        return null
    }

    /**
     * Used to get instance of the nocvv fragment
     * @access public
     * @param initData Param required for initialising nocvv fragment
     * @return fragment to be added by the user
     */
    fun getNoCvvFragmentInstance(initData: NoCvvDetailsData): Fragment{
        return NoCvvFragment.getInstance(initData)
    }

    /**
    Used to generate a string that describes the selected payment method. To be used in [makePayment]
    @access public
    @param paymentInstrument Model for user selected payment instrument
    @param preOrderPaymentRequest Pre Order payment Request
    @param extraEligibilityInfo extra eligibility info to show in the payment info modal
    @return payment information for the selected payment instrument
     */
    fun getPaymentInformation(
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest,
        extraEligibilityInfo: HashMap<String, String>?= null,
    ): String{
        setGlobalParameters()

        // The fields must match the ones makePayment builds from the same PreOrderPaymentRequest,
        // so the description shown matches what is charged.
        val paymentRequest = PaymentRequest(
            amount = preOrderPaymentRequest.amount,
            phone = preOrderPaymentRequest.phone,
            addressId = preOrderPaymentRequest.cityId,
            address = preOrderPaymentRequest.address,
            addressName = preOrderPaymentRequest.cityName,
            promoCode = preOrderPaymentRequest.promoCode,
            email = preOrderPaymentRequest.email,
            isResCFT = preOrderPaymentRequest.resCFT,
            credits = preOrderPaymentRequest.credits,
            pageType = serviceType,
            countryId = countryId
        )

        return PaymentHandler.functionsHandler.getPaymentInformation(
            context,
            paymentRequest,
            paymentInstrument,
            extraEligibilityInfo,
        )
    }

    /**
    Used to fetch parameters entered by user in the intent returned from UI after user selects a payment method.
    @access public
    @param data Intent data received in onActivityResult post getting user response of selected payment instrument
    @return [PaymentInstrument]
     */
    @Throws(RuntimeException::class)
    fun getPaymentInstrument(data: Intent) : PaymentInstrument {
        setGlobalParameters()
        // This throws a RuntimeException when the intent does not hold a usable instrument.
        // isValidPaymentInstrument relies on that.
        return PaymentFunctionsHelper.getPaymentInstrument(data)
    }

    /**
     * Used to get instance of the premium checkout fragment
     * @access public
     * @param initData Param required for initialising premium checkout fragment
     * @return fragment to be added by the user
     */
    fun getPremiumCheckoutFragmentInstance(initData: PremiumCheckoutConfig): Fragment{
        return PremiumCheckoutFragment.getInstance(initData)
    }

    /**
    Used to get the default payment method mapped to the user state
    @access public
    @param defaultPaymentMethod Used to send in the Payments Default Payment Method Interface
    @param defaultPaymentMethodRequest request params for the default payment method
     */
    fun getUserDefaultPaymentMethod(
        defaultPaymentMethod: PaymentsResponseListener.DefaultPaymentMethod,
        defaultPaymentMethodRequest : DefaultPaymentMethodRequest
    ) {
        setGlobalParameters()
        // onStart is called before the fetch begins, so the listener always hears onStart first.
        defaultPaymentMethod.onStart()
        PaymentHandler.functionsHandler.fetchDefaultPaymentMethod(
            defaultPaymentMethod,
            defaultPaymentMethodRequest,
            context,
        )
    }

    /**
     * API to get the latest promo based payment method to be auto selected at checkout
     * @access public
     * @param businessActivityContext Context from where the SDK function is called
     * @param promoBasedPaymentMethodRequest params required send the eligible promo codes to get paymentdata
     * @param listener interface to send response and error back to merchant app
     * @param previousPaymentInstrument previously selected payment instrument
     */
    fun getPromoBasedPaymentMethod(
        businessActivityContext: Context, promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest,
        listener: PaymentsResponseListener.PromoBasedPaymentMethod,
        previousPaymentInstrument: PaymentInstrument?
    ) {
        setGlobalParameters()
        // As with the default method, onStart reaches the listener before the request is handed
        // off.
        listener.onStart()

        PaymentHandler.functionsHandler.getPromoBasedPaymentMethod(businessActivityContext, promoBasedPaymentMethodRequest, listener, previousPaymentInstrument)
    }

    /**
    Used to return an intent to open the suggested payment methods bottom sheet
    @access public
    @pre startActivityForResult method should be implemented in order to receive the intent
    @param businessActivityContext Activity Context from where the SDK function is called
    @param retryPaymentMethodsRequest request params for the suggested payment methods
    @return an Intent to start the suggested payment methods page
     */
    fun getSuggestedPaymentMethodsIntent(
        businessActivityContext: Context,
        retryPaymentMethodsRequest: RetryPaymentMethodRequest
    ): Intent{
        setGlobalParameters()

        // The tag passed here decides which retry page variant the intent opens.
        // showRetryPaymentMethodsScreen uses the same helper with a different tag.
        return PaymentFunctionsHelper.createIntentForRetry(
            businessActivityContext.getActivityContext()
                ?: throw RuntimeException("[CRASH] Activity context not provided"),
            retryPaymentMethodsRequest,
            "suggested_payments_options"
        )
    }

    /**
     * This function is called to cancel the transaction using the track_id
     * @access public
     * @param trackID track id of the transaction to cancel
     */
    fun handleCancellation(trackID: String) {
        // The reason is always "user_cancellation". This method does not re-apply the globals, so
        // it uses whichever service the store currently holds.
        PaymentCancellation(
            CancellationRequest(
                trackID,
                "user_cancellation"
            ), PaymentsGlobalStore.globalService
        ).cancelTransaction()

    }

    /**
     * Handles the completion action: if it has an interaction id the event is sent to that page,
     * otherwise the action is resolved.
     * @access public
     * @param paymentsCompletionData the completion data holding the action
     */
    fun handleCompletion(paymentsCompletionData: PaymentsCompletionData){
        // The event goes to the page only when both completionActionData and its interactionId are
        // present. Otherwise the action is resolved against the application context.
        paymentsCompletionData.completionActionData?.interactionId?.let {
            PaymentUtils.sendEventToPage(it, paymentsCompletionData)
        }?:resolveActionItem(context,paymentsCompletionData.completionActionData)

    }


    /**
     * Checks if the intent received from the selected payment option is correct or not.
     * @access public
     * @param data intent received after selecting payment option
     * @return true if intent received is correct
     */
    fun isValidPaymentInstrument(data: Intent): Boolean{
        // Validity is tested by attempting the parse. Only RuntimeException is turned into false;
        // any other throwable still propagates.
        return try {
            PaymentFunctionsHelper.getPaymentInstrument(data)
            true
        }catch (e: RuntimeException){
            false
        }
    }

    /**
     * Used to execute makePayment function with the parameters provided.
     * @access public
     * @pre Use getPaymentInstrument to generate the PaymentInstrument param for this function.
     * @param businessActivityContext Activity Context from where the SDK function is called
     * @param paymentInstrument PaymentInstrument instance fetched from getPaymentInstrument intent
     * @param preOrderPaymentRequest Pre order data for this execution. Must be same as passed to getPaymentInformation
     * @param postOrderPaymentRequest Post order data for this execution
     * @param makePayment listener for the payment result
     * @param extraHeaders extra headers for the request
     * @param paymentMethodRequest PaymentMethodRequest Data which contains map of payment methods to be shown to user
     */
    fun makePayment(businessActivityContext: Context, paymentInstrument: PaymentInstrument,
                    preOrderPaymentRequest: PreOrderPaymentRequest,
                    postOrderPaymentRequest: PostOrderPaymentRequest,
                    makePayment: PaymentsResponseListener.MakePayment,
                    extraHeaders: HashMap<String, String>? = null, paymentMethodRequest: PaymentMethodRequest? = null) {

        setGlobalParameters()

        // The activity is resolved before the request is built, so a bad context throws before any
        // payment work starts.
        val activityContext = businessActivityContext.getActivityContext()
            ?: throw RuntimeException("[CRASH] Activity context not provided")

        // Order id and payments hash come from the post-order request. Everything else comes from
        // the pre-order request, which must equal the one given to getPaymentInformation.
        val paymentRequest = PaymentRequest(
            orderId = postOrderPaymentRequest.orderId,
            amount = preOrderPaymentRequest.amount,
            paymentsHash = postOrderPaymentRequest.paymentsHash,
            phone = preOrderPaymentRequest.phone,
            addressId = preOrderPaymentRequest.cityId,
            address = preOrderPaymentRequest.address,
            addressName = preOrderPaymentRequest.cityName,
            promoCode = preOrderPaymentRequest.promoCode,
            email = preOrderPaymentRequest.email,
            isResCFT = preOrderPaymentRequest.resCFT,
            credits = preOrderPaymentRequest.credits,
            pageType = serviceType,
            countryId = countryId,
            gatewayInfo = preOrderPaymentRequest.gatewayInfo,
            mandateRegistration = preOrderPaymentRequest.mandateRegistration,
            mandateConfig = preOrderPaymentRequest.mandateConfig,
            isNoCvvFlow = preOrderPaymentRequest.isNoCvvFlow,
            shouldRetainPaymentMethod = paymentInstrument.shouldRetainPaymentMethod,
            paymentsConfigParams = postOrderPaymentRequest.paymentsConfigParams
        )

        PaymentHandler.functionsHandler.processPayment(
            activityContext,
            paymentRequest,
            paymentInstrument,
            makePayment,
            extraHeaders,
            paymentMethodRequest
        )
    }

    /**
     * Used to execute makePayment function with retry mechanism with the parameters provided.
     * @access public
     * @pre Use getPaymentInstrument to generate the PaymentInstrument param for this function.
     * @param businessActivityContext Activity Context from where the SDK function is called
     * @param paymentInstrument PaymentInstrument instance fetched from getPaymentInstrument intent
     * @param preOrderPaymentRequest Pre order data for this execution. Must be same as passed to getPaymentInformation
     * @param postOrderPaymentRequest Post order data for this execution
     * @param makePayment listener for the payment result
     * @param extraHeaders extra headers for the request
     * @param paymentMethodRequest PaymentMethodRequest Data to be passed for the manage intent
     */
    fun makePaymentWithRetry(
        businessActivityContext: Context, paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest,
        postOrderPaymentRequest: PostOrderPaymentRequest,
        makePayment: PaymentsResponseListener.MakePaymentWithRetry,
        extraHeaders: HashMap<String, String>? = null,
        paymentMethodRequest: PaymentMethodRequest
    ) {

        setGlobalParameters()

        val activityContext = businessActivityContext.getActivityContext()
            ?: throw RuntimeException("[CRASH] Activity context not provided")

        // This request also carries isPremiumCheckoutFlow, so the retry handler can tell a premium
        // checkout payment apart.
        val paymentRequest = PaymentRequest(
            orderId = postOrderPaymentRequest.orderId,
            amount = preOrderPaymentRequest.amount,
            paymentsHash = postOrderPaymentRequest.paymentsHash,
            phone = preOrderPaymentRequest.phone,
            addressId = preOrderPaymentRequest.cityId,
            address = preOrderPaymentRequest.address,
            addressName = preOrderPaymentRequest.cityName,
            promoCode = preOrderPaymentRequest.promoCode,
            email = preOrderPaymentRequest.email,
            isResCFT = preOrderPaymentRequest.resCFT,
            credits = preOrderPaymentRequest.credits,
            pageType = serviceType,
            countryId = countryId,
            gatewayInfo = preOrderPaymentRequest.gatewayInfo,
            mandateRegistration = preOrderPaymentRequest.mandateRegistration,
            mandateConfig = preOrderPaymentRequest.mandateConfig,
            isNoCvvFlow = preOrderPaymentRequest.isNoCvvFlow,
            shouldRetainPaymentMethod = paymentInstrument.shouldRetainPaymentMethod,
            paymentsConfigParams = postOrderPaymentRequest.paymentsConfigParams,
            isPremiumCheckoutFlow = preOrderPaymentRequest.isPremiumCheckoutFlow
        )

        PaymentHandler.functionsHandler.processRetryPayment(
            activityContext,
            paymentRequest,
            paymentInstrument,
            makePayment,
            extraHeaders,
            paymentMethodRequest
        )
    }

    /**
    Used to return an intent to open the Manage Payment page
    @access public
    @pre startActivityForResult method should be implemented in order to receive the intent
    @post Manage payment page is opened
    @param businessActivityContext Activity Context from where the SDK function is called
    @param paymentMethodRequest PaymentMethodRequest Data to be passed in the intent
    @return an Intent to start 'Manage Payment' page
     */
    fun managePaymentMethods(
        businessActivityContext: Context,
        paymentMethodRequest: PaymentMethodRequest
    ): Intent {
        setGlobalParameters()
        val activityContext = businessActivityContext.getActivityContext()
            ?: throw RuntimeException("[CRASH] Activity context not provided")
        track("SDKManagePaymentOptionsTapped")
        // The V5 page opens only when the server flag is explicitly true. A false or
        // never-received flag falls back to PaymentOptionsActivity.
        val paymentsOptionsActivityIntent = PaymentsGlobalStore.enablePaymentsPageV5Android?.let { paymentsV5Enabled ->
            if(paymentsV5Enabled){
                Intent(activityContext, PaymentsOptionsActivityV5::class.java)
            } else {
                Intent(activityContext, PaymentOptionsActivity::class.java)
            }
        } ?: Intent(activityContext, PaymentOptionsActivity::class.java)

        // The receiving page reads these two extras by key. Renaming a key here breaks the page
        // without a compile error.
        paymentsOptionsActivityIntent.putExtra("page_option_page_type", PaymentOptionsPageType.MANAGE)
        paymentsOptionsActivityIntent.putExtra(
            "payment_method_request", paymentMethodRequest
        )

        return paymentsOptionsActivityIntent

    }

    // Notifies the premium checkout fragment, if shown in a live activity, that post order polling is done
    fun onPostOrderPollingFinished(activity: Activity?) {

        // Only a FragmentActivity that is neither finishing nor destroyed is used. Any other
        // activity, or null, makes this call do nothing.
        val activityWeakRef: FragmentActivity? = activity?.let { activityRef ->
            (activityRef as? FragmentActivity)?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }
        }

        activityWeakRef?.let {
            val fragmentInSupport =
                activityWeakRef.supportFragmentManager.findFragmentByTag("PremiumCheckoutFragment")
            val premiumCheckoutFragment = fragmentInSupport as? PremiumCheckoutFragment
            premiumCheckoutFragment?.onPostOrderPollingFinished()
        }
    }

    /**
     * Used to fetch complete payment status returned in the result intent
     * @access public
     * @pre onActivityResult should call this
     * @param data Intent data received on the onActivityResult
     * @return [PaymentCompleteInfo] instance received for payment execution
     */
    fun processMakePaymentViewResult(data: Intent): PaymentCompleteInfo {
        setGlobalParameters()
        return data.extras?.run {
            // With null as the default, a missing status yields a result with status unknown.
            val status = getString("status",null) as? String
            val message = getString("message", null)
            status?.let {
                // valueOf needs the exact enum constant name. A status string with no matching
                // constant throws IllegalArgumentException.
                PaymentCompleteInfo(PaymentCompleteStatus.valueOf(it), message)
            } ?: PaymentCompleteInfo(PaymentCompleteStatus.unknown)
        } ?: PaymentCompleteInfo(PaymentCompleteStatus.unknown)
    }

    // Maps the result intent status to success, retry (with track id and message) or unknown
    fun processMakePaymentWithRetryResult(data: Intent): MakePaymentWithRetryResultInfo {
        setGlobalParameters()
        // A missing extras bundle or a missing status both map to Unknown.
        val status = data.extras?.getString("status")
        if (status != null) {
            // The match is exact and case-sensitive. Only "retry" and "success" are recognised,
            // and anything else is Unknown.
            return if (status == "retry") {
                // Track id and message may each be null, since they are read without defaults.
                val retryPayment = RetryPaymentRequest(
                    data.extras?.getString("track_id"),
                    data.extras?.getString("message")
                )

                MakePaymentWithRetryResultInfo.RetryPayment(retryPayment)
            } else if (status == "success") {
                MakePaymentWithRetryResultInfo.Success
            } else {
                MakePaymentWithRetryResultInfo.Unknown
            }
        } else {
            return MakePaymentWithRetryResultInfo.Unknown
        }
    }

    /**
     * Used return an intent to open the Select Payment Activity
     * @access public
     * @pre startActivityForResult method should be implemented in order to receive the intent
     * @post Select Payment page is opened
     * @param businessActivityContext Activity Context from where the SDK function is called
     * @param paymentMethodRequest PaymentMethodRequest Data to be passed in the intent
     * @return an Intent to start 'Select Payment' page
     */
    fun selectPaymentMethod(
        businessActivityContext: Context,
        paymentMethodRequest: PaymentMethodRequest
    ): Intent {
        setGlobalParameters()
        val activityContext = businessActivityContext.getActivityContext()
            ?: throw RuntimeException("[CRASH] Activity context not provided")

        track("SDKSelectPaymentOptionsTapped")

        // Which activity opens is decided by PaymentOptionsUtils. This differs from
        // managePaymentMethods, which chooses the activity inline.
        val paymentsOptionsActivityIntent = PaymentOptionsUtils.getPaymentsPageIntent(activityContext)

        // The extras are the same as in managePaymentMethods, except for the page type, which
        // marks this as a selection page.
        paymentsOptionsActivityIntent.putExtra("page_option_page_type", PaymentOptionsPageType.SELECT)
        paymentsOptionsActivityIntent.putExtra(
            "payment_method_request", paymentMethodRequest
        )

        return paymentsOptionsActivityIntent
    }


    /**
     * Used return an intent to open the card tokenisation page
     * @access public
     * @pre startActivityForResult method should be implemented in order to receive the intent
     * @post Card Tokenisation page is opened
     * @param businessActivityContext Activity Context from where the SDK function is called
     * @param tokenisationInitData data required for the tokenisation page
     * @return an Intent to start 'Tokenisation' page
     */
    fun showCardTokenisationPage(
        businessActivityContext: Context,
        tokenisationInitData: TokenisationInitData
    ): Intent{
        setGlobalParameters()

        val activityContext = businessActivityContext.getActivityContext()
            ?: throw RuntimeException("[CRASH] Activity context not provided")

        return CardTokenisationActivity.getIntent(activityContext, tokenisationInitData)
    }

    /**
     * Used return an intent to open the Full page Optin Screen
     * @access public
     * @pre startActivityForResult method should be implemented in order to receive the intent
     * @post full page optin screen is opened
     * @param businessActivityContext Activity Context from where the SDK function is called
     * @param initData set of data required for full page opt in flow
     * @return an Intent to start 'Full page optin' page
     */
    fun showFullPageOptInScreen(
        businessActivityContext: Context,
        initData: TokenisationInitData
    ): Intent {
        setGlobalParameters()

        val activityContext = businessActivityContext.getActivityContext()
            ?: throw RuntimeException("[CRASH] Activity context not provided")

        return PaymentFunctionsHelper.createIntentForFullPageOptIn(
            activityContext, initData
        )
    }

    /**
     * Used return an intent to open the Payments Options bottom sheet
     * @access public
     * @pre startActivityForResult method should be implemented in order to receive the intent
     * @post payment options bottom sheet is opened
     * @param businessActivityContext Activity Context from where the SDK function is called
     * @param paymentMethodRequest PaymentMethodRequest Data to be passed in the intent
     * @return an Intent to start 'Payment options bottom sheet' page
     */
    fun showPaymentOptionsBottomSheet(
        businessActivityContext: Context,
        paymentMethodRequest: PaymentMethodRequest
    ): Intent {
        setGlobalParameters()

        val activityContext = businessActivityContext.getActivityContext()
            ?: throw RuntimeException("[CRASH] Activity context not provided")

        return PaymentFunctionsHelper.createIntentForPaymentsOptionsBottomSheet(
            activityContext, paymentMethodRequest
        )
    }

    /**
     * Used return an intent to open the Retry Payment Options page
     * @access public
     * @pre startActivityForResult method should be implemented in order to receive the intent
     * @post retry payment options page is opened
     * @param businessActivityContext Activity Context from where the SDK function is called
     * @param retryPaymentMethodsRequest request params for the retry page
     * @return an Intent to start 'retry payment options' page
     */
    fun showRetryPaymentMethodsScreen(
        businessActivityContext: Context,
        retryPaymentMethodsRequest: RetryPaymentMethodRequest
    ): Intent {

        setGlobalParameters()
        val activityContext = businessActivityContext.getActivityContext()
            ?: throw RuntimeException("[CRASH] Activity context not provided")

        return PaymentFunctionsHelper.createIntentForRetry(
            activityContext, retryPaymentMethodsRequest,
            "retry_payment"
        )
    }

    // Shows the bottom sheet while the configured count and interval allow it, otherwise places the order
    fun showSuggestedPaymentsBottomSheetIfApplicable(
        showBottomSheetLambda: () -> Unit,
        placeOrderLambda: () -> Unit
    ) {
        // All of these must hold before the sheet is shown: a config is present, both limits are
        // set, the count is below the maximum, and more time has passed than the interval in
        // seconds. For example, with a maximum of 3 and an interval of 60, the sheet is shown only
        // while fewer than 3 have been shown and more than 60000 ms have passed since the last
        // one.
        if (PaymentsGlobalStore.mLowSrtConfig != null &&
            PaymentsGlobalStore.mLowSrtConfig?.maxBottomSheetCount != null &&
            PaymentsGlobalStore.mLowSrtConfig?.minBottomSheetShownInterval != null &&
            PaymentsGlobalStore.mBottomSheetShownCount <
            PaymentsGlobalStore.mLowSrtConfig?.maxBottomSheetCount!! &&
            System.currentTimeMillis() - PaymentsGlobalStore.mLastShownBottomSheetTime >
            TimeUnit.SECONDS.toMillis(
                PaymentsGlobalStore.mLowSrtConfig?.minBottomSheetShownInterval!!
            )) {
            // The count and timestamp are updated only after the sheet lambda returns. Both live
            // in the global store, so every instance shares the same limit.
            showBottomSheetLambda.invoke()
            PaymentsGlobalStore.mBottomSheetShownCount ++
            PaymentsGlobalStore.mLastShownBottomSheetTime = System.currentTimeMillis()
        } else {
            // With no config, or with either limit missing, the order is always placed directly.
            placeOrderLambda.invoke()
        }
    }

    /**
     * Used to return an intent to open the credits page.
     * @access public
     * @pre startActivityForResult method should be implemented in order to receive the intent
     * @param businessActivityContext Activity Context from where the SDK function is called
     * @param cityId city id of the user
     */
    fun showZCreditsPage(businessActivityContext: Context , cityId : Int) : Intent{
        setGlobalParameters()
        val activityContext = businessActivityContext.getActivityContext()
            ?: throw RuntimeException("[CRASH] Activity context not provided")

        return PaymentFunctionsHelper.createIntentForCreditsPage(activityContext, cityId)
    }

    // Passes the new state to the premium checkout fragment, if shown in a live activity
    fun updatePremiumCheckoutState(activity: Activity?, state: String) {

        // As with onPostOrderPollingFinished, only a live FragmentActivity is used. In every other
        // case the state is dropped.
        val activityWeakRef: FragmentActivity? = activity?.let { activityRef ->
            (activityRef as? FragmentActivity)?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }
        }

        activityWeakRef?.let {
            val fragmentInSupport =
                activityWeakRef.supportFragmentManager.findFragmentByTag("PremiumCheckoutFragment")
            val premiumCheckoutFragment = fragmentInSupport as? PremiumCheckoutFragment
            // The state string is passed through unchanged. Any meaning it has is decided by
            // PremiumCheckoutFragment.
            premiumCheckoutFragment?.setData(state)
        }
    }

    companion object {

        /**
         * This fixed identifier names the SDK as the consumer and does not depend on the instance.
         */
        fun getConsumerName(): String = "zomato_pas_android_sdk"

        /**
         * The value is read from the SDK module's BuildConfig, so it is the library's version
         * code, not the host app's.
         */
        fun getVersionNo(): Int? = BuildConfig.VERSION_CODE

    }

}
