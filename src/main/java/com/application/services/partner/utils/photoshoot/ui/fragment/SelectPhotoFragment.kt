/*
 * Shows a three-column grid of gallery media with a camera tile first, and lets the user pick one
 * photo for preview and crop or, in multi-select mode, several photos for delivery. Factory
 * arguments choose the mode, and onViewCreated wires the adapter, toolbar and observers on a
 * SelectPhotoViewModel, whose photos and status feed setData and setState. Renderers report taps
 * through publishState, which opens a camera, opens the crop screen or updates the selection
 * count. Storage and camera permissions come from two lazily built PermissionRequester instances,
 * and their results reach onRequestPermissionsResult, which reloads the gallery or shows toasts
 * and dialogs. The bindings are valid only between onViewCreated and onDestroyView.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import com.elsavo.app.v2.utilities.gone
import com.elsavo.app.v2.utilities.visible
import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.FragmentSelectPhotoBinding
import com.application.services.partner.databinding.ToolbarBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.application.services.partner.photoshoot.PhotoGuidelineFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.helpers.ItemDecorationWrapper
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.ResourceTextUtils
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.setCallback
import com.application.services.partner.utils.showLoadMoreCompleted
import com.application.services.partner.utils.showLoadingMore
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.photoshoot.PhotoshootCallback
import com.application.services.partner.utils.photoshoot.PhotoshootState
import com.application.services.partner.utils.photoshoot.PhotoshootViewModelFactory
import com.application.services.partner.utils.photoshoot.helper.PhotoStorageHelper
import com.application.services.partner.utils.photoshoot.ui.model.CameraItemRVData
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.utils.photoshoot.ui.model.PhotoItemRVData
import com.application.services.partner.utils.photoshoot.ui.model.PhotoMultiSelectItemRVData
import com.application.services.partner.utils.photoshoot.ui.renderer.CameraItemRenderer
import com.application.services.partner.utils.photoshoot.ui.renderer.PhotoItemRenderer
import com.application.services.partner.utils.photoshoot.ui.renderer.PhotoMultiSelectRenderer
import com.application.services.partner.utils.photoshoot.ui.viewmodel.SelectPhotoViewModel
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.permissions.PermissionRequester.PermissionRequestBuilder
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.LoadMoreViewHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.io.File

/**
 * Acts as the list callback for its own adapter, as the PhotoshootCallback its renderers report
 * taps to, and as an EditableChecker whose answers depend on camera permission and the back stack.
 */
class SelectPhotoFragment : BaseFragment(R.layout.fragment_select_photo), ListAdapter.ListAdapterCallback, PhotoshootCallback, EditableChecker {
    /**
     * Number of selected items in multi-select mode. It starts from the paths passed in and moves
     * up or down by one per multi-select tap.
     */
    private var selectedCount = 0
    private var isInitialized: Boolean = false
    private var viewModel: SelectPhotoViewModel? = null
    private var _binding: FragmentSelectPhotoBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: FragmentSelectPhotoBinding
        get() = _binding!!
    private var _toolbarBinding: ToolbarBinding? = null
    private val toolbarBinding: ToolbarBinding
        get() = _toolbarBinding!!
    private lateinit var mAdapter: ListAdapter

    /**
     * Set only by newInstance and kept outside the arguments bundle, so a fragment the system
     * recreates from its bundle has no listener.
     */
    internal var selectionListener: ActionCallback? = null
    private var currentPhotoFile: File? = null
    /**
     * Lazy so the arguments are read on first use, after newInstance has attached them, rather
     * than during construction.
     */
    private val multiSelectDelegate = lazy {
        arguments?.getBoolean("arg_photo_multi_select") ?: false
    }
    private val isMultiSelect: Boolean by multiSelectDelegate

    /**
     * Built on first use. The request code is distinct from the storage one, and the request may
     * show a rationale and send the user to settings.
     */
    val cameraPermissionDelegate = lazy {
        PermissionRequestBuilder(Manifest.permission.CAMERA).apply {
            requestCode = 4098
            isRationaleEnabled = true
            showSettings = true
        }.build()
    }
    private val cameraPermission by cameraPermissionDelegate

    /**
     * Chooses permissions by API level. API 34 and up asks for READ_MEDIA_VISUAL_USER_SELECTED
     * plus READ_MEDIA_IMAGES, API 33 asks only for READ_MEDIA_IMAGES, and older versions ask for
     * READ_EXTERNAL_STORAGE.
     */
    private val storagePermissionDelegate = lazy {
        val permissions = ArrayList<String>()
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) permissions.add(
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            }

            else -> permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        PermissionRequestBuilder(*permissions.toTypedArray()).apply {
            requestCode = 4099
            isRationaleEnabled = true
        }.build()
    }
    /** The storage permission helper, under the name the manage-access button uses (it opens the app settings). */
    private val permissionUtil: PermissionRequester
        get() = storagePermission

    private val storagePermission: PermissionRequester
        get() = storagePermissionDelegate.value

    /**
     * Content URI the system camera writes to. prepareSystemCameraUri sets it and openCamera reads
     * it.
     */
    private var cameraOutputUri: Uri? = null

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment reaches STARTED. A successful capture reloads the gallery with the same
     * arguments onResume uses, and a cancel does nothing.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        if (isSuccess) {
            viewModel?.loadGalleryImages(!isMultiSelect, true)
        }
    }

    /**
     * Only inflates the layout; onViewCreated binds to the returned view instead of inflating
     * again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_photo, container, false)
    }

    companion object {
        /**
         * The gallery as the edit contact screen opens it: [source] is the source screen. The
         * gallery has no selfie mode of its own, so [useSelfieCapture] leaves the camera as it is.
         */
        fun newInstance(
            showClose: Boolean,
            sourceTag: String?,
            info: PhotoAdditionalInfo?,
            useSelfieCapture: Boolean?,
            source: String?,
        ): SelectPhotoFragment = newInstance(showClose, sourceTag, info, sourceScreen = source)

        /**
         * Packs every option into the arguments bundle under the keys the rest of the class reads.
         * Defaults give a single-select gallery that opens the crop screen on tap.
         */
        fun newInstance(
            showClose: Boolean = false,
            sourceTag: String? = null,
            info: PhotoAdditionalInfo? = null,
            listener: ActionCallback? = null,
            isMultiSelect: Boolean = false,
            photosPaths: ArrayList<String>? = null,
            openCamera: Boolean = false,
            useSystemCamera: Boolean = false,
            sourceScreen: String? = null,
            enableMlModelAnalysis: Boolean = false,
            showPreviewAndCrop: Boolean = true,
        ): SelectPhotoFragment = SelectPhotoFragment().apply {
            this.arguments = Bundle().apply {
                putString("arg_source_tag", sourceTag)
                putBoolean("arg_show_close", showClose)
                putParcelable("arg_additional_info", info)
                putBoolean("arg_photo_multi_select", isMultiSelect)
                putStringArrayList("arg_photos_paths", photosPaths)
                putBoolean("arg_open_camera", openCamera)
                putBoolean("use_system_camera", useSystemCamera)
                putString("arg_source_screen", sourceScreen)
                putBoolean("enable_ml_model_analysis", enableMlModelAnalysis)
                putBoolean("show_preview_and_crop_fragment", showPreviewAndCrop)
            }
            this.selectionListener = listener
        }

        /**
         * Logs an analytics event with the source and PartnerSettings.getResId() as its two
         * values.
         */
        internal fun trackScreenEvent(name: String, source: String?) {
            AnalyticsEvent(name, arrayOf(source, PartnerSettings.getResId())).track()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSelectPhotoBinding.bind(view)
        _toolbarBinding = ToolbarBinding.bind(binding.root)
        // Without an activity the fragment stops here, so the view model, adapter and observers
        // are never set up and later viewModel calls are skipped through their null checks.
        val application = activity?.application ?: return
        val factory = PhotoshootViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory)[SelectPhotoViewModel::class.java]
        // Video is included only in multi-select mode.
        viewModel?.includeVideo = isMultiSelect
        val rvMedia = binding.rvMedia
        val mediaItemSpacing = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        val layoutManager = GridLayoutManager(rvMedia.context, 3)
        rvMedia.layoutManager = layoutManager
        // Spacing comes from the app-wide context's resources and is wrapped for the grid as an
        // item decoration.
        val ds = GridSpacingProvider(mediaItemSpacing)
        rvMedia.addItemDecoration(ItemDecorationWrapper(ds))
        // One renderer per tile type. Each gets this fragment, so taps on any tile come back to
        // publishState.
        val renderer = arrayListOf(
            PhotoItemRenderer(this),
            CameraItemRenderer(this),
            PhotoMultiSelectRenderer(this)
        )
        mAdapter = ListAdapter(renderer)
        mAdapter.setCallback(this)
        rvMedia.adapter = mAdapter
        val extractedPaths = arguments?.getStringArrayList("arg_photos_paths")
        toolbarBinding.backIcon.setDebouncedClick { activity?.onBackPressed() }
        // Paths preselected by the caller. For example, three paths make selectedCount 3, enable
        // the submit button and show a count of 3 in the toolbar.
        viewModel?.selectedUrls = extractedPaths
        selectedCount = viewModel?.selectedUrls?.size ?: 0
        (toolbarBinding.actionText as SushiTextView).run {
            // The action text shows the selection count in multi-select mode and a guideline label
            // otherwise. Tapping it asks the flow that opened the gallery (the selection listener)
            // to show its guideline, then logs the tap.
            visibility = if (arguments?.getBoolean("arg_show_close") == true) View.VISIBLE else View.GONE
            val text = if (arguments?.getBoolean("arg_photo_multi_select") == true)
                AppContextHolder.mContext.resources.getString(R.string.selected_photo_count, selectedCount)
            else AppContextHolder.mContext.getString(R.string.image_guideline)
            setText(text)
            setDebouncedClick {
                GuidelineClickHandler(this@SelectPhotoFragment).invoke(this, this)
            }
        }
        // The divider and submit button appear only in multi-select. Submit stays disabled until
        // at least one item is selected and publishes the selected URLs when tapped.
        binding.line.isVisible = isMultiSelect
        binding.btnSubmit.run {
            visibility = if (isMultiSelect) View.VISIBLE else View.GONE
            isEnabled = selectedCount > 0
            setDebouncedClick {
                SingleLiveEvent.publishPhotoDelivery(viewModel?.selectedUrls, this@SelectPhotoFragment)
            }
        }
        val text = AppContextHolder.mContext.getString(R.string.partial_selected_message)
        binding.partialSelectedMessage.text = text
        // Opens app settings through the storage helper, so the user can widen partial media
        // access.
        binding.manageAccess.setOnClickListener {
            permissionUtil.openSettingsActivity(activity = requireActivity())
        }

        // Reset before observing, so a "loading" status before any onLoadMore maps to NORMAL.
        viewModel?.loadState = LoadState.NORMAL
        viewModel?.photos?.observe(
            viewLifecycleOwner,
            ::setData
        )
        // Only a "loading" status uses the view model's loadState; any other status gives NORMAL.
        // For example, after onLoadMore sets LOAD_MORE, "loading" calls setState(LOAD_MORE) and
        // shows the footer spinner.
        viewModel?.status?.observe(
            viewLifecycleOwner,
            { setState(if (it == "loading") viewModel?.loadState ?: LoadState.NORMAL else LoadState.NORMAL) }
        )
        // Requests storage access only when it is missing and no rationale is due. The rationale
        // case is handled in onResume, which loads anyway and shows the partial-access banner.
        if (!storagePermission.isGranted(this)) {
            if (!storagePermission.shouldShowRationale(this)) storagePermission.request(this)
        }
        // Logged on every view creation, including returns from the back stack.
        trackScreenEvent("select_photo_screen_impression", arguments?.getString("arg_source_screen"))
    }

    /**
     * Reloads on every resume when storage is granted. When neither granted nor rationale-worthy,
     * nothing loads here and the permission result drives loading.
     */
    override fun onResume() {
        super.onResume()
        if (storagePermission.isGranted(this)) viewModel?.loadGalleryImages(!isMultiSelect, true)
        else if (storagePermission.shouldShowRationale(this)) {
            viewModel?.loadGalleryImages(!isMultiSelect, true)
            binding.partialMediaAccess.isVisible = true
        }
    }

    override fun publishState(event: PhotoshootState.PhotoItemClickEvent) {
        when (event.data) {
            is CameraItemRVData -> {
                openCamera()
            }

            is PhotoItemRVData -> {
                val path = event.data.imagePath
                // An explicit false skips preview and crop. Blank paths are ignored, and a
                // non-blank path is delivered on Dispatchers.Default. With no arguments at all the
                // comparison fails and the crop screen opens.
                if (arguments?.getBoolean("show_preview_and_crop_fragment") == false) {
                    if (path.isNullOrBlank()) return
                    lifecycleScope.launch(Dispatchers.Default) {
                        PhotoUriDeliveryCoroutine(path, this@SelectPhotoFragment).run()
                    }
                    return
                }

                trackScreenEvent("preview_photo_tap", "gallery_screen")
                // The crop screen opens only when the host is a BaseActivity; any other host gets
                // no screen.
                if (activity != null) {
                    val fragment = PhotoCropFragment.FACTORY.newInstance(
                        imagePath = path,
                        sourceTag = arguments?.getString("arg_source_tag"),
                        additionalInfo = arguments?.getParcelable("arg_additional_info") as? PhotoAdditionalInfo,
                        fromCamera = false,
                        sourceScreen = "gallery_screen"
                    )
                    (activity as? BaseActivity)?.showFragment(fragment)
                }
            }

            is PhotoMultiSelectItemRVData -> {
                // Moves the count by one in the tile's current direction, with no clamping. For
                // example, two selected and one deselected gives 1, so submit stays enabled; a
                // second deselect gives 0 and disables it.
                if (event.data.isSelected) ++selectedCount else --selectedCount
                binding.btnSubmit.isEnabled = selectedCount > 0
                (toolbarBinding.actionText as SushiTextView).text = if (arguments?.getBoolean("arg_photo_multi_select") == true)
                    AppContextHolder.mContext.resources.getString(R.string.selected_photo_count, selectedCount)
                else AppContextHolder.mContext.getString(R.string.image_guideline)
                // Redraws only the tapped tile so its selected look matches the new state.
                mAdapter.notifyItemChanged(event.position)
            }
        }
    }

    /**
     * Sets LOAD_MORE before loading, so the status observer shows the footer spinner for this
     * page.
     */
    override fun onLoadMore() {
        viewModel?.let {
            it.loadState = LoadState.LOAD_MORE
            it.loadGalleryImages(!isMultiSelect, false)
        }
    }

    /**
     * Without a view model there are no more pages.
     */
    override fun canLoadMore(): Boolean {
        return viewModel?.hasMore ?: false
    }

    /**
     * A granted camera permission refreshes the tiles, and checkStatus then reports 0, so the camera
     * opens. Status 1 shows a rationale dialog, and only while the
     * activity is at least RESUMED, because showing a dialog from a paused host is not allowed.
     */
    private fun openCamera() {
        if (activity == null) return
        if (cameraPermission.isGranted(this)) {
            refreshItemState()
        }
        // Only status 0 and status 1 lead to action; any other status does nothing here.
        val statusCode = cameraPermission.checkStatus(this).code
        if (statusCode == 1) {
            activity?.takeIf { it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }?.let {
                val dialog = MaterialDialog(
                    context = it,
                    title = AppContextHolder.mContext.getString(R.string.permission_camera_title),
                    subtitle = ResourceTextUtils.getString(R.string.permission_camera_rationale)
                )
                dialog.setPositiveButton(AppContextHolder.mContext.getString(R.string.allow), null, SelectPhotoPermissionListener(this))
                dialog.setNegativeButton(AppContextHolder.mContext.getString(R.string.cancel), null, DismissDialogListener(dialog))
                dialog.show()
            }
        }
        if (statusCode == 0) {
            // Check if system camera is requested via arguments
            if (arguments?.getBoolean("use_system_camera") == true) {
                // When no file or URI can be prepared, cameraOutputUri keeps any earlier value,
                // and with none at all the in-app camera opens instead.
                prepareSystemCameraUri()
                cameraOutputUri?.let { uri ->
                    takePictureLauncher.launch(uri)
                } ?: run {
                    openInAppCamera()
                }
            } else {
                openInAppCamera()
            }
        }
    }


    /**
     * Passes on only the source tag and additional info; the other factory options do not reach
     * the in-app camera.
     */
    private fun openInAppCamera() {
        if (activity == null) return
        trackScreenEvent("preview_camera_tap", "gallery_screen")
        val sourceTag = arguments?.getString("arg_source_tag")
        val info = arguments?.getParcelable<PhotoAdditionalInfo>("arg_additional_info")
        val fragment = CameraFragment().apply {
            this.arguments = Bundle().apply {
                putString("arg_source_tag", sourceTag)
                putParcelable("arg_additional_info", info)
            }
        }
        (activity as? BaseActivity)?.showFragment(fragment)
    }

    /**
     * Redraws the camera tile, which setData always places first, then refreshes the grid.
     */
    private fun refreshItemState() {
        val index = mAdapter.currentList.indexOfFirst { it is CameraItemRVData }
        if (index >= 0) mAdapter.notifyItemChanged(index)
        refreshAdapter()
    }

    private fun refreshAdapter() {
        // Prepares a fresh output URI ahead of time when the system camera is in use.
        if (arguments?.getBoolean("use_system_camera") == true) {
            prepareSystemCameraUri()
        }

        // Posted so the notification runs on the view's message queue after the current call
        // returns. It covers 25 items starting at position 2.
        binding.rvMedia.post {
            mAdapter.notifyItemRangeChanged(2, 25)
        }
    }


    /**
     * Prepends a camera tile so it is always at position 0, then tells the listener the current
     * count before handing over the list.
     */
    private fun setData(newData: List<ListItem>) {
        val updatedList = mutableListOf<ListItem>().apply {
            add(CameraItemRVData())
            addAll(newData)
        }

        selectionListener?.actionSelected(selectedCount)
        mAdapter.setData(updatedList)

        binding.btnSubmit.isEnabled = selectedCount > 0
        (toolbarBinding.actionText as SushiTextView).text = if (arguments?.getBoolean("arg_photo_multi_select") == true)
            // Uses the fragment's own resources here, unlike the other count updates, which go
            // through the app-wide context.
            resources.getString(R.string.selected_photo_count, selectedCount)
        else getString(R.string.image_guideline)
    }

    private fun setState(status: LoadState) {
        binding.run {
            // Hidden first for every state; only PARTIAL_MEDIA_ACCESS shows it again.
            partialMediaAccess.isVisible = false
            when (status) {
                LoadState.LOAD_MORE -> mAdapter.showLoadingMore()
                LoadState.NORMAL -> {
                    mAdapter.showLoadMoreCompleted()
                    // An empty list shows the no-content text; either way the progress bar is
                    // hidden.
                    if (mAdapter.currentList.isEmpty()) {
                        noContentText.visible()
                        pBar.gone()
                    } else {
                        noContentText.gone()
                        pBar.gone()
                    }
                }

                LoadState.PARTIAL_MEDIA_ACCESS -> {
                    if (mAdapter.currentList.isEmpty()) {
                        partialMediaAccess.isVisible = true
                        noContentText.visible()
                        pBar.gone()
                    } else {
                        partialMediaAccess.isVisible = true
                        noContentText.gone()
                        pBar.gone()
                    }
                }

                LoadState.ERROR -> {
                    partialMediaAccess.isVisible = false
                    mAdapter.showLoadMoreCompleted()
                    noContentText.visible()
                    pBar.gone()
                }

                LoadState.LOADING -> {
                    partialMediaAccess.isVisible = false
                    noContentText.gone()
                    pBar.visible()
                }

                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        context?.let {
            // Unbinds all CameraX use cases bound through the process camera provider before the
            // view goes away.
            val cameraProviderFuture = ProcessCameraProvider.getInstance(it)
            val cameraProvider = cameraProviderFuture.get()
            cameraProvider?.unbindAll()
        }
        // Detaches the adapter while the binding is still set, then drops both bindings so the
        // getters throw until the next onViewCreated.
        _binding?.rvMedia?.adapter = null
        _toolbarBinding = null
        _binding = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handle Camera permission results
        val cameraResult = cameraPermission.handleResult(this, requestCode, grantResults)
        if (cameraResult.code == 0) {
            refreshItemState()
        } else if (cameraResult.code == 1) {
            context?.showToast(R.color.sushi_merchant_grey_800, getString(R.string.permission_camera_title))
        } else if (cameraResult.code == 2) {
            context?.showToast(R.color.sushi_merchant_grey_800, getString(R.string.permission_camera_title))
        }

        // Handle Storage/Gallery permission results
        val storageResult = storagePermission.handleResult(this, requestCode, grantResults)
        when {
            storageResult.code == 0 -> {
                viewModel?.loadGalleryImages(!isMultiSelect, true)
                binding.partialMediaAccess.gone()
            }
            // Status 3 shows the partial-access banner and still loads whatever media is readable.
            storageResult.code == 3 -> {
                binding.partialMediaAccess.visible()
                viewModel?.loadGalleryImages(!isMultiSelect, true)
            }
            // In multi-select a refusal also leaves the screen, since there is nothing to pick.
            storageResult.code == 1 -> {
                context?.showToast(R.color.sushi_merchant_grey_800, getString(R.string.permission_storage_title))
                if (isMultiSelect) activity?.onBackPressed()
            }
            storageResult.code == 2 -> {
                if (isMultiSelect) {
                    context?.showToast(R.color.sushi_merchant_grey_800, getString(R.string.permission_storage_title))
                    activity?.onBackPressed()
                } else {
                    context?.run {
                        val title = AppContextHolder.getString(R.string.storage_permission)
                        val message = AppContextHolder.getString(R.string.allow_storage_access)
                        // Inside context.run, lifecycle still resolves to the fragment's lifecycle
                        // because Context has none. The dialog appears only when the fragment is
                        // at least STARTED.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            val material = MaterialDialog(
                                context = this,
                                title = title,
                                subtitle = message
                            )
                            material.setPositiveButtonWithLambda(AppContextHolder.getString(R.string.allow), null, StoragePermissionDeniedHandler(this@SelectPhotoFragment))
                            material.setNegativeButtonWithLambda(AppContextHolder.getString(R.string.deny), null, StoragePermissionRationale(this@SelectPhotoFragment))
                            material.setOnDismissListener { }
                            material.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Prepares a temporary file and its URI for the system camera to write the image to.
     */
    private fun prepareSystemCameraUri() {
        val photoDir = viewModel?.photoStorageHelper?.directory
        currentPhotoFile = photoDir?.let { File(it, PhotoStorageHelper.buildFileName("Camera")) }

        currentPhotoFile?.let {
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declaration; FileProvider throws for files outside its configured paths.
            cameraOutputUri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().applicationContext.packageName}.provider",
                it
            )
        }

    }

    /**
     * Reports ready only when camera permission is granted; storage access is not checked.
     */
    override val isReady: Boolean get() {
        return cameraPermission.isGranted(this)
    }

    /**
     * Short-circuits, so the pop is tried only while RESUMED. Returns true only if a back-stack
     * entry named with PhotoGuidelineFragment's canonical name was found and popped together with
     * everything above it.
     */
    override fun isEditable(): Boolean {
        return lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && parentFragmentManager.popBackStackImmediate(
            PhotoGuidelineFragment::class.java.canonicalName,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /**
     * Footer holder with no binding or reset work; its whole content is the view passed in.
     */
    class PlaceholderViewHolder(view: View) :
        LoadMoreViewHolder(view) {
        override fun bindPayload(data: Any?) {
            // No action required
        }

        override fun reset() {
            // No action required
        }

        override fun showStarted() {
            // No action required
        }
    }

    /**
     * Builds the load-more footer as a full-width, wrap-height progress bar for the adapter to
     * show while the next page loads.
     */
    override fun createLoadMoreViewHolder(context: Context): LoadMoreViewHolder {
        val progressBar = ProgressBar(context)
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        progressBar.layoutParams = layoutParams
        return PlaceholderViewHolder(progressBar)
    }

}
