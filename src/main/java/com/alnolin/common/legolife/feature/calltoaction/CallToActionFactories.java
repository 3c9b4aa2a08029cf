/*
 * Holds a ViewModelProvider factory that carries six strings and a Destination for an image banner
 * call to action. Each time create is called, it hands them in constructor order to a new
 * ImageBannerViewModel.
 */
package com.alnolin.common.legolife.feature.calltoaction;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cta.ImageBannerViewModel;

import app.destination.Destination;

public final class CallToActionFactories {

  public static final class CallToActionViewModelFactory implements ViewModelProvider.Factory {

    public final String title;

    public final String subtitle;

    public final String url;

    public final String label;

    public final String action;

    public final String imageUrl;

    public final Destination repository;

    public CallToActionViewModelFactory(String title, String subtitle, String url, String label,
        String action, String imageUrl, Destination repository) {
      this.title = title;
      this.subtitle = subtitle;
      this.url = url;
      this.label = label;
      this.action = action;
      this.imageUrl = imageUrl;
      this.repository = repository;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
      // modelClass is never read, so any requested class gets an ImageBannerViewModel, and a
      // mismatch shows up only where the result is used.
      return (T) new ImageBannerViewModel(title, subtitle, url, label, action, imageUrl, repository);
    }
  }
}
