/*
 * Drives the merchant terms screen: getOutletStatus validates the interactor's outlet id and
 * token, requests the status through the repository and turns the answer into one navigation
 * event, while SingleLiveEvent fields carry loading, errors, consent data and login completion to
 * the fragment. The login callback calls storeOutletIdFromJson and sets loginCompleted after a
 * successful login, and analytics go through trackEvent with the screen tag.
 */
package com.elsavo.app.v2.merchantonboarding

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.GetStatusResponse
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HPLogoutTask
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.utilities.isLoggedIn
import com.elsavo.app.v2.utilities.saveOutletId
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.launch

class MerchantTCViewModel(app: Application) : BaseHPVM<MerchantTCRepository, MerchantTCInteractor>(app) {
    /**
     * Carries the screen's next destination; a null value is posted when the interactor has no
     * usable outlet id or token.
     */
    val navigationEvents = SingleLiveEvent<NavigationEvent?>()
    /**
     * Holds the status response whose consent page is shown, set just before the consent
     * navigation event is posted.
     */
    val consentStatus = SingleLiveEvent<GetStatusResponse>()
    val loginCompleted = SingleLiveEvent<Boolean?>()
    /** The promotion page's start-buying tap: the login is complete and the tabs open (the value is null). */
    val startBuyingEvent get() = loginCompleted

    val errorMessage = SingleLiveEvent<String?>()

    /** The message of a failed login. */
    val loginError = SingleLiveEvent<String?>()

    /** Whether a request of the screen is running; the fragment shows its loader from it. */
    val stateEvents = SingleLiveEvent<Boolean?>()

    /**
     * Alias of stateEvents, so setting loading updates the loader the fragment observes.
     */
    private val loading: SingleLiveEvent<Boolean?>
        get() = stateEvents

    /** The failed status request's error; the fragment shows its error screen from it. */
    val loadingState = SingleLiveEvent<HPError?>()

    /**
     * Alias of loadingState; a failed status request posts its error here.
     */
    private val apiError: SingleLiveEvent<HPError?>
        get() = loadingState

    init {
        repository = MerchantTCRepository(viewModelScope)
        interactor = MerchantTCInteractor(viewModelScope)
    }

    /**
     * The destinations a status answer can lead to; a missing phone or email is passed as an empty
     * string.
     */
    sealed class NavigationEvent {
        class ShowConsentEvent : NavigationEvent() {
            companion object {
                /**
                 * A single shared instance, which getOutletStatus compares against by reference to
                 * spot the consent case.
                 */
                val instance: ShowConsentEvent = ShowConsentEvent()
            }
        }
        class ShowOnboardingEvent(
            val outletId: Long,
            val phoneNo: String,
            val resToken: String,
            val email: String
        ) : NavigationEvent()
        class ShowLoginEvent(
            val outletId: Long,
            val ownerName: String?,
            val outletName: String?,
            val cityName: String?,
            val phoneNo: String,
            val email: String
        ) : NavigationEvent()
    }

    fun getOutletStatus() {
        val outletId = interactor.outletId
        val token = interactor.resToken
        // An outlet id of -1 is treated the same as a missing one; this branch logs out, posts a
        // null navigation and makes no request.
        if (outletId == null
            || outletId == -1L
            || token.isNullOrBlank()
        ) {
            if (isLoggedIn) {
                HPLogoutTask().execute()
            }
            navigationEvents.setValue(null)
            return
        }

        viewModelScope.launch(
            exceptionHandler
        ) {
            loading.setValue(true)

            val (statusResponse, error) = repository.getStatus(outletId, token)

            if (statusResponse != null) {
                // A null flag counts as false, so a response without flags leads to the login
                // event.
                val dataConsent = statusResponse.getDataConsent == true
                val showOnboarding = statusResponse.showOnboarding == true
                // The interactor is read again after the suspended request, since its mutable
                // fields may have changed while it ran.
                val outletId = interactor.outletId
                val token = interactor.resToken
                // Navigation only happens while the interactor still holds a valid outlet and token
                if (outletId != null
                    && outletId != -1L
                    && !token.isNullOrBlank()
                ) {
                    val navigationEvent =
                        when {
                            // Consent wins over onboarding, which wins over login: a response with
                            // both flags true shows consent.
                            dataConsent -> {
                                consentStatus.setValue(statusResponse)
                                trackEvent("hp_partner_show_consent_success")
                                NavigationEvent.ShowConsentEvent.instance
                            }

                            showOnboarding -> {
                                trackEvent("hp_partner_show_onboarding_success")
                                NavigationEvent.ShowOnboardingEvent(
                                    outletId, interactor.phoneNo.orEmpty(), token,
                                    interactor.email.orEmpty()
                                )
                            }

                            else -> {
                                trackEvent("hp_partner_show_login_success")
                                NavigationEvent.ShowLoginEvent(
                                    outletId, interactor.ownerName, interactor.outletName,
                                    interactor.cityName, interactor.phoneNo.orEmpty(), interactor.email.orEmpty()
                                )
                            }
                        }

                    navigationEvents.setValue(navigationEvent)

                    // ShowConsentEvent has no equals, so this is a reference check that matches
                    // only the shared instance chosen above.
                    if (navigationEvent == NavigationEvent.ShowConsentEvent.instance) {
                        trackEvent("hp_user_tnc_impression")
                    }
                }
            } else {
                apiError.setValue(error)
            }

            loading.setValue(false)
        }
    }

    fun trackEvent(event: String) {
        AnalyticsTracker.sendEventWithDefaults(event, arrayOf("tnc_screen"))
    }

    /**
     * Sends the retry event tagged with the screen, with a null status code or description sent as
     * an empty string.
     */
    fun logRetryError(statusCode: String?, errorDesc: String?) {
        AnalyticsTracker.sendEventWithDefaults(
            "hp_error_retry",
            arrayOf("tnc_screen",
            statusCode.orEmpty(),
            errorDesc.orEmpty())
        )
    }

    /**
     * Reads the numeric OutletId from a login response and saves it: {"OutletId": 42} saves 42,
     * while a null json, a missing key or a parse or conversion error saves nothing.
     */
    fun storeOutletIdFromJson(json: String?) {
        try {
            json?.let {
                GsonHolder.gson.fromJson(
                    json,
                    JsonObject::class.java
                )[
                    "OutletId"
                ]?.asLong
            }?.let { outletId ->
                saveOutletId(outletId)
            }
        } catch (ignored: Exception) {
            ignored.toString()
        }
    }
}
