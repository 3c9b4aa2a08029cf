/*
 * Holds the views of an onboarding layout with an image, title, subtitle, icon, list and error
 * view, plus a TutorialListViewModel item stored through the abstract setOnboardingItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListViewModel;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;

public abstract class OnboardingErrorBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView title;
    public final LegoLifeErrorView errorView;
    public final TextView subtitle;
    public final ImageView icon;
    public final RecyclerView list;
    public TutorialListViewModel onboardingItem;

    public abstract void setOnboardingItem(TutorialListViewModel tutorialListViewModel);

    /**
     * The two TextViews and the two ImageViews are told apart only by position, so callers must
     * pass the title before the subtitle and the image before the icon.
     */
    public OnboardingErrorBinding(Object bindingComponent, View view, ImageView imageView, TextView textView, LegoLifeErrorView legoLifeErrorView, TextView textView2, ImageView imageView2, RecyclerView recyclerView) {
        // The 2 reserves two observable slots for the subclass; nothing is bound here.
        super(bindingComponent, view, 2);
        this.image = imageView;
        this.title = textView;
        this.errorView = legoLifeErrorView;
        this.subtitle = textView2;
        this.icon = imageView2;
        this.list = recyclerView;
    }
}
