/*
 * Stores login data, server configs and saved credentials as Gson JSON strings through SpUtils,
 * and answers login, membership and config questions from them. Each reader parses the stored JSON
 * on every call and returns a fresh empty object when nothing is saved. Config lookups try the
 * configs inside the login data first, then the separately stored map, then the caller's default.
 * exitLogin clears both the login entry and the credential entry.
 */
package com.ly.tool.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ly.tool.constants.FeatureEnum;
import com.ly.tool.constants.SysConfigEnum;
import com.ly.tool.net.common.vo.FindUserPasswordByOrderVO;
import com.ly.tool.net.common.vo.LoginVO;
import com.ly.tool.net.common.vo.UserFeatureVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缓存：登录信息、配置、账号密码
 */
public class CacheUtils {

    private static final String LOGIN_DATA = "LOGIN_DATA";
    private static final String CONFIGS = "CONFIGS";
    private static final String USER_PASSWORD = "USER_PASSWORD";

    /**
     * One shared Gson instance handles all reads and writes.
     */
    private static final Gson gson = new Gson();

    /**
     * 未登录时返回空的LoginVO
     */
    public static LoginVO getLoginData() {
        // The String default makes SpUtils read the entry as a string.
        String json = (String) SpUtils.get(LOGIN_DATA, "");
        if (TextUtils.isEmpty(json)) {
            return new LoginVO();
        }
        return gson.fromJson(json, LoginVO.class);
    }

    public static void setLoginData(LoginVO loginVO) {
        // Passing null removes the entry, because SpUtils.put treats null as a removal.
        SpUtils.put(LOGIN_DATA, loginVO == null ? null : gson.toJson(loginVO));
    }

    public static boolean isLogin() {
        // Logged in means a non-empty token; stored data without a token counts as logged out.
        return !TextUtils.isEmpty(getLoginData().getToken());
    }

    public static void exitLogin() {
        SpUtils.put(LOGIN_DATA, null);
        SpUtils.put(USER_PASSWORD, null);
    }

    /**
     * 是否开通了该功能（会员）
     */
    public static boolean canUse(FeatureEnum feature) {
        if (!isLogin()) {
            return false;
        }
        List<UserFeatureVO> userFeatures = getLoginData().getUserFeatures();
        if (userFeatures == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        for (UserFeatureVO userFeature : userFeatures) {
            // Matches by enum name against the stored feature string. A null expiry means no time
            // limit; otherwise the expiry must be later than now. Expiry 1000 passes at now 999
            // and fails at now 1000.
            if (feature.name().equals(userFeature.getFeature())
                    && (userFeature.getExpireTime() == null || userFeature.getExpireTime() > now)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 应用是否完全免费
     */
    public static boolean isFree() {
        // Read through getConfig, so an isFree value inside the login data wins over the stored
        // config map.
        return getConfigBoolean("isFree", false);
    }

    public static boolean isFreeOrCanUse(FeatureEnum feature) {
        // isFree is checked first, so canUse is skipped entirely when the app is free.
        return isFree() || canUse(feature);
    }

    public static void setConfigs(Map<String, String> configs) {
        // Overwrites the whole stored map; a null map is written as JSON null.
        SpUtils.put(CONFIGS, gson.toJson(configs));
    }

    private static Map<String, String> getConfigs() {
        String json = (String) SpUtils.get(CONFIGS, "");
        // Nothing stored, or stored JSON null, parses to null, which becomes an empty map below.
        Map<String, String> configs = gson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        return configs == null ? new HashMap<>() : configs;
    }

    /**
     * 先取登录信息里的配置，没有再取单独获取的配置
     */
    public static String getConfig(String key, String def) {
        String value = getLoginData().getConfig(key, null);
        if (value == null) {
            // Reached only when the login data has no value for the key.
            value = getConfigs().get(key);
        }
        return value == null ? def : value;
    }

    public static boolean getConfigBoolean(String key, boolean def) {
        String value = getConfig(key, null);
        return value == null ? def : Boolean.parseBoolean(value);
    }

    public static int getConfigInt(SysConfigEnum config) {
        try {
            // A missing key reads as "0"; a non-numeric value such as "abc" also ends as 0 through
            // the catch.
            return Integer.parseInt(getConfig(config.getKeyName(), "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static FindUserPasswordByOrderVO getUserPassword() {
        String json = (String) SpUtils.get(USER_PASSWORD, "");
        if (TextUtils.isEmpty(json)) {
            return new FindUserPasswordByOrderVO();
        }
        return gson.fromJson(json, FindUserPasswordByOrderVO.class);
    }

    /**
     * Replaces any earlier saved credentials with a fresh object that holds only these two values.
     */
    public static void setUserNamePassword(String userName, String password, boolean isAutoRegister) {
        FindUserPasswordByOrderVO userPassword = new FindUserPasswordByOrderVO();
        userPassword.setUserName(userName);
        userPassword.setPassword(password);
        SpUtils.put(USER_PASSWORD, gson.toJson(userPassword));
    }

    public static String getUserName() {
        // Returns the stored user name, read from the empty object when nothing is saved.
        return getUserPassword().getUserName();
    }
}
