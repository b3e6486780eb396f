/*
 * Extends the V2 scratch card screen with an optional shared-element transition named
 * "scratch_card", switched on by initModel.isSharedElement. In that mode onCreate postpones the
 * enter transition. runEnterTransition resumes it once the overlay container lays out, and
 * playExitAnimation moves the name onto the overlay before finishAfterTransition. View visibility
 * changes never animate, and API call actions go straight to their success action.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.app.Activity
import android.app.Instrumentation
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.runOnLayout

class DetailedScratchCardActivityV3: DetailedScratchCardActivityV2() {

   /**
    * Guards runEnterTransition so the postponed transition is started and its listener added at
    * most once per instance.
    */
   private var transitionStarted = false
   override fun onCardReset() {}

   override fun getAnimationVisibility(imageData: ImageData2?): Int {
      return if (initModel?.isSharedElement == true) View.GONE else View.VISIBLE
   }

   override fun handleTouchFallback(event: MotionEvent): Boolean {
      // On ACTION_UP this returns what callOnClick returns, which is true only if the close icon
      // has a click listener.
      return if (event.action == MotionEvent.ACTION_UP)
         binding().closeIcon.callOnClick()
      else
         super.handleTouchFallback(event)
   }

   override fun runEnterTransition() {
      if(transitionStarted) return
      transitionStarted = true
      val activity: Activity? = if (!isFinishing && !isDestroyed) this else null
      if (activity != null) {
         // The work waits for the overlay container's layout. Without a shared element nothing
         // runs here, yet transitionStarted is already true.
         binding().overlayContainer.runOnLayout {
            if (initModel?.isSharedElement == true) {
               binding().scratchCardFrame.visibility = View.VISIBLE
               activity.startPostponedEnterTransition()
               val listener = SharedElementTransitionListener(this@DetailedScratchCardActivityV3, activity)
               activity.window.sharedElementEnterTransition?.addListener(listener)
            }
         }
      }
   }

   override fun handleActionItem(data: ActionItemData?) {
      // Any action that is not an ApiCallActionData yields null, and that null is passed to
      // handleSuccessAction unchanged.
      val successAction: ActionItemData? = (data?.actionData as? ApiCallActionData)?.successAction
      handleSuccessAction(successAction)
   }

   override fun setViewsVisible(visible: Boolean, animate: Boolean, vararg views: View?) {
      super.setViewsVisible(visible, false, *views)
   }

   override fun playExitAnimation() {
      // The bottom card's name is cleared. In shared-element mode "scratch_card" goes to the
      // overlay, which is shown while the scratch view and frame are hidden; otherwise it goes to
      // the scratch card frame.
      binding().bottomCardView.transitionName = null
      if (initModel?.isSharedElement == true) {
         binding().overlayContainer.visibility = View.VISIBLE
         binding().scratchView.visibility = View.GONE
         binding().scratchCardFrame.visibility = View.GONE
         binding().overlayContainer.transitionName = "scratch_card"
      } else {
         binding().scratchCardFrame.transitionName = "scratch_card"
      }
      finishAfterTransition()
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      if (initModel?.isSharedElement == true) {
         binding().cardBgImage.visibility = View.GONE
         // The enter transition stays paused until runEnterTransition calls
         // startPostponedEnterTransition.
         postponeEnterTransition()
      }
      // Makes the bottom card transparent and flat, with width from size_220 and minimum height
      // from size_200. The width applies only when the params are assigned back at the end.
      val layoutParams = binding().bottomCardView.layoutParams
      binding().bottomCardView.setCardBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
      binding().bottomCardView.cardElevation = 0f
      binding().overlayImage.cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_extra)
      layoutParams.width = ResourceUtils.getDimensionPixelSize(R.dimen.size_220)
      binding().bottomCardView.minimumHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_200)
      binding().bottomCardView.layoutParams = layoutParams
   }

   override fun onStop() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isFinishing) {
         // Saves instance state explicitly on API 29+ while the activity stays alive
         Instrumentation().callActivityOnSaveInstanceState(this, Bundle())
      }
      super.onStop()
   }

   companion object
}
