/*
 * Keeps the result beans of an older task layout as a list of record ids under "result"; each id
 * reads back as a new ScheduledTaskResultBean.
 */
package com.calnobex.commons.storage.bean.scheduler;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;

/**
 * The results of a task stored by an older version.
 */
@Deprecated
public class ScheduledTaskResultList extends RecordList<ScheduledTaskResultList, ScheduledTaskResultBean> {

   /**
    * The list stores only ids, so results live in their own records, and edits to them persist
    * without adding them again.
    */
   private static final ModifiableField<ScheduledTaskResultList, ScheduledTaskResultBean> BEAN_FIELD = new ModifiableField<>("result", ScheduledTaskResultList.class, ScheduledTaskResultBean.class);

   public ScheduledTaskResultList(Database database, long recordId, int sourceGroupId) {
      super(database, recordId, BEAN_FIELD, sourceGroupId);
   }

   public ScheduledTaskResultList(Record record) {
      super(record, BEAN_FIELD);
   }
}
