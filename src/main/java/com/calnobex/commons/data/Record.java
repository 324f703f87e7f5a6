/*
 * Ties a database, a record id and a source group id to one value map, and converts each value
 * through its ValueField on the way in and out.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.ValueField;

import java.util.Map;

/**
 * A view on a record that a {@link Database} holds: every view on one record id sees the same values.
 */
public abstract class Record {

   private final Database database;
   private final long recordId;
   private final int sourceGroupId;
   /**
    * The database's own map for this record, not a copy; package code such as RecordList changes
    * it in place.
    */
   final Map<String, Object> values;

   public Record(Database database, long recordId, int sourceGroupId) {
      this.database = database;
      this.recordId = recordId;
      this.sourceGroupId = sourceGroupId;
      this.values = database.getRecord(recordId);
   }

   public Record(Record parent) {
      // Allocates a new, empty record in the parent's database and keeps the parent's source
      // group; the new record is reachable from the parent only once the caller stores it in a
      // field or list.
      this(parent.database, parent.database.addRecord(), parent.sourceGroupId);
   }

   public long getRecordId() {
      return this.recordId;
   }

   public Database getDatabase() {
      return this.database;
   }

   public int getSourceGroupId() {
      return this.sourceGroupId;
   }

   public <V> V get(ValueField<?, V> field) {
      Object stored = this.values.get(field.getName());
      // A missing entry and a stored null both give the field's default, so setting null brings
      // the default back.
      return stored == null?field.getDefaultValue():field.fromStored(this, stored);
   }

   public <V> void set(ValueField<?, V> field, V value) {
      this.values.put(field.getName(), value == null?null:field.toStored(value));
   }

   /** Called when the record has been read; a record overrides it to mend what it finds. */
   public void recordLoaded() {
   }
}
