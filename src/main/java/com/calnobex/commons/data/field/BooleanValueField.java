/*
 * A Boolean field that reads as the caller's default until it is set.
 */
package com.calnobex.commons.data.field;

public class BooleanValueField<T> extends ValueField<T, Boolean> {

   public BooleanValueField(String name, Class<T> recordClass, boolean defaultValue) {
      super(name, recordClass, defaultValue);
   }
}
