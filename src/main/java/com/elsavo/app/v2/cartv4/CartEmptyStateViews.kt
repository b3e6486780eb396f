package com.elsavo.app.v2.cartv4

import android.view.View
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.databinding.NoOrdersBinding

/*
 * The cart page's names for the views of its empty-cart layout (bound as NoOrdersBinding): the
 * layout itself and its button.
 */

val NoOrdersBinding.container: View
    get() = root

val NoOrdersBinding.actionButton: HPTextView
    get() = refreshButton
