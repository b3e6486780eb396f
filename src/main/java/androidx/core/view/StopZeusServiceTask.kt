package androidx.core.view

import android.content.Intent
import android.view.View
import com.zeus.domain.ZeusService

/**
 * Runnables the shrinker gathered here, picked by kind. Kind 1 is the Zeus overlay button's long
 * press (FabDragListener runs it when a touch is held for a second without moving): it stops
 * ZeusService, which removes the button and says "Quitting Zeus".
 */
class StopZeusServiceTask(private val view: View, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            1 -> view.context.stopService(Intent(view.context, ZeusService::class.java))
        }
    }
}
