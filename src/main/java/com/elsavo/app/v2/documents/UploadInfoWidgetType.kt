package com.elsavo.app.v2.documents

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.beans.UploadInfoData

/** A document of the upload page, drawn by UploadDetailsHolder. */
class UploadInfoWidgetType(val model: UploadInfoData) : WidgetType<UploadInfoData> {

    override val viewType: Int = R.layout.adapter_item_hp_upload_details

    override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.WidgetViewHolder =
        HpRestSetupPanelViewHolderFactory.instance

    override val item: UploadInfoData = model

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        model.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UploadInfoWidgetType> {
            override fun createFromParcel(parcel: Parcel) = UploadInfoWidgetType(UploadInfoData.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<UploadInfoWidgetType>(size)
        }
    }
}
