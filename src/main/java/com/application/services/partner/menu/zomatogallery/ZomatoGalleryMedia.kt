/*
 * Holds one media record parsed by Gson from the JSON keys in @SerializedName, and passes it
 * between components as a Parcelable. writeToParcel and CREATOR move all fourteen string fields in
 * one fixed order, so the two must always change together. copyWithEntity and the companion
 * builders create new records tied to an entity. fromCatalogueMedia maps a catalogue media entry,
 * and copyForCatalogue re-tags an existing record as a catalogue item. Every field is nullable.
 */
package com.application.services.partner.menu.zomatogallery

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.menu.home.network.model.Catalogue
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fourteen parameters are String?, and every constructor call passes them by position.
 * Reordering them would compile but silently swap values in copyWithEntity, fromCatalogueMedia and
 * createFromParcel.
 */
class ZomatoGalleryMedia(
    @SerializedName("mediaGalleryId")
    @Expose
    val galleryId: String?,

    @SerializedName("mediaType")
    @Expose
    val mediaType: String?,

    @SerializedName("fileName")
    @Expose
    val fileName: String?,

    @SerializedName("fileDirectory")
    @Expose
    val fileDirectory: String?,

    @SerializedName("url")
    @Expose
    val url: String?,

    @SerializedName("thumbUrl")
    @Expose
    val thumbUrl: String?,

    @SerializedName("resId")
    @Expose
    private val resId: String?,


    @SerializedName("source")
    @Expose
    val source: String?,

    @SerializedName("usageType")
    @Expose
    val usageType: String?,

    @SerializedName("order")
    @Expose
    private val order: String?,

    @SerializedName("entityType")
    @Expose
    private val entityType: String?,

    @SerializedName("entityId")
    @Expose
    private val entityId: String?,

    @SerializedName("uploaderUserId")
    @Expose
    val uploaderUserId: String?,

    @SerializedName("uploaderUserName")
    @Expose
    val uploaderUserName: String?
) : Parcelable {

    // The gallery id, or the file name when there is no gallery id.
    val displayId: String?
        get() = if (galleryId != null) galleryId else fileName


    /**
     * Returns a new record with entity type, entity id and order replaced, and every other field
     * carried over. A null usageType becomes FOODSHOT: usageType null with entityType CATALOGUE
     * gives a copy with usageType FOODSHOT, while a usageType of MENU stays MENU.
     */
    fun copyWithEntity(
        entityType: String, entityId: String?, order: String?
    ): ZomatoGalleryMedia {

        return ZomatoGalleryMedia(
            galleryId,
            mediaType,
            fileName,
            fileDirectory,
            url,
            thumbUrl,
            resId,
            source,
            usageType ?: "FOODSHOT",
            order,
            entityType,
            entityId,
            uploaderUserId,
            uploaderUserName
        )

    }

    /**
     * The parcel holds no file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Parcel.writeString accepts null and readString returns it as null, so null fields survive
     * the round trip unchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(galleryId)
        dest.writeString(mediaType)
        dest.writeString(fileName)
        dest.writeString(fileDirectory)
        dest.writeString(url)
        dest.writeString(thumbUrl)
        dest.writeString(resId)
        dest.writeString(source)
        dest.writeString(usageType)
        dest.writeString(order)
        dest.writeString(entityType)
        dest.writeString(entityId)
        dest.writeString(uploaderUserId)
        dest.writeString(uploaderUserName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZomatoGalleryMedia> =
            object : Parcelable.Creator<ZomatoGalleryMedia> {
                // The parameter named source is the Parcel, not the media source field. Values are
                // read back in exactly the order writeToParcel wrote them.
                override fun createFromParcel(source: Parcel): ZomatoGalleryMedia =
                    ZomatoGalleryMedia(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )

                override fun newArray(size: Int): Array<ZomatoGalleryMedia?> =
                    arrayOfNulls(size)
            }


        /**
         * Helper companion to create a media item for a catalogue entity.
         */
        fun fromCatalogueMedia(
            catalogueMedia: Catalogue.Media, catalogueId: String, order: String?
        ): ZomatoGalleryMedia {

            // resId is always null here and entityType is always CATALOGUE, with catalogueId as
            // the entity id. The catalogue imageUrl goes into url, and usageType is copied
            // unchanged with no FOODSHOT default.
            return ZomatoGalleryMedia(
                catalogueMedia.mediaGalleryId,
                catalogueMedia.mediaType,
                catalogueMedia.fileName,
                catalogueMedia.fileDirectory,
                catalogueMedia.imageUrl,
                catalogueMedia.thumbUrl,
                null,
                catalogueMedia.source,
                catalogueMedia.usageType,
                order,
                "CATALOGUE",
                catalogueId,
                catalogueMedia.uploaderUserId,
                catalogueMedia.uploaderUserName
            )

        }


        /**
         * The private order field is readable here because the companion sits inside the class.
         * For example, order null with itemId 42 gives entityType CATALOGUE, entityId 42 and order
         * 1, and copyWithEntity still fills in a missing usageType.
         */
        fun copyForCatalogue(
            media: ZomatoGalleryMedia, itemId: String?
        ): ZomatoGalleryMedia {

            return media.copyWithEntity(
                entityType = "CATALOGUE", entityId = itemId, order = media.order ?: "1"
            )

        }

    }
}
