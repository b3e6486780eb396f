package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

import android.view.View
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonViewType3
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6View
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3View
import com.zomato.ui.lib.organisms.snippets.video.customViews.VideoTextSnippetView
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType12
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Click listener shared by several snippet views; [clickType] selects which view [target] is and
 * which of its parts was tapped.
 */
class MultiTypeClickListener(val target: Any?, val clickType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            1 -> {
                // text box right icon
                with(target as TextBoxSnippet) {
                    currentData?.rightIconData?.clickAction?.let { actionListener?.handleClickAction(it) }
                }
            }
            2 -> {
                // text button type 3 button
                with(target as TextButtonViewType3) {
                    interaction?.onTextButtonType3ButtonClicked(currentData?.buttonData?.clickAction)
                }
            }
            3 -> {
                // text button type 6 left button
                with(target as TextButtonSnippetType6View) {
                    val leftButtonData = snippetData?.bottomContainer?.leftButtonData
                    // The tap is tracked off the main thread; TapTrackingEvent sends nothing when
                    // the app has no tracker.
                    leftButtonData?.trackingDataList?.let {
                        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
                    }
                    interaction?.onZTextButtonSnippetType6LeftButtonClicked(leftButtonData?.clickAction)
                }
            }
            11 -> {
                // tips type 3 title: its suffix icon's action
                with(target as TipsSnippetType3View) {
                    interaction?.onTipsSnippetType3SuffixIconClicked(snippetData?.topContainerData?.titleData?.iconEnd?.clickAction)
                }
            }
            12 -> {
                // video text snippet restaurant card
                with(target as VideoTextSnippetView) {
                    snippetData?.restaurant?.clickAction?.let { listener?.onButtonClicked(it) }
                }
            }
            else -> {
                // selective controls mute button
                with(target as ZVideoSelectiveControlsType12) {
                    viewModel?.onSoundClicked()
                }
            }
        }
    }
}
