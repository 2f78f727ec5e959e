/*
 * Binds the title text view of a PointTitleViewHolder by id, failing if it is absent or not a
 * TextView. unbind clears it once; a second call throws IllegalStateException.
 */
package com.pribebex.intermodal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.intermodal.R;

public class HomeMallPointAdapter$PointTitleViewHolder_ViewBinding implements Unbinder {
  private HomeMallPointAdapter.PointTitleViewHolder target;

  public HomeMallPointAdapter$PointTitleViewHolder_ViewBinding(
      HomeMallPointAdapter.PointTitleViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMallPointAdapter.PointTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
