/*
 * Read-only row of like and comment counts, each shown as a number with an icon, and both
 * disappear when the count is zero. setCounts() takes both values from a ReactionCounts and routes
 * them to the two private setters.
 */
package com.alnolin.common.legolife.ui.interfaces.reactions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnolin.common.legolife.R;

public class ReactionsView extends LinearLayout {
    @BindView(R.id.reaction_view_likes)
    TextView _textViewLikes;
    @BindView(R.id.reaction_view_comments)
    TextView _textViewComments;
    @BindView(R.id.reaction_view_icon_likes)
    ImageView _imageViewLikes;
    @BindView(R.id.reaction_view_icon_comments)
    ImageView _imageViewComments;

    /**
     * Inflating with attachToRoot true adds the layout's children directly to this LinearLayout;
     * binding waits for onFinishInflate().
     */
    public ReactionsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.reactions_view, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Runs once XML inflation has finished, when every bound child exists.
        ButterKnife.bind(this);
    }

    public final void setCounts(ReactionCounts counts) {
        setLikeCount(counts.getLikeCount());
        setCommentCount(counts.getCommentCount());
    }

    /**
     * Only exactly zero hides; a negative count such as -1 is shown as "-1". Numbers are printed
     * plainly with String.valueOf rather than CountFormatter.
     */
    private void setLikeCount(int likes) {
        if (likes == 0) {
            _textViewLikes.setVisibility(GONE);
            _imageViewLikes.setVisibility(GONE);
            return;
        }

        _textViewLikes.setVisibility(VISIBLE);
        _imageViewLikes.setVisibility(VISIBLE);
        _textViewLikes.setText(String.valueOf(likes));
    }

    /**
     * Same rule as for likes, applied to the comment label and icon.
     */
    private void setCommentCount(int comments) {
        if (comments == 0) {
            _textViewComments.setVisibility(GONE);
            _imageViewComments.setVisibility(GONE);
            return;
        }

        _textViewComments.setVisibility(VISIBLE);
        _imageViewComments.setVisibility(VISIBLE);
        _textViewComments.setText(String.valueOf(comments));
    }
}
