/*
 * Holds one offer-construction item that Gson fills from the title, offer_values,
 * max_discount_amounts and minimum_order_values keys. It also holds client-side state the JSON
 * does not supply: an action type, the max-cap and minimum-order-value option lists, the chosen
 * max-cap item, layout config and a key. A list UI reads it through displayTitle and summaryPairs,
 * which turn the current choices into three label/value rows. writeToParcel and
 * CREATOR.createFromParcel share one layout: a string, then a 1/0 int flag before each nullable
 * object or list, with its data following only when the flag is 1. Any new field must be written
 * and read at the same position in both.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfferConstructData(

    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("offer_values")
    val offerValues: OfferValues?,
    @Expose
    @SerializedName("max_discount_amounts")
    val maxDiscountAmounts: MaxDiscountAmounts?,
    @Expose
    @SerializedName("minimum_order_values")
    val minimumOrderValues: MinimumOrderValues?,

    // Additional
    @JvmField
    var actionType: Int = 0,
    @JvmField
    var currentMaxCapList: List<OfferSelectableItem>? = null,
    @JvmField
    var currentMaxCapItem: OfferSelectableItem? = null,
    @JvmField
    var currentMOVList: List<OfferSelectableItem>? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override val key: String? = null
) : ListItem, LayoutConfigurable, KeyedListItem, Parcelable {
    /**
     * Constant getter that returns true for every instance, whatever the field values.
     */
    val isSelectable: Boolean
        get() = true

    override val displayTitle: String
        get() = title.nullToEmpty()

    override val summaryPairs: List<Pair<String, String>>
        get() {
            // Picks the first offer value whose isSelected is exactly true; a null or false flag
            // does not match. When nothing matches, the value side of the row comes from
            // nullToEmpty applied to null.
            val offerSelectedItem = offerValues?.values?.find { it.isSelected == true }
            val offerListData = Pair(offerValues?.title.nullToEmpty(),
                offerSelectedItem?.value.nullToEmpty())


            // Unlike the other two rows, the max-cap value comes straight from currentMaxCapItem
            // instead of a search of currentMaxCapList, while its label comes from
            // maxDiscountAmounts.key.
            val maxCapData = Pair(maxDiscountAmounts?.key.nullToEmpty(),
                currentMaxCapItem?.value.nullToEmpty())



            // The minimum-order row searches the client-side currentMOVList, not
            // minimumOrderValues. Its value stays empty until that list is set and holds an item
            // whose isSelected is true.
            val currentMOVSelectedItem = currentMOVList?.find { it.isSelected == true }
            val movData = Pair(minimumOrderValues?.key.nullToEmpty(),
                currentMOVSelectedItem?.value.nullToEmpty())


            // Always returns three pairs in the order offer, max cap, minimum order, even when
            // every source is null. For example, with offerValues titled Discount and its 20% item
            // selected, the first pair is (Discount, 20%).
            return listOf(offerListData, maxCapData, movData)

        }

    override val emptyPairs: List<Pair<String, String>>
        get() = listOf()

    val isEditable: Boolean
        get() = true

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in exactly the order createFromParcel reads them. The 1/0 int before each
     * nullable object or list tells the reader whether a payload follows.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        offerValues?.let {
            out.writeInt(1)
            offerValues.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        maxDiscountAmounts?.let {
            out.writeInt(1)
            maxDiscountAmounts.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        minimumOrderValues?.let {
            out.writeInt(1)
            minimumOrderValues.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        out.writeInt(actionType)

        // Each list is written as a flag, then its size, then each item's own parcel data. A null
        // list (flag 0) and an empty list (flag 1, size 0) therefore stay distinct after a round
        // trip.
        currentMaxCapList?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)

        currentMaxCapItem?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        currentMOVList?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)

        // Written as a Serializable rather than a Parcelable, so it is read back with
        // readSerializable at the matching position.
        out.writeSerializable(layoutConfigData)
        out.writeString(key)
    }

    companion object CREATOR : Parcelable.Creator<OfferConstructData> {
        override fun createFromParcel(parcel: Parcel): OfferConstructData =
            with(parcel) {
                val title = readString()
                // A flag of 0 gives null. Any other value lets the nested type's createFromParcel
                // consume its own fields from the current parcel position.
                val offerValues = if (readInt() == 0) null else OfferValues.createFromParcel(parcel)
                val maxDiscountAmounts =
                    if (readInt() == 0) null else MaxDiscountAmounts.createFromParcel(parcel)
                val minimumOrderValues =
                    if (readInt() == 0) null else MinimumOrderValues.createFromParcel(parcel)

                val actionType = readInt();

                // hasArru holds the max-cap list flag. When it is set, the next int is the item
                // count, which presizes the ArrayList and drives the read loop.
                val hasArru = readInt()
                val currentMaxCapList = if (hasArru != 0) {
                    val listSize = readInt()
                    ArrayList<OfferSelectableItem>(listSize).apply {
                        repeat(listSize) {
                            add(
                                OfferSelectableItem.createFromParcel(parcel)
                            )
                        }
                    }
                } else {
                    null
                }

                val currentMaxCapItem =
                    if (readInt() == 0) null else OfferSelectableItem.createFromParcel(parcel)


                val currentMOVList = if (readInt() != 0) {
                    val listSize = readInt()
                    ArrayList<OfferSelectableItem>(listSize).apply {
                        repeat(listSize) {
                            add(
                                OfferSelectableItem.createFromParcel(parcel)
                            )
                        }
                    }
                } else {
                    null
                }
                // A null can be serialized when Gson built the instance without the constructor
                // default, so a fresh LayoutConfigData stands in for it.
                val layoutConfigData = readSerializable() as? LayoutConfigData ?: LayoutConfigData()
                val key = readString()

                // Arguments are positional, so they must follow the constructor's declaration
                // order; here that order matches the parcel order.
                OfferConstructData(
                    title,
                    offerValues,
                    maxDiscountAmounts,
                    minimumOrderValues,
                    actionType,
                    currentMaxCapList,
                    currentMaxCapItem,
                    currentMOVList,
                    layoutConfigData,
                    key
                )

            }

        override fun newArray(size: Int): Array<OfferConstructData?> = arrayOfNulls(size)
    }
}
