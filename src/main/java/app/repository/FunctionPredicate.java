/*
 * Adapts a Kotlin Function1 to a java.util.function.Predicate, so each test call returns the
 * function's result.
 */
package app.repository;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

public final class FunctionPredicate implements java.util.function.Predicate {
   public final Function1 function;

   public FunctionPredicate(Function1 function1) {
      this.function = function1;
   }

   @Override
   public final boolean test(Object value) {
      Function1 function = this.function;
      // The result is unboxed to boolean, so a function that returns null makes test throw.
      return (Boolean) function.invoke(value);
   }
}
