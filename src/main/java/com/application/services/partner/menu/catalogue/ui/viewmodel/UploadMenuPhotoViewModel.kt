/*
 * Uploads menu photos and submits catalogue updates for the current outlet. uploadMenuImage sends
 * one image as a multipart request on the IO dispatcher and records the result in a map the caller
 * owns, locking that map so parallel uploads can write to it. updateCatalogue sends the request,
 * keeps any returned menu version in PartnerSettings under a key chosen by the item's kind, and
 * reports progress through loadingEvent.
 */
package com.application.services.partner.menu.catalogue.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.network.request.UpdateCatalogueRequest
import com.application.services.partner.menu.home.network.response.OnHoldStatusResponse
import com.application.services.partner.menu.home.repo.RestaurantMenuRepoImpl
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.viewmodel.MenuBaseViewModel
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.menu.home.network.request.ModerationImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class UploadMenuPhotoViewModel(
    private val repository: RestaurantMenuRepoImpl
) : MenuBaseViewModel(repository) {

    companion object{
    }

    val versionEvent: SingleLiveEvent<String?> = SingleLiveEvent()
    val loadingEvent: SingleLiveEvent<Boolean?> = SingleLiveEvent()

    /** The photo upload's progress ("loading", then "completed"), posted from the upload's worker. */
    val uploadState = MutableLiveData<String>()

    /**
     * Uploads the picked photo at [path] (copied to [file]); once uploaded, its CDN location is kept in
     * [images] under the path. Nothing is launched without a file.
     */
    fun uploadMenuImage(path: String, file: File?, images: HashMap<String, ModerationImageData>): Job? {
        // A null file returns null, so the caller gets no Job to wait for.
        file ?: return null
        // The returned Job lets a caller join every upload before reading images.
        return viewModelScope.launch(Dispatchers.IO) {
            repository.uploadMenuImage(
                PartnerSettings.getOutletId().toRequestBody(MultipartBody.FORM),
                MultipartBody.Part.createFormData("images", file.name, file.asRequestBody("image/*".toMediaType()))
            ).onSuccess { response ->
                synchronized(images) {
                    // Keyed by path, so uploading the same path again overwrites the entry; a
                    // failed upload leaves the path absent.
                    images[path] = ModerationImageData("image", response.fileDirectory, response.fileName)
                }
            }
        }
    }

    fun updateCatalogue(
        request: UpdateCatalogueRequest,
        data: MenuItemRVData?
    ) {
        // Runs on viewModelScope's main dispatcher, which the direct loadingEvent.value writes
        // below need.
        viewModelScope.launch {


            loadingEvent.value = false

            val response = repository.updateCatalogue(
                request = request
            )


            if (response.isSuccess) {

                // A null response, or one without menuVersion, leaves version null, and nothing is
                // stored.
                val catalogueResponse = response.getOrNull() as OnHoldStatusResponse?
                var versionId: String? = null
                val orderType = data?.kind
                catalogueResponse?.let { versionId = it.menuVersion }
                val version = versionId
                if (!version.isNullOrEmpty()) {
                    // Only DELIVERY uses "delivery_version"; any other kind, including null data,
                    // stores under "delivery_single_serve_version".
                    if (orderType == OrderType2.DELIVERY) {
                        PartnerSettings.putString("delivery_version", version)
                    } else {
                        PartnerSettings.putString("delivery_single_serve_version", version)
                    }
                }
                // Set to true after any successful response, whether or not a version was stored.
                loadingEvent.value = true


            }
            // A failed Result carries its exception, so failure sets loadingEvent to false again.
            if (response.exceptionOrNull() != null) {
                loadingEvent.value = false
            }
        }
    }
}
