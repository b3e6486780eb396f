package com.elsavo.app.v2.popup.hpplus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.MediaListBinding
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.popup.UniversalListPopupBottomSheet
import com.elsavo.network.toParse

/**
 * The HP Plus sheet (popup HP_PLUS_BOTTOMSHEET, a universal list payload under "data_key"): the
 * heading, the subheading, the list of benefits and the primary CTA. The cross
 * (DispatchClickListener 14) and the overlay (OffersClickDispatcher 15) report DISMISS and close;
 * the CTA's action is followed through [viewModel].
 */
class HPPlusBottomSheet : BaseHPBottomSheetFragment() {

    lateinit var binding: MediaListBinding

    lateinit var viewModel: HPPlusBottomSheetVM

    private val adapter by lazy { WidgetAdapter<WidgetType<*>>() }

    override fun getTheme(): Int = R.style.BottomSheetDialogStyleTransparentBackground

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MediaListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[HPPlusBottomSheetVM::class.java]
        val data = arguments?.getString(DATA_KEY).toParse<UniversalListPopupData>()

        binding.closeIcon.setIcon(data?.heading, true, !data?.heading.isNullOrBlank())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        val items = data?.list.orEmpty().map { UniversalListPopupBottomSheet.ListItemWidgetType(it) }
        adapter.updateItems(items)
        binding.avatarCard.visibility = items.isNotEmpty().toVisibility()

        val cta = data?.primaryCTA
        binding.actionButton.visibility = (cta != null).toVisibility()
        binding.actionButton.text = cta?.text
        binding.actionButton.setOnClickListener {
            handlePopupAction(cta?.action)
            dismiss()
        }
        binding.avatar.setOnClickListener(DispatchClickListener(this, 14))
        binding.overlay.setOnClickListener(OffersClickDispatcher(this, 15))

        viewModel.redirectionEvent.observe(viewLifecycleOwner) {
            activity?.let { activity -> RedirectionController.handleActivityAction(activity, it) }
        }
    }

    /** A CTA of the sheet (DISMISS from the cross and the overlay), handed to [viewModel]. */
    fun handlePopupAction(action: CTAAction?) = viewModel.handleCtaAction(action)

    /** The same as [handlePopupAction], in the form the cross uses. */
    fun handleAction(action: CTAAction?) = handlePopupAction(action)

    companion object {
        @JvmField
        val TAG: String? = HPPlusBottomSheet::class.java.canonicalName
        const val DATA_KEY = "data_key"

        fun newInstance(data: String?): HPPlusBottomSheet =
            HPPlusBottomSheet().apply { arguments = Bundle().apply { putString(DATA_KEY, data) } }
    }
}
