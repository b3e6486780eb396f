package com.zomato.chatsdk.init

import android.app.Application
import android.content.Context
import android.content.Intent
import com.google.android.play.core.splitinstall.l0
import com.google.gson.Gson
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.helpers.ChatNetworkPreferences
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.commons.common.CommonsLogger
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkConfig
import com.zomato.commons.network.NetworkInitializer
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.mqtt.init.InitHolder
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.io.Serializable
import java.util.HashMap

/**
 * Process-wide holder for the Chat SDK. Both fields stay null until initialize() runs, and every
 * getter below throws until then.
 */
object ChatSdkInitializer {
    private var app: Application? = null
    private var interfaceImpl: ChatSdkInitInterface? = null

    /**
     * The same as getApplication() and getInitInterface(), readable as properties.
     */
    @get:JvmName("application")
    val application: Application
        get() = getApplication()

    @get:JvmName("initInterface")
    val initInterface: ChatSdkInitInterface
        get() = getInitInterface()

    /**
     * The application as a Context, for callers that only need one; fails like getApplication().
     */
    fun getContext(): Context = getApplication()

    /**
     * Nothing in this object reads or writes this value; other code sets and reads it directly.
     */
    var pendingTag: String? = null

    /** The conversation open on screen ([pendingTag], kept while the chat window is visible) under the name the push handler reads. */
    val activeConversationId: String?
        get() = pendingTag

    /**
     * Built on first access and then reused. It takes the Gson from the atomic lib providers when
     * one is given, and otherwise a plain Gson().
     */
    val gsonLazy: Lazy<Gson> =
        lazy { AtomicLibUtils.getProviders()?.getGson() ?: Gson() }

    @Throws(ChatSdkInitializationException::class)
    fun getApplication(): Application {
        // A missing application is turned into ChatSdkInitializationException, so callers get one
        // checked error type instead of a bare NullPointerException.
        try {
            return this.app!!
        } catch (e: NullPointerException) {
            // The exception is logged before it is rethrown, so the failure is recorded even if
            // the caller catches it.
            ChatEventTracker.logException(e, true)
            throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
        }
    }

    /**
     * Call this once from Application.onCreate before using any SDK screen. A second call replaces
     * both stored references.
     */
    fun initialize(applicationContext: Application, initInterface: ChatSdkInitInterface) {
        // Both fields must be assigned first, because every getApplication() call below throws
        // while application is still null.
        this.app = applicationContext
        this.interfaceImpl = initInterface

        // Preferences are set up before the network stack, which builds a ChatNetworkPreferences
        // right after.
        BasePreferencesManager.init(getApplication())

        // "CHAT" is the same tag used for pinning and Retrofit below, and it matches
        // ZCommonsInitHandler.networkTag. All of them must stay equal.
        CommonsRegistry.providers.put("CHAT", ZCommonsInitHandler)

        getApplication()
        // The media kit communicator is only registered when none is set yet
        if (l0.e == null) {
            l0.e = ZMediaKitInitHandler
        }

        ChatCoreManager.setChatSdk(ChatSdkCoreConfigImpl())

        NetworkInitializer.initOnce(
            getApplication(),
            NetworkConfig(ChatNetworkPreferences()),
            "CHAT",
            object : CommonsLogger {},
        )

        // Pinning is turned off for the "CHAT" tag before RetrofitHelper.initialize("CHAT") runs,
        // so the clients it creates start with pinning off.
        PinningHelper.setPinningEnabled("CHAT", false)

        RetrofitHelper.initialize("CHAT")

        val uiApplication = getApplication()
        val uiCommunicator = ChatUiKitInitHandler
        // The same Application instance is given to both UI libraries.
        AtomicLibUtils.context = uiApplication
        ChatUiKitAccessor.application = uiApplication
        ChatUiKitAccessor.provider = uiCommunicator

        InitHolder.instance = l0()
    }

    @Throws(ChatSdkInitializationException::class)
    fun getInitInterface(): ChatSdkInitInterface {
        try {

            // This is only set by initialize(). Until then this throws
            // ChatSdkInitializationException after logging.
            return this.interfaceImpl!!
        } catch (e: NullPointerException) {
            ChatEventTracker.logException(e)
            throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
        }
    }

    /** The SDK itself, as the chat screens reach its service switch ([setApiService]). */
    fun getCommunicator(): ChatSdkInitializer = this

    /**
     * The backend service the following chat calls go to (ApiEndpoints.serviceName); the chat
     * screen switches back to the default one, the ticket screen to "ticketing".
     */
    fun setApiService(service: String) {
        com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints.serviceName = service
    }

    @Throws(ChatSdkInitializationException::class)
    fun getAppContext() : Application {
        try {

            // This returns the same instance as getApplication(), and it fails the same way before
            // initialize().
            return app!!
        } catch (e: NullPointerException) {
            ChatEventTracker.logException(e, true)
            throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
        }
    }

    /**
     * Creates an intent that opens ChatSDKMainActivity.
     *
     * @receiver The context from which the intent will be created
     * @param conversationId Existing conversation ID (may be null)
     * @param conversationContext Context information for the conversation (may be null)
     * @param conversation Existing conversation data (may be null)
     * @param payloadApiVars Additional variables to pass to API calls (may be null)
     * @param openedSource The source from which the chat was opened (may be null)
     * @param sendMessageText Message text to send (may be null)
     * @param inputMessageText Pre-filled text for the input message (may be null)
     * @return Intent configured with all parameters
     */
    /**
     * Logs the chat out of [application]: the host's chat session (its token and user) is
     * cleared, so the next chat screen starts a new session.
     */
    fun logout(application: Application) {
        getInitInterface().clearSession()
    }

    /** The chat screen of [context] for a host flow: its map goes to the chat's API variables. */
    fun createIntent(context: Context, chatHashMap: HashMap<String, String>?): Intent =
        context.createIntent(payloadApiVars = chatHashMap)

    fun Context.createIntent(
        conversationId: String? = null,
        conversationContext: String? = null,
        conversation: ConversationResponse? = null,
        payloadApiVars: HashMap<String, String>? = null,
        openedSource: String? = null,
        sendMessageText: String? = null,
        inputMessageText: String? = null
    ): Intent {
        return Intent(this, ChatSDKMainActivity::class.java).apply {
            // Every extra is put even when its value is null. A null extra reads back as null, the
            // same as an absent one.
            putExtra("EXTRA_CONVERSATION_ID", conversationId)

            putExtra("EXTRA_CONVERSATION_CONTEXT", conversationContext)

            putExtra("EXTRA_CONVERSATION", conversation)

            // MQTT config and auth data are always passed as null
            putExtra("EXTRA_USER_MQTT_CONFIG", null as Serializable?)
            // The cast picks the putExtra(String, Serializable) overload. A bare null would match
            // several overloads and not compile.
            putExtra("EXTRA_MQTT_AUTH_DATA", null as Serializable?)
            // API variables
            putExtra("EXTRA_PAYLOAD_API_VARS", payloadApiVars)

            // Additional optional parameters
            putExtra("EXTRA_OPENED_SOURCE", openedSource)
            putExtra("EXTRA_SEND_MESSAGE_TEXT", sendMessageText)
            putExtra("EXTRA_INPUT_MESSAGE_TEXT", inputMessageText)
        }
    }
}
