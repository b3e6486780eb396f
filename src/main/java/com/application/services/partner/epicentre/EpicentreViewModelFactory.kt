/*
 * Builds every ViewModel on the Epicentre screens from a single factory and hands each one the
 * repositories, helpers and fresh state objects it needs. Network repositories and shared helpers
 * are held in lazy fields, so each is built at most once per factory instance, on first use, and
 * then shared by all ViewModels this factory creates. The create method matches the requested
 * class against a fixed list of ViewModel types, and the first match builds the instance. State
 * objects are made new on every call, so ViewModels share services but not screen state. The
 * public getters give outside callers the same cached instances.
 */
package com.application.services.partner.epicentre

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.epicentre.kamchat.data.KamChatAPI
import com.application.services.partner.epicentre.kamchat.data.KamChatRepository
import com.application.services.partner.epicentre.kamchat.domain.KamChatListCurator
import com.application.services.partner.epicentre.kamchat.model.KamChatListState
import com.application.services.partner.epicentre.kamchat.ui.KamChatListViewModel
import com.application.services.partner.epicentre.meetingsTracker.data.AddMeetingsAPI
import com.application.services.partner.epicentre.meetingsTracker.data.MeetingResSelectorAPI
import com.application.services.partner.epicentre.meetingsTracker.data.MeetingsAPI
import com.application.services.partner.epicentre.meetingsTracker.model.AddMeetingsState
import com.application.services.partner.epicentre.meetingsTracker.model.AddMeetingsViewModel
import com.application.services.partner.epicentre.meetingsTracker.model.MeetingsResSelectorState
import com.application.services.partner.epicentre.meetingsTracker.model.MeetingsResSelectorViewModel
import com.application.services.partner.epicentre.meetingsTracker.model.MeetingsState
import com.application.services.partner.epicentre.meetingsTracker.model.MeetingsViewModel
import com.application.services.partner.epicentre.meetingsTracker.repo.AddMeetingsRepo
import com.application.services.partner.epicentre.meetingsTracker.repo.MeetingResSelectRepo
import com.application.services.partner.epicentre.meetingsTracker.repo.MeetingsRepo
import com.application.services.partner.epicentre.network.EpicentreActivityAPI
import com.application.services.partner.epicentre.network.GrowthCentreAPI
import com.application.services.partner.epicentre.network.LeadListAPI
import com.application.services.partner.epicentre.network.LeaderboardRankingAPI
import com.application.services.partner.epicentre.network.MetricDetailAPI
import com.application.services.partner.epicentre.network.model.GrowthCentreDetailsState
import com.application.services.partner.epicentre.network.model.GrowthCentreGovCmDetailsScreenState
import com.application.services.partner.epicentre.network.model.GrowthCentreGovCmScreenState
import com.application.services.partner.epicentre.network.model.GrowthCentreState
import com.application.services.partner.epicentre.network.model.GrowthCentreTabState
import com.application.services.partner.epicentre.network.model.LeadListState
import com.application.services.partner.epicentre.network.model.LeadListTabScreenState
import com.application.services.partner.epicentre.network.model.LeadListTabState
import com.application.services.partner.epicentre.network.model.LeaderboardRankingState
import com.application.services.partner.epicentre.repo.EpicentreActivityRepo
import com.application.services.partner.epicentre.repo.GrowthCentreRepo
import com.application.services.partner.epicentre.repo.LeadListRepo
import com.application.services.partner.epicentre.repo.LeaderboardRankingRepo
import com.application.services.partner.epicentre.repo.MetricDetailRepo
import com.application.services.partner.epicentre.states.MetricDetailState
import com.application.services.partner.epicentre.tabconfig.TabConfigAPI
import com.application.services.partner.epicentre.tabconfig.TabConfigRepository
import com.application.services.partner.epicentre.tabconfig.TabFragmentProviderV2
import com.application.services.partner.epicentre.ui.viewmodels.GrowthCentreDetailsViewModel
import com.application.services.partner.epicentre.ui.viewmodels.GrowthCentreGovCmDetailsVM as GrowthCentreGovCmDetailsViewModel
import com.application.services.partner.epicentre.ui.viewmodels.GrowthCentreGovCmViewModel
import com.application.services.partner.epicentre.ui.viewmodels.GrowthCentreViewModel
import com.application.services.partner.epicentre.ui.viewmodels.LeaderboardRankingViewModel
import com.application.services.partner.epicentre.ui.viewmodels.LeadListDetailsTabViewModel
import com.application.services.partner.epicentre.ui.viewmodels.LeadListDetailsViewModel
import com.application.services.partner.epicentre.ui.viewmodels.LeadListResDrivesViewModel
import com.application.services.partner.epicentre.ui.viewmodels.LeadListTabViewModel
import com.application.services.partner.epicentre.ui.viewmodels.LeadListViewModel
import com.application.services.partner.epicentre.ui.viewmodels.LeadListViewModel2
import com.application.services.partner.epicentre.ui.viewmodels.MetricDetailViewModel
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.usecase.DateTimeSelectionUseCase
import com.application.services.partner.ui.usecase.HighlightUnselectedFieldsUseCase
import com.application.services.partner.ui.usecase.InputValidationUseCase
import com.application.services.partner.ui.usecase.MultilineTextSnippetSearchUseCase
import com.application.services.partner.ui.usecase.ValueSelectionUseCase
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.utils.photoshoot.helper.PhotoProcessorHelper
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * The context is not stored as a field, but the lazy initialisers for the feature manager and the
 * file helper capture it. It is therefore kept alive for as long as this factory, and it is only
 * read when one of those two values is first needed.
 */
class EpicentreViewModelFactory(context: Context) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Uses a delegated lazy, so it is read directly as a MarkdownParser. The same parser is passed
     * to several ViewModels and also into the snippet curator below.
     */
    private val markdownParser by lazy { MarkdownParser() }
    /**
     * Held as a Lazy object and read through value. The cast fails with a ClassCastException on
     * first access if the instance returned by getInstance is not a FeatureInstaller.
     */
    private val dynamicFeatures =
        lazy { DynamicFeatureManager.getInstance(context) as FeatureInstaller }

    private val tabFragmentProvider by lazy { TabFragmentProviderV2() }

    /**
     * The curator takes the shared markdownParser, so the parser is created first if the curator
     * is read first. One curator serves every ViewModel that calls getSnippetCurator.
     */
    private val snippetCurator = lazy { SnippetCurator(markdownParser, SnippetCuratorHelper()) }

    /**
     * Each repository below wraps a Retrofit service created with the same client identifier
     * string. Because the service is created inside lazy, no Retrofit work happens for
     * repositories that the requested ViewModels never use.
     */
    private val tabConfigRepo =
        lazy { TabConfigRepository(RetrofitHelper.createService(TabConfigAPI::class.java, "Zomato-Android-Merchant")) }
    private val activityRepo =
        lazy { EpicentreActivityRepo(RetrofitHelper.createService(EpicentreActivityAPI::class.java, "Zomato-Android-Merchant")) }

    private val leaderboardRepo =
        lazy { LeaderboardRankingRepo(RetrofitHelper.createService(LeaderboardRankingAPI::class.java, "Zomato-Android-Merchant")) }


    /**
     * This one repository instance is shared by the four Growth Centre ViewModels built by this
     * factory.
     */
    private val growthCentreRepo =
        lazy { GrowthCentreRepo(RetrofitHelper.createService(GrowthCentreAPI::class.java, "Zomato-Android-Merchant")) }

    /**
     * The three meetings repositories are separate instances, each backed by its own API
     * interface.
     */
    private val meetingsRepo =
        lazy { MeetingsRepo(RetrofitHelper.createService(MeetingsAPI::class.java, "Zomato-Android-Merchant")) }
    private val addMeetingsRepo =
        lazy { AddMeetingsRepo(RetrofitHelper.createService(AddMeetingsAPI::class.java, "Zomato-Android-Merchant")) }
    private val meetingResSelectRepo =
        lazy { MeetingResSelectRepo(RetrofitHelper.createService(MeetingResSelectorAPI::class.java, "Zomato-Android-Merchant")) }

    private val metricDetailRepo =
        lazy { MetricDetailRepo(RetrofitHelper.createService(MetricDetailAPI::class.java, "Zomato-Android-Merchant")) }
    /**
     * Read only through getLeadListRepo, so the six lead list ViewModels and any external caller
     * all get this one instance.
     */
    private val leadListRepo =
        lazy { LeadListRepo(RetrofitHelper.createService(LeadListAPI::class.java, "Zomato-Android-Merchant")) }


    /**
     * Shared by every ViewModel that takes a FuzzySearch, and read through getFuzzySearch.
     */
    private val fuzzySearch = lazy { FuzzySearch() }
    /**
     * Built with the captured context on first use, and only AddMeetingsViewModel receives it.
     */
    private val imageHelper by lazy { FileHelper(context) }



    /**
     * The when checks branches from top to bottom, and isAssignableFrom is true when the requested
     * class is the listed class or one of its supertypes. Order therefore matters for broad
     * requests: asking for ViewModel itself would return the first branch's EpicentreViewModel.
     * Because T is erased, the as? T cast does not reject a non-null result at runtime, so only
     * the else branch's null reaches the IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // Passes the lazily built tab config and activity repositories together with a fresh
        // bottom tab state.
        modelClass.isAssignableFrom(EpicentreViewModel::class.java) -> {
            EpicentreViewModel(
                tabConfigRepo.value,
                EpicentreBottomTabState(),
                markdownParser,
                tabFragmentProvider,
                dynamicFeatures.value,
                activityRepo.value
            )
        }
        // Each call gets a new LeaderboardRankingState but the same repository, curator and
        // parser.
        modelClass.isAssignableFrom(LeaderboardRankingViewModel::class.java) -> {
            LeaderboardRankingViewModel(
                leaderboardRepo.value,
                getSnippetCurator(),
                LeaderboardRankingState(),
                markdownParser
            )
        }
        modelClass.isAssignableFrom(GrowthCentreViewModel::class.java) -> {
            GrowthCentreViewModel(
                growthCentreRepo.value,
                getSnippetCurator(),
                GrowthCentreState(),
                GrowthCentreTabState()
            )
        }
        // Like the other Growth Centre branches, it uses the shared growthCentreRepo. It also adds
        // the shared fuzzy search.
        modelClass.isAssignableFrom(GrowthCentreGovCmViewModel::class.java) -> {
            GrowthCentreGovCmViewModel(
                growthCentreRepo.value,
                getSnippetCurator(),
                GrowthCentreGovCmScreenState(),
                getFuzzySearch()
            )
        }
        modelClass.isAssignableFrom(GrowthCentreDetailsViewModel::class.java) -> {
            GrowthCentreDetailsViewModel(
                growthCentreRepo.value,
                getSnippetCurator(),
                GrowthCentreDetailsState(),
                GrowthCentreTabState()
            )
        }

        // This type is imported under an alias, so the class matched here is
        // GrowthCentreGovCmDetailsVM.
        modelClass.isAssignableFrom(GrowthCentreGovCmDetailsViewModel::class.java) -> {
            GrowthCentreGovCmDetailsViewModel(
                growthCentreRepo.value,
                getSnippetCurator(),
                GrowthCentreGovCmDetailsScreenState()
            )
        }
        // Unlike the other branches, this one creates a new KamChatRepository and its Retrofit
        // service on every call instead of caching them in a lazy field. Each KamChatListViewModel
        // therefore has its own repository.
        modelClass.isAssignableFrom(KamChatListViewModel::class.java) -> {
            KamChatListViewModel(
                KamChatRepository(RetrofitHelper.createService(KamChatAPI::class.java, "Zomato-Android-Merchant")),
                KamChatListCurator(),
                KamChatListState()
            )
        }
        // A new MultilineTextSnippetSearchUseCase is made for each ViewModel, while the fuzzy
        // search is the shared one.
        modelClass.isAssignableFrom(MeetingsViewModel::class.java) -> {
            MeetingsViewModel(
                meetingsRepo.value,
                MeetingsState(),
                getSnippetCurator(),
                markdownParser,
                MultilineTextSnippetSearchUseCase(),
                getFuzzySearch()
            )
        }
        // All four use cases and the PhotoProcessorHelper are new per instance. Only the
        // repository, curator and imageHelper are shared.
        modelClass.isAssignableFrom(AddMeetingsViewModel::class.java) -> {
            AddMeetingsViewModel(
                addMeetingsRepo.value,
                AddMeetingsState(),
                getSnippetCurator(),
                DateTimeSelectionUseCase(),
                ValueSelectionUseCase(),
                HighlightUnselectedFieldsUseCase(),
                InputValidationUseCase(),
                PhotoProcessorHelper(),
                imageHelper
            )
        }
        modelClass.isAssignableFrom(MeetingsResSelectorViewModel::class.java) -> {
            MeetingsResSelectorViewModel(
                meetingResSelectRepo.value,
                MeetingsResSelectorState(),
                getSnippetCurator()
            )
        }
        // Gets a new MetricDetailState per call alongside the shared repository, curator and fuzzy
        // search.
        modelClass.isAssignableFrom(MetricDetailViewModel::class.java) -> {
            MetricDetailViewModel(
                metricDetailRepo.value,
                MetricDetailState(),
                getSnippetCurator(),
                getFuzzySearch()
            )
        }
        // This is the only lead list branch that uses LeadListTabScreenState. The others start
        // from a new LeadListState.
        modelClass.isAssignableFrom(LeadListTabViewModel::class.java) -> {
            LeadListTabViewModel(
                getLeadListRepo(),
                getSnippetCurator(),
                LeadListTabScreenState(),
                LeadListTabState()
            )
        }
        modelClass.isAssignableFrom(LeadListViewModel::class.java) -> {
            LeadListViewModel(
                getLeadListRepo(),
                getSnippetCurator(),
                LeadListState(),
                getFuzzySearch()
            )
        }
        // Pairs a new LeadListState with a new LeadListTabState, so the list and tab state of each
        // instance are independent.
        modelClass.isAssignableFrom(LeadListDetailsTabViewModel::class.java) -> {
            LeadListDetailsTabViewModel(
                getLeadListRepo(),
                getSnippetCurator(),
                LeadListState(),
                LeadListTabState()
            )
        }
        modelClass.isAssignableFrom(LeadListDetailsViewModel::class.java) -> {
            LeadListDetailsViewModel(
                getLeadListRepo(),
                getSnippetCurator(),
                LeadListState(),
                getFuzzySearch()
            )
        }
        // It takes the same inputs as LeadListDetailsViewModel, plus the shared markdownParser.
        modelClass.isAssignableFrom(LeadListResDrivesViewModel::class.java) -> {
            LeadListResDrivesViewModel(
                getLeadListRepo(),
                getSnippetCurator(),
                LeadListState(),
                getFuzzySearch(),
                markdownParser
            )
        }
        // Gets only the repository, curator and a fresh LeadListState, with no fuzzy search.
        modelClass.isAssignableFrom(LeadListViewModel2::class.java) -> {
            LeadListViewModel2(
                getLeadListRepo(),
                getSnippetCurator(),
                LeadListState(),
            )
        }
        else -> null
    } as? T ?: throw IllegalArgumentException("Unknown ViewModel class")

    /**
     * The first call builds the curator. Later calls return the same instance.
     */
    fun getSnippetCurator(): SnippetCurator = snippetCurator.value

    /**
     * Declared internal, so callers outside this module cannot reach the shared FuzzySearch.
     */
    internal fun getFuzzySearch(): FuzzySearch = fuzzySearch.value

    /**
     * Returns the same LeadListRepo that was passed to every lead list ViewModel, so state held in
     * the repository is visible to all of them.
     */
    fun getLeadListRepo(): LeadListRepo = leadListRepo.value
}
