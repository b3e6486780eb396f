package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.model.order.OrderItem
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.UnderlineTextView
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class OrderItemViewModel{

    /**
     * Applies base margins on start, end and top, with macro padding vertically and base padding
     * horizontally.
     */
    object BaseSpacingLayoutConfig : (LayoutConfigData) -> Unit {
        override fun invoke(layoutConfig: LayoutConfigData) {
            layoutConfig.apply {
                marginStart = R.dimen.sushi_spacing_base
                marginEnd = R.dimen.sushi_spacing_base
                marginTop = R.dimen.sushi_spacing_base
                paddingTop = R.dimen.sushi_spacing_macro
                paddingBottom = R.dimen.sushi_spacing_macro
                paddingStart = R.dimen.sushi_spacing_base
                paddingEnd = R.dimen.sushi_spacing_base
            }
        }
    }

    /**
     * Sets only three paddings and leaves every other field of the config as it was.
     */
    object MicroSpacingLayoutConfig : (LayoutConfigData) -> Unit {
        override fun invoke(layoutConfig: LayoutConfigData) {
            layoutConfig.apply {
                paddingStart = R.dimen.sushi_spacing_base
                paddingEnd = R.dimen.sushi_spacing_macro
                paddingTop = R.dimen.sushi_spacing_micro
            }
        }
    }

    /**
     * Uses macro padding horizontally and micro padding vertically; margins are left unchanged.
     */
    object MacroSpacingLayoutConfig : (LayoutConfigData) -> Unit {
        override fun invoke(layoutConfig: LayoutConfigData) {
            layoutConfig.apply {
                paddingStart = R.dimen.sushi_spacing_macro
                paddingEnd = R.dimen.sushi_spacing_macro
                paddingTop = R.dimen.sushi_spacing_micro
                paddingBottom = R.dimen.sushi_spacing_micro

            }
        }
    }



    /**
     * Returns a new MarkdownParser on each call rather than a shared instance.
     */
    object MarkdownParserFactory : () -> MarkdownParser {
        override fun invoke(): MarkdownParser = MarkdownParser()
    }

    /**
     * Click handler that forwards to the listener stored in the view's tag; it does nothing unless
     * the view is an UnderlineTextView whose tag is a Triple.
     */
    class TagClickSpan : ClickableSpan() {
        override fun onClick(view: View) {
            // The view's tag holds (listener, item, adapter position).
            ((view as? UnderlineTextView)?.tag as? Triple<*, *, *>)?.let {
                (it.first as ItemActionListener).onItemChanged(
                    it.second as ListItem,
                    it.third as Int,
                    "46"
                )
            }
        }

        /**
         * Keeps the paint from the base span but turns the underline off, so the clickable text is
         * not underlined.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }


    }

    /**
     * Logs an impression for the image snippet; each call sends one event, so repeated calls are
     * counted again.
     */
    inner class SnippetImageImpressionTracker(private val orderItem: OrderItem) : () -> Unit {


        override fun invoke() {
            MerchantAppMetric(
                eventType = MerchantAppMetric.EventType.EVENT_TYPE_SNIPPET_ITEM_IMPRESSION,
                sessionId = orderItem.getSessionId(),
                resId = AppPreferences2.getResId(),
                orderId = orderItem.id,
                snippetType = "cake_instruction_image_snippet"
            ).track()


        }
    }

    /**
     * Same event as the image tracker, but with the message snippet type.
     */
    inner class SnippetItemImpressionTracker(private val orderItem: OrderItem) : () -> Unit {


        override fun invoke() {
            MerchantAppMetric(
                eventType = MerchantAppMetric.EventType.EVENT_TYPE_SNIPPET_ITEM_IMPRESSION,
                sessionId = orderItem.getSessionId(),
                resId = AppPreferences2.getResId(),
                orderId = orderItem.id,
                snippetType = "cake_instruction_message_snippet"
            ).track()


        }
    }
}
