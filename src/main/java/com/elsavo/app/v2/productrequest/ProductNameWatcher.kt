/*
 * Handles each edit of the product-name field. It stores the name in the view model's request data
 * and republishes the Submit and Dismiss buttons, with Submit's color depending on whether the
 * name is blank. It then restarts a debounced search for similar shop products through searchJob.
 * Because of that job, only the newest text's search can publish to similarProductsData, where
 * null hides the nudge. Last, the name field resizes between 13sp and 15sp, like the description
 * field.
 */
package com.elsavo.app.v2.productrequest

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.icing.ViewHelpers
import com.elsavo.app.databinding.AddressFormBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.beans.AutoSuggestSearchPOJO
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProductNameWatcher(
    private val fragment: HPProductRequestFragment,
    private val binding: AddressFormBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(e: Editable?) {
        fragment.viewModel.apply {
            intr.requestData?.productName = e?.toString()

            val dismissCTA = CTA(
                "Dismiss",
                "#E03546",
                bgColor = "#FFFFFF",
                borderColor = "#E03546"
            )

            // Whitespace-only names count as invalid, so " " gets the same Submit color as an
            // empty field.
            val isValidProductName = !intr.requestData?.productName.isNullOrBlank()
            val btnColor = if (isValidProductName) "#E03546" else "#D6D6D6"
            val submitCTA = CTA(
                "Submit",
                "#FFFFFF",
                bgColor = btnColor,
                borderColor = btnColor
            )

            bottomCtasData.value = HPProductRequestIntr.BottomCTAsData(submitCTA, dismissCTA)

            // The old job is cancelled before the new one launches, so an older search still in
            // its delay can never overwrite the result for newer text.
            searchJob?.cancel()
            searchJob = viewModelScope.launch(launchContext) {

                // The name is read when the coroutine starts, not captured from this edit.
                val productName = intr.requestData?.productName
                // Short names clear the nudge without a query; "ab" (2 characters) stops here,
                // while "abc" continues.
                if (productName == null || productName.length < 3) {
                    similarProductsData.value = null
                    return@launch
                }

                // A showSimilar of null counts the same as false and also clears the nudge.
                if (intr.requestData?.showSimilar != true) {
                    similarProductsData.value = null
                    return@launch
                }

                // This is the debounce: another edit within 500 ms cancels this job here, before
                // the repository is called.
                delay(500)

                val response = repo.getAutoSuggestions(productName, "PRODUCT_REQUEST").also {
                    intr.suggestionsResponse  = (it.data as AutoSuggestSearchPOJO?)?.response
                }

                // A missing response or default suggestion counts as 0. For example, 1 builds "We
                // found 1 similar product in the shop", and 3 builds "We found 3 similar products
                // in the shop".
                val productsCount = intr.suggestionsResponse?.defaultSuggestion?.productCount ?: 0

                if (productsCount > 0) {
                    val text = StringBuilder()
                        .append("We found ")
                        .append(productsCount)
                        .append(" similar product")
                        .append(if (productsCount > 1) "s" else "")
                        .append(" in the shop")
                        .toString()

                    similarProductsData.value =
                        HPProductRequestIntr.SimilarProductsData(text, "View similar")
                } else {
                    similarProductsData.value = null
                    // With no matches, the nudge is hidden and whatever error the response carries
                    // is posted.
                    error.value = response.error
                }
            }
        }
        ViewHelpers.setVisibleOrGone(!e?.toString().isNullOrBlank(), binding.locationImage)
        binding.nameInput.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, if (e?.toString()
                    .isNullOrBlank()
            ) 13F else 15F
        )
    }
}
