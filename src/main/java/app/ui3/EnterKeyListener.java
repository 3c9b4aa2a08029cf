/*
 * Hides the soft keyboard when Enter goes down in the search field, using the view that currently
 * has focus in the fragment's activity. The event is always left unconsumed.
 */
package app.ui3;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.ui.ViewUtilsKt;

public final class EnterKeyListener implements View.OnKeyListener {
   public final EditText editText;
   public final SearchDetailFragment fragment;

   public EnterKeyListener(EditText editText, SearchDetailFragment fragment) {
      this.editText = editText;
      this.fragment = fragment;
   }

   // Hides the keyboard when Enter is pressed; the key event is not consumed.
   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      EditText editText = this.editText;
      SearchDetailFragment fragment = this.fragment;
      // Only the key-down action runs, so a single press hides the keyboard once instead of on
      // both down and up.
      if (event.getAction() == 0 && keyCode == 66 && editText.getContext() != null) {
         // A detached fragment has no activity, and with no focused view there is nothing to hide.
         Activity activity = fragment.getActivity();
         if (activity != null) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
               ViewUtilsKt.hideKeyboard(currentFocus);
            }
         }
      }

      // Returning false lets the EditText and other listeners still handle Enter.
      return false;
   }
}
