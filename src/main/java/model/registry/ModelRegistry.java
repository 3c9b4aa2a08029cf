/*
 * Builds a HashMap from a set of Binding objects, keyed by each binding's class and valued by its
 * ModelProvider.
 */
package model.registry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import provision.ModelProvider;

public final class ModelRegistry {
    public final HashMap bindings;

    public ModelRegistry(Set<Binding> set) {
        HashMap hashMap = new HashMap();
        this.bindings = hashMap;
        Iterator itr = set.iterator();
        while (itr.hasNext()) {
            Binding binding = (Binding) itr.next();
            // Every Binding uses RegisteredModel.class as its key, so each put replaces the
            // previous value. The map ends with one entry holding the last provider the set's
            // iterator yields, or stays empty for an empty set.
            hashMap.put(binding.entryKey, binding.entryValue);
        }
    }


    public static final class Binding {
        public final Class entryKey;
        public final ModelProvider entryValue;

        public Binding(ModelProvider provider) {
            this.entryKey = RegisteredModel.class;
            this.entryValue = provider;
        }

    }
}
