package upload;

import com.alnolin.common.legolife.feature.upload.UploadIntentProxyActivity;

/**
 * The activity component's injection entry for the screen that receives shared images.
 */
public interface UploadIntentProxyComponent {
    void injectUploadIntentProxyActivity(UploadIntentProxyActivity activity);
}
