/*
 * Binds date-time selector items to DateTimePickerView rows. createViewHolder builds a picker as
 * wide as its parent and attaches the shared selection listener, then bind pushes each item's data
 * into that picker.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import com.application.services.uikit.customviews.DateTimePickerView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class DateTimeSelectorDelegate(private val listener: DateSelectionListener) : ItemViewBinder<DateTimeSelectorRVData, ViewBindingViewHolder<DateTimeSelectorRVData>>(DateTimeSelectorRVData::class.java) {
            /**
             * The safe cast makes binding do nothing if the holder's view is not a picker.
             */
            override fun bind(item: DateTimeSelectorRVData, holder: ViewBindingViewHolder<DateTimeSelectorRVData>) { (holder.itemView as? DateTimePickerView)?.bindData(item) }
            override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<DateTimeSelectorRVData> {
                return ViewBindingViewHolder(DateTimePickerView(parent.context).apply {
                    layoutParams = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_PARENT, androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.WRAP_CONTENT)

                    // Set once per created view, so recycled holders keep this same listener.
                    setDateTimeSelectorListener(listener)
                })
            }
        }
