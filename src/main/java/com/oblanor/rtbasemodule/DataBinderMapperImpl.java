package com.oblanor.rtbasemodule;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * Data-binding mapper of this module. Its layouts are all plain view-binding layouts, so it builds
 * no binding and knows no layout tag; it only names the module's BR ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * BR names, indexed by their id in BR.
     */
    private static final String[] BR_NAMES = {"_all", "adapter", "camera", "cameraLiveFunction",
        "click", "fileName", "fileTime", "localFile", "model", "name", "ptzVm", "recordDirectory",
        "requestViewModel", "ssid", "strength", "tfDirectory", "viewModel", "vm"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
