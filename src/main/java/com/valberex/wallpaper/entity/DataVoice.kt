/*
 * Wraps a mutable list of VoiceEntity items, which starts empty.
 */
package com.valberex.wallpaper.entity

class DataVoice {
        var list:MutableList<VoiceEntity> = mutableListOf()
}
