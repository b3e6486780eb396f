/*
 * Carries one account widget's organization id and name plus a list of nested widget configs, and
 * reproduces the widget through copy() and through a Parcel. writeToParcel puts each field in a
 * fixed order, with an int flag ahead of the nullable id and the nullable list. CREATOR reads them
 * back in that same order, so both sides have to change together. equals and hashCode cover the
 * five constructor properties, while isSameItem looks only at organizationId.
 */
package com.elsavo.app.v2.widgets.hpaccount

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.network.GsonHolder.gson
import com.elsavo.app.hpuikit.utilities.deepCopy
import com.elsavo.app.v2.widgets.HPWidgetConfig
import java.util.ArrayList

class HPAccountWidgetConfig(
    val organizationId: Long? = null,
    val organizationName: String? = null,
    val outletsConfigList: List<HPWidgetConfig>? = null,
    val type: String = "hp_account_widget",
    val typeInt: Int = 4
) : HPWidgetConfig() {

    /**
     * Only organizationId decides this: a null id matches another null id, and a config of another
     * class yields null on the left of the comparison.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return (newItem as? HPAccountWidgetConfig)?.organizationId == organizationId
    }

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        val data = this.organizationName
        val organizationId1 = this.organizationId
        // The list is copied element by element through each config's own copy(); any failure
        // leaves it null.
        val configList = this.outletsConfigList?.let {
            try {
                it.map { outletConfig -> outletConfig.copy() }
            } catch (it: Exception) {
                null
            }
        }
        // type and typeInt are not passed, so the copy always gets the defaults
        // "hp_account_widget" and 4, not this instance's values. copyFrom(this) runs on the
        // finished object.
        val config: HPWidgetConfig = HPAccountWidgetConfig(organizationId1, data.deepCopy(), configList)
        config.copyFrom(this)
        return config
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPAccountWidgetConfig> = object : Parcelable.Creator<HPAccountWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HPAccountWidgetConfig {
                // Reads in writeToParcel's order. For id 7, name "A" and a null list, the parcel
                // holds 1, 7, "A", 0, then type and typeInt.
                return HPAccountWidgetConfig(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<HPWidgetConfig?>(size).apply {
                            // Each element was written with writeParcelable, so readParcelable
                            // restores it by its stored class name, using this class's loader.
                            for (i in 0 until size) add(parcel.readParcelable(HPAccountWidgetConfig::class.java.classLoader))
                        } as List<HPWidgetConfig>
                    },
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<HPAccountWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPAccountWidgetConfig) return false

        if (organizationId != other.organizationId) return false
        if (organizationName != other.organizationName) return false
        // List equality compares elements pairwise with their own equals, so two lists that hold
        // equal configs in the same order match.
        if (outletsConfigList != other.outletsConfigList) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = organizationId?.hashCode() ?: 0
        result = 31 * result + (organizationName?.hashCode() ?: 0)
        result = 31 * result + (outletsConfigList?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPAccountWidgetConfig(organizationId=$organizationId, organizationName=$organizationName, " +
            "outletsConfigList=$outletsConfigList, type=$type, typeInt=$typeInt)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (organizationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(organizationId)
        }
        parcel.writeString(organizationName)
        if (outletsConfigList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(outletsConfigList.size)
            for (i in outletsConfigList) {
                parcel.writeParcelable(i, flags)
            }
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }
}
