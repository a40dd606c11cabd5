/*
 * Holds one live-data value of Hot; the getter returns the same instance, so every caller shares
 * it.
 */
package com.brabezo.www.app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brabezo.www.app.my.view.hot.Hot;

public class HomeViewModel extends ViewModel {

    private MutableLiveData<Hot> hotLiveData = new MutableLiveData<>();

    public MutableLiveData<Hot> getHotLiveData() {
        return hotLiveData;
    }
}
