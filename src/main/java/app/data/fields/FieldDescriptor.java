/*
 * Names a field and carries a map of properties keyed by class, and two descriptors are equal only
 * when both the name and the map match. The builder holds at most one property, under the
 * ProtoField class key. Its build copies that map into an unmodifiable one, or uses an empty map
 * when nothing was put.
 */
package app.data.fields;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.data.PostTargetFactory;
import app.data.ProtoField;

public final class FieldDescriptor {
   public final String name;
   public final Map<Class<?>, Object> properties;


   /**
    * Stores the map reference as given, and equals and hashCode read it on every call.
    */
   public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
      this.name = name;
      this.properties = properties;
   }

   public static FieldDescriptor.Builder builder(String name) {
      return new FieldDescriptor.Builder(name);
   }

   public static FieldDescriptor of(String name) {
      return new FieldDescriptor(name, Collections.emptyMap());
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof FieldDescriptor)) {
         return false;
      } else {
         FieldDescriptor other = (FieldDescriptor)o;
         return !this.name.equals(other.name)?false:this.properties.equals(other.properties);
      }
   }

   @Override
   public int hashCode() {
      // Mixes the same two fields that equals compares, so equal descriptors always hash alike.
      return this.properties.hashCode() + this.name.hashCode() * 31;
   }

   @Override
   public String toString() {
      String name = this.name;
      // Only the property values are printed, not their class keys.
      String properties = this.properties.values().toString();
      StringBuilder builder = new StringBuilder("FieldDescriptor{name=");
      builder.append(name);
      builder.append(", properties=");
      builder.append(properties);
      builder.append("}");
      return builder.toString();
   }

   public static final class Builder {
      public final String name;
      public HashMap properties = null;


      public Builder(String name) {
         this.name = name;
      }

      public final FieldDescriptor build() {
         Map map;
         if(this.properties == null) {
            map = Collections.emptyMap();
         } else {
            // Copying before wrapping means later putProperty calls on this builder leave
            // descriptors that were already built unchanged.
            map = Collections.unmodifiableMap(new HashMap(this.properties));
         }

         return new FieldDescriptor(this.name, map);
      }

      /**
       * The map is created on first use, and a second call replaces the earlier value because the
       * key is always ProtoField.class.
       */
      public final void putProperty(PostTargetFactory property) {
         if(this.properties == null) {
            this.properties = new HashMap();
         }

         this.properties.put(ProtoField.class, property);
      }
   }
}
