package com.zomato.commons.network

import com.zomato.commons.common.CommonsLogger
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Request
import okhttp3.Response

/**
 * The network configs registered per client tag, with the app's communicator and logger. A tag
 * must be registered (addConfig) before its config is read; reading an unknown tag throws.
 */
object NetworkConfigHolder {

    /**
     * Sees every request and response of the metrics interceptor.
     */
    interface InferenceHandler {
        fun processRequest(request: Request)
        fun processResponse(request: Request, response: Response)
        fun logAndPrintException(throwable: Throwable)
    }

    private val defaultCommunicator = object : CommonsLogger {}

    @JvmStatic
    var communicator: CommonsLogger? = null
        private set

    @JvmStatic
    var logger: CommonsLogger? = null
        private set

    @JvmStatic
    var inferenceHandler: InferenceHandler? = null

    /**
     * Set by initialise; null until the holder is set up.
     */
    @JvmStatic
    var configFactory: CommonsLogger? = null
        private set

    /**
     * The communicator, or a default one that only logs, before any is set.
     */
    @JvmStatic
    val networkConfig: CommonsLogger
        get() = communicator ?: logger ?: defaultCommunicator

    @JvmStatic
    fun setCommunicator(communicator: CommonsLogger?) {
        this.communicator = communicator
    }

    /**
     * Sets up the holder with the given communicator, or a default one when null.
     */
    @JvmStatic
    fun initialise(communicator: CommonsLogger?) {
        configFactory = communicator ?: defaultCommunicator
        if (communicator != null) setCommunicator(communicator)
    }

    @JvmStatic
    fun hasConfig(tag: String): Boolean = ConfigRegistry.hasConfig(tag)

    @JvmStatic
    fun isConfigSet(tag: String): Boolean = ConfigRegistry.hasConfig(tag)

    @JvmStatic
    fun addConfig(tag: String, config: NetworkConfig) = ConfigRegistry.addConfig(tag, config)

    @JvmStatic
    fun setConfig(tag: String, config: NetworkConfig) = ConfigRegistry.addConfig(tag, config)

    @JvmStatic
    fun getConfig(tag: String): NetworkConfig = ConfigRegistry.getConfig(tag)

    @JvmStatic
    fun getNetworkConfigAtTag(tag: String): NetworkConfig = ConfigRegistry.getConfig(tag)

    @JvmStatic
    fun getTagConfig(tag: String): NetworkConfig = ConfigRegistry.getConfig(tag)

    /**
     * Every registered config by tag, for error reports.
     */
    @JvmStatic
    fun getConfig(): Map<String, NetworkConfig> = ConfigRegistry.configs()

    @JvmStatic
    fun getConfigMap(): Map<String, NetworkConfig> = ConfigRegistry.configs()

    object ConfigRegistry {

        private val configs = ConcurrentHashMap<String, NetworkConfig>()

        internal fun configs(): Map<String, NetworkConfig> = HashMap(configs)

        @JvmStatic
        fun setLogger(logger: CommonsLogger?) {
            NetworkConfigHolder.logger = logger
        }

        @JvmStatic
        fun hasConfig(tag: String): Boolean = configs.containsKey(tag)

        @JvmStatic
        fun addConfig(tag: String, config: NetworkConfig) {
            configs[tag] = config
        }

        @JvmStatic
        fun findConfig(tag: String): NetworkConfig? = configs[tag]

        @JvmStatic
        fun getConfig(tag: String): NetworkConfig =
            configs[tag] ?: throw IllegalStateException("$tag has no network config registered")

        @JvmStatic
        fun configFor(tag: String): NetworkConfig = getConfig(tag)

        @JvmStatic
        fun getRegisteredTags(): Set<String> = HashSet(configs.keys)

        @JvmStatic
        fun isPinningEnabled(tag: String): Boolean = configs[tag]?.pinningEnabled ?: false

        @JvmStatic
        fun headersFor(tag: String): Map<String, String>? = configs[tag]?.headers
    }
}
