/*
 * Hides the Lottie animation view of the given binding when invoked, removing it from layout.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.databinding.LottieImageViewBinding

internal class HideLottieAction(val binding: LottieImageViewBinding) : () -> Unit {
  override fun invoke() {
    binding.lottie.visibility = View.GONE
  }
}
