/*
 * Cast target for the generated component, used to inject an AchievementActivity.
 */
package app.achievement;

import com.alnolin.common.legolife.ui.interfaces.achievements.AchievementActivity;

public interface AchievementInjector {
    void inject(AchievementActivity achievementActivity);
}
