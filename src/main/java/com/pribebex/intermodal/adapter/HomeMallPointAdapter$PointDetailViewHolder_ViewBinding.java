/*
 * Binds the image and three text views of a goods row to a PointDetailViewHolder's fields, and
 * clears them again. The constructor finds each view by id in the source and fails if it is absent
 * or of another type. unbind nulls the target before clearing, so a second call throws
 * IllegalStateException.
 */
package com.pribebex.intermodal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.intermodal.R;

public class HomeMallPointAdapter$PointDetailViewHolder_ViewBinding implements Unbinder {
  private HomeMallPointAdapter.PointDetailViewHolder target;

  public HomeMallPointAdapter$PointDetailViewHolder_ViewBinding(
      HomeMallPointAdapter.PointDetailViewHolder target, View source) {
    this.target = target;

    target.goodImage = Utils.findRequiredViewAsType(source, R.id.goodImage, "field 'goodImage'", ImageView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.goodName, "field 'goodName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMallPointAdapter.PointDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodImage = null;
    target.goodName = null;
    target.price = null;
    target.number = null;
  }
}
