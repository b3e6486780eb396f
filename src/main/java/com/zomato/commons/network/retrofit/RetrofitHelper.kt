/*
 * Builds Retrofit instances and caches them by tag in four maps. The service map uses the pinning
 * client, the normal map the non-pinning client, the third-party map the fallback client, and the
 * OAuth map its own client. initialize(tag) must run before createService for that tag.
 * createService reads the service map when NetworkClientFactory holds a pinned client for the tag,
 * and the normal map otherwise. A missing entry is reported to Jumbo with the config map as JSON,
 * then TagInitializeException is thrown. The maps are plain HashMaps with no locking.
 */
package com.zomato.commons.network.retrofit

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.jumbo2.tables.ErrorLogEvent
import com.zomato.commons.events.AppDebugEvent
import com.application.services.partner.network.NullOnEmptyConverterFactory
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.NetworkClientFactory
import com.zomato.commons.network.interceptors.BrotliInterceptor
import com.zomato.commons.network.interceptors.CurlLoggerInterceptor
import com.zomato.commons.network.interceptors.RetryInterceptor
import com.zomato.commons.network.interceptors.RequestHeaderInterceptor
import com.zomato.commons.network.metrics.adapters.NetworkEventCallAdapterFactory
import com.zomato.commons.network.metrics.call.TaggedCallFactory
import com.zomato.commons.network.utils.GsonParserType
import com.zomato.commons.perftrack.NetworkEventInterceptor
import com.zomato.loginkit.oauth.OauthLoginService
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.Lazy
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {

  /**
   * One CallExecutor is shared by every ApiCallAdapterFactory and NetworkEventCallAdapterFactory
   * created here. It is built on the first read of value.
   */
  val executorLazy: Lazy<CallExecutor> = lazy {
    CallExecutor()
  }

  /**
   * Keyed by tag and filled by initialize. createService reads it when the tag has a pinned
   * client.
   */
  val serviceRetrofits = HashMap<String, Retrofit>()
  /**
   * Filled by initialize together with serviceRetrofits. createService reads it when the tag has
   * no pinned client.
   */
  val normalRetrofits = HashMap<String, Retrofit>()
  /**
   * Filled by initialize from the fallback client. createThirdPartyService reads only the "CHAT"
   * entry.
   */
  val thirdPartyRetrofits = HashMap<String, Retrofit>()
  /**
   * Filled by createOauthService on its first call for each tag.
   */
  val oauthRetrofits = HashMap<String, Retrofit>()

  /**
   * Returns an OauthLoginService from the tag's cached Retrofit, building that Retrofit on the
   * first call. Later calls reuse it, so config read during the build is not read again.
   */
  @JvmStatic
  fun createOauthService(tag: String): OauthLoginService {
    return oauthRetrofits.getOrPut(tag) {
      Retrofit.Builder()
          .apply {
            val baseUrl = NetworkConfigHolder.getNetworkConfigAtTag(tag).oauthBaseUrl
            // The base URL is set only when configured. Retrofit's build() requires one, so a null
            // oauthBaseUrl makes the first call throw.
            if (null != baseUrl) {
              baseUrl(baseUrl)
            }
            // Retrofit asks converter factories in the order added, so NullOnEmptyConverterFactory
            // sees each body before Gson.
            addConverterFactory(NullOnEmptyConverterFactory())
            addConverterFactory(
                GsonConverterFactory.create(
                    BaseGsonParser.getGson(
                        GsonParserType.NETWORK,
                        tag
                    )
                )
            )

            val configuration = NetworkConfigHolder.communicator

            // Call adapter factories are also asked in order. When enabled, ApiCallAdapterFactory
            // is tried before the LiveData factory.
            if (configuration?.shouldUseApiCallAdapter() == true) {
              addCallAdapterFactory(ApiCallAdapterFactory(tag, executorLazy.value))
            }

            addCallAdapterFactory(LiveDataCallAdapterFactory(tag))

            // The configured client takes its timeouts, in seconds, from the tag's config.
            // Interceptors are added in this order: network events, request headers, optional curl
            // logging, the tag's own interceptors, Brotli, then optional retry. OkHttp runs
            // application interceptors in the order they were added.
            if (configuration?.useConfiguredOauthClient() == true) {
              val clientBuilder = OkHttpClient.Builder()
              // Retrying on connection failure stays off unless a communicator exists and enables
              // it.
              clientBuilder.retryOnConnectionFailure(NetworkConfigHolder.communicator?.isOauthClientOptionEnabled() ?: false)
              clientBuilder.callTimeout(NetworkConfigHolder.getNetworkConfigAtTag(tag).callTimeout, TimeUnit.SECONDS)
              clientBuilder.connectTimeout(NetworkConfigHolder.getNetworkConfigAtTag(tag).connectTimeout, TimeUnit.SECONDS)
              clientBuilder.readTimeout(NetworkConfigHolder.getNetworkConfigAtTag(tag).readTimeout, TimeUnit.SECONDS)
              clientBuilder.writeTimeout(NetworkConfigHolder.getNetworkConfigAtTag(tag).writeTimeout, TimeUnit.SECONDS)
              NetworkClientFactory.configureLogging(tag, clientBuilder)
              NetworkClientFactory.logger?.getClientBuilderValue()?.let { clientBuilder.cookieJar(it) }
              NetworkClientFactory.configureTls(tag, clientBuilder)
              clientBuilder.addInterceptor(NetworkEventInterceptor(tag, NetworkClientFactory.logger))
              NetworkClientFactory.reportInitialization(tag)
              NetworkClientFactory.reportInitialization(tag)
              clientBuilder.addInterceptor(RequestHeaderInterceptor(tag))
              // The debug event is tracked each time an OAuth Retrofit is built, which the
              // getOrPut above limits to once per tag.
              if (NetworkConfigHolder.communicator?.isCurlLoggingEnabled() == true) {
                AppDebugEventsTracking.newBuilder()
                    .apply {
                      eventName = AppDebugEvent.API_CURL
                      extraParams = mapOf("var1" to "CURL_LOGGIN_ENABLED")
                    }
                    .track()
                clientBuilder.addInterceptor(CurlLoggerInterceptor(tag))
              }
              NetworkConfigHolder.getNetworkConfigAtTag(tag).interceptors
                  ?.takeIf { it.isNotEmpty() }
                  ?.forEach { clientBuilder.addInterceptor(it) }
              clientBuilder.addInterceptor(BrotliInterceptor())
              // Retry is added after Brotli, so it sits innermost among these interceptors.
              if (NetworkConfigHolder.communicator?.isRetryEnabled() == true) {
                clientBuilder.addInterceptor(
                    RetryInterceptor(
                        NetworkConfigHolder.communicator?.retryLimit() ?: 0L,
                        NetworkConfigHolder.communicator?.retryInterval() ?: 0L
                    )
                )
              }
              client(clientBuilder.build())
            } else {
              // Without the configured client, a bare builder with OkHttp's default timeouts is
              // used. It gets a cookie jar if the logger supplies one, then the tag's
              // interceptors, request headers, then Brotli.
              val clientBuilder = OkHttpClient.Builder()
              NetworkClientFactory.logger?.getClientBuilderValue()?.let { clientBuilder.cookieJar(it) }
              NetworkConfigHolder.getNetworkConfigAtTag(tag).interceptors
                  ?.takeIf { it.isNotEmpty() }
                  ?.forEach { clientBuilder.addInterceptor(it) }
              clientBuilder.addInterceptor(RequestHeaderInterceptor(tag))
              clientBuilder.addInterceptor(BrotliInterceptor())
              client(clientBuilder.build())
            }
          }
          .build()

    }
        .create(OauthLoginService::class.java)
  }


  /**
   * Builds an uncached Retrofit over the given client, without NullOnEmptyConverterFactory. The
   * tag's converters are tried before Gson. The tag's call adapters are tried after the LiveData
   * factory and before the network-event factory. The client is wrapped in TaggedCallFactory as
   * the call factory instead of being passed to client().
   */
  @JvmStatic
  fun createRetrofit(client: OkHttpClient, tag: String): Retrofit {
    return Retrofit.Builder()
        .apply {
          NetworkConfigHolder.getNetworkConfigAtTag(tag).baseUrl?.let { baseUrl(it) }
          NetworkConfigHolder.getNetworkConfigAtTag(tag).converterFactories?.let { it.forEach { addConverterFactory(it) } }

          NetworkConfigHolder.communicator?.isNativeApiCachingEnabled()
          addConverterFactory(GsonConverterFactory.create(BaseGsonParser.getGson(GsonParserType.NETWORK, tag)))

          val configuration = NetworkConfigHolder.communicator

          if (configuration?.shouldUseApiCallAdapter() == true) {
            addCallAdapterFactory(ApiCallAdapterFactory(tag, executorLazy.value))
          }

          addCallAdapterFactory(LiveDataCallAdapterFactory(tag))

          NetworkConfigHolder.getNetworkConfigAtTag(tag).callAdapterFactories?.forEach { addCallAdapterFactory(it) }

          addCallAdapterFactory(NetworkEventCallAdapterFactory(executorLazy.value))
          callFactory(TaggedCallFactory(client))
        }
        .build()
  }

  /**
   * Picks the map by whether NetworkClientFactory holds a pinned client for the tag. For example,
   * a pinned tag that was never initialized is logged and throws the "creating Retrofit Service"
   * message.
   */
  @JvmStatic
  fun <S> createService(serviceClass: Class<S>, tag: String): S {
    return if (NetworkClientFactory.pinnedClients.containsKey(tag)) {
      if (serviceRetrofits.containsKey(tag).not()) {
        ErrorLogEvent.builder()
            .apply {
              errorName = "TagInitializeException"
              errorPayload = BaseGsonParser.toJson(NetworkConfigHolder.getConfigMap(), tag)
            }
            .build()
            .run {
              Jumbo.sendErrorLog(this)
            }
        throw TagInitializeException(tag + " has not been initialized for creating Retrofit Service")
      }
      serviceRetrofits[tag]!!.create(serviceClass)
    } else {
      if (normalRetrofits.containsKey(tag).not()) {
        ErrorLogEvent.builder()
            .apply {
              errorName = "TagInitializeException"
              errorPayload = BaseGsonParser.toJson(NetworkConfigHolder.getConfigMap(), tag)
            }
            .build()
            .run {
              Jumbo.sendErrorLog(this)
            }
        throw TagInitializeException(tag + " has not been initialized for creating Normal Client Service")
      }
      normalRetrofits[tag]!!.create(serviceClass)
    }
  }

  /**
   * Always uses the "CHAT" entry, so it succeeds only after initialize("CHAT") has built a
   * third-party Retrofit, whatever serviceClass is passed.
   */
  @JvmStatic
  fun createThirdPartyService(serviceClass: Class<*>): Any {
    return if (thirdPartyRetrofits.containsKey("CHAT")) {
      thirdPartyRetrofits["CHAT"]!!.create(serviceClass)
    } else {
      ErrorLogEvent.builder()
          .apply {
            errorName = "TagInitializeException"
            errorPayload = BaseGsonParser.toJson(NetworkConfigHolder.getConfigMap(), "CHAT")
          }
          .build()
          .run {
            Jumbo.sendErrorLog(this)
          }
      throw TagInitializeException("CHAT" + " has not been initialized for creating Third Party Client Service")
    }
  }

  /**
   * Does the work only if the tag is in neither the service nor the normal map; otherwise it just
   * logs. For example, calling initialize("A") twice builds once, then logs "A is already
   * initialized".
   */
  @JvmStatic
  fun initialize(tag: String) {
    if (serviceRetrofits.containsKey(tag).not() &&
        normalRetrofits.containsKey(tag).not()
    ) {
      // Clients are set up here, before the pinning, non-pinning and fallback clients are read
      // below.
      NetworkClientFactory.initClients(tag)
      val serviceClient: OkHttpClient = NetworkClientFactory.getPinningClient(tag)
      val serviceInstance = createRetrofit(serviceClient, tag)
      val normalClient: OkHttpClient = NetworkClientFactory.getNonPinningClient(tag)

      // Built like createRetrofit, except NullOnEmptyConverterFactory goes first, ahead of the
      // tag's converters and Gson.
      val normalInstance = Retrofit.Builder()
          .apply {
            NetworkConfigHolder.getNetworkConfigAtTag(tag).baseUrl?.let { baseUrl(it) }

            addConverterFactory(NullOnEmptyConverterFactory())

            NetworkConfigHolder.getNetworkConfigAtTag(tag).converterFactories?.let { it.forEach { addConverterFactory(it) } }

            NetworkConfigHolder.communicator?.isNativeApiCachingEnabled()

            addConverterFactory(GsonConverterFactory.create(BaseGsonParser.getGson(GsonParserType.NETWORK, tag)))

            val configuration = NetworkConfigHolder.communicator

            if (configuration?.shouldUseApiCallAdapter() == true) {
              addCallAdapterFactory(ApiCallAdapterFactory(tag, executorLazy.value))
            }

            addCallAdapterFactory(LiveDataCallAdapterFactory(tag))

            NetworkConfigHolder.getNetworkConfigAtTag(tag).callAdapterFactories?.forEach { addCallAdapterFactory(it) }

            addCallAdapterFactory(NetworkEventCallAdapterFactory(executorLazy.value))
            callFactory(TaggedCallFactory(normalClient))

          }.build()

      // Both maps are written only after both instances build. If building throws, the tag stays
      // uninitialized and a later call tries again.
      serviceRetrofits[tag] = serviceInstance
      normalRetrofits[tag] = normalInstance

      // Built once per tag. If no fallback client exists, this throws after the service and normal
      // maps are already stored, so a later initialize for the tag only logs.
      if (thirdPartyRetrofits.containsKey(tag).not()) {
        if (NetworkClientFactory.fallbackClients.containsKey(tag).not()) {
          ErrorLogEvent.builder()
              .apply {
                errorName = "TagInitializeException"
                errorPayload = BaseGsonParser.toJson(NetworkConfigHolder.getConfigMap(), tag)
              }
              .build()
              .run {
                Jumbo.sendErrorLog(this)
              }
          throw TagInitializeException(tag + " has not been initialized for creating Third Party Client")
        }
        val thirdPartyClient = NetworkClientFactory.fallbackClients[tag]!!
        // Passes the client directly instead of through TaggedCallFactory and adds no call adapter
        // factories, so only Retrofit's built-in adapters apply.
        Retrofit.Builder()
            .apply {
              NetworkConfigHolder.getNetworkConfigAtTag(tag).baseUrl?.let { baseUrl(it) }

              addConverterFactory(NullOnEmptyConverterFactory())

              addConverterFactory(GsonConverterFactory.create(BaseGsonParser.getGson(GsonParserType.NETWORK, tag)))

              client(thirdPartyClient)

            }.build().run {
              thirdPartyRetrofits[tag] = this
            }
      }
    } else {
      NetworkConfigHolder.communicator?.log("$tag is already initialized")
    }
  }

  /**
   * Unchecked exception, thrown when a tag's Retrofit is requested or built before its setup
   * exists.
   */
  class TagInitializeException(message: String) : RuntimeException(message)
}
