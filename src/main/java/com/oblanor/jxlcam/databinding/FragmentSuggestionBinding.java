/*
 * Binds the suggestion screen's layout to typed view references and a SuggestionViewModel
 * variable. Every inflate and bind overload ends in the data binding library with the
 * fragment_suggestion layout id, and the library returns the concrete subclass, which fills the
 * four view fields through the protected constructor. Callers get the binding from inflate or
 * bind, then pass the view model to setViewModel; getViewModel returns whatever was last stored.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.my.suggestion.SuggestionViewModel;
import com.oblanor.rtbasemodule.customizeviews.TitleBarView;

public abstract class FragmentSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText sendMsg;

  @NonNull
  public final TitleBarView titleBar;

  @Bindable
  protected SuggestionViewModel mViewModel;

  /**
   * Called by subclasses with views already found in the inflated tree; the references are final,
   * so they stay fixed for the binding's life.
   */
  protected FragmentSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, RecyclerView recyclerView, EditText sendMsg, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.recyclerView = recyclerView;
    this.sendMsg = sendMsg;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable SuggestionViewModel viewModel);

  @Nullable
  public SuggestionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the library's default component; root supplies layout parameters and, when
   * attachToRoot is true, becomes the parent.
   */
  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSuggestionBinding>inflateInternal(inflater, R.layout.fragment_suggestion, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSuggestionBinding>inflateInternal(inflater, R.layout.fragment_suggestion, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_suggestion, passing the layout id so the library
   * can pick this layout's binding.
   */
  public static FragmentSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSuggestionBinding)bind(component, view, R.layout.fragment_suggestion);
  }
}
