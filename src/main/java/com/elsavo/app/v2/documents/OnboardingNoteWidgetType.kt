package com.elsavo.app.v2.documents

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.beans.Note

/** The note under the restaurant setup list, drawn by NoteHolder. */
class OnboardingNoteWidgetType(val model: Note) : WidgetType<Note> {

    override val viewType: Int = R.layout.adapter_item_hp_rest_setup_note

    override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.WidgetViewHolder =
        SetupWidgetCtorRefE.instance

    override val item: Note = model

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        model.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnboardingNoteWidgetType> {
            override fun createFromParcel(parcel: Parcel) = OnboardingNoteWidgetType(Note.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<OnboardingNoteWidgetType>(size)
        }
    }
}
