/*
 * Plain mutable holder for policy fields such as privContent and pageUrl, which default to 0 or
 * empty strings.
 */
package com.valberex.wallpaper.entity

class PolicyInfoObjModel  {
        var id:Int = 0
        var privUid : String=""
        var privContent : String=""
        var channelId : String=""
        var channelName : String=""
        var channelType : String=""
        var pageUrl : String=""
        var createDate : String=""

    /**
     * Only pageUrl is printed, so the other fields stay out of logs.
     */
    override fun toString(): String {
        return "PolicyInfoObjModel(pageUrl='$pageUrl')"
    }
}
