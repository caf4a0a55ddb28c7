/*
 * Lists IdBean options with one row highlighted as selected, starting at index 0. Tapping a row
 * makes its position the selection, redraws every row so the highlight moves, and passes that
 * bean's id to QianbaoActivity.setText.
 */
package com.drarolia.lianba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.QianbaoActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.IdBean;

import java.util.List;

public class QianbaoAdapter extends RecyclerView.Adapter<QianbaoAdapter.VH> {

    QianbaoActivity activity;
    private List<IdBean> mDatas;
    /**
     * Index of the highlighted row. setCheck does not notify the adapter, so callers must refresh
     * the list themselves.
     */
    int check = 0;
    public QianbaoAdapter(QianbaoActivity activity, List list) {
        this.activity = activity;
        this.mDatas = list;
    }

    public void setCheck(int check){
        this.check = check;
    }

    public int getCheck(){
        return check;
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {

        final IdBean idBean = mDatas.get(position);

        // Both branches set a background, so a row never keeps a highlight from an earlier bind.
        if(position == check){
            vh.ll.setBackground(ContextCompat.getDrawable(activity, R.drawable.pink_color_red_line_radus999));
        }else{
            vh.ll.setBackground(ContextCompat.getDrawable(activity, R.drawable.gray_fe_line_999));

        }
        vh.name_tv.setText(idBean.getName());
        // The id is shown as the price, e.g. id "30" gives "￥30".
        vh.value_tv.setText("￥"+idBean.getId());
        vh.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time becomes the selection. notifyDataSetChanged
                // then rebinds all rows so the old row loses its highlight.
                check = position;
                notifyDataSetChanged();
                activity.setText(idBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_qianbao, parent, false);
        VH evh = new VH(view);
        evh.setIsRecyclable(false);//ViewHolder不可复用
        return evh;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;
        @BindView(R.id.ll)
        View ll;

        @BindView(R.id.name_tv)
        TextView name_tv;

        @BindView(R.id.value_tv)
        TextView value_tv;
        public VH(View v) {
            super(v);
            mItemView = v;
            ButterKnife.bind(this, v);
        }
    }
}
