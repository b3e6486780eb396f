package payments.zomato.paymentkit.banksv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import okhttp3.FormBody
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.response.GetBanks
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import retrofit2.Call
import retrofit2.Response

/**
 * The bank options page: loads the banks of one [BankTypes] kind, filters them by the search
 * query, and publishes the bank the user picks.
 */
class BankOptionsViewModel(private val bankType: BankTypes) : ViewModel() {

    /** The no-content overlay is shown while loading and on error. */
    private val _overlayVisibilityStateLD = MutableLiveData(false)
    val overlayVisibilityStateLD: LiveData<Boolean> = _overlayVisibilityStateLD

    /** true while loading, false on error (read by the no-content view's state). */
    private val _loadingOrErrorStateLD = MutableLiveData(false)
    val loadingOrErrorStateLD: LiveData<Boolean> = _loadingOrErrorStateLD

    private val _banksLD = MutableLiveData<List<ZBank>>(emptyList())
    val banksLD: LiveData<List<ZBank>> = _banksLD

    private val _bankObjectLD = MutableLiveData<BankObjectWrapper?>()
    val bankObjectLD: LiveData<BankObjectWrapper?> = _bankObjectLD

    private var allBanks: List<ZBank> = emptyList()
    private var query: String? = null

    fun fetchBanks() {
        _overlayVisibilityStateLD.value = true
        _loadingOrErrorStateLD.value = true
        val body = FormBody.Builder().apply {
            PaymentHandler.addToForm(this, "type", getTypeString())
        }.build()
        PaymentsGlobalStore.getGlobalService()?.fetchBanks(body)
            ?.enqueue(object : APICallback<APIResponseContainer<GetBanks>>() {
                override fun onResponseImpl(
                    call: Call<APIResponseContainer<GetBanks>>,
                    response: Response<APIResponseContainer<GetBanks>>
                ) {
                    val banks = if (response.isSuccessful) response.body()?.responseContainer?.banks else null
                    if (banks == null) {
                        showError()
                    } else {
                        allBanks = banks
                        _overlayVisibilityStateLD.value = false
                        filter(query)
                    }
                }

                override fun onFailureImpl(call: Call<APIResponseContainer<GetBanks>>, t: Throwable?) {
                    showError()
                }
            }) ?: showError()
    }

    private fun showError() {
        _overlayVisibilityStateLD.value = true
        _loadingOrErrorStateLD.value = false
    }

    /** Keeps the banks whose name contains the query (all of them for an empty query). */
    fun filter(query: String?) {
        this.query = query
        _banksLD.value = if (query.isNullOrBlank()) allBanks else allBanks.filter {
            it.name?.contains(query.trim(), ignoreCase = true) == true
        }
    }

    /** Unavailable banks (status 0) can't be picked. */
    fun onBankSelected(bank: ZBank) {
        if (bank.status == 0) return
        _bankObjectLD.value = BankObjectWrapper(
            bank,
            if (bankType == BankTypes.BANK_TRANSFER) "bank_transfer" else "saved_bank"
        )
    }

    private fun getTypeString(): String =
        if (bankType == BankTypes.BANK_TRANSFER) "bank_transfer" else "netbanking"

    companion object {
        /** Observed bank values go to the page's callback as they are. */
        @JvmStatic
        fun <T> onObservedValue(value: T, callback: (T) -> Unit) {
            callback(value)
        }
    }
}
