/*
 * Fills HomeMallFragment2's nine view fields from the inflated layout, looking each up by id and
 * checking it against its declared type, and clears them again in unbind(). No listeners are
 * attached here; the fragment sets its own in initView after binding.
 */
package com.pribebex.intermodal.ui.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.intermodal.R;

public class HomeMallFragment2_ViewBinding implements Unbinder {
  private HomeMallFragment2 target;

  public HomeMallFragment2_ViewBinding(HomeMallFragment2 target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ConstraintLayout.class);
    target.pointList = Utils.findRequiredViewAsType(source, R.id.pointList, "field 'pointList'", RecyclerView.class);
    target.typeGroup = Utils.findRequiredViewAsType(source, R.id.type, "field 'typeGroup'", RadioGroup.class);
    target.priceGroup = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceGroup'", RadioGroup.class);
    target.priceNumber = Utils.findRequiredViewAsType(source, R.id.priceNumber, "field 'priceNumber'", TextView.class);
    // The four header views are bound as plain View, so any widget type in the layout is accepted.
    target.head_renwu = Utils.findRequiredView(source, R.id.head_renwu, "field 'head_renwu'");
    target.head_jifen = Utils.findRequiredView(source, R.id.head_jifen, "field 'head_jifen'");
    target.head_choujiang = Utils.findRequiredView(source, R.id.head_choujiang, "field 'head_choujiang'");
    target.head_qiandao = Utils.findRequiredView(source, R.id.head_qiandao, "field 'head_qiandao'");
  }

  @Override
  public void unbind() {
    HomeMallFragment2 target = this.target;
    // A second unbind() finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the destroyed layout.
    target.head = null;
    target.pointList = null;
    target.typeGroup = null;
    target.priceGroup = null;
    target.priceNumber = null;
    target.head_renwu = null;
    target.head_jifen = null;
    target.head_choujiang = null;
    target.head_qiandao = null;
  }
}
