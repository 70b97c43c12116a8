/*
 * Declares the abstract binding for the personalization fragment layout. It has no bindable
 * variables and only exposes three child views as public final fields. The inflate and bind
 * overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the overloads that take one. Those overloads call ViewDataBinding to inflate
 * R.layout.fragment_personalization or to bind to a root that is already inflated.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

@SuppressWarnings("all")
public abstract class FragmentPersonalizationBinding extends ViewDataBinding {

	
	

	/**
	 * Filled once by the constructor from the views the subclass has mapped; fixed after that.
	 */
	public final TextView sssss;
	public final SwitchCompat switchCompat;
	public final TitleBarView titleBar;

	/**
	 * _localFieldCount sets how many observable slots the base class reserves; the subclass passes
	 * zero.
	 */
	protected FragmentPersonalizationBinding(Object _bindingComponent, View _root,
		int _localFieldCount, TextView sssss, SwitchCompat switchCompat,
		TitleBarView titleBar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.sssss = sssss;
		this.switchCompat = switchCompat;
		this.titleBar = titleBar;
	}

	@NonNull
	public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
		// Goes through the component overload, so the layout is inflated without a parent and is
		// not attached.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// With attachToRoot true the inflated layout is added to root; with false, root only
		// supplies layout parameters.
		return ViewDataBinding.<FragmentPersonalizationBinding>inflateInternal(inflater, R.layout.fragment_personalization, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<FragmentPersonalizationBinding>inflateInternal(inflater, R.layout.fragment_personalization, null, false, component);
	}

	public static FragmentPersonalizationBinding bind(@NonNull View view) {
		// The view must be the root of an inflated fragment_personalization layout, because lookup
		// uses that resource id.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Binds an inflated view of this layout using the given binding component.
	 * @param view The root view of the inflated layout
	 * @param component The binding component
	 * @return The binding for the view
	 */
	@Deprecated
	public static FragmentPersonalizationBinding bind(@NonNull View view,
		@Nullable Object component) {
		// Reuses a binding already stored on the view if there is one, otherwise creates it, and
		// casts the result to this type.
		return (FragmentPersonalizationBinding)bind(component, view, R.layout.fragment_personalization);
	}
}
