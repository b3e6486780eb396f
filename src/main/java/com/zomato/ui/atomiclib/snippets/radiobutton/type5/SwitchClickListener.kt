/*
 * Routes clicks from many different snippet views through one listener: the integer kind picks a
 * branch, and the branch casts target to the view type that kind expects. Depending on the branch,
 * the click is forwarded to an inner view, flips an expanded or selected flag on the view's data,
 * builds and shows a dropdown popup, or passes data to the view's interaction callback. Kind and
 * target must be paired at construction, because a wrong pair throws ClassCastException at the
 * cast. Any kind outside 0 to 28 falls to the last branch. Some branches also launch a tap
 * tracking event, but only when a provider object is non-null.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type5

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.sushilib.molecules.inputfields.RadioButtonView
import com.zomato.sushilib.molecules.inputfields.RadioGroupView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTvSwitch
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkRadioSelectionListener
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkSnippetType1View
import com.zomato.ui.lib.data.dates.DatePickerType1View
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetType1View
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetType11View
import com.zomato.ui.lib.organisms.snippets.accordion.type13.AccordionSnippetType13View
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetType14
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetType15View
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5View
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.calculation.CalculationItemView
import com.zomato.ui.lib.organisms.snippets.cart.cartItem.CartItemSnippetType1View
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5View
import com.zomato.ui.lib.organisms.snippets.checkbox.type7.CheckBoxSnippetType7View
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.MultiSelectDropdownCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerView
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardView
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetViewType2
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1View
import com.zomato.ui.lib.organisms.snippets.filters.type2.FilterType2Snippet
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterType4Snippet
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.view.ExpandableFormSnippetType1
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType2View
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4V2View
import com.zomato.ui.lib.organisms.snippets.headers.StickySnippetHeaderView
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionImageTextSnippetType4View
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * The listener keeps no state of its own beyond the two constructor values; everything it reads or
 * changes lives on the target view and that view's data.
 */
class SwitchClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * The clicked view v is not used; every branch acts only on target.
     */
    override fun onClick(v: View) {

        when (kind) {
            0 -> {
                // Delegates to the inner radio button's own click so that button's handling runs
                // rather than being repeated here.
                run { (target as RadioButtonSnippetType5View).radioButton.performClick() }
            }
            1 -> {
                run {
                    val switchView = target as ZTvSwitch
                    // Acts only when the left button is not already selected, so repeated taps on
                    // it neither reselect it nor call onItemSelected(0) again; selecting it also
                    // clears the right button.
                    if (!switchView.leftButton.isSelected) {
                        switchView.leftButton.isSelected = true
                        switchView.rightButton.isSelected = false
                        switchView.interaction?.onItemSelected(0)
                    }
                }
            }
            2 -> {
                run {
                    target as ConnectingLinkSnippetType1View

                    // takeIf drops a dropdown whose items are null or empty, so such data takes
                    // the else branch and calls the right button callback instead of opening an
                    // empty popup.
                    val dropdownObj = target.connectingLinkData?.radioDropdownObject?.takeIf {
                        !it.items.isNullOrEmpty()
                    }
                    if (dropdownObj != null) {
                        // Vertical container for the popup, drawn with a rounded stroke background
                        // on the primary surface colour.
                        val layout = LinearLayout(target.context).apply {
                            orientation = LinearLayout.VERTICAL
                            ViewUtils.setStrokeBackground(
                                this,
                                ViewUtils.getColorFromToken(
                                    target.context,
                                    ColorToken.COLOR_SURFACE_PRIMARY,
                                ),
                                target.context.resources.getDimension(R.dimen.dimen_12),
                                target.context.resources.getColor(R.color.sushi_grey_100),
                                target.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                            )
                            // Horizontal padding is the femto spacing, while vertical padding
                            // comes from the target view's verticalPadding.
                            setPadding(
                                ViewUtils.getDimenPixelOffset(R.dimen.sushi_spacing_femto, target.context),
                                target.verticalPadding,
                                ViewUtils.getDimenPixelOffset(R.dimen.sushi_spacing_femto, target.context),
                                target.verticalPadding,
                            )
                        }
                        val radioGroup = RadioGroupView(target.context)
                        // Each item becomes one RadioButtonView whose id is its list index, so a
                        // checked id in the group maps back to the item's position; a null item
                        // still produces a button with no text that is unchecked.
                        dropdownObj.items?.forEachIndexed { index, it ->
                            val radioButton = RadioButtonView(target.context).apply {
                                ViewUtils.updateMargins(this, left, top, right, bottom)
                                // Limits the title width so long item titles do not widen the
                                // popup past size_110.
                                primaryTextView.maxWidth = context.resources.getDimension(R.dimen.size_110).toInt()
                                textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                                // Uses the item's title colour when it resolves, otherwise the
                                // default text colour token.
                                setDefaultColor(
                                    ViewUtils.getColorFromData(context, it?.titleData?.colorData)
                                        ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_TEXT_DEFAULT),
                                )
                                val size = target.itemPadding
                                setPadding(size, size, size, size)
                                primaryText = it?.titleData?.text
                                // Both the selected and checked states follow the item's
                                // isSelected flag, and a null flag counts as false, so the popup
                                // opens with the current choice already checked.
                                isSelected = it?.isSelected ?: false
                                isChecked = it?.isSelected ?: false
                                id = index
                            }
                            radioGroup.addView(radioButton)
                        }
                        layout.addView(radioGroup)
                        // The popup is sized to its content, and the fourth argument makes it
                        // focusable.
                        val popupWindow = PopupWindow(
                            layout,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            true,
                        )
                        // The selection listener receives the dropdown data, the popup window and
                        // the target view, so handling a chosen item has access to all three.
                        radioGroup.setOnCheckedChangeListener(
                            ConnectingLinkRadioSelectionListener(
                                dropdownObj,
                                popupWindow,
                                target,
                            ),
                        )
                        popupWindow.elevation = target.resources.getDimensionPixelOffset(R.dimen.dimen_10).toFloat()
                        // Anchors the popup directly below the target's right button.
                        popupWindow.showAsDropDown(target.rightButton)
                    } else {
                        // Reached when there are no dropdown items; the click is reported as a
                        // plain right button click with its button data.
                        target.interactionListener?.onRightButtonClicked(target.connectingLinkData?.rightButtonData)
                    }
                }
            }
            3 -> {
                run {
                    target as DatePickerType1View
                    // Takes the entry at index 1 of dateInfoData; if getSafely yields null, or
                    // that entry has no dateButton, nothing happens.
                    target.snippetData?.dateInfoData?.let { ListUtils.getSafely(1, it) }?.dateButton?.let { btn ->
                        AtomicLibUtils.providers?.apply {
                            // onDestroy is called on the provider before the tracking event is
                            // launched, and the whole block is skipped when providers is null.
                            onDestroy()
                            btn.trackingDataList?.let {
                                // The tracking event runs as a coroutine block on GlobalScope with
                                // the Default dispatcher, so it is not bound to the view's
                                // lifecycle and does not block the click.
                                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
                            }
                        }
                    }
                }
            }
            4 -> {
                run {
                    target as TooltipSnippetType4
                    target.interaction?.onTooltipSnippetType4Clicked(target.snippetData)
                }
            }
            5 -> {
                run {
                    target as AccordionSnippetType1View
                    // The expand callback fires only when accordionData is present.
                    target.accordionData?.let { data ->
                        target.interaction.onAccordionSnippetType1ExpandClicked(data)
                    }
                }
            }
            6 -> {
                run {
                    AccordionSnippetType11View.toggleExpanded(target as AccordionSnippetType11View)
                }
            }
            7 -> {
                run {
                    target as AccordionSnippetType13View
                    // Cancelling any running animator first means a quick second tap starts from
                    // the icon's current angle instead of two animators driving the rotation at
                    // once.
                    target.animator?.cancel()
                    // A null isExpanded is treated as true, so it becomes false; when currentData
                    // itself is null, no assignment happens.
                    target.currentData?.isExpanded = !(target.currentData?.isExpanded ?: true)
                    target.updateExpandedViews()
                    // Rotates from the icon's present angle to 0 when now expanded or 180 when
                    // collapsed; for example, a tap at 90 degrees that expands animates 90 to 0
                    // over 150 ms.
                    target.animator = ValueAnimator
                        .ofFloat(
                            target.iconView?.rotation ?: 0f,
                            if (target.currentData?.isExpanded ==
                                true
                            ) {
                                0f
                            } else {
                                180f
                            },
                        ).apply {
                            duration = 150
                            addUpdateListener {
                                target.iconView?.rotation = (it.animatedValue as Float)
                            }
                            start()
                        }
                }
            }
            8 -> {
                run {
                    target as AccordionSnippetType14
                    target.toggleExpanded()
                }
            }
            9 -> {
                run {
                    target as AccordionSnippetType15View
                    // The flag is flipped before the handler is called, so the handler receives
                    // data that already holds the new state.
                    target.data?.apply {
                        isExpanded = !isExpanded
                    }
                    target.interaction?.handleAccordionSnippetType15Tap(target.data)
                    // Only rotates the icon when iconView exists.
                    target.iconView?.let {
                        target.rotateIcon(it)
                    }
                }
            }
            10 -> {
                run {
                    target as AccordionSnippetType5View
                    target.toggleExpanded()
                }
            }
            11 -> {
                run {
                    target as AccordionSnippetType8View
                    // As in the date picker branch, tracking is skipped when SharedAppState.uiInitProvider is null, but
                    // the title button callback below still runs.
                    SharedAppState.uiInitProvider?.apply {
                        onDestroy()
                        target.data?.trackingDataList?.let {
                            GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
                        }
                    }
                    target.interaction?.onAccordion8TitleButtonClicked(target.data?.clickAction)
                }
            }
            12 -> {
                run {
                    target as CalculationItemView
                    target.interaction?.onCalculationItemClick(target.item)
                }
            }
            13 -> {
                run {
                    target as CartItemSnippetType1View

                    target.interaction?.onCartItemSnippetType1ButtonClicked(
                        target.currentData?.stepperData?.clickAction,
                    )
                }
            }
            14 -> {
                run {
                    target as CheckBoxSnippetType5View
                    // Only the bottom container button's click action is forwarded; a missing link
                    // anywhere in the chain passes null.
                    val btn = target.currentData?.bottomContainerData?.buttonData
                    target.interaction?.onBottomContainerButtonClicked(btn?.clickAction)
                }
            }
            15 -> {
                run {
                    target as CheckBoxSnippetType7View
                    target.interaction?.onZCheckBoxType7Clicked(target.snippetData?.clickAction)
                }
            }
            16 -> {
                run {
                    target as MultiSelectDropdownCheckboxSnippet
                    target.listener?.onAction()
                }
            }
            17 -> {
                run {
                    target as CrystalHeaderBannerView
                    target.interaction?.onCrystalHeaderBannerRightIconClicked(
                        target.data?.iconData?.clickAction ?: target.data?.actionItemData,
                    )
                }
            }
            18 -> {
                run {
                    target as MastHeadScratchCardView
                    target.interaction?.handleMastHeadScratchCardClickEvent(
                        target.currentData?.bottomButton?.clickAction,
                        target.currentData,
                    )
                }
            }
            19 -> {
                run {
                    target as CrystalSnippetViewType2
                    // With no snippet data the branch ends early and no callback is made.
                    val data = target.snippetData ?: return@run

                    target.interaction?.onCrystalSnippetV2Type2Clicked(
                        data.leftButton?.clickAction,
                    )
                }
            }
            20 -> {
                run {
                    target as FilterType1View
                    // Order is toggle first, then the interaction callback with filterData, then
                    // tracking when uiInitProvider is non-null.
                    target.toggleExpanded()
                    target.interaction?.onFilterType1Clicked(target.filterData)
                    SharedAppState.uiInitProvider?.apply {
                        onDestroy()
                        target.filterData?.trackingDataList?.let {
                            GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
                        }
                    }
                }
            }
            21 -> {
                run {
                    target as FilterType2Snippet
                    // Re-dispatches the click through the snippet view's own performClick.
                    target.performClick()
                }
            }
            22 -> {
                run {
                    target as FilterType4Snippet
                    target.toggleSelection()
                }
            }
            23 -> {
                run {
                    // This kind accepts any LinearLayout and simply triggers its own click
                    // handling.
                    target as LinearLayout
                    target.performClick()
                }
            }
            24 -> {
                run {
                    target as ExpandableFormSnippetType1
                    // Hidden forms ignore the click; a null isHidden counts as not hidden.
                    if (target.currentData?.isHidden != true) {
                        target.currentData?.let { data ->
                            data.isExpanded = data.isExpanded != true
                        }
                        // Rebinds the view with the changed data so its layout shows the flipped
                        // expanded state before the listener is told.
                        target.setData(target.currentData)
                        target.currentData?.let { target.interactionListener?.onExpandableFormSnippetType1Clicked(it) }
                    }
                }
            }
            25 -> {
                run {
                    // The sticky header has no click action of its own
                    target as StickySnippetHeaderView
                }
            }
            26 -> {
                run {
                    target as SnippetHeaderType2View
                    target.interaction?.onHeaderType2Clicked(target.currentData)
                }
            }
            27 -> {
                run {
                    target as SnippetHeaderType4V2View
                    target.interaction?.onHeaderType4Clicked(target.currentData)
                }
            }
            28 -> {
                run {
                    target as ImageCollectionSnippetType1View
                    // Passes the click action of the image nested in the right container; any null
                    // along the chain sends null.
                    target.listener?.onZImageCollectionSnippetType1ContainerClicked(
                        target.currentData?.rightContainer?.topContainer?.container2Data?.imageData?.clickAction,
                    )
                }
            }
            else -> {
                run {
                    target as ActionImageTextSnippetType4View
                    // The new value is true only when the old value was exactly false; true or
                    // null both become false, for example null to false and false to true.
                    target.currentData?.toggleData?.isSelected = target.currentData?.toggleData?.isSelected == false
                    // Passes the view itself along with its data, which already carries the
                    // toggled state.
                    target.interaction?.onSwitchClicked(
                        target,
                        target.currentData,
                    )
                }
            }
        }
    }
}
