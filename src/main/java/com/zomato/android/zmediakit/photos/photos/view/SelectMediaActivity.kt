/*
 * Hosts the media picker screen. It builds a SelectMediaViewModel from the launch extras merged
 * with any saved state, binds the model's LiveData to observers, and keeps the camera tile and
 * media permission state in step across the lifecycle. onCreate checks media permission with
 * permissionLauncher and registers media observers unless the state is DENIED. onResume rechecks
 * permission without a launcher and re-registers observers only once the activity has been
 * stopped, which isFresh tracks. The camera starts whenever CAMERA permission is held and
 * cameraStarted is false. Results from started activities either feed camera photos into the
 * shared mediaSelector or close the screen.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.databinding.ScreenContentBinding
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher2
import com.elsavo.app.v2.checkout.CallbackDispatcher
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.permissions.MediaType2
import com.zomato.android.zcommons.permissions.MediaTypeLabels
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionRequest
import com.zomato.android.zcommons.permissions.PermissionState
import com.zomato.android.zcommons.permissions.checkMediaPermissionState
import com.zomato.android.zmediakit.photos.photos.adapter.SelectMediaAdapter
import com.zomato.android.zmediakit.photos.photos.model.MediaFlowType
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaViewModel
import com.zomato.lifecycle.observeLiveData
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.init.AtomicLibUtils

open class SelectMediaActivity : BaseActivity() {

    lateinit var viewModel: SelectMediaViewModel
    lateinit var binding: ScreenContentBinding
    private var cameraController: CameraXController? = null
    /**
     * startCamera sets this on success and onDestroy clears it. onResume reads it so that it does
     * not build a second controller.
     */
    private var cameraStarted = false

    /**
     * Whether the camera tile runs (permission granted and the camera started); clearing it lets
     * the next resume start the camera again.
     */
    var hasCameraPermission: Boolean
        get() = cameraStarted
        set(value) {
            cameraStarted = value
        }

    /** The camera behind the picker's camera tile. */
    val cameraPreview: CameraXController?
        get() = cameraController

    /**
     * Needs binding to be inflated, so it is only valid from onCreate onward. Without CAMERA
     * permission it does nothing and leaves cameraStarted false, so a later resume tries again.
     */
    internal fun startCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraController = CameraXController(this, this, this.binding.cameraPreview)
            cameraStarted = true
        }
    }

    /**
     * Registered as a field initializer so that it exists before the activity is started, as the
     * Activity Result API requires. Results are routed to CallbackDispatcher2.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        CallbackDispatcher2(this, 16) as androidx.activity.result.ActivityResultCallback<Map<String, Boolean>>
    )
    /**
     * Stays true until the first onStop. While it is true, onResume leaves the permission
     * follow-up alone because onCreate has just done it.
     */
    private var isFresh = true

    /**
     * Starts as IMAGES and is overwritten in onCreate from the media_type extra before any
     * permission check reads it.
     */
    var mediaPermissionType: MediaType2 = MediaType2.IMAGES

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch acts only on RESULT_OK, so cancelled results are ignored, and unlisted
        // request codes get nothing beyond the base call.
        if (requestCode == 6969 && resultCode == Activity.RESULT_OK) {
            viewModel.finishWithResult(false)
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // Only code 1 reads returned data. A missing or empty image_paths list leaves the
            // selection untouched.
            val imagePathList = data.getStringArrayListExtra("image_paths")
            if (imagePathList != null && imagePathList.isNotEmpty()) {
                val selector = viewModel.mediaSelector
                selector.setFromCamera(true)
                // In the edit-profile flow the camera photos replace the selection. For example,
                // two picked images plus one camera path leave only that one path selected.
                if (viewModel.getSource() == MediaFlowType.EDIT_PROFILE) {
                    selector.clearSelection()
                }
                selector.addMedia(imagePathList)
                // Let the media scanner index each returned file
                for (path in imagePathList) {
                    // Null entries in the list are skipped rather than parsed.
                    if (path != null) {
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(path))
                        viewModel.context.sendBroadcast(intent)
                    }
                }
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onBackPressed() {
        // finishWithResult(true) returns a boolean, and the default back handling runs only when
        // it returns false.
        if (!viewModel.finishWithResult(true)) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val delegate: SelectMediaDelegate = SelectMediaDelegate(this)
        val intent = intent
        val extras: Bundle? = intent?.getExtras()
        // Extras are copied first and saved state second. On recreation a saved key such as
        // selected_album therefore overrides the same key from the launch intent.
        val bundle = Bundle()
        if (extras != null) {
            bundle.putAll(extras)
        }
        if (savedInstanceState != null) {
            bundle.putAll(savedInstanceState)
        }
        viewModel = SelectMediaViewModel(applicationContext, delegate, bundle)

        // Observers are attached before the permission check below, so the done-button state
        // posted later in onCreate is delivered to them.
        viewModel.mediaResultLD.observeLiveData(this, MediaResultObserver(this))
        viewModel.mediaTypeLD.observeLiveData(this, MediaTypeObserver(this))
        viewModel.selectionCountLD.observeLiveData(this, SelectionCountObserver(this))
        viewModel.permissionStateLD.observeLiveData(this, PermissionStateObserver(this))
        viewModel.albumNameLD.observeLiveData(this, AlbumNameObserver(this))

        binding.partialSelectedMessage.text = AtomicLibUtils.getFormattedString(
            R.string.commons_kit_partial_selected_message,
            AtomicLibUtils.getString(R.string.app_name),
            MediaTypeLabels.getMediaTypeLabel(viewModel.mediaTypeFilter)
        )
        binding.cameraPreviewLayoutContainer.visibility =
            if (viewModel.shouldShowCamera) View.VISIBLE else View.GONE
        binding.manageAccess.setOnClickListener(MediaPermissionClickListener(this))
        binding.grantPermission.setOnClickListener(PermissionClickListener(this))
        binding.buttonPreview.setOnClickListener(MediaSendClickListener(this))
        binding.backArrow.setOnClickListener(BackClickListener(this))

        // A missing media_type extra counts as an image request, and any unrecognised value also
        // maps to IMAGES.
        val mediaTypeCallSource = getIntent().getStringExtra("media_type")
            ?: "media_type_image"
        mediaPermissionType = when (mediaTypeCallSource) {
            "media_type_video" -> MediaType2.VIDEOS
            "media_type_image_and_video" -> MediaType2.IMAGES_AND_VIDEOS
            "media_type_image" -> MediaType2.IMAGES
            else -> MediaType2.IMAGES
        }
        // The state returned here becomes the done button's state. Any state other than DENIED is
        // enough to register media observers, passing false here and true on later resumes.
        val existingPermission = checkMediaPermissionState(
            this@SelectMediaActivity,
            permissionLauncher,
            true,
            null,
            mediaPermissionType
        )
        viewModel.doneButtonState.postValue(existingPermission)
        if (existingPermission != PermissionState.DENIED) {
            viewModel.registerMediaObservers(false)
        }
        // Runs whatever the media permission result is, because it checks CAMERA permission on its
        // own.
        startCamera()
        binding.grantPermission.setOnTouchListener(TouchListener())
        viewModel.setupRecyclerView(binding.recyclerView)
        binding.noContentView.setSecondaryButton(
            AtomicLibUtils.getString(R.string.grant_permission),
            CallbackDispatcher(this, 18),
            getIntent().getIntExtra("primaryColor", ThemeUtils.getThemeColor(R.attr.themeColor500, this))
        )
        // The album name and its icon share one colour from the albumNameColor extra, which falls
        // back to the sushi_green_500 colour resource.
        val intExtra2: Int = getIntent().getIntExtra(
            "albumNameColor", ThemeUtils.getColor(this@SelectMediaActivity, R.color.sushi_green_500)
        )
        binding.albumName.setTextColor(intExtra2)
        binding.albumNameIcon.setTextColor(intExtra2)
        binding.buttonPreview.setButtonColor(
            getIntent().getIntExtra("primaryColor", ThemeUtils.getThemeColor(R.attr.themeColor500, this))
        )
    }

    override fun onDestroy() {
        // The camera is cleared and released first. The isInitialized check covers a destroy that
        // comes before onCreate has assigned viewModel.
        cameraStarted = false
        cameraController?.release()
        if (::viewModel.isInitialized) {
            viewModel.listener = null
            // Unhooks the view model from mediaSelector and clears the adapter's photoListener.
            // The cast assumes the adapter is a SelectMediaAdapter.
            viewModel.mediaSelector.deleteObserver(viewModel)
            (viewModel.getAdapter() as SelectMediaAdapter).photoListener = null
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val primaryColor = intent.getIntExtra("primaryColor", ThemeUtils.getThemeColor(R.attr.themeColor400, this))
        // Only request code 4 is handled. Here the fallback colour is themeColor400, whereas
        // onCreate falls back to themeColor500.
        when (requestCode) {
            4 -> {
                // An empty result, or a first permission that was not granted, shows the
                // permission dialog for the first requested permission.
                if (grantResults.size <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Guards the permissions[0] read, since a cancelled request returns empty
                    // arrays.
                    if (permissions.isNotEmpty()) {
                        PermissionDialogHelper.showPermissionDialog(
                            PermissionRequest(
                                permissions[0], primaryColor, this@SelectMediaActivity
                            ), this@SelectMediaActivity, requestCode
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // Refreshes the selection count from selectedItems on every resume, with a null map
            // counting as 0, before the submit button is updated.
            val mediaMap = mediaSelector.selectedItems
            val selectionCount = mediaMap?.size ?: 0
            selectedCount.setValue(selectionCount)
            updateSubmitButton()

            // Passing null instead of permissionLauncher rechecks the current state on its own.
            val existingPermission = checkMediaPermissionState(
                this@SelectMediaActivity,
                null,
                true,
                null,
                mediaPermissionType
            )
            // After a stop, the fresh state is posted and observers are re-registered with true.
            // On the very first resume only the camera is retried, because onCreate already
            // handled permission.
            if (isFresh.not()) {
                doneButtonState.postValue(existingPermission)
                if (existingPermission != PermissionState.DENIED) {
                    registerMediaObservers(true)
                    if (cameraStarted.not()) {
                        startCamera()
                    }
                }
            } else if (cameraStarted.not()) {
                startCamera()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the current album title and the keys of selectedMedia. When the activity is
        // recreated, onCreate merges them into the view model's bundle.
        viewModel.mediaSelector.let { mediaSelector ->
            outState.putString("selected_album", mediaSelector.currentTitle)
            mediaSelector.selectedMedia?.let { selectedMedia ->
                outState.putStringArrayList(
                    "selected_media_string_list",
                    ArrayList<String>(selectedMedia.keys)
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // From here on, every resume rechecks permission and can re-register observers.
        isFresh = false
    }

    interface Listener
}
