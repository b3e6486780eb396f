/*
 * Builds each ViewModel the partner screens ask for through the lifecycle ViewModelProvider, and
 * wires each one to its repository, curator, parser or use case. Repositories sit in Kotlin lazy
 * delegates, each backed by a Retrofit service from RetrofitHelper.createService with one fixed
 * string argument. A service is built only when the first ViewModel that needs it is created, and
 * later ViewModels from this factory instance reuse it. The MarkdownParser and SnippetCurator are
 * shared the same way through two private getters. Curators, use cases and initial states passed
 * inline are new on each create call.
 */
package com.application.services.partner.ui.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.AppRepoProvider
import com.application.services.partner.MerchantApp
import com.application.services.partner.TabFragmentProvider
import com.application.services.partner.data.repos.DeliverySettingsRepo
import com.application.services.partner.data.repos.FiltersRepo
import com.application.services.partner.data.repos.GenericApiRepository
import com.application.services.partner.data.repos.GenericBottomSheetRepo
import com.application.services.partner.data.repos.NotificationsRepo
import com.application.services.partner.data.repos.OutletInfoRepo
import com.application.services.partner.data.repos.PosRepo
import com.application.services.partner.data.repos.RateMeetingRepo
import com.application.services.partner.data.repos.ResSelectorRepo
import com.application.services.partner.data.repos.ResStatusToggleBottomSheetRepo
import com.application.services.partner.data.repos.RushModeRepo
import com.application.services.partner.data.repos.SharedRepo
import com.application.services.partner.data.repos.StoriesRepo
import com.application.services.partner.network.DeliverySettingsAPI
import com.application.services.partner.network.FiltersAPI
import com.application.services.partner.network.GenericApiService
import com.application.services.partner.network.GenericBottomSheetAPIs
import com.application.services.partner.network.NotificationsAPI
import com.application.services.partner.network.OutletInfoAPI
import com.application.services.partner.network.PosAPI
import com.application.services.partner.network.RateMeetingAPI
import com.application.services.partner.network.ResSelectorAPI
import com.application.services.partner.network.ResStatusToggleAPI
import com.application.services.partner.network.RushModeApi
import com.application.services.partner.network.SharedApi
import com.application.services.partner.network.StoriesApi
import com.application.services.partner.photoshoot.PhotoGuidelineViewModel
import com.application.services.partner.photoshoot.PhotoRejectInfoViewModel
import com.application.services.partner.screens.contactdetails.ContactDetailsViewModel
import com.application.services.partner.screens.contactdetails.ContactDetailsViewModel2
import com.application.services.partner.screens.contactdetails.data.ContactDetailsApi
import com.application.services.partner.screens.contactdetails.data.ContactDetailsCurator
import com.application.services.partner.screens.contactdetails.data.ContactDetailsRepo
import com.application.services.partner.screens.contactdetailszfb.curators.ManageContactDetailsCurator
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo
import com.application.services.partner.screens.contactdetailszfb.service.ManageContactDetailsAPI
import com.application.services.partner.screens.contactdetailszfb.viewmodel.AddEntityViewModel
import com.application.services.partner.screens.contactdetailszfb.viewmodel.AddUserViewModel
import com.application.services.partner.screens.contactdetailszfb.viewmodel.ManageContactDetailsViewModel
import com.application.services.partner.screens.contactdetailszfb.viewmodel.SFAViewModel
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsViewModel
import com.application.services.partner.screens.editcontactdetails.data.EditContactDetailsCurator
import com.application.services.partner.screens.editcontactdetails.data.EditContactDetailsRepo
import com.application.services.partner.screens.editcontactdetails.data.UpdateContactDetailsAPI
import com.application.services.partner.screens.editcontactdetails.model.EditContactDetailsState
import com.application.services.partner.screens.generic.GenericBottomSheetState
import com.application.services.partner.screens.generic.GenericBottomSheetViewModel
import com.application.services.partner.screens.generic.GenericSnippetViewModel
import com.application.services.partner.screens.generic.data.GenericSnippetAPI
import com.application.services.partner.screens.generic.data.GenericSnippetRepository
import com.application.services.partner.screens.generic.model.GenericSnippetState
import com.application.services.partner.screens.inputselection.data.InputSelectionAPI
import com.application.services.partner.screens.inputselection.data.InputSelectionRepository
import com.application.services.partner.screens.locationaudio.AudioPlayerViewModel
import com.application.services.partner.screens.locationaudio.AudioRecorderViewModel
import com.application.services.partner.screens.locationaudio.network.LocationAudioApi
import com.application.services.partner.screens.locationaudio.network.LocationAudioRepo
import com.application.services.partner.screens.onboardingplaceholder.OnBoardingPlaceholderViewModel
import com.application.services.partner.screens.onboardingplaceholder.data.OnBoardingPlaceholderApi
import com.application.services.partner.screens.onboardingplaceholder.data.OnBoardingPlaceholderRepo
import com.application.services.partner.screens.troubleshoot.TroubleShootViewModel
import com.application.services.partner.screens.troubleshoot.details.TroubleshootApi
import com.application.services.partner.screens.troubleshoot.details.TroubleshootDetailsRepository
import com.application.services.partner.screens.troubleshoot.details.TroubleshootDetailsState
import com.application.services.partner.screens.troubleshoot.details.TroubleshootDetailsViewModel
import com.application.services.partner.screens.valueselectaction.SelectionActionState
import com.application.services.partner.screens.valueselectaction.SelectionActionViewModel
import com.application.services.partner.screens.valueselection.ValueSelectionCurator
import com.application.services.partner.screens.valueselection.ValueSelectionState
import com.application.services.partner.screens.valueselection.ValueSelectionViewModel
import com.application.services.partner.screens.verifycontactdetails.VerifyContactDetailsViewModel
import com.application.services.partner.screens.verifycontactdetails.network.VerifyContactDetailsApi
import com.application.services.partner.screens.verifycontactdetails.network.VerifyContactDetailsRepo
import com.application.services.partner.screens.verifyotp.OtpVerificationViewModel
import com.application.services.partner.screens.verifyotp.network.OtpVerificationApi
import com.application.services.partner.screens.verifyotp.network.OtpVerificationRepo
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationApi
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.fragments.MarkdownViewModel
import com.application.services.partner.ui.fragments.stories.StoryViewModel
import com.application.services.partner.ui.redux.UniversalReduxStore
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.usecase.CheckboxSelectionUseCase
import com.application.services.partner.ui.usecase.InputValidationUseCase
import com.application.services.partner.ui.usecase.OutletAutoTurnOnUseCase
import com.application.services.partner.ui.usecase.RadioSelectionUseCase
import com.application.services.partner.ui.viewmodels.elsavo.HPLandingFragmentVM
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.aerobar.AerobarManager
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager
import com.application.services.partner.utils.markdown.MarkdownParser
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * Extends NewInstanceFactory only to override create. The Context is not kept as a property; only
 * the lazy initializers that need it capture it: the app-repo lookup, the feature manager, the
 * file helper and the cache directory. Sharing holds per factory instance, so two factories each
 * build their own repositories.
 */
class PartnerViewModelFactory(mApplication: Context) : ViewModelProvider.NewInstanceFactory() {
    /**
     * CustomerIssuesSharedViewModel, LearningCentreViewModel and HelpSearchViewModel all receive
     * this one SharedRepo when this factory creates them.
     */
    private val sharedRepo = lazy {
        SharedRepo(RetrofitHelper.createService(SharedApi::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * Casts the application context to MerchantApp with a plain cast. If the application is
     * another class, this throws ClassCastException on the first read of the value, not when the
     * factory is constructed. The repository comes from the repoLazy of a new AppRepoProvider, and
     * TabbedActivityViewModel and SurveyBottomSheetVM both receive it.
     */
    private val tabbedActivityRepo = lazy {
        AppRepoProvider((mApplication.applicationContext as MerchantApp)).repoLazy.value
    }

    /**
     * Obtained through getInstance on first use and passed to MoreFragmentViewModel and
     * TabbedActivityViewModel.
     */
    private val dynamicFeatureManager = lazy { DynamicFeatureManager.getInstance(mApplication) }

    private val resSelectorRepo = lazy {
        ResSelectorRepo(
            RetrofitHelper.createService(
                ResSelectorAPI::class.java, "Zomato-Android-Merchant"
            )
        )
    }

    /**
     * ContactDetailsViewModel and ContactDetailsViewModel2 both receive this one repository when
     * the same factory creates them.
     */
    private val contactDetailsRepo = lazy {
        ContactDetailsRepo(
            RetrofitHelper.createService(
                ContactDetailsApi::class.java, "Zomato-Android-Merchant"
            )
        )
    }

    /**
     * Besides its Retrofit service, this repository gets a FileHelper built on the Context given
     * to the factory.
     */
    private val editContactDetailsRepo = lazy {
        EditContactDetailsRepo(
            RetrofitHelper.createService(
                UpdateContactDetailsAPI::class.java, "Zomato-Android-Merchant"
            ),
            FileHelper(mApplication)
        )
    }

    private val otpVerificationRepo = lazy {
        OtpVerificationRepo(
            RetrofitHelper.createService(OtpVerificationApi::class.java, "Zomato-Android-Merchant")
        )
    }

    private val verifyContactDetailsRepo = lazy {
        VerifyContactDetailsRepo(
            RetrofitHelper.createService(VerifyContactDetailsApi::class.java, "Zomato-Android-Merchant")
        )
    }

    private val onBoardingPlaceholderRepo = lazy {
        OnBoardingPlaceholderRepo(RetrofitHelper.createService(OnBoardingPlaceholderApi::class.java, "Zomato-Android-Merchant"))
    }

    private val resStatusToggleRepo = lazy {
        ResStatusToggleBottomSheetRepo(RetrofitHelper.createService(ResStatusToggleAPI::class.java, "Zomato-Android-Merchant"))
    }

    private val notificationsRepo = lazy {
        NotificationsRepo(RetrofitHelper.createService(NotificationsAPI::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * The initializer calls getMarkdownParser even though markdownParser is declared further down.
     * This works because the body runs on the first read of value, after construction has
     * finished. If snippetCurator were made an eager property while markdownParser stays declared
     * below it, construction would read a field that is not yet initialized. Every branch that
     * calls getSnippetCurator reuses the resulting curator.
     */
    private val snippetCurator = lazy {
        SnippetCurator(
            markdownParser = getMarkdownParser(),
            snippetCuratorHelper = SnippetCuratorHelper()
        )
    }
    /**
     * One AerobarManager per factory; only TabbedActivityViewModel receives it.
     */
    private val aerobarManager = lazy {
        AerobarManager()
    }
    /**
     * Five branches share this repository: ManageContactDetailsViewModel, the contactdetailszfb
     * EditContactDetailsViewModel, AddEntityViewModel, AddUserViewModel and SFAViewModel.
     */
    private val manageContactDetailsRepo = lazy {
        ManageContactDetailsRepo(RetrofitHelper.createService(ManageContactDetailsAPI::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * Kept as a single instance, unlike ContactDetailsCurator and EditContactDetailsCurator, which
     * are built new on each create call.
     */
    private val manageContactDetailsCurator = lazy {
        ManageContactDetailsCurator()
    }

    private val rushModeRepo = lazy {
        RushModeRepo(RetrofitHelper.createService(RushModeApi::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * externalCacheDir can be null when external storage is unavailable, so this path is nullable
     * and AudioRecorderViewModel receives it as it is. The value is computed once and is not read
     * again if storage becomes available later.
     */
    private val cacheDirPath = lazy { mApplication.externalCacheDir?.absolutePath }

    private val locationAudioRepo = lazy {
        LocationAudioRepo(RetrofitHelper.createService(LocationAudioApi::class.java, "Zomato-Android-Merchant"))
    }

    private val outletInfoRepo = lazy {
        OutletInfoRepo(RetrofitHelper.createService(OutletInfoAPI::class.java, "Zomato-Android-Merchant"))
    }

    private val posRepo = lazy {
        PosRepo(RetrofitHelper.createService(PosAPI::class.java, "Zomato-Android-Merchant"))
    }

    private val deliverySettingsRepo = lazy {
        DeliverySettingsRepo(RetrofitHelper.createService(DeliverySettingsAPI::class.java, "Zomato-Android-Merchant"))
    }

    private val genericBottomSheetRepo = lazy {
        GenericBottomSheetRepo(RetrofitHelper.createService(GenericBottomSheetAPIs::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * TroubleshootDetailsViewModel and TroubleShootViewModel both receive this repository.
     */
    private val troubleshootDetailsRepo = lazy {
        TroubleshootDetailsRepository(RetrofitHelper.createService(TroubleshootApi::class.java, "Zomato-Android-Merchant"))
    }
    private val rateMeetingRepo = lazy {
        RateMeetingRepo(RetrofitHelper.createService(RateMeetingAPI::class.java, "Zomato-Android-Merchant"))
    }
    private val genericSnippetRepo = lazy {
        GenericSnippetRepository(RetrofitHelper.createService(GenericSnippetAPI::class.java, "Zomato-Android-Merchant"))
    }
    /**
     * Only SelectionActionViewModel uses this repository.
     */
    private val genericApiRepo = lazy {
        GenericApiRepository(RetrofitHelper.createService(GenericApiService::class.java, "Zomato-Android-Merchant"))
    }
    /**
     * Reads the lazy parser and builds it on the first call. Every caller gets the same
     * MarkdownParser, including the ValueSelectionCurator instances built inline in create.
     */
    private fun getMarkdownParser():MarkdownParser{
        return markdownParser.value
    }
    /**
     * Works the same way for the snippet curator. The first call also builds the markdown parser
     * if nothing has built it yet.
     */
    private fun getSnippetCurator():SnippetCurator{
        return  snippetCurator.value
    }

    /**
     * Declared after its first reader. The snippetCurator comment explains why this order works
     * only with lazy.
     */
    private val markdownParser = lazy {
        MarkdownParser()
    }

    private val storiesRepo = lazy {
        StoriesRepo(RetrofitHelper.createService(StoriesApi::class.java, "Zomato-Android-Merchant"))
    }

    private val filtersRepo = lazy {
        FiltersRepo(RetrofitHelper.createService(FiltersAPI::class.java, "Zomato-Android-Merchant"))
    }
    /**
     * Only AddUserViewModel takes this repository, together with the manage-contact-details one.
     */
    private val genericOtpVerificationRepo = lazy {
        GenericOtpVerificationRepo(
            RetrofitHelper.createService(GenericOtpVerificationApi::class.java, "Zomato-Android-Merchant")
        )
    }
    /**
     * Branches are tried top to bottom. Each test asks whether the requested class is the listed
     * class or a supertype of it, so a request for a broad type matches the first subtype listed.
     * For example, passing ViewModel::class.java returns a MoreFragmentViewModel. A new branch for
     * a class that extends one already listed must go above that entry, or the broader entry never
     * catches it.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Typed as a nullable ViewModel so the else branch can give null and leave the failure to
        // the return statement.
        val retViewModel: ViewModel? =
            when {
                modelClass.isAssignableFrom(MoreFragmentViewModel::class.java) -> {
                    MoreFragmentViewModel(dynamicFeatureManager.value , getSnippetCurator())
                }

                // A ViewModel with a no-argument constructor touches none of the lazies, so
                // creating it builds no repository or service.
                modelClass.isAssignableFrom(ResDeliveryStatusViewModel::class.java) -> {
                    ResDeliveryStatusViewModel()
                }

                // TabFragmentProvider is new on each call. The repository, feature manager,
                // aerobar manager and parser come from the shared lazies.
                modelClass.isAssignableFrom(TabbedActivityViewModel::class.java) -> {
                    TabbedActivityViewModel(
                        tabbedActivityRepo.value,
                        dynamicFeatureManager.value,
                        TabFragmentProvider(),
                        aerobarManager.value,
                        getMarkdownParser()
                    )
                }

                modelClass.isAssignableFrom(CustomerIssuesSharedViewModel::class.java) -> {
                    CustomerIssuesSharedViewModel(sharedRepo.value)
                }

                modelClass.isAssignableFrom(ResSelectorVM::class.java) -> {
                    ResSelectorVM(resSelectorRepo.value, getMarkdownParser())
                }

                // A ContactDetailsCurator is built here for each ViewModel and is not cached.
                modelClass.isAssignableFrom(ContactDetailsViewModel::class.java) -> {
                    ContactDetailsViewModel(contactDetailsRepo.value, ContactDetailsCurator())
                }

                modelClass.isAssignableFrom(ContactDetailsViewModel2::class.java) -> {
                    ContactDetailsViewModel2(contactDetailsRepo.value)
                }

                // Each ViewModel gets its own UniversalReduxStore. The store is seeded with an
                // empty list, false, a new empty mutable map for editedItems and null, so edits
                // held in one screen's store do not reach another's.
                modelClass.isAssignableFrom(EditContactDetailsViewModel::class.java) -> {
                    EditContactDetailsViewModel(
                        UniversalReduxStore(
                            EditContactDetailsState(
                                emptyList(),
                                false,
                                editedItems = mutableMapOf(),
                                null
                            )
                        ),
                        EditContactDetailsCurator(),
                        editContactDetailsRepo.value
                    )
                }

                modelClass.isAssignableFrom(OtpVerificationViewModel::class.java) -> {
                    OtpVerificationViewModel(otpVerificationRepo.value)
                }

                modelClass.isAssignableFrom(VerifyContactDetailsViewModel::class.java) -> {
                    VerifyContactDetailsViewModel(verifyContactDetailsRepo.value)
                }

                modelClass.isAssignableFrom(HPLandingFragmentVM::class.java) -> {
                    HPLandingFragmentVM()
                }

                modelClass.isAssignableFrom(ShareFeedbackVM::class.java) -> {
                    ShareFeedbackVM()
                }

                modelClass.isAssignableFrom(OnBoardingPlaceholderViewModel::class.java) -> {
                    OnBoardingPlaceholderViewModel(
                        onBoardingPlaceholderRepo.value,
                        getSnippetCurator()
                    )
                }

                modelClass.isAssignableFrom(ManageContactDetailsViewModel::class.java) -> {
                    ManageContactDetailsViewModel(
                        manageContactDetailsRepo.value,
                        manageContactDetailsCurator.value
                    )
                }

                // Fully qualified because a different EditContactDetailsViewModel, from the
                // editcontactdetails package, is imported and handled above. The two branches test
                // different classes, and this one gets only the manage-contact-details repository.
                modelClass.isAssignableFrom(com.application.services.partner.screens.contactdetailszfb.viewmodel.EditContactDetailsViewModel::class.java) -> {
                    com.application.services.partner.screens.contactdetailszfb.viewmodel.EditContactDetailsViewModel(
                        manageContactDetailsRepo.value
                    )
                }

                modelClass.isAssignableFrom(AddEntityViewModel::class.java) -> {
                    AddEntityViewModel(manageContactDetailsRepo.value)
                }

                modelClass.isAssignableFrom(AddUserViewModel::class.java) -> {
                    AddUserViewModel(manageContactDetailsRepo.value, genericOtpVerificationRepo.value)
                }
                modelClass.isAssignableFrom(NotificationsViewModel::class.java) -> {
                    NotificationsViewModel(notificationsRepo.value)
                }

                modelClass.isAssignableFrom(SFAViewModel::class.java) -> {
                    SFAViewModel(manageContactDetailsRepo.value)
                }

                // Each ViewModel gets a new OutletAutoTurnOnUseCase, along with the shared
                // status-toggle repository.
                modelClass.isAssignableFrom(TurnOffOutletViewModel::class.java) -> {
                    TurnOffOutletViewModel(resStatusToggleRepo.value, OutletAutoTurnOnUseCase())
                }

                // Gets the same repository object as TabbedActivityViewModel when both come from
                // this factory.
                modelClass.isAssignableFrom(SurveyBottomSheetVM::class.java) -> {
                    SurveyBottomSheetVM(tabbedActivityRepo.value)
                }

                modelClass.isAssignableFrom(RushModeViewModel::class.java) -> {
                    RushModeViewModel(rushModeRepo.value)
                }

                modelClass.isAssignableFrom(LearningCentreViewModel::class.java) -> {
                    LearningCentreViewModel(sharedRepo.value)
                }

                // The cache path may be null, as the cacheDirPath comment explains.
                modelClass.isAssignableFrom(AudioRecorderViewModel::class.java) -> {
                    AudioRecorderViewModel(locationAudioRepo.value, cacheDirPath.value)
                }

                modelClass.isAssignableFrom(AudioPlayerViewModel::class.java) -> {
                    AudioPlayerViewModel()
                }

                modelClass.isAssignableFrom(SelectCuisineVM::class.java) -> {
                    SelectCuisineVM(outletInfoRepo.value)
                }

                modelClass.isAssignableFrom(PhotoGuidelineViewModel::class.java) -> {
                    PhotoGuidelineViewModel()
                }

                modelClass.isAssignableFrom(PhotoRejectInfoViewModel::class.java) -> {
                    PhotoRejectInfoViewModel()
                }

                modelClass.isAssignableFrom(NotificationCentreViewModel::class.java) -> {
                    NotificationCentreViewModel()
                }

                modelClass.isAssignableFrom(PosMenuPlaceHolderViewModel::class.java) -> {
                    PosMenuPlaceHolderViewModel(posRepo.value)
                }

                modelClass.isAssignableFrom(HelpSearchViewModel::class.java) -> {
                    HelpSearchViewModel(sharedRepo.value)
                }

                // Mixes named and positional arguments. Kotlin accepts a positional argument after
                // named ones only when every argument sits in its declared position. So this
                // compiles only while markdownParser and repo are the first two constructor
                // parameters, in that order.
                modelClass.isAssignableFrom(DeliverySettingsViewModel::class.java) -> {
                    DeliverySettingsViewModel(
                        markdownParser = getMarkdownParser(),
                        repo = deliverySettingsRepo.value,
                        getSnippetCurator()
                    )
                }

                modelClass.isAssignableFrom(GenericBottomSheetVM::class.java) -> {
                    GenericBottomSheetVM(
                        genericBottomSheetRepo.value,
                        markdownParser = getMarkdownParser()
                    )
                }

                // Starts from a default GenericSnippetState and shares the curator and parser with
                // the other branches.
                modelClass.isAssignableFrom(GenericSnippetViewModel::class.java) -> {
                    GenericSnippetViewModel(
                        repository = genericSnippetRepo.value,
                        initialState = GenericSnippetState(),
                        snippetCurator = getSnippetCurator(),
                        markdownParser = getMarkdownParser(),
                    )
                }

                // Unlike the other repositories, this one and its Retrofit service are built new
                // on every create call and are not kept in a lazy. This branch also uses
                // GenericSnippetState as its initial state.
                modelClass.isAssignableFrom(InputSelectionViewModel::class.java) -> {
                    InputSelectionViewModel(
                        repository = InputSelectionRepository(RetrofitHelper.createService(
                            InputSelectionAPI::class.java, "Zomato-Android-Merchant")),
                        initialState = GenericSnippetState(),
                        snippetCurator = getSnippetCurator(),
                        markdownParser = getMarkdownParser(),
                    )
                }

                // Gets the shared troubleshoot repository and the common snippet curator, and
                // starts from a default TroubleshootDetailsState.
                modelClass.isAssignableFrom(TroubleshootDetailsViewModel::class.java) -> {
                    TroubleshootDetailsViewModel(
                        repository =  troubleshootDetailsRepo.value,
                        curator = getSnippetCurator(),
                        initialState = TroubleshootDetailsState()

                    )
                }
                modelClass.isAssignableFrom(TroubleShootViewModel::class.java) -> {
                    TroubleShootViewModel(
                        troubleshootDetailsRepository =  troubleshootDetailsRepo.value
                    )
                }

                // Builds a new ValueSelectionCurator on each call around the shared parser and a
                // new SnippetCuratorHelper. The same parser is also passed directly as the last
                // argument.
                modelClass.isAssignableFrom(ValueSelectionViewModel::class.java) -> {
                    ValueSelectionViewModel(ValueSelectionCurator(getMarkdownParser(), SnippetCuratorHelper()), ValueSelectionState(), getMarkdownParser())
                }
                modelClass.isAssignableFrom(WebViewSupportViewModel::class.java) -> {
                    WebViewSupportViewModel()
                }
                modelClass.isAssignableFrom(StoriesViewModel::class.java) -> {
                    StoriesViewModel(storiesRepo.value)
                }
                // All eight arguments are positional, so their order must match the constructor
                // exactly. The use cases, FuzzySearch, the curator and the initial state are new
                // on each call; the parser and the generic API repository are shared.
                modelClass.isAssignableFrom(SelectionActionViewModel::class.java) -> {
                    SelectionActionViewModel(ValueSelectionCurator(getMarkdownParser(), SnippetCuratorHelper()), getMarkdownParser()
                        ,CheckboxSelectionUseCase(), InputValidationUseCase(), RadioSelectionUseCase(), FuzzySearch(), genericApiRepo.value, SelectionActionState())
                }
                modelClass.isAssignableFrom(MarkdownViewModel::class.java) -> {
                    MarkdownViewModel(
                        markdownParser = getMarkdownParser()
                    )
                }
                modelClass.isAssignableFrom(FilterViewModel::class.java) -> {
                    FilterViewModel(filtersRepo.value)
                }
                // Starts from a default RateMeetingState with the shared rate-meeting repository.
                modelClass.isAssignableFrom(RateMeetingViewModel::class.java) -> {
                    RateMeetingViewModel(
                        repo = rateMeetingRepo.value,
                        initialState = RateMeetingState()
                    )
                }

                // A different class from GenericBottomSheetVM above. This one takes no repository,
                // only a default state and the shared snippet curator.
                modelClass.isAssignableFrom(GenericBottomSheetViewModel::class.java) -> {
                    GenericBottomSheetViewModel(
                        initialState = GenericBottomSheetState(),
                        snippetCurator = getSnippetCurator()
                    )

                }

                // The last explicit branch; it needs only the shared parser.
                modelClass.isAssignableFrom(StoryViewModel::class.java)->{
                    StoryViewModel(markdownParser = getMarkdownParser())
                }

                else ->
                    null
            }
        // The null from the else branch ends up here and becomes an IllegalArgumentException. Its
        // fixed message does not name the class that was requested.
        return retViewModel as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
