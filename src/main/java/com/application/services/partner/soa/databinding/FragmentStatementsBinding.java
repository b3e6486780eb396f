package com.application.services.partner.soa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;

/**
 * View references of the fragment_statements layout (the statements screen): the toolbar, the statements list
 * ([contentView]), the loader and the no-content view.
 */
public final class FragmentStatementsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final Toolbar tbStatements;

    public final RecyclerView contentView;

    public final View loadingView;

    public final NoContentView noContentView;

    public FragmentStatementsBinding(@NonNull FrameLayout rootView, Toolbar tbStatements, RecyclerView contentView, View loadingView, NoContentView noContentView) {
        this.rootView = rootView;
        this.tbStatements = tbStatements;
        this.contentView = contentView;
        this.loadingView = loadingView;
        this.noContentView = noContentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStatementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_statements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStatementsBinding bind(@NonNull View rootView) {
        Toolbar tbStatements = rootView.findViewById(R.id.tbStatements);
        RecyclerView contentView = rootView.findViewById(R.id.rvStatements);
        View loadingView = rootView.findViewById(R.id.loadingView);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        return new FragmentStatementsBinding((FrameLayout) rootView, tbStatements, contentView, loadingView, noContentView);
    }
}
