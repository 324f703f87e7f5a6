/*
 * An Integer field stored as itself; it reads null while unset.
 */
package com.calnobex.commons.data.field;

public class IntegerValueField<T> extends ValueField<T, Integer> {

   public IntegerValueField(String name, Class<T> recordClass) {
      super(name, recordClass, null);
   }
}
