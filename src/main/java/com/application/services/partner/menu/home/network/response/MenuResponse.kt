/*
 * Holds the menu screen's response body, which Gson fills by matching each @SerializedName key to
 * a constructor property. Besides the menu and the outlet, it carries editability, price
 * moderation, charges, version, permissions, service data and lookup lists for servings, portions,
 * preparation times, meat types, property templates, filters and new-catalogue entries. Every
 * property except isPriceParityEnabled is nullable, so a missing key arrives as null and each
 * reader must handle that. equals, hashCode and toString are written out by hand over all
 * seventeen properties, so adding a property means changing all three.
 */
package com.application.services.partner.menu.home.network.response

import com.application.services.partner.data.model.Filter
import com.application.services.partner.menu.home.network.model.Charge2
import com.application.services.partner.menu.home.network.model.Menu as Menu2
import com.application.services.partner.menu.home.network.model.MenuEditable
import com.application.services.partner.menu.home.network.model.MenuMeatTag
import com.application.services.partner.menu.home.network.model.MenuServiceData
import com.application.services.partner.menu.home.network.model.MenuSlugPropertyInfo
import com.application.services.partner.menu.home.network.model.MenuTagRoles
import com.application.services.partner.menu.home.network.model.PropertyTemplate
import com.application.services.partner.menu.home.network.model.RestaurantInfo
import com.application.services.partner.menu.home.network.model.ServiceOptionPair
import com.application.services.partner.menu.home.network.model.VariantPriceModeration
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * charges is private and has no getter here, so outside the class it shows only through equals,
 * hashCode and toString. When the isPriceParityEnabled key is absent, the property reads false:
 * that is the declared default, and also the zero value a JVM boolean holds if Gson allocates the
 * object without running the constructor.
 */
class MenuResponse(
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("menuEditable") @Expose val menuEditable: MenuEditable?,
    @SerializedName("isPriceParityEnabled") @Expose val isPriceParityEnabled: Boolean = false,
    @SerializedName("restaurant") @Expose val restaurant: RestaurantInfo?,
    @SerializedName("menu") @Expose val menu: Menu2?,
    @SerializedName("moderationData") @Expose val moderationData: VariantPriceModeration?,
    @SerializedName("charges") @Expose private val charges: List<Charge2>?,
    @SerializedName("menuVersion") @Expose val menuVersion: ServiceOptionPair?,
    @SerializedName("userPermissions") @Expose val userPermissions: MenuTagRoles?,
    @SerializedName("serviceData") @Expose val serviceData: MenuServiceData?,
    @SerializedName("servingInfos") @Expose val servingInfos: List<MenuSlugPropertyInfo>?,
    @SerializedName("portionSizes") @Expose val portionSizes: List<MenuSlugPropertyInfo>?,
    @SerializedName("preparationTimes") @Expose val preparationTimes: List<MenuSlugPropertyInfo>?,
    @SerializedName("meatTypes") @Expose val meatTypes: List<MenuMeatTag>?,
    @SerializedName("propertyTemplates") @Expose val propertyTemplates: List<PropertyTemplate>?,
    @SerializedName("menuFilters") @Expose val menuFilters: List<Filter>?,
    @SerializedName("add_new_catalogue") @Expose val addNewCatalogue: Map<String, ItemPriorityTagData>?
) {
    /** The menu screen reads the menu (categories, catalogues, modifier groups) under this name. */
    val menuData: Menu2? get() = menu

    /** The outlet the menu belongs to: the screen's header, whose title the collapsed toolbar shows. */
    fun getHeaderData(): RestaurantInfo? = restaurant

    /**
     * The identity check returns early for the same instance, and the type check rejects null and
     * other classes. The properties are then compared one by one with ==, so lists and the map
     * compare by content and in order, and nested models compare by whatever equals they define.
     * Any property left out here would make two differing responses count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuResponse) return false
        if (message != other.message) return false
        if (menuEditable != other.menuEditable) return false
        if (isPriceParityEnabled != other.isPriceParityEnabled) return false
        if (restaurant != other.restaurant) return false
        if (menu != other.menu) return false
        if (moderationData != other.moderationData) return false
        if (charges != other.charges) return false
        if (menuVersion != other.menuVersion) return false
        if (userPermissions != other.userPermissions) return false
        if (serviceData != other.serviceData) return false
        if (servingInfos != other.servingInfos) return false
        if (portionSizes != other.portionSizes) return false
        if (preparationTimes != other.preparationTimes) return false
        if (meatTypes != other.meatTypes) return false
        if (propertyTemplates != other.propertyTemplates) return false
        if (menuFilters != other.menuFilters) return false
        if (addNewCatalogue != other.addNewCatalogue) return false
        return true
    }

    /**
     * Folds the properties with the usual 31 multiplier, in the same order equals checks them, so
     * equal responses get equal hashes. A null property adds 0, and the Boolean adds its own hash,
     * 1231 for true and 1237 for false. For example, if every field is null and the flag is false,
     * the fold gives 0, then 31*0+1237 = 1237, and each later null step only multiplies by 31.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (menuEditable?.hashCode() ?: 0)
        result = 31 * result + isPriceParityEnabled.hashCode()
        result = 31 * result + (restaurant?.hashCode() ?: 0)
        result = 31 * result + (menu?.hashCode() ?: 0)
        result = 31 * result + (moderationData?.hashCode() ?: 0)
        result = 31 * result + (charges?.hashCode() ?: 0)
        result = 31 * result + (menuVersion?.hashCode() ?: 0)
        result = 31 * result + (userPermissions?.hashCode() ?: 0)
        result = 31 * result + (serviceData?.hashCode() ?: 0)
        result = 31 * result + (servingInfos?.hashCode() ?: 0)
        result = 31 * result + (portionSizes?.hashCode() ?: 0)
        result = 31 * result + (preparationTimes?.hashCode() ?: 0)
        result = 31 * result + (meatTypes?.hashCode() ?: 0)
        result = 31 * result + (propertyTemplates?.hashCode() ?: 0)
        result = 31 * result + (menuFilters?.hashCode() ?: 0)
        result = 31 * result + (addNewCatalogue?.hashCode() ?: 0)
        return result
    }

    /**
     * The labels differ from the property names in three places: restaurant prints as
     * restaurantInfo, moderationData as priceModerationInfos and addNewCatalogue as
     * addNewCatalogueComponent. Log searches must use these labels. A null property prints as
     * "null".
     */
    override fun toString(): String {
        return "MenuResponse(message=$message, menuEditable=$menuEditable, isPriceParityEnabled=$isPriceParityEnabled, restaurantInfo=$restaurant, menu=$menu, priceModerationInfos=$moderationData, charges=$charges, menuVersion=$menuVersion, userPermissions=$userPermissions, serviceData=$serviceData, servingInfos=$servingInfos, portionSizes=$portionSizes, preparationTimes=$preparationTimes, meatTypes=$meatTypes, propertyTemplates=$propertyTemplates, menuFilters=$menuFilters, addNewCatalogueComponent=$addNewCatalogue)"
    }
}
