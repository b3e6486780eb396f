package com.application.services.partner.utils.photoshoot.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences

class MultiPhotoPreviewContinueClick(
  private val fragment: MultiPhotoPreviewFragment,
) : Function2<View, View, Unit> {
  override fun invoke(p1: View, p2: View) {
    // The count is sent as text. With no selection list it becomes the string "null".
    AnalyticsEvent(
      "multi_photo_preview_continue_tap",
      AppPreferences.resId,
      AppPreferences.userId,
      fragment.selectedPhotoPaths?.size.toString()
    ).send()

    val result: Bundle = Bundle()
    result.putStringArrayList("arg_photos_paths", fragment.selectedPhotoPaths)
    result.putInt("operation_result", Activity.RESULT_OK)

    // The result bundle is handed over before any back-stack change below.
    fragment.parentFragmentManager.setFragmentResult("arg_multiple_photos_paths", result)

    val sourceTag = fragment.arguments?.getString("arg_source_tag")
    // Navigation happens only when the state is not saved yet. It goes to the tagged source entry if one exists,
    // otherwise to the first back-stack entry.
    if (!fragment.parentFragmentManager.isStateSaved) {
      if (sourceTag != null && fragment.hasBackStackEntry(fragment.parentFragmentManager, sourceTag)) {
        fragment.parentFragmentManager.popBackStack(sourceTag, 0)
      } else {
        // getBackStackEntryAt(0) assumes at least one back-stack entry exists on this path.
        val firstBackStackEntryName = fragment.parentFragmentManager.getBackStackEntryAt(0).name
        fragment.parentFragmentManager.popBackStack(firstBackStackEntryName, 1)
      }
    }
  }
}
