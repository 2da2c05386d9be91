/*
 * Shared keys, file names, request codes and a page size used across the app.
 */
package com.ly.tool.constants;

import com.ly.tool.util.PublicUtil;

public class Constant {
    public static final String BAIDU_TOKEN = "BAIDU_TOKEN";

    public static final String conf = "conf.txt";

    /**
     * Built once when the class loads, from PublicUtil.getAppName(), so a path like
     * /AppName/MindMapping/ stays fixed for the life of the process.
     */
    public static final String mind_mapping = "/" + PublicUtil.getAppName() + "/MindMapping/";

    public static final String temp_create_file = "temp_create_file/";


    public static final String content = "content";

    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_TITLE= "EXTRA_TITLE";
    public static final String EXTRA_TYPE= "EXTRA_TYPE";
    public static final String EXTRA_URL= "EXTRA_URL";

    public static final int TOKEN_CODE = 900;
    public static final int RESULT_CODE = 1001;
    public static final int REQUEST_CODE = 1002;

    public static final String IS_FIRST_USER = "IS_FIRST_USER";
    public static final String IS_PROTOCOL_AGREE= "IS_PROTOCOL_AGREE";
    public static final String IS_HAVE_MISSIONS= "is_have_missions";
    public static final String APP_DOWNLOAD_URL= "app_download_url";
    /**
     * Looked up in the cached login config to get the app id that the payment callback activity
     * registers with.
     */
    public static final String WXAPPID_KEY = "wxappId";
    public static final String disableAlipay_KEY =  "disableAlipay";
    public static final int DATABASE_PAGE_SIZE = 10;
}
