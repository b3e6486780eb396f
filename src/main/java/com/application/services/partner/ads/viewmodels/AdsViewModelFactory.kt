/*
 * Builds the ads screens' view models on request from the class that the framework asks for.
 * Dependencies are held in lazy properties, so only those that a requested view model needs are
 * created, each once per factory. The repository, markdown parser, deserializers, most curators
 * and the OTP repository are shared by every view model that this factory instance creates. create
 * tries the classes in a fixed order and throws when none matches.
 */
package com.application.services.partner.ads.viewmodels

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.curator.AdsCreateInfoCurator
import com.application.services.partner.ads.curator.AdsCurator
import com.application.services.partner.ads.curator.AdsRenewBillingCurator
import com.application.services.partner.ads.curator.AdsRenewSnippetDeserializer
import com.application.services.partner.ads.curator.AdsSnippetDeserializer
import com.application.services.partner.ads.repos.AdsRepository
import com.application.services.partner.ads.repos.AdsViewModel
import com.application.services.partner.ads.screens.videoads.billing.VideoAdsBillingSnippetCurator
import com.application.services.partner.ads.screens.videoads.billing.VideoAdsBillingState
import com.application.services.partner.ads.screens.videoads.billing.VideoAdsBillingViewModel
import com.application.services.partner.ads.screens.videoads.budget.BudgetViewState
import com.application.services.partner.ads.screens.videoads.budget.VideoAdsBudgetSnippetCurator
import com.application.services.partner.ads.screens.videoads.budget.VideoAdsBudgetUseCases
import com.application.services.partner.ads.screens.videoads.budget.VideoAdsBudgetViewModel
import com.application.services.partner.ads.screens.videoads.preview.VideoAdsPreviewViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationApi
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.utils.markdown.MarkdownParser
import com.zomato.commons.network.retrofit.RetrofitHelper

class AdsViewModelFactory(mApplication: Context) : ViewModelProvider.NewInstanceFactory() {
    companion object {
        private const val DEFAULT_FLAG = 0
    }

    /**
     * Resolved on first use through the application context. If that context is not a MerchantApp,
     * the cast throws ClassCastException at that point and not when the factory is built.
     */
    private val repositoryLazy = lazy {
        (mApplication.applicationContext as MerchantApp).let {
            AdsViewModel(it).adsRepositoryLazy.value
        }
    }

    /**
     * Every read after the first returns the same repository instance.
     */
    private val repository: AdsRepository
        get() = repositoryLazy.value

    /**
     * One parser serves every curator and view model built by this factory.
     */
    private val markdownParserLazy = lazy {
        MarkdownParser()
    }

    private val markdownParser: MarkdownParser
        get() = markdownParserLazy.value

    /**
     * Each curator gets its own SnippetCuratorHelper but shares the markdown parser.
     */
    private val renewCuratorLazy = lazy {
        AdsRenewBillingCurator(markdownParser, SnippetCuratorHelper())
    }

    private val renewDeserializerLazy = lazy {
        AdsRenewSnippetDeserializer()
    }

    private val snippetDeserializerLazy = lazy {
        AdsSnippetDeserializer()
    }

    private val infoCuratorLazy = lazy {
        AdsCreateInfoCurator(markdownParser, SnippetCuratorHelper())
    }

    private val budgetCuratorLazy = lazy {
        VideoAdsBudgetSnippetCurator(markdownParser, SnippetCuratorHelper())
    }

    private val budgetHelperLazy = lazy {
        VideoAdsBudgetUseCases(markdownParser)
    }
    private val billingCuratorLazy = lazy {
        VideoAdsBillingSnippetCurator(markdownParser, SnippetCuratorHelper())
    }

    /**
     * Branches are tried in order, and the first one whose class can be assigned to modelClass
     * wins. A request for a supertype shared by several listed classes therefore gets whichever of
     * them comes first.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var any: Any? = null

        when {
            modelClass.isAssignableFrom(AdsSharedViewModel::class.java) -> {
                // This view model shares the same OTP repository instance as the campaign details
                // and video ads billing view models.
                any = AdsSharedViewModel(repository, otpRepoLazy.value)
            }

            modelClass.isAssignableFrom(AdsCampaignHomeViewModel::class.java) -> {
                // Unlike the lazily held curators, a new AdsCurator is built on every request.
                any = AdsCampaignHomeViewModel(
                    repository,
                    AdsCurator(markdownParser, SnippetCuratorHelper())
                )
            }

            modelClass.isAssignableFrom(AdsCampaignDetailsViewModel::class.java) -> {
                any = AdsCampaignDetailsViewModel(repository, otpRepoLazy.value)
            }

            modelClass.isAssignableFrom(AdsHistoryViewModel::class.java) -> {
                any = AdsHistoryViewModel(repository)
            }

            modelClass.isAssignableFrom(AdsFaqViewModel::class.java) -> {
                any = AdsFaqViewModel(repository)
            }

            modelClass.isAssignableFrom(AdsInfoViewModel::class.java) -> {
                // The info curator and snippet deserializer are created on the first such request
                // and then reused.
                any = AdsInfoViewModel(repository, infoCuratorLazy.value, snippetDeserializerLazy.value)
            }

            modelClass.isAssignableFrom(AdsCreateBudgetVM::class.java) -> {
                any = AdsCreateBudgetVM(repository, markdownParser)
            }

            modelClass.isAssignableFrom(AdsCreateBillingViewModel::class.java) -> {
                any = AdsCreateBillingViewModel(repository, markdownParser = markdownParser)
            }

            modelClass.isAssignableFrom(AdsPreviewViewModel::class.java) -> {
                any = AdsPreviewViewModel(repository)
            }

            modelClass.isAssignableFrom(AdsCampaignContractViewModel::class.java) -> {
                any = AdsCampaignContractViewModel(repository)
            }

            modelClass.isAssignableFrom(AdsContractGuidelineViewModel::class.java) -> {
                any = AdsContractGuidelineViewModel(repository)
            }

            modelClass.isAssignableFrom(AdsTimerViewModel::class.java) -> {
                any = AdsTimerViewModel(repository)
            }

            modelClass.isAssignableFrom(AdsCreateStatusViewModel::class.java) -> {
                any = AdsCreateStatusViewModel(repository)
            }

            modelClass.isAssignableFrom(AdsRenewBillingViewModel::class.java) -> {
                any = AdsRenewBillingViewModel(
                    repository,
                    renewCuratorLazy.value,
                    renewDeserializerLazy.value
                )
            }

            modelClass.isAssignableFrom(VideoAdsBudgetViewModel::class.java) -> {
                // Every new instance starts from a fresh BudgetViewState, so no state carries over
                // between view models. The snippet deserializer is the same instance handed to the
                // info and billing view models.
                any = VideoAdsBudgetViewModel(
                    repository,
                    snippetDeserializerLazy.value,
                    budgetCuratorLazy.value,
                    budgetHelperLazy.value,
                    BudgetViewState(emptyList(), false, null, "", null, null, null),
                )
            }

            modelClass.isAssignableFrom(VideoAdsPreviewViewModel::class.java) -> {
                // This view model needs no dependencies.
                any = VideoAdsPreviewViewModel()
            }

            modelClass.isAssignableFrom(VideoAdsBillingViewModel::class.java) -> {
                // Like the budget branch, it gets a fresh initial state each time but shares the
                // parser, deserializer and OTP repository.
                any = VideoAdsBillingViewModel(
                    repository,
                    snippetDeserializerLazy.value,
                    billingCuratorLazy.value,
                    markdownParser,
                    VideoAdsBillingState(emptyList(), false, null, "", false, "", null, null),
                    otpRepoLazy.value
                )
            }
        }

        // Reached only when no branch matched the requested class.
        if (any == null) throw IllegalArgumentException("Unknown ViewModel class")
        // The cast is unchecked, but the branch that ran guarantees the object is assignable to
        // the requested class.
        return any as T
    }

    /**
     * Declared after create, yet always set before it runs, because properties are initialized
     * during construction. The Retrofit service is built only when the first view model needing
     * OTP verification is requested.
     */
    private val otpRepoLazy = lazy {
        GenericOtpVerificationRepo(
            RetrofitHelper.createService(
                GenericOtpVerificationApi::class.java,
                "Zomato-Android-Merchant"
            )
        )
    }
}
