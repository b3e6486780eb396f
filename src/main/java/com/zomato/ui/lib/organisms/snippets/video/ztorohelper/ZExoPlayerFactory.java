/*
 * ExoPlayer adapter that overrides only renderer creation, returning a Vp9RenderersFactory built
 * from the host's context rather than a factory derived from the config.
 */
package com.zomato.ui.lib.organisms.snippets.video.ztorohelper;

import androidx.media3.exoplayer.RenderersFactory;

import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerWrapper.Config;
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerAdapter;
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.PlayerHost;

public final class ZExoPlayerFactory extends ExoPlayerAdapter {

  public ZExoPlayerFactory(PlayerHost host, Config config) {
    super(host, config);
  }

  @Override public final RenderersFactory createRenderersFactory(Config config) {
    return new Vp9RenderersFactory(getHost().context);
  }
}
