/*
 * Binds VideoData items to video rows in a recycler list. createViewHolder inflates the layout and
 * wires the mute-toggle clicks once per holder. bind sizes, positions and clips the player and
 * thumbnail and loads the thumbnail. bindWithPayloads takes a VideoData payload, restores its
 * volume and resume position and starts playback. One mute state is kept in step across four
 * places: the ToroExoPlayer's volumeInfo, the sound icon text, the item's muted flag and
 * interactionListener.
 */
package com.application.services.uikit.video

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.databinding.PlayerTipBinding
import com.application.services.uikit.databinding.VideoViewBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ClipOutlineProvider
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setRoundedOutline
import com.application.services.uikit.video.exoplayer.ToroExoPlayer
import com.application.services.uikit.video.toro.media.VolumeInfo
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.zimageloader.ZImageLoader

/**
 * interactionListener is optional; when it is null, mute toggles still change the player and the
 * icon, but no one is told.
 */
class VideoVR(
    private val interactionListener: VideoInteractionListener? = null
) : ItemViewBinder<VideoData, VideoViewHolder>(VideoData::class.java) {

    /**
     * The click listeners are attached here once per holder, not in bind, so they look up the
     * player and holder.item when the click happens instead of capturing one item.
     */
    override fun createViewHolder(parent: ViewGroup): VideoViewHolder {
        val binding = VideoViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = VideoViewHolder(binding)
        val playerTipBinding = PlayerTipBinding.bindPlayerLayout(binding.root)

        // Tapping the video only turns sound on when the player is muted; it never mutes and does
        // not call interactionListener.
        binding.videoPlayerView.setOnDebouncedClickListener { _ ->
            val player = (binding.videoPlayerView.player as? ToroExoPlayer)
            if (player != null && player.volumeInfo.isMute) {
                player.volumeInfo = VolumeInfo(false, 1f)
                (playerTipBinding.icSound as SushiIconTextView).text = AppContextHolder.mContext.resources.getString(R.string.iconfont_unmute)
                // The item's muted flag is stored as true when sound is turned on;
                // bindWithPayloads reads it with this same meaning.
                holder.item?.apply { muted = true }
            }
        }
        (playerTipBinding.icSound as SushiIconTextView).setOnDebouncedClickListener { _ ->
            val player = (binding.videoPlayerView.player as? ToroExoPlayer)
            // The sound icon toggles both ways; with a null player the icon, the item and the
            // listener are all left alone.
            player?.apply {
                when {
                    volumeInfo.isMute -> {
                        volumeInfo = VolumeInfo(false, 1f)
                        (playerTipBinding.icSound as SushiIconTextView?)?.text = AppContextHolder.mContext.resources.getString(R.string.iconfont_unmute)
                        holder.item?.apply { this.muted = true }
                        // The listener receives the player's new mute state, which is the opposite
                        // of the item flag just written.
                        interactionListener?.onMuteChanged(muted = false)
                    }
                    else -> {
                        volumeInfo = VolumeInfo(true, 0f)
                        (playerTipBinding.icSound as SushiIconTextView?)?.text = AppContextHolder.mContext.resources.getString(R.string.iconfont_mute)
                        holder.item?.apply { this.muted = false }
                        interactionListener?.onMuteChanged(muted = true)
                    }
                }

            }
        }

        return holder
    }

    override fun bind(item: VideoData, holder: VideoViewHolder) {
        holder.bind(item)
        // Holders whose binding is not a VideoViewBinding get only holder.bind(item).
        val binding = holder.binding as? VideoViewBinding ?: return
        val videoPlayer = binding.videoPlayerView
        val thumbnail = binding.thumbnail
        // height holds a dimension resource id that is converted with toInt and resolved to
        // pixels; when it is null, the layout's own heights are kept.
        item.height?.let { height ->
            videoPlayer.layoutParams.height = AppContextHolder.mContext.resources.getDimensionPixelSize(height.toInt())
            thumbnail.layoutParams.height = AppContextHolder.mContext.resources.getDimensionPixelSize(height.toInt())
        }
        (videoPlayer.layoutParams as ConstraintLayout.LayoutParams).verticalBias = item.verticalBias
        holder.videoUri = Uri.parse(item.videoUrl)
        // thumbUrl and placeholder are read from holder.item, not from item; placeholder is used
        // as a drawable resource id.
        val thumbnailUrl = holder.item?.thumbUrl
        if (thumbnailUrl != null) {
            ZImageLoader.loadUrlSimple(thumbnail, thumbnailUrl, null)
        } else {
            holder.item?.placeholder?.let { thumbnail.setImageResource(it.toInt()) }
        }
        // This is set on every bind, whatever visibility a reused holder was left with.
        thumbnail.visibility = View.VISIBLE
        holder.itemView.applySizeConfig(item.layoutConfigData)
        val clipTop = item.clipTopView == true
        val radius = item.clipRadius
        // A null clipRadius becomes 0 in both branches.
        if (clipTop) {
            // Thumbnail
            thumbnail.outlineProvider = ClipOutlineProvider(radius ?: 0f)
            thumbnail.clipToOutline = true

            // Player view
            videoPlayer.outlineProvider = ClipOutlineProvider(radius ?: 0f)
            videoPlayer.clipToOutline = true
        } else {
            thumbnail.setRoundedOutline(radius ?: 0f)
            videoPlayer.setRoundedOutline(radius ?: 0f)
        }
    }

    override fun bindWithPayloads(item: VideoData, holder: VideoViewHolder, payloads: List<Any>) {
        super.bindWithPayloads(item, holder, payloads)
        val binding = holder.binding as? VideoViewBinding ?: return
        val playerTipBinding = PlayerTipBinding.bindPlayerLayout(binding.root)

        // Only VideoData payloads with non-null playbackInfo take effect; other payloads are
        // ignored, and a missing ToroExoPlayer skips just that one payload.
        payloads.forEach { payload ->
            (payload as? VideoData)?.let { vData ->
                vData.playbackInfo?.let { resumeInfo ->
                    val player = (binding.videoPlayerView.player as? ToroExoPlayer) ?: return@let
                    // Restore the volume state, then resume playback from the saved position
                    if (vData.muted) {
                        // muted true maps to sound on, matching what the click handlers store.
                        player.volumeInfo = VolumeInfo(false, 1f)
                        (playerTipBinding.icSound as SushiIconTextView).text =
                            AppContextHolder.mContext.resources.getString(R.string.iconfont_unmute)
                    } else {
                        player.volumeInfo = VolumeInfo(true, 0f)
                        (playerTipBinding.icSound as SushiIconTextView).text =
                            AppContextHolder.mContext.resources.getString(R.string.iconfont_mute)
                    }
                    // Volume is set before the seek, and playWhenReady then starts playback from
                    // resumePosition.
                    player.seekTo(resumeInfo.resumePosition)
                    player.playWhenReady = true
                }
            }
        }
    }
}
