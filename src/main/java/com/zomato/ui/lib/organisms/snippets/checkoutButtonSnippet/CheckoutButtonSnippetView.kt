/*
 * Hosts a GenericCartButton inflated from a layout and forwards its payment and checkout taps to a
 * CheckoutInteraction. setData keeps the bound GenericCartButtonData so that the click handlers
 * and the renderer's partial update can read and change it, binds it to the button and rounds the
 * top corners. Each tap may first hand tracking events to a background coroutine and then calls
 * the interaction with the tapped section's click action.
 */
package com.zomato.ui.lib.organisms.snippets.checkoutButtonSnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.cornerRadius
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.action.NativeActionData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CheckoutButtonSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CheckoutInteraction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<GenericCartButtonData> {

    /**
     * Holds the last non-null value passed to setData; it is read on every tap and changed in
     * place by CheckoutButtonSnippetType1VR's payload handling.
     */
    var cartButtonData: GenericCartButtonData? = null

    /**
     * This is null when the layout has no cart_button, and then no click listener is attached.
     */
    val cartButton: GenericCartButton?

    init {
        inflate(context, R.layout.layout_cart_button_snippet_type_1, this)
        cartButton = findViewById<GenericCartButton>(R.id.cart_button)?.apply {
            setActionListener(object : GenericCartButton.CartActionListener {
                override fun onPaymentClicked() {
                    // Tracking only runs when SharedAppState.uiInitProvider is non-null, but the interaction callback
                    // below runs either way.
                    SharedAppState.uiInitProvider?.let { provider ->
                        provider.onDestroy()
                        // Payment data is assigned to a UiTrackingData here, and its
                        // trackingDataList supplies the tap events.
                        val trackingData: UiTrackingData? = cartButtonData?.paymentData
                        trackingData?.trackingDataList?.let {
                            // The launch happens in GlobalScope on Dispatchers.Default, so it is
                            // not bound to this view's lifecycle.
                            GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
                        }
                    }
                    // If data or paymentData is missing, a null clickAction is passed on.
                    interaction?.onChangePaymentClicked(cartButtonData?.paymentData?.clickAction)
                }

                override fun onCheckoutClicked() {
                    SharedAppState.uiInitProvider?.let { provider ->
                        provider.onDestroy()
                        val trackingData: UiTrackingData? = cartButtonData?.checkoutData
                        trackingData?.trackingDataList?.let {
                            GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
                        }
                    }
                    interaction?.onCheckoutClicked(cartButtonData?.checkoutData?.clickAction)
                }

                // Taps on the disabled view and sticky footer events are deliberately ignored.
                override fun onDisabledViewClicked() {

                }

                override fun onStickyFooterItemClicked(
                    itemData: ActionItemData?,
                    nativeActionData: NativeActionData?
                ) {

                }

                override fun onStickyFooterItemCheckboxToggled(itemData: ActionItemData?) {

                }
            })
        }
    }

    override fun setData(data: GenericCartButtonData?) {
        // Null data leaves the previously stored data and the binding unchanged.
        data?.run {
            cartButtonData = this
            cartButton?.bind(data)

            // topRadius is given in dp and converted to px; when it is missing, the radius is 0f
            // and the corners stay square.
            cornerRadius(data.topRadius?.dpToPx() ?: 0f, 0, this@CheckoutButtonSnippetView)
        }
    }

    /**
     * Each callback receives the click action of the section that was tapped, which may be null.
     */
    interface CheckoutInteraction {
        fun onChangePaymentClicked(clickAction: ActionItemData?)
        fun onCheckoutClicked(clickAction: ActionItemData?)
    }
}
