/*
 * Renders an appointment tile with a title and three dropdown-styled pickers for contact, date and
 * time. createViewHolder styles each picker once and attaches debounced click listeners that
 * receive the holder and this renderer. bind fills every text and asks the interaction listener to
 * fetch contact details. bindWithPayloads later updates single fields from SupportSelection
 * payloads whose selectionId contains the item's id. The set*Text methods write through the shared
 * binding field, so each caller first points that field at the holder it wants to change.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.support.databinding.LayoutDateTimeTileBinding
import com.application.services.partner.support.model.requests.ScheduleAppointmentUser
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.sushilib.atoms.textviews.SushiTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.application.services.partner.zmfeaturesupport.R as ZmR

class DateTimeTileVR(
    val interactionListener: ItemActionListener?,
): ItemViewBinder<ListItem, RecyclerView.ViewHolder>(
    AppointmentItem::class.java
) {
    /**
     * Holds only the binding of the holder most recently bound or updated with a payload; the
     * set*Text methods write into that one tile.
     */
    var binding: LayoutDateTimeTileBinding? = null
    /**
     * Used by every setDateText call; the pattern gives a short month name, a two-digit day and a
     * four-digit year in the device's default locale.
     */
    private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

    companion object {
        // Gives a picker a rounded background built from two colours and two dimens, and puts a
        // down-triangle icon in its end slot; the relative setter places it on the left in
        // right-to-left layouts.
        fun styleDropdownText(textView: SushiTextView) {
            textView.setCornerRadiusBackground(
                AppContextHolder.getColor(R.color.colorPrimary),
                AppContextHolder.getDimen(R.dimen.sushi_spacing_mini),
                AppContextHolder.getDimenPixelSize(R.dimen.sushi_spacing_pico),
                AppContextHolder.getColor(R.color.colorTertiary)
            )

            IconDrawable.Builder(textView.context).apply {
                icon(R.string.iconfont_down_triangle)
                size(R.dimen.spacing_normal)
                setColor(R.color.textColorSecondary)
            }.iconDrawable.also {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, it, null)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = ViewBindingViewHolder<AppointmentItem>(
            LayoutDateTimeTileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        // The safe cast means a holder whose binding is another type gets no styling and no click
        // handlers, rather than crashing.
        val b = viewHolder.binding as? LayoutDateTimeTileBinding
        (b?.dateTimeTileContactPicker as? SushiTextView)?.let { styleDropdownText(it) }
        // Listeners are created once per holder and take the holder itself rather than an item, so
        // bind never has to rebuild them.
        b?.dateTimeTileContactPicker?.setDebouncedClick(ContactDetailsClickListener(viewHolder, listener = this))

        (b?.dateTimeTileDatePicker as? SushiTextView)?.let { styleDropdownText(it) }
        b?.dateTimeTileDatePicker?.setDebouncedClick(PickDateClickListener(viewHolder, listener = this))

        (b?.dateTimeTileTimePicker as? SushiTextView)?.let { styleDropdownText(it) }
        b?.dateTimeTileTimePicker?.setDebouncedClick(PickTimeClickListener(viewHolder, listener = this))
        return viewHolder
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // Throws ClassCastException for any other item type; the binder is registered for
        // AppointmentItem in its constructor.
        val item = item as AppointmentItem
        @Suppress("UNCHECKED_CAST")
        val viewHolder = holder as ViewBindingViewHolder<AppointmentItem>
        val binding = viewHolder.binding as? LayoutDateTimeTileBinding

        if(binding != null) {
            viewHolder.bind(item)
            // Must be set before the set*Text calls below, which write into whatever binding this
            // field currently holds.
            this.binding = binding
            binding.dateTimeTileTitle.setTextOrHide(item.title)
            setDateText(item.date)
            setTimeText(item.time)
            setContactText(item.user)
            // Ask the listener to load the contact details for this tile (the screen acts on the
            // item's action, which otherwise still holds the last picker tapped and reopens it)
            item.action = "fetch_contact_details"
            // adapterPosition is RecyclerView.NO_POSITION (-1) if the holder's position is not yet
            // known to the adapter.
            interactionListener?.onItemClicked(item, viewHolder.adapterPosition)
        }

    }

    override fun bindWithPayloads(
        item: ListItem,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = item as AppointmentItem
        // Points the shared binding at this holder so the setters below update this tile; a
        // non-matching binding leaves it null and every setter then does nothing.
        this.binding = (holder as? ViewBindingViewHolder<*>)?.binding as? LayoutDateTimeTileBinding

        // Only fields named by a payload change; the title and the rest keep what the last full
        // bind wrote. Payloads of other types are ignored, and a later payload of the same kind
        // overwrites an earlier one.
        payloads.forEach {
            when (it) {
                is SupportSelection.SelectedDate -> {
                    // Applied only when the selection's id contains this item's id; a null
                    // selectionId skips the payload.
                    if(it.selectionId?.contains(item.id.orEmpty()) == true) {
                        setDateText(it.date)
                    }
                }
                is SupportSelection.SelectedTime -> {
                    if(it.selectionId?.contains(item.id.orEmpty()) == true) {
                        setTimeText(it.time)
                    }
                }
                is SupportSelection.SelectedContactDetail -> {
                    if(it.selectionId?.contains(item.id.orEmpty()) == true) {
                        setContactText(it.user)
                    }
                }
            }
        }

    }

    fun setContactText(user: ScheduleAppointmentUser?) {
        val context = binding?.dateTimeTileContactPicker as? SushiTextView
        // A null or blank phone falls through to the select_phone_number_for_discussion prompt;
        // otherwise the phone is inserted into the we_will_call_you_on format string.
        context?.text = user?.phone?.takeIf { it.isNotBlank() }?.let {
            AppContextHolder.mContext.resources.getString(ZmR.string.we_will_call_you_on, it)
        } ?: AppContextHolder.mContext.resources.getString(ZmR.string.select_phone_number_for_discussion)
    }

    fun setDateText(date: Date?) {
        val context = binding?.dateTimeTileDatePicker as? SushiTextView
        // A null date shows the select_date prompt instead.
        context?.text = date?.let {
            dateFormat.format(date)
        } ?: AppContextHolder.mContext.resources.getString(R.string.select_date)
    }

    fun setTimeText(time: String?) {
        val context = binding?.dateTimeTileTimePicker as? SushiTextView
        // A null or blank time shows the select_time prompt; any other string is shown exactly as
        // given, with no formatting.
        context?.text = time?.takeIf { it.isNotBlank() } ?: AppContextHolder.mContext.resources.getString(ZmR.string.select_time)
    }
}
