package com.elsavo.app.v2.productrequest

import androidx.lifecycle.Observer
import com.elsavo.app.v2.notification.utilities.RedirectionController

/**
 * The product request screen's page streams; kind picks which one: 0 the screen's texts, 1 a
 * redirection, 2 the screen is done (closed or the request was sent), which closes it.
 */
class ProductRequestObserver(
    private val fragment: HPProductRequestFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val data = value as? HPProductRequestIntr.ScreenData ?: return
                with(fragment.binding) {
                    // The layout's header_text_hptv and title_hptv, the "tell us" label and the
                    // two inputs (fields named after the layout's ids in alphabetical order).
                    clearIcon.setData(text = data.title)
                    infoIcon.setData(text = data.subtitle)
                    helpIcon.setData(text = data.productDescription)
                    nameInput.hint = data.productNameHint
                    if (!data.productName.isNullOrEmpty()) nameInput.setText(data.productName)
                    pinInput.hint = data.productSpecificsHint
                    if (!data.productSpecifics.isNullOrEmpty()) pinInput.setText(data.productSpecifics)
                }
            }
            1 -> {
                val request = value as? RedirectionController.RedirectionRequest ?: return
                RedirectionController.handleFragmentAction(fragment, request)
            }
            else -> {
                // Closed (false) or sent (true): either way the screen is done.
                if (value != null) fragment.activity?.finish()
            }
        }
    }
}
