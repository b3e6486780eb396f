package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.databinding.TitleActionBinding;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the item_complaint_card layout (one complaint card of ComplaintItemVR). The
 * status block, the status tag and the bottom action row are nested bindings.
 */
public final class ItemComplaintCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull public final SushiTextView headerTitleTv;
    @NonNull public final LinearLayout llIssueTitle;
    @NonNull public final SushiTextView tvComplaintTitle;
    @NonNull public final SushiTextView tvComplaintSubtitle;
    @NonNull public final ComplaintRightTagBinding rightTag;
    @NonNull public final ImageView ivOverflow;
    @NonNull public final TitleActionBinding issueStatusRootLL;
    @NonNull public final SushiCircleImageView ivCustPic;
    @NonNull public final SushiTextView tvCustomerName;
    @NonNull public final SushiTextView tagCustomer;
    @NonNull public final SushiTextView tvOrderCount;
    @NonNull public final SushiTextView tvRefundValue;
    @NonNull public final ConstraintLayout clVerification;
    @NonNull public final RecyclerView rvVerification;
    @NonNull public final SushiTextView tvItemIssueCount;
    @NonNull public final LinearLayout orderItemsLL;
    @NonNull public final FrameLayout rvStagesContainer;
    @NonNull public final RecyclerView rvStages;
    @NonNull public final SushiTextView tvComments;
    /** The standalone "reject" button (btnRejectRefund in the layout). */
    @NonNull public final SushiButton btnNegative;
    /** The standalone "give refund" button (btnGiveRefund in the layout). */
    @NonNull public final SushiButton btnPositive;
    @NonNull public final SushiTextView tvReviewAgain;
    @NonNull public final SushiTextView tvInfo;
    @NonNull public final ConstraintLayout clTicketDetails;
    @NonNull public final SushiTextView tvTicketID;
    @NonNull public final SushiTextView tvTicketStatus;
    @NonNull public final SushiTextView ticketSubtitle;
    @NonNull public final DialogButtonsBinding bottomActionBtnLL;

    public ItemComplaintCardBinding(@NonNull MaterialCardView rootView, @NonNull SushiTextView headerTitleTv,
            @NonNull LinearLayout llIssueTitle, @NonNull SushiTextView tvComplaintTitle,
            @NonNull SushiTextView tvComplaintSubtitle, @NonNull ComplaintRightTagBinding rightTag,
            @NonNull ImageView ivOverflow, @NonNull TitleActionBinding issueStatusRootLL,
            @NonNull SushiCircleImageView ivCustPic, @NonNull SushiTextView tvCustomerName,
            @NonNull SushiTextView tagCustomer, @NonNull SushiTextView tvOrderCount,
            @NonNull SushiTextView tvRefundValue, @NonNull ConstraintLayout clVerification,
            @NonNull RecyclerView rvVerification, @NonNull SushiTextView tvItemIssueCount,
            @NonNull LinearLayout orderItemsLL, @NonNull FrameLayout rvStagesContainer,
            @NonNull RecyclerView rvStages, @NonNull SushiTextView tvComments,
            @NonNull SushiButton btnNegative, @NonNull SushiButton btnPositive,
            @NonNull SushiTextView tvReviewAgain, @NonNull SushiTextView tvInfo,
            @NonNull ConstraintLayout clTicketDetails, @NonNull SushiTextView tvTicketID,
            @NonNull SushiTextView tvTicketStatus, @NonNull SushiTextView ticketSubtitle,
            @NonNull DialogButtonsBinding bottomActionBtnLL) {
        this.rootView = rootView;
        this.headerTitleTv = headerTitleTv;
        this.llIssueTitle = llIssueTitle;
        this.tvComplaintTitle = tvComplaintTitle;
        this.tvComplaintSubtitle = tvComplaintSubtitle;
        this.rightTag = rightTag;
        this.ivOverflow = ivOverflow;
        this.issueStatusRootLL = issueStatusRootLL;
        this.ivCustPic = ivCustPic;
        this.tvCustomerName = tvCustomerName;
        this.tagCustomer = tagCustomer;
        this.tvOrderCount = tvOrderCount;
        this.tvRefundValue = tvRefundValue;
        this.clVerification = clVerification;
        this.rvVerification = rvVerification;
        this.tvItemIssueCount = tvItemIssueCount;
        this.orderItemsLL = orderItemsLL;
        this.rvStagesContainer = rvStagesContainer;
        this.rvStages = rvStages;
        this.tvComments = tvComments;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.tvReviewAgain = tvReviewAgain;
        this.tvInfo = tvInfo;
        this.clTicketDetails = clTicketDetails;
        this.tvTicketID = tvTicketID;
        this.tvTicketStatus = tvTicketStatus;
        this.ticketSubtitle = ticketSubtitle;
        this.bottomActionBtnLL = bottomActionBtnLL;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemComplaintCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_complaint_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemComplaintCardBinding bind(@NonNull View rootView) {
        return new ItemComplaintCardBinding(
                (MaterialCardView) rootView,
                rootView.findViewById(R.id.headerTitleTv),
                rootView.findViewById(R.id.llIssueTitle),
                rootView.findViewById(R.id.tvComplaintTitle),
                rootView.findViewById(R.id.tvComplaintSubtitle),
                ComplaintRightTagBinding.bind(rootView.findViewById(R.id.complaintRightTag)),
                rootView.findViewById(R.id.ivOverflow),
                TitleActionBinding.bind(rootView.findViewById(R.id.issueStatusRootLL)),
                rootView.findViewById(R.id.ivCustPic),
                rootView.findViewById(R.id.tvCustomerName),
                rootView.findViewById(R.id.tagCustomer),
                rootView.findViewById(R.id.tvOrderCount),
                rootView.findViewById(R.id.tvRefundValue),
                rootView.findViewById(R.id.clVerification),
                rootView.findViewById(R.id.rvVerification),
                rootView.findViewById(R.id.tvItemIssueCount),
                rootView.findViewById(R.id.orderItemsLL),
                rootView.findViewById(R.id.rvStagesContainer),
                rootView.findViewById(R.id.rvStages),
                rootView.findViewById(R.id.tvComments),
                rootView.findViewById(R.id.btnRejectRefund),
                rootView.findViewById(R.id.btnGiveRefund),
                rootView.findViewById(R.id.tvReviewAgain),
                rootView.findViewById(R.id.tvInfo),
                rootView.findViewById(R.id.clTicketDetails),
                rootView.findViewById(R.id.tvTicketID),
                rootView.findViewById(R.id.tvTicketStatus),
                rootView.findViewById(R.id.ticketSubtitle),
                DialogButtonsBinding.bind(rootView.findViewById(R.id.bottomActionBtnLL)));
    }
}
