package lorvabex.fragment

import android.view.View
import com.application.services.uikit.customviews.zmfab.FabData
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/** Binds the reporting screen's FAB: a null value hides it, otherwise it shows the data's title. */
fun ExtendedFloatingActionButton.setFabData(data: FabData?) {
    if (data == null) {
        visibility = View.GONE
        return
    }
    text = data.title?.text
    visibility = View.VISIBLE
}
