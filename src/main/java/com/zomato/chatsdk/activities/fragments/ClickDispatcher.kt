/*
 * Routes View clicks to behaviour chosen per screen. Each ClickDispatcher holds a target object
 * and an integer case, and onClick casts the target to the type that case expects, then runs that
 * case's steps. The cases cover chat fragments and chat snippets (scrolling, submitting, going
 * back, replying, sending input) and generic snippets (accordions, checkboxes, steppers, filters,
 * footers). Most cases read the target's bound data, often change it first, and then pass it to
 * the target's interaction or listener, so listeners see the new state. A private extension at the
 * end adapts the nullable data that case 25 passes.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.helpers.ChatWindowState
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubble
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.MediaBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.MediaGridSnippet
import com.zomato.chatsdk.chatuikit.snippets.RadioListSnippetView
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6View
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.CollapsibleButtonViewHolder
import com.zomato.ui.lib.data.dates.DatePickerType1View
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3View
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetType14
import com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionSnippetView
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3View
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxSnippetType1View
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerView
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5View
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownBottomSheet
import com.zomato.ui.lib.organisms.snippets.filters.type2.FilterType2Snippet
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterType4Snippet
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2View
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Click listener shared by several views and fragments; [caseId] selects how a click on [target] is handled.
 */
class ClickDispatcher(
    val target: Any,
    val caseId: Int,
) : View.OnClickListener {

    /**
     * Each branch casts target without checking, so a target that does not match its caseId throws
     * ClassCastException. Any caseId outside 0 to 28, negatives included, falls through to the
     * footer branch.
     */
    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                val vo = target as ChatMainWindowFragment
                vo.chatWindow.scrollTo(
                        ChatWindowState.BETTER_SMOOTH
                    )
                // The clicked view hides itself after asking the chat window to scroll.
                v.visibility = View.GONE
            }
            1 -> {
                val vo = target as ItemSelectionV2Fragment
                ChatEventTracker.trackEventWithDetails("CLICKED_ITEM_SELECTION_V2_SUBMIT")
                // Submit data is passed on only when both viewModel and its result are non-null.
                // The back stack is popped either way, so the fragment closes even when nothing
                // was submitted.
                val data = vo.viewModel?.getSubmitData()
                data?.let { submitData ->
                    vo.listener?.onOptionSelected(submitData)
                }
                MediaUtils2.popBackStackIfActive(vo)
            }
            2 -> {
                val vo = target as ReadReceiptsFragment
                val activity = vo.activity
                // Back is pressed only when the host is an AppCompatActivity. With a detached
                // fragment (null activity) or another host, the click does nothing.
                if (activity is AppCompatActivity) {
                    activity.onBackPressed()
                }
            }
            3 -> {
                val vo = target as AgentDetailsView
                vo.interaction?.onCallClicked()
            }
            4 -> {
                val vo = target as AudioViewHolder
                val item = vo.audioMessage
                // With no audio message bound, there is nothing to stop and no listener call.
                if (item != null) {
                    vo.audioPlayListener?.onAudioStop(item)
                }
            }
            5 -> {
                val vo = target as MediaGridSnippet
                val inter  = vo.interaction
                if(inter != null){
                    // The current media list is passed as is, and may be null when chatData2 or
                    // its list is missing.
                    inter.onItemsChanged(vo.chatData2?.mediaList)
                }
            }
            6 -> {
                val vo = target as BaseChatBubble
                val data = vo.chatData
                if (data != null) {
                    // The reply is reported first. Then clickAction is cleared and the bottom
                    // container is redrawn, so the reply action is used up after one click. With
                    // null data none of these steps run.
                    vo.actionListener?.onReplyClick(data)
                    vo.chatData?.clickAction = null
                    vo.updateBottomContainer()
                }
            }
            7 -> {
                val vo = target as ChatInputSnippet
                val inter = vo.interaction as? ChatInputSnippet.ChatInputInteraction
                if (inter != null) {
                    // The text is trimmed, and a missing field or text becomes an empty string.
                    val input =
                        vo.inputTextField?.text?.toString()?.trim() ?: ""
                    // Example: with audio enabled and an empty field the type is AUDIO_ICON, but
                    // with "hi" typed it is SEND_ICON. With audio disabled it is always SEND_ICON.
                    val type = if (vo.isAudioEnabled && vo.hasEmptyInput()) {
                        ChatInputSnippet.InputIconType.AUDIO_ICON
                    } else {
                        ChatInputSnippet.InputIconType.SEND_ICON
                    }
                    inter.onSendClicked(
                        input,
                        vo.replyData,
                        type
                    )
                }
                // Send is disabled and the input cleared even when the interaction is not a
                // ChatInputInteraction, in which case the typed text is dropped unsent.
                vo.setSendEnabled(false)
                vo.clearInput()
            }
            8 -> {
                val vo = target as TicketInputSnippet
                vo.setLoading(true)
            }
            9 -> {
                val vo = target as MediaBubbleSnippet
                // bubbleData is passed even when null.
                vo.interaction?.onBubbleClicked(vo.bubbleData)
            }
            10 -> {
                val vo = target as RadioListSnippetView
                vo.interaction?.onInteraction()
            }
            11 -> {
                val vo = target as RadioButton6View
                val data = vo.currentData
                // Selection only goes one way. A click on data that is already selected does
                // nothing, and no click ever unchecks the button. When currentData is null the
                // button is still checked and the listener receives null.
                if (data == null || !data.isSelected) {
                    vo.radioButton.isChecked = true
                    vo.currentData?.isSelected = true
                    vo.interaction?.onRadioButtonSnippet6SelectedChanged(vo.currentData)
                    vo.updateLayoutStyle()
                }
            }
            12 -> {
                target as VSearchBar
            }
            13 -> {
                val vo = target as ZStepperV3
                // The stepper's value is not changed here; the click only reports. Example: value
                // 5 with maxValue 5 calls onLimitReached, while value 4 calls onStepChanged.
                if (vo.value >= vo.maxValue) {
                    vo.listener?.onLimitReached()
                } else {
                    vo.listener?.onStepChanged()
                }
            }
            14 -> {
                val vo = target as CollapsibleButtonViewHolder
                vo.listener?.onCollapsibleItemClicked(vo.data)
            }
            15 -> {
                val vo = target as DatePickerType1View
                // Only the first dateInfoData entry's button is used. A null or empty list skips
                // the whole case.
                val data = vo.snippetData?.dateInfoData?.getOrNull(0)?.dateButton
                if (data != null) {
                    val providers = AtomicLibUtils.providers
                    if (providers != null) {
                        providers.onDestroy()
                        // This return leaves onClick entirely when there is no tracking list. The
                        // tap event runs on GlobalScope with the Default dispatcher, so the click
                        // does not wait for it, and it carries no extra map.
                        val dataList = data.trackingDataList ?: return
                        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default, block = TapTrackingEvent(dataList, "tap", null))
                    }
                }
            }
            16 -> {
                val vo = target as TooltipSnippetType3View
                // The interaction is called only when snippetData is non-null.
                vo.snippetData?.let { vo.interaction?.onTooltipSnippetType3Clicked(it) }
            }
            17 -> {
                val vo = target as AccordionSnippetType14
                vo.toggleExpanded()
            }
            18 -> {
                val vo = target as AccordionSnippetView
                // The click acts only while the icon is visible.
                if (vo.icon.visibility == View.VISIBLE) {
                    // A null expanded flag counts as false, so the first click expands. If data
                    // itself is null the flag stays unset, and the tracking value below becomes
                    // "0".
                    vo.data?.expanded = !(vo.data?.expanded ?: false)
                    val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
                    if (provider != null) {
                        provider.onDestroy()
                        // The tracking map has one entry under trackingKey: "1" when the accordion
                        // is now expanded, "0" when collapsed.
                        val map = hashMapOf(vo.trackingKey to (if(vo.data?.expanded == true) "1" else "0"))
                        vo.data?.trackingDataList?.let { dataList ->
                            GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default, block = TapTrackingEvent(dataList, "tap", map))
                        }
                    }
                    // The tap callback and icon rotation run whether or not a provider was present
                    // for tracking.
                    vo.interaction?.handleAccordionSnippetType3Tap(vo.data)
                    vo.animateIconRotation(vo.data?.expanded == true, false)
                }

            }
            19 -> {
                val vo = target as AccordionSnippetType8View
                // A missing config or flag counts as collapsed, so the click sets it to true. The
                // listener receives the new flag, which is null when the config is missing, and
                // only then are the items and button redrawn.
                vo.data?.expandCollapseConfig?.isExpanded =
                    (vo.data?.expandCollapseConfig?.isExpanded == true).not()
                vo.interaction?.onAccordion8ExpandCollapseButtonClicked(
                    vo.data?.expandCollapseConfig?.isExpanded
                )
                vo.renderCollapsedItems()
                vo.updateExpandButton()
            }
            20 -> {
                val vo = target as AddRatingSnippetType3View
                val providers = AtomicLibUtils.providers
                // The tracker is fetched only when providers is non-null. Without it no view is
                // tracked, but the count update and divider change below still happen.
                val tracker = if (providers != null) {
                    providers.onDestroy()
                    PartnerAtomicTracker.instance
                } else {
                    null
                }

                tracker?.trackView(
                    vo.data?.viewAllConfig?.bottomButton
                )
                // The item count is passed, or 0 when data or its items are missing. For example,
                // 3 items gives 3.
                vo.updateCount(vo.data, vo.data?.items?.size ?: 0)
                vo.divider.visibility = View.GONE
            }
            21 -> {
                val vo = target as CheckBoxSnippetType1View
                // The two checkboxes are flipped independently, so each inverts its own state
                // rather than being set to match the other.
                vo.leftCheckBox.isChecked = !vo.leftCheckBox.isChecked
                vo.rightCheckBox.isChecked = !vo.rightCheckBox.isChecked
            }
            22 -> {
                val vo = target as CheckBoxSnippetType4View
                vo.checkBox.toggle()
            }
            23 -> {
                val vo = target as CheckBoxSnippetType6
                vo.toggleCheckBox()
            }
            24 -> {
                val vo = target as CrystalHeaderBannerView
                // actionItemData is passed even when null.
                vo.interaction?.onCrystalHeaderBannerSnippetType1Clicked(vo.data?.actionItemData)
            }
            25 -> {
                val vo = target as CrystalSnippetType5View
                // This case only collapses, never expands. State is updated and redrawn before the
                // interaction is told, with isExpand false.
                vo.data?.isExpanded = false
                vo.updateExpandState()
                vo.interaction?.onCrystalSnippetType5ExpandCollapseClick(vo.data, false)
            }
            26 -> {
                val vo = target as DropdownBottomSheet
                // Nothing happens when the sheet has no controller.
                vo.controller?.close()
            }
            27 -> {
                val vo = target as FilterType2Snippet
                vo.handleClick()
            }
            28 -> {
                val vo = target as FilterType4Snippet
                vo.toggleSelection()
            }
            else -> {
                val vo = target as FooterSnippetType2View
                // The interaction is called only when currentData is non-null.
                vo.currentData?.let { vo.interaction?.onSnippetClick(it) }
            }
        }
    }
}

/**
 * Case 25 passes the view's nullable data; with no data bound there is nothing to report, as in
 * the crystal type5 expand/collapse listeners, which call the interaction only inside data?.let.
 */
private fun com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5Interaction.onCrystalSnippetType5ExpandCollapseClick(
    type5data: com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5?,
    isExpand: Boolean?
) {
    // When type5data is null no interaction call is made.
    type5data?.let { onCrystalSnippetType5ExpandCollapseClick(it, isExpand) }
}
