/*
 * Builds a six-page pager and keeps a row of six tab labels in step with it. The tab buttons only
 * move the pager; the page-change listener then marks the matching label, so the label state
 * follows the pager whether the page changes by click or by swipe. The labels array sets both the
 * page count and the order that button indices refer to. Only the page at index 5 holds real
 * content.
 */
package com.pribebex.intermodal.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.base.BaseBackFragment;
import com.pribebex.intermodal.ui.view.HomeTopTtitleView;
import com.pribebex.intermodal.ui.view.TopLabelTextView;

/**
 * Game home: six tabs over game_pager. The 礼包 page is the gift list; the other pages are empty.
 */
public class HomeGameFragment extends BaseBackFragment {

    @BindView(R.id.btn_tuijian)
    RelativeLayout btnTuijian;
    @BindView(R.id.btn_server)
    RelativeLayout btnServer;
    @BindView(R.id.btn_racking)
    RelativeLayout btnRacking;
    @BindView(R.id.btn_zhekou)
    RelativeLayout btnZhekou;
    @BindView(R.id.btn_sreach)
    RelativeLayout btnSreach;
    @BindView(R.id.btn_down)
    RelativeLayout btnDown;
    @BindView(R.id.game_pager)
    ViewPager gamePager;
    @BindView(R.id.tv_tuijian)
    TopLabelTextView tvTuijian;
    @BindView(R.id.tv_server)
    TopLabelTextView tvServer;
    @BindView(R.id.tv_racking)
    TopLabelTextView tvRacking;
    @BindView(R.id.tv_zhekou)
    TopLabelTextView tvZhekou;
    @BindView(R.id.btn_classification)
    RelativeLayout btnClass;
    @BindView(R.id.tv_classification)
    TopLabelTextView tvClass;
    @BindView(R.id.btn_gift)
    RelativeLayout btnGift;
    @BindView(R.id.tv_gift)
    TopLabelTextView tvGift;
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.layout_child_search)
    RelativeLayout layoutChildSearch;
    @BindView(R.id.layout_title)
    HomeTopTtitleView layoutTitle;

    /**
     * Label order matches page index, from tuijian at 0 to gift at 5; it is filled after binding
     * because the bound fields are null before ButterKnife.bind.
     */
    private TopLabelTextView[] labels;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_game;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        labels = new TopLabelTextView[]{tvTuijian, tvServer, tvRacking, tvZhekou, tvClass, tvGift};
        // The pages are children of this fragment. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
        // the current page is resumed, so GiftFragment's onResume reload runs when its page
        // becomes current.
        gamePager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // A new fragment is made here only when the adapter has none stored for that
                // position.
                return position == 5 ? new GiftFragment() : new Fragment();
            }

            @Override
            public int getCount() {
                // Six pages, one per label.
                return labels.length;
            }
        });
        gamePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Both swipes and setCurrentItem calls that change the page arrive here.
                markLabel(position);
            }
        });
        // Setting the adapter does not fire onPageSelected for the first page, so page 0's label
        // is marked here.
        markLabel(0);
    }

    /**
     * Selects only the label at position and clears the rest; a position outside 0 to 5 clears all
     * six.
     */
    private void markLabel(int position) {
        for (int i = 0; i < labels.length; i++) {
            labels[i].setSelected(i == position);
        }
    }

    @OnClick({R.id.btn_tuijian, R.id.btn_server, R.id.btn_racking, R.id.btn_zhekou, R.id.btn_sreach,
            R.id.btn_down, R.id.btn_classification, R.id.btn_gift, R.id.layout_child_search})
    public void onViewClicked(View view) {
        // Each tab button maps to the pager index of its label in labels; the label itself is
        // marked by the page-change listener.
        switch (view.getId()) {
            case R.id.btn_tuijian:
                gamePager.setCurrentItem(0);
                break;
            case R.id.btn_server:
                gamePager.setCurrentItem(1);
                break;
            case R.id.btn_racking:
                gamePager.setCurrentItem(2);
                break;
            case R.id.btn_zhekou:
                gamePager.setCurrentItem(3);
                break;
            case R.id.btn_classification:
                gamePager.setCurrentItem(4);
                break;
            case R.id.btn_gift:
                gamePager.setCurrentItem(5);
                break;
        }
    }
}
