/*
 * Runs a foreground service that shows a draggable floating button over other apps and keeps a set
 * of statically held event streams active while it lives. onCreate posts a running flag, promotes
 * the service to the foreground, adds the overlay view, then starts each stream that is not yet
 * started and registers its listener with a network, MQTT or Jumbo hook. Every stream's full and
 * live lists and counts are then fed into four merged LiveData holders in CombinedStream.
 * onDestroy undoes this: it posts the flag as false, removes the overlay, resets and empties each
 * stream, unregisters the hooks and detaches the merged sources. Because the streams keep their
 * state outside the service instance, the isStarted checks and the matching teardown must stay in
 * step.
 */
package com.zeus.domain

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.NotificationChannelSetup
import androidx.core.app.NotificationCompat
import androidx.core.view.StopZeusServiceTask
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.application.services.partner.R
import com.application.services.partner.ui.viewinteractions.ViewInteractionCallbacks
import com.google.gson.GsonBuilder
import com.library.zomato.jumbo2.Jumbo
import com.zeus.GlobalFlags
import com.zeus.data.LiveDataRepository as DataStreamsSetup
import com.zeus.data.StreamFilter
import com.zeus.data.dataStreams.FallbackStreamStore as CartListStream
import com.zeus.data.dataStreams.AllDataStreamProvider as CombinedStream
import com.zeus.data.dataStreams.CopyOnWriteStreamStore as JumboEventsStream
import com.zeus.data.dataStreams.ArrayListStreamStore as MqttStream
import com.zeus.data.dataStreams.MqttStreamListener
import com.zeus.data.dataStreams.StreamStateTwo as MultiCartListStream
import com.zeus.data.dataStreams.StreamCacheB as MultiCartStream
import com.zeus.data.dataStreams.PrimaryStreamStore as NetworkLogStream
import com.zeus.data.dataStreams.StreamStateFour as NetworkStream
import com.zeus.data.dataStreams.StreamStateThree as NotificationListStream
import com.zeus.data.dataStreams.StreamStateOne as PastOrdersListStream
import com.zeus.data.dataStreams.StreamCacheA as PastOrdersStream
import com.zeus.data.dataStreams.PendingStreamStore as PendingOrdersListStream
import com.zeus.ui.FabDragListener as FabTouchListener
import com.zomato.commons.network.NetworkInterceptor as NetworkListeners
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.mqtt.common.ListenerRegistry as MqttListeners

import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.SharedKitHelpers

/**
 * Also observes the process lifecycle, so that process events can make the overlay button visible
 * again.
 */
class ZeusService : Service(), LifecycleObserver {

    /**
     * Overlay view added to the window manager in onCreate; it is set to null after removal so
     * later lifecycle callbacks and a second onDestroy skip it.
     */
    var fabView: View? = null
    /**
     * Stays null if the system service cannot be cast, and in that case no overlay is added.
     */
    var windowManager: WindowManager? = null

    /**
     * Returning null makes the service start-only: clients cannot bind to it, and it runs from a
     * start request until it is stopped.
     */
    override fun onBind(intent: Intent): IBinder? = null

    /**
     * ON_ANY delivers every process lifecycle event here once the service is registered as an
     * observer, including the catch-up events sent when it is added.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    private fun updateFabVisibility() {
        // When fabView is null, including the call made from onCreate before the view is inflated,
        // nothing happens.
        fabView?.let {
            it.visibility = View.VISIBLE
        }
    }

    override fun onCreate() {
        super.onCreate()
        // postValue hands the value to the main thread, so observers see true after this callback
        // returns, not inside it; onDestroy posts false.
        GlobalFlags.flag.postValue(true)

        // The builder names channel id "152". On API 26 and above a notification on a channel that
        // has not been created is not shown, so the channel block below must run before
        // startForeground.
        val notification = NotificationCompat
            .Builder(this, "152")
            .setSmallIcon(R.drawable.ic_zeus)
            .setContentTitle("Zeus")
            .setContentText("Greek god Zeus is working")
            .build()

        // Notification channels exist only from API 26, so older devices skip this block and use
        // the builder's settings alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            androidx.camera.camera2.internal.compat.workaround.NotificationChannels.beforeChannelBuilt()
            val channel = androidx.camera.camera2.internal.compat.workaround.NotificationChannels.zeusChannel()
            NotificationChannelSetup.hideBadge(channel)
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists does not add a duplicate, so calling this
            // on every onCreate is harmless.
            notificationManager.createNotificationChannel(channel)
        }

        // Id 152 identifies the ongoing notification, and the service stays in the foreground
        // until it is stopped.
        startForeground(152, notification)

        // Registered here and removed near the end of onDestroy; without the removal the process
        // lifecycle would keep a reference to a destroyed service.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // fabView has not been assigned yet, so this call changes nothing; visibility is applied
        // on later lifecycle events.
        updateFabVisibility()

        // Initialize window manager
        windowManager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager

        windowManager?.let { wm ->
            val onClickListener = FabClickHandler(this@ZeusService)
            // Built before inflation so the view is attached with these overlay parameters and not
            // with any taken from the layout.
            val params = initWindowManagerLayoutParams()

            // With a null root, attributes of the layout's root that set its size in a parent are
            // ignored; size and position come only from params.
            val fabView = LayoutInflater.from(this).inflate(
                R.layout.zeus_fab_view,
                null,
                false
            ).apply {
                val onGestureListener = StopZeusServiceTask(this, 1)
                // A Handler built with no arguments is tied to the calling thread's Looper, here
                // the main thread, because onCreate runs there.
                val handler = Handler()
                // One touch listener receives the main-thread handler, the gesture listener and
                // the click handler, so touch, gesture and click handling share the same view.
                setOnTouchListener(
                    FabTouchListener(
                        handler,
                        onGestureListener,
                        onClickListener
                    )
                )
            }

            // The local val shadows the field, so `this.` is needed to store it; storing it before
            // addView lets onDestroy find the view to remove.
            this.fabView = fabView
            // For an overlay window type the app needs the draw-over-other-apps permission;
            // without it addView throws a BadTokenException.
            wm.addView(fabView, params)
        }

        // Only the access matters here, since its value is not kept; it runs before any stream
        // below is set up, and onDestroy repeats it before teardown.
        EventStore.dataSource

        // The streams are reached statically, so their state outlives this service object; the
        // flag keeps a second onCreate in the same process from adding the listener twice, and
        // onDestroy resets it.
        if (!NetworkStream.isStarted) {
            NetworkStream.also {
                it.isStarted = true
                it.networkListener = SharedKitHelpers()
            }

            // The listener is added by reference, and onDestroy removes that same instance before
            // clearing the field, so the two steps must use the same object.
            NetworkListeners.listeners.let { listeners ->
                NetworkStream.networkListener?.let { listeners.add(it) }
            }
        }

        // Same start-once pattern as NetworkStream, using its own listener in the shared network
        // listener list.
        if (!NetworkLogStream.isStarted) {
            NetworkLogStream.also {
                it.isStarted = true
                it.networkListener = com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder()
            }

            NetworkListeners.listeners.let { listeners ->
                NetworkLogStream.networkListener?.let { listeners.add(it) }
            }
        }

        // Jumbo has a single eventListener slot, so setting it here replaces any earlier listener;
        // onDestroy sets it back to null.
        if (!JumboEventsStream.isStarted) {
            JumboEventsStream.also {
                it.isStarted = true
                val ref = Ref.ObjectRef<Any?>()
                Jumbo.eventListener = ViewInteractionCallbacks(ref, 8)
            }
        }

        // Sets the started flag; the same block is repeated for the next four streams, and
        // onDestroy clears each of them.
        if (!CartListStream.isStarted) {
            CartListStream.also {
                it.isStarted = true
                Ref.ObjectRef<Any?>()
                val builder = GsonBuilder()
                builder.setPrettyPrinting()
                builder.create()
            }
        }

        if (!MultiCartStream.isStarted) {
            MultiCartStream.also {
                it.isStarted = true
                Ref.ObjectRef<Any?>()
                val builder = GsonBuilder()
                builder.setPrettyPrinting()
                builder.create()
            }
        }

        if (!MultiCartListStream.isStarted) {
            MultiCartListStream.also {
                it.isStarted = true
                Ref.ObjectRef<Any?>()
                val builder = GsonBuilder()
                builder.setPrettyPrinting()
                builder.create()
            }
        }

        if (!PastOrdersStream.isStarted) {
            PastOrdersStream.also {
                it.isStarted = true
                Ref.ObjectRef<Any?>()
                val builder = GsonBuilder()
                builder.setPrettyPrinting()
                builder.create()
            }
        }

        if (!PastOrdersListStream.isStarted) {
            PastOrdersListStream.also {
                it.isStarted = true
                Ref.ObjectRef<Any?>()
                val builder = GsonBuilder()
                builder.setPrettyPrinting()
                builder.create()
            }
        }

        // Same start-once pattern as the network streams, but the listener goes into the MQTT
        // listener registry.
        if (!MqttStream.isStarted) {
            MqttStream.also {
                it.isStarted = true
                it.mqttListener = MqttStreamListener()
            }

            MqttListeners.listeners.let { listeners ->
                MqttStream.mqttListener?.let { listeners.add(it) }
            }
        }

        // Feed every stream into the combined all/live lists and counts
        CombinedStream.run {
            // Each callback writes its source's value straight into allEvents, so allEvents holds
            // the list from whichever stream emitted last, not a union. For example, NetworkStream
            // emitting 3 events and then MqttStream emitting 5 leaves allEvents holding the
            // 5-event list.
            LiveDataUtils.addSource(allEvents, JumboEventsStream.getEvents(StreamFilter.All)) { allEvents.value = it }
            LiveDataUtils.addSource(allEvents, NetworkStream.getEvents(StreamFilter.All)) { allEvents.value = it }
            LiveDataUtils.addSource(allEvents, CartListStream.getEvents(StreamFilter.All)) { allEvents.value = it }
            LiveDataUtils.addSource(allEvents, MultiCartStream.getEvents(StreamFilter.All)) { allEvents.value = it }
            LiveDataUtils.addSource(allEvents, MultiCartListStream.getEvents(StreamFilter.All)) { allEvents.value = it }
            LiveDataUtils.addSource(allEvents, PastOrdersStream.getEvents(StreamFilter.All)) { allEvents.value = it }
            LiveDataUtils.addSource(allEvents, PastOrdersListStream.getEvents(StreamFilter.All)) { allEvents.value = it }
            LiveDataUtils.addSource(allEvents, NetworkLogStream.getEvents(StreamFilter.All)) { allEvents.value = it }
            LiveDataUtils.addSource(allEvents, MqttStream.getEvents(StreamFilter.All)) { allEvents.value = it }
            LiveDataUtils.addSource(allEvents, NotificationListStream.getEvents(StreamFilter.All)) { allEvents.value = it }
            LiveDataUtils.addSource(allEvents, PendingOrdersListStream.getEvents(StreamFilter.All)) { allEvents.value = it }

            // The live lists are merged into liveEvents the same way: the last stream to emit
            // replaces the value.
            LiveDataUtils.addSource(liveEvents, JumboEventsStream.getEvents(StreamFilter.Live)) { liveEvents.value = it }
            LiveDataUtils.addSource(liveEvents, NetworkStream.getEvents(StreamFilter.Live)) { liveEvents.value = it }
            LiveDataUtils.addSource(liveEvents, CartListStream.getEvents(StreamFilter.Live)) { liveEvents.value = it }
            LiveDataUtils.addSource(liveEvents, MultiCartStream.getEvents(StreamFilter.Live)) { liveEvents.value = it }
            LiveDataUtils.addSource(liveEvents, MultiCartListStream.getEvents(StreamFilter.Live)) { liveEvents.value = it }
            LiveDataUtils.addSource(liveEvents, PastOrdersStream.getEvents(StreamFilter.Live)) { liveEvents.value = it }
            LiveDataUtils.addSource(liveEvents, PastOrdersListStream.getEvents(StreamFilter.Live)) { liveEvents.value = it }
            LiveDataUtils.addSource(liveEvents, NetworkLogStream.getEvents(StreamFilter.Live)) { liveEvents.value = it }
            LiveDataUtils.addSource(liveEvents, MqttStream.getEvents(StreamFilter.Live)) { liveEvents.value = it }
            LiveDataUtils.addSource(liveEvents, NotificationListStream.getEvents(StreamFilter.Live)) { liveEvents.value = it }
            LiveDataUtils.addSource(liveEvents, PendingOrdersListStream.getEvents(StreamFilter.Live)) { liveEvents.value = it }

            // Counts are not summed either. If one stream emits 4 and another then emits 2,
            // allEventCount reads 2.
            LiveDataUtils.addSource(allEventCount, JumboEventsStream.getEventCount(StreamFilter.All)) { allEventCount.value = it }
            LiveDataUtils.addSource(allEventCount, NetworkStream.getEventCount(StreamFilter.All)) { allEventCount.value = it }
            LiveDataUtils.addSource(allEventCount, CartListStream.getEventCount(StreamFilter.All)) { allEventCount.value = it }
            LiveDataUtils.addSource(allEventCount, MultiCartStream.getEventCount(StreamFilter.All)) { allEventCount.value = it }
            LiveDataUtils.addSource(allEventCount, MultiCartListStream.getEventCount(StreamFilter.All)) { allEventCount.value = it }
            LiveDataUtils.addSource(allEventCount, PastOrdersStream.getEventCount(StreamFilter.All)) { allEventCount.value = it }
            LiveDataUtils.addSource(allEventCount, PastOrdersListStream.getEventCount(StreamFilter.All)) { allEventCount.value = it }
            LiveDataUtils.addSource(allEventCount, NetworkLogStream.getEventCount(StreamFilter.All)) { allEventCount.value = it }
            LiveDataUtils.addSource(allEventCount, MqttStream.getEventCount(StreamFilter.All)) { allEventCount.value = it }
            LiveDataUtils.addSource(allEventCount, NotificationListStream.getEventCount(StreamFilter.All)) { allEventCount.value = it }
            LiveDataUtils.addSource(allEventCount, PendingOrdersListStream.getEventCount(StreamFilter.All)) { allEventCount.value = it }

            // These 11 live-count sources complete the 44 add calls. This block runs on every
            // onCreate with no isStarted guard, so each pair must be removed in onDestroy, where
            // the argument order is source first, then target.
            LiveDataUtils.addSource(liveEventCount, JumboEventsStream.getEventCount(StreamFilter.Live)) { liveEventCount.value = it }
            LiveDataUtils.addSource(liveEventCount, NetworkStream.getEventCount(StreamFilter.Live)) { liveEventCount.value = it }
            LiveDataUtils.addSource(liveEventCount, CartListStream.getEventCount(StreamFilter.Live)) { liveEventCount.value = it }
            LiveDataUtils.addSource(liveEventCount, MultiCartStream.getEventCount(StreamFilter.Live)) { liveEventCount.value = it }
            LiveDataUtils.addSource(liveEventCount, MultiCartListStream.getEventCount(StreamFilter.Live)) { liveEventCount.value = it }
            LiveDataUtils.addSource(liveEventCount, PastOrdersStream.getEventCount(StreamFilter.Live)) { liveEventCount.value = it }
            LiveDataUtils.addSource(liveEventCount, PastOrdersListStream.getEventCount(StreamFilter.Live)) { liveEventCount.value = it }
            LiveDataUtils.addSource(liveEventCount, NetworkLogStream.getEventCount(StreamFilter.Live)) { liveEventCount.value = it }
            LiveDataUtils.addSource(liveEventCount, MqttStream.getEventCount(StreamFilter.Live)) { liveEventCount.value = it }
            LiveDataUtils.addSource(liveEventCount, NotificationListStream.getEventCount(StreamFilter.Live)) { liveEventCount.value = it }
            LiveDataUtils.addSource(liveEventCount, PendingOrdersListStream.getEventCount(StreamFilter.Live)) { liveEventCount.value = it }
        }

        // Started after the merging above, so its sources are wired into CombinedStream before its
        // flag is set.
        if (!NotificationListStream.isStarted) {
            NotificationListStream.also {
                it.isStarted = true
                Ref.ObjectRef<Any?>()
                val builder = GsonBuilder()
                builder.setPrettyPrinting()
                builder.create()
            }
        }

        if (!PendingOrdersListStream.isStarted) {
            PendingOrdersListStream.also {
                it.isStarted = true
                Ref.ObjectRef<Any?>()
                val builder = GsonBuilder()
                builder.setPrettyPrinting()
                builder.create()
            }
        }

        // Runs last, after every stream has been started and fed into CombinedStream.
        DataStreamsSetup.init()
    }

    /**
     * Builds the overlay window's parameters. The window is sized to its content and placed at the
     * right edge, 100 px below the vertical centre, because with CENTER_VERTICAL gravity y is an
     * offset from the centre, and with END gravity x = 0 means no offset from that edge.
     */
    private fun initWindowManagerLayoutParams(): WindowManager.LayoutParams {
        return WindowManager.LayoutParams().apply {
            gravity = Gravity.CENTER_VERTICAL or Gravity.END
            // FLAG_NOT_FOCUSABLE keeps key input with the app underneath and also turns on
            // non-modal touch, so touches outside the button reach other windows;
            // FLAG_WATCH_OUTSIDE_TOUCH still reports them to the view as ACTION_OUTSIDE.
            flags = (WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // API 26 and above allow only TYPE_APPLICATION_OVERLAY for app overlays; TYPE_PHONE is
            // used on older releases.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            // A translucent format lets transparent pixels of the button show the screen behind
            // it.
            format = PixelFormat.TRANSLUCENT
            x = 0
            y = 100
        }
    }

    /**
     * Tears down in roughly the reverse of onCreate, but every stream is reset here without
     * checking isStarted.
     */
    override fun onDestroy() {
        GlobalFlags.flag.postValue(false)

        // The toast uses the view's context, so it is shown only when an overlay was actually
        // added.
        fabView?.let {
            Toast.makeText(
                it.context,
                "Quitting Zeus",
                Toast.LENGTH_SHORT
            ).show()

            windowManager?.removeView(it)

            // Clearing the field makes updateFabVisibility a no-op for any lifecycle event that
            // arrives before the observer is removed below.
            fabView = null
        }

        EventStore.dataSource

        // Each stream empties its lists in place and then sets the same list objects, so observers
        // are notified with empty lists. setValue delivers synchronously on the main thread, where
        // onDestroy runs.
        JumboEventsStream.also {
            it.isStarted = false
            Jumbo.eventListener = null
            it.liveEvents.clear()
            it.allEvents.clear()
            // The merged sources are detached only further down, so if CombinedStream is being
            // observed, these empty values can still reach it first.
            it.liveEventsData.setValue(it.liveEvents)
            it.allEventsData.setValue(it.allEvents)
        }

        NetworkStream.also {
            it.isStarted = false
            it.liveEvents.clear()
            it.allEvents.clear()
            it.liveEventsData.setValue(it.liveEvents)
            it.allEventsData.setValue(it.allEvents)
        }

        NetworkListeners.listeners.let { listeners ->
            NetworkStream.networkListener?.let { listeners.remove(it) }
        }

        // Cleared after removal so the next onCreate registers a new listener instead of reusing
        // this one.
        NetworkStream.networkListener = null

        NetworkLogStream.also {
            it.isStarted = false
            it.liveEvents.clear()
            it.allEvents.clear()
            it.liveEventsData.setValue(it.liveEvents)
            it.allEventsData.setValue(it.allEvents)
        }

        NetworkListeners.listeners.let { listeners ->
            NetworkLogStream.networkListener?.let { listeners.remove(it) }
        }

        NetworkLogStream.networkListener = null
        // setLength(0) empties the accumulated log text but keeps the builder, so a restart begins
        // with an empty log.
        NetworkLogStream.logBuilder.setLength(0)

        CartListStream.also {
            it.isStarted = false
            it.liveEvents.clear()
            it.allEvents.clear()
            it.liveEventsData.setValue(it.liveEvents)
            it.allEventsData.setValue(it.allEvents)
        }

        MultiCartStream.also {
            it.isStarted = false
            it.liveEvents.clear()
            it.allEvents.clear()
            // Unlike most streams here, this one uses postValue, so its empty lists reach
            // observers later on the main thread, possibly after the sources below are detached.
            it.liveEventsData.postValue(it.liveEvents)
            it.allEventsData.postValue(it.allEvents)
        }

        MultiCartListStream.also {
            it.isStarted = false
            it.liveEvents.clear()
            it.allEvents.clear()
            it.liveEventsData.setValue(it.liveEvents)
            it.allEventsData.setValue(it.allEvents)
        }

        PastOrdersStream.also {
            it.isStarted = false
            it.liveEvents.clear()
            it.allEvents.clear()
            it.liveEventsData.setValue(it.liveEvents)
            it.allEventsData.setValue(it.allEvents)
        }

        PastOrdersListStream.also {
            it.isStarted = false
            it.liveEvents.clear()
            it.allEvents.clear()
            it.liveEventsData.setValue(it.liveEvents)
            it.allEventsData.setValue(it.allEvents)
        }

        MqttStream.also {
            it.isStarted = false
            it.liveEvents.clear()
            it.allEvents.clear()
            it.liveEventsData.setValue(it.liveEvents)
            it.allEventsData.setValue(it.allEvents)
        }

        // Removes the same listener instance that onCreate added to the MQTT registry, before the
        // field is nulled.
        MqttListeners.listeners.let { listeners ->
            MqttStream.mqttListener?.let { listeners.remove(it) }
        }

        MqttStream.mqttListener = null

        // Detaches all 44 sources added in onCreate, so the next onCreate can add them again.
        CombinedStream.run {
            LiveDataUtils.removeSource(JumboEventsStream.getEvents(StreamFilter.All), allEvents)
            LiveDataUtils.removeSource(NetworkStream.getEvents(StreamFilter.All), allEvents)
            LiveDataUtils.removeSource(CartListStream.getEvents(StreamFilter.All), allEvents)
            LiveDataUtils.removeSource(MultiCartStream.getEvents(StreamFilter.All), allEvents)
            LiveDataUtils.removeSource(MultiCartListStream.getEvents(StreamFilter.All), allEvents)
            LiveDataUtils.removeSource(PastOrdersStream.getEvents(StreamFilter.All), allEvents)
            LiveDataUtils.removeSource(PastOrdersListStream.getEvents(StreamFilter.All), allEvents)
            LiveDataUtils.removeSource(MqttStream.getEvents(StreamFilter.All), allEvents)
            LiveDataUtils.removeSource(NotificationListStream.getEvents(StreamFilter.All), allEvents)
            LiveDataUtils.removeSource(PendingOrdersListStream.getEvents(StreamFilter.All), allEvents)
            LiveDataUtils.removeSource(NetworkLogStream.getEvents(StreamFilter.All), allEvents)

            LiveDataUtils.removeSource(JumboEventsStream.getEvents(StreamFilter.Live), liveEvents)
            LiveDataUtils.removeSource(NetworkStream.getEvents(StreamFilter.Live), liveEvents)
            LiveDataUtils.removeSource(CartListStream.getEvents(StreamFilter.Live), liveEvents)
            LiveDataUtils.removeSource(MultiCartStream.getEvents(StreamFilter.Live), liveEvents)
            LiveDataUtils.removeSource(MultiCartListStream.getEvents(StreamFilter.Live), liveEvents)
            LiveDataUtils.removeSource(PastOrdersStream.getEvents(StreamFilter.Live), liveEvents)
            LiveDataUtils.removeSource(PastOrdersListStream.getEvents(StreamFilter.Live), liveEvents)
            LiveDataUtils.removeSource(MqttStream.getEvents(StreamFilter.Live), liveEvents)
            LiveDataUtils.removeSource(NotificationListStream.getEvents(StreamFilter.Live), liveEvents)
            LiveDataUtils.removeSource(PendingOrdersListStream.getEvents(StreamFilter.Live), liveEvents)
            LiveDataUtils.removeSource(NetworkLogStream.getEvents(StreamFilter.Live), liveEvents)

            LiveDataUtils.removeSource(JumboEventsStream.getEventCount(StreamFilter.All), allEventCount)
            LiveDataUtils.removeSource(NetworkStream.getEventCount(StreamFilter.All), allEventCount)
            LiveDataUtils.removeSource(CartListStream.getEventCount(StreamFilter.All), allEventCount)
            LiveDataUtils.removeSource(MultiCartStream.getEventCount(StreamFilter.All), allEventCount)
            LiveDataUtils.removeSource(MultiCartListStream.getEventCount(StreamFilter.All), allEventCount)
            LiveDataUtils.removeSource(PastOrdersStream.getEventCount(StreamFilter.All), allEventCount)
            LiveDataUtils.removeSource(PastOrdersListStream.getEventCount(StreamFilter.All), allEventCount)
            LiveDataUtils.removeSource(NetworkLogStream.getEventCount(StreamFilter.All), allEventCount)
            LiveDataUtils.removeSource(MqttStream.getEventCount(StreamFilter.All), allEventCount)
            LiveDataUtils.removeSource(NotificationListStream.getEventCount(StreamFilter.All), allEventCount)
            LiveDataUtils.removeSource(PendingOrdersListStream.getEventCount(StreamFilter.All), allEventCount)

            LiveDataUtils.removeSource(JumboEventsStream.getEventCount(StreamFilter.Live), liveEventCount)
            LiveDataUtils.removeSource(NetworkStream.getEventCount(StreamFilter.Live), liveEventCount)
            LiveDataUtils.removeSource(CartListStream.getEventCount(StreamFilter.Live), liveEventCount)
            LiveDataUtils.removeSource(MultiCartStream.getEventCount(StreamFilter.Live), liveEventCount)
            LiveDataUtils.removeSource(MultiCartListStream.getEventCount(StreamFilter.Live), liveEventCount)
            LiveDataUtils.removeSource(PastOrdersStream.getEventCount(StreamFilter.Live), liveEventCount)
            LiveDataUtils.removeSource(PastOrdersListStream.getEventCount(StreamFilter.Live), liveEventCount)
            LiveDataUtils.removeSource(NetworkLogStream.getEventCount(StreamFilter.Live), liveEventCount)
            LiveDataUtils.removeSource(MqttStream.getEventCount(StreamFilter.Live), liveEventCount)
            LiveDataUtils.removeSource(NotificationListStream.getEventCount(StreamFilter.Live), liveEventCount)
            LiveDataUtils.removeSource(PendingOrdersListStream.getEventCount(StreamFilter.Live), liveEventCount)
        }

        NotificationListStream.also {
            it.isStarted = false
            it.liveEvents.clear()
            it.allEvents.clear()
            // These are also posted rather than set, so delivery is deferred in the same way as
            // for MultiCartStream.
            it.liveEventsData.postValue(it.liveEvents)
            it.allEventsData.postValue(it.allEvents)
        }

        PendingOrdersListStream.also {
            it.isStarted = false
            it.liveEvents.clear()
            it.allEvents.clear()
            it.liveEventsData.setValue(it.liveEvents)
            it.allEventsData.setValue(it.allEvents)
        }

        // After this, process events no longer reach updateFabVisibility.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)

        // Called last so the service is torn down only after all static state has been reset.
        super.onDestroy()
    }

    companion object
}
