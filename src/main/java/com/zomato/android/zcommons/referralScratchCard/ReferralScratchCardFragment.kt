package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setImageData

/**
 * The referral and rewards page: a coloured header with an image, title and subtitle, a toolbar
 * with the page name and an optional icon, the snippet list under a loading/error overlay, an
 * optional sticky header and a bottom button.
 */
class ReferralScratchCardFragment : Fragment() {

    companion object {
        const val ZERO_CORD = 0
    }

    var viewModel: ReferralScratchCardViewModel? = null
    var extraParams: Map<String, String>? = null
    var pageType: ReferralScratchCardActivity.PageType = ReferralScratchCardActivity.PageType.REFERRAL

    /**
     * Set once the list has been laid out.
     */
    var isLayoutReady: Boolean = false
    var lastClickTrackingId: String = ""
    var adapter: UniversalAdapter? = null

    /**
     * True while the sticky header should show; observed by [ReferralScratchCardObserver].
     */
    val stateLiveData: MutableLiveData<Boolean>? = MutableLiveData()

    /** Position of the list's sticky snippet (StickySnippetType1Data) after a page load, -1 when none. */
    val stickySnippetPosition: MutableLiveData<Int>? = MutableLiveData()
    var backgroundColor: Int = 0

    lateinit var referralFragmentNitroOverlay: BaseNitroOverlay<NitroOverlayData>
    lateinit var restaurantName: ZTextView
    lateinit var cardTitle: ZTextView
    lateinit var subtitle: ZTextView
    lateinit var headerParent: View
    lateinit var toolbarRestaurant: View
    lateinit var toolbarArrowBack: ZIconFontTextView
    lateinit var constraintLayout: ConstraintLayout
    lateinit var contentRecyclerView: RecyclerView
    var headerImage: ImageView? = null
    var toolbarBackground: View? = null
    var rightIcon: ZIconFontTextView? = null
    var stickyStub: ViewStub? = null
    var stickyHeader: View? = null
    var bottomButton: ZButton? = null
    var contentLayout: View? = null
    var backgroundOverlay: View? = null
    var footerView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_referral_scratch_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        referralFragmentNitroOverlay = view.findViewById(R.id.nitro_overlay)
        restaurantName = view.findViewById(R.id.restaurantName)
        cardTitle = view.findViewById(R.id.card_title)
        subtitle = view.findViewById(R.id.subtitle)
        headerParent = view.findViewById(R.id.header_parent)
        headerImage = view.findViewById(R.id.header_image)
        toolbarRestaurant = view.findViewById(R.id.toolbar_restaurant)
        constraintLayout = view.findViewById(R.id.toolbar_restaurant)
        toolbarBackground = view.findViewById(R.id.toolbar_container)
        toolbarArrowBack = view.findViewById(R.id.toolbar_arrow_back)
        rightIcon = view.findViewById(R.id.rightIcon)
        stickyStub = view.findViewById(R.id.sticky_stub)
        contentLayout = view.findViewById(R.id.content_layout)
        contentRecyclerView = view.findViewById(R.id.content_recycler_view)
        backgroundOverlay = view.findViewById(R.id.background_overlay)
        bottomButton = view.findViewById(R.id.bottom_button)
        footerView = view.findViewById(R.id.footer_container)
        toolbarArrowBack.setOnClickListener { activity?.onBackPressed() }
    }

    fun loadHeaderImage(imageData: ImageData?) {
        headerImage?.setImageData(imageData)
    }

    fun showHeaderContent() {
        setHeaderContentVisibility(View.VISIBLE)
    }

    fun hideHeaderContent() {
        setHeaderContentVisibility(View.GONE)
    }

    private fun setHeaderContentVisibility(visibility: Int) {
        headerImage?.visibility = visibility
        cardTitle.visibility = visibility
        subtitle.visibility = visibility
    }

    /**
     * Hands the action to the click handler registered for this page's commons tag.
     */
    fun resolveActionItem(data: ActionItemData?, flowType: ClickActionFlowType, extra: Any?) {
        val tag = arguments?.getString("KeyCommonsTag") ?: return
        CommonsRegistry.getClickActionHandler(tag)?.handleClickAction(
            data,
            activity,
            context = context,
            flowType = flowType
        )
    }

    /**
     * Click entry of the page's views; does nothing once the fragment is detached.
     */
    fun handleActionClick(data: ActionItemData?, flowType: ClickActionFlowType, extra: Any?) {
        if (!isAdded) return
        resolveActionItem(data, flowType, extra)
    }
}
