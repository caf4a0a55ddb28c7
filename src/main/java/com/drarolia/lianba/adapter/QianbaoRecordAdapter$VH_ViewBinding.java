package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

/**
 * Attaches QianbaoRecordAdapter.VH's icon and four text fields to the views with matching ids in
 * the row. Utils reports a missing view or one of the wrong type by the quoted field name. unbind
 * nulls the five fields and may run only once, because the target is cleared first and a second
 * call throws IllegalStateException.
 */
public class QianbaoRecordAdapter$VH_ViewBinding implements Unbinder {
  private QianbaoRecordAdapter.VH target;

  public QianbaoRecordAdapter$VH_ViewBinding(QianbaoRecordAdapter.VH target, View source) {
    this.target = target;

    target.type_iv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'type_iv'", ImageView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.createTime_tv = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTime_tv'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.moneyNumber_tv = Utils.findRequiredViewAsType(source, R.id.moneyNumber_tv, "field 'moneyNumber_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    QianbaoRecordAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_iv = null;
    target.type_tv = null;
    target.createTime_tv = null;
    target.number_tv = null;
    target.moneyNumber_tv = null;
  }
}
