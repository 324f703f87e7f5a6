/*
 * Each read builds a new bean instance over the stored id, so two reads give different objects
 * that share one value map.
 */
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;

/**
 * A field that stores a record by its record id, and reads it back as a loaded record of the bean class.
 */
public class RecordBeanField<T, V extends Record> extends ValueField<T, V> {

   private final Class<V> beanClass;

   public RecordBeanField(String name, Class<T> recordClass, Class<V> beanClass) {
      super(name, recordClass, null);
      this.beanClass = beanClass;
   }

   @Override
   public Object toStored(V bean) {
      return bean.getRecordId();
   }

   @Override
   public V fromStored(Record record, Object stored) {
      V bean;
      try {
         // getConstructor finds only public constructors, so the bean class must declare a public
         // (Database, long, int) one. The stored Long is unboxed into the long parameter. An
         // unknown id makes the constructor throw, and that error surfaces wrapped in the
         // IllegalStateException below.
         bean = this.beanClass.getConstructor(Database.class, long.class, int.class).newInstance(record.getDatabase(), stored, record.getSourceGroupId());
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException("Cannot read " + this.beanClass.getName() + " " + stored, e);
      }
      bean.recordLoaded();
      return bean;
   }
}
