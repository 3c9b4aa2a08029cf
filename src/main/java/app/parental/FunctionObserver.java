/*
 * Adapts a Function1 to a LiveData Observer, so each value that changes is passed unchanged to the
 * function.
 */
package app.parental;

import androidx.lifecycle.Observer;

import app.functions.Function1;

import com.alnolin.sdk.parentalcore.ParentalGateActivity;

public final class FunctionObserver implements androidx.lifecycle.Observer {
   public final Function1 function;

   public FunctionObserver(ObservedValueHandler function1) {
      this.function = function1;
   }

   @Override
   public final void onChanged(Object value) {
      int companionValue = ParentalGateActivity.companionValue;
      Function1 function = this.function;
      // The function's return value is discarded.
      function.invoke(value);
   }
}
