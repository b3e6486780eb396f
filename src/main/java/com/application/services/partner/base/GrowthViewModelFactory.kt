/*
 * Builds the ViewModels of the growth home and approval screens for ViewModelProvider and hands
 * each one the collaborators it needs. Every collaborator sits in a Kotlin lazy, so it is built on
 * first use and then reused by every later ViewModel this factory instance creates. One
 * MarkdownParser is shared by all collaborators that take a parser. create matches the requested
 * class against the known types in order, while per-screen state objects are built fresh on every
 * call.
 */
package com.application.services.partner.base

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.MerchantApp
import com.application.services.partner.base.approval.addetail.GrowthApprovalAdDetailState
import com.application.services.partner.base.approval.addetail.GrowthApprovalAdDetailViewModel
import com.application.services.partner.base.approval.addetail.MarkdownParserHolder
import com.application.services.partner.base.approval.addetail.infobottomsheet.AdDetailInfoCurator
import com.application.services.partner.base.approval.addetail.infobottomsheet.GrowthApprovalAdDetailInfoViewModel
import com.application.services.partner.base.approval.data.GrowthApprovalAPI
import com.application.services.partner.base.approval.data.GrowthApprovalRepository
import com.application.services.partner.base.approval.detail.GrowthApprovalDetailViewModel
import com.application.services.partner.base.approval.pending.GrowthApprovalCurator
import com.application.services.partner.base.approval.pending.GrowthApprovalState
import com.application.services.partner.base.approval.pending.GrowthApprovalUseCases
import com.application.services.partner.base.approval.pending.GrowthApprovalViewModel
import com.application.services.partner.base.approval.tracking.GrowthApprovalTrackingCurator
import com.application.services.partner.base.approval.tracking.GrowthApprovalTrackingState
import com.application.services.partner.base.approval.tracking.GrowthApprovalTrackingUseCases
import com.application.services.partner.base.approval.tracking.GrowthApprovalTrackingViewModel
import com.application.services.partner.base.repo.GrowthRepository
import com.application.services.partner.base.repo.GrowthRepositoryHolder
import com.application.services.partner.base.utils.GrowthSnippetDeserializer
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationApi
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * mApplication is only read inside the repository lazy, where its application context must be a
 * MerchantApp or the cast throws ClassCastException on first access.
 */
class GrowthViewModelFactory(mApplication: Context) : ViewModelProvider.NewInstanceFactory() {

    companion object {
        const val DEFAULT_ARG = 0
    }

    /**
     * Only the GrowthHomeViewModel branch reads this, so the holder is built the first time that
     * ViewModel is requested.
     */
    val repository: Lazy<GrowthRepository> = lazy {
        GrowthRepositoryHolder(mApplication.applicationContext as MerchantApp).growthRepository
    }

    val snippetDeserializer: Lazy<GrowthSnippetDeserializer> = lazy {
        GrowthSnippetDeserializer()
    }

    /**
     * Private so other code reaches it through getMarkdownParser; every curator, use-case and
     * holder below gets this same instance.
     */
    private val markdownParser: Lazy<MarkdownParser> = lazy {
        MarkdownParser()
    }

    val snippetCurator: Lazy<GrowthSnippetCurator> = lazy {
        GrowthSnippetCurator(getMarkdownParser(), SnippetCuratorHelper())
    }

    val pendingApprovalProcessor: Lazy<GrowthApprovalCurator> = lazy {
        GrowthApprovalCurator(getMarkdownParser())
    }

    val pendingApprovalController: Lazy<GrowthApprovalUseCases> = lazy {
        GrowthApprovalUseCases(getMarkdownParser())
    }

    val trackingProcessor: Lazy<GrowthApprovalTrackingCurator> = lazy {
        GrowthApprovalTrackingCurator(getMarkdownParser())
    }

    /**
     * Reads trackingProcessor.value, so the tracking ViewModel's processor and controller share
     * one curator.
     */
    val trackingController: Lazy<GrowthApprovalTrackingUseCases> = lazy {
        GrowthApprovalTrackingUseCases(trackingProcessor.value)
    }

    val adDetailProcessor: Lazy<MarkdownParserHolder> = lazy {
        MarkdownParserHolder(getMarkdownParser())
    }

    val infoBottomSheetProcessor: Lazy<AdDetailInfoCurator> = lazy {
        AdDetailInfoCurator(getMarkdownParser())
    }

    /**
     * Only the ad-detail ViewModel pulls this repo, so its Retrofit service is not created until
     * that ViewModel is first requested.
     */
    val otpVerificationRepo: Lazy<GenericOtpVerificationRepo> = lazy {
        GenericOtpVerificationRepo(
            RetrofitHelper.createService(
                GenericOtpVerificationApi::class.java,
                "Zomato-Android-Merchant",
            ),
        )
    }

    /**
     * Built once per factory, so the pending, tracking and ad-detail ViewModels from this factory
     * share one GrowthApprovalRepository.
     */
    val approvalRepository: Lazy<GrowthApprovalRepository> = lazy {
        GrowthApprovalRepository(
            RetrofitHelper.createService(
                GrowthApprovalAPI::class.java,
                "Zomato-Android-Merchant",
            ),
        )
    }

    /**
     * Forcing the lazy here means whichever caller comes first creates the parser.
     */
    fun getMarkdownParser(): MarkdownParser = markdownParser.value

    /**
     * Returns a new ViewModel on every call, and only the lazies are shared. isAssignableFrom is
     * true when modelClass is the listed class or one of its supertypes, and branches are tried
     * top to bottom, so the first fit wins. For example, asking for BaseViewModel yields a
     * GrowthHomeViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel: BaseViewModel? =
            when {
                modelClass.isAssignableFrom(GrowthHomeViewModel::class.java) ->
                    GrowthHomeViewModel(
                        repository.value,
                        snippetDeserializer.value,
                        snippetCurator.value,
                    )

                // GrowthApprovalState is constructed per call, so each screen starts from empty
                // state while sharing the curators and repository.
                modelClass.isAssignableFrom(GrowthApprovalViewModel::class.java) ->
                    GrowthApprovalViewModel(
                        pendingApprovalProcessor.value,
                        pendingApprovalController.value,
                        approvalRepository.value,
                        GrowthApprovalState(),
                    )

                modelClass.isAssignableFrom(GrowthApprovalTrackingViewModel::class.java) ->
                    GrowthApprovalTrackingViewModel(
                        trackingProcessor.value,
                        trackingController.value,
                        approvalRepository.value,
                        GrowthApprovalTrackingState(),
                    )

                // Needs only the shared parser and no repository.
                modelClass.isAssignableFrom(GrowthApprovalDetailViewModel::class.java) ->
                    GrowthApprovalDetailViewModel(getMarkdownParser())
                modelClass.isAssignableFrom(GrowthApprovalAdDetailViewModel::class.java) ->
                    GrowthApprovalAdDetailViewModel(
                        adDetailProcessor.value,
                        getMarkdownParser(),
                        approvalRepository.value,
                        GrowthApprovalAdDetailState(),
                        otpVerificationRepo.value,
                    )

                modelClass.isAssignableFrom(GrowthApprovalAdDetailInfoViewModel::class.java) ->
                    GrowthApprovalAdDetailInfoViewModel(infoBottomSheetProcessor.value)

                else -> null
            }

        if (viewModel != null) {
            // The chosen branch built an instance of a class assignable to modelClass, so the
            // unchecked cast to T holds.
            return viewModel as T
        }

        // Reached for any class that no branch accepts, including ViewModels outside this feature.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
