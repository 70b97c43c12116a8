/*
 * Builds the profile page: both view models are scoped to this fragment, and the request model is
 * passed to the display model so the two share one log-visibility LiveData. Feed ad callbacks add
 * or remove the ad view inside binding.feedAd, and the Click handlers send button taps to the
 * request model with the current context. onStart reloads the visibility flags and loads ads only
 * when at least one camera exists.
 */
package com.oblanor.jxlcam.ui.main.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ad.AdManage;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.MainMyFragmentBinding;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;
import com.oblanor.rtbasemodule.utils.LogUtils;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.unad.sdk.UNADFeedAdView;

public class MainMyFragment extends BaseFragment {

    private MainMyFragmentBinding binding = null;

    private UNADFeedAdView mUnadFeedAdView = null;
    private MainMyViewModel viewModel = null;
    private MainMyRequestViewModel requestViewModel = null;

    public MainMyFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request model is created first because init takes its LiveData.
        requestViewModel = new ViewModelProvider(this).get(MainMyRequestViewModel.class);
        viewModel = new ViewModelProvider(this).get(MainMyViewModel.class);
        viewModel.init(requestViewModel);


        // On success, the old ad view is destroyed and the container cleared before the new one is
        // added, so the container holds at most one ad.
        AdManage.getInstance().initFeedAd(getActivity(), "my", rsp -> {
            if (rsp.getSuccess()) {
                if (mUnadFeedAdView != null) {
                    mUnadFeedAdView.destroy();
                    binding.feedAd.removeAllViews();
                }
                UNADFeedAdView data = rsp.getData();

                if (data == null) {
                    return;
                }
                mUnadFeedAdView = data;
                LogUtils.d("MainMyFragment 信息流广告 添加");
                binding.feedAd.addView(mUnadFeedAdView);

            }
        }, rsp1 -> {
            // The removal callback destroys the ad and nulls the field, so a later load does not
            // destroy it twice.
            if (rsp1.getSuccess()) {
                LogUtils.d("MainMyFragment 信息流广告 删除 ");
                if (mUnadFeedAdView != null) {
                    mUnadFeedAdView.destroy();
                    binding.feedAd.removeAllViews();
                    mUnadFeedAdView = null;
                }
            }
        });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.main_my_fragment, container, false);
        // The lifecycle owner lets changes to the bound LiveData update the layout.
        binding.setLifecycleOwner(this);
        binding.setVm(viewModel);
        binding.setClick(new Click());
        return binding.getRoot();
    }

    /**
     * getContext returns null once the fragment is detached; each request method then returns
     * without opening anything.
     */
    public class Click {
        public void concealFunctionalOpen() {
            requestViewModel.concealFunctionalOpen(getContext());
        }

        public void btn_faq() {
            requestViewModel.btn_faq(getContext());
        }

        public void btn_privacy() {
            requestViewModel.btn_privacy(getContext());
        }

        public void btn_suggestion() {
            requestViewModel.btn_suggestion(getContext());
        }

        public void btn_personalization() {
            AdManage.getInstance().showPrivacyOptionsForm(getActivity());
        }

        public void btn_as_jxlcam() {
            requestViewModel.btn_as_jxlcam(getContext());
        }

        public void btn_app_log() {
            requestViewModel.btn_app_log(getContext());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both flags are read again on each start, so a choice made in the privacy form or the
        // dialog shows when the user comes back.
        if (getContext() != null) {
            viewModel.getIsShowPersonalization().setValue(AdManage.getInstance().isPrivacyOptionsRequired());
            requestViewModel.getIsShowLog().setValue(SharedPreferencesUtils.getConcealFunctional(getContext()));
        }

        // Ads load only when CameraManage holds at least one camera.
        if (CameraManage.getInstance().size() > 0) {
            AdManage.getInstance().loadInteractAd(getActivity(), "my");
            AdManage.getInstance().loadFeedAd("my");
        }
    }

}
