/*
 * Polls a payment-status endpoint and publishes the outcome through LiveData, alongside an
 * optional per-second account-expiry countdown. startPolling makes one request. A pending result
 * (2) or a failed call schedules the next request on a one-shot Timer. Any other status cancels
 * the timer and is published. The countdown runs on a main-looper Handler only when the model asks
 * the screen to expire, and it publishes failure (1) when it reaches zero. Bank-specific getters
 * read fields from initModel as a BankVerificationIM, while the companion flag lets stopPolling
 * veto a timer task that is already scheduled.
 */
package payments.zomato.paymentkit.verification.data

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.FlowState

import java.util.Timer
import java.util.TimerTask

import payments.zomato.paymentkit.models.verifyPayment.VerifyPaymentApiResponse
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.tracking.getPaymentApiStatus
import payments.zomato.paymentkit.tracking.getPaymentMethodTypeEnum
import payments.zomato.paymentkit.tracking.track

import retrofit2.Call
import retrofit2.Response

// Payment status values: 0 success, 1 failure, 2 pending, 3 cancelled by the user
class PaymentVerificationRepository(
    private val paymentStatusFetcher: PaymentStatusFetcher,
    val initModel: InitModel
) : IPaymentVerificationRepository, IBankPaymentVerificationRepo {

    companion object {
        // Polling flag shared by all instances; cleared by stopPolling
        private var run = false
    }

    /**
     * Consecutive failed calls; reset to 0 by every valid response in validateResponse.
     */
    private var failureCount = 0
    /**
     * Sent with each status request; it starts at 0 and afterwards takes the retryCount the server
     * returned.
     */
    private var retryCount = 0
    var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Delay in seconds before the next scheduled fetch; it is replaced by the server's
     * pollInterval after each valid response.
     */
    private var pollFrequency = 5L
    private val maxAttempts = 3
    /**
     * Total countdown length in seconds; getCurrentAccountExpiryTime measures elapsed time against
     * it.
     */
    private val accountExpiryTime: Int
    private var stopExpiryCountdown = false

    private val paymentStatusLD: MutableLiveData<Int> = MutableLiveData()
    /**
     * Server message from the last valid response, passed into the verification result.
     */
    private var message: String? = ""

    private val accountExpiryLD: MutableLiveData<Int> = MutableLiveData()

    /**
     * Only created when the screen should expire, so countDownForAccExpiry posts nothing
     * otherwise.
     */
    private var handler: Handler? = null

    init {
        val im = initModel as? BankVerificationIM
        accountExpiryTime = im?.accountExpiryTime ?: 150 // default for models other than bank verification

        stopExpiryCountdown = !initModel.shouldExpireScreen
        // Starts as pending, so getVerificationResult falls into the failure branch until a final
        // status arrives.
        paymentStatusLD.setValue(2)
        if (initModel.shouldExpireScreen) {
            handler = Handler(Looper.getMainLooper())
            countDownForAccExpiry(accountExpiryTime)
        }
    }

    private fun cancelTimer() {
        timerTask?.cancel()
        timer?.cancel()
        timer?.purge()
    }

    /**
     * Publishes the remaining seconds, then reposts itself one second later with one less. From
     * 150 it publishes 150 down to 0 over about 150 seconds, then sets failure. The stop flag is
     * read on each tick, so stopExpiryCountdown takes effect at the next tick.
     */
    private fun countDownForAccExpiry(currentTime: Int){
        if(stopExpiryCountdown)
            return
        accountExpiryLD.setValue(currentTime)
        if(currentTime > 0)
            handler?.postDelayed({countDownForAccExpiry(currentTime - 1)}, 1000)
        else
            paymentStatusLD.setValue(1)
    }

    /**
     * trackId here only labels tracking events; the request itself always uses initModel.trackId.
     */
    private fun fetchStatus(trackId: String? = null) {
        trackVerifyPaymentStatus(FlowState.FLOW_STATE_API_TRIGGERED, trackId)

        paymentStatusFetcher.getPaymentStatus(initModel.trackId, retryCount,
            object : APICallback<VerifyPaymentApiResponse.Container>() {
                override fun onFailureImpl(call: Call<VerifyPaymentApiResponse.Container>, t: Throwable?) {
                    var errorType: String? = null
                    var errorMessage: String? = null
                    t?.let {  t ->
                        errorType  = t.javaClass.canonicalName
                        errorMessage = t.message
                    }
                    val errorStackTrace: String? = Log.getStackTraceString(t)

                    trackVerifyPaymentStatus(
                        FlowState.FLOW_STATE_API_FAILED,
                        trackId,
                        executionFlowInfo = "inside onFailureImpl",
                        failureReason = errorMessage,
                        failureExceptionStacktrace = errorStackTrace,
                        failureExceptionType = errorType
                    )
                    // Post-increment compares the count before this failure. With maxAttempts 3,
                    // failures seen at counts 0, 1 and 2 poll again, and the fourth consecutive
                    // failure publishes failure.
                    if (failureCount++ == maxAttempts) {
                        cancelTimer()
                        paymentStatusLD.setValue(1)
                    } else {
                        pollForStatus()
                    }
                }

                override fun onResponseImpl(call: Call<VerifyPaymentApiResponse.Container>, response: Response<VerifyPaymentApiResponse.Container>?) {
                    if (response != null) {
                        // A non-2xx code or missing body is tracked as a completed call, then
                        // routed through the same retry counting as a network failure.
                        if (!response.isSuccessful || response.body() == null) {
                            trackVerifyPaymentStatus(
                                FlowState.FLOW_STATE_API_COMPLETED,
                                trackId,
                                responseCode = response.code(),
                                executionFlowInfo = "Either response body is null or response code is not in range of 200-300"
                            )
                            onFailureImpl(call, Throwable("Invalid API response"))
                            return
                        }
                        trackVerifyPaymentStatus(FlowState.FLOW_STATE_API_COMPLETED, trackId, response = response.body()?.response, responseCode = response.code())
                        // The earlier check guarantees the body is non-null, but the inner
                        // response can still be null and is then handled as a failed call.
                        val inner = response.body()?.response
                        if (inner == null) {
                            onFailureImpl(call, Throwable("Invalid API response"))
                            return
                        }
                        validateResponse(inner)
                    } else {
                        // A null response gives onFailureImpl a null throwable, so the error type
                        // and message sent to tracking stay null.
                        onFailureImpl(call, null)
                    }
                }
            })
    }

    private fun pollForStatus() {
        run = true
        // Cancels any previous timer first so at most one scheduled fetch exists per instance.
        cancelTimer()
        timerTask = object : TimerTask() {
            override fun run() {
                // The shared flag is read when the task fires, so stopPolling called during the
                // delay prevents the fetch.
                if (run) {
                    fetchStatus(initModel.trackId)
                } else {
                    cancelTimer()
                }
            }
        }
        timer = Timer()
        // One-shot delay, not a repeating schedule; each later fetch is scheduled again by
        // validateResponse or onFailureImpl. The default 5 gives 5000 ms.
        timer?.schedule(timerTask!!, pollFrequency * 1000)
    }

    /**
     * Every call reports the same event and endpoint; the response fields stay null for calls made
     * before a body exists.
     */
    private fun trackVerifyPaymentStatus(
        flowState: FlowState,
        trackId: String?,
        response: VerifyPaymentApiResponse? = null,
        responseCode: Int? = null,
        executionFlowInfo:String?=null,
        failureReason:String?=null,
        failureExceptionStacktrace:String?=null,
        failureExceptionType:String?=null
    ) {
        track(
            EventName.EVENT_VERIFY_PAYMENT_STATUS_FLOW,
            paymentApiStatus = getPaymentApiStatus(response?.status),
            flowState = flowState,
            paymentMethodType = initModel.paymentMethodType.getPaymentMethodTypeEnum(),
            trackId = trackId,
            endpointUrl = "v2/sdk/verify_payment_status",
            apiMessage = response?.message,
            retryCount = response?.retryCount,
            pollInterval = response?.pollInterval,
            responseCode = responseCode,
            failureReason = failureReason,
            failureExceptionStacktrace = failureExceptionStacktrace,
            failureExceptionType = failureExceptionType,
            executionFlowInfo = executionFlowInfo
        )
    }

    /**
     * Adopts the server's polling parameters before deciding. For example, a pollInterval of 10
     * delays the next fetch by 10000 ms.
     */
    private fun validateResponse(response: VerifyPaymentApiResponse) {
        failureCount = 0
        retryCount = response.retryCount
        pollFrequency = response.pollInterval.toLong()
        message = response.message
        if (response.paymentStatus == 2) {
            trackVerifyPaymentStatus(FlowState.FLOW_STATE_STATUS_PENDING, response.trackId, response)
            pollForStatus()
        } else {
            trackVerifyPaymentStatus(FlowState.FLOW_STATE_STATUS_UNSPECIFIED, response.trackId, response, executionFlowInfo = "status is other than pending")
            cancelTimer()
            paymentStatusLD.setValue(response.paymentStatus)
        }
    }

    override fun accountExpiryTimeLD(): LiveData<Int> {
        return accountExpiryLD
    }

    /**
     * These non-null casts throw ClassCastException when initModel is not a BankVerificationIM;
     * the safe-cast getters below return an empty string instead.
     */
    override fun getAccountExpiryText(): String = (initModel as BankVerificationIM).accountExpiryText

    override fun getAccountName(): String = (initModel as BankVerificationIM).accName
    override fun getAccountNameTitle(): String {
            val im = initModel as? BankVerificationIM
            return im?.accNameTitle ?: ""
        }
    override fun getAccountNumber(): String = (initModel as BankVerificationIM).accNumber
    override fun getAccountNumberTitle(): String {
            val im = initModel as? BankVerificationIM
            return im?.accNumberTitle ?: ""
        }
    override fun getBankImageUrl(): String = (initModel as BankVerificationIM).bankImageUrl
    override fun getBankTransferInstructionUrl(): String {
            val im = initModel as? BankVerificationIM
            return im?.transferInstructionUrl ?: ""
        }

    /**
     * Elapsed seconds rather than remaining ones: with 150 total and 120 published, it returns 30.
     * Before any value is published it returns the full total.
     */
    override fun getCurrentAccountExpiryTime(): Int = accountExpiryTime - (accountExpiryLD.value ?: 0)

    override fun getInstructionButtonText(): String {
            val im = initModel as? BankVerificationIM
            return im?.transferInstructionText ?: ""
        }
    override fun getTimerPlaceholder(): String = "XXX"

    override fun getTransferAmountText(): String = (initModel as BankVerificationIM).transferAmountText

    /**
     * Status 0 maps to success and 3 to a cancelled result; pending, failure and an unset value
     * all produce a plain unsuccessful result.
     */
    override fun getVerificationResult(): PaymentVerificationCommModel {
            return when (paymentStatusLD.value) {
                0 -> PaymentVerificationCommModel(true, message, initModel.trackId, initModel.landingPageUrl)
                3 -> PaymentVerificationCommModel(false, message, initModel.trackId, initModel.landingPageUrl, true)
                else -> PaymentVerificationCommModel(false, message, initModel.trackId, initModel.landingPageUrl)
            }
        }

    override fun getAccountExpiryTime(): Int = accountExpiryTime

    override fun paymentStatusLD(): LiveData<Int> = paymentStatusLD

    override fun setUserCancelled() {
        // Only publishes the cancelled status; it does not stop the timer or the countdown.
        paymentStatusLD.setValue(3)
    }

    override fun startPolling() {
        fetchStatus(initModel.trackId)
    }

    fun stopExpiryCountdown() {
        stopExpiryCountdown = true
    }

    override fun stopPolling() {
        // Clears the flag shared by every instance, then cancels this instance's timer.
        run = false
        cancelTimer()
    }
}
