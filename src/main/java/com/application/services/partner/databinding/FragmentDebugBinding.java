package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.ZButton;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

/**
 * The debug screen (fragment_debug): server switch, deeplink and short link tools and a markdown
 * preview.
 */
public final class FragmentDebugBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ZButton btnChangeServer;

  @NonNull
  public final SushiTextInputField deeplinkInput;

  @NonNull
  public final SushiTextInputField customSuffixInput;

  @NonNull
  public final ZButton btnOpenDeeplink;

  @NonNull
  public final ZButton btnCreateShortLink;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SushiTextView tvShortLink;

  @NonNull
  public final SushiTextInputField markdownInput;

  @NonNull
  public final SushiTextView markdownOutput;

  public FragmentDebugBinding(@NonNull ScrollView rootView, @NonNull ZButton btnChangeServer,
      @NonNull SushiTextInputField deeplinkInput, @NonNull SushiTextInputField customSuffixInput,
      @NonNull ZButton btnOpenDeeplink, @NonNull ZButton btnCreateShortLink,
      @NonNull ProgressBar progress, @NonNull SushiTextView tvShortLink,
      @NonNull SushiTextInputField markdownInput, @NonNull SushiTextView markdownOutput) {
    this.rootView = rootView;
    this.btnChangeServer = btnChangeServer;
    this.deeplinkInput = deeplinkInput;
    this.customSuffixInput = customSuffixInput;
    this.btnOpenDeeplink = btnOpenDeeplink;
    this.btnCreateShortLink = btnCreateShortLink;
    this.progress = progress;
    this.tvShortLink = tvShortLink;
    this.markdownInput = markdownInput;
    this.markdownOutput = markdownOutput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnChangeServer;
      ZButton btnChangeServer = (ZButton) l0.N(id, rootView);
      if (btnChangeServer == null) {
        break missingId;
      }

      id = R.id.deeplinkInput;
      SushiTextInputField deeplinkInput = (SushiTextInputField) l0.N(id, rootView);
      if (deeplinkInput == null) {
        break missingId;
      }

      id = R.id.customSuffixInput;
      SushiTextInputField customSuffixInput = (SushiTextInputField) l0.N(id, rootView);
      if (customSuffixInput == null) {
        break missingId;
      }

      id = R.id.btnOpenDeeplink;
      ZButton btnOpenDeeplink = (ZButton) l0.N(id, rootView);
      if (btnOpenDeeplink == null) {
        break missingId;
      }

      id = R.id.btnCreateShortLink;
      ZButton btnCreateShortLink = (ZButton) l0.N(id, rootView);
      if (btnCreateShortLink == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) l0.N(id, rootView);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvShortLink;
      SushiTextView tvShortLink = (SushiTextView) l0.N(id, rootView);
      if (tvShortLink == null) {
        break missingId;
      }

      id = R.id.markdownInput;
      SushiTextInputField markdownInput = (SushiTextInputField) l0.N(id, rootView);
      if (markdownInput == null) {
        break missingId;
      }

      id = R.id.markdownOutput;
      SushiTextView markdownOutput = (SushiTextView) l0.N(id, rootView);
      if (markdownOutput == null) {
        break missingId;
      }

      return new FragmentDebugBinding((ScrollView) rootView, btnChangeServer, deeplinkInput,
          customSuffixInput, btnOpenDeeplink, btnCreateShortLink, progress, tvShortLink,
          markdownInput, markdownOutput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
