package com.zomato.ui.lib.data.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.VideoThumbnailData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A video as the server sends it (the "video" content of a Media): its url, thumbnail, aspect
 * ratio and the configs used in a preview, in the detail player, inline and in full screen.
 * Video items copy their content from it (BaseVideoData.VideoDataCopier) and keep it as their
 * tracking data. Written with getters and setters because callers use both the property and the
 * getter form.
 */
public class NetworkVideoData extends BaseTrackingData implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("thumbnail")
    private VideoThumbnailData thumbnail;

    @Expose
    @SerializedName("aspect_ratio")
    private float aspectRatio;

    @Expose
    @SerializedName("width_ratio")
    private Float widthRatio;

    @Expose
    @SerializedName("time_dependant_sections")
    private ArrayList<VideoTimeDependantSection> timeDependantSections;

    @Expose
    @SerializedName("share_data")
    private ShareData shareData;

    @Expose
    @SerializedName("preview_config")
    private VideoConfig previewConfig;

    @Expose
    @SerializedName("detail_config")
    private VideoConfig detailConfig;

    @Expose
    @SerializedName("video_config")
    private VideoConfig videoConfig;

    @Expose
    @SerializedName("fullscreen_config")
    private VideoConfig fullscreenConfig;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public VideoThumbnailData getThumbnail() {
        return thumbnail;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public Float getWidthRatio() {
        return widthRatio;
    }

    public ArrayList<VideoTimeDependantSection> getTimeDependantSections() {
        return timeDependantSections;
    }

    public ShareData getShareData() {
        return shareData;
    }

    public VideoConfig getPreviewConfig() {
        return previewConfig;
    }

    public VideoConfig getDetailConfig() {
        return detailConfig;
    }

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public VideoConfig getFullscreenConfig() {
        return fullscreenConfig;
    }

    /**
     * Positions in the playlist of the media played only once; removed from the concatenated
     * source when the video ends, before it replays.
     */
    @Expose
    @SerializedName("media_indices")
    private ArrayList<Integer> mediaIndices;

    public ArrayList<Integer> getMediaIndices() {
        return mediaIndices;
    }

    /** Whether a loader shows while the video buffers. */
    @Expose
    @SerializedName("show_loader")
    private Boolean showLoader;

    public Boolean getShowLoader() {
        return showLoader;
    }

    /** The video's title, shown over the player by the info rail. */
    @Expose
    @SerializedName("title")
    private com.zomato.ui.atomiclib.data.text.TextData2 title;

    public com.zomato.ui.atomiclib.data.text.TextData2 getTitle() {
        return title;
    }
}
