package com.application.services.partner.soa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.databinding.FragmentStatementsBinding
import com.application.services.partner.soa.soa.EarningsBarGraphVR
import com.application.services.partner.soa.soa.SoaViewModelFactory
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.ActionSnippetItemData
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.launch
import java.util.TimeZone

/**
 * The statements screen: the current and past payout cycles, the earnings chart and the statement sections, with a
 * date range picker for past cycles and the payout report download (see StatementsItemClickListener).
 */
class StatementsFragment : BaseFragment() {

    var binding: FragmentStatementsBinding? = null
    var viewModel: SoaDetailViewModel? = null
    var adapter: ListAdapter? = null

    /** The format of the picked range's dates, as the cycle dates of the response are written. */
    val dateFormat = AppUtils2.createDateFormat(TimeZone.getTimeZone("UTC"))

    /** Opens what the rows' actions point at (deeplinks, sheets ...). */
    val clickActionHandler = lazy { ClickActionHandler(activity as? ViewInteractionListener, this, "statements") }

    /** Told when a payout report was requested from the email sheet: the statements are loaded again. */
    val emailPayoutReportListener: () -> Unit = ReloadAction(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FragmentStatementsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { viewModel = ViewModelProvider(this, SoaViewModelFactory(it))[SoaDetailViewModel::class.java] }
        childFragmentManager.addFragmentOnAttachListener(FragmentAttachListener(this))
        val itemClickListener = StatementsItemClickListener(this)
        adapter = ListAdapter(
            arrayListOf(
                TitleVR(itemClickListener),
                PayoutCycleAdapterDelegate(itemClickListener),
                // The past cycles' buttons (select dates, download): the tapped text, which holds the action, is handed on.
                TwoTextHorizontalVR(object : ItemActionListener by itemClickListener {
                    override fun onAction(action: ActionSnippetItemData) = itemClickListener.onItemClicked(
                        (action.data as? TwoTextHorizontalData)?.let { mapOf("left" to it.leftText, "right" to it.rightText)[action.subActionType] },
                        action.position,
                    )
                }),
                // The current cycle's payout-change row: a tap opens its action.
                LeftImageWithTitleAndIconVR(object : ItemActionListener by itemClickListener {
                    override fun onItemClicked(item: ListItem?, position: Int) {
                        clickActionHandler.value.handleClick((item as? LeftImageWithTitleAndIconData)?.clickAction)
                    }
                }),
                PayoutSummaryVR(),
                EarningsBarGraphVR(),
                SpaceVR(),
            )
        )
        binding?.apply {
            tbStatements.setNavigationOnClickListener { activity?.onBackPressed() }
            contentView.layoutManager = LinearLayoutManager(contentView.context, RecyclerView.VERTICAL, false)
            contentView.adapter = adapter
        }
        viewModel?.items?.observe(viewLifecycleOwner) { StatementsLoadingObserver(this)(it.toMutableRows()) }
        viewModel?.noContentStateEvents?.observe(viewLifecycleOwner, Observer { state -> state?.let { NoContentBinder(this)(it) } })
        // The payout day picked on the payout-change row's value sheet is saved; the statements then reload (StatementsErrorObserver).
        childFragmentManager.setFragmentResultListener("result_selected_values", viewLifecycleOwner) { _, values ->
            values.getString("payout_day")?.let { day -> viewModel?.updatePayoutDay(day)?.observe(viewLifecycleOwner) { StatementsErrorObserver(this)(it) } }
        }
        loadStatements(null, null, null)
    }

    /**
     * Loads the statements of the cycle from [startDate] to [endDate] ([status] "past" for a picked range); with no
     * dates the server's current cycle.
     */
    fun loadStatements(startDate: String?, endDate: String?, status: String?) {
        viewModel?.apply {
            viewModelScope.launch { soaReportFetchCoroutine(startDate.orEmpty(), endDate.orEmpty(), status.orEmpty()) }
        }
    }

    companion object {
        fun newInstance(): StatementsFragment = StatementsFragment().apply { arguments = Bundle() }
    }
}

/** The rows of a statements load in the mutable form the loading observer takes. */
private fun Resource<List<ListItem>>.toMutableRows(): Resource<MutableList<ListItem>> =
    Resource(status, data?.toMutableList(), message, throwable)
