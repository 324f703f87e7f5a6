/*
 * Names one entry in a record's value map and converts values to and from their stored form;
 * subclasses such as RecordBeanField override the conversion.
 */
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.Record;

/**
 * A named field of the record class T, holding a V; a value's stored form is the value itself.
 */
public class ValueField<T, V> {

   private final String name;
   private final V defaultValue;

   public ValueField(String name, Class<T> recordClass, V defaultValue) {
      this.name = name;
      this.defaultValue = defaultValue;
   }

   public String getName() {
      return this.name;
   }

   public V getDefaultValue() {
      return this.defaultValue;
   }

   public Object toStored(V value) {
      return value;
   }

   @SuppressWarnings("unchecked")
   public V fromStored(Record record, Object stored) {
      // The cast is unchecked, so a stored value of another type fails only where the caller uses
      // it, with ClassCastException.
      return (V)stored;
   }
}
