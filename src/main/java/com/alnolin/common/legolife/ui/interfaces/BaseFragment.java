package com.alnolin.common.legolife.ui.interfaces;

import androidx.fragment.app.Fragment;

/**
 * Common base of the older content screens (content and tag feeds, feed details, settings,
 * keyboard, notifications); they use only the Fragment API through it.
 */
public abstract class BaseFragment extends Fragment {
}
