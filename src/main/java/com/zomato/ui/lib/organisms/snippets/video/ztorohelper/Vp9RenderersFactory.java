/*
 * Builds the video renderer list for ExoPlayer. A platform MediaCodec renderer is always added
 * first; unless extension mode is 0, the libvpx VP9 renderer is then loaded by reflection and
 * inserted next to it. Reflection lets this code build and run without the VP9 extension on the
 * classpath; when the class is absent, the list keeps only the MediaCodec renderer.
 */
package com.zomato.ui.lib.organisms.snippets.video.ztorohelper;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.zomato.ui.atomiclib.init.AtomicLibUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public final class Vp9RenderersFactory extends DefaultRenderersFactory {

    public Vp9RenderersFactory(Context context) {
        super(context);
    }

    @Override public final void buildVideoRenderers(Context context, int extensionRendererMode,
                             MediaCodecSelector drmSessionManager, boolean playClearSamplesWithoutKeys, Handler eventHandler,
                             VideoRendererEventListener audioRendererEventListener, long allowedVideoJoiningTimeMs,
                             ArrayList<Renderer> out) {
        out.add(new MediaCodecVideoRenderer(context, MediaCodecSelector.DEFAULT, allowedVideoJoiningTimeMs,
                false, eventHandler, audioRendererEventListener, 50));

        // Mode 0: extension renderers are off.
        if (extensionRendererMode == 0) {
            return;
        }

        // The index counts the renderer just added. For example, with an empty incoming list the
        // size is 1, so mode 1 appends VP9 at index 1, after MediaCodec, and mode 2 puts it at
        // index 0, ahead of it.
        int extensionRendererIndex = out.size();
        // Mode 2: the extension renderer goes before the last added renderer.
        if (extensionRendererMode == 2) {
            extensionRendererIndex--;
        }

        try {
            Class<?> clazz = Class.forName("androidx.media3.exoplayer.ext.vp9.LibvpxVideoRenderer");
            // Looks up the public constructor taking (boolean, long, Handler,
            // VideoRendererEventListener, int) and passes the same joining time, handler and
            // listener that the MediaCodec renderer got.
            Constructor<?> constructor = clazz.getConstructor(boolean.class,
                    long.class, Handler.class, VideoRendererEventListener.class, int.class);
            Renderer _renderer = (Renderer) constructor.newInstance(
                    true,
                    allowedVideoJoiningTimeMs,
                    eventHandler,
                    audioRendererEventListener,
                    50);

            out.add(extensionRendererIndex, _renderer);
        } catch (ClassNotFoundException e) {
            // Expected if the app was built without the extension.
            AtomicLibUtils.logException(e);
        } catch (Exception e) {
            // The extension is present, but instantiation failed.
            AtomicLibUtils.logException(e);
            // Any failure other than a missing class stops renderer building instead of quietly
            // dropping an extension that is present.
            throw new RuntimeException("Error instantiating VP9 extension", e);
        }
    }
}
