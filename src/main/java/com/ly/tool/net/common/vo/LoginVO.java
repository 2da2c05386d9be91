/*
 * Login result holding a token, a user name, a list of feature grants and a string config map.
 * getConfig returns the default when the map or the key is missing, and getConfigBoolean builds on
 * getConfig.
 */
package com.ly.tool.net.common.vo;

import java.util.List;
import java.util.Map;

public class LoginVO {
    private String token;
    private String userName;
    private List<UserFeatureVO> userFeatures;
    private Map<String, String> configs;

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }

    public String getConfig(String key, String def) {
        // A key mapped to null counts as missing, so def is returned for it as well.
        if (configs == null || configs.get(key) == null) {
            return def;
        }
        return configs.get(key);
    }

    public boolean getConfigBoolean(String key, boolean def) {
        String value = getConfig(key, null);
        // parseBoolean accepts only "true", ignoring case; any other stored text gives false, not
        // def.
        return value == null ? def : Boolean.parseBoolean(value);
    }
}
