package app.ui.viewmodel;

import com.alnolin.common.legolife.ui.interfaces.navigation.BottomNavigationFragment;

/**
 * The Hilt base of BottomNavigationFragment casts its generatedComponent() to this to inject it.
 */
public interface NavigationInjector {
   void injectBottomNavigation(BottomNavigationFragment fragment);
}
