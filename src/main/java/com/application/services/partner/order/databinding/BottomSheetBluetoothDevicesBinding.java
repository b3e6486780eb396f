package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the bottom_sheet_bluetooth_devices layout (the printer picker sheet).
 * listView is the devices list (rv), contentView its empty state (ncv), headerView the loader
 * (progress_bar). The title bar views of the layout are read through TitleBarBinding.bind(rootView).
 */
public final class BottomSheetBluetoothDevicesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final NoContentView contentView;

    @NonNull
    public final ProgressBar headerView;

    @NonNull
    public final SushiTextView tvNote;

    @NonNull
    public final SushiButton btnSelectDevice;

    public BottomSheetBluetoothDevicesBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView listView, @NonNull NoContentView contentView,
            @NonNull ProgressBar headerView, @NonNull SushiTextView tvNote,
            @NonNull SushiButton btnSelectDevice) {
        this.rootView = rootView;
        this.listView = listView;
        this.contentView = contentView;
        this.headerView = headerView;
        this.tvNote = tvNote;
        this.btnSelectDevice = btnSelectDevice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetBluetoothDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_bluetooth_devices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetBluetoothDevicesBinding bind(@NonNull View rootView) {
        return new BottomSheetBluetoothDevicesBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.rv),
                rootView.findViewById(R.id.ncv),
                rootView.findViewById(R.id.progress_bar),
                rootView.findViewById(R.id.tvNote),
                rootView.findViewById(R.id.btnSelectDevice));
    }
}
