package com.application.services.partner.menu.menuscore.ui.model

import com.application.services.partner.ui.snippet.model.TagConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents an individual booster pack available for purchase.
 * Contains package-specific information like title, photo click count, and tag.
 */
data class BoosterPackage(
    @SerializedName("id")
    @Expose
    val id: Int?,
    @SerializedName("topIcon")
    @Expose
    val topIcon: String?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("subTitle")
    @Expose
    val subTitle: String?,
    @SerializedName("maxPhotoClickCount")
    @Expose
    val maxPhotoClickCount: String?,
    @SerializedName("isSelected")
    @Expose
    val isSelected: Boolean = false,
    @SerializedName("topTagText")
    @Expose
    val topTagText: TagConfig?,
) {
    /**
     * Creates a copy of this BoosterPackage with a new selection state.
     */
    fun copyWithSelected(selected: Boolean): BoosterPackage {
        // Returns a new instance and leaves this one unchanged, so selection changes produce a new
        // object that data-class equality and list diffing can detect.
        return this.copy(
            isSelected = selected,
        )
    }
}
