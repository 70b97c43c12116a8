/*
 * Holds one row's camera uid and display name as LiveData for the item layout's binding. The
 * constructor uses setValue, so it must run on the main thread.
 */
package com.oblanor.jxlcam.ui.main.photo;

import androidx.lifecycle.MutableLiveData;

public class PhotoItemModel {
    private MutableLiveData<String> uid = new MutableLiveData<>();
    private MutableLiveData<String> name = new MutableLiveData<>();

    public PhotoItemModel(String uid, String name) {
        getUid().setValue(uid);
        getName().setValue(name);
    }

    public MutableLiveData<String> getUid() {
        return uid;
    }

    public MutableLiveData<String> getName() {
        return name;
    }
}
