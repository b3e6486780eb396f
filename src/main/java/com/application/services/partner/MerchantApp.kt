/*
 * Sets up the merchant app's process and serves as the callback object for several kits. In
 * onCreate, MerchantApp wires preferences, analytics, image loading, two network client configs,
 * the login kit, UI bridges and the chat SDK, then passes slower setup to a background executor.
 * The static accessors in the companion and in MerchantAppInstance all return the one instance
 * that onCreate stores in merchantApp. startBackgroundInit runs the companion's initElsaVo off the
 * main thread; it sets up the ElsaVo module's network config, observers, notification channels and
 * default data. The remaining members answer logging, chat SDK and network-kit callbacks, mostly
 * by forwarding to a ChatSDKInitInterfaceImpl or a MerchantAppNetworkCommunicator.
 */
package com.application.services.partner

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.content.Context
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.ViewAndConcatHelpers
import androidx.appcompat.app.ElsavoChannelGroup
import androidx.appcompat.app.NotificationChannelSetup
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.impl.WorkManagerImpl
import com.application.services.partner.atomic.ZMUIKitBridgeProviderImpl
import com.application.services.partner.chatsdk.ChatSDKInitInterfaceImpl
import com.application.services.partner.network.ZomatoNetworkKitPreferences
import com.application.services.partner.network.isTestBuild
import com.application.services.partner.network.oauth.LoginCookieJar
import com.application.services.partner.network.oauth.OAuthLoginKitDelegate
import com.application.services.partner.network.oauth.RenewTokenHelper
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.utils.MerchantAppNetworkCommunicator
import com.application.services.partner.utils.NetworkKitFlags
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.ResourceResolver
import com.application.services.partner.zcommonskit.MerchantCommonsConfig
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.zmcommonskit.BasePreferenceManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.elsavo.app.model.CartCountObserver
import com.elsavo.app.model.NetworkChangeReceiver
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.utilities.HashMapTypeToken
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.RefreshNotificationObserver
import com.elsavo.app.v2.utilities.SessionTracker
import com.elsavo.app.v2.utilities.observers.BottomTabsRedirectionObserver
import com.elsavo.app.v2.utilities.observers.RefreshScreenObserver
import com.elsavo.app.v2.utilities.observers.RefreshSideDrawerObserver
import com.elsavo.network.GsonHolder
import com.elsavo.network.JsonHelper
import com.library.zomato.jumbo2.Jumbo
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.chatcorekit.init.ChatSdkAuthResult
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorData
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorType
import com.zomato.chatsdk.init.ChatSdkInitInterface
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.commons.common.CommonsKitConfig
import com.zomato.commons.common.CommonsLogger
import com.zomato.commons.common.CommonsNetworkCommunicator
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkConfig
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.NetworkInitializer
import com.zomato.commons.network.NetworkPreferencesInterface
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.loginkit.LoginKitManager
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.zimageloader.ZImageLoader
import com.zomato.zimageloader.ZImageLoaderCommunicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.HashMap
import java.util.concurrent.Executors
import kotlin.jvm.internal.SharedKitHelpers
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import payments.zomato.paymentkit.clickActions.PaymentsClickActionHandler

/**
 * One object serves as the Application, the commons logger, the chat SDK init interface, the
 * network communicator and the image loader communicator, so onCreate can pass `this` to each kit.
 */
class MerchantApp : Application(), CommonsLogger, ChatSdkInitInterface, CommonsNetworkCommunicator,
    ZImageLoaderCommunicator {
    /** The app-wide Gson, read through the instance by the repositories. */
    val gson: Gson
        get() = Companion.gson

    /** Whether the app shows its dark theme now. */
    val isDarkMode: Boolean
        get() = com.application.services.uikit.utils.isDarkMode(this)

    /** The same Gson, for the callers that ask it as a call. */
    fun gson(): Gson = Companion.gson

    /**
     * The `gson` property already compiles to a JVM getter named getGson, so this function needs
     * another JVM name to avoid a signature clash; Kotlin callers still call it as getGson().
     */
    @JvmName("gsonOfInstance")
    fun getGson(): Gson = Companion.gson

    /** The running application, under the names some screens and repositories reach it by. */
    object MerchantAppInstance {
        /**
         * These four accessors only read the companion's merchantApp, so they throw until onCreate
         * has assigned it.
         */
        @JvmStatic
        fun getInstance(): MerchantApp = merchantApp

        @JvmStatic
        fun getInstance2(): MerchantApp = merchantApp

        /**
         * The getter is renamed because a property named `instance` would otherwise clash with the
         * JVM name of getInstance() in this object.
         */
        val instance: MerchantApp
            @JvmName("instanceOfApp") get() = merchantApp

        val instance2: MerchantApp
            @JvmName("instance2OfApp") get() = merchantApp
    }

    /**
     * Every companion accessor below reads merchantApp. That field is the only link from static
     * code back to the running Application.
     */
    companion object {
        lateinit var merchantApp: MerchantApp

        /** The application context, for the callers that ask it as a call. */
        fun mContext(): Context = merchantApp

        /**
         * One Gson is created on first access and shared by both getGson variants and the instance
         * property. The companion's own getGson needs the JVM name gsonOfApp because this property
         * already produces a getGson getter.
         */
        val gson: Gson by lazy {
            Gson()
        }

        /** The app-wide Gson, for the callers that ask it as a call (MerchantApp.getGson()). */
        @JvmStatic
        @JvmName("gsonOfApp")
        fun getGson(): Gson = gson

        /**
         * Collection is switched on every time. The user id and the two custom keys are attached
         * only when PartnerSettings returns a non-blank value, so for a logged-out user the keys
         * are simply not set.
         */
        fun configureCrashlytics() {
            FirebaseCrashlytics.getInstance().apply {
                setCrashlyticsCollectionEnabled(true)
                PartnerSettings.getUserId().takeIf { it.isNotBlank() }?.let {
                    setUserId(
                        it
                    )
                }
                PartnerSettings.getResId().takeIf { it.isNotBlank() }?.let {
                    setCustomKey(
                        "res_id",
                        it
                    )
                }
                PartnerSettings.getAppId().takeIf { it.isNotBlank() }?.let {
                    setCustomKey(
                        "device_id",
                        it
                    )
                }
            }
        }

        @JvmStatic
        fun getInstance(): MerchantApp {
            return merchantApp
        }

        /** The running application, in the property form (MerchantApp.instance). */
        val instance: MerchantApp
            @JvmName("instanceOfApp") get() = merchantApp

        @JvmStatic
        fun getInstance2(): MerchantApp = merchantApp

        /** The application as a Context, for the callers that need only a context. */
        @JvmStatic
        fun getContext(): Context = merchantApp

        /**
         * Runs on an executor thread from startBackgroundInit. It restores saved network info,
         * registers the "hp_consumer_app" network config, creates the module's observers,
         * registers a connectivity receiver, starts a session, builds notification channels and
         * loads default data. It marks ElsaVoManager initialized only after all of that.
         */
        fun initElsaVo() {
            val app = getInstance()
            // The callbacks and app references are assigned before any network setup, because
            // GsonHolder and the network code below read WApplication.getApplication().
            ElsaVoManager.eventCallback = HPEventCallback()
            ElsaVoManager.sourceApp = ElsaVoManager.SourceApp.Partner
            ElsaVoManager.externalConfig = null
            ElsaVoManager.externalCallback = null
            WApplication.appInstance = app
            ActivityLifecycleCallback.register(WApplication.getApplication())
            GsonHolder.application = WApplication.getApplication()
            GsonHolder.communicator = WApplication

            // Restore the last network info saved by the Elsavo module
            val networkInfo = WApplication.sharedPreferences.getString("network_info", null)
            // When nothing was saved under "network_info", JsonHelper.networkInfo is left
            // unchanged. A parse error is caught and leaves it unchanged too.
            if (networkInfo != null) {
                try {
                    // Each block that uses GsonHolder.gson first creates it if it is null, so the
                    // order of the blocks does not matter for that field.
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    val holderGson = GsonHolder.gson!!
                    JsonHelper.networkInfo = holderGson.fromJson(
                        networkInfo,
                        com.elsavo.network.NetworkConfig.NetworkInfo::class.java
                    )
                } catch (e: Exception) {
                }
            }

            val sourceApp = ElsaVoManager.sourceApp
            // sourceApp was set to Partner a few lines above, so this branch is the one taken
            // here. It adds the config to NetworkConfigHolder directly instead of calling
            // NetworkInitializer.init.
            if (sourceApp is ElsaVoManager.SourceApp.Partner) {
                val application = WApplication.getApplication()
                if (SharedKitHelpers.elsavoNetworkPreferences == null) {
                    SharedKitHelpers.elsavoNetworkPreferences = ElsavoNetworkPreferences()
                }
                val networkConfig = NetworkConfig(SharedKitHelpers.elsavoNetworkPreferences!!)
                NetworkInitializer.appContext = application
                // An existing communicator is kept. WApplication is installed, together with
                // ResourceUtils.context, only when none is set yet.
                if (NetworkConfigHolder.communicator == null) {
                    ResourceUtils.context = application
                    NetworkConfigHolder.setCommunicator(WApplication)
                }
                // The hasConfig guard keeps a repeat call from adding a second config under the
                // same tag.
                if (!NetworkConfigHolder.hasConfig("hp_consumer_app")) {
                    NetworkConfigHolder.addConfig("hp_consumer_app", networkConfig)
                }
                // Pinning for this tag is set before RetrofitHelper builds its client for the tag.
                PinningHelper.setPinningEnabled("hp_consumer_app", false)
                RetrofitHelper.initialize("hp_consumer_app")
            } else if (sourceApp is ElsaVoManager.SourceApp.Consumer) {
                BasePreferencesManager.init(WApplication.getApplication())
                val application = WApplication.getApplication()
                if (SharedKitHelpers.elsavoNetworkPreferences == null) {
                    SharedKitHelpers.elsavoNetworkPreferences = ElsavoNetworkPreferences()
                }
                NetworkInitializer.init(
                    application,
                    NetworkConfig(SharedKitHelpers.elsavoNetworkPreferences!!),
                    WApplication,
                    "hp_consumer_app"
                )
            }

            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            // SharedAppState receives the same Gson instance that GsonHolder holds, not a copy.
            com.facebook.internal.security.SharedAppState.sharedGson = GsonHolder.gson!!

            // Every call creates a fresh set of observers, which replaces any instances that
            // earlier callers may still hold.
            WApplication.cartCountObserver = CartCountObserver()
            WApplication.productUpdateObserver = WApplication.ProductUpdateObserver()
            WApplication.refreshAllProductsObserver = WApplication.RefreshAllProductsObserver()
            WApplication.refreshNotificationObserver = RefreshNotificationObserver()
            WApplication.refreshScreenObserver = RefreshScreenObserver()
            WApplication.refreshSideDrawerObserver = RefreshSideDrawerObserver()
            WApplication.bottomTabsRedirectionObserver = BottomTabsRedirectionObserver()
            WApplication.homePageCartOffersObservable = WApplication.HomePageCartOffersObservable()
            WApplication.catalogPageCartOffersObservable = WApplication.CatalogPageCartOffersObservable()
            WApplication.cartPageCartOffersObservable = WApplication.CartPageCartOffersObservable()
            WApplication.myListUpdatedObservable = WApplication.MyListUpdatedObservable()
            WApplication.homePageSamplingObservable = WApplication.HomePageSamplingObservable()
            WApplication.catalogPageSamplingObservable = WApplication.CatalogPageSamplingObservable()
            WApplication.cartPageSamplingObservable = WApplication.CartPageSamplingObservable()

            // The receiver is registered at run time and not exported, so only broadcasts
            // delivered inside this process reach it.
            ContextCompat.registerReceiver(
                WApplication.getApplication(),
                NetworkChangeReceiver(),
                IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            if (ElsaVoManager.sourceApp is ElsaVoManager.SourceApp.Consumer) {
                io.branch.referral.Branch.getAutoInstance(WApplication.getApplication())
            }
            WApplication.getApplication().registerActivityLifecycleCallbacks(WApplication.AppLifecycleTracker())
            // This method runs on a background thread, so the session start is posted to the main
            // dispatcher.
            GlobalScope.launch(Dispatchers.Main) {
                SessionTracker.startSession()
            }

            // The sound URI uses the android.resource scheme with this package's name and a
            // numeric resource id.
            val soundUri = Uri.parse("android.resource://" + app.packageName + "/2131886123")
            val notificationManager = NotificationManagerCompat.from(app)
            // Notification channels exist only from API 26. On older devices this block is skipped
            // and no group or channel is created.
            if (Build.VERSION.SDK_INT >= 26) {
                val group: NotificationChannelGroup = ElsavoChannelGroup.build()
                notificationManager.createNotificationChannelGroup(group)
                androidx.camera.camera2.internal.compat.workaround.NotificationChannels.beforeChannelBuilt()
                // The sound and its audio attributes are set before createNotificationChannels,
                // because Android fixes a channel's sound once the channel has been created.
                val channelWithSound: NotificationChannel = NotificationChannelSetup.elsavoAlertsChannel()
                androidx.browser.trusted.ElsavoChannelGroupHelper.putInElsavoGroup(channelWithSound)
                channelWithSound.setSound(
                    soundUri,
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                )
                // beforeChannelBuilt is called again before the second channel is built, once per
                // channel.
                androidx.camera.camera2.internal.compat.workaround.NotificationChannels.beforeChannelBuilt()
                val defaultChannel: NotificationChannel =
                    androidx.camera.camera2.internal.compat.workaround.NotificationChannels.elsavoDefaultChannel()
                androidx.browser.trusted.ElsavoChannelGroupHelper.putInElsavoGroup(defaultChannel)
                NotificationChannelSetup.showOnLockScreen(defaultChannel)
                // Both channels are registered in one call, after each has been placed in the
                // Elsavo group.
                notificationManager.createNotificationChannels(arrayListOf(channelWithSound, defaultChannel))
            }

            // Falls back to an empty map when the bundled defaults cannot be read or parsed
            ElsaVoManager.defaultDataMap = try {
                // `use` closes the reader after the whole raw resource has been read as one UTF-8
                // string.
                val json = WApplication.getApplication().resources
                    .openRawResource(R.raw.hp_default_data_map)
                    .bufferedReader(Charsets.UTF_8)
                    .use { it.readText() }
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val dataMap: HashMap<String, String>? =
                    GsonHolder.gson!!.fromJson(json, HashMapTypeToken().type)
                // The parsed map is copied into a new HashMap. If the JSON parses to null, the
                // `!!` throws and the catch below yields an empty map.
                dataMap?.let { HashMap(it) }!!
            } catch (e: Exception) {
                HashMap()
            }
            // The flag is set only after every step above has finished, and the init event is
            // logged after the flag is set.
            ElsaVoManager.isInitialized = true
            ElsaVoManager.logEvent("hp_initialization")
        }
    }
    /**
     * SplitCompat.install runs right after super.attachBaseContext, so code and resources from
     * installed split APKs are available before onCreate.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        com.google.android.play.core.splitcompat.SplitCompat.install(this)
    }

    /**
     * Most network-kit callbacks below forward to this communicator, and most chat SDK callbacks
     * forward to chatSdkInit.
     */
    private val networkCommunicator: MerchantAppNetworkCommunicator = MerchantAppNetworkCommunicator()
    private val chatSdkInit: ChatSDKInitInterfaceImpl = ChatSDKInitInterfaceImpl()

    /**
     * The observer is created on first use, which is the addObserver call in onCreate.
     */
    private val lifecycleObserver: AppLifecycleObserver by lazy {
        AppLifecycleObserver()
    }

    override fun onCreate() {
        // This registration is made before super.onCreate, ahead of every other setup step.
        ActivityLifecycleCallback.register(this)
        super.onCreate()
        // merchantApp is lateinit; getInstance throws if it runs before this line. Background
        // tasks started later read it through initElsaVo.
        merchantApp = this
        // The ringer-mode change is an implicit broadcast: only a receiver registered at run time hears it.
        ContextCompat.registerReceiver(this, RingerModeBroadcastReceiver(), IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
        // Every later step is inside one try block. The first exception skips the remaining steps,
        // including the executor shutdowns, and is only logged.
        try {
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

            BasePreferencesManager.init(this)
            CommonsKitConfig.sharedInstance = null

            // The Jumbo communicator is created once and reused, so Jumbo.init always receives the
            // shared instance.
            if (MerchantJumboAppCommunicator.instance == null) {
                MerchantJumboAppCommunicator.instance = MerchantJumboAppCommunicator()
            }
            Jumbo.init(MerchantJumboAppCommunicator.instance!!)
            AppContextHolder.mContext = this
            // This is a named private preferences file, separate from what
            // BasePreferencesManager.init sets up.
            BasePreferenceManager.preferences = getSharedPreferences("application_settings", Context.MODE_PRIVATE)

            // The image loader is configured before any network or UI kit is initialised.
            initImageLoader()

            // SharedKitHelpers.networkPreferences is created lazily here and reused by isTestBuild, so both read the same
            // ZomatoNetworkKitPreferences instance.
            if (SharedKitHelpers.networkPreferences == null) {
                SharedKitHelpers.networkPreferences = ZomatoNetworkKitPreferences()
            }
            // This is the first of two NetworkInitializer.init calls. Both use the same
            // preferences object with different client tags, and this one uses the app's main
            // client tag.
            NetworkInitializer.init(
                this,
                NetworkConfig(SharedKitHelpers.networkPreferences as NetworkPreferencesInterface),
                this,
                "Zomato-Android-Merchant"
            )
            // Background init starts only after NetworkInitializer has been given this app's
            // config. The ElsaVo tasks then add their own "hp_consumer_app" config next to it.
            startBackgroundInit()

            // The Google request id token comes from a string resource, read through
            // AppContextHolder.mContext, which was set a few lines above.
            LoginKitManager.init(this, AppContextHolder.mContext.resources.getString(R.string.google_request_id_token))
            // The kit asks its client delegate for the login helper, auth params and token
            // handling, so the app's delegate is registered right after the kit is set up.
            LoginKitManager.setClientDelegate(OAuthLoginKitDelegate)
            // The kit's OAuth client ("AUTH") is the app's network client, on its OAuth base URL.
            NetworkInitializer.init(this, NetworkConfig(SharedKitHelpers.networkPreferences as NetworkPreferencesInterface), this, LoginKitManager.ClientRetrofitManager.AUTH_TAG)

            // CommonsKitConfig.sharedInstance was cleared above. The instance returned here
            // receives this app as both its logger and its network communicator.
            CommonsKitConfig.getInstance().apply {
                logger = this@MerchantApp
                networkCommunicator = this@MerchantApp
            }
            // One bridge provider is shared by AtomicLibUtils and SharedAppState.
            val bridgeProvider = ZMUIKitBridgeProviderImpl()
            AtomicLibUtils.context = this
            AtomicLibUtils.providers = bridgeProvider
            com.facebook.internal.security.SharedAppState.uiInitProvider = bridgeProvider

            kotlin.jvm.internal.AppGlobals.commons = MerchantCommonsConfig
            kotlin.jvm.internal.AppGlobals.appContext = this
            // MerchantCommonsConfig is registered under the same client tag that the first
            // NetworkInitializer.init call used.
            CommonsRegistry.clientDataMap.put("Zomato-Android-Merchant", MerchantCommonsConfig)
            // The payment kit's pages and sheets act under its own tag.
            CommonsRegistry.clientDataMap.put("payments", PaymentsClickActionHandler)
            // The chat SDK gets this app both as the context and as its ChatSdkInitInterface.
            ChatSdkInitializer.initialize(this, this)

            // Tasks already queued by startBackgroundInit still run to the end, but both executors
            // refuse new ones. A later call to startBackgroundInit would get a
            // RejectedExecutionException from execute.
            singleThreadExecutor.shutdown()
            cachedThreadPool.shutdown()
        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
        }
    }

    /**
     * Glide's memory cache is cleared at every trim level. The disk cache is not touched.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).clearMemory()
    }

    /**
     * Property initializers run in the constructor, so both executors exist before onCreate even
     * though they are declared after it.
     */
    private val singleThreadExecutor = Executors.newSingleThreadExecutor()
    private val cachedThreadPool = Executors.newCachedThreadPool()

    // Deferred setup runs sequentially on one thread unless remote config allows a pool
    fun startBackgroundInit() {
        // When the flag is off, the four tasks run in this fixed order on one thread, so
        // Crashlytics is configured before initElsaVo and the rest run. With the pool, no order
        // holds between them.
        if (!RemoteConfigHelper.getRemoteFlag("should_init_with_cached_thread_pool")) {
            singleThreadExecutor.execute {
                configureCrashlytics()
                initElsaVo()
                initClarity()
                // getWorkManager is called here only to obtain the WorkManager instance. Its
                // return value is not used.
                getWorkManager()
            }
            return
        }

        cachedThreadPool.apply {
            execute {
                configureCrashlytics()
            }
            execute {
                initElsaVo()
            }
            execute {
                initClarity()
            }
            execute {
                getWorkManager()
            }
        }
    }

    /**
     * Glide requires ViewTarget.setTagId before any ViewTarget is created, so this runs early in
     * onCreate.
     */
    fun initImageLoader() {
        val resourceResolver = ResourceResolver
        ViewTarget.setTagId(R.id.glide_tag)
        ZImageLoader.context = this
        ZImageLoader.resourceResolver = resourceResolver
        ZImageLoader.debugMode = false
        ZImageLoader.imageQuality = 100
    }

    /**
     * When the remote flag is off, Clarity is paused and nothing is initialised. Otherwise it is
     * set up with the current user id and tagged with the restaurant id.
     */
    fun initClarity() {
        val isClarityEnabled = RemoteConfigHelper.getRemoteFlag("is_microsoft_clarity_enabled")
        if (!isClarityEnabled) {
            Clarity.pause()
            return
        }
        val clarityConfig = ClarityConfig(
            "YOUR_CLARITY_PROJECT_ID",
            userId = PartnerSettings.getUserId(),
            allowMeteredNetworkUsage = true,
        )
        Clarity.initialize(applicationContext, clarityConfig)
        Clarity.setCustomTag("res_id", PartnerSettings.getResId())
    }

    fun getWorkManager(): WorkManagerImpl {
        return WorkManagerImpl.getInstance(this)
    }

    /**
     * This network tag is a fixed value and differs from the client tags passed to
     * NetworkInitializer.init.
     */
    override fun getNetworkTag(): String = "zomato_android_merchant"

    /**
     * Each call builds a new MerchantAppNetworkCommunicator instead of using the
     * networkCommunicator field. getAppVersion below does the same.
     */
    override fun getClientName(): String {
        return MerchantAppNetworkCommunicator().getClientName()
    }

    override fun getLanguage(): String {
        return chatSdkInit.getLanguage()
    }

    /**
     * A null throwable is ignored. Anything else is logged under "MerchantLogger".
     */
    override fun logAndPrintException(t: Throwable?) {
        if (t != null) {
            l0.J("MerchantLogger", "Error occured", t)
        }
    }

    override fun getSessionId(): String {
        return networkCommunicator.getSessionId()
    }

    /**
     * Each call returns a new LoginCookieJar instance.
     */
    override fun getCookieJar(): CookieJar {
        return LoginCookieJar()
    }

    override fun getAppVersion(): String {
        return MerchantAppNetworkCommunicator().getAppVersion()
    }

    /** The app type reported with error metrics, as the app's Jumbo context gives it. */
    fun getAppType(): String? = MerchantJumboAppCommunicator().getAppType()
    /**
     * The chat SDK colors and settings below come straight from chatSdkInit. The app itself
     * computes none of them.
     */
    override fun getStatusBarColor(chatSdkErrorType: ChatSdkErrorType): Int {
        return chatSdkInit.getStatusBarColor(chatSdkErrorType)
    }

    override fun getToolbarColor(chatSdkErrorType: ChatSdkErrorType): Int {
        return chatSdkInit.getToolbarColor(chatSdkErrorType)
    }

    override fun getAccentColor(): ColorData {
        return chatSdkInit.getAccentColor()
    }

    override fun getBaseUrl(): String {
        return chatSdkInit.getBaseUrl()
    }

    override fun isStagingServerEnabled(): Boolean {
        return chatSdkInit.isStagingServerEnabled()
    }

    /**
     * Like onCreate, this creates SharedKitHelpers.networkPreferences if it is missing, so it can be called before
     * NetworkInitializer setup.
     */
    override fun isTestBuild(): Boolean {
        if (SharedKitHelpers.networkPreferences == null) {
            SharedKitHelpers.networkPreferences = ZomatoNetworkKitPreferences()
        }
        return (SharedKitHelpers.networkPreferences as NetworkPreferencesInterface).isTestBuild()
    }

    /**
     * Each call builds a new OkHttpClient, and each such client has its own connection pool and
     * dispatcher.
     */
    override fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient()
    }

    /**
     * The remote flag is read again on every call, so a change in remote config shows up here
     * without a restart.
     */
    override fun isNetworkKitEnabledInAuth(): Boolean {
        return RemoteConfigHelper.getRemoteFlag("is_network_kit_integration_enabled_in_auth")
    }

    override fun onEnvironmentChanged() {
        networkCommunicator.onEnvironmentChanged()
    }

    override fun renewToken() {
        RenewTokenHelper.renewTokenIfNeeded()
    }

    override fun onLogout() {
        chatSdkInit.onLogout()
    }

    override fun onAppForeground() {
        chatSdkInit.onAppForeground()
    }

    override fun onAppBackground() {
        chatSdkInit.onAppBackground()
    }

    override fun onSessionStart() {
        chatSdkInit.onSessionStart()
    }

    override fun clearCache() {
        chatSdkInit.clearCache()
    }

    /**
     * fetchConfig and getConfig below both return the result of chatSdkInit.fetchConfig().
     */
    override suspend fun fetchConfig(): ChatSdkAuthResult {
        return chatSdkInit.fetchConfig()
    }

    override suspend fun getConfig(): Serializable? {
        return chatSdkInit.fetchConfig()
    }

    override suspend fun refreshData(
        serializable: Serializable
    ): Serializable = chatSdkInit.refreshData(serializable)

    override suspend fun processBundleData(
        serializable: Serializable?,
        bundle: Bundle?
    ): ChatSdkErrorData {
        return chatSdkInit.processBundleData(serializable, bundle)
    }

    override fun openNewTicket(newTicketActivity: NewTicketActivity?, s: String) {
        chatSdkInit.openNewTicket(newTicketActivity, s)
    }

    override fun setSessionToken(token: String) {
        chatSdkInit.setSessionToken(token)
    }

    override fun trackEvent(eventName: String, value: String, flag: Boolean) {
        chatSdkInit.trackEvent(eventName, value, flag)
    }

    override fun clearSession() {
        chatSdkInit.clearSession()
    }

    override fun logScreen(fragmentName: String) {
        chatSdkInit.logScreen(fragmentName)
    }

    override fun logMessage(message: String) {
        chatSdkInit.logMessage(message)
    }

    override fun reportException(e: Throwable) {
        chatSdkInit.reportException(e)
    }

    override fun saveUserData(first: String, second: String, third: String) {
        chatSdkInit.saveUserData(first, second, third)
    }

    override suspend fun fetchUserData(): Serializable {
        return chatSdkInit.fetchUserData()
    }

    override fun getUserToken(): String {
        return chatSdkInit.getUserToken()
    }

    override fun getPayloadVars(): HashMap<String, String> {
        return chatSdkInit.getPayloadVars()
    }

    override fun setCookieValue(value: String?) {
        networkCommunicator.setCookieValue(value)
    }

    override fun getMetricsUserId(): String {
        return chatSdkInit.getUserId()
    }

    override fun getFcmToken(): String? {
        return chatSdkInit.getFcmToken()
    }

    override fun onAppAppearance(request: Request) {
        networkCommunicator.onAppAppearance(request)
    }

    override fun getCookieValueFor(url: HttpUrl): String {
        return networkCommunicator.getCookieValueFor(url)
    }

    override fun logRequestUrl(url: String) {
        networkCommunicator.logRequestUrl(url)
    }

    override fun logTag(tag: String) {
        networkCommunicator.logTag(tag)
    }

    override fun getRequestHeaders(): HashMap<String, String> {
        return networkCommunicator.getRequestHeaders()
    }

    /**
     * These flags are read from NetworkKitFlags on every call and are not cached here.
     */
    override fun getSettingFlag(): Boolean {
        return NetworkKitFlags.isSettingEnabled
    }

    override fun getTrackingFlag(): Boolean {
        return NetworkKitFlags.isTrackingEnabled
    }

    override fun isElsavoEnabledFlag(): Boolean {
        return NetworkKitFlags.isElsavoEnabled
    }

    override fun isNotificationEnabled(): Boolean {
        return NetworkKitFlags.isNotificationEnabled
    }

    /**
     * Logging is always reported as enabled, whatever the build or the flags.
     */
    override fun isLoggingEnabled(): Boolean {
        return true
    }

    /**
     * When no country_id is stored, 0 is returned.
     */
    override fun getCountryId(): Int {
        return PartnerSettings.getInt("country_id", 0)
    }

    override fun onAppStop() {
        networkCommunicator.onAppStop()
    }

    override fun onScreenChanged() {
        networkCommunicator.onScreenChanged()
    }

    /**
     * Unlike logAndPrintException, this passes a null throwable on to the logger.
     */
    override fun onNetworkError(e: Throwable?) {
        l0.J("MerchantLogger", "Error occured", e)
    }

    override fun onSubmit(request: Request, response: Response) {
        networkCommunicator.onSubmit(request, response)
    }

    override fun setEventListener() {
        networkCommunicator.setEventListener()
    }

    override fun reset() {
        networkCommunicator.reset()
    }

    override fun clearStoredTokens() {
        networkCommunicator.clearStoredTokens()
    }

    override fun onTokenRefreshed() {
        networkCommunicator.onTokenRefreshed()
    }

    override fun onTokenExpired() {
        networkCommunicator.onTokenExpired()
    }

    override fun onUnauthorized() {
        networkCommunicator.onUnauthorized()
    }

    override fun onForceUpdate() {
        networkCommunicator.onForceUpdate()
    }

    /**
     * The kit's initialised callback is received but does nothing.
     */
    override fun onInitialized() {}

    override fun refreshTheme() {
        chatSdkInit.refreshTheme()
    }

    override fun enableLogging() {
        chatSdkInit.enableLogging()
    }

    override fun getDebugFlag(): Boolean {
        return NetworkKitFlags.isDebugEnabled
    }

    override fun getSSLPinningState() {
        chatSdkInit.getSSLPinningState()
    }

    override fun getApiKey() {
        chatSdkInit.getApiKey()
    }

    override fun getMerchantAppId(): Int {
        return NetworkKitFlags.merchantAppId.toInt()

    }

    override fun shouldDisableSslPinningMetrics(): Boolean {
        return NetworkKitFlags.disableSslPinningMetrics
    }

    /**
     * Always false, so the network kit is never asked to start from its cache.
     */
    override fun shouldInitWithCache(): Boolean {
        return false
    }

    override fun getRoleParams(): Int {
        return NetworkKitFlags.roleParams.toInt()
    }
}
