/*
 * Shows the comments of one object in a RecyclerView, fed by a cursor loader. newInstance stores
 * the object id in the arguments, onCreate reads it back, and onViewCreated builds a single
 * CommentsContract query that both the adapter and the loader use. Each finished load is diffed
 * against the adapter's current cursor, swapped in, and dispatched as fine-grained updates while
 * the layout state is saved and restored. The order matters: onAttach injects configuration,
 * onViewCreated needs it to build the query, and onCreateLoader needs that query.
 */
package com.alnolin.common.legolife.ui.interfaces.comments;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.g.a.Fragment;
import androidx.j.a.LoaderManager;
import androidx.j.b.Loader;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.ComponentHolder.AppComponent;
import com.alnolin.common.legolife.infrastructure.utils.ListItemDecoration;
import com.alnolin.common.legolife.ui.interfaces.comments.diff.CommentsDiffCallback;
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.comments.CommentsLoader;
import com.alnolin.sdk.comments.model.SortOrder;
import com.alnolin.sdk.comments.provider.CommentsContract;
import com.alnolin.sdk.core.config.AppConfig;

import java.util.UUID;

import javax.inject.Inject;

public class CommentsFragment
        extends Fragment
        implements LoaderManager.LoaderCallbacks<Cursor>
{
    /**
     * Id of the object whose comments are shown; set in onCreate from the "objectid" argument.
     */
    private UUID objectId;
    /**
     * Built anew in each onViewCreated and shared by the adapter and by the loader created in
     * onCreateLoader, so both work from the same query.
     */
    private CommentsContract commentsQuery;
    /**
     * Holds the cursor currently displayed; onLoadFinished reads that cursor as the old side of
     * the diff.
     */
    private CommentsAdapter adapter;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears
     * _commentList.
     */
    private Unbinder unbinder;
    @BindView(R.id.fragment_comment_list)
    public RecyclerView _commentList;
    /**
     * Injected in onAttach; its commentSettings are read when the query is built in onViewCreated.
     */
    @Inject
    public AppConfig configuration;

    public CommentsFragment()
    {
        // Required empty public constructor
    }

    /**
     * Puts the id under "objectid", the key onCreate reads; the Bundle is sized for that single
     * entry.
     */
    public static CommentsFragment newInstance(UUID objectId)
    {
        CommentsFragment fragment = new CommentsFragment();
        Bundle args = new Bundle(1);
        args.putSerializable("objectid", objectId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final void onAttach(Context context)
    {
        // Injection happens before super.onAttach, so configuration is set before any later
        // lifecycle step such as onViewCreated reads it.
        AppComponent.from(getActivity()).inject(this);
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // A fragment made with the bare constructor instead of newInstance has no arguments and
        // fails here rather than later with a missing id.
        if (args == null) {
            throw new IllegalStateException("Argument bundle was null!");
        }

        this.objectId = (UUID) args.getSerializable("objectid");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the container adds the returned view itself.
        ViewGroup vg = (ViewGroup)inflater.inflate(R.layout.fragment_comments, container, false);
        unbinder = ButterKnife.bind(this, vg);
        return vg;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Newest comments first with the NORMAL batch type, unlike the NEXT_BATCH and
        // NEXT_BATCH_INFO types the load-more row queries.
        this.commentsQuery = CommentsContract.builder().objectId(this.objectId)
                .settings(this.configuration.commentSettings.get())
                .sortOrder(SortOrder.DESCENDING)
                .batchType(CommentsContract.CommentsBatchType.NORMAL)
                .build();

        this.adapter = new CommentsAdapter(commentsQuery);
        _commentList.setAdapter(adapter);

        _commentList.a(new ListItemDecoration(this.getContext()));

        LinearLayoutManager llm = new LinearLayoutManager(LinearLayoutManager.VERTICAL, true);
        llm.a(true);
        _commentList.setLayoutManager(llm);
        // Id 0 is the only id onCreateLoader and onLoadFinished accept; any other id throws
        // UnsupportedOperationException.
        LoaderManager.getInstance(this).a(0, this);
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding nulls _commentList; a second unbind on the same binding throws
        // IllegalStateException.
        this.unbinder.unbind();
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id)
    {
        switch(id) {
            case 0:
                return new CommentsLoader(getActivity(), this.commentsQuery);

            default:
                throw new UnsupportedOperationException("Loader Id " + Integer.toString(id) + " not supported!");
        }
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        // A null cursor is ignored, so the adapter keeps showing the previous data.
        if (data == null) {
            return;
        }
        switch(loader.getId()) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("CommentsFragment - onLoadFinished: ").append(data.getCount());

                // The diff must be computed before setCursor, while the adapter still holds the
                // old cursor to compare against the new one.
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new CommentsDiffCallback(this.adapter.cursor, data));
                // Layout state is captured before the updates are dispatched and restored after,
                // so the inserted or removed rows do not shift the scroll position the user had.
                Parcelable state = this._commentList.getLayoutManager().onSaveInstanceState();
                this.adapter.setCursor(data);
                result.dispatchUpdatesTo(this.adapter);
                this._commentList.getLayoutManager().onRestoreInstanceState(state);
                break;

            default:
                throw new UnsupportedOperationException("Loader Id " + Integer.toString(loader.getId()) + " not supported!");
        }
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader)
    {
        // Drops the adapter's cursor so it no longer holds the loader's previous data.
        adapter.setCursor(null);
    }
}
