/*
 * Shows the "my" page. It binds a MyViewModel shared with the host activity and shows a
 * privacy-options button only when the ad manager requires one. It also hosts a feed ad in the
 * feedAd container. onCreate registers callbacks that swap in or remove feed ad views. onStart
 * asks the ad manager to load an interstitial ad and refresh the feed only when at least one
 * camera exists. Taps on the title bar count down in the view model, and after enough taps a
 * dialog stores the hidden-function setting and shows or hides the log button.
 */
package com.oblanor.jxlcam.ui.main.my;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ad.AdManage;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.base.RTBaseListener;
import com.oblanor.jxlcam.databinding.FragmentMyBinding;
import com.oblanor.jxlcam.utils.LogUtils;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.unad.sdk.UNADFeedAdView;

public class MyFragment extends BaseFragment<MyViewModel, FragmentMyBinding> {
    private UNADFeedAdView mUnadFeedAdView = null;

    @Override
    protected FragmentMyBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentMyBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
        // Every tap counts toward opening the hidden-function dialog.
        binding.titleBar.setOnClickListener(v -> {
            concealFunctionalOpen(getContext());
        });
        //广告
        if (AdManage.getInstance().isPrivacyOptionsRequired()) {
            binding.btnPersonalization.setVisibility(View.VISIBLE);
            binding.btnPersonalization.setOnClickListener(v -> {
                AdManage.getInstance().showPrivacyOptionsForm(getActivity());
            });
        } else {
            binding.btnPersonalization.setVisibility(View.GONE);
        }
        binding.setViewModel(mViewModel);

        return binding;
    }

    @Override
    protected MyViewModel initViewModel() {
        // The view model is scoped to the activity, so the same MyViewModel, including its tap
        // counter, survives re-creation of this fragment within that activity.
        return new ViewModelProvider(getActivity()).get(MyViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化拓展广告
        AdManage.getInstance().initFeedAd(getActivity(), "my", new RTBaseListener<UNADFeedAdView>() {
            @Override
            public void onNext(UNADFeedAdView unadFeedAdView) {
                if (mUnadFeedAdView != null) {
                    mUnadFeedAdView.destroy();
                    mBinding.feedAd.removeAllViews();
                }
                if (unadFeedAdView == null) {
                    return;
                }
                mUnadFeedAdView = unadFeedAdView;
                LogUtils.d("MyFragment 信息流广告 添加");
                mBinding.feedAd.addView(mUnadFeedAdView);
            }
        }, new RTBaseListener<UNADFeedAdView>() {
            @Override
            public void onNext(UNADFeedAdView unadFeedAdView) {
                LogUtils.d("MyFragment 信息流广告 删除 ");
                if (mUnadFeedAdView != null) {
                    mUnadFeedAdView.destroy();
                    mBinding.feedAd.removeAllViews();
                    mUnadFeedAdView = null;
                }
            }
        });


    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Ads load only while the camera manager holds at least one camera.
        if (CameraManage.getInstance().size() > 0) {
            AdManage.getInstance().loadInteractAd(getActivity(), "my");
            //更新信息流
            AdManage.getInstance().loadFeedAd("my");
        }
    }

    //隐藏功能
    public void concealFunctionalOpen(Context context) {
        // The dialog appears on the 31st tap, after which the counter in MyViewModel resets, so
        // each further dialog needs another 31 taps.
        if (mViewModel.checkConcealFunctional()) {
            new AlertDialog.Builder(context)
                    .setTitle(getString(R.string.test_func))
                    .setMessage(getString(R.string.test_func_info))
                    .setPositiveButton(context.getResources().getText(R.string.btn_ok), (dialog, id) -> {
                        dialog.dismiss();
                        SharedPreferencesUtils.setConcealFunctional(context, true);
                        mBinding.btnLog.setVisibility(View.VISIBLE);
                    })
                    .setNegativeButton(context.getResources().getText(R.string.btn_cancel), (dialog, id) -> {
                        dialog.dismiss();
                        SharedPreferencesUtils.setConcealFunctional(context, false);
                        mBinding.btnLog.setVisibility(View.GONE);
                    })
                    .setCancelable(false)
                    .show();
        }
    }
}
