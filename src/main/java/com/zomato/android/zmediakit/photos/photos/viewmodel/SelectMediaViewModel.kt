/*
 * Drives the media picker grid. It reads limits, media type, source and preselected items from the
 * launch Bundle, sets up a three-column SelectMediaAdapter, and subscribes to a MediaSelector as a
 * java.util.Observer. Selector notifications refill the adapter, refresh the album subtitle and
 * toggle the submit button against minSelectLimit. Construction needs a listener that is a
 * SelectMediaDelegate, because init sizes that activity's camera views. finishWithResult returns
 * the selection for the chat, review and profile flows.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.permissions.MediaType2
import com.zomato.android.zcommons.permissions.PermissionState
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.adapter.SelectMediaAdapter
import com.zomato.android.zmediakit.photos.photos.model.MediaFlowType
import com.zomato.android.zmediakit.photos.photos.model.MediaSelector
import com.zomato.android.zmediakit.photos.photos.model.SelectedMedia
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaDelegate
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.LoadMoreScrollListener
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewViewModel
import java.util.Observable
import java.util.Observer

@Suppress("NAME_SHADOWING")
class SelectMediaViewModel(
    context: Context,
    var listener: SelectMediaActivity.Listener?,
    val arguments: Bundle
) : RecyclerViewViewModel()
    , Observer {
    val titleText = MutableLiveData<String>()
    /**
     * Each paired property refers to the same LiveData object as the field above it, so a value
     * set through either name reaches the same observers.
     */
    val titleLiveData: MutableLiveData<String> = titleText

    val subtitleText = MutableLiveData<String>()
    val subtitleLiveData: MutableLiveData<String> = subtitleText

    val selectedCount = MutableLiveData<Int>()
    val selectedCountLiveData: MutableLiveData<Int> = selectedCount

    /**
     * These default to 10 and 0 when the keys are absent. minSelectLimit gates the submit button,
     * and maxSelectLimit caps how many shared stream items init preselects.
     */
    var maxSelectLimit: Int = arguments.getInt("maximum_media_select_limit", 10)
    var minSelectLimit: Int = arguments.getInt("minimum_media_select_limit", 0)

    val doneButtonState = MutableLiveData<PermissionState>()
    val doneButtonStateLiveData: MutableLiveData<PermissionState> = doneButtonState

    /** The media access state (doneButtonStateLiveData) under the name the permission callback sets it by. */
    val permissionStateLiveData: MutableLiveData<PermissionState>
        get() = doneButtonStateLiveData
    val scrollOffset = MutableLiveData<Int>()
    val scrollOffsetLiveData = scrollOffset

    private val shouldShowCameraInGallery = arguments.getBoolean("should_show_camera_in_gallery", true)

    /** Whether the picker shows the camera tile ("should_show_camera_in_gallery", default true). */
    val shouldShowCamera: Boolean
        get() = shouldShowCameraInGallery

    // The picker screen's observers read these: the send button's label, the grid's scroll offset
    // (the camera tile follows it), the selected count, the media access state and the album title.
    val mediaResultLD: MutableLiveData<String>
        get() = titleLiveData
    val mediaTypeLD: MutableLiveData<Int>
        get() = scrollOffsetLiveData
    val selectionCountLD: MutableLiveData<Int>
        get() = selectedCountLiveData
    val permissionStateLD: MutableLiveData<PermissionState>
        get() = doneButtonStateLiveData
    val albumNameLD: MutableLiveData<String>
        get() = subtitleLiveData
    /**
     * Any other value, including a missing key, falls back to IMAGES. mediaSelector is built
     * separately from MediaUtils.parseMediaType on the same argument.
     */
    val mediaTypeFilter = when (arguments.getString("media_type", "media_type_image")) {
        "media_type_image_and_video" -> MediaType2.IMAGES_AND_VIDEOS
        "media_type_video" -> MediaType2.VIDEOS
        else -> MediaType2.IMAGES
    }
    private val adapter: SelectMediaAdapter
    /**
     * This is the cell side for three columns: screen width minus four side paddings, divided by 3
     * with integer division. For example, width 1080 and padding 16 give (1080 - 64) / 3 = 338.
     */
    val itemSize: Int = (ViewUtils2.getScreenWidth(context) - AtomicLibUtils.getDimensionOffset(R.dimen.nitro_side_padding) * 4) / 3
    val context = context
    val mediaSelector: MediaSelector
    val showPreview: Boolean

    /**
     * Passes the flag on to the selector's loadMedia. It then registers the selector's observer on
     * the external images URI, the videos URI or both, to match the selector's media type. Nothing
     * is registered when the selector's context is null. Because notifyForDescendants is false,
     * only changes reported on those exact URIs are observed.
     */
    fun registerMediaObservers(register: Boolean) {
        mediaSelector.loadMedia(register)
        val mediaType = mediaSelector.mediaType
        val context = mediaSelector.context
        val contentObserver = mediaSelector.observer
        if ((mediaType == MediaType2.IMAGES || mediaType == MediaType2.IMAGES_AND_VIDEOS) && context != null) {
            context.contentResolver?.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, contentObserver)
        }
        if ((mediaType == MediaType2.VIDEOS || mediaType == MediaType2.IMAGES_AND_VIDEOS) && context != null) {
            context.contentResolver?.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, false, contentObserver)
        }
    }

    /** Loads the media (again when [refresh]) and watches the stores, as [registerMediaObservers]. */
    fun loadMedia(refresh: Boolean) = registerMediaObservers(refresh)

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 3)
    }

    fun getSource(): MediaFlowType {
        // Falls back to PHOTO_UPLOAD when no source was passed.
        return arguments.getSerializable("source") as MediaFlowType? ?: MediaFlowType.PHOTO_UPLOAD
    }

    fun finishWithResult(isCancel: Boolean) : Boolean {
        // Holds a fresh list of the non-null selected values in the map's iteration order, or null
        // when the selector has no map.
        val selectedMedia = mediaSelector.selectedItems?.values?.let {
            ArrayList(it.filterNotNull())
        }
        when {
            // Returns true only when a result was delivered. CHAT delivers through deliverResult
            // unless the call is a cancel.
            getSource() == MediaFlowType.CHAT && !isCancel -> {
                (listener as SelectMediaDelegate).deliverResult(selectedMedia)
                return true
            }
            // By precedence, WRITE_REVIEW delivers even on cancel, while EDIT_PROFILE delivers
            // only when not cancelling. All other cases return false.
            getSource() == MediaFlowType.WRITE_REVIEW || (getSource() == MediaFlowType.EDIT_PROFILE && !isCancel) -> {
                (listener as SelectMediaDelegate).deliverResult2(selectedMedia)
                return true
            }
            else -> {
            }
        }
        return false
    }


    override fun getAdapter(): RecyclerView.Adapter<*> {
        return adapter
    }

    override fun getScrollListenerForLoadMore(): RecyclerView.OnScrollListener {
        // The wrapped listener publishes the RecyclerView's vertical scroll offset into
        // scrollOffset on every onScrolled call.
        return LoadMoreScrollListener(false, true, object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollOffset = recyclerView.computeVerticalScrollOffset()
                this@SelectMediaViewModel.scrollOffset.value = scrollOffset
            }
        })
    }

    /**
     * The button is visible only once the count reaches minSelectLimit. A count never published
     * counts as 0, so with the default minimum of 0 the button starts visible. For example, with a
     * minimum of 2, a count of 1 hides it and a count of 2 shows it.
     */
    fun updateSubmitButton() {
        val selectedCount = selectedCountLiveData.value ?: 0
        val enableBtn = selectedCount >= minSelectLimit
        ViewUtils2.setVisible((listener as SelectMediaDelegate).activity.binding.submitButton, enableBtn)
    }

    /**
     * Only Int arguments are handled. Codes 2 and 4 always rebuild the adapter list, and 4 also
     * refreshes the subtitle from the selector's title or the type's default. Code 1 fills the
     * list only while the adapter is empty. Every Int code, listed or not, ends by recomputing the
     * submit button.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg == null || arg !is Int) return

        val showCameraInGallery = shouldShowCameraInGallery

        when (arg) {
            2 -> {
                adapter.updateItems(mediaSelector.getMediaList(showCameraInGallery))
            }
            4 -> {
                val title = mediaSelector.currentTitle ?: MediaUtils.getTitleForType(
                    mediaSelector.mediaType
                )
                subtitleLiveData.value = title
                adapter.updateItems(mediaSelector.getMediaList(showCameraInGallery))
            }
            1 -> {
                if (adapter.itemCount == 0) {
                    adapter.updateItems(mediaSelector.getMediaList(showCameraInGallery))
                }
            }
            else -> {

            }
        }
        updateSubmitButton()
    }

    init {
        // The camera preview, container and overlay get the same side as a grid cell.
        ViewUtils2.setViewSize((listener as SelectMediaDelegate).activity.binding.cameraPreview, itemSize, itemSize)
        ViewUtils2.setViewSize((listener as SelectMediaDelegate).activity.binding.cameraContainer, itemSize, itemSize)
        ViewUtils2.setViewSize((listener as SelectMediaDelegate).activity.binding.cameraOverlay, itemSize, itemSize)

        adapter = SelectMediaAdapter()
        adapter.itemHeight = itemSize
        adapter.photoListener = ActionCallback(this)

        // The checks below keep any title or selection the selector already holds, and only fill
        // missing ones from the arguments.
        mediaSelector = MediaSelector.getInstance(context, MediaUtils.parseMediaType(arguments.getString("media_type")))
        if (mediaSelector.currentTitle == null) {
            mediaSelector.currentTitle = arguments.getString("selected_album")
        }

        // Preselection comes from the arguments when the selector has no map yet. A URI string
        // list is marked selected, and a SelectedMedia list is copied in keyed by imagePath. A
        // repeated imagePath keeps the later object at the earlier position.
        if (mediaSelector.selectedItems == null) {
            val selectedStringList = arguments.getStringArrayList("selected_media_string_list")
            if (selectedStringList != null) {
                mediaSelector.selectedUris = selectedStringList
                mediaSelector.markSelected(selectedStringList)
            }

            val selectedList = arguments.getSerializable("selected_media_photo_list") as ArrayList<SelectedMedia>?
            if (selectedList != null && selectedList.isNotEmpty()) {
                val size = selectedList.size
                // Checked again after markSelected, so an existing map is added to rather than
                // replaced.
                if (mediaSelector.selectedItems == null) {
                    mediaSelector.selectedItems = LinkedHashMap(size)
                }

                (0 until size).forEach { i ->
                    val selectedMedia = getOrNull(i, selectedList)
                    if (selectedMedia != null) {
                        mediaSelector.selectedItems?.put(selectedMedia.imagePath, selectedMedia)
                    }
                }
            }
        }
        // Shared stream items are used only when nothing is selected yet. A single Uri is marked
        // when its string is non-empty. With EXTRA_MULTIPLE_PHOTOS, at most min(count, 10,
        // maxSelectLimit) Uris are taken; for example, 15 shared with a limit of 5 keeps the first
        // 5.
        if (mediaSelector.selectedItems == null && arguments.containsKey(Intent.EXTRA_STREAM)) {
            if (!arguments.getBoolean("EXTRA_MULTIPLE_PHOTOS")) {
                val uri = arguments.getParcelable<Uri>(Intent.EXTRA_STREAM)
                val path = (uri)?.toString()
                if (!TextUtils.isEmpty(path)) {
                    mediaSelector.markSelected(listOf(path.orEmpty()))
                }
            } else {
                val uris = arguments.getParcelableArrayList<Uri>(Intent.EXTRA_STREAM)
                if (uris != null && uris.isNotEmpty()) {
                    val selectedPaths = ArrayList<String>(uris.size)
                    (0 until minOf(uris.size, 10, maxSelectLimit)).forEach { index ->
                        val path = getOrNull(index, uris).toString()
                        if (path.isNotEmpty()) {
                            selectedPaths.add(path)
                        }
                    }
                    mediaSelector.markSelected(selectedPaths)
                }
            }
        }
        // Subscribes only after the selection state is set up; from then on update() drives the
        // grid and the submit button.
        mediaSelector.addObserver(this)
        val title = mediaSelector.currentTitle ?: MediaUtils.getTitleForType(
            mediaSelector.mediaType
        )
        subtitleLiveData.value = title
        // showPreview sets the send button label here. In MediaSendClickListener it also decides
        // whether a tap finishes through finishWithResult.
        showPreview = arguments.getBoolean("SHOW_PREVIEW", false)
        titleLiveData.value = if (showPreview) {
            AtomicLibUtils.getString(R.string.done)
        } else {
            AtomicLibUtils.getString(R.string.selected_media_preview)
        }

    }
}
