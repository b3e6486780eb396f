package com.application.services.partner.menu.home.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.menu.home.ui.fragment.OOSTimingsFragment
import com.application.services.partner.menu.home.ui.fragment.OOSTimingsFragment.OOSOperationType
import java.util.Date

data class MenuOOSData(
    var operationType: OOSOperationType? = OOSOperationType.OPERATION_CANCEL,
    var entityIds: List<String>? = ArrayList(),
    var entityType: String = "CATALOGUE",
    var turnOnTimeOption: String? = "",
    var itemPosition: Int? = 0,
    var updateType: Int? = 0,
    var inStock: Boolean = false,
    var selectedDate: Date? = null,
    var itemName: String? = "",
    val parentEntityId: String? = null,
    var manageVariantsStockData: ManageVariantsStockData? = null,
    val stockUpdateId: String? = null,

) : Parcelable {
    /**
     * A toggled add-on row's update: the catalogue ids ([data]), the row's position ([oosLimit]),
     * the row kind ([dataType], kept as updateType), the stock state asked for, the add-on's name,
     * its group ([modifierGroupId], the parent entity) and, for one add-on, its catalogue id
     * ([catalogItemId], read back as itemId).
     */
    constructor(
        data: List<String>,
        oosLimit: Int,
        dataType: Int?,
        isChecked: Boolean,
        title: String?,
        modifierGroupId: String?,
        catalogItemId: String? = null,
    ) : this(
        entityIds = data,
        itemPosition = oosLimit,
        updateType = dataType,
        inStock = isChecked,
        itemName = title,
        parentEntityId = modifierGroupId,
        stockUpdateId = catalogItemId,
    )

    /**
     * Fields are read in the exact order writeToParcel writes them; an int flag of 0 precedes each
     * nullable enum, int or nested object to mark null, so both methods must change together.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else OOSOperationType.valueOf(parcel.readString()!!),
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) ManageVariantsStockData.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a 1 or 0 presence flag before the enum name; the constructor reads that flag
        // before calling valueOf on the name.
        operationType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        // entityType is written without a null flag and read back with !!, so it must stay
        // non-null.
        parcel.writeStringList(entityIds)
        parcel.writeString(entityType)
        parcel.writeString(turnOnTimeOption)
        itemPosition?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        updateType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (inStock) 1 else 0)
        parcel.writeSerializable(selectedDate)
        parcel.writeString(itemName)
        parcel.writeString(parentEntityId)
        // The nested stock data writes itself inline after a presence flag, so its own field order
        // is part of this parcel layout.
        manageVariantsStockData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(stockUpdateId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /** The row's adapter position, under the name the menu screen's callbacks read. */
    /**
     * The inventory screen's toggle: the entity's ids and section, its row, the toggle type
     * (11 category, 12 sub category, 13 item), the switch state (checked is in stock), the name
     * and id, and the item's variants when it has them.
     */
    constructor(
        ids: List<String>?,
        section: String,
        position: Int?,
        type: Int,
        isChecked: Boolean,
        name: String?,
        id: String?,
        variantsStockData: ManageVariantsStockData?,
        itemId: String?,
    ) : this(
        entityIds = ids,
        entityType = section,
        itemPosition = position,
        updateType = type,
        inStock = isChecked,
        itemName = name,
        parentEntityId = id,
        manageVariantsStockData = variantsStockData,
        stockUpdateId = itemId,
    )

    val section: String get() = entityType
    val isChecked: Boolean get() = inStock
    val type: Int? get() = updateType
    val itemId: String? get() = stockUpdateId
    val id: String? get() = parentEntityId
    /** The toggle's type (8 and 9 are add-on entries), the entity's name and id under the sheets' names. */
    val typeCode: Int? get() = updateType
    val entityName: String? get() = itemName
    /** The group header the row belongs to (its parent entity), as the add-on results scroll to it. */
    val headerId: String? get() = parentEntityId
    /** The item's name, as the variants sheet shows it as its title. */
    val title: String? get() = itemName
    /** The turn-on option chosen on the timing screen, as the stock results send it first in the toggle request. */
    val entityId: String? get() = turnOnTimeOption
    val position: Int? get() = itemPosition

    /** The ids of the items the update applies to. */
    var itemIds: List<String>?
        get() = entityIds
        set(value) {
            entityIds = value
        }

    /** The stock operation chosen on the timing screen. */
    val operation: OOSOperationType? get() = operationType

    /** The time until which the entity stays out of stock (the chosen date). */
    val outOfStockUntil: Date? get() = selectedDate

    /**
     * The timing screen's choice as the stock results read it: a custom date and time (option
     * "custom") or a server slot, the chosen end time, the stock state the toggle request gives the
     * entities ([inStock]: false when marking out of stock, under the names the menu and the item
     * editor pass it) and the entity type the request carries.
     */
    val oosType: OOSTimingsFragment.OOSType
        get() = if (turnOnTimeOption == "custom") OOSTimingsFragment.OOSType.CUSTOM else OOSTimingsFragment.OOSType.DEFAULT
    val endTime: Date? get() = selectedDate
    val applyToAll: Boolean get() = inStock
    val isEnabled: Boolean get() = inStock
    val metadata: String get() = entityType

    /** The entity's name as the add-on toggle's analytics event reports it. */
    val summary: String? get() = itemName

    /** The menu screen's names: marking in stock, the stock status sent as the row's redraw payload,
     *  and the variants' stock data. */
    var markInStock: Boolean
        get() = inStock
        set(value) {
            inStock = value
        }
    var stockStatus: Int?
        get() = updateType
        set(value) {
            updateType = value
        }
    var variantsStockData: ManageVariantsStockData?
        get() = manageVariantsStockData
        set(value) {
            manageVariantsStockData = value
        }

    /**
     * Named CREATOR so the Parcelable framework finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<MenuOOSData> {
        override fun createFromParcel(parcel: Parcel): MenuOOSData {
            return MenuOOSData(parcel)
        }

        override fun newArray(size: Int): Array<MenuOOSData?> {
            return arrayOfNulls(size)
        }
    }
}
