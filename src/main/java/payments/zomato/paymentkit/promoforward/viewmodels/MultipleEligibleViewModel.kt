/*
 * Drives a bottom sheet that lists several eligible payment options. On creation it attaches the
 * repository's add-VPA and flag-data LiveData as sources of _curatedList through ObserverHelper,
 * sets the title, builds the first list with MultipleEligibleListCurator and then requests flag
 * data. Flag data sets the curator's country code and flag and rebuilds the list. Add-VPA results
 * set the loading and overlay flags, toasts and navigation. Option clicks and wallet links become
 * navigation Events that wrap an ActionDataWrapper, which the screen acts on.
 */
package payments.zomato.paymentkit.promoforward.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.zomato.commons.network.NetworkResource
import com.zomato.commons.network.NetworkResource.Status
import com.zomato.lifecycle.ObserverHelper

import java.util.Locale

import okhttp3.FormBody

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.models.initializesdk.CountryData
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsRepository
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleItem
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleListCurator
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse

class MultipleEligibleViewModel(
    private val multipleEligibleData: List<SectionDataItem?>?,
    private val bottomSheetData: BottomSheetData?,
    private val app: Application,
    private val repo: PaymentOptionsRepository
) :
    AndroidViewModel(app) {
    /**
     * The curator's countryCode and countryFlag are changed after construction, and getList is
     * called again to rebuild the list.
     */
    private val listCurator: MultipleEligibleListCurator =
            MultipleEligibleListCurator(multipleEligibleData, bottomSheetData, app)

    private val _displayData: MutableLiveData<String?> = MutableLiveData()
    val displayData: LiveData<String?> = _displayData

    private val _navigate: MutableLiveData<Event<ActionDataWrapper>?>  = MutableLiveData()
    val navigate:LiveData<Event<ActionDataWrapper>?> = _navigate

    /**
     * A MediatorLiveData is used so the repository sources can be attached, and its value is also
     * set directly on each rebuild.
     */
    private val _curatedList: MediatorLiveData<List<MultipleEligibleItem?>?> = MediatorLiveData<List<MultipleEligibleItem?>?>()
    val curatedList : LiveData<List<MultipleEligibleItem?>?> = _curatedList

    /**
     * The two flags combine as follows: loading sets both to true; the error state sets the
     * overlay to true and loading to false; the loaded state clears only the overlay and leaves
     * the loading flag as it was.
     */
    private val _loadingOrErrorStateLD: MutableLiveData<Boolean> = MutableLiveData()
    val loadingOrErrorStateLD: LiveData<Boolean> = _loadingOrErrorStateLD

    private val _overlayVisibilityStateLD: MutableLiveData<Boolean> = MutableLiveData()
    val overlayVisibilityStateLD: LiveData<Boolean> = _overlayVisibilityStateLD

    private val _toastMessage: MutableLiveData<String> = MutableLiveData()
    val toastMessage: LiveData<String> = _toastMessage

    /**
     * The sources are attached before the first list is built and before the flag request is made,
     * so the first list has no country data until the flag result arrives.
     */
    init {
        observerLDForVPA()
        observerLDForFlagData()
        makeDisplayInformation()
        _curatedList.value = listCurator.getList()
        fetchFlagData()
    }

     private fun dataLoadedState() {
         _overlayVisibilityStateLD.value = false
    }

     private fun displayErrorState() {
        _overlayVisibilityStateLD.value = true
        _loadingOrErrorStateLD.value = false
    }

    private fun fetchFlagData() {
        repo.fetchFlagData()
    }

     private fun loadingState() {
        _loadingOrErrorStateLD.value = true
        _overlayVisibilityStateLD.value = true
    }

     private fun makeDisplayInformation() {
        _displayData.value = bottomSheetData?.title
    }

     /**
      * Status is not checked, so any result that carries a non-null responseContainer updates the
      * curator.
      */
     private fun observerLDForFlagData() {
        ObserverHelper.addSource(_curatedList, repo.responseFlagDataLD,
            Observer<NetworkResource<CountryData.Container>> { result ->
                result.data?.let { data->
                    data.responseContainer?.let {
                        listCurator.countryCode = it.countryISDCode
                        listCurator.countryFlag = it.countryFlag
                        _curatedList.value = listCurator.getList()
                    }
                }
            }
        )
    }

     private fun observerLDForVPA() {
       ObserverHelper.addSource(_curatedList, repo.responseAddVPALD,
                Observer<NetworkResource<AddVPAResponse.Container>> { result ->
                    when (result.status) {
                        Status.SUCCESS -> {
                            dataLoadedState()
                            val addVPAResponse: AddVPAResponse? = result.data?.responseContainer
                            // Success needs a non-null response, a status of exactly "success" and
                            // a non-null upiCollect. For example, status "success" with a null
                            // upiCollect takes the failure toast path.
                            if (addVPAResponse != null && "success" == addVPAResponse.status && addVPAResponse.upiCollect != null) {
                                track("SDKAddVpaSuccess")
                                _navigate.value = Event(
                                    ActionDataWrapper(
                                        Actions.ADD_VPA, addVPAResponse.upiCollect
                                    )
                                )
                            } else {
                                // The server's message is preferred, with the string resource as
                                // the fallback.
                                val message: String? = addVPAResponse?.message
                                if (message != null) {
                                    _toastMessage.value = message
                                } else
                                    _toastMessage.value = app.getString(R.string.payments_failed_to_add_upi_id)
                                track("SDKAddVpaFailure")
                            }
                        }

                        // On error any message in the result is ignored and the generic string is
                        // always shown.
                        Status.ERROR -> {
                            dataLoadedState()
                            _toastMessage.value = (app.getString(R.string.payments_failed_to_add_upi_id))
                            track("SDKAddVpaFailure")
                        }

                        Status.LOADING -> {
                            loadingState()
                        }
                    }
                }
        )
    }

    /**
     * A null vpa does nothing. The value is lowercased with Locale.ENGLISH, so "Name@Bank" is sent
     * as "name@bank" whatever the device locale.
     */
    fun addVpa(vpa: String?) {
        vpa?.let {
            val builder: FormBody.Builder = FormBody.Builder()
            PaymentHandler.addToForm(builder, "vpa", it.lowercase(Locale.ENGLISH))
            repo.addVPA(builder.build())
        }
    }

    fun handlePaymentMethodClick(item: PaymentOption) {
        // Every click is tracked with its action before branching, so actions other than "select"
        // and "add_card" are only tracked and do not navigate.
        track("SDKPromoPageBottomSheetClicked", item.action)
        if (item.action == "select")
            _navigate.value = Event(
                ActionDataWrapper(
                    Actions.SELECT,
                    item
                )
            )
        else if (item.action == "add_card")
            _navigate.value = Event(
                ActionDataWrapper(
                    Actions.ADD_CARD,
                    item
                )
            )
    }

    fun handleWalletLink(expandedPaymentOptionItem: ExpandablePaymentOption) {
        // The typed inputText is sent with the item as a third argument.
        _navigate.value = Event(ActionDataWrapper(Actions.LINK_WALLET, expandedPaymentOptionItem, expandedPaymentOptionItem.inputText))
    }

    /**
     * Each helper calls the callback with the given value directly and returns its result.
     */
    companion object {
        /** Hands an observed value on to the observer's callback (ObserverDispatcherV2 kind 26). */
        @JvmStatic
        fun <T> onFlagDataChanged(value: T, callback: (T) -> Unit) = callback(value)

        /** Hands an observed add-VPA result on to the observer's callback (ObserverWrapper kind 0). */
        @JvmStatic
        fun <T> onVpaChanged(value: T, callback: (T) -> Unit) = callback(value)
    }
}
