/*
 * Declares one void injection method per activity class, each taking that activity as its only
 * argument, so whatever implements this interface can fill in an activity's injected members when
 * handed the activity. A screen must call the method declared for its own type. Adding a screen
 * means adding a method here and an implementation wherever this interface is implemented.
 */
package app.databinding;

import com.alnolin.common.legolife.feature.scan.CodeScanActivity;
import com.alnolin.common.legolife.feature.upload.successfulupload.SuccessfulUploadActivity;
import com.alnolin.common.legolife.feature.vpc.incentive.IncentiveActivity;
import com.alnolin.common.legolife.ui.interfaces.LauncherActivity;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductActivity;
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity;
import com.alnolin.common.legolife.ui.interfaces.onboarding.CelebrationActivity;
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListActivity;
import com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail.OldTutorialDetailActivity;
import com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail.TutorialDetailActivity;
import com.alnolin.common.legolife.ui.interfaces.profile.badges.detail.BadgeDetailActivity;
import com.alnolin.common.legolife.ui.interfaces.startscreen.StartScreenActivity;
import app.auth2.BaseAuthActivity;
import app.auth2.MainActivity;

/**
 * The activity injectors of the screens whose Hilt bases cast their generated component to
 * ActivityComponent directly (one method per screen, as each screen's generated injector declares).
 */
public interface ActivityInjectors {
    void injectBadgeDetailActivity(BadgeDetailActivity activity);

    void injectMainActivity(MainActivity activity);

    void injectCelebrationActivity(CelebrationActivity activity);

    void injectCodeOfConductActivity(CodeOfConductActivity activity);

    void injectStartScreenActivity(StartScreenActivity activity);

    void injectOldTutorialDetailActivity(OldTutorialDetailActivity activity);

    void injectLauncherActivity(LauncherActivity activity);

    void injectCodeScanActivity(CodeScanActivity activity);

    void injectTutorialDetailActivity(TutorialDetailActivity activity);

    /**
     * The method name and parameter type differ: this one takes BaseAuthActivity, so it accepts
     * any subclass, but Dagger members injection fills only the members of the declared type and
     * its supertypes.
     */
    void injectLegoTrackedActivity(BaseAuthActivity activity);

    void injectSuccessfulUploadActivity(SuccessfulUploadActivity activity);

    void injectCommentingActivity(CommentingActivity activity);

    void injectTutorialListActivity(TutorialListActivity activity);

    void injectIncentiveActivity(IncentiveActivity activity);
}
