/*
 * Holds scheduled task settings beans as an indexed record list keyed by each bean's Long record
 * id, read through getId; both constructors pass the same bean field and key function.
 */
package com.calnobex.commons.storage.bean.scheduler;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.IndexRecordList;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;

public class ScheduledTaskSettingsList extends IndexRecordList<ScheduledTaskSettingsList, ScheduledTaskSettingsBean, Long> {

   private static final RecordBeanField<ScheduledTaskSettingsList, ScheduledTaskSettingsBean> BEAN_FIELD = new ModifiableField<>("Xt1^`Xb\u0010;|br\u007ff,~m`/", ScheduledTaskSettingsList.class, ScheduledTaskSettingsBean.class);

   public ScheduledTaskSettingsList(Database database, long recordId, int sourceGroupId) {
      super(database, recordId, BEAN_FIELD, ScheduledTaskSettingsBean::getId, sourceGroupId);
   }

   public ScheduledTaskSettingsList(Record record) {
      super(record, BEAN_FIELD, ScheduledTaskSettingsBean::getId);
   }

   public void addScheduledTask(ScheduledTaskSettingsBean scheduledTaskSettingsBean) {
      // Goes through the inherited add, so the bean is indexed by its id like any other entry.
      this.add(scheduledTaskSettingsBean);
   }
}
