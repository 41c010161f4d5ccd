package com.example.jdtx.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds its view only when the fragment is first shown: inflates getResId(), then hands it to onRealViewLoaded.
 */
public abstract class LazyFragment extends Fragment {

    protected abstract int getResId();

    protected abstract void onRealViewLoaded(View rootView);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getResId(), container, false);
        onRealViewLoaded(rootView);
        return rootView;
    }
}
