/*
 * Recycler row that shows one image and reports its image uri to a listener when the row is
 * tapped. The views are bound with ButterKnife and the injection call runs in the constructor.
 * Callers set imageUri and uriSelectedListener directly on the public fields.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.viewholders;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.ComponentHolder.AppComponent;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader;

public class DecorateChallengeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    // Receives the image uri of this item when it is clicked.
    public interface OnUriSelectedListener {
        void onUriSelected(Uri uri);
    }

    @BindView(R.id.upload_flow_decorate_challenge_image_list_imageview)
    public
    ImageView _imageView;

    public
    ImageLoader imageLoader;

    public OnUriSelectedListener uriSelectedListener;

    public Uri imageUri;

    public DecorateChallengeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        AppComponent.from(itemView.getContext()).inject(this);

        // The whole row is the click target, not only the image view.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored. imageUri is passed as it is and is still null if
        // it was never assigned.
        if (uriSelectedListener != null) {
            uriSelectedListener.onUriSelected(imageUri);
        }
    }
}
