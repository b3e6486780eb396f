package com.elsavo.app.v2.popup.zplotpbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.SearchBinding
import com.elsavo.app.hpuikit.utilities.addDebouncedTextWatcher
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.MetaInfo
import com.elsavo.app.v2.beans.OwnerData
import com.elsavo.app.v2.offers.OffersClickDispatcher

/**
 * Picks the owner the device OTP goes to (the device screen's change CTA): the owners found for
 * the search text; a picked owner goes back to the device screen as the fragment result
 * "fragment_zpl_result_request_key" (DispatchingCallback 2).
 */
class ZPLOTPBottomSheet : BaseHPBottomSheetFragment(), OnItemClickListener {

    companion object {
        val TAG: String? = ZPLOTPBottomSheet::class.java.canonicalName
        const val META_INFO_KEY = "zpl_meta_info"

        fun newInstance(metaInfo: MetaInfo?) = ZPLOTPBottomSheet().apply {
            arguments = Bundle().apply { putParcelable(META_INFO_KEY, metaInfo) }
        }
    }

    lateinit var binding: SearchBinding
    lateinit var viewModel: ZPLOTPVM
    val iWidgetAdapter = WidgetAdapter<WidgetType<*>>(this)

    /** The owner last picked; cleared when the owners fail to load. */
    @set:JvmName("setSelectedOwnerValue")
    var selectedOwner: OwnerData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_zpl_otp, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isActivityActive()) return
        viewModel = ViewModelProvider(this)[ZPLOTPVM::class.java]
        viewModel.setData(arguments)
        binding.resultsList.layoutManager = LinearLayoutManager(requireContext())
        binding.resultsList.adapter = iWidgetAdapter
        binding.imageView.setOnClickListener(OffersClickDispatcher(this, 18))
        val search = SearchQueryCallback(this)
        binding.searchInput.setText(viewModel.metaInfo?.searchText)
        binding.searchInput.addDebouncedTextWatcher(viewLifecycleOwner.lifecycleScope) { it?.let(search) }
        viewModel.usersEvent.observe(viewLifecycleOwner, UsersLoadedCallback(this))
        viewModel.isLoading.observe(viewLifecycleOwner, VisibilityCallback(this))
        viewModel.errorEvent.observe(viewLifecycleOwner, ErrorCallback(this))
        viewModel.selectedOwnerEvent.observe(viewLifecycleOwner, OwnerDataCallback(this))
        search(binding.searchInput.text?.toString().orEmpty())
    }

    /** Hands a picked owner back to the device screen and closes; null only clears the pick. */
    fun setSelectedOwner(owner: OwnerData?) {
        selectedOwner = owner
        owner ?: return
        parentFragmentManager.setFragmentResult(
            "fragment_zpl_result_request_key",
            Bundle().apply { putParcelable("fragment_zpl_result_data_key", owner) }
        )
        dismiss()
    }

    /** A row of the list was tapped (OwnerDataViewHolder): its owner is picked. */
    override fun onItemClick(order: Int, label: String?, data: Any?) {
        viewModel.selectedOwnerEvent.value = data as? OwnerData
    }
}
