/*
 * Holds one wallpaper URL, which is empty by default.
 */
package com.valberex.wallpaper.entity

class BizhiInfo(
    var url:String = ""
)
