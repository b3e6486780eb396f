/*
 * Loads gallery media from the repository one page at a time and publishes the growing list for a
 * picker screen. Each load sets status to "loading" then "completed" and records in hasMore
 * whether a full page came back. It then appends the page to photoItems, or replaces photoItems
 * unless loadState is LOAD_MORE, with an optional camera tile first. photos receives a copy after
 * each change, and selectedUrls and includeVideo are read on every fetch.
 */
package com.application.services.partner.utils.photoshoot.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.photoshoot.helper.PhotoStorageHelper
import com.application.services.partner.utils.photoshoot.repo.SelectMediaRepository
import com.application.services.partner.utils.photoshoot.ui.model.CameraItemRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectPhotoViewModel(
    private val mediaRepo: SelectMediaRepository,
    val photoStorageHelper: PhotoStorageHelper
) : BaseViewModel() {

    /**
     * Passed to the repository on every fetch; SelectedPhotosUrlsContinuation rebuilds it from the
     * current selection.
     */
    var selectedUrls: ArrayList<String>? = null
    var includeVideo: Boolean = false
    private val pageSize: Int = PAGE_SIZE
    var hasMore: Boolean = false
    var loadState: LoadState = LoadState.NORMAL
    private val mutablePhotos = MutableLiveData<List<ListItem>>()
    private var photoItems = mutableListOf<ListItem>()
    val photos: MutableLiveData<List<ListItem>> = mutablePhotos

    private val mutableStatus = SingleLiveEvent<String>()
    val status: SingleLiveEvent<String> = mutableStatus


    /** Same as [getGalleryImages], in the name the gallery screen calls it by. */
    fun loadGalleryImages(showCamera: Boolean, isRefresh: Boolean) = getGalleryImages(showCamera, isRefresh)

    fun getGalleryImages(showCamera: Boolean, isRefresh: Boolean) {
        viewModelScope.launch {
            if (isRefresh) {
                // A refresh also starts a fresh photoItems, so the page below replaces the old
                // items instead of being added to them.
                loadState = LoadState.NORMAL
                photoItems = mutableListOf()
            }
            mutableStatus.value = "loading"
            val list =
                mediaRepo.fetchGalleryPhotos(pageSize, includeVideo, selectedUrls, isRefresh)
            // A full page suggests more may follow: 20 items with pageSize 20 sets hasMore true, 7
            // items sets it false, and a null list counts as 0.
            hasMore = (list?.size ?: 0) >= pageSize
            mutableStatus.value = "completed"
            list?.takeIf { it.isNotEmpty() }?.run {
                // photoItems is changed only on the main dispatcher, so loads never change it
                // from two threads at once.
                withContext(Dispatchers.Main) {
                    // Unless loadState is LOAD_MORE, the old items are dropped and the camera tile
                    // is put back first when showCamera is true.
                    if (loadState != LoadState.LOAD_MORE && isNotEmpty()) {
                        photoItems.clear()
                        if (showCamera) photoItems.add(CameraItemRVData())
                    }
                    photoItems.addAll(list)
                    // A copy of the list is posted each time, so observers never see later
                    // changes to it.
                    mutablePhotos.postValue(photoItems.toList())
                }
            } ?: run {
                // With a null or empty page, a list is posted only when nothing is loaded yet,
                // holding just the camera tile or nothing; later empty pages leave photos
                // unchanged.
                if (photoItems.isEmpty()) {
                    if (showCamera) photoItems.add(CameraItemRVData())
                    mutablePhotos.postValue(photoItems.toList())
                }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
