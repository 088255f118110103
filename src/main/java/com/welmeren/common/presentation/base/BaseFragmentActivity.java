package com.welmeren.common.presentation.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Subclasses that call bindLayout get their view bindings released in onDestroy.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initialize();
        super.onCreate(savedInstanceState);
    }

    /**
     * Called at the start of onCreate, before super.onCreate.
     */
    public abstract void initialize();

    /**
     * Sets the content view and binds its views with ButterKnife.
     *
     * @param layoutResId layout resource id
     */
    protected void bindLayout(int layoutResId) {
        setContentView(layoutResId);
        // Binding must follow setContentView so the views exist to be found.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when bindLayout was never called.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
