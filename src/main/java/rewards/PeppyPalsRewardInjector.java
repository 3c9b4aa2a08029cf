package rewards;

import com.alnolin.common.legolife.feature.campaign.peppypals.PeppyPalsRewardActivity;

public interface PeppyPalsRewardInjector {
    void inject(PeppyPalsRewardActivity peppyPalsRewardActivity);
}
