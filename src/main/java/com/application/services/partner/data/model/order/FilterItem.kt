/*
 * Models one option inside a filter category as Gson parses it from JSON, with its name, value,
 * icon, count, snippet type and optional radio or checkbox snippet. Its hand-written Parcelable
 * code writes and reads the fields in one shared order, and FilterCategoryItem uses its CREATOR to
 * rebuild each nested item.
 */
package com.application.services.partner.data.model.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.RadioSnippetType1
import com.application.services.partner.ui.snippet.model.clickaction.CheckboxSnippetType1
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FilterItem(
	@Expose
	@SerializedName("name")
	val name: String?,

	@Expose
	@SerializedName("value")
	val value: String?,

	@Expose
	@SerializedName("icon")
	val endIcon: String?,

	@Expose
	@SerializedName("count")
	val count: Int?,

	@SerializedName("type")
	@Expose
	val snippetType: String? = null,

	@SerializedName("radio_snippet_type_1")
	@Expose
	val radioSnippetType1: RadioSnippetType1? = null,

	@SerializedName("checkbox_snippet_type_1")
	@Expose
	val checkBoxSnippetType1 : CheckboxSnippetType1? = null
) : Parcelable {
	/**
	 * Reads the fields in writeToParcel's order: three strings, a flagged count, the snippet type,
	 * then the flagged radio and checkbox snippets.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else RadioSnippetType1.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else parcelableCreator<CheckboxSnippetType1>().createFromParcel(parcel)
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeString(value)
		parcel.writeString(endIcon)
		// A count of 0 writes 1 then 0, which keeps it distinct from a null count, which writes a
		// single 0.
		if (count == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(count)
		}
		parcel.writeString(snippetType)
		if (radioSnippetType1 == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			radioSnippetType1.writeToParcel(parcel, flags)
		}
		if(checkBoxSnippetType1 == null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			checkBoxSnippetType1.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * newArray returns an array of nulls of the requested size.
	 */
	companion object CREATOR : Parcelable.Creator<FilterItem> {
		override fun createFromParcel(parcel: Parcel): FilterItem {
			return FilterItem(parcel)
		}

		override fun newArray(size: Int): Array<FilterItem?> {
			return arrayOfNulls(size)
		}
	}
}
