/*
 * A tab with a required title and a tag that defaults to empty.
 */
package com.valberex.wallpaper.entity

class RingTonesTab(var title: String, var tag: String="")
