/*
 * Lets the user choose one image for a decorate challenge. onCreate reads image URIs, preselected
 * challenge images, an optional challenge id and system tags from the launching intent. It then
 * lists the URIs through a PickImageAdapter, with this activity as the listener. When an image is
 * picked, the ids of the preselected items become tags, PhotoUploadActivity is started with them,
 * the picked URI and the other values, and this activity finishes.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.model.ChallengeImage;
import com.alnolin.common.legolife.ui.interfaces.uploadflow.PhotoUploadActivity;

import java.util.ArrayList;
import java.util.UUID;

public class PickImageForDecorateChallengeActivity extends AppCompatActivity implements PickImageAdapter.OnImagePickedListener {

    @BindView(R.id.upload_flow_decorate_challenge_textview)
    TextView _headline;
    @BindView(R.id.upload_flow_decorate_challenge_image_list)
    RecyclerView _recyclerView;

    private Unbinder unbinder;
    /**
     * Replaced by the intent's list when that extra is present. Otherwise it stays empty, which
     * produces no tags.
     */
    private ArrayList<ChallengeImage> imageItems = new ArrayList<>();
    private ArrayList<String> systemTags = new ArrayList<>();
    /**
     * Stays null when no id is supplied, and is then passed on as null.
     */
    private UUID challengeId = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_image_for_decorate_challenge);
        unbinder = ButterKnife.bind(this);

        // Defaults to empty, so without the extra the adapter receives no URIs.
        ArrayList<Uri> uris = new ArrayList<>();
        if (getIntent().hasExtra("com.alnolin.common.legolife.prefs.shared.INTENT_EXTRA_DECORATE_CHALLENGE_IMAGE_URIS")) {
            uris =
                    (ArrayList<Uri>) getIntent().getSerializableExtra("com.alnolin.common.legolife.prefs.shared.INTENT_EXTRA_DECORATE_CHALLENGE_IMAGE_URIS");
        }
        if (getIntent().hasExtra("com.alnolin.common.legolife.prefs.shared.INTENT_EXTRA_PRESELECTED_TAGS")) {
            imageItems =
                    getIntent().getParcelableArrayListExtra("com.alnolin.common.legolife.prefs.shared.INTENT_EXTRA_PRESELECTED_TAGS");
        }
        // Checked by value rather than with hasExtra, so a key that is present but holds null also
        // leaves challengeId null.
        if (getIntent().getSerializableExtra("com.alnolin.common.legolife.INTENT_EXTRA_CHALLENGE_ID") != null) {
            challengeId = (UUID) getIntent().getSerializableExtra("com.alnolin.common.legolife.INTENT_EXTRA_CHALLENGE_ID");
        }
        if (getIntent().hasExtra("com.alnolin.common.legolife.prefs.shared.INTENT_EXTRA_CHALLENGE_SYSTEM_TAGS")) {
            systemTags = getIntent().getStringArrayListExtra("com.alnolin.common.legolife.prefs.shared.INTENT_EXTRA_CHALLENGE_SYSTEM_TAGS");
        }

        // This activity is passed as the listener, so a pick comes back through onImagePicked.
        PickImageAdapter pickImageAdapter = new PickImageAdapter(uris, this);

        _recyclerView.setItemAnimator(new DefaultItemAnimator());
        _recyclerView.setLayoutManager(new LinearLayoutManager(this));
        _recyclerView.setAdapter(pickImageAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbinds once, clearing the bound view fields. The null check skips this if binding never
        // happened.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public final void onImagePicked(Uri imageItemUri) {
        ArrayList<String> tags = new ArrayList<>();
        // Each preselected item adds its id as a tag, in list order, and duplicates are kept.
        for (ChallengeImage item :
                imageItems) {
            tags.add(item.getId().toString());
        }
        startActivity(PhotoUploadActivity.createIntentWithPhoto(this, tags, challengeId == null ? null : challengeId.toString(), imageItemUri.toString(), systemTags));
        // Finishing right after the start removes this picker from the back stack, so Back does
        // not return to it.
        finish();
    }
}
