/*
 * Defines the closed set of editable contact-detail entries (text, phone and image) that the edit
 * screen turns into input rows, each able to cross a Parcel. Every variant writes its fields in a
 * fixed order in writeToParcel, and its CREATOR reads them back in exactly that order. Adding,
 * removing or reordering a field therefore means changing both sides together.
 */
package com.application.services.partner.screens.editcontactdetails.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.snippet.TextInputType

sealed class EditableItem : Parcelable {

    data class Text(
        val type: TextInputType,
        val placeholder: String?,
        val defaultValue: String?,
        val key: String?,
        val identifier: String?,
    ) : EditableItem() {

        /**
         * The input type goes in as a nested Parcelable, and the four strings that follow may be
         * null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(type, flags)
            parcel.writeString(placeholder)
            parcel.writeString(defaultValue)
            parcel.writeString(key)
            parcel.writeString(identifier)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Text> {
            override fun createFromParcel(parcel: Parcel): Text {
                // The arguments are read in write order: type, placeholder, defaultValue, key,
                // identifier. The type is asserted non-null because it is never written as null.
                return Text(
                    parcel.readParcelable<TextInputType>(Text::class.java.classLoader)!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * newArray gives an array of nulls for the framework to fill.
             */
            override fun newArray(size: Int): Array<Text?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Phone(
        val type: String,
        val placeholder: String?,
        val mobilePlaceholder: String?,
        val landlinePlaceholder: String?,
        val phoneValue: String?,
        val phoneKey: String?,
        val codeValue: String?,
        val codeKey: String?,
        val isSwitchingEnabled: Boolean,
        val identifier: String?,
        val title: String?,
        val limitsMap: Map<String, Int>,
        val isStdVisible: Boolean,
    ) : EditableItem() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(type)
                writeString(placeholder)
                writeString(mobilePlaceholder)
                writeString(landlinePlaceholder)
                writeString(phoneValue)
                writeString(phoneKey)
                writeString(codeValue)
                writeString(codeKey)
                // Booleans go in as 1 or 0, and the reader treats any nonzero value as true.
                writeInt(if (isSwitchingEnabled) 1 else 0)
                writeString(identifier)
                writeString(title)
                // Map is written as its size followed by key/value pairs
                writeInt(limitsMap.size)
                // Pairs follow the map's own iteration order, so {min=7, max=10} is written as 2,
                // "min", 7, "max", 10.
                for ((limitKey, limitValue) in limitsMap) {
                    writeString(limitKey)
                    writeInt(limitValue)
                }
                writeInt(if (isStdVisible) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Phone> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Phone {
                // Type is the only string asserted non-null, matching its non-null declaration.
                val type = parcel.readString()!!
                val placeholder = parcel.readString()
                val mobilePlaceholder = parcel.readString()
                val landlinePlaceholder = parcel.readString()
                val phoneValue = parcel.readString()
                val phoneKey = parcel.readString()
                val codeValue = parcel.readString()
                val codeKey = parcel.readString()
                val isSwitchingEnabled = parcel.readInt() != 0
                val identifier = parcel.readString()
                val title = parcel.readString()
                val size = parcel.readInt()
                // A LinkedHashMap keeps the pairs in the order they were written. Its key type is
                // nullable because readString is, and the unchecked cast below narrows it to the
                // declared map type.
                val limitsMap = LinkedHashMap<String?, Int>(size)
                repeat(size) {
                    limitsMap[parcel.readString()] = parcel.readInt()
                }
                // This flag comes after the map, so the whole map must be read before it.
                val isStdVisible = parcel.readInt() != 0
                return Phone(
                    type,
                    placeholder,
                    mobilePlaceholder,
                    landlinePlaceholder,
                    phoneValue,
                    phoneKey,
                    codeValue,
                    codeKey,
                    isSwitchingEnabled,
                    identifier,
                    title,
                    limitsMap as Map<String, Int>,
                    isStdVisible
                )
            }

            override fun newArray(size: Int): Array<Phone?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Image(
        val url: String?,
        val key: String?,
        val identifier: String?,
    ) : EditableItem() {

        /**
         * All three fields are nullable strings, read back in the same order: url, key,
         * identifier.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(key)
            parcel.writeString(identifier)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                return Image(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

}
