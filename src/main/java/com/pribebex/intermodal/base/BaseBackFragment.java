package com.pribebex.intermodal.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment that inflates setContentView(), hands its view to initView, calls lazyLoad once when
 * it is first shown, and may take the back key.
 */
public abstract class BaseBackFragment extends Fragment {
    private boolean loaded;

    protected abstract int setContentView();

    protected abstract void initView(View view);

    protected void lazyLoad() {
    }

    /** Returns true when the fragment has handled the back key. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setContentView(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        loadIfShown();
    }

    private void loadIfShown() {
        if (!loaded && isResumed() && !isHidden()) {
            loaded = true;
            lazyLoad();
        }
    }
}
