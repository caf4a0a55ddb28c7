package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

/**
 * Attaches QiangdanAdapter.VH's text fields and game icon to the views with matching ids in the
 * row, and Utils reports any missing view by its quoted field name. The holder's package-private
 * fields are assigned directly, so this class lives in the same package. unbind nulls all seven
 * fields after clearing its target, so a second call throws IllegalStateException rather than
 * clearing anything twice.
 */
public class QiangdanAdapter$VH_ViewBinding implements Unbinder {
  private QiangdanAdapter.VH target;

  public QiangdanAdapter$VH_ViewBinding(QiangdanAdapter.VH target, View source) {
    this.target = target;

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
    QiangdanAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field order mirrors the constructor, and every field bound there is cleared here.
    target.nickname_tv = null;
    target.info_tv = null;
    target.type_tv = null;
    target.number_tv = null;
    target.gameName_tv = null;
    target.gameName_iv = null;
    target.qiang_tv = null;
  }
}
