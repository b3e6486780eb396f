/*
 * Models a filter category that Gson parses from JSON, with its selection type, selected value,
 * nested filter items, title, selection and search flags, selected count and click action. It is
 * also Parcelable by hand: writeToParcel writes the fields in a fixed order and the Parcel
 * constructor reads them back in exactly that order, so the two must change together. The CREATOR
 * companion rebuilds instances from a Parcel.
 */
package com.application.services.partner.data.model.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FilterCategoryItem(
	@Expose
	@SerializedName("id")
	val id: String?,

	@Expose
	@SerializedName("name")
	val name: String?,

	@Expose
	@SerializedName("selection_type")
	val selectionType: String?,

	@Expose
	@SerializedName("selected_value")
	val selectedValue: String?,

	@Expose
	@SerializedName("key")
	val key: String?,

	@Expose
	@SerializedName("items")
	val filterItems: List<FilterItem>?,

	@Expose
	@SerializedName("title")
	val title: ZMTextConfig? = null,

	@Expose
	@SerializedName("is_selected")
	val isSelected: Boolean? = null,

	@Expose
	@SerializedName("is_search_filter_enabled")
	val isSearchFilterEnabled: Boolean?,

	@Expose
	@SerializedName("selected_filter_count")
	val selectedFilterCount: Int,

	@Expose
	@SerializedName("click_action")
	val clickActionData: ClickActionData?,

	) : Parcelable {
	// Each nullable value is preceded by a presence flag; the list also carries its size.
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else ArrayList(List(parcel.readInt()) { FilterItem.CREATOR.createFromParcel(parcel) }),
		if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readInt(),
		if (parcel.readInt() == 0) null else ClickActionData.CREATOR.createFromParcel(parcel)
	) {
	}

	/**
	 * Strings are written bare because writeString accepts null; every other nullable field gets a
	 * 1 or 0 presence flag first.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(name)
		parcel.writeString(selectionType)
		parcel.writeString(selectedValue)
		parcel.writeString(key)
		// A null list writes only 0. A list of two items writes 1, 2 and then both items, which
		// the constructor reads back as the flag, the size and that many FilterItems.
		if (filterItems == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(filterItems.size)
			for (item in filterItems) {
				item.writeToParcel(parcel, flags)
			}
		}
		if (title == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			title.writeToParcel(parcel, flags)
		}
		// Booleans are written as ints after the flag: false writes 1 then 0, which reads back as
		// false because 0 != 0 is false.
		if (isSelected == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isSelected) 1 else 0)
		}
		if (isSearchFilterEnabled == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isSearchFilterEnabled) 1 else 0)
		}
		// This field is non-null, so no flag precedes it and the constructor reads it with a plain
		// readInt.
		parcel.writeInt(selectedFilterCount)
		if (clickActionData == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			clickActionData.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
	 * unmarshalling looks up.
	 */
	companion object CREATOR : Parcelable.Creator<FilterCategoryItem> {
		override fun createFromParcel(parcel: Parcel): FilterCategoryItem {
			return FilterCategoryItem(parcel)
		}

		override fun newArray(size: Int): Array<FilterCategoryItem?> {
			return arrayOfNulls(size)
		}
	}

}
