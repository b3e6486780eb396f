/*
 * Full-screen dialog that cannot be cancelled and shows an order's heading, images, body text and
 * a row of rating choices. displayOrderRatings puts the order, the comment data and the rating
 * list into the arguments bundle and then shows the dialog. onCreateView inflates the binding.
 * onActivityCreated then styles the window and reads the bundle back to fill the views. A tapped
 * rating is forwarded to onRatingSelected, and the back key is handled by PopupKeyListener type 3.
 */
package com.elsavo.app.hpuikit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.OrderRatingBaseBinding
import com.elsavo.app.hpuikit.models.CommentData
import com.elsavo.app.hpuikit.models.OrderDetail

class OrderRatingPopup : DialogFragment() {
  lateinit var binding: OrderRatingBaseBinding
  var onDismiss: (() -> Unit)? = null
  /**
   * This callback is read when a rating is tapped, not during setup, so it only needs to be
   * assigned before the first tap.
   */
  var onRatingSelected: ((Int) -> Unit)? = null
  var orderDetail: OrderDetail? = null

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    dialog?.window?.let { android.support.v4.media.DrmProviderAndMiscHelpers.setWindowBackgroundColor(0, it) }
    dialog?.window?.setDimAmount(0.5f)
    dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    // Outside taps and the back key do not cancel the dialog; closing goes through the close image
    // or the key listener set in onStart.
    dialog?.setCanceledOnTouchOutside(false)
    dialog?.setCancelable(false)
    // The views are filled only while the fragment is attached to an activity.
    if (activity == null) return
    binding.setInitialData()
  }

  private fun OrderRatingBaseBinding.setInitialData() {
    val arguments = arguments
    // When the arguments or the order are missing, orderDetail stays null, so every view below
    // gets null text and an empty image list.
    orderDetail = arguments?.getParcelable<OrderDetail>("order_detail") as? OrderDetail

    val hasCommentData = arguments?.getParcelable<CommentData>("comment_data") is CommentData
    popupHeaderText.text = orderDetail?.heading
    closeImage.setOnClickListener(TargetClickListener(this@OrderRatingPopup,0))
    // An absent image list is replaced by an empty array instead of null.
    productImages.setImages("#EBEBEB", orderDetail?.images?.toTypedArray() ?: arrayOf<String>())
      orderItemsText.text = orderDetail?.imagesText

      titleText.text = orderDetail?.title
    subtitleText.text = orderDetail?.subtitle
    val image = orderDetail?.image
    with(productImage) {
      if (image.isNullOrEmpty()) {
        visibility = View.GONE
      } else {
        visibility = View.VISIBLE
        Glide
          .with(this@OrderRatingPopup)
          .load(orderDetail?.image)
          .into(this)
      }
    }
    val bodyCTA = orderDetail?.body
    // Icon-text mode is turned on only when the body has a non-empty text colour.
    bodyText.setText(
      text = bodyCTA?.text,
      textColor = bodyCTA?.textColor,
      imageURL = bodyCTA?.imageURL,
      isIconTextView = bodyCTA?.textColor.isNullOrEmpty().not(),
      viewTypeAttr = bodyCTA?.bgColor
    )
    ratingHeaderText.text = orderDetail?.ratingText
    ratingView.apply {
      centerRootLayout()
      ratingInfoList = arguments?.getParcelableArrayList("rating_list")
      // The lambda looks up onRatingSelected at tap time, so a callback set after setup still
      // receives the tapped value.
      onRatingClick = { onRatingSelected?.invoke(it) }
      updateRatingUIOnClickEnabled = false
      showRatingText = false
      updateRatings(0)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Builds its own inflater from the fragment's context. attachToParent is false because the
    // dialog attaches the returned root itself.
    val inflater = LayoutInflater.from(context)
    binding = OrderRatingBaseBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    if (activity != null) {
      dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    // Type 3 dismisses on the soft-update flag and otherwise finishes the host activity.
    // displayOrderRatings never sets that flag, so back finishes the activity.
    dialog?.setOnKeyListener(PopupKeyListener(this@OrderRatingPopup,3))
  }

  companion object {
    /**
     * Shows the order rating popup for [orderDetail] with the given rating options; [onRatingSelected]
     * gets the star the user taps and [onDismiss] runs when the popup is closed.
     */
    @JvmStatic
    fun displayOrderRatings(
      fragmentManager: androidx.fragment.app.FragmentManager,
      orderDetail: OrderDetail?,
      commentData: CommentData?,
      ratingInfoList: ArrayList<com.elsavo.app.hpuikit.molecule.HPRatingView.HPRatingViewInfo>,
      onDismiss: (() -> Unit)?,
      onRatingSelected: ((Int) -> Unit)?
    ): OrderRatingPopup = OrderRatingPopup().apply {
      // The arguments bundle survives fragment recreation, but the two callbacks are plain fields
      // and do not.
      arguments = Bundle().apply {
        putParcelable("order_detail", orderDetail)
        putParcelable("comment_data", commentData)
        putParcelableArrayList("rating_list", ratingInfoList)
      }
      this.onDismiss = onDismiss
      this.onRatingSelected = onRatingSelected
      show(fragmentManager, "OrderRatingPopup")
    }
  }
}
