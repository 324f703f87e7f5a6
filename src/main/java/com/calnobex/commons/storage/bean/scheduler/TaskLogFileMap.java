/*
 * Looks up a log file path by project path over one record.
 */
package com.calnobex.commons.storage.bean.scheduler;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.StringValueField;

/**
 * The log files of a task stored by an older version, each under its project's path as field name.
 */
@Deprecated
public class TaskLogFileMap extends RecordBean {

   public TaskLogFileMap(Database database, long recordId, int sourceGroupId) {
      super(database, recordId, sourceGroupId);
   }

   public TaskLogFileMap(Record parent) {
      super(parent);
   }

   public String get(String projectPath) {
      // Builds a throwaway field named by the path, so the path itself is the map key. An absent
      // path reads as null, the field's default. Paths must match exactly, so a.xml does not find
      // ./a.xml.
      return this.get(new StringValueField<>(projectPath, TaskLogFileMap.class));
   }
}
