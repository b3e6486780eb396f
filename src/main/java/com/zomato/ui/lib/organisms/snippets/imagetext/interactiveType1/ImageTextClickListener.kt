/*
 * Routes one click to one of many snippet views, picked by the integer clickType given at
 * construction. Each case casts target to the view class it expects and passes that view's bound
 * data to its interaction callback. Most cases are a single null-safe call. A few do more first:
 * clickType 2 builds and shows a radio-option popup, 3 debounces and plays haptic feedback, 8 and
 * 26 change the bound data, and 13 and 24 call onDestroy on a shared provider and emit "tap"
 * tracking events in the background. The cast depends only on clickType, so a target that does not
 * match its clickType throws ClassCastException on click.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.application.services.partner.R
import com.application.services.partner.atomic.emitEventsToPlugins
import com.zomato.sushilib.molecules.inputfields.RadioButtonView
import com.zomato.sushilib.molecules.inputfields.RadioGroupView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetType2View
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4.DropdownSelectListener as DropdownOptionCheckedListener
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4.InteractiveSnippetType4View
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetType16View
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetViewType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetType2View
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23View
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetType25View
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetType27View
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextType32Container
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextType33Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextType39View
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetViewType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetType45View
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetType5View
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetType9View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetType27View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.ZV2ImageTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ImageTextType10Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetViewType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetType19View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.ImageTextSnippetType23View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetType30View as ImageTextV2Type30Container
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type43.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetView as V2ImageTextSnippetView52
import com.zomato.ui.lib.utils.ViewUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * target and clickType are fixed together at construction. The clicked view passed to onClick is
 * used only for haptic feedback when clickType is 3. Any clickType outside 0 to 28, negative ones
 * included, reaches the else case and is treated as the type-52 view.
 */
class ImageTextClickListener(val target: ViewGroup, val clickType: Int) : View.OnClickListener {

    /**
     * The case is chosen by clickType alone, not by which view was clicked. Null data or a null
     * interaction in a case skips that case's callback but never throws.
     */
    override fun onClick(view: View) {
        when (clickType) {
            // Hands the click straight to the type-1 view without passing any data.
            0 -> {
                (target as InteractiveSnippetType1View).onHeadRadioClicked()
            }

            // Passes target.snippetData even when it is null; only a null interaction skips the
            // call.
            1 -> {
                (target as InteractiveSnippetType2View).interaction?.onInteractiveSnippetType2Clicked(target.snippetData)
            }

            // Opens the dropdown popup. Nothing is built or shown when data, rightContainer or
            // radioDropdownObject is null. Every click builds a new view tree and a new popup from
            // the current data.
            2 -> {
                val itemView = target as InteractiveSnippetType4View
                val snippetData = itemView.data?.rightContainer?.radioDropdownObject
                snippetData?.let {
                    // The scroll view is the popup's content root, so lists taller than the popup
                    // height chosen below scroll inside it. isFillViewport stretches short content
                    // to fill the popup.
                    val scrollView = NestedScrollView(itemView.context).apply {
                        isFillViewport = true
                        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                        setPadding(0,
                            context.resources.getDimensionPixelOffset(R.dimen.size_6),
                            0,
                            context.resources.getDimensionPixelOffset(R.dimen.size_6))
                    }
                    val container = LinearLayout(itemView.context).apply {
                        orientation = LinearLayout.VERTICAL
                        removeAllViews()
                    }
                    // The rounded surface and moderate border go on the scroll view, so they frame
                    // the whole popup, title and options together.
                    AtomicViewUtils.setRoundedStrokeBackground(
                        scrollView,
                        AtomicViewUtils.getColorFromToken(itemView.context, ColorToken.COLOR_SURFACE_PRIMARY),
                        itemView.context.resources.getDimension(R.dimen.dimen_16),
                        AtomicViewUtils.getColorFromToken(itemView.context, ColorToken.COLOR_BORDER_MODERATE),
                        itemView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                    )

                    // The title view is created with style 13 and added to the container even when
                    // the title is null.
                    val text = StaticTextView(itemView.context)
                    StaticViewBinder.setTextData(
                        text,
                        StyledTextData.create(
                            13,
                            snippetData.title
                        )
                    )
                    // Horizontal padding of itemPadding on the title matches the padding given to
                    // each radio button, so the title and option text share a left edge.
                    text.apply {
                        AtomicViewUtils.setMargins(this, left, top, right, bottom)
                        setPadding(itemView.itemPadding, 0, itemView.itemPadding, 0)
                    }
                    // With a title, the top padding is containerPadding. Without one, only femto
                    // spacing sits above the first option. Right padding is femto spacing and
                    // bottom padding is 0 in both cases.
                    if (snippetData.title != null) {
                        container.apply {
                            setPadding(
                                itemView.containerPadding, itemView.containerPadding,
                                AtomicViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto, itemView.context),
                                0
                            )
                        }
                    } else {
                        container.apply {
                            setPadding(
                                itemView.containerPadding, AtomicViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto, itemView.context),
                                AtomicViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto, itemView.context),
                                0
                            )
                        }
                    }
                    container.addView(text)
                    // The group is filled in option order. Each button's id is set to its index,
                    // so a checked id equals that option's position in snippetData.options.
                    val radioGroup = RadioGroupView(itemView.context)
                    // A null entry in options still adds a button, with null text, unchecked, in
                    // the tertiary text color.
                    snippetData.options?.forEachIndexed {
                        index, radioItem ->
                        radioGroup.addView(
                            RadioButtonView(itemView.context, isRadio = true).apply {
                                AtomicViewUtils.updateMargins(
                                    primaryTextView,
                                    top = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano_negative),
                                    end = itemView.itemPadding
                                )
                                AtomicViewUtils.setMargins(this, left, top, right, bottom)
                                textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                                // The color falls back to the tertiary text token when the option
                                // title has no color or it cannot be resolved.
                                defaultColor =
                                    AtomicViewUtils.resolveColorData(context, radioItem?.title?.color)
                                        ?: AtomicViewUtils.getColorFromToken(context, ColorToken.COLOR_TEXT_TERTIARY)
                                setPadding(
                                    itemView.itemPadding,
                                    itemView.itemPadding,
                                    itemView.itemPadding,
                                    itemView.itemPadding
                                )
                                primaryText = radioItem?.title?.text
                                // isSelected and isChecked both come from the option's isSelected,
                                // so a preselected option shows as checked when the popup opens.
                                isSelected = radioItem?.isSelected ?: false
                                isChecked = radioItem?.isSelected ?: false
                                id = index
                            }
                        )
                    }
                    // The row height is measured from the first option's title with itemPadding
                    // and 22. It is used only when there are more than 5 options; then the popup
                    // is height times 10 tall. For example, a height of 48 px gives a 480 px popup
                    // whose extra rows scroll. With 5 or fewer options, or null options (counted
                    // as 0), the popup wraps its content.
                    val height = AtomicViewUtils.getTextHeight(
                        getOrNull(
                            0,
                            snippetData.options
                        )?.title,
                        itemView.itemPadding,
                        22
                    )
                    // Final tree: the scroll view holds the container, which holds the title and
                    // then the radio group.
                    container.addView(radioGroup)
                    scrollView.addView(container)
                    // Initialize the pop-up menu
                    val popupWindow =
                        if (snippetData.options?.size ?: 0 > 5) PopupWindow(
                            scrollView,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            (height * 10).toInt(),
                            true
                        ) else PopupWindow(
                            scrollView,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            true
                        )
                    // The listener receives the group, the view, the dropdown data and the popup
                    // itself, so selection handling can reach all of them. It is attached after
                    // the buttons are checked, so preselection does not trigger it.
                    radioGroup.setOnCheckedChangeListener(
                        DropdownOptionCheckedListener(radioGroup, itemView, snippetData, popupWindow)
                    )
                    // Elevation is 0 in a dark theme and 10 otherwise.
                    popupWindow.elevation = if (ThemeUtils.isDarkTheme()) {
                        0f
                    } else {
                        10f
                    }
                    // The popup is created focusable (last constructor argument true) and shown
                    // below the view's anchorView.
                    popupWindow.showAsDropDown(itemView.anchorView)
                }
            }

            // Debounces the tag, gives haptic feedback on the clicked view, calls the tag
            // callback, then posts a runnable to the tag view's queue. The runnable runs only
            // after this click handler returns.
            3 -> {
                val itemView = target as TagLayoutType6View
                itemView.tagView.apply {
                    ViewUtils.debounce(this)
                }
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                itemView.interaction?.onZTagLayout6Clicked(itemView.tagLayoutData)
                itemView.tagView.post(com.facebook.internal.ImageAnimationRepeater(itemView, 26))
            }

            // The type-11 callback receives snippetData even when it is null.
            4 -> {
                (target as ImageTextSnippetView).interaction?.onImageTextSnippetType11Click(target.snippetData)
            }

            // The local copies read interaction and snippetData once. The callback runs only when
            // both are non-null, unlike most cases, which pass nullable data.
            5 -> {
                target as ImageTextSnippetType16View
                target.apply {
                    val clickCallback = interaction
                    val snippetData = snippetData
                    if (snippetData != null && clickCallback != null) {
                        clickCallback.onImageTextType16Click(snippetData)
                    }
                }
            }

            // Forwards the overlay-image click with snippetData, which may be null.
            6 -> {
                (target as ImageTextSnippetViewType18).interaction?.onImageTextType18OverlayImageClick(target.snippetData)
            }

            // The cast makes target smart-cast inside apply, so data and interaction belong to the
            // type-2 view.
            7 -> {
                target as ImageTextSnippetType2View
                target.apply {
                    interaction?.onImageTextType2Click(data)
                }
            }

            // If the click action's actionData is a DeeplinkActionData, its requestCode is set to
            // 103 on the bound object. The change stays in the data for later clicks and for
            // whoever reads it in the callback.
            8 -> {
                (target as ImageTextSnippetDataType23View).snippetData?.clickAction?.run {
                    val data = actionData
                    if (data is DeeplinkActionData) {
                        data.apply {
                            requestCode = 103
                        }
                    }
                }
                // The callback runs whether or not a click action existed, after any requestCode
                // change.
                target.interaction?.onImageTextType23Click(target.snippetData)
            }

            // Forwards data, which may be null, to the type-25 callback.
            9 -> {
                target as ImageTextSnippetType25View
                target.apply {
                    interaction?.onImageTextType25Click(data)
                }
            }

            // This view exposes its callback as clickListener, not interaction.
            10 -> {
                (target as ImageTextSnippetType27View).clickListener?.onType27ItemClicked(target.snippetData)
            }

            // Forwards the container's data to the type-32 callback.
            11 -> {
                (target as ImageTextType32Container).apply {
                    interaction?.onSnippetType32Clicked(data)
                }
            }

            // The cross-button callback runs only when currentData is non-null.
            12 -> {
                (target as ImageTextType33Snippet).apply {
                    currentData?.let {
                        interaction?.onImageTextSnippetType33CrossButtonClicked(it)
                    }
                }
            }

            // If the shared provider is set, its onDestroy is called first. Then the primary
            // toggle's tracking list is emitted as "tap" in GlobalScope on Dispatchers.Default.
            // The emit is not awaited, so the right-button callback may run before it finishes.
            13 -> {
                target as ImageTextType39View
                val audioService = com.facebook.internal.security.SharedAppState.uiInitProvider
                if (audioService != null) {
                    audioService.onDestroy()
                    val trackingDataList = target.boundData?.primaryToggle?.trackingDataList
                    if (trackingDataList != null) {
                        GlobalScope.launch(Dispatchers.Default) {
                            emitEventsToPlugins(trackingDataList, "tap", null)
                        }
                    }
                }
                // The callback runs even when the provider is null. It receives the bound data and
                // a new ApiCallActionListener built on this view.
                target.interaction?.onType39RightButtonClicked(
                    target.boundData,
                    ImageTextType39View.ApiCallActionListener(target)
                )
            }

            // Forwards snippetData, which may be null, to the type-41 callback.
            14 -> {
                (target as ImageTextSnippetViewType41).interaction?.onImageTextType41Click(target.snippetData)
            }

            // Nothing is sent when data is null.
            15 -> {
                target as ImageTextSnippetType45View
                target.apply {
                    data?.let { interaction?.onInteraction(it) }
                }
            }

            // Forwards snippetData, which may be null, to the type-5 callback.
            16 -> {
                (target as ImageTextSnippetType5View).interaction?.onImageTextType5Click(target.snippetData)
            }

            // Forwards data, which may be null, to the type-9 callback.
            17 -> {
                target as ImageTextSnippetType9View
                target.apply {
                    interaction?.onImageTextType9Click(data)
                }
            }

            // The callback runs whenever interaction is set. A null snippetData makes both
            // arguments null.
            18 -> {
                target as V2ImageTextSnippetType27View
                target.apply {
                    val clickCallback = interaction
                    val snippetData = snippetData
                    if (clickCallback != null) {
                        clickCallback.handleZV2ImageTextSnippetType27ViewClick(
                            snippetData?.actionItemData,
                            snippetData
                        )
                    }
                }
            }

            // Forwards the type-84 data, which may be null.
            19 -> {
                (target as V2TitleSubtitleSnippetView).run {
                    interactionListener?.onV2TitleSubtitleSnippetType84Interacted(
                        snippetType84Data
                    )
                }
            }

            // Forwards the v2 type-2 data, which may be null.
            20 -> {
                (target as ZV2ImageTextSnippetType2).run {
                    interaction?.onImageTextType2V2Click(data)
                }
            }

            // Sends currentData for the right action 2 click; it may be null.
            21 -> {
                (target as ImageTextType10Snippet).apply {
                    interaction?.onV2ImageTextType10RightAction2Click(currentData)
                }
            }

            // Forwards snippetData for the action click.
            22 -> {
                (target as V2ImageTextSnippetViewType15).apply {
                    interaction?.onImageTextType15V2ActionClick(snippetData)
                }
            }

            // The view itself is passed with its data, so the callback can act on this view
            // instance.
            23 -> {
                (target as V2ImageTextSnippetType19View).let {
                    it.interaction?.onZV2ImageTextSnippetType19Clicked(
                        it.snippetData,
                        it
                    )
                }
            }

            // Same order as clickType 13: onDestroy and a background "tap" emit of currentData's
            // tracking list when the provider is set. The click callback then always runs, with
            // callDecrement false.
            24 -> {
                (target as ImageTextSnippetType23View).apply {
                    val audioService = com.facebook.internal.security.SharedAppState.uiInitProvider
                    if (audioService != null) {
                        audioService.onDestroy()
                        val trackingDataList = currentData?.trackingDataList
                        if (trackingDataList != null) {
                            GlobalScope.launch(Dispatchers.Default) {
                                emitEventsToPlugins(trackingDataList, "tap", null)
                            }
                        }
                    }

                    interaction?.onV2ImageTextSnippetType23Clicked(
                        data = currentData,
                        callDecrement = false
                    )
                }
            }

            // Passes only the button's click action, which is null if any link in the chain is
            // null.
            25 -> {
                (target as ImageTextV2Type30Container).apply {
                    interaction?.onV2ImageTextSnippetType30ButtonClicked(
                        data?.buttonData?.clickAction
                    )
                }
            }

            // Acts only when data exists and is not yet selected, so clicks after a selection do
            // nothing. The flag becomes true only if isSelectable is true and the button's click
            // action has actionData. Example: isSelectable true with actionData present gives
            // true, so the indicator is shown; isSelectable null gives false, so the indicator is
            // hidden.
            26 -> {
                (target as ImageTextSnippetType32View).apply {
                    val data = snippetData
                    if (data != null && !data.isActionSelected) {
                        data.isActionSelected = if (data.isSelectable == true) {
                            snippetData?.button?.clickAction?.actionData != null
                                    && snippetData?.isActionSelected == false
                        } else {
                            false
                        }
                        // The callback runs after the flag is updated, so it sees the new
                        // selection state.
                        interaction?.onImageTextSnippetDataType32ActionButtonClicked(snippetData!!)
                        // A missing snippet data leaves the indicator visible
                        if (snippetData?.isActionSelected ?: true) {
                            selectionIndicator.visibility = View.VISIBLE
                        } else {
                            selectionIndicator.visibility = View.GONE
                        }
                    }
                }
            }

            // Passes both the button data and its click action, so the callback gets the action
            // without reading it from the button.
            27 -> {
                (target as ZV2ImageTextSnippetType40).apply {
                    // button1 (bound from bottomData.button1Data): its click action and the button
                    // itself are both passed; either is null when a link in the chain is null.
                    interaction?.onZV2ImageTextSnippetType40ButtonClicked(
                        currentData?.bottomData?.button1Data?.clickAction,
                        currentData?.bottomData?.button1Data
                    )
                }
            }

            // Passes only the type-43 data's click action, which may be null.
            28 -> {
                (target as V2ImageTextSnippetView).run {
                    interaction?.onV2ImageTextSnippetType43Clicked(data?.clickAction)
                }
            }

            else -> {
                (target as V2ImageTextSnippetView52).apply {
                    // The default case: any unlisted clickType expects the type-52 view and passes
                    // its click action.
                    interaction?.onZV2ImageTextType52Click(data?.clickAction)
                }
            }
        }
    }
}
