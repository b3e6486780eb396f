/*
 * Responds to an add-to-cart attempt on a disabled cart by shaking the add-to-cart view. When the
 * loaded product details carry a disabledCartError message, it also shows that message as a toast
 * error through the fragment.
 */
package com.elsavo.app.v2.productdetailsv2

import android.view.animation.AnimationUtils
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentProductDetailsV2Binding
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.utilities.Error
import com.elsavo.app.v2.utilities.HPError

class CartShakeHandler(
    private val binding: FragmentProductDetailsV2Binding,
    private val addToCartView: HPAddToCartViewV2,
    private val fragment: HPProductDetailsV2Fragment
) : (HPAddToCartViewV2.Action) -> Unit {
    override fun invoke(action: HPAddToCartViewV2.Action) {
        val shakeAnim =
            AnimationUtils.loadAnimation(addToCartView.context, R.anim.shake)
        binding.addToCartView.startAnimation(shakeAnim)
        val vm: HPProductDetailsV2VM = fragment.viewModel

        // With no loaded data or no message, only the shake plays; the action itself is not used.
        vm.productDetailsResource.data?.disabledCartError?.let { error ->
            fragment.showError(
                HPError(
                    error = Error(
                        toast = error
                    )
                )
            )
        }
    }
}
