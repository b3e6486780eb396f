/*
 * Reports analytics in two ways: it posts tracking JSON to backend endpoints, and it hands
 * AnalyticsEvent objects to the ElsaVoManager listener. Each network path sends its body through
 * ApiServiceFactory and builds an HPResponse from the success body, the error body or the thrown
 * exception. It then passes that response's error to NetworkErrorMapper.handleError. Most callers
 * fire and forget, because their requests run in GlobalScope coroutines on the Default dispatcher.
 * trackClickEvent either posts the payload or enriches it with signed-in outlet and config data
 * and sends it as a listener event. Widget impressions are filtered, stamped with session, app and
 * client details, flattened to a map, and sent through sendEvent.
 */
package com.elsavo.app.v2.utilities

import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.model.AppInfo
import com.elsavo.app.v2.beans.AppTracking
import com.elsavo.app.v2.beans.ImpressionData
import com.elsavo.app.v2.beans.UserInfoTrackingData
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.ApiServiceFactory
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object AnalyticsTracker {

    /**
     * Every background tracking coroutine below is launched with this dispatcher plus
     * exceptionHandler, so none is tied to a caller's lifecycle or cancelled with it.
     */
    private val dispatcher = Dispatchers.Default
    /**
     * Without a handler in its context, a throwable that escapes a GlobalScope.launch body goes to
     * the thread's uncaught-exception handler, which on Android ends the process. This no-op
     * handler absorbs such throwables, for example one thrown by handleError.
     */
    private val exceptionHandler = SilentExceptionHandler(CoroutineExceptionHandler.Key)

    /**
     * The key is passed explicitly so the element registers under CoroutineExceptionHandler.Key,
     * which is where the coroutine machinery looks up the handler.
     */
    private class SilentExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Failures of background tracking calls are ignored
        }
    }

    /**
     * Carrier passed to the listener's onEvent. Action events fill eventName and context.
     * Impression and click events leave eventName empty and put their data in values, tagged by
     * screenName.
     */
    class AnalyticsEvent(
        val eventName: String,
        val jumboValues: Array<String>,
        val values: Map<String, Any?>? = null,
        val isTimed: Boolean = true,
        val isCritical: Boolean = true,
        isImmediate: Boolean = false,
        val screenName: String? = null,
        private val context: String? = null
    )

    /**
     * Posts data to the TRACKING endpoint in the background, then reports an ACTION event whose
     * context is the same data serialized to a JSON string. The outer catch covers only
     * synchronous failures, such as serializing data; network failures are handled inside the
     * coroutine.
     */
    fun trackPayload(data: JsonElement) {
        try {
            val apiPath = NetworkConstants.Endpoints.TRACKING
            // launch returns at once, so the listener event below is sent before the post
            // completes and whatever the post's outcome.
            GlobalScope.launch(dispatcher + exceptionHandler) {
                // apiSuccess holds the HPResponse from whichever branch ran, including the failure
                // branches, so it can carry an error.
                val apiSuccess = try {
                    val parameters = HashMap<String, Any>()
                    val headers = HashMap<String, String>()
                    // The request carries no extra query parameters or headers, only the body.
                    val response: Response<JsonElement> =
                        ApiServiceFactory.apiService.post(apiPath, parameters, data, headers)

                    val errorObject: LinkedTreeMap<String, String>?

                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        // The body is re-serialized to text so it can be reparsed as a string map.
                        // A null body becomes the text "null", which parses back to a null
                        // errorObject.
                        var responseString: String = GsonHolder.gson.toJson(responseBody)

                        // Parsing fails when a value is a nested object or array. The exception is
                        // printed and the map becomes null, but the response still counts as a
                        // success.
                        errorObject = try {
                            GsonHolder.gson.fromJson(
                                responseString,
                                object : TypeToken<LinkedTreeMap<String?, String?>?>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        val responseHeaders = HeaderUtils.headersToMap(response.headers())
                        // On success the error slot is null, so handleError receives null.
                        HPResponse(errorObject, null, responseHeaders)
                    } else {
                        // The error body is read into a string once, because an OkHttp body stream
                        // can be consumed only one time.
                        var errorBody = response.errorBody()?.string()
                        // An empty body yields null here. A malformed one throws, and the outer
                        // catch then maps it through getExceptionError.
                        var error: HPError? = errorBody?.let {
                            GsonHolder.gson.fromJson(it, HPError::class.java)
                        }
                        // A fresh HPError is used when the server sent no usable error, so the
                        // status fields below can always be filled.
                        if (null == error) {
                            error = HPError()
                        }
                        val errorCode = response.code()

                        // For a 404, errorCode gets whatever getErrorCode maps 404 to and
                        // errorCodeInt keeps 404. requestType records which endpoint failed.
                        error.errorCode = NetworkErrorMapper.getErrorCode(errorCode)
                        error.requestType = apiPath
                        error.errorCodeInt = errorCode

                        val errorHeaders = HeaderUtils.headersToMap(response.headers())
                        HPResponse(null, error, errorHeaders)
                    }
                } catch (e: Exception) {
                    // Transport failures such as timeouts or I/O errors land here, with no headers
                    // because no response exists.
                    HPResponse(null, NetworkErrorMapper.getExceptionError(apiPath, e), null)
                }
                // Runs once per request, after whichever branch produced apiSuccess.
                NetworkErrorMapper.handleError(apiSuccess.error, apiPath)
            }
            sendEventWithDefaults(
                eventName = "ACTION",
                isTimed = false,
                isCritical = true,
                context = JsonUtils.toJsonString(data)
            )
        } catch (e: Exception) { /* Do nothing */
        }
    }

    /**
     * Posts the payload to the action tracking endpoint in the background.
     */
    fun trackActionAsync(params: Any?) {
        // Follows the same request and response handling as trackPayload, but against
        // ACTION_TRACKING, with a body of any type (null included) and no listener event.
        val apiPath = NetworkConstants.Endpoints.ACTION_TRACKING
        GlobalScope.launch(dispatcher + exceptionHandler) {
            val apiSuccess = try {
                val parameters = HashMap<String, Any>()
                val headers = HashMap<String, String>()
                val response: Response<JsonElement> =
                    ApiServiceFactory.apiService.post(apiPath, parameters, params, headers)

                val errorObject: LinkedTreeMap<String, String>?

                if (response.isSuccessful) {
                    val responseBody = response.body()
                    var responseString: String = GsonHolder.gson.toJson(responseBody)

                    errorObject = try {
                        GsonHolder.gson.fromJson(
                            responseString,
                            object : TypeToken<LinkedTreeMap<String?, String?>?>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                    val responseHeaders = HeaderUtils.headersToMap(response.headers())
                    HPResponse(errorObject, null, responseHeaders)
                } else {
                    var errorBody = response.errorBody()?.string()
                    var error: HPError? = errorBody?.let {
                        GsonHolder.gson.fromJson(it, HPError::class.java)
                    }
                    if (null == error) {
                        error = HPError()
                    }
                    val errorCode = response.code()

                    error.errorCode = NetworkErrorMapper.getErrorCode(errorCode)
                    error.requestType = apiPath
                    error.errorCodeInt = errorCode

                    val errorHeaders = HeaderUtils.headersToMap(response.headers())
                    HPResponse(null, error, errorHeaders)
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.getExceptionError(apiPath, e), null)
            }
            NetworkErrorMapper.handleError(apiSuccess.error, apiPath)
        }
    }

    /**
     * Parses the string and posts it to ACTION_OPEN_TRACKING, then sends an ACTION event carrying
     * the raw string. Empty or "null" input makes fromJson return null, so it returns before
     * sending anything. Malformed JSON throws, and the outer catch likewise sends nothing.
     */
    fun trackOpen(trackingParams: String) {
        try {
            val filterData =
                Gson().fromJson(trackingParams, JsonObject::class.java) ?: return
            val apiPath = NetworkConstants.Endpoints.ACTION_OPEN_TRACKING
            GlobalScope.launch(dispatcher + exceptionHandler) {
                val apiSuccess = try {
                    val parameters = HashMap<String, Any>()
                    val headers = HashMap<String, String>()
                    val response: Response<JsonElement> =
                        ApiServiceFactory.apiService.post(apiPath, parameters, filterData, headers)

                    val errorObject: LinkedTreeMap<String, String>?

                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        var responseString: String = GsonHolder.gson.toJson(responseBody)

                        errorObject = try {
                            GsonHolder.gson.fromJson(
                                responseString,
                                object : TypeToken<LinkedTreeMap<String?, String?>?>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        val responseHeaders = HeaderUtils.headersToMap(response.headers())
                        HPResponse(errorObject, null, responseHeaders)
                    } else {
                        var errorBody = response.errorBody()?.string()
                        var error: HPError? = errorBody?.let {
                            GsonHolder.gson.fromJson(it, HPError::class.java)
                        }
                        if (null == error) {
                            error = HPError()
                        }
                        val errorCode = response.code()

                        error.errorCode = NetworkErrorMapper.getErrorCode(errorCode)
                        error.requestType = apiPath
                        error.errorCodeInt = errorCode

                        val errorHeaders = HeaderUtils.headersToMap(response.headers())
                        HPResponse(null, error, errorHeaders)
                    }
                } catch (e: Exception) {
                    HPResponse(null, NetworkErrorMapper.getExceptionError(apiPath, e), null)
                }
                NetworkErrorMapper.handleError(apiSuccess.error, apiPath)
            }
            sendEventWithDefaults(
                eventName = "ACTION",
                isTimed = false,
                isCritical = true,
                context = trackingParams
            )
        } catch (e: Exception) { /* Do nothing */
        }
    }

    /**
     * Parses the string and routes it through trackClickEvent, then sends an ACTION event. If
     * trackClickEvent throws, the outer catch skips that ACTION event as well.
     */
    fun trackAction(trackingParams: String) {
        try {
            val filterData =
                GsonHolder.gson.fromJson(trackingParams, JsonObject::class.java) ?: return
            trackClickEvent(filterData)
            sendEventWithDefaults(
                eventName = "ACTION",
                isTimed = false,
                isCritical = true,
                context = trackingParams
            )
        } catch (e: Exception) { /* Do nothing */
        }
    }

    /**
     * Posts the parsed payload to the action tracking endpoint and waits for the call to finish.
     */
    suspend fun actionTrackingAwait(params: String?) {
        // This parse sits outside any try. Null or empty params hit the !! and throw a
        // NullPointerException, and malformed JSON throws a Gson exception; both propagate to the
        // caller.
        val filterData = GsonHolder.gson.fromJson(params, JsonObject::class.java)!!
        val apiPath = NetworkConstants.Endpoints.ACTION_TRACKING
        // Unlike the async variants, this runs in the caller's coroutine, which suspends until the
        // post and handleError have finished.
        val apiSuccess = try {
            val parameters = HashMap<String, Any>()
            val headers = HashMap<String, String>()
            val response: Response<JsonElement> =
                ApiServiceFactory.apiService.post(apiPath, parameters, filterData, headers)

            val errorObject: LinkedTreeMap<String, String>?

            if (response.isSuccessful) {
                val responseBody = response.body()
                var responseString = GsonHolder.gson.toJson(responseBody)

                errorObject = try {
                    GsonHolder.gson.fromJson(
                        responseString,
                        object : TypeToken<LinkedTreeMap<String?, String?>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                val responseHeaders = HeaderUtils.headersToMap(response.headers())
                HPResponse(errorObject, null, responseHeaders)
            } else {
                var errorBody = response.errorBody()?.string()
                var error: HPError? = errorBody?.let {
                    GsonHolder.gson.fromJson(it, HPError::class.java)
                }
                if (null == error) {
                    error = HPError()
                }
                val errorCode = response.code()

                error.errorCode = NetworkErrorMapper.getErrorCode(errorCode)
                error.requestType = apiPath
                error.errorCodeInt = errorCode

                val errorHeaders = HeaderUtils.headersToMap(response.headers())
                HPResponse(null, error, errorHeaders)
            }
        } catch (e: Exception) {
            HPResponse(null, NetworkErrorMapper.getExceptionError(apiPath, e), null)
        }
        NetworkErrorMapper.handleError(apiSuccess.error, apiPath)
    }

    /** [trackImpression] in the static form the screenshot callbacks (Java) call. */
    @JvmStatic
    fun `trackImpression$default`(tracker: AnalyticsTracker, data: ImpressionData) = tracker.trackImpression(data)

    /**
     * Mutates the passed ImpressionData in place before sending it, so the caller's object keeps
     * the stamped session, app and client fields.
     */
    fun trackImpression(data: ImpressionData) {
        data.sessionId = SessionTracker.sessionId
        // The event type is EVENT_TYPE_IMPRESSION only when action is exactly "IMPRESSION". Every
        // other value, null included, is reported as EVENT_TYPE_TAP.
        data.appTracking = AppTracking(
            "ANDROID_APP",
            "9.21.0.0",
            "${Build.VERSION.SDK_INT} (${Build.VERSION.RELEASE})",
            AppInfo.deviceName,
            if (data.action == "IMPRESSION") "EVENT_TYPE_IMPRESSION" else "EVENT_TYPE_TAP"
        )
        data.clientDetails = ElsaVoManager.getClientDetails()

        // Serializes the impression into a plain map of values
        val dataJson = GsonHolder.mapGson.toJson(data)
        // The JSON round trip through mapGson turns fields into map keys and nested objects into
        // nested maps. toMutableMap gives the event its own mutable copy.
        val dataToSend = GsonHolder.mapGson.fromJson<Map<String, Any?>>(
            dataJson,
            object : TypeToken<Map<String, Any?>>() {}.type
        ).toMutableMap()

        // The empty eventName and the screenName "hp_app_tracking" mark this as an impression
        // record. isCritical keeps its default of true.
        sendEvent(
            AnalyticsEvent(
                eventName = "",
                jumboValues = emptyArray(),
                values = dataToSend,
                isTimed = true,
                screenName = "hp_app_tracking"
            )
        )
    }

    /** Events go out as they are tracked ([sendEvent]); none is held back, so there is nothing left to send. */
    fun flush() {
    }

    /**
     * The manager is initialized before its listener is read. With no listener set, the event is
     * dropped without any error.
     */
    fun sendEvent(event: AnalyticsEvent) {
        ElsaVoManager.ensureInitialized()
        ElsaVoManager.listener?.onEvent(event)
    }

    /** The tracking params [trackingJson] of a tap, sent as [trackAction] sends them. */
    fun trackEvent(trackingJson: String) = trackAction(trackingJson)

    /** An event with positional (jumbo) values, such as the screen it comes from. */
    fun trackEvent(eventName: String, jumboValues: Array<String>) =
        sendEventWithDefaults(eventName = eventName, jumboValues = jumboValues)

    /**
     * screenName is never set on this path, so events built here carry a null screenName.
     */
    fun sendEventWithDefaults(
        eventName: String,
        jumboValues: Array<String>? = null,
        values: Map<String, Any?>? = null,
        isTimed: Boolean = true,
        isCritical: Boolean = true,
        isImmediate: Boolean = false,
        context: String? = null,
    ) {
        // The jumbo array is copied, so later changes to the caller's array do not alter the
        // event. A null array becomes an empty one.
        sendEvent(
            AnalyticsEvent(
                eventName = eventName,
                jumboValues = (jumboValues ?: emptyArray()).copyOf(),
                values = values,
                isTimed = isTimed,
                isCritical = isCritical,
                isImmediate = isImmediate,
                context = context
            )
        )
    }

    /**
     * Chooses one outcome per payload: post it to the action endpoint, drop it, or enrich it and
     * send it as an "elsavo_clicks" listener event.
     */
    fun trackClickEvent(payLoad: Any) {
        val config = GetConfigTask.getConfig()
        // A missing config, or a jumbo flag that is not true, sends the payload straight to the
        // server.
        if (config?.isAppJumboTrackingEnabled != true) {
            trackActionAsync(payLoad)
            return
        }

        // For a JsonObject, as passed by trackAction, toString yields its JSON text, which is then
        // reparsed as a map.
        val payloadStr = payLoad.toString()
        if (payloadStr.isEmpty()) return

        // Malformed text is printed and yields null, so the click is dropped with nothing sent.
        val payloadMap = try {
            com.elsavo.network.GsonHolder.gson.fromJson<MutableMap<String, Any?>>(
                payloadStr,
                object : TypeToken<MutableMap<String, Any?>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return

        if (payloadMap.isEmpty()) return

        // Only a JSON boolean true counts. The string "true" fails the cast to Boolean and falls
        // back to false, so the click stays local.
        val isServerCallRequired = payloadMap["server_call_required"] as? Boolean ?: false
        if (isServerCallRequired) {
            trackActionAsync(payLoad)
            return
        }

        // Any missing user or outlet leaves the matching fields null rather than stopping the
        // event.
        val signedInUser = SignedInUserCache.signedInUserResponse
        val outletId = signedInUser?.outlet?.id
        val outletAccountId = signedInUser?.outlet?.accountId
        val outletWarehouseCode = signedInUser?.outlet?.warehouseCode
        val outletTrackingStatus = signedInUser?.outlet?.outletTrackingStatus
        val getConfig = GetConfigTask.getConfig()
        val appMode = getConfig?.appModeTrackingValue

        val listener = ElsaVoManager.listener
        // The app name is "partner_app" whenever a listener is registered, and "elsavo" otherwise.
        val appName = if (listener != null) {
            listener.getPartnerName()
            "partner_app"
        } else {
            "elsavo"
        }

        val userInfo = UserInfoTrackingData(
            outletId,
            outletAccountId,
            outletWarehouseCode,
            outletTrackingStatus,
            appMode,
            "9.21.0.0",
            appName
        )

        // Adds the serialized user and outlet details to the click payload
        val userInfoJson = GsonHolder.mapGson.toJson(userInfo)
        // putAll overwrites any payload key that has the same name as a serialized user-info
        // field.
        payloadMap.putAll(
            GsonHolder.mapGson.fromJson<Map<String, Any?>>(
                userInfoJson,
                object : TypeToken<Map<String, Any?>>() {}.type
            )
        )

        val dataToSend = payloadMap.toMutableMap()

        sendEvent(
            AnalyticsEvent(
                eventName = "",
                jumboValues = emptyArray(),
                values = dataToSend,
                isTimed = true,
                screenName = "elsavo_clicks"
            )
        )
    }

    fun trackWidgetImpression(widget: HPWidgetConfig) {

        // The selected flag makes each widget report at most one impression.
        if (widget.selected) return
        // Only these four page titles are tracked. Any other title returns without setting
        // selected, so it is checked again on the next call.
        if (widget.title != "HOMEPAGE" &&
            widget.title != "LISTINGPAGE" &&
            widget.title != "QUICKLINKSDETAILPAGE" &&
            widget.title != "ORDER_HISTORY_DETAIL_PAGE"
        ) {
            return
        } else {
            // The flag is set before the impression is built, so a failure later in this method
            // does not cause a retry.
            widget.selected = true
        }

        val type = widget.componentType

        val componentType = widget.impressionData?.componentType
        val componentId = widget.impressionData?.componentId
        val componentName = widget.impressionData?.componentName
        val generatedUUId = widget.impressionData?.uuid
        val masterUUID = widget.impressionData?.masterUUID
        val parentUUID = widget.impressionData?.parentUUID
        val metadata = widget.impressionData?.metadata

        // With order 3 and span 1, interPosition is 1 and intraPosition is 3. With order null and
        // span 2, interPosition is null and intraPosition is 2.
        val orderIndex =
            if (widget.order != null) widget.span else null

        val componentIndex =
            widget.order ?: widget.span

        val cname = widget.title

        // The widget's own componentType fills componentType, while impressionData's componentType
        // fills elementType. The widget title becomes pageType.
        val data = ImpressionData(
            metadata = metadata,
            componentType = type,
            componentId = componentId,
            elementType = componentType,
            componentName = componentName,
            pageType = cname,
            interPosition = orderIndex,
            intraPosition = componentIndex,
            uuid = generatedUUId,
            parentUUID = parentUUID,
            masterUUID = masterUUID
        )

        trackImpression(data)
    }
}
