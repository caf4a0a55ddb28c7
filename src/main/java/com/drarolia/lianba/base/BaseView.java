/*
 * Contract for a view layer: an AutoDispose converter to tie Rx streams to its lifecycle, plus
 * callbacks for loading and errors.
 */
package com.drarolia.lianba.base;

import autodispose2.AutoDisposeConverter;

public interface BaseView {

  /**
   * 使用 AutoDispose 防止RxJava内存泄露
   */
  <T> AutoDisposeConverter<T> bindAutoDispose();
  /**
   * 显示加载中
   */
  void showLoading();

  /**
   * 隐藏加载
   */
  void hideLoading();

  /**
   * 加载错误
   */
  void onError(String msg);
}
