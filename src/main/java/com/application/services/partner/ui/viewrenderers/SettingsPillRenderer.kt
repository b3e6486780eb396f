/*
 * Renders a settings pill. createViewHolder inflates the card, can force its width, and attaches
 * one click listener to both the root and the card. Both bind and a full-refresh payload go
 * through bindSettingsPill, which fills the icon, texts and tags from the item.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.databinding.StatusTagCardBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setCornerRadiiBackground
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder

class SettingsPillRenderer(
    private val widthPx: Int? = null,
    val interactionListener: ItemActionListener?,
):
    ItemViewBinder<SettingsPillRvData, ViewBindingViewHolder<SettingsPillRvData>>(SettingsPillRvData::class.java) {

    /**
     * Resolved once, when the renderer is built, from the app-wide context, and reused for the
     * top-tag corners of every pill.
     */
    private val cornerRadius =
        AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            .toFloat()

    override fun bind(item: SettingsPillRvData, holder: ViewBindingViewHolder<SettingsPillRvData>) {
        holder.bindSettingsPill(item)
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<SettingsPillRvData> {
        val binding = StatusTagCardBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.itemview_settings_pill, parent, false)
        )

        val holder: ViewBindingViewHolder<SettingsPillRvData> =
            ViewBindingViewHolder(binding)

        // The width is replaced only when widthPx was supplied; otherwise the inflated layout
        // width stays. For example, widthPx = 240 makes every pill 240 px wide.
        binding.rootLayout.apply {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                widthPx?.let {  width = it }
            }
        }

        (holder.binding as? StatusTagCardBinding)?.apply {
            // A single listener instance serves both the root and the card, so a tap on either one
            // reaches the same handler with this holder.
            val listener = DebouncedPillClickListener(this@SettingsPillRenderer, holder)
            rootLayout.setOnClickListener(listener)
            cardView.setOnClickListener(listener)
        }
        return holder
    }

    override fun bindWithPayloads(item: SettingsPillRvData, holder: ViewBindingViewHolder<SettingsPillRvData>, payloads: List<Any>) {
        super.bindWithPayloads(item, holder, payloads)

        // Only a SettingsPillRvData payload triggers a rebind, which runs bindSettingsPill and
        // then holder.bind; other payload types get only what the super call does.
        payloads.forEach { payload ->
            when (payload) {
                is SettingsPillRvData -> {
                    // Full refresh
                    holder.bindSettingsPill(item)
                    holder.bind(item)
                }
            }
        }
    }

    private fun ViewBindingViewHolder<SettingsPillRvData>.bindSettingsPill(item: SettingsPillRvData) {
        // Creates a new binding from itemView on each bind instead of casting holder.binding.
        with(StatusTagCardBinding.bind(itemView)) {
            val b = item

            rootLayout.applySizeConfig(item.layoutConfigData)
            cardView.applySizeConfig(item.cardLayoutConfigData)
            val iconChar = OrderingStateAndCurlRecorder.iconFontGlyph(b.iconCode)
            iconText.text = iconChar
            titleText.bindTextView(b.title)
            val bottomTag = b.bottomTagText
            tagStatus.apply {
                // The bottom tag is hidden when it, or its text, is null or blank. Its colour is
                // set only when textColor is non-null.
                if (bottomTag?.text.isNullOrBlank()) {
                    isVisible = false
                } else {
                    isVisible = true
                    text = bottomTag?.text
                    bottomTag?.textColor?.let { setTagColor(it) }
                }
            }
            subtitleText.bindTextView(b.subtitle)

            val topTag = b.topTag
            tagText.bindTextView(b.topTag)
            // When topTag or its backgroundColor is null, the colour falls back to the
            // sushi_blue_500 resource, resolved with the current theme.
            val tagColor = topTag?.backgroundColor ?: AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
            // The first four radius values are 0 and the last four equal cornerRadius.
            tagText.setCornerRadiiBackground(
                tagColor,
                floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                null,
                null
            )
        }
    }
}
