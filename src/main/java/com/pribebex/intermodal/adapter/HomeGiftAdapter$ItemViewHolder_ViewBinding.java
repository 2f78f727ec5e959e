/*
 * Looks up the four views of one gift-list row by id and stores them in the holder's fields, and
 * unbind clears those fields again. The constructor has to run on the row's inflated view before
 * the holder reads its fields, and unbind may run only once.
 */
package com.pribebex.intermodal.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.intermodal.R;

/**
 * Binds ItemViewHolder fields by id. findRequiredViewAsType throws if a view is missing from the
 * layout or has a different type.
 */
public class HomeGiftAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a second unbind is caught and
   * rejected.
   */
  private HomeGiftAdapter.ItemViewHolder target;

  public HomeGiftAdapter$ItemViewHolder_ViewBinding(HomeGiftAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnLingqu = Utils.findRequiredViewAsType(source, R.id.btn_lingqu, "field 'btnLingqu'", TextView.class);
    target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeGiftAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.btnLingqu = null;
    target.tvJieshao = null;
    target.layoutBottom = null;
  }
}
