package com.application.services.partner.menu.home.ui.model

import com.application.services.partner.menu.catalogue.listeners.CatalogueActionListener
import com.application.services.partner.menu.home.network.model.VariantWeight
import com.application.services.partner.menu.utils.InputDataLimiter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class MenuItemGroup(
    val variantId: String?,
    val prices: List<ItemPrice>?,
    var variantName: String? = "",
    val associatedPropertyValueId: String? = "",
    var isSelected: Boolean? = false,
    val autoTurnOnText: String? = "",
    val inStock: Boolean?,
    val propertyValuesList: List<ItemVariantPropertyValue>?,
    val modifierGroupsList: List<ItemModifierGroup>?,
    val weight: VariantWeight? = null,
    val mrp: Double? = null,

    var index: Int? = 0,
    var isLastItem: Boolean = false,
    val tempReferenceId: String? = null,
    val shouldEnablePriceEditing: Boolean = false,
    val shouldEnableAddMoreVariant: Boolean = false,
    val currencySymbol: String? = null,
    val priceInputDataLimiter: InputDataLimiter? = null,
) : ListItem, CatalogueActionListener, java.io.Serializable {
    /**
     * A variant row as the details sheet groups them (MultiPhotoCurator): its id, prices, name,
     * the property value it belongs to, the out-of-stock text, stock state and property values.
     */
    constructor(
        id: String?,
        prices: List<ItemPrice>?,
        variantName: String?,
        propertyValueId: String?,
        stockStatus: String?,
        inStock: Boolean?,
        propertyValues: List<ItemVariantPropertyValue>?,
    ) : this(
        variantId = id,
        prices = prices,
        variantName = variantName,
        associatedPropertyValueId = propertyValueId,
        autoTurnOnText = stockStatus,
        inStock = inStock,
        propertyValuesList = propertyValues,
        modifierGroupsList = null,
    )

    /** The names the variant readers use for the id, property value, out-of-stock text and values. */
    val id: String? get() = variantId
    val propertyValueId: String? get() = associatedPropertyValueId
    val stockStatus: String? get() = autoTurnOnText
    val propertyValues: List<ItemVariantPropertyValue>? get() = propertyValuesList
    val itemPrices: List<ItemPrice>? get() = prices
    /** The variant's first price, as the photo screens read it. */
    val priceInfo: ItemPrice? get() = prices?.firstOrNull()
    /** The row's position (index) and its price limiter under the names the variant screens use. */
    var position: Int?
        get() = index
        set(value) {
            index = value
        }
    val priceLimiter: InputDataLimiter? get() = priceInputDataLimiter

    /**
     * A row of the variant editor: the editor's first nine values in order, then its position,
     * whether it is the last row, its temporary reference, whether the row count reached its limit
     * ([limitReached]), whether its price may be edited ([isValid]) and its price limiter.
     */
    constructor(
        variantId: String?,
        prices: List<ItemPrice>?,
        variantName: String?,
        associatedPropertyValueId: String?,
        isSelected: Boolean?,
        autoTurnOnText: String?,
        inStock: Boolean?,
        propertyValuesList: List<ItemVariantPropertyValue>?,
        modifierGroupsList: List<ItemModifierGroup>?,
        position: Int?,
        isLastItem: Boolean,
        tempReferenceId: String?,
        limitReached: Boolean,
        isValid: Boolean,
        priceLimiter: InputDataLimiter?,
    ) : this(
        variantId = variantId,
        prices = prices,
        variantName = variantName,
        associatedPropertyValueId = associatedPropertyValueId,
        isSelected = isSelected,
        autoTurnOnText = autoTurnOnText,
        inStock = inStock,
        propertyValuesList = propertyValuesList,
        modifierGroupsList = modifierGroupsList,
        index = position,
        isLastItem = isLastItem,
        tempReferenceId = tempReferenceId,
        priceInputDataLimiter = priceLimiter,
    ) {
        this.limitReached = limitReached
        this.isValid = isValid
    }

    /** Whether the editor's row count reached its limit (set by the variant editor's rows). */
    var limitReached: Boolean = false

    /** Whether the row's price may be edited; null when the row does not say (rows from the menu). */
    var isValid: Boolean? = null

    override fun getUniqueId(): String {
        // Without a variantId the id comes from the data class hashCode, which covers every
        // constructor property including the mutable ones, so changing isSelected, index or
        // variantName also changes this id.
        return variantId ?: hashCode().toString()
    }

    /**
     * A null isSelected counts as inactive.
     */
    override fun isActive() = isSelected ?: false

    override fun handleToggle(toggled: Boolean): Boolean {
        // True only for a selected item whose stock flag equals the requested state; a null
        // inStock never matches either value.
        return this.isSelected == true && this.inStock == toggled
    }

    override fun refresh() {
        // Marks the item selected, which also changes the hashCode-based id when variantId is
        // null.
        isSelected = true
    }

    override fun toString(): String {
        return "SingleVariantRVData(variantId=$variantId, prices=$prices, variantName=$variantName" +
            ", associatedPropertyValueId=$associatedPropertyValueId, isSelected=$isSelected" +
            ", autoTurnOnText=$autoTurnOnText, inStock=$inStock, propertyValuesList=$propertyValuesList" +
            ", modifierGroupsList=$modifierGroupsList, weight=$weight, mrp=$mrp, index=$index" +
            ", isLastItem=$isLastItem, tempReferenceId=$tempReferenceId" +
            ", shouldEnablePriceEditing=$shouldEnablePriceEditing" +
            ", shouldEnableAddMoreVariant=$shouldEnableAddMoreVariant, currencySymbol=$currencySymbol" +
            ", priceInputDataLimiter=$priceInputDataLimiter)"
    }
}
