package core.config;

/**
 * Fixed values of the app's accounts with outside services.
 */
public class AppConstants {

    /**
     * The app id registered with WeChat; the same one the WeChat entry activities answer to.
     */
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
}
