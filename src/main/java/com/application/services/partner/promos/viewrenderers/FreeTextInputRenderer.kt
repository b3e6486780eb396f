/*
 * Binds free-text promo inputs in a recycler view. Each PromoTextInputVRData row gets a
 * PromoInputViewHolder built over the promos_free_text_input layout, and the holder reports edits
 * to the listener given here. createViewHolder checks that every view the binding needs is present
 * before it builds the holder. onBindViewHolder only hands the row's data to that holder.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.partner.promos.databinding.PromoFreeTextInputBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

/**
 * The binder is keyed to PromoTextInputVRData, so onBindViewHolder expects only those rows, paired
 * with holders made by createViewHolder.
 */
class FreeTextInputRenderer(
    private val listener: PromoInputViewHolder.InputChangeListener,
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(PromoTextInputVRData::class.java as Class<out ListItem>) {

    override fun onBindViewHolder(item: ListItem, holder: RecyclerView.ViewHolder) {
        val data = item as PromoTextInputVRData
        (holder as PromoInputViewHolder).bindItem(data)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.promos_free_text_input, parent, false)
        // i always holds the ID currently being looked up, so a failed lookup is named exactly in
        // the exception below. The checks run in the order inputEditText, tvConstraintError,
        // tvInsight, tvSubtitle, tvTitle and stop at the first missing view.
        var i = R.id.inputEditText
        val inputEditText = view.findViewById<SushiTextInputField>(i)
        if (inputEditText != null) {
            i = R.id.tvConstraintError
            val tvConstraintError = view.findViewById<SushiTextView>(i)
            if (tvConstraintError != null) {
                i = R.id.tvInsight
                val tvInsight = view.findViewById<SushiTextView>(i)
                if (tvInsight != null) {
                    i = R.id.tvSubtitle
                    val tvSubtitle = view.findViewById<SushiTextView>(i)
                    if (tvSubtitle != null) {
                        i = R.id.tvTitle
                        val tvTitle = view.findViewById<SushiTextView>(i)
                        if (tvTitle != null) {
                            // The inflated root must be a LinearLayout for the binding. The same
                            // listener instance is shared by every holder this renderer creates.
                            return PromoInputViewHolder(
                                PromoFreeTextInputBinding(
                                    view as LinearLayout,
                                    inputEditText,
                                    tvConstraintError,
                                    tvInsight,
                                    tvSubtitle,
                                    tvTitle
                                ), listener
                            )
                        }
                    }
                }
            }
        }
        // This is reached only when a required view is absent; getResourceName turns the ID into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(i)))
    }
}
