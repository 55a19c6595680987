/*
 * Describes one ring entry: title, audio and image URLs, singer and duration, with isSetVisiable
 * false by default.
 */
package com.valberex.wallpaper.entity

 class RingEntity (
        var title: String = "",
        var audiourl: String = "",
        var singer: String = "",
        var imgurl: String = "",
        var duration: String = "",//时长

        var isSetVisiable: Boolean = false //设置和删除按钮是否可见
)
