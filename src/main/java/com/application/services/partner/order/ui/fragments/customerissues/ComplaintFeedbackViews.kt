package com.application.services.partner.order.ui.fragments.customerissues

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.order.databinding.ContentLayoutBinding
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable

/*
 * The complaint feedback sheet's views in ContentLayoutBinding's slots (ContentLayoutBinding.bind
 * fills them from bottom_sheet_complaint_action_feedback): the banner image, the title, the
 * subtitle, the action button and the badge list.
 */
internal val ContentLayoutBinding.actionView: ImageView
    get() = leadingView as ImageView

internal val ContentLayoutBinding.footerView: TextView
    get() = titleView

internal val ContentLayoutBinding.subtitleView: TextView
    get() = primaryView as TextView

internal val ContentLayoutBinding.headerView: TextView
    get() = secondaryView as TextView

internal val ContentLayoutBinding.badgeView: RecyclerView
    get() = accessoryView as RecyclerView

/** A badge text row; the sheet's content scrolls as a whole, so [wrapInScrollView] sets nothing of the row. */
internal fun SimpleStringModel(
    title: CharSequence,
    @Suppress("UNUSED_PARAMETER") wrapInScrollView: Boolean
): SimpleStringModel = SimpleStringModel(title = title)

/** Adjusts a copy of the item's layout config and sets it back. */
internal fun <T : LayoutConfigurable> T.updateLayoutConfig(block: LayoutConfigData.() -> Unit): T = apply {
    layoutConfigData = layoutConfigData.copy().apply(block)
}

/* The reason selection sheet's views in the slots it builds its ContentLayoutBinding with. */
internal val ContentLayoutBinding.btnSubmit: android.view.View
    get() = titleView

internal val ContentLayoutBinding.contentView: android.view.View
    get() = trailingView
