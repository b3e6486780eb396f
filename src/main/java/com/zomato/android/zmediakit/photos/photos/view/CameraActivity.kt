/*
 * Runs a camera screen that captures photos or videos, lists the captured files as removable
 * bubbles and returns their paths to the caller. onCreate binds the views, obtains the view model,
 * reads limits and mode from the launching intent, then registers observers on the view model's
 * result, mode and captured-path LiveData, so most later UI changes flow back through those
 * observers. The captured path list in the view model is the shared state: the bubble adapter
 * removes from it, and the action text and back handling read its size. A one-second main-thread
 * timer drives the recording clock and stops recording at the configured limit.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.camera.core.ImageCapture
import androidx.camera.view.PreviewView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.google.android.play.core.splitinstall.l0
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.filters.bottomsheet.ClickActionHandler
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionRequest2
import com.zomato.android.zcommons.referralScratchCard.domain.LiveDataObserverAdapter
import com.zomato.android.zcommons.referralScratchCard.view.ObserverDispatcherV2
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.model.MediaBubble
import com.zomato.android.zmediakit.photos.photos.rv.renderers.MediaBubbleRenderer
import com.zomato.android.zmediakit.photos.photos.viewmodel.CameraActivityViewModal
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.lifecycle.observeLiveData
import com.zomato.lifecycle.observe
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.dialog.ActionDialog
import com.application.services.uikit.customviews.PressScaleTouchListener
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.jvm.internal.SharedKitHelpers

/**
 * Views are looked up in onCreate, so every view field stays null until setContentView has run,
 * and each use goes through a safe call.
 */
class CameraActivity : BaseActivity() {
    var actionText: ZIconFontTextView? = null
    var backArrow: ZIconFontTextView? = null
    var photoButton: ZTextView? = null
    var videoTime: ZTextView? = null
    var videoButton: ZTextView? = null
    var mediaTypeLayout: LinearLayout? = null
    var flashButton: ZIconFontTextView? = null
    var cameraButton: ZTextView? = null
    var progressBar: ProgressBar? = null
    var progressContainer: FrameLayout? = null
    var mediaRecyclerView: RecyclerView? = null
    var uiHelper: OutputUrisCallback? = null
    var cameraController: CameraXController? = null
    var viewModal: CameraActivityViewModal? = null

    /**
     * Lazy, so the main-thread Handler is only built when the recording timer first posts itself.
     */
    val mainHandler = lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Counts recorded seconds in viewModal.cameraFacing and compares it with timeoutSeconds (30 if
     * the view model is absent). For example, with a limit of 30 and a count of 29, the tick
     * raises the count to 30, shows 30000 ms and posts again; the next tick finds 30 >= 30, shows
     * a toast and stops recording.
     */
    val videoTimerRunnable: Runnable = object : Runnable {
        override fun run() {
            if ((viewModal?.cameraFacing ?: -1) >= (viewModal?.timeoutSeconds ?: 30)) {
                SharedKitHelpers.showShortToast(this@CameraActivity, AtomicLibUtils.getString(R.string.max_video_time_reached))
                stopRecording()
            } else {
                viewModal?.cameraFacing?.let { viewModal?.cameraFacing = it + 1 }
                videoTime?.text = FileUtils.formatDuration(
                    ((viewModal?.cameraFacing ?: -1) * 1000.0).toLong()
                )
                // The runnable reposts itself only while the activity is alive and the controller
                // reports it is recording, so the clock stops when recording ends or the screen
                // closes; a failing isRecording check is logged and ends the chain.
                if (!isFinishing and !isDestroyed) {
                    cameraController?.let {
                        try {
                            if (it.cameraController?.isRecording() == true) {
                                mainHandler.value.postDelayed(this, 1000)
                            }
                        } catch (e: Exception) {
                            AtomicLibUtils.logException(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the controller's flash mode to an icon-font glyph; any mode other than auto, on or off
     * leaves the button with empty text.
     */
    fun updateFlashIcon(flashMode: Int) {
        flashButton?.text = when (flashMode) {
            ImageCapture.FLASH_MODE_AUTO -> AtomicLibUtils.getString(R.string.icon_font_flash_auto)
            ImageCapture.FLASH_MODE_ON -> AtomicLibUtils.getString(R.string.icon_font_flash_only)
            ImageCapture.FLASH_MODE_OFF -> AtomicLibUtils.getString(R.string.icon_font_flash_no)
            else -> ""
        }
    }

    /**
     * Built as a property initializer, but the listener reads viewModal only when clicked, which
     * happens after onCreate has assigned it.
     */
    val mediaAdapter = ItemAdapter(
        arrayListOf(
            MediaBubbleRenderer(
                object : CameraPreviewView.PreviewListener {
                    // Removes the bubble's path from the captured list, deletes its file, then
                    // reassigns the same list to the LiveData so observers rebuild the bubbles and
                    // the action text can hide once the list is empty.
                    override fun onItemClick(mediaBubble: MediaBubble) {
                        viewModal?.let { vm ->
                            val path = mediaBubble.uri
                            val currentPaths = vm.capturedPaths.apply { remove(path) }
                            val fileToDelete = path.toUri().toFile()
                            FileUtils.deleteFile(fileToDelete)
                            vm.capturedPathsLiveData.value = currentPaths
                        }
                    }

                    // Opens a MediaPreviewFragment for this bubble over fragment_container,
                    // passing the bubble and the intent's primary colour, and adds it to the back
                    // stack so onBackPressed pops it first.
                    override fun onCrossClick(mediaBubble: MediaBubble) {
                        val primaryColor = intent.getIntExtra(
                            "primaryColor",
                            ThemeUtils.getThemeAttrColor(
                                R.attr.themeColor500,
                                this@CameraActivity
                            )
                        )
                        val fragment = MediaPreviewFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable(
                                    CameraActivity.MEDIA_BUBBLE_DATA_KEY,
                                    mediaBubble
                                )
                                putInt(
                                    PRIMARY_COLOR_KEY,
                                    primaryColor
                                )
                            }
                            enterTransition = Slide(Gravity.BOTTOM)
                            exitTransition = Slide(Gravity.TOP)
                        }
                        this@CameraActivity.supportFragmentManager.commit {
                            add(
                                R.id.fragment_container,
                                fragment,
                                null
                            )
                            addToBackStack(null)
                        }
                    }

                }
            )
        )
    )

    /**
     * Styles a mode toggle: when selected, the text takes the theme colour and the border gets
     * minSpacing padding; otherwise the text is white and the padding is 0. The fill is always
     * transparent with the theme-colour border.
     */
    fun setTextButtonSelected(selected: Boolean, button: ZTextView?) {
        val btnPrimaryColorForBorder =
            ThemeUtils.getThemeAttrColor(
                R.attr.themeColor500,
                this
            )
        val corner = cornerRadii
        val filledColor = transparentColor
        if (selected) {
            button?.setTextColor(
                ThemeUtils.getThemeAttrColor(
                    R.attr.themeColor500,
                    button.context
                )
            )
        } else {
            button?.setTextColor(ThemeUtils.getColor(this, R.color.sushi_white))
        }
        val padding = if (selected) minSpacing else 0 // 0, if not selected

        ViewUtils2.setRoundedRectBackground(button,
            filledColor,
            corner,
            btnPrimaryColorForBorder,
            padding
        )
    }

    /**
     * These are property initialisers that run during construction, before onCreate; the colour
     * uses this activity as a context, so it is read on first use, once the activity is attached.
     */
    val transparentColor: Int by lazy { ThemeUtils.getColor(
        this,
        R.color.color_transparent
    ) }

    /**
     * Read eagerly at construction through AtomicLibUtils rather than through this activity,
     * unlike transparentColor.
     */
    val minSpacing: Int = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_pico)

    /**
     * Eight equal radii, so every corner of the rounded background gets the same base spacing
     * radius.
     */
    val cornerRadii: FloatArray =
        FloatArray(8) { AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base).toFloat() }

    /**
     * Treats every pair as the same item, so updates rely on contentsMatch: two MediaBubbles match
     * only when their URIs are equal, and any other item type never matches.
     */
    class MediaDiffCallback : UniversalDiffCallback<SnippetItem>() {
        override fun itemsMatch(oldItem: SnippetItem, newItem: SnippetItem) = true
        override fun contentsMatch(oldItem: SnippetItem, newItem: SnippetItem): Boolean {
            return if (oldItem is MediaBubble && newItem is MediaBubble) {
                oldItem.uri == newItem.uri
            } else {
                false
            }
        }
    }

    /**
     * Hands the paths back under KEY_IMAGE_PATHS with RESULT_OK and closes the screen; callers
     * must pass the full list they want returned.
     */
    fun returnResult(paths: ArrayList<String>) {
        val result = Intent().apply {
            putStringArrayListExtra(
                KEY_IMAGE_PATHS,
                paths
            )
        }
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * Configure the capture button click and touch listeners based on the camera mode.
     */
    fun configureCaptureButton(mode: CameraMode) {
        // Photo mode also installs a press-scale touch effect; in video mode the touch listener is
        // left as it was, and only the click listener changes.
        if (mode == CameraMode.PHOTO) {
            cameraButton?.setOnClickListener(
                CaptureClickListener(
                    this,
                    1
                )
            )
            cameraButton?.setOnTouchListener(PressScaleTouchListener(0.95f, 0, false))
        } else {
            cameraButton?.setOnClickListener(
                VideoRecordClickListener(
                    this,
                    1
                )
            )
        }
    }

    /**
     * Shows and enables the action text only when captured media exists.
     */
    fun updateActionVisibility() {
        // The let block yields Unit only for a non-empty list and null otherwise, so the elvis
        // branch hides and disables the action text when the list is empty, the list is null or
        // there is no view model.
        viewModal?.capturedPaths?.let {
            if (it.size > 0) {
                actionText?.visibility = View.VISIBLE
                actionText?.isEnabled = true
                Unit
            } else null
        } ?: run {
            actionText?.visibility = View.GONE
            actionText?.isEnabled = false
        }
    }

    /**
     * Initializes the activity, sets up the UI elements, ViewModel, media selection logic,
     * and camera controller.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        actionText =
            findViewById(R.id.action_text)
        backArrow =
            findViewById(R.id.back_arrow)
        photoButton =
            findViewById(R.id.photo_button)
        videoTime =
            findViewById(R.id.video_time)
        videoButton =
            findViewById(R.id.video_button)
        mediaTypeLayout =
            findViewById(R.id.media_type)
        flashButton =
            findViewById(R.id.flash_button)
        cameraButton =
            findViewById(R.id.camera_button)
        progressBar =
            findViewById(R.id.progress_bar)
        progressContainer =
            findViewById(R.id.progress_container)
        mediaRecyclerView =
            findViewById(R.id.media_recyclerview)
        // The view model is created only for a live activity; if it is skipped, every viewModal?.
        // call below does nothing.
        if (!isFinishing and !isDestroyed) {
            viewModal = ViewModelProvider(
                viewModelStore,
                CameraActivityViewModal.Factory()
            ).get(CameraActivityViewModal::class)
        }

        // Runs before any observer exists so the action text starts hidden on a fresh screen and
        // visible when retained paths already exist.
        updateActionVisibility()

        uiHelper = OutputUrisCallback(this)

        findViewById<ZIconFontTextView>(R.id.back_arrow).setOnClickListener(CameraControlClickListener(this, 0))
        val primaryColor =
            intent.getIntExtra(
                "primaryColor",
                ThemeUtils.getThemeAttrColor(
                    R.attr.themeColor500,
                    this
                )
            )
        progressBar?.indeterminateDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(primaryColor, BlendModeCompat.SRC_ATOP)

        actionText?.setOnClickListener(CaptureClickListener(this, 0))

        cameraController = CameraXController(
            this, this,
            findViewById<PreviewView>(R.id.camera_preview),
            findViewById<ImageView>(R.id.camera_overlay_rectangle),
            findViewById<ImageView>(R.id.img_camera_preview)
        )

        intent?.let {
            // Both counts default to 10 when the intent lacks the extras.
            viewModal?.minCount = it.getIntExtra("max_number_images", 10)
            viewModal?.maxCount = it.getIntExtra("limit", 10)
            viewModal?.apply {
                isFrontCamera =
                    it.getBooleanExtra(
                        "should_copy_to_gallery",
                        isFrontCamera
                    )
            }
            // Recording limits are overridden only by positive extras; for example,
            // max_recording_seconds of 0 keeps the view model's current timeoutSeconds.
            viewModal?.let { vm ->
                it.getIntExtra("max_recording_seconds", vm.timeoutSeconds).takeIf { s -> s > 0 }
                    ?.let { seconds ->
                        vm.timeoutSeconds = seconds
                    }
                it.getIntExtra("min_recording_seconds", vm.minRecordingSeconds).takeIf { s -> s > 0 }
                    ?.let { min ->
                        vm.minRecordingSeconds = min
                    }
            }
        }

        photoButton?.setOnClickListener(
            VideoRecordClickListener(
                this,
                0
            )
        )
        videoButton?.setOnClickListener(
            ClickActionHandler(
                this,
                11
            )
        )

        // The mode is written to cameraStateLiveData before its observer is registered further
        // down; LiveData then delivers this latest value to the new observer. The mode row is
        // shown only when both media types are allowed.
        MediaUtils.parseMediaType(intent.getStringExtra("media_type")).let { mediaType ->
            // 0: photo only, 1: video only, 2: photo and video
            when (mediaType.ordinal) {
                0 -> {
                    viewModal?.cameraStateLiveData?.value = CameraMode.PHOTO
                    mediaTypeLayout?.visibility = View.GONE
                }
                1 -> {
                    viewModal?.cameraStateLiveData?.value = CameraMode.VIDEO
                    mediaTypeLayout?.visibility = View.GONE
                }
                2 -> {
                    // With both types allowed, the camera_mode_video extra picks the starting
                    // mode, defaulting to photo.
                    viewModal?.cameraStateLiveData?.value =
                        if (intent.getBooleanExtra("camera_mode_video", false)) {
                            CameraMode.VIDEO
                        } else {
                            CameraMode.PHOTO
                        }
                    mediaTypeLayout?.visibility = View.VISIBLE
                }
            }
        }

        videoTime?.let {
            ViewUtils2.setRoundedRectBackground(
                AtomicLibUtils.getDimensionSize(R.dimen.sushi_corner_radius_huge),
                ThemeUtils.getColor(
                    this,
                    R.color.sushi_red_500
                ),
                it
            )
        }

        // The inner let returns Unit only when a flash mode is available, so a missing controller
        // or a null flash mode both fall through to hiding the flash button.
        cameraController?.let {
            // update flash button
            it.cameraController?.imageCaptureFlashMode?.let { mode ->
                updateFlashIcon(mode)
                flashButton?.visibility = View.VISIBLE
                flashButton?.setOnClickListener(
                    CameraControlClickListener(
                        this,
                        1
                    )
                )
                Unit
            }
        } ?: run {
            flashButton?.visibility = View.GONE
        }

        // Setup RecyclerView + Observers
        mediaRecyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The diff callback must be set before items arrive through the captured-paths observer.
        mediaAdapter.diffCallback = MediaDiffCallback()
        mediaRecyclerView?.adapter = mediaAdapter

        // Observers are registered last, after the adapter, views and controller exist, because
        // their callbacks update those objects.
        viewModal?.cameraResult?.let {
            observe(it, this, LiveDataObserverAdapter(0, CameraResultCallback(this)))
        }
        viewModal?.cameraStateLiveData?.let {
            observe(it, this, LiveDataObserverAdapter(8, CameraModeSwitcher(this)))
        }
        viewModal?.capturedPathsLiveData?.let {
            observe(it, this, ObserverDispatcherV2(2, MediaItemConverter(this)))
        }
    }

    /**
     * Handles the back button press.
     * Pops the fragment back stack if it has entries. Otherwise, if media has been captured,
     * it prompts the user to save or discard before exiting, else exits the activity.
     */
    override fun onBackPressed() {
        // An open preview fragment is closed first, without touching the captured files or showing
        // the dialog.
        if (this.supportFragmentManager.backStackEntryCount > 0) {
            this.supportFragmentManager.popBackStack()
        } else {
            // This call on l0.e runs before the captured count is read, whether or not a dialog
            // follows.
            l0.e?.deleteFilesInTempFolder()
            // Counts as zero when the view model or its list is missing, which exits directly.
            val size = viewModal?.capturedPaths?.size ?: 0
            if (size > 0) {
                // Falls back to themeColor400 here, whereas the other colour lookups in this class
                // fall back to themeColor500.
                val primaryColor =
                    intent.getIntExtra(
                        "primaryColor",
                        ThemeUtils.getThemeAttrColor(
                            R.attr.themeColor400,
                            this
                        )
                    )
                // One item uses the singular strings; larger counts pass the size into the plural
                // title, e.g. 3 fills the title's argument with 3.
                val (title, subtitle) = if (size == 1) {
                    Pair(AtomicLibUtils.getString(R.string.unsaved_photo_title),AtomicLibUtils.getString(R.string.unsaved_photo_message))
                } else Pair(
                    AtomicLibUtils.getStringWithArg(
                        R.string.unsaved_photos_title,
                        size
                    ),AtomicLibUtils.getString(R.string.unsaved_photos_message))

                val dialogBuilder = ActionDialog.Builder(this)
                dialogBuilder.title = title
                dialogBuilder.message = subtitle
                dialogBuilder.positiveText = AtomicLibUtils.getString(R.string.save)
                dialogBuilder.positiveColor = primaryColor
                dialogBuilder.negativeText = AtomicLibUtils.getString(R.string.discard)
                dialogBuilder.negativeColor = primaryColor
                // Only the save action gets a listener here; the discard button is given text and
                // colour but no listener.
                dialogBuilder.positiveListener = PhotoDialogListener(this)
                dialogBuilder.show()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Stops the active recording only when the controller reports it is recording, so a call while
     * idle is harmless. Failures are wrapped in CameraEndRecordingException and logged rather than
     * thrown, so the timer's stop path cannot crash the screen.
     */
    fun stopRecording() {
        l0.e?.onStopRecording()
        try {
            cameraController?.cameraController?.takeIf { it.isRecording() }?.let {
                cameraController?.recording?.stop()
            }
        } catch (e: Exception) {
            AtomicLibUtils.logException(
                CameraEndRecordingException(
                    e.message,
                    e.cause
                )
            )
        }
    }

    /**
     * Releases the camera controller when the activity is destroyed.
     */
    override fun onDestroy() {
        // Releases the camera before the base class tears the activity down.
        cameraController?.release()
        super.onDestroy()
    }

    /**
     * Handles the result of the permission request for video recording.
     * If permission is granted, switches to video mode. If denied, shows a permission dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val primaryColor =
            intent.getIntExtra(
                "primaryColor",
                ThemeUtils.getThemeAttrColor(
                    R.attr.themeColor500,
                    this
                )
            )
        // Only request code 8 is handled here; a grant (result 0,
        // PackageManager.PERMISSION_GRANTED) switches the mode LiveData to video, and the mode
        // observer reacts to it.
        if (requestCode == 8) {
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                viewModal?.cameraStateLiveData?.value = CameraMode.VIDEO
            } else if (permissions.isNotEmpty()) {
                // On denial the dialog is built for the first permission in the request only.
                PermissionDialogHelper.showPermissionDialog(
                    PermissionRequest2(
                        permissions[0] ?: return,
                        primaryColor,
                        this
                    ),
                    this,
                    requestCode
                )
            }
        }
    }

    companion object {
        /**
         * Argument key the preview fragment receives the tapped bubble under.
         */
        const val MEDIA_BUBBLE_DATA_KEY = "media_bubble_data_key"
        const val PRIMARY_COLOR_KEY = "primary_color_key"
        /**
         * Result extra holding the captured paths returned by returnResult.
         */
        const val KEY_IMAGE_PATHS = "image_paths"
    }

    inner class CameraStartRecordingException(
        message: String?,
        cause: Throwable?
    ) : RuntimeException(message, cause)

    /**
     * Wraps the message and cause of a failure while stopping a recording so it can be logged with
     * a recognisable type.
     */
    inner class CameraEndRecordingException(
        message: String?,
        cause: Throwable?
    ) : RuntimeException(message, cause)

    inner class CameraTakePictureException(
        message: String?,
        cause: Throwable?
    ) : RuntimeException(message, cause)

    /**
     * Callback contract for receiving the list of result URLs.
     */
    interface ResultListener {
        fun onResult(urls: ArrayList<String>)
    }
}
