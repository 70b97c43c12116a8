/*
 * Declares the abstract binding for the record-directory fragment layout. It exposes the layout's
 * child views as public final fields and holds the view model in a bindable field. Static
 * factories either inflate the layout resource or attach to a root that is already inflated. Every
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the overload that takes one, which hands the work to ViewDataBinding. The concrete subclass
 * fills the view fields through the protected constructor and implements setViewModel.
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

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.tfReplay.directory.CameraTFPlaybackDirectoryViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

@SuppressWarnings("all")
public abstract class FragmentCameraTfRecordDirectoryBinding extends ViewDataBinding {

	
	

	/**
	 * Assigned once in the constructor from the views the subclass has mapped, and final
	 * afterwards.
	 */
	public final RecyclerView directoryRecyclerview;
	public final LinearLayoutCompat feedAd;
	/**
	 * The data binding library tracks this as an observable property; the subclass's setViewModel
	 * writes it and fires the property-change notice.
	 */
	@Bindable
	protected CameraTFPlaybackDirectoryViewModel mViewModel;

	public abstract void setViewModel(@Nullable CameraTFPlaybackDirectoryViewModel viewModel);
	public final RecyclerView recyclerView;
	public final TitleBarView titleBar;

	/**
	 * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the subclass
	 * passes the number of LiveData values it watches.
	 */
	protected FragmentCameraTfRecordDirectoryBinding(Object _bindingComponent, View _root,
		int _localFieldCount, RecyclerView directoryRecyclerview,
		LinearLayoutCompat feedAd, RecyclerView recyclerView, TitleBarView titleBar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.directoryRecyclerview = directoryRecyclerview;
		this.feedAd = feedAd;
		this.recyclerView = recyclerView;
		this.titleBar = titleBar;
	}

	@Nullable
	public CameraTFPlaybackDirectoryViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static FragmentCameraTfRecordDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
		// With only an inflater, the call goes through the component overload, which inflates with
		// no parent and does not attach.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentCameraTfRecordDirectoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentCameraTfRecordDirectoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates R.layout.fragment_camera_tf_record_directory and returns its
		// binding; when attachToRoot is true the new view is added to root.
		return ViewDataBinding.<FragmentCameraTfRecordDirectoryBinding>inflateInternal(inflater, R.layout.fragment_camera_tf_record_directory, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static FragmentCameraTfRecordDirectoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<FragmentCameraTfRecordDirectoryBinding>inflateInternal(inflater, R.layout.fragment_camera_tf_record_directory, null, false, component);
	}

	public static FragmentCameraTfRecordDirectoryBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Binds an inflated view of this layout using the given binding component.
	 * @param view The root view of the inflated layout
	 * @param component The binding component
	 * @return The binding for the view
	 */
	@Deprecated
	public static FragmentCameraTfRecordDirectoryBinding bind(@NonNull View view,
		@Nullable Object component) {
		// Looks up or creates the binding for this layout's resource id on the given root and
		// casts it to this type.
		return (FragmentCameraTfRecordDirectoryBinding)bind(component, view, R.layout.fragment_camera_tf_record_directory);
	}
}
