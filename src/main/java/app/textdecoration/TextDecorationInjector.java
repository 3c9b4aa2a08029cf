/*
 * Injection contract that TextDecorationContextListener casts the generated component to.
 */
package app.textdecoration;

import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationActivity;

public interface TextDecorationInjector {
    void inject(TextDecorationActivity activity);
}
