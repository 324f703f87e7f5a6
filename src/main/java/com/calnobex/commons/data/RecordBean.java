/*
 * Gives named-field records the same two ways to start as Record: over an existing record id, or
 * as a new record beside a parent.
 */
package com.calnobex.commons.data;

/**
 * A record of named fields.
 */
public abstract class RecordBean extends Record {

   public RecordBean(Database database, long recordId, int sourceGroupId) {
      super(database, recordId, sourceGroupId);
   }

   public RecordBean(Record parent) {
      super(parent);
   }
}
