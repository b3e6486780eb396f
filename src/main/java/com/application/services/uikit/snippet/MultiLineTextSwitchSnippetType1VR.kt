/*
 * Binds MultiLineTextSwitchSnippetType1Data items into RecyclerView rows that carry icons, texts,
 * a tag and an optional switch. createViewHolder inflates and wraps the view binding once per
 * holder and hooks a debounced root click to this binder and that holder. bind then lays out
 * margins, padding and card background before filling content. Switch state is written before its
 * checked-change listener is attached, so that assignment does not report a toggle.
 */
package com.application.services.uikit.snippet

import com.google.android.material.card.MaterialCardView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.databinding.MultiLineTextSwitchSnippetType1Binding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ItemClickListener
import com.application.services.uikit.utils.applyCardDefaults
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTag
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick

class MultiLineTextSwitchSnippetType1VR(
    val listener: ItemClickListener? = null
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(
    MultiLineTextSwitchSnippetType1Data::class.java
) {

    /**
     * Called once per holder, so the root click listener is set here and not on every bind; it is
     * handed the holder, not a data item.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_icon_text_switch_snippet_type_1, parent, false)
        val binding = MultiLineTextSwitchSnippetType1Binding.bind(view)

        val viewHolder = ViewBindingViewHolder<MultiLineTextSwitchSnippetType1Data>(binding)

        binding.root.setDebouncedClick(
            MultiLineTextSwitchClickListener(
                this,
                viewHolder
            )
        )

        return viewHolder
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // This unchecked cast throws ClassCastException if an item of any other type reaches this
        // binder.
        val data = item as MultiLineTextSwitchSnippetType1Data
        // A holder whose binding is of another type is skipped without binding anything, so its
        // views keep their earlier content.
        val binding =
            (holder as ViewBindingViewHolder<*>).binding as? MultiLineTextSwitchSnippetType1Binding
                ?: return

        // One layoutConfigData drives two views: margins go on the root and padding on the inner
        // container.
        binding.root.applyLayoutMargins(data.layoutConfigData)
        binding.container.applyPaddingConfig(data.layoutConfigData)
        (binding.root as? MaterialCardView).applyCardDefaults(data.bgConfigData)

        binding.startIcon.bindIconTextView(data.startIconData)
        binding.endIcon.bindIconTextView(data.endIconData)

        binding.title.bindTextView(data.titleData)
        binding.subtitle.bindTextView(data.subtitleData)
        binding.textAction.bindTextView(data.actionTextData)

        binding.bottomTag.bindTag(data.bottomTagData)

        val switch = binding.switchView
        val switchData = data.switchData

        // With no switch data the switch is only hidden; its checked and enabled state from an
        // earlier row is left as it was.
        if (switchData == null) {
            switch.visibility = View.GONE
        } else {
            switch.visibility = View.VISIBLE
            // The previous listener is detached before isChecked is set, so a recycled holder
            // does not report a toggle for the old row's data.
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = switchData.isChecked
            switch.isEnabled = switchData.isEnabled

            // Disabled switches use the app-wide disabled text colour
            switch.setControlColor(
                if (switchData.isEnabled) {
                    // Enabled switches take the item's own colour, while disabled ones resolve
                    // textColorDisabled through the app-wide context and its theme.
                    switchData.color
                } else {
                    AppContextHolder.mContext.resources.getColor(
                        R.color.textColorDisabled,
                        AppContextHolder.mContext.theme
                    )
                }
            )
        }

        // This runs after isChecked is set and also runs when the switch is hidden. A new listener
        // is built on each bind, so it holds the data of the row being bound now.
        binding.switchView.setOnCheckedChangeListener(
            SwitchCheckChangeListener(
                this,
                holder,
                data
            )
        )
    }
}
