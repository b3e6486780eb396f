package com.elsavo.app;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.databinding.ActivityCreditNoteDetailsV2Binding;
import com.elsavo.app.databinding.ActivityHpFaqBinding;
import com.elsavo.app.databinding.ActivityFssaiDetailsBinding;
import com.elsavo.app.databinding.ActivityOrderSchedulingBinding2;
import com.elsavo.app.databinding.ActivityHpProductRequestBinding;
import com.elsavo.app.databinding.AddressSearchBinding;
import com.elsavo.app.databinding.CartBinding;
import com.elsavo.app.databinding.CartBinding2;
import com.elsavo.app.databinding.CartFragmentBinding2;
import com.elsavo.app.databinding.CartItemBinding2;
import com.elsavo.app.databinding.CartPageBinding;
import com.elsavo.app.databinding.CreditLedgerBinding;
import com.elsavo.app.databinding.DebugSettingsBinding;
import com.elsavo.app.databinding.FragmentCartBinding;
import com.elsavo.app.databinding.FragmentContainerBinding;
import com.elsavo.app.databinding.FragmentContainerBinding3;
import com.elsavo.app.databinding.FragmentContainerBinding7;
import com.elsavo.app.databinding.FragmentContainerBinding8;
import com.elsavo.app.databinding.FragmentLottieErrorBinding;
import com.elsavo.app.databinding.FragmentPhoneLoginBinding;
import com.elsavo.app.databinding.FragmentStepsHeaderBinding;
import com.elsavo.app.databinding.FrameLayoutBinding;
import com.elsavo.app.databinding.FullVideoBinding;
import com.elsavo.app.databinding.HeaderCtaBindingImpl;
import com.elsavo.app.databinding.ImageListToolbarBinding;
import com.elsavo.app.databinding.ImageSheetBindingImpl;
import com.elsavo.app.databinding.LocationPickerBinding;
import com.elsavo.app.databinding.MainContainerBinding;
import com.elsavo.app.databinding.NotificationSettingsBinding2;
import com.elsavo.app.databinding.NotificationsFragmentBinding;
import com.elsavo.app.databinding.OutletDetailsBindingImpl;
import com.elsavo.app.databinding.PaymentStatusBinding2;
import com.elsavo.app.databinding.PaymentStatusBinding3;
import com.elsavo.app.databinding.PaymentSummaryBinding;
import com.elsavo.app.databinding.PlaceOrderSheetBinding;
import com.elsavo.app.databinding.PlusListBinding;
import com.elsavo.app.databinding.ProfileFormBinding;
import com.elsavo.app.databinding.ProfileSetupBinding;
import com.elsavo.app.databinding.PromoBannerBinding;
import com.elsavo.app.databinding.RadioButtonBinding;
import com.elsavo.app.databinding.ReceiptSlipBinding;
import com.elsavo.app.databinding.ReferralBindingImpl;
import com.elsavo.app.databinding.SearchProductsBinding;
import com.elsavo.app.databinding.SearchProductsBinding2;
import com.elsavo.app.databinding.SingleFragmentBinding;
import com.elsavo.app.databinding.SingleFrameBinding;
import com.elsavo.app.databinding.SingleFrameBinding2;
import com.elsavo.app.databinding.ToolbarBindingImpl;
import android.support.v4.media.DecoderSelectorAndConcatHelpers;
import com.elsavo.app.databinding.ActivityWalletV2BindingImpl;
import com.elsavo.app.databinding.FragmentHostBinding;
import com.elsavo.app.databinding.BannerHeadingBinding;
import com.elsavo.app.databinding.ListingItemBinding;
import com.elsavo.app.databinding.IconLabelBinding;
import com.elsavo.app.databinding.WalletRechargeBinding;
import com.elsavo.app.databinding.BannersBinding;
import com.elsavo.app.databinding.SectionTitleBinding;
import com.elsavo.app.databinding.IconLabelBinding2;
import com.elsavo.app.databinding.ActivityHpWebPageBinding;
import com.elsavo.app.databinding.AdaperItemHpCategoriesBinding;
import com.elsavo.app.databinding.AdapterHpItemHtmlTextBinding;
import com.elsavo.app.databinding.AdapterHpItemTextImage3Binding;
import com.elsavo.app.databinding.AdapterHpItemTextSeparator1Binding;
import com.elsavo.app.databinding.SingleFragmentAltBinding;
import com.elsavo.app.databinding.CategoryItemBinding;
import com.elsavo.app.databinding.IconCrossBinding;
import com.elsavo.app.databinding.InfoCardBinding;
import com.elsavo.app.databinding.OtpLocationBinding;
import com.elsavo.app.databinding.BannerShimmerBinding;
import com.elsavo.app.databinding.UploadImageItemBindingImpl;
import com.elsavo.app.databinding.ShimmerPlaceholderBinding;
import com.elsavo.app.databinding.FragmentHostBindingImpl;
import com.elsavo.app.databinding.ListingVideoBindingImpl;
import com.elsavo.app.databinding.PastOrdersBindingImpl;
import com.elsavo.app.databinding.FragmentOrdersBindingImpl;
import com.elsavo.app.databinding.ExpandableItemBinding;
import com.elsavo.app.databinding.ProductStepperItemBinding;
import com.elsavo.app.databinding.ProductCardBinding2;
import com.elsavo.app.databinding.FragmentHostBinding4;
import com.elsavo.app.databinding.ImageCarouselBinding;
import com.elsavo.app.databinding.ProductCardBinding3;
import com.elsavo.app.databinding.AdapterItemAnnouncementBinding;
import com.elsavo.app.databinding.FragmentRatingReviewBinding;
import com.elsavo.app.databinding.ItemCheckboxStepperBinding;
import com.elsavo.app.databinding.ItemSemiProgressBinding;
import com.elsavo.app.databinding.ReferAndEarnBinding;
import com.elsavo.app.databinding.EditInputBinding;
import com.elsavo.app.databinding.ListingBinding;
import com.elsavo.app.databinding.RupifiWebViewBinding;
import com.elsavo.app.databinding.CancelReasonsBinding2;
import com.elsavo.app.databinding.StarRatingBinding2;
import com.elsavo.app.databinding.ContainerBinding2;
import com.elsavo.app.databinding.DateFilterBinding;
import com.elsavo.app.databinding.IconTextBinding4;
import com.elsavo.app.databinding.LabelButtonBinding;
import com.elsavo.app.databinding.TermsAndConditionsBindingImpl;
import com.elsavo.app.databinding.DocumentShareBinding;
import com.elsavo.app.databinding.TextFlipperBinding;
import com.elsavo.app.databinding.LabelBinding;
import com.elsavo.app.databinding.AdapterItemCheckoutDeliveryItemBinding;
import com.elsavo.app.databinding.DetailIconBindingImpl;
import com.elsavo.app.databinding.AdapterItemHpFeatureTickerItemBinding;
import com.elsavo.app.databinding.HeaderLineBinding;
import com.elsavo.app.databinding.PlusPackageBinding;
import com.elsavo.app.databinding.PaymentItemBinding;
import com.elsavo.app.databinding.TitleSubtitleBinding;
import com.elsavo.app.databinding.ProductItemBinding;
import com.elsavo.app.databinding.FssaiRadioBinding;
import com.elsavo.app.databinding.OutletEditBinding;
import com.elsavo.app.databinding.FilterShimmerBinding;
import com.elsavo.app.databinding.AdapterItemCheckoutPaymentHeaderBinding;
import com.elsavo.app.databinding.AdapterItemHpAdBannerBinding;
import com.elsavo.app.databinding.CommentInputBinding;
import com.elsavo.app.databinding.CategoryImageBinding;
import com.elsavo.app.databinding.CreditLimitCardBinding;
import com.elsavo.app.databinding.CtaPanelBinding;
import com.elsavo.app.databinding.CtaBinding;
import com.elsavo.app.databinding.TextSeparatorBinding;
import com.elsavo.app.databinding.ItemTitleValueBindingImpl;
import com.elsavo.app.databinding.AppUpdateDialogBindingImpl;
import com.elsavo.app.databinding.NudgeInfoBinding;
import com.elsavo.app.databinding.ImageNameIndicatorBinding;
import com.elsavo.app.databinding.CtaBindingImpl;
import com.elsavo.app.databinding.BrandBindingImpl;
import com.elsavo.app.databinding.ImageTextBinding2;
import com.elsavo.app.databinding.PaginationControlBinding;
import com.elsavo.app.databinding.BrandsSectionBinding;
import com.elsavo.app.databinding.TextItemBinding;
import com.elsavo.app.databinding.IconCtaCardBinding;
import com.elsavo.app.databinding.ImageHeadingCardBinding;
import com.elsavo.app.databinding.AdapterItemHpDeliveryReasonsBinding;
import com.elsavo.app.databinding.ItemIconHeadingBinding;
import com.elsavo.app.databinding.ItemBannerBinding;
import com.elsavo.app.databinding.EmptyStateBinding2;
import com.elsavo.app.databinding.BannerBinding2;
import com.elsavo.app.databinding.TimeSlotDeliveryBinding;
import com.elsavo.app.databinding.ProductCardBinding4;
import com.elsavo.app.databinding.MediaProgressCardBindingImpl;
import com.elsavo.app.databinding.BannerHeadingBindingImpl;
import com.elsavo.app.databinding.FilterChipBinding2;
import com.elsavo.app.databinding.ProductListingItemBinding2;
import com.elsavo.app.databinding.OffersListBinding;
import com.elsavo.app.databinding.TextHolderBinding;
import com.elsavo.app.databinding.QuestionCardBinding;
import com.elsavo.app.databinding.OptionItemBinding;
import com.elsavo.app.databinding.NudgeHeaderBindingImpl;
import com.elsavo.app.databinding.SuccessBindingImpl;
import com.elsavo.app.databinding.TickersBindingImpl;
import com.elsavo.app.databinding.ContactUsBinding;
import com.elsavo.app.databinding.AdapterItemHpHorizontalProductBinding;
import com.elsavo.app.databinding.OrderDetailBinding;
import com.elsavo.app.databinding.OrderCardBinding;
import com.elsavo.app.databinding.OrderNotesBinding;
import com.elsavo.app.databinding.SeeAllBinding;
import com.elsavo.app.databinding.OrderNumberCopyBinding;
import com.elsavo.app.databinding.WhatsappUpdateSettingsBinding;
import com.elsavo.app.databinding.UserCardBinding;
import com.elsavo.app.databinding.ProductItemBinding2;
import com.elsavo.app.databinding.AdapterItemHpOrderRatingBinding;
import com.elsavo.app.databinding.AdapterItemHpProductImageBinding;
import com.elsavo.app.databinding.ProductsShimmerBinding;
import com.elsavo.app.databinding.OrderItemProductBinding;
import com.elsavo.app.databinding.RequestProductCardBinding;
import com.elsavo.app.databinding.ImageTextBannerBinding;
import com.elsavo.app.databinding.ProductCardBindingImpl;
import com.elsavo.app.databinding.StaticTextBindingImpl;
import com.elsavo.app.databinding.ToolbarHeaderBindingImpl;
import com.elsavo.app.databinding.ShimmerPlaceholderBindingImpl;
import com.elsavo.app.databinding.SeparatorBindingImpl;
import com.elsavo.app.databinding.ImageUploadBindingImpl;
import com.elsavo.app.databinding.FiltersBinding;
import com.elsavo.app.databinding.FloorCardBindingImpl;
import com.elsavo.app.databinding.ProductListingItemBinding;
import com.elsavo.app.databinding.TitleSubtitleTncBinding;
import com.elsavo.app.databinding.OrderItemSelectBinding;
import com.elsavo.app.databinding.MediaRowBinding3;
import com.elsavo.app.databinding.CashbackBinding;
import com.elsavo.app.databinding.RefundItemBinding;
import com.elsavo.app.databinding.StaticTextBinding2;
import com.elsavo.app.databinding.BannerBinding;
import com.elsavo.app.databinding.ImageTextBinding3;
import com.elsavo.app.databinding.PayOptionBinding;
import com.elsavo.app.databinding.IssueItemBinding;
import com.elsavo.app.databinding.GstDetailsBinding2;
import com.elsavo.app.databinding.NotificationSettingsBinding;
import com.elsavo.app.databinding.RatingCardBinding;
import com.elsavo.app.databinding.IconTextBinding3;
import com.elsavo.app.databinding.PromoDialogBinding;
import com.elsavo.app.databinding.ProgressMediaCardBinding;
import com.elsavo.app.databinding.PriceTooltipBinding;
import com.elsavo.app.databinding.OrderSummaryBinding;
import com.elsavo.app.databinding.ProgressSheetBinding;
import com.elsavo.app.databinding.BulkOffProductCardBinding;
import com.elsavo.app.databinding.OrderHeaderBinding;
import com.elsavo.app.databinding.RefundIssueItemBinding;
import com.elsavo.app.databinding.ProductsProgressBinding;
import com.elsavo.app.databinding.OffersCardBinding;
import com.elsavo.app.databinding.RatingCardBinding2;
import com.elsavo.app.databinding.StepItemBindingImpl;
import com.elsavo.app.databinding.AdapterItemHpSearchTabBinding;
import com.elsavo.app.databinding.AdapterItemHpUploadDetailsBinding;
import com.elsavo.app.databinding.AdapterItemSpaceBinding;
import com.elsavo.app.databinding.TabsHeaderBinding;
import com.elsavo.app.databinding.FilterChipBinding;
import com.elsavo.app.databinding.ItemImageNameBinding;
import com.elsavo.app.databinding.BottomSheetBinding2;
import com.elsavo.app.databinding.FrequencyTagBinding;
import com.elsavo.app.databinding.TwoTextRowBinding;
import com.elsavo.app.databinding.AdapterItemHpReviewsBinding;
import com.elsavo.app.databinding.MediaTextCardBinding;
import com.elsavo.app.databinding.CreditBalanceBinding;
import com.elsavo.app.databinding.AdapterItemUniversalListPopupItemBinding;
import com.elsavo.app.databinding.LockedHeaderBinding;
import com.elsavo.app.databinding.DividerRowBinding;
import com.elsavo.app.databinding.AddressCardBinding;
import com.elsavo.app.databinding.OrderTicketBinding;
import com.elsavo.app.databinding.DividerBindingImpl;
import com.elsavo.app.databinding.SectionsListBinding;
import com.elsavo.app.databinding.SavingMediaBinding;
import com.elsavo.app.databinding.OrderDetailsBinding;
import com.elsavo.app.databinding.RewardsBindingImpl;
import com.elsavo.app.databinding.PlanCardBinding;
import com.elsavo.app.databinding.OrderDeliveryBinding;
import com.elsavo.app.databinding.ShimmerPlaceholderBinding2;
import com.elsavo.app.databinding.AddToCartItemBinding2;
import com.elsavo.app.databinding.ShimmerCategoryBinding;
import com.elsavo.app.databinding.DeliveryShareBinding;
import com.elsavo.app.databinding.DeliveryNudgeBottomSheetBinding;
import com.elsavo.app.databinding.CardIconBinding;
import com.elsavo.app.databinding.AdapterItemHpShopCatItemBinding;
import com.elsavo.app.databinding.AdapterItemOrderSuccessHelpBinding;
import com.elsavo.app.databinding.SearchFilterBinding;
import com.elsavo.app.databinding.SuggestionListBinding;
import com.elsavo.app.databinding.LocationCardBinding;
import com.elsavo.app.databinding.CategoryHeaderBinding;
import com.elsavo.app.databinding.TagHeadingBinding;
import com.elsavo.app.databinding.DataSheetBinding;
import com.elsavo.app.databinding.CardProceedBindingImpl;
import com.elsavo.app.databinding.MediaCtaBindingImpl;
import com.elsavo.app.databinding.TagHeadingBindingImpl;
import com.elsavo.app.databinding.PlaceOrderSheetBindingImpl;
import com.elsavo.app.databinding.ImageNameCardBinding;
import com.elsavo.app.databinding.FilterTextBinding;
import com.elsavo.app.databinding.RadioCommentBinding;
import com.elsavo.app.databinding.BottomSheetCtaBinding2;
import com.elsavo.app.databinding.RailBindingImpl;
import com.elsavo.app.databinding.TabsBindingImpl;
import com.elsavo.app.databinding.ShimmerBindingImpl;
import com.elsavo.app.databinding.OptionsSheetBinding;
import com.elsavo.app.databinding.BottomSheetRefundDetailsBinding;
import com.elsavo.app.databinding.FragmentCreditTermsAndConditionsBinding;
import com.elsavo.app.databinding.FragmentHpIntroBinding;
import com.elsavo.app.databinding.FragmentHpPasswordBinding;
import com.elsavo.app.databinding.BottomSheetBinding;
import com.elsavo.app.databinding.ZoomImageBinding2;
import com.elsavo.app.databinding.FragmentHpIssueTicketDetailsBinding;
import com.elsavo.app.databinding.FragmentHpPaymentFailedPopupBinding;
import com.elsavo.app.databinding.TimePickerSheetBinding2;
import com.elsavo.app.databinding.FragmentHpAccountBinding;
import com.elsavo.app.databinding.FragmentItemScheduleBinding;
import com.elsavo.app.databinding.FragmentProductBigImageBinding;
import com.elsavo.app.databinding.BottomSheetTptPopupBinding2;
import com.elsavo.app.databinding.FragmentHpBaseFullScreenDialogBinding;
import com.elsavo.app.databinding.FragmentHpItemsListingScheduleBinding;
import com.elsavo.app.databinding.FragmentHpProductDetailsBinding;
import com.elsavo.app.databinding.MediaCardBinding;
import com.elsavo.app.databinding.ChangePasswordBinding;
import com.elsavo.app.databinding.NpsFeedbackBinding;
import com.elsavo.app.databinding.ProductVideoBinding;
import com.elsavo.app.databinding.BottomSheetBinding3;
import com.elsavo.app.databinding.ToolbarTransactionsBinding;
import com.elsavo.app.databinding.BackDataListBinding;
import com.elsavo.app.databinding.SearchFeedbackBindingImpl;
import com.elsavo.app.databinding.SearchBarBinding;
import com.elsavo.app.databinding.PaymentOptionsBinding;
import com.elsavo.app.databinding.OrderDetailsBinding2;
import com.elsavo.app.databinding.AccountSettingsBinding;
import com.elsavo.app.databinding.DocumentTypeBinding;
import com.elsavo.app.databinding.CancelReasonsBinding;
import com.elsavo.app.databinding.ChatDetailsBinding;
import com.elsavo.app.databinding.CreditVerificationBinding;
import com.elsavo.app.databinding.MediaContentBinding;
import com.elsavo.app.databinding.StatusSheetBinding;
import com.elsavo.app.databinding.RefundRulesBinding;
import com.elsavo.app.databinding.SectionsScreenBinding;
import com.elsavo.app.databinding.ImagePickerPopupBinding;
import com.elsavo.app.databinding.OutletProfileBinding;
import com.elsavo.app.databinding.ItemsConfigBinding;
import com.elsavo.app.databinding.RulesProductsBinding;
import com.elsavo.app.databinding.CreditVerificationBinding2;
import com.elsavo.app.databinding.AccountDetailsBinding;
import com.elsavo.app.databinding.OrderDetailsBinding3;
import com.elsavo.app.databinding.RefundItemSheetBinding;
import com.elsavo.app.databinding.CreditOnboardingBinding;
import com.elsavo.app.databinding.ProductListingBinding;
import com.elsavo.app.databinding.OrdersFragmentBinding;
import com.elsavo.app.databinding.CreditPlansBinding;
import com.elsavo.app.databinding.ToolbarContainerBinding;
import com.elsavo.app.databinding.ItemListBinding;
import com.elsavo.app.databinding.FragmentHpWalletBindingImpl;
import com.elsavo.app.databinding.FragmentHpSchedulePaymentBinding;
import com.elsavo.app.databinding.HpDeliveryProductsPopupBinding;
import com.elsavo.app.databinding.PopupHpCartProductCheckBinding;
import com.elsavo.app.databinding.LinearToolbarBinding;
import com.elsavo.app.databinding.RefundOrderStatusBinding;
import com.elsavo.app.databinding.FragmentHpSemiServiceableBinding;
import com.elsavo.app.databinding.PopupHpCodInfoBinding;
import com.elsavo.app.databinding.TermsContentBinding;
import com.elsavo.app.databinding.OrderDetailsRedirectionBinding;
import com.elsavo.app.databinding.FragmentServiceableBinding;
import com.elsavo.app.databinding.PopupNpsBinding;
import com.elsavo.app.databinding.LayoutChangePhoneNumberBinding;
import com.elsavo.app.databinding.LayoutOrderDetailsRefundSummaryBinding;
import com.elsavo.app.databinding.FragmentHpSimilarProductsBinding;
import com.elsavo.app.databinding.BillSummaryBinding;
import com.elsavo.app.databinding.ItemLabelIconBinding;
import com.elsavo.app.databinding.OutletDetailsBinding;
import com.elsavo.app.databinding.TabsBinding;
import com.elsavo.app.databinding.RefundDetailsBinding;
import com.elsavo.app.databinding.CarouselBinding2;
import com.elsavo.app.databinding.UserInfoHeaderBinding;
import com.elsavo.app.databinding.ContactUsBindingImpl;
import com.elsavo.app.databinding.PopupBannerBindingImpl;
import com.elsavo.app.databinding.RatingItemBinding;
import com.elsavo.app.databinding.ContactFormBinding;
import com.elsavo.app.databinding.AddressFormBinding2;
import com.elsavo.app.databinding.WebPageBinding2;
import com.elsavo.app.databinding.RatingItemBinding2;
import com.elsavo.app.databinding.RuleItemBinding;
import com.elsavo.app.databinding.OutletDetailsBinding2;
import com.elsavo.app.databinding.PromoBannerBinding2;
import com.elsavo.app.databinding.AmountModeBinding;
import com.elsavo.app.databinding.RefundRowBinding;
import com.elsavo.app.databinding.TermsBinding;
import com.elsavo.app.databinding.ModeAmountBinding;
import com.elsavo.app.databinding.PromoBannerBinding3;
import com.elsavo.app.databinding.ProductDetailsBinding3;
import com.elsavo.app.databinding.TransactionItemBinding;
import com.elsavo.app.databinding.BottomSheetCtaBinding;
import com.elsavo.app.databinding.NavigationListBinding;
import com.elsavo.app.databinding.OrderProgressBinding;
import com.elsavo.app.databinding.OrderDetailsBinding4;
import com.elsavo.app.databinding.OtpBottomSheetBinding;
import com.elsavo.app.databinding.CategoryItemBinding2;
import com.elsavo.app.databinding.SerialNoteBinding;
import com.elsavo.app.databinding.ResetPasswordBinding;
import com.elsavo.app.databinding.SingleFrameBinding3;
import com.elsavo.app.databinding.PromoBannerBinding4;
import com.elsavo.app.databinding.OrderStatusBindingImpl;
import com.elsavo.app.databinding.PromoCardBinding;
import com.elsavo.app.databinding.SingleIconBinding;
import com.elsavo.app.databinding.AppModeToolbarBinding;
import com.elsavo.app.databinding.OfferBinding2;
import com.elsavo.app.databinding.WalletBalanceBinding;
import com.elsavo.app.databinding.IconTextBinding5;
import com.elsavo.app.databinding.UnderlinedTextBinding;
import com.elsavo.app.databinding.DownloadInfoBinding;
import com.elsavo.app.databinding.KeyValueBinding;
import com.elsavo.app.databinding.MessageBinding;
import com.elsavo.app.databinding.MenuItemBinding;
import com.elsavo.app.databinding.MenuItemHeaderBinding;
import com.elsavo.app.databinding.ProductItemBindingImpl;
import com.elsavo.app.databinding.MenuPlusItemBinding;
import com.elsavo.app.databinding.PaymentOptionsBinding2;
import com.elsavo.app.databinding.MenuItemBinding2;
import com.elsavo.app.databinding.CategoryProductsBinding;
import com.elsavo.app.databinding.CreditDetailsBinding;
import com.elsavo.app.databinding.SectionListBinding;
import com.elsavo.app.databinding.ViewHpDeliveryProductsPopupBinding;
import com.elsavo.app.databinding.ProductPriceBinding;
import com.elsavo.app.databinding.ViewHpNoCartItemsFoundV2Binding;
import com.elsavo.app.databinding.CartClearBinding;
import com.elsavo.app.databinding.OfferBinding;
import com.elsavo.app.databinding.ProductItemBinding3;
import com.elsavo.app.databinding.SearchToolbarBinding;
import com.elsavo.app.databinding.OrderStatusBinding2;
import com.elsavo.app.databinding.ServiceableTagBinding;
import com.elsavo.app.databinding.ImageTitleCardBinding;
import com.elsavo.app.databinding.GstDetailsBinding3;
import com.elsavo.app.databinding.ViewTabBinding;
import com.elsavo.app.databinding.DeliveryChargeTooltipBinding;
import com.elsavo.app.databinding.SearchBarBindingImpl;
import com.elsavo.app.databinding.DialogBinding;
import com.elsavo.app.databinding.ToolbarBindingImpl2;
import java.util.ArrayList;
import java.util.HashMap;
import android.util.SparseArray;
import com.application.services.partner.R;



/**
 * Keeps one private int constant per layout name, to be used as keys and values in
 * INTERNAL_LAYOUT_ID_LOOKUP. The constants run from 1 to 386 with no gaps and no repeats.
 * Two names with the same number would be impossible to tell apart once stored in the lookup, so
 * any new constant needs a number not already taken.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYCHANGEACCOUNTROW = 1;

  private static final int LAYOUT_ACTIVITYCREDITMANAGEMENTACTIVECREDITROW = 2;

  private static final int LAYOUT_ACTIVITYCREDITNOTEDETAILSV2 = 3;

  private static final int LAYOUT_ACTIVITYCREDITONBOARD = 4;

  private static final int LAYOUT_ACTIVITYCURRENTLOCATIONCHECK = 5;

  private static final int LAYOUT_ACTIVITYHPACCOUNT = 6;

  private static final int LAYOUT_ACTIVITYHPCARTERRORV2 = 7;

  private static final int LAYOUT_ACTIVITYHPCARTV2 = 8;

  private static final int LAYOUT_ACTIVITYHPCARTV3 = 9;

  private static final int LAYOUT_ACTIVITYHPCARTV4 = 10;

  private static final int LAYOUT_ACTIVITYHPCHECKOUTDELIVERYDETAILS = 11;

  private static final int LAYOUT_ACTIVITYHPCHECKOUTPAYMENT = 12;

  private static final int LAYOUT_ACTIVITYHPCITYSEARCHV2 = 13;

  private static final int LAYOUT_ACTIVITYHPDEBUG = 14;

  private static final int LAYOUT_ACTIVITYHPFAQ = 15;

  private static final int LAYOUT_ACTIVITYHPFSSAIDETAILS = 16;

  private static final int LAYOUT_ACTIVITYHPFULLPAGEEXPRESS = 17;

  private static final int LAYOUT_ACTIVITYHPFULLSCREENVIDEO = 18;

  private static final int LAYOUT_ACTIVITYHPGSTDETAILS = 19;

  private static final int LAYOUT_ACTIVITYHPHOME = 20;

  private static final int LAYOUT_ACTIVITYHPLISTINGV2 = 21;

  private static final int LAYOUT_ACTIVITYHPLOGINV2 = 22;

  private static final int LAYOUT_ACTIVITYHPMAPLOCATION = 23;

  private static final int LAYOUT_ACTIVITYHPNOTIFICATION = 24;

  private static final int LAYOUT_ACTIVITYHPNOTIFICATIONSETTING = 25;

  private static final int LAYOUT_ACTIVITYHPOFFERS = 26;

  private static final int LAYOUT_ACTIVITYHPORDERDETAILSV3 = 27;

  private static final int LAYOUT_ACTIVITYHPORDERLISTINGV3 = 28;

  private static final int LAYOUT_ACTIVITYHPORDERSCHEDULING = 29;

  private static final int LAYOUT_ACTIVITYHPORDERSCHEDULINGSETTINGS = 30;

  private static final int LAYOUT_ACTIVITYHPPANDETAILS = 31;

  private static final int LAYOUT_ACTIVITYHPPARCHICART = 32;

  private static final int LAYOUT_ACTIVITYHPPARCHIIMAGE = 33;

  private static final int LAYOUT_ACTIVITYHPPARCHILANDING = 34;

  private static final int LAYOUT_ACTIVITYHPPARCHILOADER = 35;

  private static final int LAYOUT_ACTIVITYHPPASSWORD = 36;

  private static final int LAYOUT_ACTIVITYHPPAYMENT = 37;

  private static final int LAYOUT_ACTIVITYHPPAYMENTSTATUSV2 = 38;

  private static final int LAYOUT_ACTIVITYHPPAYMENTV2 = 39;

  private static final int LAYOUT_ACTIVITYHPPLUSLANDING = 40;

  private static final int LAYOUT_ACTIVITYHPPRODUCTDETAILS = 41;

  private static final int LAYOUT_ACTIVITYHPPRODUCTREQUEST = 42;

  private static final int LAYOUT_ACTIVITYHPPROFILE = 43;

  private static final int LAYOUT_ACTIVITYHPQLDETAIL = 44;

  private static final int LAYOUT_ACTIVITYHPREFERRALV2 = 45;

  private static final int LAYOUT_ACTIVITYHPREFUNDDETAILSV2 = 46;

  private static final int LAYOUT_ACTIVITYHPRESTPERSONALDETAILS = 47;

  private static final int LAYOUT_ACTIVITYHPRESTSETUP = 48;

  private static final int LAYOUT_ACTIVITYHPSEARCHLOCATION = 49;

  private static final int LAYOUT_ACTIVITYHPSEARCHSUGGESTIONSV2 = 50;

  private static final int LAYOUT_ACTIVITYHPSOADOWNLOAD = 51;

  private static final int LAYOUT_ACTIVITYHPUPLOADDETAILS = 52;

  private static final int LAYOUT_ACTIVITYHPWALLET = 53;

  private static final int LAYOUT_ACTIVITYHPWALLETDETAIL = 54;

  private static final int LAYOUT_ACTIVITYHPWEBPAGE = 55;

  private static final int LAYOUT_ACTIVITYHPWEBPAGEV2 = 56;

  private static final int LAYOUT_ACTIVITYHPZPLDEVICE = 57;

  private static final int LAYOUT_ACTIVITYHPCREDIT = 58;

  private static final int LAYOUT_ACTIVITYHPCREDITPAYMENT = 59;

  private static final int LAYOUT_ACTIVITYNPS = 60;

  private static final int LAYOUT_ACTIVITYRATINGV2 = 61;

  private static final int LAYOUT_ACTIVITYREFERRAL = 62;

  private static final int LAYOUT_ACTIVITYRUPIFIWEBVIEW = 63;

  private static final int LAYOUT_ACTIVITYSPLASH = 64;

  private static final int LAYOUT_ACTIVITYTNC = 65;

  private static final int LAYOUT_ACTIVITYWALLETV2 = 66;

  private static final int LAYOUT_ADAPERITEMHPBANNER = 67;

  private static final int LAYOUT_ADAPERITEMHPBANNERS = 68;

  private static final int LAYOUT_ADAPERITEMHPCATEGORIES = 69;

  private static final int LAYOUT_ADAPERITEMHPCATEGORY = 70;

  private static final int LAYOUT_ADAPERITEMHPEXIGENCYBANNER = 71;

  private static final int LAYOUT_ADAPERITEMHPMEDIABANNER = 72;

  private static final int LAYOUT_ADAPTERHPITEMACCORDION2 = 73;

  private static final int LAYOUT_ADAPTERHPITEMADDIMAGES = 74;

  private static final int LAYOUT_ADAPTERHPITEMCHECKBOXSTEPPER1 = 75;

  private static final int LAYOUT_ADAPTERHPITEMCOMMENTBOX = 76;

  private static final int LAYOUT_ADAPTERHPITEMDELETEACCOUNT = 77;

  private static final int LAYOUT_ADAPTERHPITEMDELETEINFOACCOUNT = 78;

  private static final int LAYOUT_ADAPTERHPITEMFLIPPER = 79;

  private static final int LAYOUT_ADAPTERHPITEMHEADERLIST1 = 80;

  private static final int LAYOUT_ADAPTERHPITEMHEADERTEXT1 = 81;

  private static final int LAYOUT_ADAPTERHPITEMHTMLTEXT = 82;

  private static final int LAYOUT_ADAPTERHPITEMIMAGE = 83;

  private static final int LAYOUT_ADAPTERHPITEMIMAGEUPLOAD = 84;

  private static final int LAYOUT_ADAPTERHPITEMPREVORDERS = 85;

  private static final int LAYOUT_ADAPTERHPITEMPRODUCT1 = 86;

  private static final int LAYOUT_ADAPTERHPITEMPRODUCT2 = 87;

  private static final int LAYOUT_ADAPTERHPITEMPROGESS1 = 88;

  private static final int LAYOUT_ADAPTERHPITEMRAILTEXTIMAGE1 = 89;

  private static final int LAYOUT_ADAPTERHPITEMRATINGSTAR = 90;

  private static final int LAYOUT_ADAPTERHPITEMTEXT = 91;

  private static final int LAYOUT_ADAPTERHPITEMTEXT2 = 92;

  private static final int LAYOUT_ADAPTERHPITEMTEXTIMAGE1 = 93;

  private static final int LAYOUT_ADAPTERHPITEMTEXTIMAGE2 = 94;

  private static final int LAYOUT_ADAPTERHPITEMTEXTIMAGE3 = 95;

  private static final int LAYOUT_ADAPTERHPITEMTEXTIMAGE4 = 96;

  private static final int LAYOUT_ADAPTERHPPRODUCTCARDSHIMMER = 97;

  private static final int LAYOUT_ADAPTERITEMACCOUNTVIEW = 98;

  private static final int LAYOUT_ADAPTERITEMAEROBAR = 99;

  private static final int LAYOUT_ADAPTERITEMANNOUNCEMENT = 100;

  private static final int LAYOUT_ADAPTERITEMBG = 101;

  private static final int LAYOUT_ADAPTERITEMCARTOFFER = 102;

  private static final int LAYOUT_ADAPTERITEMCARTOFFERS = 103;

  private static final int LAYOUT_ADAPTERITEMCHECKOUTDELIVERYHEADER = 104;

  private static final int LAYOUT_ADAPTERITEMCHECKOUTDELIVERYITEM = 105;

  private static final int LAYOUT_ADAPTERITEMCHECKOUTDELIVERYPACKAGE = 106;

  private static final int LAYOUT_ADAPTERITEMCHECKOUTDELIVERYPRODUCT = 107;

  private static final int LAYOUT_ADAPTERITEMCHECKOUTPAYMENTHEADER = 108;

  private static final int LAYOUT_ADAPTERITEMCREDITHEADER = 109;

  private static final int LAYOUT_ADAPTERITEMCREDITNEFTDETAIL = 110;

  private static final int LAYOUT_ADAPTERITEMCREDITNOTRANSACTIONS = 111;

  private static final int LAYOUT_ADAPTERITEMCREDITPERIOD = 112;

  private static final int LAYOUT_ADAPTERITEMCREDITTPT = 113;

  private static final int LAYOUT_ADAPTERITEMCREDITTRANSACTION = 114;

  private static final int LAYOUT_ADAPTERITEMDELIVERYSLOT = 115;

  private static final int LAYOUT_ADAPTERITEMFILTERCAPSULE = 116;

  private static final int LAYOUT_ADAPTERITEMFILTEROPTION = 117;

  private static final int LAYOUT_ADAPTERITEMFPFAQFOOTER = 118;

  private static final int LAYOUT_ADAPTERITEMFPFAQHEADER = 119;

  private static final int LAYOUT_ADAPTERITEMFSSAILISTPOPUPITEM = 120;

  private static final int LAYOUT_ADAPTERITEMHPADBANNER = 121;

  private static final int LAYOUT_ADAPTERITEMHPAPPMODEBANNER = 122;

  private static final int LAYOUT_ADAPTERITEMHPAPPUPDATE = 123;

  private static final int LAYOUT_ADAPTERITEMHPBRAND = 124;

  private static final int LAYOUT_ADAPTERITEMHPBRANDSCONTAINER = 125;

  private static final int LAYOUT_ADAPTERITEMHPCAROUSALBANNER = 126;

  private static final int LAYOUT_ADAPTERITEMHPCAROUSALBANNERS = 127;

  private static final int LAYOUT_ADAPTERITEMHPCARTERRORITEM = 128;

  private static final int LAYOUT_ADAPTERITEMHPCARTERRORITEMV2 = 129;

  private static final int LAYOUT_ADAPTERITEMHPCARTITEMCATEGORY = 130;

  private static final int LAYOUT_ADAPTERITEMHPCARTRAILSAMPLING = 131;

  private static final int LAYOUT_ADAPTERITEMHPCHECKOUTCODPOPUP = 132;

  private static final int LAYOUT_ADAPTERITEMHPCHECKOUTPAYMENTITEM = 133;

  private static final int LAYOUT_ADAPTERITEMHPCHOOSEOUTLETS = 134;

  private static final int LAYOUT_ADAPTERITEMHPCOMMENT = 135;

  private static final int LAYOUT_ADAPTERITEMHPCTA = 136;

  private static final int LAYOUT_ADAPTERITEMHPDELIVERYINFO = 137;

  private static final int LAYOUT_ADAPTERITEMHPDELIVERYPRODUCT = 138;

  private static final int LAYOUT_ADAPTERITEMHPDELIVERYREASON = 139;

  private static final int LAYOUT_ADAPTERITEMHPDELIVERYREASONS = 140;

  private static final int LAYOUT_ADAPTERITEMHPDISMISSBANNER = 141;

  private static final int LAYOUT_ADAPTERITEMHPDYNAMICBANNER = 142;

  private static final int LAYOUT_ADAPTERITEMHPFAQ = 143;

  private static final int LAYOUT_ADAPTERITEMHPFEATURETICKER = 144;

  private static final int LAYOUT_ADAPTERITEMHPFEATURETICKERITEM = 145;

  private static final int LAYOUT_ADAPTERITEMHPFILTER = 146;

  private static final int LAYOUT_ADAPTERITEMHPFILTERCATEGORIES = 147;

  private static final int LAYOUT_ADAPTERITEMHPFILTERCATEGORY = 148;

  private static final int LAYOUT_ADAPTERITEMHPFILTERORDER = 149;

  private static final int LAYOUT_ADAPTERITEMHPFILTERSUBCATEGORYV2 = 150;

  private static final int LAYOUT_ADAPTERITEMHPFILTERSRAIL = 151;

  private static final int LAYOUT_ADAPTERITEMHPFLOORLOCATION = 152;

  private static final int LAYOUT_ADAPTERITEMHPGENERICBANNERTYPE1 = 153;

  private static final int LAYOUT_ADAPTERITEMHPGENERICBANNERTYPE2 = 154;

  private static final int LAYOUT_ADAPTERITEMHPGSTDETAILS = 155;

  private static final int LAYOUT_ADAPTERITEMHPHOMEBANNERTYPE1 = 156;

  private static final int LAYOUT_ADAPTERITEMHPHOMEBANNERTYPE2 = 157;

  private static final int LAYOUT_ADAPTERITEMHPHOMERAILSAMPLING = 158;

  private static final int LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCT = 159;

  private static final int LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCTSEEALL = 160;

  private static final int LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCTV2 = 161;

  private static final int LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCTS = 162;

  private static final int LAYOUT_ADAPTERITEMHPIMAGETEXTBANNER = 163;

  private static final int LAYOUT_ADAPTERITEMHPLISTINGPRODUCT = 164;

  private static final int LAYOUT_ADAPTERITEMHPLISTINGPRODUCTSHIMMER = 165;

  private static final int LAYOUT_ADAPTERITEMHPLISTINGPRODUCTV2 = 166;

  private static final int LAYOUT_ADAPTERITEMHPLOYALTY = 167;

  private static final int LAYOUT_ADAPTERITEMHPNOTIFICATION = 168;

  private static final int LAYOUT_ADAPTERITEMHPNOTIFICATIONSETTING = 169;

  private static final int LAYOUT_ADAPTERITEMHPOFFER = 170;

  private static final int LAYOUT_ADAPTERITEMHPOFFERPRODUCT = 171;

  private static final int LAYOUT_ADAPTERITEMHPOFFERS = 172;

  private static final int LAYOUT_ADAPTERITEMHPORDERDETAILPAYMENTSTATUS = 173;

  private static final int LAYOUT_ADAPTERITEMHPORDERNUMBERPAYSTATUS = 174;

  private static final int LAYOUT_ADAPTERITEMHPORDERRATING = 175;

  private static final int LAYOUT_ADAPTERITEMHPORDEREDITEM = 176;

  private static final int LAYOUT_ADAPTERITEMHPORDEREDITEMCATEGORY = 177;

  private static final int LAYOUT_ADAPTERITEMHPORDEREDITEMCATEGORYSEPARATOR = 178;

  private static final int LAYOUT_ADAPTERITEMHPORDEREDITEMHEADER = 179;

  private static final int LAYOUT_ADAPTERITEMHPORDEREDITEMREFUND = 180;

  private static final int LAYOUT_ADAPTERITEMHPPAYOPTIONS = 181;

  private static final int LAYOUT_ADAPTERITEMHPPAYSTATUSRATING = 182;

  private static final int LAYOUT_ADAPTERITEMHPPAYMENTDETAILSITEM = 183;

  private static final int LAYOUT_ADAPTERITEMHPPAYMENTDUEAMOUNT = 184;

  private static final int LAYOUT_ADAPTERITEMHPPAYMENTFAILED = 185;

  private static final int LAYOUT_ADAPTERITEMHPPREVIOUSORDER = 186;

  private static final int LAYOUT_ADAPTERITEMHPPRINTHARDINVOICESTATUS = 187;

  private static final int LAYOUT_ADAPTERITEMHPPRODUCTIMAGE = 188;

  private static final int LAYOUT_ADAPTERITEMHPPRODUCTREQUEST = 189;

  private static final int LAYOUT_ADAPTERITEMHPREGULARBUYSHEADER = 190;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESIMAGE = 191;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESITEM = 192;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESRULEITEM = 193;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESSUMMARYITEM = 194;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESSUMMARYNOTE = 195;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESTICKETITEM = 196;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESTICKETPRODUCT = 197;

  private static final int LAYOUT_ADAPTERITEMHPRESTSETUP = 198;

  private static final int LAYOUT_ADAPTERITEMHPRESTSETUPNOTE = 199;

  private static final int LAYOUT_ADAPTERITEMHPREVIEW = 200;

  private static final int LAYOUT_ADAPTERITEMHPREVIEWS = 201;

  private static final int LAYOUT_ADAPTERITEMHPREWARD = 202;

  private static final int LAYOUT_ADAPTERITEMHPREWARDV2 = 203;

  private static final int LAYOUT_ADAPTERITEMHPREWARDS = 204;

  private static final int LAYOUT_ADAPTERITEMHPSAMPLING = 205;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHCTA = 206;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHHEADER = 207;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHLOCATION = 208;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHPRODUCT = 209;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHRAIL = 210;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHRAILS = 211;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHTAB = 212;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHTABS = 213;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHTOPCARD = 214;

  private static final int LAYOUT_ADAPTERITEMHPSECTION = 215;

  private static final int LAYOUT_ADAPTERITEMHPSECTIONHEADERITEM = 216;

  private static final int LAYOUT_ADAPTERITEMHPSECTIONS = 217;

  private static final int LAYOUT_ADAPTERITEMHPSELECTCREDITPLAN = 218;

  private static final int LAYOUT_ADAPTERITEMHPSHOPCAT = 219;

  private static final int LAYOUT_ADAPTERITEMHPSHOPCATITEM = 220;

  private static final int LAYOUT_ADAPTERITEMHPSHOPCATROW = 221;

  private static final int LAYOUT_ADAPTERITEMHPSITEWIDEMESSAGE = 222;

  private static final int LAYOUT_ADAPTERITEMHPSOAFILTER = 223;

  private static final int LAYOUT_ADAPTERITEMHPTABBEDHORIZONTALPRODUCTS = 224;

  private static final int LAYOUT_ADAPTERITEMHPUPLOADDETAILS = 225;

  private static final int LAYOUT_ADAPTERITEMHPWALLETFILTER = 226;

  private static final int LAYOUT_ADAPTERITEMHPWALLETFREQAMOUNT = 227;

  private static final int LAYOUT_ADAPTERITEMHPWALLETV2 = 228;

  private static final int LAYOUT_ADAPTERITEMHPZPLOTP = 229;

  private static final int LAYOUT_ADAPTERITEMORDERSUCCESSANIM = 230;

  private static final int LAYOUT_ADAPTERITEMORDERSUCCESSDELIVERYITEM = 231;

  private static final int LAYOUT_ADAPTERITEMORDERSUCCESSHEADER = 232;

  private static final int LAYOUT_ADAPTERITEMORDERSUCCESSHELP = 233;

  private static final int LAYOUT_ADAPTERITEMOUTLETITEMVIEW = 234;

  private static final int LAYOUT_ADAPTERITEMOUTLETRESULTITEMVIEW = 235;

  private static final int LAYOUT_ADAPTERITEMREASON = 236;

  private static final int LAYOUT_ADAPTERITEMSEARCHSUGGESTION = 237;

  private static final int LAYOUT_ADAPTERITEMSPACE = 238;

  private static final int LAYOUT_ADAPTERITEMTAB = 239;

  private static final int LAYOUT_ADAPTERITEMTPTLISTPOPUPITEM = 240;

  private static final int LAYOUT_ADAPTERITEMUNIVERSALLISTPOPUPITEM = 241;

  private static final int LAYOUT_ADAPTERORDERHISTORYITEM = 242;

  private static final int LAYOUT_ADAPTERPLACEDORDERHEADERITEM = 243;

  private static final int LAYOUT_ADAPTERSHIMMER = 244;

  private static final int LAYOUT_BOTTOMSHEETCHANGEDELIVERYSLOT = 245;

  private static final int LAYOUT_BOTTOMSHEETFILTEROPTIONS = 246;

  private static final int LAYOUT_BOTTOMSHEETHPCHOOSEDOC = 247;

  private static final int LAYOUT_BOTTOMSHEETHPPLUS = 248;

  private static final int LAYOUT_BOTTOMSHEETHPSHOPIMAGE = 249;

  private static final int LAYOUT_BOTTOMSHEETREASONS = 250;

  private static final int LAYOUT_BOTTOMSHEETREFUNDDETAILS = 251;

  private static final int LAYOUT_BOTTOMSHEETSLOTERROR = 252;

  private static final int LAYOUT_BOTTOMSHEETTIMEPICKER = 253;

  private static final int LAYOUT_BOTTOMSHEETTPTPOPUP = 254;

  private static final int LAYOUT_BOTTOMSHEETUNIVERSALLISTPOPUP = 255;

  private static final int LAYOUT_BOTTOMSHEETUNIVERSALWIDGETPOPUP = 256;

  private static final int LAYOUT_BOTTOMSHEETZPLOTP = 257;

  private static final int LAYOUT_DIALOGDOWNLOADSTATEMENT = 258;

  private static final int LAYOUT_DIALOGFRAGMENTHPSUCCESSPOPUPWITHBACKGROUNDLOTTIE = 259;

  private static final int LAYOUT_DIALOGHPMEDIAPICKER = 260;

  private static final int LAYOUT_FRAGMENTCREDITACTIVATION = 261;

  private static final int LAYOUT_FRAGMENTCREDITONBOARD = 262;

  private static final int LAYOUT_FRAGMENTCREDITPLANS = 263;

  private static final int LAYOUT_FRAGMENTCREDITTERMSANDCONDITIONS = 264;

  private static final int LAYOUT_FRAGMENTDIALOGFULLIMAGE = 265;

  private static final int LAYOUT_FRAGMENTHPACCOUNT = 266;

  private static final int LAYOUT_FRAGMENTHPBASEFULLSCREENDIALOG = 267;

  private static final int LAYOUT_FRAGMENTHPCHANGEPASSWORD = 268;

  private static final int LAYOUT_FRAGMENTHPCREDIT = 269;

  private static final int LAYOUT_FRAGMENTHPCREDITPAYMENT = 270;

  private static final int LAYOUT_FRAGMENTHPDELETEACCOUNT = 271;

  private static final int LAYOUT_FRAGMENTHPDELETEDACCOUNT = 272;

  private static final int LAYOUT_FRAGMENTHPEDITOUTLET = 273;

  private static final int LAYOUT_FRAGMENTHPEDITPROFILE = 274;

  private static final int LAYOUT_FRAGMENTHPGENERICLISTING = 275;

  private static final int LAYOUT_FRAGMENTHPHOME = 276;

  private static final int LAYOUT_FRAGMENTHPINTRO = 277;

  private static final int LAYOUT_FRAGMENTHPISSUETICKETDETAILS = 278;

  private static final int LAYOUT_FRAGMENTHPITEMSCHEDULE = 279;

  private static final int LAYOUT_FRAGMENTHPITEMSLISTINGSCHEDULE = 280;

  private static final int LAYOUT_FRAGMENTHPNPS = 281;

  private static final int LAYOUT_FRAGMENTHPOFFERS = 282;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILS = 283;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILSDELIVERY = 284;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILSISSUES = 285;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILSITEMS = 286;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILSSUMMARY = 287;

  private static final int LAYOUT_FRAGMENTHPORDERLISTING = 288;

  private static final int LAYOUT_FRAGMENTHPORDERSCHEDULINGSETTINGS = 289;

  private static final int LAYOUT_FRAGMENTHPPASSWORD = 290;

  private static final int LAYOUT_FRAGMENTHPPAYMENTFAILEDPOPUP = 291;

  private static final int LAYOUT_FRAGMENTHPPRODUCTBIGIMAGE = 292;

  private static final int LAYOUT_FRAGMENTHPPRODUCTDETAILS = 293;

  private static final int LAYOUT_FRAGMENTHPPRODUCTIMAGE = 294;

  private static final int LAYOUT_FRAGMENTHPPRODUCTREQUEST = 295;

  private static final int LAYOUT_FRAGMENTHPPROFILE = 296;

  private static final int LAYOUT_FRAGMENTHPPROFILENAME = 297;

  private static final int LAYOUT_FRAGMENTHPQLDETAIL = 298;

  private static final int LAYOUT_FRAGMENTHPREPORTISSUES = 299;

  private static final int LAYOUT_FRAGMENTHPREPORTISSUESITEM = 300;

  private static final int LAYOUT_FRAGMENTHPREPORTISSUESSUMMARY = 301;

  private static final int LAYOUT_FRAGMENTHPRESETPASSWORD = 302;

  private static final int LAYOUT_FRAGMENTHPSCHEDULEPAYMENT = 303;

  private static final int LAYOUT_FRAGMENTHPSEMISERVICEABLE = 304;

  private static final int LAYOUT_FRAGMENTHPSERVICEABLE = 305;

  private static final int LAYOUT_FRAGMENTHPSIMILARPRODUCTS = 306;

  private static final int LAYOUT_FRAGMENTHPTABS = 307;

  private static final int LAYOUT_FRAGMENTHPUNSERVICEABLE = 308;

  private static final int LAYOUT_FRAGMENTHPWALLET = 309;

  private static final int LAYOUT_FRAGMENTHPWEBPAGE = 310;

  private static final int LAYOUT_FRAGMENTMERCHANTPROMOTION = 311;

  private static final int LAYOUT_FRAGMENTMERCHANTTC = 312;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILSV2 = 313;

  private static final int LAYOUT_FRAGMENTSIDENAV = 314;

  private static final int LAYOUT_HPCATEGORIESLISTPOPUPWINDOWITEM = 315;

  private static final int LAYOUT_HPDATEPICKERPOPUP = 316;

  private static final int LAYOUT_HPDELIVERYPRODUCTSPOPUP = 317;

  private static final int LAYOUT_INTROTABITEM = 318;

  private static final int LAYOUT_ITEMMERCHANTTCINFO = 319;

  private static final int LAYOUT_LAYOUTCHANGEPHONENUMBER = 320;

  private static final int LAYOUT_LAYOUTCHECKOUTHEADEROPTIONS = 321;

  private static final int LAYOUT_LAYOUTHPCAROUSEL = 322;

  private static final int LAYOUT_LAYOUTHPNPS = 323;

  private static final int LAYOUT_LAYOUTHPNPSITEM = 324;

  private static final int LAYOUT_LAYOUTITEMPAYMENTDETAILS = 325;

  private static final int LAYOUT_LAYOUTITEMPAYMENTTOTALDETAILS = 326;

  private static final int LAYOUT_LAYOUTITEMREFUNDDETAILS = 327;

  private static final int LAYOUT_LAYOUTITEMREFUNDSTEPS = 328;

  private static final int LAYOUT_LAYOUTNOTEONBOARDING = 329;

  private static final int LAYOUT_LAYOUTORDERDETAILSORDERSTATUS = 330;

  private static final int LAYOUT_LAYOUTORDERDETAILSORDERSTATUSV2 = 331;

  private static final int LAYOUT_LAYOUTORDERDETAILSREDIRECTIONTAG = 332;

  private static final int LAYOUT_LAYOUTORDERDETAILSREFUNDSUMMARY = 333;

  private static final int LAYOUT_LAYOUTOUTLETITEM = 334;

  private static final int LAYOUT_LAYOUTOUTLETITEMCONTACT = 335;

  private static final int LAYOUT_LAYOUTOUTLETITEMCONTACTEDIT = 336;

  private static final int LAYOUT_LAYOUTPASSWORDRULE = 337;

  private static final int LAYOUT_LAYOUTPROFILEOUTLETS = 338;

  private static final int LAYOUT_LAYOUTREFUNDITEM = 339;

  /**
   * Declaration order is not number order from here on. CONFIRMATION, REPORTISSUESEXIT and
   * VERIFYOTP hold 340, 341 and 342, while APPMODE, CARTPRODUCTCHECK and CODINFO hold 343 to 345,
   * even though they are declared first. Renumbering these by their position would swap ids
   * between layouts. Any code that stored or compared the old numbers would then point at the
   * wrong layout.
   */
  private static final int LAYOUT_POPUPHPAPPMODE = 343;

  private static final int LAYOUT_POPUPHPCARTPRODUCTCHECK = 344;

  private static final int LAYOUT_POPUPHPCODINFO = 345;

  /**
   * 340 is the lowest of the out-of-order popup ids. It follows LAYOUT_LAYOUTREFUNDITEM at 339, so
   * the run stays unbroken even though the names are interleaved.
   */
  private static final int LAYOUT_POPUPHPCONFIRMATION = 340;

  private static final int LAYOUT_POPUPHPNPS = 346;

  private static final int LAYOUT_POPUPHPPAYMENTDETAILS = 347;

  private static final int LAYOUT_POPUPHPREFUNDDETAILS = 348;

  private static final int LAYOUT_POPUPHPREPORTISSUESEXIT = 341;

  private static final int LAYOUT_POPUPHPREPORTISSUESTICKETRAISEDSUCCESS = 349;

  private static final int LAYOUT_POPUPHPVERIFYOTP = 342;

  /**
   * Numbering is back in declaration order from 350. Each later constant is one more than the one
   * above it.
   */
  private static final int LAYOUT_POPUPLOCATIONADDRESS = 350;

  private static final int LAYOUT_RVITEMHPCARTEXPANDABLECATEGORY = 351;

  private static final int LAYOUT_RVITEMHPCARTPRODUCT = 352;

  private static final int LAYOUT_RVITEMHPCARTPRODUCTCHECKBOX = 353;

  private static final int LAYOUT_SERVICEABLETABITEM = 354;

  private static final int LAYOUT_TABITEM = 355;

  private static final int LAYOUT_UNIVERSALBOTTOMSHEET = 356;

  private static final int LAYOUT_UNIVERSALPOPUP = 357;

  private static final int LAYOUT_VIEWBULKOFFERITEM = 358;

  private static final int LAYOUT_VIEWBULKOFFERITEMV2 = 359;

  private static final int LAYOUT_VIEWCONTACTUSITEM = 360;

  private static final int LAYOUT_VIEWCREDITTRANSACTIONDETAILITEM = 361;

  private static final int LAYOUT_VIEWCREDITTRANSACTIONMESSAGEDETAILITEM = 362;

  private static final int LAYOUT_VIEWDELIVERYPRODUCT = 363;

  private static final int LAYOUT_VIEWHPCHECKOUTITEM = 364;

  private static final int LAYOUT_VIEWHPCREDITMANAGEMENT = 365;

  private static final int LAYOUT_VIEWHPDELIVERYPRODUCTSPOPUP = 366;

  private static final int LAYOUT_VIEWHPEMPTYCART = 367;

  private static final int LAYOUT_VIEWHPQLCOLLAPSEDTOOLBAR = 368;

  private static final int LAYOUT_VIEWHPQLEXPANDEDTOOLBAR = 369;

  private static final int LAYOUT_VIEWHPSEARCHBAR = 370;

  private static final int LAYOUT_VIEWHPTOOLBAR = 371;

  private static final int LAYOUT_VIEWHPTOOLBARV2 = 372;

  private static final int LAYOUT_VIEWHPWALLETMANAGEMENT = 373;

  private static final int LAYOUT_VIEWICONTEXTVIEWWITHUNDERLINE = 374;

  private static final int LAYOUT_VIEWITEMTOOLTIPLISTITEM = 375;

  private static final int LAYOUT_VIEWMENUITEM = 376;

  private static final int LAYOUT_VIEWMENUITEMDEBUGAPPINFO = 377;

  private static final int LAYOUT_VIEWMENUITEMHEADER = 378;

  private static final int LAYOUT_VIEWMENUITEMLOGOUT = 379;

  private static final int LAYOUT_VIEWMENUSECTION = 380;

  private static final int LAYOUT_VIEWMENUSEPARATOR = 381;

  private static final int LAYOUT_VIEWOFFERITEM = 382;

  private static final int LAYOUT_VIEWORDERDELIVERYSTATUSAEROBAR = 383;

  private static final int LAYOUT_VIEWOUTLETDOCUMENTITEM = 384;

  /**
   * 385 is the number passed as the lookup's capacity below; the constant after this one takes
   * 386.
   */
  private static final int LAYOUT_VIEWTOOLTIPDELIVERYCHARGESLOTS = 385;

  /** The search results' end-of-list row (HpTextSeparator1View). */
  private static final int LAYOUT_ADAPTERHPITEMTEXTSEPARATOR1 = 386;

  /**
   * The 385 passed to SparseIntArray is an initial capacity, not a limit. Storing more entries
   * grows the array instead of failing, so going past 385 costs a reallocation but breaks nothing.
   * get(key) on a key never put returns 0. No constant here is 0, so a 0 result can only mean the
   * key was not found. That holds only while every layout number stays above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(385);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_change_account_row, LAYOUT_ACTIVITYCHANGEACCOUNTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_credit_management_active_credit_row, LAYOUT_ACTIVITYCREDITMANAGEMENTACTIVECREDITROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_credit_note_details_v2, LAYOUT_ACTIVITYCREDITNOTEDETAILSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_credit_onboard, LAYOUT_ACTIVITYCREDITONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_current_location_check, LAYOUT_ACTIVITYCURRENTLOCATIONCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_account, LAYOUT_ACTIVITYHPACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_cart_error_v2, LAYOUT_ACTIVITYHPCARTERRORV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_cart_v2, LAYOUT_ACTIVITYHPCARTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_cart_v3, LAYOUT_ACTIVITYHPCARTV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_cart_v4, LAYOUT_ACTIVITYHPCARTV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_checkout_delivery_details, LAYOUT_ACTIVITYHPCHECKOUTDELIVERYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_checkout_payment, LAYOUT_ACTIVITYHPCHECKOUTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_city_search_v2, LAYOUT_ACTIVITYHPCITYSEARCHV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_debug, LAYOUT_ACTIVITYHPDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_faq, LAYOUT_ACTIVITYHPFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_fssai_details, LAYOUT_ACTIVITYHPFSSAIDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_full_page_express, LAYOUT_ACTIVITYHPFULLPAGEEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_full_screen_video, LAYOUT_ACTIVITYHPFULLSCREENVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_gst_details, LAYOUT_ACTIVITYHPGSTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_home, LAYOUT_ACTIVITYHPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_listing_v2, LAYOUT_ACTIVITYHPLISTINGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_login_v2, LAYOUT_ACTIVITYHPLOGINV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_map_location, LAYOUT_ACTIVITYHPMAPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_notification, LAYOUT_ACTIVITYHPNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_notification_setting, LAYOUT_ACTIVITYHPNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_offers, LAYOUT_ACTIVITYHPOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_order_details_v3, LAYOUT_ACTIVITYHPORDERDETAILSV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_order_listing_v3, LAYOUT_ACTIVITYHPORDERLISTINGV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_order_scheduling, LAYOUT_ACTIVITYHPORDERSCHEDULING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_order_scheduling_settings, LAYOUT_ACTIVITYHPORDERSCHEDULINGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_pan_details, LAYOUT_ACTIVITYHPPANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_parchi_cart, LAYOUT_ACTIVITYHPPARCHICART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_parchi_image, LAYOUT_ACTIVITYHPPARCHIIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_parchi_landing, LAYOUT_ACTIVITYHPPARCHILANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_parchi_loader, LAYOUT_ACTIVITYHPPARCHILOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_password, LAYOUT_ACTIVITYHPPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_payment, LAYOUT_ACTIVITYHPPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_payment_status_v2, LAYOUT_ACTIVITYHPPAYMENTSTATUSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_payment_v2, LAYOUT_ACTIVITYHPPAYMENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_plus_landing, LAYOUT_ACTIVITYHPPLUSLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_product_details, LAYOUT_ACTIVITYHPPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_product_request, LAYOUT_ACTIVITYHPPRODUCTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_profile, LAYOUT_ACTIVITYHPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_ql_detail, LAYOUT_ACTIVITYHPQLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_referral_v2, LAYOUT_ACTIVITYHPREFERRALV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_refund_details_v2, LAYOUT_ACTIVITYHPREFUNDDETAILSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_rest_personal_details, LAYOUT_ACTIVITYHPRESTPERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_rest_setup, LAYOUT_ACTIVITYHPRESTSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_search_location, LAYOUT_ACTIVITYHPSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_search_suggestions_v2, LAYOUT_ACTIVITYHPSEARCHSUGGESTIONSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_soa_download, LAYOUT_ACTIVITYHPSOADOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_upload_details, LAYOUT_ACTIVITYHPUPLOADDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_wallet, LAYOUT_ACTIVITYHPWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_wallet_detail, LAYOUT_ACTIVITYHPWALLETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_web_page, LAYOUT_ACTIVITYHPWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_web_page_v2, LAYOUT_ACTIVITYHPWEBPAGEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_zpl_device, LAYOUT_ACTIVITYHPZPLDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hpcredit, LAYOUT_ACTIVITYHPCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hpcredit_payment, LAYOUT_ACTIVITYHPCREDITPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_nps, LAYOUT_ACTIVITYNPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_rating_v2, LAYOUT_ACTIVITYRATINGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_referral, LAYOUT_ACTIVITYREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_rupifi_web_view, LAYOUT_ACTIVITYRUPIFIWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_tnc, LAYOUT_ACTIVITYTNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_wallet_v2, LAYOUT_ACTIVITYWALLETV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adaper_item_hp_banner, LAYOUT_ADAPERITEMHPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adaper_item_hp_banners, LAYOUT_ADAPERITEMHPBANNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adaper_item_hp_categories, LAYOUT_ADAPERITEMHPCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adaper_item_hp_category, LAYOUT_ADAPERITEMHPCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adaper_item_hp_exigency_banner, LAYOUT_ADAPERITEMHPEXIGENCYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adaper_item_hp_media_banner, LAYOUT_ADAPERITEMHPMEDIABANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_accordion_2, LAYOUT_ADAPTERHPITEMACCORDION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_add_images, LAYOUT_ADAPTERHPITEMADDIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_checkbox_stepper_1, LAYOUT_ADAPTERHPITEMCHECKBOXSTEPPER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_comment_box, LAYOUT_ADAPTERHPITEMCOMMENTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_delete_account, LAYOUT_ADAPTERHPITEMDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_delete_info_account, LAYOUT_ADAPTERHPITEMDELETEINFOACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_flipper, LAYOUT_ADAPTERHPITEMFLIPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_header_list_1, LAYOUT_ADAPTERHPITEMHEADERLIST1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_header_text_1, LAYOUT_ADAPTERHPITEMHEADERTEXT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_html_text, LAYOUT_ADAPTERHPITEMHTMLTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_image, LAYOUT_ADAPTERHPITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_image_upload, LAYOUT_ADAPTERHPITEMIMAGEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_prev_orders, LAYOUT_ADAPTERHPITEMPREVORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_product_1, LAYOUT_ADAPTERHPITEMPRODUCT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_product_2, LAYOUT_ADAPTERHPITEMPRODUCT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_progess_1, LAYOUT_ADAPTERHPITEMPROGESS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_rail_text_image_1, LAYOUT_ADAPTERHPITEMRAILTEXTIMAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_rating_star, LAYOUT_ADAPTERHPITEMRATINGSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_text, LAYOUT_ADAPTERHPITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_text_2, LAYOUT_ADAPTERHPITEMTEXT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_text_image_1, LAYOUT_ADAPTERHPITEMTEXTIMAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_text_image_2, LAYOUT_ADAPTERHPITEMTEXTIMAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_text_image_3, LAYOUT_ADAPTERHPITEMTEXTIMAGE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_text_image_4, LAYOUT_ADAPTERHPITEMTEXTIMAGE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_product_card_shimmer, LAYOUT_ADAPTERHPPRODUCTCARDSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_account_view, LAYOUT_ADAPTERITEMACCOUNTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_aero_bar, LAYOUT_ADAPTERITEMAEROBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_announcement, LAYOUT_ADAPTERITEMANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_bg, LAYOUT_ADAPTERITEMBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_cart_offer, LAYOUT_ADAPTERITEMCARTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_cart_offers, LAYOUT_ADAPTERITEMCARTOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_checkout_delivery_header, LAYOUT_ADAPTERITEMCHECKOUTDELIVERYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_checkout_delivery_item, LAYOUT_ADAPTERITEMCHECKOUTDELIVERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_checkout_delivery_package, LAYOUT_ADAPTERITEMCHECKOUTDELIVERYPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_checkout_delivery_product, LAYOUT_ADAPTERITEMCHECKOUTDELIVERYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_checkout_payment_header, LAYOUT_ADAPTERITEMCHECKOUTPAYMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_credit_header, LAYOUT_ADAPTERITEMCREDITHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_credit_neft_detail, LAYOUT_ADAPTERITEMCREDITNEFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_credit_no_transactions, LAYOUT_ADAPTERITEMCREDITNOTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_credit_period, LAYOUT_ADAPTERITEMCREDITPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_credit_tpt, LAYOUT_ADAPTERITEMCREDITTPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_credit_transaction, LAYOUT_ADAPTERITEMCREDITTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_delivery_slot, LAYOUT_ADAPTERITEMDELIVERYSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_filter_capsule, LAYOUT_ADAPTERITEMFILTERCAPSULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_filter_option, LAYOUT_ADAPTERITEMFILTEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_fp_faq_footer, LAYOUT_ADAPTERITEMFPFAQFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_fp_faq_header, LAYOUT_ADAPTERITEMFPFAQHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_fssai_list_popup_item, LAYOUT_ADAPTERITEMFSSAILISTPOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_ad_banner, LAYOUT_ADAPTERITEMHPADBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_app_mode_banner, LAYOUT_ADAPTERITEMHPAPPMODEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_app_update, LAYOUT_ADAPTERITEMHPAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_brand, LAYOUT_ADAPTERITEMHPBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_brands_container, LAYOUT_ADAPTERITEMHPBRANDSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_carousal_banner, LAYOUT_ADAPTERITEMHPCAROUSALBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_carousal_banners, LAYOUT_ADAPTERITEMHPCAROUSALBANNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_cart_error_item, LAYOUT_ADAPTERITEMHPCARTERRORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_cart_error_item_v2, LAYOUT_ADAPTERITEMHPCARTERRORITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_cart_item_category, LAYOUT_ADAPTERITEMHPCARTITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_cart_rail_sampling, LAYOUT_ADAPTERITEMHPCARTRAILSAMPLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_checkout_cod_popup, LAYOUT_ADAPTERITEMHPCHECKOUTCODPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_checkout_payment_item, LAYOUT_ADAPTERITEMHPCHECKOUTPAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_choose_outlets, LAYOUT_ADAPTERITEMHPCHOOSEOUTLETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_comment, LAYOUT_ADAPTERITEMHPCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_cta, LAYOUT_ADAPTERITEMHPCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_delivery_info, LAYOUT_ADAPTERITEMHPDELIVERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_delivery_product, LAYOUT_ADAPTERITEMHPDELIVERYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_delivery_reason, LAYOUT_ADAPTERITEMHPDELIVERYREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_delivery_reasons, LAYOUT_ADAPTERITEMHPDELIVERYREASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_dismiss_banner, LAYOUT_ADAPTERITEMHPDISMISSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_dynamic_banner, LAYOUT_ADAPTERITEMHPDYNAMICBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_faq, LAYOUT_ADAPTERITEMHPFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_feature_ticker, LAYOUT_ADAPTERITEMHPFEATURETICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_feature_ticker_item, LAYOUT_ADAPTERITEMHPFEATURETICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_filter, LAYOUT_ADAPTERITEMHPFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_filter_categories, LAYOUT_ADAPTERITEMHPFILTERCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_filter_category, LAYOUT_ADAPTERITEMHPFILTERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_filter_order, LAYOUT_ADAPTERITEMHPFILTERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_filter_sub_category_v2, LAYOUT_ADAPTERITEMHPFILTERSUBCATEGORYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_filters_rail, LAYOUT_ADAPTERITEMHPFILTERSRAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_floor_location, LAYOUT_ADAPTERITEMHPFLOORLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_generic_banner_type1, LAYOUT_ADAPTERITEMHPGENERICBANNERTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_generic_banner_type2, LAYOUT_ADAPTERITEMHPGENERICBANNERTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_gst_details, LAYOUT_ADAPTERITEMHPGSTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_home_banner_type1, LAYOUT_ADAPTERITEMHPHOMEBANNERTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_home_banner_type2, LAYOUT_ADAPTERITEMHPHOMEBANNERTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_home_rail_sampling, LAYOUT_ADAPTERITEMHPHOMERAILSAMPLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_horizontal_product, LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_horizontal_product_see_all, LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCTSEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_horizontal_product_v2, LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_horizontal_products, LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_image_text_banner, LAYOUT_ADAPTERITEMHPIMAGETEXTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_listing_product, LAYOUT_ADAPTERITEMHPLISTINGPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_listing_product_shimmer, LAYOUT_ADAPTERITEMHPLISTINGPRODUCTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_listing_product_v2, LAYOUT_ADAPTERITEMHPLISTINGPRODUCTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_loyalty, LAYOUT_ADAPTERITEMHPLOYALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_notification, LAYOUT_ADAPTERITEMHPNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_notification_setting, LAYOUT_ADAPTERITEMHPNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_offer, LAYOUT_ADAPTERITEMHPOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_offer_product, LAYOUT_ADAPTERITEMHPOFFERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_offers, LAYOUT_ADAPTERITEMHPOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_order_detail_payment_status, LAYOUT_ADAPTERITEMHPORDERDETAILPAYMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_order_number_pay_status, LAYOUT_ADAPTERITEMHPORDERNUMBERPAYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_order_rating, LAYOUT_ADAPTERITEMHPORDERRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_ordered_item, LAYOUT_ADAPTERITEMHPORDEREDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_ordered_item_category, LAYOUT_ADAPTERITEMHPORDEREDITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_ordered_item_category_separator, LAYOUT_ADAPTERITEMHPORDEREDITEMCATEGORYSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_ordered_item_header, LAYOUT_ADAPTERITEMHPORDEREDITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_ordered_item_refund, LAYOUT_ADAPTERITEMHPORDEREDITEMREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_pay_options, LAYOUT_ADAPTERITEMHPPAYOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_pay_status_rating, LAYOUT_ADAPTERITEMHPPAYSTATUSRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_payment_details_item, LAYOUT_ADAPTERITEMHPPAYMENTDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_payment_due_amount, LAYOUT_ADAPTERITEMHPPAYMENTDUEAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_payment_failed, LAYOUT_ADAPTERITEMHPPAYMENTFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_previous_order, LAYOUT_ADAPTERITEMHPPREVIOUSORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_print_hard_invoice_status, LAYOUT_ADAPTERITEMHPPRINTHARDINVOICESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_product_image, LAYOUT_ADAPTERITEMHPPRODUCTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_product_request, LAYOUT_ADAPTERITEMHPPRODUCTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_regular_buys_header, LAYOUT_ADAPTERITEMHPREGULARBUYSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_report_issues_image, LAYOUT_ADAPTERITEMHPREPORTISSUESIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_report_issues_item, LAYOUT_ADAPTERITEMHPREPORTISSUESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_report_issues_rule_item, LAYOUT_ADAPTERITEMHPREPORTISSUESRULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_report_issues_summary_item, LAYOUT_ADAPTERITEMHPREPORTISSUESSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_report_issues_summary_note, LAYOUT_ADAPTERITEMHPREPORTISSUESSUMMARYNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_report_issues_ticket_item, LAYOUT_ADAPTERITEMHPREPORTISSUESTICKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_report_issues_ticket_product, LAYOUT_ADAPTERITEMHPREPORTISSUESTICKETPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_rest_setup, LAYOUT_ADAPTERITEMHPRESTSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_rest_setup_note, LAYOUT_ADAPTERITEMHPRESTSETUPNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_review, LAYOUT_ADAPTERITEMHPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_reviews, LAYOUT_ADAPTERITEMHPREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_reward, LAYOUT_ADAPTERITEMHPREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_reward_v2, LAYOUT_ADAPTERITEMHPREWARDV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_rewards, LAYOUT_ADAPTERITEMHPREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_sampling, LAYOUT_ADAPTERITEMHPSAMPLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_search_cta, LAYOUT_ADAPTERITEMHPSEARCHCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_search_header, LAYOUT_ADAPTERITEMHPSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_search_location, LAYOUT_ADAPTERITEMHPSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_search_product, LAYOUT_ADAPTERITEMHPSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_search_rail, LAYOUT_ADAPTERITEMHPSEARCHRAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_search_rails, LAYOUT_ADAPTERITEMHPSEARCHRAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_search_tab, LAYOUT_ADAPTERITEMHPSEARCHTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_search_tabs, LAYOUT_ADAPTERITEMHPSEARCHTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_search_top_card, LAYOUT_ADAPTERITEMHPSEARCHTOPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_section, LAYOUT_ADAPTERITEMHPSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_section_header_item, LAYOUT_ADAPTERITEMHPSECTIONHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_sections, LAYOUT_ADAPTERITEMHPSECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_select_credit_plan, LAYOUT_ADAPTERITEMHPSELECTCREDITPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_shop_cat, LAYOUT_ADAPTERITEMHPSHOPCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_shop_cat_item, LAYOUT_ADAPTERITEMHPSHOPCATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_shop_cat_row, LAYOUT_ADAPTERITEMHPSHOPCATROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_site_wide_message, LAYOUT_ADAPTERITEMHPSITEWIDEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_soa_filter, LAYOUT_ADAPTERITEMHPSOAFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_tabbed_horizontal_products, LAYOUT_ADAPTERITEMHPTABBEDHORIZONTALPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_upload_details, LAYOUT_ADAPTERITEMHPUPLOADDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_wallet_filter, LAYOUT_ADAPTERITEMHPWALLETFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_wallet_freq_amount, LAYOUT_ADAPTERITEMHPWALLETFREQAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_wallet_v2, LAYOUT_ADAPTERITEMHPWALLETV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_zpl_otp, LAYOUT_ADAPTERITEMHPZPLOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_order_success_anim, LAYOUT_ADAPTERITEMORDERSUCCESSANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_order_success_delivery_item, LAYOUT_ADAPTERITEMORDERSUCCESSDELIVERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_order_success_header, LAYOUT_ADAPTERITEMORDERSUCCESSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_order_success_help, LAYOUT_ADAPTERITEMORDERSUCCESSHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_outlet_item_view, LAYOUT_ADAPTERITEMOUTLETITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_outlet_result_item_view, LAYOUT_ADAPTERITEMOUTLETRESULTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_reason, LAYOUT_ADAPTERITEMREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_search_suggestion, LAYOUT_ADAPTERITEMSEARCHSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_space, LAYOUT_ADAPTERITEMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_tab, LAYOUT_ADAPTERITEMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_tpt_list_popup_item, LAYOUT_ADAPTERITEMTPTLISTPOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_universal_list_popup_item, LAYOUT_ADAPTERITEMUNIVERSALLISTPOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_order_history_item, LAYOUT_ADAPTERORDERHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_placed_order_header_item, LAYOUT_ADAPTERPLACEDORDERHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_shimmer, LAYOUT_ADAPTERSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_change_delivery_slot, LAYOUT_BOTTOMSHEETCHANGEDELIVERYSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_filter_options, LAYOUT_BOTTOMSHEETFILTEROPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_hp_choose_doc, LAYOUT_BOTTOMSHEETHPCHOOSEDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_hp_plus, LAYOUT_BOTTOMSHEETHPPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_hp_shop_image, LAYOUT_BOTTOMSHEETHPSHOPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_reasons, LAYOUT_BOTTOMSHEETREASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_refund_details, LAYOUT_BOTTOMSHEETREFUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_slot_error, LAYOUT_BOTTOMSHEETSLOTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_time_picker, LAYOUT_BOTTOMSHEETTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_tpt_popup, LAYOUT_BOTTOMSHEETTPTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_universal_list_popup, LAYOUT_BOTTOMSHEETUNIVERSALLISTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_universal_widget_popup, LAYOUT_BOTTOMSHEETUNIVERSALWIDGETPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_zpl_otp, LAYOUT_BOTTOMSHEETZPLOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.dialog_download_statement, LAYOUT_DIALOGDOWNLOADSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.dialog_fragment_hp_success_popup_with_background_lottie, LAYOUT_DIALOGFRAGMENTHPSUCCESSPOPUPWITHBACKGROUNDLOTTIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.dialog_hp_media_picker, LAYOUT_DIALOGHPMEDIAPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_credit_activation, LAYOUT_FRAGMENTCREDITACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_credit_onboard, LAYOUT_FRAGMENTCREDITONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_credit_plans, LAYOUT_FRAGMENTCREDITPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_credit_terms_and_conditions, LAYOUT_FRAGMENTCREDITTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_dialog_full_image, LAYOUT_FRAGMENTDIALOGFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_account, LAYOUT_FRAGMENTHPACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_base_full_screen_dialog, LAYOUT_FRAGMENTHPBASEFULLSCREENDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_change_password, LAYOUT_FRAGMENTHPCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_credit, LAYOUT_FRAGMENTHPCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_credit_payment, LAYOUT_FRAGMENTHPCREDITPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_delete_account, LAYOUT_FRAGMENTHPDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_deleted_account, LAYOUT_FRAGMENTHPDELETEDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_edit_outlet, LAYOUT_FRAGMENTHPEDITOUTLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_edit_profile, LAYOUT_FRAGMENTHPEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_generic_listing, LAYOUT_FRAGMENTHPGENERICLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_home, LAYOUT_FRAGMENTHPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_intro, LAYOUT_FRAGMENTHPINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_issue_ticket_details, LAYOUT_FRAGMENTHPISSUETICKETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_item_schedule, LAYOUT_FRAGMENTHPITEMSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_items_listing_schedule, LAYOUT_FRAGMENTHPITEMSLISTINGSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_nps, LAYOUT_FRAGMENTHPNPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_offers, LAYOUT_FRAGMENTHPOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_order_details, LAYOUT_FRAGMENTHPORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_order_details_delivery, LAYOUT_FRAGMENTHPORDERDETAILSDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_order_details_issues, LAYOUT_FRAGMENTHPORDERDETAILSISSUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_order_details_items, LAYOUT_FRAGMENTHPORDERDETAILSITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_order_details_summary, LAYOUT_FRAGMENTHPORDERDETAILSSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_order_listing, LAYOUT_FRAGMENTHPORDERLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_order_scheduling_settings, LAYOUT_FRAGMENTHPORDERSCHEDULINGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_password, LAYOUT_FRAGMENTHPPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_payment_failed_popup, LAYOUT_FRAGMENTHPPAYMENTFAILEDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_product_big_image, LAYOUT_FRAGMENTHPPRODUCTBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_product_details, LAYOUT_FRAGMENTHPPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_product_image, LAYOUT_FRAGMENTHPPRODUCTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_product_request, LAYOUT_FRAGMENTHPPRODUCTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_profile, LAYOUT_FRAGMENTHPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_profile_name, LAYOUT_FRAGMENTHPPROFILENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_ql_detail, LAYOUT_FRAGMENTHPQLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_report_issues, LAYOUT_FRAGMENTHPREPORTISSUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_report_issues_item, LAYOUT_FRAGMENTHPREPORTISSUESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_report_issues_summary, LAYOUT_FRAGMENTHPREPORTISSUESSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_reset_password, LAYOUT_FRAGMENTHPRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_schedule_payment, LAYOUT_FRAGMENTHPSCHEDULEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_semi_serviceable, LAYOUT_FRAGMENTHPSEMISERVICEABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_serviceable, LAYOUT_FRAGMENTHPSERVICEABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_similar_products, LAYOUT_FRAGMENTHPSIMILARPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_tabs, LAYOUT_FRAGMENTHPTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_un_serviceable, LAYOUT_FRAGMENTHPUNSERVICEABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_wallet, LAYOUT_FRAGMENTHPWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_web_page, LAYOUT_FRAGMENTHPWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_merchant_promotion, LAYOUT_FRAGMENTMERCHANTPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_merchant_tc, LAYOUT_FRAGMENTMERCHANTTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_product_details_v2, LAYOUT_FRAGMENTPRODUCTDETAILSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_side_nav, LAYOUT_FRAGMENTSIDENAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.hp_categories_list_popup_window_item, LAYOUT_HPCATEGORIESLISTPOPUPWINDOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.hp_date_picker_popup, LAYOUT_HPDATEPICKERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.hp_delivery_products_popup, LAYOUT_HPDELIVERYPRODUCTSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.intro_tab_item, LAYOUT_INTROTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.item_merchant_tc_info, LAYOUT_ITEMMERCHANTTCINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_change_phone_number, LAYOUT_LAYOUTCHANGEPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_checkout_header_options, LAYOUT_LAYOUTCHECKOUTHEADEROPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_hp_carousel, LAYOUT_LAYOUTHPCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_hp_nps, LAYOUT_LAYOUTHPNPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_hp_nps_item, LAYOUT_LAYOUTHPNPSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_item_payment_details, LAYOUT_LAYOUTITEMPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_item_payment_total_details, LAYOUT_LAYOUTITEMPAYMENTTOTALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_item_refund_details, LAYOUT_LAYOUTITEMREFUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_item_refund_steps, LAYOUT_LAYOUTITEMREFUNDSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_note_onboarding, LAYOUT_LAYOUTNOTEONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_order_details_order_status, LAYOUT_LAYOUTORDERDETAILSORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_order_details_order_status_v2, LAYOUT_LAYOUTORDERDETAILSORDERSTATUSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_order_details_redirection_tag, LAYOUT_LAYOUTORDERDETAILSREDIRECTIONTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_order_details_refund_summary, LAYOUT_LAYOUTORDERDETAILSREFUNDSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_outlet_item, LAYOUT_LAYOUTOUTLETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_outlet_item_contact, LAYOUT_LAYOUTOUTLETITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_outlet_item_contact_edit, LAYOUT_LAYOUTOUTLETITEMCONTACTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_password_rule, LAYOUT_LAYOUTPASSWORDRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_profile_outlets, LAYOUT_LAYOUTPROFILEOUTLETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_refund_item, LAYOUT_LAYOUTREFUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.pop_up_hp_confirmation, LAYOUT_POPUPHPCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.pop_up_hp_report_issues_exit, LAYOUT_POPUPHPREPORTISSUESEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.pop_up_hp_verify_otp, LAYOUT_POPUPHPVERIFYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.popup_hp_app_mode, LAYOUT_POPUPHPAPPMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.popup_hp_cart_product_check, LAYOUT_POPUPHPCARTPRODUCTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.popup_hp_cod_info, LAYOUT_POPUPHPCODINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.popup_hp_nps, LAYOUT_POPUPHPNPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.popup_hp_payment_details, LAYOUT_POPUPHPPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.popup_hp_refund_details, LAYOUT_POPUPHPREFUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.popup_hp_report_issues_ticket_raised_success, LAYOUT_POPUPHPREPORTISSUESTICKETRAISEDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.popup_location_address, LAYOUT_POPUPLOCATIONADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.rv_item_hp_cart_expandable_category, LAYOUT_RVITEMHPCARTEXPANDABLECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.rv_item_hp_cart_product, LAYOUT_RVITEMHPCARTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.rv_item_hp_cart_product_checkbox, LAYOUT_RVITEMHPCARTPRODUCTCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.serviceable_tab_item, LAYOUT_SERVICEABLETABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.tab_item, LAYOUT_TABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.universal_bottom_sheet, LAYOUT_UNIVERSALBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.universal_popup, LAYOUT_UNIVERSALPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_bulk_offer_item, LAYOUT_VIEWBULKOFFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_bulk_offer_item_v2, LAYOUT_VIEWBULKOFFERITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_contact_us_item, LAYOUT_VIEWCONTACTUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_credit_transaction_detail_item, LAYOUT_VIEWCREDITTRANSACTIONDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_credit_transaction_message_detail_item, LAYOUT_VIEWCREDITTRANSACTIONMESSAGEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_delivery_product, LAYOUT_VIEWDELIVERYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_checkout_item, LAYOUT_VIEWHPCHECKOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_credit_management, LAYOUT_VIEWHPCREDITMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_delivery_products_popup, LAYOUT_VIEWHPDELIVERYPRODUCTSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_empty_cart, LAYOUT_VIEWHPEMPTYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_ql_collapsed_toolbar, LAYOUT_VIEWHPQLCOLLAPSEDTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_ql_expanded_toolbar, LAYOUT_VIEWHPQLEXPANDEDTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_search_bar, LAYOUT_VIEWHPSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_toolbar, LAYOUT_VIEWHPTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_toolbar_v2, LAYOUT_VIEWHPTOOLBARV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_wallet_management, LAYOUT_VIEWHPWALLETMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_icon_text_view_with_underline, LAYOUT_VIEWICONTEXTVIEWWITHUNDERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_item_tooltip_list_item, LAYOUT_VIEWITEMTOOLTIPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_menu_item, LAYOUT_VIEWMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_menu_item_debug_app_info, LAYOUT_VIEWMENUITEMDEBUGAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_menu_item_header, LAYOUT_VIEWMENUITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_menu_item_logout, LAYOUT_VIEWMENUITEMLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_menu_section, LAYOUT_VIEWMENUSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_menu_separator, LAYOUT_VIEWMENUSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_offer_item, LAYOUT_VIEWOFFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_order_delivery_status_aero_bar, LAYOUT_VIEWORDERDELIVERYSTATUSAEROBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_outlet_document_item, LAYOUT_VIEWOUTLETDOCUMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_tooltip_delivery_charge_slots, LAYOUT_VIEWTOOLTIPDELIVERYCHARGESLOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_text_separator_1, LAYOUT_ADAPTERHPITEMTEXTSEPARATOR1);
  }

  /**
   * Turns a layout's numeric id into the binding class for that layout. Ids 1 to 50 are each tied to
   * one expected tag and one binding class. The pairing is fixed by this switch and not by any
   * naming rule, so look up a layout's binding here rather than inferring it from the names.
   */
  // Maps an internal layout id to its binding, after checking the view's layout tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids 1 through 50 have a case. Any other id, including 0 and negative values, matches
    // nothing and reaches the null return at the end. Every case either returns or throws, so
    // control never falls through from one case into the next.
    switch(internalId) {
      // Every case follows the same three steps: compare the view's tag with one literal, build
      // the binding on a match, and otherwise throw. To add a layout, give it an id no other case
      // uses, and keep the tag literal and the layout name in the message in step.
      case 1: {
        // The call is made on the literal with the tag as the argument, so a null tag does not
        // raise a NullPointerException here. It compares false and ends in the
        // IllegalArgumentException below. The match is exact. A different folder prefix or a
        // different trailing number, such as "layout/activity_change_account_row_1", does not
        // match and also throws.
        if ("layout/activity_change_account_row_0".equals(tag)) {
          // The binding constructor runs only after the tag check passes. So it always receives a
          // view whose tag names this exact layout, and a view from some other layout is rejected
          // before any binding is built for it.
          return new RadioButtonBinding(component, view);
        }
        // The message quotes the received tag as it is. String concatenation turns a null tag into
        // the text "null", so the message ends "Received: null" in that case.
        throw new IllegalArgumentException("The tag for activity_change_account_row is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_credit_management_active_credit_row_0".equals(tag)) {
          return new CreditLedgerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_management_active_credit_row is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_credit_note_details_v2_0".equals(tag)) {
          return new ActivityCreditNoteDetailsV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_note_details_v2 is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_credit_onboard_0".equals(tag)) {
          return new FragmentContainerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_onboard is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_current_location_check_0".equals(tag)) {
          return new HeaderCtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_current_location_check is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_hp_account_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_account is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_hp_cart_error_v2_0".equals(tag)) {
          return new CartItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_cart_error_v2 is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_hp_cart_v2_0".equals(tag)) {
          // Each tag is accepted by only one id. For example, id 8 with tag
          // "layout/activity_hp_cart_v2_0" returns a CartBinding. Id 8 with
          // "layout/activity_hp_cart_v3_0" throws, even though that same tag is valid for id 9.
          return new CartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_cart_v2 is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_hp_cart_v3_0".equals(tag)) {
          // This case shares its prefix with cases 8 and 10 and differs from them only in the "v3"
          // part of the literal. Editing the suffix of any one of these three can make it accept a
          // tag meant for a neighbouring id.
          return new FragmentCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_cart_v3 is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_hp_cart_v4_0".equals(tag)) {
          return new CartPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_cart_v4 is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_hp_checkout_delivery_details_0".equals(tag)) {
          return new CartFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_checkout_delivery_details is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_hp_checkout_payment_0".equals(tag)) {
          return new CartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_checkout_payment is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_hp_city_search_v2_0".equals(tag)) {
          return new SearchProductsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_city_search_v2 is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_hp_debug_0".equals(tag)) {
          return new DebugSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_debug is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_hp_faq_0".equals(tag)) {
          return new ActivityHpFaqBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_faq is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_hp_fssai_details_0".equals(tag)) {
          return new ActivityFssaiDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_fssai_details is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_hp_full_page_express_0".equals(tag)) {
          return new PromoBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_full_page_express is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_hp_full_screen_video_0".equals(tag)) {
          return new FullVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_full_screen_video is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_hp_gst_details_0".equals(tag)) {
          return new OutletDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_gst_details is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_hp_home_0".equals(tag)) {
          return new SingleFrameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_home is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_hp_listing_v2_0".equals(tag)) {
          return new FragmentContainerBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_listing_v2 is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_hp_login_v2_0".equals(tag)) {
          return new FragmentPhoneLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_login_v2 is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_hp_map_location_0".equals(tag)) {
          return new LocationPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_map_location is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_hp_notification_0".equals(tag)) {
          return new NotificationsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_notification is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_hp_notification_setting_0".equals(tag)) {
          return new NotificationSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_notification_setting is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_hp_offers_0".equals(tag)) {
          return new FragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_offers is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_hp_order_details_v3_0".equals(tag)) {
          return new FragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_order_details_v3 is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_hp_order_listing_v3_0".equals(tag)) {
          return new FragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_order_listing_v3 is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_hp_order_scheduling_0".equals(tag)) {
          return new ActivityOrderSchedulingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_order_scheduling is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_hp_order_scheduling_settings_0".equals(tag)) {
          return new MainContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_order_scheduling_settings is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_hp_pan_details_0".equals(tag)) {
          return new ProfileFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_pan_details is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_hp_parchi_cart_0".equals(tag)) {
          return new ImageSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_parchi_cart is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_hp_parchi_image_0".equals(tag)) {
          return new ImageListToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_parchi_image is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_hp_parchi_landing_0".equals(tag)) {
          return new ReceiptSlipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_parchi_landing is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_hp_parchi_loader_0".equals(tag)) {
          return new FragmentLottieErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_parchi_loader is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_hp_password_0".equals(tag)) {
          return new FragmentContainerBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_password is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_hp_payment_0".equals(tag)) {
          return new PlaceOrderSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_payment is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_hp_payment_status_v2_0".equals(tag)) {
          return new PaymentStatusBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_payment_status_v2 is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_hp_payment_v2_0".equals(tag)) {
          return new PaymentSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_payment_v2 is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_hp_plus_landing_0".equals(tag)) {
          return new PlusListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_plus_landing is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_hp_product_details_0".equals(tag)) {
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_product_details is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_hp_product_request_0".equals(tag)) {
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_product_request is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_hp_profile_0".equals(tag)) {
          return new SingleFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_profile is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_hp_ql_detail_0".equals(tag)) {
          return new SingleFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_ql_detail is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_hp_referral_v2_0".equals(tag)) {
          return new ReferralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_referral_v2 is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_hp_refund_details_v2_0".equals(tag)) {
          return new PaymentStatusBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_refund_details_v2 is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/activity_hp_rest_personal_details_0".equals(tag)) {
          return new ProfileSetupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_rest_personal_details is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_hp_rest_setup_0".equals(tag)) {
          return new FragmentStepsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_rest_setup is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_hp_search_location_0".equals(tag)) {
          return new AddressSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_search_location is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/activity_hp_search_suggestions_v2_0".equals(tag)) {
          return new SearchProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_search_suggestions_v2 is invalid. Received: " + tag);
      }
    }
    // This line is reached only when the id has no case. An unknown id yields null rather than an
    // exception. A known id with a wrong tag always throws instead. Callers must therefore treat
    // null as meaning no binding exists for this id, which is different from a bad tag.
    return null;
  }

  /**
   * Picks a binding class for an inflated view from its layout identifier and the tag on the layout
   * root. Each identifier here is tied to exactly one tag string and one binding class.
   */
  /*
   * Maps layout tags to the matching view binding for the layouts with
   * identifiers 51 to 100, and returns null for any other identifier.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The identifier alone picks the case, and the tag only confirms it. Nothing searches across
    // tags, so a view tagged for another layout still lands in the case for the identifier given
    // and fails there.
    switch(internalId) {
          case  51: {
            // The literal is the receiver of equals, so a null tag compares false and reaches the
            // throw below rather than raising NullPointerException. The tag is the layout name
            // wrapped as "layout/" + name + "_0", and only an exact match counts, with no prefix
            // or case-insensitive matching.
            if ("layout/activity_hp_soa_download_0".equals(tag)) {
              // A new binding is built on every call, and nothing here caches or reuses a binding
              // for the same view.
              return new DateFilterBinding(component, view);
            }
            // A known identifier with a tag that does not match always throws and never returns
            // null. That lets a wrong tag be told apart from an identifier outside this range. The
            // message carries the bare layout name, without the "layout/" prefix or "_0" suffix,
            // followed by the received tag.
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for activity_hp_soa_download is invalid. Received: ", tag));
          }
          case  52: {
            if ("layout/activity_hp_upload_details_0".equals(tag)) {
              return new DocumentShareBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for activity_hp_upload_details is invalid. Received: ", tag));
          }
          case  53: {
            if ("layout/activity_hp_wallet_0".equals(tag)) {
              // The binding class is chosen per identifier and need not share the layout's name,
              // so a change to a layout's binding is made in its case alone.
              return new FragmentHostBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for activity_hp_wallet is invalid. Received: ", tag));
          }
          case  54: {
            if ("layout/activity_hp_wallet_detail_0".equals(tag)) {
              return new WalletRechargeBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for activity_hp_wallet_detail is invalid. Received: ", tag));
          }
          case  55: {
            if ("layout/activity_hp_web_page_0".equals(tag)) {
              return new ActivityHpWebPageBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for activity_hp_web_page is invalid. Received: ", tag));
          }
          // Exact comparison keeps names that share a start apart. "layout/activity_hp_web_page_0"
          // fails in this case, and "layout/activity_hp_web_page_v2_0" fails in case 55.
          case  56: {
            if ("layout/activity_hp_web_page_v2_0".equals(tag)) {
              return new SingleFragmentAltBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for activity_hp_web_page_v2 is invalid. Received: ", tag));
          }
          case  57: {
            if ("layout/activity_hp_zpl_device_0".equals(tag)) {
              return new OtpLocationBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for activity_hp_zpl_device is invalid. Received: ", tag));
          }
          case  58: {
            if ("layout/activity_hpcredit_0".equals(tag)) {
              return new FragmentHostBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for activity_hpcredit is invalid. Received: ", tag));
          }
          case  59: {
            if ("layout/activity_hpcredit_payment_0".equals(tag)) {
              return new FragmentContainerBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for activity_hpcredit_payment is invalid. Received: ", tag));
          }
          case  60: {
            if ("layout/activity_nps_0".equals(tag)) {
              return new FragmentHostBinding4(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for activity_nps is invalid. Received: ", tag));
          }
          case  61: {
            if ("layout/activity_rating_v2_0".equals(tag)) {
              return new FragmentRatingReviewBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for activity_rating_v2 is invalid. Received: ", tag));
          }
          case  62: {
            if ("layout/activity_referral_0".equals(tag)) {
              return new ReferAndEarnBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for activity_referral is invalid. Received: ", tag));
          }
          case  63: {
            if ("layout/activity_rupifi_web_view_0".equals(tag)) {
              return new RupifiWebViewBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for activity_rupifi_web_view is invalid. Received: ", tag));
          }
          case  64: {
            if ("layout/activity_splash_0".equals(tag)) {
              return new ContainerBinding2(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for activity_splash is invalid. Received: ", tag));
          }
          case  65: {
            if ("layout/activity_tnc_0".equals(tag)) {
              return new TermsAndConditionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for activity_tnc is invalid. Received: ", tag));
          }
          case  66: {
            if ("layout/activity_wallet_v2_0".equals(tag)) {
              return new ActivityWalletV2BindingImpl(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for activity_wallet_v2 is invalid. Received: ", tag));
          }
          case  67: {
            if ("layout/adaper_item_hp_banner_0".equals(tag)) {
              return new BannerHeadingBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adaper_item_hp_banner is invalid. Received: ", tag));
          }
          case  68: {
            if ("layout/adaper_item_hp_banners_0".equals(tag)) {
              return new BannersBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adaper_item_hp_banners is invalid. Received: ", tag));
          }
          case  69: {
            if ("layout/adaper_item_hp_categories_0".equals(tag)) {
              return new AdaperItemHpCategoriesBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adaper_item_hp_categories is invalid. Received: ", tag));
          }
          case  70: {
            if ("layout/adaper_item_hp_category_0".equals(tag)) {
              return new CategoryItemBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adaper_item_hp_category is invalid. Received: ", tag));
          }
          case  71: {
            if ("layout/adaper_item_hp_exigency_banner_0".equals(tag)) {
              return new BannerShimmerBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adaper_item_hp_exigency_banner is invalid. Received: ", tag));
          }
          case  72: {
            if ("layout/adaper_item_hp_media_banner_0".equals(tag)) {
              return new ListingVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adaper_item_hp_media_banner is invalid. Received: ", tag));
          }
          case  73: {
            // A digit ending the layout name stays in front of the suffix. Layout
            // adapter_hp_item_accordion_2 gives "layout/adapter_hp_item_accordion_2_0", so "_2"
            // belongs to the name and only the final "_0" is added.
            if ("layout/adapter_hp_item_accordion_2_0".equals(tag)) {
              return new ExpandableItemBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_accordion_2 is invalid. Received: ", tag));
          }
          case  74: {
            if ("layout/adapter_hp_item_add_images_0".equals(tag)) {
              return new ImageCarouselBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_add_images is invalid. Received: ", tag));
          }
          case  75: {
            if ("layout/adapter_hp_item_checkbox_stepper_1_0".equals(tag)) {
              return new ItemCheckboxStepperBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_checkbox_stepper_1 is invalid. Received: ", tag));
          }
          case  76: {
            if ("layout/adapter_hp_item_comment_box_0".equals(tag)) {
              return new EditInputBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_comment_box is invalid. Received: ", tag));
          }
          case  77: {
            if ("layout/adapter_hp_item_delete_account_0".equals(tag)) {
              return new CancelReasonsBinding2(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_delete_account is invalid. Received: ", tag));
          }
          case  78: {
            if ("layout/adapter_hp_item_delete_info_account_0".equals(tag)) {
              return new IconTextBinding4(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_delete_info_account is invalid. Received: ", tag));
          }
          case  79: {
            if ("layout/adapter_hp_item_flipper_0".equals(tag)) {
              return new TextFlipperBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_flipper is invalid. Received: ", tag));
          }
          case  80: {
            if ("layout/adapter_hp_item_header_list_1_0".equals(tag)) {
              return new ListingItemBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_header_list_1 is invalid. Received: ", tag));
          }
          case  81: {
            if ("layout/adapter_hp_item_header_text_1_0".equals(tag)) {
              return new SectionTitleBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_header_text_1 is invalid. Received: ", tag));
          }
          case  82: {
            if ("layout/adapter_hp_item_html_text_0".equals(tag)) {
              return new AdapterHpItemHtmlTextBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_html_text is invalid. Received: ", tag));
          }
          case  83: {
            if ("layout/adapter_hp_item_image_0".equals(tag)) {
              return new IconCrossBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_image is invalid. Received: ", tag));
          }
          case  84: {
            if ("layout/adapter_hp_item_image_upload_0".equals(tag)) {
              return new UploadImageItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_image_upload is invalid. Received: ", tag));
          }
          case  85: {
            if ("layout/adapter_hp_item_prev_orders_0".equals(tag)) {
              return new PastOrdersBindingImpl(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_prev_orders is invalid. Received: ", tag));
          }
          case  86: {
            if ("layout/adapter_hp_item_product_1_0".equals(tag)) {
              return new ProductStepperItemBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_product_1 is invalid. Received: ", tag));
          }
          case  87: {
            if ("layout/adapter_hp_item_product_2_0".equals(tag)) {
              return new ProductCardBinding3(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_product_2 is invalid. Received: ", tag));
          }
          case  88: {
            if ("layout/adapter_hp_item_progess_1_0".equals(tag)) {
              return new ItemSemiProgressBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_progess_1 is invalid. Received: ", tag));
          }
          case  89: {
            if ("layout/adapter_hp_item_rail_text_image_1_0".equals(tag)) {
              return new ListingBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_rail_text_image_1 is invalid. Received: ", tag));
          }
          case  90: {
            if ("layout/adapter_hp_item_rating_star_0".equals(tag)) {
              return new StarRatingBinding2(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_rating_star is invalid. Received: ", tag));
          }
          case  91: {
            if ("layout/adapter_hp_item_text_0".equals(tag)) {
              return new LabelBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_text is invalid. Received: ", tag));
          }
          case  92: {
            if ("layout/adapter_hp_item_text_2_0".equals(tag)) {
              return new LabelButtonBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_text_2 is invalid. Received: ", tag));
          }
          case  93: {
            if ("layout/adapter_hp_item_text_image_1_0".equals(tag)) {
              return new IconLabelBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_text_image_1 is invalid. Received: ", tag));
          }
          case  94: {
            if ("layout/adapter_hp_item_text_image_2_0".equals(tag)) {
              return new IconLabelBinding2(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_text_image_2 is invalid. Received: ", tag));
          }
          case  95: {
            if ("layout/adapter_hp_item_text_image_3_0".equals(tag)) {
              return new AdapterHpItemTextImage3Binding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_text_image_3 is invalid. Received: ", tag));
          }
          case  96: {
            if ("layout/adapter_hp_item_text_image_4_0".equals(tag)) {
              return new InfoCardBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_text_image_4 is invalid. Received: ", tag));
          }
          case  97: {
            if ("layout/adapter_hp_product_card_shimmer_0".equals(tag)) {
              return new ShimmerPlaceholderBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_product_card_shimmer is invalid. Received: ", tag));
          }
          case  98: {
            if ("layout/adapter_item_account_view_0".equals(tag)) {
              return new FragmentOrdersBindingImpl(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_account_view is invalid. Received: ", tag));
          }
          case  99: {
            if ("layout/adapter_item_aero_bar_0".equals(tag)) {
              return new ProductCardBinding2(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_aero_bar is invalid. Received: ", tag));
          }
          case  100: {
            if ("layout/adapter_item_announcement_0".equals(tag)) {
              return new AdapterItemAnnouncementBinding(component, view);
            }
            throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_announcement is invalid. Received: ", tag));
          }
      }
    // This is reached only when no case matched, since every matched case either returns a binding
    // or throws.
    return null;
  }

  /**
   * Each case ties together three things: a layout id, the tag string that layout's root view
   * carries, and the binding class built for it. The class names don't follow the layout names, so
   * you can't check a mapping by comparing names. Only the id, the tag and the constructor call in
   * each case define it. Moving a layout to a different id means changing the case label here. The
   * tag and the class stay the same.
   */
    // Creates the binding for layout ids 101-150 after checking the root view's tag.
    private final ViewDataBinding internalGetViewDataBinding2(androidx.databinding.DataBindingComponent component, View view, int layoutId, Object obj) {
        // The cases cover 101 through 150 with no gaps, one layout per id. Giving the same id to
        // two layouts would be a compile error in this switch. A layout left out of this range
        // would fall through to the default and come back as null.
        switch (layoutId) {
            case 101:
                // The tag on the root view must equal this exact string, including the "layout/"
                // prefix and the trailing "_0". If obj is null, equals returns false, so an
                // untagged view goes to the throw below. It is never built into a binding. This
                // check keeps the binding from being built over a view tree from a different
                // layout than the one the id names.
                if ("layout/adapter_item_bg_0".equals(obj)) {
                    return new EmptyStateBinding2(component, view);
                }
                // The message repeats the layout name from the tag check and appends whatever tag
                // was received, so a mismatch can be traced to the view that was passed. When a
                // layout is renamed, update both this message and the string above it. Otherwise
                // the error text names the wrong layout.
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_bg is invalid. Received: ", obj));
            case 102:
                if ("layout/adapter_item_cart_offer_0".equals(obj)) {
                    return new MediaProgressCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_cart_offer is invalid. Received: ", obj));
            case 103:
                if ("layout/adapter_item_cart_offers_0".equals(obj)) {
                    return new OffersListBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_cart_offers is invalid. Received: ", obj));
            case 104:
                if ("layout/adapter_item_checkout_delivery_header_0".equals(obj)) {
                    return new NudgeHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_checkout_delivery_header is invalid. Received: ", obj));
            case 105:
                if ("layout/adapter_item_checkout_delivery_item_0".equals(obj)) {
                    return new AdapterItemCheckoutDeliveryItemBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_checkout_delivery_item is invalid. Received: ", obj));
            case 106:
                if ("layout/adapter_item_checkout_delivery_package_0".equals(obj)) {
                    return new PlusPackageBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_checkout_delivery_package is invalid. Received: ", obj));
            case 107:
                if ("layout/adapter_item_checkout_delivery_product_0".equals(obj)) {
                    return new ProductItemBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_checkout_delivery_product is invalid. Received: ", obj));
            case 108:
                if ("layout/adapter_item_checkout_payment_header_0".equals(obj)) {
                    return new AdapterItemCheckoutPaymentHeaderBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_checkout_payment_header is invalid. Received: ", obj));
            case 109:
                if ("layout/adapter_item_credit_header_0".equals(obj)) {
                    return new CreditLimitCardBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_credit_header is invalid. Received: ", obj));
            case 110:
                if ("layout/adapter_item_credit_neft_detail_0".equals(obj)) {
                    // ItemTitleValueBindingImpl is built only when the tag matches
                    // adapter_item_credit_neft_detail. Any other tag throws, even if the view tree
                    // has a similar shape.
                    return new ItemTitleValueBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_credit_neft_detail is invalid. Received: ", obj));
            case 111:
                if ("layout/adapter_item_credit_no_transactions_0".equals(obj)) {
                    return new CtaBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_credit_no_transactions is invalid. Received: ", obj));
            case 112:
                if ("layout/adapter_item_credit_period_0".equals(obj)) {
                    return new PaginationControlBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_credit_period is invalid. Received: ", obj));
            case 113:
                if ("layout/adapter_item_credit_tpt_0".equals(obj)) {
                    return new IconCtaCardBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_credit_tpt is invalid. Received: ", obj));
            // This case and the next are separate layouts, adapter_item_hp_cart_error_item and its
            // _v2 form. Each has its own tag and its own binding class. A view inflated from one
            // fails the tag check of the other and throws.
            case 114:
                // The "_v2" is part of the layout name itself. The trailing "_0" in the tag string
                // still follows it, as in every other case.
                if ("layout/adapter_item_credit_transaction_0".equals(obj)) {
                    return new ItemIconHeadingBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_credit_transaction is invalid. Received: ", obj));
            case 115:
                if ("layout/adapter_item_delivery_slot_0".equals(obj)) {
                    return new TimeSlotDeliveryBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_delivery_slot is invalid. Received: ", obj));
            // This layout's binding is built from the root wrapped in a View array, as shown
            // below. Both this id and the array form have to stay as they are for this layout.
            case 116:
                if ("layout/adapter_item_filter_capsule_0".equals(obj)) {
                    return new FilterChipBinding2(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_filter_capsule is invalid. Received: ", obj));
            case 117:
                // This case and case 145 are separate ids with separate classes:
                // TickersBindingImpl and AdapterItemHpFeatureTickerItemBinding. A root tagged with
                // the ticker item layout fails this case's check.
                if ("layout/adapter_item_filter_option_0".equals(obj)) {
                    return new OptionItemBinding(component, view);
                }
                // FilterShimmerBinding is built for adapter_item_hp_filter_categories. Case 148
                // handles the singular adapter_item_hp_filter_category. Because the tags are
                // compared exactly, the two never match each other.
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_filter_option is invalid. Received: ", obj));
            case 118:
                if ("layout/adapter_item_fp_faq_footer_0".equals(obj)) {
                    // This is the last id this method maps. Id 151 or higher reaches the default
                    // branch and returns null.
                    return new ContactUsBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_fp_faq_footer is invalid. Received: ", obj));
            case 119:
                if ("layout/adapter_item_fp_faq_header_0".equals(obj)) {
                    return new HeaderLineBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_fp_faq_header is invalid. Received: ", obj));
            case 120:
                if ("layout/adapter_item_fssai_list_popup_item_0".equals(obj)) {
                    return new FssaiRadioBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_fssai_list_popup_item is invalid. Received: ", obj));
            case 121:
                if ("layout/adapter_item_hp_ad_banner_0".equals(obj)) {
                    return new AdapterItemHpAdBannerBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_ad_banner is invalid. Received: ", obj));
            case 122:
                if ("layout/adapter_item_hp_app_mode_banner_0".equals(obj)) {
                    return new CtaPanelBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_app_mode_banner is invalid. Received: ", obj));
            case 123:
                if ("layout/adapter_item_hp_app_update_0".equals(obj)) {
                    return new AppUpdateDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_app_update is invalid. Received: ", obj));
            case 124:
                if ("layout/adapter_item_hp_brand_0".equals(obj)) {
                    return new BrandBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_brand is invalid. Received: ", obj));
            case 125:
                if ("layout/adapter_item_hp_brands_container_0".equals(obj)) {
                    return new BrandsSectionBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_brands_container is invalid. Received: ", obj));
            case 126:
                if ("layout/adapter_item_hp_carousal_banner_0".equals(obj)) {
                    return new ImageHeadingCardBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_carousal_banner is invalid. Received: ", obj));
            case 127:
                if ("layout/adapter_item_hp_carousal_banners_0".equals(obj)) {
                    return new ItemBannerBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_carousal_banners is invalid. Received: ", obj));
            case 128:
                if ("layout/adapter_item_hp_cart_error_item_0".equals(obj)) {
                    return new ProductCardBinding4(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_cart_error_item is invalid. Received: ", obj));
            case 129:
                if ("layout/adapter_item_hp_cart_error_item_v2_0".equals(obj)) {
                    return new ProductListingItemBinding2(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_cart_error_item_v2 is invalid. Received: ", obj));
            case 130:
                if ("layout/adapter_item_hp_cart_item_category_0".equals(obj)) {
                    return new TextHolderBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_cart_item_category is invalid. Received: ", obj));
            case 131:
                if ("layout/adapter_item_hp_cart_rail_sampling_0".equals(obj)) {
                    return new SuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_cart_rail_sampling is invalid. Received: ", obj));
            case 132:
                if ("layout/adapter_item_hp_checkout_cod_popup_0".equals(obj)) {
                    return new DetailIconBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_checkout_cod_popup is invalid. Received: ", obj));
            case 133:
                if ("layout/adapter_item_hp_checkout_payment_item_0".equals(obj)) {
                    return new PaymentItemBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_checkout_payment_item is invalid. Received: ", obj));
            case 134:
                if ("layout/adapter_item_hp_choose_outlets_0".equals(obj)) {
                    return new OutletEditBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_choose_outlets is invalid. Received: ", obj));
            case 135:
                if ("layout/adapter_item_hp_comment_0".equals(obj)) {
                    return new CommentInputBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_comment is invalid. Received: ", obj));
            case 136:
                if ("layout/adapter_item_hp_cta_0".equals(obj)) {
                    return new CtaBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_cta is invalid. Received: ", obj));
            case 137:
                if ("layout/adapter_item_hp_delivery_info_0".equals(obj)) {
                    return new NudgeInfoBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_delivery_info is invalid. Received: ", obj));
            case 138:
                if ("layout/adapter_item_hp_delivery_product_0".equals(obj)) {
                    // This is the only case in this range that wraps the root view in a
                    // one-element array and passes it to the binding constructor. Every other case
                    // here passes the bare view. Keep the array form if this case is edited, and
                    // don't copy it into the other cases, because each binding's constructor
                    // decides which form it accepts.
                    return new ImageTextBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_delivery_product is invalid. Received: ", obj));
            case 139:
                if ("layout/adapter_item_hp_delivery_reason_0".equals(obj)) {
                    return new TextItemBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_delivery_reason is invalid. Received: ", obj));
            case 140:
                if ("layout/adapter_item_hp_delivery_reasons_0".equals(obj)) {
                    return new AdapterItemHpDeliveryReasonsBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_delivery_reasons is invalid. Received: ", obj));
            case 141:
                if ("layout/adapter_item_hp_dismiss_banner_0".equals(obj)) {
                    return new BannerBinding2(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_dismiss_banner is invalid. Received: ", obj));
            case 142:
                if ("layout/adapter_item_hp_dynamic_banner_0".equals(obj)) {
                    return new BannerHeadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_dynamic_banner is invalid. Received: ", obj));
            case 143:
                if ("layout/adapter_item_hp_faq_0".equals(obj)) {
                    return new QuestionCardBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_faq is invalid. Received: ", obj));
            case 144:
                if ("layout/adapter_item_hp_feature_ticker_0".equals(obj)) {
                    return new TickersBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_feature_ticker is invalid. Received: ", obj));
            case 145:
                if ("layout/adapter_item_hp_feature_ticker_item_0".equals(obj)) {
                    return new AdapterItemHpFeatureTickerItemBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_feature_ticker_item is invalid. Received: ", obj));
            case 146:
                if ("layout/adapter_item_hp_filter_0".equals(obj)) {
                    return new TitleSubtitleBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_filter is invalid. Received: ", obj));
            case 147:
                if ("layout/adapter_item_hp_filter_categories_0".equals(obj)) {
                    return new FilterShimmerBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_filter_categories is invalid. Received: ", obj));
            case 148:
                if ("layout/adapter_item_hp_filter_category_0".equals(obj)) {
                    return new CategoryImageBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_filter_category is invalid. Received: ", obj));
            case 149:
                if ("layout/adapter_item_hp_filter_order_0".equals(obj)) {
                    return new TextSeparatorBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_filter_order is invalid. Received: ", obj));
            case 150:
                if ("layout/adapter_item_hp_filter_sub_category_v2_0".equals(obj)) {
                    return new ImageNameIndicatorBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_filter_sub_category_v2 is invalid. Received: ", obj));
            // Ids outside 101 to 150 return null rather than throwing. A null means this method
            // has no mapping for the id. An unknown id is never treated as an error here. Only a
            // known id with a mismatched tag throws.
            default:
                return null;
        }
    }

  /**
   * Maps a layout index plus the root view's tag to the ViewDataBinding that binds that layout. Each
   * case accepts exactly one tag string and builds exactly one binding class, so adding, removing or
   * renumbering a layout means editing the matching case here.
   */
    /**
     * Covers only layout indexes 151 to 200. For any other index it returns null, and for an index
     * in range with a non-matching tag it throws. The view is handed unchanged to the binding
     * constructor, together with the component, which may be null when no DataBindingComponent is
     * in use.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Every case either returns or throws, so no case falls through into the next one. Adding
        // a case without a return or throw would let control run into the following layout's
        // check.
        switch (localizedLayoutId) {
            // The case number and the tag text must name the same layout. For example, index 151
            // accepts only "layout/adapter_item_hp_filters_rail_0". If a layout index changes but
            // the string does not, valid views of that layout start throwing here.
            case 151: {
                // The check calls equals on the literal, not on the tag. A null or non-String tag
                // therefore compares false and reaches the exception instead of causing a
                // NullPointerException. The "layout/..._0" form is the tag data binding writes on
                // the root of a layout it handles. A view inflated some other way, or a tag
                // changed later, fails this check.
                if ("layout/adapter_item_hp_filters_rail_0".equals(tag)) {
                    return new FiltersBinding(component, view);
                }
                // A mismatched tag is treated as an error rather than reported as null. This keeps
                // a view from being bound with the wrong generated class. The message includes the
                // tag that was received so the offending view can be traced. A null tag shows up
                // as "null".
                throw new IllegalArgumentException("The tag for adapter_item_hp_filters_rail is invalid. Received: " + tag);
            }
            case 152: {
                if ("layout/adapter_item_hp_floor_location_0".equals(tag)) {
                    return new FloorCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_floor_location is invalid. Received: " + tag);
            }
            case 153: {
                if ("layout/adapter_item_hp_generic_banner_type1_0".equals(tag)) {
                    return new MediaRowBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_generic_banner_type1 is invalid. Received: " + tag);
            }
            case 154: {
                if ("layout/adapter_item_hp_generic_banner_type2_0".equals(tag)) {
                    return new BannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_generic_banner_type2 is invalid. Received: " + tag);
            }
            case 155: {
                if ("layout/adapter_item_hp_gst_details_0".equals(tag)) {
                    return new GstDetailsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_gst_details is invalid. Received: " + tag);
            }
            case 156: {
                if ("layout/adapter_item_hp_home_banner_type1_0".equals(tag)) {
                    return new PromoDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_home_banner_type1 is invalid. Received: " + tag);
            }
            case 157: {
                if ("layout/adapter_item_hp_home_banner_type2_0".equals(tag)) {
                    return new ProgressSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_home_banner_type2 is invalid. Received: " + tag);
            }
            case 158: {
                if ("layout/adapter_item_hp_home_rail_sampling_0".equals(tag)) {
                    return new ProductsProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_home_rail_sampling is invalid. Received: " + tag);
            }
            case 159: {
                if ("layout/adapter_item_hp_horizontal_product_0".equals(tag)) {
                    return new AdapterItemHpHorizontalProductBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_horizontal_product is invalid. Received: " + tag);
            }
            case 160: {
                if ("layout/adapter_item_hp_horizontal_product_see_all_0".equals(tag)) {
                    return new SeeAllBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_horizontal_product_see_all is invalid. Received: " + tag);
            }
            case 161: {
                if ("layout/adapter_item_hp_horizontal_product_v2_0".equals(tag)) {
                    return new ProductItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_horizontal_product_v2 is invalid. Received: " + tag);
            }
            case 162: {
                if ("layout/adapter_item_hp_horizontal_products_0".equals(tag)) {
                    return new ProductsShimmerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_horizontal_products is invalid. Received: " + tag);
            }
            case 163: {
                if ("layout/adapter_item_hp_image_text_banner_0".equals(tag)) {
                    return new ImageTextBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_image_text_banner is invalid. Received: " + tag);
            }
            case 164: {
                if ("layout/adapter_item_hp_listing_product_0".equals(tag)) {
                    return new ProductCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_listing_product is invalid. Received: " + tag);
            }
            case 165: {
                if ("layout/adapter_item_hp_listing_product_shimmer_0".equals(tag)) {
                    return new ShimmerPlaceholderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_listing_product_shimmer is invalid. Received: " + tag);
            }
            case 166: {
                if ("layout/adapter_item_hp_listing_product_v2_0".equals(tag)) {
                    return new ProductListingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_listing_product_v2 is invalid. Received: " + tag);
            }
            case 167: {
                if ("layout/adapter_item_hp_loyalty_0".equals(tag)) {
                    return new CashbackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_loyalty is invalid. Received: " + tag);
            }
            case 168: {
                if ("layout/adapter_item_hp_notification_0".equals(tag)) {
                    // This binding's constructor takes an array of root views, so the single view
                    // is wrapped in a one-element array. Passing the bare view would not match
                    // that constructor.
                    return new ImageTextBinding3(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_notification is invalid. Received: " + tag);
            }
            case 169: {
                if ("layout/adapter_item_hp_notification_setting_0".equals(tag)) {
                    return new NotificationSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_notification_setting is invalid. Received: " + tag);
            }
            case 170: {
                if ("layout/adapter_item_hp_offer_0".equals(tag)) {
                    return new ProgressMediaCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_offer is invalid. Received: " + tag);
            }
            case 171: {
                if ("layout/adapter_item_hp_offer_product_0".equals(tag)) {
                    return new BulkOffProductCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_offer_product is invalid. Received: " + tag);
            }
            case 172: {
                if ("layout/adapter_item_hp_offers_0".equals(tag)) {
                    return new OffersCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_offers is invalid. Received: " + tag);
            }
            case 173: {
                if ("layout/adapter_item_hp_order_detail_payment_status_0".equals(tag)) {
                    return new OrderDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_order_detail_payment_status is invalid. Received: " + tag);
            }
            case 174: {
                if ("layout/adapter_item_hp_order_number_pay_status_0".equals(tag)) {
                    return new OrderNumberCopyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_order_number_pay_status is invalid. Received: " + tag);
            }
            case 175: {
                if ("layout/adapter_item_hp_order_rating_0".equals(tag)) {
                    return new AdapterItemHpOrderRatingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_order_rating is invalid. Received: " + tag);
            }
            case 176: {
                if ("layout/adapter_item_hp_ordered_item_0".equals(tag)) {
                    return new OrderItemProductBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item is invalid. Received: " + tag);
            }
            case 177: {
                if ("layout/adapter_item_hp_ordered_item_category_0".equals(tag)) {
                    // Like the notification case, this constructor takes a View array, and the
                    // single root view is wrapped to match it.
                    return new StaticTextBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item_category is invalid. Received: " + tag);
            }
            case 178: {
                if ("layout/adapter_item_hp_ordered_item_category_separator_0".equals(tag)) {
                    return new SeparatorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item_category_separator is invalid. Received: " + tag);
            }
            case 179: {
                if ("layout/adapter_item_hp_ordered_item_header_0".equals(tag)) {
                    return new TitleSubtitleTncBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item_header is invalid. Received: " + tag);
            }
            case 180: {
                if ("layout/adapter_item_hp_ordered_item_refund_0".equals(tag)) {
                    return new RefundItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item_refund is invalid. Received: " + tag);
            }
            case 181: {
                if ("layout/adapter_item_hp_pay_options_0".equals(tag)) {
                    return new PayOptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_pay_options is invalid. Received: " + tag);
            }
            case 182: {
                if ("layout/adapter_item_hp_pay_status_rating_0".equals(tag)) {
                    return new RatingCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_pay_status_rating is invalid. Received: " + tag);
            }
            case 183: {
                if ("layout/adapter_item_hp_payment_details_item_0".equals(tag)) {
                    return new PriceTooltipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_payment_details_item is invalid. Received: " + tag);
            }
            case 184: {
                if ("layout/adapter_item_hp_payment_due_amount_0".equals(tag)) {
                    return new OrderHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_payment_due_amount is invalid. Received: " + tag);
            }
            case 185: {
                if ("layout/adapter_item_hp_payment_failed_0".equals(tag)) {
                    return new RatingCardBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_payment_failed is invalid. Received: " + tag);
            }
            case 186: {
                if ("layout/adapter_item_hp_previous_order_0".equals(tag)) {
                    return new OrderCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_previous_order is invalid. Received: " + tag);
            }
            case 187: {
                if ("layout/adapter_item_hp_print_hard_invoice_status_0".equals(tag)) {
                    return new WhatsappUpdateSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_print_hard_invoice_status is invalid. Received: " + tag);
            }
            case 188: {
                if ("layout/adapter_item_hp_product_image_0".equals(tag)) {
                    return new AdapterItemHpProductImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_product_image is invalid. Received: " + tag);
            }
            case 189: {
                if ("layout/adapter_item_hp_product_request_0".equals(tag)) {
                    return new RequestProductCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_product_request is invalid. Received: " + tag);
            }
            case 190: {
                if ("layout/adapter_item_hp_regular_buys_header_0".equals(tag)) {
                    return new ToolbarHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_regular_buys_header is invalid. Received: " + tag);
            }
            case 191: {
                if ("layout/adapter_item_hp_report_issues_image_0".equals(tag)) {
                    return new ImageUploadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_image is invalid. Received: " + tag);
            }
            case 192: {
                if ("layout/adapter_item_hp_report_issues_item_0".equals(tag)) {
                    return new OrderItemSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_item is invalid. Received: " + tag);
            }
            case 193: {
                if ("layout/adapter_item_hp_report_issues_rule_item_0".equals(tag)) {
                    // This is the third case in this range whose binding is built from a
                    // one-element View array rather than a single view. Any change to the
                    // constructor's shape has to be mirrored here.
                    return new StaticTextBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_rule_item is invalid. Received: " + tag);
            }
            case 194: {
                if ("layout/adapter_item_hp_report_issues_summary_item_0".equals(tag)) {
                    return new IssueItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_summary_item is invalid. Received: " + tag);
            }
            case 195: {
                if ("layout/adapter_item_hp_report_issues_summary_note_0".equals(tag)) {
                    return new IconTextBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_summary_note is invalid. Received: " + tag);
            }
            case 196: {
                if ("layout/adapter_item_hp_report_issues_ticket_item_0".equals(tag)) {
                    return new OrderSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_ticket_item is invalid. Received: " + tag);
            }
            case 197: {
                if ("layout/adapter_item_hp_report_issues_ticket_product_0".equals(tag)) {
                    return new RefundIssueItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_ticket_product is invalid. Received: " + tag);
            }
            case 198: {
                if ("layout/adapter_item_hp_rest_setup_0".equals(tag)) {
                    return new StepItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_rest_setup is invalid. Received: " + tag);
            }
            case 199: {
                if ("layout/adapter_item_hp_rest_setup_note_0".equals(tag)) {
                    return new OrderNotesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_rest_setup_note is invalid. Received: " + tag);
            }
            // Index 200 is the top of the range this method handles. A layout numbered above it
            // must be placed in a method that switches on that range, otherwise it falls to the
            // null return.
            case 200: {
                if ("layout/adapter_item_hp_review_0".equals(tag)) {
                    return new UserCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_review is invalid. Received: " + tag);
            }
        }
        // Reached only when the index is outside 151 to 200. Every in-range index returns a
        // binding or throws. Callers must therefore handle null as "not handled by this method"
        // rather than as a bad tag.
        return null;
    }

  /**
   * Maps a layout id and the tag on its inflated root view to the binding class for that layout.
   * This class only covers ids 201 through 250. The binding class each layout gets is fixed by its
   * case here, not derived from the layout name. So a name like adapter_item_hp_reward yielding
   * LockedHeaderBinding has to stay as written unless the binding class changes too.
   */
    // Creates the binding for layout ids 201..250 after checking the root view's tag.
    private final ViewDataBinding
    internalGetViewDataBinding4(DataBindingComponent component, View view, int localizedLayoutId,
            Object tag) {
        // Each case pairs one id with exactly one expected tag and one binding class. Adding or
        // moving a layout means updating all three together. An id outside 201..250 matches no
        // case and falls through to the null return below.
        switch(localizedLayoutId) {
                case 201: {
                    // The literal sits on the left of equals, so a null tag never throws a
                    // NullPointerException here. It simply fails the match and reaches the throw,
                    // with "Received: null" in the message. The comparison is exact, so a tag is
                    // never accepted because it starts like another one.
                    if ("layout/adapter_item_hp_reviews_0".equals(tag)) {
                        return new AdapterItemHpReviewsBinding(component, view);
                    }
                    // A view whose tag does not belong to this id is rejected rather than bound
                    // with the wrong class. For example, id 201 with tag
                    // "layout/adapter_item_space_0" throws, even though that tag is valid for id
                    // 238. Putting the received tag in the message shows which layout actually
                    // reached this id.
                    throw new IllegalArgumentException("The tag for adapter_item_hp_reviews is invalid. Received: " + tag);
                }
                case 202: {
                    if ("layout/adapter_item_hp_reward_0".equals(tag)) {
                        return new LockedHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_reward is invalid. Received: " + tag);
                }
                case 203: {
                    if ("layout/adapter_item_hp_reward_v2_0".equals(tag)) {
                        // The reward and reward_v2 layouts are separate ids with separate binding
                        // classes. A root tagged for one is never accepted under the other's id.
                        return new DividerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_reward_v2 is invalid. Received: " + tag);
                }
                case 204: {
                    if ("layout/adapter_item_hp_rewards_0".equals(tag)) {
                        return new RewardsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_rewards is invalid. Received: " + tag);
                }
                case 205: {
                    if ("layout/adapter_item_hp_sampling_0".equals(tag)) {
                        return new AddToCartItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_sampling is invalid. Received: " + tag);
                }
                case 206: {
                    if ("layout/adapter_item_hp_search_cta_0".equals(tag)) {
                        return new CardIconBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_search_cta is invalid. Received: " + tag);
                }
                case 207: {
                    if ("layout/adapter_item_hp_search_header_0".equals(tag)) {
                        return new SuggestionListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_search_header is invalid. Received: " + tag);
                }
                case 208: {
                    if ("layout/adapter_item_hp_search_location_0".equals(tag)) {
                        return new LocationCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_search_location is invalid. Received: " + tag);
                }
                case 209: {
                    if ("layout/adapter_item_hp_search_product_0".equals(tag)) {
                        return new CardProceedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_search_product is invalid. Received: " + tag);
                }
                case 210: {
                    if ("layout/adapter_item_hp_search_rail_0".equals(tag)) {
                        return new ImageNameCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_search_rail is invalid. Received: " + tag);
                }
                case 211: {
                    if ("layout/adapter_item_hp_search_rails_0".equals(tag)) {
                        // Tags for adapter_item_hp_search_rail and adapter_item_hp_search_rails
                        // differ only by the final "s" before "_0". Because equals is exact, each
                        // id accepts only its own tag. Swapping the two literals would send rail
                        // views to RailBindingImpl and rails views to ImageNameCardBinding.
                        return new RailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_search_rails is invalid. Received: " + tag);
                }
                case 212: {
                    if ("layout/adapter_item_hp_search_tab_0".equals(tag)) {
                        return new AdapterItemHpSearchTabBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_search_tab is invalid. Received: " + tag);
                }
                case 213: {
                    if ("layout/adapter_item_hp_search_tabs_0".equals(tag)) {
                        // The same one-letter split as rail/rails applies here. The tab and tabs
                        // layouts are distinct ids, tags and binding classes, so these cases must
                        // be kept paired.
                        return new TabsHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_search_tabs is invalid. Received: " + tag);
                }
                case 214: {
                    if ("layout/adapter_item_hp_search_top_card_0".equals(tag)) {
                        return new BottomSheetBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_search_top_card is invalid. Received: " + tag);
                }
                case 215: {
                    if ("layout/adapter_item_hp_section_0".equals(tag)) {
                        return new MediaTextCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_section is invalid. Received: " + tag);
                }
                case 216: {
                    if ("layout/adapter_item_hp_section_header_item_0".equals(tag)) {
                        return new DividerRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_section_header_item is invalid. Received: " + tag);
                }
                case 217: {
                    if ("layout/adapter_item_hp_sections_0".equals(tag)) {
                        return new SectionsListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_sections is invalid. Received: " + tag);
                }
                case 218: {
                    if ("layout/adapter_item_hp_select_credit_plan_0".equals(tag)) {
                        return new PlanCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_select_credit_plan is invalid. Received: " + tag);
                }
                case 219: {
                    if ("layout/adapter_item_hp_shop_cat_0".equals(tag)) {
                        return new ShimmerCategoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_shop_cat is invalid. Received: " + tag);
                }
                case 220: {
                    if ("layout/adapter_item_hp_shop_cat_item_0".equals(tag)) {
                        // The shop_cat, shop_cat_item and shop_cat_row layouts share a prefix but
                        // map to three different binding classes. A shared prefix never lets one
                        // tag pass for another.
                        return new AdapterItemHpShopCatItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_shop_cat_item is invalid. Received: " + tag);
                }
                case 221: {
                    if ("layout/adapter_item_hp_shop_cat_row_0".equals(tag)) {
                        return new CategoryHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_shop_cat_row is invalid. Received: " + tag);
                }
                case 222: {
                    if ("layout/adapter_item_hp_site_wide_message_0".equals(tag)) {
                        return new MediaCtaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_site_wide_message is invalid. Received: " + tag);
                }
                case 223: {
                    if ("layout/adapter_item_hp_soa_filter_0".equals(tag)) {
                        return new FilterTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_soa_filter is invalid. Received: " + tag);
                }
                case 224: {
                    if ("layout/adapter_item_hp_tabbed_horizontal_products_0".equals(tag)) {
                        return new TabsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_tabbed_horizontal_products is invalid. Received: " + tag);
                }
                case 225: {
                    if ("layout/adapter_item_hp_upload_details_0".equals(tag)) {
                        return new AdapterItemHpUploadDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_upload_details is invalid. Received: " + tag);
                }
                case 226: {
                    if ("layout/adapter_item_hp_wallet_filter_0".equals(tag)) {
                        return new FilterChipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_wallet_filter is invalid. Received: " + tag);
                }
                case 227: {
                    if ("layout/adapter_item_hp_wallet_freq_amount_0".equals(tag)) {
                        return new FrequencyTagBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_wallet_freq_amount is invalid. Received: " + tag);
                }
                case 228: {
                    if ("layout/adapter_item_hp_wallet_v2_0".equals(tag)) {
                        return new CreditBalanceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_wallet_v2 is invalid. Received: " + tag);
                }
                case 229: {
                    if ("layout/adapter_item_hp_zpl_otp_0".equals(tag)) {
                        return new AddressCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_zpl_otp is invalid. Received: " + tag);
                }
                case 230: {
                    if ("layout/adapter_item_order_success_anim_0".equals(tag)) {
                        return new SavingMediaBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_order_success_anim is invalid. Received: " + tag);
                }
                case 231: {
                    if ("layout/adapter_item_order_success_delivery_item_0".equals(tag)) {
                        return new OrderDeliveryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_order_success_delivery_item is invalid. Received: " + tag);
                }
                case 232: {
                    if ("layout/adapter_item_order_success_header_0".equals(tag)) {
                        return new DeliveryShareBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_order_success_header is invalid. Received: " + tag);
                }
                case 233: {
                    if ("layout/adapter_item_order_success_help_0".equals(tag)) {
                        return new AdapterItemOrderSuccessHelpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_order_success_help is invalid. Received: " + tag);
                }
                case 234: {
                    if ("layout/adapter_item_outlet_item_view_0".equals(tag)) {
                        // TagHeadingBinding and TagHeadingBindingImpl are two separate imported
                        // classes. Each belongs to its own layout, so the item_view and
                        // result_item_view cases must not be merged or swapped.
                        return new TagHeadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_outlet_item_view is invalid. Received: " + tag);
                }
                case 235: {
                    if ("layout/adapter_item_outlet_result_item_view_0".equals(tag)) {
                        return new TagHeadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_outlet_result_item_view is invalid. Received: " + tag);
                }
                case 236: {
                    if ("layout/adapter_item_reason_0".equals(tag)) {
                        return new RadioCommentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_reason is invalid. Received: " + tag);
                }
                case 237: {
                    if ("layout/adapter_item_search_suggestion_0".equals(tag)) {
                        return new ShimmerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_search_suggestion is invalid. Received: " + tag);
                }
                case 238: {
                    if ("layout/adapter_item_space_0".equals(tag)) {
                        return new AdapterItemSpaceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_space is invalid. Received: " + tag);
                }
                case 239: {
                    if ("layout/adapter_item_tab_0".equals(tag)) {
                        return new ItemImageNameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_tab is invalid. Received: " + tag);
                }
                case 240: {
                    if ("layout/adapter_item_tpt_list_popup_item_0".equals(tag)) {
                        return new TwoTextRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_tpt_list_popup_item is invalid. Received: " + tag);
                }
                case 241: {
                    if ("layout/adapter_item_universal_list_popup_item_0".equals(tag)) {
                        return new AdapterItemUniversalListPopupItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_universal_list_popup_item is invalid. Received: " + tag);
                }
                case 242: {
                    if ("layout/adapter_order_history_item_0".equals(tag)) {
                        // This is the only case in the range that passes the root view wrapped in
                        // a one-element View array instead of the view itself. That matches the
                        // OrderTicketBinding constructor used here. The array holds only this
                        // single root.
                        return new OrderTicketBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for adapter_order_history_item is invalid. Received: " + tag);
                }
                case 243: {
                    if ("layout/adapter_placed_order_header_item_0".equals(tag)) {
                        return new OrderDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_placed_order_header_item is invalid. Received: " + tag);
                }
                case 244: {
                    if ("layout/adapter_shimmer_0".equals(tag)) {
                        return new ShimmerPlaceholderBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_shimmer is invalid. Received: " + tag);
                }
                case 245: {
                    if ("layout/bottom_sheet_change_delivery_slot_0".equals(tag)) {
                        return new DeliveryNudgeBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_change_delivery_slot is invalid. Received: " + tag);
                }
                case 246: {
                    if ("layout/bottom_sheet_filter_options_0".equals(tag)) {
                        return new SearchFilterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_filter_options is invalid. Received: " + tag);
                }
                case 247: {
                    if ("layout/bottom_sheet_hp_choose_doc_0".equals(tag)) {
                        return new DataSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_hp_choose_doc is invalid. Received: " + tag);
                }
                case 248: {
                    if ("layout/bottom_sheet_hp_plus_0".equals(tag)) {
                        // The bottom_sheet_hp_* layouts use the same tag check as the adapter
                        // items. A sheet inflated from a different layout fails here rather than
                        // being bound as this class.
                        return new PlaceOrderSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_hp_plus is invalid. Received: " + tag);
                }
                case 249: {
                    if ("layout/bottom_sheet_hp_shop_image_0".equals(tag)) {
                        return new BottomSheetCtaBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_hp_shop_image is invalid. Received: " + tag);
                }
                case 250: {
                    if ("layout/bottom_sheet_reasons_0".equals(tag)) {
                        return new OptionsSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_reasons is invalid. Received: " + tag);
                }
        }
        // Reached only when the id is outside 201..250, since every case in range either returns a
        // binding or throws. Callers must treat null as "this id is not handled here", not as a
        // failed tag check.
        return null;
    }

  /**
   * Maps layout ids and root view tags to binding classes for one block of layouts. A binding
   * class's name often does not match its layout. For example, bottom_sheet_zpl_otp is bound by
   * SearchBarBinding. Read each pairing from its case and never infer it from names.
   */
    /**
     * Builds the binding for internal ids 251 to 300. The tag must be exactly "layout/<layout
     * name>_0" for that id's layout, or an IllegalArgumentException is thrown. Any id outside the
     * range returns null instead of throwing. component and view are passed unchanged to the
     * chosen binding's constructor.
     */
    private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
            View view, int internalId, Object tag) {
        // Every case either returns or throws, so control never falls from one case into the next.
        // The order of the cases therefore has no effect on the result.
        switch(internalId) {
                // The ids run from 251 to 300 with no gaps, covering fifty layouts. They follow
                // alphabetical order of layout name, from bottom_sheet_refund_details to
                // fragment_hp_report_issues_item.
                case  251: {
                // The literal is the receiver of equals, so a null tag compares false and cannot
                // raise a NullPointerException. A null tag reaches the IllegalArgumentException
                // below like any other mismatch.
                if ("layout/bottom_sheet_refund_details_0".equals(tag)) {
                    return new BottomSheetRefundDetailsBinding(component, view);
                }
                // The message includes both the expected layout name and the tag that was
                // received. A mismatch can therefore be traced from the failure alone.
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for bottom_sheet_refund_details is invalid. Received: ", tag));
            }
                case  252: {
                if ("layout/bottom_sheet_slot_error_0".equals(tag)) {
                    // bottom_sheet_slot_error is bound by BottomSheetBinding. Nothing in that
                    // class name points to this layout.
                    return new BottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for bottom_sheet_slot_error is invalid. Received: ", tag));
            }
                case  253: {
                if ("layout/bottom_sheet_time_picker_0".equals(tag)) {
                    return new TimePickerSheetBinding2(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for bottom_sheet_time_picker is invalid. Received: ", tag));
            }
                case  254: {
                if ("layout/bottom_sheet_tpt_popup_0".equals(tag)) {
                    return new BottomSheetTptPopupBinding2(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for bottom_sheet_tpt_popup is invalid. Received: ", tag));
            }
                case  255: {
                if ("layout/bottom_sheet_universal_list_popup_0".equals(tag)) {
                    // bottom_sheet_universal_list_popup is bound by MediaCardBinding. The
                    // neighbouring universal widget popup uses BottomSheetBinding3, and the two
                    // classes are different types.
                    return new MediaCardBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for bottom_sheet_universal_list_popup is invalid. Received: ", tag));
            }
                case  256: {
                if ("layout/bottom_sheet_universal_widget_popup_0".equals(tag)) {
                    return new BottomSheetBinding3(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for bottom_sheet_universal_widget_popup is invalid. Received: ", tag));
            }
                case  257: {
                if ("layout/bottom_sheet_zpl_otp_0".equals(tag)) {
                    // bottom_sheet_zpl_otp is bound by SearchBarBinding.
                    return new SearchBarBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for bottom_sheet_zpl_otp is invalid. Received: ", tag));
            }
                case  258: {
                if ("layout/dialog_download_statement_0".equals(tag)) {
                    return new DocumentTypeBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for dialog_download_statement is invalid. Received: ", tag));
            }
                case  259: {
                if ("layout/dialog_fragment_hp_success_popup_with_background_lottie_0".equals(tag)) {
                    return new MediaContentBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for dialog_fragment_hp_success_popup_with_background_lottie is invalid. Received: ", tag));
            }
                case  260: {
                if ("layout/dialog_hp_media_picker_0".equals(tag)) {
                    return new ImagePickerPopupBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for dialog_hp_media_picker is invalid. Received: ", tag));
            }
                // fragment_credit_activation is bound by CreditVerificationBinding2. The similarly
                // named CreditVerificationBinding belongs to the unrelated
                // fragment_hp_profile_name under id 297.
                case  261: {
                if ("layout/fragment_credit_activation_0".equals(tag)) {
                    return new CreditVerificationBinding2(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_credit_activation is invalid. Received: ", tag));
            }
                case  262: {
                if ("layout/fragment_credit_onboard_0".equals(tag)) {
                    return new CreditOnboardingBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_credit_onboard is invalid. Received: ", tag));
            }
                case  263: {
                if ("layout/fragment_credit_plans_0".equals(tag)) {
                    return new CreditPlansBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_credit_plans is invalid. Received: ", tag));
            }
                case  264: {
                if ("layout/fragment_credit_terms_and_conditions_0".equals(tag)) {
                    return new FragmentCreditTermsAndConditionsBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_credit_terms_and_conditions is invalid. Received: ", tag));
            }
                case  265: {
                if ("layout/fragment_dialog_full_image_0".equals(tag)) {
                    return new ZoomImageBinding2(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_dialog_full_image is invalid. Received: ", tag));
            }
                case  266: {
                if ("layout/fragment_hp_account_0".equals(tag)) {
                    return new FragmentHpAccountBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_account is invalid. Received: ", tag));
            }
                case  267: {
                if ("layout/fragment_hp_base_full_screen_dialog_0".equals(tag)) {
                    return new FragmentHpBaseFullScreenDialogBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_base_full_screen_dialog is invalid. Received: ", tag));
            }
                case  268: {
                if ("layout/fragment_hp_change_password_0".equals(tag)) {
                    return new ChangePasswordBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_change_password is invalid. Received: ", tag));
            }
                // fragment_hp_credit is bound by ToolbarTransactionsBinding. The next layout,
                // fragment_hp_credit_payment, uses PaymentOptionsBinding.
                case  269: {
                if ("layout/fragment_hp_credit_0".equals(tag)) {
                    return new ToolbarTransactionsBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_credit is invalid. Received: ", tag));
            }
                case  270: {
                if ("layout/fragment_hp_credit_payment_0".equals(tag)) {
                    return new PaymentOptionsBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_credit_payment is invalid. Received: ", tag));
            }
                case  271: {
                if ("layout/fragment_hp_delete_account_0".equals(tag)) {
                    return new CancelReasonsBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_delete_account is invalid. Received: ", tag));
            }
                case  272: {
                if ("layout/fragment_hp_deleted_account_0".equals(tag)) {
                    return new StatusSheetBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_deleted_account is invalid. Received: ", tag));
            }
                case  273: {
                if ("layout/fragment_hp_edit_outlet_0".equals(tag)) {
                    return new OutletProfileBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_edit_outlet is invalid. Received: ", tag));
            }
                case  274: {
                if ("layout/fragment_hp_edit_profile_0".equals(tag)) {
                    return new AccountDetailsBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_edit_profile is invalid. Received: ", tag));
            }
                case  275: {
                if ("layout/fragment_hp_generic_listing_0".equals(tag)) {
                    return new ProductListingBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_generic_listing is invalid. Received: ", tag));
            }
                // fragment_hp_home is bound by ToolbarContainerBinding.
                case  276: {
                if ("layout/fragment_hp_home_0".equals(tag)) {
                    return new ToolbarContainerBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_home is invalid. Received: ", tag));
            }
                case  277: {
                if ("layout/fragment_hp_intro_0".equals(tag)) {
                    return new FragmentHpIntroBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_intro is invalid. Received: ", tag));
            }
                case  278: {
                if ("layout/fragment_hp_issue_ticket_details_0".equals(tag)) {
                    return new FragmentHpIssueTicketDetailsBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_issue_ticket_details is invalid. Received: ", tag));
            }
                case  279: {
                if ("layout/fragment_hp_item_schedule_0".equals(tag)) {
                    return new FragmentItemScheduleBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_item_schedule is invalid. Received: ", tag));
            }
                case  280: {
                if ("layout/fragment_hp_items_listing_schedule_0".equals(tag)) {
                    return new FragmentHpItemsListingScheduleBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_items_listing_schedule is invalid. Received: ", tag));
            }
                case  281: {
                if ("layout/fragment_hp_nps_0".equals(tag)) {
                    return new NpsFeedbackBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_nps is invalid. Received: ", tag));
            }
                case  282: {
                if ("layout/fragment_hp_offers_0".equals(tag)) {
                    return new BackDataListBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_offers is invalid. Received: ", tag));
            }
                // The order details layouts use several unrelated classes.
                // fragment_hp_order_details uses OrderDetailsBinding2, and its delivery, issues
                // and items layouts use ChatDetailsBinding, RefundRulesBinding and
                // ItemsConfigBinding. The summary layout uses OrderDetailsBinding3.
                case  283: {
                if ("layout/fragment_hp_order_details_0".equals(tag)) {
                    return new OrderDetailsBinding2(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_order_details is invalid. Received: ", tag));
            }
                case  284: {
                if ("layout/fragment_hp_order_details_delivery_0".equals(tag)) {
                    return new ChatDetailsBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_order_details_delivery is invalid. Received: ", tag));
            }
                case  285: {
                if ("layout/fragment_hp_order_details_issues_0".equals(tag)) {
                    return new RefundRulesBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_order_details_issues is invalid. Received: ", tag));
            }
                case  286: {
                if ("layout/fragment_hp_order_details_items_0".equals(tag)) {
                    return new ItemsConfigBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_order_details_items is invalid. Received: ", tag));
            }
                case  287: {
                if ("layout/fragment_hp_order_details_summary_0".equals(tag)) {
                    return new OrderDetailsBinding3(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_order_details_summary is invalid. Received: ", tag));
            }
                case  288: {
                if ("layout/fragment_hp_order_listing_0".equals(tag)) {
                    return new OrdersFragmentBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_order_listing is invalid. Received: ", tag));
            }
                // fragment_hp_product_image is bound by ProductVideoBinding.
                case  289: {
                if ("layout/fragment_hp_order_scheduling_settings_0".equals(tag)) {
                    return new ItemListBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_order_scheduling_settings is invalid. Received: ", tag));
            }
                case  290: {
                if ("layout/fragment_hp_password_0".equals(tag)) {
                    return new FragmentHpPasswordBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_password is invalid. Received: ", tag));
            }
                case  291: {
                if ("layout/fragment_hp_payment_failed_popup_0".equals(tag)) {
                    return new FragmentHpPaymentFailedPopupBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_payment_failed_popup is invalid. Received: ", tag));
            }
                case  292: {
                if ("layout/fragment_hp_product_big_image_0".equals(tag)) {
                    return new FragmentProductBigImageBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_product_big_image is invalid. Received: ", tag));
            }
                case  293: {
                if ("layout/fragment_hp_product_details_0".equals(tag)) {
                    return new FragmentHpProductDetailsBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_product_details is invalid. Received: ", tag));
            }
                case  294: {
                if ("layout/fragment_hp_product_image_0".equals(tag)) {
                    return new ProductVideoBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_product_image is invalid. Received: ", tag));
            }
                case  295: {
                if ("layout/fragment_hp_product_request_0".equals(tag)) {
                    return new SearchFeedbackBindingImpl(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_product_request is invalid. Received: ", tag));
            }
                // fragment_hp_profile is bound by AccountSettingsBinding. fragment_hp_edit_profile
                // under id 274 uses AccountDetailsBinding.
                case  296: {
                if ("layout/fragment_hp_profile_0".equals(tag)) {
                    return new AccountSettingsBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_profile is invalid. Received: ", tag));
            }
                // CreditVerificationBinding here binds fragment_hp_profile_name, not a credit
                // layout.
                case  297: {
                if ("layout/fragment_hp_profile_name_0".equals(tag)) {
                    return new CreditVerificationBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_profile_name is invalid. Received: ", tag));
            }
                case  298: {
                if ("layout/fragment_hp_ql_detail_0".equals(tag)) {
                    return new SectionsScreenBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_ql_detail is invalid. Received: ", tag));
            }
                case  299: {
                if ("layout/fragment_hp_report_issues_0".equals(tag)) {
                    return new RulesProductsBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_report_issues is invalid. Received: ", tag));
            }
                case  300: {
                if ("layout/fragment_hp_report_issues_item_0".equals(tag)) {
                    return new RefundItemSheetBinding(component, view);
                }
                throw new IllegalArgumentException(DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_report_issues_item is invalid. Received: ", tag));
            }
        }
        // Reached only when internalId is outside 251 to 300, because every case inside the range
        // returns or throws. A null result therefore signals an id this method does not cover,
        // never a wrong tag.
        return null;
    }

  /**
   * Resolves one binding for a numeric layout key in the range 301 to 350 and checks it against
   * the root view's tag. The key picks the case, and the tag must then confirm it. A known key
   * with a different tag throws rather than falling through, so a view inflated from another
   * layout, or from another variant of the same layout, fails at creation instead of being bound
   * with the wrong field layout.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Keys run consecutively from 301 to 350, 50 cases in all, in the alphabetical order of the
    // layout names, from fragment_hp_report_issues_summary up to popup_location_address. Adding,
    // removing or renaming a layout shifts that order, so the keys and the tag strings must change
    // together, never one without the other.
    switch(localizedLayoutId) {
      // Each case pairs one key, one tag string and one binding class. The class name need not
      // echo the layout name, so when moving a case keep all three together rather than matching
      // them by name.
      case  301: {
        // The literal is the receiver of equals, so a null tag compares false and reaches the
        // throw below instead of raising a NullPointerException. The comparison is exact and
        // case-sensitive. The tag has the form layout/, then the layout name, then _0, which marks
        // the root of that layout; a tag with any other suffix is rejected the same way.
        if ("layout/fragment_hp_report_issues_summary_0".equals(tag)) {
          return new OrderDetailsBinding4(component, view);
        }
        // The message names the expected layout and appends whatever tag arrived, including a null
        // one. Callers see IllegalArgumentException here, never a null result, once the key has
        // matched.
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_report_issues_summary is invalid. Received: ", tag));
      }
      case  302: {
        if ("layout/fragment_hp_reset_password_0".equals(tag)) {
          return new ResetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_reset_password is invalid. Received: ", tag));
      }
      case  303: {
        if ("layout/fragment_hp_schedule_payment_0".equals(tag)) {
          return new FragmentHpSchedulePaymentBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_schedule_payment is invalid. Received: ", tag));
      }
      case  304: {
        if ("layout/fragment_hp_semi_serviceable_0".equals(tag)) {
          return new FragmentHpSemiServiceableBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_semi_serviceable is invalid. Received: ", tag));
      }
      case  305: {
        if ("layout/fragment_hp_serviceable_0".equals(tag)) {
          return new FragmentServiceableBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_serviceable is invalid. Received: ", tag));
      }
      case  306: {
        if ("layout/fragment_hp_similar_products_0".equals(tag)) {
          return new FragmentHpSimilarProductsBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_similar_products is invalid. Received: ", tag));
      }
      case  307: {
        if ("layout/fragment_hp_tabs_0".equals(tag)) {
          return new TabsBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_tabs is invalid. Received: ", tag));
      }
      case  308: {
        // This layout maps to ContactUsBindingImpl, and that pairing is what the mapping depends
        // on. Renaming either the layout or the class means editing this case, not inferring the
        // class from the layout name.
        if ("layout/fragment_hp_un_serviceable_0".equals(tag)) {
          return new ContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_un_serviceable is invalid. Received: ", tag));
      }
      case  309: {
        if ("layout/fragment_hp_wallet_0".equals(tag)) {
          // Some cases build an Impl class and others a plain binding class. Each constructor
          // takes the same two arguments, so the return type stays ViewDataBinding whichever is
          // built.
          return new FragmentHpWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_wallet is invalid. Received: ", tag));
      }
      case  310: {
        if ("layout/fragment_hp_web_page_0".equals(tag)) {
          return new WebPageBinding2(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_hp_web_page is invalid. Received: ", tag));
      }
      case  311: {
        if ("layout/fragment_merchant_promotion_0".equals(tag)) {
          return new PromoBannerBinding2(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_merchant_promotion is invalid. Received: ", tag));
      }
      case  312: {
        if ("layout/fragment_merchant_tc_0".equals(tag)) {
          return new TermsBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_merchant_tc is invalid. Received: ", tag));
      }
      case  313: {
        // The _v2 layout has its own key and its own tag string. A view inflated from the
        // unsuffixed product details layout carries a different tag and is not accepted by this
        // case.
        if ("layout/fragment_product_details_v2_0".equals(tag)) {
          return new ProductDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_product_details_v2 is invalid. Received: ", tag));
      }
      case  314: {
        if ("layout/fragment_side_nav_0".equals(tag)) {
          return new NavigationListBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for fragment_side_nav is invalid. Received: ", tag));
      }
      case  315: {
        if ("layout/hp_categories_list_popup_window_item_0".equals(tag)) {
          return new CategoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for hp_categories_list_popup_window_item is invalid. Received: ", tag));
      }
      case  316: {
        if ("layout/hp_date_picker_popup_0".equals(tag)) {
          return new SingleFrameBinding3(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for hp_date_picker_popup is invalid. Received: ", tag));
      }
      case  317: {
        if ("layout/hp_delivery_products_popup_0".equals(tag)) {
          return new HpDeliveryProductsPopupBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for hp_delivery_products_popup is invalid. Received: ", tag));
      }
      case  318: {
        // intro_tab_item is bound with LinearToolbarBinding. The pairing holds only while that
        // class still matches the views and variables declared in this layout.
        if ("layout/intro_tab_item_0".equals(tag)) {
          return new LinearToolbarBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for intro_tab_item is invalid. Received: ", tag));
      }
      case  319: {
        if ("layout/item_merchant_tc_info_0".equals(tag)) {
          return new TermsContentBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for item_merchant_tc_info is invalid. Received: ", tag));
      }
      case  320: {
        if ("layout/layout_change_phone_number_0".equals(tag)) {
          return new LayoutChangePhoneNumberBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_change_phone_number is invalid. Received: ", tag));
      }
      case  321: {
        if ("layout/layout_checkout_header_options_0".equals(tag)) {
          return new ItemLabelIconBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_checkout_header_options is invalid. Received: ", tag));
      }
      case  322: {
        if ("layout/layout_hp_carousel_0".equals(tag)) {
          return new CarouselBinding2(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_hp_carousel is invalid. Received: ", tag));
      }
      case  323: {
        if ("layout/layout_hp_nps_0".equals(tag)) {
          return new RatingItemBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_hp_nps is invalid. Received: ", tag));
      }
      case  324: {
        if ("layout/layout_hp_nps_item_0".equals(tag)) {
          return new RatingItemBinding2(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_hp_nps_item is invalid. Received: ", tag));
      }
      case  325: {
        if ("layout/layout_item_payment_details_0".equals(tag)) {
          return new AmountModeBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_item_payment_details is invalid. Received: ", tag));
      }
      case  326: {
        if ("layout/layout_item_payment_total_details_0".equals(tag)) {
          return new ModeAmountBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_item_payment_total_details is invalid. Received: ", tag));
      }
      case  327: {
        if ("layout/layout_item_refund_details_0".equals(tag)) {
          return new TransactionItemBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_item_refund_details is invalid. Received: ", tag));
      }
      case  328: {
        if ("layout/layout_item_refund_steps_0".equals(tag)) {
          return new OrderProgressBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_item_refund_steps is invalid. Received: ", tag));
      }
      case  329: {
        if ("layout/layout_note_onboarding_0".equals(tag)) {
          return new SerialNoteBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_note_onboarding is invalid. Received: ", tag));
      }
      case  330: {
        // This key and the next differ only by the _v2 in the tag, and each maps to a separate
        // binding class. Swapping the tag strings between them would bind each view with the other
        // layout's class.
        if ("layout/layout_order_details_order_status_0".equals(tag)) {
          return new OrderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_order_details_order_status is invalid. Received: ", tag));
      }
      case  331: {
        if ("layout/layout_order_details_order_status_v2_0".equals(tag)) {
          return new RefundOrderStatusBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_order_details_order_status_v2 is invalid. Received: ", tag));
      }
      case  332: {
        if ("layout/layout_order_details_redirection_tag_0".equals(tag)) {
          return new OrderDetailsRedirectionBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_order_details_redirection_tag is invalid. Received: ", tag));
      }
      case  333: {
        if ("layout/layout_order_details_refund_summary_0".equals(tag)) {
          return new LayoutOrderDetailsRefundSummaryBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_order_details_refund_summary is invalid. Received: ", tag));
      }
      case  334: {
        if ("layout/layout_outlet_item_0".equals(tag)) {
          return new OutletDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_outlet_item is invalid. Received: ", tag));
      }
      case  335: {
        if ("layout/layout_outlet_item_contact_0".equals(tag)) {
          return new UserInfoHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_outlet_item_contact is invalid. Received: ", tag));
      }
      case  336: {
        if ("layout/layout_outlet_item_contact_edit_0".equals(tag)) {
          return new ContactFormBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_outlet_item_contact_edit is invalid. Received: ", tag));
      }
      case  337: {
        if ("layout/layout_password_rule_0".equals(tag)) {
          return new RuleItemBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_password_rule is invalid. Received: ", tag));
      }
      case  338: {
        if ("layout/layout_profile_outlets_0".equals(tag)) {
          return new OutletDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_profile_outlets is invalid. Received: ", tag));
      }
      case  339: {
        if ("layout/layout_refund_item_0".equals(tag)) {
          return new RefundRowBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for layout_refund_item is invalid. Received: ", tag));
      }
      case  340: {
        // The pop_up_ prefix sorts before popup_, which is why keys 340 to 342 come ahead of 343.
        // Keep that ordering in mind if the keys are ever regenerated or renumbered.
        if ("layout/pop_up_hp_confirmation_0".equals(tag)) {
          return new PromoBannerBinding3(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for pop_up_hp_confirmation is invalid. Received: ", tag));
      }
      case  341: {
        if ("layout/pop_up_hp_report_issues_exit_0".equals(tag)) {
          return new BottomSheetCtaBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for pop_up_hp_report_issues_exit is invalid. Received: ", tag));
      }
      case  342: {
        if ("layout/pop_up_hp_verify_otp_0".equals(tag)) {
          return new OtpBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for pop_up_hp_verify_otp is invalid. Received: ", tag));
      }
      case  343: {
        if ("layout/popup_hp_app_mode_0".equals(tag)) {
          return new PromoBannerBinding4(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for popup_hp_app_mode is invalid. Received: ", tag));
      }
      case  344: {
        if ("layout/popup_hp_cart_product_check_0".equals(tag)) {
          return new PopupHpCartProductCheckBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for popup_hp_cart_product_check is invalid. Received: ", tag));
      }
      case  345: {
        if ("layout/popup_hp_cod_info_0".equals(tag)) {
          return new PopupHpCodInfoBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for popup_hp_cod_info is invalid. Received: ", tag));
      }
      case  346: {
        if ("layout/popup_hp_nps_0".equals(tag)) {
          return new PopupNpsBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for popup_hp_nps is invalid. Received: ", tag));
      }
      case  347: {
        if ("layout/popup_hp_payment_details_0".equals(tag)) {
          return new BillSummaryBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for popup_hp_payment_details is invalid. Received: ", tag));
      }
      case  348: {
        if ("layout/popup_hp_refund_details_0".equals(tag)) {
          return new RefundDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for popup_hp_refund_details is invalid. Received: ", tag));
      }
      case  349: {
        if ("layout/popup_hp_report_issues_ticket_raised_success_0".equals(tag)) {
          return new PopupBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for popup_hp_report_issues_ticket_raised_success is invalid. Received: ", tag));
      }
      case  350: {
        if ("layout/popup_location_address_0".equals(tag)) {
          return new AddressFormBinding2(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for popup_location_address is invalid. Received: ", tag));
      }
    }
    // Reached only for keys outside 301 to 350. A null here means this method does not own the
    // key, unlike the throws above, which mean it owns the key but the tag did not match.
    return null;
  }

  /**
   * Maps layout ids to ViewDataBinding classes for this module's layouts. Layouts it does not handle
   * are delegated to the mappers returned by collectDependencies. Both getDataBinder overloads take
   * the app's layout id, convert it through INTERNAL_LAYOUT_ID_LOOKUP to a local id, and only then
   * check the view tag.
   */
    /**
     * Handles local ids 351 to 386, the last block of the 50-id split in getDataBinder. Any other
     * id falls through to null. layoutId here is the local id from INTERNAL_LAYOUT_ID_LOOKUP, not
     * the app's layout id.
     */
    private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Each case accepts exactly one tag, "layout/<layout name>_0". A view carrying another
        // layout's tag gets an IllegalArgumentException rather than a binding of the wrong class.
        switch (layoutId) {
            case 351:
                {
                    // The tag is compared by equals on the string, so any non-string tag fails the
                    // check and takes the throw path.
                    if ("layout/rv_item_hp_cart_expandable_category_0".equals(tag)) {
                        return  new CategoryProductsBinding(component, view);
                    }
                    // This is reached only when the tag is non-null, because getDataBinder rejects
                    // a null tag before dispatching here. The message contains the layout name and
                    // the tag that was received.
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for rv_item_hp_cart_expandable_category is invalid. Received: ", tag));
                }
            case 352:
                {
                    if ("layout/rv_item_hp_cart_product_0".equals(tag)) {
                        return  new ProductPriceBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for rv_item_hp_cart_product is invalid. Received: ", tag));
                }
            case 353:
                {
                    if ("layout/rv_item_hp_cart_product_checkbox_0".equals(tag)) {
                        return  new ProductItemBinding3(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for rv_item_hp_cart_product_checkbox is invalid. Received: ", tag));
                }
            case 354:
                {
                    if ("layout/serviceable_tab_item_0".equals(tag)) {
                        return  new ServiceableTagBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for serviceable_tab_item is invalid. Received: ", tag));
                }
            case 355:
                {
                    if ("layout/tab_item_0".equals(tag)) {
                        return  new ViewTabBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for tab_item is invalid. Received: ", tag));
                }
            case 356:
                {
                    if ("layout/universal_bottom_sheet_0".equals(tag)) {
                        return  new DialogBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for universal_bottom_sheet is invalid. Received: ", tag));
                }
            case 357:
                {
                    if ("layout/universal_popup_0".equals(tag)) {
                        return  new PromoCardBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for universal_popup is invalid. Received: ", tag));
                }
            case 358:
                {
                    if ("layout/view_bulk_offer_item_0".equals(tag)) {
                        return  new SingleIconBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_bulk_offer_item is invalid. Received: ", tag));
                }
            case 359:
                {
                    if ("layout/view_bulk_offer_item_v2_0".equals(tag)) {
                        return  new OfferBinding2(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_bulk_offer_item_v2 is invalid. Received: ", tag));
                }
            case 360:
                {
                    if ("layout/view_contact_us_item_0".equals(tag)) {
                        return  new IconTextBinding5(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_contact_us_item is invalid. Received: ", tag));
                }
            case 361:
                {
                    if ("layout/view_credit_transaction_detail_item_0".equals(tag)) {
                        return  new DownloadInfoBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_credit_transaction_detail_item is invalid. Received: ", tag));
                }
            case 362:
                {
                    if ("layout/view_credit_transaction_message_detail_item_0".equals(tag)) {
                        return  new MessageBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_credit_transaction_message_detail_item is invalid. Received: ", tag));
                }
            case 363:
                {
                    if ("layout/view_delivery_product_0".equals(tag)) {
                        return  new ProductItemBindingImpl(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_delivery_product is invalid. Received: ", tag));
                }
            case 364:
                {
                    if ("layout/view_hp_checkout_item_0".equals(tag)) {
                        return  new PaymentOptionsBinding2(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_hp_checkout_item is invalid. Received: ", tag));
                }
            case 365:
                {
                    if ("layout/view_hp_credit_management_0".equals(tag)) {
                        return  new CreditDetailsBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_hp_credit_management is invalid. Received: ", tag));
                }
            case 366:
                {
                    if ("layout/view_hp_delivery_products_popup_0".equals(tag)) {
                        return  new ViewHpDeliveryProductsPopupBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_hp_delivery_products_popup is invalid. Received: ", tag));
                }
            case 367:
                {
                    if ("layout/view_hp_empty_cart_0".equals(tag)) {
                        return  new CartClearBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_hp_empty_cart is invalid. Received: ", tag));
                }
            case 368:
                {
                    if ("layout/view_hp_ql_collapsed_toolbar_0".equals(tag)) {
                        return  new SearchToolbarBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_hp_ql_collapsed_toolbar is invalid. Received: ", tag));
                }
            case 369:
                {
                    if ("layout/view_hp_ql_expanded_toolbar_0".equals(tag)) {
                        return  new ImageTitleCardBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_hp_ql_expanded_toolbar is invalid. Received: ", tag));
                }
            case 370:
                {
                    if ("layout/view_hp_search_bar_0".equals(tag)) {
                        return  new SearchBarBindingImpl(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_hp_search_bar is invalid. Received: ", tag));
                }
            case 371:
                {
                    if ("layout/view_hp_toolbar_0".equals(tag)) {
                        return  new ToolbarBindingImpl2(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_hp_toolbar is invalid. Received: ", tag));
                }
            case 372:
                {
                    if ("layout/view_hp_toolbar_v2_0".equals(tag)) {
                        return  new AppModeToolbarBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_hp_toolbar_v2 is invalid. Received: ", tag));
                }
            case 373:
                {
                    if ("layout/view_hp_wallet_management_0".equals(tag)) {
                        return  new WalletBalanceBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_hp_wallet_management is invalid. Received: ", tag));
                }
            case 374:
                {
                    if ("layout/view_icon_text_view_with_underline_0".equals(tag)) {
                        return  new UnderlinedTextBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_icon_text_view_with_underline is invalid. Received: ", tag));
                }
            case 375:
                {
                    if ("layout/view_item_tooltip_list_item_0".equals(tag)) {
                        return  new KeyValueBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_item_tooltip_list_item is invalid. Received: ", tag));
                }
            case 376:
                {
                    if ("layout/view_menu_item_0".equals(tag)) {
                        return  new MenuItemBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_menu_item is invalid. Received: ", tag));
                }
            case 377:
                {
                    if ("layout/view_menu_item_debug_app_info_0".equals(tag)) {
                        return  new MenuItemHeaderBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_menu_item_debug_app_info is invalid. Received: ", tag));
                }
            case 378:
                {
                    if ("layout/view_menu_item_header_0".equals(tag)) {
                        return  new MenuPlusItemBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_menu_item_header is invalid. Received: ", tag));
                }
            case 379:
                {
                    if ("layout/view_menu_item_logout_0".equals(tag)) {
                        return  new MenuItemBinding2(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_menu_item_logout is invalid. Received: ", tag));
                }
            case 380:
                {
                    if ("layout/view_menu_section_0".equals(tag)) {
                        return  new SectionListBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_menu_section is invalid. Received: ", tag));
                }
            case 381:
                {
                    if ("layout/view_menu_separator_0".equals(tag)) {
                        return  new ViewHpNoCartItemsFoundV2Binding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_menu_separator is invalid. Received: ", tag));
                }
            case 382:
                {
                    if ("layout/view_offer_item_0".equals(tag)) {
                        return  new OfferBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_offer_item is invalid. Received: ", tag));
                }
            case 383:
                {
                    if ("layout/view_order_delivery_status_aero_bar_0".equals(tag)) {
                        return  new OrderStatusBinding2(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_order_delivery_status_aero_bar is invalid. Received: ", tag));
                }
            case 384:
                {
                    if ("layout/view_outlet_document_item_0".equals(tag)) {
                        return  new GstDetailsBinding3(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_outlet_document_item is invalid. Received: ", tag));
                }
            case 385:
                {
                    if ("layout/view_tooltip_delivery_charge_slots_0".equals(tag)) {
                        return  new DeliveryChargeTooltipBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for view_tooltip_delivery_charge_slots is invalid. Received: ", tag));
                }
            case 386:
                {
                    if ("layout/adapter_hp_item_text_separator_1_0".equals(tag)) {
                        return  new AdapterHpItemTextSeparator1Binding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_hp_item_text_separator_1 is invalid. Received: ", tag));
                }
        }
        // Reached only for a local id outside 351 to 386. Callers treat null as "no binding for
        // this layout".
        return null;
    }

    @Override
    public java.util.List<DataBinderMapper> collectDependencies() {
        // The initial capacity 7 matches the seven mappers added below. A new dependency module
        // needs its own add here, or its layouts will not be bound.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.elsavo.app.hpuikit.DataBinderMapperImpl());
        result.add(new com.elsavo.payments.DataBinderMapperImpl());
        result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String  convertBrIdToString(int id) {
        // Converts a variable id back to its name through VariableNameLookup.variableNames.
        return VariableNameLookup.variableNames.get(id);
    }


    /**
     * Binds a layout with a single root view. It returns null for layouts this mapper does not
     * know, and throws when the root tag is missing or belongs to another layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown layout id yields 0 and skips the tag check entirely, so views of other
        // modules never need a tag here.
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong to this module. A null tag is a
            // hard failure, not a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            // Layouts are handled by helper methods in blocks of 50 ids each.
            switch((localizedLayoutId - 1) / 50) {
                // The block index is (localId - 1) / 50, so each helper handles 50 ids. For
                // example, local id 351 gives 350 / 50 = 7 and goes to
                // internalGetViewDataBinding7, while 350 gives 6. Ids 1 to 50 give 0. The -1 keeps
                // id 50 in block 0 instead of starting block 1. Adding a helper for ids past 400
                // requires a new case.
                case 0: {
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
                case 2: {
                    return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
                }
                case 3: {
                    return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
                }
                case 4: {
                    return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
                }
                case 5: {
                    return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
                }
                case 6: {
                    return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
                }
                case 7: {
                    return internalGetViewDataBinding7(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Unknown layout ids end here, as do any local ids whose block has no case.
        return null;
    }

    /**
     * Returns the app's layout id for a tag such as "layout/<name>_0", or 0 for a null or unknown
     * tag. The null check comes first, so the lookup never sees a null key.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The lookup result is boxed. Checking it against null before unboxing avoids a
        // NullPointerException for tags that are not in the map.
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Binds a layout that has several root views. A null or empty array returns null before any
     * lookup, so views[0] below is always present.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // This uses the same 0-means-unknown rule as the single-view overload.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is read and checked. The other roots in the array are not
            // inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            // Only these five local ids have multi-root bindings, and they are switched on
            // directly rather than split into blocks. Any other known id returns null here even
            // though the single-view overload may bind it.
            switch(localizedLayoutId) {
                case 138: {
                    if("layout/adapter_item_hp_delivery_product_0".equals(tag)) {
                        return new ImageTextBinding2(component, views);
                    }
                    throw new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_delivery_product is invalid. Received: ", tag));
                }
                case 168: {
                    if("layout/adapter_item_hp_notification_0".equals(tag)) {
                        return new ImageTextBinding3(component, views);
                    }
                    throw new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_notification is invalid. Received: ", tag));
                }
                case 177: {
                    if("layout/adapter_item_hp_ordered_item_category_0".equals(tag)) {
                        return new StaticTextBindingImpl(component, views);
                    }
                    throw new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_ordered_item_category is invalid. Received: ", tag));
                }
                case 193: {
                    if("layout/adapter_item_hp_report_issues_rule_item_0".equals(tag)) {
                        return new StaticTextBinding2(component, views);
                    }
                    throw new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_item_hp_report_issues_rule_item is invalid. Received: ", tag));
                }
                case 242: {
                    if("layout/adapter_order_history_item_0".equals(tag)) {
                        return new OrderTicketBinding(component, views);
                    }
                    throw new java.lang.IllegalArgumentException(android.support.v4.media.DecoderSelectorAndConcatHelpers.concatObject("The tag for adapter_order_history_item is invalid. Received: ", tag));
                }
            }
        }
        // Returns null for layouts outside this module and for this module's single-root layouts.
        return null;
    }

    public static final class LayoutIdLookup {

        /**
         * Holds tag strings of the form "layout/<name>_0", each mapped to a layout id, and
         * getLayoutId reads it. The 385 is an initial capacity, not a size limit.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(385);

        // Each helper call registers two layout keys with their resource ids.
        static {
            // The arguments at every call come in this order: first resource id, the map, the
            // first key, second resource id, the second key. Each key spells the name of the
            // R.layout field it travels with. For example, R.layout.activity_change_account_row
            // goes with "layout/activity_change_account_row_0". Swapping an id and a key between
            // the two halves would send a lookup to the wrong layout.
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_change_account_row, layoutIds,
                    "layout/activity_change_account_row_0", R.layout.activity_credit_management_active_credit_row,
                    "layout/activity_credit_management_active_credit_row_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_credit_note_details_v2, layoutIds,
                    "layout/activity_credit_note_details_v2_0", R.layout.activity_credit_onboard,
                    "layout/activity_credit_onboard_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_current_location_check, layoutIds,
                    "layout/activity_current_location_check_0", R.layout.activity_hp_account,
                    "layout/activity_hp_account_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_cart_error_v2, layoutIds, "layout/activity_hp_cart_error_v2_0",
                    R.layout.activity_hp_cart_v2, "layout/activity_hp_cart_v2_0");
            // The cart layouts v2, v3 and v4 each have their own resource id and their own key, so
            // none of these entries replaces another.
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_cart_v3, layoutIds, "layout/activity_hp_cart_v3_0",
                    R.layout.activity_hp_cart_v4, "layout/activity_hp_cart_v4_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_checkout_delivery_details, layoutIds,
                    "layout/activity_hp_checkout_delivery_details_0", R.layout.activity_hp_checkout_payment,
                    "layout/activity_hp_checkout_payment_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_city_search_v2, layoutIds,
                    "layout/activity_hp_city_search_v2_0", R.layout.activity_hp_debug, "layout/activity_hp_debug_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_faq, layoutIds, "layout/activity_hp_faq_0",
                    R.layout.activity_hp_fssai_details, "layout/activity_hp_fssai_details_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_full_page_express, layoutIds,
                    "layout/activity_hp_full_page_express_0", R.layout.activity_hp_full_screen_video,
                    "layout/activity_hp_full_screen_video_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_gst_details, layoutIds, "layout/activity_hp_gst_details_0",
                    R.layout.activity_hp_home, "layout/activity_hp_home_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_listing_v2, layoutIds, "layout/activity_hp_listing_v2_0",
                    R.layout.activity_hp_login_v2, "layout/activity_hp_login_v2_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_map_location, layoutIds, "layout/activity_hp_map_location_0",
                    R.layout.activity_hp_notification, "layout/activity_hp_notification_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_notification_setting, layoutIds,
                    "layout/activity_hp_notification_setting_0", R.layout.activity_hp_offers,
                    "layout/activity_hp_offers_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_order_details_v3, layoutIds,
                    "layout/activity_hp_order_details_v3_0", R.layout.activity_hp_order_listing_v3,
                    "layout/activity_hp_order_listing_v3_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_order_scheduling, layoutIds,
                    "layout/activity_hp_order_scheduling_0", R.layout.activity_hp_order_scheduling_settings,
                    "layout/activity_hp_order_scheduling_settings_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_pan_details, layoutIds, "layout/activity_hp_pan_details_0",
                    R.layout.activity_hp_parchi_cart, "layout/activity_hp_parchi_cart_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_parchi_image, layoutIds, "layout/activity_hp_parchi_image_0",
                    R.layout.activity_hp_parchi_landing, "layout/activity_hp_parchi_landing_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_parchi_loader, layoutIds, "layout/activity_hp_parchi_loader_0",
                    R.layout.activity_hp_password, "layout/activity_hp_password_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_payment, layoutIds, "layout/activity_hp_payment_0",
                    R.layout.activity_hp_payment_status_v2, "layout/activity_hp_payment_status_v2_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_payment_v2, layoutIds, "layout/activity_hp_payment_v2_0",
                    R.layout.activity_hp_plus_landing, "layout/activity_hp_plus_landing_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_product_details, layoutIds,
                    "layout/activity_hp_product_details_0", R.layout.activity_hp_product_request,
                    "layout/activity_hp_product_request_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_profile, layoutIds, "layout/activity_hp_profile_0",
                    R.layout.activity_hp_ql_detail, "layout/activity_hp_ql_detail_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_referral_v2, layoutIds, "layout/activity_hp_referral_v2_0",
                    R.layout.activity_hp_refund_details_v2, "layout/activity_hp_refund_details_v2_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_rest_personal_details, layoutIds,
                    "layout/activity_hp_rest_personal_details_0", R.layout.activity_hp_rest_setup,
                    "layout/activity_hp_rest_setup_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_search_location, layoutIds,
                    "layout/activity_hp_search_location_0", R.layout.activity_hp_search_suggestions_v2,
                    "layout/activity_hp_search_suggestions_v2_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_soa_download, layoutIds, "layout/activity_hp_soa_download_0",
                    R.layout.activity_hp_upload_details, "layout/activity_hp_upload_details_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_wallet, layoutIds, "layout/activity_hp_wallet_0",
                    R.layout.activity_hp_wallet_detail, "layout/activity_hp_wallet_detail_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_web_page, layoutIds, "layout/activity_hp_web_page_0",
                    R.layout.activity_hp_web_page_v2, "layout/activity_hp_web_page_v2_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hp_zpl_device, layoutIds, "layout/activity_hp_zpl_device_0",
                    R.layout.activity_hpcredit, "layout/activity_hpcredit_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_hpcredit_payment, layoutIds, "layout/activity_hpcredit_payment_0",
                    R.layout.activity_nps, "layout/activity_nps_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_rating_v2, layoutIds, "layout/activity_rating_v2_0",
                    R.layout.activity_referral, "layout/activity_referral_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_rupifi_web_view, layoutIds, "layout/activity_rupifi_web_view_0",
                    R.layout.activity_splash, "layout/activity_splash_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.activity_tnc, layoutIds, "layout/activity_tnc_0",
                    R.layout.activity_wallet_v2, "layout/activity_wallet_v2_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adaper_item_hp_banner, layoutIds, "layout/adaper_item_hp_banner_0",
                    R.layout.adaper_item_hp_banners, "layout/adaper_item_hp_banners_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adaper_item_hp_categories, layoutIds, "layout/adaper_item_hp_categories_0",
                    R.layout.adaper_item_hp_category, "layout/adaper_item_hp_category_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adaper_item_hp_exigency_banner, layoutIds,
                    "layout/adaper_item_hp_exigency_banner_0", R.layout.adaper_item_hp_media_banner,
                    "layout/adaper_item_hp_media_banner_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_hp_item_accordion_2, layoutIds,
                    "layout/adapter_hp_item_accordion_2_0", R.layout.adapter_hp_item_add_images,
                    "layout/adapter_hp_item_add_images_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_hp_item_checkbox_stepper_1, layoutIds,
                    "layout/adapter_hp_item_checkbox_stepper_1_0", R.layout.adapter_hp_item_comment_box,
                    "layout/adapter_hp_item_comment_box_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_hp_item_delete_account, layoutIds,
                    "layout/adapter_hp_item_delete_account_0", R.layout.adapter_hp_item_delete_info_account,
                    "layout/adapter_hp_item_delete_info_account_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_hp_item_flipper, layoutIds, "layout/adapter_hp_item_flipper_0",
                    R.layout.adapter_hp_item_header_list_1, "layout/adapter_hp_item_header_list_1_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_hp_item_header_text_1, layoutIds,
                    "layout/adapter_hp_item_header_text_1_0", R.layout.adapter_hp_item_html_text,
                    "layout/adapter_hp_item_html_text_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_hp_item_image, layoutIds, "layout/adapter_hp_item_image_0",
                    R.layout.adapter_hp_item_image_upload, "layout/adapter_hp_item_image_upload_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_hp_item_prev_orders, layoutIds,
                    "layout/adapter_hp_item_prev_orders_0", R.layout.adapter_hp_item_product_1,
                    "layout/adapter_hp_item_product_1_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_hp_item_product_2, layoutIds, "layout/adapter_hp_item_product_2_0",
                    R.layout.adapter_hp_item_progess_1, "layout/adapter_hp_item_progess_1_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_hp_item_rail_text_image_1, layoutIds,
                    "layout/adapter_hp_item_rail_text_image_1_0", R.layout.adapter_hp_item_rating_star,
                    "layout/adapter_hp_item_rating_star_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_hp_item_text, layoutIds, "layout/adapter_hp_item_text_0",
                    R.layout.adapter_hp_item_text_2, "layout/adapter_hp_item_text_2_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_hp_item_text_image_1, layoutIds,
                    "layout/adapter_hp_item_text_image_1_0", R.layout.adapter_hp_item_text_image_2,
                    "layout/adapter_hp_item_text_image_2_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_hp_item_text_image_3, layoutIds,
                    "layout/adapter_hp_item_text_image_3_0", R.layout.adapter_hp_item_text_image_4,
                    "layout/adapter_hp_item_text_image_4_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_hp_product_card_shimmer, layoutIds,
                    "layout/adapter_hp_product_card_shimmer_0", R.layout.adapter_item_account_view,
                    "layout/adapter_item_account_view_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_aero_bar, layoutIds, "layout/adapter_item_aero_bar_0",
                    R.layout.adapter_item_announcement, "layout/adapter_item_announcement_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_bg, layoutIds, "layout/adapter_item_bg_0",
                    R.layout.adapter_item_cart_offer, "layout/adapter_item_cart_offer_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_cart_offers, layoutIds, "layout/adapter_item_cart_offers_0",
                    R.layout.adapter_item_checkout_delivery_header, "layout/adapter_item_checkout_delivery_header_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_checkout_delivery_item, layoutIds,
                    "layout/adapter_item_checkout_delivery_item_0", R.layout.adapter_item_checkout_delivery_package,
                    "layout/adapter_item_checkout_delivery_package_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_checkout_delivery_product, layoutIds,
                    "layout/adapter_item_checkout_delivery_product_0", R.layout.adapter_item_checkout_payment_header,
                    "layout/adapter_item_checkout_payment_header_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_credit_header, layoutIds,
                    "layout/adapter_item_credit_header_0", R.layout.adapter_item_credit_neft_detail,
                    "layout/adapter_item_credit_neft_detail_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_credit_no_transactions, layoutIds,
                    "layout/adapter_item_credit_no_transactions_0", R.layout.adapter_item_credit_period,
                    "layout/adapter_item_credit_period_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_credit_tpt, layoutIds, "layout/adapter_item_credit_tpt_0",
                    R.layout.adapter_item_credit_transaction, "layout/adapter_item_credit_transaction_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_delivery_slot, layoutIds,
                    "layout/adapter_item_delivery_slot_0", R.layout.adapter_item_filter_capsule,
                    "layout/adapter_item_filter_capsule_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_filter_option, layoutIds,
                    "layout/adapter_item_filter_option_0", R.layout.adapter_item_fp_faq_footer,
                    "layout/adapter_item_fp_faq_footer_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_fp_faq_header, layoutIds,
                    "layout/adapter_item_fp_faq_header_0", R.layout.adapter_item_fssai_list_popup_item,
                    "layout/adapter_item_fssai_list_popup_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_ad_banner, layoutIds, "layout/adapter_item_hp_ad_banner_0",
                    R.layout.adapter_item_hp_app_mode_banner, "layout/adapter_item_hp_app_mode_banner_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_app_update, layoutIds,
                    "layout/adapter_item_hp_app_update_0", R.layout.adapter_item_hp_brand,
                    "layout/adapter_item_hp_brand_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_brands_container, layoutIds,
                    "layout/adapter_item_hp_brands_container_0", R.layout.adapter_item_hp_carousal_banner,
                    "layout/adapter_item_hp_carousal_banner_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_carousal_banners, layoutIds,
                    "layout/adapter_item_hp_carousal_banners_0", R.layout.adapter_item_hp_cart_error_item,
                    "layout/adapter_item_hp_cart_error_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_cart_error_item_v2, layoutIds,
                    "layout/adapter_item_hp_cart_error_item_v2_0", R.layout.adapter_item_hp_cart_item_category,
                    "layout/adapter_item_hp_cart_item_category_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_cart_rail_sampling, layoutIds,
                    "layout/adapter_item_hp_cart_rail_sampling_0", R.layout.adapter_item_hp_checkout_cod_popup,
                    "layout/adapter_item_hp_checkout_cod_popup_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_checkout_payment_item, layoutIds,
                    "layout/adapter_item_hp_checkout_payment_item_0", R.layout.adapter_item_hp_choose_outlets,
                    "layout/adapter_item_hp_choose_outlets_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_comment, layoutIds, "layout/adapter_item_hp_comment_0",
                    R.layout.adapter_item_hp_cta, "layout/adapter_item_hp_cta_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_delivery_info, layoutIds,
                    "layout/adapter_item_hp_delivery_info_0", R.layout.adapter_item_hp_delivery_product,
                    "layout/adapter_item_hp_delivery_product_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_delivery_reason, layoutIds,
                    "layout/adapter_item_hp_delivery_reason_0", R.layout.adapter_item_hp_delivery_reasons,
                    "layout/adapter_item_hp_delivery_reasons_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_dismiss_banner, layoutIds,
                    "layout/adapter_item_hp_dismiss_banner_0", R.layout.adapter_item_hp_dynamic_banner,
                    "layout/adapter_item_hp_dynamic_banner_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_faq, layoutIds, "layout/adapter_item_hp_faq_0",
                    R.layout.adapter_item_hp_feature_ticker, "layout/adapter_item_hp_feature_ticker_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_feature_ticker_item, layoutIds,
                    "layout/adapter_item_hp_feature_ticker_item_0", R.layout.adapter_item_hp_filter,
                    "layout/adapter_item_hp_filter_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_filter_categories, layoutIds,
                    "layout/adapter_item_hp_filter_categories_0", R.layout.adapter_item_hp_filter_category,
                    "layout/adapter_item_hp_filter_category_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_filter_order, layoutIds,
                    "layout/adapter_item_hp_filter_order_0", R.layout.adapter_item_hp_filter_sub_category_v2,
                    "layout/adapter_item_hp_filter_sub_category_v2_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_filters_rail, layoutIds,
                    "layout/adapter_item_hp_filters_rail_0", R.layout.adapter_item_hp_floor_location,
                    "layout/adapter_item_hp_floor_location_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_generic_banner_type1, layoutIds,
                    "layout/adapter_item_hp_generic_banner_type1_0", R.layout.adapter_item_hp_generic_banner_type2,
                    "layout/adapter_item_hp_generic_banner_type2_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_gst_details, layoutIds,
                    "layout/adapter_item_hp_gst_details_0", R.layout.adapter_item_hp_home_banner_type1,
                    "layout/adapter_item_hp_home_banner_type1_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_home_banner_type2, layoutIds,
                    "layout/adapter_item_hp_home_banner_type2_0", R.layout.adapter_item_hp_home_rail_sampling,
                    "layout/adapter_item_hp_home_rail_sampling_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_horizontal_product, layoutIds,
                    "layout/adapter_item_hp_horizontal_product_0", R.layout.adapter_item_hp_horizontal_product_see_all,
                    "layout/adapter_item_hp_horizontal_product_see_all_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_horizontal_product_v2, layoutIds,
                    "layout/adapter_item_hp_horizontal_product_v2_0", R.layout.adapter_item_hp_horizontal_products,
                    "layout/adapter_item_hp_horizontal_products_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_image_text_banner, layoutIds,
                    "layout/adapter_item_hp_image_text_banner_0", R.layout.adapter_item_hp_listing_product,
                    "layout/adapter_item_hp_listing_product_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_listing_product_shimmer, layoutIds,
                    "layout/adapter_item_hp_listing_product_shimmer_0", R.layout.adapter_item_hp_listing_product_v2,
                    "layout/adapter_item_hp_listing_product_v2_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_loyalty, layoutIds, "layout/adapter_item_hp_loyalty_0",
                    R.layout.adapter_item_hp_notification, "layout/adapter_item_hp_notification_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_notification_setting, layoutIds,
                    "layout/adapter_item_hp_notification_setting_0", R.layout.adapter_item_hp_offer,
                    "layout/adapter_item_hp_offer_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_offer_product, layoutIds,
                    "layout/adapter_item_hp_offer_product_0", R.layout.adapter_item_hp_offers,
                    "layout/adapter_item_hp_offers_0");
            // This call and the few like it wrap onto four lines only because the names are long.
            // Each still registers exactly two keys in the same argument order.
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_order_detail_payment_status, layoutIds,
                    "layout/adapter_item_hp_order_detail_payment_status_0",
                    R.layout.adapter_item_hp_order_number_pay_status,
                    "layout/adapter_item_hp_order_number_pay_status_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_order_rating, layoutIds,
                    "layout/adapter_item_hp_order_rating_0", R.layout.adapter_item_hp_ordered_item,
                    "layout/adapter_item_hp_ordered_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_ordered_item_category, layoutIds,
                    "layout/adapter_item_hp_ordered_item_category_0",
                    R.layout.adapter_item_hp_ordered_item_category_separator,
                    "layout/adapter_item_hp_ordered_item_category_separator_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_ordered_item_header, layoutIds,
                    "layout/adapter_item_hp_ordered_item_header_0", R.layout.adapter_item_hp_ordered_item_refund,
                    "layout/adapter_item_hp_ordered_item_refund_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_pay_options, layoutIds,
                    "layout/adapter_item_hp_pay_options_0", R.layout.adapter_item_hp_pay_status_rating,
                    "layout/adapter_item_hp_pay_status_rating_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_payment_details_item, layoutIds,
                    "layout/adapter_item_hp_payment_details_item_0", R.layout.adapter_item_hp_payment_due_amount,
                    "layout/adapter_item_hp_payment_due_amount_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_payment_failed, layoutIds,
                    "layout/adapter_item_hp_payment_failed_0", R.layout.adapter_item_hp_previous_order,
                    "layout/adapter_item_hp_previous_order_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_print_hard_invoice_status, layoutIds,
                    "layout/adapter_item_hp_print_hard_invoice_status_0", R.layout.adapter_item_hp_product_image,
                    "layout/adapter_item_hp_product_image_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_product_request, layoutIds,
                    "layout/adapter_item_hp_product_request_0", R.layout.adapter_item_hp_regular_buys_header,
                    "layout/adapter_item_hp_regular_buys_header_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_report_issues_image, layoutIds,
                    "layout/adapter_item_hp_report_issues_image_0", R.layout.adapter_item_hp_report_issues_item,
                    "layout/adapter_item_hp_report_issues_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_report_issues_rule_item, layoutIds,
                    "layout/adapter_item_hp_report_issues_rule_item_0",
                    R.layout.adapter_item_hp_report_issues_summary_item,
                    "layout/adapter_item_hp_report_issues_summary_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_report_issues_summary_note, layoutIds,
                    "layout/adapter_item_hp_report_issues_summary_note_0",
                    R.layout.adapter_item_hp_report_issues_ticket_item,
                    "layout/adapter_item_hp_report_issues_ticket_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_report_issues_ticket_product, layoutIds,
                    "layout/adapter_item_hp_report_issues_ticket_product_0", R.layout.adapter_item_hp_rest_setup,
                    "layout/adapter_item_hp_rest_setup_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_rest_setup_note, layoutIds,
                    "layout/adapter_item_hp_rest_setup_note_0", R.layout.adapter_item_hp_review,
                    "layout/adapter_item_hp_review_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_reviews, layoutIds, "layout/adapter_item_hp_reviews_0",
                    R.layout.adapter_item_hp_reward, "layout/adapter_item_hp_reward_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_reward_v2, layoutIds, "layout/adapter_item_hp_reward_v2_0",
                    R.layout.adapter_item_hp_rewards, "layout/adapter_item_hp_rewards_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_sampling, layoutIds, "layout/adapter_item_hp_sampling_0",
                    R.layout.adapter_item_hp_search_cta, "layout/adapter_item_hp_search_cta_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_search_header, layoutIds,
                    "layout/adapter_item_hp_search_header_0", R.layout.adapter_item_hp_search_location,
                    "layout/adapter_item_hp_search_location_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_search_product, layoutIds,
                    "layout/adapter_item_hp_search_product_0", R.layout.adapter_item_hp_search_rail,
                    "layout/adapter_item_hp_search_rail_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_search_rails, layoutIds,
                    "layout/adapter_item_hp_search_rails_0", R.layout.adapter_item_hp_search_tab,
                    "layout/adapter_item_hp_search_tab_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_search_tabs, layoutIds,
                    "layout/adapter_item_hp_search_tabs_0", R.layout.adapter_item_hp_search_top_card,
                    "layout/adapter_item_hp_search_top_card_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_section, layoutIds, "layout/adapter_item_hp_section_0",
                    R.layout.adapter_item_hp_section_header_item, "layout/adapter_item_hp_section_header_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_sections, layoutIds, "layout/adapter_item_hp_sections_0",
                    R.layout.adapter_item_hp_select_credit_plan, "layout/adapter_item_hp_select_credit_plan_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_shop_cat, layoutIds, "layout/adapter_item_hp_shop_cat_0",
                    R.layout.adapter_item_hp_shop_cat_item, "layout/adapter_item_hp_shop_cat_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_shop_cat_row, layoutIds,
                    "layout/adapter_item_hp_shop_cat_row_0", R.layout.adapter_item_hp_site_wide_message,
                    "layout/adapter_item_hp_site_wide_message_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_soa_filter, layoutIds,
                    "layout/adapter_item_hp_soa_filter_0", R.layout.adapter_item_hp_tabbed_horizontal_products,
                    "layout/adapter_item_hp_tabbed_horizontal_products_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_upload_details, layoutIds,
                    "layout/adapter_item_hp_upload_details_0", R.layout.adapter_item_hp_wallet_filter,
                    "layout/adapter_item_hp_wallet_filter_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_wallet_freq_amount, layoutIds,
                    "layout/adapter_item_hp_wallet_freq_amount_0", R.layout.adapter_item_hp_wallet_v2,
                    "layout/adapter_item_hp_wallet_v2_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_hp_zpl_otp, layoutIds, "layout/adapter_item_hp_zpl_otp_0",
                    R.layout.adapter_item_order_success_anim, "layout/adapter_item_order_success_anim_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_order_success_delivery_item, layoutIds,
                    "layout/adapter_item_order_success_delivery_item_0", R.layout.adapter_item_order_success_header,
                    "layout/adapter_item_order_success_header_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_order_success_help, layoutIds,
                    "layout/adapter_item_order_success_help_0", R.layout.adapter_item_outlet_item_view,
                    "layout/adapter_item_outlet_item_view_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_outlet_result_item_view, layoutIds,
                    "layout/adapter_item_outlet_result_item_view_0", R.layout.adapter_item_reason,
                    "layout/adapter_item_reason_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_search_suggestion, layoutIds,
                    "layout/adapter_item_search_suggestion_0", R.layout.adapter_item_space,
                    "layout/adapter_item_space_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_tab, layoutIds, "layout/adapter_item_tab_0",
                    R.layout.adapter_item_tpt_list_popup_item, "layout/adapter_item_tpt_list_popup_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_item_universal_list_popup_item, layoutIds,
                    "layout/adapter_item_universal_list_popup_item_0", R.layout.adapter_order_history_item,
                    "layout/adapter_order_history_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.adapter_placed_order_header_item, layoutIds,
                    "layout/adapter_placed_order_header_item_0", R.layout.adapter_shimmer, "layout/adapter_shimmer_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.bottom_sheet_change_delivery_slot, layoutIds,
                    "layout/bottom_sheet_change_delivery_slot_0", R.layout.bottom_sheet_filter_options,
                    "layout/bottom_sheet_filter_options_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.bottom_sheet_hp_choose_doc, layoutIds,
                    "layout/bottom_sheet_hp_choose_doc_0", R.layout.bottom_sheet_hp_plus,
                    "layout/bottom_sheet_hp_plus_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.bottom_sheet_hp_shop_image, layoutIds,
                    "layout/bottom_sheet_hp_shop_image_0", R.layout.bottom_sheet_reasons,
                    "layout/bottom_sheet_reasons_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.bottom_sheet_refund_details, layoutIds,
                    "layout/bottom_sheet_refund_details_0", R.layout.bottom_sheet_slot_error,
                    "layout/bottom_sheet_slot_error_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.bottom_sheet_time_picker, layoutIds, "layout/bottom_sheet_time_picker_0",
                    R.layout.bottom_sheet_tpt_popup, "layout/bottom_sheet_tpt_popup_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.bottom_sheet_universal_list_popup, layoutIds,
                    "layout/bottom_sheet_universal_list_popup_0", R.layout.bottom_sheet_universal_widget_popup,
                    "layout/bottom_sheet_universal_widget_popup_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.bottom_sheet_zpl_otp, layoutIds, "layout/bottom_sheet_zpl_otp_0",
                    R.layout.dialog_download_statement, "layout/dialog_download_statement_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.dialog_fragment_hp_success_popup_with_background_lottie, layoutIds,
                    "layout/dialog_fragment_hp_success_popup_with_background_lottie_0", R.layout.dialog_hp_media_picker,
                    "layout/dialog_hp_media_picker_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_credit_activation, layoutIds,
                    "layout/fragment_credit_activation_0", R.layout.fragment_credit_onboard,
                    "layout/fragment_credit_onboard_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_credit_plans, layoutIds, "layout/fragment_credit_plans_0",
                    R.layout.fragment_credit_terms_and_conditions, "layout/fragment_credit_terms_and_conditions_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_dialog_full_image, layoutIds,
                    "layout/fragment_dialog_full_image_0", R.layout.fragment_hp_account, "layout/fragment_hp_account_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_base_full_screen_dialog, layoutIds,
                    "layout/fragment_hp_base_full_screen_dialog_0", R.layout.fragment_hp_change_password,
                    "layout/fragment_hp_change_password_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_credit, layoutIds, "layout/fragment_hp_credit_0",
                    R.layout.fragment_hp_credit_payment, "layout/fragment_hp_credit_payment_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_delete_account, layoutIds,
                    "layout/fragment_hp_delete_account_0", R.layout.fragment_hp_deleted_account,
                    "layout/fragment_hp_deleted_account_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_edit_outlet, layoutIds, "layout/fragment_hp_edit_outlet_0",
                    R.layout.fragment_hp_edit_profile, "layout/fragment_hp_edit_profile_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_generic_listing, layoutIds,
                    "layout/fragment_hp_generic_listing_0", R.layout.fragment_hp_home, "layout/fragment_hp_home_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_intro, layoutIds, "layout/fragment_hp_intro_0",
                    R.layout.fragment_hp_issue_ticket_details, "layout/fragment_hp_issue_ticket_details_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_item_schedule, layoutIds, "layout/fragment_hp_item_schedule_0",
                    R.layout.fragment_hp_items_listing_schedule, "layout/fragment_hp_items_listing_schedule_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_nps, layoutIds, "layout/fragment_hp_nps_0",
                    R.layout.fragment_hp_offers, "layout/fragment_hp_offers_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_order_details, layoutIds, "layout/fragment_hp_order_details_0",
                    R.layout.fragment_hp_order_details_delivery, "layout/fragment_hp_order_details_delivery_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_order_details_issues, layoutIds,
                    "layout/fragment_hp_order_details_issues_0", R.layout.fragment_hp_order_details_items,
                    "layout/fragment_hp_order_details_items_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_order_details_summary, layoutIds,
                    "layout/fragment_hp_order_details_summary_0", R.layout.fragment_hp_order_listing,
                    "layout/fragment_hp_order_listing_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_order_scheduling_settings, layoutIds,
                    "layout/fragment_hp_order_scheduling_settings_0", R.layout.fragment_hp_password,
                    "layout/fragment_hp_password_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_payment_failed_popup, layoutIds,
                    "layout/fragment_hp_payment_failed_popup_0", R.layout.fragment_hp_product_big_image,
                    "layout/fragment_hp_product_big_image_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_product_details, layoutIds,
                    "layout/fragment_hp_product_details_0", R.layout.fragment_hp_product_image,
                    "layout/fragment_hp_product_image_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_product_request, layoutIds,
                    "layout/fragment_hp_product_request_0", R.layout.fragment_hp_profile,
                    "layout/fragment_hp_profile_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_profile_name, layoutIds, "layout/fragment_hp_profile_name_0",
                    R.layout.fragment_hp_ql_detail, "layout/fragment_hp_ql_detail_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_report_issues, layoutIds, "layout/fragment_hp_report_issues_0",
                    R.layout.fragment_hp_report_issues_item, "layout/fragment_hp_report_issues_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_report_issues_summary, layoutIds,
                    "layout/fragment_hp_report_issues_summary_0", R.layout.fragment_hp_reset_password,
                    "layout/fragment_hp_reset_password_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_schedule_payment, layoutIds,
                    "layout/fragment_hp_schedule_payment_0", R.layout.fragment_hp_semi_serviceable,
                    "layout/fragment_hp_semi_serviceable_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_serviceable, layoutIds, "layout/fragment_hp_serviceable_0",
                    R.layout.fragment_hp_similar_products, "layout/fragment_hp_similar_products_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_tabs, layoutIds, "layout/fragment_hp_tabs_0",
                    R.layout.fragment_hp_un_serviceable, "layout/fragment_hp_un_serviceable_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_hp_wallet, layoutIds, "layout/fragment_hp_wallet_0",
                    R.layout.fragment_hp_web_page, "layout/fragment_hp_web_page_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_merchant_promotion, layoutIds,
                    "layout/fragment_merchant_promotion_0", R.layout.fragment_merchant_tc,
                    "layout/fragment_merchant_tc_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.fragment_product_details_v2, layoutIds,
                    "layout/fragment_product_details_v2_0", R.layout.fragment_side_nav, "layout/fragment_side_nav_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.hp_categories_list_popup_window_item, layoutIds,
                    "layout/hp_categories_list_popup_window_item_0", R.layout.hp_date_picker_popup,
                    "layout/hp_date_picker_popup_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.hp_delivery_products_popup, layoutIds,
                    "layout/hp_delivery_products_popup_0", R.layout.intro_tab_item, "layout/intro_tab_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.item_merchant_tc_info, layoutIds, "layout/item_merchant_tc_info_0",
                    R.layout.layout_change_phone_number, "layout/layout_change_phone_number_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.layout_checkout_header_options, layoutIds,
                    "layout/layout_checkout_header_options_0", R.layout.layout_hp_carousel,
                    "layout/layout_hp_carousel_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.layout_hp_nps, layoutIds, "layout/layout_hp_nps_0",
                    R.layout.layout_hp_nps_item, "layout/layout_hp_nps_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.layout_item_payment_details, layoutIds,
                    "layout/layout_item_payment_details_0", R.layout.layout_item_payment_total_details,
                    "layout/layout_item_payment_total_details_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.layout_item_refund_details, layoutIds,
                    "layout/layout_item_refund_details_0", R.layout.layout_item_refund_steps,
                    "layout/layout_item_refund_steps_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.layout_note_onboarding, layoutIds, "layout/layout_note_onboarding_0",
                    R.layout.layout_order_details_order_status, "layout/layout_order_details_order_status_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.layout_order_details_order_status_v2, layoutIds,
                    "layout/layout_order_details_order_status_v2_0", R.layout.layout_order_details_redirection_tag,
                    "layout/layout_order_details_redirection_tag_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.layout_order_details_refund_summary, layoutIds,
                    "layout/layout_order_details_refund_summary_0", R.layout.layout_outlet_item,
                    "layout/layout_outlet_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.layout_outlet_item_contact, layoutIds,
                    "layout/layout_outlet_item_contact_0", R.layout.layout_outlet_item_contact_edit,
                    "layout/layout_outlet_item_contact_edit_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.layout_password_rule, layoutIds, "layout/layout_password_rule_0",
                    R.layout.layout_profile_outlets, "layout/layout_profile_outlets_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.layout_refund_item, layoutIds, "layout/layout_refund_item_0",
                    R.layout.pop_up_hp_confirmation, "layout/pop_up_hp_confirmation_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.pop_up_hp_report_issues_exit, layoutIds,
                    "layout/pop_up_hp_report_issues_exit_0", R.layout.pop_up_hp_verify_otp,
                    "layout/pop_up_hp_verify_otp_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.popup_hp_app_mode, layoutIds, "layout/popup_hp_app_mode_0",
                    R.layout.popup_hp_cart_product_check, "layout/popup_hp_cart_product_check_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.popup_hp_cod_info, layoutIds, "layout/popup_hp_cod_info_0",
                    R.layout.popup_hp_nps, "layout/popup_hp_nps_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.popup_hp_payment_details, layoutIds, "layout/popup_hp_payment_details_0",
                    R.layout.popup_hp_refund_details, "layout/popup_hp_refund_details_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.popup_hp_report_issues_ticket_raised_success, layoutIds,
                    "layout/popup_hp_report_issues_ticket_raised_success_0", R.layout.popup_location_address,
                    "layout/popup_location_address_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.rv_item_hp_cart_expandable_category, layoutIds,
                    "layout/rv_item_hp_cart_expandable_category_0", R.layout.rv_item_hp_cart_product,
                    "layout/rv_item_hp_cart_product_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.rv_item_hp_cart_product_checkbox, layoutIds,
                    "layout/rv_item_hp_cart_product_checkbox_0", R.layout.serviceable_tab_item,
                    "layout/serviceable_tab_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.tab_item, layoutIds, "layout/tab_item_0", R.layout.universal_bottom_sheet,
                    "layout/universal_bottom_sheet_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.universal_popup, layoutIds, "layout/universal_popup_0",
                    R.layout.view_bulk_offer_item, "layout/view_bulk_offer_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.view_bulk_offer_item_v2, layoutIds, "layout/view_bulk_offer_item_v2_0",
                    R.layout.view_contact_us_item, "layout/view_contact_us_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.view_credit_transaction_detail_item, layoutIds,
                    "layout/view_credit_transaction_detail_item_0",
                    R.layout.view_credit_transaction_message_detail_item,
                    "layout/view_credit_transaction_message_detail_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.view_delivery_product, layoutIds, "layout/view_delivery_product_0",
                    R.layout.view_hp_checkout_item, "layout/view_hp_checkout_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.view_hp_credit_management, layoutIds, "layout/view_hp_credit_management_0",
                    R.layout.view_hp_delivery_products_popup, "layout/view_hp_delivery_products_popup_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.view_hp_empty_cart, layoutIds, "layout/view_hp_empty_cart_0",
                    R.layout.view_hp_ql_collapsed_toolbar, "layout/view_hp_ql_collapsed_toolbar_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.view_hp_ql_expanded_toolbar, layoutIds,
                    "layout/view_hp_ql_expanded_toolbar_0", R.layout.view_hp_search_bar, "layout/view_hp_search_bar_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.view_hp_toolbar, layoutIds, "layout/view_hp_toolbar_0",
                    R.layout.view_hp_toolbar_v2, "layout/view_hp_toolbar_v2_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.view_hp_wallet_management, layoutIds, "layout/view_hp_wallet_management_0",
                    R.layout.view_icon_text_view_with_underline, "layout/view_icon_text_view_with_underline_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.view_item_tooltip_list_item, layoutIds,
                    "layout/view_item_tooltip_list_item_0", R.layout.view_menu_item, "layout/view_menu_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.view_menu_item_debug_app_info, layoutIds,
                    "layout/view_menu_item_debug_app_info_0", R.layout.view_menu_item_header,
                    "layout/view_menu_item_header_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.view_menu_item_logout, layoutIds, "layout/view_menu_item_logout_0",
                    R.layout.view_menu_section, "layout/view_menu_section_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.view_menu_separator, layoutIds, "layout/view_menu_separator_0",
                    R.layout.view_offer_item, "layout/view_offer_item_0");
            android.support.v4.media.DrmProviderAndMiscHelpers.putTwoEntries(R.layout.view_order_delivery_status_aero_bar, layoutIds,
                    "layout/view_order_delivery_status_aero_bar_0", R.layout.view_outlet_document_item,
                    "layout/view_outlet_document_item_0");
            // This single put covers the 385th key, left over after the 384 keys registered two at
            // a time. It sorts last alphabetically; the text separator key after it was added later
            // with another direct put. A layout added after them could join in a paired call, or go
            // in with another direct put.
            layoutIds.put("layout/view_tooltip_delivery_charge_slots_0", R.layout.view_tooltip_delivery_charge_slots);
            layoutIds.put("layout/adapter_hp_item_text_separator_1_0", R.layout.adapter_hp_item_text_separator_1);
        }
    }

  // Two nested lookup tables: binding variable ids to their names, and layout resource
  // names to their ids.
    /**
     * Maps each binding variable id to its name. The names rise in character-code order as the ids
     * rise, and the ids run without gaps from 0 to 27.
     */
    public static final class VariableNameLookup {
        /**
         * 28 is the exact number of entries below, ids 0 through 27. It is only a starting
         * capacity, so SparseArray grows if more names are added.
         */
        public static final SparseArray<String> variableNames = new SparseArray<>(28);

        static {
            // Id 0 is "_all", the id data binding uses for a change to every property. It comes
            // first because the underscore sorts before any lowercase letter. Named variables
            // start at 1.
            variableNames.put(0, "_all");
            variableNames.put(1, "actionItemListener");
            variableNames.put(2, "actionText");
            variableNames.put(3, "actionTextVisibility");
            variableNames.put(4, "activity");
            variableNames.put(5, "bottomMargin");
            variableNames.put(6, "context");
            variableNames.put(7, "countryId");
            variableNames.put(8, "height");
            variableNames.put(9, "imageUrl");
            variableNames.put(10, "model");
            variableNames.put(11, "onActionClickListener");
            variableNames.put(12, "parentClipRadius");
            variableNames.put(13, "parentPaddingForStroke");
            variableNames.put(14, "parentStrokeColor");
            variableNames.put(15, "position");
            variableNames.put(16, "refund");
            variableNames.put(17, "showImageView");
            variableNames.put(18, "showSeparator");
            variableNames.put(19, "sidePadding");
            variableNames.put(20, "subTitle");
            variableNames.put(21, "subTitleVisibility");
            variableNames.put(22, "title");
            variableNames.put(23, "topMargin");
            // "viewModel" and "viewmodel" are two separate names with two ids, 24 and 25. Lookups
            // are case-sensitive, so a name spelled one way never matches the other. The capital M
            // sorts before lowercase m, which is why "viewModel" takes the lower id.
            variableNames.put(24, "viewModel");
            variableNames.put(25, "viewmodel");
            variableNames.put(26, "visiblity");
            variableNames.put(27, "wallet");
        }
    }
}
