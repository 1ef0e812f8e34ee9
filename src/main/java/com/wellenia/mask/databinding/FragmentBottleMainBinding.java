/*
 * Exposes the views of the fragment_bottle_main layout that carry ids, grouped as an action bar
 * with a back image and a text view, a LinearLayoutCompat block of text views with an edit text
 * and buttons, and two further buttons, as final typed fields. The static inflate and bind
 * overloads all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id, and the subclass that comes back fills the fields. Once the protected constructor
 * has set them, every field keeps pointing at the same view for the binding's life, so callers can
 * hold the binding and reach any view without findViewById.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public abstract class FragmentBottleMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnGainBottle;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnReply;

  @NonNull
  public final AppCompatButton btnThrowBottle;

  @NonNull
  public final AppCompatEditText etReply;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final LinearLayoutCompat llBottle;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvMyBottle;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvShield;

  /**
   * Parameters come in alphabetical field order, which is the order the subclass must use when
   * casting its slots; for example etReply is the sixth view argument even though it sits in slot
   * 7 of the subclass's array.
   */
  protected FragmentBottleMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatButton btnGainBottle, AppCompatButton btnNext,
      AppCompatButton btnReply, AppCompatButton btnThrowBottle, AppCompatEditText etReply,
      AppCompatImageView ivActionBarBack, LinearLayoutCompat llBottle, AppCompatTextView tvContent,
      AppCompatTextView tvMyBottle, AppCompatTextView tvNickname, AppCompatTextView tvReport,
      AppCompatTextView tvShield) {
    // _localFieldCount sizes the base class's observed-field tracking; the subclass passes 0
    // because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnGainBottle = btnGainBottle;
    this.btnNext = btnNext;
    this.btnReply = btnReply;
    this.btnThrowBottle = btnThrowBottle;
    this.etReply = etReply;
    this.ivActionBarBack = ivActionBarBack;
    this.llBottle = llBottle;
    this.tvContent = tvContent;
    this.tvMyBottle = tvMyBottle;
    this.tvNickname = tvNickname;
    this.tvReport = tvReport;
    this.tvShield = tvShield;
  }

  @NonNull
  public static FragmentBottleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), which may be null if none was installed, and
    // forwards the rest unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_bottle_main under root and wraps the tree; getRoot() on
    // the result is the inflated view whether or not it was attached.
    return ViewDataBinding.<FragmentBottleMainBinding>inflateInternal(inflater, R.layout.fragment_bottle_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottleMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the inflated root has no parent and no
    // parent-derived layout params; the caller attaches it.
    return ViewDataBinding.<FragmentBottleMainBinding>inflateInternal(inflater, R.layout.fragment_bottle_main, null, false, component);
  }

  public static FragmentBottleMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottleMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one; the view must have been inflated from
    // fragment_bottle_main for the cast to hold.
    return (FragmentBottleMainBinding)bind(component, view, R.layout.fragment_bottle_main);
  }
}
