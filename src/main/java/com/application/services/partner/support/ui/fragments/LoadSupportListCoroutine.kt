package com.application.services.partner.support.ui.fragments

import com.application.services.partner.R
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.support.model.responses.SfTicketsResponse
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.ui.viewmodels.LoadSupportOptionsUseCase
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.layoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSupportList(fragment: NewSupportFragment, option: SupportOption?) {
    val list2: MutableList<ListItem>
    val optionViewModel = fragment.optionViewModel
    // Without an option view model or curator the list starts empty, which can trigger the back
    // navigation at the end.
    if (optionViewModel == null || optionViewModel.curator == null) {
        list2 = ArrayList()
    } else {
        val value = fragment.issueDetailLazy.value as SupportOrderIssueDetail?
        val b2: Boolean? = value?.isDeliveryByZomato
        // Passed as true when the fragment is not showing the current option.
        val z: Boolean = !fragment.isCurrentOption()
        val list: List<ListItem>? = withContext(
            Dispatchers.Default,
            LoadSupportOptionsUseCase(option, b2, z)
        )
        list2 = list?.toMutableList() ?: ArrayList()
    }

    // Falls back to the default help title when the option has no title.
    val optionName = option?.optionsTitle ?: AppContextHolder.mContext.resources.getString(
        R.string.how_can_we_help
    )
    val data = TextData(
        optionName, AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
        AppContextHolder.getColor(R.color.textColorPrimary),
        fontWeight = 500
    )
    val data1 = layoutConfigData {
        setPaddings(R.dimen.sushi_spacing_base)
    }
    val data2 = BgConfigData(
        bckColor = AppContextHolder.getColor(R.color.colorSecondary),
        cornerRadius = R.dimen.sushi_spacing_femto,
        strokeWidth = R.dimen.sushi_spacing_femto
    )
    val data3 = TitleData(
        title = data, layoutConfigData = data1, bgConfigData = data2
    )
    val adapter = fragment.adapter
    var a1: Unit? = null
    // A tickets header already at the top stays first, with the title placed right after it
    if (adapter != null) {
        // Only position 0 is checked; a tickets header there is re-inserted into the new list so
        // it is not lost on submit.
        var item = adapter.getItem(0) as ListItem?
        if (item != null) {
            if (item !is SfTicketsResponse) {
                item = null
            }
            if (item != null) {
                list2.add(0, item)
                list2.add(1, data3)
                a1 = Unit
            }
        }
    }
    // The title is added alone at the top only when no tickets header was kept and this is the
    // current option; otherwise no title is shown.
    if (a1 == null && fragment.isCurrentOption()) {
        list2.add(0, data3)
    }
    fragment.adapter?.setItems(list2)
    val h = fragment.binding!!
    h.rvSupport.post(DeferredFragmentAction(fragment, 0))
    // An empty list with an order id pops this screen and opens the order detail screen for the
    // same order and option.
    if (list2.isEmpty() && fragment.orderId != null) {
        fragment.activity?.onBackPressed()
        val activity2 = fragment.activity as? BaseActivity
        if (activity2 != null) {
            val s1 = fragment.orderId
            val list1 = fragment.arguments?.getStringArrayList("support_source")
            activity2.showFragment(
                SupportOrderDetailFragment.newInstance(
                    s1,
                    option,
                    list1
                )
            )
        }
    }
}
