package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the edit_catalogue layout; a view whose id the inflated layout lacks stays null.
 */
public final class EditCatalogueBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ProgressBar menuProgressBar;

    public final CheckBox checkBox;

    public final SushiButton btnSave;

    public final RecyclerView rvEditCatalogue;

    public final SushiButton btnDelete;

    public final SushiTextView tvCheckableText;

    public final LinearLayout llCheckBox;

    public final ProgressBar progressView;

    public final View loadingView;

    public final View catalogueList;

    public final FrameLayout rootLayout;

    public final View container;

    public final View loader;

    public final SushiTextView hintText;

    public final FrameLayout hintContainer;

    public final View loaderView;

    public final View listView;

    public EditCatalogueBinding(@NonNull FrameLayout rootView, ProgressBar menuProgressBar, CheckBox checkBox, SushiButton btnSave, RecyclerView rvEditCatalogue, SushiButton btnDelete, SushiTextView tvCheckableText, LinearLayout llCheckBox, ProgressBar progressView, View loadingView, View catalogueList, FrameLayout rootLayout, View container, View loader, SushiTextView hintText, FrameLayout hintContainer, View loaderView, View listView) {
        this.rootView = rootView;
        this.menuProgressBar = menuProgressBar;
        this.checkBox = checkBox;
        this.btnSave = btnSave;
        this.rvEditCatalogue = rvEditCatalogue;
        this.btnDelete = btnDelete;
        this.tvCheckableText = tvCheckableText;
        this.llCheckBox = llCheckBox;
        this.progressView = progressView;
        this.loadingView = loadingView;
        this.catalogueList = catalogueList;
        this.rootLayout = rootLayout;
        this.container = container;
        this.loader = loader;
        this.hintText = hintText;
        this.hintContainer = hintContainer;
        this.loaderView = loaderView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditCatalogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_catalogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditCatalogueBinding bind(@NonNull View rootView) {
        ProgressBar menuProgressBar = rootView.findViewById(R.id.menuProgressBar);
        CheckBox checkBox = rootView.findViewById(R.id.checkBox);
        SushiButton btnSave = rootView.findViewById(R.id.btnSave);
        RecyclerView rvEditCatalogue = rootView.findViewById(R.id.rvEditCatalogue);
        SushiButton btnDelete = rootView.findViewById(R.id.btnDelete);
        SushiTextView tvCheckableText = rootView.findViewById(R.id.tvCheckableText);
        LinearLayout llCheckBox = rootView.findViewById(R.id.llCheckBox);
        ProgressBar progressView = rootView.findViewById(R.id.progressView);
        View loadingView = rootView.findViewById(R.id.loadingView);
        View catalogueList = rootView.findViewById(R.id.catalogueList);
        FrameLayout rootLayout = rootView.findViewById(R.id.rootLayout);
        View container = rootView.findViewById(R.id.container);
        View loader = rootView.findViewById(R.id.loader);
        SushiTextView hintText = rootView.findViewById(R.id.hintText);
        FrameLayout hintContainer = rootView.findViewById(R.id.hintContainer);
        View loaderView = rootView.findViewById(R.id.loaderView);
        View listView = rootView.findViewById(R.id.listView);
        return new EditCatalogueBinding((FrameLayout) rootView, menuProgressBar, checkBox, btnSave, rvEditCatalogue, btnDelete, tvCheckableText, llCheckBox, progressView, loadingView, catalogueList, rootLayout, container, loader, hintText, hintContainer, loaderView, listView);
    }
}
