/*
 * Shows wallpaper image URLs from a bundled JSON file in a two-column grid, and opens a
 * full-screen preview with download and close buttons when a cell is tapped. init reads the intent
 * extras, sets up the top bar and the RecyclerView, then calls getdata. getdata picks one of two
 * JSON files by isjtbz and keeps the non-empty URLs in listdata. setdata copies one slice, chosen
 * by typepos, into listdata1, which both the adapter and the preview show. Banner ads are
 * requested last.
 */
package com.valberex.wallpaper.activty

import android.util.Log
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.ImagePreview
import com.valberex.wallpaper.R
import com.valberex.wallpaper.ad.AdActivity
import com.valberex.wallpaper.adapter.ImageAdapter
import com.valberex.wallpaper.entity.DtModel
import com.valberex.wallpaper.entity.StaticModel
import com.valberex.wallpaper.util.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class BzActivity : AdActivity() {
    var isjtbz = true
    var typepos = 0
    var listdata: ArrayList<String> = arrayListOf()
    var listdata1: ArrayList<String> = arrayListOf()
    var madapter1: ImageAdapter = ImageAdapter()
    override fun getContentViewId() = R.layout.activity_bz

    override fun init() {
        val title = intent.getStringExtra("title")
        // A missing extra gives false, which replaces the field's default of true, so the gifUrl
        // list is loaded.
        isjtbz = intent.getBooleanExtra("isjtbz", false)
        typepos = intent.getIntExtra("typepos", 0)
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle(title)
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rv1).layoutManager = GridLayoutManager(activity,2)
        findViewById<RecyclerView>(R.id.rv1).adapter = madapter1

        // The preview is given listdata1, so a tapped grid position is the same index into the
        // shown slice.
        madapter1.setOnItemClickListener { adapter, view, position ->
            Log.i("8899", "onItemClick: ${listdata[position]}")
            Log.i("8899", "onItemClick: ${listdata.size}")
            ImagePreview.getInstance()
                .setContext(activity)

                .setIndex(position)

                .setImageList(listdata1)

                .setShowDownButton(true)
                .setShowCloseButton(true)
                .start()
        }

        getdata()
        showSecondPageAd_TwoBanner(
            findViewById<FrameLayout>(R.id.bannerView),
            findViewById<FrameLayout>(R.id.bannerView2)
        )
    }

    private fun getdata() {
        if (isjtbz) {
            getjtdata()
        } else {
            getdtdata()
        }
    }

    private fun getjtdata() {
        listdata = arrayListOf()
        val json = Util.getJson("唯美.json")
        val gson = Gson()
        val dataList = gson.fromJson<MutableList<StaticModel>>(
            json,
            object : TypeToken<Collection<StaticModel?>?>() {}.type
        )

        // Entries with an empty smallUrl are skipped, so the slice bounds in setdata count only
        // the kept URLs.
        for (bean in dataList) {
            if (bean.smallUrl.isNotEmpty()) {
                listdata.add(bean.smallUrl)
            }
        }
        setdata()
    }


    private fun getdtdata() {
        listdata = arrayListOf()
        val json = Util.getJson("动漫.json")
        val gson = Gson()
        val dataList = gson.fromJson<MutableList<DtModel>>(
            json,
            object : TypeToken<Collection<DtModel?>?>() {}.type
        )

        for (bean in dataList) {
            if (bean.gifUrl.isNotEmpty()) {
                listdata.add(bean.gifUrl)
            }
        }
        setdata()
    }

    private fun setdata() {

        when (typepos) {
            0 -> {
                // typepos 0 takes the first 30 kept URLs, and types 1 to 3 take 20 each, ending at
                // 50, 70 and 90. Any other typepos adds nothing. subList needs listdata to hold at
                // least the end index.
                listdata1.addAll(listdata.subList(0, 30))
            }
            1 -> {
                listdata1.addAll(listdata.subList(30, 50))
            }
            2 -> {
                listdata1.addAll(listdata.subList(50, 70))
            }
            3 -> {
                listdata1.addAll(listdata.subList(70, 90))
            }
        }
        madapter1.setNewInstance(listdata1)
        madapter1.notifyDataSetChanged()


    }


}
