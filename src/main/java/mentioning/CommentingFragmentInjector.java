package mentioning;

import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingFragment;

/**
 * The cast in CommentBaseFragment.inject requires the fragment component to implement this.
 */
public interface CommentingFragmentInjector {
    void injectCommenting(CommentingFragment fragment);
}
