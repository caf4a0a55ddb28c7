/*
 * Rating row that inflates my_rating and shows one boolean per slot in a horizontal RecyclerView,
 * with the score as text beside it. The list field belongs to this view and is handed by reference
 * to the adapters, so each setter rebuilds it in place and then refreshes the display. All three
 * constructors do the same setup and attach MyRatingAdapter.
 */
package com.drarolia.lianba.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.lianba.R;
import com.drarolia.lianba.adapter.MyRatingAdapter;
import com.drarolia.lianba.adapter.MyRatingAdapter2;

import java.util.ArrayList;
import java.util.List;

public class MyRating extends LinearLayout {
    RecyclerView recyclerView;
    /**
     * Shared with whichever adapter is attached. It is cleared and refilled, never reassigned.
     */
    List<Boolean> list = new ArrayList<>();
    MyRatingAdapter adapter;
    MyRatingAdapter2 adapter2;
    TextView text;

    public MyRating(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.my_rating, this);
        recyclerView = view.findViewById(R.id.recyclerView);
        text = view.findViewById(R.id.text);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new MyRatingAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    public MyRating(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.my_rating, this);
        recyclerView = view.findViewById(R.id.recyclerView);
        text = view.findViewById(R.id.text);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new MyRatingAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    public MyRating(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.my_rating, this);
        recyclerView = view.findViewById(R.id.recyclerView);
        text = view.findViewById(R.id.text);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new MyRatingAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills size slots, sets the first num of them to true, and shows num with a ".0" suffix. For
     * example, size 5 and num 3 give [true, true, true, false, false] and "3.0". A num above size
     * marks every slot, a num of zero or less marks none, and a size of zero or less leaves the
     * list empty.
     */
    public void setData(int size, int num) {
        text.setText(num + ".0");
        list.clear();
        for (int i = 0; i < size; i++) {
            if (i < num) {
                list.add(true);
            } else {
                list.add(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Same fill as setData, but it also shows the score at 14dp in bold. It attaches a new
     * MyRatingAdapter2 over the same list, so the slots switch to that adapter's item views.
     */
    public void setData2(int size, int num) {
        text.setText(num + ".0");
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        list.clear();
        for (int i = 0; i < size; i++) {
            if (i < num) {
                list.add(true);
            } else {
                list.add(false);
            }
        }
        adapter2 = new MyRatingAdapter2(list);
        recyclerView.setAdapter(adapter2);
    }
}
