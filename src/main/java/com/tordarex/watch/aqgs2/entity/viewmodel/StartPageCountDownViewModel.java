/*
 * Deprecated view model holding a lazily created countdown LiveData.
 */
package com.tordarex.watch.aqgs2.entity.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

@Deprecated
public class StartPageCountDownViewModel extends ViewModel {
    private MutableLiveData<Integer> countDown;

    public MutableLiveData<Integer> getCountDown() {
        // The first call creates the LiveData seeded with 5 through setValue, so it must run on
        // the main thread; later calls return the same instance.
        if (countDown == null) {
            countDown = new MutableLiveData<>();
            countDown.setValue(5);
        }
        return countDown;
    }
}
