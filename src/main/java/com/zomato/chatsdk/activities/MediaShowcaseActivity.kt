/*
 * Shows a list of chat attachments passed in through the launching intent, and opens each one when
 * it is tapped. onCreate builds the header from the HEADER_TEXT extra and feeds the
 * ATTACHMENT_DATA list to an adapter with a single renderer. It also creates a ChatViewModel
 * around a file download repository. A tapped video opens in a fragment stacked over the list,
 * other media start ExpandedImageActivity with a shared-element transition, and loaded files go to
 * openPdf. Cache lookups in translateText and resolveAction go through the view model, so they
 * return null until onCreate has run.
 */
package com.zomato.chatsdk.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.referralScratchCard.view.ObserverDispatcherV1
import com.zomato.chatsdk.activities.fragments.VideoPreviewFragment
import com.zomato.chatsdk.baseClasses.BaseChatSDKActivity
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.KeyedData
import com.zomato.chatsdk.chatuikit.helpers.MediaType2
import com.zomato.chatsdk.chatuikit.helpers.addPairIfValid
import com.zomato.chatsdk.chatuikit.molecules.ChatGenericAttachmentView.AttachmentInteraction
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.chatsdk.chatuikit.rv.renderers.MoleculeRenderer
import com.zomato.chatsdk.repositories.FileDownloadRepo
import com.zomato.chatsdk.utils.ChatCacheDirUtils
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.chatsdk.utils.helpers.openPdf
import com.zomato.chatsdk.viewmodels.ChatViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.LifecycleObservers
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import java.io.File

class MediaShowcaseActivity :
    BaseChatSDKActivity(), AttachmentInteraction {

    var recyclerView: RecyclerView? = null
    var viewModel: ChatViewModel? = null
    var adapter: ItemAdapter? = null

    /**
     * Returns the repository's cached file path for the given key, not a translation; null when
     * nothing is cached.
     */
    override fun translateText(string: String?): String? = viewModel?.repository?.getCachedFilePath(string)

    override fun isHeaderEnabled(): Boolean = true

    override fun onContentRefresh() {

    }

    override fun getScreenName(): String = "MEDIA_SHOWCASE_ACTIVITY"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_email_attachments_showcase_activity)
        recyclerView = findViewById(R.id.rv)
        headerLayout = findViewById(R.id.appBarLayout)
        toolbar = findViewById(R.id.appbar_layout_tool_bar)
        // A missing header extra becomes an empty title through orEmpty.
        val headerText = intent?.extras?.getString(HEADER_TEXT)
        renderHeaderResponse(
            ChatHeaderData(
                TextData2(headerText.orEmpty()), null, null, null
            )
        )
        setHeaderVisible(true)
        recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Only MoleculeRenderer is registered, so every item handed to this adapter must be one it
        // can render.
        adapter = ItemAdapter(listOf(MoleculeRenderer(this)))
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(SpacingItemDecoration())
        val fileDownloadRepo = FileDownloadRepo(
            RetrofitHelper.createThirdPartyService(ChatCoreApiService::class.java) as ChatCoreApiService)
        // ViewModelProvider reuses an existing ChatViewModel across configuration changes, so the
        // factory and repository built above are used only when none exists yet.
        viewModel =
            ViewModelProvider(this, ChatViewModel.ChatViewModelFactory(fileDownloadRepo)).get(ChatViewModel::class.java)
        (intent.extras?.getSerializable(ATTACHMENT_DATA) as? List<ChatGenericMediaData>)?.mapIndexed { index, media ->
            ChatGenericMediaData(
                index = index.toString(),
                mediaType = media.mediaType,
                icon = media.icon,
                fileName = media.fileName,
                isDownloading = media.isDownloading,
                defaultState = true,
                path = media.path,
                key = media.key
            )
        }?.let {
            // Each item is rebuilt with its list position as a string index and defaultState true,
            // so three attachments get indexes "0", "1" and "2". An absent extra, or one that is
            // not a List, leaves the adapter empty.
            adapter?.replaceItems(it)
        }
        // Observation is bound to this activity's lifecycle; if the repository has no downloader,
        // nothing is observed.
        viewModel?.repository?.downloader?.let {
            LifecycleObservers.observe(
                it,
                this,
                ObserverDispatcherV1(8, ResetRetryStateHandler(this))
            )
        }
    }

    override fun onAttachmentTapped(
        imageView: ZRoundedImageView?,
        mediaType: MediaType2,
        url: String,
        transitionName: String,
        fileName: String?
    ) {
        // Video taps stay on this screen: the preview fragment is added over the list, and
        // addToBackStack lets Back remove it again.
        if(mediaType == MediaType2.VIDEO) {
            val videoFragment =
                VideoPreviewFragment.newInstance(0, url, fileName)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_holder, videoFragment)
            transaction.addToBackStack(null)
            transaction.commit()
        } else {
            // The launch runs only while the activity is neither finishing nor destroyed;
            // otherwise the tap does nothing.
            this.takeIf { !isFinishing and !isDestroyed }?.apply {
                val intent = Intent(this, ExpandedImageActivity::class.java)
                intent.putExtra("image_path", url)
                intent.putExtra("transition_name", transitionName)
                val list = ArrayList<androidx.core.util.Pair<View, String>>()
                // The tapped image is paired with its own transitionName, and the system bar
                // backgrounds with their framework names, each passed through addPairIfValid.
                list.addPairIfValid(androidx.core.util.Pair(imageView, imageView?.transitionName))
                list.addPairIfValid(
                    androidx.core.util.Pair(
                        findViewById<View>(android.R.id.navigationBarBackground),
                        "android:navigation:background"
                    )
                )
                list.addPairIfValid(
                    androidx.core.util.Pair(
                        findViewById<View>(android.R.id.statusBarBackground),
                        "android:status:background"
                    )
                )
                // The collected pairs become the shared elements of the transition to
                // ExpandedImageActivity.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    *list.toTypedArray()
                )
                startActivity(
                    intent,
                    options.toBundle()
                )
            }
        }
    }

    override fun onFileLoaded(filePath: String?, contentType: String?) {
        // A non-null contentType is used as a file name inside the temp media directory and opened
        // directly, so "a.pdf" opens a.pdf in that directory. Only a null contentType falls
        // through to the tracking and cache lookup by filePath.
        var savedSuccess = false
        if(contentType!=null) {
            savedSuccess = true
            this.takeIf { !isFinishing and !isDestroyed }?.apply {
                openPdf(File("${MediaUtils2.getTempMediaDir()}${File.separator}$contentType"))
            }
        }
        if(!savedSuccess) {
             this.takeIf { !isFinishing and !isDestroyed }?.apply {
                 ChatEventTracker.trackEventWithMap(
                     "PDF_VIEW_REQUESTED", mapOf(
                         "fileName" to filePath
                     )
                 )
                // A null filePath names no cache file, so no PDF is opened.
                filePath?.let { openPdf(ChatCacheDirUtils.getCacheFile(it)) }
            }
        }
    }

    override fun trackEvent(actionData: String?, actionType: String?, actionText: String?) {
        // Forwards to onSendOptions as a non-action, passing type, text and data in that order.
        viewModel?.onSendOptions(actionType, actionText, actionData, isAction = false)
    }

    override fun resolveAction(
        cacheData: KeyedData,
        actionType: String?
    ): Pair<String?, Boolean> {
        // A cached path wins and returns (path, false), meaning no download was started.
        viewModel?.repository?.getCachedFilePath(cacheData.key)?.let { return Pair(it, false) }
        // Not cached yet: start the download when storage is allowed
        if(ChatSdkConfig.isStorageEnabled) {
            viewModel?.onSendOptions(cacheData.url, cacheData.key, actionType, isAction = false)
            // (null, true) tells the caller that a download was just requested.
            return Pair(null, true)
        }
        // No cached file and storage disabled: nothing to open and nothing started.
        return Pair(null, false)
    }

    companion object {
        /**
         * Intent extra keys: HEADER_TEXT holds a String, and ATTACHMENT_DATA holds a serializable
         * List of ChatGenericMediaData.
         */
        const val HEADER_TEXT = "HEADER_TEXT"
        const val ATTACHMENT_DATA = "ATTACHMENT_DATA"
    }
}
