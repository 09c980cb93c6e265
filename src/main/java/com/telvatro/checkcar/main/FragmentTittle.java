/*
 * Hosts the back and search controls of a title bar and forwards their taps to an optional
 * ClickListener. Visibility is held in two flags that applyState copies onto the views whenever
 * they exist, both from onViewCreated and from each setter. The view references are dropped in
 * onDestroyView. A caller can therefore configure the fragment right after getInstance, before it
 * is attached, and the settings survive the view being destroyed and rebuilt.
 */
package com.telvatro.checkcar.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvatro.checkcar.R;

/**
 * Title bar shared by the tabs: a back button (hidden by default) and a search icon. Callers may
 * change the state before the view exists, so it is kept in fields and applied when it is built.
 */
public class FragmentTittle extends Fragment {

    private ClickListener clickListener;
    private boolean backVisible = false;
    private boolean searchVisible = true;
    private View flBack;
    private View ivSearch;

    public static FragmentTittle getInstance() {
        return new FragmentTittle();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tittle, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        flBack = view.findViewById(R.id.fl_back);
        ivSearch = view.findViewById(R.id.iv_search);
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and may be set after the view exists, so it is read at
                // tap time rather than captured.
                if (clickListener != null) {
                    clickListener.onBackClick();
                }
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onSearchClick();
                }
            }
        });
        applyState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the views nulled, later setter calls change only the flags, and the next
        // onViewCreated applies them.
        flBack = null;
        ivSearch = null;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void hideSearchView() {
        searchVisible = false;
        applyState();
    }

    public void setBackViewVisible(boolean visible) {
        backVisible = visible;
        applyState();
    }

    private void applyState() {
        if (flBack != null) {
            // GONE rather than INVISIBLE, so a hidden control frees its space in the bar.
            flBack.setVisibility(backVisible ? View.VISIBLE : View.GONE);
        }
        if (ivSearch != null) {
            ivSearch.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
        }
    }
}
