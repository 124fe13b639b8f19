package com.ys.autoqsy.viewmodel

import androidx.lifecycle.ViewModel
import app.model2.Banner2
import com.ys.autoqsy.base.livedata.SingleStateLiveData

class HomePageViewModel : ViewModel() {

    /**
     * Holds the banner list. Nothing in this class sets it.
     */
    val homeLiveData = SingleStateLiveData<List<Banner2>>()

}
