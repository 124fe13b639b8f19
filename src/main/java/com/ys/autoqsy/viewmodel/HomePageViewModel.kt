package com.ys.autoqsy.viewmodel

import androidx.lifecycle.ViewModel
import app.model2.Banner
import app.net.api.ApiServices
import com.ys.autoqsy.base.livedata.SingleStateLiveData

class HomePageViewModel : ViewModel() {

    /**
     * Holds the banner list, set by queryBanner.
     */
    val homeLiveData = SingleStateLiveData<List<Banner>>()

    /**
     * Loads the banners from the back end (GetBanner) into homeLiveData; any failure posts an
     * error state.
     */
    suspend fun queryBanner() {
        try {
            val banners = ApiServices.watermarkApi.getBanner()
            homeLiveData.postSuccess(banners)
        } catch (e: Exception) {
            homeLiveData.postError(e)
        }
    }

}
