/*
 * Shows the album for one device. It reads the device uid and display name from the launching
 * intent into AlbumViewModel. Files are reloaded each time the activity starts, so changes made
 * while it was in the background appear on return.
 */
package com.oblanor.jxlcam.ui.album;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseActivity;

public class AlbumActivity extends BaseActivity {

    private AlbumViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_activity);

        String uid = getIntent().getStringExtra("uid");
        String name = getIntent().getStringExtra("name");

        if(TextUtils.isEmpty(uid)) {
            finish();
        }

        mViewModel = new ViewModelProvider(this).get(AlbumViewModel.class);
        mViewModel.setUid(uid);

        // A missing name falls back to the uid as the title.
        if(TextUtils.isEmpty(name)) {
            mViewModel.setName(uid);
        }else {
            mViewModel.setName(name);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mViewModel.loadingAlbums();
    }
}
