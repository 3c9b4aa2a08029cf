/*
 * Performs one-time field injection of the text decoration activity once its context becomes
 * available, using the activity's generated component.
 */
package app.textdecoration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationActivity;

public final class TextDecorationContextListener implements OnContextAvailableListener {
    public final BaseTextDecorationActivity activity;

    public TextDecorationContextListener(BaseTextDecorationActivity baseTextDecorationActivity) {
        this.activity = baseTextDecorationActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        BaseTextDecorationActivity baseTextDecorationActivity = this.activity;
        // The flag lives on the activity, so repeated callbacks inject once. The casts need the
        // component to implement TextDecorationInjector and the activity to be a
        // TextDecorationActivity.
        if (!baseTextDecorationActivity.injected) {
            baseTextDecorationActivity.injected = true;
            ((TextDecorationInjector) baseTextDecorationActivity.generatedComponent()).inject((TextDecorationActivity) baseTextDecorationActivity);
        }
    }
}
