/*
 * Supplies the home banner pages to the banner library, loading each Banner's bannerImg into the
 * page's image view.
 */
package com.ys.autoqsy.ui.adapter

import app.model2.Banner
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Banner pages of the home screen: each page is the banner's image, loaded from bannerImg.
 */
class HomePageBannerAdapter(banners: List<Banner>) : BannerImageAdapter<Banner>(banners) {

    override fun onBindView(holder: BannerImageHolder, data: Banner, position: Int, size: Int) {
        // Glide.with on itemView ties the request to the screen holding the banner.
        Glide.with(holder.itemView).load(data.bannerImg).into(holder.imageView)
    }
}
