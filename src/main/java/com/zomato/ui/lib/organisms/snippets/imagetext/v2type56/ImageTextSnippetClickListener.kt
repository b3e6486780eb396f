/*
 * Routes taps from many image-text snippet views through one View.OnClickListener. Each instance
 * holds a target object and an integer code, and onClick casts the target to the snippet type
 * paired with that code and runs that snippet's handling. Many branches forward the snippet's data
 * or click action to its interaction or listener callback, and some first send a "tap" tracking
 * event. A few change state before notifying: the carousel branch clears flags and moves the
 * pager, and the checkbox branch flips the box and copies the result into the data. One branch
 * builds a dropdown popup of radio options and shows it below the snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.widget.NestedScrollView
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyBackground
import com.zomato.ui.atomiclib.utils.resolveColorToken as color
import com.zomato.ui.atomiclib.utils.ZUtilKotlin.getItemSafely
import com.zomato.ui.atomiclib.utils.ViewUtils2.getTextHeight as getTextViewHeight
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ImageTextSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetType82View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.V3ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.ZV3ImageTextType13Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ImageTextType33View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextType53View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.V3ImageTextSnippetType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.ZV3ImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetType16View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.RadioItemClickListener as ZV3ImageTextSnippetType25ItemClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetType25View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetType30View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.ImageTextV3Type35Helper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.V3ImageTextSnippetType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.V3ImageTextSnippetType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextVideoSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ImageTextType51Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetType58View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type67.ImageTextV3Type67Item
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetType74View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextSnippetType77View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ImageTextV3Type80Snippet
import com.zomato.ui.lib.snippets.GenericSeparatorView

/**
 * The clicked view v is never read; everything comes from clickTarget. The caller must pair each
 * clickType with the matching snippet type, because every branch casts clickTarget directly and a
 * mismatched pair throws ClassCastException at tap time.
 */
class ImageTextSnippetClickListener(val clickTarget: Any?, val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Codes 0 to 28 each have their own branch. Every other value, negatives included, lands
        // in the else branch, so the target for any other code must be an
        // ImageTextV3Type80Snippet.
        when (clickType) {
            0 -> {
                (clickTarget as V2ImageTextSnippetType56View).run {
                    interaction?.v2ImageTextSnippetType56SnippetClick(data)
                }
            }
            1 -> {
                (clickTarget as V2ImageTextSnippetViewHolder).run {
                    // Both flags are cleared on snippetData itself, before the pager is moved, so
                    // anything that later reads that data sees them cleared.
                    snippetData?.isInitialized = false
                    snippetData?.carouselGalleryData?.shouldAutoScroll = false
                    // A missing itemPosition counts as 0. The pager is then asked for the page one
                    // before the position; for example, itemPosition 3 selects page 2.
                    val currentIndex = snippetData?.itemPosition ?: 0
                    (binding?.carouselView as CarouselGalleryView?)?.viewPager?.setCurrentItem(currentIndex - 1)
                }
            }
            2 -> {
                (clickTarget as ZV2ImageTextSnippetType58).run {
                    // The bottom button is reported before the callback. The report is still made,
                    // with null, when the button is missing, but the callback below runs only for
                    // a non-null button.
                    AtomicLibUtils.providers?.onDestroy()?.trackView(snippetData?.bottomContainer?.buttonData)
                    snippetData?.bottomContainer?.buttonData?.let { interaction?.v2ImageTextSnippetType58ButtonClick(it) }
                }
            }
            3 -> {
                (clickTarget as V2ImageTextSnippetView).run {
                    // The tap is tracked before the interaction is told. Both calls use the same
                    // currentData, which may be null.
                    SharedAppState.uiInitProvider?.onDestroy()?.track(currentData, "tap")
                    interaction?.onV2ImageTextSnippetDataType59Clicked(currentData)
                }
            }
            4 -> {
                val holder = clickTarget as ZV2ImageTextSnippetType65
                // The end button's click action takes precedence over the snippet's own. If both
                // are null, no callback fires, but the tap below is still tracked.
                holder.run {
                    (currentData?.bottomContainer?.endButtonData?.clickAction ?: currentData?.clickAction)?.let { interaction?.onV2ImageTextSnippetType65ButtonClicked(it, currentData) }

                    // Track the button when it carries tracking data, otherwise the snippet itself
                    val tracking: UiTrackingData? = if (currentData?.bottomContainer?.endButtonData?.trackingDataList != null) currentData?.bottomContainer?.endButtonData else currentData
                    SharedAppState.uiInitProvider?.onDestroy()?.track(tracking, "tap")
                }
            }
            5 -> {
                (clickTarget as ImageTextSnippet).run {
                    // Flips the box, so checked becomes unchecked and unchecked becomes checked.
                    // With no checkBox, the whole assignment is skipped. The new state is then
                    // copied into snippetData before the interaction and tracking calls, so both
                    // receive the updated checkbox.
                    checkBox?.isChecked = !(checkBox?.isChecked ?: true)
                    snippetData?.checkbox?.setChecked(checkBox?.isChecked)
                    interaction?.onV2Type72CheckBoxOrSnippetClicked(snippetData)
                    SharedAppState.uiInitProvider?.onDestroy()?.track(snippetData, "tap")
                }
            }
            6 -> {
                (clickTarget as V2ImageTextSnippetType82View).run {
                    listener?.onV2ImageTextSnippetType82ButtonClick(data)
                }
            }
            7 -> {
                (clickTarget as V3ImageTextSnippetType10).run {
                    // Only the right-container button's click action is passed on. It is null if
                    // any link in that chain is missing.
                    listener?.onZV3ImageTextSnippetType10Clicked(data?.rightContainerData?.button?.clickAction)
                }
            }
            8 -> {
                (clickTarget as ZV3ImageTextType13Snippet).run {
                    // The click action comes from the button's current data, not from the
                    // snippet's data.
                    interaction?.onZV3ImageTextSnippetType13ButtonClick(button?.currentData?.clickAction)
                }
            }
            9 -> {
                (clickTarget as V3ImageTextSnippetType26).run {
                    // Tracks the add icon data, then passes its click action. Both calls still
                    // happen when addIconData is null.
                    AtomicLibUtils.providers?.onDestroy()?.trackEvent(data?.addIconData, "tap")
                    interaction?.onV3ImageTextType26AddIconClick(data?.addIconData?.clickAction)
                }
            }
            10 -> {
                (clickTarget as V3ImageTextSnippetType29).run {
                    val button = data?.bottomContainer?.button
                    // The view handles the button's click action itself first. The listener then
                    // receives the whole button, which may be null.
                    handleClickAction(button?.clickAction)
                    listener?.onV3ImageTextSnippetType29BottomButtonClicked(button)
                }
            }
            11 -> {
                (clickTarget as ImageTextType33View).run {
                    // A non-null click action is passed on by itself. Otherwise the data object
                    // goes to the callback of the same name, but only under the stepper condition
                    // below.
                    if (!(data?.clickAction == null)) {
                        interaction?.onZV3ImageTextSnippetType33Click(data?.clickAction)
                    } else if (data?.stepperData?.activeState == StepperState.EnabledState) {
                        // Without a click action the tap only counts while the stepper is in its default state
                        data?.let { interaction?.onZV3ImageTextSnippetType33Click(it) }
                    }
                }
            }
            12 -> {
                (clickTarget as ZV3ImageTextType53View).run {
                    interaction?.onZV3ImageTextSnippetType53Clicked(data)
                }
            }
            13 -> {
                // The receiver of run is V3ImageTextSnippetType57 itself, not the cast view, so
                // onDishButtonClick is resolved in that scope and called on the cast target.
                V3ImageTextSnippetType57.run { (clickTarget as V3ImageTextSnippetType57).onDishButtonClick() }
            }
            14 -> {
                (clickTarget as ZV3ImageTextSnippetType1).run {

                }
            }
            15 -> {
                (clickTarget as V3ImageTextSnippetType16View).run {
                    listener?.onV3ImageTextSnippetType16ButtonClick(data)
                }
            }
            16 -> {
                (clickTarget as ZV3ImageTextSnippetType25View).apply snippet@{
                    // This return leaves onClick entirely, so without a radio dropdown object no
                    // scroll view or popup is built.
                    val data = snippetData?.interactiveSnippetData?.radioDropdownObject ?: return
                    // Scrollable content of the PopupWindow
                    val nestedScrollView = NestedScrollView(context).apply {
                        isFillViewport = true
                        setPadding(
                            0,
                            context.resources.getDimensionPixelOffset(R.dimen.size_6),
                            0,
                            context.resources.getDimensionPixelOffset(R.dimen.size_6)
                        )
                    }

                    // Row height is measured from the first option's title, using the same padding
                    // and text size 12 as the rows created below. A missing or empty options list
                    // yields a null title here.
                    val itemHeight = getTextViewHeight(getItemSafely(0, data.options)?.title, padding, 12)
                    // With up to 5 options, the popup wraps its content. With more, its height is
                    // capped at five rows and the rest scrolls; for example, an itemHeight of 40.4
                    // px gives 202 px. The final true argument makes the popup focusable.
                    val popupWindow = if ((data.options?.size ?: 0) > 5) {
                        // Fix height if there are more than 5 options
                        val fixedHeightPixels = (itemHeight * 5).toInt()
                        PopupWindow(nestedScrollView, ViewGroup.LayoutParams.WRAP_CONTENT, fixedHeightPixels, true)
                    } else {
                        PopupWindow(
                            nestedScrollView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            true
                        )
                    }

                    // Elevation lets the popup cast a shadow over the snippets beneath it.
                    popupWindow.elevation = 10F

                    // Set the content for the popup
                    val popupContent = LinearLayout(context).apply {
                        removeAllViews()
                        orientation = LinearLayout.VERTICAL
                        val defaultBackgroundColor = context.color(ColorToken.COLOR_SURFACE_PRIMARY)
                        val cornerRadius = context.resources.getDimension(R.dimen.dimen_16)
                        val strokeColor = context.resources.getColor(R.color.sushi_grey_100)
                        val strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                        // The rounded, stroked background is applied to the scroll view rather
                        // than to this layout, so it frames the whole popup.
                        applyBackground(nestedScrollView, defaultBackgroundColor, cornerRadius, strokeColor, strokeWidth)
                        // Add text items dynamically
                        data.options?.forEachIndexed { index, item ->
                            val textView = ZTextView(context).apply {
                                // Each row uses text size 12, the same size passed to the height
                                // measurement above, so the five-row cap matches the rows actually
                                // drawn.
                                setTextData(TextData3.create(12, item.title, textColorRes = R.color.sushi_grey_800))
                                setPadding(padding, padding, padding, padding)
                            }
                            addView(textView)
                            // Layout params exist only after addView, which is why the width is
                            // set here. It uses the measured width of containerView, or
                            // defaultItemWidth when containerView is null.
                            textView.layoutParams?.apply {
                                width = containerView?.measuredWidth ?: defaultItemWidth
                            }
                            // Each row's listener receives the dropdown data, its own option, this
                            // snippet view, the row and the popup. A new popup and new listeners
                            // are created on every tap.
                            textView.setOnClickListener(
                                ZV3ImageTextSnippetType25ItemClickListener(
                                    data,
                                    item,
                                    this@snippet,
                                    textView,
                                    popupWindow)
                            )

                            // Add separator except for the last item
                            if (index < (data.options?.size ?: 0) - 1) {
                                // Separators go only between rows. Three options give separators
                                // after rows 0 and 1, and none after the last row.
                                addView(
                                    GenericSeparatorView(context).apply {
                                        setData(
                                            SnippetConfigSeparatorType(
                                                type = "dashed",
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    }

                    // The list is added to the scroll view only after every row exists. The popup
                    // is then anchored as a drop-down below this snippet view.
                    nestedScrollView.addView(popupContent)

                    // Show the popup window at the specified position
                    popupWindow.showAsDropDown(this@snippet)
                }
            }
            17 -> {
                (clickTarget as V3ImageTextSnippetType30View).run {
                    // A null snippetData returns from onClick, so the left-button callback never
                    // receives null.
                    val data = snippetData ?: return
                    interaction?.onV3ImageTextSnippetType30LeftButtonClicked(data)
                }
            }
            18 -> {
                (clickTarget as V3ImageTextSnippetType32).run {
                    // A missing currentData or a missing click action returns from onClick with no
                    // callback. Both values reach the callback non-null.
                    val data = currentData ?: return
                    val clickAction = data.clickAction ?: return
                    interaction?.onV3ImageTextSnippetType32Click(clickAction, data)
                }
            }
            19 -> {
                (clickTarget as ImageTextV3Type35Helper).run {
                    interaction?.onV3ImageTextSnippetType35Clicked(currentData)
                }
            }
            20 -> {
                (clickTarget as ImageTextSnippetView).run {
                    // The callback runs only when currentData is present.
                    currentData?.let { interaction?.onV3ImageTextSnippetType38Clicked(it) }
                }
            }
            21 -> {
                (clickTarget as V3ImageTextSnippetType45).run {
                    // The tap is reported as an expansion of the third subtitle, and the whole
                    // snippetData is passed along, null included.
                    interaction?.onV3ImageTextSnippetType45Subtitle3Expanded(snippetData)
                }
            }
            22 -> {
                (clickTarget as V3ImageTextSnippetType47).run {
                    interaction?.onV3Type47Clicked(currentData?.clickAction)
                }
            }
            23 -> {
                (clickTarget as V3ImageTextVideoSnippet).run {
                    interaction?.onV3Type50Clicked(data)
                }
            }
            24 -> {
                (clickTarget as ImageTextType51Snippet).run {
                    // A snippet with a click action reports a plain click. Without one, the tap
                    // goes to the stepper callback with the whole snippetData.
                    if(snippetData?.clickAction != null)
                        interaction?.onV3Type51Clicked(snippetData?.clickAction)
                    else
                        interaction?.onMetadataInterfaceStepperTapped(snippetData)
                }
            }
            25 -> {
                (clickTarget as V3ImageTextSnippetType58View).run {
                    listener?.onZV3ImageTextSnippetType58Clicked(data)
                }
            }
            26 -> {
                (clickTarget as ImageTextV3Type67Item).run {
                    // Only the click action returned by data's getClickAction() is passed on. A
                    // null data passes null.
                    listener?.onV3ImageTextSnippetType67Click(data?.getClickAction())
                }
            }
            27 -> {
                (clickTarget as V3ImageTextSnippetType74View).run {
                    // The callback runs only when snippetData is present.
                    snippetData?.let { interaction?.onV3ImageTextSnippetType74Clicked(it) }
                }
            }
            28 -> {
                (clickTarget as V3ImageTextSnippetType77View).run {
                    interaction?.onV3ImageTextSnippetType77Clicked(data?.clickAction)
                }
            }
            else -> {
                (clickTarget as ImageTextV3Type80Snippet).run {
                    // The right-button callback receives the whole data object, which may be null.
                    interaction?.onV3ImageTextSnippetType80RightButtonClicked(data)
                }
            }
        }
    }
}
