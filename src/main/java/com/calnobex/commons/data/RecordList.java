/*
 * Keeps a list inside one record under the value field's name. Reads and iteration convert every
 * stored element into a fresh copy, while add, addAll and clear change the stored list itself.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.ValueField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A list stored in its own record, each element in the value field's stored form.
 */
public abstract class RecordList<L, E> extends Record implements Iterable<E> {

   private final ValueField<?, E> valueField;

   public RecordList(Database database, long recordId, ValueField<?, E> valueField, int sourceGroupId) {
      super(database, recordId, sourceGroupId);
      this.valueField = valueField;
   }

   public RecordList(Record record, ValueField<?, E> valueField) {
      super(record);
      this.valueField = valueField;
   }

   @SuppressWarnings("unchecked")
   private List<Object> storedElements() {
      // Creates and stores an empty list on first access, so even a read leaves an empty list
      // entry in the record.
      return (List<Object>)this.values.computeIfAbsent(this.valueField.getName(), name -> new ArrayList<>());
   }

   public List<E> getList() {
      List<E> list = new ArrayList<>();
      for(Object stored : this.storedElements()) {
         list.add(this.valueField.fromStored(this, stored));
      }
      return list;
   }

   @Override
   public Iterator<E> iterator() {
      // Iterates a copy, so adding to this list inside the loop does not disturb the loop; bean
      // elements still write through to their own records.
      return this.getList().iterator();
   }

   public void add(E element) {
      this.storedElements().add(this.valueField.toStored(element));
   }

   public void addAll(Collection<? extends E> elements) {
      elements.forEach(this::add);
   }

   public void clear() {
      this.storedElements().clear();
   }
}
