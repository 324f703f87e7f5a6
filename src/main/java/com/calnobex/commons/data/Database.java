/*
 * Allocates record ids and owns each record's value map, which every view built on that id reads
 * and writes directly.
 */
package com.calnobex.commons.data;

import java.util.HashMap;
import java.util.Map;

/**
 * An in-memory record store: each record is a map of stored values by field name, under its record id.
 */
public class Database {

   private final Map<Long, Map<String, Object>> records = new HashMap<>();

   public long addRecord() {
      // Records are never removed here, so ids run 1, 2, 3 in order of creation; an empty store
      // gives 1.
      long recordId = this.records.size() + 1;
      this.records.put(recordId, new HashMap<>());
      return recordId;
   }

   Map<String, Object> getRecord(long recordId) {
      Map<String, Object> record = this.records.get(recordId);
      // An unknown id fails at once, so no view can be built over a record that was never added.
      if(record == null) {
         throw new IllegalArgumentException("No record with id " + recordId);
      }
      return record;
   }
}
