/*
 * Holds app-wide string constants: server addresses, the app name, the download folder, ad unit
 * ids and the event types used by the JavaScript bridge and download reporting.
 */
package com.nordetra.sgfc.model;

import android.os.Environment;

import java.io.File;

public class DataConstant {

    public static final String URL="http://appserver.example/";
    public static final String VERSION_CHECK_URL="http://appserver.example/pb/ver";


    public static final String APP_NAME = "TZBY";

    /**
     * Built once at class load with a trailing separator, so a file name can be appended directly.
     * A storage root of /storage/emulated/0 gives /storage/emulated/0/Download/.
     */
    public static final String FILE_DIR= Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+ "Download" +File.separator;

    public static final String BANNER_CODEID ="YOUR_BANNER_CODE_ID";
    public static final String REWARD_CODEID ="YOUR_REWARD_CODE_ID";

    /**
     * Each value equals the name of the JsToAndroid method that posts it.
     */
    public static final String JS_ADVERTISEMENTS  = "advertisements";
    public static final String JS_SHOW_BANNER_AD  = "showBannerAd";
    public static final String JS_CLOSE_BANNER_AD = "closeBannerAd";
    public static final String JS_WECHAT_AUTHOR   = "weChatAuthorization";
    public static final String JS_WECHAT_SHARE    = "wechatShare";

    public static final String DOWNLOAD_FINISH   ="downloadFinish";
    public static final String DOWNLOAD_PROGRESS ="downloadProgress";
    public static final String DOWNLOAD_ERROR    ="downloadError";

}
