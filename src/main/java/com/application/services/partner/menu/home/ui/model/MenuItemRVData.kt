/*
 * Holds one menu item as a row for the menu lists and the item editor. It is a mutable set of
 * fields filled in after construction, plus read-only aliases that expose those same fields under
 * the names other screens read. Only itemId is a constructor property, so the generated copy,
 * toString and componentN functions cover just the id, while the hand-written equals and hashCode
 * walk most of the mutable fields. The row is Parcelable, but a parcel carries only the id, so a
 * row rebuilt from a parcel has every other field at its default.
 */
package com.application.services.partner.menu.home.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GuidelineImage
import com.application.services.partner.data.model.menu.ItemProperty
import com.application.services.partner.menu.catalogue.ui.customview.FoodTypeView
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.ModerationResponse
import com.application.services.partner.menu.home.network.model.ServingNutritionInfoItem
import com.application.services.partner.menu.home.network.request.VariantModerationRequest
import com.application.services.partner.menu.home.network.response.ItemPriorityTagData
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.io.File

/**
 * The getter is renamed to itemIdValue on the JVM because the property's default getter,
 * getItemId(), would clash with the explicit ListItem override below; Kotlin callers still write
 * itemId. Because this is the only constructor property, it is the only field copy() carries over:
 * row.copy() returns a row whose other fields are back at their defaults.
 */
data class MenuItemRVData(@get:JvmName("itemIdValue") val itemId: String): Parcelable, ListItem {

    /** The row's list id is its item id. */
    override fun getItemId(): String = itemId

    /**
     * The fields from here on are plain vars set after construction. Because equals and hashCode
     * read most of them, changing one while the row is in a HashSet or used as a HashMap key
     * changes its hash, and the row may then not be found there.
     */
    var name: String? = null
    var code: String? = null
    var category: String? = null
    var media: List<Catalogue.Media>? = null
    var shortName: String? = null

    var price: Double? = null
    var barcode: String? = null
    var summary: String? = null
    /**
     * These nullable flags start at false rather than null, so an unfilled row reads false. A
     * caller can still assign null, and equals treats null as different from false.
     */
    var isOpen: Boolean? = false
    var isNew: Boolean? = false
    var isBest: Boolean? = false
    var isSpecial: Boolean? = false

    var title: String? = null
    var kind: OrderType2? = null
    /**
     * Defaults to the DEFAULT food type's int code rather than null.
     */
    var foodType: Int? = FoodTypeView.FoodType.DEFAULT.type

    var isHalal: Boolean? = false
    var sections: List<MenuCategoryRVData>? = null
    var timings: List<MenuTimingsRVData>? = null

    var tags: List<String>? = null
    var isPopular: Boolean? = false
    var extras: List<String>? = null
    var choices: List<MenuItemGroup>? = null
    var properties: List<ItemProperty>? = null
    var notes: List<String>? = null
    var addons: List<String>? = null
    var vegetarian: Boolean? = null
    var spicy: Boolean? = null
    var active: Boolean? = null
    var imageLabel: String? = null

    var guidelineImages: List<GuidelineImage>? = null

    var heading: String? = null
    /**
     * Created once with the row and never replaced, since it is a val. It is not written to the
     * parcel, so a row rebuilt from a parcel gets a fresh event object.
     */
    val progressEvent: LiveEvent<Resource<Int>> = LiveEvent()

    var imageFile: File? = null
    /**
     * Non-null flags with fixed defaults. The enabled flag backs both isEditable and isDisabled
     * below.
     */
    var ready: Boolean = false
    var enabled: Boolean = false
    var hasSpecial: Boolean = false

    var modifiers: List<ServingNutritionInfoItem>? = null
    var modifierGroups: List<ServingNutritionInfoItem>? = null
    var hint: String? = null

    var label: String? = null
    var subHeading: String? = null
    var footer: String? = null
    var nutrition: PortionSizeData? = null
    var optionGroups: List<MeatTypeItemData>? = null

    var subtitle: String? = null
    var imageUrl: String? = null
    var videoUrl: String? = null
    var discount: Double? = null
    var moderationRequest: VariantModerationRequest? = null
    var available: Boolean = false
    var hidden: Boolean = false
    var featured: Boolean = false
    var quantity: Int = 0
    var flags: Map<String, Boolean>? = null

    /**
     * pricing is read by neither equals nor hashCode, so two rows that differ only in pricing
     * compare equal.
     */
    var pricing: ModerationResponse? = null
    var titles: List<TextData>? = null
    var descriptions: List<TextData>? = null
    var visible = false
    /**
     * isLoaded starts true while visible starts false, so a new row counts as loaded but not
     * visible.
     */
    var isLoaded = true
    var variantMap: Map<String, ItemPriorityTagData>? = null
    var labels: List<String>? = null

    /** The names the editor and upload screens read: the item's variants, tag slugs, description,
     *  nutrition rows, serving rows and whether it may be edited. */
    val variants: List<MenuItemGroup>? get() = choices
    /**
     * Each alias is a getter over its field, so it reflects later assignments and returns the same
     * list instance the field holds.
     */
    val tagSlugs: List<String>? get() = tags

    /**
     * The item's image as the editor's image row shows it: its first media entry's id, the local file
     * picked for upload, whether the image is on hold (a non-zero hold status) with its comment,
     * where it came from and the media entry itself.
     */
    val mediaId: String? get() = media?.firstOrNull()?.mediaId
    val localImageFile: File? get() = imageFile
    /**
     * Only the first media entry is read. With no media, or a first entry whose onHoldStatus is
     * null, the result is null; a status of 0 gives false, and any other value, such as 1, gives
     * true.
     */
    val imageStatus: Boolean? get() = media?.firstOrNull()?.onHoldStatus?.let { it != 0 }
    val imageStatusText: String? get() = media?.firstOrNull()?.comment
    val imageSource: String? get() = media?.firstOrNull()?.source
    val imageData: Catalogue.Media? get() = media?.firstOrNull()

    /** Why the image was rejected; PLACEHOLDER: no response names it yet, so no image shows as rejected. */
    var imageRejectionReason: String? = null
    val description: String? get() = summary
    val nutritionInfo: List<ServingNutritionInfoItem>? get() = modifiers
    val servingNutritionInfo: List<ServingNutritionInfoItem>? get() = modifierGroups
    /**
     * isDisabled below also returns enabled, the same value as isEditable, so an enabled row
     * reports isDisabled as true.
     */
    val isEditable: Boolean get() = enabled
    /** The editor's flag for the item's fields: each field that the curator builds takes it as its "editable" value. */
    val isDisabled: Boolean get() = enabled
    /** The name the menu screen's analytics read. */
    val itemName: String? get() = name
    /** The names the menu screen's item details read: stock, recommendation, out-of-stock text,
     *  properties, tag rows and whether the item has variants or add-ons. */
    val isInStock: Boolean? get() = isBest
    /**
     * Both recommendation names read isOpen, just as isInStock reads isBest and oosText reads
     * title.
     */
    val isRecommended: Boolean? get() = isOpen
    val recommended: Boolean? get() = isOpen
    val oosText: String? get() = title
    /** The row's loader flag and the price moderation status ("STATUS_ON_HOLD" ...), as the item row reads them. */
    val isVisible: Boolean get() = visible
    /** The item's tags ("freebie" ...): its labels. */
    val itemTags: List<String>? get() = labels
    /** The item's group (its category) and its POS code, as the photo screens read them. */
    val groupId: String? get() = category
    val posId: String? get() = code
    /**
     * Returns the videoUrl field as it stands.
     */
    val moderationStatus: String? get() = videoUrl
    /** Whether a price change of the item goes to review: a price of it carries a review threshold. */
    val requiresPriceReview: Boolean get() = choices?.any { group -> group.prices?.any { it.thresholdPrice != null } == true } == true
    /** The item's price before this edit. */
    val originalPrice: Double? get() = price
    /** The item's variants as one group, as the photo screens read them (the first variant's price, the variant ids). */
    val variantGroups: List<VariantGroup>? get() = choices?.let { listOf(VariantGroup(it)) }

    /** A group of the item's variants. */
    data class VariantGroup(val variants: List<MenuItemGroup>)
    val itemProperties: List<ItemProperty>? get() = properties
    val infoTags: List<TextData>? get() = titles
    /**
     * Null and empty lists both give false, so this is true only when choices holds at least one
     * group; isCustomizable applies the same rule to addons.
     */
    val hasVariants: Boolean get() = !choices.isNullOrEmpty()
    val isCustomizable: Boolean get() = !addons.isNullOrEmpty()

    // The editor's "more info" row (EditCatalogueDataCuratorImpl.buildMoreInfoSection / buildCatalogueRequest):
    // the serving info and preparation time as shown (label) and as sent (slug), and the dish info text.
    var servingInfoLabel: String? = null
    /**
     * These more-info fields, like imageRejectionReason, are not part of equals, hashCode or the
     * parcel. Changing only them leaves two rows equal and is lost when the row is parcelled.
     */
    var servingInfo: String? = null
    var prepTimeLabel: String? = null
    var prepTime: String? = null
    var isMoreInfoEditable: Boolean = false
    var dishInfo: String? = null

    override fun describeContents(): Int {
        // Returns 0 because the parcel holds no file descriptors.
        return 0
    }

    /**
     * Replaces the data-class equals, which would compare only itemId. Both rows must have exactly
     * the same runtime class, then each listed field is compared with ==. Lists and maps therefore
     * compare by content, and a null matches only a null. pricing and the fields declared after
     * labels are skipped.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MenuItemRVData

        // itemId is checked first, so rows for different items return false before the
        // field-by-field walk.
        if (itemId != other.itemId) return false
        if (name != other.name) return false
        if (code != other.code) return false
        if (category != other.category) return false
        if (media != other.media) return false
        if (shortName != other.shortName) return false
        if (price != other.price) return false
        if (barcode != other.barcode) return false
        if (summary != other.summary) return false
        if (isOpen != other.isOpen) return false
        if (isNew != other.isNew) return false
        if (isBest != other.isBest) return false
        if (isSpecial != other.isSpecial) return false
        if (title != other.title) return false
        if (kind != other.kind) return false
        if (foodType != other.foodType) return false
        if (isHalal != other.isHalal) return false
        if (sections != other.sections) return false
        if (timings != other.timings) return false

        if (tags != other.tags) return false
        if (isPopular != other.isPopular) return false
        if (extras != other.extras) return false
        if (choices != other.choices) return false
        if (properties != other.properties) return false
        if (notes != other.notes) return false
        if (addons != other.addons) return false
        if (vegetarian != other.vegetarian) return false
        if (spicy != other.spicy) return false
        if (active != other.active) return false
        if (imageLabel != other.imageLabel) return false
        if (guidelineImages != other.guidelineImages) return false

        if (heading != other.heading) return false
        if (progressEvent != other.progressEvent) return false
        if (imageFile != other.imageFile) return false
        if (ready != other.ready) return false
        if (enabled != other.enabled) return false
        if (hasSpecial != other.hasSpecial) return false
        if (modifiers != other.modifiers) return false
        if (modifierGroups != other.modifierGroups) return false
        if (hint != other.hint) return false
        if (label != other.label) return false
        if (subHeading != other.subHeading) return false
        if (footer != other.footer) return false
        if (nutrition != other.nutrition) return false
        if (optionGroups != other.optionGroups) return false

        if (subtitle != other.subtitle) return false
        if (imageUrl != other.imageUrl) return false
        if (videoUrl != other.videoUrl) return false
        if (discount != other.discount) return false
        if (moderationRequest != other.moderationRequest) return false
        if (available != other.available) return false
        if (hidden != other.hidden) return false
        if (featured != other.featured) return false
        if (quantity != other.quantity) return false
        if (flags != other.flags) return false

        if (isLoaded != other.isLoaded) return false
        if (titles != other.titles) return false
        if (variantMap != other.variantMap) return false
        if (labels != other.labels) return false
        if (descriptions != other.descriptions) return false
        if (visible != other.visible) return false

        return true
    }

    /**
     * Folds the fields equals compares, in the same order, using result = 31 * result + fieldHash
     * with null counting as 0, so rows that are equal under equals hash equally. For example,
     * itemId "a" starts at 97; if name is null, the next step gives 97 * 31 + 0 = 3007. Int
     * arithmetic wraps on overflow, which only changes the hash value.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (shortName?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (barcode?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (isOpen?.hashCode() ?: 0)
        result = 31 * result + (isNew?.hashCode() ?: 0)
        result = 31 * result + (isBest?.hashCode() ?: 0)
        result = 31 * result + (isSpecial?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (kind?.hashCode() ?: 0)
        // foodType is added as its Int value, with null counting as 0, and quantity below is added
        // the same way.
        result = 31 * result + (foodType ?: 0)
        result = 31 * result + (isHalal?.hashCode() ?: 0)
        result = 31 * result + (sections?.hashCode() ?: 0)
        result = 31 * result + (timings?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (isPopular?.hashCode() ?: 0)
        result = 31 * result + (extras?.hashCode() ?: 0)
        result = 31 * result + (choices?.hashCode() ?: 0)
        result = 31 * result + (properties?.hashCode() ?: 0)
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (addons?.hashCode() ?: 0)
        result = 31 * result + (vegetarian?.hashCode() ?: 0)
        result = 31 * result + (spicy?.hashCode() ?: 0)
        result = 31 * result + (active?.hashCode() ?: 0)
        result = 31 * result + (imageLabel?.hashCode() ?: 0)
        result = 31 * result + (guidelineImages?.hashCode() ?: 0)
        result = 31 * result + (heading?.hashCode() ?: 0)
        result = 31 * result + progressEvent.hashCode()
        result = 31 * result + (imageFile?.hashCode() ?: 0)
        result = 31 * result + ready.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + hasSpecial.hashCode()
        result = 31 * result + (modifiers?.hashCode() ?: 0)
        result = 31 * result + (modifierGroups?.hashCode() ?: 0)
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (subHeading?.hashCode() ?: 0)
        result = 31 * result + (footer?.hashCode() ?: 0)
        result = 31 * result + (nutrition?.hashCode() ?: 0)
        result = 31 * result + (optionGroups?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (moderationRequest?.hashCode() ?: 0)
        result = 31 * result + available.hashCode()
        result = 31 * result + hidden.hashCode()
        result = 31 * result + featured.hashCode()
        result = 31 * result + quantity
        result = 31 * result + (flags?.hashCode() ?: 0)
        result = 31 * result + isLoaded.hashCode()
        result = 31 * result + (titles?.hashCode() ?: 0)
        result = 31 * result + (variantMap?.hashCode() ?: 0)
        result = 31 * result + (labels?.hashCode() ?: 0)
        result = 31 * result + (descriptions?.hashCode() ?: 0)
        result = 31 * result + visible.hashCode()
        return result
    }

    // Only the item id is written to the parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the non-null id is written. Every other field, including progressEvent and
        // imageFile, is dropped and comes back at its default.
        parcel.writeString(itemId)
    }

    /**
     * The companion is named CREATOR so that Android finds the static CREATOR field the Parcelable
     * contract requires.
     */
    companion object CREATOR : Parcelable.Creator<MenuItemRVData> {
        override fun createFromParcel(parcel: Parcel): MenuItemRVData {
            // readString() returns the id written by writeToParcel. The !! throws a
            // NullPointerException if the parcel holds null at this position.
            return MenuItemRVData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MenuItemRVData?> {
            // Returns an array of nulls of the requested size, as the Creator contract expects; a
            // size of 0 gives an empty array.
            return arrayOfNulls(size)
        }
    }
}
