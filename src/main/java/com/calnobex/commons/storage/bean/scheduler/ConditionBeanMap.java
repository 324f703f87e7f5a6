/*
 * A record bean with no fields of its own; its (Database, long, int) constructor lets
 * RecordBeanField read it back, and its parent constructor makes a new record.
 */
package com.calnobex.commons.storage.bean.scheduler;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;

/**
 * A task's alert conditions.
 */
public class ConditionBeanMap extends RecordBean {

   public ConditionBeanMap(Database database, long recordId, int sourceGroupId) {
      super(database, recordId, sourceGroupId);
   }

   public ConditionBeanMap(Record parent) {
      super(parent);
   }
}
