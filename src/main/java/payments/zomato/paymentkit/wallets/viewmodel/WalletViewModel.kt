package payments.zomato.paymentkit.wallets.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.wallets.ZTransaction
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.wallets.model.WalletHistoryResponse
import retrofit2.Call
import retrofit2.Response

/**
 * Loads the wallet screen page by page for [cityId] and reports each page, or the failure, to
 * [listener]. The first page is 1; the endless scroll listener counts its pages from 1 after it.
 */
class WalletViewModel(private val listener: WalletViewModelListener, private val cityId: Int) {

    interface WalletViewModelListener {
        fun onDataFetchStarted()

        fun onDataFetched(
            transactions: List<@JvmSuppressWildcards ZTransaction>?,
            canLoadMore: Boolean,
            pageNo: Int,
            zWallet: ZWallet?,
            canApplyReferralPromo: Boolean
        )

        fun onError()
    }

    fun fetchData() = fetchPage(1)

    /** [page] is the scroll listener's count of further pages, so page 1 there is page 2 here. */
    fun loadMore(page: Int) = fetchPage(page + 1)

    private fun fetchPage(pageNo: Int) {
        val service = PaymentsGlobalStore.globalService ?: return listener.onError()
        listener.onDataFetchStarted()
        val builder = FormBody.Builder()
        PaymentHandler.addToForm(builder, "city_id", cityId.toString())
        PaymentHandler.addToForm(builder, "page", pageNo.toString())
        service.getWalletHistory(builder.build()).enqueue(object : APICallback<WalletHistoryResponse.Container?>() {
            override fun onResponseImpl(
                call: Call<WalletHistoryResponse.Container?>?,
                response: Response<WalletHistoryResponse.Container?>?
            ) {
                val data = response?.body()?.response
                if (response?.isSuccessful != true || data == null) {
                    listener.onError()
                    return
                }
                listener.onDataFetched(data.transactions, data.hasMore, pageNo, data.wallet, data.canApplyReferralPromo)
            }

            override fun onFailureImpl(call: Call<WalletHistoryResponse.Container?>?, t: Throwable?) {
                listener.onError()
            }
        })
    }
}
