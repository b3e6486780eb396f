/*
 * Gson model of the inventory info response, covering restaurant basics, banner images, feature
 * flags, stock schedule data and keyed lookups for tag styles and pre-toggle dialogs. The @Expose
 * marks matter only when Gson is built to exclude unexposed fields.
 */
package com.application.services.partner.menu.home.network.response.inventory

import com.application.services.partner.data.model.TimingScheduleSelectionData
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.menu.home.network.model.inventory.InventoryResBasicInfo
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTagConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Gson builds this without calling the constructor. The
 * false default on isCategoryExpandedByDefault is then never applied, and a missing key leaves it
 * null, while a missing isIntercityEnabled reads as false. timingScheduleSelectionData comes from
 * the stockStatusUpdateData key.
 */
data class InventoryInfoResponse(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("restaurant")
    val restaurant: InventoryResBasicInfo?,
    @Expose
    @SerializedName("menuScoreBannerData")
    val menuScoreBannerData: ZMImageConfig?,
    @Expose
    @SerializedName("banners")
    val banners: List<ZMImageConfig>?,
    @Expose
    @SerializedName("isIntercityEnabled")
    val isIntercityEnabled: Boolean,
    @Expose
    @SerializedName("isCategoryExpandedByDefault")
    val isCategoryExpandedByDefault: Boolean? = false,
    @Expose
    @SerializedName("stockStatusUpdateData")
    val timingScheduleSelectionData: TimingScheduleSelectionData?,
    @Expose
    @SerializedName("tagsDataList")
    val tagsDataList: Map<String, ZMTagConfig>?,
    @Expose
    @SerializedName("stockTogglePreDialogData")
    val stockTogglePreDialogData: Map<String, DialogData>?,
)
