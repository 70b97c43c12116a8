package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

/**
 * Data binding base for R.layout.suggestion_msg_item. SuggestionMsgItemBindingImpl supplies the
 * views and the binding passes.
 */
public abstract class SuggestionMsgItemBinding extends ViewDataBinding {
	@NonNull
	public final TextView msg;

	@NonNull
	public final TextView time;

	/**
	 * _localFieldCount is how many observable fields the subclass tracks. The implementation
	 * passes 0.
	 */
	protected SuggestionMsgItemBinding(@Nullable Object _bindingComponent, View _root,
			int _localFieldCount
			, TextView msg
			, TextView time
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.msg = msg;
		this.time = time;
	}

	@NonNull
	public static SuggestionMsgItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component set through DataBindingUtil, which may be null.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 *
	 * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.suggestion_msg_item, viewGroup, attachToRoot, component)
	 */
	@Deprecated
	@NonNull
	public static SuggestionMsgItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<SuggestionMsgItemBinding>inflateInternal(inflater, R.layout.suggestion_msg_item, root, attachToRoot, component);
	}

	@NonNull
	public static SuggestionMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
		// Same default component, with no parent and no attaching.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 *
	 * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.suggestion_msg_item, null, false, component)
	 */
	@Deprecated
	@NonNull
	public static SuggestionMsgItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.<SuggestionMsgItemBinding>inflateInternal(inflater, R.layout.suggestion_msg_item, null, false, component);
	}

	public static SuggestionMsgItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 *
	 * @deprecated Use DataBindingUtil.bind(view, component)
	 */
	@Deprecated
	public static SuggestionMsgItemBinding bind(@NonNull View view, @Nullable Object component) {
		// Looks up the binding for this layout id. The cast assumes the view was inflated from
		// R.layout.suggestion_msg_item.
		return (SuggestionMsgItemBinding)bind(component, view, R.layout.suggestion_msg_item);
	}
}
