/*
 * ProductV2 is a product bean that Gson fills from JSON keys, made Parcelable by hand so it can be
 * passed between Android components. writeToParcel writes the constructor fields one by one in
 * declaration order, and CREATOR.createFromParcel reads them back positionally into the
 * constructor, so both sequences must stay in the same order. The private Parcel extensions at the
 * end put nullable ints, booleans, parcelables and lists behind a 0/1 presence flag. Several
 * computed properties only rename stored fields, and three of them share requiredQty. The
 * @Transient fields and is_recently_viewed are never written, so they come back at their defaults
 * after a parcel round trip.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2

/**
 * Every constructor parameter is nullable with a null default, apart from isTooltipShown. A JSON
 * key that is missing or null therefore leaves the field null. The var fields can be changed after
 * parsing, and the parcel round trip keeps their current values.
 */
data class ProductV2(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Attribute") val productAttribute: ProductAttribute? = null,
    @SerializedName("ImagePath") val imagePath: String? = null,
    @SerializedName("Quantity") val quantity: Quantity? = null,
    @SerializedName("QuantityV2") val quantityV2: String? = null,
    @SerializedName("UnitPriceV2") val unitPrice: Price? = null,
    @SerializedName("EffectiveUnitPrice") val effectiveUnitPrice: Price? = null,
    @SerializedName("DeliveryBy") val deliveryBy: String? = null,
    @SerializedName("DeliveryByV2") val deliveryByV2: CTA? = null,
    @SerializedName("DeliveryByV3") val deliveryByV3: CTA? = null,
    @SerializedName("DeliveryByIcon") var deliveryByIcon: String? = null,
    @SerializedName("Tag") var tag: Tag? = null,
    @SerializedName("Offer") val offer: Offer? = null,
    @SerializedName("OfferV2") val offerV2: OfferV2? = null,
    @SerializedName("SuperSaverSlab") val superSaverSlab: Tag? = null,
    @SerializedName("OffersV3") val offersV3: List<OfferV3>?=null,
    @SerializedName("OffersV3Tag") val offerv3Tag: Tag?=null,
    @SerializedName("OfferOnCart") val offerOnCart: Offer? = null,
    @SerializedName("PriceBreakup")  val priceBreakup: List<String>?= null,
    @SerializedName("DiscountMessage") val discountMessage: String? = null,
    @SerializedName("Price") val price: Price? = null,
    @SerializedName("AvailableQty") var availableQty: Int? = null,
    @SerializedName("IsInStock") var isInStock: Boolean? = null,
    @SerializedName("IsInStockNotifScheduled") var isInStockNotifScheduled: Boolean? = null,
    @SerializedName("SimilarItemsCTA") var similarItemsCTA: CTA? = null,
    @SerializedName("Customise") var customiseCTA: CTA? = null,
    @SerializedName("PropertyLabels") var propertyLabels: String? = null,
    @SerializedName("ViewMoreCTA") var viewMoreCTA: CTA? = null,
    @SerializedName("IngredientListMeta") var ingredientListMeta: IngredientListMeta? = null,
    @SerializedName("EnteredCartQty") var enteredCartQty: Int?=null,
    @SerializedName("RequiredQty") var requiredQty: Int?=null,
    @SerializedName("IssueHeading") var issueHeading: String?=null,
    @SerializedName("IssueDescription") var issueDescription: String?=null,
    @SerializedName("RailHeading") var railHeading: String?=null,
    @SerializedName("SearchQuery") var searchQuery: String?=null,
    @SerializedName("Rails") var rail: RailMeta?=null,
    @SerializedName("BottomCTA") val bottomCTA: CTA?=null,
    @SerializedName("BottomCompositeCTA") var bottomCompositeCTA: CTA?=null,
    @SerializedName("TrackingData") val trackingData: JsonElement?=null,
    @SerializedName("BackgroundColor") var backgroundColor: String? = null,
    @SerializedName("ProductCardType") var productCardType: String? = null,
    @SerializedName("CardHeaderInfo") var cardHeaderInfo: CardHeaderInfo? = null,
    @SerializedName("OfferExclusionText") var offerExclusionText: String? = null,
    @SerializedName("MovementEnabled") var movementEnabled: Boolean? = null,
    @SerializedName("MovementAvailabilityText") var movementAvailabilityText: String?=null,
    @SerializedName("QuantityInUnits") var quantityInUnits: String? = null,
    @SerializedName("TopNudgeInfo") var topNudgeInfo: Tag? = null,
    @SerializedName("SkipGreyOut") var skipGreyOut: Boolean? = null,
    @SerializedName("CurrentAppMode") var currentAppMode: String? = null,
    @SerializedName("StepperDisabled") var stepperDisabled: Boolean? = null,
    @SerializedName("DisableAddToCart") var disableAddToCart: Boolean? = null,
    @SerializedName("ViewFlipper") val viewFlipper: ViewFlipper? = null,
    @SerializedName("AdTextData") val adTextData: TextData2? = null,
    @SerializedName("ProductTypeTags") val productTypeTags: List<String>? = null,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData?=null,
    @SerializedName("CartParams") val cartParams: String?=null,
    @SerializedName("OrderSchedulingCTA") val orderSchedulingCTA: CTA? = null,
    @SerializedName("OrderSchedulingTooltip") var orderSchedulingTooltip: TooltipDataType2? = null,
    var isTooltipShown: Boolean = false
    ) : Parcelable {
    /** The most the product's stepper lets the user pick (its stock, 999 when unknown); screen state only. */
    @Transient
    var maxQuantity: Int? = null

    /** The product's app mode ([currentAppMode]), which tells two cards of the same product id apart. */
    val variantId: String?
        get() = currentAppMode

    /** The quantity asked for in the product's stepper ([requiredQty]), as the rail add-to-cart step reads it. */
    var cartQuantity: Int?
        get() = requiredQty
        set(value) {
            // cartQuantity, enteredQty and quantityCount all read and write requiredQty. Setting
            // any one of them changes what the other two return, and requiredQty is also what goes
            // into the parcel.
            requiredQty = value
        }

    /** The product's cart params ([cartParams]) and tracking data ([trackingData]), under the rail add-to-cart step's names. */
    val referenceId: String?
        get() = cartParams

    // Returns the trackingData instance itself, so a change made through meta is seen through
    // trackingData.
    val meta: JsonElement?
        get() = trackingData

    /** How many the user picked in the product's stepper; screen state only. */
    @Transient
    var selectedQuantity: Int? = null

    /** The card's main CTA ([bottomCTA]); it opens similar products when its type is VIEW_SIMILAR. */
    val primaryCta: CTA?
        get() = bottomCTA

    /** The card's similar-items CTA ([similarItemsCTA]). */
    val secondaryCta: CTA?
        get() = similarItemsCTA

    /** Whether the product is in stock ([isInStock]). */
    val inStock: Boolean?
        get() = isInStock

    /**
     * Whether the product is already in the outlet's recently viewed list (key PLACEHOLDER
     * "IsRecentlyViewed", in this bean's naming); not kept through a parcel.
     */
    @SerializedName("IsRecentlyViewed")
    val is_recently_viewed: Boolean? = null

    /** The quantity entered in the product's stepper ([requiredQty]). */
    var enteredQty: Int?
        get() = requiredQty
        set(value) {
            // Writes the same requiredQty as the cartQuantity setter.
            requiredQty = value
        }

    /** [enteredQty], as a retry sets the quantity to send. */
    var quantityCount: Int?
        get() = requiredQty
        set(value) {
            requiredQty = value
        }

    /** [bottomCompositeCTA] (the "view similar" link line) under the name the listing card reads. */
    val bottomLinkCTA: CTA?
        get() = bottomCompositeCTA

    // The flag is written last in the parcel, so unlike maxQuantity and selectedQuantity it
    // survives a round trip.
    fun setTooltipShown() {
        isTooltipShown = true
    }

    // Zero means the parcel holds no file descriptors or other special objects.
    override fun describeContents() = 0

    // The order of writes here is the contract with createFromParcel. Inserting, removing or
    // reordering one write without the matching read shifts every later value. Fields written with
    // writeParcelable carry their own class name and are read with a class loader. Fields written
    // with writeNullableParcelable carry only a presence flag and are read with a named CREATOR.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeNullableInt(id)
        out.writeString(name)
        out.writeNullableParcelable(productAttribute,flags)
        out.writeString( imagePath)
        out.writeNullableParcelable(quantity,flags)
        out.writeString(quantityV2)
        out.writeNullableParcelable(unitPrice,flags)
        out.writeNullableParcelable(effectiveUnitPrice,flags)
        out.writeString(deliveryBy)
        // writeParcelable records the concrete class and handles null on its own, so no presence
        // flag is written here.
        out.writeParcelable(deliveryByV2,flags)
        out.writeParcelable(deliveryByV3,flags)
        out.writeString(deliveryByIcon)
        out.writeNullableParcelable(tag,flags)
        out.writeNullableParcelable(offer,flags)
        out.writeNullableParcelable(offerV2,flags)
        out.writeNullableParcelable(superSaverSlab,flags)
        // Writes a flag, then the size, then each OfferV3. readNullableList(OfferV3.CREATOR)
        // reverses this.
        out.writeNullableList(offersV3,flags)
        out.writeNullableParcelable(offerv3Tag,flags)
        out.writeNullableParcelable(offerOnCart,flags)
        // A null list is written with a length of -1, and createStringArrayList turns that back
        // into null.
        out.writeStringList(priceBreakup)
        out.writeString(discountMessage)
        out.writeNullableParcelable(price,flags)
        out.writeNullableInt(availableQty)
        out.writeNullableBoolean(isInStock)
        out.writeNullableBoolean(isInStockNotifScheduled)
        out.writeParcelable(similarItemsCTA,flags)
        out.writeParcelable(customiseCTA,flags)
        out.writeString(propertyLabels)
        out.writeParcelable(viewMoreCTA,flags)
        out.writeNullableParcelable(ingredientListMeta,flags)
        out.writeNullableInt(enteredCartQty)
        // Carries the value shared by cartQuantity, enteredQty and quantityCount.
        out.writeNullableInt(requiredQty)
        out.writeString(issueHeading)
        out.writeString(issueDescription)
        out.writeString(railHeading)
        out.writeString(searchQuery)
        out.writeNullableParcelable(rail,flags)
        out.writeParcelable(bottomCTA,flags)
        out.writeParcelable(bottomCompositeCTA,flags)
        // The JsonElement is written as its JSON text and parsed back on read; a null write reads
        // back as null.
        out.writeString(trackingData?.toString())
        out.writeString(backgroundColor)
        out.writeString(productCardType)
        out.writeNullableParcelable(cardHeaderInfo,flags)
        out.writeString(offerExclusionText)
        out.writeNullableBoolean(movementEnabled)
        out.writeString(movementAvailabilityText)
        out.writeString(quantityInUnits)
        out.writeNullableParcelable(topNudgeInfo,flags)
        out.writeNullableBoolean(skipGreyOut)
        out.writeString(currentAppMode)
        out.writeNullableBoolean(stepperDisabled)
        out.writeNullableBoolean(disableAddToCart)
        out.writeNullableParcelable(viewFlipper,flags)
        // TextData2 goes through Java serialization and is cast back on read. A null here reads
        // back as null.
        out.writeSerializable(adTextData)
        out.writeStringList(productTypeTags)
        out.writeNullableParcelable(impressionTrackingData,flags)
        out.writeString(cartParams)
        out.writeParcelable(orderSchedulingCTA, flags)
        out.writeSerializable(orderSchedulingTooltip)
        // Written as a plain int (1 or 0) with no presence flag, because the field cannot be null.
        out.writeInt(if (isTooltipShown) 1 else 0)
    }
    // Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up
    // when it rebuilds a ProductV2.
    companion object CREATOR : Parcelable.Creator<ProductV2> {
        /**
         * Each argument consumes exactly what the write at the same position produced. Example:
         * trackingData {"a":1} is stored as that text, and Gson parses it back into a JsonObject.
         * A null string skips the let block and gives null.
         */
        override fun createFromParcel(parcel: Parcel) = ProductV2(
            parcel.readNullableInt(),
            parcel.readString(),
            parcel.readNullableParcelable(ProductAttribute.CREATOR),
            parcel.readString(),
            parcel.readNullableParcelable(Quantity.CREATOR),
            parcel.readString(),
            parcel.readNullableParcelable(Price.CREATOR),
            parcel.readNullableParcelable(Price.CREATOR),
            parcel.readString(),
            parcel.readParcelable(ProductV2::class.java.classLoader),
            parcel.readParcelable(ProductV2::class.java.classLoader),
            parcel.readString(),
            parcel.readNullableParcelable(Tag.CREATOR),
            parcel.readNullableParcelable(Offer.CREATOR),
            parcel.readNullableParcelable(OfferV2.CREATOR),
            parcel.readNullableParcelable(Tag.CREATOR),
            parcel.readNullableList(OfferV3.CREATOR),
            parcel.readNullableParcelable(Tag.CREATOR),
            parcel.readNullableParcelable(Offer.CREATOR),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readNullableParcelable(Price.CREATOR),
            parcel.readNullableInt(),
            parcel.readNullableBoolean(),
            parcel.readNullableBoolean(),
            parcel.readParcelable(ProductV2::class.java.classLoader),
            parcel.readParcelable(ProductV2::class.java.classLoader),
            parcel.readString(),
            parcel.readParcelable(ProductV2::class.java.classLoader),
            parcel.readNullableParcelable(IngredientListMeta.CREATOR),
            parcel.readNullableInt(),
            parcel.readNullableInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableParcelable(RailMeta.CREATOR),
            parcel.readParcelable(ProductV2::class.java.classLoader),
            parcel.readParcelable(ProductV2::class.java.classLoader),
            parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) },
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableParcelable(CardHeaderInfo.CREATOR),
            parcel.readString(),
            parcel.readNullableBoolean(),
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableParcelable(Tag.CREATOR),
            parcel.readNullableBoolean(),
            parcel.readString(),
            parcel.readNullableBoolean(),
            parcel.readNullableBoolean(),
            parcel.readNullableParcelable(ViewFlipper.CREATOR),
            parcel.readSerializable() as TextData2?,
            parcel.createStringArrayList(),
            parcel.readNullableParcelable(ImpressionTrackingData.CREATOR),
            parcel.readString(),
            parcel.readParcelable(ProductV2::class.java.classLoader),
            parcel.readSerializable() as TooltipDataType2?,
            parcel.readInt() != 0

        )
        /**
         * The returned array is filled with nulls; Parcel fills in the elements.
         */
        override fun newArray(size: Int) = arrayOfNulls<ProductV2?>(size)
    }
}

// Nullable values are written behind a 0/1 presence flag.
private fun Parcel.writeNullableInt(value: Int?) {
    // Example: 5 is written as the ints 1 then 5, and null as a single 0. The flag keeps a real 0
    // apart from a missing value.
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

private fun Parcel.writeNullableBoolean(value: Boolean?) {
    // null is written as 0; true as 1, 1; false as 1, 0. That is always one or two ints, matched
    // by readNullableBoolean.
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    }
}

private fun Parcel.writeNullableParcelable(value: Parcelable?, flags: Int) {
    // Only the object's own fields follow the flag, with no class name. The reader must therefore
    // pass the exact CREATOR of the written type.
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this, flags)
    }
}

private fun <T : Parcelable> Parcel.writeNullableList(value: List<T>?, flags: Int) {
    // Example: two offers are written as 1, 2, offer1, offer2. An empty list is written as 1, 0
    // and reads back as an empty list, not null.
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value.size)
        for (item in value) {
            item.writeToParcel(this, flags)
        }
    }
}

/**
 * Reads the flag first. The value is read only when the flag was 1, so the cursor ends where
 * writeNullableInt left it.
 */
private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

/**
 * Reads the flag, then treats any non-zero second int as true.
 */
private fun Parcel.readNullableBoolean(): Boolean? = if (readInt() == 0) null else readInt() != 0

/**
 * A flag of 0 consumes one int and returns null. Otherwise the creator reads the object's fields
 * from the current position.
 */
private fun <T> Parcel.readNullableParcelable(creator: Parcelable.Creator<T>): T? =
    if (readInt() == 0) null else creator.createFromParcel(this)

private fun <T> Parcel.readNullableList(creator: Parcelable.Creator<T>): ArrayList<T>? {
    if (readInt() == 0) {
        return null
    }
    val size = readInt()
    val list = ArrayList<T>(size)
    var i = 0
    // Reads exactly the count written before the items. A size of 0 skips the loop and returns an
    // empty list.
    while (i != size) {
        list.add(creator.createFromParcel(this))
        i++
    }
    return list
}
