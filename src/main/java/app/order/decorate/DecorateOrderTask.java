/*
 * Runnable that carries out one of two actions on a decorate-order fragment and its media pager
 * binding, chosen by the constructor that built it: argument order (fragment, binding) sets mode
 * 0, and (binding, fragment) sets mode 1.
 */
package app.order.decorate;

import kotlin.jvm.internal.Intrinsics;

import com.alnolin.common.legolife.feature.upload.order.DecorateOrderFragment;

import app.databinding.MediaPagerBinding;


public final class DecorateOrderTask implements Runnable {

    public final DecorateOrderFragment fragment;
    public final MediaPagerBinding binding;
    /**
     * 0 syncs the crop size to the photo view width; any other value moves the pager to its last
     * page.
     */
    public final int mode;

    public DecorateOrderTask(DecorateOrderFragment decorateOrderFragment, MediaPagerBinding mediaPagerBinding) {
        this.mode = 0;
        this.fragment = decorateOrderFragment;
        this.binding = mediaPagerBinding;
    }

    public DecorateOrderTask(MediaPagerBinding mediaPagerBinding, DecorateOrderFragment decorateOrderFragment) {
        this.mode = 1;
        this.binding = mediaPagerBinding;
        this.fragment = decorateOrderFragment;
    }

    @Override
    public final void run() {
        MediaPagerBinding mediaPagerBinding = this.binding;
        DecorateOrderFragment decorateOrderFragment = this.fragment;
        int mode = this.mode;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(decorateOrderFragment, "this$0");
                Intrinsics.checkNotNullParameter(mediaPagerBinding, "$this_apply");
                // The width is read at run time, so it is 0 if the photo view has not been laid
                // out yet.
                decorateOrderFragment.setExpectedCropSize(mediaPagerBinding.photoView.getWidth());
                break;
            default:
                Intrinsics.checkNotNullParameter(mediaPagerBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(decorateOrderFragment, "this$0");
                // The index is the page count minus one: with 4 pages the pager goes to item 3.
                mediaPagerBinding.viewPager.setCurrentItem(DecorateOrderNamesKt.getPages(decorateOrderFragment.getUploadViewModel()).size() - 1);
                break;
        }
    }
}
