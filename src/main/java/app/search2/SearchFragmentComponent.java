/*
 * Component contract whose inject2 receives the search fragment for member injection.
 */
package app.search2;

import com.alnolin.common.legolife.feature.search.SearchFragment;

public interface SearchFragmentComponent {

    void inject2(SearchFragment searchFragment);
}
