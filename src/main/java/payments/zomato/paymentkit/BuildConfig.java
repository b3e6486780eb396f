package payments.zomato.paymentkit;

/**
 * Build constants of the payment kit module.
 */
public final class BuildConfig {
    public static final int VERSION_CODE = 1;
}
