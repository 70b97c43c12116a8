/*
 * Opens the local-files screen for one device. It reads the uid and display name from the
 * launching intent and gives them to the activity-scoped FileViewModel, which the screen's
 * fragments also fetch. It reloads the file list every time the activity starts.
 */
package com.oblanor.jxlcam.ui.localFiles;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseActivity;
import com.oblanor.jxlcam.ui.localFiles.file.FileViewModel;

public class FileFragmentActivity extends BaseActivity {

    private FileViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_file);
        String uid = getIntent().getStringExtra("uid");
        String name = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(uid)){
            finish();
        }
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(FileViewModel.class);
        mViewModel.setUid(uid);
        // An empty name falls back to the uid, so the view model always gets a display label.
        if (TextUtils.isEmpty(name)){
            mViewModel.setName(uid);
        }else {
            mViewModel.setName(name);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mViewModel.loadingPhotos();
    }
}
