/*
 * Holds the album state for AlbumActivity as lazily created LiveData: device uid and title, file
 * list, edit mode, current item and a count of chosen items. loadingAlbums fills the list from the
 * device's photo folder, sorted by name. Edit, select-all, delete and download all work on the
 * checked flag inside each AlbumModel. Delete and download run on a new thread, publish results
 * with postValue, and then leave edit mode.
 */
package com.oblanor.jxlcam.ui.album;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.P2PApp;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.jxlcam.utils.RTPrivateCopyToPublic;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class AlbumViewModel extends BaseViewModel {
    private static final String TAG = "LocalFileViewModel";

    public AlbumViewModel(Application application) {
        super(application);
    }

    private String uid = " ";
    private String name = " ";

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 是否处于编辑状态
     */
    private MutableLiveData<Boolean> editMode;

    /**
     * Created with false, so observers see non-edit mode before any edit.
     */
    public MutableLiveData<Boolean> getEditMode() {
        if(editMode == null) {
            editMode = new MutableLiveData<>();
            editMode.setValue(false);
        }
        return editMode;
    }

    /**
     * 本地文件列表
     */
    private MutableLiveData<ArrayList<AlbumModel>> localFiles;

    public MutableLiveData<ArrayList<AlbumModel>> getLocalFiles() {
        if(localFiles == null) {
            localFiles = new MutableLiveData<>();
        }
        return localFiles;
    }

    /**
     * 加载相册
     */
    public void loadingAlbums() {
        // One AlbumModel is built per file and the list is sorted by name before publishing.
        // setValue here requires the callback to arrive on the main thread.
        RTFileUtils.getLoadFiles(RTFileUtils.getPhotosPath(getApplication(), getUid()),
        (files) -> {
            ArrayList<AlbumModel> models = new ArrayList<>();
            for(File file : files) {
                AlbumModel model = new AlbumModel(file);
                models.add(model);
            }
            Collections.sort(models);
            getLocalFiles().setValue(models);
        });
    }


    /**
     * 当前点击的文件
     */
    private MutableLiveData<AlbumModel> currentLocalFile;
    public MutableLiveData<AlbumModel> getCurrentLocalFile() {
        if(currentLocalFile == null) {
            currentLocalFile = new MutableLiveData<>();
        }
        return currentLocalFile;
    }

    /**
     * Matches by absolute path rather than object identity, so the item is found even after the
     * list is rebuilt. It returns 0 when nothing is current, no list is loaded or the file is
     * gone, which looks the same as the first item.
     */
    public int getCurrentPosition() {
        AlbumModel model = getCurrentLocalFile().getValue();
        ArrayList<AlbumModel> list = getLocalFiles().getValue();
        if(model == null || list == null) {
            return 0;
        }

        for(int i = 0; i < list.size(); i++) {
            if(list.get(i).getUrl().equals(model.getUrl())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Count of checked items, compared with the list size by btnCheckAll; it starts at 0.
     */
    private MutableLiveData<Integer> haveChosen;
    public MutableLiveData<Integer> getHaveChosen(){
        if(haveChosen == null) {
            haveChosen = new MutableLiveData<>();
            haveChosen.setValue(0);
        }
        return haveChosen;
    }

    /**
     * 点击编辑
     */
    public void btnEditMode(boolean value) {
        // Clearing every flag and the count on both entering and leaving edit mode means each
        // session starts with nothing checked. Setting the same list again notifies observers so
        // rows redraw.
        ArrayList<AlbumModel> files = getLocalFiles().getValue();
        if(files == null) {
            return;
        }
        for(int i = 0; i < files.size(); i++) {
            files.get(i).getIsChecked().setValue(false);
        }
        getHaveChosen().setValue(0);
        getEditMode().setValue(value);
        getLocalFiles().setValue(files);
    }

    /**
     * 删除文件
     */
    public void btnDelete() {
        ArrayList<AlbumModel> files = getLocalFiles().getValue();
        if(files==null || files.size()<=0) return;
        ArrayList<AlbumModel> remaining = new ArrayList<>(files);
        // Runs on a worker thread; the deleted files are dropped from a copy of the list that
        // observers hold. Results are therefore published with postValue, since setValue is not
        // allowed off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Removal below uses contains, which relies on equals. AlbumModel does not
                // override equals, so matching is by identity. This works because remaining was
                // copied from files and holds the same objects.
                ArrayList<AlbumModel> deleted = new ArrayList<>();
                for (int i=0;i<files.size();i++){
                    Log.d(TAG, "run: "+files.get(i).getUrl());
                    // Boolean.TRUE.equals treats a never-set (null) flag as unchecked.
                    if (Boolean.TRUE.equals(files.get(i).getIsChecked().getValue())){
                        Log.e(TAG, "run: "+files.get(i).getUrl() );
                        RTFileUtils.deleteFile(files.get(i).getFile());
                        deleted.add(files.get(i));
                    }
                }
                // Iterator.remove drops elements during the loop without a
                // ConcurrentModificationException.
                for (Iterator<AlbumModel> iterator = remaining.iterator(); iterator.hasNext(); ) {
                    AlbumModel model = iterator.next();
                    if (deleted.contains(model)) {
                        iterator.remove();
                    }
                }
                getEditMode().postValue(false);
                getHaveChosen().postValue(0);
                getLocalFiles().postValue(remaining);
            }
        }).start();
    }
    /**
     * 复制选中文件到公共相册目录
     */
    public void btnDownload(Context context){
        ArrayList<AlbumModel> files = getLocalFiles().getValue();
        if(files==null || files.size()<=0) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i=0;i<files.size();i++){
                    Log.d(TAG, "run: "+files.get(i).getUrl());
                    if (Boolean.TRUE.equals(files.get(i).getIsChecked().getValue())){
                        String url = files.get(i).getUrl();
                        // The name is everything after the last "/". For example, a checked
                        // ".../cam1_0930.mp4" is copied under "DCIM/" plus the package name as
                        // "cam1_0930.mp4" with type video/mp4.
                        String name = url.substring(url.lastIndexOf("/")+1);
                        String path = "DCIM/"+ P2PApp.getPackage();
                        // ".mp4" is copied as video/mp4 and ".avi" as video/x-msvideo. Every other
                        // selected file goes out as image/jpeg.
                        if (url.endsWith(".mp4")){
                            RTPrivateCopyToPublic.PrivateCopyToPublic(context,path,url,name,"video/mp4");
                        }else if (url.endsWith(".avi")){
                            RTPrivateCopyToPublic.PrivateCopyToPublic(context,path,url,name,"video/x-msvideo");
                        }else {
                            RTPrivateCopyToPublic.PrivateCopyToPublic(context,path,url,name,"image/jpeg");
                        }
                    }
                }
                getEditMode().postValue(false);
                getLocalFiles().postValue(files);
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context.getApplicationContext(), context.getApplicationContext().getResources().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    /**
     * 全选或取消全选
     */
    public void btnCheckAll(){
        ArrayList<AlbumModel> files = getLocalFiles().getValue();
        if(files==null || files.size()<=0) return;
        // Compares the chosen count with the list size. For example, with 3 of 5 checked, all five
        // get checked and the count becomes 5. Pressing again with 5 of 5 unchecks all and resets
        // the count to 0.
        if (getHaveChosen().getValue()!=files.size()){
            for (int i=0;i<files.size();i++){
                files.get(i).getIsChecked().setValue(true);
            }
            getHaveChosen().setValue(files.size());
        }else {
            for (int i=0;i<files.size();i++){
                files.get(i).getIsChecked().setValue(false);
            }
            getHaveChosen().setValue(0);
        }
        // Setting the same list again makes observers redraw the check marks.
        getLocalFiles().setValue(files);
    }
}
