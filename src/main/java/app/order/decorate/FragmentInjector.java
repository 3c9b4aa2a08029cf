/*
 * Injection entry point that the generated Hilt component exposes for the decorate-order fragment.
 */
package app.order.decorate;

import com.alnolin.common.legolife.feature.upload.order.DecorateOrderFragment;

public interface FragmentInjector {
    public void injectDecorateOrderFragment(DecorateOrderFragment decorateOrderFragment);
}
