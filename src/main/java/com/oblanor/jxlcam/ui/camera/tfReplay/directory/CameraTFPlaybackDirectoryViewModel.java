/*
 * Holds the state for browsing a camera's TF card recordings: the camera, a directory request
 * object built from the camera's uid, a searching flag and the latest directory listing. browse
 * scans a directory bean through the request object and publishes the result to observers such as
 * the two adapters. setCamera has to be called before browse can do anything.
 */
package com.oblanor.jxlcam.ui.camera.tfReplay.directory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.rtbasemodule.utils.LogUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.bean.TFDirectoryListBean;
import com.oblanor.rtnetworkcamera.model.TFDirectoryBean;
import com.oblanor.rtp2pcore.common.RTResp;
import com.oblanor.rtp2pcore.core.DeviceFacade;
import com.oblanor.rtp2pcore.core.TFCardRecordsDirectoryRequest;

public class CameraTFPlaybackDirectoryViewModel extends BaseViewModel {



    private BaseCamera camera;
    /**
     * Null until setCamera runs; browse does nothing while it is null.
     */
    private TFCardRecordsDirectoryRequest recordsDirectoryRequest = null;
    public CameraTFPlaybackDirectoryViewModel(@NonNull Application application) {
        super(application);

    }

    public BaseCamera getCamera() {
        return camera;
    }

    /**
     * Each call replaces the request object with one built for the new camera's uid.
     */
    public void setCamera(BaseCamera camera) {
        this.camera = camera;
        this.recordsDirectoryRequest =
                new TFCardRecordsDirectoryRequest(new DeviceFacade(this.camera.getUid()));
    }


    private MutableLiveData<Boolean> onSearchRecord;
    /**
     * Created lazily on first access, so every caller gets the same instance; getTfDirectory works
     * the same way.
     */
    public MutableLiveData<Boolean> getOnSearchRecord() {

        if(onSearchRecord==null){
            onSearchRecord = new MutableLiveData<>();
        }
        return  onSearchRecord;
    }

    private MutableLiveData<TFDirectoryListBean> tfDirectoryList =null;

    public MutableLiveData<TFDirectoryListBean> getTfDirectory() {
        if(tfDirectoryList==null){
            tfDirectoryList = new MutableLiveData<>();
        }
        return  tfDirectoryList;
    }

    public void browse(TFDirectoryBean bean) {
        if(recordsDirectoryRequest==null)return;
        LogUtils.d( "browse: file="+bean.toString());
        // Only beans of file type 0 are scanned; browse ignores any other bean.
        if(bean.getFileType()==0){
            LogUtils.d( "browse: 这是目录"+bean.getUrl());
            // setValue must run on the main thread, which is where the fragment and the click
            // listener call browse.
            getOnSearchRecord().setValue(true);
            recordsDirectoryRequest.scanRecords(
                    bean,
                    (RTResp<TFDirectoryListBean>  task)->{
                        // postValue can be called from any thread, so this works whichever thread
                        // delivers the reply; the flag is cleared on success and on failure alike.
                        getOnSearchRecord().postValue(false);
                        if(task.getSuccess()){
                            TFDirectoryListBean listBean = task.getData();
                            // A successful reply without data keeps the previous listing.
                            if(listBean==null) return;
                            getTfDirectory().postValue(listBean);
                        }else {
                            // A failure only writes a log entry, and the previous listing stays
                            // shown.
                            LogUtils.e("获取目录出错 code:" + task.getCode() + " msg:" + task.getMessage());
                        }
                    });

        }

    }
}
