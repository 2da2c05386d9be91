package com.ly.tool.util

import com.google.gson.Gson
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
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
    fun loginAndVipStateAcrossLoginAndExit() {
        assertFalse(CacheUtils.isLogin())
        newAccount("cache01")
        assertTrue(CacheUtils.isLogin())
        assertEquals("cache01", CacheUtils.getUserName())
        assertEquals(3, CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS))
        assertFalse(CacheUtils.isFreeOrCanUse(FeatureEnum.FlOW_CHART))

        features("""[{"feature":"FlOW_CHART","expireTime":${System.currentTimeMillis() - 1000}}]""")
        assertFalse(CacheUtils.canUse(FeatureEnum.FlOW_CHART))
        features("""[{"feature":"FlOW_CHART","expireTime":null}]""")
        assertTrue(CacheUtils.canUse(FeatureEnum.FlOW_CHART))
        assertTrue(CacheUtils.isFreeOrCanUse(FeatureEnum.FlOW_CHART))

        CacheUtils.exitLogin()
        assertFalse(CacheUtils.isLogin())
        assertFalse(CacheUtils.canUse(FeatureEnum.FlOW_CHART))
        assertNull(CacheUtils.getUserPassword().userName)
        assertEquals(0, CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS))
        CacheUtils.setConfigs(mapOf("FREE_TRIALS" to "5"))
        assertEquals(5, CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS))
    }
}
