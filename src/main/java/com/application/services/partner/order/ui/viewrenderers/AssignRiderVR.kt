/*
 * Renders one selectable delivery staff row in a RecyclerView list. createViewHolder inflates the
 * row layout, checks that its three views exist, wraps them in a binding and attaches the click
 * listener once. bind then writes a DeliveryStaffListRVData into those views each time the row is
 * shown or reused. The row colours are read once when the renderer is built and are shared by all
 * rows it binds.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.order.databinding.ItemViewAssignRiderBinding
import com.application.services.partner.order.ui.fragments.SwitchingClickListener
import com.application.services.partner.ui.viewrenderers.DeliveryStaffListRVData
import com.application.services.partner.zmfeatureorder.R as FeatureR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import com.application.services.uikit.utils.setTextOrHide

class AssignRiderVR(val interaction: ItemActionListener) :
    ItemViewBinder<DeliveryStaffListRVData, ViewBindingViewHolder<DeliveryStaffListRVData>>(
    DeliveryStaffListRVData::class.java
    ) {
    /**
     * These colours are resolved once per renderer instance at construction, so bind does no
     * resource lookups.
     */
    val blueColor = AppContextHolder.getColor(R.color.sushi_blue_500)
    val textColorTertiary = AppContextHolder.getColor(R.color.textColorTertiary)
    val textColorPrimary = AppContextHolder.getColor(R.color.textColorPrimary)

    override fun bind(data: DeliveryStaffListRVData, holder: ViewBindingViewHolder<DeliveryStaffListRVData>) {
        // The safe cast means bind does nothing if the holder carries some other binding type.
        with(holder.binding as? ItemViewAssignRiderBinding) {
            this?.apply {
                radioRiderName.text = data.name
                // Null flags fall back to enabled and unselected, so a row with isEnabled = null
                // and isSelected = null shows as a clickable, unchecked radio button.
                radioRiderName.isEnabled = data.isEnabled ?: true
                radioRiderName.isChecked = data.isSelected ?: false
                // This reads back the enabled state just assigned, so it follows the same
                // null-to-true fallback: enabled rows get the blue tint and the primary text
                // colour, and disabled rows get the tertiary text colour.
                if (radioRiderName.isEnabled) {
                    // The tint list has a single state, enabled, mapped to the blue colour.
                    radioRiderName.buttonTintList = (ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_enabled)
                        ),
                        intArrayOf(blueColor)
                    ))
                    radioRiderName.setTextColor(textColorPrimary)
                } else {
                    radioRiderName.setTextColor(textColorTertiary)
                }
                // Both values are passed on every bind, including nulls, so each reused row is
                // given this item's status and description rather than keeping the previous ones.
                setTextOrHide(tvRiderStatus, data.statusMessage)
                setTextOrHide(tvDescription, data.description)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<DeliveryStaffListRVData> {
        val view = LayoutInflater.from(parent.context)
            .inflate(FeatureR.layout.item_view_assign_rider, parent, false)

        // Every view of the layout has to be present, else the id of the missing one is reported
        fun <T : View> requireView(id: Int): T =
            l0.N(id, view) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        val binding = ItemViewAssignRiderBinding(
            view as ConstraintLayout,
            requireView<SushiRadioButton>(FeatureR.id.radioRiderName),
            requireView<SushiTextView>(FeatureR.id.tvDescription),
            requireView<SushiIconTextView>(FeatureR.id.tvRiderStatus),
        )
        val holder = ViewBindingViewHolder<DeliveryStaffListRVData>(binding)
        binding.apply {
            // The listener is attached once per holder here rather than in bind, so it is handed
            // the holder and this renderer instead of a data item, and it is not re-created when
            // the row is reused.
            radioRiderName.setOnClickListener(SwitchingClickListener(1, holder, this@AssignRiderVR))
        }
        return holder
    }
}
