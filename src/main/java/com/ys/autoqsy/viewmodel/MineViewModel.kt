/*
 * Exposes a state LiveData of MineMenu lists that nothing here sets.
 */
package com.ys.autoqsy.viewmodel

import androidx.lifecycle.ViewModel
import app.model2.MineMenu
import com.ys.autoqsy.base.livedata.SingleStateLiveData

class MineViewModel : ViewModel() {
    val mineLiveData = SingleStateLiveData<List<MineMenu>>()
}
