/*
 * Routes one click to the behaviour of one snippet view. Each listener is built with a target view
 * and an integer actionId. onClick picks a branch by that id, casts target to the view type that
 * branch expects, and then does one of three things: forwards to that view's interaction callback,
 * toggles its state, or replays a click on one of its child views. The cast uses `as`, so pairing
 * an id with a view of another type throws ClassCastException when the click happens. Some
 * branches report the click to a tracker before forwarding it.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4View
import com.zomato.ui.atomiclib.init.AtomicUiInitializer
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonSnippetType3
import com.zomato.ui.lib.atom.ZOtpEditText
import com.zomato.ui.lib.atom.ZTvSwitch
import com.zomato.ui.lib.molecules.TipPillSnippet
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetType10View
import com.zomato.ui.lib.organisms.snippets.accordion.type13.AccordionSnippetType13View
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetType14
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetType15View
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5View
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5View
import com.zomato.ui.lib.organisms.snippets.checkbox.type7.CheckBoxSnippetType7View
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ChildSpacingLambda
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ChildSpacingLambdaAlt
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.MultiSelectDropdownContainerView
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseView
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoType1View
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetView
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetViewType2
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetView
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1View
import com.zomato.ui.lib.organisms.snippets.filters.type3.FilterType3View
import com.zomato.ui.lib.organisms.snippets.filters.type5.FilterType5View
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.view.ExpandableFormSnippetType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType7View
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3View as HeaderType3View
import com.zomato.ui.lib.utils.ViewUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Click listener shared by several snippet views; actionId selects which view's handler runs.
class SnippetClickListener(
    val target: View,
    val actionId: Int
) : View.OnClickListener {

    /**
     * The view parameter is the view that was clicked, which need not be target. Only branches 6
     * and 17 use it; every other branch works on target alone.
     */
    override fun onClick(view: View) {
        when(actionId) {
            0 -> {
                //pill button
                val quickPillButton = target as PillButtonSnippet
                // If the pill has no data, no callback is made.
                quickPillButton.data?.let {
                    quickPillButton.interaction.onButtonClick(it)
                }
            }
            1 -> {
                //image retry
                val auditRow = target as AuditReportRetryListener
                // A retry is offered only while the image is Loading or Failed. Any other state,
                // or missing image data, makes the click do nothing.
                when (auditRow.imageData?.imageNetworkState) {
                    ImageNetworkState.Loading,
                    ImageNetworkState.Failed -> {
                        auditRow.imageData?.let {
                            auditRow.getInteraction()?.onImageRetry(it)
                        }
                    }
                    else -> {}
                }
            }
            2 -> {
                //radio button 4
                val radioButton = target as RadioButton4View
                // This branch only records the click with the tracker; the selection itself is not
                // changed here.
                AtomicUiInitializer.provider?.getTracker()?.trackClick(radioButton.data)
            }
            3 -> {
                val stepper = target as ZStepperV2
                // A binary stepper at zero has nothing to step down from
                if (stepper.stepperType != ZStepperV2.StepperType.BINARY || stepper.count != 0) {
                    // A stepper of any other type forwards the decrement at any count, including
                    // zero.
                    stepper.stepperInterface?.onDecrement()
                }
            }
            4 -> {
                val stepper = target as ZStepperV3
                stepper.stepperInterface?.onButtonClicked()
            }
            5 -> {
                val snippet = target as RadioButtonSnippetType3
                // Replays the click on the inner radio button, so that button's own click handling
                // decides the result.
                snippet.radioButton.performClick()
            }
            6 -> {
                val otpView = target as ZOtpEditText
                otpView.text?.let {length ->
                    otpView.setSelection(length.length)
                    otpView.clickListener?.onClick(view)
                }
            }
            7 -> {
                //switch
                val switch = target as ZTvSwitch
                with(switch) {
                    // The switch changes only when the right side is not already selected, and it
                    // reports index 1. A second click while the right side is selected does
                    // nothing.
                    if(!switch.rightButton.isSelected) {
                        switch.leftButton.isSelected = false
                        switch.rightButton.isSelected = true
                        switch.interaction?.onItemSelected(1)
                    }
                }
            }
            8 -> {
                val tipPillSnippet=target as TipPillSnippet
                tipPillSnippet.interaction?.onTipPillClicked(tipPillSnippet.data)
            }
            9 -> {
                val snippet = target as AccordionSnippetType10View
                with (snippet) {
                    // With no expanded container there is nothing to toggle, so only the
                    // container-click callback runs.
                    if(snippetData?.expandedContainer!=null) {
                        snippetData?.let { it.isExpanded = it.isExpanded?.not() }
                        // For example, a collapsed snippet (isExpanded false) flips to true here,
                        // so the arrow rotates to 180. The next click flips it back and the arrow
                        // rotates to 0.
                        val angle = if(snippetData?.isExpanded == true) 180 else 0
                        expansionArrowImageView?.animate()?.rotation(angle.toFloat())?.setDuration(ANIMATION_DURATION).apply {
                            expansionRotation = this
                        }?.start()
                        // Runs after isExpanded is flipped, so the expansion is resolved against
                        // the new state.
                        resolveExpansion(true)
                        interaction?.let {
                            it.onZAccordionSnippetType10Toggled(snippetData)
                            // This return skips the container-click callback below, so a toggle
                            // reports only the toggled event. With no interaction set, the call
                            // below is also a no-op.
                            return
                        }
                    }
                    interaction?.onZAccordionSnippetType10ContainerClicked(snippetData)
                }
            }
            10 -> {
                val snippet= target as AccordionSnippetType13View
                snippet.expandButton?.performClick()
            }
            11 -> {
                val snippet = target as AccordionSnippetType14
                snippet.toggleExpanded()
            }
            12 -> {
                //accordion type 15
                (target as AccordionSnippetType15View).apply {
                    // Without snippet data, the tap is not forwarded.
                    snippetData?.let { interaction?.handleAccordionSnippetType15Tap(it) }
                }
            }
            13 -> {
                val view = target as AccordionSnippetType5View
                view.toggleExpanded()
            }
            14 -> {
                //accordion type8
                val view = target as AccordionSnippetType8View
                // Tracking events are sent only when the provider is set and the bottom button
                // carries a tracking list.
                com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                    provider.getTracker()
                    view.data?.bottomButton?.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                            // Launched on GlobalScope with the Default dispatcher, so sending runs
                            // off the main thread and is not tied to the view's lifetime.
                            PartnerAtomicTracker.sendTrackingEvents(trackingDataList, "tap", null)
                        }
                    }
                }
                // Called whether or not tracking ran, and still called when the click action is
                // null.
                view.interaction?.onAccordion8BottomButtonClicked(view.data?.bottomButton?.clickAction)
            }
            15 -> {
                val snippet = target as CheckBoxSnippetType5View
                // The click action may be null if any link in the data chain is missing; it is
                // forwarded as is.
                snippet.interaction?.onBottomContainerButtonClicked(snippet.currentData?.bottomContainerData?.buttonData?.clickAction)
            }
            16 -> {
                //checkbox7
                val checkboxView = target as CheckBoxSnippetType7View
                // An enabled checkbox with a click action toggles itself. A disabled one reports
                // its action to the interaction instead. An enabled one without an action ignores
                // the click.
                if (checkboxView.snippetData?.checkBoxData?.clickActionData != null && checkboxView.snippetData?.checkBoxData?.isDisabled != true) {
                    checkboxView.checkBox.toggle()
                } else if (checkboxView.snippetData?.checkBoxData?.isDisabled == true) {
                    checkboxView.interaction?.onZCheckBoxType7Clicked(checkboxView.snippetData?.checkBoxData?.clickActionData)
                }
            }
            17 -> {
                //dropdown expand view
                val snippet = target as MultiSelectDropdownContainerView
                // Rotates the clicked view, not target, by 180 degrees over 500 ms on every click,
                // so two clicks total 360. This runs even when the child layout is null.
                view.animate().setDuration(500).rotationBy(180f).start()
                snippet.childCheckboxesLayout?.let {
                    if (snippet.containerData?.isExpanded == true) {
                        ViewUtils.collapse(it, ChildSpacingLambda(snippet))
                    } else {
                        ViewUtils.expand(it, ChildSpacingLambdaAlt(snippet))
                    }
                    // A null isExpanded counts as collapsed. In that case the layout expands and
                    // the flag becomes true; the flag is flipped only after the animation is
                    // chosen.
                    snippet.containerData?.isExpanded = snippet.containerData?.isExpanded != true
                }
            }
            18 -> {
                //masthead
                val mastheadView = target as MastHeadBaseView<*>
                // The click action comes from the masthead's current data and may be null.
                mastheadView.baseInteraction?.handleMastHeadClickAction(mastheadView.getCurrentData()?.clickAction)
            }
            19 -> {
                //video masthead
                (target as MastHeadVideoType1View).let { it.baseInteraction?.handleMastHeadClickAction(it.getCurrentData()?.clickAction) }
            }
            20 -> {
                val snippet = target as CrystalSnippetView
                // The button data is tracked even when it is null.
                AtomicUiInitializer.provider?.getTracker()?.trackClick(snippet.snippetData?.buttonData)
                // The button's click action is preferred; the snippet's actionItemData is used
                // only when that action is null.
                snippet.interaction?.onCrystalSnippetType9ButtonClicked(snippet.snippetData?.buttonData?.clickAction ?: snippet.snippetData?.actionItemData)
            }
            21 -> {
                val snippet = target as CrystalSnippetViewType2
                // The right button's action is forwarded, and may be null, only when snippet data
                // exists.
                snippet.snippetData?.let { data ->
                    snippet.interaction?.onCrystalSnippetV2Type2Clicked(data.rightButton?.clickAction)
                }
            }
            22 -> {
                val snippet = target as DropdownSnippetView
                snippet.dropdownListener?.onDropdownClicked()
            }
            23 -> {
                //filter1
                val snippet = target as FilterType1View
                snippet.filterButton?.performClick()
            }
            24-> {
                val view = target as LinearLayout
                // Replays the click on the layout so its own click listener runs.
                view.performClick()
            }
            25 -> {
                (target as FilterType3View).apply {
                    toggleSelection()
                }
            }
            26 -> {
                (target as FilterType5View).apply {
                    toggleSelected()
                }
            }
            27 -> {
                //form type1
                (target as ExpandableFormSnippetType1).apply {

                    // The right button is chosen by the current expanded state. Its click action
                    // falls back to the snippet's own clickAction, and the listener is called only
                    // when one of them is non-null. The click is tracked in either case.
                    if (currentData?.isExpanded == true) {
                        AtomicUiInitializer.provider?.getTracker()?.trackClick(currentData?.expandedData?.rightButtonData)
                        (currentData?.expandedData?.rightButtonData?.clickAction ?: currentData?.clickAction)?.let { interactionListener?.onExpandableFormSnippetType1RightButtonClicked(it) }
                    } else {
                        AtomicUiInitializer.provider?.getTracker()?.trackClick(currentData?.collapsedData?.rightButtonData)
                        (currentData?.collapsedData?.rightButtonData?.clickAction ?: currentData?.clickAction)?.let { interactionListener?.onExpandableFormSnippetType1RightButtonClicked(it) }
                    }
                }
            }
            28 -> {
                val snippet = target as HeaderSnippetType7View
                snippet.interaction?.onHeaderSnippetType7BottomContainerButtonClicked(snippet.currentData)
            }
            else -> {
                // Any actionId outside 0 to 28, negative ids included, lands here, so the target
                // must then be a header type 3 view.
                val snippet = target as HeaderType3View
                snippet.interaction?.onHeaderType3Clicked(snippet.data)
            }
        }
    }
}
