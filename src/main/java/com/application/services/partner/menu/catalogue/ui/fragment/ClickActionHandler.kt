/*
 * Routes list clicks from EditCatalogueFragment by the type of the clicked item, which is the
 * triple's first element, and uses the third element as a click tag. Tag rows pass their click
 * action to the fragment. Radio and checkbox rows start a selection coroutine on
 * Dispatchers.Default in the view lifecycle's scope. Text rows either open a deeplink or pass on a
 * tag action.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.menu.home.network.response.TagData2
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.parseUriSafe
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class ClickActionHandler(private val fragment: EditCatalogueFragment) :
    (Triple<ListItem?, Int, String?>) -> Unit {
    override fun invoke(clickData: Triple<ListItem?, Int, String?>) {
        when (val data = clickData.first) {
            is TwoTextHorizontalData -> {
                // Only extra data of type TagData2 is acted on; any other extra data does nothing.
                when (val extra = data.extraData) {
                    is TagData2 -> {
                        fragment.handleClickAction(extra.clickAction)
                    }

                    else -> {

                    }
                }
            }

            is TextWithRightRadioModel -> {
                fragment.run {
                    // The launch is tied to the fragment's view lifecycle, so the coroutine is
                    // cancelled when that view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                        selectRadioItemCoroutine(
                            fragment,
                            data
                        )
                    }
                }
            }

            is TextWithRightCheckboxModel -> {
                fragment.run {
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                        selectItemCoroutine(
                            fragment,
                            data
                        )
                    }
                }
            }

            is TextData -> {
                // A "subtitle_click" tag opens the payload's deeplink, and only when the action
                // label is "deeplink". Any other tag, including a null one, treats the payload as
                // a TagData2 and forwards its click action.
                when (clickData.third) {
                    "subtitle_click" -> {
                        (data.payload as? ZMTextConfig)?.let {
                            val action = it.clickAction
                            if (action != null && action.label == "deeplink") {
                                // A missing deeplink or url passes a null uri here.
                                fragment.handleDeepLink(
                                    action.deeplink?.url?.parseUriSafe(), null
                                )
                            }
                        }
                    }

                    else -> {
                        (data.payload as? TagData2)?.let {
                            fragment.handleClickAction(it.clickAction)
                        }
                    }
                }

            }

        }

    }
}
