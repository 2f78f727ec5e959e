/*
 * Drives a RecyclerView that mixes title rows, point-priced goods rows and empty placeholder rows
 * from a flat list of ListBean entries. Each entry pairs a ViewType with a payload. setData copies
 * the entries and redraws. getItemViewType maps each entry's type to its ordinal,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the payload for that
 * holder. Clicks on goods rows report the item's id to the MallListener when one is set.
 */
package com.pribebex.intermodal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pribebex.intermodal.R;
import com.pribebex.intermodal.bean.PointListBean;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.tools.GlideUtils;
import com.pribebex.intermodal.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeMallPointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter. setData copies entries in, so later edits to the caller's list show
     * only after another setData.
     */
    private List<ListBean> mData = new ArrayList<>();
    /**
     * While this is null, bound goods rows get no click handler. It has to be set before rows bind
     * to take effect.
     */
    private MallListener mallListener = null;

    public void setMallListener(MallListener mallListener) {
        this.mallListener = mallListener;
    }

    public void setData(List<ListBean> data) {
        // Clears, then copies. An empty list leaves zero rows.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Compares viewType against ordinals. Any value other than TITLE or ITEM, including EMPTY,
        // gets the empty layout.
        if (viewType == ViewType.TITLE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_title, parent, false);
            return new PointTitleViewHolder(view);
        } else if (viewType == ViewType.ITEM.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_detail, parent, false);
            return new PointDetailViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_empty, parent, false);
            return new PointEmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, so the payload must match. A TITLE entry needs a String
        // and an ITEM entry a PointListBean.DTO, or the cast throws ClassCastException. Empty rows
        // bind nothing.
        if (holder instanceof PointTitleViewHolder) {
            String title = (String) mData.get(position).object;
            ((PointTitleViewHolder)holder).setTitle(title);
        } else if (holder instanceof PointDetailViewHolder) {
            PointListBean.DTO dto = (PointListBean.DTO) mData.get(position).object;
            ((PointDetailViewHolder)holder).setDTO(dto);
            if (mallListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the id as text, so an id of 12 is passed as "12".
                        mallListener.itemOnclick(dto.getId().toString());
                    }
                });
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Derives the id from the entry's hashCode. ListBean does not override it, so the value
        // comes from object identity and changes when setData supplies new entry objects.
        return mData.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // An entry with a null type or EMPTY maps to the empty row.
        if (mData.get(position).type == ViewType.TITLE) {
            return ViewType.TITLE.ordinal();
        } else if (mData.get(position).type == ViewType.ITEM){
            return ViewType.ITEM.ordinal();
        } else {
            return ViewType.EMPTY.ordinal();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The ordinals serve as view type numbers: TITLE 0, ITEM 1, EMPTY 2.
     */
    public enum ViewType {
        TITLE,
        ITEM,
        EMPTY,
    }

    /**
     * One list row. type picks the layout, and object holds the title String for TITLE or the DTO
     * for ITEM; it is not read for EMPTY.
     */
    public static class ListBean {
        private ViewType type;
        private Object object;

        public ListBean(ViewType type, Object object) {
            this.type = type;
            this.object = object;
        }

        public ViewType getType() {
            return type;
        }

        public void setType(ViewType type) {
            this.type = type;
        }

        public Object getObject() {
            return object;
        }

        public void setObject(Object object) {
            this.object = object;
        }
    }

    /**
     * Receives the clicked goods row's id as text.
     */
    public interface MallListener {
        void itemOnclick(String giftId);
    }

    /**
     * Shows the section heading taken from a TITLE entry.
     */
    public static class PointTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        public PointTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTitle(String title1) {
            title.setText(title1);
        }
    }

    public static class PointDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodImage)
        ImageView goodImage;//礼品图片
        @BindView(R.id.goodName)
        TextView goodName;//礼品的全称
        @BindView(R.id.price)
        TextView price;//所需积分
        @BindView(R.id.number)
        TextView number;//剩余数量

        public PointDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setDTO(PointListBean.DTO dto) {
            // The thumbnail value is appended to the server's upload path.
            Glide.with(MCUtils.con).load(HttpCom.UPLOAD + dto.getThumbnail())
                    .apply(GlideUtils.getInstance().getApply()).into(goodImage);
            goodName.setText(dto.getGood_name());
            // Both values are shown via toString. A number of 5 displays as "剩余:5".
            price.setText(dto.getPrice().toString());
            number.setText("剩余:" + dto.getNumber().toString());
        }
    }

    /**
     * Has no fields or binding; it only shows the item_point_empty layout.
     */
    public static class PointEmptyViewHolder extends RecyclerView.ViewHolder {
        public PointEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
