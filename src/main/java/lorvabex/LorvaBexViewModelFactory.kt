/*
 * Creates the lorvabex screens' ViewModels and wires each to repositories, snippet curators and
 * parsers held in lazy properties. The home, reporting, outlet breakdown and download reporting
 * models share one LorvaBexRepository. AnalyticsViewModel instead uses a separate
 * AnalyticsRepository backed by its own Retrofit service. Because the dependencies are lazy per
 * factory instance, they are built on first use and reused for every later create call on the same
 * factory, but not across factories.
 */
package lorvabex

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.MerchantApp
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.usecase.ReplaceListUseCase
import com.application.services.partner.utils.markdown.MarkdownParser
import com.zomato.commons.network.retrofit.RetrofitHelper
import lorvabex.curator.LorvaBexHomeSnippetCurator
import lorvabex.network.LorvaBexRepository
import lorvabex.pages.analytics.data.AnalyticsAPI
import lorvabex.pages.analytics.data.AnalyticsRepository
import lorvabex.pages.analytics.model.AnalyticsSnippetDeserializer
import lorvabex.pages.analytics.model.AnalyticsState
import lorvabex.pages.analytics.AnalyticsSnippetCurator
import lorvabex.pages.analytics.AnalyticsViewModel
import lorvabex.pages.download.reporting.DownloadReportingSnippetBuilder
import lorvabex.pages.download.reporting.DownloadReportingState
import lorvabex.pages.download.reporting.DownloadReportingUseCases
import lorvabex.pages.download.reporting.DownloadReportingViewModel
import lorvabex.viewmodel.LorvaBexHomeViewModel
import lorvabex.viewmodel.ReportingOutletBreakdownVM
import lorvabex.viewmodel.ReportingViewModel

class LorvaBexViewModelFactory(mApplication: Context) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Each factory builds its own LorvaBexComponent, so the repository is shared only among
     * ViewModels from this factory. The cast throws ClassCastException on first access if the
     * application context is not a MerchantApp.
     */
    private val repository: LorvaBexRepository by lazy {
        LorvaBexComponent(mApplication.applicationContext as MerchantApp).repository
    }

    private val analyticsRepository: AnalyticsRepository by lazy {
        AnalyticsRepository(RetrofitHelper.createService(AnalyticsAPI::class.java, "Zomato-Android-Merchant"))
    }

    private val markdownParser: MarkdownParser by lazy { MarkdownParser() }
    /**
     * AnalyticsSnippetDeserializer is an object, so this lazy just returns that single instance.
     */
    private val analyticsDeserializer: AnalyticsSnippetDeserializer by lazy { AnalyticsSnippetDeserializer }
    private val snippetCuratorHelper: SnippetCuratorHelper by lazy { SnippetCuratorHelper() }
    private val replaceListUseCase: ReplaceListUseCase by lazy { ReplaceListUseCase() }

    /**
     * Used only by ReportingViewModel. Unlike curator below, it gets a fresh MarkdownParser rather
     * than the shared markdownParser.
     */
    private val analyticsSnippetRenderer: AnalyticsSnippetCurator by lazy {
        AnalyticsSnippetCurator(
            markdownParser = MarkdownParser(),
            snippetCuratorHelper = snippetCuratorHelper,
        )
    }

    private val curator: LorvaBexHomeSnippetCurator by lazy {
        LorvaBexHomeSnippetCurator(
            markdownParser = markdownParser,
            snippetCuratorHelper = snippetCuratorHelper,
            replaceListUseCase = replaceListUseCase
        )
    }

    /**
     * A matched branch whose cast to T fails gives null through as?, as does a class with no
     * matching branch. The elvis at the end turns either case into IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried in order with isAssignableFrom, so a supertype request such as
        // ViewModel itself matches the first branch and gets an LorvaBexHomeViewModel.
        return when {
            modelClass.isAssignableFrom(LorvaBexHomeViewModel::class.java) -> LorvaBexHomeViewModel(repository, curator) as? T

            modelClass.isAssignableFrom(ReportingViewModel::class.java) -> {
                ReportingViewModel(
                    repo = repository,
                    analyticsSnippetDeserializer = analyticsDeserializer,
                    curator = analyticsSnippetRenderer,
                    markdownParser = markdownParser
                ) as? T
            }

            modelClass.isAssignableFrom(ReportingOutletBreakdownVM::class.java) -> ReportingOutletBreakdownVM(
                repo = repository
            ) as? T

            // Built fresh on every call, including its AnalyticsSnippetCurator and
            // SnippetCuratorHelper. Only analyticsRepository and markdownParser come from the
            // shared lazies.
            modelClass.isAssignableFrom(AnalyticsViewModel::class.java) -> AnalyticsViewModel(
                repo = analyticsRepository,
                initialState = AnalyticsState(),
                analyticsSnippetDeserializer = AnalyticsSnippetDeserializer,
                analyticsSnippetCurator = AnalyticsSnippetCurator(
                    markdownParser = markdownParser,
                    snippetCuratorHelper = SnippetCuratorHelper()
                ),
                markdownParser = markdownParser
            ) as? T

            // Gets a new snippet builder, new use cases and an empty initial state each time,
            // while reusing the factory's repository.
            modelClass.isAssignableFrom(DownloadReportingViewModel::class.java) -> DownloadReportingViewModel(
                repo = repository,
                curator = DownloadReportingSnippetBuilder(markdownParser = markdownParser),
                useCases = DownloadReportingUseCases(),
                initialState = DownloadReportingState()
            ) as? T


            else -> null
        } ?: throw IllegalArgumentException("Unknown ViewModel class")
    }
}
