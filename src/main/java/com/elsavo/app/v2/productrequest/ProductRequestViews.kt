package com.elsavo.app.v2.productrequest

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AddressFormBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView

/*
 * The product request screen's views by the names HPProductRequestFragment and its watchers use,
 * on the slots of AddressFormBinding (its fields follow the layout's ids in alphabetical order:
 * locationIcon = similar_product_view_similar_hitv, footerLayout = submitCl, pinInput = tell_us_acet).
 */

/** "View similar" on the similar-products nudge: opens the search for the typed name. */
val AddressFormBinding.searchButton: HPIconTextView
    get() = locationIcon

/** The submit button's container. */
val AddressFormBinding.confirmButton: ConstraintLayout
    get() = footerLayout

/** The "tell us more" description field. */
val AddressFormBinding.descriptionInput: AppCompatEditText
    get() = pinInput
