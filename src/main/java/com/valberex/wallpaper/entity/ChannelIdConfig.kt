/*
 * Maps the app's channel string resource to a numeric channel ID, using a fixed table that init
 * fills.
 */
package com.valberex.wallpaper.entity

import com.valberex.wallpaper.App
import com.valberex.wallpaper.R

object ChannelIdConfig {
    private val values: HashMap<String, Int> = HashMap()

    @JvmStatic
    val value: Int?
        get() = values[App.getContext().getString(R.string.channel)]

    init {
        values["huawei"] = 8
        values["vivo"] = 9
        values["xiaomi"] = 11
        values["oppo"] = 12
        values["tecent"] = 13
        values["wandoujia"] = 14
        values["three"] = 15
        values["baidu"] = 16
        values["meizu"] = 17
    }
}
