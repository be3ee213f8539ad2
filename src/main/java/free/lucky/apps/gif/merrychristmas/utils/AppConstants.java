/*
 * App-wide string constants: the app name, the package name, a GIF file name, a developer store
 * link and share text built from PACKAGE_NAME.
 */
package free.lucky.apps.gif.merrychristmas.utils;

public class AppConstants {

    public static final String APP_NAME = "Christmas GIF";
    public static final String PACKAGE_NAME = "free.lucky.apps.gif.merrychristmas";
    public static final String FILE_NAME = "ChristmasGIF.gif";

    public static String DEVELOPER_URL = "https://play.google.com/store/apps/developer?id=Example+Developer";
    /**
     * Concatenated once at class load, so it always carries the value of PACKAGE_NAME.
     */
    public static String SHARE_TEXT = "Created via - https://play.google.com/store/apps/details?id="+PACKAGE_NAME;

}
