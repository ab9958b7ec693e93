/*
 * Process-wide mutable settings kept as plain static fields, with no synchronisation or
 * persistence. Values written from the remote configuration therefore last only until the process
 * ends. Ad unit ids are grouped by network, and the boolean flags all start true.
 */
package elision.StylishnameM.Admob;

/**
 * Ad settings shared by every screen. SplashActivity fills the string values from the remote
 * configuration; until it does, or when it never arrives, these defaults let the app run.
 */
public class AdConfig {
    /**
     * Address of the remote configuration. A setting: it is pointed at the configuration server
     * before SplashActivity starts.
     */
    public static String configUrl = "";

    // "admob" or "adx" picks the ad chain; any other value shows no ads.
    public static String adNetwork = "";
    // "on" switches ads on.
    public static String adEnabled = "";
    // Seconds between interstitials; must print as a whole number.
    public static String cooldownSeconds = "30";

    /**
     * Unit ids per ad format for the "admob" chain, filled from the remote configuration.
     */
    public static String admobInterstitialId = "";
    public static String admobRewardedId = "";
    public static String admobNativeUnitId = "";
    public static String admobBannerUnitId = "";
    public static String admobOpen = "";

    /**
     * The same formats for the "adx" chain; openAd sits beside them without a network prefix.
     */
    public static String adxInterstitialId = "";
    public static String adxRewardedInterstitialId = "";
    public static String adxNativeUnitId = "";
    public static String adxBannerUnitId = "";
    public static String adxOpen = "";
    public static String openAd = "";

    public static String facebookInterstitialId = "";
    public static String facebookNativeId = "";
    public static String facebookBannerId = "";

    // Promotion brand, "qureka" or "predchamp", and its link.
    public static String bannerTheme = "";
    public static String promoUrl = "";

    public static String account = "";

    // Cooldown flags, each used by its own flow.
    public static boolean canShowInterstitial = true;
    public static boolean adReady = true;
    public static boolean cooldownPassed = true;
    public static boolean adAllowed = true;
    public static boolean canShowAd = true;
}
