/*
 * Runs two independent card calls and exposes each outcome as its own LiveData of loading, success
 * or error. reCacheCVV sends a card token and CVV through the injected service. verifyCard posts a
 * form built by getFormBody through the service held in PaymentsGlobalStore. Both callbacks route
 * unsuccessful responses and missing bodies to onFailureImpl, so observers see a single error
 * state with no retry.
 */
package payments.zomato.paymentkit.cards.recachecard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.commons.network.NetworkResource

import okhttp3.FormBody
import okhttp3.RequestBody

import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.CardRecacheRequest
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.cards.winecellar.wincellarservices.WinecellarServices
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.tracking.track

import retrofit2.Call
import retrofit2.Response

class CardCVVRepository(private val wincellarService: WinecellarServices?) {

    private val _cacheCVVResponse = MutableLiveData<NetworkResource<CardRecacheResponse>>()
    val cacheCVVResponse: LiveData<NetworkResource<CardRecacheResponse>> = _cacheCVVResponse

    private val _verifyCardResponse = MutableLiveData<NetworkResource<MakePaymentResponse>>()
    val verifyCardResponse: LiveData<NetworkResource<MakePaymentResponse>> = _verifyCardResponse


    /**
     * Builds the verify form. card_id and card_token are added only when non-null, so a card with
     * neither sends just verify_flow_type.
     */
    private fun getFormBody(zCard: ZCard,flowType:String): RequestBody {
        val formBody = FormBody.Builder()

        zCard.cardId
        zCard.cardId?.toString()?.let { formBody.add("card_id",zCard.cardId.toString()) }
        zCard.cardToken?.let { formBody.add("card_token", it) }
        formBody.add("verify_flow_type",flowType)

        return formBody.build()
    }

    fun reCacheCVV(request: CardRecacheRequest) {
        _cacheCVVResponse.value = NetworkResource.loading()
        track("SDKPaymentsCallInitiated", "v1/cards/recache/${request.cardToken}")
        wincellarService?.recacheCard(cardToken = request.cardToken, cardCVV = request.cardCVV)?.enqueue(object : APICallback<CardRecacheResponse>() {
            override fun onFailureImpl(call: Call<CardRecacheResponse>, t: Throwable?) {
                // Failures carry no throwable or message into the error state, so observers cannot
                // tell network errors from rejected responses.
                _cacheCVVResponse.value = NetworkResource.error<CardRecacheResponse>()
            }

            override fun onResponseImpl(call: Call<CardRecacheResponse>, response: Response<CardRecacheResponse>) {
                val body = response.body()
                // Success only needs a 2xx status and a body, and the body is passed through
                // unchanged.
                if (response.isSuccessful && body != null) {
                    _cacheCVVResponse.value = NetworkResource.success<CardRecacheResponse>(body)
                } else {
                    onFailureImpl(call, null)
                }
            }
        })
    }

    fun verifyCard(zCard: ZCard,verifyFlowType:String) {
        // Loading is set on the verify LiveData here, so observers of verifyCardResponse get a
        // loading state.
        _verifyCardResponse.value = NetworkResource.loading()
        // Goes through PaymentsGlobalStore's service instead of the injected wincellarService, so
        // the constructor argument plays no part in verification.
        PaymentsGlobalStore.getGlobalService()?.verifyCard(getFormBody(zCard,verifyFlowType))?.enqueue(object : APICallback<MakePayment>() {
            override fun onFailureImpl(call: Call<MakePayment>, t: Throwable?) {
                _verifyCardResponse.value = NetworkResource.error<MakePaymentResponse>()
            }

            override  fun onResponseImpl(call: Call<MakePayment>, response: Response<MakePayment>) {
                val body = response.body()
                // The MakePayment wrapper must also carry a response. Only that inner
                // MakePaymentResponse is published, and a missing one counts as failure.
                if (response.isSuccessful && body != null && body.response != null) {
                    _verifyCardResponse.value = NetworkResource.success<MakePaymentResponse>(body.response!!)
                } else {
                    onFailureImpl(call, null)
                }
            }
        })
    }
}
