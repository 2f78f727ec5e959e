/*
 * Wires AuthenticationActivity's views. The one-argument constructor binds against the window's
 * decor view. The other looks up each id and stores the view in the activity's field, and for the
 * back, check and two next buttons also keeps the view and attaches a click listener. unbind
 * reverses this by nulling the fields and detaching the four listeners, and may run only once.
 */
package com.pribebex.intermodal.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.intermodal.R;

/**
 * Butter Knife binding for AuthenticationActivity. The four clickable views call onViewClicked,
 * which tells them apart by id.
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null state is how a second unbind is detected and rejected.
   */
  private AuthenticationActivity target;

  /**
   * The four View fields keep the clickable views themselves, so unbind can still detach their
   * listeners after the activity's fields are cleared.
   */
  private View btnBackView;

  private View imgBtnCheckView;

  private View btn1NextView;

  private View btn2NextView;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // The decor view holds the whole content, so this works only after setContentView has put the
    // layout in place, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used where the view also gets a listener: the plain View
    // is kept, then cast to the field's type. A wrong type throws with the field name in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable, posted to the
    // main thread after each click, has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click method use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_btn_realname_check, "field 'imgBtnCheck' and method 'onViewClicked'");
    target.imgBtnCheck = Utils.castView(view, R.id.img_btn_realname_check, "field 'imgBtnCheck'", ImageView.class);
    imgBtnCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnAgreement = Utils.findRequiredViewAsType(source, R.id.btn_tv_agreement, "field 'btnAgreement'", TextView.class);
    target.btnYinsi = Utils.findRequiredViewAsType(source, R.id.btn_tv_yinsi, "field 'btnYinsi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_1_next, "field 'btn1Next' and method 'onViewClicked'");
    target.btn1Next = Utils.castView(view, R.id.btn_1_next, "field 'btn1Next'", TextView.class);
    btn1NextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img1IcoName = Utils.findRequiredViewAsType(source, R.id.img_1_ico_name, "field 'img1IcoName'", ImageView.class);
    target.edt1Name = Utils.findRequiredViewAsType(source, R.id.edt_1_name, "field 'edt1Name'", EditText.class);
    target.img1IcoIdcard = Utils.findRequiredViewAsType(source, R.id.img_1_ico_idcard, "field 'img1IcoIdcard'", ImageView.class);
    target.edt1Idcard = Utils.findRequiredViewAsType(source, R.id.edt_1_idcard, "field 'edt1Idcard'", EditText.class);
    target.tv2Name = Utils.findRequiredViewAsType(source, R.id.tv_2_name, "field 'tv2Name'", TextView.class);
    target.tv2Idcard = Utils.findRequiredViewAsType(source, R.id.tv_2_idcard, "field 'tv2Idcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_2_next, "field 'btn2Next' and method 'onViewClicked'");
    target.btn2Next = Utils.castView(view, R.id.btn_2_next, "field 'btn2Next'", TextView.class);
    btn2NextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.layout1 = null;
    target.layout2 = null;
    target.imgBtnCheck = null;
    target.btnAgreement = null;
    target.btnYinsi = null;
    target.btn1Next = null;
    target.img1IcoName = null;
    target.edt1Name = null;
    target.img1IcoIdcard = null;
    target.edt1Idcard = null;
    target.tv2Name = null;
    target.tv2Idcard = null;
    target.btn2Next = null;

    // Listeners are removed before the view references are dropped. Each of these View fields is
    // non-null here, because the constructor either set all four or threw.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    imgBtnCheckView.setOnClickListener(null);
    imgBtnCheckView = null;
    btn1NextView.setOnClickListener(null);
    btn1NextView = null;
    btn2NextView.setOnClickListener(null);
    btn2NextView = null;
  }
}
