package com.application.services.partner.menu.home.network.model

import com.application.services.partner.utils.PartnerSettings
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson serializes private fields too, so inStock, action, serviceRole and resId are sent in the
 * body.
 */
data class OutOfStockRequest(
    @Expose
    @SerializedName("entities")
    val entities: List<StockUpdateEntity>?,
    @Expose
    @SerializedName("turnOnTime")
    val turnOnTime: String?,
    @Expose
    @SerializedName("dateTime")
    val dateTime: String?,
    @Expose
    @SerializedName("inStock")
    private val inStock: Boolean?,
    @Expose
    @SerializedName("action")
    private val action: String?,
    @Expose
    @SerializedName("serviceRole")
    private val serviceRole: String? = null,
    @Expose
    @SerializedName("res_id")
    private val resId: String = PartnerSettings.resId,
){
    /**
     * The add-on stock form: the entities ([items]), the turn-on option (indefinite, next
     * business day ...), the chosen date, the stock state ([available]) and the action.
     */
    constructor(
        items: List<StockUpdateEntity>?,
        turnOnTimeOption: String?,
        turnOnTime: String?,
        available: Boolean,
        eventType: String?,
    ) : this(entities = items, turnOnTime = turnOnTimeOption, dateTime = turnOnTime, inStock = available, action = eventType)

    /**
     * The toggle form (MenuSharedViewModel.buildToggleRequest): as its callers pass them, the first
     * value is the turn-on option, the second the out-of-stock date and time (blank when none), the
     * third the stock state the entities get and the last the service role of the menu.
     */
    constructor(
        itemId: String?,
        outletId: String?,
        outOfStock: Boolean,
        entities: List<StockUpdateEntity>?,
        eventType: String?,
        entryType: String?,
    ) : this(
        entities = entities,
        turnOnTime = itemId,
        dateTime = outletId,
        inStock = outOfStock,
        action = eventType,
        serviceRole = entryType,
    )

    /**
     * The stock sheet's timing form: the entities, the timing option, its date and time, the stock
     * state, the action, the service role and the restaurant (null: the current one).
     */
    constructor(
        sourceTags: List<StockUpdateEntity>?,
        timingSlug: String?,
        timingValue: String?,
        available: Boolean,
        eventType: String?,
        role: String?,
        storeCode: String?,
    ) : this(
        entities = sourceTags,
        turnOnTime = timingSlug,
        dateTime = timingValue,
        inStock = available as Boolean?,
        action = eventType,
        serviceRole = role,
        resId = storeCode ?: PartnerSettings.resId,
    )

    /**
     * The item screen's form: the entities ([sourceTags]), the restaurant (null: the current one), the turn-on option
     * ([autoTurnOnTime]), the date, the stock state and the action.
     */
    constructor(
        sourceTags: List<StockUpdateEntity>?,
        resId: String?,
        autoTurnOnTime: String?,
        dateTime: String?,
        inStock: Boolean,
        action: String?,
    ) : this(entities = sourceTags, turnOnTime = autoTurnOnTime, dateTime = dateTime, inStock = inStock, action = action, resId = resId ?: PartnerSettings.resId)

    /**
     * The text lists every field, including the private ones, which makes a logged request
     * complete.
     */
    override fun toString(): String {
        return "OutOfStockRequest(entities=$entities, turnOnTime=$turnOnTime, dateTime=$dateTime, inStock=$inStock, action=$action, serviceRole=$serviceRole, resId=$resId)"
    }


}
