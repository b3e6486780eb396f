package com.elsavo.app.v2.documents

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.beans.GSTInfoData

/** A GST number of the outlet, drawn by GstDetailsHolder. */
class GstInfoWidgetType(val model: GSTInfoData) : WidgetType<GSTInfoData> {

    override val viewType: Int = R.layout.adapter_item_hp_gst_details

    override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.WidgetViewHolder =
        SetupWidgetCtorRefB.instance

    override val item: GSTInfoData = model

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        model.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GstInfoWidgetType> {
            override fun createFromParcel(parcel: Parcel) = GstInfoWidgetType(GSTInfoData.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<GstInfoWidgetType>(size)
        }
    }
}
