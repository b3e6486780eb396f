/*
 * Builds the promo screens' view models. It hands each the single PromosRepository this factory
 * holds, and gives the OTP repository only to PreviewViewModel and PromoVerificationViewModel.
 * Both repositories are lazy, so neither is built until a created view model needs it, and one
 * factory builds each at most once. create matches classes in a fixed order and throws for any
 * class it does not list.
 */
package com.application.services.partner.promos.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.MerchantApp
import com.application.services.partner.promos.repos.PromosRepository
import com.application.services.partner.promos.repos.PromosViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationApi
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.zomato.commons.network.retrofit.RetrofitHelper

class PromoViewModelFactory constructor(mApplication: Context) : ViewModelProvider.NewInstanceFactory() {
    @get:JvmName("promosRepositoryValue") // the lazy getter must not share getPromosRepository()'s JVM name
    private val promosRepository by lazy {
        (mApplication.applicationContext as MerchantApp).run {
            PromosViewModel(this).repository
        }
    }
    private val otpRepository: Lazy<GenericOtpVerificationRepo> =
        lazy {
            GenericOtpVerificationRepo(
                RetrofitHelper.createService(GenericOtpVerificationApi::class.java, "Zomato-Android-Merchant"),
            )
        }

    /**
     * Returns the same lazily built repository the created view models receive.
     */
    fun getPromosRepository(): PromosRepository = promosRepository

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // isAssignableFrom also matches supertypes, and the first branch wins. For example,
            // asking for ViewModel::class.java yields a PromoIntroViewModel, so the branch order
            // matters.
            modelClass.isAssignableFrom(PromoIntroViewModel::class.java) -> {
                PromoIntroViewModel(promosRepository)
            }
            modelClass.isAssignableFrom(CreatePromosViewModel::class.java) -> {
                CreatePromosViewModel(promosRepository)
            }
            modelClass.isAssignableFrom(FaqPromoVM::class.java) -> {
                FaqPromoVM(promosRepository)
            }
            modelClass.isAssignableFrom(CampaignContractViewModel::class.java) -> {
                CampaignContractViewModel(promosRepository)
            }
            modelClass.isAssignableFrom(DeliveryPromoVM::class.java) -> {
                DeliveryPromoVM(promosRepository)
            }
            modelClass.isAssignableFrom(PreviewViewModel::class.java) -> {
                PreviewViewModel(promosRepository, otpRepository.value)
            }
            modelClass.isAssignableFrom(PromoSharedViewModel::class.java) -> {
                PromoSharedViewModel()
            }
            modelClass.isAssignableFrom(PromoHistoryVM::class.java) -> {
                PromoHistoryVM(promosRepository)
            }
            modelClass.isAssignableFrom(MenuItemSelectionViewModel::class.java) -> {
                MenuItemSelectionViewModel()
            }
            modelClass.isAssignableFrom(PromoTypeViewModel::class.java) -> {
                PromoTypeViewModel(promosRepository)
            }
            modelClass.isAssignableFrom(PromoVerificationViewModel::class.java) -> {
                PromoVerificationViewModel(promosRepository, otpRepository.value)
            }
            else -> null
        }.run {
            // An unmatched class throws IllegalArgumentException("Unknown ViewModel class"). A
            // match is cast unchecked to T.
            requireNotNull(this) { "Unknown ViewModel class" } as T
        }
}
