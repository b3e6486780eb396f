/*
 * Keeps a FIFO queue of MQTT publish, subscribe and unsubscribe requests and sends them through a
 * Paho Android service client once it is connected, and follows the process lifecycle to resume
 * sending, schedule service release and stop reconnects. Callers go through processRequest,
 * publishAll or unsubscribeSubscriber, which enqueue and call drainQueue; drainQueue sends the
 * head batch of same-type requests or posts the reconnect runnable when disconnected. The queue,
 * the subscription store and the main-thread handler are shared by the lifecycle handlers, the
 * network monitor and CallbackHandler. On connection loss, CallbackHandler turns every known
 * subscription back into queued requests and clears the store, so connectComplete's drain restores
 * them. connectOptions must be assigned before a reconnect runs, because buildConnectOptions reads
 * it.
 */
package com.zomato.mqtt

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zomato.mqtt.common.ListenerRegistry
import com.zomato.mqtt.init.InitHolder
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Queue
import javax.net.ssl.SSLContext
import kotlin.math.max
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONObject

/**
 * The given context is only used to take its application context; listener may be null, and every
 * callback to it is skipped then.
 */
class MqttClientManager(
    context: Context,
    internal val config: MqttClient,
    internal var listener: MqttEventListener? = null,
) : LifecycleObserver {

    /**
     * The service client and the network monitor are both built from this application context.
     */
    private val appContext = context.applicationContext

    /**
     * Runs before the fields below are set, so keepAll reads config.isConnected() after
     * config.connect() has been called.
     */
    init {
        config.connect()
    }

    internal val debugLogging = BuildConfig.DEBUG
    /**
     * Fixed at construction; when true, messageArrived dispatches every message to subscribers,
     * even one whose timestamp the store doesn't report as new.
     */
    private val keepAll = config.isConnected()
    /**
     * Set when the process stops and cleared on the next resume, where it shortens each fallback
     * delay by the time spent stopped.
     */
    private var disconnectedAt: Long? = null
    /**
     * When true, both lifecycle handlers return without doing anything.
     */
    private var paused = false
    internal var backoffMillis = 0L
    /**
     * With the limit of 1 in the reconnect runnable, one post yields one connect attempt: the
     * first run connects and reposts itself, and the second run resets this to 0 and stops.
     */
    private var reconnectAttempts = 0
    /**
     * Failed connect attempts in a row, reported to the listener; reset on a successful connect.
     */
    internal var attempts = 0
    /**
     * Lazy holders let isInitialized checks in isConnected, onProcessResume, disconnectService and
     * destroy skip work without creating the object.
     */
    private val pendingRequests = lazy<Queue<MqttRequest>> { LinkedList() }
    private val subscriptionStore = lazy { SubscriptionStore() }
    private val mainHandler = lazy { Handler() }
    private val networkMonitor = lazy { NetworkMonitor(appContext) }
    /**
     * Created on first use; tracing goes to MqttTraceLogger and connection, message and delivery
     * events go to CallbackHandler.
     */
    private val serviceClient = lazy<org.eclipse.paho.android.service.MqttAndroidClient> {
        org.eclipse.paho.android.service.MqttAndroidClient(
            appContext,
            config.getServerUri(),
            config.getClientId()
        ).apply {
            setTraceEnabled(true)
            setTraceCallback(MqttTraceLogger(this@MqttClientManager))
            setCallback(CallbackHandler())
        }
    }

    internal val reconnectRunnable = lazy {
        object : Runnable {
            /**
             * Trace: first run with reconnectAttempts 0 connects, sets it to 1 and reposts after
             * 15 s; that run sees 1, resets to 0 and stops, so a later post starts a fresh
             * attempt.
             */
            override fun run() {
                // Reconnects only while the process is resumed; otherwise any pending repost of
                // this runnable is cancelled.
                if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    logInfo("no reconnect while app in background")
                    mainHandler.value.removeCallbacks(this)
                    return
                }

                if (reconnectAttempts >= 1) {
                    mainHandler.value.removeCallbacks(this)
                    reconnectAttempts = 0
                    logInfo("max reconnect attempts reached")
                    return
                }
                logInfo("attempting to reconnect ${reconnectAttempts + 1}")

                // Any failure here, such as an unassigned connectOptions, a negative keep-alive or
                // a last will without a topic, is logged and still counts as an attempt.
                try {
                    val options = buildConnectOptions()
                    getClient().connect(options)
                } catch (e: Exception) {
                    logError(
                        "connection exception in reconnect runnable",
                        e,
                        "ZMQTT"
                    )
                }
                reconnectAttempts++
                mainHandler.value.postDelayed(this, 15000)
            }
        }
    }

    /**
     * Posted 5 s after the process stops and cancelled on resume, so a short trip to the
     * background keeps the service resources registered.
     */
    private val delayedRunnable = lazy {
        Runnable {
            disconnectService()
        }
    }

    /**
     * Read by buildConnectOptions on every reconnect; reading it before assignment throws, which
     * the reconnect runnable catches and logs.
     */
    lateinit var connectOptions: ConnectCredentials

    /** The credentials the next connect uses (connectOptions), under the name the chat SDK sets them by. */
    var connectCredentials: ConnectCredentials
        get() = connectOptions
        set(value) {
            connectOptions = value
        }

    /** The client's event listener, under the name the chat SDK reports subscription diffs to. */
    val eventListener: MqttEventListener?
        get() = listener

    /**
     * Adding the observer delivers the lifecycle events up to the current state at once, so
     * onProcessResume can run here; this block sits after the fields it touches so they are
     * already set.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Drains the queue when the process is at least started, otherwise applies the same stop
     * handling as ON_STOP.
     */
    private fun syncWithProcessState() {
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            drainQueue()
        } else {
            onProcessStop()
        }
    }

    /**
     * Example for the fallback delays: a delay of 30000 ms, stopped at t=1000 and resumed at
     * t=21000, gives 30000+1000-21000 = 10000 ms left; a longer stop gives a negative value,
     * clamped to 0.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onProcessResume() {
        if (paused) return

        val latestTimestamp = disconnectedAt
        if (latestTimestamp != null) {
            getSubscriptionStore()
                .getFallbackMap()
                .value
                ?.keys
                ?.forEach { subscriber ->
                    val delay = getSubscriptionStore().getFallbackMap().value?.get(subscriber)
                        ?: return@forEach
                    subscriber.onTimestampUpdated(
                        max(delay + latestTimestamp - System.currentTimeMillis(), 0L)
                    )
                }
            disconnectedAt = null
        }
        logDebug("process resumed")
        listener?.onNetworkStateChanged(isConnected(), true)
        // Cancels the delayed service release so resources registered before the stop stay in use.
        getHandler().removeCallbacks(delayedRunnable.value)
        // Resources are only re-registered for a client that already exists, so resuming doesn't
        // create one.
        if (serviceClient.isInitialized()) {
            getClient().registerResources(appContext)
        }
        drainQueue()
        // Watching the network lets a connection that comes back while the process is visible
        // resend queued requests.
        networkMonitor.value.register()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onProcessStop() {
        if (paused) return

        // Recorded so the next resume can shorten the fallback delays by how long the process was
        // stopped.
        disconnectedAt = System.currentTimeMillis()
        listener?.onNetworkStateChanged(isConnected(), false)
        // Service resources are released only if the process stays stopped for 5 s.
        getHandler().postDelayed(delayedRunnable.value, 5000L)
        getHandler().removeCallbacks(reconnectRunnable.value)
        networkMonitor.value.unregister()
    }

    private fun getClient() = serviceClient.value

    internal fun getHandler() = mainHandler.value

    internal fun getQueue() = pendingRequests.value

    internal fun getSubscriptionStore() = subscriptionStore.value

    /** The service client ([getClient]), as the posted connect step reaches it. */
    internal val client: org.eclipse.paho.android.service.MqttAndroidClient
        get() = serviceClient.value

    /** The attempt number reported with a connect request: the failed attempts in a row ([attempts]). */
    internal val connectionInfo: Int
        get() = attempts

    /** Schedules a reconnect through the reconnect runnable, as a failed connect does. */
    internal fun retryConnection() {
        getHandler().post(reconnectRunnable.value)
    }

    /**
     * Returns false without creating the service client; an IllegalArgumentException from the
     * client is also taken as not connected.
     */
    fun isConnected(): Boolean {
        if (!serviceClient.isInitialized()) {
            return false
        }
        val client = getClient()
        try {
            return client.isConnected()
        } catch (e: IllegalArgumentException) {
            // an unknown client handle counts as not connected
        }
        return false
    }

    /**
     * Queued subscribe requests of this subscriber are dropped outright; ones already sent are
     * only marked INVALIDATED, and connectionLost removes those from the queue.
     */
    fun removePendingSubscriptions(subscriber: MqttSubscriber) {
        val iterator = getQueue().iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.requestType == RequestType.SUBSCRIBE &&
                (next as SubscribeRequest).subscriber == subscriber
            )
                when (next.state) {
                    RequestState.QUEUED -> iterator.remove()
                    RequestState.PROCESSING -> {
                        next.state = RequestState.INVALIDATED
                    }

                    else -> Unit
                }
        }
    }

    /**
     * Every request first registers the network monitor. For a subscribe, request.subscriptions is
     * trimmed in place: a topic the store already has subscribers for is served locally, and a
     * topic this subscriber already has pending is dropped.
     */
    fun processRequest(request: MqttRequest) {
        networkMonitor.value.register()
        when (request.requestType) {
            RequestType.PUBLISH, RequestType.UNSUBSCRIBE -> {
                enqueueRequest(request)
            }

            RequestType.SUBSCRIBE -> {
                request as SubscribeRequest
                val subscriptionIterator = request.subscriptions.iterator()
                while (subscriptionIterator.hasNext()) {
                    val next = subscriptionIterator.next()
                    with(getSubscriptionStore()) {
                        val topic = next.topic
                        // Example: a request for topics A and B where A already has subscribers
                        // gets A added to the store and reported to the subscriber at once; only B
                        // can still go to the broker.
                        if (getTopicSubscribers().containsKey(topic)) {
                            listener?.onStatusChanged(topic)
                            addSubscriber(request.subscriber, topic)
                            request.subscriber.onTopicsChanged(arrayOf(topic))
                            subscriptionIterator.remove()
                        } else {
                            val pendingIterator = getQueue()
                                .iterator()
                            var hasPending = false
                            while (pendingIterator.hasNext()) {
                                val pending = pendingIterator.next()
                                if (pending.requestType == RequestType.SUBSCRIBE) {
                                    pending as SubscribeRequest
                                    // Only a pending request from the same subscriber counts;
                                    // another subscriber's pending request for the same topic does
                                    // not remove this one.
                                    val hasMatchingSubscription = pending.subscriptions.any {
                                        it.topic == topic &&
                                                pending.subscriber == request.subscriber
                                    }
                                    if (hasMatchingSubscription) {
                                        hasPending = true
                                        break
                                    }
                                }
                            }
                            if (hasPending) {
                                subscriptionIterator.remove()
                            }
                        }
                    }
                }
                // When every topic was served locally or already pending, nothing is queued.
                if (!request.subscriptions.isEmpty()) {
                    enqueueRequest(request)
                }
            }
        }
    }

    /**
     * Appends at the tail and tries to send straight away.
     */
    private fun enqueueRequest(request: MqttRequest) {
        getQueue().add(request)
        if (getQueue().size > 0) {
            drainQueue()
        }
    }

    /**
     * Sends only from the head: when the head is not QUEUED, nothing behind it goes out on this
     * call.
     */
    internal fun drainQueue() {
        if (getQueue().size == 0) return

        // probes the client handle; an unknown handle throws
        try {
            // A client handle the service doesn't know makes this throw; the error is passed to
            // onMessageArrived with the client id and sending stops.
            getClient().isConnected()
        } catch (e: IllegalArgumentException) {
            listener?.onMessageArrived(getClient().clientId, e.message.toString(), true)
            return
        }

        // While disconnected, a reconnect is posted only when the process is resumed; requests
        // stay queued either way.
        if (!isConnected()) {
            val state = ProcessLifecycleOwner.get().lifecycle
            logDebug("current lifecycle state " + state.currentState.name)
            if (state.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                getHandler().post(reconnectRunnable.value)
            } else {
                logDebug("app in background")
            }
            return
        }
        if (getQueue().peek().state != RequestState.QUEUED) {
            return
        }

        val requestType = getQueue().peek().requestType
        val queueIterator = getQueue().iterator()
        when (requestType) {
            // A publish sends only the head request, so each drain sends at most one publish.
            RequestType.PUBLISH -> {
                val next = getQueue().peek() as PublishRequest
                next.state = RequestState.PROCESSING
                val topic = next.topic
                InitHolder.instance?.logEvent("PUBLISH_REQUEST")
                val client = getClient()
                val payload = next.message.toByteArray(Charsets.UTF_8)
                val message = MqttMessage(payload)
                // The message is built with QoS 0 and no retain.
                message.qos = 0
                message.isRetained = false
                client.publish(topic, message, null, PublishCallback(this@MqttClientManager, topic))
            }

            // Each consecutive SUBSCRIBE request from the head is sent as its own subscribe call
            // with its own callback and subscriber, up to the first request of another type.
            RequestType.SUBSCRIBE -> {
                while (queueIterator.hasNext()) {
                    val topics = mutableListOf<String>()
                    val qos = mutableListOf<Int>()
                    val mqttRequest = queueIterator.next()
                    if (requestType != mqttRequest.requestType) {
                        break
                    }
                    mqttRequest as SubscribeRequest
                    mqttRequest.state = RequestState.PROCESSING
                    mqttRequest.subscriptions.forEach {
                        topics += it.topic
                        qos += it.qos
                    }
                    val topicArray = topics.toTypedArray()
                    val qosArray = qos.toIntArray()
                    InitHolder.instance?.logEvent("SUBSCRIBE_REQUEST")
                    getClient().subscribe(topicArray, qosArray, null, SubscribeCallback(
                        topicArray,
                        this@MqttClientManager,
                        mqttRequest.subscriber
                    ))
                }
            }

            // Consecutive UNSUBSCRIBE requests from the head are merged: [Unsub(a), Unsub(b, c),
            // Publish] marks the first two as processing and sends one unsubscribe for a, b and c.
            RequestType.UNSUBSCRIBE -> {
                val topics = mutableListOf<String>()
                while (queueIterator.hasNext()) {
                    val mqttRequest = queueIterator.next()
                    if (requestType != mqttRequest.requestType) break
                    mqttRequest as UnsubscribeRequest
                    mqttRequest.state = RequestState.PROCESSING
                    topics += mqttRequest.topics
                }
                val topicArray = topics.toTypedArray()
                InitHolder.instance?.logEvent("UNSUBSCRIBE_REQUEST")
                getClient().unsubscribe(topicArray, null, UnsubscribeCallback(topicArray, this@MqttClientManager))
            }
        }
    }

    /**
     * One analytics event carries all topics joined by ", ", then one PublishRequest per topic
     * goes through processRequest.
     */
    fun publishAll(message: String, topics: List<String>) {
        listener?.onAnalyticsEvent(EventType.PUBLISH, topics.joinToString {
            it
        })
        topics.forEach { topic ->
            processRequest(
                PublishRequest(topic, message)
            )
        }
    }

    /**
     * The fallback entry and pending subscriptions go first, then the store drops the subscriber;
     * only the topics the store returns as removed reach the broker, and when it returns none, no
     * request is queued and no analytics event is sent.
     */
    fun unsubscribeSubscriber(subscriber: MqttSubscriber) {
        getSubscriptionStore().getFallbackMap().value?.remove(subscriber)
        removePendingSubscriptions(subscriber)
        val topics = getSubscriptionStore().getSubscriberTopics()[subscriber]
        val list = topics?.toList() ?: emptyList()
        val removedTopics =
            getSubscriptionStore().unsubscribe(subscriber, list)
        if (removedTopics.isNotEmpty()) {
            listener?.onAnalyticsEvent(EventType.UNSUBSCRIBE, removedTopics.joinToString {
                it
            })
            processRequest(UnsubscribeRequest(removedTopics))
        }
    }

    private inner class CallbackHandler : org.eclipse.paho.client.mqttv3.MqttCallbackExtended {
        /**
         * Unsubscribe and invalidated requests are dropped and the rest are reset to QUEUED so
         * they are sent again after reconnecting.
         */
        override fun connectionLost(cause: Throwable?) {
            logError("connection lost", cause)
            listener?.onRequestQueued(cause?.message.toString())
            val iterator = getQueue().iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.requestType == RequestType.UNSUBSCRIBE ||
                    next.state == RequestState.INVALIDATED
                ) {
                    iterator.remove()
                    continue
                }
                next.state = RequestState.QUEUED
            }
            // re-queue every known subscription so it is restored after reconnecting
            val store = getSubscriptionStore()
            // Each subscriber's topics become one SubscribeRequest with the stored QoS and
            // timestamp, defaulting to 0 and 0L when the topic has no info.
            val requests: List<SubscribeRequest> = if (store.getSubscriberTopics().isEmpty()) {
                Collections.emptyList()
            } else {
                val result = ArrayList<SubscribeRequest>()
                for ((subscriber, topics) in store.getSubscriberTopics()) {
                    val subscriptions = ArrayList<TopicSubscription>(topics.size)
                    for (topic in topics) {
                        val qos = store.getTopicInfo()[topic]?.first ?: 0
                        val timestamp = store.getTopicInfo()[topic]?.second ?: 0L
                        subscriptions.add(TopicSubscription(topic, qos, timestamp))
                    }
                    result.add(SubscribeRequest(subscriptions, subscriber))
                }
                result
            }
            getQueue().addAll(requests)
            if (debugLogging) getSubscriptionStore().dumpState { logInfo(it) }
            // Cleared only after the requests above are built from it; the topics enter the store
            // again through processRequest and the subscribe callbacks.
            getSubscriptionStore().getTopicInfo().clear()
            getSubscriptionStore().getTopicSubscribers().clear()
            getSubscriptionStore().getSubscriberTopics().clear()
            // While still disconnected this drain posts the reconnect runnable if the process is
            // resumed.
            drainQueue()
        }


        /**
         * The payload is read as UTF-8 JSON; a missing timestamp reads as 0 and missing data, type
         * or id as empty strings.
         */
        override fun messageArrived(topic: String?, message: MqttMessage?) {
            if (topic == null || message?.payload == null) return

            try {
                val body = String(message.payload, Charsets.UTF_8)
                val jsonObject = JSONObject(body)
                val timestamp = jsonObject.optLong("timestamp")
                val data = jsonObject.optString("data")
                val type = jsonObject.optString("type")
                val id = jsonObject.optString("id")

                // The first value of the pair says whether this timestamp is new for the topic;
                // the second is passed to the listener as is.
                val result = getSubscriptionStore().updateTimestamp(timestamp, topic)
                val isMessageNew = result.first
                val shouldDispatch = isMessageNew or keepAll
                logError("should keep: $shouldDispatch")
                logInfo("$topic: $body isMessageNew: $isMessageNew")

                listener?.onConnectionOptionsChanged(id, topic, timestamp, shouldDispatch, result.second)
                if (shouldDispatch) {
                    getSubscriptionStore().getTopicSubscribers()[topic]
                        ?.forEach {
                            val subscriber = it.get()
                            // Message subscribers get onTopicMessage; any other subscriber still
                            // referenced gets onTopicRemoved with the data, and entries whose
                            // get() returns null are skipped.
                            if (subscriber is MessageSubscriber) {
                                subscriber.onTopicMessage(data, topic)
                            } else if (subscriber != null) {
                                subscriber.onTopicRemoved(data)
                            }
                            subscriber?.let { listener?.onSubscribed(it, topic) }
                        }
                } else if (!isMessageNew) {
                    getSubscriptionStore().getTopicSubscribers()[topic]
                        ?.forEach {
                            val subscriber = it.get()
                            if (subscriber is ConnectionSubscriber) {
                                subscriber.onReconnect()
                                listener?.onUnsubscribeRequested(subscriber, topic)
                            }
                        }
                }

                // Registry listeners get every message that parsed, whether or not it was
                // dispatched to subscribers.
                ListenerRegistry.listeners.forEach {
                    it.onMessage(topic, message)
                }
            } catch (e: Exception) {
                logError(
                    "exception in messageArrived: ",
                    e,
                    "ZMQTT"
                )
            }
        }

        override fun deliveryComplete(token: org.eclipse.paho.client.mqttv3.IMqttDeliveryToken?) {}

        /**
         * The drain here sends the requests queued while disconnected, including the subscriptions
         * connectionLost put back.
         */
        override fun connectComplete(reconnect: Boolean, serverUri: String?) {
            logDebug("connect complete")
            InitHolder.instance?.trackEvent(
                "CONNECT_REQUEST",
                mapOf("SERVER_URI" to config.getServerUri())
            )
            listener?.onForegroundChanged(reconnect)
            drainQueue()
            backoffMillis = ZERO.toLong()
        }

    }

    /**
     * The isRegistered flag keeps register and unregister from being applied twice to the same
     * callback.
     */
    private inner class NetworkMonitor(context: Context) {
        private val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        private var isRegistered = false

        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // The posted block runs on the main thread, as the queue and the other callers do.
                Handler(Looper.getMainLooper()).post {
                    if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        unregister()
                        return@post
                    }
                    // Nothing to do when already connected or when no request is waiting.
                    if (isConnected() || getQueue().isEmpty()) return@post

                    val activeNetworkInfo = connectivityManager?.activeNetworkInfo
                    if (activeNetworkInfo?.isAvailable == true && activeNetworkInfo.isConnected) {
                        drainQueue()
                    }
                }
            }

            // The callback is re-registered only while the process is at least started.
            override fun onUnavailable() {
                unregister()
                if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    register()
                }
            }
        }

        fun register() {
            if (!isRegistered) {
                connectivityManager?.registerNetworkCallback(
                    NetworkRequest.Builder().build(),
                    callback
                )
                isRegistered = true
            }
        }

        /**
         * The flag is cleared in finally, so a failed unregister still lets register run again
         * later.
         */
        fun unregister() {
            if (isRegistered) {
                try {
                    connectivityManager?.unregisterNetworkCallback(callback)
                } catch (e: Exception) {
                    listener?.onError("ZMQTT", e.message.toString(), null)
                } finally {
                    isRegistered = false
                }
            }
        }
    }


    /**
     * The password array is cloned so the options get their own copy; a negative keep-alive
     * throws.
     */
    private fun buildConnectOptions(): MqttConnectOptions = MqttConnectOptions().apply {
        userName = connectOptions.username
        password = connectOptions.passwordChars.clone()
        val keepAlive = connectOptions.keepAlive
        if (keepAlive < 0) {
            throw IllegalArgumentException()
        }
        keepAliveInterval = keepAlive
        // A TLSv1.2 context initialised with nulls uses the platform's default key and trust
        // managers.
        socketFactory = SSLContext.getInstance("TLSv1.2").apply {
            init(null, null, null)
        }.socketFactory

        config.getLastWillConfig()?.let { will ->
            val payload = will.payload.toByteArray(Charset.forName("UTF-8"))
            // A last will must have a topic; without one this throws.
            val willTopic = will.topic ?: throw IllegalArgumentException()
            setWill(willTopic, payload, will.qos, will.isRetained)
        }
    }

    /**
     * Only a client that already exists is released, so this never creates one.
     */
    internal fun disconnectService() {
        if (serviceClient.isInitialized()) {
            getClient().unregisterResources()
        }
    }

    /**
     * Tears the manager down for good: it stops following the process lifecycle, drops pending
     * reconnects and delayed teardowns, stops watching the network and releases the service.
     */
    fun destroy() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        // The handler is only touched when it exists, so teardown doesn't create it.
        if (mainHandler.isInitialized()) {
            getHandler().removeCallbacks(reconnectRunnable.value)
            getHandler().removeCallbacks(delayedRunnable.value)
        }
        if (networkMonitor.isInitialized()) networkMonitor.value.unregister()
        disconnectService()
    }

    /**
     * Each logging helper does nothing in a non-debug build.
     */
    internal fun logError(
        message: String,
        throwable: Throwable? = null,
        tag: String = "ZMQTT"
    ) = debugLogging.let { if (it) Log.e(tag, message, throwable) }

    internal fun logDebug(message: String) = debugLogging.let { if (it) Log.d("ZMQTT", message) }

    internal fun logInfo(message: String) = debugLogging.let { if (it) Log.i("ZMQTT", message) }

    companion object ClientManager {
        /**
         * The value backoffMillis is reset to after a successful connect.
         */
        const val ZERO = 0

        /** The connect options of [manager]'s credentials and last will. */
        internal fun buildConnectOptions(manager: MqttClientManager): MqttConnectOptions = manager.buildConnectOptions()
    }
}

/**
 * Property form of [MqttRequest.getRequestType], as the queue handling reads it.
 */
internal val MqttRequest.requestType: RequestType
    get() = getRequestType()
