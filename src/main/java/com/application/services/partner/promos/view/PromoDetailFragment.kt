/*
 * Shows one promo's detail page: a list of expandable sections, up to three status buttons along
 * the bottom, and a progress overlay and snackbars for status changes. newInstance writes the
 * promo id, title and position into the arguments, which the lazy properties and onStubViewCreated
 * read back. promoRepository supplies the list items and the promo LiveData; if it is still null
 * when the view is built, the list starts empty and nothing is observed. showConfirmationDialog
 * builds the yes/no dialog for a status button, and onPromoSelected puts the chosen request into
 * the shared viewModel before opening the OTP sheet. The viewModel's deliveryPromoStates stream
 * then drives the overlay and snackbars.
 */
package com.application.services.partner.promos.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R as PartnerR
import com.application.services.partner.promos.curator.CuratorEventData
import com.application.services.partner.promos.databinding.ToolbarListBinding
import com.application.services.partner.promos.models.network.deliverypromos.StatusButtons
import com.application.services.partner.promos.models.network.deliverypromos.UpdatePromoData
import com.application.services.partner.promos.viewmodels.PromoVerificationViewModel
import com.application.services.partner.promos.viewrenderers.ExpandableSelectableActionData
import com.application.services.partner.promos.viewrenderers.ExpandableTextHeaderData
import com.application.services.partner.promos.viewrenderers.ExpandableTitleData
import com.application.services.partner.promos.viewrenderers.PromoItemViewHolder
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.ui.fragments.LazyStubFragment
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.expandcollapse.EmptyListCallback
import com.application.services.uikit.utils.expandcollapse.toggleExpansion
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class PromoDetailFragment : LazyStubFragment(), PromoActions, EditableChecker,
  OtpVerificationBottomSheet.OtpViewModelHost {

  /**
   * Null when there are no arguments or no "promo_id" entry; in that case onStubViewCreated
   * observes no promo LiveData.
   */
  val promoId: String? by lazy { arguments?.getString("promo_id") }

  /**
   * Falls back to 0 both when the arguments are null and when the key is missing, because getInt
   * returns 0 for an absent key.
   */
  val position: Int by lazy { arguments?.getInt("position") ?: 0 }

  /**
   * Created once, on first read, from the current activity. getOtpViewModel returns this same
   * instance, so the request stored by onPromoSelected is on the object handed out through the OTP
   * host contract.
   */
  val viewModel: PromoVerificationViewModel? by lazy {
    PromoVerificationViewModel.Factory.forActivity(activity)
  }

  /**
   * The JVM name is renamed because setPromos below would otherwise clash with the property's
   * generated setter of the same signature.
   */
  @set:JvmName("setPromosValue")
  var promos: List<StatusButtons>? = null

  var promoRepository: PromoNavigator? = null

  var promoAdapter: ListAdapter? = null

  var binding: ToolbarListBinding? = null
  val itemListener = RecyclerItemListener()

  override fun getStubLayoutId() = R.layout.promo_detail_fragment

  /**
   * Keeps the binding so that setPromos and the snackbar calls can reach the views until
   * onDestroyView clears it.
   */
  override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
    ToolbarListBinding.bind(view).also { binding = it }.apply {
      toolbar.title = arguments?.getString("page_title")
      toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
      promoId?.let {
        promoRepository?.getPromoLiveData(it)?.observe(
          viewLifecycleOwner, PromoDetailStateObserver(this, this@PromoDetailFragment)
        )
      }

      // The item list is built once, with itemListener wired in, so taps on rows reach
      // RecyclerItemListener.
      promoAdapter = ListAdapter(promoRepository?.buildPromoItems(itemListener) ?: arrayListOf())
      rvPreviewList.adapter = promoAdapter
      rvPreviewList.layoutManager =
        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
      viewModel?.deliveryPromoStates?.observe(
        viewLifecycleOwner,
        Observer { resource ->
          when (resource) {
            is Resource.Progress -> {
              // Skips the overlay while the fragment is not visible; the Success and Error
              // branches still hide it.
              if (isVisible) {
                flProgress.visibility = View.VISIBLE
              }
            }

            is Resource.Success -> {
              flProgress.visibility = View.GONE
              // A "failed" status shows error_message only when it is non-null, so a failure with
              // no message shows nothing. Any other status shows the server text or, if that is
              // null or empty, the generic success message.
              when (resource.data.status == "failed") {
                true -> resource.data.error_message?.let { showErrorSnackbar(binding?.root, it) }
                false -> {
                  if (resource.data.text.isNotNullAndNotEmpty()) {
                    showSnackbar(binding?.root, resource.data.text)
                  } else {
                    showSnackbar(
                      binding?.root, root.resources.getString(R.string.action_success_message)
                    )
                  }
                }
              }
            }

            is Resource.Error -> {
              flProgress.visibility = View.GONE
              showErrorSnackbar(root, resource.message)
            }

            else -> {
            }
          }
        }
      )
    }
  }

  /**
   * Looks up the tapped button's reason data by parentPosition and returns null when the index is
   * out of range or the button has no reasonData. For example, a button at index 1 with value "2"
   * gives the event name "promo_pause_confirm_tap", and "3" gives "promo_cancel_confirm_tap"; any
   * other value gives an empty name.
   */
  override fun getReasonSelectorData(
    parentPosition: Int, selectionPosition: Int
  ): ReasonSelectorData? {

    val statusCode = promos?.getOrNull(parentPosition)?.value

    val reasonBottomSheetData = (promos?.getOrNull(parentPosition)?.reasonData)

    return reasonBottomSheetData?.let {
      ReasonSelectorData(
        pageTitle = it.pageTitle,
        reasonsTitle = it.pageSubtitle,
        buttonTitle = promos?.getOrNull(parentPosition)?.text,
        reasonsList = it.reasons,
        promoId = promoId,
        eventData = CuratorEventData(
          eventName = when (statusCode) {
            "2" -> "promo_pause_confirm_tap"
            "3" -> "promo_cancel_confirm_tap"
            else -> ""
          },
          screenName = "campaign_detail_page"
        )
      )
    }
  }

  /**
   * Pops the top child fragment, such as an open reasons screen, and reports true only when there
   * was one to pop.
   */
  override fun isEditable(): Boolean {
    return childFragmentManager.popBackStackImmediate()
  }

  /**
   * The request's status comes from promos at selectorPosition, not parentPosition, so
   * selectorPosition must index the button list.
   */
  override fun onPromoSelected(
    selectorPosition: Int,
    parentPosition: Int,
    reason: String?,
    sourceType: String?
  ) {
    viewModel?.deliveryPromoRequest = UpdatePromoData(
      promoId,
      promos?.getOrNull(selectorPosition)?.value,
      reason
    )
    viewModel?.sourceType = sourceType
    // Runs after sourceType is assigned because the hash is built from it and promoConstruct.
    // Reordering these lines would hash the previous source type.
    viewModel?.let { it.promoCode = AppUtils.generateHash(it.promoConstruct, it.sourceType) }
    OtpVerificationBottomSheet.newInstanceWithSource("campaign_detail_page")
      .show(childFragmentManager, "OtpVerificationBottomSheet")
  }

  /**
   * Hands this fragment to each attached PromoReasonsFragment as its viewModel, so it can call
   * back into getReasonSelectorData and onPromoSelected.
   */
  override fun onAttachFragment(childFragment: Fragment) {
    when (childFragment) {
      is PromoReasonsFragment -> childFragment.viewModel = this
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding turns later view updates, such as a setPromos call after the view is
    // gone, into no-ops through the safe calls.
    binding = null
  }

  override fun getOtpViewModel(): OtpViewModel? = viewModel

  /**
   * Maps the list onto three fixed buttons by index, all sharing one click listener that holds the
   * full list. For example, two entries show the first and second buttons and hide the third;
   * entries past index 2 get no button. A null or empty list only hides bottomBarrier.
   */
  fun setPromos(promos: List<StatusButtons>?) {
    this.promos = promos
    if (promos.isNullOrEmpty()) {
      binding?.bottomBarrier?.visibility = View.GONE
    } else {
      binding?.divider?.visibility = View.VISIBLE
      val clickListener = PromoActionClickListener(promos, this)

      promos.getOrNull(0)?.let {
        binding?.firstButton?.visibility = View.VISIBLE
        binding?.firstButton?.text = it.text
        binding?.firstButton?.setOnClickListener(clickListener)
      } ?: binding?.firstButton?.setVisibility(View.GONE)
      promos.getOrNull(1)?.let {
        binding?.secondButton?.visibility = View.VISIBLE
        binding?.secondButton?.text = it.text
        binding?.secondButton?.setOnClickListener(clickListener)
      } ?: binding?.secondButton?.setVisibility(View.GONE)
      promos.getOrNull(2)?.let {
        binding?.thirdButton?.visibility = View.VISIBLE
        binding?.thirdButton?.text = it.text
        binding?.thirdButton?.setOnClickListener(clickListener)
      } ?: binding?.thirdButton?.setVisibility(View.GONE)
    }
  }

  inner class RecyclerItemListener :
      ItemActionListener,
      PromoItemViewHolder.ItemActionListener {

    /**
     * Only the two expandable header types toggle; other item types are ignored.
     */
    override fun onItemClicked(item: ListItem?, layoutPosition: Int) {
      when (item) {
        is ExpandableTitleData -> promoAdapter?.toggleExpansion(item, layoutPosition, EmptyListCallback)
        is ExpandableTextHeaderData -> promoAdapter?.toggleExpansion(item, layoutPosition, EmptyListCallback)
      }
    }

    override fun onSelected(layoutPosition: Int, item: ExpandableSelectableActionData?) {
      // A null item is ignored rather than passed to toggleExpansion.
      if (item == null) return
      promoAdapter?.toggleExpansion(item, layoutPosition, EmptyListCallback)
    }

    override fun onItemChanged(item: ListItem?, layoutPosition: Int, payload: String?) {}

    override fun onToggled(layoutPosition: Int, item: ExpandableSelectableActionData?) {}

    override fun onAction(item: ExpandableSelectableActionData?) {}
  }

  /** The detail page's factory under the name the promo list calls it by. */
  object Factory {
    fun newInstance(adapterPosition: Int, promoId: String?, eventName: String?) =
      PromoDetailFragment.newInstance(adapterPosition, promoId, eventName)
  }

  companion object {
    /**
     * The three keys written here are the ones read back by promoId, position and the toolbar
     * title.
     */
    fun newInstance(position: Int, promoId: String?, pageTitle: String?) = PromoDetailFragment().apply {
      arguments = Bundle().apply {
        putString("promo_id", promoId)
        putString("page_title", pageTitle)
        putInt("position", position)
      }
    }

    fun showConfirmationDialog(
      baseFragment: PromoDetailFragment, context: Context, type: String?, parentPosition: Int,
      selectionPosition: Int
    ) {
      // "1" = resume, "2" = pause, "3" = cancel
      val dialogDetails = when (type) {
        "1" -> Triple(
          AppContextHolder.getString(R.string.resume_promo_dialog),
          AppContextHolder.getString(PartnerR.string.iconfont_renew),
          AppContextHolder.getColor(PartnerR.color.sushi_green_500)
        )

        "2" -> Triple(
          AppContextHolder.mContext.resources.getString(R.string.pause_promo_dialog),
          AppContextHolder.mContext.resources.getString(PartnerR.string.iconfont_pause), null
        )

        "3" -> Triple(
          AppContextHolder.mContext.resources.getString(R.string.cancel_promo_dialog),
          AppContextHolder.mContext.resources.getString(PartnerR.string.iconfont_cancel), null
        )
        else -> null
      }

      // Each entry holds the positive-tap, negative-tap and impression event names in that order;
      // an unknown type leaves this null for all three listeners.
      val analyticsIds = when (type) {
        "1" -> Triple(
          "positive_resume_popup_tap",
          "negative_resume_popup_tap",
          "resume_popup_impression"
        )
        "2" -> Triple(
          "positive_pause_popup_tap",
          "negative_pause_popup_tap",
          "are_you_sure_pause_popup_impression"
        )
        "3" -> Triple(
          "positive_cancel_popup_tap",
          "negative_cancel_popup_tap",
          "are_you_sure_cancel_popup_impression"
        )
        else -> null
      }

      // With an unknown type, dialogDetails is null, so the dialog gets a null title, no icon and
      // no background colour. Only type "1" sets a colour, because the other two entries carry
      // null.
      MaterialDialog(context, dialogDetails?.first).apply {
        dialogDetails?.second?.let { setIcon(it) }
        dialogDetails?.third?.let { setBackgroundColor(it) }
        // The positive button passes both positions and the type on, so the action listener can
        // find the chosen status button again.
        setPositiveButton(
          context.getString(PartnerR.string.text_yes), listener = PromoActionDismissListener(
          baseFragment, parentPosition, selectionPosition, type, analyticsIds
        )
        )
        setNegativeButton(
          context.getString(PartnerR.string.text_no),
          listener = AnalyticsDismissListener(analyticsIds, baseFragment)
        )
        show()
        setOnShowListener(AnalyticsOnShowListener(analyticsIds, baseFragment))
      }
    }
  }
}
