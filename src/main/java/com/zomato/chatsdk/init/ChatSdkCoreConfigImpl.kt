package com.zomato.chatsdk.init

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Pair
import android.widget.Toast
import com.google.gson.Gson
import com.zomato.chatsdk.chatcorekit.init.ChatSdkAuthResult
import com.zomato.chatsdk.chatcorekit.init.ChatSdkConfig
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.commons.common.CommonsKitConfig
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * The chat core's config, answered from the host app's ChatSdkInitInterface (given to
 * ChatSdkInitializer.initialize) and from the user data the core stores in its preferences
 * (ChatCoreManager.saveInitData).
 */
class ChatSdkCoreConfigImpl : ChatSdkConfig {

    private var appId: String? = null
    private var deviceId: String? = null
    private var apiKey: String? = null
    private var authToken: String? = null

    private val host: ChatSdkInitInterface
        get() = ChatSdkInitializer.getInitInterface()

    override fun initialize(appId: String, deviceId: String, baseUrl: String) {
        this.appId = appId
        this.deviceId = deviceId
    }

    override fun setApiKey(apiKey: String) {
        this.apiKey = apiKey
    }

    override fun setAuthToken(authToken: String) {
        this.authToken = authToken
    }

    override fun getApiKey(): String = apiKey.orEmpty()

    override fun getAuthToken(): String = authToken ?: getAccessToken()

    override fun getAccessToken(): String = BasePreferencesManager.getString("chat_sdk_access_token", "")

    override fun getPayloadToken(): String = ChatCoreManager.getChatCoreData()?.payloadToken.orEmpty()

    /** The host gives no dev server credentials. */
    override fun getZDEVAuth(): Pair<String, String> = Pair("", "")

    override fun getAppId(): Int = appId?.toIntOrNull() ?: 0

    override fun getDeviceId(): String = deviceId.orEmpty()

    override fun getContext(): Application = ChatSdkInitializer.getApplication()

    override fun getClientId(): Int = BasePreferencesManager.getInt("chat_sdk_client_id", -1)

    override fun getUserId(): String = ChatCoreManager.getStoredUserId()

    override fun getUserName(): String = BasePreferencesManager.getString("chat_sdk_user_name", "")

    override fun getClientName(): String = CommonsKitConfig.getInstance().networkCommunicator?.getClientName().orEmpty()

    override fun getAppVersion(): String = host.getAppVersion()

    @Suppress("DEPRECATION")
    override fun getAppVersionCode(): Int {
        val context = getContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }

    override fun getBuildType(): String =
        if (getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"

    /** The version the core sends in its X-Unified-Support-Sdk-Version header. */
    override fun getSdkVersion(): String = "0.48.8"

    override fun getPlatformVersion(): String = Build.VERSION.RELEASE

    override fun getBaseUrl(): String = host.getBaseUrl()

    /** Null: the core's own default server. */
    override fun getServer(): String? = null

    override fun getCookieName(): String = "Cookie"

    override fun getCookieValue(): String = ""

    override fun getGson(): Gson = ChatSdkInitializer.gsonLazy.value

    override fun reportError(t: Throwable) {
        host.reportException(t)
    }

    override fun getSSLPinningState(): Boolean = false

    override fun isLoggingEnabled(): Boolean = false

    override fun isStagingServerEnabled(): Boolean = host.isStagingServerEnabled()

    /** The host serves the chat token and the user data by one call. */
    override suspend fun fetchAccessAndPayloadTokens(): ChatSdkAuthResult = host.fetchConfig()

    /** The host's payload vars (place_id, place_type, city_id are sent as headers). */
    override fun getHeaders(): HashMap<String, String> = HashMap(host.getPayloadVars())

    override fun trackEvent(eventName: String) {
        host.logScreen(eventName)
    }

    override fun showMessage(message: String) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun reset() {
        apiKey = null
        authToken = null
    }
}
