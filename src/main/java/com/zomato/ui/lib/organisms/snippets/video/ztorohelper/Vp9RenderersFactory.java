package com.zomato.ui.lib.organisms.snippets.video.ztorohelper;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.b0;
import androidx.media3.exoplayer.g_2;
import androidx.media3.exoplayer.mediacodec.l_2;
import androidx.media3.exoplayer.video.d_2;
import androidx.media3.exoplayer.video.n;
import androidx.media3.exoplayer.y0;

import com.zomato.ui.atomiclib.init.AtomicLibUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

/**
 * Adds the VP9 extension renderer by reflection, so this builds and runs without the extension on
 * the classpath.
 */
public final class Vp9RenderersFactory extends g_2 {

    public Vp9RenderersFactory(Context context) {
        super(context);
    }

    @Override public final void b(Context context, int extensionRendererMode,
                             android.support.v4.media.a_2 drmSessionManager, boolean playClearSamplesWithoutKeys, Handler eventHandler,
                             b0.b_2 audioRendererEventListener, long allowedVideoJoiningTimeMs,
                             ArrayList out) {
        // The standard video renderer is always added first, whatever the extension mode.
        out.add(new d_2(context, l_2.w, allowedVideoJoiningTimeMs,
                false, eventHandler, audioRendererEventListener, 50));

        // Mode 0: extension renderers are off.
        if (extensionRendererMode == 0) {
            return;
        }

        // The index is taken after that add. For example, a size of 1 gives index 0 in mode 2,
        // ahead of it, and index 1 otherwise.
        int extensionRendererIndex = out.size();
        // Mode 2: the extension renderer goes before the last added renderer.
        if (extensionRendererMode == 2) {
            extensionRendererIndex--;
        }

        try {
            // Looked up by name so there is no compile-time dependency on the extension.
            Class<?> clazz = Class.forName("androidx.media3.exoplayer.ext.vp9.LibvpxVideoRenderer");
            Constructor<?> constructor = clazz.getConstructor(boolean.class,
                    long.class, Handler.class, n.class, int.class);
            y0 _renderer = (y0) constructor.newInstance(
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
            // A present but broken extension fails renderer creation rather than quietly falling
            // back.
            throw new RuntimeException("Error instantiating VP9 extension", e);
        }
    }
}
