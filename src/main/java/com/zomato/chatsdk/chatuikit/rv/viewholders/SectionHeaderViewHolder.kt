/*
 * Styles the header row that separates sections of a chat list. All styling happens once, in the
 * constructor, and only when the provider reports isSectionHeaderBorderEnabled. In that case the
 * title gets a white, rounded background with an indigo outline and extra horizontal padding, and
 * the middle separator is made visible. When the flag is off, the title and separator keep
 * whatever the layout defines. headerTitle is left public so the binder can set its text.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiiBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingDimens

class SectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val headerTitle: ZTextView = itemView.findViewById(R.id.header_title)

    init {
        val middleSeparator: ZSeparator = itemView.findViewById(R.id.middle_separator)
        with(ChatUiKitAccessor) {
            // All eight entries share one radius, taken from sushi_spacing_extra, so every corner
            // is rounded the same.
            val cornerRadii =
                getPixelOffset(R.dimen.sushi_spacing_extra).toFloat().let { cornerRadius ->
                    floatArrayOf(
                        cornerRadius, cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius
                    )
                }

            if (getProvider().isSectionHeaderBorderEnabled()) {
                headerTitle.setCornerRadiiBackground(
                    ContextCompat.getColor(itemView.context, R.color.sushi_white),
                    cornerRadii,
                    ContextCompat.getColor(itemView.context, R.color.sushi_indigo_100),
                    getPixelSize(R.dimen.border_stroke_width),
                    null,
                    null
                )
                middleSeparator.visibility = View.VISIBLE

                val padding = R.dimen.sushi_spacing_extra
                headerTitle.setPaddingDimens(padding, R.dimen.sushi_spacing_mini, padding, R.dimen.sushi_spacing_mini)
            }

        }
    }
}
