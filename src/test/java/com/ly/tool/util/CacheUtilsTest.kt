/*
 * Checks how CacheUtils decides feature access from the cached login's feature list. The features
 * helper replaces that list with parsed JSON and writes the login back, so later checks read the
 * new list.
 */
package com.ly.tool.util

import com.google.gson.Gson
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.net.common.vo.UserFeatureVO
import com.ly.tool.newAccount
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheUtilsTest {
    private fun features(json: String) {
        val login = CacheUtils.getLoginData()
        login.userFeatures = Gson().fromJson(json, Array<UserFeatureVO>::class.java).toList()
        CacheUtils.setLoginData(login)
    }

    @Test
    fun vipLastsUntilItsExpiryTime() {
        newAccount("cache01")
        // A new account is not yet allowed the flow-chart feature.
        assertFalse(CacheUtils.isFreeOrCanUse(FeatureEnum.FlOW_CHART))

        // An expiry one second in the past means the feature has lapsed, while a null expiry
        // counts as no expiry, so access is granted.
        features("""[{"feature":"FlOW_CHART","expireTime":${System.currentTimeMillis() - 1000}}]""")
        assertFalse(CacheUtils.canUse(FeatureEnum.FlOW_CHART))
        features("""[{"feature":"FlOW_CHART","expireTime":null}]""")
        assertTrue(CacheUtils.canUse(FeatureEnum.FlOW_CHART))
        assertTrue(CacheUtils.isFreeOrCanUse(FeatureEnum.FlOW_CHART))
    }
}
