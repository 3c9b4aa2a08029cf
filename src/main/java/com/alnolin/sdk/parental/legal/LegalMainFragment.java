/*
 * Shows the legal main screen by inflating the fragment_legal_main layout. The layout is not
 * attached to the container, because the fragment manager adds it itself.
 */
package com.alnolin.sdk.parental.legal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class LegalMainFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflate the layout for this fragment
        return layoutInflater.inflate(com.alnolin.common.legolife.R.layout.fragment_legal_main, viewGroup, false);
    }
}
