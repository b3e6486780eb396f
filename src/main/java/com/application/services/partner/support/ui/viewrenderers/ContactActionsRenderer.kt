/*
 * Renders a SupportOptionGroup as a titled contact form in a RecyclerView row. createViewHolder
 * inflates ContactDetailsBinding and stores the inflater. bind sets the title and builds one input
 * view per option inside llInputContainer, and bindWithPayloads later pushes text into a field it
 * finds by view id. Option type "input_text" becomes a SushiTextInputField, "input_text_mobile"
 * becomes a country-code chooser plus mobile field, and other types are dropped. EditTextWatcher
 * and SupportTileClickListener both receive this renderer, and listener exposes
 * contactDetailsCommunicator; createViewHolder must run before bind because mobile rows reuse the
 * lateinit inflater.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.support.databinding.ContactDetailsBinding
import com.application.services.partner.support.databinding.ItemViewCountryCodeMobileBinding
import com.application.services.partner.support.ui.viewmodels.ListItemActionListener
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.material.textfield.TextInputEditText
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

class ContactActionsRenderer(val contactDetailsCommunicator: ListItemActionListener) :
    ItemViewBinder<SupportOptionGroup, ViewBindingViewHolder<*>>(SupportOptionGroup::class.java) {

    /**
     * Assigned in createViewHolder and read in bind for mobile rows, so reading it before any
     * holder is created throws UninitializedPropertyAccessException.
     */
    private lateinit var inflater: LayoutInflater

    /** The listener that the field watchers and the country chooser click report to. */
    val listener: ListItemActionListener
        get() = contactDetailsCommunicator

    override fun bindWithPayloads(item: SupportOptionGroup, holder: ViewBindingViewHolder<*>, payloads: List<Any>) {
        super.bindWithPayloads(item, holder, payloads)

        // Only Pair payloads are handled, read as (ContactDetailsChildRVData, view id). For
        // example, Pair(action, 42) sets the EditText with id 42 in llInputContainer to
        // action.subTitleText, and any other payload shape is ignored.
        payloads.forEach { payload ->
            if (payload is Pair<*, *>) {
                val action = payload.first as? ContactDetailsChildRVData
                val id = payload.second as? Int

                // A missing id skips the update, and findViewById returning null for an id not in
                // this container also leaves every field untouched.
                if (id != null) {

                    (holder as? ViewBindingViewHolder<*>)
                        ?.let { viewHolder ->
                            viewHolder.binding
                                .let { it as? ContactDetailsBinding }
                                ?.let { binding ->
                                    binding.llInputContainer
                                        .findViewById<EditText>(id)
                                        ?.setText(action?.subTitleText)
                                }
                        }
                }
            }
        }


    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        // Reassigned on every holder creation, so bind always inflates mobile rows with the
        // context of the latest parent.
        inflater = LayoutInflater.from(parent.context)
        return ContactDetailsBinding
            .inflate(inflater, parent, false)
            .let { binding -> ViewBindingViewHolder<SupportOptionGroup>(binding) }
    }

    override fun bind(item: SupportOptionGroup, holder: ViewBindingViewHolder<*>) {
        val selectedRvDat = item

        holder as ViewBindingViewHolder<*>
        // A holder whose binding is not ContactDetailsBinding is left unbound.
        val binding = (holder.binding as? ContactDetailsBinding)?: return

        binding.tvContactTitle.apply {
            text = selectedRvDat.header
            // A non-null selectedIndex is applied directly as the title's text color int.
            selectedRvDat.selectedIndex?.let { setTextColor(it) }
        }


        // Input fields are built only once per bound item
        binding.llInputContainer
            .takeIf { it.childCount == 0 || it.tag !== selectedRvDat }
            ?.apply {

                // The rebuild runs when the container is empty or its tag is a different object;
                // the !== check is by identity, so an equal but new item instance also clears and
                // rebuilds every field, resetting them to textValue.
                this.removeAllViews()
                // The tag records the bound item so the next bind can skip rebuilding for the same
                // instance.
                tag = selectedRvDat

                // Null options leave the container empty but tagged, so the next bind rebuilds
                // again because childCount is 0.
                val views = selectedRvDat.options?.map { action ->

                    if(action.type == "input_text") {

                        SushiTextInputField(holder.itemView.context).apply {

                            hint = action.hintValue

                            // The watcher captures adapterPosition at build time. Fields are built
                            // once per bound item, so each field gets exactly one watcher.
                            bindEditText(action, this.editText, holder.adapterPosition)


                            editText.let {

                                it.backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorTertiaryVariant )

                            }; }
                    }else if(action.type == "input_text_mobile") {


                        // The row is inflated against this container for layout params but not
                        // attached; it is added at the end of the loop.
                        val mobileBinding = ItemViewCountryCodeMobileBinding.inflate(inflater, this, false)
                        val edtCountryChooser: TextInputEditText = mobileBinding.edtCountryChooser
                        val edtMobileNumber: SushiTextInputField = mobileBinding.edtMobileNumber

                            edtMobileNumber.hint = action.hintValue



                                bindEditText(action, edtMobileNumber.editText, holder.adapterPosition)

                                edtMobileNumber.editText.let {

                                    it.backgroundTintList = ContextCompat.getColorStateList(edtMobileNumber.context, R.color.colorTertiaryVariant )

                                }

                                edtCountryChooser.setText(action.subTitleText)
                               // A fresh id is generated on each build, the kind of id
                               // bindWithPayloads looks up inside llInputContainer.
                               edtCountryChooser.id = View.generateViewId()
                                @Suppress("UNCHECKED_CAST")
                                val groupHolder = holder as? ViewBindingViewHolder<SupportOptionGroup>
                                // The debounced click hands the renderer, this option and the
                                // holder to SupportTileClickListener.
                                edtCountryChooser.setDebouncedClick(SupportTileClickListener(
                                    this@ContactActionsRenderer, action, groupHolder))

                                edtCountryChooser.let {

                                    it.backgroundTintList = ContextCompat.getColorStateList(it.context, R.color.colorTertiaryVariant )

                                }

                        mobileBinding.root

                    }else  {

                        // Unknown types yield null, which the loop below skips.
                        null
                    }

                }

                // Views are added in the same order as options.
                views?.forEach { child ->

                    child?.let {
                        addView(child)
                    }
                }

            }
    }

    /**
     * Applies optional colors and the initial text, then attaches an EditTextWatcher tied to the
     * action and adapter position.
     */
    private fun bindEditText(
        action: ContactDetailsChildRVData,
        editText: EditText,
        adapterPosition: Int?
    ) {
        action.textColor?.let { colorInt -> editText.setTextColor(colorInt) }
        action.hintColor?.let { colorInt ->
            editText.setHintTextColor(colorInt) }

        // The text is set before the watcher is attached, so this initial value does not reach the
        // watcher.
        editText.setText(action.textValue)

        // Passing this renderer lets the watcher reach it, including its public listener.
        val watcher = EditTextWatcher(action, this, adapterPosition)

        editText.addTextChangedListener(watcher)
    }


}
