/*
 * Loads the retry payment methods for a payment and turns the response into screen state. On
 * creation, and again on each retryFetch call, it builds a form body from the payment request, the
 * current instrument and the flow type, then passes it to the repository. The repository's
 * response LiveData is mapped into overlay visibility. That mapping is also where the loading,
 * success and error states push values into the title, message, image, banner colour, footer
 * button, sheet height and curated list LiveData. Because map only runs while its result has an
 * active observer, these updates depend on something observing overlayVisibilityStateLD. Option
 * clicks with the "select" action are sent out on navigate.
 */
package payments.zomato.paymentkit.retry.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.FlowState
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import okhttp3.FormBody
import org.json.JSONArray
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentmethods.models.RetryPaymentResponse
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.retry.recyclerview.RetryItem
import payments.zomato.paymentkit.retry.recyclerview.RetryListCurator
import payments.zomato.paymentkit.retry.repository.RetryRepository
import payments.zomato.paymentkit.tracking.getSuggestedFlowTypeEnum
import payments.zomato.paymentkit.tracking.track

/**
 * The request and instrument feed the outgoing form. A non-empty message replaces the response's
 * backup failure message. trackId and flowType go into every tracking call, and flowType is also
 * sent as the flow_type form field.
 */
class RetryViewModel(
    private val paymentMethodRequest: PaymentMethodRequest,
    private val paymentInstrument: PaymentInstrument,
    val message: String?,
    val app: Application,
    val retryListCurator: RetryListCurator,
    val repo: RetryRepository,
    val trackId: String?,
    val flowType : String? = null
) : AndroidViewModel(app) {

    /**
     * Only set when a response carries paymentMethods, so a response without them leaves the
     * previous list in place.
     */
    private val _curatedListLD = MediatorLiveData<List<RetryItem>>()
    val curatedListLD: LiveData<List<RetryItem>> = _curatedListLD

    private val _bgBannerColor = MediatorLiveData<ColorData>()
    val bgBannerColor: LiveData<ColorData> = _bgBannerColor

    private val _imageLD = MediatorLiveData<ImageData2>()
    val imageLD: LiveData<ImageData2> = _imageLD

    private val _footerButtonData = MediatorLiveData<ButtonData>()
    val footerButtonData: LiveData<ButtonData> = _footerButtonData

    private val _titleLD = MediatorLiveData<String>()
    val titleLD: LiveData<String> = _titleLD

    private val _messageLD = MediatorLiveData<String>()
    val messageLD: LiveData<String> = _messageLD

    private val _subtitleLD = MediatorLiveData<String>()
    val subtitleLD: LiveData<String> = _subtitleLD

    /**
     * Receives null whenever the response ratio is missing or outside (0, 1]. For example, 0.6 is
     * kept, while 0 or 1.5 become null.
     */
    private val _bottomSheetHeightLD = MutableLiveData<Double>()
    val bottomSheetHeightLD: LiveData<Double> = _bottomSheetHeightLD


    private val _navigate = MutableLiveData<ActionDataWrapper>()
    val navigate: LiveData<ActionDataWrapper> = _navigate

    /**
     * Cached from the latest response and passed to the curator along with its payment methods.
     */
    private var selectMethodImage: String? = null
    private var selectMethodText: String? = null

    /**
     * Set to true on LOADING and false on ERROR; a SUCCESS leaves it unchanged.
     */
    private val _loadingOrErrorStateLD = MutableLiveData<Boolean>()
    val loadingOrErrorStateLD: LiveData<Boolean> = _loadingOrErrorStateLD

    val overlayVisibilityStateLD: LiveData<Boolean> =
        repo.responsePaymentOptionsLD.map { mapOverlayVisibility(it) }

    /**
     * Starts the request at construction, so the first response can arrive before the screen
     * observes anything.
     */
    init {
        fetchRetryPaymentMethods(app)
    }

    // Tracks the request state, updates the screen data and tells whether the overlay is shown
    private fun mapOverlayVisibility(resource: NetworkResource<*>): Boolean {
        // Returns true for LOADING and for any status other than SUCCESS or ERROR. Both of those
        // return false, so the overlay is hidden.
        return when (resource.status) {
            NetworkResource.Status.LOADING -> {
                loadingState()
                true
            }
            NetworkResource.Status.SUCCESS -> {
                trackRetryFlow(FlowState.FLOW_STATE_STATUS_SUCCESS);
                // The payload sits inside a container. If the container or its payload is missing,
                // the overlay is still hidden, but no screen field is updated.
                val response =
                    resource.data as APIResponseContainer<RetryPaymentResponse>?
                if (response != null) {
                    val successResponse: RetryPaymentResponse? = response.responseContainer
                    if (successResponse != null) {
                        handleResponseReceived(successResponse)
                        false
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            NetworkResource.Status.ERROR -> {
                trackRetryFlow(FlowState.FLOW_STATE_STATUS_FAILED);
                displayErrorState()
                false
            }
            else -> {
                // Any other status is tracked as unspecified and keeps the overlay showing.
                trackRetryFlow(FlowState.FLOW_STATE_STATUS_UNSPECIFIED);
                true
            }
        }
    }

    private fun displayErrorState() {
        _loadingOrErrorStateLD.setValue(false)
    }

    private fun fetchRetryPaymentMethods(application: Application) {
        // Payment-specific headers are read again on each fetch, so retries pick up current
        // values.
        val buildInfo = PaymentHeaders.getPaymentSpecificHeaders(application)
        repo.fetchRetryPaymentMethods(
            makeRetryPaymentMethodRequest(),
            buildInfo,
            paymentInstrument,
            paymentMethodRequest
        )
    }

    private fun handleResponseReceived(response: RetryPaymentResponse) {
        _imageLD.setValue(response.leftImageData)
        _footerButtonData.setValue(response.footerButtonData)
        _bgBannerColor.setValue(response.bgColorData)
        _titleLD.setValue(response.title ?: "")
        _subtitleLD.setValue(response.subtitle)
        // If the constructor message is non-empty, for example "Payment failed", it wins. If it is
        // null or "", backupFailureMessage is used instead, and "" if that is also null.
        _messageLD.setValue(
            if ( !TextUtils.isEmpty(  message )) {
                message.orEmpty()
            }else {
                response.backupFailureMessage ?: ""
            }
        )

        selectMethodImage = response.selectMethodImage
        selectMethodText = response.selectMethodText
        // Only a ratio in (0, 1] is used as the bottom sheet height
        val heightRatio = response.bottomSheetHeight?.toDouble()?.takeIf { it > 0.0 && it <= 1.0 }
        _bottomSheetHeightLD.setValue(heightRatio)
        // The curator receives the cached select-method text and image set just above, so those
        // two assignments must stay before this call.
        response.paymentMethods?.let {
            _curatedListLD.setValue(
                retryListCurator.curateList(
                    it,
                    selectMethodText,
                    selectMethodImage
                )
            )
        }
        // Runs after the message is set, so it reports the message actually shown.
        track(
            "SDKRetryPaymentScreenFailureMessage",
            trackId,
            _messageLD.value,
            flowType
        )
    }

    private fun loadingState() {
        _loadingOrErrorStateLD.setValue(true)
    }

    /**
     * Builds the body for the retry endpoint. Request fields go through PaymentHandler.addToForm,
     * while the instrument's method id and type and the flow type are added directly, and only
     * when they are non-null.
     */
    private fun makeRetryPaymentMethodRequest(): FormBody {

        val builder = FormBody.Builder()

        PaymentHandler.addToForm(builder,"phone",paymentMethodRequest.phone)

        PaymentHandler.addToForm(builder,"online_payments_flag",paymentMethodRequest.onlinePaymentsFlag)

        PaymentHandler.addToForm(builder,"amount",paymentMethodRequest.amount)

        PaymentHandler.addToForm(builder,"additional_params",paymentMethodRequest.additionalParams)

        PaymentHandler.addToForm(builder,"subscription_support",paymentMethodRequest.subscriptionSupport)

        PaymentHandler.addToForm(builder,"user_data",paymentMethodRequest.userData)

        PaymentHandler.addToForm(builder,"email",paymentMethodRequest.email)

        PaymentHandler.addToForm(builder,"city_id",paymentMethodRequest.cityId)

        // A null or empty feature list is left out; otherwise it is sent as a single JSON array
        // string.
        paymentMethodRequest.businessS2SFeatures?.takeIf { it.isNotEmpty() }?.let{
            PaymentHandler.addToForm(builder,"business_s2s_features", JSONArray(it).toString())
        }

        paymentInstrument?.paymentMethodId?.let {
            builder.add("current_payment_method_id",it)
        }

        paymentInstrument?.paymentMethodType?.let {
            builder.add("current_payment_method_type",it)
        }

        flowType?.let {
            builder.add("flow_type", it)
        }
        return builder.build()
    }

    /**
     * Every status is reported under one event, together with the endpoint path, the constructor
     * message and the suggested flow type derived from flowType.
     */
    private fun trackRetryFlow(flowState: FlowState) {
        track(EventName.EVENT_RETRY_BOTTOMSHEET_FLOW,
            flowState = flowState, suggestedFlowType = getSuggestedFlowTypeEnum(flowType),
            trackId = trackId, endpointUrl = "v2/sdk/get_retry_payment_methods",
            apiMessage = message)
    }

    /**
     * Only the "select" action emits a navigation; any other action value is ignored.
     */
    fun handlePaymentOptionClick(paymentOption: PaymentOption) {
        when (paymentOption.action) {
            "select" -> _navigate.setValue(ActionDataWrapper(Actions.SELECT, paymentOption))
        }
    }

    /**
     * Sends the same request again. The resulting states reach the screen through the mapping
     * attached to the repository's response LiveData.
     */
    fun retryFetch() {
        fetchRetryPaymentMethods(app)
    }

    companion object {
        /** [viewModel]'s overlay visibility for [resource] (no resource: no overlay). */
        fun mapOverlayVisibility(viewModel: RetryViewModel, resource: NetworkResource<*>?): Boolean =
            resource?.let { viewModel.mapOverlayVisibility(it) } ?: false
    }
}
