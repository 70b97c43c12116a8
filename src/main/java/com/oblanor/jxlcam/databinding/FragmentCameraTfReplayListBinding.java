/*
 * Declares the abstract binding for the TF replay list fragment layout. It exposes the calendar,
 * list, refresh and title views as public final fields and keeps the view model in a bindable
 * field. Each factory without a component argument fetches DataBindingUtil's default component and
 * forwards to the overload that takes one. That overload calls ViewDataBinding to inflate
 * R.layout.fragment_camera_tf_replay_list or to bind to an existing root. The concrete subclass
 * supplies the views through the protected constructor and implements setViewModel.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.tfReplay.list.CameraTFPlaybackListViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public abstract class FragmentCameraTfReplayListBinding extends ViewDataBinding {

	
	

	/**
	 * These are filled once by the constructor from the subclass's mapped views and cannot be
	 * reassigned.
	 */
	public final LinearLayoutCompat calendarLayout;
	public final CalendarView calendarView;
	public final RecyclerView recyclerView;
	public final SmartRefreshLayout swipeRefreshLayout;
	/**
	 * Tracked as an observable property by the data binding library; the subclass's setViewModel
	 * stores the model here and fires the change notice.
	 */
	@Bindable
	protected CameraTFPlaybackListViewModel mViewModel;

	public abstract void setViewModel(@Nullable CameraTFPlaybackListViewModel viewModel);
	public final TitleBarView titleBar;

	/**
	 * _localFieldCount is the number of observable slots the base class reserves; the subclass
	 * passes one slot per watched LiveData.
	 */
	protected FragmentCameraTfReplayListBinding(Object _bindingComponent, View _root,
		int _localFieldCount, LinearLayoutCompat calendarLayout, CalendarView calendarView,
		RecyclerView recyclerView, SmartRefreshLayout swipeRefreshLayout,
		TitleBarView titleBar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.calendarLayout = calendarLayout;
		this.calendarView = calendarView;
		this.recyclerView = recyclerView;
		this.swipeRefreshLayout = swipeRefreshLayout;
		this.titleBar = titleBar;
	}

	@Nullable
	public CameraTFPlaybackListViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static FragmentCameraTfReplayListBinding inflate(@NonNull LayoutInflater inflater) {
		// Forwards to the component overload, which inflates with no parent and does not attach.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentCameraTfReplayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentCameraTfReplayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// When attachToRoot is false, root only supplies layout parameters and the returned
		// binding's root is left detached.
		return ViewDataBinding.<FragmentCameraTfReplayListBinding>inflateInternal(inflater, R.layout.fragment_camera_tf_replay_list, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static FragmentCameraTfReplayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<FragmentCameraTfReplayListBinding>inflateInternal(inflater, R.layout.fragment_camera_tf_replay_list, null, false, component);
	}

	public static FragmentCameraTfReplayListBinding bind(@NonNull View view) {
		// The view must be the root of an inflated fragment_camera_tf_replay_list layout, because
		// lookup is by that resource id.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Binds an inflated view of this layout using the given binding component.
	 * @param view The root view of the inflated layout
	 * @param component The binding component
	 * @return The binding for the view
	 */
	@Deprecated
	public static FragmentCameraTfReplayListBinding bind(@NonNull View view,
		@Nullable Object component) {
		// Returns the binding already stored on the view or creates one, then casts it to this
		// type.
		return (FragmentCameraTfReplayListBinding)bind(component, view, R.layout.fragment_camera_tf_replay_list);
	}
}
