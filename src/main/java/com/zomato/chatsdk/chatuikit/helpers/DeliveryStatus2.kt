package com.zomato.chatsdk.chatuikit.helpers

import androidx.annotation.StringRes
import com.application.services.partner.R

/**
 * Delivery state of a sent message as shown on its bubble: media still to be uploaded or
 * uploading, then sending, sent, delivered and read, or failed.
 * [stringRes] is the icon-font glyph the bubble shows for the state.
 */
enum class DeliveryStatus2(@StringRes val stringRes: Int) {
    TO_BE_UPLOADED(R.string.icon_font_clock),
    UPLOADING(R.string.icon_font_clock),
    SENDING(R.string.icon_font_clock),
    SENT(R.string.icon_font_tick),
    DELIVERED(R.string.icon_font_double_tick),
    READ(R.string.icon_font_double_tick),
    FAILED(R.string.icon_font_retry)
}
