package com.application.services.partner.screens.contactdetailszfb.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.login.Country
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.CountryCodeViewRenderer
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Bottom sheet listing the countries the verification response offers; the tapped country goes to
 * the screen that opened it (its ItemActionListener) and the sheet closes.
 */
class CountryCodePickerBottomSheetFragment : BaseBottomSheetFragment() {

    private var selectionListener: ItemActionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val countries = arguments?.getParcelableArrayList<Country>(ARG_COUNTRY_LIST).orEmpty()
        val selectedId = arguments?.getString(ARG_SELECTED_COUNTRY_ID)
        val adapter = ListAdapter(listOf(CountryCodeViewRenderer(object : ItemActionListener {
            override fun onItemChanged(item: ListItem?, position: Int, newValue: String?) = Unit

            override fun onItemClicked(item: ListItem?, position: Int) {
                selectionListener?.onItemClicked(item, position)
                dismissAllowingStateLoss()
            }
        })))
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = adapter
            adapter.submitList(countries)
            // Opens at the country chosen before, when there is one.
            val selected = countries.indexOfFirst { it.countryId.toString() == selectedId }
            if (selected >= 0) scrollToPosition(selected)
        }
    }

    /** Shows the sheet on [fragmentManager]; the picked country goes to [previousFragment]. */
    fun showBottomSheet(fragmentManager: FragmentManager, previousFragment: Fragment) {
        selectionListener = previousFragment as? ItemActionListener
        show(fragmentManager, TAG)
    }

    override fun onDestroy() {
        super.onDestroy()
        selectionListener = null
    }

    companion object {
        private const val ARG_COUNTRY_LIST = "arg_country_list"
        private const val ARG_SELECTED_COUNTRY_ID = "arg_selected_country_id"

        fun newInstance(countryList: List<Country>, selectedCountryId: String?): CountryCodePickerBottomSheetFragment =
            CountryCodePickerBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_COUNTRY_LIST, ArrayList(countryList))
                    putString(ARG_SELECTED_COUNTRY_ID, selectedCountryId)
                }
            }
    }
}
