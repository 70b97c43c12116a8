/*
 * Runs the suggestion message screen. The first onStart fills the adapter from a JSON array kept
 * in shared preferences, the send button appends typed messages stamped with the current time, and
 * onDestroyView writes the adapter's whole list back as JSON. The adapter is created in onCreate,
 * so it outlives each view, and its list carries over when the view is rebuilt.
 */
package com.oblanor.jxlcam.ui.my.suggestion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.FragmentSuggestionBinding;
import com.oblanor.jxlcam.utils.RTTimeUtils;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SuggestionFragment extends BaseFragment {

    private SuggestionViewModel viewModel = null;
    private SuggestionAdater adater;
    /**
     * Set on the first onStart, so later starts keep the adapter's in-memory list rather than
     * reading storage again.
     */
    private boolean loaded = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SuggestionViewModel.class);
        adater = new SuggestionAdater(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSuggestionBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_suggestion, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.titleBar.setLeftOnClickListener(view -> { finish(); });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adater);
        binding.btnSend.setOnClickListener(view -> {
            String msg = binding.sendMsg.getText().toString();
            // Blank input sends nothing and leaves the field as it is.
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            adater.addData(new Suggestion(msg, RTTimeUtils.getPTZByTime(System.currentTimeMillis())));
            binding.sendMsg.setText("");
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (loaded) {
            return;
        }
        loaded = true;
        List<Suggestion> datas = new ArrayList<>();
        if (getContext() != null) {
            String json = SharedPreferencesUtils.getSuggestion(getContext());
            if (!TextUtils.isEmpty(json)) {
                // Each array element is read as a string and handed to the Suggestion(String)
                // constructor. A malformed array stops the loop but keeps the entries read before
                // the error.
                try {
                    JSONArray jsonArray = new JSONArray(json);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String jsonData = jsonArray.getString(i);
                        datas.add(new Suggestion(jsonData));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // This runs even when nothing was stored, so the adapter always receives a list, which may
        // be empty.
        adater.onRefreshData(datas);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JSONArray array = new JSONArray();
        // Every Suggestion is serialised with pack(), and the resulting array replaces the stored
        // value. The stored list therefore matches exactly what the adapter holds when the view is
        // torn down.
        List<Suggestion> datas = adater.mDataList;
        for (Suggestion data : datas) {
            array.put(data.pack());
        }
        if (getContext() != null) {
            SharedPreferencesUtils.setSuggestion(getContext(), array.toString());
        }
    }
}
