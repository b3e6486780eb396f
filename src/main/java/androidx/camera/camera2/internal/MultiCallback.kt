/*
 * Routes callbacks from camera image readers, Firebase in-app messaging, the datatransport HTTP
 * backend, media3 players and track selection, and fragment or activity results into one class.
 * Each instance pairs a target object with a kind number. Every override casts target to the type
 * it expects, and methods with several branches pick one by kind. A kind only works with the
 * method whose branch expects it; any other pairing falls into that method's else branch and
 * usually fails with a ClassCastException on the target cast. Apart from the completer and image
 * fields it writes on its targets, the object keeps no state of its own between calls.
 */
package androidx.camera.camera2.internal

import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.camera.core.ImageCapture
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.BinarySearchSeeker
import com.application.services.partner.R
import com.application.services.partner.databinding.FragmentZfbVerifyOtpBinding
import com.application.services.partner.ui.snippet.ZVideoConfig
import com.application.services.partner.ui.viewinteractions.DownloadState
import com.application.services.partner.ui.viewinteractions.InAppUpdateController
import com.application.services.partner.utils.VideoFragment
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoFragment
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoResultCoroutine
import com.application.services.uikit.customviews.betterotp.OtpChangeListener
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.google.firebase.inappmessaging.internal.Logging
import com.google.firebase.inappmessaging.internal.`RateLimitProto$RateLimit`
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.internal.firebase.inappmessaging.v1.`CampaignProto$ThickContent`
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.v2.cartv2.HPCartActivityV3
import com.elsavo.app.v2.checkout.HPCheckoutDeliveryDetailsActivity
import com.elsavo.app.v2.credit.HPCreditFragment
import com.elsavo.app.v2.documents.HpUploadDetailsActivity
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.locationaccuracy.HpMapLocationActivity
import com.elsavo.app.v2.parchi.HPParchiImageActivity
import io.reactivex.Maybe
import io.reactivex.internal.operators.maybe.MaybeEmpty
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// Shared callback object; [kind] selects which behaviour runs against [target].
@Suppress("UNCHECKED_CAST")
class MultiCallback(@JvmField val target: Any, @JvmField val kind: Int) :
    androidx.concurrent.futures.b_2.c_2<Any?>, androidx.arch.core.util.a_2<Any?, Any?>,
    ImageCapture.h_2.b_2, androidx.fragment.app.r, androidx.media3.common.util.k_2.b_2<Any?>,
    androidx.media3.common.util.k_2.a_2<Any?>, DefaultTrackSelector.g_2.a_2<DefaultTrackSelector.b_2>,
    BinarySearchSeeker.c_2, OtpChangeListener, androidx.activity.result.a_2<Any?>,
    com.clevertap.android.sdk.task.e_2<Any?>, ShapeAppearanceModel.a_2, com.google.firebase.inject.a_2.a_3<Any?>,
    Continuation<Any?, Any?>, io.reactivex.functions.c_2<Any?, Any?>, androidx.camera.core.impl.e0.a_2,
    OnFailureListener, com.google.firebase.components.c_2<Any?>, io.reactivex.functions.b_2<Any?> {

    /**
     * Keeps only the last path segment of a display name so the copy in c() is created directly
     * inside the pictures directory. Backslashes become slashes first so both separators count:
     * "a\\b/c.jpg" gives "c.jpg". Null input, an empty segment, "." and ".." all give null, and
     * the caller then falls back to "logo".
     */
    private fun baseFileName(name: String?): String? {
        if (name == null) {
            return null
        }
        val base = File(name.replace('\\', '/')).name
        return if (base.isEmpty() || base == "." || base == "..") null else base
    }

    /**
     * Used by i() for kind 1. It locks on the m0 target's field a, so the null check and the store
     * cannot interleave with other code holding that lock. Under the lock it passes the message
     * and the "n is still null" condition to NavigationHelpers.O, stores the completer in n, and
     * returns a label string.
     */
    private fun attachCompleter(completer: androidx.concurrent.futures.b_2.a_2<Any?>): String {
        val session = target as m0
        synchronized(session.a) {
            io.perfmark.NavigationHelpers.O("Release completer expected to be null", session.n == null)
            session.n = completer
            return "Release[session=$session]"
        }
    }

    /**
     * Returns cornerSize unchanged when it is already an e_2. Otherwise it divides the value
     * cornerSize.a gives for the bounds by the shorter side of the bounds. For example, 12 on
     * 200x48 bounds gives an e_2 of 0.25. Zero-width or zero-height bounds divide by zero, which
     * for floats yields infinity or NaN rather than an exception.
     */
    override fun a(cornerSize: com.google.android.material.shape.c_2): com.google.android.material.shape.c_2 {
        val bounds = target as RectF
        return if (cornerSize is com.google.android.material.shape.e_2) {
            cornerSize
        } else {
            com.google.android.material.shape.e_2(cornerSize.a(bounds) / Math.min(bounds.width(), bounds.height()))
        }
    }

    override fun accept(t: Any?) {
        when (kind) {
            // The message is shown only when h's field d is set; otherwise the event is dropped
            // silently. The second argument is an m built from the seven fields of h.a, followed
            // by the message and trigger carried in the emitted f_2.
            0 -> {
                val h = target as com.google.firebase.inappmessaging.h_2
                val m = t as com.google.firebase.inappmessaging.model.f_2
                val display = h.d
                if (display != null) {
                    val message = m.a
                    val trigger = m.b
                    val r = h.a
                    display.displayMessage(
                        message,
                        com.google.firebase.inappmessaging.internal.m(
                            r.a, r.b, r.c, r.d, r.e, r.f, r.g, message, trigger
                        )
                    )
                }
            }

            // setResult on a TaskCompletionSource throws IllegalStateException if the task was
            // already completed, so each such instance should only see one emission.
            1 -> (target as TaskCompletionSource<Any?>).setResult(t)

            2 -> {
                val w = target as com.google.firebase.inappmessaging.internal.w
                val resp = t as FetchEligibleCampaignsResponse

                // save all the campaigns that were part of the response.
                val g = w.g
                // A HashSet removes duplicate ids. Each campaign contributes one id: from the
                // vanilla payload when payloadCase is VANILLA_PAYLOAD, and from the experimental
                // payload in every other case.
                val activeCampaignsFromBackend = HashSet<String>()
                for (c in resp.messagesList) {
                    activeCampaignsFromBackend.add(
                        if (c.payloadCase == `CampaignProto$ThickContent`.c_2.VANILLA_PAYLOAD)
                            c.vanillaPayload.campaignId
                        else c.experimentalPayload.campaignId
                    )
                }
                Logging
                    .a("Potential impressions to clear: $activeCampaignsFromBackend")
                // The id set goes, together with g, into a y action of kind 11. That action is
                // combined with the Maybe from g.a() in an f_2, and d() is called on the result.
                // Nothing here waits for the outcome.
                val maybe = g.a().b(com.google.firebase.inappmessaging.internal.r.c)
                val clearAction = androidx.media3.exoplayer.analytics.y(11, g, activeCampaignsFromBackend)
                io.reactivex.internal.operators.maybe.f_2(maybe, clearAction).d()
            }

            else -> {
                // Any other kind overwrites i.c with the shared empty Maybe, discarding whatever
                // value it held.
                val i = target as com.google.firebase.inappmessaging.internal.i0
                i.c = MaybeEmpty.a as Maybe<`RateLimitProto$RateLimit`>
            }
        }
    }

    override fun apply(input: Any?): Any? {
        when (kind) {
            // Kind 2 ignores the input and always returns the same target, so it works as a
            // constant function.
            2 -> {
                return target as androidx.camera.core.t
            }

            // Kind 16 sends one log request as an HTTP POST. It turns every outcome into a b_3 of
            // status code, redirect URL and a millisecond value parsed from the response. Failures
            // never throw out of this branch while writing the body; they become 500 or 400
            // results.
            16 -> {
                val backend = target as com.google.android.datatransport.cct.b_2
                val request = input as com.google.android.datatransport.cct.b_2.a_2
                val requestedUrl = request.a
                val tag = com.google.android.datatransport.runtime.logging.a_2.d("CctTransportBackend")
                // Log level 4 is Log.INFO, so the URL is logged only when INFO is enabled for the
                // derived tag.
                if (Log.isLoggable(tag, 4)) {
                    Log.i(tag, String.format("Making request to: %s", requestedUrl))
                }
                // Automatic redirects are switched off below, so 301, 302 and 307 reach the status
                // check further down and are returned with their Location header.
                val connection = request.a.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
                // backend's field g.
                connection.setConnectTimeout(30000)
                connection.setReadTimeout(backend.g)
                connection.setDoOutput(true)
                connection.setInstanceFollowRedirects(false)
                connection.setRequestMethod("POST")
                connection.setRequestProperty(
                    "User-Agent",
                    String.format("datatransport/%s android/", "3.3.0")
                )
                // The request body is gzip-compressed JSON. Advertising gzip in Accept-Encoding is
                // why the response may arrive compressed and is checked below.
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                // The API key header is added only when request.c is non-null.
                val apiKey = request.c
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // The use blocks close in reverse order. The GZIPOutputStream is closed first,
                    // which finishes the compressed data, and then the connection's output stream
                    // is closed. The JSON writer is built over a BufferedWriter from the four
                    // fields of the encoder's builder, and the flush pushes buffered text into the
                    // gzip stream before it closes.
                    connection.getOutputStream().use { outputStream ->
                        GZIPOutputStream(outputStream).use { gzipOutputStream ->
                            val encoder = backend.a
                            val logRequest = request.b
                            val writer = BufferedWriter(
                                OutputStreamWriter(
                                    gzipOutputStream
                                )
                            )
                            val builder = encoder.a
                            val jsonWriter = com.google.firebase.encoders.json.e_2(
                                writer,
                                builder.a,
                                builder.b,
                                builder.c,
                                builder.d
                            )
                            jsonWriter.h(logRequest)
                            jsonWriter.j()
                            jsonWriter.b.flush()
                        }
                    }
                } catch (e: ConnectException) {
                    // ConnectException and UnknownHostException both extend IOException, so they
                    // must be caught before the IOException clause. Here they become a 500 result
                    // with no redirect URL and 0 as the third value.
                    com.google.android.datatransport.runtime.logging.a_2.c(
                        "CctTransportBackend", "Couldn't open connection, returning with 500", e
                    )
                    return com.google.android.datatransport.cct.b_2.b_3(500, null, 0L)
                } catch (e: UnknownHostException) {
                    com.google.android.datatransport.runtime.logging.a_2.c(
                        "CctTransportBackend", "Couldn't open connection, returning with 500", e
                    )
                    return com.google.android.datatransport.cct.b_2.b_3(500, null, 0L)
                } catch (e: EncodingException) {
                    // An EncodingException from writing the body is reported as 400.
                    com.google.android.datatransport.runtime.logging.a_2.c(
                        "CctTransportBackend", "Couldn't encode request, returning with 400", e
                    )
                    return com.google.android.datatransport.cct.b_2.b_3(400, null, 0L)
                } catch (e: IOException) {
                    // Any other IOException raised while opening or writing the body is also
                    // reported as 400, with the same message used for encoding failures.
                    com.google.android.datatransport.runtime.logging.a_2.c(
                        "CctTransportBackend", "Couldn't encode request, returning with 400", e
                    )
                    return com.google.android.datatransport.cct.b_2.b_3(400, null, 0L)
                }
                // Reading responseCode waits for the server's status line. The two logged headers
                // only affect log output.
                val responseCode = connection.responseCode
                val statusTag = com.google.android.datatransport.runtime.logging.a_2.d("CctTransportBackend")
                if (Log.isLoggable(statusTag, 4)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                com.google.android.datatransport.runtime.logging.a_2.a(
                    "CctTransportBackend",
                    "Content-Type: %s",
                    connection.getHeaderField("Content-Type")
                )
                com.google.android.datatransport.runtime.logging.a_2.a(
                    "CctTransportBackend",
                    "Content-Encoding: %s",
                    connection.getHeaderField("Content-Encoding")
                )
                // Only these three redirect codes carry a URL, built from the Location header; 303
                // and 308 fall through to the non-200 branch.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val location = connection.getHeaderField("Location")
                    return com.google.android.datatransport.cct.b_2.b_3(responseCode, URL(location), 0L)
                }
                // Every other status, including other 2xx codes such as 204, returns with a null
                // URL and 0, and the body is not read.
                if (responseCode != 200) {
                    return com.google.android.datatransport.cct.b_2.b_3(responseCode, null, 0L)
                }
                // The body is wrapped in GZIPInputStream only when the server labels it gzip. The
                // parsed LogResponse's field a is returned as the third value, and both streams
                // are closed by the use blocks.
                connection.inputStream.use { inputStream ->
                    val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                    stream.use { responseStream ->
                        val nextRequestMillis =
                            LogResponse.a(BufferedReader(InputStreamReader(responseStream))).a
                        return com.google.android.datatransport.cct.b_2.b_3(
                            responseCode,
                            null,
                            nextRequestMillis
                        )
                    }
                }
            }

            20 -> {
                // Kind 20 is another constant function that returns its target.
                return target as `CampaignProto$ThickContent`
            }

            else -> {
                // Any other kind stores the given rate limit. A c_2 callable of kind 2 over i.a
                // and the rate limit is wrapped in a d_2 completable. That completable then goes
                // into an f_2 whose only non-empty hook is an f0 action of kind 21 carrying i and
                // the rate limit; every other slot gets the shared empty consumer or empty action.
                val i = target as com.google.firebase.inappmessaging.internal.i0
                val rateLimit = input as `RateLimitProto$RateLimit`
                val storage = i.a
                val writeCallable = com.clevertap.android.sdk.bitmap.c_2(2, storage, rateLimit)
                val writeCompletable = io.reactivex.internal.operators.completable.d_2(writeCallable)
                val onComplete = androidx.camera.core.f0(21, i, rateLimit)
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
        }
    }

    /**
     * Multiplies the time in microseconds by the seek map's field e, divides by 1,000,000, and
     * passes the product with the bounds 0 and j - 1 to t.j. For example, with e = 100 and j = 50,
     * a timeUs of 2,000,000 gives 200 with bounds 0 and 49. Multiplying before dividing keeps
     * precision but can overflow Long for very large inputs.
     */
    override fun b(timeUs: Long): Long {
        val seekMap = target as androidx.media3.extractor.r
        return androidx.media3.common.util.t.j(timeUs * seekMap.e / 1000000L, 0L, seekMap.j - 1L)
    }

    override fun c(t: Any?) {
        when (kind) {
            // Kind 13 handles the outcome of a photo capture. On true it puts photoFile's absolute
            // path, or null when photoFile is unset, under arg_photo_path. It hands the bundle
            // with the key pick_photo_request to the parent fragment manager's m0. It then
            // launches SelectPhotoResultCoroutine in the view lifecycle scope, which is cancelled
            // when the view is destroyed.
            13 -> {
                val fragment = target as SelectPhotoFragment
                val isCaptured = t as Boolean
                if (isCaptured) {
                    val bundle = Bundle()
                    bundle.putString("arg_photo_path", fragment.photoFile?.absolutePath)
                    fragment.parentFragmentManager.m0(bundle, "pick_photo_request")
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = SelectPhotoResultCoroutine(fragment, null)
                    )
                } else {
                    // The toast is shown only while the fragment still has a context. The text is
                    // read through ResourceUtils.mContext, not through that context.
                    val context = fragment.context
                    if (context != null) {
                        val string = ResourceUtils.mContext.resources
                            .getString(R.string.image_capture_cancelled)
                        ViewUtils.showToast(R.color.sushi_merchant_grey_800, context, string)
                    }
                }
            }

            15 -> {
                // Kind 15 forwards the ActivityResult unchanged to the stored lambda.
                val callback = target as (ActivityResult) -> Unit
                val result = t as ActivityResult
                callback.invoke(result)
            }

            22 -> {
                // Kind 22 reads an SMS retrieved by the Play services SMS API. It acts only when
                // the result's a equals -1, the value of Activity.RESULT_OK, and the data intent
                // is present.
                val fragment = target as HPValidateOTPFragment
                val result = t as ActivityResult
                if (result.a == -1) {
                    val data = result.b
                    if (data != null) {
                        // The first space-separated token is taken. "123456 is your code" yields
                        // "123456", while "Code 123456" yields "Code", which fails the numeric
                        // check so the PinView is left untouched. A token such as "-12345" also
                        // passes, since it parses as an Int and has six characters.
                        val smsMessage =
                            data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")

                        // Extract the 6-digit OTP code from the full SMS message
                        val otp = smsMessage?.split(" ")?.firstOrNull()

                        // If OTP is valid and correct length, update the PinView and hide its cursors
                        if (otp?.toIntOrNull() != null && otp.length == 6) {
                            fragment.binding!!.pinview.setValue(otp)

                            val otpPinView = fragment.binding!!.pinview
                            otpPinView.cursorVisible = false
                            // Cursors are hidden on the PinView and on each of its editTexts, so
                            // no inner field keeps a blinking cursor after auto-fill.
                            val views = otpPinView.editTexts
                            if (!views.isEmpty()) {
                                for (v in views) {
                                    v.isCursorVisible = false
                                }
                            }
                        }
                    }
                }
            }

            28 -> {
                // Kind 28 reacts only to result code 402. Missing extras default to 0.0, and a
                // null data intent passes null for both coordinates, with false as the third
                // argument.
                val activity = target as HpMapLocationActivity
                val result = t as ActivityResult
                if (result.a == 402) {
                    val data = result.b
                    val latitude = data?.getDoubleExtra("intent_latitude", 0.0)
                    val longitude = data?.getDoubleExtra("intent_longitude", 0.0)
                    activity.viewModel.updateLocation(latitude, longitude, false)
                }
            }

            else -> {
                // Any other kind copies a picked gallery image into the app's external pictures
                // directory and uploads that copy with source "gallery". A missing intent or URI
                // does nothing. Any exception from naming, copying or uploading is printed and
                // nothing else happens.
                val activity = target as HPParchiImageActivity
                val result = t as ActivityResult
                if (result.a == -1) {
                    val intent = result.b
                    if (intent != null) {
                        val data = intent.data
                        if (data != null) {
                            try {
                                val fileName = com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.displayName(activity, data)
                                val file = File(
                                    activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                                    baseFileName(fileName) ?: "logo"
                                )
                                val uri = Uri.fromFile(file)
                                com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.copyContent(activity, data, uri)
                                activity.viewModel.uploadDocumentApi(file, "gallery")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun d(imageReader: androidx.camera.core.impl.e0) {
        when (kind) {
            // Kind 0 acquires one image and completes the completer with it. When completer.a
            // returns false, nothing else received the image, so it is closed here. A null image
            // and an IllegalStateException from c() both fail the completer with an
            // IllegalStateException.
            0 -> {
                val completer = target as androidx.concurrent.futures.b_2.a_2<Any?>
                try {
                    val image = imageReader.c()
                    if (image != null) {
                        if (!completer.a(image)) {
                            image.close()
                        }
                    } else {
                        completer.b(IllegalStateException("Unable to acquire image"))
                    }
                } catch (e: IllegalStateException) {
                    completer.b(e)
                }
            }

            else -> {
                // Any other kind drains the reader under the lock on reader.a, and only while
                // reader.d is false. Each acquired image is stored in reader.i keyed by
                // image.E1().j(), and then reader.j() runs. The loop stops at the first null image
                // or once e() images were taken; with e() = 4 and six pending images, four are
                // taken. A failed acquire is logged and treated as null, and continue jumps to the
                // condition, so it also ends the loop.
                val reader = target as androidx.camera.core.b1
                synchronized(reader.a) {
                    if (!reader.d) {
                        var totalImages = 0
                        var image: androidx.camera.core.v0?
                        do {
                            image = try {
                                imageReader.g()
                            } catch (e: IllegalStateException) {
                                androidx.camera.core.a1.a("MetadataImageReader", "Failed to acquire next image.", e)
                                null
                            }
                            if (image == null) {
                                continue
                            }
                            totalImages++
                            reader.i.put(image.E1().j(), image)
                            reader.j()
                        } while (image != null && totalImages < imageReader.e())
                    }
                }
            }
        }
    }

    override fun e(provider: com.google.firebase.inject.b_2<Any?>) {
        // Delegates to AnalyticsDeferredProxy.a with the target and the provider that became
        // available.
        AnalyticsDeferredProxy.a(target as AnalyticsDeferredProxy, provider)
    }

    override fun g(
        trackGroup: androidx.media3.common.u,
        formatSupport: IntArray,
        rendererIndex: Int
    ): com.google.common.collect.e1<DefaultTrackSelector.b_2> {
        // Builds one b_2 per track index from 0 to trackGroup.a - 1, each with the same renderer
        // index and parameters and that track's formatSupport entry. For example, a group of 3
        // yields 3 entries. formatSupport must hold at least trackGroup.a values, or indexing
        // throws.
        val parameters = target as DefaultTrackSelector.Parameters
        val builder = ImmutableList.Builder<DefaultTrackSelector.b_2>()
        for (i in 0 until trackGroup.a) {
            builder.c(DefaultTrackSelector.b_2(rendererIndex, trackGroup, i, parameters, formatSupport[i]))
        }
        return builder.i()
    }

    override fun h(listener: Any?, flags: FlagSet) {
        // Wraps the flags in Player.a_2 and delivers them to the listener along with the player's
        // field f.
        val player = target as androidx.media3.exoplayer.b0
        val playerListener = listener as Player.b_2
        val events = Player.a_2(flags)
        playerListener.onEvents(player.f, events)
    }

    override fun i(completer: androidx.concurrent.futures.b_2.a_2<Any?>): Any {
        when (kind) {
            0 -> {
                // Kind 0 runs a c_2 task of kind 1 over the camera and completer on the camera's
                // executor c. The label is returned at once, before the task runs.
                val camera = target as m
                val precaptureTask = androidx.asynclayoutinflater.view.c_2(1, camera, completer)
                camera.c.execute(precaptureTask)
                return "triggerAePrecapture"
            }

            1 -> return attachCompleter(completer)

            else -> {
                // Any other kind stores the completer in reader.k under the reader's lock, so code
                // holding the same lock sees either no completer or this one.
                val reader = target as androidx.camera.core.d1
                synchronized(reader.a) {
                    reader.k = completer
                    return "ProcessingImageReader-close"
                }
            }
        }
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            7 -> {
                // Kind 7 reports the captured TrackSelectionParameters to a player listener.
                val parameters = target as TrackSelectionParameters
                (listener as Player.b_2).onTrackSelectionParametersChanged(parameters)
            }

            else -> {
                // Any other kind passes the captured event time to p0 on an analytics listener.
                val eventTime = target as androidx.media3.exoplayer.analytics.b_2.a_2
                (listener as androidx.media3.exoplayer.analytics.b_2).p0(eventTime)
            }
        }
    }

    override fun j(bundle: Bundle?, requestKey: String) {
        when (kind) {
            5 -> {
                (target as (String, Bundle?) -> Unit).invoke(requestKey, bundle)
            }

            12 -> {
                // Kinds 12, 23 and 26 use bundle!!, so a null bundle throws NullPointerException.
                // A missing parcelable is simply ignored.
                val fragment = target as VideoFragment
                val zVideoConfig = bundle!!.getParcelable<ZVideoConfig>("video")
                if (zVideoConfig != null) {
                    fragment.loadVideo(zVideoConfig.getVideoData())
                }
            }

            23 -> {
                val activity = target as HPCartActivityV3
                val ctaAction = bundle!!.getParcelable<CTAAction>("fragment_result_data_key")
                if (ctaAction != null) {
                    activity.viewModel.handleCtaAction(ctaAction)
                }
            }

            24 -> {
                // Kinds 24 and the else branch read with safe calls and pass the CTAAction on even
                // when it is null, so the view model must accept null.
                val activity = target as HPCheckoutDeliveryDetailsActivity
                val ctaAction = bundle?.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
                activity.viewModel.handleCtaAction(ctaAction)
            }

            25 -> {
                val fragment = target as HPCreditFragment
                // Kind 25 ignores the bundle and key and only refreshes the credit data.
                fragment.viewModel.refreshData()
            }

            26 -> {
                val activity = target as HpUploadDetailsActivity
                val ctaAction = bundle!!.getParcelable<CTAAction>("fragment_shop_result_data_key")
                if (ctaAction != null) {
                    activity.viewModel.handleCtaAction(ctaAction)
                }
            }

            else -> {
                // The else branch passes an empty string as the second argument to
                // handleCtaAction.
                val fragment = target as HPListingFragment
                val action = bundle?.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
                fragment.viewModel.handleCtaAction(action, "")
            }
        }
    }

    override fun k(container: com.google.firebase.components.q): Any? {
        return when (kind) {
            // Kind 0 returns the target as the component instance without looking at the
            // container. Other kinds build it through FirebaseInAppMessagingRegistrar.a.
            0 -> target
            else -> FirebaseInAppMessagingRegistrar.a(target as FirebaseInAppMessagingRegistrar, container)
        }
    }

    override fun onChange() {
        val binding = target as FragmentZfbVerifyOtpBinding
        // Submit is enabled only at exactly six characters. A null value, five characters or seven
        // characters all disable it, and it is recomputed on every change.
        val otpValue = binding.etOTP.getOtpValue()
        val isComplete = otpValue != null && otpValue.length == 6
        binding.btnSubmit.isEnabled = isComplete
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            // Kinds 0 and 1 only log the exception under their own tag.
            0 -> com.google.android.play.core.splitinstall.l0.J("ZFBVerifyOTPFragment", "Error occured", e)

            1 -> com.google.android.play.core.splitinstall.l0.J("OtpVerificationBottomSheet", "Error occured", e)

            2 -> {
                // Kind 2 marks the in-app update download as FAILED.
                val handler = target as InAppUpdateController
                handler.setUpdateState(DownloadState.FAILED)
            }

            else -> RemoteConfigManager.b(target as RemoteConfigManager, e)
        }
    }

    override fun onSuccess(result: Any?) {
        // Ignores the result and calls b() on the k_2's field g.
        val manager = target as com.clevertap.android.sdk.inbox.k_2
        manager.g.b()
    }

    override fun then(task: Task<Any?>): Any? {
        // Delegates to SessionReportingCoordinator.a and returns whatever it produces for the
        // completed task.
        return SessionReportingCoordinator.a(target as SessionReportingCoordinator, task)
    }
}
