/*
 * Builds the ViewModels for the offer and replacement-offer screens, picking one by the requested
 * class and giving it shared dependencies. Each dependency sits in a Kotlin lazy, so a repository,
 * Retrofit service or curator is built only on first use and then reused by every ViewModel that
 * this factory instance makes. create checks a fixed, ordered list of classes with
 * isAssignableFrom, builds the first match, and throws for a class with no match. Some parts are
 * not shared: several curators get their own new SnippetCuratorHelper, and the selection and
 * validation use cases are built fresh for each ViewModel.
 */
package com.application.services.partner.offer.utils

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.base.GrowthSnippetCurator
import com.application.services.partner.base.utils.GrowthSnippetDeserializer
import com.application.services.partner.offer.data.OffersAPI
import com.application.services.partner.offer.data.OffersRepository
import com.application.services.partner.offer.ui.customoffer.CustomOfferCurator
import com.application.services.partner.offer.ui.customoffer.CustomOfferViewModel
import com.application.services.partner.offer.ui.customoffer.CustomOffersState
import com.application.services.partner.offer.ui.customoffer.CustomOffersUseCases
import com.application.services.partner.offer.ui.customoffer.preview.CustomOfferPreviewViewModel
import com.application.services.partner.offer.ui.offerconfig.OfferConfigViewModel
import com.application.services.partner.offer.ui.offerconfigv2.OfferConfigV2State
import com.application.services.partner.offer.ui.offerconfigv2.OfferConfigV2ViewModel
import com.application.services.partner.offer.ui.offerconfigv2.usecases.HorizontalSelectionUseCase
import com.application.services.partner.offer.ui.offerconfigv2.usecases.MenuItemsSelectionUseCase
import com.application.services.partner.offer.ui.offerconfigv2.usecases.OfferSelectionRefreshUseCase
import com.application.services.partner.offer.ui.offerpreviewv2.OfferPreviewV2State
import com.application.services.partner.offer.ui.offerpreviewv2.OfferPreviewV2ViewModel
import com.application.services.partner.offer.ui.offertype.OfferTypeViewModel
import com.application.services.partner.offer.ui.restaurantselection.RestaurantSelectionCurator
import com.application.services.partner.offer.ui.restaurantselection.RestaurantSelectionState
import com.application.services.partner.offer.ui.restaurantselection.RestaurantSelectionUseCase
import com.application.services.partner.offer.ui.restaurantselection.RestaurantSelectionViewModel
import com.application.services.partner.offer.ui.trackoffer.TrackOffersCurator
import com.application.services.partner.offer.ui.trackoffer.TrackOffersViewModel
import com.application.services.partner.replacementoffer.ReplacementOfferAPI
import com.application.services.partner.replacementoffer.ReplacementOfferRepository
import com.application.services.partner.replacementoffer.config.ReplacementOfferConfigState
import com.application.services.partner.replacementoffer.config.ReplacementOfferConfigViewModel
import com.application.services.partner.screens.valueselection.ValueSelectionCurator
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationApi
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.usecase.CheckboxSelectionUseCase
import com.application.services.partner.ui.usecase.DateTimeSelectionUseCase
import com.application.services.partner.ui.usecase.HighlightUnselectedFieldsUseCase
import com.application.services.partner.ui.usecase.InputValidationUseCase
import com.application.services.partner.ui.usecase.RadioSelectionUseCase
import com.application.services.partner.ui.usecase.ValueSelectionUseCase
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.partner.utils.markdown.MarkdownParser
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * The context is kept only by the dynamicFeatureManager lazy, so it stays referenced for as long
 * as this factory lives; creating the factory alone builds nothing else.
 */
class OfferViewModelFactory(
    context: Context
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Shared by every branch of create except the two replacement-offer ones and the custom-offer
     * preview, which takes no repository; it is reached through getOffersRepository so the
     * Retrofit service is created at most once per factory.
     */
    private val offersRepository: Lazy<OffersRepository> = lazy {
        OffersRepository(
            offersAPI = RetrofitHelper.createService(OffersAPI::class.java, "Zomato-Android-Merchant")
        )
    }

    private val growthSnippetDeserializer: Lazy<GrowthSnippetDeserializer> = lazy {
        GrowthSnippetDeserializer()
    }

    private val markdownParser: Lazy<MarkdownParser> = lazy {
        MarkdownParser()
    }

    private val snippetCuratorHelper: Lazy<SnippetCuratorHelper> = lazy {
        SnippetCuratorHelper()
    }

    /**
     * Takes the shared parser through getMarkdownParser but builds its own SnippetCuratorHelper
     * instead of reading the snippetCuratorHelper lazy, so its helper is a separate instance from
     * the one passed to the V2 and replacement config ViewModels.
     */
    private val baseCurator: Lazy<GrowthSnippetCurator> =
        lazy { GrowthSnippetCurator(markdownParser = getMarkdownParser(), snippetCuratorHelper = SnippetCuratorHelper()) }

    /**
     * Used only by the replacement-offer tracking branch; the other snippet-based screens get
     * baseCurator instead.
     */
    private val snippetCurator: Lazy<SnippetCurator> = lazy {
        SnippetCurator(
            markdownParser = getMarkdownParser(),
            snippetCuratorHelper = SnippetCuratorHelper(),
        )
    }

    /**
     * Unlike baseCurator, snippetCurator and trackOfferCurator, this curator receives the cached
     * helper. It is shared between the V2 offer preview and the replacement-offer tracking
     * ViewModels.
     */
    private val valueSelectionCurator: Lazy<ValueSelectionCurator> = lazy {
        ValueSelectionCurator(
            markdownParser = getMarkdownParser(),
            snippetCuratorHelper = snippetCuratorHelper.value,
        )
    }

    private val trackOfferCurator: Lazy<TrackOffersCurator> =
        lazy { TrackOffersCurator(markdownParser = getMarkdownParser(), snippetCuratorHelper = SnippetCuratorHelper()) }

    /**
     * One OTP repository is shared by the offer config, track offers, V2 offer preview,
     * replacement config and replacement tracking ViewModels.
     */
    private val genericOtpVerificationRepo =
        lazy { GenericOtpVerificationRepo(api = RetrofitHelper.createService(GenericOtpVerificationApi::class.java, "Zomato-Android-Merchant")) }

    /**
     * Shared, so two CustomOfferViewModels made by the same factory get the same use-case object,
     * although each gets a fresh CustomOffersState.
     */
    private val customOffersUseCases = lazy { CustomOffersUseCases() }

    /**
     * Typed as FeatureInstaller, so the custom-offer ViewModel depends only on that type; the lazy
     * defers the getInstance call until a CustomOfferViewModel is requested.
     */
    private val dynamicFeatureManager: Lazy<FeatureInstaller> = lazy {
        DynamicFeatureManager.getInstance(context)
    }

    private val customOfferCurator: Lazy<CustomOfferCurator> =
        lazy { CustomOfferCurator(markdownParser = getMarkdownParser()) }

    /**
     * The same instance is passed both to RestaurantSelectionViewModel and to the
     * RestaurantSelectionUseCase built for it, so both work with one curator.
     */
    private val restaurantSelectionCurator: Lazy<RestaurantSelectionCurator> =
        lazy { RestaurantSelectionCurator() }



      /**
       * Built from the same RetrofitHelper.createService call pattern as the offer and OTP
       * repositories; only the two replacement-offer branches read it.
       */
      private val replacementOfferRepository = lazy { 
          ReplacementOfferRepository(api = RetrofitHelper.createService(ReplacementOfferAPI::class.java, "Zomato-Android-Merchant")) 
      }

    /**
     * The first call to any of these getters creates the cached object, and later calls return
     * that same instance.
     */
    fun getBaseCurator(): GrowthSnippetCurator {
        return baseCurator.value
    }

    fun getMarkdownParser(): MarkdownParser {
        return markdownParser.value
    }

    fun getOffersRepository(): OffersRepository {
        return offersRepository.value
    }

    /**
     * isAssignableFrom is true when modelClass is the candidate class or one of its supertypes, so
     * the order of branches matters. For example, asking for BaseViewModel matches the first
     * branch and returns an OfferTypeViewModel. Asking for a subclass of a listed ViewModel
     * matches none of the branches and ends in the exception below.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every branch must produce a BaseViewModel subtype to fit this declared type, and null
        // stands for "no branch matched" until the check at the end.
        val viewModel: BaseViewModel? = when {
            modelClass.isAssignableFrom(OfferTypeViewModel::class.java) -> {
                OfferTypeViewModel(
                    repo = getOffersRepository(),
                    growthSnippetDeserializer = growthSnippetDeserializer.value,
                    growthSnippetCurator = getBaseCurator(),
                )
            }

            modelClass.isAssignableFrom(OfferConfigViewModel::class.java) -> {
                OfferConfigViewModel(
                    offersRepository = getOffersRepository(),
                    growthSnippetDeserializer = growthSnippetDeserializer.value,
                    growthSnippetCurator = getBaseCurator(),
                    otpVerificationRepo = genericOtpVerificationRepo.value,
                )
            }

            modelClass.isAssignableFrom(TrackOffersViewModel::class.java) -> {
                TrackOffersViewModel(
                    offersRepository = getOffersRepository(),
                    trackOffersCurator = trackOfferCurator.value,
                    otpRepo = genericOtpVerificationRepo.value,
                )
            }

            // Only this branch uses the feature manager and the custom offer curator, so
            // requesting other ViewModels never calls DynamicFeatureManager.getInstance.
            modelClass.isAssignableFrom(CustomOfferViewModel::class.java) -> {
                CustomOfferViewModel(
                    offersRepository = getOffersRepository(),
                    growthSnippetDeserializer = growthSnippetDeserializer.value,
                    growthSnippetCurator = getBaseCurator(),
                    initialState = CustomOffersState(),
                    useCases = customOffersUseCases.value,
                    featureManager = dynamicFeatureManager.value,
                    customOfferCurator = customOfferCurator.value,
                )
            }

            // Needs no repository, so building it never creates the offers Retrofit service.
            modelClass.isAssignableFrom(CustomOfferPreviewViewModel::class.java) -> {
                CustomOfferPreviewViewModel(
                    growthSnippetDeserializer = growthSnippetDeserializer.value,
                    growthSnippetCurator = getBaseCurator(),
                )
            }

            // The snippetCurator parameter receives the GrowthSnippetCurator from getBaseCurator,
            // not the snippetCurator field. The eight selection, refresh, validation and highlight
            // use cases are new instances on every create call.
            modelClass.isAssignableFrom(OfferConfigV2ViewModel::class.java) -> {
                OfferConfigV2ViewModel(
                    repository = getOffersRepository(),
                    snippetCurator = getBaseCurator(),
                    snippetCuratorHelper = snippetCuratorHelper.value,
                    markdownParser = getMarkdownParser(),
                    radioSelectionUseCase = RadioSelectionUseCase(),
                    horizontalSelectionUseCase = HorizontalSelectionUseCase(),
                    valueSelectionUseCase = ValueSelectionUseCase(),
                    dateSelectionUseCase = DateTimeSelectionUseCase(),
                    menuItemsSelectionUseCase = MenuItemsSelectionUseCase(),
                    offerSelectionRefreshUseCase = OfferSelectionRefreshUseCase(),
                    inputValidationUseCase = InputValidationUseCase(),
                    highlightUnselectedFieldsUseCase = HighlightUnselectedFieldsUseCase(),
                    initialState = OfferConfigV2State(),
                )
            }
            // The use case is built here rather than cached, but it wraps the cached curator, so
            // every RestaurantSelectionViewModel and its use case share one curator.
            modelClass.isAssignableFrom((RestaurantSelectionViewModel::class.java)) -> {
                RestaurantSelectionViewModel(
                    repository = getOffersRepository(),
                    curator = restaurantSelectionCurator.value,
                    useCase = RestaurantSelectionUseCase(
                        curator = restaurantSelectionCurator.value
                    ),
                    markdownParser = getMarkdownParser(),
                    initialState = RestaurantSelectionState(),
                )
            }
            // Combines the offers repository with the OTP repository and the value-selection
            // curator, which shares the cached SnippetCuratorHelper.
            modelClass.isAssignableFrom(OfferPreviewV2ViewModel::class.java) -> {
                OfferPreviewV2ViewModel(
                    repository = getOffersRepository(),
                    otpVerificationRepo = genericOtpVerificationRepo.value,
                    snippetCurator = getBaseCurator(),
                    valueSelectionCurator = valueSelectionCurator.value,
                    markdownParser = getMarkdownParser(),
                    initialState = OfferPreviewV2State(),
                )
            }
            // Mirrors the V2 config wiring, but reads replacementOfferRepository instead of the
            // offers repository. It adds a checkbox use case and the OTP repository, and it has no
            // menu-items or refresh use case.
            modelClass.isAssignableFrom(ReplacementOfferConfigViewModel::class.java) -> {
                ReplacementOfferConfigViewModel(
                    replacementOfferRepository = replacementOfferRepository.value,
                    snippetCurator = getBaseCurator(),
                    snippetCuratorHelper = snippetCuratorHelper.value,
                    markdownParser = getMarkdownParser(),
                    radioSelectionUseCase = RadioSelectionUseCase(),
                    horizontalSelectionUseCase = HorizontalSelectionUseCase(),
                    valueSelectionUseCase = ValueSelectionUseCase(),
                    dateTimeSelectionUseCase = DateTimeSelectionUseCase(),
                    checkboxSelectionUseCase = CheckboxSelectionUseCase(),
                    inputValidationUseCase = InputValidationUseCase(),
                    highlightUnselectedFieldsUseCase = HighlightUnselectedFieldsUseCase(),
                    otpVerificationRepo = genericOtpVerificationRepo.value,
                    initialState = ReplacementOfferConfigState(),
                )
            }
            // Fully qualified names are used because these classes are not imported. This is the
            // only branch that reads the snippetCurator lazy.
            modelClass.isAssignableFrom(com.application.services.partner.replacementoffer.track.ReplacementOfferTrackingViewModel::class.java) -> {
                com.application.services.partner.replacementoffer.track.ReplacementOfferTrackingViewModel(
                    repository = replacementOfferRepository.value,
                    otpVerificationRepo = genericOtpVerificationRepo.value,
                    initialState = com.application.services.partner.replacementoffer.track.ReplacementOfferTrackingState(),
                    snippetCurator = snippetCurator.value,
                    valueSelectionCurator = valueSelectionCurator.value,
                )
            }
            else -> null
        }

        // The cast to T is unchecked at runtime, but the matched isAssignableFrom check means the
        // instance can be assigned to modelClass. An unmatched class raises
        // IllegalArgumentException instead of returning null.
        return (viewModel ?: throw IllegalArgumentException("Unknown ViewModel class")) as T
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
