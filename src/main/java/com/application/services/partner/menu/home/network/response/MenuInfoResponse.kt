/*
 * Describes the payload of the menu screen as a Gson-annotated Kotlin data class, holding no logic
 * of its own. Each property is bound to one JSON key through @SerializedName, so renaming a Kotlin
 * property keeps the same key, while editing the string changes which key is read. Several
 * properties differ from their key: disclaimerTxt reads "disclamier", priceNonEditableMsg reads
 * "nonEditableItemPriceNotice" and imageGuidelineData reads "guidelines". The fields group
 * restaurant data, taxes, charges, validation text, string-keyed dialog and tag maps, banners,
 * machine-learning model data and feature flags for callers to read.
 */
package com.application.services.partner.menu.home.network.response

import com.application.services.partner.data.model.ImageGuideline
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.menu.home.network.model.Charge2
import com.application.services.partner.menu.home.network.model.ItemSaveInfo
import com.application.services.partner.menu.home.network.model.MenuScoreBannerData
import com.application.services.partner.menu.home.network.model.MenuItemInfoCoverageData
import com.application.services.partner.menu.home.network.model.RestaurantInfo
import com.application.services.partner.menu.home.network.model.ServingNutritionalInfoData
import com.application.services.partner.menu.home.network.model.Tags
import com.application.services.partner.menu.home.network.model.Tax
import com.application.services.partner.menu.home.network.model.ValidationStrings
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTagConfig
import com.application.services.partner.utils.machinelearning.models.MLSupportData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only isMLModelsEnabled is declared non-nullable, and every other property is nullable, so
 * readers must handle a missing section. Defaults such as = false and = null apply only when
 * Kotlin code calls the constructor and leaves that argument out. A caller that passes null
 * explicitly still leaves isStockImageDetectionEnabled or isIntercityEnabled null. For the three
 * Map properties, looking up a key that is not present returns null rather than throwing.
 */
data class MenuInfoResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("restaurant") val restaurant: RestaurantInfo?,
    @Expose @SerializedName("tags") val tags: Tags?,
    @Expose @SerializedName("itemSaveNotice") val itemSaveNotice: ItemSaveInfo?,
    @Expose @SerializedName("disclamier") val disclaimerTxt : String?,
    @Expose @SerializedName("nonEditableItemNotice") val nonEditableItemNotice: String?,
    @Expose @SerializedName("nonEditableItemPriceNotice") val priceNonEditableMsg: String?=null,
    @Expose @SerializedName("variantMessages") val variantMessages: VariantModifyErrorMessage? = null,
    @Expose @SerializedName("taxes") val taxes: Tax?,
    @Expose @SerializedName("charges") val charges: List<Charge2>?,
    @Expose @SerializedName("guidelines") val imageGuidelineData: ImageGuideline?,
    @Expose @SerializedName("variantModeration") val variantModeration: VariantModerationInfoData?,
    @Expose @SerializedName("validations") val validationStrings: List<ValidationStrings>? = null,
    @Expose @SerializedName("menuScoreBannerData") val menuScoreBannerData: MenuScoreBannerData?,
    @Expose @SerializedName("isStockImageDetectionEnabled") val isStockImageDetectionEnabled: Boolean? = false,
    @Expose @SerializedName("servingInfoData") val servingInfoData: ServingNutritionalInfoData?,
    @Expose @SerializedName("nutritionalInfoData") val nutritionalInfoData: ServingNutritionalInfoData?,
    @Expose @SerializedName("itemInfoCoverageData") val itemInfoCoverageData: MenuItemInfoCoverageData?,
    @Expose @SerializedName("photoshootUrl") val photoShootUrl : String?,
    @Expose @SerializedName("isIntercityEnabled") val isIntercityEnabled : Boolean? = false,
    @Expose @SerializedName("stockTogglePreDialogData") val stockTogglePreDialogData : Map<String, DialogData>?,
    @Expose @SerializedName("tagsDataList") val tagsDataList : Map<String, ZMTagConfig>?,
    @Expose @SerializedName("showRequestPhotoshootOption") val showRequestPhotoshootOption: Boolean?,
    @Expose @SerializedName("dialogDataMapping") val dialogDataMapping: Map<String, DialogData>?,
    @Expose @SerializedName("banners") val banners: List<ZMImageConfig>?,
    @Expose @SerializedName("menuSuggestionsEnableFlags") val menuSuggestionsEnableFlags: MenuSuggestionsEnableFlags?,
    @Expose @SerializedName("isMLModelsEnabled") val isMLModelsEnabled: Boolean,
    @Expose @SerializedName("machineLearningModels") val machineLearningModels: List<MLSupportData>?,
    @Expose @SerializedName("photoPickerOptionData") val photoPickerOptionData: PhotoPickerOptionData?,
    @Expose @SerializedName("limitValidations") val limitValidationsData: LimitValidationsData?
)
