/*
 * Renders a contract guideline block: a title, an icon loaded from a URL, and a vertical nested
 * list of detail lines. The nested list and its adapter are created with the holder, and bind
 * submits each item's details to that same adapter.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.promos.databinding.ContractGuidelineBinding
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.zimageloader.ZImageLoader

class ContractGuidelineVR :
    ItemViewBinder<ContractGuidelineRVData, ViewBindingViewHolder<ContractGuidelineRVData>>(ContractGuidelineRVData::class.java) {
    override fun bind(
        item: ContractGuidelineRVData,
        holder: ViewBindingViewHolder<ContractGuidelineRVData>,
    ) {
        // If the binding has another type, all the safe calls below do nothing, apart from the
        // image loader, which is still called with a null view.
        val b = holder.binding as? ContractGuidelineBinding
        b?.tvTitle?.text = item.title
        // Unlike the support row, the URL is passed without a blank check.
        ZImageLoader.loadUrlWithFade(b?.ivIcon, item.imgUrl, 2, null)
        (b?.guidelineDetailsRv?.adapter as? ListAdapter)?.submitList(item.details)
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ContractGuidelineRVData> {
        val b =
            ContractGuidelineBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.ads_contract_guideline_item_view, parent, false),
            )
        b.guidelineDetailsRv.run {
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.VERTICAL, false)
            // Detail entries are rendered only by SimpleTextViewVR, the sole registered binder.
            adapter = ListAdapter(arrayListOf(SimpleTextViewVR()))
            // This tells RecyclerView that its own size does not depend on adapter contents, so
            // changes to the list do not request a relayout of the RecyclerView itself.
            setHasFixedSize(true)
        }
        return ViewBindingViewHolder(b)
    }
}
