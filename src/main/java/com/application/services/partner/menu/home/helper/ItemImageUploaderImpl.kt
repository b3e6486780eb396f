/*
 * Drives the photo flows for menu items and downloads the zoom detector machine-learning model.
 * Callers call setup first, which stores the listener and source and creates the ML helper. The
 * photo entry points then show the photo guideline (based on remote-config frequency rules),
 * request storage permission through the shared lazy requester, or open a picker: the bottom
 * sheet, the listener's picker, the system picker or the selection fragment, depending on feature
 * flags. Picked photos come back through onResult and are uploaded through the shared view model.
 * The model download saves the chosen version, queues two WorkManager downloads under one unique
 * name, and mirrors the model request's state into the caller's LiveData.
 */
package com.application.services.partner.menu.home.helper

import android.content.Context
import android.os.Bundle
import java.io.File
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.data.model.ImageGuideline
import com.application.services.partner.menu.catalogue.ui.fragment.MenuPhotoPreviewFragment
import com.application.services.partner.menu.catalogue.ui.model.DishInfo
import com.application.services.partner.menu.home.models.menu.MLModelDownloadStatusData
import com.application.services.partner.menu.home.ui.fragment.PhotoPickerBottomSheet
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryFragment
import com.application.services.partner.photoshoot.NextStepListener
import com.application.services.partner.photoshoot.PhotoGuidelineFragment
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.machinelearning.MLModelIntegrationHelper
import com.application.services.partner.utils.machinelearning.models.MLSupportData
import com.application.services.partner.utils.photoshoot.ui.fragment.ActionCallback
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoFragment
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.utils.sanitizeFilePath
import com.application.services.partner.utils.stringResource
import com.application.services.partner.utils.work.FileDownloadWorker
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.permissions.PermissionUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.showToastMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Holds per-screen state (listener, source, ML helper), so one instance serves one screen after
 * setup. Permission results reach it through the PermissionResultCallback override.
 */
class ItemImageUploaderImpl : PermissionResultCallback {

    /**
     * Stays null until setup. Until then, showPhotoPicker's listener calls do nothing, and its
     * non-bottom-sheet path opens no picker.
     */
    private var listener: MenuUpdateListener? = null
    /**
     * Tags analytics, the bottom sheet, the guideline and uploads with the calling screen. It
     * keeps this default until setup replaces it.
     */
    private var source = "menu_screen"
    /**
     * Passed to the requester builder so that requests and results share one code. The
     * onPermissionResult parameter of the same name shadows this field there.
     */
    private val requestCode = 1004
    /**
     * Built on first use and then reused, so the request in checkAndShowGuideline and the result
     * handling in onPermissionResult go through the same requester. It asks for storage
     * permission, sends the user to settings on a permanent denial, and allows a rationale.
     */
    val permissionRequester: PermissionRequester by lazy {
        PermissionRequester.PermissionRequestBuilder(arrayOf(PermissionUtils.getStoragePermission()))
            .setRequestCode(requestCode)
            .setShouldGoToSettingsOnDenied(true)
            .setShouldShowRationale(true)
            .build()
    }
    /**
     * Must be set by setup before downloadRequiredMLModels or deleteZoomDetectorModelData runs;
     * otherwise, reading it throws UninitializedPropertyAccessException.
     */
    lateinit var mlModelIntegrationHelper: MLModelIntegrationHelper

    override fun onPermissionResult(
        requestCode: Int,
        grantResults: IntArray,
        fragment: Fragment?,
        photoShootUrl: String?,
        optionsToHide: ArrayList<Int?>?
    ) {
        // A result with no fragment is dropped, because the picker needs its child fragment
        // manager and the toast needs its context.
        fragment ?: return
        // The requester maps the raw grant results to a code. Only 0, 1 and 2 are acted on below;
        // any other code does nothing.
        val result = permissionRequester.onRequestPermissionsResult(fragment, requestCode, grantResults).resultCode
        // 0: permission granted
        if (result == 0) {
            // Nulls are stripped from the options list because showPhotoPicker and the bundle take
            // a non-null Int list. Multi-select is always off here.
            showPhotoPicker(false, fragment.childFragmentManager, photoShootUrl, optionsToHide?.filterNotNullTo(ArrayList()))
        }
        // 1 and 2: permission denied
        if (result == 1) {
            // No toast is shown when the fragment is no longer attached to a context.
            fragment.context?.let { context ->
                showToast(
                    R.color.sushi_merchant_grey_800,
                    context,
                    AppContextHolder.mContext.resources.getString(R.string.permission_storage_title)
                )
            }
        }
        // This does the same as code 1: both denial codes show the same storage-permission toast.
        if (result == 2) {
            fragment.context?.let { context ->
                showToast(
                    R.color.sushi_merchant_grey_800,
                    context,
                    AppContextHolder.mContext.resources.getString(R.string.permission_storage_title)
                )
            }
        }
    }

    /**
     * Resets the model on disk and the stored version map together. Callers use it after a failed
     * or cancelled download, so the next run begins from nothing.
     */
    suspend fun deleteZoomDetectorModelData() {
        mlModelIntegrationHelper.deleteModelData()
        // Gson turns an empty map into an empty JSON object, so the stored active-version map is
        // cleared rather than deleted.
        val emptyActiveVersions = AppUtils.getGson().toJson(LinkedHashMap<String, String>())
        PartnerSettings.putString("ml_model_active_version", emptyActiveVersions)
    }

    /**
     * Posts states to uiLiveData in this order: "failed" at once if no usable version exists;
     * otherwise "running", "success", "failed" or "cancelled" from the model download's WorkInfo.
     * Observation is tied to owner's lifecycle.
     */
    suspend fun downloadRequiredMLModels(
        context: Context,
        owner: LifecycleOwner,
        uiLiveData: MutableLiveData<MLModelDownloadStatusData>?,
        mlSupportedVersions: List<MLSupportData?>?
    ) {

        // Offline: the user gets a toast and the method returns before touching stored data. No
        // state is posted to uiLiveData in this case.
        if (!NetworkUtils.isNetworkAvailable()) {
            context.showToastMessage(
                AppContextHolder.mContext.resources.getString(
                    R.string.no_internet
                )
            )
            return
        }
        // Picks the first entry named "zoom". Null entries are skipped because their modelName is
        // null.
        val zoomMlSupportedVersion = mlSupportedVersions?.firstOrNull {
            it?.modelName == "zoom"
        }
        // Looks for the listed version equal to activeVersion. For example, activeVersion "2" with
        // listed versions "1" and "2" selects the "2" entry, whose URLs are then downloaded.
        val supportedVersion = zoomMlSupportedVersion?.supportedVersions?.firstOrNull {
            it?.version == zoomMlSupportedVersion.activeVersion
        }

        // A usable version needs both the model entry and its matching version entry. If either is
        // missing, the failure branch below runs.
        val mlSupportedVersion = if (zoomMlSupportedVersion != null && supportedVersion != null)
            zoomMlSupportedVersion else null

        if (mlSupportedVersion == null) {
            // Posts failure with progress 0, without touching the existing model data or the
            // stored version.
            uiLiveData?.postValue(
                MLModelDownloadStatusData(
                    state = "failed",
                    progress = 0,
                    errorMsg = AppContextHolder.mContext.resources.getString(
                        R.string.oops_something_went_wrong_please_try_again
                    )
                )
            )
            // The failure reason holds the model name, which reads "null" when no "zoom" entry
            // exists.
            MerchantAppMetric.Builder()
                .setEventType(MerchantAppMetric.EventType.EVENT_TYPE_FILE_DOWNLOAD_STATUS)
                .setRestaurantId(PartnerSettings.getRestaurantId())
                .setStatus("failed")
                .setFailureReason("Model filename: ${zoomMlSupportedVersion?.modelName}")
                .build().also { AnalyticsEvent(it).send() }
            // Nothing is queued in this case.
            return
        }
        // Old model files are removed before the new version is recorded and downloaded, so files
        // from different versions are never mixed.
        mlModelIntegrationHelper.deleteModelData()
        // Records the version before the download ends. The CANCELLED and FAILED branches undo
        // this through deleteZoomDetectorModelData.
        PartnerSettings.putModelVersion(
            mlSupportedVersion.modelName,
            mlSupportedVersion.activeVersion
        )
        // Each worker reads "download_path_url" as its source and "output_path_url" as its target
        // file. The model file goes under the helper's model directory.
        val downloadModelRequest =
            FileDownloadWorker.createWorkRequestForZoomDetectorModel()
                .setInputData(
                    Data.Builder()
                        .putString(
                            "download_path_url",
                            sanitizeFilePath(
                                supportedVersion?.modelUrl
                            )
                        )
                        .putString(
                            "output_path_url",
                            "${mlModelIntegrationHelper.getModelDirectory()?.path}/zoomed_detector_model.tflite"
                        )
                        .build()
                )
                .build()
        // Same worker setup as the model request, but for the label file under the label
        // directory.
        val downloadLabelRequest =
            FileDownloadWorker.createWorkRequestForZoomDetectorModel()
                .setInputData(
                    Data.Builder()
                        .putString(
                            "download_path_url",
                            sanitizeFilePath(
                                supportedVersion?.labelUrl
                            )
                        )
                        .putString(
                            "output_path_url",
                            "${mlModelIntegrationHelper.getLabelDirectory()?.path}/zoomed_detector_label.txt"
                        )
                        .build()
                )
                .build()
        // Model request first, label request second; only the model request's id is observed
        // below.
        val workList = arrayListOf(
            downloadModelRequest,
            downloadLabelRequest
        )
        // With KEEP, if unique work named "FileDownloadWorker" is still pending or running,
        // WorkManager ignores this new list and the existing work continues.
        MerchantApp.getInstance().getWorkManager()
            .enqueueUniqueWork(
                "FileDownloadWorker",
                ExistingWorkPolicy.KEEP,
                workList
            )
        // Only the model download drives the UI states; the label download's state is not
        // observed.
        val workInfoLiveData = WorkManager.getInstance(context).getWorkInfoByIdLiveData(downloadModelRequest.id)

        // LiveData delivers to this observer only while owner is at least STARTED, and removes it
        // when owner is destroyed.
        workInfoLiveData.observe(owner) { workInfo ->

            workInfo?.let {
                // Progress comes from the worker's "progress" entry. It is 0 when the key is
                // missing or not an Int.
                val progress: Int = workInfo.progress.keyValueMap["progress"] as? Int ?: 0
                // ENQUEUED and BLOCKED fall through to else, so no state is posted until the work
                // runs.
                when (workInfo.state) {
                    WorkInfo.State.CANCELLED -> {
                        uiLiveData?.postValue(
                            MLModelDownloadStatusData(
                                state = "cancelled",
                                progress = progress,
                                mlSupportData = mlSupportedVersion,
                                errorMsg = AppContextHolder.mContext.resources.getString(
                                    R.string.download_cancelled
                                )
                            )
                        )
                        // The observer callback is not a coroutine, so the suspend cleanup is
                        // launched in owner's scope. It stops if the owner is destroyed.
                        owner.lifecycleScope.launch { deleteZoomDetectorModelData() }
                    }

                    WorkInfo.State.FAILED -> {
                        uiLiveData?.postValue(
                            MLModelDownloadStatusData(
                                state = "failed",
                                progress = progress,
                                mlSupportData = mlSupportedVersion,
                                errorMsg = AppContextHolder.mContext.resources.getString(
                                    R.string.oops_something_went_wrong_please_try_again
                                )
                            )
                        )
                        // Failure cleans up just as cancellation does: model files and the
                        // active-version map are wiped.
                        owner.lifecycleScope.launch { deleteZoomDetectorModelData() }
                    }

                    WorkInfo.State.RUNNING -> {
                        uiLiveData?.postValue(
                            MLModelDownloadStatusData(
                                state = "running",
                                progress = progress,
                                mlSupportData = mlSupportedVersion
                            )
                        )
                    }

                    // Success keeps the recorded version and files. The last reported progress is
                    // passed through unchanged.
                    WorkInfo.State.SUCCEEDED -> {
                        uiLiveData?.postValue(
                            MLModelDownloadStatusData(
                                state = "success",
                                progress = progress,
                                mlSupportData = mlSupportedVersion
                            )
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Must run before the other methods. It replaces the listener and source, and builds a new ML
     * helper from context.
     */
    fun setup(listener: MenuUpdateListener, src: String, context: Context) {
        this.listener = listener
        this.source = src
        mlModelIntegrationHelper = MLModelIntegrationHelper(context)
    }

    /**
     * Notifies the listener on every call, before any picker is shown. The photoShootUrl and
     * optionsToHide values reach only the bottom sheet.
     */
    fun showPhotoPicker(
        isPhotoMultiSelect: Boolean,
        childFragmentManager: FragmentManager,
        photoShootUrl: String?,
        optionsToHide: ArrayList<Int>?
    ) {
        listener?.onPhotoPickerRequested()
        // When the bottom-sheet flag is off, the listener opens its own picker and only the
        // multi-select flag is passed on.
        if (FeatureFlags.isPhotoPickerBottomSheetEnabled()) {
            val args = Bundle().apply {
                putBoolean("arg_photo_multi_select", isPhotoMultiSelect)
                putString("arg_photo_shoot_url", photoShootUrl)
                // Null leaves the options entry empty in the bundle; the sheet then gets no
                // options to hide.
                putIntegerArrayList("arg_options_to_hide", optionsToHide)
            }
            // The sheet is attached to the caller's child fragment manager, so it belongs to that
            // fragment.
            PhotoPickerBottomSheet.newInstance(args, source).show(
                childFragmentManager,
                "PhotoPickerBottomSheet"
            )

        } else listener?.openPhotoPicker(
            isPhotoMultiSelect
        )
    }

    /**
     * Does nothing unless the fragment's activity is a BaseActivity. With a null menuItem, every
     * DishInfo field is null.
     */
    fun openZomatoGallery(
        fragment: Fragment,
        shouldSendResult: Boolean,
        isEditable: Boolean,
        menuItem: MenuItemRVData?,
        filter: String?
    ) {
        (fragment.activity as? BaseActivity)?.let { activity ->

            val dish = DishInfo(
                itemId = menuItem?.itemId,
                itemName = menuItem?.itemName,
                groupId = menuItem?.groupId,
                imageUrl = menuItem?.imageUrl,
                posId = menuItem?.posId
            )

            // These keys are the arguments the gallery fragment receives. filter may be null.
            val arg: Bundle = bundleOf(
                "arg_should_send_result" to shouldSendResult,
                "arg_is_menu_editable" to isEditable,
                "arg_dish_info" to dish,
                "arg_filter" to filter
            )

            val zomatoGalleryFragment = ZomatoGalleryFragment().apply {
                arguments = arg
            }
            // Opened on the host activity through BaseActivity.showFragment, not on the fragment's
            // own child manager.
            activity.showFragment(zomatoGalleryFragment)
        }

    }


    /**
     * Opens the photo picker for [menuItem] (the photo guideline first when it is due:
     * [checkAndShowGuideline]); [optionsToHide] are the picker options left out.
     */
    fun launchImagePicker(
        secondaryInfo: MenuSecondaryInfo?,
        menuItem: MenuItemRVData?,
        fragment: Fragment,
        optionsToHide: List<Int>?
    ) = checkAndShowGuideline(secondaryInfo, menuItem, fragment, optionsToHide?.let { java.util.ArrayList(it) })

    /** [launchImagePicker] under the name the menu screen's result dispatcher calls. */
    fun launchPhotoFlow(
        secondaryInfo: MenuSecondaryInfo?,
        menuItem: MenuItemRVData?,
        fragment: Fragment,
        optionsToHide: List<Int>?
    ) = launchImagePicker(secondaryInfo, menuItem, fragment, optionsToHide)

    /** The preview of the picked photo at [photoPath] ([openPhotoPreview]); nothing without a path. */
    fun handlePhotoPreview(
        photoPath: String?,
        fragment: Fragment,
        menuItem: MenuItemRVData?,
        secondaryInfo: MenuSecondaryInfo?,
        photoTags: List<String>?
    ) {
        // A null path returns before anything else; a non-null path is passed unchecked.
        openPhotoPreview(photoPath ?: return, fragment, menuItem, secondaryInfo, photoTags)
    }

    /**
     * Order: the food-shot remote flag gates everything, then the guideline when due, then the
     * picker (directly or after permission). Only one of these runs per call.
     */
    fun checkAndShowGuideline(
        secondaryInfo: MenuSecondaryInfo?,
        menuItem: MenuItemRVData?,
        fragment: Fragment,
        optionsToHide: java.util.ArrayList<Int>?
    ) {
        // When the remote flag is off, neither the guideline nor any picker is shown.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("is_food_shot_enabled")) return

        // The last-shown timestamp defaults to 0, so on first use the elapsed time is the whole
        // epoch span and the period counts as over. With 7 frequency days and the guideline last
        // shown 8 days ago, it is over; if last shown 2 days ago, it is not.
        val isFrequencyPeriodOver =
            System.currentTimeMillis() - PartnerSettings.getLong("guideline_image_show_timestamp", 0L) > TimeUnit.DAYS.toMillis(
                FirebaseRemoteConfig.getInstance().getLong("photo_guidelines_frequency_days")
            )
        // This method reads the counter and may reset it, but never increases it or writes the
        // timestamp.
        val frequencyCount = PartnerSettings.getInt(PS_GUIDELINE_FREQUENCY_COUNT, 0)
        // Also shows while the count is under the guideline's maxShowCount. For example,
        // maxShowCount 3 and count 1 shows it. A null guideline gives 0, and 0 is never above a
        // non-negative count.
        if (isFrequencyPeriodOver || (secondaryInfo?.imageGuideline?.maxShowCount ?: 0) > frequencyCount) {
            if (isFrequencyPeriodOver) {
                // A new period starts the count again from 0.
                PartnerSettings.putInt(PS_GUIDELINE_FREQUENCY_COUNT, 0)
            }
            // Shows the guideline in place of the picker. With a null guideline, only the
            // analytics event is sent and the user sees nothing.
            showImageGuideline(
                source,
                false,
                true,
                secondaryInfo?.imageGuideline,
                menuItem,
                fragment
            )
            return
        }
        // With the system picker flag on, no storage permission is requested before the picker
        // opens.
        if (FeatureFlags.isSystemPhotoPickerEnabled()) {
            showPhotoPicker(
                false,
                fragment.childFragmentManager,
                secondaryInfo?.note,
                optionsToHide
            )
        } else {
            // The requester may return a code before the user answers. Codes other than 0 and 1 do
            // nothing here.
            val result = permissionRequester.requestPermission(fragment).resultCode
            // 1: denied, rationale should be shown
            if (result == 1) {
                val activity = fragment.activity as? BaseActivity
                // The dialog is shown only while the activity is resumed; otherwise, code 1
                // produces no visible response.
                if (activity != null && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    val materialDialog = MaterialDialog(
                        activity,
                        AppContextHolder.mContext.resources.getString(
                            R.string.permission_storage_title
                        ),
                        stringResource(R.string.permission_storage_rationale)
                    )
                    materialDialog.setPositiveButton(
                        AppContextHolder.mContext.resources.getString(
                            R.string.allow
                        )
                    ) {
                        // Asks again from the dialog. Its result is not checked here.
                        permissionRequester.requestPermission(fragment)
                    }
                    materialDialog.setNegativeButton(
                        AppContextHolder.mContext.resources.getString(
                            R.string.cancel
                        )
                    ) {
                        // Cancel only closes the dialog; no picker opens.
                        materialDialog.dismiss()
                    }
                    materialDialog.show()
                }
            }
            // 0: permission granted
            if (result == 0) {
                // Permission already granted: the picker opens at once, the same way as the
                // system-picker path.
                showPhotoPicker(
                    false,
                    fragment.childFragmentManager,
                    secondaryInfo?.note,
                    optionsToHide
                )
            }
        }
    }

    /**
     * Builds preview extras from the item and its upload rules, then pushes the preview on a
     * BaseActivity. A non-BaseActivity host gets nothing.
     */
    fun openPhotoPreview(
        imageUrl: String,
        fragment: Fragment,
        menuItem: MenuItemRVData?,
        secondaryInfo: MenuSecondaryInfo?,
        imagesToPublish: List<String>?
    ) {
        // The preview receives the calling fragment's class name, not a visible title.
        val currentTabHeader: String? = fragment.javaClass.simpleName
        // Null when the item has no guideline or image id.
        val dishId = secondaryInfo?.imageGuideline?.imageId?.toInt()
        val description: String? =
            AppContextHolder.mContext.resources.getString(R.string.keep_food_center_in_msg)

        val dishInfo = DishInfo(
            itemId = menuItem?.itemId,
            itemName = menuItem?.itemName,
            groupId = menuItem?.groupId,
            posId = menuItem?.posId,
            imageUrl = menuItem?.imageUrl
        )

        // Passes the upload constraints' minWidth as reviewId and minHeight as numberOfImages. The
        // photos to publish and the dish details go with them.
        val info = PhotoAdditionalInfo(
            imageId = dishId,
            imageDescription = description,
            showImageInEdit = true,
            reviewId = secondaryInfo?.uploadConstraints?.minWidth,
            numberOfImages = secondaryInfo?.uploadConstraints?.minHeight,
            imagesToPublish = imagesToPublish,
            dishInfo = dishInfo,
        )
        val fragmentObj = MenuPhotoPreviewFragment.newInstance(
            imageUrl,
            currentTabHeader,
            info
        )
        (fragment.activity as? BaseActivity)?.showFragment(fragmentObj)
    }

    /**
     * A photo result of the picker screens: a picked photo ("pick_photo_request", its path and
     * tags) or several ("arg_multiple_photos_paths") are uploaded for the menu's selected item
     * through the shared view model; a photo counts as new when the item has none yet.
     */
    fun onResult(requestKey: String, bundle: Bundle, menuItem: MenuItemRVData?, fragment: Fragment) {
        // Without a shared view model for the fragment's activity, the result is dropped.
        val sharedViewModel = MenuSharedViewModel.getInstance(fragment.activity) ?: return
        when (requestKey) {
            "pick_photo_request" -> {
                // A missing or blank path ends the method without an upload.
                val path = bundle.getString("arg_photo_path")?.takeIf { it.isNotBlank() } ?: return
                // isNewImage is true when the item is null or has no media. Missing tags become an
                // empty list.
                sharedViewModel.uploadCatalogueImage(
                    file = File(path),
                    isNewImage = menuItem?.media.isNullOrEmpty(),
                    sourceScreen = source,
                    photoTagList = bundle.getStringArrayList("arg_photo_tag_list").orEmpty()
                )
            }

            "arg_multiple_photos_paths" -> {
                // Each path is uploaded separately, always as a new image and with no tags. A
                // missing list uploads nothing, and unknown request keys are ignored.
                bundle.getStringArrayList("arg_photos_paths")?.forEach { path ->
                    sharedViewModel.uploadCatalogueImage(file = File(path), isNewImage = true, sourceScreen = source)
                }
            }
        }
    }

    /** [launchPhotoSelector] under the name the menu screen calls. */
    fun launchPhotoPicker(
        isPriceChange: Boolean,
        isAddPhoto: Boolean,
        menuSecondaryInfo: MenuSecondaryInfo?,
        itemsToRemove: java.util.ArrayList<String>?,
        currentItem: MenuItemRVData?,
        fragment: Fragment,
        permissionRequestLauncher: ActivityResultLauncher<PickVisualMediaRequest>?,
        isMenuListEditable: Boolean
    ) = launchPhotoSelector(
        isPriceChange, isAddPhoto, menuSecondaryInfo, itemsToRemove, currentItem, fragment,
        permissionRequestLauncher, isMenuListEditable
    )

    /**
     * Chooses between the system picker and the in-app selection fragment. Adding a photo always
     * takes the in-app fragment.
     */
    fun launchPhotoSelector(
        isPriceChange: Boolean,
        isAddPhoto: Boolean,
        menuSecondaryInfo: MenuSecondaryInfo?,
        itemsToRemove: java.util.ArrayList<String>?,
        currentItem: MenuItemRVData?,
        fragment: Fragment,
        permissionRequestLauncher: ActivityResultLauncher<PickVisualMediaRequest>?,
        isMenuListEditable: Boolean
    ) {
        // The system picker is used only when not adding a photo, the flag is on, a launcher is
        // given and the activity is resumed. Otherwise the in-app fragment runs, which needs a
        // BaseActivity host.
        if (!isAddPhoto && FeatureFlags.isSystemPhotoPickerEnabled() && permissionRequestLauncher != null && fragment.activity?.lifecycle?.currentState
                ?.isAtLeast(Lifecycle.State.RESUMED) == true
        ) {
            // The picked media returns through the launcher's own callback, not through onResult.
            permissionRequestLauncher.launch(
                PickVisualMediaRequest()
            )
        } else {
            (fragment.activity as? BaseActivity)?.let { activity ->
                var showImageOptionFunnel =
                    (menuSecondaryInfo?.imageGuideline?.images?.size ?: 0) > 0

                // Same guideline image id as in openPhotoPreview; it is null without a guideline.
                val dishId = menuSecondaryInfo?.imageGuideline?.imageId?.toInt()

                // A price change gets the price-edit guidance text; every other case gets the
                // centring tip.
                val description: String? = if (isPriceChange) {
                    AppContextHolder.mContext.resources.getString(
                        com.application.services.partner.zmfeaturemenu.R.string.price_edit_guideline_desc
                    )
                } else {
                    AppContextHolder.mContext.resources.getString(
                        R.string.keep_food_center_in_msg
                    )
                }

                // Passes isMenuListEditable as fromReviewsPage. minWidth and minHeight go into
                // reviewId and numberOfImages, as in openPhotoPreview.
                val info = PhotoAdditionalInfo(
                    imageId = dishId,
                    imageDescription = description,
                    showImageInEdit = true,
                    reviewId = menuSecondaryInfo?.uploadConstraints?.minWidth,
                    numberOfImages = menuSecondaryInfo?.uploadConstraints?.minHeight,
                    fromReviewsPage = isMenuListEditable
                )

                // Lets the selection fragment reopen the guideline, marked as already seen and
                // non-seamless. This path uses a fixed source, not the instance's source.
                val actionCallback = object : ActionCallback {
                    override fun onAction() {
                        showImageGuideline(
                            source = "source_menu_list",
                            isZoomGuidelineSeen = true,
                            isNextStepSeamless = false,
                            imageGuideline = menuSecondaryInfo?.imageGuideline,
                            menuItemRVData = currentItem,
                            fragment = fragment
                        )
                    }
                }
                // The selection fragment receives whether the guideline has images, the caller's
                // class name, the extras and callback, plus the price-change, removal and
                // add-photo flags.
                val selectPhotoFragment =
                    SelectPhotoFragment.newInstance(
                        showImageOptionFunnel,
                        fragment.javaClass.simpleName,
                        info,
                        actionCallback,
                        isPriceChange,
                        itemsToRemove,
                        isAddPhoto,
                        sourceScreen = source
                    )
                activity.showFragment(
                    fragment = selectPhotoFragment,
                )
            }

        }
    }

    /**
     * showImageGuideline lives here so it can be called without an instance, and it uses the
     * source passed in, not the instance field.
     */
    companion object {

        /**
         * This settings key is shared between the counter reads and the reset in
         * checkAndShowGuideline.
         */
        const val PS_GUIDELINE_FREQUENCY_COUNT = "guideline_image_show_count"
        /**
         * Sends the analytics event every time, even when there is no guideline. It opens the
         * guideline screen only when a guideline exists and the host is a BaseActivity.
         */
        fun showImageGuideline(
            source: String,
            isZoomGuidelineSeen: Boolean,
            isNextStepSeamless: Boolean,
            imageGuideline: ImageGuideline?,
            menuItemRVData: MenuItemRVData?,
            fragment: Fragment,
        ) {
            val itemId = menuItemRVData?.itemId
            val itemName = menuItemRVData?.itemName
            AnalyticsEvent(
                "show_image_guideline", arrayOf(
                    source,
                    PartnerSettings.getRestaurantId(),
                    PartnerSettings.getUserId(),
                    itemId,
                    itemName,
                    false.toString()
                )
            ).send()
            // The calling fragment becomes the next-step listener only if it implements
            // NextStepListener; otherwise null is passed. The fragment is tagged with the
            // guideline class's canonical name.
            imageGuideline?.let { guideline ->
                (fragment.activity as? BaseActivity)?.showFragment(
                    fragment = PhotoGuidelineFragment.createInstance(
                        guideline,
                        source,
                        (fragment as? NextStepListener),
                        isZoomGuidelineSeen,
                        isNextStepSeamless,
                        true
                    ),
                    fragmentTag = PhotoGuidelineFragment::class.java.canonicalName
                )
            }
        }
    }

}
