/*
 * Builds RecyclerView spacing from the itemSpacing of the item at each position. A null adapter,
 * or an item that is not BaseSnippetData, gives no data, so every lambda falls back. Horizontal
 * spacing prefers start, then end, then the page-side default. Top and bottom use their own value,
 * else a femto offset, and each should-predicate reports whether its side is set.
 */
package com.zomato.chatsdk.activities.helpers

import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper

// Spacing taken from each snippet's ItemSpacing, with defaults where it is unset.
class ItemSpacingHelper(
    spacing: Int = ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_page_side),
    adapter: ItemAdapter?
) : SpacingConfigurationHelper(
    betweenSpacing = fun(position: Int): Int {
        val data = getOrNull(position, adapter?.items) as? BaseSnippetData
        /**
         * Only one value is used even when both are set: start 8 and end 16 give toPixels(8).
         */
        return data?.itemSpacing?.start?.let {
            ViewUtils2.toPixels(it)
        } ?: data?.itemSpacing?.end?.let {
            ViewUtils2.toPixels(it)
        } ?: spacing
    },
    shouldApplyOffset = fun(position: Int): Boolean {
        val data = getOrNull(position, adapter?.items) as? BaseSnippetData
        // True when either side is set, matching the cases where betweenSpacing does not use the
        // default.
        return data?.itemSpacing?.start != null || data?.itemSpacing?.end != null
    },
    shouldApplyTopPadding = fun(position: Int): Boolean {
        val data = getOrNull(position, adapter?.items) as? BaseSnippetData
        return data?.itemSpacing?.top != null
    },
    shouldApplyBottomPadding = fun(position: Int): Boolean {
        val data = getOrNull(position, adapter?.items) as? BaseSnippetData
        return data?.itemSpacing?.bottom != null
    },
    conditionalBottomSpacing = fun(position: Int): Int {
        val data = getOrNull(position, adapter?.items) as? BaseSnippetData
        // The femto fallback is returned even when no bottom value is set.
        return data?.itemSpacing?.bottom?.let {
            ViewUtils2.toPixels(it)
        } ?: ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_femto)
    },
    conditionalTopSpacing = fun(position: Int): Int {
        val data = getOrNull(position, adapter?.items) as? BaseSnippetData
        return data?.itemSpacing?.top?.let {
            ViewUtils2.toPixels(it)
        } ?: ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_femto)
    }
)
