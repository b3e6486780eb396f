/*
 * Renders TimelineProgressStepperData with a TimelineProgressStepper built from the parent's
 * context. Binding is left to ViewWidthRenderer, and the width argument keeps its default value.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineProgressStepperData
import com.zomato.ui.atomiclib.snippets.timelineprogressstepper.TimelineProgressStepper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TimelineProgressStepperVR: ViewWidthRenderer<TimelineProgressStepperData>(TimelineProgressStepperData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TimelineProgressStepperData> {
        return DataViewHolder(TimelineProgressStepper(parent.context))
    }
}
