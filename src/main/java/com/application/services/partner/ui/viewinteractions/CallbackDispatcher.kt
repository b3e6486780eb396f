/*
 * Routes callbacks from many listener interfaces to the object held in target: task failures and
 * continuations, Rx consumers and predicates, deferred component handlers, activity and fragment
 * results, view clicks, frame metrics and mapping functions. Each interface method switches on
 * kind and casts target to the type that branch expects, so a kind value only has meaning for the
 * interface the instance is registered under. A kind that no branch names falls into that method's
 * else branch, whose cast throws ClassCastException if target has a different type. Both
 * properties are read-only; every state change happens on target.
 */
package com.application.services.partner.ui.viewinteractions

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentResultListener

import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallCompleteListener
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.bumptech.glide.Glide
import com.bumptech.glide.util.Executors
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inappmessaging.internal.RateLimitProto.RateLimit
import com.google.firebase.inappmessaging.internal.g0
import com.google.firebase.inappmessaging.internal.i0
import com.google.firebase.encoders.DataEncoder
import com.google.gson.reflect.TypeToken
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.onboarding.BitmapLoadTarget
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup
import com.elsavo.app.v2.cartv2.HPCartActivityV3
import com.elsavo.app.v2.credit.HPCreditFragment
import com.elsavo.app.v2.creditpayment.HPCreditPaymentFragment
import com.elsavo.app.v2.documents.HpGstDetailsActivity
import com.elsavo.app.v2.documents.HpUploadDetailsActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.offers.HpOffersFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsFragment
import com.elsavo.app.v2.parchi.HPParchiImageActivity
import com.elsavo.app.v2.paymentv2.HPPaymentV2Activity
import com.elsavo.app.v2.popup.widgetbottomsheet.WidgetBottomSheet
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Fragment
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.utilities.LocationHelper
import com.zomato.android.zcommons.genericformbottomsheet.HistogramProgressData
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

import io.reactivex.Maybe

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel
import payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel

/**
 * Shared callback object for many listener interfaces; [kind] selects what is done with [target].
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : OnFailureListener, com.google.firebase.inject.Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>,
    io.reactivex.functions.Predicate<Any?>, com.google.android.datatransport.Transformer<Any?, Any?>, FragmentResultListener,
    androidx.activity.result.ActivityResultCallback<Any?>, ViewClickListener, androidx.metrics.performance.JankStats.OnFrameListener,
    androidx.arch.core.util.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?>
{
    /**
     * Kind 0 marks the in-app update as failed, kind 1 maps a split-install failure to an install
     * state on the feature manager, and any other kind forwards the exception to a Maybe emitter.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> (target as InAppUpdateController).setUpdateState(DownloadState.FAILED)
            1 -> {
                val mgr = target as DynamicFeatureManager
                (e as? SplitInstallException)?.let { exception ->
                    when (exception.errorCode) {
                        // A network error is posted as NetworkError carrying the features that
                        // were still pending.
                        SplitInstallErrorCode.NETWORK_ERROR -> {
                            mgr.postStatus(FeatureInstaller.InstallState.NetworkError(mgr.pendingFeatures))
                        }
                        // When the install-session limit is hit, no status is posted here; a
                        // FeatureInstallCompleteListener built with the manager is attached to the
                        // current session-states task instead.
                        SplitInstallErrorCode.ACTIVE_SESSIONS_LIMIT_EXCEEDED -> {
                            mgr.splitInstallManager.sessionStates.addOnCompleteListener(
                                FeatureInstallCompleteListener(mgr)
                            )
                        }
                        else -> {
                            // Every other error code is posted as Failed with the raw code and the
                            // pending feature list.
                            mgr.postStatus(
                                FeatureInstaller.InstallState.Failed(
                                    exception.errorCode,
                                    mgr.pendingFeatures
                                )
                            )
                            mgr.flushDeferred()
                        }
                    }
                }
                // Runs for every kind-1 failure, whichever branch above was taken, including
                // non-split exceptions.
                mgr.flushDeferred()
                e.printStackTrace()
            }
            else -> (target as io.reactivex.MaybeEmitter<*>).apply {
                onError(e)
                onComplete()
            }
        }
    }

    /**
     * Kind 0 stores the fetched campaigns response on field d of target; any other kind wraps the
     * RateLimit in Maybe.just and assigns it to field c. A value of the wrong type throws
     * ClassCastException.
     */
    @Throws(Exception::class)
    override fun accept(t: Any?) {
        when (kind) {
            0 -> (target as com.google.firebase.inappmessaging.internal.e_2).d =
                t as FetchEligibleCampaignsResponse
            else -> (target as i0).c = Maybe.just(t as RateLimit)
        }
    }

    // A cached response is valid until its expiry time, or for one day after the cache file was written.
    override fun test(t: Any): Boolean {
        // Both casts throw if the predicate is attached to a stream of any other type.
        val cacheClient = target as com.google.firebase.inappmessaging.internal.e_2
        val response = t as FetchEligibleCampaignsResponse
        val expirationEpochTimestampMillis = response.expirationEpochTimestampMillis
        val now = cacheClient.c.a()
        val file = File(cacheClient.b.applicationContext.filesDir, "fiam_eligible_campaigns_cache_file")
        // A nonzero expiration in the response takes priority over the file age. Example:
        // expiration 5000 with now at 4000 passes; with now at 6000 it fails.
        if (expirationEpochTimestampMillis != 0L) {
            return now < expirationEpochTimestampMillis
        }
        // With no expiration and no cache file there is nothing to age against, so the response
        // counts as valid.
        if (!file.exists()) {
            return true
        }
        // The one-day window starts at the file's last-modified time. Example: written at T, the
        // response stays valid while now is below T + 86,400,000 ms.
        return now < TimeUnit.DAYS.toMillis(1L) + file.lastModified()
    }

    @Throws(Throwable::class)
    override fun then(input: Task<Any?>): Any? = when (kind) {
        // On success the task result is handed to the continuation and its return value is
        // returned. A failed task becomes a new failed task with the same exception, and a task
        // with no exception becomes a canceled task.
        2 -> (target as SuccessContinuation<Any?, Any?>).let { if (input.isSuccessful) it.then(input.result) else input.exception?.let { e -> com.google.android.gms.tasks.Tasks.forException<Any?>(e) } ?: com.google.android.gms.tasks.Tasks.forCanceled<Any?>() }
        else -> with(target) {
            // getResult(IOException::class.java) rethrows an IOException failure as-is; other
            // failures surface as RuntimeExecutionException. A null bundle is reported as
            // SERVICE_NOT_AVAILABLE.
            val bundle = input.getResult(IOException::class.java) as Bundle?
                ?: throw IOException("SERVICE_NOT_AVAILABLE")
            // Lookup order matters: registration_id is returned first, then unregistered. The
            // error key is read only when both are missing; "RST" becomes INSTANCE_ID_RESET, and
            // any other error text is thrown as the exception message.
            bundle.getString("registration_id") ?:
            bundle.getString("unregistered") ?:
            bundle.getString("error").let { errorMessage ->
                when {
                    "RST" == errorMessage -> throw IOException("INSTANCE_ID_RESET")
                    null != errorMessage -> throw IOException(errorMessage)
                    else -> {
                        // The fresh Throwable adds a stack trace to the log line. The whole bundle
                        // is printed before SERVICE_NOT_AVAILABLE is thrown.
                        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
            }
        }
    }

    /**
     * Kind 8 turns a session event into UTF-8 JSON bytes; kind 28 and every other kind delegate to
     * a view model's static response mapper.
     */
    override fun apply(t: Any?): Any? = when (kind) {
        8 -> {
            // The sessions library keeps its event encoder internal: it is read by reflection.
            val encoder = Class.forName("com.google.firebase.sessions.SessionEvents")
                .getDeclaredField("SESSION_EVENT_ENCODER").apply { isAccessible = true }.get(null) as DataEncoder
            // A null input throws NullPointerException here, before anything is logged.
            val eventJson = encoder.encode(t!!)
            Log.d("EventGDTLogger", "Session Event: $eventJson")
            eventJson.toByteArray(Charsets.UTF_8)
        }
        // Kind 28 maps through the touch-points view model; every other kind maps through the card
        // CVV view model. Both casts require a NetworkResource input.
        28 -> ADCBTouchPointsViewModel.mapTouchPointsResponse(target as ADCBTouchPointsViewModel, t as com.zomato.commons.network.NetworkResource<*>)
        else -> CardCVVViewModel.mapResponse(target as CardCVVViewModel, t as com.zomato.commons.network.NetworkResource<*>)
    }

    /**
     * Runs once the deferred provider is available, and bridge.get() supplies the resolved
     * component.
     */
    override fun handle(bridge: com.google.firebase.inject.Provider<Any?>) {
        when (kind) {
            // Kind 0 writes the component into a private AtomicReference field via reflection.
            // Renaming that field makes getDeclaredField throw NoSuchFieldException at runtime.
            0 -> (CrashlyticsNativeComponentDeferredProxy::class.java.getDeclaredField("availableNativeComponent").apply { isAccessible = true }.get(target as CrashlyticsNativeComponentDeferredProxy) as java.util.concurrent.atomic.AtomicReference<Any?>).set(bridge.get())
            // Kind 1 subscribes the listener to rollout-state changes under the "firebase"
            // namespace.
            1 -> (bridge.get() as com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop).registerRolloutsStateSubscriber("firebase", target as CrashlyticsRemoteConfigListener)
            else -> (target as g0).a = bridge.get()
        }
    }

    /** Counts the frame, its UI duration and, when flagged, the jank on the window's monitor. */
    override fun onFrame(volatileFrameData: androidx.metrics.performance.FrameData) {
        (target as com.zomato.performance.monitoring.FrameJankMonitor).run {
            // The counters only accumulate and are never reset here. totalFrameDuration is in
            // nanoseconds, so frames of 16 ms and 34 ms give a count of 2 and a total of
            // 50,000,000.
            frameCount++
            totalFrameDuration += volatileFrameData.frameDurationUiNanos
            // Only frames that the frame data flags as jank raise jankCount; every frame still
            // adds its duration.
            if (volatileFrameData.isJank) jankCount++
        }
    }

    /**
     * The clicked view is not used. Kind 23 runs the histogram button action with its API data and
     * a null second argument; any other kind refetches the generic listing.
     */
    override fun onClick(v: View?) {
        when (kind) {
            23 -> (target as HistogramProgressData).let { it.handleButtonAction(it.data?.apiData, null) }
            else -> (target as GenericListingViewModel).fetchData()
        }
    }

    /**
     * Every branch casts t to ActivityResult; kinds 13, 18 and 19 decode the captured photo on the
     * main thread executor, and only when the result is RESULT_OK.
     */
    override fun onActivityResult(t: Any?) {
        Executors.mainThreadExecutor().let { executor ->
            when (kind) {
                // Kinds 13, 18 and 19 follow the same steps and differ only in which screen owns
                // photoFile and the callback.
                13 -> {
                    val activity = target as HpUploadDetailsActivity
                    val result = t as ActivityResult
                    if (result.resultCode == Activity.RESULT_OK) {
                        // The path is read from the target's photoFile when the result arrives, so
                        // a null photoFile passes a null path to Glide.
                        val path = activity.photoFile?.absolutePath
                        val callback = HpUploadDetailsActivity.PhotoFileCallback(activity)
                        // Loading with the application context ties the request to the application
                        // lifecycle rather than the screen's.
                        val builder = Glide.with(activity.applicationContext).asBitmap().load(path)
                        // The decoded bitmap is delivered to a BitmapLoadTarget built from the
                        // activity and the screen's PhotoFileCallback.
                        builder.into(BitmapLoadTarget(activity, callback) as com.bumptech.glide.request.target.Target<android.graphics.Bitmap>)
                    }
                }
                18 -> {
                    val sheet = target as WidgetBottomSheet
                    val result = t as ActivityResult
                    if (result.resultCode == Activity.RESULT_OK) {
                        val path = sheet.photoFile?.absolutePath
                        // requireActivity throws IllegalStateException if the sheet is no longer
                        // attached when the result arrives.
                        val activity = sheet.requireActivity()
                        val callback = WidgetBottomSheet.PhotoFileCallback(sheet)
                        val builder = Glide.with(activity.applicationContext).asBitmap().load(path)
                        builder.into(BitmapLoadTarget(activity, callback) as com.bumptech.glide.request.target.Target<android.graphics.Bitmap>)
                    }
                }
                19 -> {
                    val fragment = target as HPProductDetailsV2Fragment
                    val result = t as ActivityResult
                    if (result.resultCode == Activity.RESULT_OK) {
                        val path = fragment.photoFile?.absolutePath
                        // Same attachment precondition as the bottom-sheet branch: a detached
                        // fragment throws here.
                        val activity = fragment.requireActivity()
                        val callback = HPProductDetailsV2Fragment.PhotoFileCallback(fragment)
                        val builder = Glide.with(activity.applicationContext).asBitmap().load(path)
                        builder.into(BitmapLoadTarget(activity, callback) as com.bumptech.glide.request.target.Target<android.graphics.Bitmap>)
                    }
                }
                // Kind 22 handles the location-settings result. OK starts location updates on the
                // main looper, canceled clears the keep-updating flag, and any other code is
                // ignored.
                22 -> {
                    val helper = target as LocationHelper
                    val result = t as ActivityResult
                    when (result.resultCode) {
                        // A null fusedLocationClient means no updates are requested and nothing
                        // else happens.
                        Activity.RESULT_OK -> helper.fusedLocationClient?.requestLocationUpdates(
                            LocationHelper.locationRequest, helper.locationCallback, Looper.getMainLooper()
                        )
                        Activity.RESULT_CANCELED -> helper._keepLocationUpdate.setValue(false)
                    }
                }
                25 -> {
                    val fragment = target as ChatFormFragment
                    val result = t as ActivityResult
                    // Kind 25 passes the result to the attachment handler for every result code,
                    // including canceled.
                    fragment.attachmentHandler.handleActivityResult(result)
                }
                else -> {
                    // The image-preview branch is also the fallback for every kind not named
                    // above.
                    val fragment = target as ImagePreviewBaseFragment
                    val result = t as ActivityResult
                    if (result.resultCode == Activity.RESULT_OK) {
                        val imagePaths: ArrayList<String> =
                            result.data?.getStringArrayListExtra("image_paths") ?: ArrayList()
                        // An OK result with no paths, or with no extra at all, is tracked as a
                        // picture not taken, yet onMediaCaptured still runs with the empty list.
                        if (imagePaths.size == 0) {
                            ChatEventTracker.trackEvent("PICTURE_NOT_TAKEN")
                        }
                        fragment.onMediaCaptured(fragment.pendingMediaSource, imagePaths)
                    }
                    // The pending media source is cleared for every result, OK or not, after
                    // onMediaCaptured has read it.
                    fragment.pendingMediaSource = null
                }
            }
        }
    }

    /**
     * requestKey is ignored; the bundle key read in each branch is fixed by kind.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            9 -> {
                val activity = target as HPCartActivityV3
                // A missing action is passed on as null to handlePopupCallbackEvents.
                val action = bundle?.getParcelable<CTAAction>("fragment_result_universal_bs_data_key")
                activity.viewModel.handlePopupCallbackEvents(action)
            }
            10 -> {
                val fragment = target as HPCreditFragment
                // Kinds 10, 11 and 17 carry the action as a JSON string parsed with the shared
                // Gson instance. A parse failure prints the stack trace and leaves actionItem
                // null, so no redirect happens.
                val strAction = bundle?.getString("credit_transaction_details_data_key")
                var actionItem: CTAAction? = null
                if (strAction != null) {
                    try {
                        actionItem = com.facebook.internal.security.SharedAppState.sharedGson.fromJson(
                            strAction,
                            object : TypeToken<CTAAction>() {}.type
                        )
                    }
                    catch (exc: Exception) { exc.printStackTrace() }
                }
                actionItem?.let {
                    // actionData and trackingParams are re-serialized to JSON strings, and an
                    // empty array fills the extra-arguments slot.
                    RedirectionController.handleFragmentAction(
                        fragment,
                        RedirectionController.RedirectionRequest(
                            it.actionType,
                            JsonUtils.toJson(it.actionData),
                            arrayOf<Any>(),
                            JsonUtils.toJson(it.trackingParams)
                        )
                    )
                }
            }
            11 -> {
                val fragment = target as HPCreditPaymentFragment
                // This key is the same one read by kind 17, so both screens accept the same result
                // payload.
                val strAction = bundle?.getString("credit_neft_fragment_result_data_key")
                var actionItem: CTAAction? = null
                if (strAction != null) {
                    try {
                        actionItem = com.facebook.internal.security.SharedAppState.sharedGson.fromJson(
                            strAction,
                            object : TypeToken<CTAAction>() {}.type
                        )
                    }
                    catch (exc: Exception) { exc.printStackTrace() }
                }
                actionItem?.let {
                    RedirectionController.handleFragmentAction(
                        fragment,
                        RedirectionController.RedirectionRequest(
                            it.actionType,
                            JsonUtils.toJson(it.actionData),
                            arrayOf<Any>(),
                            JsonUtils.toJson(it.trackingParams)
                        )
                    )
                }
            }
            12 -> {
                val activity = target as HpGstDetailsActivity
                val action = bundle?.getParcelable<CTAAction>(
                    "fragment_result_universal_popup_data_key"
                )
                val viewModel = activity.viewModel
                // A missing action is skipped rather than forwarded.
                if (action != null) viewModel.handleCTAAction(action)
            }
            14 -> {
                val fragment = target as HpOffersFragment
                // Unlike most branches, the missing-action check sits after the lookup, and the
                // redirect goes through the view model's redirectionEvent rather than
                // RedirectionController directly.
                val action = bundle!!.getParcelable<CTAAction>("fragment_result_data_key")
                if (action != null) {
                    val viewModel = fragment.viewModel
                    if (action.actionType != null) {
                        val actionType = action.actionType
                        // Only a non-blank action type posts a redirect. Example: "" or "   " is
                        // dropped, while "OPEN_URL" is posted.
                        if (actionType == null || !actionType.isBlank()) {
                            viewModel.redirectionEvent.setValue(
                                RedirectionController.RedirectionRequest(
                                    action.actionType,
                                    JsonUtils.toJson(action.actionData),
                                    arrayOf<Any>(),
                                    JsonUtils.toJson(action.trackingParams)
                                )
                            )
                        }
                    }
                }
            }
            15 -> {
                val fragment = target as HPOrderDetailsFragment
                val popup = bundle?.getParcelable<CreditPaymentStatusPopup>(
                    "hp_reasons_fragment_result_data_key"
                )
                popup?.let {
                    // The whole popup is serialized to JSON as an INFORMATION_POPUP redirect. It
                    // is posted before the order details are refreshed, and only when a popup is
                    // present.
                    val redirection = RedirectionController.RedirectionRequest(
                        "INFORMATION_POPUP",
                        JsonUtils.toJson(it), arrayOf<Any>()
                    )
                    with(fragment.viewModel) {
                        redirectionEvent.setValue(redirection)
                        refreshOrderDetails()
                    }
                }
            }
            16 -> {
                val activity = target as HPParchiImageActivity
                val action = bundle?.getParcelable<CTAAction>(
                    "fragment_result_universal_popup_data_key"
                )
                // The action is forwarded even when absent, so onPopupAction receives null in that
                // case.
                activity.viewModel.onPopupAction(action)
            }
            17 -> {
                val activity = target as HPPaymentV2Activity
                val strAction = bundle?.getString("credit_neft_fragment_result_data_key")
                var actionItem: CTAAction? = null
                if (strAction != null) {
                    try {
                        actionItem = com.facebook.internal.security.SharedAppState.sharedGson.fromJson(
                            strAction,
                            object : TypeToken<CTAAction>() {}.type
                        )
                    }
                    catch (exc: Exception) { exc.printStackTrace() }
                }
                actionItem?.let {
                    RedirectionController.handleActivityAction(
                        activity,
                        RedirectionController.RedirectionRequest(
                            it.actionType,
                            JsonUtils.toJson(it.actionData),
                            arrayOf<Any>(),
                            JsonUtils.toJson(it.trackingParams)
                        )
                    )
                }
            }
            20 -> {
                val activity = target as HPSearchSuggestionsActivityV2
                val action = bundle?.getParcelable<CTAAction>(
                    "bs_widget_data_key"
                )
                // Without an action nothing is handled.
                if (action != null) activity.viewModel.handleCtaAction(action)
            }
            else -> {
                // Every kind not named above lands here and must carry an HPServiceableFragment as
                // target.
                val fragment = target as HPServiceableFragment
                val action = bundle!!.getParcelable<CTAAction>(
                    "plus_bs_widget_data_key"
                )
                // The action may be null; it is passed to the parent view model together with the
                // fixed UNIVERSAL_POPUP_ENDPOINT tag.
                fragment.parentViewModel.handlePopupAction(action, "UNIVERSAL_POPUP_ENDPOINT")
            }
        }
    }
}
