/*
 * Shows a full-screen express popup built from JSON in the "full_page_express_data" intent extra,
 * made of a background image, a media view, a styled CTA button and a close icon. onCreate parses
 * the extra with the shared Gson instance and binds each view from the parsed data through safe
 * calls. It then launches revealFullPageExpressButton in a coroutine. The view model is obtained
 * only after that setup, and its redirection and loading events go to handler objects built around
 * this activity.
 */
package com.elsavo.app.v2.popup

import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ClickDispatcher2
import com.google.android.play.core.splitinstall.l0
import com.google.gson.Gson
import com.elsavo.app.databinding.ImageMediaButtonBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.FullPageExpressPopupData
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.network.GsonHolder
import com.zomato.ui.atomiclib.utils.ViewUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HPFullPageExpressActivity : BaseHPActivity() {
    /**
     * Assigned near the end of onCreate; because it is lateinit, any earlier read, including one
     * through getViewModels, throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PopupViewModel
    var job: Job? = null
    /**
     * Inflation and setContentView happen on first access. That is the image binding when the
     * extra is present, and otherwise the icon listener set later in onCreate.
     */
    private val binding: ImageMediaButtonBinding by lazy {
        DataBindingUtil.setContentView<ImageMediaButtonBinding>(this, R.layout.activity_hp_full_page_express)
    }

    override fun getViewModels(): List<PopupViewModel> = listOf(viewModel)

    override fun onBackPressed() {
        // No-op: block back-press
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked on every API level except 26 (Android O), where the orientation is
        // left as the manifest or system sets it.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        window.setFlags(512, 512)
        window.decorView.systemUiVisibility = 4098
        intent?.let { safeIntent ->
            safeIntent.getStringExtra("full_page_express_data")?.let { data ->
                val jsonData = data
                // The shared GsonHolder.gson is created here only if no instance exists yet, and
                // is reused afterwards.
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                // Every later read of this value uses safe calls. A null parse result therefore
                // leaves the image, media URL and button text null and the colours on their
                // defaults.
                val expressData: FullPageExpressPopupData? =
                    gson.fromJson(jsonData, FullPageExpressPopupData::class.java)

                ViewUtils.setImageData(binding.image, expressData?.getBackgroundImage())

                with(binding) {
                    media.apply {
                        setCenterCropScale()
                        bindMedia(
                            expressData?.getAnimationData()?.url,
                            callback = FullPageExpressLaunchAction(this@HPFullPageExpressActivity, expressData)
                        )
                    }

                    button.apply {
                        text = expressData?.getCta()?.text
                        val context = this@HPFullPageExpressActivity
                        // The background falls back to sushi_red_500 when there is no CTA or no
                        // bgColor. Color.parseColor throws IllegalArgumentException on a malformed
                        // colour string.
                        setBackgroundColor(
                            expressData?.getCta()?.let { cta ->
                                cta.bgColor?.let { hex ->
                                    var color = Color.parseColor(hex)
                                    cta.alpha?.let {
                                        // alpha is a fraction scaled to 0..255, so 0.5 gives (0.5
                                        // * 255).toInt() = 127, which replaces the alpha byte of
                                        // the parsed colour.
                                        color = ColorUtils.setAlphaComponent(color, (it * 255).toInt())
                                    }
                                    color
                                } ?: ContextCompat.getColor(context, R.color.sushi_red_500)
                            } ?: ContextCompat.getColor(context, R.color.sushi_red_500)
                        )
                        // The border colour uses the same sushi_red_500 fallback when there is no
                        // CTA or no borderColor.
                        strokeColor = ColorStateList.valueOf(
                            expressData?.getCta()?.borderColor?.let { Color.parseColor(it) }
                                ?: ContextCompat.getColor(context, R.color.sushi_red_500)
                        )
                        strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                        // A cornerRadius from the data is in dp and is converted to pixels.
                        // Without it, the size_72 dimension is used as a pixel size directly.
                        cornerRadius = expressData?.getCta()?.cornerRadius?.let(ViewUtils::dpToPx)
                            ?: resources.getDimensionPixelSize(R.dimen.size_72)
                        ViewUtils2.loadIconUrl(
                            this,
                            expressData?.getCta()?.imageURL,
                            null,
                            10f,
                            3
                        )
                        setOnClickListener(ClickDispatcher2(23, expressData, context))
                    }

                    // This is launched only after the media and button are configured, so
                    // revealFullPageExpressButton receives a fully bound button.
                    l0.lifecycleScopeOf(this@HPFullPageExpressActivity).launch(
                        coroutineContext,
                        block = { revealFullPageExpressButton(expressData, binding) }
                    )
                }
            }
        }

        viewModel = ViewModelProvider(this).get(PopupViewModel::class.java)
        binding.icon.setOnClickListener(ViewClickHandler(this, 4))
        viewModel.redirectionEvent.observe(this, Observer(FullPageExpressRedirectHandler(this)))
        // A null loading value counts as false, so the progress toggle gets true only for an
        // explicit true.
        viewModel.loadingLiveData.observe(this, Observer { FullPageExpressProgressToggle(this)(it == true) })
    }

    companion object FullPageExpressCompanion {
        const val INITIAL_FLAG = 0
    }
}
