/*
 * Stores one run's project location, state, finish time and log file in its own record through
 * four shared fields. Each getter reads the shared record map, so a change made through any view
 * of the same record shows here.
 */
package com.calnobex.commons.storage.bean.scheduler;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.DateValueField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.data.field.ValueField;
import com.calnobex.commons.model.projectlocation.ProjectLocationInfo;
import com.calnobex.commons.storage.bean.scheduler.field.ScheduledTaskStateValueField;

import java.util.Date;

/**
 * One project's run of a scheduled task.
 */
public class ScheduledTaskResultBean extends RecordBean {

   /**
    * Stored as the ProjectLocationInfo object itself; ScheduledProjectTasksMap finds a run by
    * comparing it with equals.
    */
   private static final ValueField<ScheduledTaskResultBean, ProjectLocationInfo> LOCATION = new ValueField<>("location", ScheduledTaskResultBean.class, null);
   private static final ScheduledTaskStateValueField<ScheduledTaskResultBean> STATE = new ScheduledTaskStateValueField<>(ScheduledTaskResultBean.class);
   private static final DateValueField<ScheduledTaskResultBean> FINISH_TIME = new DateValueField<>("finishTime", ScheduledTaskResultBean.class);
   private static final StringValueField<ScheduledTaskResultBean> LOG_FILE = new StringValueField<>("logFile", ScheduledTaskResultBean.class);

   /**
    * RecordBeanField reads runs back through exactly this signature.
    */
   public ScheduledTaskResultBean(Database database, long recordId, int sourceGroupId) {
      super(database, recordId, sourceGroupId);
   }

   /**
    * Allocates a new record beside the parent and sets three values. The location is left unset,
    * so callers such as ScheduledProjectTasksMap set it next.
    */
   public ScheduledTaskResultBean(Record parent, ScheduledTaskStateBean state, Date finishTime, String logFile) {
      super(parent);
      // A null argument is stored as null and reads back as the field's null default.
      this.set(STATE, state);
      this.set(FINISH_TIME, finishTime);
      this.set(LOG_FILE, logFile);
   }

   public ProjectLocationInfo getLocation() {
      return this.get(LOCATION);
   }

   public void setLocation(ProjectLocationInfo location) {
      this.set(LOCATION, location);
   }

   public ScheduledTaskStateBean getState() {
      return this.get(STATE);
   }

   public void setState(ScheduledTaskStateBean state) {
      this.set(STATE, state);
   }

   public Date getFinishTime() {
      return this.get(FINISH_TIME);
   }

   public void setFinishTime(Date finishTime) {
      this.set(FINISH_TIME, finishTime);
   }

   public String getLogFile() {
      return this.get(LOG_FILE);
   }

   public void setLogFile(String logFile) {
      this.set(LOG_FILE, logFile);
   }
}
