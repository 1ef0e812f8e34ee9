/*
 * Keeps login state in four SPUtils keys ("login", "token", "account", "userSig") and measures and
 * empties the app's cache folders. login writes all four keys. logout calls AuthManager.logout and
 * then blanks them all. reborn does the same but leaves "token" as stored. The cache size is
 * summed recursively over the internal cache dir and, when external storage is mounted, the
 * external one. That sum is then formatted to two decimals with a unit.
 */
package com.wellenia.mask.utils

import android.content.Context
import android.os.Environment
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.bean.response.LoginBean
import com.wellenia.mask.nim.DemoCache
import com.wellenia.mask.nim.manager.AuthManager
import java.io.File
import java.math.BigDecimal

class CacheUtil {

    companion object {

        /**
         * 是否登录
         */
        fun isLogin(): Boolean {
            // A null result from SPUtils counts as logged out.
            return SPUtils.getBoolean("login") ?: false
        }

        fun login(loginBean: LoginBean) {
            SPUtils.put("login", true)
            SPUtils.put("token", loginBean.accessToken)
            // memberId is stored under "account", which WhisperAdapter compares against post
            // authors.
            SPUtils.put("account", loginBean.memberId)
            SPUtils.put("userSig", loginBean.imToken)
            DemoCache.setAccount(loginBean.memberId)
            SDKUtil.initBuglyInfo()
        }

        /**
         * 退出登录
         */
        fun logout() {
            AuthManager.logout()
            SPUtils.put("login", false)
            SPUtils.put("token", "")
            SPUtils.put("account", "")
            SPUtils.put("userSig", "")
        }

        fun reborn() {
            AuthManager.logout()
            SPUtils.put("login", false)
            SPUtils.put("account", "")
            SPUtils.put("userSig", "")
        }

        /** 1.获取缓存大小
         */
        fun getTotalCacheSize(context: Context): String {
            // Any exception is caught and printed, and whatever was summed before it is still
            // formatted. For example, if the external step throws, only the internal size is
            // returned.
            var cacheSize = 0L
            try {
                cacheSize = getFolderSize(context.cacheDir)
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    cacheSize += getFolderSize(context.externalCacheDir!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return getFormatSize(cacheSize.toDouble())
        }

        /**
         * 递归方式 计算文件的大小
         */
        @Throws(Exception::class)
        fun getFolderSize(file: File): Long {
            var size = 0L
            try {
                // For a path that is not a readable directory, the list is null. Indexing it
                // throws, which is caught, so such a path yields 0.
                val fileList = file.listFiles()
                for (i in fileList.indices) {
                    size = if (fileList[i].isDirectory) {
                        size + getFolderSize(fileList[i])
                    } else {
                        size + fileList[i].length()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return size
        }

        /**
         * 格式化
         */
        fun getFormatSize(size: Double): String {
            // Bytes step up through K, M, GB and TB by dividing by 1024. For example, 500 bytes
            // gives "0K", 1536 bytes gives 1.5 and "1.50K", and 3145728 bytes gives "3.00M".
            val kiloByte = size / 1024
            if (kiloByte < 1) {
                return "0K"
            }
            val megaByte = kiloByte / 1024
            if (megaByte < 1) {
                val result1: BigDecimal =
                    BigDecimal(kiloByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                return result1.toPlainString() + "K"
            }
            val gigaByte = megaByte / 1024
            if (gigaByte < 1) {
                val result2: BigDecimal =
                    BigDecimal(megaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                return result2.toPlainString() + "M"
            }
            val teraBytes = gigaByte / 1024
            if (teraBytes < 1) {
                val result3: BigDecimal =
                    BigDecimal(gigaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                return result3.toPlainString() + "GB"
            }
            // From 1024 GB upward the unit stays TB, however large the value.
            val result4: BigDecimal = BigDecimal(teraBytes)
            return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
        }


        /**
         * 2.清除所有缓存
         */
        fun clearAllCache(context: Context) {
            // deleteDir removes the cache directory itself as well as its contents.
            deleteDir(context.cacheDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                deleteDir(context.externalCacheDir)
            }
        }

        private fun deleteDir(dir: File?): Boolean {
            // The walk is depth-first. A plain file skips the loop and is deleted directly.
            if (dir != null && dir.isDirectory) {
                val children: Array<String> = dir.list()
                for (i in children.indices) {
                    val success = deleteDir(File(dir, children[i]))
                    // The walk stops at the first child that fails to delete. Its siblings that
                    // come later are left in place and false propagates up.
                    if (!success) {
                        return false
                    }
                }
            }
            return dir!!.delete()
        }
    }


}
