/*
 * Builds the order, review, timeout, rider-location and related screen view models for
 * ViewModelProvider by matching the requested class in create and passing in their dependencies.
 * Each repository, parser, curator and helper is a lazy field, filled on first read by a provider
 * function or a small lambda. So one factory instance builds each dependency at most once and
 * hands the same object to every view model it creates. create tests the requested class against
 * each known view model in turn, builds the first match, and throws for any class it does not
 * recognise.
 */
package com.application.services.partner.order.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.data.repos.PosRepo
import com.application.services.partner.order.repos.CustomerIssuesRepo
import com.application.services.partner.order.repos.NewOrdersRepo
import com.application.services.partner.order.repos.OrderRefundRepo
import com.application.services.partner.order.repos.PastOrdersRepo
import com.application.services.partner.order.repos.ResStatusRepo
import com.application.services.partner.order.repos.ReviewsRepository
import com.application.services.partner.order.repos.RiderLocationRepo
import com.application.services.partner.order.repos.TimeoutRepository
import com.application.services.partner.order.repos.OrderInstructionRepo
import com.application.services.partner.order.ui.fragments.ordersv2.alert.OrderAlertUIState
import com.application.services.partner.order.ui.fragments.ordersv2.alert.OrderAlertsViewModel
import com.application.services.partner.order.ui.fragments.ordersv2.helper.OrderFormElementUseCase
import com.application.services.partner.order.ui.fragments.ordersv2.helper.OrderStateHelper
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderStateManager
import com.application.services.partner.order.ui.fragments.reviews.DishInsightsState
import com.application.services.partner.order.ui.fragments.reviews.DishInsightsViewModel
import com.application.services.partner.order.ui.fragments.reviews.ReviewsViewModel
import com.application.services.partner.order.ui.fragments.reviews.reportreview.ReportReviewViewModel
import com.application.services.partner.order.ui.fragments.customerdelight.DelightSelectionViewModel
import com.application.services.partner.order.ui.fragments.timeout.TimeoutViewModel
import com.application.services.partner.order.usecases.CustomerIssueUsecase
import com.application.services.partner.order.viewmodels.customerissues.ComplaintsTipsViewModel
import com.application.services.partner.order.viewmodels.customerissues.CustomerIssuesVM
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.usecase.AccordionUseCase
import com.application.services.partner.ui.usecase.OutletAutoTurnOnUseCase
import com.application.services.partner.ui.viewmodels.curators.CuratorSnippetBuilder
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper
import com.application.services.partner.utils.markdown.MarkdownParser

/**
 * Keeps no field for context. Only the providers for the feature installer and the new-orders
 * repository capture it, and both providers are constructed when the factory is constructed.
 */
class OrderViewModelFactory(
    context: Context
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * lazy accepts the provider objects directly because each provider is a () -> T function. The
     * provider runs on the first read, and later reads return the cached instance.
     */
    private val dynamicFeatureManager: FeatureInstaller by lazy(DynamicFeatureManagerProvider(context))
    private val posRepo: PosRepo by lazy(PosRepoProvider)
    /**
     * Each Retrofit-backed repository creates its API service only on first read. A factory that
     * only ever makes one view model therefore builds only the services that view model needs.
     */
    private val pastOrdersRepo: PastOrdersRepo by lazy(PastOrdersRepoProvider)
    /**
     * NewOrdersRepoProvider takes this repo from the ordersRepo of a newly built OrdersViewModel.
     * It is then shared by OrdersVM, OrderTimelineVM, PosPlaceHolderViewModel, OrderOptionsVM,
     * DelightSelectionViewModel and both ordersv2 view models.
     */
    private val newOrdersRepo: NewOrdersRepo by lazy(NewOrdersRepoProvider(context))
    private val customerIssuesRepo: CustomerIssuesRepo by lazy(CustomerIssuesRepoProvider)
    private val orderRefundRepo: OrderRefundRepo by lazy(OrderRefundRepoProvider)
    private val riderLocationRepo: RiderLocationRepo by lazy(RiderLocationRepoProvider)
    private val timeoutRepo: TimeoutRepository by lazy(TimeoutRepoProvider)
    private val reviewsRepo: ReviewsRepository by lazy(ReviewsRepoProvider)
    private val orderInstructionRepo: OrderInstructionRepo by lazy(OrderInstructionRepoProvider)
    private val resStatusRepo: ResStatusRepo by lazy(ResStatusRepoProvider)
    /**
     * Reads markdownParser, which is declared further down. This works because both are lazy, so
     * the parser is created on demand the first time this curator is built.
     */
    private val markdownCurator: CuratorSnippetBuilder by lazy { CuratorSnippetBuilder(markdownParser) }

    private val fuzzySearch: FuzzySearch by lazy(FuzzySearchProvider)
    private val outletAutoTurnOnUseCase: OutletAutoTurnOnUseCase by lazy(OutletAutoTurnOnUseCaseProvider)

    /**
     * The type is inferred from PastOrderDataCuratorProvider, which returns
     * PastOrderDataCurator.getInstance() rather than constructing a new object.
     */
    private val pastOrderDataCurator by lazy(PastOrderDataCuratorProvider)

    /**
     * Most view models here receive this one parser. Building markdownCurator or snippetCurator
     * also forces it into existence.
     */
    private val markdownParser: MarkdownParser by lazy(MarkdownParserProvider)
    private val customerIssueUsecase: CustomerIssueUsecase by lazy(CustomerIssueUsecaseProvider)
    /**
     * Built from a new SnippetCuratorHelper and the shared markdownParser. One curator serves
     * OrderInstructionViewModel, DishInsightsViewModel, ResStatusViewModel and both ordersv2 view
     * models.
     */
    private val snippetCurator: SnippetCurator by lazy { SnippetCurator(markdownParser,SnippetCuratorHelper()) }

    private val fileUploadHelper: FileUploadHelper by lazy(FileUploadHelperProvider)
    /**
     * orderStateHelper and accordionUseCase are shared between the ordersv2 OrdersViewModel and
     * OrderAlertsViewModel when both come from the same factory.
     */
    private val orderStateHelper:OrderStateHelper by lazy(OrderStateHelperProvider)
    private val accordionUseCase: AccordionUseCase by lazy(
        AccordionUseCaseProvider
    )

    /**
     * The cast to T below needs this because viewModel is typed as ViewModel, and the compiler
     * cannot tie the matched branch to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Assigned in exactly one branch of the when below. It stays null only through the else
        // branch, which leads to the exception.
        val viewModel: ViewModel?
        when {
            // modelClass.isAssignableFrom(X) is true when modelClass is X or one of its
            // supertypes, so branches are tried top to bottom and the first hit wins. For example,
            // a request for ViewModel::class.java matches this branch and yields an OrdersVM.
            modelClass.isAssignableFrom(OrdersVM::class.java) -> {
                viewModel = OrdersVM(
                    repository = newOrdersRepo,
                    markdownParser = markdownParser,
                    featureManager = dynamicFeatureManager,
                    outletAutoTurnOnUseCase = outletAutoTurnOnUseCase,
                    customerIssueUsecase = customerIssueUsecase
                )
            }

            modelClass.isAssignableFrom(OrderInstructionViewModel::class.java) -> {
                // A new OrderInstructionState is passed on every call, so each view model starts
                // from its own default state. The other initialState arguments below work the same
                // way.
                viewModel = OrderInstructionViewModel(
                    repo = orderInstructionRepo,
                    initialState = OrderInstructionState(),
                    snippetCurator = snippetCurator
                )
            }

            modelClass.isAssignableFrom(CustomerIssuesVM::class.java) -> {
                viewModel = CustomerIssuesVM(
                    repository = customerIssuesRepo,
                    markdownParser = markdownParser,
                    customerIssueUsecase = customerIssueUsecase
                )
            }
            // Receives the same customerIssuesRepo instance as CustomerIssuesVM, but no parser or
            // use case.
            modelClass.isAssignableFrom(ComplaintsTipsViewModel::class.java) -> {
                viewModel = ComplaintsTipsViewModel(
                    customerIssuesRepo = customerIssuesRepo,

                    )
            }
            modelClass.isAssignableFrom(PastOrdersDetailVM::class.java) -> {
                viewModel = PastOrdersDetailVM(
                    pastOrdersRepo = pastOrdersRepo,
                    markdownParser = markdownParser,
                )
            }
            // bannerCurator is the markdown-backed CuratorSnippetBuilder, the same instance that
            // DelightSelectionViewModel receives. pastOrdersRepo is shared with
            // PastOrdersDetailVM.
            modelClass.isAssignableFrom(PastOrdersVM::class.java) -> {
                viewModel = PastOrdersVM(
                    repository = pastOrdersRepo,
                    dataCurator = pastOrderDataCurator,
                    bannerCurator = markdownCurator
                )
            }
            modelClass.isAssignableFrom(RefundOptionsViewModel::class.java) -> {
                viewModel = RefundOptionsViewModel(
                    orderRefundRepo = orderRefundRepo,
                    markdownParser = markdownParser
                )
            }
            modelClass.isAssignableFrom(OrderTimelineVM::class.java) -> {
                viewModel = OrderTimelineVM(
                    newOrdersRepo = newOrdersRepo
                )
            }
            modelClass.isAssignableFrom(PosPlaceHolderViewModel::class.java) -> {
                viewModel = PosPlaceHolderViewModel(
                    posRepo = posRepo,
                    ordersRepo = newOrdersRepo
                )
            }
            modelClass.isAssignableFrom(OrderOptionsVM::class.java) -> {
                viewModel = OrderOptionsVM(
                    repo = newOrdersRepo,
                    markdownParser = markdownParser,
                    initialState = ExtraRiderBottomSheetStateV2()
                )
            }
            modelClass.isAssignableFrom(RiderLocationVM::class.java) -> {
                viewModel = RiderLocationVM(
                    riderLocationRepo = riderLocationRepo
                )
            }
            modelClass.isAssignableFrom(TimeoutViewModel::class.java) -> {
                viewModel = TimeoutViewModel(
                    timeoutRepository = timeoutRepo,
                    markdownParser = markdownParser
                )
            }
            // ReviewsViewModel, ReportReviewViewModel and DishInsightsViewModel all receive the
            // one cached reviewsRepo.
            modelClass.isAssignableFrom(ReviewsViewModel::class.java) -> {
                viewModel = ReviewsViewModel(
                    reviewsRepository = reviewsRepo,
                    markdownParser = markdownParser
                )
            }
            modelClass.isAssignableFrom(ReportReviewViewModel::class.java) -> {
                // This is the only branch that reads fileUploadHelper, so its repo and Retrofit
                // service are built only when this view model is requested.
                viewModel = ReportReviewViewModel(
                    reviewsRepo = reviewsRepo,
                    markdownParser = markdownParser,
                    fileUploadHelper = fileUploadHelper
                )
            }
            modelClass.isAssignableFrom(DelightSelectionViewModel::class.java) -> {
                viewModel = DelightSelectionViewModel(
                    ordersRepo = newOrdersRepo,
                    markdownParser = markdownParser,
                    bannerCurator = markdownCurator
                )
            }
            modelClass.isAssignableFrom(DishInsightsViewModel::class.java) -> {
                viewModel = DishInsightsViewModel(
                    repository = reviewsRepo,
                    initialState = DishInsightsState(),
                    snippetCurator = snippetCurator,
                    markdownParser = markdownParser
                )
            }
            // This is the ordersv2 OrdersViewModel, named in full. It is a different class from
            // both OrdersVM above and the com.application.services.partner.order.OrdersViewModel
            // that NewOrdersRepoProvider builds.
            modelClass.isAssignableFrom(com.application.services.partner.order.ui.fragments.ordersv2.OrdersViewModel::class.java) -> {
                viewModel = com.application.services.partner.order.ui.fragments.ordersv2.OrdersViewModel(
                    orderStateManager = OrderStateManager.getInstance(),
                    ordersRepo = newOrdersRepo,
                    snippetCurator = snippetCurator,
                    orderStateHelper = orderStateHelper,
                    accordionUseCase = accordionUseCase,
                    markdownParser = markdownParser,
                    orderFormElementUseCase = OrderFormElementUseCase(OrderStateManager.getInstance())
                )
            }
            modelClass.isAssignableFrom(OrderAlertsViewModel::class.java) -> {
                // Wired like the ordersv2 OrdersViewModel and shares its orderStateHelper,
                // accordionUseCase and snippetCurator. It gets its own OrderFormElementUseCase and
                // a new OrderAlertUIState.
                viewModel = OrderAlertsViewModel(
                    orderStateManager = OrderStateManager.getInstance(),
                    ordersRepo = newOrdersRepo,
                    initialState = OrderAlertUIState(),
                    orderStateHelper = orderStateHelper,
                    snippetCurator = snippetCurator,
                    accordionUseCase = accordionUseCase,
                    orderFormElementUseCase = OrderFormElementUseCase(OrderStateManager.getInstance())
                )

            }
            modelClass.isAssignableFrom(ResStatusViewModel::class.java) -> {
                // fuzzySearch is read only here, so FuzzySearchProvider runs only after a
                // ResStatusViewModel is requested from this factory.
                viewModel = ResStatusViewModel(
                    repo = resStatusRepo,
                    initialState = ResStatusState(),
                    snippetCurator = snippetCurator,
                    fuzzySearch = fuzzySearch
                )
            }
            else -> viewModel = null
        }
        // The matched branch built an instance of a subtype of modelClass, so the unchecked cast
        // to T holds at run time.
        if (viewModel != null) return viewModel as T
        // Reached only when no branch above matched the requested class.
        throw IllegalArgumentException("Unknown ViewModel class")
    }


}
