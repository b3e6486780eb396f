package com.zomato.chatsdk.utils.media

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData

/**
 * Opens the system camera, gallery and file pickers for the chat and reads back what was picked.
 * The camera needs the CAMERA permission: a launch without it asks first and runs once the
 * permission is granted (from the dialog, or after the user returns from the settings screen);
 * a refusal is reported through [ChatMediaInteraction.onPermissionDenied].
 */
class ChatMediaPicker(private val interaction: ChatMediaInteraction) {

    interface ChatMediaInteraction {
        fun onPermissionDenied()
    }

    /** The camera launch waiting for the CAMERA permission, if any. */
    private var pendingCameraLaunch: ((ActivityResultLauncher<Intent>) -> Unit)? = null

    /**
     * Content URIs of a picker result: every item of a multiple selection, or the single data URI;
     * the kit camera's result gives its file paths under "image_paths".
     */
    fun getSelectedUris(data: Intent?): ArrayList<String> {
        val uris = ArrayList<String>()
        val clipData = data?.clipData
        if (clipData != null) {
            for (index in 0 until clipData.itemCount) {
                clipData.getItemAt(index)?.uri?.let { uris.add(it.toString()) }
            }
        } else {
            data?.data?.let { uris.add(it.toString()) }
        }
        if (uris.isEmpty()) {
            data?.getStringArrayListExtra(CameraActivity.KEY_IMAGE_PATHS)?.let { uris.addAll(it) }
        }
        return uris
    }

    fun launchFilePicker(filePicker: ActivityResultLauncher<Intent>, allowedFileTypes: List<String>) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = allowedFileTypes.singleOrNull() ?: "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, allowedFileTypes.toTypedArray())
        }
        launch(filePicker, intent)
    }

    /**
     * The gallery for photos and/or videos; several items may be picked while more than one slot
     * is left. Durations and sizes are checked by the caller on the result.
     */
    fun launchGallery(
        launcher: ActivityResultLauncher<Intent>,
        remainingSlots: Int,
        allowedMediaType: ChatMediaChooseType,
        maxVideoDurationMs: Long,
        minVideoDurationMs: Long,
        isForm: Boolean,
        context: Context?
    ) {
        if (remainingSlots <= 0) return
        val mimeTypes = getMimeTypes(allowedMediaType)
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = mimeTypes.singleOrNull() ?: "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, remainingSlots > 1)
        }
        // Without a context (a detached fragment) there is no one to hand the result to.
        if (context != null) launch(launcher, intent)
    }

    /**
     * The media kit's camera: photos for PHOTOS, videos (between [minVideoDurationMs] and
     * [maxVideoDurationMs]) for VIDEOS, and both otherwise, starting in the type named first;
     * at most [remainingSlots] captures.
     */
    fun launchCamera(
        activity: FragmentActivity,
        launcher: ActivityResultLauncher<Intent>,
        maxAllowed: Int,
        remainingSlots: Int,
        allowedMediaType: ChatMediaChooseType,
        maxVideoDurationMs: Long,
        minVideoDurationMs: Long
    ) {
        if (remainingSlots <= 0 || maxAllowed <= 0) return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            pendingCameraLaunch = { relaunch ->
                launchCamera(activity, relaunch, maxAllowed, remainingSlots, allowedMediaType, maxVideoDurationMs, minVideoDurationMs)
            }
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
            return
        }
        pendingCameraLaunch = null
        // The media kit's camera: it returns the captured files under "image_paths".
        val intent = Intent(activity, CameraActivity::class.java).apply {
            putExtra("limit", maxAllowed)
            putExtra("max_number_images", remainingSlots)
            putExtra("media_type", getKitMediaType(allowedMediaType))
            putExtra("camera_mode_video", allowedMediaType == ChatMediaChooseType.VIDEOS_AND_PHOTOS)
            putExtra("max_recording_seconds", (maxVideoDurationMs / 1000).toInt())
            putExtra("min_recording_seconds", (minVideoDurationMs / 1000).toInt())
        }
        launch(launcher, intent)
    }

    /** The chat window's camera button: [mediaLimit] items at most, [maxImages] slots left. */
    fun launchChooser(
        activity: FragmentActivity,
        launcher: ActivityResultLauncher<Intent>,
        mediaLimit: Int,
        maxImages: Int,
        chatMediaChooseType: ChatMediaChooseType,
        uploadTimeoutMs: Long,
        uploadRetryDelayMs: Long
    ) = launchCamera(activity, launcher, mediaLimit, maxImages, chatMediaChooseType, uploadTimeoutMs, uploadRetryDelayMs)

    /**
     * The chat window's gallery: the slots left are [maxImages] less the items already picked in
     * [mediaList], and at most [mediaLimit] per pick.
     */
    fun launchPicker(
        launcher: ActivityResultLauncher<Intent>,
        mediaLimit: Int,
        maxImages: Int,
        mediaList: ArrayList<LocalMediaItemData>?,
        chatMediaChooseType: ChatMediaChooseType,
        uploadTimeoutMs: Long,
        uploadRetryDelayMs: Long,
        showBottomSheetWithGalleryAsDefault: Boolean = false,
        context: Context? = null
    ) {
        val remainingSlots = minOf(maxOf(mediaLimit, 1), maxImages - (mediaList?.size ?: 0))
        launchGallery(
            launcher,
            remainingSlots,
            chatMediaChooseType,
            uploadTimeoutMs,
            uploadRetryDelayMs,
            isForm = showBottomSheetWithGalleryAsDefault,
            context = context
        )
    }

    /**
     * Back from a launch made through [launcher] (the settings screen, or a picker): a camera
     * launch that waited for the permission runs now if it was granted.
     */
    fun onActivityResult(
        activity: FragmentActivity,
        launcher: ActivityResultLauncher<Intent>,
        result: ActivityResult,
        selectionLimit: Int? = null
    ) {
        val pending = pendingCameraLaunch ?: return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            pending(launcher)
        } else {
            pendingCameraLaunch = null
            interaction.onPermissionDenied()
        }
    }

    fun onRequestPermissionsResult(
        activity: FragmentActivity,
        launcher: ActivityResultLauncher<Intent>,
        requestCode: Int,
        grantResults: IntArray
    ) {
        if (requestCode != CAMERA_PERMISSION_REQUEST_CODE) return
        val pending = pendingCameraLaunch ?: return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            pending(launcher)
        } else {
            pendingCameraLaunch = null
            ChatEventTracker.trackEventWithDetails(eventName = "CAMERA_PERMISSION_DENIED", firstExtra = activity.javaClass.simpleName)
            interaction.onPermissionDenied()
        }
    }

    private fun getKitMediaType(type: ChatMediaChooseType): String = when (type) {
        ChatMediaChooseType.PHOTOS -> "media_type_image"
        ChatMediaChooseType.VIDEOS -> "media_type_video"
        ChatMediaChooseType.PHOTOS_AND_VIDEOS, ChatMediaChooseType.VIDEOS_AND_PHOTOS -> "media_type_image_and_video"
    }

    private fun getMimeTypes(type: ChatMediaChooseType): Array<String> = when (type) {
        ChatMediaChooseType.PHOTOS -> arrayOf("image/*")
        ChatMediaChooseType.VIDEOS -> arrayOf("video/*")
        ChatMediaChooseType.PHOTOS_AND_VIDEOS -> arrayOf("image/*", "video/*")
        ChatMediaChooseType.VIDEOS_AND_PHOTOS -> arrayOf("video/*", "image/*")
    }

    private fun launch(launcher: ActivityResultLauncher<Intent>, intent: Intent) {
        try {
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            ChatEventTracker.trackEventWithDetails(eventName = "MEDIA_PICKER_NOT_FOUND", firstExtra = intent.action)
        }
    }

    companion object {
        const val CAMERA_PERMISSION_REQUEST_CODE = 1101
    }
}
