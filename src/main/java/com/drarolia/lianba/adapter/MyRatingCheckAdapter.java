/*
 * Lets the user pick a rating out of a fixed number of stars with no backing list. Every star
 * whose index is at or below check is drawn filled. A tap on a star sets check to that star's
 * index and redraws all rows, and getCheck returns the chosen 0-based index, so the filled count
 * is check + 1 when check is in range.
 */
package com.drarolia.lianba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarolia.lianba.R;

public class MyRatingCheckAdapter extends RecyclerView.Adapter<MyRatingCheckAdapter.VH>{
    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    /**
     * Starts at 0, so the first star shows filled before any tap. A negative value set through
     * setCheck leaves every star empty.
     */
    int check;
    /**
     * Row count taken from the constructor and returned by getItemCount.
     */
    int size;

    public MyRatingCheckAdapter(int size) {
        this.size = size;
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, final int position) {
        // With size 5 and check 2, positions 0, 1 and 2 show the checked image and positions 3 and
        // 4 show the unchecked one.
        vh.rating.setImageResource((position <= check)?R.mipmap.icon_wuxing_check:R.mipmap.icon_wuxing_uncheck);

        vh.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check changes before the full rebind, so all stars up to the tapped one fill and
                // the later ones empty in one pass.
                check = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return size;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_rating_check, parent, false);
        VH vh = new VH(view);
        vh.setIsRecyclable(false);
        return vh;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View mItemView;
        @BindView(R.id.rating)
        public ImageView rating;

        public VH(@NonNull View v) {
            super(v);
            mItemView = v;
            ButterKnife.bind(this,v);
        }
    }
}
