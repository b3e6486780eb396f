/*
 * Renders an expandable timeline tile: a card with an image and texts, an optional tracking block
 * with a link row, and a nested list of timeline steps. createViewHolder runs once per holder. It
 * checks that every required child exists, builds the ContentLayoutBinding, sets up the nested
 * RecyclerView and its adapter, styles the backgrounds and attaches click listeners. bindItem runs
 * on each bind and only pushes item data into those prepared views: margins and padding, texts,
 * visibility of the tracking parts, the image and the timeline list.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.databinding.ContentLayoutBinding
import com.application.services.partner.support.screens.ticket.ticketfeedback.TicketFeedbackClickListener
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.snippet.StepVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import java.util.Locale
import com.application.services.partner.R as PartnerR

class ExpandableTimelineTileRenderer(
    val interactionListener: ItemActionListener
) : ItemViewBinder<ExpandableTimelineTileData, ViewBindingViewHolder<ExpandableTimelineTileData>>(
    ExpandableTimelineTileData::class.java
) {
    override fun createViewHolder(
        parent: ViewGroup
    ): ViewBindingViewHolder<ExpandableTimelineTileData> {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_expandable_timeline_tile,
            parent,
            false
        )

        // Every child the binding needs must exist; the first missing one is reported
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The expand icon and tracking copy views are only checked for presence here; their lookup
        // results are neither kept nor passed to the binding.
        l0.N(R.id.expand_icon, view) as SushiIconTextView? ?: throw missingView(R.id.expand_icon)
        // Each lookup result is cast to its expected view type, and a null result throws with the
        // full resource name of the missing ID. A layout lacking any of these children therefore
        // fails here rather than during binding.
        val image = l0.N(R.id.image, view) as ImageView? ?: throw missingView(R.id.image)
        val rvOverlay = l0.N(R.id.rv_overlay, view) as View? ?: throw missingView(R.id.rv_overlay)
        val subtitle = l0.N(R.id.subtitle, view) as SushiTextView? ?: throw missingView(R.id.subtitle)
        val timelineRv = l0.N(R.id.timeline_rv, view) as RecyclerView? ?: throw missingView(R.id.timeline_rv)
        val title = l0.N(R.id.title, view) as SushiTextView? ?: throw missingView(R.id.title)
        l0.N(R.id.tracking_copy, view) as SushiIconTextView? ?: throw missingView(R.id.tracking_copy)
        val trackingLayout = l0.N(R.id.tracking_layout, view) as ConstraintLayout?
            ?: throw missingView(R.id.tracking_layout)
        val trackingLinkGroup = l0.N(R.id.tracking_link_group, view) as Group?
            ?: throw missingView(R.id.tracking_link_group)
        val trackingLinkIcon = l0.N(R.id.tracking_link_icon, view) as SushiIconTextView?
            ?: throw missingView(R.id.tracking_link_icon)
        val trackingLinkText = l0.N(R.id.tracking_link_text, view) as SushiTextView?
            ?: throw missingView(R.id.tracking_link_text)
        val trackingSubtitle = l0.N(R.id.tracking_subtitle, view) as SushiTextView?
            ?: throw missingView(R.id.tracking_subtitle)
        val trackingTitle = l0.N(R.id.tracking_title, view) as SushiTextView?
            ?: throw missingView(R.id.tracking_title)

        // The root must be a ConstraintLayout, otherwise this cast throws; the eleven children
        // checked above are passed in positionally.
        val binding = ContentLayoutBinding(
            view as ConstraintLayout,
            image,
            rvOverlay,
            subtitle,
            timelineRv,
            title,
            trackingLayout,
            trackingLinkGroup,
            trackingLinkIcon,
            trackingLinkText,
            trackingSubtitle,
            trackingTitle
        )
        val holder = ViewBindingViewHolder<ExpandableTimelineTileData>(binding)
        val viewBinding = holder.binding as? ContentLayoutBinding

        // The nested list gets its layout manager and a ListAdapter with StepVR as the only binder
        // once per holder. bindItem later only submits new lists to this same adapter.
        viewBinding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

            val placeHolderList = arrayListOf<ItemViewBinder<*, *>>(
                StepVR()
            )

            val adapter = ListAdapter(placeHolderList)
            recyclerView.adapter = adapter

            recyclerView.isNestedScrollingEnabled = true
        }

        // The container and the image get identical rounded backgrounds built from the same two
        // theme colours, the corner radius and the pico spacing value.
        viewBinding?.container?.setCornerRadiusBackground(
            AppContextHolder.getColor(PartnerR.color.colorSecondary),
            AppContextHolder.getDimension(PartnerR.dimen.corner_radius),
            AppContextHolder.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_pico),
            AppContextHolder.getColor(PartnerR.color.colorTertiary)
        )

        // Listeners are created here, once per holder, and receive the holder rather than an item,
        // since no item exists at this point. bindItem never replaces them, so the same instances
        // stay attached across every later bind.
        viewBinding?.container?.setOnDebouncedClickListener(TrackingIdCopyListener(holder))

        viewBinding?.ivImage?.setCornerRadiusBackground(
            AppContextHolder.getColor(PartnerR.color.colorSecondary),
            AppContextHolder.getDimension(PartnerR.dimen.corner_radius),
            AppContextHolder.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_pico),
            AppContextHolder.getColor(PartnerR.color.colorTertiary)
        )

        viewBinding?.divider?.setOnClickListener(TicketFeedbackClickListener(2))

        // The footer label is the view string lowercased in the default locale with only its first
        // character uppercased, so a resource of VIEW or view both show as View.
        viewBinding?.tvFooter?.text = AppContextHolder.mContext.resources.getString(PartnerR.string.view)
            .lowercase(Locale.getDefault())
            .replaceFirstChar { it.uppercase() }

        viewBinding?.tvFooter?.setOnDebouncedClickListener(
            ExpandableTimelineItemClickListener(this, holder)
        )

        viewBinding?.ivIcon?.setOnDebouncedClickListener(
            ExpandableTimelineAccordionListener(this, holder)
        )

        return holder
    }

    override fun bindItem(
        item: ExpandableTimelineTileData,
        holder: ViewBindingViewHolder<ExpandableTimelineTileData>
    ) {
        // A holder whose binding is not a ContentLayoutBinding is returned from unchanged, before
        // the item is handed to the holder.
        val binding = holder.binding as? ContentLayoutBinding ?: return
        holder.bind(item)

        // Apply layout and padding config
        binding.root.applyLayoutMargins(item.layoutConfigData)
        binding.root.applyPaddingConfig(item.layoutConfigData)

        // The item's title goes to tvExtra and orderedOn to tvDescription, while the tracking
        // title and subtitle go to tvSubtitle and tvHeading respectively.
        binding.tvExtra.setTextOrHide(item.title)
        binding.tvDescription.setTextOrHide(item.orderedOn)
        binding.tvSubtitle.setTextOrHide(item.trackingDetails?.title)
        binding.tvHeading.setTextOrHide(item.trackingDetails?.subtitle)

        // The tracking block shows only when both the tracking title and subtitle are non-blank. A
        // title of Shipped with a blank or null subtitle hides it, as does a null trackingDetails.
        binding.container.visibility =
            if (item.trackingDetails?.title?.isNotBlank() == true &&
                item.trackingDetails?.subtitle?.isNotBlank() == true
            ) View.VISIBLE else View.GONE

        binding.group.visibility = if (item.trackingDetails?.url?.isNotBlank() == true &&
            URLUtil.isValidUrl(item.trackingDetails?.url.nullToEmpty())
        ) View.VISIBLE else View.GONE

        // After the image, the timeline entries go to the adapter created in createViewHolder. If
        // that adapter is no longer a ListAdapter, the safe cast skips the submit and the old rows
        // stay.
        binding.ivImage.loadRoundedImage(item.image.nullToEmpty())

        (binding.recyclerView.adapter as? ListAdapter)?.submitList(item.timelineList)
    }
}
