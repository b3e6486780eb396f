/*
 * Shows a cart as a list of widgets with a top image-preview container above it. onCreate gets the
 * view model, passes it the intent extras and resumes it, then sets up the list with swipe and
 * scroll helpers. It then subscribes one observer object per view-model LiveData, so all later
 * screen updates arrive through those observers. bindTopContainer shows or hides the preview and
 * fills it from viewModel.topContainer, loading a new image only when the selected index changes.
 */
package com.elsavo.app.v2.parchi

import android.graphics.Color
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ZoomImageBinding3
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.utilities.dpIntToPx
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.atom.staticviews.setImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData

class HPParchiCartActivity : BaseHPActivity() {

    lateinit var viewModel: HPParchiCartVM
    /**
     * The layout is inflated on first access, which is binding.itemsList in onCreate, so binding
     * must not be touched before super.onCreate.
     */
    val binding: ZoomImageBinding3 by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_parchi_cart)
    }

    lateinit var adapter: HPWidgetAdapter

    var isReady = false
    /**
     * -1 means no image is loaded yet, so the first matching image always loads, and getOrNull(-1)
     * yields null.
     */
    var currentImageIndex: Int = -1


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[HPParchiCartVM::class]
        // Extras are handled before resume so that resume works from the passed data. Observers
        // are registered afterwards, and LiveData still delivers the latest value once the
        // activity starts.
        viewModel.handleExtras(intent.extras)
        viewModel.resume()

        // List
        adapter = HPWidgetAdapter()
        val layoutManager = LinearLayoutManager(this)
        binding.itemsList.also {
            it.layoutManager = layoutManager
            it.adapter = adapter
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            val callback = CartProductSwipeCallback(this)
            ItemTouchHelper(callback).attachToRecyclerView(it)
            it.addOnScrollListener(CartScrollListener(this))
        }

        binding.iconView.setOnClickListener(OffersClickDispatcher(this, 8))
        binding.imageView.setOnClickListener(DispatchClickListener(this, 2))

        // Register with ViewModel
        viewModel.listLD.observe(this, CartListSubmitter(this))
        viewModel.errorReportLD.observe(this, CartErrorReporter(this))
        viewModel.toastLD.observe(this, CartToastShower(this))
        viewModel.errorLD.observe(this, CartErrorHandler(this))
        viewModel.progressLD.observe(this, CartProgressToggler(this))
        viewModel.redirectionLD.observe(this, CartRedirectionHandler(this))
        viewModel.scrollLD.observe(this, CartScrollHandler(this))
        viewModel.headerTextLD.observe(this, CartHeaderTextBinder(this))
        viewModel.scrollToPositionLD.observe(this, CartScrollToPosition(this))
        viewModel.bottomButtonLD.observe(this, CartBottomButtonBinder(this))
    }

    override fun getViewModels() = listOf(viewModel)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * A null imageId hides the preview, sets a white status bar and stops there. Any other value
     * shows the preview on a dark status bar.
     */
    fun bindTopContainer(imageId: Int?) {
        if (imageId != null) {

            binding.footerLayout.visibility = true.toVisibility()
            changeStatusBarBackgroundColor(Color.parseColor("#1C1C1C"), shouldSetDarkStatusBar = true)

        } else {
            binding.footerLayout.visibility = false.toVisibility()
            changeStatusBarBackgroundColor(Color.parseColor("#FFFFFF"), shouldSetDarkStatusBar = true)
        }

        if (imageId == null) {
            return
        }

        viewModel.topContainer?.let { item ->
            binding.avatarImage.loadImage(item.leftImage)
            binding.logoImage.loadImage(item.rightImage)

            item.images?.let { images ->

                val index = images.firstOrNull {
                    it.sectionId == imageId
                }

                if (index != null) {
                    // For example, if the sectionIds are [4, 7] and imageId is 7, the index is 1.
                    // If 1 is already loaded, Glide is skipped.
                    if (currentImageIndex != images.indexOf(index)) {
                        Glide.with(this).load(index.url).override(1080, 1080).centerInside()
                            .placeholder(R.drawable.ic_product_placeholder)
                            .into(binding.zoomImage)
                        currentImageIndex = images.indexOf(index)
                    }

                }
            }

            item.heading?.let {
                // The heading text is replaced with the current image's caption. With no image
                // loaded, it becomes null.
                it.text = item.images?.getOrNull(currentImageIndex)?.text
            }

            binding.labelText.setTextData(
                ZTextData.Companion.fromTextModel(22, item.heading)
            )
            binding.iconView.setImageData(item.dismissIcon)
            binding.avatarImage.setOnClickListener(ClickDispatcher(18, this, item.images))
            binding.logoImage.setOnClickListener(ActionClickListener(18, this, item.images))

            val mediumColor = resolveColor(this, item.backgroundColor)

            // When the colour does not resolve, the footer keeps its earlier background.
            if (mediumColor != null) {
                binding.footerLayout.setBackgroundColor(mediumColor)
                // Of the eight radii, the first four are 0 and the last four are 12dp, so only the
                // corners given by the last four values are rounded.
                binding.footerLayout.setRoundedBackground(mediumColor, floatArrayOf(
                    0f, 0f, 0f, 0f,
                    12.dpIntToPx.toFloat(), 12.dpIntToPx.toFloat(), 12.dpIntToPx.toFloat(), 12.dpIntToPx.toFloat()
                ))
            }
        }
    }

}
