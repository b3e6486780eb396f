package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Gson model of "image_collection_snippet_type_1". Only its type is read so far: the deserialiser
 * mapping.
 */
class ImageCollectionSnippetType1Data : BaseSnippetData(), SnippetItem {
    @SerializedName("right_container")
    @Expose
    val rightContainer: RightContainer? = null

    /** The right side of the collection; its top part holds two images. */
    class RightContainer(
        @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
    ) : java.io.Serializable

    class TopContainer(
        @SerializedName("container1") @Expose val container1Data: ContainerData? = null,
        @SerializedName("container2") @Expose val container2Data: ContainerData? = null,
    ) : java.io.Serializable

    class ContainerData(
        @SerializedName("image") @Expose val imageData: ImageData2? = null,
    ) : java.io.Serializable
}
