/*
 * Sends a POST request to one configured API action and reports its progress through a single
 * LiveData of NetworkResource states. A call to onTextSelected sets the state to loading. It then
 * hands a copy of the action with the chosen body to ClickActionApiHelper, and passes this object
 * as the callback. The result comes back through onSuccess or onFailure. onSuccess turns the
 * untyped payload into a HomeListGenericResponse, may send tracking, and then sets success, or
 * error if conversion failed. Every call to setValue needs the main thread, so requests and
 * callbacks are expected to run there.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.LiveDataTextActionListener
import com.zomato.android.zcommons.utils.ClickActionApiHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.NetworkResource
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.AppGlobals
import java.lang.reflect.Type

/**
 * When no action is passed, the repository uses this endpoint path with no configured body.
 */
class HomeListGenericRepoImpl(
    private val apiCallActionData: ApiCallActionData
    = ApiCallActionData("v2/feedingindia/homepage")
) : LiveDataTextActionListener, NetworkCallback<Any> {
    /**
     * This is one shared holder for every request. Each new request overwrites the last state, so
     * observers see loading, then success or error.
     */
    private val _responseLiveData = MutableLiveData<NetworkResource<HomeListGenericResponse>>()
    override fun getLiveData(): MutableLiveData<NetworkResource<HomeListGenericResponse>> = _responseLiveData

    override fun onTextSelected(postBodyParamData: String) {
        // Loading is set before the request starts, so observers can react even when the reply
        // arrives quickly.
        _responseLiveData.setValue(NetworkResource.loading())
        ClickActionApiHelper.executeClickAction(
            AppGlobals.commons.networkTag,
            ApiCallActionData.withPostBody(
                apiCallActionData, postBodyParamData ?: apiCallActionData.postBody.orEmpty()
            ).apply {
                // The copy takes the configured additionalPayload, so each request carries the
                // same payload as the configured action. Only the body differs between requests.
                additionalPayload = apiCallActionData.additionalPayload
            },
            this,
            false
        )
    }

    /**
     * Loads the page with the configured post body.
     */
    fun fetchDefault() {
        // With no configured body, this sends an empty string.
        onTextSelected(apiCallActionData.postBody.orEmpty())
    }

    /**
     * The message may be null, so the error state can carry no text.
     */
    override fun onFailure(e: Throwable?) {
        _responseLiveData.setValue(
            NetworkResource.error(
                e?.message
            )
        )
    }

    /**
     * The payload is converted by serialising it to a JSON tree and reading that tree back as the
     * response type, using the APP-scope Gson. Any exception is logged and yields null, which
     * leads to the error state below.
     */
    override fun onSuccess(data: Any?) {
        val token: Type =
            object : TypeToken<HomeListGenericResponse?>() {}.type
        val response: HomeListGenericResponse? = try {
            val gson = BaseGsonParser.getGson(
                NetworkScope.APP,
                AppGlobals.commons.networkTag
            )
            gson.fromJson(gson.toJsonTree(data), token)
        } catch (e: Exception) {
            SharedAppState.uiInitProvider?.logThrowable(e)
            null
        }
        _responseLiveData.apply {
            response?.let {
                // Tracking runs only when a uiInitProvider exists and the response has tracking
                // data. The event is sent on the IO dispatcher in GlobalScope, so it does not
                // delay the success state and is not tied to this object's lifetime.
                SharedAppState.uiInitProvider?.run {
                    getTracker()
                    response.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(Dispatchers.IO) {
                            TapTrackingEvent(trackingDataList, "page_success").send()
                        }
                    }
                }
                _responseLiveData.setValue(
                    NetworkResource.success(
                        response
                    )
                )
                // The let block yields a non-null Unit. Because of this, the error branch runs
                // only when response is null.
                Unit
            } ?: run {
                // This is reached when conversion threw or produced null. In that case the error
                // has no message.
                setValue(NetworkResource.error())
            }
        }
    }

    companion object
}
