package com.application.services.partner.screens.editcontactdetails.data

import android.net.Uri
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.screens.editcontactdetails.model.EditContactDetailsState
import com.application.services.partner.screens.editcontactdetails.model.UpdateContactDetailsResponse
import com.application.services.partner.utils.FileHelper
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the edits of the edit contact details screen. Values that are local content or file uris
 * (a picked profile image) are copied to the cache and sent as files named "<key>.<field>"; the
 * other values go as JSON, keyed like the state's editedItems.
 */
class EditContactDetailsRepo(
    private val api: UpdateContactDetailsAPI,
    private val fileHelper: FileHelper,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(dispatcher) {

    suspend fun updateDetails(state: EditContactDetailsState): Result<UpdateContactDetailsResponse> {
        val values = LinkedHashMap<String, Map<String, String>>()
        val images = ArrayList<MultipartBody.Part>()
        state.editedItems.forEach { (key, fields) ->
            val plain = LinkedHashMap<String, String>()
            fields.forEach { (field, value) ->
                if (value.startsWith("content://") || value.startsWith("file://")) {
                    fileHelper.copyToCache(Uri.parse(value), IMAGE_CACHE_DIR)?.let { file ->
                        images.add(
                            MultipartBody.Part.createFormData(
                                "$key.$field", file.name, file.asRequestBody(IMAGE_MEDIA_TYPE.toMediaType())
                            )
                        )
                    }
                } else {
                    plain[field] = value
                }
            }
            values[key] = plain
        }
        val data = Gson().toJson(values).toRequestBody(JSON_MEDIA_TYPE.toMediaType())
        return safeApiCall { api.updateContactDetails(data, images) }
    }

    companion object {
        const val IMAGE_CACHE_DIR = "contact_details"
        const val IMAGE_MEDIA_TYPE = "image/*"
        const val JSON_MEDIA_TYPE = "application/json; charset=utf-8"
    }
}
