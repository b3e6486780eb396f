/*
 * Exposes a repository's credit line sign-up streams to the UI as sealed view states.
 * fetchPageData and signUp only trigger repository requests and return nothing, so their outcomes
 * arrive later on the repository's LiveData. signUpDataLD and addWalletLD map each NetworkResource
 * emission into CreditLineSignUpViewData or CreditLineAddWalletResult through the companion
 * functions. The same add-wallet mapping is also reachable statically through toNwResults.
 */
package payments.zomato.paymentkit.creditlinewallet.viewmodel

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.zomato.commons.network.NetworkResource

import okhttp3.FormBody

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletSignUpRepository
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse

class CreditLineWalletSingUpViewModel(
        val repo: CreditLineWalletSignUpRepository,
        res: Resources
) : ViewModel() {

    /**
     * Each repository emission is converted by the status-based mapping below, so loading, success
     * and error all reach observers.
     */
    val signUpDataLD: LiveData<CreditLineSignUpViewData> = repo.signUpDataLD.map { toSignUpViewData(it) }
    val addWalletLD: LiveData<CreditLineAddWalletResult> = repo.addWalletLD.map { toAddWalletResult(res, it) }


    companion object {

        /** The add-wallet result mapping under the name the shared function dispatcher calls. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun toNwResults(resources: Resources, result: NetworkResource<*>?): CreditLineAddWalletResult =
            toAddWalletResult(resources, result as NetworkResource<GSONGenericAddWalletResponse>)

        @JvmStatic
        fun toSignUpViewData(result: NetworkResource<CreditLineSignUpData>): CreditLineSignUpViewData {
            return when (result.status) {
                NetworkResource.Status.SUCCESS -> {
                    // The cast does not accept null, so a SUCCESS resource without data throws
                    // here instead of producing Success.
                    val data = result.data as CreditLineSignUpData
                    CreditLineSignUpViewData.Success(data)
                }
                NetworkResource.Status.ERROR -> CreditLineSignUpViewData.Failure
                NetworkResource.Status.LOADING -> CreditLineSignUpViewData.InProgress
            }
        }

        @JvmStatic
        private fun toAddWalletResult(resources: Resources, result: NetworkResource<GSONGenericAddWalletResponse>): CreditLineAddWalletResult {
            return when (result.status) {
                NetworkResource.Status.SUCCESS -> {
                    val data = result.data as GSONGenericAddWalletResponse?
                    val wallet = data?.getzWallet()!!
                    val message = data?.message
                    CreditLineAddWalletResult.Success(wallet, message)
                }
                NetworkResource.Status.ERROR -> {
                    // The server's error text is preferred; with no message, the generic payments
                    // error string from resources is used.
                    val data = result.message ?: resources.getString(R.string.payments_error_message)
                    CreditLineAddWalletResult.Failure(data)
                }
                NetworkResource.Status.LOADING -> CreditLineAddWalletResult.InProgress
            }
        }
    }

    fun fetchPageData() {
        // The page-data request carries an empty form body.
        repo.fetchSignUpData(FormBody.Builder().build())
    }

    fun signUp() {
        val form = FormBody.Builder()
        PaymentHandler.addToForm(form, "type", "zomato_credit_line")
        // The result of this request is delivered through addWalletLD as InProgress, Success or
        // Failure.
        repo.addWallet(form.build())
    }

}
