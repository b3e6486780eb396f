/*
 * Bundles many unrelated callbacks into one class: each instance holds a kind code and two
 * captured values, target and payload, and every interface method casts those to the types its
 * case needs and runs a short action. Some methods branch on kind; the rest have one case and
 * ignore it. Cases cover CameraX completer setup (zoom, initialisation, picture capture, surface
 * tagging), capture-session surface checks, in-app message impressions and rate limits,
 * pull-to-refresh, track selection, and login and review task results. The picture-capture case of
 * i creates a kind 1 instance whose apply branch shares and fills that capture's state object.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.content.Context
import android.view.MenuItem
import android.view.View

import androidx.camera.core.ImageCapture
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.v1
import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.services.partner.databinding.FragmentSfaBinding
import com.application.services.partner.screens.contactdetailszfb.view.SFAFragment
import com.application.services.partner.ui.fragments.NPSFragment
import com.application.services.uikit.customviews.betterotp.OnCodeEnteredListener
import com.application.services.uikit.utils.ViewUtils
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.common.collect.ImmutableList
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.display.internal.Logging
import com.google.firebase.inappmessaging.internal.RateLimitProto
import com.google.firebase.inappmessaging.model.RateLimit
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList
import com.elsavo.app.hpuikit.organism.HPRefreshView
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.utils.CommonsLoadMoreViewHolder
import com.zomato.loginkit.helpers.AccountHelper
import com.zomato.loginkit.model.LoginStatus

import java.util.concurrent.atomic.AtomicReference

import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

/**
 * A kind paired with the wrong target or payload fails at the first cast with ClassCastException,
 * so the three constructor values must always be chosen together.
 */
class c1(
    // Selects which of the bundled callbacks this instance performs.
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : androidx.camera.core.impl.utils.futures.a_2<Any?, Any?>, androidx.concurrent.futures.b_2.c_2<Any?>,
    androidx.media3.common.util.k_2.a_2<Any?>, DefaultTrackSelector.g_2.a_2<Any>,
    OnCodeEnteredListener, com.facebook.internal.y.b_2,
    com.google.android.datatransport.runtime.synchronization.a_2.a_3<Any?>,
    FirebaseInAppMessagingDisplay, io.reactivex.functions.c_2<Any?, Any?>, io.reactivex.functions.d_2<Any?>,
    Continuation<Any?, Any?>, SwipeRefreshLayout.OnRefreshListener, BaseNitroOverlay.OnRetryClickListener,
    androidx.appcompat.widget.j0.c_2, OnCompleteListener<Any?> {

    /**
     * Called only from i with kind 2, and the returned "CameraX-initialize" tag is added there.
     * The completer is handed to s together with cameraX, and nothing here completes it directly.
     */
    private fun initialize(completer: androidx.concurrent.futures.b_2.a_2<Any?>) {
        val cameraX = target as androidx.camera.core.t
        val context = payload as Context
        // Reading t.q and attaching the init step both happen while t.m is held, so code that also
        // locks t.m sees them as one step.
        synchronized(androidx.camera.core.t.m) {
            val futureChain = androidx.camera.core.impl.utils.futures.d_2.a(androidx.camera.core.t.q)
            val initStep = androidx.camera.core.n(cameraX, context)
            val executor = androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor()
            androidx.camera.core.impl.utils.futures.f_2.a(
                androidx.camera.core.impl.utils.futures.f_2.g(futureChain, initStep, executor),
                androidx.camera.core.s(cameraX, completer),
                androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor()
            )
        }
    }

    /**
     * Adds the given impression to the incoming impression list and returns a completable that
     * writes the grown list to impressionClient.a.
     */
    override fun apply_2(input: Any?): Any? {
        val impressionClient = target as com.google.firebase.inappmessaging.internal.r
        val impression = payload as CampaignImpression
        val list = input as CampaignImpressionList
        val builder = CampaignImpressionList.newBuilder(list)
        builder.j()
        (builder.b as CampaignImpressionList).addAlreadySeenCampaigns(impression)
        val updatedList = builder.g() as CampaignImpressionList
        val storage = impressionClient.a
        val writeAction = com.clevertap.android.sdk.bitmap.c_2(2, storage, updatedList)
        val writeCompletable = io.reactivex.internal.operators.completable.d_2(writeAction)
        // The only non-empty callback passed to f_2 is y(10, impressionClient, updatedList), in
        // the fourth slot; every other slot is an empty consumer or action.
        val onComplete = androidx.media3.exoplayer.analytics.y(10, impressionClient, updatedList)
        val emptyConsumer = io.reactivex.internal.functions.a_2.d
        val emptyAction = io.reactivex.internal.functions.a_2.c
        return io.reactivex.internal.operators.completable.f_2(
            writeCompletable,
            emptyConsumer,
            emptyConsumer,
            onComplete,
            emptyAction,
            emptyAction,
            emptyAction
        )
    }

    /**
     * Keeps at most one message on screen: display.y being null means no message is active.
     */
    override fun displayMessage(
        message: com.google.firebase.inappmessaging.model.c_2,
        callbacks: com.google.firebase.inappmessaging.k_2
    ) {
        val display = target as com.google.firebase.inappmessaging.display.a_2
        val activity = payload as Activity
        if (display.y == null) {
            // The message and callbacks are stored before b(activity) runs, so b can read them.
            display.y = message
            display.R = callbacks
            display.b(activity)
            return
        }
        // A second message that arrives while one is showing is only logged and dropped, never
        // queued.
        Logging.a("Active FIAM exists. Skipping trigger")
    }

    /**
     * Returns true while the time since the counter started does not exceed the limit's span.
     * Example: clock 10000, start 4000, limit 5000 gives 6000 > 5000, so false; with clock 9000
     * the gap is exactly 5000 and the result is true.
     */
    override fun test(input: Any?): Boolean {
        val rateLimiterClient = target as com.google.firebase.inappmessaging.internal.i0
        val rateLimit = payload as RateLimit
        val counter = input as RateLimitProto.Counter
        return !(rateLimiterClient.b.a() - counter.getStartTimeEpoch() > rateLimit.c())
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // Removes the key from deduplicator.b under the deduplicator's lock, then returns the
            // same task, so later steps see its result unchanged.
            14 -> {
                val deduplicator = target as com.google.firebase.messaging.v
                val key = payload as String
                synchronized(deduplicator) {
                    deduplicator.b.remove(key)
                }
                return task
            }
            else -> {
                // Other kinds pass 0L, the finished task and the custom headers to the fetch
                // handler's c, and return its result.
                val remoteConfigFetchHandler = target as com.google.firebase.remoteconfig.internal.g_2
                val customHeaders = payload as Map<*, *>
                return remoteConfigFetchHandler.c(0L, task, customHeaders)
            }
        }
    }

    /**
     * Looks up the transport context through uploader.c.z0 and returns that result as it is.
     */
    override fun execute(): Any? {
        val uploader = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2
        val transportContext = payload as TransportContext
        return uploader.c.z0(transportContext)
    }

    /**
     * Kind 16 refreshes the cart screen and every other kind refreshes the serviceable tabs. In
     * both cases setRefreshing(false) runs as soon as the refresh call returns.
     */
    override fun onRefresh() {
        when (kind) {
            16 -> {
                val cartActivityV4 = target as HPCartActivityV4
                val refreshView = payload as HPRefreshView
                cartActivityV4.viewModel.resetAndRefreshCart()
                refreshView.setRefreshing(false)
            }
            else -> {
                val serviceableFragment = target as HPServiceableFragment
                val refreshView = payload as HPRefreshView
                serviceableFragment.tabsViewModel.refreshTabs()
                refreshView.setRefreshing(false)
                // Fails if the parent view model has not been initialised yet.
                serviceableFragment.parentViewModel
                // The refresh event is tracked only after the tabs refresh and the parent view
                // model check have both passed.
                BaseHPVM.trackEvent(
                    "hp_home_refresh", null
                )
            }
        }
    }

    /**
     * Returns one entry per track in the group, in track order, each built from that track's
     * support flags together with the captured parameters and language. Example: a group of three
     * tracks reads formatSupports[0] to [2] and yields three entries.
     */
    override fun g(
        trackGroup: androidx.media3.common.u,
        formatSupports: IntArray,
        rendererIndex: Int
    ): com.google.common.collect.e1<Any> {
        val parameters = target as DefaultTrackSelector.Parameters
        val language = payload as String
        val builder = ImmutableList.Builder<Any>()
        // formatSupports must hold at least trackGroup.a values, or the loop throws an index
        // error.
        for (trackIndex in 0 until trackGroup.a) {
            builder.c(
                DefaultTrackSelector.f_2(
                    rendererIndex,
                    trackGroup,
                    trackIndex,
                    parameters,
                    formatSupports[trackIndex],
                    language
                )
            )
        }
        return builder.i()
    }

    /**
     * Kind 5 forwards the captured event time and string to R; every other kind calls l0 and uses
     * neither captured value.
     */
    override fun invoke(input: Any?) {
        when (kind) {
            5 -> {
                val eventTime = target as androidx.media3.exoplayer.analytics.b_2.a_2
                val value = payload as String
                (input as androidx.media3.exoplayer.analytics.b_2).R(eventTime, value)
            }
            else -> (input as androidx.media3.exoplayer.analytics.b_2).l0()
        }
    }

    /**
     * The count-down button is enabled only here, and its click listener holds the code from this
     * call, so a click submits the code entered last.
     */
    override fun onCodeEntered(code: String) {
        val binding = target as FragmentSfaBinding
        val zfbV = payload as SFAFragment
        val countDownButton: View = binding.countDownButton
        countDownButton.setEnabled(true)
        ViewUtils.setClickListener(countDownButton) {
            zfbV.onLoginButtonClick(code)
            Unit
        }
    }

    /**
     * Every case returns a tag string and leaves the completer to be finished later by other code.
     */
    override fun i(completer: androidx.concurrent.futures.b_2.a_2<Any?>): Any? {
        when (kind) {
            0 -> {
                val zoomControl = target as n1
                val zoomState = payload as v1
                // Zoom work is posted to zoomControl.b instead of running on the calling thread;
                // h_2 gets the completer and the target zoom state.
                zoomControl.b.execute(h_2(1, zoomControl, completer, zoomState))
                return "setZoomRatio"
            }
            2 -> {
                initialize(completer)
                return "CameraX-initialize"
            }
            // Builds the picture-capture pipeline: pre-capture, then capture, then the result
            // handler, all on capture.t_2.
            3 -> {
                val capture = target as ImageCapture
                val request = payload as ImageCapture.g_2
                // B.f receives a j_2 wrapping the completer, run on the main-thread executor.
                capture.B.f(
                    j_2(completer, 0),
                    androidx.camera.core.impl.utils.executor.CameraXExecutors.mainThreadExecutor()
                )
                // Starts a fresh state with an empty capture result and all flags false; the kind
                // 1 apply branch and the i0 and n0 steps all read or change this one object.
                val state = ImageCapture.l_2()
                state.a = CameraCaptureResult.EmptyCameraCaptureResult()
                state.b = false
                state.c = false
                state.d = false
                val lockedFlashMode = capture.q
                // Checking and setting under the lock means only the first caller that finds q
                // null stores the current flash mode y().
                synchronized(lockedFlashMode) {
                    if (capture.q.get() == null) {
                        capture.q.set(capture.y())
                    }
                }
                val preCaptureFuture: com.google.common.util.concurrent.o<*>
                // When p is false and the flash mode is not 0, the wait for a capture result is
                // skipped with an already-made null future. Example: p false and y() = 2 skip it;
                // y() = 0 waits through l.d.
                if (!capture.p && capture.y() != 0) {
                    preCaptureFuture = androidx.camera.core.impl.utils.futures.f_2.d(null)
                } else {
                    val resultListener = androidx.camera.core.o0()
                    preCaptureFuture = capture.l.d(resultListener, 0L, null)
                }
                val futureChain = androidx.camera.core.impl.utils.futures.d_2.a(preCaptureFuture)
                // Kind 1 sends this step to the else branch of apply, which fills in the shared
                // state.
                val preCaptureStep = c1(1, capture, state)
                val preCaptureChain = androidx.camera.core.impl.utils.futures.f_2.g(
                    androidx.camera.core.impl.utils.futures.f_2.g(futureChain, preCaptureStep, capture.t_2),
                    androidx.camera.core.i0(capture, state),
                    capture.t_2
                )
                // The pre-capture chain's result is passed through j0(0) before the capture step
                // runs.
                val toVoid = androidx.camera.core.j0(0)
                val checkedChain = androidx.camera.core.impl.utils.futures.d_2.a(
                    androidx.camera.core.impl.utils.futures.f_2.g(
                        preCaptureChain,
                        androidx.camera.core.impl.utils.futures.e_2(toVoid),
                        capture.t_2
                    )
                )
                val captureStep = androidx.camera.core.h0(capture, request)
                val captureFuture = androidx.camera.core.impl.utils.futures.f_2.g(checkedChain, captureStep, capture.t_2)
                // n0 receives the state and the completer, so the outcome of the capture future
                // and the recorded flags reach the caller's future.
                androidx.camera.core.impl.utils.futures.f_2.a(
                    captureFuture,
                    androidx.camera.core.n0(capture, state, completer),
                    capture.t_2
                )
                val cancelTask = androidx.activity.PostedTask(captureFuture, 5)
                val executor = androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor()
                val cancellationFuture = completer.c
                // The cancel task is registered only when completer.c is non-null; otherwise
                // nothing is attached.
                if (cancellationFuture != null) {
                    cancellationFuture.v(cancelTask, executor)
                }
                return "takePictureInternal"
            }
            else -> {
                val reference = target as AtomicReference<Any?>
                val prefix = payload as String
                // Stores the completer so that code holding the reference can finish it later. The
                // tag is the prefix plus a suffix, so "Preview" becomes "Preview-Surface".
                reference.set(completer)
                return prefix + "-Surface"
            }
        }
    }

    /**
     * Kind 0 handles the review request and every other kind handles the sign-out result.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                val fragment = target as NPSFragment
                val manager = payload as com.google.android.play.core.review.b_2
                if (task.isSuccessful) {
                    val reviewInfo = task.result as ReviewInfo?
                    val activity: FragmentActivity? = fragment.activity
                    // The review flow starts only when the task succeeded, the fragment still has
                    // an activity, and the review info is non-null; otherwise it returns without a
                    // message.
                    if (activity != null && reviewInfo != null) {
                        val launchTask = manager.a(activity, reviewInfo)
                        launchTask.addOnCompleteListener(android.support.v4.media.DecoderSelectorAndConcatHelpers())
                        return
                    }
                    return
                }
                val exception = task.exception
                // A failed task is logged only when it carries an exception.
                if (exception != null) {
                    com.google.android.play.core.splitinstall.l0.J("MerchantLogger", "Error occured", exception)
                }
            }
            else -> {
                val callback = target as AccountHelper.Callback?
                val accountHelper = payload as AccountHelper
                // A failure is reported only when a callback was given, while success always calls
                // onSignedOut, with or without a callback.
                if (!task.isSuccessful) {
                    if (callback != null) {
                        callback.onFailure(LoginStatus.FAILURE_LOGOUT_LAST_ACCOUNT, task.exception)
                        return
                    }
                    return
                }
                accountHelper.onSignedOut()
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returns whatever handleMenuItemClick reports as the handled flag.
        return PaymentOptionsActivity.handleMenuItemClick(
            target as PaymentOptionsActivity,
            payload as PaymentOption,
            item
        )
    }

    /**
     * Uses only target; kind and payload are ignored.
     */
    override fun onRetryClicked() {
        (target as CommonsLoadMoreViewHolder).listener.retryLoadMore()
    }

    /**
     * Kind 0 checks the surfaces that were resolved for a capture session; every other kind runs
     * the pre-capture step of a picture capture.
     */
    override fun apply(input: Any?): com.google.common.util.concurrent.o<Any?> {
        when (kind) {
            0 -> {
                val session = target as e1
                val deferrableSurfaces = payload as List<*>
                val surfaces = input as List<*>
                androidx.camera.core.a1.a("SyncCaptureSessionBase", "[" + session + "] getSurface...done", null)
                val result: androidx.camera.core.impl.utils.futures.i_2<Any?>
                // The null check runs before the empty check, and deferrableSurfaces must line up
                // by index with surfaces. Example: [s0, null, s2] names deferrableSurfaces[1] in
                // the closed-surface error.
                if (surfaces.contains(null)) {
                    val surface = deferrableSurfaces[surfaces.indexOf(null)] as DeferrableSurface
                    val exception = DeferrableSurface.SurfaceClosedException("Surface closed", surface)
                    result = androidx.camera.core.impl.utils.futures.i_2.a_2<Any?>(exception)
                } else if (surfaces.isEmpty()) {
                    val exception = IllegalArgumentException("Unable to open capture session without surfaces")
                    result = androidx.camera.core.impl.utils.futures.i_2.a_2<Any?>(exception)
                } else {
                    result = androidx.camera.core.impl.utils.futures.f_2.d<Any?>(surfaces)
                }
                return result
            }
            else -> {
                val capture = target as ImageCapture
                val state = payload as ImageCapture.l_2
                val captureResult = input as CameraCaptureResult
                // The newest capture result replaces the empty one placed in the shared state by
                // i.
                state.a = captureResult
                // Autofocus is triggered only when p is set, the capture result's d() is
                // ON_MANUAL_AUTO and its b() is INACTIVE; state.c records that it was.
                if (capture.p && captureResult.d() == androidx.camera.core.impl.h_2.ON_MANUAL_AUTO
                    && state.a.b() == androidx.camera.core.impl.i_2.INACTIVE
                ) {
                    androidx.camera.core.a1.a("ImageCapture", "triggerAf", null)
                    state.c = true
                    capture.b().g().v(g_2(2), androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor())
                }
                // Flash mode 2 always skips pre-capture, mode 1 always continues, and mode 0
                // continues only when the result reports FLASH_REQUIRED; any other value throws
                // AssertionError.
                val flashMode = capture.y()
                if (flashMode != 0) {
                    if (flashMode != 1) {
                        if (flashMode != 2) {
                            throw AssertionError(capture.y())
                        }
                        return androidx.camera.core.impl.utils.futures.f_2.d(null)
                    }
                } else if (state.a.e() != androidx.camera.core.impl.g_2.FLASH_REQUIRED) {
                    return androidx.camera.core.impl.utils.futures.f_2.d(null)
                }
                // When z_2 is set, the torch path replaces the AE trigger, and it is skipped when
                // a camera exists and its d() reads 1.
                if (capture.z_2) {
                    val camera = capture.a()
                    if (camera != null && (camera.a().f().d() as Int) == 1) {
                        return androidx.camera.core.impl.utils.futures.f_2.d(null)
                    }
                    androidx.camera.core.a1.a("ImageCapture", "openTorch", null)
                    return androidx.concurrent.futures.b_2.a(androidx.camera.core.f0(0, capture, state))
                }
                androidx.camera.core.a1.a("ImageCapture", "triggerAePrecapture", null)
                // state.d records that the AE trigger ran, and its future is passed through j0(1)
                // before it is returned.
                state.d = true
                val aePrecaptureFuture = capture.b().a()
                val toVoid = androidx.camera.core.j0(1)
                val executor = androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor()
                return androidx.camera.core.impl.utils.futures.f_2.g(
                    aePrecaptureFuture,
                    androidx.camera.core.impl.utils.futures.e_2(toVoid),
                    executor
                )
            }
        }
    }
}
