package com.application.services.partner.support.screens.selectcontactdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.databinding.LoadingListBinding
import com.application.services.partner.support.screens.order.rejectitem.SupportStateObserver
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioViewRenderer
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Lets the user pick one of the outlet's contacts for an appointment. The contact that came in as
 * "arg_user" is shown selected; a tap sends the picked user back under "selected_contact_details"
 * (see ContactDetailsClickListener) and closes the sheet.
 */
class SelectContactDetailsBottomSheet : BaseBottomSheetFragment() {

    var binding: LoadingListBinding? = null

    val viewModelLazy = lazy { SelectContactDetailsViewModel.create(this) }

    val adapterLazy = lazy {
        ListAdapter(arrayListOf(TextWithRightRadioViewRenderer(ContactDetailsClickListener(this)), SpaceVR()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottomsheet_select_contact_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LoadingListBinding(
            view as LinearLayout,
            view.findViewById<LinearLayout>(R.id.contentLayout),
            view.findViewById<ProgressBar>(R.id.progressBar),
            view.findViewById<RecyclerView>(R.id.listView),
            view.findViewById<SushiButton>(R.id.actionButton),
            view.findViewById<SushiTextView>(R.id.headerText)
        )
        (binding?.listView as? RecyclerView)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterLazy.value
        }
        val viewModel = viewModelLazy.value
        viewModel.radioList.observe(viewLifecycleOwner, SupportStateObserver(this, 3))
        viewModel.fetchContactDetails()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
