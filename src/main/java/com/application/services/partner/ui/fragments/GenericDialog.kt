/*
 * Dialog that renders a list of snippets, with an optional header and footer, from a
 * GenericDialogData argument. onViewCreated reads that data and sizes the window from the screen
 * width. It then feeds the curated snippets into a ListAdapter whose renderers report clicks back
 * here, and logs a screen impression. Item clicks that carry a click action go to a lazily built
 * DismissDialogActionHandler. When the data asks for animation, the window scales up from zero on
 * open and back down to zero before it is dismissed.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.databinding.UserRoleBinding
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.GenericDialogData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.genericFooter.FooterContainer
import com.application.services.uikit.utils.genericHeader.HeaderContainer
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlin.math.roundToInt

class GenericDialog : DialogFragment(), ItemActionListener, DialogHost {

    private var dialogData: GenericDialogData? = null

    override fun getStateLiveData(): LifecycleOwner {
        return viewLifecycleOwner
    }


    /**
     * The id is captured at the first read; that read must come after onViewCreated sets
     * dialogData, or the tag keeps "null" for the life of the dialog.
     */
    private val logTag: String by lazy {
        "genric_dialog: ${dialogData?.id}"
    }

    /**
     * The renderers receive this dialog as their ItemActionListener, which is how item clicks
     * arrive in onItemClicked.
     */
    private val adapter by lazy {
        val list = SnippetCurator(MarkdownParser(), SnippetCuratorHelper()).getViewRenderers(this)
        ListAdapter(list)
    }


    fun animateScale(scaleFrom: Float, scaleTo: Float, onAnimationCompletion: (()->Unit)?){
        // Without a window or decor view nothing animates and the completion callback never runs.
        dialog?.window?.decorView?.let { decorView->
                decorView.scaleX = scaleFrom
                decorView.scaleY = scaleFrom
                decorView.animate()
                    .scaleX(scaleTo)
                    .scaleY(scaleTo)
                    .setDuration(150)
                    .setStartDelay(100)
                    .withEndAction(onAnimationCompletion?.let { Runnable(it) })
                    .start()
        }
    }

    private fun dismissWithoutAnimation(){
        // Calls the superclass directly because the overridden dismiss would start the shrink
        // animation again instead of closing.
        super.dismiss()
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        if(!childFragmentManager.isStateSaved){
            // Skipped after state is saved, when showing would throw; the child's canonical class
            // name serves as its tag.
            dialogFragment.show(childFragmentManager, dialogFragment::class.java.canonicalName)
        }
    }

    override fun dismissDialog() {
    }

    override fun dismiss() {
        // With animation, the dialog stays visible for the 100 ms delay plus the 150 ms shrink
        // before it actually closes.
        if(dialogData?.shouldOpenWithAnimation ==  true){
            animateScale(1f, 0f){
                dismissWithoutAnimation()
            }
        } else {
            super.dismiss()
        }
    }

    /**
     * Built on the first click, by which point logTag already holds the dialog id; the listener is
     * null when the activity does not implement ViewInteractionListener.
     */
    private val presenter by lazy {
        val activity = activity as? ViewInteractionListener
        DismissDialogActionHandler(
            dialog = this@GenericDialog,
            listener = activity,
            pageId = logTag
        )
    }


    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // Only ClickActionProvider items act on a click; any other item is ignored.
        when (item) {
            is ClickActionProvider ->{
                presenter.handleClick(item.clickAction)
            }
        }
    }

    private var binding: UserRoleBinding? =null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the size comes from the window layout set in onViewCreated.
        binding = UserRoleBinding.inflate(inflater, null, false)
        return binding?.rootLayout!!

    }



    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialogData = arguments?.getParcelable("generic_dialog_data")
        // Without dialog data, outside touches do not cancel the dialog.
        dialog?.setCanceledOnTouchOutside(dialogData?.cancellableOnOutsideTouch ?: false)

        // The width is 80% of the screen width, rounded, so 1080 px gives 864 px; the height wraps
        // the content.
        dialog?.window?.setLayout((AppContextHolder.mContext.resources.displayMetrics.widthPixels * 0.8f).roundToInt(), RecyclerView.LayoutParams.WRAP_CONTENT)
        dialog?.window?.decorView?.let {
            it.applyBackgroundConfig(dialogData?.bgConfigData)
        }



        binding?.roleRadioButton?.let {
            // The list setup applies only if the bound view is a RecyclerView; a null item
            // animator makes list updates appear without change animations.
            when(it){
                is RecyclerView ->{
                    it.layoutManager = LinearLayoutManager(it.context)
                    it.adapter = adapter
                    it.itemAnimator = null
                }
            }
        }

        dialogData?.curatedSnippets?.let {
            adapter.submitList(it)
        }

        // The header and footer render only when the bound views are those container types, and
        // null data is passed through to them.
        binding?.warningText?.let {
            (it as? HeaderContainer)?.render(dialogData?.headerData, this)
        }

        binding?.userRoleText?.let {
            (it as? FooterContainer)?.bind(dialogData?.footerData, this)
        }



        if(dialogData?.shouldOpenWithAnimation == true){
            // The open animation grows the window from 0 to full scale and needs no completion
            // callback.
            animateScale(0f, 1f, null)
        }
        // Runs after dialogData is set, so this is usually the first read of logTag, which fixes
        // the tag with the dialog id.
        AnalyticsEvent(
            "screen_impression",
            arrayOf(logTag, AppPreferences2.resId)
        ).track()
    }

    companion object
}
