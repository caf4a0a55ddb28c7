/*
 * Connects each view field of a QiangdanRecordAdapter.VH to its widget in the item view and
 * disconnects them again on unbind. ButterKnife.bind in the holder's constructor locates this
 * class by name and runs the constructor, so the fields are filled before onBindViewHolder uses
 * them.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class QiangdanRecordAdapter$VH_ViewBinding implements Unbinder {
  private QiangdanRecordAdapter.VH target;

  public QiangdanRecordAdapter$VH_ViewBinding(QiangdanRecordAdapter.VH target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; if nothing matches, the
    // call throws, and the quoted text names the field in the message.
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    target.info_tv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'info_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.gameName_tv = Utils.findRequiredViewAsType(source, R.id.gameName_tv, "field 'gameName_tv'", TextView.class);
    target.gameName_iv = Utils.findRequiredViewAsType(source, R.id.gameName_iv, "field 'gameName_iv'", ImageView.class);
    target.qiang_tv = Utils.findRequiredViewAsType(source, R.id.qiang_tv, "field 'qiang_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    QiangdanRecordAdapter.VH target = this.target;
    // Because target is cleared on the first call, a second unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname_tv = null;
    target.info_tv = null;
    target.type_tv = null;
    target.number_tv = null;
    target.gameName_tv = null;
    target.gameName_iv = null;
    target.qiang_tv = null;
  }
}
