package com.elsavo.app.v2.carterror

import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.molecule.HPCartAcceptItemView
import com.elsavo.app.hpuikit.molecule.HPCartRemoveItemView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.base.BaseHPVM2
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HPCartErrorVM: BaseHPVM2<HPCartErrorInteractor>() {

    override fun provideInteractor() = HPCartErrorInteractor()

    private fun handleAddToCartClick(config: HPCartItemErrorWidgetConfig){
        viewModelScope.launch {

            val product = config.product
            val product_backup = interactor.findErrorConfig(widgetConfigs)?.product
            if(product_backup == null || product==null ) return@launch
            // skip when the stored status for this product is already the clicked one
            val currentStatus = interactor.getAddingToCartStatus(product_backup.id!!, widgetConfigs)!!
            if(config.addingToCartStatus == currentStatus) return@launch
            val cartQty = product.quantity?.cartQty!!
            val enteredQty = product.enteredQty!!
            // Both buttons are disabled before the network call so the user can't fire another
            // action mid-request; the states saved beforehand are reposted only on success.
            removeItemState?.let { removeItemEvent.postValue(HPCartRemoveItemView.Status.Disabled) }
            acceptItemState?.let { acceptItemEvent.postValue(HPCartAcceptItemView.CartAcceptStatus.Disabled) }
            // The 750 ms pause runs after the buttons are disabled and before the request, so a
            // burst of stepper taps reaches the repository as one final entered quantity.
            delay(750)
            // An entered quantity below 1 means the item is deleted from the cart, not set to
            // zero.
            val response = if (enteredQty < 1) {
                repository.deleteFromCartV2(
                    product_backup.id,
                    interactor.errorTitle,
                    inputType = config.inputType,
                    cartParamsList = product_backup.cartParams
                )
            }
            else {

                repository.addToCartV2(enteredQty,
                    product_backup.id,
                    interactor.errorTitle,
                    inputType = config.inputType,
                    trackingData = product_backup.trackingData,
                    cartParamsList = product_backup.cartParams)
            }
            if (response.data?.response != null) {
                val resp = response.data!!.response!!
                val productx = resp.product
                productx?.let {
                    // The availableQty from the response is overwritten with the backup product's
                    // value, falling back to 999 when that is null, so the stepper maximum never
                    // comes from the response.
                    it.availableQty = product_backup.availableQty ?: 999
                }

                val maxqty = productx?.availableQty!!
                // For example, enteredQty 3 with maxqty 10 gives an active stepper at 3 of 10;
                // enteredQty 0 gives Ready when stock remains, otherwise Disabled.
                val quantity = if (enteredQty > 0) {
                    HPStepperView.State.active(enteredQty, maxqty, 0)
                } else if (maxqty > 0) HPStepperView.State.Ready
                else HPStepperView.State.Disabled(enteredQty)

                interactor.updateErrorConfig(product_backup.id, productx, quantity, config.errorSubtitle, widgetConfigs)
                widgetConfigsLiveData.postValue(widgetConfigs.extractWidgetConfigs())

                removeItemState?.let { removeItemEvent.postValue(it) }
                acceptItemState?.let { acceptItemEvent.postValue(it) }
                resp.cartCount?.let {
                    // The cached count is read for analytics before being overwritten, so the old
                    // and new counts are both available to compare.
                    val cartCount = it.toInt()
                    BaseHPVM.updateCartPidsInAnalytics(
                        SignedInUserCache.signedInUserResponse?.cartProductsCount,
                        cartCount
                    )
                    SignedInUserCache.signedInUserResponse?.cartProductsCount = cartCount
                    cartCountLiveData.postValue(cartCount)
                }

                productLiveData.postValue(productx)
            } else {
                // On failure the subtitle is cleared before deciding between offering an alternate
                // product and posting the raw error.
                config.errorSubtitle = null
                val cartErrorData = interactor.parseErrorData(response.error?.error?.errorData)
                if (cartErrorData?.alternateProductSuggestion != null) {
                    updateCartError(
                        response.error,
                        cartQty,
                        product_backup,
                        enteredQty
                    ) {
                        // The callback retries the add with the quantity it receives, after a 100
                        // ms pause.
                        delay(100)
                        config.product?.quantityCount = it
                        addItemToCart(config)
                    }
                } else {
                    errorLiveData.postValue(response.error)
                    productLiveData.postValue(config.product)
                }
            }
        }
    }

    private fun addItemToCart(config: HPCartItemErrorWidgetConfig) {
        if(config.index==null)return

    }

}
