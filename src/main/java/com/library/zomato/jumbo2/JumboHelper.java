/*
 * Turns analytics data into JSON for the event pipeline. buildCommonParams assembles a header of
 * device, session, user and user-agent fields from a JumboContext. buildEventJson wraps one typed
 * event with a persisted sequence number, and createEventWrapper pairs a header with a payload
 * into the EventPayload that JumboEventManager.insertEvent stores. The other converters map one
 * metric or event type each onto snake_case keys, nesting stack traces, metadata and sub-info
 * objects only when present. All methods are static; their only shared state is the event counter
 * in the jumbo_prefs preferences.
 */
package com.library.zomato.jumbo2;

import android.os.Build;
import android.text.TextUtils;

import com.library.zomato.jumbo2.pref.JumboPreferenceManager;
import com.library.zomato.jumbo2.structure.EventPayload;
import com.library.zomato.jumbo2.tables.AppErrorMetric;
import com.library.zomato.jumbo2.tables.AppPerfMetric;
import com.library.zomato.jumbo2.tables.AppRequestMetric;
import com.library.zomato.jumbo2.tables.AuthMetrics;
import com.library.zomato.jumbo2.tables.BannerAnalyticsData;
import com.library.zomato.jumbo2.tables.DevicePerformance;
import com.library.zomato.jumbo2.tables.JumboAppInfo;
import com.library.zomato.jumbo2.tables.SslPinningEvent;
import com.library.zomato.jumbo2.tables.StackTrace;

import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class JumboHelper {

    /**
     * Skips null as well as empty strings, since TextUtils.isEmpty treats them alike, so an absent
     * value leaves no key rather than an empty one.
     */
    public static void putIfNotEmpty(String key, String value, JSONObject jsonObject) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            jsonObject.put(key, value);
        }
    }

    // build common header params
    public static JSONObject buildCommonParams(JumboContext jumboContext) throws JSONException {
        // Source and app_type are written as fixed strings; device, session, user, location and
        // app version come from the context and the preference manager.
        JSONObject jsonObject = new JSONObject();
        jumboContext.getSource();
        jsonObject.put("source", "android");
        jsonObject.put("device_id", jumboContext.getDeviceId());
        jsonObject.put("session_id", JumboPreferenceManager.getSessionId());
        jsonObject.put("user_id", jumboContext.getUserId());
        // The user agent is a key=value list built up in order, like
        // &source=android_market&version=<release>&device_manufacturer=...&app_version=6.0.3&app_type=zomato_android_merchant&sdk_version=<SDK
        // level>&network_type=&user_lang=<language>, with network_type always left empty.
        StringBuilder userAgent = new StringBuilder("&source=android_market");
        jumboContext.getUserAgentSource();
        String deviceParams;
        // Manufacturer, brand and model are URL-encoded so spaces or ampersands cannot break the
        // list (a space becomes +). If encoding fails, the error is logged and only the version
        // part is kept.
        try {
            deviceParams = "&version=" + Build.VERSION.RELEASE
                    + "&device_manufacturer=" + URLEncoder.encode(Build.MANUFACTURER, "UTF-8")
                    + "&device_brand=" + URLEncoder.encode(Build.BRAND, "UTF-8")
                    + "&device_model=" + URLEncoder.encode(Build.MODEL, "UTF-8");
        } catch (Exception e) {
            Jumbo.logException(new Exception("Could not urlencode device params for useragent", e));
            deviceParams = "&version=" + Build.VERSION.RELEASE;
        }
        userAgent.append(deviceParams).append("&app_version=6.0.3&app_type=zomato_android_merchant&sdk_version=");
        jumboContext.getVersionString();
        jumboContext.getAppType();
        userAgent.append(Build.VERSION.SDK_INT).append("&network_type=&user_lang=");
        jumboContext.getUserLanguage();
        jsonObject.put("user_agent", userAgent.append(Locale.getDefault().getLanguage()).toString());
        // Seconds, not millis: integer division drops the remainder, so 12,345 ms gives 12.
        jsonObject.put("time", System.currentTimeMillis() / 1000);
        jsonObject.put("location", jumboContext.getLocation());
        jsonObject.put("app_version", jumboContext.getAppVersion());
        jumboContext.getAppType();
        jsonObject.put("app_type", "zomato_android_merchant");
        // A random long joined to the current millis keeps two headers built in the same
        // millisecond distinct; a negative random part yields a leading minus sign.
        jsonObject.put("unique_id_key", new Random().nextLong() + "_" + System.currentTimeMillis());
        jumboContext.getDeviceInfo();
        jumboContext.getNetworkInfo();
        // App info always carries the unspecified performance value plus the unspecified theme,
        // system theme and appearance strings.
        DevicePerformance devicePerformance = DevicePerformance.DEVICE_PERFORMANCE_UNSPECIFIED;
        jumboContext.getPerformanceInfo();
        jumboContext.getAppInfo();
        jumboContext.getCacheInfo();
        JumboAppInfo jumboAppInfo = new JumboAppInfo(devicePerformance, "APP_THEME_UNSPECIFIED",
                "SYSTEM_THEME_UNSPECIFIED", "APPEARANCE_UNSPECIFIED");
        JSONObject appInfo = new JSONObject();
        appInfo.put("device_performance", jumboAppInfo.devicePerformance);
        appInfo.put("theme", jumboAppInfo.themeType);
        appInfo.put("system_theme", jumboAppInfo.systemTheme);
        appInfo.put("app_appearance", jumboAppInfo.appAppearance);
        jsonObject.put("app_info", appInfo);
        // Extra params are written last, so one whose key matches a built-in key such as source or
        // time replaces that value.
        for (Map.Entry<String, String> entry : jumboContext.getExtraParams().entrySet()) {
            jsonObject.put(entry.getKey(), entry.getValue());
        }
        return jsonObject;
    }

    /**
     * The payload is stored as JSON text, not as a nested object, so the receiver gets an escaped
     * string. A non-empty tag sets the EventPayload flag that insertEvent records as
     * device_id_present 1.
     */
    public static EventPayload createEventWrapper(JSONObject header, JSONObject payload, String tag) throws JSONException {
        JSONObject eventObject = new JSONObject();
        eventObject.put("header", header);
        eventObject.put("payload", payload.toString());
        return new EventPayload(eventObject, !TextUtils.isEmpty(tag));
    }

    public static JSONObject buildEventJson(String type, String pageUrl, JSONObject eventObject) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("key", type);
        json.put("value", eventObject);
        // A null page URL becomes an empty string; any other loses its leading and trailing
        // whitespace.
        json.put("url", pageUrl != null ? pageUrl.trim() : "");
        long sequenceCount = 0;
        // The read, increment and write of event_count run under the class lock, so two threads
        // cannot hand out the same number. apply updates the in-memory preferences at once and
        // writes to disk later, so the next caller already reads the new value. With no stored
        // count, the first event gets 1, then 2, and so on.
        synchronized (JumboHelper.class) {
            sequenceCount = JumboPreferenceManager.getInstance().getContext().
                    getSharedPreferences("jumbo_prefs", 0).getLong("event_count", 0) + 1;
            JumboPreferenceManager.getInstance().getContext().
                    getSharedPreferences("jumbo_prefs", 0).
                    edit().putLong("event_count", sequenceCount).apply();
        }
        json.put("sequence_id", String.valueOf(sequenceCount));
        return json;
    }


    /**
     * Fields are put directly, and JSONObject.put drops a key whose value is null, so missing
     * reference fields do not appear.
     */
    public static JSONObject errorMetricToJson(AppErrorMetric metric) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("event_name", metric.eventName);
        json.put("component", metric.component);
        json.put("app_type", metric.appType);
        json.put("app_version", metric.appVersion);
        json.put("os_version", metric.osVersion);
        json.put("device_name", metric.deviceName);
        json.put("network_type", metric.networkType);
        json.put("network_operator", metric.networkOperator);
        json.put("network_operator_type", metric.networkOperatorType);
        json.put("error_message", metric.errorMessage);
        json.put("request_id", metric.requestId);
        json.put("amazon_trace_id", metric.amazonTraceId);
        json.put("akamai_request_id", metric.akamaiRequestId);
        json.put("page_name", metric.pageName);
        json.put("business_type", metric.businessType);
        json.put("is_canary", metric.isCanary);
        json.put("is_internet_connected", metric.isInternetConnected);
        json.put("entity_id", metric.entityId);
        json.put("entity_type", metric.entityType);
        json.put("http_status_code", metric.httpStatusCode);
        json.put("error_code", metric.errorCode);
        json.put("error_type", metric.errorType);
        // The stack trace becomes a nested object through StackTrace, but only when set;
        // requestMetricToJson, by contrast, puts its stacktrace value as is.
        if (metric.stacktrace != null) {
            json.put("stacktrace", new StackTrace(metric.stacktrace).toJsonObject());
        }
        json.put("error_class_name", metric.errorClassName);
        json.put("child_page_name", metric.childPageName);
        json.put("thread_name", metric.threadName);
        // Metadata, when set, becomes a nested JSON object built from the map entries.
        if (metric.metadata != null) {
            json.put("metadata", new JSONObject(metric.metadata));
        }
        json.put("media_threshold_in_kb", metric.mediaThresholdInKb);
        json.put("media_size_in_kb", metric.mediaSizeInKb);
        return json;
    }


    public static JSONObject perfMetricToJson(AppPerfMetric metric) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("event_name", metric.eventName);
        json.put("page_name", metric.pageName);
        json.put("app_type", metric.appType);
        json.put("app_version", metric.appVersion);
        json.put("os_version", metric.osVersion);
        json.put("device_name", metric.deviceName);
        json.put("country_id", metric.countryId);
        json.put("entity_id", metric.entityId);
        json.put("entity_type", metric.entityType);
        json.put("business_type", metric.businessType);
        json.put("network_type", metric.networkType);
        json.put("network_operator", metric.networkOperator);
        // The durationTaken field is sent under the key duration.
        json.put("duration", metric.durationTaken);
        // Frame, CPU and memory info each become a nested object only when the metric carries
        // them; otherwise frame_info, cpu_info or memory_info is simply absent.
        AppPerfMetric.FrameInfo frameInfo = metric.frameInfo;
        if (frameInfo != null) {
            JSONObject frameJson = new JSONObject();
            frameJson.put("slow_frames", frameInfo.slowFrames);
            frameJson.put("frame_counts", frameInfo.frameCounts);
            json.put("frame_info", frameJson);
        }
        // is_debug is written only when set, so an unknown value stays distinct from false.
        if (metric.isDebug != null) {
            json.put("is_debug", metric.isDebug);
        }
        AppPerfMetric.CpuInfo cpuInfo = metric.cpuInfo;
        if (cpuInfo != null) {
            JSONObject cpuJson = new JSONObject();
            cpuJson.put("total_cores", cpuInfo.getTotalNumberOfCores());
            cpuJson.put("available_cores", cpuInfo.getAvailableNumberOfCores());
            cpuJson.put("clock_speed", cpuInfo.getClockSpeedInHz());
            cpuJson.put("rel_avg_usage", Float.valueOf(cpuInfo.getRelAvgUsagePercent()));
            json.put("cpu_info", cpuJson);
        }
        AppPerfMetric.MemoryInfo memoryInfo = metric.memoryInfo;
        if (memoryInfo != null) {
            // Keys are renamed here: total memory becomes app_memory, free memory becomes
            // available_os_memory and PSS becomes private_with_shared_memory, all in the megabytes
            // the getters return.
            JSONObject memoryJson = new JSONObject();
            memoryJson.put("app_memory", memoryInfo.getTotalMemoryInMB());
            memoryJson.put("available_os_memory", memoryInfo.getFreeMemoryInMB());
            memoryJson.put("native_heap_free", memoryInfo.getNativeHeapFreeInMB());
            memoryJson.put("native_allocated_heap", memoryInfo.getNativeAllocatedHeapInMB());
            memoryJson.put("native_heap_size", memoryInfo.getNativeHeapSizeInMB());
            memoryJson.put("private_with_shared_memory", memoryInfo.getPssInMB());
            json.put("memory_info", memoryJson);
        }
        return json;
    }


    /**
     * Request metrics map one to one onto flat keys with no nesting or filtering beyond null
     * values being dropped by put.
     */
    public static JSONObject requestMetricToJson(AppRequestMetric metric) throws JSONException {
        JSONObject json = new JSONObject();

        json.put("component", metric.component);
        json.put("app_type", metric.appType);
        json.put("app_version", metric.appVersion);
        json.put("os_version", metric.osVersion);
        json.put("device_name", metric.deviceName);
        json.put("request_method", metric.requestMethod);
        json.put("request_payload_size", metric.requestPayloadSize);
        json.put("request_content_type", metric.requestContentType);
        json.put("request_content_encoding", metric.requestContentEncoding);
        json.put("request_accept_encoding", metric.requestAcceptEncoding);
        json.put("protocol", metric.protocol);
        json.put("response_code", metric.responseCode);
        json.put("response_time", metric.responseTime);
        json.put("response_payload_size", metric.responsePayloadSize);
        json.put("response_content_type", metric.responseContentType);
        json.put("response_content_encoding", metric.responseContentEncoding);
        json.put("response_accept_encoding", metric.responseAcceptEncoding);
        json.put("network_type", metric.networkType);
        json.put("network_operator", metric.networkOperator);
        json.put("network_operator_type", metric.networkOperatorType);
        json.put("tls_version", metric.tlsVersion);
        json.put("country_id", metric.countryId);
        json.put("connect_time", metric.connectTime);
        json.put("resolve_time", metric.resolveTime);
        json.put("error_message", metric.errorMessage);
        json.put("edge_ip_address", metric.edgeIpAddress);
        json.put("request_id", metric.requestId);
        json.put("amazon_trace_id", metric.amazonTraceId);
        json.put("cf_ray_trace_id", metric.cfRayTraceId);
        json.put("akamai_request_id", metric.akamaiRequestId);
        json.put("connection_state", metric.connectionState);
        json.put("page_name", metric.pageName);
        json.put("is_internet_connected", metric.isInternetConnected);
        json.put("is_cached_response", metric.isCachedResponse);
        json.put("stacktrace", metric.stacktrace);
        json.put("error_type", metric.errorType);

        return json;
    }

    /**
     * Optional strings go through putIfNotEmpty, so empty ones leave no key, while event name,
     * flags, codes and timestamps are always put. The failure stack trace is nested through
     * StackTrace when present.
     */
    public static JSONObject authMetricsToJson(AuthMetrics metrics, JumboContext jumboContext) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("event_name", metrics.eventName);

        putIfNotEmpty("os_version", metrics.osVersion, jsonObject);
        putIfNotEmpty("device_name", metrics.deviceName, jsonObject);

        jsonObject.put("is_oauth_flow_enabled", metrics.isOauthFlowEnabled);
        jsonObject.put("is_user_logged_in", metrics.isUserLoggedIn);
        jsonObject.put("is_guest_user", metrics.isGuestUser);
        jsonObject.put("is_oauth_access_token_available", metrics.isOauthAccessTokenAvailable);
        jsonObject.put("is_oauth_refresh_token_available", metrics.isOauthRefreshTokenAvailable);
        jsonObject.put("is_web_token_available", metrics.isWebTokenAvailable);
        jsonObject.put("is_dynamic_renew_token", metrics.isDynamicRenewToken);
        jsonObject.put("is_logout_on_refresh_token_failed", metrics.isLogoutOnRefreshTokenFailed);

        putIfNotEmpty("endpoint_url", metrics.endpointUrl, jsonObject);
        jsonObject.put("response_code", metrics.responseCode);
        putIfNotEmpty("failure_reason", metrics.failureReason, jsonObject);
        if (metrics.failureExceptionStacktrace != null) {
            jsonObject.put("failure_exception_stacktrace", new StackTrace(metrics.failureExceptionStacktrace).toJsonObject());
        }
        putIfNotEmpty("failure_exception_type", metrics.failureExceptionType, jsonObject);
        jsonObject.put("timestamp_nanos", metrics.timestampNanos);

        jsonObject.put("renew_token_flow_type", metrics.renewTokenFlowType);

        jsonObject.put("access_token_expiry_time", metrics.accessTokenExpiryTime);
        putIfNotEmpty("execution_flow_info", metrics.executionFlowInfo, jsonObject);

        jsonObject.put("is_logout_interceptor_enabled", metrics.isLogoutInterceptorEnabled);
        jsonObject.put("is_single_device_logout", metrics.isSingleDeviceLogout);
        putIfNotEmpty("login_method", metrics.loginMethod, jsonObject);
        jsonObject.put("is_user_signup", metrics.isUserSignup);
        jsonObject.put("is_existing_user", metrics.isExistingUser);

        // adding app specific common params
        jsonObject.put("app_version", jumboContext.getAppVersion());
        jumboContext.getAppType();
        // Here app_type is the fixed merchant type in upper case, unlike the lower-case value in
        // the common header.
        jsonObject.put("app_type", "zomato_android_merchant".toUpperCase());

        return jsonObject;
    }

    /**
     * Banner event with a name, up to six optional vars and an optional category; empty values are
     * left out.
     */
    public static JSONObject customEventToJson(BannerAnalyticsData data) throws JSONException {
        JSONObject customEventObject = new JSONObject();
        // The event name is put directly, so it is kept even when empty; only the vars and
        // category are filtered.
        customEventObject.put("ename", data.eventName);

        putIfNotEmpty("var1", data.value1, customEventObject);
        putIfNotEmpty("var2", data.value2, customEventObject);
        putIfNotEmpty("var3", data.value3, customEventObject);
        putIfNotEmpty("var4", data.value4, customEventObject);
        putIfNotEmpty("var5", data.value5, customEventObject);
        putIfNotEmpty("var6", data.value6, customEventObject);
        putIfNotEmpty("category", data.category, customEventObject);

        return customEventObject;
    }

    /**
     * Convert SslPinningEvent to JSONObject
     */
    public static JSONObject sslFailureToJson(SslPinningEvent data) throws JSONException {
        // Every field is put directly, so only null references are dropped; empty strings and
        // false flags are still sent.
        JSONObject object = new JSONObject();
        object.put("event_name", data.eventName);
        object.put("cert_api_ssl_fail_count", data.certApiSslFailCount);
        object.put("app_type", data.appType);
        object.put("app_version", data.appVersion);
        object.put("os_version", data.osVersion);
        object.put("device_name", data.deviceName);
        object.put("tls_version", data.tlsVersion);
        object.put("is_pinning_enabled", data.isPinningEnabled);
        object.put("is_cronet_enabled_via_firebase", data.isCronetEnabledFB);
        object.put("is_pinning_enabled_via_firebase", data.isPinningEnabledFB);
        object.put("is_app_blocker_shown", data.isAppBlockerDisplayed);
        object.put("is_try_again_shown", data.isTryAgainShown);
        object.put("is_reinit_client_success", data.isReinitSuccess);
        object.put("processed_cert_variant", data.processedCertVariant);
        object.put("pinning_mechanism", data.pinningMechanism);
        object.put("network_engine_variant", data.networkEngineVariant);
        object.put("is_engine_build_failed", data.isEngineBuildFailed);
        object.put("engine_build_failed_reason", data.engineBuildFailedReason);
        object.put("reinit_client_mechanism", data.reInitClientMechanism);
        object.put("response_code", data.responseCode);
        object.put("cert_fetch_mechanism", data.certFetchMechanism);
        object.put("re_init_failure_reason", data.reInitFailureReason);
        object.put("fallback_handling_exception_stacktrace", data.fallbackHandlingExceptionStacktrace);
        object.put("fallback_exception_type", data.fallbackExceptionType);
        return object;
    }
}
