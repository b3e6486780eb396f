/*
 * Runs one of fifteen numbered deferred actions, chosen by kind, on three captured objects. Any
 * kind outside 0 to 14 falls to a final branch that reports a failed call. Each branch casts
 * first, second and third to the types it needs when run() executes, not when the object is built.
 * A mismatched argument therefore surfaces as a ClassCastException on whichever thread runs the
 * task. The instance keeps no state beyond its four fields, so it can be posted to an executor or
 * a view queue like any Runnable.
 */
package androidx.camera.camera2.internal

import android.animation.ValueAnimator
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.internal.ImmutableZoomState
import androidx.camera.core.v1
import androidx.fragment.app.SpecialEffectsController
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.ui.PlayerView
import com.application.services.partner.R
import com.application.services.uikit.customviews.AnimationUpdateListener
import com.application.zomato.tabbed.fragment.CustomBehavior
import com.application.zomato.tabbed.fragment.HiddenStateListener
import com.application.zomato.tabbed.fragment.OffsetUpdateListener
import com.application.zomato.tabbed.fragment.ShownStateListener
import com.google.common.collect.ImmutableList
import com.elsavo.app.databinding.CardListBinding2
import com.elsavo.app.v2.widgets.hpoffers.HpOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpoffers.HpOffersWidgetView
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.CarouselBubbleData
import com.zomato.chatsdk.chatuikit.data.ChildVisibility
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.CallbackWrapper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2ViewRenderer
import java.util.concurrent.Executor
import org.json.JSONObject
import retrofit2.Call

/**
 * Runnable that performs one of several small deferred tasks, selected by [kind],
 * on the captured objects [first], [second] and [third].
 */
class h_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 stores the callback in collection a and the executor in b, keyed by that
                // callback; registering the same callback again overwrites its executor entry in
                // b.
                val controller = first as m
                val executor = second as Executor
                val callback = third as CameraCaptureCallback
                val callbackSet = controller.s
                callbackSet.a.add(callback)
                callbackSet.b[callback] = executor
            }
            1 -> {
                val zoomControl = first as n1
                val completer = second as androidx.concurrent.futures.b_2.a_2
                val cameraConfig = third as v1
                // Kind 1: when f is false, the snapshot is reset to 1.0 and copied, the copy goes
                // to a, and the completer fails with OperationCanceledException, so the caller
                // gets a cancellation instead of a pending future.
                if (!zoomControl.f) {
                    val snapshot = zoomControl.c
                    // The reset and the ImmutableZoomState copy happen under the snapshot's lock,
                    // so the copy sees the 1.0 value; the also call runs after synchronized
                    // returns, so zoomControl.a is invoked outside the lock.
                    synchronized(snapshot) {
                        snapshot.d(1.0f)
                        ImmutableZoomState.d(snapshot)
                    }.also { zoomControl.a(it) }
                    completer.b(CameraControl.OperationCanceledException("Camera is not active."))
                } else {
                    // Active path: a receives the new config, then e.c gets the config's c() value
                    // together with the completer, and a.s() runs last.
                    zoomControl.a(cameraConfig)
                    zoomControl.e.c(cameraConfig.c(), completer)
                    zoomControl.a.s()
                }
            }
            2 -> {
                val container = first as ViewGroup
                val view = second as View?
                val handler = third as androidx.fragment.app.b_2.a_2
                // Kind 2 ends the container's view transition before calling handler.c.a.c with
                // the handler itself, so that call sees the transition already finished.
                container.endViewTransition(view)
                handler.c.a.c(handler)
            }
            3 -> {
                val operationFrom = first as SpecialEffectsController.c_2
                val operationTo = second as SpecialEffectsController.c_2
                val handler = third as androidx.fragment.app.b_2.g_2
                // Kind 3 passes the c field of both operations, then handler fields o and n, to
                // v.a in that order.
                androidx.fragment.app.v.a(operationFrom.c, operationTo.c, handler.o, handler.n)
            }
            4 -> {
                val exoPlayer = first as androidx.media3.exoplayer.l0
                val builder = second as ImmutableList.Builder<*>
                val sourceMediaSource = third as androidx.media3.exoplayer.source.v.b_2
                // Kind 4 builds the list only when the task runs, so anything added to the builder
                // before then is included; the list and the media source go to e2 on the player's
                // c field.
                val list = builder.i()
                val scope = exoPlayer.c
                scope.e2(list, sourceMediaSource)
            }
            5 -> {
                val eventDispatcher = first as DrmSessionEventListener.EventDispatcher
                val listener = second as DrmSessionEventListener
                val exception = third as Exception
                // Kind 5 forwards the exception to the listener's m together with the dispatcher's
                // a and b fields.
                listener.m(eventDispatcher.a, eventDispatcher.b, exception)
            }
            6 -> {
                val surfaceVideoListener = first as PlayerView.e_2
                val surfaceView = second as SurfaceView
                val release = third as Runnable
                // rootSurfaceControl is null when the view is not attached to a window; in that
                // case the task returns before release runs.
                val surface = surfaceView.rootSurfaceControl ?: return

                val transaction = androidx.media3.ui.v.f()
                // The transaction is stored on the listener's field a before the surface is added,
                // then release runs, and only afterwards is t called on the surface with the i()
                // value.
                surfaceVideoListener.a = transaction
                io.perfmark.NavigationHelpers.R(transaction.add(surface, androidx.media3.ui.w(0)))
                release.run()
                androidx.core.view.d_2.t(surface, androidx.appcompat.widget.d_2.i())
            }
            7 -> {
                val behavior = first as CustomBehavior
                val consumed = second as IntArray
                val child = third as View
                // Kind 7 hides or shows the target from the scroll offset. Example with height
                // 100: hiding starts when offset exceeds 200 and the state is SHOWN; showing
                // starts when offset is below -100 and the state is HIDDEN. Any other combination
                // changes nothing.
                val offset = behavior.scrollOffset
                val height = behavior.viewHeight
                val duration = behavior.animationDuration
                val interpolator = behavior.interpolator
                when {
                    offset > height * 2 && behavior.visibilityState == CustomBehavior.VisibilityState.SHOWN -> {
                        // Index 1 of consumed is the vertical amount, reported as the full height
                        // even when targetView is null and no animation starts.
                        consumed[1] = height
                        if (behavior.targetView != null) {
                            // Animates the offset from 0 to height; HiddenStateListener is
                            // attached to the animator, while the update listener receives the
                            // child and the behavior.
                            ValueAnimator.ofInt(0, height).apply {
                                this.interpolator = interpolator
                                addUpdateListener(OffsetUpdateListener(child, behavior))
                                addListener(HiddenStateListener(behavior))
                                setDuration(duration)
                                start()
                            }
                        }
                    }
                    offset < -height && behavior.visibilityState == CustomBehavior.VisibilityState.HIDDEN -> {
                        consumed[1] = height
                        if (behavior.targetView != null) {
                            // Reverse animation from height back to 0, with ShownStateListener
                            // attached to the animator.
                            ValueAnimator.ofInt(height, 0).apply {
                                this.interpolator = interpolator
                                addUpdateListener(AnimationUpdateListener(2, child, behavior))
                                addListener(ShownStateListener(behavior))
                                setDuration(duration)
                                start()
                            }
                        }
                    }
                }
            }
            8 -> {
                val executorHolder = first as com.google.firebase.concurrent.f_2
                val runnable = second as Runnable
                val taskEntry = third as com.google.firebase.concurrent.g_2.b_2
                // Kind 8 wraps the runnable and task entry in an l_2 of kind 27 and submits it to
                // executor a, so the thread that runs it depends on that executor.
                val wrapped = l_2(27, runnable, taskEntry)
                executorHolder.a.execute(wrapped)
            }
            9 -> {
                first as com.google.firebase.inappmessaging.internal.i_2.c_2
                // This task always ends in a NullPointerException.
                throw NullPointerException()
            }
            10 -> {
                val adapter = first as CardListBinding2
                val config = second as HpOffersWidgetConfig
                val view = third as HpOffersWidgetView
                // Kind 10 jumps the list to activeOfferIndex via u0, then posts an o0 task of kind
                // 13 to the list's message queue. It schedules auto scroll right away, so the
                // auto-scroll call happens before the posted task runs.
                val startIndex = config.activeOfferIndex
                val recyclerView = adapter.list
                recyclerView.u0(startIndex)
                recyclerView.post(androidx.media3.exoplayer.o0(13, view, config, adapter))
                view.scheduleAutoScroll(config)
            }
            11 -> {
                val snapshot = first as Map<*, *>?
                val requestId = second as String?
                val traceId = third as String?
                try {
                    // Building the JSONObject sits inside the try block, so a failure either there
                    // or in trackEvent goes to reportError instead of escaping run; catching
                    // Throwable also covers Errors.
                    Jumbo.trackEvent(requestId, JSONObject(snapshot), traceId, false)
                } catch (throwable: Throwable) {
                    Jumbo.reportError(throwable)
                }
            }
            12 -> {
                val sheet = first as GenericFormBottomSheet
                val position = second as Int
                val data = third as UpdateSnippetActionData?
                val fragment = if (sheet.isAdded) sheet else null
                val activity = fragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed && !sheet.recyclerView.W()) {
                    val adapter = sheet.adapter ?: return
                    adapter.notifyItemChanged(
                        position,
                        FormFieldType2ViewRenderer.FormFieldEvent.SnippetUpdateEvent(data, false)
                    )
                }
            }
            13 -> {
                val fragment = first as ZStoryFragmentType4
                val view = second as ZTextView
                val accentColor = third as ColorData?
                val binding = fragment.binding!!
                val layout = binding.flAnimationContainer
                // Container width is label width + size_38 + dimen_10, while swipeTranslation is
                // label width + dimen_10, so the container is wider than the swipe distance by
                // size_38.
                ViewUtils2.setViewWidth(
                    layout,
                    view.width.toFloat() + ResourceUtils.getDimension(R.dimen.size_38) + ResourceUtils.getDimension(R.dimen.dimen_10)
                )
                binding.title.setVisibility(View.INVISIBLE)
                fragment.swipeTranslation = view.width.toFloat() + ResourceUtils.getDimension(R.dimen.dimen_10)
                binding.flAnimationContainer.setVisibility(View.VISIBLE)
                val accent = fragment.iconSizeFactor
                val containerColor = ResourceUtils.resolveColor(accent)
                ViewUtils2.setBackgroundColor(binding.playerContainer, containerColor, null, null)
                // The context is read only when an accent color is given; colorValue is null when
                // there is no accent, no context, or getColor yields null, and then both stroke
                // colors fall back to iconSizeFactor.
                val context = if (accentColor != null) fragment.context else null
                val colorValue = if (accentColor != null && context != null) ViewUtils2.getColor(context, accentColor) else null
                if (colorValue != null) {
                    val baseColor = colorValue.toInt()
                    // The same accent color is passed for both color arguments, with size_38 as
                    // the dimension.
                    ViewUtils.setViewBackgroundWithStroke(
                        ResourceUtils.getDimension(R.dimen.size_38),
                        baseColor,
                        baseColor,
                        binding.spacer
                    )
                } else {
                    val foreground = ResourceUtils.resolveColor(accent)
                    val background = ResourceUtils.resolveColor(accent)
                    ViewUtils.setViewBackgroundWithStroke(ResourceUtils.getDimension(R.dimen.size_38), foreground, background, binding.spacer)
                }
            }
            14 -> {
                val window = first as ChatWindow
                val messageId = second as String
                val visibility = third as ChildVisibility
                // Kind 14 ignores unknown message ids. Non-carousel messages skip the footer flag
                // but are still notified, with the visibility as payload, at the position held in
                // the pair's first value.
                val resolved = window.findMessageByInternalId(messageId) ?: return
                val (_, message) = resolved
                (message as? CarouselBubbleData)?.footer2?.visibility =
                    visibility == ChildVisibility.VISIBLE
                window.universalAdapter?.notifyItemChanged((resolved.first as Number).toInt(), visibility)
            }
            else -> {
                // Reached for any kind outside 0 to 14, including negative values, and hands the
                // call and throwable to the wrapped callback's onFailure.
                val invoker = first as CallbackWrapper
                val call = second as Call<*>
                val throwable = third as Throwable
                invoker.callback.onFailure(call, throwable)
            }
        }
    }
}
