/*
 * Base fragment that inflates its layout from getLayoutId, binds ButterKnife fields on the
 * fragment, then passes the view to initView. Subclasses choose a BaseActivity type as T and
 * supply the layout id and setup code.
 */
package com.drarolia.lianba.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment<T extends BaseActivity> extends Fragment  {

    public T activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment system; container only supplies
        // layout params.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initView, so bound view fields are already set when initView
        // reads them.
        ButterKnife.bind(this, view);
      initView(view);
        return view;
    }



    protected abstract int getLayoutId();
    protected abstract void initView(View view);


}
