/*
 * Builds every ViewModel of the partner menu screens from one set of shared dependencies. Each
 * repository, curator, parser and helper is a lazy property, so it is created the first time a
 * ViewModel needs it and reused for every later ViewModel this factory instance creates. create
 * checks the requested class against an ordered list and passes the matching ViewModel its
 * dependencies, plus a fresh initial state object where one is needed. It throws for classes it
 * does not know. Sharing lasts only as long as the factory instance, so two factories build
 * separate repositories and curators.
 */
package com.application.services.partner.menu

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.MerchantApp
import com.application.services.partner.menu.addons.MenuAddOnsCurator
import com.application.services.partner.menu.addons.MenuAddOnsOOSUseCases
import com.application.services.partner.menu.addons.MenuAddOnsOOSViewModel
import com.application.services.partner.menu.catalogue.helper.EditCatalogueDataCuratorImpl
import com.application.services.partner.menu.catalogue.helper.ManageItemVariantsDataCuratorImpl
import com.application.services.partner.menu.catalogue.helper.MenuEditCuratorHelper
import com.application.services.partner.menu.catalogue.ui.viewmodel.ChooseCategoryVM
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditCatalogueViewModel
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditCategoryViewModel
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditSubCategoryViewModel
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditTimingViewModel
import com.application.services.partner.menu.catalogue.ui.viewmodel.MenuInfoSuggestionPickerVM
import com.application.services.partner.menu.catalogue.ui.viewmodel.PickCategoryViewModel
import com.application.services.partner.menu.catalogue.ui.viewmodel.UploadMenuPhotoViewModel
import com.application.services.partner.menu.home.curators.MenuTimingScheduleSelectionDataCuratorImpl
import com.application.services.partner.menu.home.curators.MultiPhotoCurator
import com.application.services.partner.menu.home.helper.InventoryDataCuratorImpl
import com.application.services.partner.menu.home.helper.MultiPhotoDataCuratorHelper
import com.application.services.partner.menu.home.helper.RestaurantMenuDataCuratorImpl
import com.application.services.partner.menu.home.ui.viewmodel.CatalogueViewModel
import com.application.services.partner.menu.home.ui.viewmodel.inventory.InventoryViewModel
import com.application.services.partner.menu.home.ui.viewmodel.ManageVariantsStockViewModel
import com.application.services.partner.menu.home.ui.viewmodel.MenuBaseViewModel
import com.application.services.partner.menu.home.ui.viewmodel.MenuItemDetailsViewModel
import com.application.services.partner.menu.home.ui.viewmodel.MenuItemInfoViewModel
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.menu.home.ui.viewmodel.MenuTimingScheduleSelectionViewModel
import com.application.services.partner.menu.home.ui.viewmodel.MenuTimingViewModel
import com.application.services.partner.menu.home.ui.viewmodel.OutOfStockViewModel
import com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel
import com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel2
import com.application.services.partner.menu.home.usecases.MenuWithInventoryUseCases
import com.application.services.partner.menu.itemselection.MenuItemSelectionCurator
import com.application.services.partner.menu.itemselection.MenuItemSelectionState
import com.application.services.partner.menu.itemselection.MenuItemSelectionViewModel2
import com.application.services.partner.menu.itemselection.multiple.MultipleMenuItemSelectionViewModel
import com.application.services.partner.menu.itemselection.multiple.MultipleSelectionStyle
import com.application.services.partner.menu.itemselection.multiple.collectionname.CollectionNameInputState
import com.application.services.partner.menu.itemselection.multiple.collectionname.CollectionNameInputViewModel
import com.application.services.partner.menu.menuscore.helper.MenuBoosterPackItemBuilder
import com.application.services.partner.menu.menuscore.helper.MenuScoreDataCurator
import com.application.services.partner.menu.menuscore.ui.viewmodel.MenuBoosterPackPurchaseVM
import com.application.services.partner.menu.menuscore.ui.viewmodel.MenuScoreDetailsViewModel
import com.application.services.partner.menu.menuscore.ui.viewmodel.MenuScoreIntroViewModel
import com.application.services.partner.menu.menuscore.ui.viewmodel.MenuScoreKnowMoreInfoVM
import com.application.services.partner.menu.utils.MenuItemInfoValidator
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryCurator
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryState
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryViewModel
import com.application.services.partner.menu.zomatogallery.itemselection.ZomatoGalleryMenuItemsSelectionCurator
import com.application.services.partner.menu.zomatogallery.itemselection.ZomatoGalleryMenuItemsSelectionViewModel
import com.application.services.partner.menu.zomatogallery.itemselection.ZomatoGalleryMenuItemsSelectionsState
import com.application.services.partner.menu.inventory.InventoryRepoProvider
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationApi
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager
import com.application.services.partner.utils.markdown.MarkdownParser
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * Overrides create without calling the parent, so NewInstanceFactory's no-argument construction is
 * not used. mApplication is a plain constructor parameter, read only inside the lazy initializers
 * below. Three of them cast its applicationContext to MerchantApp, so the context must belong to a
 * MerchantApp; otherwise the first of those properties to be accessed throws ClassCastException.
 */
class MenuViewModelFactory(mApplication: Context) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Receives mApplication itself rather than its applicationContext, unlike the repository
     * providers below.
     */
    private val dynamicFeatureHelper by lazy {
        DynamicFeatureManager.getInstance(mApplication)
    }
    /**
     * Passed to most ViewModels built here (21 of the 30 branches), so they all share one
     * repository instance per factory.
     */
    private val restaurantMenuRepo by lazy {
        RestaurantMenuRepoProvider(mApplication.applicationContext as MerchantApp).repository
    }

    private val editMenuRepo by lazy {
        MenuModule(mApplication.applicationContext as MerchantApp).editMenuRepo
    }

    private val inventoryRepo by lazy {
        InventoryRepoProvider(mApplication.applicationContext as MerchantApp).inventoryRepo
    }

    /**
     * Wraps a GenericOtpVerificationApi service created by RetrofitHelper with a fixed string
     * argument. Only MenuBoosterPackPurchaseVM receives it, so the service is created only when
     * that ViewModel is first requested.
     */
    private val otpVerificationRepo by lazy {
        GenericOtpVerificationRepo(RetrofitHelper.createService(GenericOtpVerificationApi::class.java,"Zomato-Android-Merchant"))
    }

    /**
     * Builds its own MarkdownParser instead of using the shared markdownParser below, so it does
     * not share a parser instance with the other helpers.
     */
    private val addOnsHelper by lazy {
        MenuAddOnsCurator(MarkdownParser())
    }
    /**
     * This property and menuAddOnsOOSUseCases both evaluate to the same MenuAddOnsOOSUseCases
     * value. MenuAddOnsOOSViewModel gets it through this name, and the two restaurant menu
     * ViewModels get it through the other.
     */
    private val addOnsOOSUseCasesProvider by lazy {
        MenuAddOnsOOSUseCases
    }
    private val zomatoGalleryCurator by lazy {
        ZomatoGalleryCurator()
    }
    private val zomatoGalleryItemsCurator by lazy {
        ZomatoGalleryMenuItemsSelectionCurator()
    }
    private val menuItemSelectionCurator by lazy {
        MenuItemSelectionCurator()
    }
    /**
     * Only MenuSharedViewModel receives this helper, so mApplication is handed to FileHelper only
     * when that ViewModel is requested.
     */
    private val appPrefsHelper by lazy {
        FileHelper(mApplication)
    }

    /**
     * One parser instance is shared by menuScoreHelper, menuScoreMarkdownHelper, catalogueCurator
     * and several ViewModels. Any state it keeps is therefore seen by all of them.
     */
    private val markdownParser by lazy {
        MarkdownParser()
    }
    private val menuScoreHelper by lazy {
        MenuScoreDataCurator(this.markdownParser)
    }
    private val menuScoreMarkdownHelper by lazy {
        MenuBoosterPackItemBuilder(this.markdownParser)
    }
    private val multiPhotoDataCurator by lazy {
        MultiPhotoDataCuratorHelper()
    }
    private val inventoryDataCurator by lazy {
        InventoryDataCuratorImpl()
    }
    /**
     * Only MenuTimingScheduleSelectionViewModel uses this curator. It has no other dependency
     * here, so creating it touches no repository.
     */
    private val menuTimingScheduleCurator by lazy {
        MenuTimingScheduleSelectionDataCuratorImpl()
    }
    private val menuWithInventoryUseCases by lazy {
        MenuWithInventoryUseCases()
    }
    private val restaurantMenuDataCurator by lazy {
        RestaurantMenuDataCuratorImpl()
    }
    private val menuAddOnsOOSUseCases by lazy{
        MenuAddOnsOOSUseCases
    }

    private val manageItemVariantsCurator by lazy {
        ManageItemVariantsDataCuratorImpl()
    }

    /**
     * Wraps the same multiPhotoDataCurator instance, so first access to photoCurator also
     * initializes multiPhotoDataCurator.
     */
    private val photoCurator by lazy {
        MultiPhotoCurator(multiPhotoDataCurator)
    }

    private val menuEditCuratorHelper by lazy {
        MenuEditCuratorHelper()
    }

    /**
     * Reads menuItemInfoValidator, which is declared below. This works because both are lazy and
     * resolve on access; with plain property initializers, the later property would still be
     * uninitialized (null) at this point.
     */
    private val catalogueCurator by lazy {
        EditCatalogueDataCuratorImpl(markdownParser, menuItemInfoValidator)
    }

    private val menuItemInfoValidator by lazy {
        MenuItemInfoValidator()
    }

    /**
     * Each branch returns a new ViewModel instance. The dependencies passed in are the shared lazy
     * properties, so only those a requested ViewModel actually needs ever get created.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are checked top to bottom and the first match wins. isAssignableFrom(X) is true
        // when modelClass is X or a supertype of X. So if one listed class extends another, or a
        // common supertype is requested, the earlier branch decides which class gets built.
        val returnValue = when {
            modelClass.isAssignableFrom(MenuBaseViewModel::class.java) -> {
                MenuBaseViewModel()
            }
            // Receives the same seven arguments, in the same order, as RestaurantMenuViewModel
            // below. Both therefore share the repository, curators, parser and feature manager.
            modelClass.isAssignableFrom(RestaurantMenuViewModel2::class.java) -> {
                RestaurantMenuViewModel2(restaurantMenuRepo, menuWithInventoryUseCases, restaurantMenuDataCurator, addOnsHelper, menuAddOnsOOSUseCases, markdownParser, dynamicFeatureHelper)
            }
            modelClass.isAssignableFrom(MenuSharedViewModel::class.java) -> {
                MenuSharedViewModel(restaurantMenuRepo, appPrefsHelper)
            }
            modelClass.isAssignableFrom(EditCatalogueViewModel::class.java) -> {
                EditCatalogueViewModel(restaurantMenuRepo, menuWithInventoryUseCases, catalogueCurator)
            }
            modelClass.isAssignableFrom(EditTimingViewModel::class.java) -> {
                EditTimingViewModel(restaurantMenuRepo)
            }
            modelClass.isAssignableFrom(OutOfStockViewModel::class.java) -> {
                OutOfStockViewModel(restaurantMenuRepo)
            }
            modelClass.isAssignableFrom(PickCategoryViewModel::class.java) -> {
                PickCategoryViewModel()
            }
            modelClass.isAssignableFrom(RestaurantMenuViewModel::class.java) -> {
                RestaurantMenuViewModel(restaurantMenuRepo, menuWithInventoryUseCases, restaurantMenuDataCurator, addOnsHelper, menuAddOnsOOSUseCases, markdownParser, dynamicFeatureHelper)
            }
            modelClass.isAssignableFrom(EditCategoryViewModel::class.java) -> {
                EditCategoryViewModel(restaurantMenuRepo)
            }
            modelClass.isAssignableFrom(EditSubCategoryViewModel::class.java) -> {
                EditSubCategoryViewModel(restaurantMenuRepo)
            }
            modelClass.isAssignableFrom(ManageVariantsStockViewModel::class.java) -> {
                ManageVariantsStockViewModel(restaurantMenuRepo)
            }
            modelClass.isAssignableFrom(ChooseCategoryVM::class.java) -> {
                ChooseCategoryVM()
            }
            modelClass.isAssignableFrom(UploadMenuPhotoViewModel::class.java) -> {
                UploadMenuPhotoViewModel(restaurantMenuRepo)
            }
            modelClass.isAssignableFrom(MenuAddOnsOOSViewModel::class.java) -> {
                // Gets the same addOnsHelper instance as RestaurantMenuViewModel,
                // RestaurantMenuViewModel2 and InventoryViewModel, so all four share one add-ons
                // curator.
                MenuAddOnsOOSViewModel(addOnsHelper, restaurantMenuRepo,addOnsOOSUseCasesProvider)
            }
            // The state object is created per call, unlike the curator and repository, so each new
            // gallery ViewModel starts from a fresh ZomatoGalleryState.
            modelClass.isAssignableFrom(ZomatoGalleryViewModel::class.java) -> {
                ZomatoGalleryViewModel(restaurantMenuRepo, zomatoGalleryCurator,initialState = ZomatoGalleryState())
            }
            modelClass.isAssignableFrom(ZomatoGalleryMenuItemsSelectionViewModel::class.java) -> {
                ZomatoGalleryMenuItemsSelectionViewModel(zomatoGalleryItemsCurator, restaurantMenuRepo, ZomatoGalleryMenuItemsSelectionsState())
            }
            modelClass.isAssignableFrom(MenuScoreDetailsViewModel::class.java) -> {
                MenuScoreDetailsViewModel(restaurantMenuRepo, menuScoreHelper, markdownParser)
            }
            modelClass.isAssignableFrom(MenuScoreKnowMoreInfoVM::class.java) -> {
                MenuScoreKnowMoreInfoVM()
            }
            modelClass.isAssignableFrom(MenuItemSelectionViewModel2::class.java) -> {
                // A new MenuItemSelectionState is created for every call, while the curator and
                // repository are shared across calls.
                MenuItemSelectionViewModel2(restaurantMenuRepo, menuItemSelectionCurator, MenuItemSelectionState())
            }
            modelClass.isAssignableFrom(MultipleMenuItemSelectionViewModel::class.java) -> {
                // MultipleSelectionStyle and its SnippetCuratorHelper are built anew on each call
                // rather than held in a lazy property. The state has the same type as the one
                // given to MenuItemSelectionViewModel2 but is a separate instance.
                MultipleMenuItemSelectionViewModel(restaurantMenuRepo, MultipleSelectionStyle(SnippetCuratorHelper()),  MenuItemSelectionState())
            }
            modelClass.isAssignableFrom(MenuTimingViewModel::class.java) -> {
                MenuTimingViewModel(restaurantMenuRepo)
            }
            modelClass.isAssignableFrom(MenuItemInfoViewModel::class.java) -> {
                MenuItemInfoViewModel(restaurantMenuRepo)
            }
            modelClass.isAssignableFrom(MenuScoreIntroViewModel::class.java) -> {
                MenuScoreIntroViewModel(restaurantMenuRepo)
            }
            modelClass.isAssignableFrom(MenuBoosterPackPurchaseVM::class.java) -> {
                // Only branch that pulls in otpVerificationRepo and menuScoreMarkdownHelper.
                // Requesting this ViewModel therefore creates the OTP service and, if not yet
                // built, the shared markdownParser.
                MenuBoosterPackPurchaseVM(restaurantMenuRepo, menuScoreMarkdownHelper, otpVerificationRepo)
            }
            modelClass.isAssignableFrom(InventoryViewModel::class.java) -> {
                // Only branch that uses inventoryRepo and inventoryDataCurator, so
                // InventoryRepoProvider and its MerchantApp cast run only when InventoryViewModel
                // is requested.
                InventoryViewModel(inventoryRepo, inventoryDataCurator, addOnsHelper,menuWithInventoryUseCases)
            }
            modelClass.isAssignableFrom(MenuTimingScheduleSelectionViewModel::class.java) -> {
                MenuTimingScheduleSelectionViewModel(menuTimingScheduleCurator)
            }
            modelClass.isAssignableFrom(CatalogueViewModel::class.java) -> {
                CatalogueViewModel(restaurantMenuRepo,manageItemVariantsCurator)
            }
            modelClass.isAssignableFrom(MenuItemDetailsViewModel::class.java) -> {
                MenuItemDetailsViewModel(photoCurator)
            }
            modelClass.isAssignableFrom(MenuInfoSuggestionPickerVM::class.java) -> {
                // Only consumer of editMenuRepo and menuEditCuratorHelper, so MenuModule is
                // constructed only for this ViewModel.
                MenuInfoSuggestionPickerVM(editMenuRepo, menuEditCuratorHelper)
            }
            modelClass.isAssignableFrom(CollectionNameInputViewModel::class.java) -> {
                // Gets a fresh CollectionNameInputState on each call, alongside the shared
                // markdownParser.
                CollectionNameInputViewModel(markdownParser, CollectionNameInputState())
            }
            else -> null
        }

        // A class that matches no branch falls to else and yields null, which requireNotNull turns
        // into an IllegalArgumentException with the message "Unknown ViewModel class". Because of
        // type erasure, the cast to T is unchecked here. Correctness rests on the branch checks
        // above, and a mismatch would only show up as a ClassCastException at the caller.
        return requireNotNull(returnValue) { "Unknown ViewModel class" } as T
    }
}
