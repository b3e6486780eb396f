/*
 * Builds and fills the rider row of an order list shown in a RecyclerView. createViewHolder
 * inflates the row layout and collects every required child view into an ItemViewRiderBinding,
 * throwing with the resource name of the first absent view. It then attaches the handler's shared
 * debounced click listener and prepares a horizontal nested list for extra rider info. bind fills
 * visibility, colours, text, images and nested list contents from the RiderRowData item and its
 * order view model, and launches bindRider and RiderMarkdownRenderer on the holder's coroutine
 * scope. Last, it passes the feedback binding and item to riderRowViewHandler.bindRiderRow, so the
 * handler given at construction takes part both when holders are created and on every bind.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.R
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.data.model.order.ExtraRiderInfoData
import com.application.services.partner.data.model.order.RiderRowData
import com.application.services.partner.data.model.order.buildDefaultHighlightedMessage
import com.application.services.partner.order.databinding.ItemViewRiderBinding
import com.application.services.partner.order.databinding.RiderFeedbackBinding
import com.application.services.partner.order.ui.customview.ExtraRiderRequestView
import com.application.services.partner.order.ui.viewholders.bindRider
import com.application.services.partner.order.ui.viewholders.RiderMarkdownRenderer
import com.application.services.partner.order.ui.viewholders.RiderRowViewHolder
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeatureorder.R as ZFeatureOrderR
import com.application.services.uikit.customviews.AutoScrollableRecyclerView
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.google.android.material.card.MaterialCardView
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.launch

/**
 * Registered for RiderRowData items through the class passed to ItemViewBinder. The handler
 * supplies the click listener, the orderIdProvider, the feedback adapter setup and the final
 * per-row binding step.
 */
public class RiderRowViewRenderer2(val riderRowViewHandler: RiderRowViewRenderer) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(RiderRowData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val root =
            LayoutInflater.from(parent.context).inflate(ZFeatureOrderR.layout.item_view_rider, parent, false)
        // Id of the first required child view that could not be found
        var missingId = ZFeatureOrderR.id.btnCallRider
        // Each step stores its id in missingId before the lookup and leaves the block with null if
        // the cast result is null, so the elvis below reports exactly that id. clTop and
        // msgDividerTop are only checked for presence.
        val riderBinding = run bind@{
            missingId = ZFeatureOrderR.id.btnCallRider
            val btnCallRider = l0.N(ZFeatureOrderR.id.btnCallRider, root) as AppCompatImageView?
                ?: return@bind null
            missingId = ZFeatureOrderR.id.clOrderDelay
            val clOrderDelay = l0.N(ZFeatureOrderR.id.clOrderDelay, root) as ConstraintLayout?
                ?: return@bind null
            missingId = ZFeatureOrderR.id.clRiderPickupInfo
            val clRiderPickupInfo = l0.N(ZFeatureOrderR.id.clRiderPickupInfo, root) as ConstraintLayout?
                ?: return@bind null
            missingId = ZFeatureOrderR.id.clTop
            if (l0.N(ZFeatureOrderR.id.clTop, root) as ConstraintLayout? == null) return@bind null
            missingId = ZFeatureOrderR.id.goToMapButton
            val goToMapButton = l0.N(ZFeatureOrderR.id.goToMapButton, root) as SushiTextView?
                ?: return@bind null
            missingId = ZFeatureOrderR.id.grpRiderMsg
            val grpRiderMsg = l0.N(ZFeatureOrderR.id.grpRiderMsg, root) as Group?
                ?: return@bind null
            missingId = ZFeatureOrderR.id.itemViewRiderFeedback
            val itemViewRiderFeedbackView = l0.N(ZFeatureOrderR.id.itemViewRiderFeedback, root)
                ?: return@bind null
            // The feedback section is an included layout, so it gets its own RiderFeedbackBinding
            // rather than a single view reference.
            val itemViewRiderFeedback = RiderFeedbackBinding.bind(itemViewRiderFeedbackView)
            missingId = ZFeatureOrderR.id.ivLateImage
            val ivLateImage = l0.N(ZFeatureOrderR.id.ivLateImage, root) as LottieAnimationView?
                ?: return@bind null
            missingId = ZFeatureOrderR.id.ivRiderImage
            val ivRiderImage = l0.N(ZFeatureOrderR.id.ivRiderImage, root) as SushiCircleImageView?
                ?: return@bind null
            missingId = ZFeatureOrderR.id.msgDividerTop
            if (l0.N(ZFeatureOrderR.id.msgDividerTop, root) as LineSeparator? == null) return@bind null
            missingId = ZFeatureOrderR.id.msgIcon
            val msgIcon = l0.N(ZFeatureOrderR.id.msgIcon, root) as ImageView?
                ?: return@bind null
            missingId = ZFeatureOrderR.id.progressBarRiderPickup
            val progressBarRiderPickup = l0.N(ZFeatureOrderR.id.progressBarRiderPickup, root) as ProgressBar?
                ?: return@bind null
            missingId = ZFeatureOrderR.id.riderMsg
            val riderMsg = l0.N(ZFeatureOrderR.id.riderMsg, root) as SushiTextView?
                ?: return@bind null
            missingId = ZFeatureOrderR.id.subtitle2
            val subtitle2 = l0.N(ZFeatureOrderR.id.subtitle2, root) as SushiTextView?
                ?: return@bind null
            missingId = ZFeatureOrderR.id.subtitle2_container
            val subtitle2Container = l0.N(ZFeatureOrderR.id.subtitle2_container, root) as MaterialCardView?
                ?: return@bind null
            missingId = ZFeatureOrderR.id.subtitle2_icon
            val subtitle2Icon = l0.N(ZFeatureOrderR.id.subtitle2_icon, root) as ZRoundedImageView?
                ?: return@bind null
            missingId = ZFeatureOrderR.id.tvOrderDelay
            val tvOrderDelay = l0.N(ZFeatureOrderR.id.tvOrderDelay, root) as SushiTextView?
                ?: return@bind null
            missingId = ZFeatureOrderR.id.tvOrderDelaymsg
            val tvOrderDelaymsg = l0.N(ZFeatureOrderR.id.tvOrderDelaymsg, root) as SushiTextView?
                ?: return@bind null
            missingId = ZFeatureOrderR.id.tvRiderArriving
            val tvRiderArriving = l0.N(ZFeatureOrderR.id.tvRiderArriving, root) as SushiTextView?
                ?: return@bind null
            missingId = ZFeatureOrderR.id.tvRiderOtpHeader
            val tvRiderOtpHeader = l0.N(ZFeatureOrderR.id.tvRiderOtpHeader, root) as SushiTextView?
                ?: return@bind null
            missingId = ZFeatureOrderR.id.tvRiderPickupMsg
            val tvRiderPickupMsg = l0.N(ZFeatureOrderR.id.tvRiderPickupMsg, root) as SushiTextView?
                ?: return@bind null
            missingId = ZFeatureOrderR.id.tvRiderPickupTime
            val tvRiderPickupTime = l0.N(ZFeatureOrderR.id.tvRiderPickupTime, root) as SushiTextView?
                ?: return@bind null
            // The arguments must follow the ItemViewRiderBinding constructor order. The root cast
            // fails with ClassCastException, not the NullPointerException below, if the inflated
            // root is not a ConstraintLayout.
            ItemViewRiderBinding(
                root as ConstraintLayout,
                btnCallRider, clOrderDelay, clRiderPickupInfo, goToMapButton, grpRiderMsg,
                itemViewRiderFeedback, ivLateImage, ivRiderImage, msgIcon, progressBarRiderPickup, riderMsg,
                subtitle2, subtitle2Container, subtitle2Icon, tvOrderDelay, tvOrderDelaymsg,
                tvRiderArriving, tvRiderOtpHeader, tvRiderPickupMsg, tvRiderPickupTime
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
        // The holder is built before any listener is attached because RiderRowDataProvider below
        // wraps this same holder instance.
        val viewHolder = RiderRowViewHolder(riderBinding, riderRowViewHandler.holder.orderIdProvider)
        // One listener instance is shared by the call button, OTP header, rider image and map
        // button, so any per-view behaviour has to come from inside that listener.
        val clickListener = riderRowViewHandler.debouncedOnClickListener

        riderBinding.btnCallRider.setOnClickListener(clickListener)
        riderBinding.tvRiderOtpHeader.setOnClickListener(clickListener)
        riderBinding.ivRiderImage.setOnClickListener(clickListener)

        val feedBackBinding = riderBinding.itemViewRiderFeedback
        // Adapter and listeners for the feedback section are set up once per holder, with a
        // provider wrapping the holder rather than a fixed item, since the holder is reused for
        // different rows.
        riderRowViewHandler.setAdapterAndListeners(feedBackBinding, RiderRowDataProvider(viewHolder))

        riderBinding.goToMapButton.setOnClickListener(clickListener)

        (feedBackBinding.extraRiderAutoScrollableRV as AutoScrollableRecyclerView).apply {
            // Horizontal and not reversed. The adapter pairs ExtraRiderInfoRenderer and TitleVR
            // with the two kinds of item that bind submits: ExtraRiderInfoData and TitleData.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = ListAdapter(listOf(
                ExtraRiderInfoRenderer(riderRowViewHandler), TitleVR(null)
            ))
        }
        return viewHolder
    }

    /**
     * Runs on every bind of a possibly recycled holder, so a view property that is set in only one
     * branch keeps the previous row's value in the other. The casts on the item and holder throw
     * ClassCastException for any other type.
     */
    override fun bind(listItem: ListItem, viewHolder: RecyclerView.ViewHolder) {
        listItem as RiderRowData

        (viewHolder as RiderRowViewHolder)
        // If the holder's binding is not an ItemViewRiderBinding, both this block and the one at
        // the end are skipped and nothing is bound.
        val binding = viewHolder.binding as? ItemViewRiderBinding
        if (binding != null) {
            val orderItem = listItem.orderItem
            val viewModel = orderItem.orderItemViewModel
            val ctx = viewHolder.itemView.context
            // Default colour for the OTP header text, resolved from the theme's primary text
            // colour attribute.
            val presetBackgroundColor =
                ThemeUtils.getColorFromAttr(android.R.attr.textColorPrimary, ctx)
            // bindRider runs on the holder's coroutine scope, so it may finish after the
            // synchronous view updates that follow.
            viewHolder.coroutineScope.launch { bindRider(viewModel, listItem, binding) }

            // The icon is hidden when rowSubtitle3 is null or its icon is blank, while the
            // container is hidden only when rowSubtitle3 itself is null. A subtitle without an
            // icon therefore still shows its container.
            binding.subtitle2Icon.visibility =
                if (listItem.riderDetails.rowSubtitle3?.icon.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.subtitle2Container.visibility =
                if (listItem.riderDetails.rowSubtitle3 == null) View.GONE else View.VISIBLE
            ZImageLoader.loadUrlSimple(binding.subtitle2Icon, listItem.riderDetails.rowSubtitle3?.icon, null)

            // The delay banner is shown only when the view model has a tracking URL. Otherwise
            // nothing inside it is updated, and it stays hidden with whatever the last row bound
            // to this holder left there.
            binding.clOrderDelay.visibility = if (viewModel.hasTrackingUrl) View.VISIBLE else View.GONE
            if (viewModel.hasTrackingUrl) {
                val spacingMacro = AppContextHolder.getDimension(R.dimen.sushi_spacing_macro)
                val cornerRadiiTop = floatArrayOf(
                    spacingMacro,
                    spacingMacro,
                    spacingMacro,
                    spacingMacro,
                    0f,
                    0f,
                    0f, 0f
                )
                // The comparison ignores case, so "ontime" also selects the on-time branch. A null
                // kptDelayDuration compares unequal and takes the late branch.
                if (orderItem.kptDelayDuration.equals("OnTime", ignoreCase = true)) {
                    binding.clOrderDelay.setRoundedBackground(
                        AppContextHolder.getColor(R.color.rider_box_order_in_time_color),
                        cornerRadiiTop,
                        null,
                        null
                    )
                    binding.ivLateImage.visibility = View.VISIBLE
                    binding.ivLateImage.setAnimation(R.raw.lottie_on_time)
                    binding.ivLateImage.playAnimation()
                    // A non-blank "kpt_ontime_title" preference wins. A blank or missing one (the
                    // default is "") becomes null, and the elvis falls back to a resource picked
                    // by store type, using the grocery wording when either isGrocery or isAlcobev
                    // is true.
                    binding.tvOrderDelay.text =
                        AppPreferences2.getString("kpt_ontime_title", "")
                            .ifBlank { null } ?: if (!AppPreferences2.isGrocery() && !AppPreferences2.isAlcobev()) {
                            AppContextHolder.getString(R.string.order_prepared_in_time)
                        } else {
                            AppContextHolder.getString(R.string.grocery_order_prepared_in_time)
                        }
                    // Same preference-first fallback, but a single resource serves every store
                    // type.
                    binding.tvOrderDelaymsg.text =
                        AppPreferences2.getString("kpt_ontime_subtitle", "")
                            .ifBlank { null } ?: AppContextHolder.getString(R.string.timely_delivery_to_customer)
                } else {
                    binding.clOrderDelay.setRoundedBackground(
                        AppContextHolder.getColor(R.color.rider_box_order_late_color),
                        cornerRadiiTop,
                        null,
                        null
                    )
                    binding.ivLateImage.visibility = View.VISIBLE
                    binding.ivLateImage.setAnimation(R.raw.lottie_sad_face)
                    binding.ivLateImage.playAnimation()
                    // A non-blank "kpt_delay_title" is used as a format pattern with
                    // kptDelayDuration as its only argument; for example, the pattern "Late by %s"
                    // with "5 min" gives "Late by 5 min". Without that preference, the store-type
                    // resource is formatted instead, with a null duration passed as an empty
                    // string.
                    binding.tvOrderDelay.text =
                        AppPreferences2.getString(
                            "kpt_delay_title",
                            ""
                        ).ifBlank { null }?.let { String.format(it, orderItem.kptDelayDuration) }
                            ?: if (!AppPreferences2.isGrocery() && !AppPreferences2.isAlcobev()) {
                                AppContextHolder.getFormattedString(
                                    R.string.order_was_prepared_late,
                                    orderItem.kptDelayDuration.orEmpty()
                                )
                            } else {
                                AppContextHolder.getFormattedString(
                                    R.string.grocery_order_was_prepared_late,
                                    orderItem.kptDelayDuration.orEmpty()
                                )
                            }
                    binding.tvOrderDelaymsg.text =
                        AppPreferences2.getString(
                            "kpt_delay_subtitle",
                            ""
                        ).ifBlank { null } ?: AppContextHolder.getString(R.string.might_get_delayed_to_customer)
                }
            }

            // Feedback counts as open only when the feedback view model and its data both exist
            // and the data is not yet submitted. In that case the OTP header uses the tertiary
            // text colour; otherwise it uses the primary one from above.
            val riderFeedbackVM = listItem.riderDetails.riderFeedbackVM
            val riderFeedback = riderFeedbackVM?.feedbackData
            val canProvideFeedback =
                (riderFeedbackVM != null && riderFeedback != null && !riderFeedback.isSubmitted)
            val textColor =
                if (canProvideFeedback) ThemeUtils.getColorFromAttr(android.R.attr.textColorTertiary, ctx) else null
            binding.tvRiderOtpHeader.setTextColor(textColor ?: presetBackgroundColor)

            // Markdown rendering is also launched asynchronously on the holder scope.
            viewHolder.coroutineScope.launch { RiderMarkdownRenderer(binding, listItem, orderItem).render() }
            //Rider message
            val shouldShowRiderMsg = binding.grpRiderMsg
            // Takes the first text message whose msgType is "RIDER" in any case; null entries
            // never match because their msgType is null. A match whose message text is null or
            // blank is dropped, so an empty rider message hides the group just as a missing one
            // does.
            val riderMessage = run {
                val baseMessage = orderItem.textMessages?.firstOrNull {
                    it?.msgType.equals("RIDER", ignoreCase = true)
                }
                baseMessage.takeIf { !it?.value?.message.isNullOrBlank() }
            }
            if (riderMessage != null) {
                val itemBinding = viewHolder.binding as? ItemViewRiderBinding
                itemBinding?.let {
                    // One colour, resolved from the message type, is used for both the text and
                    // the icon drawable.
                    val color = AppMessageType.resolveDefaultTypeColor(riderMessage.value?.type)
                    it.riderMsg.setTextColor(color)
                    val iconUnicode = OrderingStateAndCurlRecorder.iconFontGlyph(riderMessage.value?.icon).ifBlank { null }
                    // The start drawable is the icon when the icon text is non-blank, and none otherwise.
                    if (iconUnicode != null) {
                        val context = it.root.context
                        // The icon size is the message text size in pixels, truncated to Int. If
                        // build returns null, the safe call skips the tint and a null start
                        // drawable is set.
                        val iconDrawable = IconDrawable.IconDrawableBuilder(context)
                            .icon(iconUnicode)
                            .color(color)
                            .size(it.riderMsg.textSize.toInt())
                            .build()
                            ?.apply {
                                setTint(color)
                            }
                        it.riderMsg.setCompoundDrawablesRelative(iconDrawable, null, null, null)
                    } else {
                        it.riderMsg.setCompoundDrawablesRelative(null, null, null, null)
                    }
                    // The "ice_cream_bag" tag takes priority and shows a bundled bag drawable.
                    // Otherwise a non-blank leftIconUrl is loaded, and with neither the icon is
                    // hidden, which clears any icon left from an earlier bind.
                    if (riderMessage.msgTag.equals("ice_cream_bag", ignoreCase = true)) {
                        it.msgIcon.visibility = View.VISIBLE
                        it.msgIcon.setImageResource(ZFeatureOrderR.drawable.ic_bag)
                    } else if (!riderMessage.leftIconUrl.isNullOrBlank()) {
                        it.msgIcon.visibility = View.VISIBLE
                        ZImageLoader.loadUrlWithConfig(
                            it.msgIcon,
                            null,
                            riderMessage.leftIconUrl,
                            null
                        )
                    } else {
                        it.msgIcon.visibility = View.GONE
                    }
                    it.riderMsg.text = riderMessage.value?.message
                }
            }
            // Uses the same non-null test as above. When there is no message, the group is hidden
            // while its text and icon keep earlier values.
            shouldShowRiderMsg.visibility = if (riderMessage != null) View.VISIBLE else View.GONE
            binding.btnCallRider.visibility =
                if (listItem.shouldShowCallRiderButton) View.VISIBLE else View.GONE
            ZImageLoader.loadUrlWithDimensions(
                binding.ivRiderImage,
                listItem.riderDetails.image,
                R.drawable.icon_profile,
                R.drawable.icon_profile
            )
            // Only visibility is decided here; bindRiderPickupInfo on the holder fills the pickup
            // section itself.
            binding.clRiderPickupInfo.visibility =
                if (listItem.showRiderPickupTimerView) View.VISIBLE else View.GONE
            viewHolder.bindRiderPickupInfo(listItem)
            val riderAndItemDetails = binding.itemViewRiderFeedback
            val riderRequestView = riderAndItemDetails.extraRiderView as ExtraRiderRequestView
            riderRequestView.bindOrderItem(orderItem, true)

            // The nested list ends up with either no items or exactly two: the extra rider info,
            // then a title built from the rider's highlighted message, or empty text when that
            // builds null. It stays empty when there is no first rider or that rider is not
            // assigned.
            val itemsForAdapter = mutableListOf<ListItem>()
            orderItem.orderItemViewModel.getFirstRiderDetails()?.let {
                it.takeIf { it.isRiderAssigned }?.let {
                    itemsForAdapter.add(ExtraRiderInfoData(it))
                    val overallText = it.additionalRiderInfo.buildDefaultHighlightedMessage()?:""
                    val title = TitleData(title = TextData(overallText).also { textData ->
                        textData.layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                            // marginTop receives a dimension resource id here, not a pixel value.
                            marginTop = R.dimen.sushi_spacing_mini
                            gravity = 16
                        }
                    })
                    itemsForAdapter.add(title)
                }
            }

            val separator = riderAndItemDetails.extraRiderSeparator as LineSeparator
            // The separator and the nested list share one condition, so both appear only when
            // there are items.
            separator.visibility = if (itemsForAdapter.isNotEmpty()) View.VISIBLE else View.GONE

            val extraRiderInfo = riderAndItemDetails.extraRiderAutoScrollableRV as AutoScrollableRecyclerView
            extraRiderInfo.visibility =
                if (itemsForAdapter.isNotEmpty()) View.VISIBLE else View.GONE
            (extraRiderInfo.adapter as? ListAdapter)?.submitList(
                itemsForAdapter
            )
            // The next auto scroll is scheduled on every bind, even when the list is empty and
            // hidden.
            extraRiderInfo.scheduleNextScroll()
            // Called only after every view above has been set from this order item.
            viewHolder.updateOrderItem(orderItem)
        }

        // Runs after the main block under the same binding check, so the handler's bindRiderRow
        // sees the feedback section after this renderer's synchronous updates. The coroutines
        // launched above may still be pending at that point.
        val binding2 = viewHolder.binding as? ItemViewRiderBinding
        if (binding2 != null) {
            val binding = binding2.itemViewRiderFeedback
            riderRowViewHandler.bindRiderRow(binding, listItem)
        }
    }

}
