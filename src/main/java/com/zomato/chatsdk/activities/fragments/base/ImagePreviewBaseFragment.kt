/*
 * Routes media picking through a lazily built ChatMediaPicker and reports the results to abstract
 * hooks that subclasses implement. Three activity-result launchers are registered while the
 * fragment is constructed. The launcher handed to launchChooser also serves permission results and
 * reports non-empty picks through onMediaSelected. The one handed to launchPicker reports through
 * onMediaCaptured, and the third forwards raw results to onMediaResult. pendingMediaSource and
 * selectionLimit are shared state that is read when a result comes back.
 */
package com.zomato.chatsdk.activities.fragments.base

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.chatsdk.utils.media.ChatMediaPicker

abstract class ImagePreviewBaseFragment : BaseFragment() {

    /**
     * Built on first access; its listener holds this fragment, so a permission denial reaches
     * onMediaClosed.
     */
    val mediaHelper: ChatMediaPicker by lazy {
        ChatMediaPicker(FragmentMediaListener(this))
    }

    /**
     * Registered in a property initializer, so registration happens before the fragment is
     * created, as the activity-result API requires; a result is dropped if the fragment has no
     * activity when it arrives.
     */
    val imageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        activity?.let { activity ->
            onMediaResult(activity, result)
        }
    }
    val permissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The picker sees every result first, with this same launcher passed in; only an OK result
        // with at least one selected URI reaches onMediaSelected.
        it?.let { result ->
            activity?.let { activity: FragmentActivity ->
                mediaHelper.onActivityResult(
                    activity,
                    permissionLauncher,
                    result
                )
                // The camera (launched through this launcher) hands back its captures, which are
                // the media selected with the camera.
                if (result.resultCode == Activity.RESULT_OK) {
                    mediaHelper.getSelectedUris(result.data).takeIf { it.isNotEmpty() }?.let {
                        onMediaSelected(pendingMediaSource, it)
                        pendingMediaSource = null
                    }
                }
            }
        }
    }
    /**
     * Read only by documentLauncher's handler, which passes it to the picker as is, including
     * null.
     */
    private var selectionLimit: Int? = null

    /**
     * The request code of the media pick in progress; handed to onMediaSelected with its result
     * and cleared once the result arrives, so a later pick never reuses it.
     */
    var pendingMediaSource: Int? = null
    /**
     * Receives imageLauncher results, and only while the fragment has an activity.
     */
    abstract fun onMediaResult(activity: FragmentActivity, result: ActivityResult)
    abstract fun onMediaSelected(
        requestCode: Int?,
        selectedItems: ArrayList<String>
    )

    abstract fun onMediaClosed()

    abstract fun onMediaCaptured(
        requestCode: Int?,
        selectedItems: ArrayList<String>
    )

    /**
     * Unlike permissionLauncher, this handler calls onMediaCaptured on any OK result, even when no
     * URIs were selected. It clears pendingMediaSource whatever the result code, as long as an
     * activity is present.
     */
    protected val documentLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result?.let { result_ ->
            activity?.let { activity ->

                mediaHelper?.onActivityResult(
                    activity,
                    documentLauncher,
                    result_,
                    selectionLimit
                )
                // The gallery's pick is the media chosen from the library.
                if (result_.resultCode == Activity.RESULT_OK) onMediaCaptured(pendingMediaSource, mediaHelper.getSelectedUris(result_.data))
                pendingMediaSource = null
            }
        }
    }

    /**
     * Final so subclasses cannot skip the forwarding. The picker gets the grant results only while
     * the fragment is added and its activity is neither finishing nor destroyed, while super is
     * always called.
     */
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        if (this.isAdded) {
            activity?.let { activity: FragmentActivity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    mediaHelper.onRequestPermissionsResult(
                        activity,
                        permissionLauncher,
                        requestCode,
                        grantResults
                    )
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * maxImages defaults to mediaLimit, so launchMediaChooser(3) passes 3 for both; selectionLimit
     * is stored for documentLauncher but is not passed to launchChooser.
     */
    fun launchMediaChooser(
        mediaLimit: Int = ChatSdkConfig.maxAttachmentCount,
        maxImages: Int = mediaLimit,
        selectionLimit : Int? = null,
        chatMediaChooseType: ChatMediaChooseType = MediaUtils2.resolveGalleryType(
            ChatSdkConfig.cameraButton?.mediaTypes
        ),
        uploadTimeoutMs: Long = ChatSdkConfig.uploadTimeoutMs,
        uploadRetryDelayMs: Long = ChatSdkConfig.uploadRetryDelayMs,
    ) {
        // Stored before the guards, so a launch that returns early still replaces the previous
        // limit.
        this.selectionLimit = selectionLimit
        if (!this.isAdded) {
            return
        }
        val activity = this.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        mediaHelper.launchChooser(
            activity,
            permissionLauncher,
            mediaLimit,
            maxImages,
            chatMediaChooseType,
            uploadTimeoutMs,
            uploadRetryDelayMs
        )
    }

    /**
     * Unlike launchMediaChooser, this reaches the picker whether or not the fragment is attached,
     * passing its possibly null context; the defaults give mediaLimit 1 and maxImages from
     * ChatSdkConfig.maxAttachmentCount.
     */
    fun launchMultiMediaPicker(
        mediaLimit: Int = 1,
        maxImages: Int = ChatSdkConfig.maxAttachmentCount,
        mediaList: ArrayList<LocalMediaItemData>? = null,
        selectionLimit :Int? = null,
        chatMediaChooseType: ChatMediaChooseType = MediaUtils2.getGalleryTypeFromSettings(MediaUtils2.instance),
        uploadTimeoutMs: Long = ChatSdkConfig.uploadTimeoutMs,
        uploadRetryDelayMs: Long = ChatSdkConfig.uploadRetryDelayMs,
        showBottomSheetWithGalleryAsDefault : Boolean = false ) {
        this.selectionLimit = selectionLimit
        mediaHelper.launchPicker(
            documentLauncher,
            mediaLimit,
            maxImages,
            mediaList,

            chatMediaChooseType,
            uploadTimeoutMs,
            uploadRetryDelayMs,
            showBottomSheetWithGalleryAsDefault = showBottomSheetWithGalleryAsDefault,
            context = this.context
        )
    }

    companion object {
        internal const val DEFAULT_ID = 0
    }
}
