/*
 * Mutable holder of the title, typeimg and hurl strings, which are all empty by default.
 */
package com.valberex.wallpaper.entity

 class VoiceEntity{
        var title: String = ""
        var typeimg: String = ""
        var hurl: String = ""
}
