/*
 * Fills the view fields of a QianbaoRecordActivity from its layout and routes taps on the back
 * view to the activity's onClick; unbind later clears those fields and detaches the listener.
 * Binding must happen after the layout is set, because every lookup is required, and unbind works
 * only once.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QianbaoRecordActivity_ViewBinding implements Unbinder {
  private QianbaoRecordActivity target;

  private View backView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public QianbaoRecordActivity_ViewBinding(QianbaoRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QianbaoRecordActivity_ViewBinding(final QianbaoRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without any of these ids fails at bind time.
    target.year_tv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'year_tv'", TextView.class);
    target.month_tv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'month_tv'", TextView.class);
    target.addNumber_tv = Utils.findRequiredViewAsType(source, R.id.addNumber_tv, "field 'addNumber_tv'", TextView.class);
    target.subNumber_tv = Utils.findRequiredViewAsType(source, R.id.subNumber_tv, "field 'subNumber_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.no_data_v = Utils.findRequiredView(source, R.id.no_data_v, "field 'no_data_v'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps before they reach the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QianbaoRecordActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.year_tv = null;
    target.month_tv = null;
    target.addNumber_tv = null;
    target.subNumber_tv = null;
    target.recyclerView = null;
    target.no_data_v = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
