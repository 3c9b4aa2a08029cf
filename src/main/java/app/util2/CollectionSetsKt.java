/*
 * Copies a set in iteration order, leaving out the first element equal to the given one.
 */
package app.util2;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import app.oblanex.ExperimentValues;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionSetsKt extends AppUtils
{

   // Returns a copy of the set without the first element equal to the given one.
   public static final LinkedHashSet dropThroughElement(Set set, Object element) {
      // LinkedHashSet keeps the source's iteration order in the copy.
      LinkedHashSet result = new LinkedHashSet<>(ExperimentValues.mapCapacity(set.size()));
      Iterator iterator = set.iterator();
      int removed = 0;

      while (iterator.hasNext()) {
         Object item = iterator.next();
         boolean keep = true;
         // areEqual is null-safe, so a null element can be dropped. Once removed is 1, later equal
         // items are kept. If no item matches, the result is a full copy.
         if (removed == 0 && Intrinsics.areEqual(item, element)) {
            removed = 1;
            keep = false;
         }

         if (keep) {
            result.add(item);
         }
      }

      return result;
   }
}
