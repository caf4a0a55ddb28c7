/*
 * Connects a YouxiGodActivity to views found under a root view. Eight view fields are filled from
 * layout ids. The three tab text views and the back view send clicks to target.onClick through
 * debouncing listeners. Those four click views are kept in private fields so unbind can detach
 * them later. All lookups run in the constructor, so an id missing from the layout fails at bind
 * time rather than at first use, and unbind undoes the work once and throws on a second call.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class YouxiGodActivity_ViewBinding implements Unbinder {
  private YouxiGodActivity target;

  private View tuijianTvView;
  private View bangdanTvView;
  private View xindashenTvView;
  private View backView;

  public YouxiGodActivity_ViewBinding(YouxiGodActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public YouxiGodActivity_ViewBinding(final YouxiGodActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The same view is both a field and a click source, so it is looked up once and then cast to
    // TextView. The description string only appears in the exception thrown when the id or the
    // type does not match.
    view = Utils.findRequiredView(source, R.id.tuijian_tv, "field 'tuijian_tv' and method 'onClick'");
    target.tuijian_tv = Utils.castView(view, R.id.tuijian_tv, "field 'tuijian_tv'", TextView.class);
    tuijianTvView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bangdan_tv, "field 'bangdan_tv' and method 'onClick'");
    target.bangdan_tv = Utils.castView(view, R.id.bangdan_tv, "field 'bangdan_tv'", TextView.class);
    bangdanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xindashen_tv, "field 'xindashen_tv' and method 'onClick'");
    target.xindashen_tv = Utils.castView(view, R.id.xindashen_tv, "field 'xindashen_tv'", TextView.class);
    xindashenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    // Stays a plain View because no type is requested for it.
    target.no_data_v = Utils.findRequiredView(source, R.id.no_data_v, "field 'no_data_v'");
    target.img_iv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'img_iv'", ImageView.class);
    // The back view gets a listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YouxiGodActivity target = this.target;
    // Clearing target first means a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tuijian_tv = null;
    target.bangdan_tv = null;
    target.xindashen_tv = null;
    target.name_tv = null;
    target.no_data_v = null;
    target.img_iv = null;

    // Removing the listeners drops the anonymous classes that captured the activity.
    tuijianTvView.setOnClickListener(null);
    tuijianTvView = null;
    bangdanTvView.setOnClickListener(null);
    bangdanTvView = null;
    xindashenTvView.setOnClickListener(null);
    xindashenTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
