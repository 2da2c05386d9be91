/*
 * One granted feature name with its expiry timestamp; CacheUtils.canUse checks both against the
 * current time.
 */
package com.ly.tool.net.common.vo;

public class UserFeatureVO {
    private String feature;
    /**
     * 到期时间（毫秒），null 表示不限期
     */
    private Long expireTime;

    public String getFeature() {
        return feature;
    }

    public Long getExpireTime() {
        return expireTime;
    }
}
