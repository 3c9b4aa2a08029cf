/*
 * Builds ShareViewModel instances through a ViewModelProvider factory that captures a product
 * UUID, the share text and a ShareMentionUseCase. The nested factory is static, so it takes its
 * use case from its own constructor rather than from the outer class's field.
 */
package com.alnolin.common.legolife.feature.detail.common.share;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.share.ShareMentionUseCase;

import app.sharing.ShareViewModel;

import java.util.UUID;

public final class ShareViewModelFactories {

  public final ShareMentionUseCase shareRepository;

  public ShareViewModelFactories(ShareMentionUseCase shareRepository) {
    this.shareRepository = shareRepository;
  }

  public static final class ShareViewModelFactory implements ViewModelProvider.Factory {

    public final UUID productId;

    public final String shareText;

    public final ShareMentionUseCase shareRepository;

    public ShareViewModelFactory(UUID productId, String shareText, ShareMentionUseCase shareRepository) {
      this.productId = productId;
      this.shareText = shareText;
      this.shareRepository = shareRepository;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
      // Each call makes a new view model from the same three captured values, whatever modelClass
      // is passed.
      return (T) new ShareViewModel(productId, shareText, shareRepository);
    }
  }
}
