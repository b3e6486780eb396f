package payments.zomato.paymentkit;

/**
 * Binding variable ids of the payment kit's data-binding layouts; _all stands for every variable.
 */
public class BR {
    public static final int _all = 0;
    public static final int bottomMargin = 1;
    public static final int imageUrl = 2;
    public static final int showImageView = 3;
    public static final int showSeparator = 4;
    public static final int subTitle = 5;
    public static final int subTitleVisibility = 6;
    public static final int title = 7;
    public static final int viewModel = 8;
    public static final int viewmodel = 9;
}
