package com.zomato.commons.network.cronet

import android.content.Context
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.BannerAnalyticsData
import com.library.zomato.jumbo2.tables.ClientEngine
import com.zomato.commons.network.AppContextHolder
import java.util.concurrent.ConcurrentHashMap
import org.chromium.net.CronetEngine
import org.chromium.net.ExperimentalCronetEngine

/**
 * The Cronet engines of one network tag: the pinning engine built for pinned clients and a shared
 * engine for the others, built on first use. Get the manager of a tag with CronetEngineManager[tag].
 */
class CronetEngineManager private constructor(private val tag: String) {

    /**
     * "pinning" or "default"; reported with the engine creation event.
     */
    var engineVariant: String = "default"
        private set

    var pinningEngine: CronetEngine? = null

    /**
     * The shared engine of this tag, or null when Cronet cannot be built on this device.
     */
    val cronetEngineProvider: CronetEngine? by lazy {
        val context = AppContextHolder.context ?: return@lazy null
        try {
            createEngineBuilder(context, null).build().also {
                logEngineCreation(tag, true, null, ClientEngine.NETWORK_ENGINE_VARIANT_UNSPECIFIED)
            }
        } catch (e: Exception) {
            logEngineCreation(tag, false, e.message, ClientEngine.NETWORK_ENGINE_VARIANT_UNSPECIFIED)
            null
        }
    }

    fun setEngineVariant(variant: String) {
        engineVariant = variant
    }

    /**
     * An engine builder with HTTP/2, QUIC and Brotli on; userAgent replaces the default user agent
     * when given.
     */
    fun createEngineBuilder(context: Context, userAgent: String?): ExperimentalCronetEngine.Builder {
        val builder = ExperimentalCronetEngine.Builder(context.applicationContext)
        builder.enableHttp2(true)
        builder.enableQuic(true)
        builder.enableBrotli(true)
        if (userAgent != null) builder.setUserAgent(userAgent)
        return builder
    }

    companion object {

        private val managers = ConcurrentHashMap<String, CronetEngineManager>()

        @JvmStatic
        operator fun get(tag: String): CronetEngineManager = managers.getOrPut(tag) { CronetEngineManager(tag) }

        /**
         * Sends whether building the engine of a tag succeeded, with the failure message.
         */
        @JvmStatic
        fun logEngineCreation(tag: String, success: Boolean, message: String?, engine: ClientEngine) {
            Jumbo.sendEvent(
                BannerAnalyticsData.builder()
                    .eventName("CRONET_ENGINE_CREATION")
                    .setVar(1, tag)
                    .setVar(2, success.toString())
                    .setVar(3, message)
                    .setVar(4, engine.name)
                    .build()
            )
        }
    }
}
