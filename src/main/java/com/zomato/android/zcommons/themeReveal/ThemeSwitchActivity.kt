/*
 * Full-screen activity that plays a theme reveal. It shows the bitmap held in ThemeState, takes
 * the reveal position from the init model in its intent, and after two seconds starts a fade-out
 * whose listener finishes the activity. The shared bitmap is used once and then cleared, and
 * pending handler callbacks are removed on destroy.
 */
package com.zomato.android.zcommons.themeReveal

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.StatusBarUtils
import com.zomato.ui.atomiclib.utils.ThemeState
import com.zomato.ui.lib.snippets.ThemeRevealView
import java.io.Serializable

class ThemeSwitchActivity: BaseAppCompactActivity() {

    /**
     * Extra key under which callers put a ThemeSwitchInitModel.
     */
    companion object{ const val INTENT_KEY = "init_model" }

    var rootView: FrameLayout? = null
    var themeRevealView: ThemeRevealView? = null
    val handler: Handler = Handler()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Status bar styling is skipped when the activity is already finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            StatusBarUtils.makeStatusBarTransparent(this, R.color.color_transparent)
        }
        setContentView(R.layout.layout_theme_switch)
        rootView = findViewById(R.id.root_view)
        themeRevealView = findViewById(R.id.theme_reveal)
        rootView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        themeRevealView?.visibility = View.VISIBLE
        ThemeState.bitmap?.let { themeRevealView?.setImageBitmap(it) }
        ( intent.getSerializableExtra(INTENT_KEY) as? ThemeSwitchInitModel) ?. let {it.positionalCoordinates} ?. apply { themeRevealView?.setAnimationPosition(this) }
        // Clearing the shared bitmap right after use means a later launch without a new capture
        // shows no stale image, and this reference no longer holds it in memory.
        ThemeState.bitmap = null
        handler.postDelayed({}, 1000)
        // After 2000 ms the fade-out starts; its listener finishes the activity when it ends or is
        // cancelled.
        handler.postDelayed({fadeInAnimation()}, 2000)
    }

    private fun fadeInAnimation() {
        themeRevealView?.startFadeOutAnimation(ThemeSwitchAnimatorListener(this))
    }

    /**
     * Puts the parent view passed in onto a hardware layer before inflation goes on.
     */
    override fun onCreateView(view: View?, str: String, context: Context, attrs: AttributeSet): View? {
        view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        return super.onCreateView(view, str, context, attrs)
    }

    /**
     * Back only finishes the activity and skips super's back handling.
     */
    override fun onBackPressed() {
        if (!isFinishing && !isDestroyed) {
            finish()
        }
    }

    /**
     * Only passes the change on to super, so a configuration change does not recreate the screen.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
    }

    override fun onDestroy() {
        // Removing all callbacks keeps the delayed fade-out from running on a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Serializable so it can be passed in the intent under INTENT_KEY.
     */
    class ThemeSwitchInitModel(val positionalCoordinates: Pair<Int, Int>?= null):Serializable

}
