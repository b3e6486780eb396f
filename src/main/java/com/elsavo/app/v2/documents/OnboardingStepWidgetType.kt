package com.elsavo.app.v2.documents

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.beans.OnboardingStep

/** A step of the restaurant setup list, drawn by OnboardingStepHolder. */
class OnboardingStepWidgetType(val model: OnboardingStep) : WidgetType<OnboardingStep> {

    override val viewType: Int = R.layout.adapter_item_hp_rest_setup

    override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.WidgetViewHolder =
        SetupWidgetCtorRefD.instance

    override val item: OnboardingStep = model

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        model.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnboardingStepWidgetType> {
            override fun createFromParcel(parcel: Parcel) = OnboardingStepWidgetType(OnboardingStep.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<OnboardingStepWidgetType>(size)
        }
    }
}
