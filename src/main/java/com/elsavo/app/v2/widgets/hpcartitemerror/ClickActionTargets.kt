package com.elsavo.app.v2.widgets.hpcartitemerror

import android.app.Activity
import android.view.View
import com.elsavo.app.databinding.GstDetailsBinding
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.zomato.android.zcommons.zStories.data.ToggleButtonContainer
import com.zomato.android.zmediakit.photos.photos.adapter.SelectMediaAdapter
import com.zomato.android.zmediakit.photos.photos.model.MediaSelector
import com.zomato.android.zmediakit.photos.photos.model.SelectedMedia
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaViewModel
import com.zomato.chatsdk.chatuikit.data.ActionableIcon
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.chatsdk.chatuikit.rv.viewholders.MediaViewHolder
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.init.providers.UiTracker
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.lib.data.action.ButtonFlipData
import com.zomato.ui.lib.init.providers.UiInitProvider
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7View
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data

/*
 * The names ClickActionListener's branches read on the views and data of other kits, each the
 * member that holds it there.
 */

/** The GST number field of the GST row. */
val GstDetailsBinding.gstInput
    get() = etGst

/** The text-image payload (its IsDisabled flag disables the widget's clicks). */
val HpTextImageType2WidgetConfig.product
    get() = data

/** The toggle's tracking payloads. */
val ToggleButtonContainer.trackingDataList: List<TrackingData>?
    get() = toggleButton?.trackingDataList

/** The host's tracker. */
val AtomicLibProvider.tracker: UiTracker?
    get() = getTracker()

/** The provider that logs the atomic kit's events. */
val AtomicLibUtils.logger: AtomicLibProvider?
    get() = providers

/** A tap on a tracked item. */
fun UiTracker.trackEvent(data: UiTrackingData?) = trackClick(data)

/**
 * The story's right (toggle) icon was tapped: the toggle itself is handled by the story's toggle
 * listener, so the host has nothing more to do for it here.
 */
@Suppress("UNUSED_PARAMETER")
fun UiInitProvider.handleRightIconClick(activity: Activity) = Unit

/** Whether the picked media (the tile's item, which may be unset) is selected. */
var SelectedMedia?.isSelected: Boolean
    get() = this?.selected == true
    set(value) {
        this?.selected = value
    }

/** The key the selection map holds the media under. */
val SelectedMedia?.imageUri: String?
    get() = this?.getUri()

/** Clears the current selection. */
fun MediaSelector.clear() = clearSelection()

/** The gallery's adapter. */
val SelectMediaViewModel.adapter: SelectMediaAdapter
    get() = getAdapter() as SelectMediaAdapter

/** The icon's action (what the header's listener acts on). */
val ActionableIcon.icon: Any?
    get() = action

/** The header's root view. */
val HeaderViewHolder.containerView: View
    get() = itemView

/** A light haptic tick. */
fun View.performHaptic() = com.zomato.chatsdk.chatuikit.helpers.performHaptic(this)

/** The tile's listener. */
val MediaViewHolder.interaction: MediaViewHolder.MediaInteraction?
    get() = listener

/** A tap on a picked media tile. */
fun MediaViewHolder.MediaInteraction.onLocalMediaClicked(item: LocalMediaItemData) = onMediaClick(item)

/** Re-applies the expanded state (animated). */
fun AccordionSnippetType7View.updateViews(animate: Boolean) = applyExpansion(animate)

/** The flip pair's button. */
val ButtonFlipData.buttonData
    get() = button

/** The bottom item's button. */
val CheckBoxSnippetType5Data.BottomContainerItemData.bottomButton
    get() = buttonData
