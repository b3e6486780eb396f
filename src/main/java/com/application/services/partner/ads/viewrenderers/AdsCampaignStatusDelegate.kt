/*
 * Binds a row showing the status of an ad campaign's creation. createViewHolder inflates the
 * layout and wires a debounced click on the "view details" text. It also gives the nested details
 * list a vertical layout and its own ListAdapter. bind fills the titles, picks a status animation
 * from the payment state and submits the basic details to that nested adapter. bind depends on
 * createViewHolder having installed that adapter: if the cast fails, the details list is silently
 * left unchanged.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.promos.databinding.PromoItemBinding
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide

class AdsCampaignStatusDelegate(val listener: ItemActionListener): ItemViewBinder<AdCampaignCreationStatusRvData,
        ViewBindingViewHolder<*>>(AdCampaignCreationStatusRvData::class.java) {

    /** The listener the row's "view details" tap is handed to. */
    val itemActionListener: ItemActionListener
        get() = listener

    override fun bind(item: AdCampaignCreationStatusRvData, holder: ViewBindingViewHolder<*>) {
        // A holder whose binding is not a PromoItemBinding is left untouched.
        val binding = holder.binding as? PromoItemBinding ?: return
        binding.tvTitle.setTextOrHide(item.title)
        // Only "success" and "failure" start an animation; any other payment state clears the
        // status image, including any animation from an earlier bind.
        when (item.paymentState) {
            "success" -> {
                binding.statusImage.setAnimation(com.application.services.partner.R.raw.ads_creation_success)
                binding.statusImage.playAnimation()
            }
            "failure" -> {
                binding.statusImage.setAnimation(com.application.services.partner.R.raw.lottie_cancellation)
                binding.statusImage.playAnimation()
            }
            else -> {
                binding.statusImage.cancelAnimation()
                binding.statusImage.setImageDrawable(null)
            }
        }
        binding.tvPaymentStatusMsg.setTextOrHide(item.subTitleText)
        binding.tvPaymentStatusSubtitleMsg.setTextOrHide(item.subTitleInfoText)
        binding.adsDetailsInfo.apply {
            tvTitle.setTextOrHide(item.adSummaryTitle)
            // Only the label of the clickable summary is set here; its tap handler is attached
            // once, in createViewHolder, and is not rebound per item.
            tvViewDetails.setTextOrHide(item.adSummaryClickableText?.text)
            (adsDetailsRv.adapter as? ListAdapter)?.submitList(item.basicDetails)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ads_campaign_creation_status_view, parent, false)
        val binding = PromoItemBinding.bind(view)
        val basicDetails = binding.adsDetailsInfo

        // The holder is created before the click listener so the listener can be given it and
        // reach the row it belongs to.
        val viewHolder: ViewBindingViewHolder<AdCampaignCreationStatusRvData> = ViewBindingViewHolder(binding)
        basicDetails.tvViewDetails.setOnDebouncedClickListener(InteractionClickListener(this, viewHolder))
        // The nested adapter renders spacer rows and tooltip rows, and the tooltip renderer
        // reports to this delegate's listener.
        val adapter = ListAdapter(listOf(SpaceVR(), TextViewToolTipVR(listener)))
        with(basicDetails.adsDetailsRv) {
            layoutManager = LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
            // Fixed size lets the nested RecyclerView skip a relayout of itself when only its
            // adapter contents change.
            setHasFixedSize(true)
            this.adapter = adapter
        }
        return viewHolder
    }

}
