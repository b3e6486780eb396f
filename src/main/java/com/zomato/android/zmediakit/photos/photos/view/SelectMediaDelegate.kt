package com.zomato.android.zmediakit.photos.photos.view

import android.app.Activity
import android.content.Intent
import com.zomato.android.zmediakit.photos.photos.model.SelectedMedia

/**
 * The picker screen's side of SelectMediaViewModel: hands the picked media back to the screen that
 * opened the picker and closes it.
 */
class SelectMediaDelegate(val activity: SelectMediaActivity) : SelectMediaActivity.Listener {

    /**
     * Chat flow: the paths of the picked media, under "selected_media_string_list" (the key the
     * chat attachment handler reads).
     */
    fun deliverResult(selectedMedia: ArrayList<SelectedMedia>?) {
        val paths = ArrayList<String>()
        selectedMedia?.forEach { paths.add(it.imagePath) }
        activity.setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("selected_media_string_list", paths))
        activity.finish()
    }

    /**
     * Write review and edit profile flows: the picked media themselves, under
     * "selected_media_photo_list" (the key the picker takes a preselection in).
     */
    fun deliverResult2(selectedMedia: ArrayList<SelectedMedia>?) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("selected_media_photo_list", selectedMedia ?: ArrayList<SelectedMedia>()))
        activity.finish()
    }
}
