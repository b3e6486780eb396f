/*
 * Routes clicks from many unrelated screens through a single View.OnClickListener, where the
 * `which` index chosen at construction selects one branch and `target` must be the object that
 * branch casts to. Most branches either close something (back press, finish, dismiss, dialog
 * cancel) or clear an input field. Others push a RedirectionController.RedirectionRequest into the
 * target view model's redirectionLiveData, sometimes alongside a trackEvent call. Shared state is
 * limited to the lazily created GsonHolder.gson and one global tooltip flag set in case 23.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import com.elsavo.app.v2.serviceable.contentView
import com.elsavo.app.v2.serviceable.loadingView
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.elsavo.app.databinding.AppModeBinding
import com.elsavo.app.databinding.ExpandedCardBinding
import com.elsavo.app.hpuikit.databinding.CartBindingBase
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.home.HomeInteractor
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.submitReportIssue
import com.elsavo.app.v2.orderscheduling.base.HPOrderSchedulingActivity
import com.elsavo.app.v2.parchi.HPParchiCartActivity
import com.elsavo.app.v2.parchi.HPParchiLoaderActivity
import com.elsavo.app.v2.paymentv2.HPPaymentV2Activity
import com.elsavo.app.v2.popup.HPCategoriesHomePopup
import com.elsavo.app.v2.popup.HPCategoriesMenuPopup
import com.elsavo.app.v2.popup.HPConfirmationPopup
import com.elsavo.app.v2.popup.HPDueAmountPopup
import com.elsavo.app.v2.popup.HPPaymentDetailsPopup
import com.elsavo.app.v2.popup.creditpaymentbottomsheet.HPCreditPaymentBottomSheet
import com.elsavo.app.v2.popup.creditpayvianeftbottomsheet.HPCreditPayViaNEFTBottomSheet
import com.elsavo.app.v2.popup.hppayment.HPPaymentActivity
import com.elsavo.app.v2.popup.hpplus.HPPlusBottomSheet
import com.elsavo.app.v2.popup.sloterrorbottomsheet.HPSlotErrorBottomSheet
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Fragment
import com.elsavo.app.v2.productrequest.HPProductRequestFragment
import com.elsavo.app.v2.productrequest.HPProductRequestIntr
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment
import com.elsavo.app.v2.quicklinksdetail.HPQLDetailFragment
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.soa.HpSoaDownloadActivity
import com.elsavo.app.v2.unserviceable.HPUnServiceableFragment
import com.elsavo.app.v2.wallet.WalletActivityV2
import com.elsavo.app.v2.webpage.HPWebPageActivity
import com.elsavo.app.v2.webpage.HPWebPageFragment
import com.elsavo.app.v2.widgets.hphomecategory.HPHomeCategoryWidgetConfig
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.launch

/**
 * Each instance is bound to one target and one index for its whole life, so a view needs its own
 * instance per action; a target of the wrong type for `which` throws ClassCastException on click.
 */
class DispatchClickListener(
    val target: Any,
    val which: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (which) {

            // Sets submitLoading to true before launching, so the loading state is visible before
            // submitReportIssue starts; viewModelScope cancels the job if the view model is
            // cleared.
            0 -> {
                val `this` = target as HPReportIssuesSummaryFragment
                `this`.viewModel.apply {
                    submitLoading.value = true
                    viewModelScope.launch(dispatcher, block = { submitReportIssue() })
                }
            }
            1 -> {
                val `this` = target as HPOrderSchedulingActivity
                `this`.handleBackPress()
            }
            2 -> {
                val `this` = target as HPParchiCartActivity
                `this`.onBackPressed()
            }
            3 -> {
                val `this` = target as HPParchiLoaderActivity
                `this`.onBackPressed()
            }
            4 -> {
                val `this` = target as HPPaymentV2Activity
                `this`.finish()
            }
            5 -> {
                val `this` = target as HPCategoriesHomePopup
                `this`.dismiss()
            }
            6 -> {

                val `this` = target as HPCategoriesMenuPopup
                `this`.dismiss()
            }
            7 -> {
                val `this` = target as HPConfirmationPopup
                // Goes through the dialog's cancel path instead of dismiss, so a registered cancel
                // listener also runs; nothing happens when the fragment has no dialog.
                `this`.dialog?.cancel()
            }
            8 -> {
                val `this` = target as HPDueAmountPopup
                `this`.dismiss()
            }
            9 -> {
                val `this` = target as HPPaymentDetailsPopup
                `this`.dismiss()
            }
            10 -> {
                val `this` = target as HPCreditPaymentBottomSheet
                // neftPopupLiveData is cast to MutableLiveData<Any?> so it can be written here,
                // and it receives paymentDetails?.neftPopupData even when that value is null.
                `this`.viewModel.apply {
                    (neftPopupLiveData as MutableLiveData<Any?>).value = paymentDetails?.neftPopupData
                }
            }
            11 -> {
                val `this` = target as HPCreditPayViaNEFTBottomSheet
                `this`.dismiss()
            }
            12 -> {
                val `this` = target as ExpandedCardBinding
                // Clears the field by replacing its text with an empty string, leaving focus and
                // keyboard state unchanged.
                `this`.inputField.setText("")
            }
            13 -> {
                val `this` = target as HPPaymentActivity
                ViewUtils2.performHapticClick(v!!)
                `this`.viewModel.apply {
                    // Processing is reset to false before startPayment is called, so a payment
                    // starts from a cleared processing state on every tap.
                    setProcessing(false)
                    startPayment()
                }
            }
            14 -> {
                val `this` = target as HPPlusBottomSheet
                // The DISMISS action is handled first, so its side effects run before the sheet
                // closes.
                `this`.handleAction(CTAAction("DISMISS"))
                `this`.dismiss()
            }
            15 -> {
                // Closes the sheet through the class-level dismissSheet helper instead of calling
                // dismiss on the instance.
                HPSlotErrorBottomSheet.dismissSheet(target as HPSlotErrorBottomSheet)
            }
            16 -> {
                val `this` = target as HPProductDetailsFragment
                `this`.viewModel.apply {
                    // Opens the cart with "product_details" as its argument, and the click is
                    // tracked below as hp_cart_icon_tap using the same value under the "source"
                    // key.
                    redirectionLiveData.value = RedirectionController.RedirectionRequest(
                        "CART",
                        args = arrayOf("product_details")
                    )
                    val screenSource: String = "source"
                    val name = "hp_cart_icon_tap"

                    BaseHPVM.trackEvent(name,
                        mapOf(Pair(screenSource, "product_details")))
                }
            }
            17 -> {
                val `this` = target as HPProductDetailsV2Fragment
                `this`.activity?.onBackPressed()
            }
            18 -> {
                val `this` = target as HPProductRequestFragment
                v?.performHapticFeedback(1)
                `this`.viewModel.apply {
                    val presenter = (interactor as HPProductRequestIntr)
                    val defaultSuggestion = presenter.searchResponse?.defaultSuggestion

                    // Serialises the default suggestion's tracking params to a JSON string once,
                    // so both redirection branches below can reuse them; the result is null when
                    // any link in the chain is null.
                    val trackingParams: String? = defaultSuggestion?.action?.trackingParams?.run {
                        // the shared Gson instance is created on first use
                        if (GsonHolder.gson == null) GsonHolder.gson = Gson()
                        GsonHolder.gson!!.toJson(this)
                    }

                    // Only an actionType of exactly "SEARCH_QUERY" leads to the similar-products
                    // popup; any other type, including null, is forwarded unchanged.
                    val isSearchAction = defaultSuggestion?.action?.actionType ==
                            "SEARCH_QUERY"


                    redirectionLiveData.value = if (isSearchAction) {

                        // Treats actionData as a JSON object and reads its "SearchQuery" member as
                        // a string, giving null when actionData or that member is absent.
                        val searchQuery: String? = defaultSuggestion?.action?.actionData?.
                            run {
                                asJsonObject.get("SearchQuery")?.asString
                            }

                        // Leaves onClick completely, so redirectionLiveData is not written at all
                        // when there is no usable query.
                        if (searchQuery.isNullOrEmpty())
                            return

                        // Opens a similar-products popup built from the query, with
                        // "request_new_product" as the source argument.
                        RedirectionController.RedirectionRequest(
                            actionType = "SIMILAR_PRODUCT_POPUP",
                            args = arrayOf(
                                "request_new_product",
                                HPSimilarProductsFragment.HPSimilarProductData(
                                    query = searchQuery,
                                    title = "Similar items for you",
                                    type = "SIMILAR_PRODUCTS",
                                    screenName = "similar_products"
                                )
                            ),
                           trackingParams = trackingParams
                        )
                    } else {
                        // For non-search actions, the raw actionData is re-serialised with the
                        // shared Gson and passed on as a string, together with the original
                        // actionType.
                        val actionData: String? = defaultSuggestion?.action?.actionData?.
                            run {
                                if (GsonHolder.gson == null) GsonHolder.gson = Gson()
                                GsonHolder.gson!!.toJson(this)
                            }

                        RedirectionController.RedirectionRequest(
                            actionType = defaultSuggestion?.action?.actionType,
                            actionData = actionData,
                            trackingParams = trackingParams
                        )
                    }

                }
            }
            19 -> {
                val `this` = target as HPSimilarProductsFragment
                v?.performHapticFeedback(1)
                `this`.dismiss()
            }
            20 -> {
                val `this` = target as HPQLDetailFragment
                `this`.activity?.finish()
            }
            21 -> {
                val `this` = target as HPSearchSuggestionsActivityV2
                `this`.viewModel.apply {
                    redirectionLiveData.value = RedirectionController.RedirectionRequest(
                        "CART",
                    args = arrayOf("search")
                    )

                    val screenSource: String = "source"
                    val name = "hp_cart_icon_tap"

                    BaseHPVM.trackEvent(name,
                        mapOf(Pair(screenSource, "search")))

                }
            }
            22 -> {
                val `this` = target as HPServiceableFragment
                // The vm label lets the category configs below point back to this parent view
                // model instead of to the config object receiving apply.
                `this`.parentViewModel.apply vm@{
                    (interactor as HomeInteractor).let { response ->
                        redirectionLiveData.value =
                            RedirectionController.RedirectionRequest(
                                "CATEGORY_HOME_POPUP",
                                args = arrayOf(response.categories?.categories?.takeIf { it.isNotEmpty() }?.mapIndexed { index, category ->  HPHomeCategoryWidgetConfig(category)
                                    .apply {
                                        span = index
                                        viewModel = this@vm
                                    } }) ,
                                trackingParams = response.fabButton?.action?.trackingParams?.run {
                                    // The FAB's tracking params travel with the popup request as a
                                    // JSON string, or as null when the FAB or its action is
                                    // missing.
                                    JsonUtils.toJsonString(this)
                                })

                    }
                }
            }
            23 -> {
                val `this` = target as AppModeBinding

                `this`.run {
                    // Hides both the loading and content views and records the tooltip as
                    // dismissed in a static flag, which other screens can then read.
                    loadingView.visibility = View.GONE
                    contentView.visibility = View.GONE
                    com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.homeHeaderModeTooltipDismissed = true
                }
            }
            24 -> {
                val `this` = target as HpSoaDownloadActivity
                `this`.showDatePicker(true)
            }
            25 -> {
                val `this` = target as CartBindingBase

                `this`.run {
                    // Clears the search text and hides the back image together, returning the bar
                    // to its empty state.
                    searchInput.setText("")
                    backImage.visibility = View.GONE
                }

            }
            26 -> {
                val `this` = target as HPUnServiceableFragment
                `this`.viewModel.apply {
                    // Asks observers to open the outlet switcher, with "home" as the source
                    // argument.
                    redirectionLiveData.value =
                        RedirectionController.RedirectionRequest(
                           "SWITCH_OUTLET",
                            args = arrayOf("home")
                        )
                }
            }
            27 -> {
                val `this` = target as WalletActivityV2
                `this`.onBackPressed()
            }
            28 -> {
                val `this` = target as HPWebPageActivity
                `this`.refresh()
            }
            else -> {
                // Any index outside 0–28 falls through to here, so the target must be an
                // HPWebPageFragment; the back press is skipped when the fragment is detached.
                val `this` = target as HPWebPageFragment
                `this`.activity?.onBackPressed()
            }
        }
        return
    }

}
