package com.elsavo.app.referral

import com.elsavo.app.v2.adapter.OnItemClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.ButtonActionListener

/*
 * The names ClickActionListener's branches call on listeners of other kits, each the member that
 * does it.
 */

/** An item action of the row at [order] (the list's item listener). */
fun OnItemClickListener.onItemAction(order: Int, label: String?, data: Any?) = onItemClick(order, label, data)

/** The alert's neutral button: a plain button click; nothing without a button. */
fun ButtonActionListener.onActionClicked(buttonData: ButtonData?) {
    buttonData?.let { onButtonClicked(it) }
}

/** A tracking entry's key: the table it goes to. */
val com.zomato.ui.atomiclib.uitracking.TrackingData.key: String?
    get() = tableName

/** A tracking entry's value: its payload. */
var com.zomato.ui.atomiclib.uitracking.TrackingData.value: String?
    get() = payload
    set(v) {
        payload = v
    }

/** The text snippet's unmasked state. */
val com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.RightContainerData.unmaskedState
    get() = unMaskedState

/** The crystal snippet's click listener (its interaction). */
val com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1View.clickListener
    get() = interaction

/** The search row's renderer data. */
val com.zomato.android.zcommons.search.viewholders.ResViewHolder.rendererData
    get() = renderer

/** The rendered restaurant card. */
val com.zomato.android.zcommons.search.renderers.AutoSuggestResRenderer.Data.resCard
    get() = autoSuggestData

/** The card's tracking data: its restaurant data, which carries the tracking entries. */
val com.zomato.android.zcommons.search.data.AutoSuggestData.ResCard.trackingData
    get() = resCardData

/** The crystal snippet's bottom button tap with data reports it; without data nothing. */
fun com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetClickListener.onBottomButtonClicked(
    data: com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1?
) {
    data?.let { onBottomButtonClicked(it) }
}

/** The bound image is reported once both the image view and its item are there. */
fun com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView.InteractionListener.onImageBound(
    view: com.zomato.ui.atomiclib.atom.ZRoundedImageView?,
    item: com.zomato.chatsdk.chatuikit.data.ChatBubbleItem?,
    transitionName: String?
) {
    if (view != null && item != null) onImageBound(view, item, transitionName)
}

/*
 * The views ClickActionListener 1 and 2 switch: the referral page's code block and its add-code
 * block (activity_hp_referral_v2), and the home toolbar's nudge (view_hp_toolbar_v2: its media and
 * the holder of its dismiss icon).
 */

/** The block showing the referral code already applied. */
val com.elsavo.app.databinding.ReferralBinding.existingCodeLayout: android.view.View
    get() = root.findViewById(com.application.services.partner.R.id.display_code_title)

/** The block where a referral code is typed in. */
val com.elsavo.app.databinding.ReferralBinding.addCodeLayout: android.view.View
    get() = root.findViewById(com.application.services.partner.R.id.referral_cl)

/** The holder of the nudge's dismiss icon. */
val com.elsavo.app.databinding.AppModeBinding.headerContainer: android.view.View
    get() = root.findViewById(com.application.services.partner.R.id.dismiss_nudge_icon_guidelines_container_cl)

/** The nudge's media. */
val com.elsavo.app.databinding.AppModeBinding.nudgeContainer: android.view.View
    get() = root.findViewById(com.application.services.partner.R.id.app_mode_nudge_media_hpiv)
