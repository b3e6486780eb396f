package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of item_order_item_with_inst_and_price, one dish row of an order card: the
 * dish name and price, the veg mark, the dish instruction with its status icon, and the
 * instruction block (extra message, image instruction).
 */
public final class OrderItemWithInstAndPriceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final ImageView iconVeg;

    public final SushiTextView tvOrderItem;

    public final SushiTextView tvOrderPrice;

    public final View viewInstruction;

    public final ImageView iconInstructionStatus;

    public final SushiTextView tvItemInstruction;

    public final DishInstructionsBinding instructions;

    public OrderItemWithInstAndPriceBinding(@NonNull ConstraintLayout rootView, ImageView iconVeg, SushiTextView tvOrderItem, SushiTextView tvOrderPrice, View viewInstruction, ImageView iconInstructionStatus, SushiTextView tvItemInstruction, DishInstructionsBinding instructions) {
        this.rootView = rootView;
        this.iconVeg = iconVeg;
        this.tvOrderItem = tvOrderItem;
        this.tvOrderPrice = tvOrderPrice;
        this.viewInstruction = viewInstruction;
        this.iconInstructionStatus = iconInstructionStatus;
        this.tvItemInstruction = tvItemInstruction;
        this.instructions = instructions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderItemWithInstAndPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_item_with_inst_and_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderItemWithInstAndPriceBinding bind(@NonNull View rootView) {
        ImageView iconVeg = rootView.findViewById(R.id.iconVeg);
        SushiTextView tvOrderItem = rootView.findViewById(R.id.tvOrderItem);
        SushiTextView tvOrderPrice = rootView.findViewById(R.id.tvOrderPrice);
        View viewInstruction = rootView.findViewById(R.id.viewInstruction);
        ImageView iconInstructionStatus = rootView.findViewById(R.id.iconInstructionStatus);
        SushiTextView tvItemInstruction = rootView.findViewById(R.id.tvItemInstruction);
        DishInstructionsBinding instructions = DishInstructionsBinding.bind(rootView.findViewById(R.id.instructions));
        return new OrderItemWithInstAndPriceBinding((ConstraintLayout) rootView, iconVeg, tvOrderItem, tvOrderPrice, viewInstruction, iconInstructionStatus, tvItemInstruction, instructions);
    }
}
