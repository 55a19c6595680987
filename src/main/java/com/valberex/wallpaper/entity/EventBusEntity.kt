/*
 * Carries a result code and a file path, which default to 0 and empty.
 */
package com.valberex.wallpaper.entity

class EventBusEntity(
    var resultCode:Int=0,
    var filePath:String = ""
)
