/*
 * Shows a points-mall screen: a two-column grid of goods, the user's point balance and four header
 * shortcuts. The user filters the goods with a type radio group and a price radio group, and each
 * change shows a loading dialog and asks HomeMallViewModel for a list with the current type and
 * price strings. The LiveData observer rebuilds mData into titled sections, hands it to
 * HomeMallPointAdapter and dismisses the dialog. The list also reloads on lazy load, on resume and
 * on login. A back press sends the app to the home screen while a download service runs; otherwise
 * a second press within two seconds ends the process.
 */
package com.pribebex.intermodal.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.pribebex.intermodal.R;
import com.pribebex.intermodal.adapter.HomeMallPointAdapter;
import com.pribebex.intermodal.base.BaseBackFragment;
import com.pribebex.intermodal.bean.PointListBean;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.interfaces.LoginNotice;
import com.pribebex.intermodal.tools.BusManager;
import com.pribebex.intermodal.tools.MCUtils;
import com.pribebex.intermodal.ui.HomeMallViewModel;
import com.pribebex.intermodal.ui.activity.HomeMallDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeMallFragment2 extends BaseBackFragment implements LoginNotice, HomeMallPointAdapter.MallListener {


  @BindView(R.id.priceNumber) TextView priceNumber;
  @BindView(R.id.head_renwu) View head_renwu;
  @BindView(R.id.head_jifen) View head_jifen;
  @BindView(R.id.head_choujiang) View head_choujiang;
  @BindView(R.id.head_qiandao) View head_qiandao;
  @BindView(R.id.head) ConstraintLayout head;
  @BindView(R.id.pointList) RecyclerView pointList;
  @BindView(R.id.type) RadioGroup typeGroup;
  @BindView(R.id.price) RadioGroup priceGroup;

  private HomeMallPointAdapter adapter;

  private HomeMallViewModel viewModel;

  /**
   * Current filters, sent together on every list request; both start as "0" until a radio button
   * is checked.
   */
  private String type = "0";
  private String price = "0";

  /**
   * Time of the last back press that showed the exit toast. It starts at 0, so the first press
   * always counts as the first of a pair.
   */
  private long exitTime;

  /**
   * The same list is given to the adapter and read by the span lookup, so grid positions and
   * adapter positions match.
   */
  private List<HomeMallPointAdapter.ListBean> mData = new ArrayList<>();

  @Override
  protected void initView(View view) {
    adapter = new HomeMallPointAdapter();
    adapter.setMallListener(this);
    adapter.setHasStableIds(true);
    viewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(HomeMallViewModel.class);
    ButterKnife.bind(this, view);
    BarUtils.addMarginTopEqualStatusBarHeight(head);
    pointList.swapAdapter(adapter, true);
    GridLayoutManager manager = new GridLayoutManager(requireContext(), 2);
    // Title and empty rows span both columns, while goods take one. For example, 3 real goods and
    // no virtual ones give position 0 (title, width 2) and positions 1 to 3 (goods), laid out as a
    // header row, a row of two and a row of one.
    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        if (mData.get(position).getType() == HomeMallPointAdapter.ViewType.TITLE
            || mData.get(position).getType() == HomeMallPointAdapter.ViewType.EMPTY) {
          return 2;
        } else {
          return 1;
        }
      }
    });
    pointList.setLayoutManager(manager);
    pointList.setItemViewCacheSize(20);
    pointList.setHasFixedSize(true);
    typeGroup.setOnCheckedChangeListener((group, checkedId) -> {
      // An id not listed here leaves type at its previous value, but the list is still reloaded.
      switch (checkedId) {
        case R.id.type0:
          type = "0";
          break;
        case R.id.type1:
          type = "1";
          break;
        case R.id.type2:
          type = "2";
          break;
      }
      MCUtils.ShowLoadDialog(requireActivity());
      viewModel.getPointList(type, price);
    });
    priceGroup.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.price0:
          price = "0";
          break;
        // The price filter is sent exactly as the string written here; the last bucket is an
        // open-ended label rather than a range.
        case R.id.price100:
          price = "0-100";
          break;
        case R.id.price500:
          price = "101-500";
          break;
        case R.id.price2000:
          price = "500-2000";
          break;
        case R.id.price5000:
          price = "2001-5000";
          break;
        case R.id.price5000_:
          price = "5000以上";
          break;
      }
      MCUtils.ShowLoadDialog(requireActivity());
      viewModel.getPointList(type, price);
    });
    viewModel.getPointListLiveData().observe(getViewLifecycleOwner(), dto -> {
      priceNumber.setText("" + dto.getPoint());
      // Rebuilds from scratch on every result: a title and items for real goods, then a title and
      // items for virtual goods, skipping any empty section. With 0 real and 2 virtual goods,
      // mData becomes title, item, item.
      mData.clear();
      if (dto.getReally() != null && !dto.getReally().isEmpty()) {
        mData.add(new HomeMallPointAdapter.ListBean(HomeMallPointAdapter.ViewType.TITLE, "实物商品"));
        for (PointListBean.DTO really : dto.getReally()) {
          mData.add(new HomeMallPointAdapter.ListBean(HomeMallPointAdapter.ViewType.ITEM, really));
        }
      }
      if (dto.getVirtual() != null && !dto.getVirtual().isEmpty()) {
        mData.add(new HomeMallPointAdapter.ListBean(HomeMallPointAdapter.ViewType.TITLE, "虚拟商品"));
        for (PointListBean.DTO virtual : dto.getVirtual()) {
          mData.add(new HomeMallPointAdapter.ListBean(HomeMallPointAdapter.ViewType.ITEM, virtual));
        }
      }
      // A single full-width EMPTY row is added only when both sections are null or empty, so the
      // grid is never left blank.
      if ((dto.getReally() == null || dto.getReally().isEmpty())
          && (dto.getVirtual() == null || dto.getVirtual().isEmpty())) {
        mData.add(new HomeMallPointAdapter.ListBean(HomeMallPointAdapter.ViewType.EMPTY, null));
      }
      adapter.setData(mData);
      // Dismissed here for every result, including refreshes that started without showing the
      // dialog.
      MCUtils.DissLoadDialog();
    });
    head_renwu.setOnClickListener(v -> {
      // Each shortcut passes a different HttpCom mall address to MCUtils.getAuthCode.
      MCUtils.getAuthCode(getActivity(), HttpCom.MALL_TASK_URL);
    });
    head_jifen.setOnClickListener(v -> {
      MCUtils.getAuthCode(getActivity(), HttpCom.MALL_integral_URL);
    });
    head_choujiang.setOnClickListener(v -> {
      MCUtils.getAuthCode(getActivity(), HttpCom.MALL_award_URL);
    });
    head_qiandao.setOnClickListener(v -> {
      MCUtils.getAuthCode(getActivity(), HttpCom.MALL_signin_URL);
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads with the current type and price, which the radio groups still show.
    viewModel.getPointList(type, price);
  }

  @Override
  protected void lazyLoad() {
    // Registers this fragment with BusManager on lazy load, before the first list request.
    BusManager.getInstance().addBus(this);
    MCUtils.ShowLoadDialog(requireActivity());
    viewModel.getPointList(type, price);
  }

  @Override
  public void LoginNotice() {
    // After login the list is reloaded, and the observer sets the balance text from the new
    // result's point value.
    viewModel.getPointList(type, price);
  }

  @Override
  public void LogOutNotice() {
    // On logout only the balance text is reset; the goods list stays as it was.
    priceNumber.setText("0");
  }

  @Override
  public boolean onBackPressed() {
    // While this package's download service runs, back moves the app to the home screen instead of
    // exiting, and returning true marks the press as handled.
    if (MCUtils.isServiceRunning(getActivity().getPackageName() + ".service.DownLoadService", getActivity())) {
      MCUtils.TS("后台下载游戏中...");
      Intent intent = new Intent(Intent.ACTION_MAIN);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addCategory(Intent.CATEGORY_HOME);
      startActivity(intent);
      return true;
    } else if (MCUtils.isServiceRunning(getActivity().getPackageName() + ".service.UpDataAppService", getActivity())) {
      MCUtils.TS("后台下载更新中...");
      Intent intent = new Intent(Intent.ACTION_MAIN);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addCategory(Intent.CATEGORY_HOME);
      startActivity(intent);
      return true;
    } else {
      // Exit takes a double press. A first press at t=10000 ms with exitTime 0 shows the toast and
      // stores 10000; a second press at 11500 ms is within 2000 ms and kills the process.
      if (System.currentTimeMillis() - exitTime > 2000) {
        MCUtils.TS("再按一次退出应用");
        exitTime = System.currentTimeMillis();
        return true;
      } else {
        android.os.Process.killProcess(android.os.Process.myPid());
      }
    }
    return super.onBackPressed();
  }

  @Override
  public void itemOnclick(String goodID) {
    Intent intent = new Intent(requireContext(), HomeMallDetailActivity.class);
    // The detail screen receives the goods id under the "good_id" extra.
    intent.putExtra("good_id", goodID);
    startActivity(intent);
  }

  @Override
  protected int setContentView() {
    return R.layout.fm_home_seal2;
  }


}
