/*
 * Loads the manage-payments data from the ads repository and posts either success with that data
 * or an error on the given event. The class is itself a suspend function of CoroutineScope, so an
 * instance can be passed straight to launch.
 */
package com.application.services.partner.ads.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ManagePaymentDetailsContinuation(private val viewModel: AdsSharedViewModel, private val event: SingleLiveEvent<in Resource<Any?>>) :
    suspend (CoroutineScope) -> Unit {

    /** The launch-block form: the ads home starts the load in its view model's scope ([completion] is the launch's slot). */
    constructor(
        viewModel: AdsSharedViewModel,
        event: SingleLiveEvent<in Resource<Any?>>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(viewModel, event)

    /**
     * The scope argument is ignored; both invoke forms run the same load.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        viewModel.adsRepo
            .getManagePaymentDetails()
            .onSuccess {
                // A successful response without manage-payments data is posted as an error, using
                // its message or else the generic string.
                if (it.managePaymentsData != null) {
                    event.setValue(Resource.success(it.managePaymentsData))
                } else {
                    val message: String = it.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                    event.setValue(Resource.error(message))
                }
            }
            .onFailure {
                // A failed call uses the exception's message, falling back to the generic string.
                val message = it.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                event.setValue(Resource.error(message))
            }
    }
}
