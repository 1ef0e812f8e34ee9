/*
 * Gives typed access to the three views of R.layout.fragment_whisper_release: the content
 * EditText, the back arrow and the release text. The inflate and bind overloads without a
 * component add DataBindingUtil's default component and forward to the overloads that name this
 * layout id. All paths therefore meet in inflateInternal or ViewDataBinding.bind.
 * FragmentWhisperReleaseBindingImpl supplies the views through the protected constructor.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public abstract class FragmentWhisperReleaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatTextView tvRelease;

  /**
   * The fields are final and non-null, so each view must already exist in the inflated tree when a
   * subclass calls this.
   */
  protected FragmentWhisperReleaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etContent, AppCompatImageView ivActionBarBack,
      AppCompatTextView tvRelease) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivActionBarBack = ivActionBarBack;
    this.tvRelease = tvRelease;
  }

  @NonNull
  public static FragmentWhisperReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWhisperReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root before the binding returns. When it is
    // false, root is used only for layout parameters, if it is given.
    return ViewDataBinding.<FragmentWhisperReleaseBinding>inflateInternal(inflater, R.layout.fragment_whisper_release, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWhisperReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWhisperReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached, and its XML layout parameters are not applied
    // against a container.
    return ViewDataBinding.<FragmentWhisperReleaseBinding>inflateInternal(inflater, R.layout.fragment_whisper_release, null, false, component);
  }

  public static FragmentWhisperReleaseBinding bind(@NonNull View view) {
    // Use this on a view that was inflated elsewhere; nothing is inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWhisperReleaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWhisperReleaseBinding)bind(component, view, R.layout.fragment_whisper_release);
  }
}
