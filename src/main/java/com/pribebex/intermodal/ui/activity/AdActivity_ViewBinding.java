/*
 * Connects AdActivity's fields to its layout: finds img and btn_jump in the source view and routes
 * img clicks to onViewClicked, while unbind drops these references and the listener.
 */
package com.pribebex.intermodal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.intermodal.R;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  private View imgView;

  public AdActivity_ViewBinding(AdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdActivity_ViewBinding(final AdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.btnJump = Utils.findRequiredViewAsType(source, R.id.btn_jump, "field 'btnJump'", TextView.class);
  }

  @Override
  public void unbind() {
    AdActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.btnJump = null;

    imgView.setOnClickListener(null);
    imgView = null;
  }
}
