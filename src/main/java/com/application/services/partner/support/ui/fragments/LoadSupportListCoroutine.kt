/*
 * Builds the support screen's item list and hands it to the fragment's adapter. Option rows come
 * from LoadSupportOptionsUseCase on Dispatchers.Default, and only when the fragment has a view
 * model with a curator. A styled title row is then inserted, either after a tickets header already
 * at position 0 or, when the fragment shows its current option, at the top. If the list is still
 * empty and an order id is set, the screen goes back and the order detail fragment is shown.
 */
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

/**
 * After withContext returns, the adapter and views are touched on the caller's dispatcher, so this
 * must run in a coroutine on the main thread.
 */
suspend fun loadSupportList(fragment: NewSupportFragment, option: SupportOption?) {
    val items: MutableList<ListItem>
    val optionViewModel = fragment.optionViewModel
    if (optionViewModel == null || optionViewModel.curator == null) {
        items = ArrayList()
    } else {
        val value = fragment.issueDetailLazy.value as SupportOrderIssueDetail?
        val isDeliveryByZomato: Boolean? = value?.isDeliveryByZomato
        // The use case receives the negation of isCurrentOption, not the flag itself.
        val notCurrentOption: Boolean = !fragment.isCurrentOption()
        val list: List<ListItem>? = withContext(
            Dispatchers.Default,
            LoadSupportOptionsUseCase(option, isDeliveryByZomato, notCurrentOption)
        )
        // A null result becomes an empty mutable list, so the index inserts below always have a
        // list to work on.
        items = list?.toMutableList() ?: ArrayList()
    }

    // With no option, or an option with no title, the title falls back to the how_can_we_help
    // string.
    val optionName = option?.optionsTitle ?: AppContextHolder.mContext.resources.getString(
        R.string.how_can_we_help
    )
    val titleText = TextData(
        optionName, AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
        AppContextHolder.getColor(R.color.textColorPrimary),
        fontWeight = 500
    )
    val layoutConfig = layoutConfigData {
        setPaddings(R.dimen.sushi_spacing_base)
    }
    val bgConfig = BgConfigData(
        bckColor = AppContextHolder.getColor(R.color.colorSecondary),
        cornerRadius = R.dimen.sushi_spacing_femto,
        strokeWidth = R.dimen.sushi_spacing_femto
    )
    val titleData = TitleData(
        title = titleText, layoutConfigData = layoutConfig, bgConfigData = bgConfig
    )
    val adapter = fragment.adapter
    var ticketsHeaderKept: Unit? = null
    // A tickets header already at the top stays first, with the title placed right after it
    if (adapter != null) {
        // Position 0 is read from the adapter's current contents, before setItems below replaces
        // them, so this check must stay ahead of that call.
        var item = adapter.getItem(0) as ListItem?
        if (item != null) {
            if (item !is SfTicketsResponse) {
                item = null
            }
            if (item != null) {
                items.add(0, item)
                items.add(1, titleData)
                ticketsHeaderKept = Unit
            }
        }
    }
    // With no kept header, the title is added only for the current option; for example, three
    // option rows become the title plus three rows.
    if (ticketsHeaderKept == null && fragment.isCurrentOption()) {
        items.add(0, titleData)
    }
    fragment.adapter?.setItems(items)
    // The non-null assertion throws if the view binding has already been cleared.
    val binding = fragment.binding!!
    // DeferredFragmentAction with code 0 is queued on the RecyclerView's message queue, so it runs
    // after this call returns.
    binding.rvSupport.post(DeferredFragmentAction(fragment, 0))
    // The list can be empty only with no option rows, no kept header and not the current option,
    // because otherwise a title row was added.
    if (items.isEmpty() && fragment.orderId != null) {
        // The current screen is popped first, and the order detail fragment then receives the same
        // option and the support_source argument list.
        fragment.activity?.onBackPressed()
        val baseActivity = fragment.activity as? BaseActivity
        if (baseActivity != null) {
            val orderId = fragment.orderId
            val supportSource = fragment.arguments?.getStringArrayList("support_source")
            baseActivity.showFragment(
                SupportOrderDetailFragment.newInstance(
                    orderId,
                    option,
                    supportSource
                )
            )
        }
    }
}
