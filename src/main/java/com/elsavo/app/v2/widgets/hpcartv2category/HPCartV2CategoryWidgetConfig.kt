/*
 * Holds the data for a collapsible category block: a title, child widget configs, the expand
 * state, optional corner radii and margins, and a RecycledViewPool. copy() builds a new instance
 * with converted children and duplicated radius and margin objects, but keeps the same pool
 * reference, then calls copyFrom. writeToParcel and the Parcel constructor must handle the fields
 * in exactly the same order, with an int flag before each nullable block. The pool never survives
 * parceling.
 */
package com.elsavo.app.v2.widgets.hpcartv2category

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import com.elsavo.network.GsonHolder
import com.elsavo.app.hpuikit.utilities.sanitize
import com.elsavo.app.v2.beans.MarginsParams
import com.elsavo.app.v2.beans.RadiusParams
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.parcelableCreator

/**
 * isExpanded is the only var, so the view reads it again on each bind; type and typeInt are what
 * getTypeName and getViewType report.
 */
data class HPCartV2CategoryWidgetConfig(
    val category: String? = null,
    val productList: List<HPWidgetConfig>? = null,
    var isExpanded: Boolean = true,
    val viewPool: RecycledViewPool? = null,
    val hideExpandIcon: Boolean = false,
    val radiusParams: RadiusParams? = null,
    val marginParams: MarginsParams? = null,
    val type: String = "hp_category_widget_v2",
    val typeInt: Int = 139
) : HPWidgetConfig(), Parcelable {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    /**
     * Returns the base type so the copy can stand in for any HPWidgetConfig; viewPool is passed by
     * reference, so the copy and the source share one pool.
     */
    override fun copy(): HPWidgetConfig {
        val config = HPCartV2CategoryWidgetConfig(
            category?.sanitize(),
            productList?.extractWidgetConfigs(),
            isExpanded,
            viewPool,
            hideExpandIcon,
            // Deep copy through a JSON round trip; null if that fails
            radiusParams?.let {
                try {
                    val gson = GsonHolder.gson
                    gson.fromJson(gson.toJson(it), RadiusParams::class.java) as RadiusParams?
                } catch (e: Exception) {
                    null
                }
            },
            marginParams?.copy()
        )
        config.copyFrom(this)
        return config
    }

    /**
     * Reads in the same order writeToParcel writes: flag 0 means null, otherwise a size is
     * followed by that many parcelables, and a null element fails at the !! assertion. For
     * example, a two-item list is read as flag 1, size 2, then two parcelables.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<HPWidgetConfig>(size)
            repeat(size) {
                list.add(parcel.readParcelable<HPWidgetConfig>(HPCartV2CategoryWidgetConfig::class.java.classLoader)!!)
            }
            list
        },
        parcel.readInt() != 0,
        parcel.readValue(HPCartV2CategoryWidgetConfig::class.java.classLoader) as RecycledViewPool?,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<RadiusParams>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * Each nullable group is written as a flag int (0 absent, 1 present) and then its data,
     * matching the constructor; moving one write without its matching read shifts every later
     * field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category)
        if (productList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productList.size)
            productList.forEach { out.writeParcelable(it, flags) }
        }
        out.writeInt(if (isExpanded) 1 else 0)
        // The pool is a runtime-only object that Parcel cannot write, so a null placeholder keeps
        // the field order; the reader gets a null pool.
        out.writeValue(null)
        out.writeInt(if (hideExpandIcon) 1 else 0)
        radiusParams?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: kotlin.run {
            out.writeInt(0)
        }
        marginParams?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: kotlin.run {
            out.writeInt(0)
        }
        out.writeString(type)
        out.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPCartV2CategoryWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCartV2CategoryWidgetConfig {
            return HPCartV2CategoryWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPCartV2CategoryWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
