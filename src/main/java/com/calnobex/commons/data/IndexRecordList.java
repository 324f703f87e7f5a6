/*
 * Adds lookup by key to a stored list: the key function maps each element to its key, and get
 * returns the first element whose key equals the one asked for.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.RecordBeanField;

import java.util.function.Function;

/**
 * A list of records that finds an element by the key that the key function gives it.
 */
public abstract class IndexRecordList<L, B extends Record, K> extends RecordList<L, B> {

   private final Function<B, K> keyFunction;

   public IndexRecordList(Database database, long recordId, RecordBeanField<?, B> beanField, Function<B, K> keyFunction, int sourceGroupId) {
      super(database, recordId, beanField, sourceGroupId);
      this.keyFunction = keyFunction;
   }

   public IndexRecordList(Record record, RecordBeanField<?, B> beanField, Function<B, K> keyFunction) {
      super(record, beanField);
      this.keyFunction = keyFunction;
   }

   public B get(K key) {
      // A linear scan over a fresh copy of the list: the first match wins when keys repeat, and an
      // absent key gives null. The key must not be null, since equals is called on it.
      for(B bean : this) {
         if(key.equals(this.keyFunction.apply(bean))) {
            return bean;
         }
      }
      return null;
   }
}
