/*
 * Walks the children currently attached to the billboard pager's RecyclerView and puts each video
 * page into either a playing or a non-playing state. The child at activePosition takes the playing
 * path only while the owner's lifecycle is RESUMED and autoPlay is set. Every other page, and the
 * active page in any other case, takes the non-playing path. Saved playback state lives in the
 * owner's playbackInfoMap, keyed by owner.getRealPosition, so the active page's state can be
 * stored when it stops and restored when it plays again. Failures are logged instead of thrown.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.vh

import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayBackInfoException
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoPlaybackController
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoPlaybackListener

class UpdateChildrenVideosAction(
    private val owner: BillBoardType1Pager,
    private val autoPlay: Boolean,
    private val activePosition: Int?
) : (RecyclerView) -> Unit {
    override fun invoke(group: RecyclerView) {
        try {
            // Only children that are attached right now are visited; pages outside the
            // RecyclerView's children are not touched by this call.
            group.children.forEachIndexed { _, child ->
                val index = group.getChildAdapterPosition(child)
                // Children with no adapter position, reported as NO_POSITION (-1), are skipped.
                if (index >= 0) {
                    // Children that do not implement VideoPlaybackListener are skipped without
                    // affecting the rest.
                    val videoViewRenderer = child as? VideoPlaybackListener ?: return@forEachIndexed
                    val isResumed =
                        owner.lifecycleState == Lifecycle.State.RESUMED && autoPlay

                    val playbackInfoMap = owner.playbackInfoMap
                    when {
                        activePosition == null || index != activePosition || !isResumed -> {
                            when {
                                activePosition == index -> {
                                    // keep the playback state of the active page while it does not play
                                    val controllerPlaybackInfo =
                                        (child as? VideoPlaybackController)
                                            ?.getPlaybackInfo()
                                            ?: PlaybackInfo()
                                    playbackInfoMap.put(owner.getRealPosition(index), controllerPlaybackInfo)
                                }
                                // Example with activePosition 3: indexes 2 and 4 get
                                // onAttachToWindow and index 5 gets onDetachFromWindow. With a
                                // null activePosition, every child is detached.
                                activePosition == index - 1 || activePosition == index + 1 ->
                                    (child as? AttachAwareViewRenderer)?.onAttachToWindow()
                                else ->
                                    (child as? AttachAwareViewRenderer)?.onDetachFromWindow()
                            }
                            videoViewRenderer.onPlaybackStarted()
                            (child as? VideoPlaybackController)?.resetPlayer()
                        }
                        else -> {
                            val playBackInfo = playbackInfoMap[owner.getRealPosition(index)]
                                ?: PlaybackInfo()
                            val controllerPlaybackInfo =
                                (child as? VideoPlaybackController)
                                    ?.getPlaybackInfo()
                                    ?: PlaybackInfo()

                            when {
                                // Example: a saved resumePosition of 5000 against a current one of
                                // 3000 restores the saved info, while a saved 2000 against 3000
                                // leaves the player as it is.
                                playBackInfo.resumePosition >= controllerPlaybackInfo.resumePosition -> {
                                    // restore the saved playback info unless the player is already further along
                                    (child as? VideoPlaybackController)?.updatePlaybackInfo(
                                        playBackInfo
                                    )
                                }
                            }
                            videoViewRenderer.onPlaybackStopped()
                            (child as? VideoPlaybackController)?.setResetPlaybackInfoListener {
                                // When the controller signals a reset, this page's stored state is
                                // replaced by a fresh PlaybackInfo, so a later pass does not
                                // restore the old position.
                                owner.playbackInfoMap.put(owner.getRealPosition(
                                    index
                                ), PlaybackInfo())
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Any failure ends processing of the remaining children; when providers is null,
            // nothing is logged.
            AtomicLibUtils.providers?.logThrowable(
                PlayBackInfoException(
                    "PlayBackInfoException: BillBoardType1VH: updateChildrenVideos: executeAfterAllRvAnimationsAreFinished",
                    e
                )
            )
        }
    }
}
