/*
 * Funnels many unrelated callback interfaces through one class. Each instance holds a target
 * object and an integer kind, and each callback casts target according to kind and forwards the
 * event to it. The same kind number means different things in different methods: kind 0 picks
 * HPOrderDetailsFragment in onFragmentResult, InAppUpdateController in onFailure and
 * FirebaseMessaging in onSuccess. A kind is therefore only meaningful together with the interface
 * the instance is registered as. Unlisted kinds fall into each method's else branch, where a
 * mismatched target fails its cast with a ClassCastException. create, apply and
 * CopyOnWriteStreamStore2 ignore kind.
 */
package com.application.services.partner.ui.viewinteractions

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.ParcelAndStringHelpers
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ListUtils2
import com.bumptech.glide.Glide
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.MessagingAnalytics
import com.google.firebase.perf.config.RemoteConfigManager
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.HPUiUtils
import com.elsavo.app.onboarding.ResizedPhotoTarget
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.HPOrderDetailsFragment
import com.elsavo.app.v2.orderscheduling.itemschedule.HPItemScheduleFragment
import com.elsavo.app.v2.orderscheduling.settings.HPOrderSchedulingSettingsFragment
import com.elsavo.app.v2.parchi.HPParchiImageActivity
import com.elsavo.app.v2.popup.widgetbottomsheet.WidgetBottomSheet
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Fragment
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.utilities.LocationHelper
import com.zeus.data.dataStreams.CopyOnWriteStreamStore
import com.zeus.data.models.JumboEvent
import com.zeus.utils.JsonUtils
import com.zomato.android.zcommons.genericForm.BaseGenericFormViewModel
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetViewModel
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModelImpl
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.permissions.LauncherPermissionDialogListener
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionRequest2
import com.zomato.android.zcommons.permissions.PermissionState
import com.zomato.android.zcommons.v2_filters.viewmodel.V2FiltersViewModel
import com.zomato.android.zcommons.webview.ui.WebViewFragment
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.commons.network.MetricsEventListener
import com.zomato.commons.network.models.CallMetric
import com.zomato.commons.network.NetworkResource
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import okhttp3.Call
import okhttp3.EventListener
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.SharedKitHelpers
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletSingUpViewModel

/**
 * Both fields are fixed at construction. The caller must pair target with a kind that the callback
 * it will actually receive handles, because the casts happen only when that callback fires.
 */
class CallbackDispatcher2(@JvmField val target: Any, @JvmField val kind: Int) :
    OnFailureListener,
    OnSuccessListener<Any?>,
    FragmentResultListener,
    ActivityResultCallback<Any?>,
    ViewClickListener,
    BaseNitroOverlay.OverlayClickListener<com.zomato.android.zcommons.overlay.NitroOverlayData?>,
    EventListener.Factory,
    androidx.arch.core.util.Function<Any?, Any?> {

    /**
     * OkHttp asks for a listener per Call, and each one gets a new MetricsEventListener keyed by
     * that request's URL string. Every listener receives the same map from target, so metrics for
     * all calls made with this factory collect in one map.
     */
    override fun create(call: Call): EventListener {
        val hashMap = target as HashMap<String, CallMetric>
        return MetricsEventListener(hashMap, call.request().url.toString())
    }

    /**
     * Maps a NetworkResource to whatever toNwResults returns, using target as the Resources; a
     * null input is passed on as null.
     */
    override fun apply(input: Any?): Any? {
        return CreditLineWalletSingUpViewModel.toNwResults(
            target as Resources, input as NetworkResource<*>?
        )
    }

    /**
     * Builds a JumboEvent from the three strings and writes it into the caller's ObjectRef. It
     * then prepends the event to the store's lists, bumps both counters and republishes all four
     * observable values.
     */
    fun CopyOnWriteStreamStore2(typeTag: String?, actionName: String?, contentJson: String?) {
        val newData = target as Ref.ObjectRef<JumboEvent>
        val string = SpannableString(typeTag)
        val string1 = SpannableString(actionName)
        // contentJson!! throws for null content before nextId, the counters or the lists are
        // touched, so a null leaves the store unchanged.
        val formatted = JsonUtils.normalizeJson(contentJson!!)
        val string2 = SpannableString(formatted)
        // The event takes the current nextId and the counter advances afterwards. For example,
        // nextId 5 gives the event id 5 and leaves 6 for the next event.
        val id = CopyOnWriteStreamStore.nextId
        val item = JumboEvent(string, string1, string2, id)
        CopyOnWriteStreamStore.nextId += 1L
        // The unread list below takes the event back out of this ref, so the ref must be set
        // before that insert.
        newData.element = item
        // Each event raises both totalCount and unreadCount by one; nothing in this method lowers
        // unreadCount.
        CopyOnWriteStreamStore.totalCount++
        CopyOnWriteStreamStore.unreadCount++

        // Newest entries go to the front of both lists
        val allItems = CopyOnWriteStreamStore.allItems
        allItems.add(0, item)
        // The result of this call is discarded.
        kotlin.jvm.internal.TypeIntrinsics.asMutableList(allItems)
        val unreadItems = CopyOnWriteStreamStore.unreadItems
        unreadItems.add(0, newData.element)
        kotlin.jvm.internal.TypeIntrinsics.asMutableList(unreadItems)

        // All four values are set only after both lists and both counters have changed. An
        // observer reacting to any one of them already finds the underlying lists and counts
        // updated.
        CopyOnWriteStreamStore.allItemsLiveData.setValue(allItems)
        CopyOnWriteStreamStore.unreadItemsLiveData.setValue(unreadItems)
        CopyOnWriteStreamStore.totalCountLiveData.setValue(CopyOnWriteStreamStore.totalCount)
        CopyOnWriteStreamStore.unreadCountLiveData.setValue(CopyOnWriteStreamStore.unreadCount)
    }

    /**
     * obj is an ActivityResult, a single permission Boolean or a map of permission results,
     * depending on kind. Each branch's cast must match what the launcher registered with that kind
     * delivers.
     */
    override fun onActivityResult(obj: Any?) {
        when (kind) {
            3 -> {
                val activity = target as HPParchiImageActivity
                val result = obj as ActivityResult
                // -1 is Activity.RESULT_OK
                if (result.resultCode == -1) {
                    // If photoFile is null, path is null and that null is still handed to Glide.
                    val photoFile = activity.photoFile
                    val path = photoFile?.absolutePath
                    val callback = HPParchiImageActivity.ImageLoadCallback(activity)
                    // Loading through the application context scopes the request to the
                    // application rather than the activity. The decoded bitmap goes to
                    // ResizedPhotoTarget, which also receives the ImageLoadCallback.
                    val request = Glide.with(activity.applicationContext).asBitmap().load(path)
                    request.into(ResizedPhotoTarget(activity, callback) as com.bumptech.glide.request.target.Target<android.graphics.Bitmap>)
                }
            }
            4 -> {
                val sheet = target as WidgetBottomSheet
                // Comparing with true treats both false and null as denial, so a null result also
                // shows the toast.
                val granted = obj as Boolean?
                if (granted == true) {
                    sheet.openCamera()
                } else {
                    sheet.showToast(
                        HPToastPOJO("Camera permission is required to take photos, kindly provide it by going to settings")
                    )
                }
            }
            6 -> {
                val fragment = target as HPProductDetailsV2Fragment
                val granted = obj as Boolean?
                if (granted == true) {
                    fragment.launchCamera()
                }
            }
            16 -> {
                val activity = target as SelectMediaActivity
                val results = obj as Map<String, Boolean>
                val primaryColor = activity.intent.getIntExtra(
                    "primaryColor",
                    ThemeUtils.getColorFromAttr(R.attr.themeColor400, activity)
                )
                val readPermission: String
                val writePermission: String
                // The pair checked depends on the runtime API level. Below 33 it is the storage
                // read/write pair; from 33 on it is the image and video media permissions.
                if (Build.VERSION.SDK_INT < 33) {
                    readPermission = "android.permission.READ_EXTERNAL_STORAGE"
                    writePermission = "android.permission.WRITE_EXTERNAL_STORAGE"
                } else {
                    readPermission = "android.permission.READ_MEDIA_IMAGES"
                    writePermission = "android.permission.READ_MEDIA_VIDEO"
                }
                // Each filter keeps only the entry whose key equals the permission. If that key is
                // absent, the map stays empty and firstOrNull falls back to false, so an
                // unrequested permission counts as denied.
                val readResults = LinkedHashMap<String, Boolean>()
                for (entry in results.entries) {
                    if (entry.key == readPermission) {
                        readResults[entry.key] = entry.value
                    }
                }
                val readGranted = readResults.values.firstOrNull() ?: false
                val writeResults = LinkedHashMap<String, Boolean>()
                for (entry in results.entries) {
                    if (entry.key == writePermission) {
                        writeResults[entry.key] = entry.value
                    }
                }
                val writeGranted = writeResults.values.firstOrNull() ?: false
                val sdkInt = Build.VERSION.SDK_INT
                // Below API 33 both permissions are needed; from 33 on either media permission is enough
                val permissionState = when {
                    // Example on API 34: images and video denied but
                    // READ_MEDIA_VISUAL_USER_SELECTED granted. The first case is false, so the
                    // second yields PARTIAL. On API 33 the same results give DENIED, because the
                    // partial check only runs from 34.
                    if (sdkInt < 33) readGranted && writeGranted else readGranted || writeGranted ->
                        PermissionState.FULL
                    sdkInt >= 34 -> {
                        val partialResults = LinkedHashMap<String, Boolean>()
                        for (entry in results.entries) {
                            if (entry.key == "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") {
                                partialResults[entry.key] = entry.value
                            }
                        }
                        if (partialResults.values.firstOrNull() == true) {
                            PermissionState.PARTIAL
                        } else {
                            PermissionState.DENIED
                        }
                    }
                    else -> PermissionState.DENIED
                }
                // The state is published before media loads or a dialog appears, so observers see
                // DENIED while the dialog is showing.
                activity.viewModel.permissionStateLiveData.setValue(permissionState)
                if (permissionState != PermissionState.DENIED) {
                    // FULL and PARTIAL both lead here.
                    activity.viewModel.loadMedia(true)
                } else {
                    // The new request reuses every key from the results map, including any
                    // partial-access permission, not only the two checked above.
                    val permissions = results.keys.toTypedArray()
                    val request = PermissionRequest2(permissions, primaryColor, activity)
                    val permanentlyDenied = request.isPermanentlyDenied
                    val color = request.color
                    // A permanently denied request only gets the settings dialog. Otherwise a
                    // non-cancelable dialog is shown, and its click listener is wired to
                    // permissionLauncher with this same request.
                    if (permanentlyDenied) {
                        PermissionDialogHelper.showSettingsDialog(activity, color)
                    } else {
                        val builder = PermissionDialogHelper.buildPermissionDialog(activity, request, color)
                        builder.clickListener = LauncherPermissionDialogListener(activity.permissionLauncher, request)
                        builder.show().setCancelable(false)
                    }
                }
            }
            17 -> {
                val activity = target as NewTicketActivity
                val result = obj as ActivityResult?
                activity.activityResultHandler.handleResult(result!!)
            }
            18 -> {
                val fragment = target as ChatFormFragment
                val result = obj as ActivityResult?
                val attachmentHandler = fragment.attachmentHandler
                attachmentHandler.handleActivityResult(result!!)
            }
            else -> {
                // Every kind not listed above, including 0, lands here.
                val fragment = target as ImagePreviewBaseFragment
                val result = obj as ActivityResult?
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                // The media result is delivered only while the fragment is added and its activity
                // exists, is not finishing and is not destroyed. In any other case it is dropped
                // without notice.
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null) {
                        val notFinishing = !activity.isFinishing
                        if ((if (!activity.isDestroyed and notFinishing) activity else null) != null) {
                            fragment.onMediaResult(activity, result!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each branch reads a CTAAction parcelable under its own key, and the request key s is not
     * consulted. A missing key yields a null action.
     */
    override fun onFragmentResult(s: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val fragment = target as HPOrderDetailsFragment
                val parcelable: CTAAction? = if (bundle != null) {
                    bundle.getParcelable<CTAAction>("slot_error_fragment_result_data_key")
                } else {
                    null
                }
                // Nothing is redirected unless the action exists and has an actionType. The
                // request is built with an empty argument array, with actionData and
                // trackingParams converted first.
                if (parcelable?.actionType != null) {
                    val redirection = RedirectionController.RedirectionRequest(
                        parcelable.actionType,
                        HPUiUtils.convertData(parcelable.actionData),
                        arrayOf<Any>(),
                        HPUiUtils.convertData(parcelable.trackingParams)
                    )
                    val viewModel = fragment.viewModel
                    viewModel.redirectionLiveData.setValue(redirection)
                }
            }
            1 -> {
                val fragment = target as HPItemScheduleFragment
                val action: CTAAction? =
                    bundle?.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
                val viewModel = fragment.viewModel
                val activityViewModel = fragment.activityViewModel
                // A null action is passed through, so handleProceedAction receives the result even
                // when the popup returned nothing.
                viewModel.handleProceedAction(action, activityViewModel.itemScheduleMapping, activityViewModel.daysMapping)
            }
            2 -> {
                val fragment = target as HPOrderSchedulingSettingsFragment
                val action: CTAAction? =
                    bundle?.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
                val viewModel = fragment.viewModel
                viewModel.handlePopupAction(action)
            }
            5 -> {
                val fragment = target as HPProductDetailsFragment
                val action = bundle?.getParcelable<CTAAction>(
                    "fragment_result_data_key"
                ) as CTAAction?
                if (action != null) {
                    val viewModel = fragment.viewModel
                    viewModel.handleCtaAction(action)
                }
            }
            else -> {
                // Any kind other than 0, 1, 2 and 5 lands here. A null action is forwarded
                // together with the fixed endpoint name.
                val fragment = target as HPServiceableFragment
                val action: CTAAction? =
                    bundle?.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
                val parentViewModel = fragment.parentViewModel
                parentViewModel.handlePopupAction(action, "UNIVERSAL_POPUP_ENDPOINT")
            }
        }
    }

    /**
     * The clicked view is ignored; kind alone picks the action. Kind 13 runs target as a
     * no-argument function and discards its result.
     */
    override fun onClick(p_1: View?) {
        when (kind) {
            9 -> (target as BaseGenericFormViewModel).retry()
            11 -> (target as GenericBottomSheetViewModel).retry()
            12 -> (target as GenericListingViewModelImpl).fetchData()
            13 -> (target as Function0<*>).invoke()
            else -> {
                // In the default branch, a missing init model passes null to handleButtonClick.
                val viewModel = target as V2FiltersViewModel
                val model = viewModel.initModelLiveData.value
                viewModel.handleButtonClick(model?.secondaryActionButtonData)
            }
        }
    }

    override fun onFailure(p0: Exception) {
        when (kind) {
            0 -> {
                // On update failure, the stored availability flag is reset to false and the
                // controller moves to FAILED. The analytics event then carries the package name,
                // the sanitized message (or null when there is none) and the literal onFailure.
                val controller = target as InAppUpdateController
                AppPreferences2.putBoolean("is_app_update_available", false)
                controller.setUpdateState(DownloadState.FAILED)
                val message = p0.message
                val params = arrayOf(
                    AppPreferences2.currentPackageName(),
                    if (message != null) ListUtils2.sanitize(message) else null,
                    "onFailure"
                )
                AnalyticsEvent("GOOGLE_PLAY_IN_APP_UPDATE_FAILURE", params).send()
            }
            else -> {
                // p0 is cast to ApiException before the status check, so any other exception type
                // throws a ClassCastException here.
                val locationHelper = target as LocationHelper
                // 6 is CommonStatusCodes.RESOLUTION_REQUIRED
                if ((p0 as ApiException).statusCode == 6) {
                    // A failed cast to ResolvableApiException or a failed launch is only printed,
                    // not rethrown.
                    try {
                        val resolution = (p0 as ResolvableApiException).resolution
                        val request = IntentSenderRequest.Builder(resolution).build()
                        locationHelper.resolutionLauncher.launch(request, null)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onRetryClicked() {
        when (kind) {
            // Kind 10 reloads the header data with a null argument. Any other kind reloads the web
            // view from its current url with headers.
            10 -> {
                val fragment = target as HomeListGenericHeaderFragment
                fragment.getHeaderViewModel().loadData(null)
            }
            else -> {
                val fragment = target as WebViewFragment
                fragment.loadWithHeaders(fragment.url)
            }
        }
    }

    override fun onSuccess(obj: Any?) {
        when (kind) {
            // For a non-null message, receipt is logged with the message intent. Then, through
            // reflection, it registers a new kind-0 dispatcher on the Rpc's proxied-notification
            // task, running on the messaging init executor, so each delivered message re-registers
            // this handler for the next one. A null message ends that chain.
            0 -> {
                val messaging = target as FirebaseMessaging
                val message = obj as CloudMessage?
                if (message != null) {
                    MessagingAnalytics.logNotificationReceived(message.intent)
                    // Reflection walks messaging to its gmsRpc field and then to that object's rpc
                    // field, making each accessible before reading it.
                    val proxiedNotificationData = (FirebaseMessaging::class.java.getDeclaredField("gmsRpc").apply { isAccessible = true }.get(messaging).let { gmsRpc -> gmsRpc.javaClass.getDeclaredField("rpc").apply { isAccessible = true }.get(gmsRpc) } as com.google.android.gms.cloudmessaging.Rpc).proxiedNotificationData
                    proxiedNotificationData.addOnSuccessListener(FirebaseMessaging::class.java.getDeclaredField("initExecutor").apply { isAccessible = true }.get(messaging) as java.util.concurrent.Executor, CallbackDispatcher2(messaging, 0))
                }
            }
            else -> RemoteConfigManager.a(target as RemoteConfigManager, obj as Boolean?)
        }
    }
}
