package upload;

import com.alnolin.common.legolife.feature.upload.UploadFlowActivity;

/**
 * The activity component's injection entry for the upload flow screen.
 */
public interface UploadFlowComponent {
    void injectUploadFlowActivity(UploadFlowActivity activity);
}
