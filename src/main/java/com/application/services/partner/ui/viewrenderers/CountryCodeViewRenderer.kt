/*
 * Renders Country list items in a RecyclerView. createViewHolder inflates the row binding once per
 * holder and puts a debounced click listener, given this renderer and the holder, on the row root.
 * bind then stores the Country on the holder and fills in name, ISD code and flag.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.login.Country
import com.application.services.partner.databinding.CountryCodeItemViewBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader

class CountryCodeViewRenderer(val listener: ItemActionListener) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(Country::class.java) {

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {

        // The cast throws ClassCastException for any item that is not a Country.
        val data = item as Country
        // Storing the item on the holder lets code that holds only the holder, such as the click
        // listener built in createViewHolder, read the Country bound last.
        @Suppress("UNCHECKED_CAST")
        (holder as ViewBindingViewHolder<Country>).item = data
        // If the binding is not a CountryCodeItemViewBinding, the item is still stored but no view
        // is filled in.
        val binding = (holder as ViewBindingViewHolder<*>).binding as? CountryCodeItemViewBinding
        binding?.let {
            binding.tvCountryName.text = data.countryName
            // The code is shown as its plain toString() value, with no prefix added.
            binding.tvCountryIsd.text = data.countryIsdCode.toString()
            binding.ivCountryFlag.let { media ->
                ZImageLoader.loadUrlSimple(media, data.countryFlagUrl, null)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val binding =
            CountryCodeItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder: ViewBindingViewHolder<Country> = ViewBindingViewHolder(binding)

        // The listener is made once per holder, not on each bind.
        binding.root.setOnDebouncedClickListener(CountryItemClickListener(this, holder))

        return holder
    }
}
