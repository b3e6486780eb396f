/*
 * Gson-mapped, Serializable data for an upload-photos snippet. It holds the add and submit
 * buttons, heading and title, the photo list, visible and upload limits, a required flag, API call
 * data and a res id. Most properties are private, so only photos and uploadedPhotosId can be read
 * outside the class.
 */
package com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

data class UploadPhotosSnippetType1Data(
    @Expose @SerializedName("add_photo_button")
    private val addPhotoButton: ButtonData? = null,
    @Expose @SerializedName("heading")
    private val heading: String? = null,
    @Expose @SerializedName("title")
    private val title: TextData? = null,
    @Expose @SerializedName("photos")
    val photos: List<UploadPhotosSnippetType1Data.PhotoData>? = null,
    @Expose @SerializedName("button")
    private val addPhotosBtnData: ButtonData? = null,
    @Expose @SerializedName("should_show_overlay_animation")
    private val shouldShowOverlayAnimation: Boolean? = null,
    @Expose @SerializedName("max_visible_photo")
    private val maxVisiblePhotoCount: Int? = null,
    @Expose @SerializedName("max_upload_count")
    private val maxUploadCount: Int? = null,
    @Expose @SerializedName("is_required")
    private val isRequired: Boolean? = null,
    @Expose @SerializedName("api_data")
    private val apiData: ApiCallActionData? = null,
    @Expose @SerializedName("res_id")
    private val resID: Int? = null,
    @JvmField
    val uploadedPhotosId: MutableMap<String, String> = mutableMapOf()
 ): BaseSnippetData(), SnippetItem, Serializable {

    /**
     * A single photo. id and url are both nullable, and it is Serializable so it can travel with
     * the parent object.
     */
    data class PhotoData(
        @SerializedName("id") @Expose val id: String? = null,
        @SerializedName("url")@Expose val url: String? = null
    ) : Serializable

}
