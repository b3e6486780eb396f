/*
 * Shows an expanded bottom sheet that lists UniversalListItem rows under optional background and
 * foreground media, a heading, a subheading and a primary button. onViewCreated parses
 * UniversalListPopupData from the "data_key" string argument and derives the background color. It
 * then shows or hides each view according to whether its data is present. Each list item is
 * wrapped in ListItemWidgetType and given to a WidgetAdapter that is built lazily on first use.
 * Clicks on the button, avatar and overlay go to dispatcher objects that receive this fragment.
 */
package com.elsavo.app.v2.popup

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elsavo.app.databinding.MediaListBinding
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import androidx.databinding.ViewDataBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.UniversalListItem
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.network.toParse
import kotlinx.parcelize.Parcelize

class UniversalListPopupBottomSheet : BaseHPBottomSheetFragment() {
    lateinit var binding: MediaListBinding
    /**
     * lazy builds the adapter on the first .value and returns that same instance afterwards. A
     * recreated view therefore gets the existing adapter attached to its new RecyclerView.
     */
    private val adapter = lazy { WidgetAdapter<WidgetType<*>>() }

    companion object {
        @JvmField
        val TAG: String? = UniversalListPopupBottomSheet::class.java.canonicalName
    }

    override fun getTheme(): Int {
        return com.application.services.partner.R.style.BottomSheetDialogStyleTransparentBackground
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Starting in STATE_EXPANDED opens the sheet at full height rather than at a collapsed
        // peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MediaListBinding.inflate(LayoutInflater.from(context),container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the activity is not active, this returns before any binding, so every view stays as
        // inflated.
        if(!isActivityActive()) return
        val data = arguments?.getString("data_key").toParse<UniversalListPopupData>()
        // A non-blank backgroundColor is parsed, and a malformed one throws. Otherwise the
        // bg_color_type41 resource is used, and the thumbnail card gets the same color.
        val bgColor = data?.backgroundColor.nullIfBlankSafe()?.let(Color::parseColor)
            ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type41)
        val cornerRadii = floatArrayOf(
            24f.dpFloatToPx(), 24f.dpFloatToPx(), // top-left
            24f.dpFloatToPx(), 24f.dpFloatToPx(), // top-right
            0f, 0f,  // bottom-right
            0f, 0f   // bottom-left
        )
        binding.mediaLayout.setRoundedBackground(
            bgColor,
            cornerRadii,
            null,
            null
        )
        // The backgroundImageInfo url wins whenever it is non-null, even if it is blank; only a
        // null url falls back to backgroundImage. The card is hidden when the chosen value is null
        // or blank.
        val thumbnail = data?.backgroundImageInfo?.url ?: data?.backgroundImage
        Glide.with(requireContext()).load(thumbnail).into(binding.thumbnail)
        binding.thumbnailCard.setCardBackgroundColor(bgColor)
        binding.thumbnailCard.setVisibility((thumbnail.isNullOrBlank().not()).toVisibility())
        // Same precedence as the thumbnail: the foregroundImageInfo url first, then
        // foregroundImage.
        val media = data?.foregroundImageInfo?.url ?: data?.foregroundImage
        binding.foregroundMediaHpmv.bindMedia(media)
        android.support.v4.media.DecoderSelectorAndConcatHelpers.setViewVisibility(media.isNullOrBlank().not(), binding.foregroundMediaHpmv)
        // The heading and the subheading each hide their view when null or blank.
        binding.closeIcon.setIcon(
            iconCode = data?.heading,
            size = true,
            isVisible = data?.heading.isNullOrBlank().not()
        )
        binding.subHeadingView.setIcon(
            iconCode = data?.subHeading,
            size = true,
            isVisible = data?.subHeading.isNullOrBlank().not()
        )
        val newAdapter = adapter.value
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = newAdapter
        binding.recyclerView.layoutManager = layoutManager
        val widgetList:ArrayList<WidgetType<*>> = arrayListOf()
        // A null list gives an empty widget list, which hides avatarCard below.
        data?.list?.forEach {
            val v2ListItem = ListItemWidgetType(it)
            widgetList.add(v2ListItem)
        }
        adapter.value.setList(widgetList)
        binding.avatarCard.setVisibility(widgetList.isNotEmpty().toVisibility())
        val actionButtonConfig = data?.primaryCTA
        // The button shows whenever primaryCTA is non-null, even if its text is null. Each color
        // is applied only when parseColorOrNull returns a value; otherwise the layout's color
        // stays.
        binding.actionButton.setVisibility(
            (actionButtonConfig != null).toVisibility()
        )
        binding.actionButton.text = actionButtonConfig?.text
        actionButtonConfig?.let { cta ->
            cta.textColor?.parseColorOrNull()?.let { binding.actionButton.setTextColor(it) }
        }
        actionButtonConfig?.let { cta ->
            cta.bgColor?.parseColorOrNull()?.let { binding.actionButton.setBackgroundColor(it) }
        }

        // This parses the same argument string a second time, and this instance is what
        // ClickDispatcher receives.
        val config = arguments?.getString("data_key").toParse<UniversalListPopupData>()

        binding.actionButton.setOnClickListener(
            ClickDispatcher(
            21,
            this,
            config
            )
        )

        binding.avatar.setOnClickListener(
            ViewClickHandler(this,6)
        )
        binding.overlay.setOnClickListener(OffersClickDispatcher(this,11))

    }
    @Parcelize
    data class ListItemWidgetType(val model: UniversalListItem) : WidgetType<UniversalListItem>, Parcelable {
        override val viewType: Int get() = R.layout.adapter_item_universal_list_popup_item
        override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.WidgetViewHolder get() = BindingViewHolderFactory::invoke
        override val item: UniversalListItem get() = model
    }
}
