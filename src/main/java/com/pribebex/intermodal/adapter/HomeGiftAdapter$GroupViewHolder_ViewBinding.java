/*
 * Binds the four views of a gift group row to a GroupViewHolder's fields and clears them again.
 * The constructor looks up each view by id in the source view and fails if one is missing or has
 * the wrong type. unbind nulls the stored target first, so it works once and a second call throws
 * IllegalStateException.
 */
package com.pribebex.intermodal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.ui.view.NiceImageView;

public class HomeGiftAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private HomeGiftAdapter.GroupViewHolder target;

  public HomeGiftAdapter$GroupViewHolder_ViewBinding(HomeGiftAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.imgGift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNameExt = Utils.findRequiredViewAsType(source, R.id.tv_name_ext, "field 'tvNameExt'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeGiftAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGift = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvNameExt = null;
  }
}
