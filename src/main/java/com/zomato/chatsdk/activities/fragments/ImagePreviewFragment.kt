package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.filters.bottomsheet.ClickActionHandler
import com.zomato.chatsdk.activities.helpers.ImagePreviewItemVR
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.chatsdk.repositories.data.SendMediaData
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter

/**
 * Preview of the media picked for a chat message (its "DATA" argument, with the typed caption and the reply); its send
 * hands the media to the host, and closing it pops it off the back stack.
 */
class ImagePreviewFragment : BaseFragment() {

    var listener: ImagePreviewListener? = null

    /** The host activity implements this to send the previewed media. */
    interface ImagePreviewListener {
        fun onMediaSubmitted(sendMediaData: SendMediaData)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ImagePreviewListener) {
            listener = context
        }
    }

    // The page (fragment_image_preview): the picked items over the screen, each a page of its own (ImagePreviewItemVR),
    // with a close icon and a send button.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_image_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = arguments?.getSerializable("DATA") as? SendMediaData ?: return
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ItemAdapter(listOf(ImagePreviewItemVR())).apply { setItems(data.imageList) }
        }
        view.findViewById<View>(R.id.close_icon).setOnClickListener(ClickActionHandler(this, 20))
        view.findViewById<View>(R.id.submit_button).setOnClickListener {
            MediaUtils2.popBackStackIfActive(this)
            listener?.onMediaSubmitted(data)
        }
    }

    /**
     * Where the previewed media came from: captured with the camera or picked from the library.
     */
    enum class ImageSource {
        CAMERA,
        LIBRARY
    }

    /**
     * Hides the soft keyboard opened for the caption; does nothing before the view exists.
     */
    fun hideKeyboardFromFragment(context: Context?) {
        val rootView = view ?: return
        context.hideKeyboard(rootView)
    }
}
