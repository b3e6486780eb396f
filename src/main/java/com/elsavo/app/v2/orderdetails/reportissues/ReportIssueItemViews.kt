package com.elsavo.app.v2.orderdetails.reportissues

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.databinding.AddressFormBinding
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.atom.HPTextInputLayout

/*
 * The report item screen's names (HPReportIssuesItemFragment, NpsChangeObserver 7) for the views of
 * the layout it inflates through AddressFormBinding (fragment_hp_product_request): the back image,
 * the product request's similar-products block (hidden here), the "tell us" field as the
 * description, and the report views added to that layout under the report item's ids (the reason
 * field and its layout, the photos grid, the next button, the chat block).
 */

val AddressFormBinding.backButton: HPImageView get() = root.findViewById(R.id.back_hiv)
val AddressFormBinding.addressLayout: View get() = root.findViewById(R.id.similar_product_cl)
val AddressFormBinding.addressInput: AppCompatEditText get() = pinInput
val AddressFormBinding.noteLayout: HPTextInputLayout get() = root.findViewById(R.id.reasonToReturnHtil)
val AddressFormBinding.noteInput: EditText get() = root.findViewById(R.id.reasonToReturnEt)
val AddressFormBinding.suggestionsList: RecyclerView get() = root.findViewById(R.id.imagesRv)
val AddressFormBinding.addressContainer: ConstraintLayout get() = root.findViewById(R.id.nextCl)
val AddressFormBinding.formContainer: ConstraintLayout get() = root.findViewById(R.id.chat_button_container)

/** A plain field is its own edit text (the screen reads its inputs as text input layouts do). */
val EditText.editText: EditText get() = this
