/*
 * Feeds an ExpandableListView whose groups show an icon, two names and a count of their gift
 * packs, and whose children are those packs. Each row reuses the view holder stored in its tag. A
 * child's button look and click depend on three things: whether SQLiteDbHelper holds a user, the
 * level set through setUserVIP, and the pack's geted flag. Claiming posts the gift id, shows the
 * returned code in a dialog, then updates the pack in memory and calls notifyDataSetChanged so it
 * rebinds in the copy state. Tapping the rest of a child row opens GiftDetActivity with the gift
 * id.
 */
package com.pribebex.intermodal.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pribebex.intermodal.R;
import com.pribebex.intermodal.bean.GiftReceiveBean;
import com.pribebex.intermodal.bean.HomeGiftBean;
import com.pribebex.intermodal.db.SQLiteDbHelper;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.McResponse;
import com.pribebex.intermodal.http.okgo.OkGo;
import com.pribebex.intermodal.http.okgo.model.Response;
import com.pribebex.intermodal.http.okgo.request.PostRequest;
import com.pribebex.intermodal.model.quicklogin.CHLLoginManager;
import com.pribebex.intermodal.tools.GlideUtils;
import com.pribebex.intermodal.tools.MCLog;
import com.pribebex.intermodal.tools.MCUtils;
import com.pribebex.intermodal.ui.activity.GiftDetActivity;
import com.pribebex.intermodal.ui.dialog.ReceiveGiftsDialog;
import com.pribebex.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;

public class HomeGiftAdapter extends BaseExpandableListAdapter {
    /**
     * The constructor replaces this empty list with the caller's list. The adapter reads that same
     * list, so the caller's edits show after notifyDataSetChanged.
     */
    private ArrayList<HomeGiftBean> homeGiftBeans = new ArrayList<>();
    private final FragmentActivity context;
    private ItemViewHolder itemViewHolder;
    /**
     * Stays 0 until setUserVIP is called. It is compared with each pack's vip level both when
     * binding and when the button is clicked.
     */
    private int userVIP;

    public HomeGiftAdapter(FragmentActivity context,ArrayList<HomeGiftBean> homeGiftBeans) {
        super();
        this.context = context;
        this.homeGiftBeans = homeGiftBeans;
    }

    public void setUserVIP(int userVIP) {
        this.userVIP = userVIP;
    }

    @Override
    public int getGroupCount() {
        if(homeGiftBeans.size()>0){
            return homeGiftBeans.size();
        }else{
            return 0;
        }
    }

    @Override
    public int getChildrenCount(int i) {
        // A null group entry counts as zero children.
        HomeGiftBean homeGiftBean = homeGiftBeans.get(i);
        if(homeGiftBean !=null && homeGiftBean.getGblist().size()>0){
            return homeGiftBean.getGblist().size();
        }else{
            return 0;
        }
    }

    /**
     * Groups and children are not returned by these lookups and all ids are 0. hasStableIds is
     * false, so the list does not rely on the ids.
     */
    @Override
    public Object getGroup(int i) {
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        return null;
    }

    @Override
    public long getGroupId(int i) {
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A recycled row already carries its holder in the tag. It is set here and also in the
        // GroupViewHolder constructor.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gift_group,null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        }else{
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        HomeGiftBean homeGiftBean = homeGiftBeans.get(groupPosition);
        Glide.with(MCUtils.con).load(homeGiftBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(groupViewHolder.imgGift);
        groupViewHolder.tvName.setText(homeGiftBean.getGame_name());
        groupViewHolder.tvNameExt.setText(homeGiftBean.getGame_name_ext());
        // Shows the number of packs in the group, so a game with 3 packs shows "3".
        groupViewHolder.tvNum.setText(""+ homeGiftBean.getGblist().size());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemViewHolder itemViewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gift_child, null);
            itemViewHolder = new ItemViewHolder(convertView);
            convertView.setTag(itemViewHolder);
        }else {
            itemViewHolder = (ItemViewHolder)  convertView.getTag();
        }
        HomeGiftBean.GblistBean gblistBean = homeGiftBeans.get(groupPosition).getGblist().get(childPosition);
        itemViewHolder.tvName.setText(gblistBean.getGiftbag_name());
        itemViewHolder.tvJieshao.setText(gblistBean.getDigest());

        // Resets the text to white on every bind, because a recycled row may still have the grey
        // #999999 from a locked pack.
        itemViewHolder.btnLingqu.setTextColor(Color.parseColor("#ffffff"));
        // Unclaimed packs get the claim label "领取". With no stored user the button stays blue so
        // that a tap can prompt login. A logged-in user with userVIP at or above the pack's vip
        // gets blue; below it gets a grey background and grey text. Claimed packs show "复制" (copy)
        // on blue.
        if(gblistBean.getGeted() == 0){
            itemViewHolder.btnLingqu.setText("领取");
            if(SQLiteDbHelper.getUser() == null){
                itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_lan_bg);
            }else{
                // Logs the user level and the required level on every bind of a logged-in user's
                // unclaimed pack, not only when the check fails.
                MCLog.e("领取礼包失败",userVIP+"-vip-"+gblistBean.getVip());
                if(userVIP >= gblistBean.getVip()){
                    itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_lan_bg);
                }else{
                    itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_hui_bg);
                    itemViewHolder.btnLingqu.setTextColor(Color.parseColor("#999999"));
                }
            }
        }else{
            itemViewHolder.btnLingqu.setText("复制");
            itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_lan_bg);
        }
        // The listener is set again on every bind, so a recycled row's button acts on this pack
        // and this holder rather than an earlier one.
        itemViewHolder.btnLingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login and level are checked again at click time, since they may have changed
                // after the row was bound. With userVIP 1 and pack vip 2, the click only logs.
                if(SQLiteDbHelper.getUser() == null){
                    CHLLoginManager.getInstance().launcherLogin(context);
                }else{
                    if(gblistBean.getGeted() == 0){
                        if(userVIP >= gblistBean.getVip()){
                            ReceiveGift(gblistBean,itemViewHolder);
                        }else{
                            MCLog.e("领取礼包失败","用户vip等级不符合领取条件");
                        }
                    }else{
                        // Copies the pack's code (novice) to the clipboard as plain text, then
                        // passes a "copied" notice to MCUtils.TS.
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", gblistBean.getNovice());
                        clipboard.setPrimaryClip(clip);
                        MCUtils.TS("已复制");
                    }
                }
            }
        });

        // A tap on the row outside the button opens the detail screen. The gift id is passed as a
        // string extra under "gift_id".
        itemViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GiftDetActivity.class);
                intent.putExtra("gift_id",""+gblistBean.getGift_id());
                context.startActivity(intent);
            }
        });

        // The bottom layout appears only under the last child of each group except the final
        // group. With 3 groups, the last children of groups 0 and 1 show it. It is set both ways
        // because rows are recycled.
        if(isLastChild){
            if(groupPosition == homeGiftBeans.size()-1){
                itemViewHolder.layoutBottom.setVisibility(View.GONE);
            }else{
                itemViewHolder.layoutBottom.setVisibility(View.VISIBLE);
            }
        }else{
            itemViewHolder.layoutBottom.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // List child-selection is off. Taps are handled by the listeners set in getChildView.
        return false;
    }

    /**
     * Shows the loading dialog, then posts the gift id tagged with this adapter. Both the success
     * and the error callback dismiss the dialog.
     */
    private void ReceiveGift(HomeGiftBean.GblistBean gblistBean, ItemViewHolder itemViewHolder) {
        MCUtils.ShowLoadDialog(context);
        OkGo.<McResponse<GiftReceiveBean>>post(HttpCom.GIFT_RECEIVE).tag(this)
                .params("gift_id",gblistBean.getGift_id())
                .execute(new JsonCallback<McResponse<GiftReceiveBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GiftReceiveBean>> response) {
                        MCUtils.DissLoadDialog();
                        GiftReceiveBean giftReceiveBean = response.body().data;
                        // The dialog gets the code returned by the server and is shown through the
                        // activity's fragment manager.
                        ReceiveGiftsDialog receiveGiftsDialog = new ReceiveGiftsDialog(context,giftReceiveBean.getNovice());
                        receiveGiftsDialog.show(context.getSupportFragmentManager(),"ReceiveGiftsDialog");
                        // Marks the gift as received locally with its code, so the next bind
                        // shows the copy state, and copies that code, without reloading. notifyDataSetChanged then redraws every row.
                        gblistBean.setGeted(1);
                        gblistBean.setNovice(giftReceiveBean.getNovice());
                        itemViewHolder.btnLingqu.setText("复制");
                        itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_lan_bg);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<McResponse<GiftReceiveBean>> response) {
                        MCUtils.DissLoadDialog();
                        // Failures are only logged, and only when the response carries an
                        // exception. The user sees nothing beyond the dialog closing.
                        if(response.getException() !=null)
                            MCLog.e("领取礼包失败",MCUtils.getErrorString(response));
                    }
                });

    }

    /**
     * Holds a child row's views, bound by id through ButterKnife. view keeps the whole row for the
     * detail-screen click.
     */
    class ItemViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_lingqu)
        TextView btnLingqu;
        @BindView(R.id.tv_jieshao)
        TextView tvJieshao;
        @BindView(R.id.layout_bottom)
        LinearLayout layoutBottom;
        private final View view;

        ItemViewHolder(View view) {
            ButterKnife.bind(this,view);
            this.view = view;
        }
    }

    class GroupViewHolder{
        @BindView(R.id.img_gift)
        NiceImageView imgGift;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_name_ext)
        TextView tvNameExt;
        /**
         * Binds the fields, stores this holder in the row's tag and rounds the icon's corners with
         * radius 5.
         */
        GroupViewHolder(View view) {
            ButterKnife.bind(this,view);
            view.setTag(this);
            imgGift.setCornerRadius(5);
        }
    }
}
