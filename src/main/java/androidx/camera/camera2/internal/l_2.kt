/*
 * Runs one of many unrelated small jobs as a Runnable: the selector a picks a branch, and b and c
 * carry that branch's receiver and argument, each cast to the type the branch expects. Most
 * branches forward c to a method on b, or act on both, and then return. The strict-mode branch and
 * branch 12 end by throwing. Any value of a not matched by 0 through 28, including negatives,
 * reaches the final branch. A b or c of the wrong type for the chosen a fails with
 * ClassCastException at the cast.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaCodec
import android.os.Bundle
import android.util.Log
import android.view.Surface
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.core.impl.SessionConfig
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.Violation
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.Resource
import com.application.services.partner.databinding.FooterHeaderBinding
import com.application.services.partner.screens.contactdetailszfb.view.ManageContactDetailsFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.NotificationSubscriptionScrollTask
import com.application.services.partner.ui.fragments.NotificationsFragment
import com.application.services.partner.ui.fragments.SessionExpiredFragment
import com.application.services.partner.utils.photoshoot.ui.fragment.MultiPhotoPreviewFragment
import com.application.services.uikit.customviews.MaterialDialog
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.google.firebase.abt.AbtException
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.inappmessaging.ExperimentPayloadProto
import com.google.firebase.inappmessaging.internal.Logging
import java.util.Date
import kotlinx.coroutines.Dispatchers

/**
 * The selector and both operands are read-only JvmField properties, fixed at construction and read
 * directly from Java callers.
 */
class l_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {
    /**
     * Exactly one branch runs per call; nothing is kept between calls except the three constructor
     * values.
     */
    override fun run() {
        when (a) {
            0 -> {
                val target0 = b as m
                val payload0 = c as androidx.concurrent.futures.b_2.a_2
                target0.i.g(payload0)
                return
            }
            // Listeners whose a(result) returns true are gathered first and removed afterwards,
            // because removing from the HashSet while iterating it would throw
            // ConcurrentModificationException. Example: with listeners {x, y} where only x returns
            // true, matched is {x} and the set is left holding {y}.
            1 -> {
                val target1 = b as m.b_2
                val payload1 = c as TotalCaptureResult
                val matched = HashSet<m.c_2>()
                val listeners = target1.a as HashSet<m.c_2>
                for (listener in listeners) {
                    if (listener.a(payload1)) {
                        matched.add(listener)
                    }
                }
                if (!matched.isEmpty()) {
                    listeners.removeAll(matched)
                }
                return
            }
            2 -> {
                val target2 = b as SessionConfig.b_2
                target2.onError()
                return
            }
            3 -> {
                // The surface is released before the SurfaceTexture it was created from.
                val surface = b as Surface
                val surfaceTexture = c as SurfaceTexture
                surface.release()
                surfaceTexture.release()
                return
            }
            4 -> {
                val target4 = b as Preview.b_2
                val payload4 = c as androidx.camera.core.o1
                // The same object is cast a second time, so b must be both a Preview.b_2 and a
                // PreviewView.a, or this cast fails.
                val target5 = target4 as PreviewView.a
                val payload5 = payload4
                target5.a(payload5)
                return
            }
            5 -> {
                val target6 = b as androidx.core.util.a_2<androidx.camera.core.f_2>
                val payload6 = c as Surface
                // Hands the consumer a new f_2 built from the constant 4 and the surface.
                target6.accept(androidx.camera.core.f_2(4, payload6))
                return
            }
            6 -> {
                val videoCapture = b as VideoCapture
                val savedCallback = c as VideoCapture.a_2
                // Set from the result of B(outIndex) while draining; once true, both loops stop
                // and the stop sequence below runs.
                var endOfStream = false
                while (true) {
                    if (endOfStream) {
                        break
                    }
                    if (!videoCapture.H) {
                        break
                    }
                    // Clearing H here makes the buffer queued below carry
                    // BUFFER_FLAG_END_OF_STREAM, and the next pass of the outer loop then ends at
                    // the H check.
                    if (videoCapture.o.get()) {
                        videoCapture.o.set(false)
                        videoCapture.H = false
                    }
                    val codec = videoCapture.y ?: continue
                    if (videoCapture.F == null) {
                        continue
                    }
                    // Feed the audio data to the encoder.
                    val bufferIndex = codec.dequeueInputBuffer(-1)
                    if (bufferIndex >= 0) {
                        val buffer = videoCapture.y.getInputBuffer(bufferIndex)!!
                        buffer.clear()
                        val audioRead = videoCapture.F.read(buffer, videoCapture.G)
                        // Only reads with a positive byte count are queued; a read of zero or an
                        // error code leaves the dequeued buffer unqueued.
                        if (audioRead > 0) {
                            videoCapture.y.queueInputBuffer(
                                bufferIndex,
                                0,
                                audioRead,
                                System.nanoTime() / 1000L,
                                if (videoCapture.H) 0 else MediaCodec.BUFFER_FLAG_END_OF_STREAM
                            )
                        }
                    }

                    // Retrieve the encoded data from the encoder and send to muxer.
                    var outIndex: Int
                    while (true) {
                        outIndex =
                            videoCapture.y.dequeueOutputBuffer(videoCapture.q, 0L)
                        endOfStream = when (outIndex) {
                            MediaCodec.INFO_TRY_AGAIN_LATER -> {
                                break
                            }
                            // On a format change the audio track is added to muxer A under lock m.
                            // The muxer is started and B is set only once both D and C hold
                            // nonnegative track indices, so the check and the start run together
                            // under that lock.
                            MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                                synchronized(videoCapture.m) {
                                    videoCapture.D =
                                        videoCapture.A.addTrack(videoCapture.y.outputFormat)
                                    if (videoCapture.D >= 0 && videoCapture.C >= 0) {
                                        videoCapture.B = true
                                        videoCapture.A.start()
                                    }
                                }
                                false
                            }
                            else -> {
                                // For any other index, including a real output buffer, B(outIndex)
                                // handles the buffer and returns whether end of stream was
                                // reached.
                                videoCapture.B(outIndex)
                            }
                        }
                        // A negative index, such as the format-change case, ends this drain pass,
                        // and the outer loop goes back to feeding input.
                        if (outIndex < 0 || endOfStream) {
                            break
                        }
                    }
                }
                // Each stop has its own try, so a failing recorder stop is reported to
                // savedCallback and the encoder is still stopped.
                try {
                    androidx.camera.core.a1.c("VideoCapture", "audioRecorder stop")
                    videoCapture.F.stop()
                } catch (e: IllegalStateException) {
                    savedCallback.b(1, "Audio recorder stop failed!", e)
                }
                try {
                    videoCapture.y.stop()
                } catch (e2: IllegalStateException) {
                    savedCallback.b(1, "Audio encoder stop failed!", e2)
                }
                androidx.camera.core.a1.c("VideoCapture", "Audio encode thread end")
                // Marks the thread as finished only after both stops have been attempted.
                videoCapture.n.set(true)
                return
            }
            7 -> {
                val target8 = b as PreviewView.a
                val payload8 = c as androidx.camera.core.o1
                target8.`this$0`.R.a(payload8)
                return
            }
            8 -> {
                val name = b as String
                val target9 = c as Violation
                // The violation is logged and then thrown on whatever thread runs this Runnable,
                // so the run ends with that exception.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + name, target9)
                throw target9
            }
            9 -> {
                val eventDispatcher = b as androidx.media3.exoplayer.audio.g_2.a_2
                val exception = c as DecoderCounters
                synchronized(exception) {}
                eventDispatcher.b.L(exception)
                return
            }
            10 -> {
                val eventDispatcher = b as androidx.media3.exoplayer.audio.g_2.a_2
                val exception2 = c as Exception
                eventDispatcher.b.e(exception2)
                return
            }
            11 -> {
                val listener = b as AudioSink.b_2
                val configChange = c as AudioSink.a_2
                // Passes the configuration change straight to the listener's d.
                listener.d(configChange)
                return
            }
            12 -> {
                val mediaSource = b as AdsMediaSource
                throw NullPointerException()
            }
            13 -> {
                val target12 = b as androidx.media3.exoplayer.video.b_2.g_2
                val payload12 = c as androidx.media3.exoplayer.video.o
                payload12.b()
                return
            }
            14 -> {
                val target13 = b as androidx.media3.exoplayer.video.n.a_2
                val payload13 = c as DecoderCounters
                target13.b.w(payload13)
                return
            }
            15 -> {
                val target14 = b as androidx.media3.exoplayer.video.n.a_2
                val payload14 = c as androidx.media3.common.z
                target14.b.onVideoSizeChanged(payload14)
                return
            }
            16 -> {
                val target15 = b as androidx.work.impl.n0
                val payload15 = c as com.google.common.util.concurrent.o
                // Cancels payload15, allowing interruption, only when target15.X.a is an a_2.b_2;
                // otherwise the future is left alone.
                if (target15.X.a is androidx.work.impl.utils.futures.a_2.b_2) {
                    payload15.cancel(true)
                }
                return
            }
            17 -> {
                val resource = b as Resource<*>
                val fragment = c as ManageContactDetailsFragment
                // Null data or a null adapter does nothing. Otherwise the pair's second value,
                // which may be any Number, becomes the position passed to removeItem; for example,
                // Pair(x, 3) removes the item at 3.
                val data = resource.data as Pair<*, *>?
                if (data != null) {
                    val second = (data.second as Number).toInt()
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        adapter.removeItem(second)
                    }
                }
                return
            }
            18 -> {
                val target17 = b as TabbedMainActivity
                val payload17 = c as ErrorDisplayData
                // Shows SessionExpiredFragment unless the entry J(count - 1) is already named
                // "SessionExpiredFragment", so repeated errors do not stack copies. Example: a
                // count of 0 always shows it, while a count of 2 whose entry 1 carries that name
                // shows nothing.
                val backStackEntryCount = target17.getSupportFragmentManager().K()
                if (backStackEntryCount == 0 || target17.getSupportFragmentManager()
                        .J(backStackEntryCount - 1).getName() != "SessionExpiredFragment"
                ) {
                    val instance: Fragment = SessionExpiredFragment()
                    val bundle = Bundle()
                    // The error data reaches the new fragment only through its arguments bundle,
                    // under "arg_error_display_data".
                    bundle.putParcelable("arg_error_display_data", payload17)
                    instance.arguments = bundle
                    target17.showFragment(instance)
                }
                return
            }
            19 -> {
                val target18 = b as NotificationsFragment
                val payload18 = c as Resource<*>
                (target18.scrollToViewType.value as Int?)?.let {
                    val viewModel = target18.viewModel
                    val positiveValue =
                        if (it <= 0 || viewModel == null || viewModel.isActive) null else it
                    positiveValue?.let {
                        val viewLifecycleOwner = target18.viewLifecycleOwner
                        // The task runs in the view lifecycle's scope on Dispatchers.Default, with
                        // the payload and the fragment passed to
                        // NotificationSubscriptionScrollTask.
                        val lifecycleScope = com.google.android.play.core.splitinstall.l0.lifecycleScopeOf(viewLifecycleOwner)
                        kotlinx.coroutines.g_2.g(
                            lifecycleScope,
                            Dispatchers.Default,
                            null,
                            NotificationSubscriptionScrollTask(payload18, target18, null),
                            2
                        )
                    }
                    return
                }
                return
            }
            20 -> {
                val footerHeaderBinding = b as FooterHeaderBinding
                val target0 = c as MultiPhotoPreviewFragment
                (footerHeaderBinding.scrollView as ViewPager2).e(target0.currentPhotoIndex(), false)
                return
            }
            21 -> {
                val target21 = b as Fragment
                val payload19 = c as MaterialDialog
                val activity = target21.getActivity()
                // The dialog is dismissed only while the host activity exists, is not finishing
                // and the dialog is showing; in every other case nothing happens.
                if (activity != null && !activity.isFinishing() && payload19.isShowing()) {
                    payload19.dismiss()
                    return
                }
                return
            }
            22 -> {
                val context = b as Context
                val logger = c as com.facebook.appevents.i_2
                val bundle = Bundle()
                // Record which SDK kits are present on the classpath.
                val arrayOfStrings2 = arrayOf(
                    "com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                    "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val arrayOfStrings3 = arrayOf(
                    "core_lib_included", "login_lib_included", "share_lib_included",
                    "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                    "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                    "billing_client_lib_included", "billing_service_lib_included"
                )
                val size = arrayOfStrings2.size
                var bitmask = 0
                var i = 0
                while (i < size) {
                    val string = arrayOfStrings2[i]
                    val string2 = arrayOfStrings3[i]
                    try {
                        // Each class that loads sets its key to 1 and sets bit i. Example: if only
                        // the first and third classes load, the mask is 1 | 4 = 5.
                        Class.forName(string)
                        bundle.putInt(string2, 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (e: ClassNotFoundException) {
                    }
                    i++
                }
                // A mode of 0 is Context.MODE_PRIVATE.
                val prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The event is logged only when the mask differs from the stored one, so it fires
                // once for each change in the set of present classes. Because the stored default
                // is 0, no event fires when none of the classes load.
                if (prefs.getInt("kitsBitmask", 0) != bitmask) {
                    prefs.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.f("fb_sdk_initialize", bundle)
                }
                return
            }
            23 -> {
                val target25 = b as Int
                val payload25 = c as List<Map<String, Any>>
                // Acts only when n reports false for f_2.a and true for f_2.b on target25.
                if (!kotlin.collections.m.n(com.facebook.appevents.cloudbridge.f_2.a, target25)
                    && kotlin.collections.m.n(com.facebook.appevents.cloudbridge.f_2.b, target25)
                ) {
                    // Counter e limits how often events are put back. Example: at e = 4 the
                    // payload is prepended and e becomes 5, and the next call clears the list and
                    // resets e to 0.
                    if (com.facebook.appevents.cloudbridge.f_2.e >= 5) {
                        com.facebook.appevents.cloudbridge.f_2.b().clear()
                        com.facebook.appevents.cloudbridge.f_2.e = 0
                    } else {
                        // addAll at index 0 puts the payload ahead of the entries already queued.
                        com.facebook.appevents.cloudbridge.f_2.b().addAll(0, payload25)
                        com.facebook.appevents.cloudbridge.f_2.e++
                    }
                }
                return
            }
            24 -> {
                val target27 = b as InAppPurchaseBillingClientWrapper
                val payload27 = c as Runnable
                // The call is skipped entirely when crashshield's b reports true for the wrapper
                // class, and any Throwable it raises is handed to crashshield's a rather than
                // propagated.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(InAppPurchaseBillingClientWrapper::class.java)) {
                    try {
                        // The set r is copied into a new ArrayList, so d receives a snapshot.
                        target27.d(ArrayList(target27.r), payload27)
                    } catch (th: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(InAppPurchaseBillingClientWrapper::class.java, th)
                    }
                }
                return
            }
            25 -> {
                val str = b as String
                val str2 = c as String
                // An empty float array is passed along with the two strings.
                com.facebook.appevents.suggestedevents.f_2.a_2.c(str, str2, FloatArray(0))
                return
            }
            26 -> {
                val target26 = b as com.google.android.material.datepicker.c_2
                val payload44 = c as String
                val textInputLayout = target26.a
                val context3 = textInputLayout.getContext()
                // The error text has three lines: the invalid-format message, the expected
                // pattern, and an example date.
                val string16 = context3.getString(R.string.mtrl_picker_invalid_format)
                val format = String.format(
                    context3.getString(R.string.mtrl_picker_invalid_format_use),
                    payload44.replace(' ', '\u00a0')
                )
                val string17 = context3.getString(R.string.mtrl_picker_invalid_format_example)
                textInputLayout.setError(
                    string16 + "\n" + format + "\n" + String.format(
                        string17,
                        target26.c.format(
                            Date(com.google.android.material.datepicker.y.h().getTimeInMillis())
                        ).replace(' ', '\u00a0')
                    )
                )
                // a() is called after the error text is set.
                target26.a()
                return
            }
            27 -> {
                val command = b as Runnable
                val completer = c as com.google.firebase.concurrent.g_2.b_2
                // Success completes the completer's outer object with null through p, and any
                // Exception goes to q. Errors are not caught and propagate.
                try {
                    command.run()
                    (completer as com.google.firebase.concurrent.g_2.a).`this$0`.p(null)
                } catch (e: Exception) {
                    (completer as com.google.firebase.concurrent.g_2.a).`this$0`.q(e)
                }
                return
            }
            28 -> {
                val crashlyticsCore = b as CrashlyticsCore
                val map = c as Map<String, String>
                CrashlyticsCore.i(crashlyticsCore, map)
                return
            }
            else -> {
                val target30 = b as com.google.firebase.inappmessaging.internal.a_2
                val payload33 = c as ExperimentPayloadProto.ExperimentPayload
                try {
                    Logging.a("Updating active experiment: " + payload33.toString())
                    val abtIntegrationHelper = target30.a
                    val experimentPayload = com.google.firebase.abt.a_2(
                        payload33.experimentId,
                        payload33.variantId,
                        payload33.triggerEvent,
                        Date(payload33.experimentStartTimeMillis),
                        payload33.triggerTimeoutMillis,
                        payload33.timeToLiveMillis
                    )
                    abtIntegrationHelper.d()
                    com.google.firebase.abt.a_2.d(experimentPayload.c())
                    val mutableListOf = mutableListOf<Any?>(
                        com.google.firebase.abt.a_2.a(
                            experimentPayload.c().apply {
                                // triggerEvent is removed from the map built for a_2.a, after d
                                // has been given the result of its own c() call.
                                remove("triggerEvent")
                            }),
                    )
                    abtIntegrationHelper.a(mutableListOf)
                } catch (e: AbtException) {
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" + e.message
                    )
                }
                return
            }
        }
    }
}
