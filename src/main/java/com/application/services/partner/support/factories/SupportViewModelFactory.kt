/*
 * Builds the view models for the support screens on request. `create` runs a chain of
 * `isAssignableFrom` checks and constructs the first class that matches, passing in its
 * dependencies. Each repository, helper and parser is a lazy property of the factory. It is
 * therefore built only when a matching view model first needs it, and that one instance is then
 * shared by every later view model from the same factory. Network repositories come from
 * `RetrofitHelper.createService` with the same client string. Small objects such as date filters,
 * redux stores and initial states are built fresh on every call. A class that matches no branch
 * ends in `IllegalArgumentException`.
 */
package com.application.services.partner.support.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.MerchantApp
import com.application.services.partner.data.Resource
import com.application.services.partner.data.repos.FileUploadRepo
import com.application.services.partner.data.repos.OutletInfoRepo
import com.application.services.partner.network.FileUploadHelperApi
import com.application.services.partner.network.OutletInfoAPI
import com.application.services.partner.screens.contactdetails.data.ContactDetailsApi
import com.application.services.partner.screens.contactdetails.data.ContactDetailsRepo
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo
import com.application.services.partner.screens.contactdetailszfb.service.ManageContactDetailsAPI
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationApi
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.support.SupportComponent
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.screens.escalation.EscalationViewModel
import com.application.services.partner.support.screens.feedback.NotHelpfulFeedbackViewModel
import com.application.services.partner.support.screens.order.itemoos.SupportItemOOSViewModel
import com.application.services.partner.support.screens.order.rejectitem.RejectItemsViewModel
import com.application.services.partner.support.screens.order.rejectorder.SupportRejectOrderViewModel
import com.application.services.partner.support.screens.resoffline.ResOfflineViewModel
import com.application.services.partner.support.screens.selectcontactdetails.SelectContactDetailsCurator
import com.application.services.partner.support.screens.selectcontactdetails.SelectContactDetailsViewModel
import com.application.services.partner.support.screens.tapes.TapeCartState
import com.application.services.partner.support.screens.tapes.TapeCartViewModel
import com.application.services.partner.support.screens.tapes.addressinput.SupportAddressInputViewModel
import com.application.services.partner.support.screens.tapes.data.TapesAPI
import com.application.services.partner.support.screens.tapes.data.TapesRepo
import com.application.services.partner.support.screens.ticket.ticketfeedback.TicketFeedbackViewModel
import com.application.services.partner.support.screens.ticket.ticketfeedbackbottomsheet.TicketFeedbackBottomSheetViewModel
import com.application.services.partner.support.screens.timings.diyedittimings.DIYRestaurantTimingsViewModel
import com.application.services.partner.support.screens.timings.diyedittimings.data.RestaurantTimingsApi
import com.application.services.partner.support.screens.timings.diyedittimings.data.RestaurantTimingsRepo
import com.application.services.partner.support.screens.timings.edittime.EditTimeState
import com.application.services.partner.support.screens.timings.edittime.EditTimeViewModel
import com.application.services.partner.support.screens.timings.edittime.action.EditTimeActionUtils
import com.application.services.partner.support.ui.state.KitchenAuditReportUpdateState
import com.application.services.partner.support.ui.viewmodels.BankDetailsViewModel
import com.application.services.partner.support.ui.viewmodels.BankDetailsViewModel2
import com.application.services.partner.support.ui.viewmodels.CommonSupportCurator
import com.application.services.partner.support.ui.viewmodels.ContactDetailsViewModel
import com.application.services.partner.support.ui.viewmodels.CustomerIssuesViewModel
import com.application.services.partner.support.ui.viewmodels.FssaiDetailsViewModel
import com.application.services.partner.support.ui.viewmodels.FssaiUpdateViewModel
import com.application.services.partner.support.ui.viewmodels.GstinViewModel
import com.application.services.partner.support.ui.viewmodels.KitchenAuditReportUpdateVM as KitchenAuditReportUpdateViewModel
import com.application.services.partner.support.ui.viewmodels.NewSupportViewModel
import com.application.services.partner.support.ui.viewmodels.OutletDetailsViewModel
import com.application.services.partner.support.ui.viewmodels.PostChatFeedBackViewModel
import com.application.services.partner.support.ui.viewmodels.SalesForceTicketListViewModel
import com.application.services.partner.support.ui.viewmodels.SalesForceViewModel
import com.application.services.partner.support.ui.viewmodels.SupportLocationViewModel
import com.application.services.partner.support.ui.viewmodels.SupportOrdersViewModel
import com.application.services.partner.support.ui.viewmodels.UpdateOutletDetailsVM
import com.application.services.partner.support.usecase.DateFilterUseCase
import com.application.services.partner.ui.redux.UniversalReduxStore
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.PhoneNumberValidator
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.util.Calendar
import java.util.Date

/**
 * `mApplication` is not stored as a field; only the lazy initializers capture it. Its
 * `applicationContext` must be a `MerchantApp`, otherwise the cast fails with `ClassCastException`
 * the first time the support repository is read, not when the factory is constructed.
 */
class SupportViewModelFactory(mApplication: Context) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Builds a throwaway `SupportComponent` only to read its `supportRepository` value. The
     * component is not kept, but the outer lazy caches the repository, so this runs at most once
     * per factory.
     */
    private val supportRepository: Lazy<SupportRepository> = lazy {
        val application = mApplication.applicationContext as MerchantApp
        val supportComponent: SupportComponent = SupportComponent(application)
        supportComponent.supportRepository.value
    }

    /**
     * Declared with `by lazy` delegation, so reading the property returns the repository itself.
     * The other dependencies are `Lazy` objects and are read through `.value`.
     */
    private val restaurantTimingsRepo by lazy {
        RestaurantTimingsRepo(
            RetrofitHelper.createService(
                RestaurantTimingsApi::class.java,
                "Zomato-Android-Merchant"
            )
        )
    }

    /**
     * Built from the context passed to the constructor, not from its `applicationContext`. It is
     * shared by every view model that receives `getContextUtils()` or `contextUtils.value`.
     */
    private val contextUtils: Lazy<FileHelper> = lazy { FileHelper(mApplication) }

    /**
     * The instance returned by `getInstance` is cast to `FeatureInstaller`. A failed cast only
     * shows up when `SupportOrdersViewModel` or `OutletDetailsViewModel` is first created.
     */
    private val dynamicFeatureManager =
        lazy {
            DynamicFeatureManager.getInstance(mApplication) as FeatureInstaller
        }

    private val commonSupportCurator = lazy {
        CommonSupportCurator()
    }

    /**
     * `ChatSdkInitializer.initInterface` is read when this lazy first runs, not when the factory
     * is constructed. The repository keeps whatever value it held at that moment.
     */
    private val manageContactDetailsRepo = lazy {
        ManageContactDetailsRepo(
            RetrofitHelper.createService(
                ManageContactDetailsAPI::class.java,
                "Zomato-Android-Merchant"
            ),
            ChatSdkInitializer.initInterface
        )
    }

    private val contactDetailsRepo = lazy {
        ContactDetailsRepo(
            RetrofitHelper.createService(
                ContactDetailsApi::class.java,
                "Zomato-Android-Merchant"
            )
        )
    }

    private val selectContactDetailsCurator = lazy {
        SelectContactDetailsCurator()
    }

    /**
     * Used only by the `BankDetailsViewModel` branch; `BankDetailsViewModel2` gets file helpers
     * instead.
     */
    private val genericOtpVerificationRepo = lazy {
        GenericOtpVerificationRepo(
            RetrofitHelper.createService(
                GenericOtpVerificationApi::class.java,
                "Zomato-Android-Merchant"
            )
        )
    }

    /**
     * One parser instance is shared by the EditTime, TapeCart, Escalation, CustomerIssues and
     * KitchenAuditReport view models built by this factory.
     */
    private val markdownParser = lazy {
        MarkdownParser()
    }

    private val tapesRepo = lazy {
        TapesRepo(
            RetrofitHelper.createService(
                TapesAPI::class.java,
                "Zomato-Android-Merchant"
            )
        )
    }

    private val phoneNumberValidator = lazy { PhoneNumberValidator() }

    private val outletInfoRepo = lazy {
        OutletInfoRepo(
            RetrofitHelper.createService(
                OutletInfoAPI::class.java,
                "Zomato-Android-Merchant"
            )
        )
    }

    /**
     * Wraps its own `FileUploadRepo`. Every upload-capable view model from this factory receives
     * this same helper through `getFileUploadHelper()`.
     */
    private val fileUploadHelper = lazy {
        FileUploadHelper(
            FileUploadRepo(
                RetrofitHelper.createService(
                    FileUploadHelperApi::class.java,
                    "Zomato-Android-Merchant"
                )
            )
        )
    }

    /**
     * Public accessors like this one force the lazy and return the shared instance. Outside
     * callers therefore get the same object the view models use.
     */
    fun getContextUtils(): FileHelper {
        return contextUtils.value
    }

    fun getFileUploadHelper() = fileUploadHelper.value

    fun getSupportRepository(): SupportRepository {
        return supportRepository.value
    }

    /**
     * `isAssignableFrom(X)` is true when `modelClass` is `X` or a supertype of `X`, and the first
     * true branch wins. Every branch assigns to a `BaseViewModel?`, so each built class is a
     * `BaseViewModel`. A request for `BaseViewModel::class.java` itself would therefore match the
     * first branch and return a `SupportOrdersViewModel`. Keep more specific classes above their
     * supertypes when adding branches.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Stays null when no branch matches, which sends control to the exception at the end.
        var viewModel: BaseViewModel? = null
        if (modelClass.isAssignableFrom(SupportOrdersViewModel::class.java)) {
            // Gets a `DateFilterUseCase` built without dates, unlike the ticket list branch, which
            // passes an explicit seven-day window.
            viewModel = SupportOrdersViewModel(
                featureManager = dynamicFeatureManager.value,
                supportRepository = getSupportRepository(),
                dateFilterUseCase = DateFilterUseCase()
            )
        } else if (modelClass.isAssignableFrom(NewSupportViewModel::class.java)) {
            viewModel = NewSupportViewModel(repository = getSupportRepository())
        } else if (modelClass.isAssignableFrom(SalesForceViewModel::class.java)) {
            viewModel = SalesForceViewModel(
                getSupportRepository(),
                getContextUtils(),
                getFileUploadHelper()
            )
        } else if (modelClass.isAssignableFrom(SalesForceTicketListViewModel::class.java)) {
            // The end of the window is the current time, passed through
            // `ListUtils2.clearTimeOfDay`.
            val toDateCal = Calendar.getInstance()
            ListUtils2.clearTimeOfDay(toDateCal)

            // The start is the current time minus 604800000 ms, which is 7 × 24 × 60 × 60 × 1000,
            // then passed through the same clearing call. Both ends are computed on every
            // creation, so each new instance gets a window relative to the moment it was created.
            val fromDateCal = Calendar.getInstance()
            // seven days back
            fromDateCal.timeInMillis -= 604800000L
            ListUtils2.clearTimeOfDay(fromDateCal)

            // Both `Calendar` values are converted to `Date` through their millisecond time before
            // being handed to the filter.
            viewModel = SalesForceTicketListViewModel(
                getSupportRepository(),
                DateFilterUseCase(Date(fromDateCal.timeInMillis), Date(toDateCal.timeInMillis))
            )
        } else if (modelClass.isAssignableFrom(PostChatFeedBackViewModel::class.java)) {
            viewModel = PostChatFeedBackViewModel(getSupportRepository())
        } else if (modelClass.isAssignableFrom(ContactDetailsViewModel::class.java)) {
            viewModel = ContactDetailsViewModel(getSupportRepository(), getFileUploadHelper())
        } else if (modelClass.isAssignableFrom(DIYRestaurantTimingsViewModel::class.java)) {
            // Passed without `.value` because `restaurantTimingsRepo` is a delegated property.
            viewModel = DIYRestaurantTimingsViewModel(restaurantTimingsRepo)
        } else if (modelClass.isAssignableFrom(BankDetailsViewModel2::class.java)) {
            viewModel = BankDetailsViewModel2(
                getSupportRepository(),
                getContextUtils(),
                getFileUploadHelper()
            )
        } else if (modelClass.isAssignableFrom(ResOfflineViewModel::class.java)) {
            // Receives the shared `CommonSupportCurator`; `ResOfflineViewModel` is the only view
            // model here that uses it.
            viewModel =
                ResOfflineViewModel(
                    getSupportRepository(),
                    commonSupportCurator.value
                )
        } else if (modelClass.isAssignableFrom(EditTimeViewModel::class.java)) {
            // Each call builds a new `UniversalReduxStore`, so two `EditTimeViewModel` instances
            // never share state. The store starts with no time slots, adding enabled, copying off
            // and saving disabled.
            viewModel = EditTimeViewModel(
                store = UniversalReduxStore(
                    EditTimeState(
                        initialTimeSlots = emptyList(),
                        timeSlots = emptyList(),
                        isAddTimeEnabled = true,
                        shouldCopyTimings = false,
                        isSaveEnabled = false,
                        overlappingEvent = OneShotValue(false),
                        null,
                        "",
                        "",
                        "",
                        OneShotValue(null),
                        OneShotValue(null)
                    )
                ),
                timingsUtils = EditTimeActionUtils(),
                markdownParser = markdownParser.value
            )
        } else if (modelClass.isAssignableFrom(SupportItemOOSViewModel::class.java)) {
            viewModel = SupportItemOOSViewModel(getSupportRepository())
        } else if (modelClass.isAssignableFrom(RejectItemsViewModel::class.java)) {
            // Built with no dependencies, so it uses none of the shared lazies.
            viewModel = RejectItemsViewModel()
        } else if (modelClass.isAssignableFrom(SupportRejectOrderViewModel::class.java)) {
            viewModel = SupportRejectOrderViewModel()
        } else if (modelClass.isAssignableFrom(TicketFeedbackBottomSheetViewModel::class.java)) {
            viewModel = TicketFeedbackBottomSheetViewModel(getSupportRepository())
        } else if (modelClass.isAssignableFrom(FssaiDetailsViewModel::class.java)) {
            viewModel = FssaiDetailsViewModel(
                getSupportRepository()
            )
        } else if (modelClass.isAssignableFrom(FssaiUpdateViewModel::class.java)) {
            viewModel = FssaiUpdateViewModel(
                getSupportRepository(),
                getContextUtils(),
                getFileUploadHelper()
            )
        } else if (modelClass.isAssignableFrom(NotHelpfulFeedbackViewModel::class.java)) {
            viewModel =
                NotHelpfulFeedbackViewModel(getSupportRepository())
        } else if (modelClass.isAssignableFrom(SelectContactDetailsViewModel::class.java)) {
            // Forces three lazies at once: two contact repositories and a curator. All three stay
            // cached for later `SelectContactDetailsViewModel` instances.
            viewModel = SelectContactDetailsViewModel(
                manageContactDetailsRepo.value,
                contactDetailsRepo.value,
                selectContactDetailsCurator.value
            )
        } else if (modelClass.isAssignableFrom(UpdateOutletDetailsVM::class.java)) {
            viewModel = UpdateOutletDetailsVM(
                getSupportRepository(),
                getContextUtils(), getFileUploadHelper()
            )
        } else if (modelClass.isAssignableFrom(BankDetailsViewModel::class.java)) {
            viewModel = BankDetailsViewModel(
                getSupportRepository(),
                genericOtpVerificationRepo.value
            )
        } else if (modelClass.isAssignableFrom(SupportAddressInputViewModel::class.java)) {
            viewModel = SupportAddressInputViewModel(
                phoneNumberValidator.value,
                getSupportRepository()
            )
        } else if (modelClass.isAssignableFrom(TapeCartViewModel::class.java)) {
            // Also builds a fresh store per call. The cart starts empty, with `isCartEmpty` set to
            // true to match the empty `tapeCartItems`. `previousTapeSizeSelectionIndex` is -1, an
            // index that no list position can have.
            viewModel = TapeCartViewModel(
                UniversalReduxStore(
                    TapeCartState(
                        tapesMenu = emptyList(),
                        tapeSizeList = emptyList(),
                        previousTapeSizeSelectionIndex = -1,
                        tapeUnitSelectionEvent = OneShotValue(value = null),
                        tapeCartItems = emptyList(),
                        isCartEmpty = true,
                        tapeOrderSummary = Resource.ResourceFactory.loading(emptyList()),
                        tapeOrderSummaryJob = null,
                        orderSummaryInfo = null,
                        addressData = null,
                        tapeOrderConfirmationState = Resource.ResourceFactory.success(null),
                        editAddressAction = OneShotValue(value = null),
                        orderConfirmationEvent = OneShotValue(value = null)

                    )
                ),
                repo = tapesRepo.value,
                markdownParser = markdownParser.value
            )
        } else if (modelClass.isAssignableFrom(TicketFeedbackViewModel::class.java)) {
            viewModel = TicketFeedbackViewModel()
        } else if (modelClass.isAssignableFrom(GstinViewModel::class.java)) {
            // Has the same three dependencies as the SalesForce, BankDetails2, Fssai update and
            // outlet update branches: the support repository, the file helper and the upload
            // helper.
            viewModel = GstinViewModel(
                getSupportRepository(),
                getContextUtils(),
                getFileUploadHelper()
            )
        } else if (modelClass.isAssignableFrom(EscalationViewModel::class.java)) {
            viewModel = EscalationViewModel(getSupportRepository(), markdownParser.value)
        } else if (modelClass.isAssignableFrom(CustomerIssuesViewModel::class.java)) {
            viewModel = CustomerIssuesViewModel(
                customerIssuesRepo = getSupportRepository(),
                markdownParser = markdownParser.value,
                fileUploadHelper = getFileUploadHelper()
            )
        } else if (modelClass.isAssignableFrom(SupportLocationViewModel::class.java)) {
            viewModel = SupportLocationViewModel(
                supportRepository = getSupportRepository(),
            )
        } else if (modelClass.isAssignableFrom(OutletDetailsViewModel::class.java)) {
            // Uses `OutletInfoRepo` instead of the support repository, and shares the feature
            // manager with `SupportOrdersViewModel`.
            viewModel = OutletDetailsViewModel(
                repo = outletInfoRepo.value,
                featureManager = dynamicFeatureManager.value
            )
        } else if (modelClass.isAssignableFrom(KitchenAuditReportUpdateViewModel::class.java)) {
            // `contextUtils.value` returns the same instance as `getContextUtils()`. A fresh
            // `KitchenAuditReportUpdateState()` with its default values seeds each instance.
            viewModel = KitchenAuditReportUpdateViewModel(
                repo = getSupportRepository(),
                fileHelper = contextUtils.value,
                markdownParser = markdownParser.value,
                initialState = KitchenAuditReportUpdateState(),
                fileUploadHelper = getFileUploadHelper()
            )
        }

        // Because `T` is erased at runtime, `as? T` only turns null into the exception and does
        // not check the built object against `modelClass`. The exception is therefore reached only
        // when no branch matched.
        return viewModel as? T
            ?: throw IllegalArgumentException("Unknown ViewModel class")
    }
}
