/*
 * Creates and binds review cards in a RecyclerView list. createViewHolder inflates the card once
 * per holder, gives it its own nested list adapter for the inner rows, and attaches click
 * handlers. bind then fills texts, images, visibility and layout config from each ReviewCardData.
 * bindWithPayloads only refreshes the reply count and reply status when a ReviewCardData payload
 * arrives. popupWindow sits on the renderer rather than the holder, so every card this renderer
 * creates shares one slot; each click handler receives the renderer itself.
 */
package com.application.services.partner.order.ui.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.order.databinding.PartnerOrderDetailBinding
import com.application.services.partner.ui.viewrenderers.SingleImageViewRenderer as ActionItemVR
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.ActionListVR
import com.application.services.uikit.snippet.ActionsRenderer
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconVR
import com.application.services.uikit.snippet.TextFlowLayoutVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class ReviewCardVR(
    val universalInteractionListener: ItemActionListener? = null
) : ItemViewBinder<ReviewCardData, ViewBindingViewHolder<ReviewCardData>>(
    ReviewCardData::class.java
) {

    var popupWindow: PopupWindow? = null

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ReviewCardData> {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        // Inflated without attaching to parent, since the RecyclerView attaches the view itself;
        // bind later expects this same binding type.
        val binding = PartnerOrderDetailBinding.bind(inflater.inflate(R.layout.review_card, parent, false))
        val holder = ViewBindingViewHolder<ReviewCardData>(binding)

        binding.reviewsRv.layoutManager = LinearLayoutManager(context)

        // With no item animator, resubmitted inner lists redraw in place instead of animating
        // changes.
        binding.reviewsRv.itemAnimator = null

        // Items in rvList render only if one of these renderers handles their type; all but
        // SpaceVR and TextFlowLayoutVR get the shared listener, directly or through an inner
        // renderer.
        val adapter = ListAdapter(
            listOf(
                SpaceVR(),
                TwoTextHorizontalVR(universalInteractionListener),
                TitleVR(universalInteractionListener),
                ActionsRenderer(listOf(TitleVR(universalInteractionListener))),
                TextFlowLayoutVR(),
                LeftImageWithTitleAndIconVR(universalInteractionListener),
                ActionListVR(listOf(ActionItemVR(universalInteractionListener)))
            )
        )

        binding.reviewsRv.adapter = adapter

        // One handler instance serves the read-more button, the whole tile, the reply count and
        // the inner list, so a tap on any of them takes the same path.
        val orderDetailClickLister =
            ReviewCardItemClickHandler(
                this,
                holder,

                )

        // For the Read More button
        binding.readMoreButton.setDebouncedClick(orderDetailClickLister)

        // For the entire tile
        binding.root.setDebouncedClick(orderDetailClickLister)
        binding.tvReplyCount.setDebouncedClick(orderDetailClickLister)

        // for recycler view
        binding.reviewsRv.setDebouncedClick(orderDetailClickLister)

        // The overflow, complaint status and context action views each get their own handler,
        // built with the same holder so it can read the bound item.
        binding.ivOverflow.setDebouncedClick(ShowReplyMenuAction(binding, this, holder))

        binding.tvComplaintStatus.setDebouncedClick(OnReplyActionClick(this, holder))

        binding.contextAction.setDebouncedClick(
            ReviewActionClickHandler(
                binding,
                this,
                holder
            )
        )

        return holder
    }

    override fun bind(
        item: ReviewCardData,
        holder: ViewBindingViewHolder<ReviewCardData>
    ) {
        // If the holder carries some other binding, nothing is bound.
        val binding = holder.binding as? PartnerOrderDetailBinding ?: return

        applyBackgroundConfig(binding.root, item.bgConfigHolder.bgConfigData)

        applyLayoutMargins(binding.root, item.layoutConfigHolder.layoutConfig)

        applyPaddingConfig(binding.clReview, item.layoutConfigHolder.layoutConfig)



        binding.ivCustomerImage.bindImageView(item.customerImage)
        binding.tvCustomerName.bindTextView(item.customerName)
        binding.tvSubtitle.bindTextView(item.subtitle)
        binding.tvRating.bindTextView(item.rating)
        binding.tvCreatedAt.bindTextView(item.createdAt)
        val readMoreButton = binding.readMoreButton
        // Read more is hidden once the card already shows the review detail.
        readMoreButton.isVisible = !item.isReviewDetail

        val reviewsRv = binding.reviewsRv
        val listAdapter = reviewsRv.adapter as? ListAdapter
        val reviewItems = item.rvList
        listAdapter?.submitList(reviewItems)
        // The inner list is hidden when rvList is empty, after the empty list has still been
        // submitted.
        reviewsRv.isVisible = reviewItems.isNotEmpty()

        binding.tvReplyCount.bindTextView(item.replyCount)
        binding.tvReplyStatus.bindTextView(item.replyStatus)
        binding.tvComplaintStatus.bindTextView(item.complaintStatus)
        readMoreButton.bindButton(item.buttonData)

        // The overflow icon shows only when contextMenu has at least one entry; both null and
        // empty hide it.
        binding.ivOverflow.isVisible = !item.contextMenu.isNullOrEmpty()

        binding.reviewType.bindTextView(item.reviewType)


        binding.contextAction.bindIconTextView(item.contextAction)

        binding.disputeStatus.bindTextView(item.disputeStatus)


        binding.bottomText.bindTextView(item.bottomText)
        binding.topText.bindTextView(item.topText)

        // The separator follows topText: it is hidden whenever ListUtils2.isEmptyText reports that
        // text as empty.
        binding.topSeparator.isVisible = !ListUtils2.isEmptyText( item.topText)


    }

    override fun bindWithPayloads(
        item: ReviewCardData,
        holder: ViewBindingViewHolder<ReviewCardData>,
        payloads: List<Any>
    ) {
        // Each payload that is a ReviewCardData rebinds only the reply count and reply status.
        // Payloads of any other type are skipped here, and a binding mismatch skips that payload
        // through continue.
        super.bindWithPayloads(item, holder, payloads)
        for (payload in payloads) {
            if (payload is ReviewCardData) {
                val binding = holder.binding as? PartnerOrderDetailBinding ?: continue

                binding.tvReplyCount.bindTextView(payload.replyCount)
                binding.tvReplyStatus.bindTextView(payload.replyStatus)
            }
        }
    }
}
