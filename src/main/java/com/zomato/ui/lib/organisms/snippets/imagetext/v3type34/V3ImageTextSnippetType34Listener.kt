/*
 * Declares the callbacks a host implements to hear from the type 34 snippet: clicks on the
 * snippet, its switch items, buttons, right icon, tooltip and bottom container items, plus
 * checkbox changes. Most pass the snippet data as nullable, but the bottom container item click
 * passes a non-null item and id.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

interface V3ImageTextSnippetType34Listener {
    fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?)
    fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItemData?, id: String?)
    fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?)
    fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?)
    fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?)
    fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?)
    fun onV3ImageTextSnippetType34CheckboxChecked(checkboxChecked: Boolean, data: V3ImageTextSnippetType34Data?)
    fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?)
    fun onV3ImageTextSnippetType34BottomContainerItemClicked(item: V3Type34BottomContainerItemData, id: String)
    /**
     * This and setShownPureVegFleetCheckboxAnimation let the host, rather than the view, keep
     * whether the checkbox animation has been shown.
     */
    fun haveShownPureVegFleetCheckboxAnimation(): Boolean
    fun setShownPureVegFleetCheckboxAnimation(shown: Boolean)
    fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(item: V3Type34BottomContainerItemData?, id: String?)

    /**
     * The checkbox lottie failed to load (the view then shows the plain checkbox); hosts that log
     * such failures override this.
     */
    fun onErrorWhileLoadingPureVegFleetSnippetLottieData(message: String?, data: V3ImageTextSnippetType34Data?, throwable: Throwable?) {}
}
