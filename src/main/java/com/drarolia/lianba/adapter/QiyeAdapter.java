/*
 * Lists company records for QiyeListActivity, showing each license image with rounded corners, the
 * name and a colored status label. A click on a row whose status is not 0 opens a confirm dialog,
 * and its action listener sends that CompanyBean back through activity.update. The dialog field is
 * shared by all rows and holds the dialog opened last, which the dialog's own listeners dismiss.
 */
package com.drarolia.lianba.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.QiyeListActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.bean.CompanyBean;
import com.drarolia.lianba.untils.GlideRoundTransform;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class QiyeAdapter extends RecyclerView.Adapter<QiyeAdapter.VH> {

    private List<CompanyBean> mDatas;
    QiyeListActivity activity;
    Dialog dialog;

    public QiyeAdapter(QiyeListActivity activity, List<CompanyBean> mDatas) {
        this.activity = activity;
        this.mDatas = mDatas;
    }

    /**
     * Every bind shares this one RequestOptions instance and sets the rounded-corner transform,
     * radius 8, on it before loading.
     */
    RequestOptions options = new RequestOptions();

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        CompanyBean cbean = mDatas.get(position);

        options.transform(new GlideRoundTransform(activity, 8));
        Glide.with(activity).load(cbean.getLicenseUrl()).apply(options).into(holder.licenseUrl_iv);
        holder.name_tv.setText(MyStringUtil.isEmptyToStr(cbean.getName()));

        // The label is made visible first, so it is hidden only when the default branch runs.
        UIHelper.showViews(holder.status_tv);
        switch (cbean.getStatus()) {
            case 0:
                holder.status_tv.setText("认证中");
                holder.status_tv.setTextColor(0xFF999999);
                break;
            case 1:
                holder.status_tv.setText("认证成功");
                holder.status_tv.setTextColor(0xFF0DC678);
                break;
            case 2:
                holder.status_tv.setText("认证失败");
                holder.status_tv.setTextColor(0xFFF96857);
                break;
            // A status outside 0 to 2 passes the label to invisibleViews without setting any text.
            default:
                UIHelper.invisibleViews(holder.status_tv);
                break;
        }

        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is read at click time from the bean captured for this row; status 0
                // ignores the click.
                if (cbean.getStatus() == 0)
                    return;

                // The first listener, given after the two button texts, dismisses the dialog and
                // hands the bean to activity.update; the second only dismisses. Both read the
                // dialog field when clicked, after this assignment has finished.
                dialog = UIHelper.confirmDialog(activity, false, "请选择您要进行的操作", "取消", "重新编辑", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        activity.update(cbean);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qiye, parent, false);
        VH vh = new VH(inflate);
        // Recycling is off, so each row keeps its own holder and click listener.
        vh.setIsRecyclable(false);

        return vh;
    }


    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;
        @BindView(R.id.licenseUrl_iv)
        ImageView licenseUrl_iv;
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.status_tv)
        TextView status_tv;

        public VH(@NonNull View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
