/*
 * Decides whether a feature may be used. An unlocked check passes at once; otherwise a per-name
 * trial counter kept in SpUtils is compared with the configured free-trial count.
 */
package com.ly.tool.ext

import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils

class PayUtil {

    companion object{
        // 是会员或者此功能可免费试用
        fun ensureUse(functionName:String): Boolean {
            if (CacheUtils.isFreeOrCanUse(FeatureEnum.FlOW_CHART)){
                return true
            }
            var use = false
            // 免费试用次数
            val freeCount = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)
            if (freeCount > 0) {
                val leftCount = (SpUtils.get(functionName, 0) as Int)
                // With FREE_TRIALS 3 and a stored 2, use is true and 3 is saved; a stored 3
                // denies.
                use = freeCount > leftCount
                if (use) {
                    SpUtils.put(functionName, leftCount + 1)
                }
            }
            return use
        }
    }
}
