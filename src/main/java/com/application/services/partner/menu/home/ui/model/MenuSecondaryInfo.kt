package com.application.services.partner.menu.home.ui.model

import com.application.services.partner.data.model.ImageGuideline
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.network.model.Charge2
import com.application.services.partner.menu.home.network.model.GstStatusInfo
import com.application.services.partner.menu.home.network.model.ItemSaveInfo
import com.application.services.partner.menu.home.network.model.MenuItemInfoCoverageData
import com.application.services.partner.menu.home.network.model.MenuServiceData
import com.application.services.partner.menu.home.network.model.RestaurantInfo
import com.application.services.partner.menu.home.network.model.ServingNutritionalInfoData
import com.application.services.partner.menu.home.network.model.TagItemDetails
import com.application.services.partner.menu.home.network.model.Tax
import com.application.services.partner.menu.home.network.model.ValidationStrings
import com.application.services.partner.menu.home.network.response.LimitValidationsData
import com.application.services.partner.menu.home.network.response.PhotoPickerOptionData
import com.application.services.partner.menu.home.network.response.VariantModerationInfoData
import com.application.services.partner.menu.menuscore.ui.model.BoosterPackage
import com.application.services.partner.utils.machinelearning.models.MLSupportData

/**
 * Mutable holder where every field except the flags and variantPriceMap starts null, so readers
 * must handle absent values.
 */
class MenuSecondaryInfo {
    var serviceType: ItemSaveInfo? = null
    var menuName: String? = null
    var availability: Tax? = null
    var sectionItems: List<Charge2>? = null
    var optionGroup: RestaurantInfo? = null
    var categoryLabel: String? = null
    var imageGuideline: ImageGuideline? = null
    var serviceData: MenuServiceData? = null
    var itemLabel: String? = null
    var headerData: VariantModerationInfoData? = null
    var itemStatus: GstStatusInfo? = null
    var addOns: List<ValidationStrings>? = null
    var startTiming: ServingNutritionalInfoData? = null
    var endTiming: ServingNutritionalInfoData? = null
    var linkedItem: MenuItemInfoCoverageData? = null
    var note: String? = null

    /**
     * Whether the item already has an image (null when not known), and whether the item takes
     * several photos; the photo picker hides its single-image option (4) by them. PLACEHOLDER: no
     * response fills them yet, so the picker shows its default options.
     */
    var hasImage: Boolean? = null
    var isMultiPhotoSupported: Boolean = true

    /**
     * The booster pack chosen for the item's photo shoot; the purchase screen opens with it selected.
     * PLACEHOLDER: no response fills it yet, so the purchase screen opens unselected.
     */
    var boosterPack: BoosterPackage? = null

    /** [isMultiPhotoSupported] under the name the menu screen's picker reads. */
    val isMultiPhotoEnabled: Boolean
        get() = isMultiPhotoSupported
    /**
     * isEnabled, isDialogShown and isLoading default to false and are plain flags for callers to
     * set.
     */
    var isEnabled: Boolean = false
    /**
     * dialogMap and errorDialogMap both look dialogs up by a String key and are kept as separate
     * maps.
     */
    var dialogMap: Map<String, DialogData>? = null
    var isDialogShown: Boolean = false
    var errorDialogMap: Map<String, DialogData>? = null
    var promotion: PhotoPickerOptionData? = null
    var isLoading: Boolean = false
    var suggestions: List<MLSupportData>? = null
    var uploadConstraints: ImageUploadConstraintsData? = null
    var catalogue: LimitValidationsData? = null
    /**
     * Keyed by OrderType2 first, then by a String key, giving a list of TagItemDetails; it starts
     * as an empty mutable map rather than null, so entries can be added without a null check.
     */
    var variantPriceMap: MutableMap<OrderType2, Map<String, List<TagItemDetails>>> = mutableMapOf()

    /** The outlet also has an intercity menu ([isEnabled]), so the screen may switch between menus. */
    val isOrderTypeSwitchEnabled: Boolean get() = isEnabled
    val showMenuSwitch: Boolean get() = isEnabled

    /** The photoshoot link ([note]) that the photo picker offers. */
    val galleryTag: String? get() = note
    /** The photo picker's names: the ML models ([suggestions]) and the picker options ([promotion]). */
    val mlModels: List<MLSupportData>? get() = suggestions
    val photoConfig: PhotoPickerOptionData? get() = promotion
    /** Whether the menu photoshoot option is left out of the photo picker: it is while that flow is off. */
    val isMenuUploadHidden: Boolean
        get() = !com.application.services.partner.remoteconfig.RemoteConfigHelper.isAddUserPhotoShootFlowEnabled()
}
