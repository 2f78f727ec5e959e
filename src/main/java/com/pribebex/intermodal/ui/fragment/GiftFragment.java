/*
 * Shows the gift list in an expandable list, reloading it from the server on every resume. The
 * adapter is built once in initView over the homeGiftBeans list. Each onResume first gives the
 * adapter the stored user's VIP level, then posts the list request; the response replaces the list
 * contents in place, notifies the adapter and expands every group.
 */
package com.pribebex.intermodal.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.adapter.HomeGiftAdapter;
import com.pribebex.intermodal.base.BaseBackFragment;
import com.pribebex.intermodal.bean.HomeGiftBean;
import com.pribebex.intermodal.bean.UserInfoBean;
import com.pribebex.intermodal.db.SQLiteDbHelper;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.McResponse;
import com.pribebex.intermodal.http.okgo.OkGo;
import com.pribebex.intermodal.http.okgo.model.Response;

import java.util.ArrayList;

/**
 * The 礼包 page: games with their gift bags, reloaded each time the page resumes.
 */
public class GiftFragment extends BaseBackFragment {

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place, never
     * replaced.
     */
    private final ArrayList<HomeGiftBean> homeGiftBeans = new ArrayList<>();
    private HomeGiftAdapter adapter;
    private ExpandableListView giftList;

    @Override
    protected int setContentView() {
        return R.layout.fm_gift;
    }

    @Override
    protected void initView(View view) {
        giftList = view.findViewById(R.id.gift_list);
        adapter = new HomeGiftAdapter(requireActivity(), homeGiftBeans);
        giftList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfoBean user = SQLiteDbHelper.getUser();
        // With no stored user, the level passed to the adapter is 0.
        adapter.setUserVIP(user == null ? 0 : user.getVip());
        OkGo.<McResponse<ArrayList<HomeGiftBean>>>post(HttpCom.GIFT_LIST).tag(this)
                .execute(new JsonCallback<McResponse<ArrayList<HomeGiftBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<HomeGiftBean>>> response) {
                        homeGiftBeans.clear();
                        homeGiftBeans.addAll(response.body().data);
                        adapter.notifyDataSetChanged();
                        // Groups are expanded after notifyDataSetChanged so the indices match the
                        // new data; one group per entry, all left open.
                        for (int i = 0; i < homeGiftBeans.size(); i++) {
                            giftList.expandGroup(i);
                        }
                    }
                });
    }
}
