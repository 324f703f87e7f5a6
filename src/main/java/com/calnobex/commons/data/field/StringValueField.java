/*
 * Defines a String-valued field on records of type T.
 */
package com.calnobex.commons.data.field;

public class StringValueField<T> extends ValueField<T, String> {

   public StringValueField(String name, Class<T> recordClass) {
      super(name, recordClass, null);
   }
}
