/*
 * Bundles five unrelated deferred tasks into one Runnable. The constructor stores four untyped
 * arguments and a mode number, and run() picks a branch by that mode and casts the arguments back
 * to the types that branch needs. The branches report a failed image capture, release a preview
 * surface and clear its futures, forward a media load event, predict an app event for a clicked
 * view, hand a transport event to a backend, or show or hide a confetti animation. Instances share
 * nothing, and each must be built with arguments that fit its mode's casts, or run() throws
 * ClassCastException.
 */
package androidx.camera.core

import android.view.Surface
import android.view.View
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.R
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.popups.LottieHideListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.util.Locale
import java.util.logging.Logger
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class x0(first: Any?, second: Any?, third: Any?, fourth: Any?, mode: Int) : Runnable {

    // Constructor for the suggested-event prediction task
    constructor(viewData: JSONObject, buttonText: String, outer: com.facebook.appevents.suggestedevents.f_2, pathId: String) : this(viewData, outer, buttonText, pathId, 3)

    /**
     * Selects the branch run() takes; 0 to 4 have their own cases, and any other value, negatives
     * included, runs the confetti branch.
     */
    @JvmField
    val a: Int = mode

    /**
     * b to e hold the first to fourth constructor arguments as given; what each one means depends
     * on a.
     */
    @JvmField
    val b: Any? = first

    @JvmField
    val c: Any? = second

    @JvmField
    val d: Any? = third

    @JvmField
    val e: Any? = fourth

    override fun run() {
        when (this.a) {
            0 -> { // reports a failed image capture
                val y0error = this.b as y0
                val reason = this.c as y0.b_2
                val message = this.d as String?
                val cause = this.e as Throwable?
                val captureCallback = y0error.e as `ImageCapture$b`
                // Maps the reason's first enum constant (ordinal 0) to code 1 and every other
                // constant to code 0; for example, ordinal 2 gives code 0.
                val code = if (reason.ordinal != 0) 0 else 1
                captureCallback.`val$a`.a(ImageCaptureException(code, message, cause))
            }
            1 -> { // releases the surface once it is safe to do so
                val _this = this.b as androidx.camera.view.y
                val surface = this.c as Surface
                val pendingFuture = this.d as com.google.common.util.concurrent.o?
                val releaseFuture = this.e as o1?
                a1.a("TextureViewImpl", "Safe to release surface.", null)
                // The listener is called once and then cleared, so a later release does not call
                // it again.
                val surfaceListener: androidx.camera.view.o.a_2? = _this.l
                if (surfaceListener != null) {
                    (surfaceListener as androidx.camera.view.n).a()
                    _this.l = null
                }
                surface.release()
                // Each future is cleared only if the field still holds the very instance captured
                // when this task was made; the identity check keeps a newer future, stored in the
                // meantime, from being dropped.
                if (_this.g === pendingFuture) {
                    _this.g = null
                }
                if (_this.h === releaseFuture) {
                    _this.h = null
                }
            }
            2 -> { // forwards a media source event to its listener

                val dispatcher = this.b as MediaSourceEventListener.EventDispatcher
                val method = this.c as MediaSourceEventListener
                val loadEventInfo = this.d as androidx.media3.exoplayer.source.p
                val mediaLoadData = this.e as androidx.media3.exoplayer.source.t
                method.o(dispatcher.a, dispatcher.b, loadEventInfo, mediaLoadData)
            }
            3 -> { // predicts the app event for a clicked view

                val viewData = this.b as JSONObject
                val buttonText = this.d as String
                val outer: com.facebook.appevents.suggestedevents.f_2 = this.c as com.facebook.appevents.suggestedevents.f_2
                val pathId = this.e as String

                // The whole prediction is skipped when the crash shield flags the class;
                // Throwables from inside go to the shield instead of propagating.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.suggestedevents.f_2::class.java)) {
                    try {
                        // Ordinary exceptions from feature extraction or prediction are swallowed,
                        // so a failed prediction records nothing for pathId.
                        try {
                            val language = com.facebook.internal.e0.l(com.facebook.f_2.a())
                            // If the lookup returns null, the String cast throws, and the inner
                            // catch swallows that exception.
                            val lang = (language as String).lowercase(Locale.getDefault())
                            val viewFeature = com.facebook.appevents.suggestedevents.a_2.a(lang, viewData)
                            val textFeature =
                                com.facebook.appevents.suggestedevents.a_2.c(
                                    buttonText,
                                    outer.d,
                                    lang
                                )
                            // Without view features, no prediction is made and nothing is stored.
                            if (viewFeature != null) {
                                val dense = com.facebook.appevents.ml.c_2.f(
                                    com.facebook.appevents.ml.c_2.a_2.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(viewFeature),
                                    arrayOf(textFeature)
                                )
                                if (dense != null) {
                                    // The first element of the model output is taken as the
                                    // predicted event name.
                                    val predictedEvent = dense[0]
                                    // The prediction is stored for pathId whatever its value; only
                                    // a value other than "other" goes on, with the button text and
                                    // view features, to further processing.
                                    com.facebook.appevents.suggestedevents.b_2.a(pathId, predictedEvent)
                                    if (predictedEvent != "other") {
                                        com.facebook.appevents.suggestedevents.f_2.a_2.c(predictedEvent, buttonText, viewFeature)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.suggestedevents.f_2::class.java, e)
                    }
                }

            }
            4 -> { // hands the event to its transport backend and schedules it

                val action = this.b as com.google.android.datatransport.runtime.scheduling.a_2
                val context = this.c as TransportContext
                val callback = this.d as com.google.android.datatransport.h_2
                val event = this.e as EventInternal
                val logger: Logger = com.google.android.datatransport.runtime.scheduling.a_2.f
                try {
                    // The backend is looked up by the name returned from context.b(); null means
                    // none is registered under that name.
                    val transport: com.google.android.datatransport.runtime.backends.j_2? = action.c.f(context.b())
                    if (transport == null) {
                        val message = String.format("Transport backend '%s' is not registered", context.b())
                        logger.warning(message)

                        // The callback gets an IllegalArgumentException carrying the message that
                        // was logged, so the failure reaches the caller without any exception
                        // leaving run().
                        callback.e(IllegalArgumentException(message))
                    } else {
                        // The backend may return a different event, and the returned event, not
                        // the original, is what gets scheduled.
                        val newEvent = transport.a(event)
                        action.e.b(androidx.media3.exoplayer.analytics.f_2(action, context, newEvent))
                        // Success is signalled with null right after the work is passed to
                        // action.e.b.
                        callback.e(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback.e(e)
                }
            }
            else -> { // shows the success confetti animation
                val banner = this.b as Ref.ObjectRef<View?>
                val rootView = this.c as View
                val data = this.d as CustomAlertPopupData
                androidx.appcompat.app.FragmentAndLayoutHelpers.throwIfFailure(this.e)
                // The lookup result is kept in the shared ObjectRef, so later runs reuse the view
                // found the first time instead of searching rootView again.
                if (banner.element == null) {
                    banner.element = rootView.findViewById(R.id.success_confetti) as View?
                }
                val v = banner.element as ZLottieAnimationView?
                v?.setVisibility(View.VISIBLE)
                val animation: AnimationData? = data.overlayConfettiAnimation
                // A null animation and a null or empty URL both count as having no animation, and
                // the view, made visible just above, ends up GONE.
                if (animation != null && !animation.getUrl().isNullOrEmpty()) {
                    val viewSplash = banner.element as ZLottieAnimationView?
                    viewSplash?.setAnimationFromUrl(
                        data.overlayConfettiAnimation?.getUrl()
                    )
                    val lottie: LottieAnimationView? = banner.element as ZLottieAnimationView?
                    lottie?.h()
                    val listener = banner.element as ZLottieAnimationView?
                    listener?.a(LottieHideListener(banner as Ref.ObjectRef<ZLottieAnimationView?>))
                    val startLottie = banner.element as ZLottieAnimationView?
                    startLottie?.g()
                } else {
                    val confetti = banner.element as ZLottieAnimationView?
                    confetti?.setVisibility(View.GONE)
                }
            }
        }
    }

}
