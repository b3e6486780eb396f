/*
 * Gson-mapped item info coverage section: titles, header images, photo shoot config, a top dishes
 * count and a menu booster subscription flag.
 */
package com.application.services.partner.menu.home.network.model

import com.application.services.partner.data.model.ImageData
import com.application.services.partner.ui.snippet.model.ImageConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON reads as null.
 */
data class MenuItemInfoCoverageData(
    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("headerImages")
    @Expose
    val headerImages: List<ImageData>?,

    @SerializedName("photoShootData")
    @Expose
    val photoShootData: ImageConfig?,

    @SerializedName("manualAddPhotoTitle")
    @Expose
    val manualAddPhotoTitle: String?,

    @SerializedName("topDishesCount")
    @Expose
    val topDishesCount: Int?,

    @SerializedName("expandTitle")
    @Expose
    val expandTitle: String?,

    @SerializedName("isMenuBoosterAlreadySubscribed")
    @Expose
    val isMenuBoosterAlreadySubscribed: Boolean?

)
