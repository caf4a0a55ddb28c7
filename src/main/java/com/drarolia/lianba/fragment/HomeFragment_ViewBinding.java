/*
 * Attaches HomeFragment's nine view fields to views in its layout by id and sends taps on pipei_rl
 * to onClick(View). The constructor throws if a required id is missing or has another type. unbind
 * may run only once; it nulls the fields and removes the one click listener, so the layout no
 * longer references the fragment.
 */
package com.drarolia.lianba.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * pipei_rl has no fragment field; it is kept only so unbind can clear its listener.
   */
  private View pipeiView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The layout's banner view must be the library's Banner type, or the type check throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.grid_RecyclerView = Utils.findRequiredViewAsType(source, R.id.grid_RecyclerView, "field 'grid_RecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image0 = Utils.findRequiredViewAsType(source, R.id.image0, "field 'image0'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.pipei_tv = Utils.findRequiredViewAsType(source, R.id.pipei_tv, "field 'pipei_tv'", TextView.class);
    target.num_tips_tv = Utils.findRequiredViewAsType(source, R.id.num_tips_tv, "field 'num_tips_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pipei_rl, "method 'onClick'");
    pipeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.grid_RecyclerView = null;
    target.recyclerView = null;
    target.image1 = null;
    target.image0 = null;
    target.image2 = null;
    target.image3 = null;
    target.pipei_tv = null;
    target.num_tips_tv = null;

    // The listener captures target, so removing it breaks the view-to-fragment reference.
    pipeiView.setOnClickListener(null);
    pipeiView = null;
  }
}
