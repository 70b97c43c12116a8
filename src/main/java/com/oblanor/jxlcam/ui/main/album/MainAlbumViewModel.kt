/*
 * Loads the photo directories into the album adapter and drives a tip text that shows loading,
 * empty or nothing. Deleting an album removes its directory and then reloads the list.
 */
package com.oblanor.jxlcam.ui.main.album

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseViewModel
import com.oblanor.jxlcam.utils.RTFileUtils
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage
import java.util.ArrayList

class MainAlbumViewModel(application: Application) : BaseViewModel(application) {
    var adapter: MainAlbumAdater? = null
    val tip = MutableLiveData<String>()
    fun init(context: Context) {
        // The delete lambda captures this context, so later deletes use the one given at init.
        adapter =
            MainAlbumAdater(context) { name -> deletePhotos(context, name) }
    }

    fun loadPhotoDirectorys(context: Context) {
        adapter?.clear()
        tip.value = context.getString(R.string.loading)
        RTFileUtils.getLoadDirectorys(RTFileUtils.getPhotosPath(context)) { sucess ->
            tip.value = ""
            if (sucess.success) {
                val list = ArrayList<MainAlbumAdater.ItemData>()
                // Each directory name becomes the uid, and the label is the matching camera's name
                // or the directory name when no camera matches, e.g. a folder "abc" with no camera
                // gives ItemData("abc", "abc").
                sucess.data!!.iterator().forEach { file ->
                    val name = file.name
                    val getCamear = CameraManage.getInstance().getCamera(name)
                    list.add(
                        MainAlbumAdater.ItemData(
                            name, getCamear?.name ?: name
                        )
                    )
                }
                adapter?.onRefreshData(list);
                if (list.size <= 0) {
                    tip.value = context.getString(R.string.no_data);
                }
            }
        }
    }

    private fun deletePhotos(context: Context, uid: String) {
        //删除
        RTFileUtils.deleteDirectory(RTFileUtils.getPhotosPath(context, uid))
        //删除完成  重新加载
        loadPhotoDirectorys(context)
    }

}
