/*
 * Routes clicks from many different snippet views through one View.OnClickListener class, using an
 * integer case number to pick the behaviour for each view. Each instance pairs a target view with
 * a case number, and onClick casts the target to the type that case expects and acts on it. Most
 * branches read the view's current data when the tap happens and pass a click action or data
 * object to the view's interaction listener. Some branches instead toggle local state, such as
 * checked, expanded or selected, and a few also launch tap tracking in the background. If the
 * target does not match the type its case expects, the cast throws ClassCastException.
 */
package com.zomato.sushilib.molecules.inputfields

import android.view.View
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.RadioButtonViewHolder
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonSnippetType3View
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.atomiclib.utils.isNumeric
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.CollapsibleButtonViewHolder
import com.zomato.ui.lib.atom.TvSwitchTextView
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.molecules.TipPillSnippet
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetType14
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7View
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3View
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxSnippetType1View
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5View
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetView
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerSnippetType1Interaction
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerView
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseView
import com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10View
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9Interaction
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetView
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetViewType2
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1View
import com.zomato.ui.lib.organisms.snippets.filters.type3.FilterType3View
import com.zomato.ui.lib.organisms.snippets.filters.type5.FilterType5View
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterType7View
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetType1View
import com.zomato.ui.lib.organisms.snippets.giftcard.GiftCardTransactionView
import com.zomato.ui.lib.organisms.snippets.headers.ZSectionHeaderType5
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * One click listener shared by several views; [caseId] selects the handler run for [target].
 */
class ClickHandler(val target: Any, val caseId: Int) : View.OnClickListener {
    /**
     * The clicked view v is ignored, so the result depends only on target and caseId. Every branch
     * returns at its end, so one click runs exactly one handler, and any caseId not listed falls
     * to the else branch.
     */
    override fun onClick(v: View?) {
        val tracker = PartnerAtomicTracker
        // The empty string clears the search fields in case 1 and is the starting tip input in
        // case 8; flag is the expansion state case 10 uses when there is no data.
        val empty = ""
        val flag = false
        // Only case 15 assigns this shared action, and several other branches declare their own
        // local action variable with the same name.
        var action: ActionItemData? = null
        when (caseId) {
            0 -> {
                // Calling performClick makes the inner radio button run its own click handling as
                // if it had been tapped directly; if there is no radio button, the tap does
                // nothing.
                val self = target as RadioButtonView
                self.getRadioButton()?.performClick()
                return
            }
            1 -> {
                val self = target as VSearchBar
                self.text
                // Both the edit text and the autocomplete field are set to the empty string, in
                // that order.
                self.editText.setText(empty)
                self.autoCompleteTextView.setText(empty)
                return
            }
            2 -> {
                val self = target as RadioButtonViewHolder
                // This only ever selects the button, so tapping a row that is already checked
                // leaves it checked rather than unchecking it.
                self.radioButton.setChecked(true)
                return
            }
            3 -> {
                val self = target as ZStepperV2
                // Nothing happens when no listener is attached.
                self.listener?.let { it.onAddClicked() }
                return
            }
            4 -> {
                val self = target as RadioButtonSnippetType3View
                AtomicLibUtils.providers?.let {
                    it.onDestroy()
                    it.onDestroy()?.trackView(self.snippetData)
                }
                return
            }
            5 -> {
                val self = target as CollapsibleButtonViewHolder
                // The holder's current data goes to the listener, which decides what the tap
                // means.
                self.listener?.let { it.onCollapsibleItemClicked(self.data) }
                return
            }
            6 -> {
                val self = target as TvSwitchTextView
                self.tabData?.let { data: com.zomato.ui.lib.data.TabSwitchData ->
                    data.tabs?.let { tabs -> getOrNull(data.selectedIndex, tabs) }?.let {
                        it.button?.clickAction?.let {
                            self.interaction?.onRightTextTapped(it)
                        }
                    }
                }
                return
            }
            7 -> {
                val self = target as TooltipSnippetType2
                // Both the interaction and tooltipData must be present, otherwise the tap is
                // ignored.
                self.interaction?.let { i -> self.tooltipData?.let { i.onTooltipSnippetType2Clicked(it) } }
                return
            }
            8 -> {
                val self = target as TipPillSnippet
                val inputField = self.textInputField
                var v = empty
                // Trimmed input replaces the empty default when it is present; for example, "  50
                // " becomes "50".
                inputField?.getInputText()?.trim()?.toString()?.let {
                    v = it
                }

                // An empty input with a dismissing right button reports the pill unchanged
                if (v.length == 0 && self.data?.textfield?.rightButton?.dismiss == true) {
                    self.toggleListener?.onTipUpdated(self.data, false)
                    self.data?.textfield?.rightButton?.let {}
                } else if (v.isNumeric() && v.toDouble().isNonZero()) {
                    self.data?.amount = v.toDouble()
                    self.toggleListener?.onTipUpdated(self.data, true)
                }
                if (inputField != null) {
                    // The field is rebound after the input has been read and reported, whatever
                    // the outcome above, so the value is captured before rebinding.
                    ViewUtils2.bindTextInputField(
                        inputField,
                        TextData3.factory.fromTextModel(24, null, empty, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null)
                    )
                }
                return
            }
            9 -> {
                var self = target as AccordionSnippetType14
                self.interactionListener?.let {
                    var action: ActionItemData? = null
                    // If subtitle2Button is missing, action stays null and the listener is still
                    // called with null.
                    self.data?.subtitle2Button?.let {
                        action = it.clickAction
                    }
                    it.onSubtitleButtonClicked(action)
                }
                return
            }
            10 -> {
                val self = target as AccordionSnippetType7View
                val data = self.snippetData
                // The expanded flag is flipped before the interaction is called, so the listener
                // receives data that already holds the new state; for example, false becomes true
                // and the listener sees true.
                data?.let { it: AccordionSnippetDataType7 ->
                    it.expanded = !it.expanded
                }
                self.interaction?.let { it: AccordionSnippetType7View.Interaction ->
                    it.handleAccordionSnippetType7Tap(data)
                }
                // The icon rotation and the expansion run after the state flip, so they follow the
                // new value.
                self.rotateRightIcon()
                self.applyExpansion(true)

                val sd = self.snippetData
                // The shimmer follows the new expanded state and is hidden (false) when there is
                // no snippet data.
                val value = if (sd == null) flag else sd.expanded
                self.toggleShimmerVisibility(value)

                return
            }
            11 -> {
                val self = target as AccordionSnippetType8View
                com.facebook.internal.security.SharedAppState.uiInitProvider?.let {
                    it.onDestroy()
                    self.data?.rightButton?.trackingDataList?.let {
                        // Tracking runs on Dispatchers.Default through GlobalScope, so the click
                        // continues without waiting and the job is not tied to the view's
                        // lifecycle. It starts only when both uiInitProvider and the right
                        // button's trackingDataList are non-null.
                        GlobalScope.launch(Dispatchers.Default) { TapTrackingEvent(it, "tap") }
                    }
                }
                self.interaction?.let { interaction: AccordionSnippetType8View.Interaction ->
                    var action: ActionItemData? = null
                    // The right button's click action is passed on, or null if there is no right
                    // button.
                    self.data?.rightButton?.let {
                        action = it.clickAction
                    }
                    interaction.onAccordion8RightButtonClicked(action)
                }
                return
            }
            12 -> {
                val self = target as AddRatingSnippetType3View
                val data = self.data
                val view2 = self.collapsibleIcon

                // Only isExpanded == true collapses the view, binding 0 children and showing
                // collapsedIcon. A false or null flag, or null data, takes the expand path
                // instead.
                if (data != null && data.isExpanded == true) {
                    self.bindChildren(self.data, 0)
                    self.data?.isExpanded = false
                    ViewUtils2.setIconData(view2, self.data?.collapsedIcon)
                    AtomicLibUtils.providers?.let {
                        it.onDestroy()
                        it.onDestroy()?.trackView(self.data?.collapsedIcon)
                    }

                } else {
                    val list = self.data?.items
                    // The expand path binds every item; for example, 3 items gives
                    // bindChildren(data, 3), and a null items list gives 0.
                    val i = list?.size ?: 0
                    self.bindChildren(self.data, i)
                    self.data?.isExpanded = true
                    ViewUtils2.setIconData(view2, self.data?.expandIcon)
                    AtomicLibUtils.providers?.let {
                        it.onDestroy()
                        it.onDestroy()?.trackView(self.data?.expandIcon)
                    }
                }
                return
            }
            13 -> {
                val self = target as CheckBoxSnippetType1View
                // Both boxes are flipped independently, so boxes that differ stay different; for
                // example, checked and unchecked become unchecked and checked.
                self.checkBox.setChecked(self.checkBox.isChecked().not())
                self.trailingCheckBox.setChecked(self.trailingCheckBox.isChecked().not())
                return
            }
            14 -> {
                val self = target as CheckBoxSnippetType4View
                self.checkBox.toggle()
                return
            }
            15 -> {
                val self = target as CheckBoxSnippetType5View
                val ad = self.currentData
                // Case 15 has three outcomes: enabled with clickActionData toggles the box;
                // disabled reports an action to the interaction; enabled without clickActionData
                // does nothing.
                val cliicld = ad?.topContainerData?.checkBoxData?.clickActionData
                val disabled = self.currentData?.topContainerData?.checkBoxData?.isDisabled == true
                if (cliicld != null && !disabled) {
                    self.checkBox.toggle()
                    return
                }
                // A disabled checkbox reports its action instead of toggling
                if (disabled) {
                    self.interaction?.let {
                        // The checkbox's own click action is preferred, and the container's
                        // clickAction is used when it is null.
                        action = self.currentData?.topContainerData?.checkBoxData?.clickActionData
                            ?: self.currentData?.topContainerData?.clickAction
                        it.onZCheckBoxType5Clicked(action)
                    }
                }
                return
            }
            16 -> {
                val self = target as CheckBoxSnippetType6
                // When the data carries a clickAction, the interaction receives the data and the
                // view does not toggle. With no clickAction or no data, the view toggles itself.
                val actionItemData = if (self.data != null) self.data!!.clickAction else null
                val t2 = actionItemData != null
                if (t2) self.interaction?.onZCheckBoxType6Clicked(self.data) else self.toggle()
                return
            }
            17 -> {
                val self = target as CounterSnippetView
                self.interaction?.let { interaction: CounterSnippetView.CounterSnippetInteraction ->
                    var action: ButtonData? = null
                    self.mData?.btnSubmitData?.let {
                        action = it
                    }
                    // The listener is called only when submit button data exists.
                    action?.let { interaction.onCounterSnippetType1ButtonClicked(it) }
                }
                return
            }
            18 -> {
                val self = target as CrystalHeaderBannerView
                self.interaction?.let { interaction: CrystalHeaderBannerSnippetType1Interaction ->
                    var action: ActionItemData? = null
                    val data: CrystalHeaderBannerDataType1? = self.data
                    val clickAction = data?.buttonData?.clickAction

                    // The button's clickAction is preferred and the data's actionItemData is the
                    // fallback. Whenever the interaction is set it is always called, possibly with
                    // null.
                    if (clickAction != null) {
                        action = clickAction
                        interaction.onCrystalHeaderBannerSnippetType1ButtonClicked(action)
                    } else {
                        if (data != null) {
                            action = data.actionItemData
                        }
                        interaction.onCrystalHeaderBannerSnippetType1ButtonClicked(action)
                    }
                }
                return
            }
            19 -> {
                val self = target as MastHeadBaseView<*>
                self.baseInteraction?.let { interaction: MastHeadBaseView.BaseViewInteraction ->
                    var action: ActionItemData? = null
                    // The right button of the current data supplies the action, otherwise null is
                    // passed.
                    self.getCurrentData()?.rightButton?.let {
                        action = it.clickAction
                    }
                    interaction.handleMastHeadClickAction(action)
                }
                return
            }
            20 -> {
                var self = target as CrystalSnippetType10View
                self.interaction?.let {
                    var action: ActionItemData? = null
                    // The image's click action is passed on, or null if there is no image data.
                    self.currentData?.imageData?.let {
                        action = it.clickAction
                    }
                    it.onCrystalSnippetType10ImageClicked(action)
                }
                return
            }
            21 -> {
                val self = target as CrystalSnippetView
                self.interaction?.let { interaction: CrystalSnippetType9Interaction ->
                    var action: ActionItemData? = null
                    self.snippetData?.let {
                        // The snippet-level actionItemData is passed, or null if there is no
                        // snippet data.
                        action = it.actionItemData
                    }
                    interaction.onCrystalSnippetType9Clicked(action)
                }
                return
            }
            22 -> {
                val self = target as CrystalSnippetViewType2
                com.facebook.internal.security.SharedAppState.uiInitProvider?.let {
                    it.onDestroy()
                    self.snippetData?.bottomButton?.trackingDataList?.let {
                        // Tracking is launched in the background first, with the same conditions
                        // as case 11, before the click action is handled.
                        GlobalScope.launch(Dispatchers.Default) { TapTrackingEvent(it, "tap") }
                    }
                }
                // The interaction is called only when the bottom button has a click action; a null
                // action skips it.
                self.snippetData?.bottomButton?.clickAction?.let {
                    self.interaction?.onCrystalSnippetV2Type2Clicked(it)
                }
                return
            }
            23 -> {
                var self = target as FilterType1View
                // The view is toggled before the interaction is called, so the listener sees the
                // new expanded state; tracking is launched last.
                self.toggleExpanded()
                self.interaction?.let {
                    var action: ActionItemData? = null
                    self.filterData?.rightButton?.let {
                        action = it.clickAction
                    }
                    it.onFilterType1RightButtonClicked(action)
                }
                com.facebook.internal.security.SharedAppState.uiInitProvider?.let {
                    it.onDestroy()
                    self.filterData?.rightButton?.trackingDataList?.let {
                        GlobalScope.launch(Dispatchers.Default) { TapTrackingEvent(it, "tap") }
                    }
                }
                return
            }
            24 -> {
                var self = target as FilterType3View
                self.toggleSelection()
                return
            }
            25 -> {
                var self = target as FilterType5View
                self.toggleSelected()
                return
            }
            26 -> {
                var self = target as FilterType7View
                // Delegating to the checkbox's performClick runs the checkbox's own click
                // handling; if there is no checkbox, nothing happens.
                self.checkBox?.performClick()
                return
            }
            27 -> {
                var self = target as FormSnippetType1View
                // The view's submitInput performs the whole submit.
                self.submitInput()
                return
            }
            28 -> {
                var self = target as GiftCardTransactionView
                // Nothing happens unless transactionData is present.
                self.transactionData?.let { self.interaction?.onGiftCardsTransactionClicked(it) }
                return
            }
            else -> {
                // Every caseId outside 0 to 28, negatives included, is treated as a section
                // header. The rightButton ButtonData is passed, possibly null, whenever
                // interactionHandler is set.
                var self = target as ZSectionHeaderType5
                self.interactionHandler?.let {
                    var action: ButtonData? = null
                    self.data?.let {
                        action = it.rightButton
                    }
                    it.onRightButtonInteracted(action)
                }
                return
            }
        }
    }

}
