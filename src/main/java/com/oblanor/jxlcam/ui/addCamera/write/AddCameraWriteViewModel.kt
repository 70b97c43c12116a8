/*
 * Holds the add-camera form fields as LiveData for data binding, with defaults for name and
 * password.
 */
package com.oblanor.jxlcam.ui.addCamera.write

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.oblanor.jxlcam.base.BaseViewModel

class AddCameraWriteViewModel(application: Application) : BaseViewModel(application) {
    val uid = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val pwd = MutableLiveData<String>()

    /**
     * The UID starts null because it has no default.
     */
    init {
        name.value = "camera"
        pwd.value = "admin"
    }

}
