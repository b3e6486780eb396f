/*
 * Shows one support card for either a live order or a support issue, inflating its layout once in
 * init and holding a view binding to it. bindOrderItem fills the card from an OrderItem, and
 * bindIssueDetail fills the same views from a SupportOrderIssueDetail. Both hand rider data to
 * updateRiderDetails, which sets the rider row, the call button with its analytics event, and the
 * choice between photo and icon. bindOrderItem runs that step in a coroutine on the view tree's
 * lifecycle scope, while bindIssueDetail calls it directly. Each bind sets visibility both ways on
 * the optional rows, so a reused card does not keep stale content.
 */
package com.application.services.partner.support.ui.customviews

import com.zomato.sushilib.atoms.textviews.SushiTextView
import android.graphics.drawable.GradientDrawable
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RiderRowData
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.support.databinding.ContactCardBinding
import com.application.services.partner.support.utils.SupportActionUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.atoms.drawables.SushiIcons
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.launch

class SupportOrderItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: ContactCardBinding?

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes the only child of this ConstraintLayout and the binding is built on that root.
        val view = LayoutInflater.from(context).inflate(
            com.application.services.partner.zmfeaturesupport.R.layout.layout_support_order_item,
            this, false
        )
        addView(view)
        binding = ContactCardBinding.bind(view)
        // The rider container gets a primary-colour fill, micro corner radius and a pico-width
        // secondary-variant stroke; colours are resolved with AppContextHolder.mContext's theme,
        // not this view's context.
        binding?.orderItemRiderDetailsContainer?.applyBackgroundConfig(
            backgroundColor = AppContextHolder.mContext.resources.getColor(
                R.color.colorPrimary,
                AppContextHolder.mContext.theme
            ),
            cornerRadiusResId = R.dimen.sushi_spacing_micro,
            strokeColor = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
            strokeWidthResId = R.dimen.sushi_spacing_pico
        )
    }


    /**
     * resId reaches updateRiderDetails only as analyticsKey, the first value of the rider-call
     * analytics event.
     */
    fun bindOrderItem(order: OrderItem, resId: String?) {
        binding?.apply {
            tvOrderId.text = AppContextHolder.getFormattedString(R.string.order_id_placeholder, order.id)
            // The self-delivery suffix needs both a non-blank deliveryMode and isSelfDelivery;
            // with orderInfo "X" that gives "X | " plus the self_delivery string, otherwise just
            // "X".
            tvOrderDate.text = buildString {
                append(order.orderDetails.orderInfo)

                // Delivery Mode
                order.deliveryMode?.takeIf { it.isNotBlank() }?.let {

                    // Self Delivery
                    if (order.orderDetails.isSelfDelivery) {
                        append(" | ")
                        append(AppContextHolder.getString(R.string.self_delivery))
                    }

                }

            }

            // A blank tag hides the view, but its colour is still applied, so the background is
            // ready if a later bind shows it.
            tvOrderState.apply {
                text = order.orderDetails.tagText
                visibility = if (order.orderDetails.tagText.isNotBlank()) View.VISIBLE else View.GONE
                setTagColor(order.orderDetails.tagColor)
            }

            // A null creator clears the text instead of leaving the previous order's count.
            tvUserName.text = order.creator?.orderCountDisplay ?: ""
            tvOrderInfo.apply {
                // Compound drawable
                val drawable = SushiIcons.Builder(context).apply {

                    // A tick glyph from the icon font, tinted green and sized by
                    // sushi_textsize_500, becomes the start drawable of the order info line.
                    setText(AppContextHolder.getString(R.string.iconfont_tick_circle_thick))
                    drawable.setColor(AppContextHolder.getColor(R.color.sushi_green_500))
                    setTextSize(AppContextHolder.getDimension(R.dimen.sushi_textsize_500).toInt())

                }.drawable

                setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                compoundDrawablePadding =
                    AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                // Bind text
                text = AppContextHolder.getFormattedString(
                    com.application.services.partner.zmfeaturesupport.R.string.string_with_two_placeholder,
                    order.paymentDetails?.paymentMethod.orEmpty(),
                    order.orderDetails.userName
                )
            }

            // Bind terminal state message
            tvTerminalMsg.apply {
                // Only the first terminal message counts; if the list is null, empty or its
                // message is blank, the run branch hides the view, and otherwise the text colour
                // comes from that message's type.
                order.terminalStateMessages?.firstOrNull()?.message
                    ?.takeIf { it.isNotBlank() }
                    ?.let { message ->
                        val type = order.terminalStateMessages?.first()?.type
                        text = message
                        setTextColor(AppMessageType.resolveDefaultTypeColor(type))
                        visibility = View.VISIBLE
                    } ?: run { visibility = View.GONE }
            }

            // This must follow the terminal message binding, because the divider copies the
            // visibility that block just set.
            divider2.visibility =
                if (tvTerminalMsg.visibility == View.VISIBLE) View.VISIBLE else View.GONE


            //Bind Service Recovery View
            var hasRecovery = false
            // The complaint row and divider3 appear only for a non-blank short ticket description;
            // hasRecovery lets the block below hide both when there is none.
            order.serviceRecovery?.customerIssue?.ticketStatus?.descriptionShort
                ?.takeIf { it.isNotBlank() }
                ?.let { desc ->
                    hasRecovery = true
                    tvComplaint.apply {
                        visibility = View.VISIBLE
                        text = desc
                    }
                    divider3.visibility = View.VISIBLE
                }

            if (!hasRecovery) {
                divider3.visibility = View.GONE
                tvComplaint.visibility = View.GONE
            }

            // Rider details
            val riderDetails = order.orderDetails.riderDetails
            // RiderRowData exists only when rider details exist; its title and callIcon become the
            // name and call glyph, and its absence turns the rider row off.
            val riderData = riderDetails?.let { RiderRowData(order, it) }

            // The rider update runs only if a lifecycle owner is found on the view tree; with
            // none, this bind leaves the rider row as it was.
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                updateRiderDetails(
                    shouldShowDetails = riderData != null,
                    orderStatus = order.orderDetails.state,
                    name = riderData?.title,
                    phoneNumber = riderDetails?.phoneNumber,
                    showImage = !riderDetails?.imageUrl.isNullOrBlank(),
                    imageUrl = riderDetails?.imageUrl,
                    callText = riderData?.callIcon,
                    analyticsKey = resId,
                    orderId = order.id
                )
            }
        }
    }

    /**
     * Same card as bindOrderItem, filled from issue fields; missing booleans count as false and a
     * missing tag colour falls back to sushi_red_500.
     */
    fun bindIssueDetail(
        orderIssue: SupportOrderIssueDetail,
        resId: String?
    ) {
        binding?.apply {

            tvOrderId.text = AppContextHolder.getFormattedString(R.string.order_id_placeholder,orderIssue.orderId.orEmpty())

            tvOrderDate.text = orderIssue.dateText

            tvOrderState.apply {
                text = orderIssue.tagStatus
                visibility = if (orderIssue.tagStatus.isNullOrBlank()) View.GONE else View.VISIBLE
                setTagColor(orderIssue.tagColor ?: AppContextHolder.getColor(R.color.sushi_red_500))
            }

            // The customer name is followed by a space and the order count, or by an empty string
            // when the count is null.
            tvUserName.text = "${orderIssue.customerName} ${orderIssue.customerOrderCount ?: ""}"
            // Only the icon is set here; the text for this view is built further down from
            // orderInfo and dishName.
            tvOrderInfo.apply {
                // Compound drawable
                val drawable = SushiIcons.Builder(context).apply {
                    setText(AppContextHolder.getString(R.string.iconfont_tick_circle_thick))
                    drawable.setColor(AppContextHolder.getColor(R.color.sushi_green_500))
                    setTextSize(AppContextHolder.getDimension(R.dimen.sushi_textsize_500).toInt())
                }.drawable

                setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                compoundDrawablePadding =
                    AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            }

            // Bind terminal state message
            tvTerminalMsg.apply {
                // Hiding first resets the view; setTextOrHide below then decides its final state
                // from terminalMessage.
                visibility = View.GONE
            }

            // For example, orderInfo "A" with dishName "B" gives "A | B", and a blank or null
            // dishName gives "A".
            tvOrderInfo.text = buildString {
                append(orderIssue.orderInfo ?: "");
                append(orderIssue.dishName?.takeIf { it.isNotBlank() }?.let { " | $it" } ?: "")
            }

            tvTerminalMsg.setTextOrHide(orderIssue.terminalMessage)
            // The text colour changes only when a colour is given; otherwise the view keeps
            // whatever colour it had before.
            orderIssue.terminalMessageColor?.let {
                tvTerminalMsg.setTextColor(
                    it
                )
            }

            // Called directly, not through a lifecycle scope, so the rider row is updated even
            // when the view is not yet attached.
            updateRiderDetails(
                shouldShowDetails = orderIssue.shouldShowRider == true,
                orderStatus = orderIssue.orderStatus,
                name = orderIssue.riderString,
                phoneNumber = orderIssue.riderNumber,
                showImage = orderIssue.isRiderAssigned == true,
                imageUrl = orderIssue.riderImage,
                callText = orderIssue.riderParsedIcon,
                analyticsKey = resId,
                orderId = orderIssue.orderId
            )


            //Bind Service Recovery View
            var hasRecovery = false
            // Same rule as the order path: a non-blank complaint shows the row and divider3,
            // otherwise both are hidden below.
            orderIssue.complaint?.takeIf { it.isNotBlank() }?.let { desc ->
                hasRecovery = true
                tvComplaint.apply {
                    visibility = View.VISIBLE
                    text = desc
                }
                divider3.visibility = View.VISIBLE
            }

            if (!hasRecovery) {
                divider3.visibility = View.GONE
                tvComplaint.visibility = View.GONE
            }


        }
    }

    /**
     * Shared by both bind paths: it decides container visibility, fills name and call glyph, wires
     * the call action and picks between photo and glyph, then returns the same binding.
     */
    fun updateRiderDetails(
        shouldShowDetails: Boolean,
        orderStatus: String?,
        name: CharSequence?,
        phoneNumber: String?,
        showImage: Boolean,
        imageUrl: String?,
        callText: String?,
        analyticsKey: String?,
        orderId: String?
    ): ContactCardBinding? {
        binding?.apply {

            // The whole rider container needs both the caller's flag and a non-blank name; a blank
            // name hides it even when shouldShowDetails is true.
            orderItemRiderDetailsContainer.visibility =
                if (shouldShowDetails && !name.isNullOrBlank()) View.VISIBLE else View.GONE

            // When name is null nothing inside the container is touched, so its children keep
            // their last bound state.
            if (name != null) {
                //  Name
                orderItemRiderDetailsName.text = name

                icRider.text = callText

                orderItemRiderDetailsAction.apply {
                    // The call button shows only for a non-blank phone number and an orderStatus
                    // other than exactly "DELIVERED"; any other value, including null, leaves it
                    // visible.
                    visibility =
                        if (!phoneNumber.isNullOrBlank() && orderStatus != "DELIVERED") View.VISIBLE
                        else View.GONE

                    // The debounced listener dials the number through SupportActionUtils and sends
                    // "support_rider_call_tap" with the analytics key, PartnerSettings res id and
                    // user id, order id, status and rider name, in that order.
                    setOnDebouncedClickListener {
                        //Dial call
                        SupportActionUtils.dialNumber(context, phoneNumber)

                        //Analytics
                        AnalyticsEvent(
                            "support_rider_call_tap",
                            arrayOf(
                                analyticsKey,
                                PartnerSettings.getResId(),
                                PartnerSettings.userId,
                                orderId,
                                orderStatus,
                                name.toString()
                            )
                        ).send()
                    }
                }


                //  Image visibility
                orderItemRiderImage.apply {
                    // The photo and the glyph in icRider are exclusive: showing one always hides
                    // the other, and icon_profile is passed for both drawable arguments of the
                    // image load.
                    if (showImage) {
                        icRider.visibility = View.GONE
                        visibility = View.VISIBLE

                        ZImageLoader.loadUrlWithDimensions(
                            this,
                            imageUrl,
                            R.drawable.icon_profile,
                            R.drawable.icon_profile
                        )
                    } else {
                        visibility = View.GONE
                        icRider.visibility = View.VISIBLE
                    }
                }
            }
        }
        return binding
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /** The order state text is a plain text view in the built binding: its tag colour paints its background, as SushiTag does. */
    private fun SushiTextView.setTagColor(color: Int) {
        // An existing GradientDrawable background is recoloured in place, so its shape and corners
        // stay; only a view without one gets a new plain drawable.
        val drawable = (background as? GradientDrawable) ?: GradientDrawable()
        drawable.setColor(color)
        background = drawable
    }
}
