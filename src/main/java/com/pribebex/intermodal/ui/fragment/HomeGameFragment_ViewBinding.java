/*
 * Wires HomeGameFragment to its layout. The constructor looks up each required view in source by
 * id and stores it in the fragment's fields. Nine of those views also get a debounced click
 * listener that forwards to the fragment's single onViewClicked(View), and this object keeps them
 * in private fields so unbind() can detach the listeners later. The constructor needs the
 * fragment's view tree to exist, and unbind() may run only once; after it, the fragment's view
 * fields and this object's references are all null.
 */
package com.pribebex.intermodal.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.ui.view.HomeTopTtitleView;
import com.pribebex.intermodal.ui.view.TopLabelTextView;

public class HomeGameFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind() sets it to null, which is how a second unbind() is
   * detected.
   */
  private HomeGameFragment target;

  /**
   * Each of these nine fields keeps the exact View that received a click listener. unbind() needs
   * that object to pass null to setOnClickListener, because by then the fragment's own field for
   * it has already been cleared.
   */
  private View btnTuijianView;

  private View btnServerView;

  private View btnRackingView;

  private View btnZhekouView;

  private View btnSreachView;

  private View btnDownView;

  private View btnClassView;

  private View btnGiftView;

  private View layoutChildSearchView;

  public HomeGameFragment_ViewBinding(final HomeGameFragment target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method if the layout has no view with this id, so a
    // removed or renamed id shows up at bind time rather than as a later null. The same
    // lookup-then-cast pattern repeats for each clickable view below.
    view = Utils.findRequiredView(source, R.id.btn_tuijian, "field 'btnTuijian' and method 'onViewClicked'");
    // castView checks that the view is a RelativeLayout; any other widget type under this id makes
    // binding fail here.
    target.btnTuijian = Utils.castView(view, R.id.btn_tuijian, "field 'btnTuijian'", RelativeLayout.class);
    btnTuijianView = view;
    // Every click listener calls the same onViewClicked, so the fragment must tell the buttons
    // apart by the id of the view passed in. The debouncing base class drops a repeat click that
    // arrives before the previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_server, "field 'btnServer' and method 'onViewClicked'");
    target.btnServer = Utils.castView(view, R.id.btn_server, "field 'btnServer'", RelativeLayout.class);
    btnServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_racking, "field 'btnRacking' and method 'onViewClicked'");
    target.btnRacking = Utils.castView(view, R.id.btn_racking, "field 'btnRacking'", RelativeLayout.class);
    btnRackingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhekou, "field 'btnZhekou' and method 'onViewClicked'");
    target.btnZhekou = Utils.castView(view, R.id.btn_zhekou, "field 'btnZhekou'", RelativeLayout.class);
    btnZhekouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sreach, "field 'btnSreach' and method 'onViewClicked'");
    target.btnSreach = Utils.castView(view, R.id.btn_sreach, "field 'btnSreach'", RelativeLayout.class);
    btnSreachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
    target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", RelativeLayout.class);
    btnDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need only a field and no listener are fetched and type-checked in one call. They
    // are not kept here, since unbind() only has to null them on the fragment.
    target.gamePager = Utils.findRequiredViewAsType(source, R.id.game_pager, "field 'gamePager'", ViewPager.class);
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TopLabelTextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TopLabelTextView.class);
    target.tvRacking = Utils.findRequiredViewAsType(source, R.id.tv_racking, "field 'tvRacking'", TopLabelTextView.class);
    target.tvZhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", TopLabelTextView.class);
    // The field is named btnClass but the layout id is btn_classification. Renaming either means
    // updating the id in both this lookup and the castView call.
    view = Utils.findRequiredView(source, R.id.btn_classification, "field 'btnClass' and method 'onViewClicked'");
    target.btnClass = Utils.castView(view, R.id.btn_classification, "field 'btnClass'", RelativeLayout.class);
    btnClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tvClass'", TopLabelTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", RelativeLayout.class);
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TopLabelTextView.class);
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_child_search, "field 'layoutChildSearch' and method 'onViewClicked'");
    target.layoutChildSearch = Utils.castView(view, R.id.layout_child_search, "field 'layoutChildSearch'", RelativeLayout.class);
    layoutChildSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutTitle must be a HomeTopTtitleView in the layout, or the type check fails.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", HomeTopTtitleView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the guard below throws
    // IllegalStateException on any second call instead of dereferencing null.
    HomeGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eighteen view fields of the fragment so it holds no views from the destroyed
    // layout.
    target.btnTuijian = null;
    target.btnServer = null;
    target.btnRacking = null;
    target.btnZhekou = null;
    target.btnSreach = null;
    target.btnDown = null;
    target.gamePager = null;
    target.tvTuijian = null;
    target.tvServer = null;
    target.tvRacking = null;
    target.tvZhekou = null;
    target.btnClass = null;
    target.tvClass = null;
    target.btnGift = null;
    target.tvGift = null;
    target.imgLine = null;
    target.layoutChildSearch = null;
    target.layoutTitle = null;

    // Setting each listener to null drops the view's reference to the anonymous listener, which
    // holds the fragment. The field is then cleared as well.
    btnTuijianView.setOnClickListener(null);
    btnTuijianView = null;
    btnServerView.setOnClickListener(null);
    btnServerView = null;
    btnRackingView.setOnClickListener(null);
    btnRackingView = null;
    btnZhekouView.setOnClickListener(null);
    btnZhekouView = null;
    btnSreachView.setOnClickListener(null);
    btnSreachView = null;
    btnDownView.setOnClickListener(null);
    btnDownView = null;
    btnClassView.setOnClickListener(null);
    btnClassView = null;
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
    layoutChildSearchView.setOnClickListener(null);
    layoutChildSearchView = null;
  }
}
