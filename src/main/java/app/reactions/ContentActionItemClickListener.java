/*
 * Handles a tap in a content-action popup list. It looks up the action at the tapped position in
 * the view's adapter, forwards it to the view's listener when one is set, and then closes the
 * popup.
 */
package app.reactions;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;

public final class ContentActionItemClickListener implements AdapterView.OnItemClickListener {
  public final ContentActionView contentActionView;
  public final ListPopupWindow dialog;

  public ContentActionItemClickListener(ContentActionView contentActionView, ListPopupWindow dialog) {
    this.contentActionView = contentActionView;
    this.dialog = dialog;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    ContentActionView contentActionView = this.contentActionView;
    ListPopupWindow dialog = this.dialog;
    ContentActionView.ContentActionListener contentActionListener =
        contentActionView.contentActionListener;
    if (contentActionListener != null) {

      // position indexes the adapter's items directly, so the items must be ContentAction values
      // in the order they are displayed.
      ContentActionView.ContentAction action =
          (ContentActionView.ContentAction) contentActionView.adapter.items.get(position);

      contentActionListener.onContentAction(action);
    }
    // The popup is dismissed even when no listener is attached, so a tap always closes it.
    dialog.dismiss();
  }
}
