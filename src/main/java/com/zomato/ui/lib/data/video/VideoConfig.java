package com.zomato.ui.lib.data.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Playback settings of a video, as sent by the server. Flags are 1 for on and 0 (or absent) for
 * off. Written with getters and setters because callers use both the property and the getter
 * form; the fullscreen viewer changes some of them in place before opening.
 */
public class VideoConfig implements Serializable {

    @Expose
    @SerializedName("autoplay")
    private Integer autoplay;

    @Expose
    @SerializedName("show_controls")
    private Integer showControls;

    @Expose
    @SerializedName("show_mute_button")
    private Integer showMuteButton;

    @Expose
    @SerializedName("show_mute")
    private Integer showMute;

    @Expose
    @SerializedName("mute_enabled")
    private Integer muteEnabled;

    @Expose
    @SerializedName("show_seekbar")
    private Integer showSeekbar;

    @Expose
    @SerializedName("show_play_pause")
    private Integer showPlayPause;

    @Expose
    @SerializedName("show_progress")
    private Integer showProgress;

    @Expose
    @SerializedName("show_fullscreen")
    private Integer showFullScreen;

    @Expose
    @SerializedName("show_sound_button")
    private Integer showSoundButton;

    @Expose
    @SerializedName("has_audio")
    private Integer hasAudio;

    @Expose
    @SerializedName("sound_toggle_type")
    private Integer soundToggleType;

    @Expose
    @SerializedName("icon_style")
    private Integer iconStyle;

    @Expose
    @SerializedName("auto_hide_controls")
    private Integer autoHideControls;

    @Expose
    @SerializedName("playback_position")
    private Integer playbackPosition;

    public Integer getAutoplay() {
        return autoplay;
    }

    public void setAutoplay(Integer autoplay) {
        this.autoplay = autoplay;
    }

    public Integer getShowControls() {
        return showControls;
    }

    public void setShowControls(Integer showControls) {
        this.showControls = showControls;
    }

    public Integer getShowMuteButton() {
        return showMuteButton;
    }

    public void setShowMuteButton(Integer showMuteButton) {
        this.showMuteButton = showMuteButton;
    }

    public Integer getShowMute() {
        return showMute;
    }

    public void setShowMute(Integer showMute) {
        this.showMute = showMute;
    }

    public Integer getMuteEnabled() {
        return muteEnabled;
    }

    public void setMuteEnabled(Integer muteEnabled) {
        this.muteEnabled = muteEnabled;
    }

    public Integer getShowSeekbar() {
        return showSeekbar;
    }

    public void setShowSeekbar(Integer showSeekbar) {
        this.showSeekbar = showSeekbar;
    }

    public Integer getShowPlayPause() {
        return showPlayPause;
    }

    public void setShowPlayPause(Integer showPlayPause) {
        this.showPlayPause = showPlayPause;
    }

    public Integer getShowProgress() {
        return showProgress;
    }

    public Integer getShowFullScreen() {
        return showFullScreen;
    }

    public Integer getShowSoundButton() {
        return showSoundButton;
    }

    public Integer getHasAudio() {
        return hasAudio;
    }

    public Integer getSoundToggleType() {
        return soundToggleType;
    }

    /** The sound toggle type under the name the video snippets read it by (1: the two-state sound toggle). */
    public Integer getType() {
        return soundToggleType;
    }

    public Integer getIconStyle() {
        return iconStyle;
    }

    public Integer getAutoHideControls() {
        return autoHideControls;
    }

    public Integer getPlaybackPosition() {
        return playbackPosition;
    }

    public void setPlaybackPosition(Integer playbackPosition) {
        this.playbackPosition = playbackPosition;
    }

    /** Start of the part of the playlist that plays in no fixed order. */
    @Expose
    @SerializedName("start_index_in_non_ordered")
    private Integer startIndexInNonOrdered;

    public Integer getStartIndexInNonOrdered() {
        return startIndexInNonOrdered;
    }

    /** How the video is shown (the text snippet sets 1 on its copy of the server's config). */
    @Expose
    @SerializedName("display_mode")
    private Integer displayMode;

    /** Which controls the video shows (the text snippet sets 1 on its copy of the server's config). */
    @Expose
    @SerializedName("controls_mode")
    private Integer controlsMode;

    public Integer getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(Integer displayMode) {
        this.displayMode = displayMode;
    }

    public Integer getControlsMode() {
        return controlsMode;
    }

    public void setControlsMode(Integer controlsMode) {
        this.controlsMode = controlsMode;
    }

    /** 1 when the video plays again from the start after it ends. */
    @Expose
    @SerializedName("loop")
    private Integer loop;

    public Integer getLoop() {
        return loop;
    }

    public void setLoop(Integer loop) {
        this.loop = loop;
    }

    /** The display mode ({@link #getDisplayMode()}) under the name the image-text video reads it by. */
    public Integer getDisplayType() {
        return displayMode;
    }

    /** Sets whether the video starts by itself ({@link #getAutoplay()} 1 or 0). */
    public void setAutoPlayable(boolean autoPlayable) {
        this.autoplay = autoPlayable ? 1 : 0;
    }

    /** True when the video is streamed without the player's media cache. */
    @Expose
    @SerializedName("disable_cache")
    private Boolean disableCache;

    public Boolean getDisableCache() {
        return disableCache;
    }

    /** The type of the video the player shows now (0, the first, until a screen switches it); kept on the device only. */
    private transient int currentVideoType;

    public int getCurrentVideoType() {
        return currentVideoType;
    }

    public void setCurrentVideoType(int currentVideoType) {
        this.currentVideoType = currentVideoType;
    }
}
