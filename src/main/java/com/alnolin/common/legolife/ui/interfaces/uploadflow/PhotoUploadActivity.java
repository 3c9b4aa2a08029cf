/*
 * Runs the photo upload flow as a single screen: it builds a PhotoUploadViewModel from the launch
 * extras and any saved state, then turns each observable flag on the view model into an action,
 * such as showing a step fragment, launching the camera, gallery or cropper, showing an error, or
 * asking to confirm exit. Results from those launched screens come back through onActivityResult
 * and are handed to the view model as a photo URI. onResume starts picking a photo when there is
 * none yet, and onSaveInstanceState stores the same four values that onCreate reads back.
 */
package com.alnolin.common.legolife.ui.interfaces.uploadflow;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.g.a.d_2;
import androidx.g.a.q;

import com.google.android.material.snackbar.Snackbar;
import com.alnolin.brickkeeper.FeatureFlag;
import com.alnolin.brickkeeper.FeatureFlags;
import com.alnolin.common.legolife.PhotoUploadBinding;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.analytics.AnalyticsTracker;
import com.alnolin.common.legolife.infrastructure.di.AppComponent;
import com.alnolin.common.legolife.infrastructure.utils.Analytics;
import com.alnolin.common.legolife.ui.dialogs.ConfirmDialog;
import com.alnolin.common.legolife.ui.dialogs.DialogFactory;
import com.alnolin.common.legolife.ui.interfaces.BaseActivity;
import com.alnolin.common.legolife.ui.interfaces.uploadflow.crop.ImageCropActivity;
import com.alnolin.common.legolife.ui.interfaces.uploadflow.steps.UploadStepFragment;
import com.alnolin.common.legolife.ui.interfaces.uploadflow.steps.image.ImageFileHelper;
import com.alnolin.common.legolife.ui.interfaces.uploadflow.steps.model.UploadPhotoModel;
import com.alnolin.common.legolife.ui.interfaces.uploadflow.stickers.StickersFragment;
import com.alnolin.sdk.errors.ErrorReporter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoUploadActivity extends BaseActivity {

    /**
     * Intent extra keys and saved-state keys; the extras are written by createIntent and
     * createIntentWithPhoto and read back in onCreate.
     */
    private static final String PRESELECTED_PHOTO_URI = "preselectedPhotoUri";
    private static final String EXTRA_PRESELECTED_TAG_IDS = "preSelectedTagIds";
    private static final String EXTRA_CHALLENGE_ID = "challengeId";
    private static final String EXTRA_SYSTEM_TAGS = "systemTags";
    private static final String EXTRA_SHOULD_OPEN_CAMERA = "shouldOpenCamera";
    private static final String STATE_UPLOAD_PHOTO_MODEL = "uploadPhotoModel";
    private static final String STATE_WAITING_FOR_PHOTO = "isWaitingForPhoto";
    private static final String NAVIGATION_STEP = "navigationStep";
    private static final String STATE_PHOTO_CROPPED = "isPhotoCropped";
    private static final String CONFIRMATION_DIALOG_TAG = "exitConfirmation";
    /**
     * Request codes for the three screens this activity starts; onActivityResult routes on them,
     * and any other code goes to the superclass.
     */
    private static final int RESULT_GALLERY_PICKER = 201;
    private static final int RESULT_IMAGE_CAPTURE = 200;
    private static final int RESULT_IMAGE_CROP = 202;

    public PhotoUploadViewModel viewModel;
    public Analytics fragmentHost;
    public AnalyticsTracker analytics;
    private PhotoUploadBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent.get(this).inject(this);

        // hasCamera is true only when the launch extra allows it (default true), the device
        // reports a camera, and at least one activity handles ACTION_IMAGE_CAPTURE;
        // createIntentWithPhoto passes false, so a flow started with a photo never opens the
        // camera. Saved values are used only when savedInstanceState is non-null, otherwise null
        // or false.
        viewModel = new PhotoUploadViewModel(
                this,
                savedInstanceState == null ? null : (UploadPhotoModel) savedInstanceState.getParcelable(STATE_UPLOAD_PHOTO_MODEL),
                getIntent().getStringExtra(EXTRA_CHALLENGE_ID),
                getIntent().getStringArrayListExtra(EXTRA_PRESELECTED_TAG_IDS),
                getIntent().getStringArrayListExtra(EXTRA_SYSTEM_TAGS),
                getIntent().getStringExtra(PRESELECTED_PHOTO_URI),
                savedInstanceState != null && savedInstanceState.getBoolean(STATE_WAITING_FOR_PHOTO),
                savedInstanceState != null && savedInstanceState.getBoolean(STATE_PHOTO_CROPPED),
                getIntent().getBooleanExtra(EXTRA_SHOULD_OPEN_CAMERA, true)
                        && getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)
                        && getPackageManager().queryIntentActivities(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PackageManager.GET_RESOLVED_FILTER).size() > 0,
                savedInstanceState == null ? null : (UploadStep) savedInstanceState.getSerializable(NAVIGATION_STEP));

        // Every flag callback below checks that its flag is true, acts, then resets it to false,
        // so a reset that notifies again falls through without acting twice.
        viewModel.navigation.a(new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                // binding is assigned only at the end of onCreate, so this work is posted to run
                // later instead of touching the layout during the notification.
                binding.rootView.post(() -> showStep());
            }

            private void showStep() {
                // Skips replacing fragments once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                UploadStepFragment fragment = viewModel.navigation.a.createFragment();
                d_2 oldFragment = e().a(R.id.fragment_container);
                q transaction = e().a().b(R.id.fragment_container, fragment);
                // The stickers step has its selection cleared before it is replaced.
                if (oldFragment instanceof StickersFragment) {
                    ((StickersFragment) oldFragment).clearSelection();
                }
                // Slide directions follow layout direction: left to right, the old step slides out
                // left and the new one slides in from the right; isRtl mirrors both. A first step,
                // with nothing in the container, gets no animations set here.
                if (oldFragment instanceof UploadStepFragment) {
                    ((UploadStepFragment) oldFragment).exitAnimation =
                            viewModel.isRtl ? R.anim.slide_out_right : R.anim.slide_out_left;
                    fragment.enterAnimation =
                            viewModel.isRtl ? R.anim.slide_in_left : R.anim.slide_in_right;
                    fragmentHost.commit();
                }
                transaction.d();
            }
        });
        viewModel.openCamera.a(new Observable.OnPropertyChangedCallback() {

            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.openCamera.a) {

                    // Without camera permission the flow cannot capture a photo, so the activity
                    // finishes instead of falling back to the gallery.
                    if (androidx.core.content.b_2.a(PhotoUploadActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        Uri imgUri = PhotoUploadViewModel.createImageUri(PhotoUploadActivity.this);

                        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        // Read and write access to the output URI is granted to every activity
                        // that can handle the capture intent, so whichever camera app the user
                        // picks can write the picture into imgUri.
                        grantUriPermission("com.alnolin.common.legolife", imgUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            grantUriPermission(packageName, imgUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }

                        // The camera writes the picture to imgUri; on success onActivityResult
                        // builds the URI again with the same createImageUri call.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                        startActivityForResult(takePictureIntent, RESULT_IMAGE_CAPTURE);
                    } else {
                        PhotoUploadActivity.class.getSimpleName();
                        finish();
                    }
                    // Reset after either branch, including the one that finishes the activity.
                    viewModel.openCamera.a(false);
                }
            }
        });
        viewModel.openGallery.a(new Observable.OnPropertyChangedCallback() {

            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.openGallery.a) {
                    // With the ImageCropperGallery flag on, picking goes through ImageCropActivity
                    // and returns under RESULT_IMAGE_CROP; otherwise a system chooser for any
                    // openable image returns under RESULT_GALLERY_PICKER.
                    if (FeatureFlags.getInstance().isEnabled(FeatureFlag.ImageCropperGallery, 0)) {
                        startActivityForResult(ImageCropActivity.createIntent(PhotoUploadActivity.this), RESULT_IMAGE_CROP);
                    } else {
                        Intent imagePickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        imagePickerIntent = imagePickerIntent.setType("image/*").addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).addCategory(Intent.CATEGORY_OPENABLE);
                        Intent intent = Intent.createChooser(imagePickerIntent, getString(R.string.select_photo));
                        startActivityForResult(intent, RESULT_GALLERY_PICKER);
                    }
                    viewModel.openGallery.a(false);
                }
            }
        });
        viewModel.showError.a(new Observable.OnPropertyChangedCallback() {

            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.showError.a) {
                    Snackbar.a(binding.rootView).b();
                    viewModel.showError.a(false);
                }
            }
        });
        viewModel.showExitConfirmation.a(new Observable.OnPropertyChangedCallback() {

            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.showExitConfirmation.a) {
                    // Shows the dialog only when none is already registered under
                    // CONFIRMATION_DIALOG_TAG, so repeated requests never stack dialogs.
                    if (!isFinishing() && e().a(CONFIRMATION_DIALOG_TAG) == null) {
                        ConfirmDialog dialog = DialogFactory.createExitConfirmation(getResources());
                        attachExitDialogListener(dialog);
                        dialog.a(e(), CONFIRMATION_DIALOG_TAG);
                    }
                    viewModel.showExitConfirmation.a(false);
                }
            }
        });
        viewModel.navigateUp.a(new Observable.OnPropertyChangedCallback() {

            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.navigateUp.a) {
                    androidx.core.app.a_2.b(PhotoUploadActivity.this);
                    viewModel.navigateUp.a(false);
                }
            }
        });
        viewModel.backRequest.a(new Observable.OnPropertyChangedCallback() {

            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                // Back requests that arrive before any step fragment is in the container are
                // ignored here.
                if (e().a(R.id.fragment_container) == null) {
                    return;
                }

                if (viewModel.backRequest.a) {
                    viewModel.goBack();
                    viewModel.backRequest.a(false);
                }
            }
        });
        viewModel.retryRequest.a(new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.retryRequest.a) {
                    // Whatever sits in the container is cast to UploadStepFragment, so only step
                    // fragments may be placed there.
                    UploadStepFragment fragment = (UploadStepFragment) e().a(R.id.fragment_container);
                    boolean retry = fragment != null;
                    if (retry) {
                        // Retrying the current fragment
                        fragment.retry();
                    } else {
                        // Finishing the upload process
                        Toast.makeText(PhotoUploadActivity.this, R.string.errorDialog_commonErrorDescription, Toast.LENGTH_SHORT).show();
                        androidx.core.app.a_2.b(PhotoUploadActivity.this);
                    }
                    viewModel.retryRequest.a(false);
                }
            }
        });
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_upload);
        binding.setViewModel(viewModel);
    }

    /**
     * Builds the launch intent; openCamera is only a request, since onCreate also requires camera
     * hardware and a capture activity.
     */
    public static Intent createIntent(Context context, ArrayList<String> selectedTags, String challengeId, ArrayList<String> systemTags, boolean openCamera) {
        return new Intent(context, PhotoUploadActivity.class)
                .putExtra(EXTRA_SHOULD_OPEN_CAMERA, openCamera)
                .putStringArrayListExtra(EXTRA_PRESELECTED_TAG_IDS, selectedTags)
                .putExtra(EXTRA_CHALLENGE_ID, challengeId)
                .putExtra(EXTRA_SYSTEM_TAGS, systemTags);
    }

    /**
     * Starts the flow with a photo URI already chosen; openCamera is forced to false.
     */
    public static Intent createIntentWithPhoto(Context context, ArrayList<String> selectedTags, String challengeId, String photoUri, ArrayList<String> systemTags) {
        return createIntent(context, selectedTags, challengeId, systemTags, false).putExtra(PRESELECTED_PHOTO_URI, photoUri);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no photo yet, the first resume sets waitingForPhoto and opens the camera or
        // gallery; if the user returns without a photo, the next resume finds waitingForPhoto
        // already true and navigates up. Because waitingForPhoto is saved, this also holds after
        // the activity is recreated.
        if (viewModel.photoModel.a == null) {
            if (viewModel.waitingForPhoto) {
                viewModel.navigateUp.a(true);
            } else {
                viewModel.waitingForPhoto = true;
                if (viewModel.hasCamera) {
                    viewModel.openCamera.a(true);
                } else {
                    viewModel.openGallery.a(true);
                }
            }
        } else if (viewModel.openStickers) {
            viewModel.navigation.a(UploadStep.STICKERS);
            viewModel.openStickers = false;
        }

        // A dialog found again under the tag after recreation gets a listener bound to this
        // instance, so confirming acts on the current view model.
        ConfirmDialog dialog = (ConfirmDialog) e().a(CONFIRMATION_DIALOG_TAG);
        if (dialog != null) {
            attachExitDialogListener(dialog);
        }

        // Set when copying a gallery image fails; the error dialog is shown once and confirming it
        // finishes the activity.
        if (viewModel.showErrorOnResume) {
            ConfirmDialog errorDialog = DialogFactory.createCommonError(getResources());
            errorDialog.confirmAction = this::finish;
            errorDialog.show(e());
            viewModel.showErrorOnResume = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled by the view model, which decides whether to step back or raise the exit
        // confirmation.
        viewModel.goBack();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case RESULT_IMAGE_CROP: {
                if (resultCode == RESULT_OK) {
                    // A successful crop with no readable URI shows the error snackbar; the
                    // cameraroll event is tracked whenever the result is RESULT_OK, whether or not
                    // a URI came back.
                    Uri imageUri = ImageCropActivity.parseImageUri(data);
                    if (imageUri != null) {
                        viewModel.onPhotoSelected(imageUri);
                    } else {
                        viewModel.showError.a(true);
                    }
                    this.analytics.analytics.getTracker().track("imageupload:cameraroll");
                }
                break;
            }
            case RESULT_IMAGE_CAPTURE: {
                if (resultCode == RESULT_OK) {
                    // The camera wrote to the location handed over as EXTRA_OUTPUT, which was
                    // built by this same createImageUri call, so no data is read from the result
                    // intent.
                    viewModel.onPhotoSelected(PhotoUploadViewModel.createImageUri(this));
                    this.analytics.analytics.getTracker().track("imageupload:camera");
                }
                break;
            }
            case RESULT_GALLERY_PICKER: {
                if (resultCode == RESULT_OK) {
                    Uri imgUri = data.getData();
                    // A RESULT_OK with no data URI is skipped silently except for tracking.
                    if (imgUri != null) {
                        String fileExtension = ImageFileHelper.getFileExtension(this, imgUri);
                        // Only these four extensions are accepted; a gif, or a null extension
                        // (TextUtils.equals treats null safely), leads to the error snackbar.
                        boolean isImage = TextUtils.equals(fileExtension, "bmp") || TextUtils.equals(fileExtension, "jpg") || TextUtils.equals(fileExtension, "jpeg") || TextUtils.equals(fileExtension, "png");
                        if (!isImage) {
                            viewModel.showError.a(true);
                        } else {
                            try {
                                // The picked content is copied into a temp file from
                                // ImageFileHelper, and the view model is then given the URI from
                                // createImageUri rather than the original content URI.
                                File tempFile = ImageFileHelper.createTempFile(this);
                                try (InputStream is = getContentResolver().openInputStream(imgUri);
                                     OutputStream os = new FileOutputStream(tempFile)) {
                                    b.d.a_2.a(is, os);
                                }
                                viewModel.onPhotoSelected(PhotoUploadViewModel.createImageUri(this));
                            } catch (FileNotFoundException e) {
                                ErrorReporter.report(e);
                                viewModel.showErrorOnResume = true;
                            } catch (IOException e) {
                                throw rethrow(e);
                            }
                        }
                    }
                    this.analytics.analytics.getTracker().track("imageupload:cameraroll");
                }
                break;
            }
            default: {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Extras need no saving because the launch intent is still there after recreation; only
        // the photo model, the waiting and cropped flags, and the current step are stored.
        outState.putParcelable(STATE_UPLOAD_PHOTO_MODEL, viewModel.photoModel.a);
        outState.putBoolean(STATE_WAITING_FOR_PHOTO, viewModel.waitingForPhoto);
        outState.putBoolean(STATE_PHOTO_CROPPED, viewModel.photoCropped);
        outState.putSerializable(NAVIGATION_STEP, viewModel.navigation.a);
    }

    private void attachExitDialogListener(ConfirmDialog dialog) {
        // Confirming exit tracks the delete event and deletes the photo through the view model;
        // cancelling does nothing.
        dialog.listener = new ConfirmDialog.ConfirmationDialogListener() {
            @Override
            public final void onConfirm() {
                viewModel.analyticsTracker.analytics.getTracker().track("imageupload:deleteimage");
                viewModel.deletePhoto(PhotoUploadActivity.this);
            }

            @Override
            public final void onCancel() {
            }
        };
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original IOException is thrown as-is while
        // callers can write throw rethrow(e) to satisfy the compiler.
        throw (T) thrown;
    }
}
