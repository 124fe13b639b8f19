package com.ys.autoqsy.ui.adapter

import app.model2.Banner2
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Banner pages of the home screen: each page is the banner's image, loaded from bannerImg.
 */
class HomePageBannerAdapter(banners: List<Banner2>) : BannerImageAdapter<Banner2>(banners) {

    override fun onBindView(holder: BannerImageHolder, data: Banner2, position: Int, size: Int) {
        Glide.with(holder.itemView).load(data.bannerImg).into(holder.imageView)
    }
}
