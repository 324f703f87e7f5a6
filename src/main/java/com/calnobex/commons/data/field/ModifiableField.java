/*
 * A record-reference field that behaves exactly as RecordBeanField: it stores a record id and
 * reads back a new bean.
 */
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.Record;

public class ModifiableField<T, V extends Record> extends RecordBeanField<T, V> {

   public ModifiableField(String name, Class<T> recordClass, Class<V> beanClass) {
      super(name, recordClass, beanClass);
   }
}
